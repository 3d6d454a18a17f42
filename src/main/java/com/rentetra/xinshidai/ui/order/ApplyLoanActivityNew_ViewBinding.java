/*
 * Binds the newer loan-application screen's day, money and loan-money texts, its next button and
 * two recycler views to the activity's fields. The next button and the title-bar back view both
 * send clicks to onViewClicked(View). The parent binding runs first, and unbind() also calls the
 * parent's unbind before nulling the fields and detaching both listeners.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class ApplyLoanActivityNew_ViewBinding<T extends ApplyLoanActivityNew> extends AbstractContainerActivity_ViewBinding<T> {
  private View ivTitleBackView;
  private View btnNextView;

  @UiThread
  public ApplyLoanActivityNew_ViewBinding(final T target, View source) {
    // The parent binding's constructor runs before any view below is looked up.
    super(target, source);

    View view;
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
    // The periods and money lists are found here but get their adapters and data from the
    // activity.
    target.rvPeriods = Utils.findRequiredViewAsType(source, R.id.rv_periods, "field 'rvPeriods'", RecyclerView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    // iv_title_back is only a click source: the activity has no field for it, so unbind() merely
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the nulling below does not depend
    // on this.target after the parent has run.
    T target = this.target;
    super.unbind();

    target.tvDays = null;
    target.tvMoney = null;
    target.tvLoanMoney = null;
    target.btnNext = null;
    target.rvPeriods = null;
    target.rvMoney = null;

    // Both saved views drop their listeners, which capture the activity through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
