/*
 * Finds the ten row views of an order list item inside source by id, checks each one's type and
 * stores it in the matching OrderListViewHolder field. unbind clears all ten fields and then the
 * target. OrderRecyclerAdapter reads these fields in onBindViewHolder, so construction must finish
 * before binding, and every id must exist in the row.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class OrderRecyclerAdapter$OrderListViewHolder_ViewBinding<T extends OrderRecyclerAdapter.OrderListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRecyclerAdapter$OrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the given class, and the
    // message carries the quoted field name.
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'tvPenalty'", TextView.class);
    target.tvDelayExtra = Utils.findRequiredViewAsType(source, R.id.tv_delay_extra, "field 'tvDelayExtra'", TextView.class);
    target.llLoanDetail = Utils.findRequiredViewAsType(source, R.id.ll_loan_detail, "field 'llLoanDetail'", LinearLayout.class);
    target.btnRepay = Utils.findRequiredViewAsType(source, R.id.btn_repay, "field 'btnRepay'", Button.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Checking target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoneyTitle = null;
    target.tvBillDate = null;
    target.tvTotalAmount = null;
    target.ivArrow = null;
    target.tvStatus = null;
    target.tvPenalty = null;
    target.tvDelayExtra = null;
    target.llLoanDetail = null;
    target.btnRepay = null;
    target.rlDetail = null;

    // Clearing target last is what marks this binding as released.
    this.target = null;
  }
}
