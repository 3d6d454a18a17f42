/*
 * Binds the loan-confirmation screen's amount, repayment, bank-card, deadline and account texts,
 * together with two clickable views, to the activity's fields. Clicks on the next button and on
 * the detail row both go to onViewClicked(View). The parent binding runs first. unbind() calls the
 * parent's unbind, then nulls the fields set here and detaches both listeners.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class ConfirmLoanActivity_ViewBinding<T extends ConfirmLoanActivity> extends AbstractContainerActivity_ViewBinding<T> {
  /**
   * These two keep the clickable views so unbind() can still reach them to detach their listeners.
   */
  private View btnNextView;
  private View rlDetailView;

  @UiThread
  public ConfirmLoanActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup throws, naming the quoted field, if the layout has no view with that id
    // or the view has the wrong type.
    target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tv_arrival, "field 'tvArrival'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvBorrowing = Utils.findRequiredViewAsType(source, R.id.tv_borrowing, "field 'tvBorrowing'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite its name, llVerifyingCard is cast to RelativeLayout, so the layout must declare that
    // type for this id.
    target.llVerifyingCard = Utils.findRequiredViewAsType(source, R.id.ll_verifying_card, "field 'llVerifyingCard'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onViewClicked'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailView = view;
    // The detail row and the next button share one handler, which has to branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv1 to tv3 are plain text fields with no listeners attached.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before super.unbind() runs, so the nulling below still reaches the
    // activity whatever the parent does to this.target.
    T target = this.target;
    super.unbind();

    target.tvArrival = null;
    target.tvLine1 = null;
    target.tvRepay = null;
    target.tvBankName = null;
    target.tvCardNum = null;
    target.tvBorrowing = null;
    target.tvDeadline = null;
    target.btnNext = null;
    target.llVerifyingCard = null;
    target.rlDetail = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvAccount = null;

    // Removing both listeners stops the views from keeping the activity reachable through target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
  }
}
