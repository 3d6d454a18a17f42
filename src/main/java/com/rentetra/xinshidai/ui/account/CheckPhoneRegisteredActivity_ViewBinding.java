/*
 * Binds the phone-number screen: etPhone as a ClearEditText and btnNext as the only clickable
 * view. Clicks call the target's no-argument onViewClicked, since there is nothing to tell apart.
 * unbind clears both fields and the listener, and throws if called twice.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.ClearEditText;

public class CheckPhoneRegisteredActivity_ViewBinding<T extends CheckPhoneRegisteredActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  @UiThread
  public CheckPhoneRegisteredActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both lookups throw with the quoted field name if the id is missing or the view is not of the
    // requested type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Nulling target last is what makes a second unbind hit the exception above.
    this.target = null;
  }
}
