/*
 * Binds the older loan-application screen's title bar, day and money texts, next button, periods
 * list and seek bar to the activity's fields. Clicks on the back icon and the next button go to
 * onViewClicked(View). This class implements Unbinder directly and finds the title-bar views
 * itself, instead of relying on a parent binding. unbind() nulls every field, detaches both
 * listeners and clears the target, and throws if it is called a second time.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class ApplyLoanActivity_ViewBinding<T extends ApplyLoanActivity> implements Unbinder {
  protected T target;

  /**
   * These two keep the clickable views so unbind() can reach them after the activity's fields are
   * nulled.
   */
  private View ivTitleBackView;
  private View btnNextView;

  @UiThread
  public ApplyLoanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title bar and all of its parts are required here, so a layout without them fails during
    // construction.
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // Both the back icon and the next button call the same onViewClicked, which branches on the id
    // of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLoanMoney = Utils.findRequiredViewAsType(source, R.id.tv_loan_money, "field 'tvLoanMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPeriods = Utils.findRequiredViewAsType(source, R.id.rv_periods, "field 'rvPeriods'", RecyclerView.class);
    // The seek bar's field name differs from its id, seek_bar, and the quoted text is what appears
    // in the error if the view is missing.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitleBar = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.tvDays = null;
    target.tvMoney = null;
    target.tvLoanMoney = null;
    target.btnNext = null;
    target.rvPeriods = null;
    target.mSeekBar = null;

    // Detaching each listener drops the reference to the activity held through target.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // This last assignment marks the binding as used, which the null check above relies on.
    this.target = null;
  }
}
