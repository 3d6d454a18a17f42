/*
 * Connects the fields of RepaymentActivity to the widgets in a given view hierarchy, and sends
 * clicks on the order detail row and the next label to its onViewClicked(View). The constructor
 * lets AbstractContainerActivity_ViewBinding bind its own fields first. It then looks up each id,
 * checks its type, and stores the view on target. The two clickable views are also kept in private
 * fields so unbind can detach their listeners. unbind reverses this work: it clears every field
 * set here and removes both listeners.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class RepaymentActivity_ViewBinding<T extends RepaymentActivity> extends AbstractContainerActivity_ViewBinding<T> {
    /**
     * Kept apart from target.llOrderDetail because unbind nulls that field before it removes the
     * listener.
     */
    private View llOrderDetailView;
    private View tvNextView;

    @UiThread
    public RepaymentActivity_ViewBinding(final T target, View source) {
        // The parent binding runs first; unbind later reads this.target, which nothing in this
        // class sets.
        super(target, source);

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type; the quoted text only names the field in that error message.
        target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total, "field 'tvBottomTotal'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvLine0 = Utils.findRequiredViewAsType(source, R.id.tv_line0, "field 'tvLine0'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        target.tvLine4 = Utils.findRequiredViewAsType(source, R.id.tv_line4, "field 'tvLine4'", TextView.class);
        target.tvDelayExtra = Utils.findRequiredViewAsType(source, R.id.tv_delay_extra, "field 'tvDelayExtra'", TextView.class);
        target.tvLine5 = Utils.findRequiredViewAsType(source, R.id.tv_line5, "field 'tvLine5'", TextView.class);
        target.tvJmAmount = Utils.findRequiredViewAsType(source, R.id.tv_jm_amount, "field 'tvJmAmount'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        View view;
        // The untyped lookup is used here because the raw view is needed twice: once for the cast
        // field and once for the click listener, which is why the message names both uses.
        view = Utils.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail' and method 'onViewClicked'");
        target.llOrderDetail = Utils.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
        llOrderDetailView = view;
        // The debouncing base class drops clicks that come in too close together. The clicked view
        // is passed on so the activity can tell which widget fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbRepayment = Utils.findRequiredViewAsType(source, R.id.cb_repayment, "field 'cbRepayment'", CheckBox.class);
        target.llBankPay = Utils.findRequiredViewAsType(source, R.id.ll_bank_pay, "field 'llBankPay'", LinearLayout.class);
        // This follows the same pattern as the order detail row: both clickable views feed the one
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so the clearing below does not depend on what
        // the parent leaves in this.target.
        T target = this.target;

        // This method has no already-cleared check of its own, unlike the standalone bindings
        // here; any such check must come from this parent call.
        super.unbind();

        target.tvBottomTotal = null;
        target.tvDetail = null;
        target.tvLine0 = null;
        target.tvOrderCount = null;
        target.tvLine1 = null;
        target.tvTotalAmount = null;
        target.tvLine3 = null;
        target.tvInterest = null;
        target.tvLine4 = null;
        target.tvDelayExtra = null;
        target.tvLine5 = null;
        target.tvJmAmount = null;
        target.textView3 = null;
        target.llOrderDetail = null;
        target.cbRepayment = null;
        target.llBankPay = null;
        target.tvNext = null;

        // Detaching the listeners removes the views' references to target, which the anonymous
        // listener classes capture.
        llOrderDetailView.setOnClickListener(null);
        llOrderDetailView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
