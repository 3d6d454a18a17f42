/*
 * Binds the first home fragment's two recycler views, the limit text and three clickable views to
 * the fragment's fields. Clicks on the lucky-package text, the message text and the apply button
 * all go to one onViewClicked(View). unbind() nulls the fields, detaches the three listeners and
 * clears the target, and a repeated call throws.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The three numbered fields hold, in order of declaration, the lucky-package text, the message
   * text and the apply button, so that unbind() can remove their listeners.
   */
  private View view2131689818;

  private View view2131689815;

  private View view2131689816;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only the two lists are found here; their adapters and data are left to the fragment itself.
    target.rvRequirement = Utils.findRequiredViewAsType(source, R.id.rv_requirement, "field 'rvRequirement'", RecyclerView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_lucky_package, "field 'tvGetLuckyPackage' and method 'onViewClicked'");
    target.tvGetLuckyPackage = Utils.castView(view, R.id.tv_get_lucky_package, "field 'tvGetLuckyPackage'", TextView.class);
    view2131689818 = view;
    // The debouncing listener lets the first tap through and ignores taps on any debounced view
    // until it re-enables itself, so the handler runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLimit sits between two clickable views but gets no listener.
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_limit, "field 'btnApplyLimit' and method 'onViewClicked'");
    target.btnApplyLimit = Utils.castView(view, R.id.btn_apply_limit, "field 'btnApplyLimit'", Button.class);
    view2131689816 = view;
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
    // The null check turns a second unbind into an IllegalStateException, because target is nulled
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvRequirement = null;
    target.rvCourse = null;
    target.tvGetLuckyPackage = null;
    target.tvLimit = null;
    target.tvMessage = null;
    target.btnApplyLimit = null;

    // Each saved view drops its listener so that it no longer keeps the fragment reachable through
    // the captured target.
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
    view2131689816.setOnClickListener(null);
    view2131689816 = null;

    this.target = null;
  }
}
