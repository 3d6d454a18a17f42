/*
 * Lists the user's quick-pay bank cards and pays one order with the chosen card after SMS
 * verification. The order id and amount arrive as intent extras in onCreate and are handed to the
 * adapter and to the add-card screen. The card list is fetched again on every onResume, so a card
 * bound on the add-card screen shows up when the user comes back. Pressing next copies the
 * adapter's checked index into cardPosition and opens the verification dialog, whose listener
 * calls getPaymentVerifyCode and doPayment. Both requests read the card at cardPosition from
 * quickPayInfoResponse, so they depend on the list having loaded and still matching the adapter.
 */
package com.rentetra.xinshidai.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.NullRequest;
import com.rentetra.xinshidai.entity.QuickPayBankCardPayRequest;
import com.rentetra.xinshidai.entity.QuickPayBindCardSmsCodeRequest;
import com.rentetra.xinshidai.entity.QuickPayInfoResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.bankCard.BindQuickPayCardActivity;
import com.rentetra.xinshidai.ui.order.adapter.QuickPayBankListRecyclerAdapter;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

/**
 * 选择银行卡快捷支付
 * orderId
 */
public class QuickPayCardListActivity extends AbstractContainerActivity {

    @BindView(R.id.rv_quick_pay_card_list)
    RecyclerView rvQuickPayCardList;
    @BindView(R.id.btn_next)
    Button btnNext;

