package com.rentetra.xinshidai.ui.order;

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

public class RepayVerifyCodeDialogFragment_ViewBinding<T extends RepayVerifyCodeDialogFragment> implements Unbinder {
  protected T target;

  private View tvCancelView;
  private View btnGetVerificationCodeView;

  @UiThread
  public RepayVerifyCodeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", VerificationCodeInput.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'onViewClicked'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", CountDownButton.class);
    btnGetVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCancel = null;
    target.etVerifyCode = null;
    target.btnGetVerificationCode = null;
    target.tvTotalAmount = null;
    target.tvPhoneNumber = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnGetVerificationCodeView.setOnClickListener(null);
    btnGetVerificationCodeView = null;

    this.target = null;
  }
}
