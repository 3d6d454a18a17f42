/*
 * Wires VerifyCodeActivity's annotated views and click handler from a root view and releases them
 * again. The constructor finds the three views by id, failing if any is missing or has the wrong
 * type. It routes clicks on the countdown button to onViewClicked through a debouncing listener.
 * unbind clears the fields and that listener and may run only once.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.VerificationCodeInput;

public class VerifyCodeActivity_ViewBinding<T extends VerifyCodeActivity> implements Unbinder {
  protected T target;

  private View view2131689784;

  @UiThread
  public VerifyCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvNoticeSent = Utils.findRequiredViewAsType(source, R.id.tv_notice_sent, "field 'tvNoticeSent'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'onViewClicked'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", CountDownButton.class);
    // The button is kept here so unbind can detach its click listener later.
    view2131689784 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoticeSent = null;
    target.etVerifyCode = null;
    target.btnGetVerificationCode = null;

    view2131689784.setOnClickListener(null);
    view2131689784 = null;

    this.target = null;
  }
}
