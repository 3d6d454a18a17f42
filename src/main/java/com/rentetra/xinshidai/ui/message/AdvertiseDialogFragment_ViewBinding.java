/*
 * Binds the advertisement dialog's container, title, content and close text to its fields. A tap
 * on the close text goes to the dialog's onViewClicked(View). unbind() nulls the four fields,
 * detaches that one listener and clears the target, and a second call throws.
 */
package com.rentetra.xinshidai.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class AdvertiseDialogFragment_ViewBinding<T extends AdvertiseDialogFragment> implements Unbinder {
  protected T target;

  /**
   * This keeps the close text separately so unbind() can detach its listener.
   */
  private View tvCloseView;

  @UiThread
  public AdvertiseDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container is bound only as a field, so whatever the dialog puts into it is handled by
    // the dialog itself.
    target.llAdContainer = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'llAdContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The close text is the only click source here, so debouncing mostly guards against a double
    // tap calling the handler twice.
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
    // A null target means unbind has already run once, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llAdContainer = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvClose = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
