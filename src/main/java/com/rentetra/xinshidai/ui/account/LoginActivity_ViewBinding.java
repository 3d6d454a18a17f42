/*
 * Binds the login screen for a LoginActivity: a password input plus three clickable views, the
 * login button, the show-password icon and the forgot-password text. Each clickable view is routed
 * to the target's onViewClicked with the clicked view, so the activity can branch on its id. The
 * constructor must run on the UI thread, and unbind undoes every field and listener once; calling
 * it again throws.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept next to the target fields so unbind can still reach the views to detach their listeners
   * after the target is cleared.
   */
  private View btnLoginView;

  private View ivPasswordInvisibleView;

  private View tvForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores a second click that lands before the main thread's next
    // turn, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_invisible, "field 'ivPasswordInvisible' and method 'onViewClicked'");
    target.ivPasswordInvisible = Utils.castView(view, R.id.iv_password_invisible, "field 'ivPasswordInvisible'", ImageView.class);
    ivPasswordInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; failing here stops a second pass from
    // dereferencing the views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.btnLogin = null;
    target.ivPasswordInvisible = null;
    target.tvForgetPassword = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivPasswordInvisibleView.setOnClickListener(null);
    ivPasswordInvisibleView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;

    this.target = null;
  }
}
