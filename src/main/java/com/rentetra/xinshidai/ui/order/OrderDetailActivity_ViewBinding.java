/*
 * Connects OrderDetailActivity's annotated fields to views in its layout and routes taps on the
 * repay view to onViewClicked(). unbind() clears those links again. The constructor must run
 * before the activity reads any of these fields.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.ItemTextView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity>
        extends AbstractContainerActivity_ViewBinding<T> {
    private View viewTvRepay;

    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", ItemTextView.class);
        target.tvRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'", ItemTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        View view;
        // The repay view is both a field and a click source, so it is kept in viewTvRepay to
        // detach its listener in unbind(). ButterKnife's debouncing listener ignores taps that
        // arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
        target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
        viewTvRepay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the superclass unbinds, and the fields are then
        // cleared through that local.
        T target = this.target;
        super.unbind();

        target.rvOrderDetail = null;
        target.tvStatus = null;
        target.tvRepaymentTime = null;
        target.tvTotalAmount = null;
        target.tvRepay = null;
        viewTvRepay.setOnClickListener(null);
        viewTvRepay = null;
    }
}
