/*
 * Inflates the pre-loan detail layout and binds its loan summary, bank card and cancel views to
 * fields through ButterKnife. The binding must follow setContentView so the views already exist
 * when they are looked up. The fields are package-visible so the binding class in this package can
 * assign them directly.
 */
package com.rentetra.xinshidai.ui.order;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

public class PreLoanDetailActivity extends AbstractContainerActivity {

    @BindView(R.id.tv_borrowing)
    TextView tvBorrowing;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_arrival)
    TextView tvArrival;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.ll_loan_detail)
    LinearLayout llLoanDetail;
    @BindView(R.id.iv_bank_logo)
    SimpleDraweeView ivBankLogo;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.ll_verifying_card)
    RelativeLayout llVerifyingCard;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_loan_detail);
        ButterKnife.bind(this);
    }
}
