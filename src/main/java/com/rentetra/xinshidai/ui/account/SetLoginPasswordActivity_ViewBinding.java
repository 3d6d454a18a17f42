/*
 * Binds the set-login-password screen for a SetLoginPasswordActivity. Two password inputs, an
 * agreement checkbox and its LinearLayout holder are bound as plain fields. Four views, the submit
 * button, the two show-password icons and the agreement text, also send clicks with the clicked
 * view to the target's onViewClicked, so the activity decides by view id. unbind nulls the eight
 * target fields, detaches the four listeners through the saved views and clears target last, so a
 * repeat call throws.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class SetLoginPasswordActivity_ViewBinding<T extends SetLoginPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Saved views for the four click targets. unbind needs them because the target's fields are
   * nulled before the listeners are removed.
   */
  private View btnLoginView;

  private View ivPasswordInvisibleView;

  private View ivConfirmPasswordInvisibleView;

  private View tvAgreementView;

  @UiThread
  public SetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at bind time with the quoted field name in
    // the message.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    // cbAgreement gets no click listener from this binding, so changes to it reach the activity
    // only if the activity reads or listens to it itself.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_invisible, "field 'ivConfirmPasswordInvisible' and method 'onViewClicked'");
    target.ivConfirmPasswordInvisible = Utils.castView(view, R.id.iv_confirm_password_invisible, "field 'ivConfirmPasswordInvisible'", ImageView.class);
    ivConfirmPasswordInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // Debounced like the others: a burst of taps before the main thread turns over yields a single
    // onViewClicked.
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
    // target is null only after a completed unbind, so this turns a repeat call into a clear error
    // instead of a NullPointerException on the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnLogin = null;
    target.ivPasswordInvisible = null;
    target.cbAgreement = null;
    target.ivConfirmPasswordInvisible = null;
    target.llProtocol = null;
    target.tvAgreement = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivPasswordInvisibleView.setOnClickListener(null);
    ivPasswordInvisibleView = null;
    ivConfirmPasswordInvisibleView.setOnClickListener(null);
    ivConfirmPasswordInvisibleView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;

    this.target = null;
  }
}
