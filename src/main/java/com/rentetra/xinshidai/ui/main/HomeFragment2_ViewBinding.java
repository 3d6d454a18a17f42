/*
 * Binds the second home fragment's banner, title, ring statistics view and two clickable views to
 * the fragment's fields. Clicks on the apply button and on the message icon both go to its
 * onViewClicked(View). unbind() clears the fields, detaches both listeners and forgets the target,
 * so calling it a second time throws.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.RingStatsView;
import com.youth.banner.Banner;

public class HomeFragment2_ViewBinding<T extends HomeFragment2> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are also held here so that unbind() can detach their listeners after
   * the fragment's fields are nulled.
   */
  private View btnApplyLimitView;

  private View ivMsgView;

  @UiThread
  public HomeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The banner's class comes from the youth banner library, so the layout must declare that
    // exact widget for this cast to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_limit, "field 'btnApplyLimit' and method 'onViewClicked'");
    target.btnApplyLimit = Utils.castView(view, R.id.btn_apply_limit, "field 'btnApplyLimit'", Button.class);
    btnApplyLimitView = view;
    // The apply button and the message icon share one handler, which has to branch on the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ring = Utils.findRequiredViewAsType(source, R.id.ring, "field 'ring'", RingStatsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been unbound, so a second call throws here
    // instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.btnApplyLimit = null;
    target.ivMsg = null;
    target.tvTitle = null;
    target.ring = null;

    btnApplyLimitView.setOnClickListener(null);
    btnApplyLimitView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;

    // Clearing target last is what makes the check above fire on any later call.
    this.target = null;
  }
}
