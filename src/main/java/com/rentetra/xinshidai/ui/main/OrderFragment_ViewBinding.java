/*
 * Binds the views of an OrderFragment layout to the fragment's fields and wires click handlers for
 * two of them, then undoes both in unbind. The constructor looks up each required view in the
 * source hierarchy by id and assigns it to the target, and Utils throws if a view is missing or
 * has the wrong type. The two clickable views are kept in view2131689825 and view2131689828 so
 * that unbind can detach their listeners. unbind runs after the constructor and only once; a
 * second call throws.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View view2131689825;

  private View view2131689828;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found as a plain View first so one reference can be cast into the field and also
    // kept for listener removal; the description string is used in the error message if the lookup
    // fails.
    View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'history'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131689825 = view;
    // The anonymous listener captures the final constructor parameter, not this.target, so it
    // keeps calling history even after unbind clears the field, until the listener itself is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    // The local view variable is reused for the apply button with the same find, cast and keep
    // pattern.
    view = Utils.findRequiredView(source, R.id.tv_to_apply, "field 'tvToApply' and method 'onViewClicked'");
    target.tvToApply = Utils.castView(view, R.id.tv_to_apply, "field 'tvToApply'", TextView.class);
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llNoneOrder = Utils.findRequiredViewAsType(source, R.id.ll_none_order, "field 'llNoneOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderCount = null;
    target.rvOrder = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.layoutTitleBar = null;
    target.refreshLayout = null;
    target.tvToApply = null;
    target.llNoneOrder = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the fragment, reachable.
    view2131689825.setOnClickListener(null);
    view2131689825 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;

    this.target = null;
  }
}
