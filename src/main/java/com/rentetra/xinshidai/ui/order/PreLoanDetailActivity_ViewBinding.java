/*
 * Assigns each of PreLoanDetailActivity's eleven view fields from the inflated source view, on top
 * of whatever the container superclass binding assigns. unbind() nulls them again. No listeners
 * are attached here, so unbind only has references to clear.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class PreLoanDetailActivity_ViewBinding<T extends PreLoanDetailActivity>
        extends AbstractContainerActivity_ViewBinding<T> {
    @UiThread
    public PreLoanDetailActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Each lookup requires the id to exist in source with the given class. The quoted field
        // name is the description used in the error when the view is missing or of another type.
        target.tvBorrowing = Utils.findRequiredViewAsType(source, R.id.tv_borrowing, "field 'tvBorrowing'", TextView.class);
        target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
        target.tvArrival = Utils.findRequiredViewAsType(source, R.id.tv_arrival, "field 'tvArrival'", TextView.class);
        target.tvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'tvRepay'", TextView.class);
        target.llLoanDetail = Utils.findRequiredViewAsType(source, R.id.ll_loan_detail, "field 'llLoanDetail'", LinearLayout.class);
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", SimpleDraweeView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.llVerifyingCard = Utils.findRequiredViewAsType(source, R.id.ll_verifying_card, "field 'llVerifyingCard'", RelativeLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), and every field set in the constructor is
        // nulled so the activity stops referencing these views.
        T target = this.target;
        super.unbind();

        target.tvBorrowing = null;
        target.tvDeadline = null;
        target.tvArrival = null;
        target.tvRepay = null;
        target.llLoanDetail = null;
        target.ivBankLogo = null;
        target.tvAccount = null;
        target.tvBankName = null;
        target.tvCardNum = null;
        target.llVerifyingCard = null;
        target.btnCancel = null;
    }
}