    private QuickPayBankListRecyclerAdapter adapter;
    private String orderId;
    private String repaymentAmount;
    /**
     * Index into quickPayInfoResponse's content list, copied from the adapter only when next is
     * pressed; -1 means no card is checked.
     */
    private int cardPosition;
    /**
     * Latest fetched card list, replaced on every resume; showDialog and both payment requests
     * read it by cardPosition.
     */
    private QuickPayInfoResponse quickPayInfoResponse;
    /**
     * Dialog of the current payment attempt, kept so the request callbacks can start its countdown
     * or dismiss it; each press of next creates a new one.
     */
    RepayVerifyCodeDialogFragment repayVerifyCodeDialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_card_list);
        ButterKnife.bind(this);
        // Both extras are kept as strings, and the amount goes into each request unchanged.
        orderId = getIntent().getStringExtra("orderId");
        repaymentAmount = getIntent().getStringExtra("repaymentAmount");
        initView();
    }

    private void initView() {
        setTitle("银行卡快捷支付");
        // The title-bar action opens card binding and passes on the same order id and amount.
        setTvTitleRight("添加新卡", new onRightClick() {
            @Override
            public void click() {
                Intent intent = new Intent(QuickPayCardListActivity.this, BindQuickPayCardActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("repaymentAmount", repaymentAmount);
                startActivity(intent);
            }
        });
        adapter = new QuickPayBankListRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuickPayCardList.setLayoutManager(linearLayoutManager);
        rvQuickPayCardList.setAdapter(adapter);
        adapter.setOrderId(orderId);
        adapter.setRepaymentAmount(repaymentAmount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground, for example after the add-card screen closes.
        getCardList();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                cardPosition = adapter.getCheckPosition();
                // A position of -1 means nothing is checked, so a toast is shown instead of the
                // dialog.
                if (cardPosition == -1) {
                    showToast("请选择一张银行卡");
                } else {
                    showDialog();
                }
                break;
        }
    }

    /**
     * 查询用户银行卡列表
     */
    private void getCardList() {
        showLoading();
        NullRequest nullRequest = new NullRequest();
        // Loading is dismissed on both paths; on success the whole content list replaces the
        // adapter's data and the adapter is told that every item changed.
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/quickPay/info", nullRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // This assignment sets the shared field that showDialog and both payment requests
                // later index with cardPosition.
                quickPayInfoResponse = gson.fromJson(response, QuickPayInfoResponse.class);
                adapter.setBankList(quickPayInfoResponse.getContent());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getPaymentVerifyCode() {
        showLoading();
        // The request carries the order, the amount, the chosen card's bank id, number, mobile and
        // id, and the name stored in preferences; the numeric ids are turned into strings by
        // concatenating an empty string.
        QuickPayBindCardSmsCodeRequest quickPayBindCardSmsCodeRequest = new QuickPayBindCardSmsCodeRequest();
        quickPayBindCardSmsCodeRequest.setBindOrderId(orderId);
        quickPayBindCardSmsCodeRequest.setAmount(repaymentAmount);
        quickPayBindCardSmsCodeRequest.setBankId(quickPayInfoResponse.getContent().get(cardPosition).getBankId() + "");
        quickPayBindCardSmsCodeRequest.setBankcardNum(quickPayInfoResponse.getContent().get(cardPosition).getNumber());
        quickPayBindCardSmsCodeRequest.setMobile(quickPayInfoResponse.getContent().get(cardPosition).getMobile());
        quickPayBindCardSmsCodeRequest.setId(quickPayInfoResponse.getContent().get(cardPosition).getId() + "");
        quickPayBindCardSmsCodeRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/sendBindPayCode", quickPayBindCardSmsCodeRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // The countdown starts only after the server accepts the send, so a failed send
                // just shows the error toast.
                if (repayVerifyCodeDialogFragment != null)
                    repayVerifyCodeDialogFragment.startCountDown();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });

    }

    /**
     * 提交支付验证码
     *
     * @param code
     */
    private void doPayment(String code) {
        showLoading();
        // Sends the same card fields as the SMS request plus the typed code; the card is looked up
        // again at cardPosition, which was fixed when next was pressed.
        QuickPayBankCardPayRequest quickPayBankCardPayRequest = new QuickPayBankCardPayRequest();
        quickPayBankCardPayRequest.setBankId(quickPayInfoResponse.getContent().get(cardPosition).getBankId() + "");
        quickPayBankCardPayRequest.setBankcardNum(quickPayInfoResponse.getContent().get(cardPosition).getNumber());
        quickPayBankCardPayRequest.setMobile(quickPayInfoResponse.getContent().get(cardPosition).getMobile());
        quickPayBankCardPayRequest.setId(quickPayInfoResponse.getContent().get(cardPosition).getId() + "");
        quickPayBankCardPayRequest.setAmount(repaymentAmount);
        quickPayBankCardPayRequest.setBindOrderId(orderId);
        quickPayBankCardPayRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBankCardPayRequest.setVerifyCode(code);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/bindCardPay", quickPayBankCardPayRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                if (repayVerifyCodeDialogFragment != null)
                    repayVerifyCodeDialogFragment.dismiss();
                // On success the verification dialog closes first, then the analytics event is
                // logged and the success dialog is shown.
                TCAgent.onEvent(BaseApplication.getContext(), "快捷支付还款成功");
                dialogSuccess();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }


    /**
     * Each call creates a fresh dialog. The phone, amount and listener are set after show(), which
     * still works because the fragment transaction commits later on the main thread: initView runs
     * after these setters, and it dismisses the dialog if the listener is missing.
     */
    private void showDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        repayVerifyCodeDialogFragment = new RepayVerifyCodeDialogFragment();
        repayVerifyCodeDialogFragment.setCancelable(true);
        repayVerifyCodeDialogFragment.show(fragmentManager, "");
        repayVerifyCodeDialogFragment.setPhoneNum(quickPayInfoResponse.getContent().get(cardPosition).getMobile());
        repayVerifyCodeDialogFragment.setTotalAmount(repaymentAmount);
        // Deal runs when the code input reports completion; getVerifyCode runs when the dialog
        // opens and on every resend tap; cancel does nothing because the dialog has already
        // dismissed itself.
        repayVerifyCodeDialogFragment.setVerifyCodeDialogListener(new RepayVerifyCodeDialogFragment.VerifyCodeDialogListener() {
            @Override
            public void Deal(String code) {
                doPayment(code);
            }

            @Override
            public void getVerifyCode() {
                getPaymentVerifyCode();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The dialog cannot be cancelled, so back does nothing; the only way out is OK, which opens
     * the success web page.
     */
    public void dialogSuccess() {
        final Dialog dialog = new Dialog(this, R.style.localDialog);
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WebViewActivity.startActivity(QuickPayCardListActivity.this, "还款成功", "http://app.example/remind_xia.html");
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
