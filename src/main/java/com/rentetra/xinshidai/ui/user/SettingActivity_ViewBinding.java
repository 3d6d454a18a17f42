/*
 * Connects the two setting rows to SettingActivity. Each view is looked up in the source layout
 * and stored both in the activity's field and in a private field, and clicks on either one are
 * forwarded to onViewClicked. unbind undoes all of this.
 */
package com.rentetra.xinshidai.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends AbstractContainerActivity_ViewBinding<T> {
  private View changeLoginPswView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_change_login_psw, "field 'llChangeLoginPsw' and method 'onViewClicked'");
    target.llChangeLoginPsw = Utils.castView(view, R.id.ll_change_login_psw, "field 'llChangeLoginPsw'", LinearLayout.class);
    changeLoginPswView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not open two
    // password screens or two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.llChangeLoginPsw = null;
    target.llLogout = null;

    // The private copies exist so the listeners can still be removed here after the activity's
    // fields are nulled above.
    changeLoginPswView.setOnClickListener(null);
    changeLoginPswView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
