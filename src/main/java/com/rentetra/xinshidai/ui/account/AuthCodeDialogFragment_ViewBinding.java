/*
 * Connects an AuthCodeDialogFragment to its views. The constructor looks up the tips text, the
 * code image, the code input and three clickable texts inside source and stores them on the
 * target; unbind later drops them again. All three clickable views send their clicks, with the
 * clicked view, to the target's onViewClicked, which tells them apart by id. Bind once on the UI
 * thread and unbind once; a second unbind throws.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class AuthCodeDialogFragment_ViewBinding<T extends AuthCodeDialogFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View tvChangeView;

  private View tvNextView;

  private View tvCloseView;

  @UiThread
  public AuthCodeDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so layout changes show up at bind time.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the last accepted one, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTips = null;
    target.ivVerificationCode = null;
    target.etVerifyCode = null;
    target.tvChange = null;
    target.tvNext = null;
    target.tvClose = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
