/*
 * Shows a loan confirmation screen for the borrowing form whose id arrives in the launching
 * intent. Two GET requests fill in the amounts, the term and the payout bank card. The confirm
 * button then runs two POSTs in sequence: updatePhone reports device and location details, and
 * only on its success does submitInfo submit the form and move to the result screen. A shared
 * preference "order_status" equal to 1 blocks submission both at startup and on click. The fields
 * bank, tailNum and orderInfoResponse are filled by the asynchronous loads and later read by the
 * detail row click.
 */
package com.rentetra.xinshidai.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.BankCardResponse;
import com.rentetra.xinshidai.entity.OrderInfoResponse;
import com.rentetra.xinshidai.entity.SubmitInfoRequest;
import com.rentetra.xinshidai.entity.UpdatePhoneRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.RegularUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.SystemUtils;

public class ConfirmLoanActivity extends AbstractContainerActivity {
    @BindView(R.id.tv_arrival)
    TextView tvArrival;
    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_repay)
    TextView tvRepay;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.tv_borrowing)
    TextView tvBorrowing;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_verifying_card)
    RelativeLayout llVerifyingCard;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    /**
     * Form id from the intent extra, or -1 when the extra is missing; it is sent as-is in the
     * request path and in both POST bodies.
     */
    private int borrowingFormId;
    /**
     * Set by getOrderInfo on success and read when the detail row is tapped.
     */
    private OrderInfoResponse orderInfoResponse;
    /**
     * bank and tailNum are set by getBankData's success callback and forwarded to the detail
     * screen.
     */
    private String bank;
    private String tailNum;
    /**
     * Read from preferences in updatePhone and added to the request only when non-empty.
     */
    private String tokenKey;
    private int failCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_loan2);

        ButterKnife.bind(this);
        // Initialized with the application context each time this screen is created.
        Fresco.initialize(getApplicationContext());
        setTitle("借款确认");
        // Called after ButterKnife.bind, since initData touches btnNext.
        initData();

        TCAgent.onEvent(BaseApplication.getContext(), "确认借款页面");
    }

    private void initData() {

        borrowingFormId = getIntent().getIntExtra("borrowingFormId", -1);

        // Both requests are issued back to back; the screen fields are filled from their
        // callbacks, not here.
        getOrderInfo();
        getBankData();

        //有未完成订单，按钮不可用
        if ((int) SharedPreferencesManager.getInstance().get("order_status", -100) == 1) {
            btnNext.setText("风控审核中");
            btnNext.setEnabled(false);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_next, R.id.rl_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_detail:
                // Passes whatever the two loads have stored so far; the borrowing bean travels as
                // a Serializable extra and is read back in LoanDetailActivity.
                Intent intent = new Intent(this, LoanDetailActivity.class);
                intent.putExtra("bank", bank);
                intent.putExtra("tailNum", tailNum);
                intent.putExtra("borrowingBean", orderInfoResponse.getContent().getBorrowing());
                startActivity(intent);
                break;
            case R.id.btn_next:
                TCAgent.onEvent(BaseApplication.getContext(), "确认借款按钮");
                // The status is read again at click time because it may have changed since
                // initData; when it is 1 the dialog is shown instead of submitting.
                if ((int) SharedPreferencesManager.getInstance().get("order_status", -100) == 1) {
                    showDialog("您的申请正在审核中，请不要重复提交");
                } else {
                    updatePhone();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取银行卡信息
     */
    private void getBankData() {
        showLoading();

        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/bankcard", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();

                BankCardResponse bankCardResponse = gson.fromJson(response, BankCardResponse.class);

                // Picks the last card whose purpose is 1, 3, 5 or 7, and falls back to index 0
                // when none match. For purposes [2, 3, 4, 7] the loop ends with position 3.
                int position = 0;
                for (int i = 0; i < bankCardResponse.getContent().getContent().size(); i++) {
                    int purpose = bankCardResponse.getContent().getContent().get(i).getPurpose();
                    if (purpose == 1 || purpose == 3 || purpose == 5 || purpose == 7) {
                        position = i;
                    }
                }

                bank = bankCardResponse.getContent().getContent().get(position).getBank();
                tvBankName.setText(bank);
                String cardNum = bankCardResponse.getContent().getContent().get(position).getNumber();
                //剪裁最后面字符串
                tailNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
                tvCardNum.setText("(" + tailNum + ")");

            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void getOrderInfo() {
        showLoading();

        // The form id is appended to the path; the response fills the borrowed amount, the term,
        // the arrival amount and the repayment amount.
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/borrowing_form/" + borrowingFormId, null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();

                orderInfoResponse = gson.fromJson(response, OrderInfoResponse.class);
                tvBorrowing.setText(RegularUtil.getInstance().MoneyDecimalFormat(orderInfoResponse.getContent().getBorrowing().getCapital()));
                // The term always gets a fixed day suffix here, while LoanDetailActivity picks the
                // unit from the period type.
                tvDeadline.setText(orderInfoResponse.getContent().getBorrowing().getPeriod() + "天");
                tvArrival.setText(RegularUtil.getInstance().MoneyDecimalFormat(orderInfoResponse.getContent().getBorrowing().getPaymentAmount()));
                // The repayment field shows the same capital value as the borrowing field.
                tvRepay.setText(RegularUtil.getInstance().MoneyDecimalFormat(orderInfoResponse.getContent().getBorrowing().getCapital()));
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });

    }

    /**
     * Second step of the confirm flow, called only from updatePhone's success callback. It does
     * not call showLoading because the loading view shown by updatePhone is still up, and both of
     * its callbacks dismiss it.
     */
    private void submitInfo() {
        SubmitInfoRequest request = new SubmitInfoRequest();
        request.setId(borrowingFormId + "");
        httpUtil.post("http://203.0.113.1:8080/consumption/api/customer/borrowing_form/submit_info", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(BaseApplication.getContext(), "成功之后跳转到首页");
                // On success the result screen opens and this activity finishes, so back does not
                // return to the confirmation.
                startActivity(new Intent(ConfirmLoanActivity.this, OrderResultActivity.class));
                finish();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                // Errors go to the same dialog as the duplicate-submission case, so its button
                // also leaves this screen.
                showDialog(errorContent);
            }
        });
    }

    /**
     * Non-cancelable dialog whose only button opens a web page in WebViewActivity and then
     * finishes this activity, so every message shown through it ends on that page.
     */
    private void showDialog(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WebViewActivity.startActivity(ConfirmLoanActivity.this, "借款平台推荐", "http://loan.example/refuse.html");
                        finish();
                    }
                })
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    /**
     * 更新最新基本信息
     */
    private void updatePhone() {
        // The loading view stays up across both requests: it is dismissed here only on failure,
        // and by submitInfo otherwise.
        showLoading();

        SharedPreferencesManager preferencesManager = SharedPreferencesManager.getInstance();

        // Preference values default to empty strings, so a missing address or missing coordinates
        // are sent as empty.
        tokenKey = (String) preferencesManager.get("bqs_token_key", "");
        String loginAddress = (String) preferencesManager.get("login_address", "");
        String lat = (String) preferencesManager.get("lat", "");
        String lng = (String) preferencesManager.get("lng", "");

        UpdatePhoneRequest request = new UpdatePhoneRequest();
        request.setMac(SystemUtils.getMac());
        // The boolean root status is sent as the string "true" or "false".
        request.setIsRoot(SystemUtils.isRoot() + "");
        request.setLocation(loginAddress);
        request.setTarget("Android");
        // Brand and model are joined with a dash: brand X and model Y give "X—Y".
        request.setDevice(Build.BRAND + "—" + Build.MODEL);
        request.setCustomerId(Constant.customerId);
        request.setBorrowFormId(borrowingFormId + "");
        request.setLatitude(lat);
        request.setLongitude(lng);
        if (!TextUtils.isEmpty(tokenKey)) {
            request.setTokenKey(tokenKey);
        }

        httpUtil.post("http://203.0.113.1:8080/consumption/api/customer/updatePhone", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // Submission happens only after a successful update. On failure the form is not
                // submitted, and a generic toast replaces the server message.
                submitInfo();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast("申请失败，请稍后重试！");
            }
        });
    }

}
