/*
 * Shows the cost breakdown of a repayment and starts paying it. The order bean arrives serialized
 * in the intent, and only its first repayment phase is read: id, principal, late interest, penalty
 * and reduction. The total due is principal plus both fees minus the reduction. Next opens the
 * quick-pay card list with the phase id and the formatted total, and the detail row opens the
 * order detail screen. A second path fetches a payment URL and opens it in a web view for a
 * result; on return it queries the result by the order number the URL request stored.
 */
package com.rentetra.xinshidai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.GetRepaymentResultRequest;
import com.rentetra.xinshidai.entity.GetRepaymentUrlRequest;
import com.rentetra.xinshidai.entity.GetRepaymentUrlResponse;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.RegularUtil;

/**
 * 还款操作
 */
public class RepaymentActivity extends AbstractContainerActivity {
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_delay_extra)
    TextView tvDelayExtra;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_line0)
    TextView tvLine0;
    @BindView(R.id.tv_jm_amount)
    TextView tvJmAmount;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.tv_line4)
    TextView tvLine4;
    @BindView(R.id.tv_line5)
    TextView tvLine5;
    @BindView(R.id.tv_bottom_total)
    TextView tvBottomTotal;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.ll_bank_pay)
    LinearLayout llBankPay;
    @BindView(R.id.cb_repayment)
    CheckBox cbRepayment;


    /**
     * The bean taken from the intent; every read uses its first repayment phase.
     */
    private RepaymentOrderResponse.ContentBeanX.ContentBean repaymentPhasesBean;
    private String repaymentAmount;
    private SelectPaymentDialogFragment selectPaymentDialogFragment;
    /**
     * Request code that identifies the return from the web view in onActivityResult.
     */
    public final static int REPAYMENT_REQUEST = 6;
    /**
     * Set by getRepaymentUrl and sent by getRepaymentResult, so the result query relies on the URL
     * request having succeeded first.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repayment2);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        setTitle("还款详情");
        repaymentPhasesBean = (RepaymentOrderResponse.ContentBeanX.ContentBean) getIntent().getSerializableExtra("orderList");
        double lagInterest = repaymentPhasesBean.getRepaymentPhases().get(0).getLagInterest();//逾期费
        double penalty = repaymentPhasesBean.getRepaymentPhases().get(0).getPenalty();//滞纳金
        double jmAmount = repaymentPhasesBean.getRepaymentPhases().get(0).getJmAmount();//减免
        // The reduction amount and its row are made visible only for a non-zero reduction;
        // otherwise their visibility is left as the layout sets it.
        if(jmAmount!=0){
            tvLine5.setVisibility(View.VISIBLE);
            tvJmAmount.setVisibility(View.VISIBLE);
            tvJmAmount.setText(RegularUtil.MoneyDecimalFormat(jmAmount));
        }
        tvOrderCount.setText(repaymentPhasesBean.getRepaymentPhases().get(0).getId()+"");
        tvTotalAmount.setText(RegularUtil.MoneyDecimalFormat(repaymentPhasesBean.getRepaymentPhases().get(0).getBorrowingCapital()));
        tvDelayExtra.setText(RegularUtil.MoneyDecimalFormat(penalty));
        tvInterest.setText(RegularUtil.MoneyDecimalFormat(lagInterest));
        // For example, principal 1000, interest 20, penalty 5 and reduction 10 sum to 1015 before
        // formatting; this string is shown at the bottom and later passed on as the amount to pay.
        repaymentAmount = RegularUtil.MoneyDecimalFormat(repaymentPhasesBean.getRepaymentPhases().get(0).getBorrowingCapital()
                +lagInterest+penalty-jmAmount);
        tvBottomTotal.setText(repaymentAmount);
    }

    @OnClick({R.id.tv_next,R.id.ll_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //订单详情
            case R.id.ll_order_detail:
                Intent intentDetail = new Intent(this, OrderDetailActivity.class);
                intentDetail.putExtra("orderList", repaymentPhasesBean);
                startActivity(intentDetail);
                break;
            //下一步操作
            case R.id.tv_next:
                //银行卡支付
                Intent intentBank = new Intent(this,QuickPayCardListActivity.class);
                // The phase id becomes the order id on the quick-pay screen; it is the same value
                // shown in the order count field.
                String orderId = repaymentPhasesBean.getRepaymentPhases().get(0).getId() + "";
                intentBank.putExtra("orderId",orderId);
                intentBank.putExtra("repaymentAmount",repaymentAmount);
                startActivity(intentBank);
                break;

        }
    }

    private void getRepaymentUrl() {
        showLoading();
        GetRepaymentUrlRequest request = new GetRepaymentUrlRequest();
        request.setId(repaymentPhasesBean.getRepaymentPhases().get(0).getId() + "");
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/repayment/getRepaymentUrl", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                GetRepaymentUrlResponse getRepaymentUrlResponse = gson.fromJson(response, GetRepaymentUrlResponse.class);
                // The order number is kept for the result query that runs after the web view
                // returns.
                orderNo = getRepaymentUrlResponse.getContent().getOrderNo();
                // The server URL is appended as is after a fixed app-launch prefix, and the web
                // view is opened for a result so that onActivityResult fires.
                String url = "alipays://platformapi/startApp?appId=10000011&url=" + getRepaymentUrlResponse.getContent().getUrl();
                Intent intent = new Intent(RepaymentActivity.this, WebViewActivity.class);
                intent.putExtra("title", "还款");
                intent.putExtra("url", url);
                startActivityForResult(intent, REPAYMENT_REQUEST);
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                dismissLoading();
            }
        });

    }

    private void getRepaymentResult() {
        showLoading();
        GetRepaymentResultRequest request = new GetRepaymentResultRequest();
        request.setOrderNo(orderNo);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/repayment/getRepaymentResult", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // On success the success page opens, the analytics event is logged, and this
                // screen finishes so that back does not return to it.
                WebViewActivity.startActivity(RepaymentActivity.this,"还款成功","http://app.example/remind_xia.html");
                TCAgent.onEvent(BaseApplication.getContext(), "支付宝还款成功");
                finish();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the web view triggers the query, so the server's answer alone
        // decides which toast or page follows.
        if (requestCode == REPAYMENT_REQUEST) {
            getRepaymentResult();
        }
    }
}
