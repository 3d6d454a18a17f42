/*
 * Drives a screen that binds a bank card for quick payment and then makes a repayment with it. In
 * rebind mode (flag equals FLAG_REBIND_QUICK_PAY), the card number, bank and ids come from the
 * serialized bankBean extra and the card inputs are locked. Otherwise they come from the form and
 * from the bank picked in the fetched list. The flow is: getOpeningBank sets bankId, the bind SMS
 * code is requested, and bindCard stores the returned id and opens RepayVerifyCodeDialogFragment.
 * That dialog asks for payment codes through getPaymentVerifyCode and submits doPayment, whose
 * success shows a confirmation that leads to a web page. Every network call goes through the
 * inherited httpUtil, wrapped in showLoading and dismissLoading.
 */
package com.rentetra.xinshidai.ui.bankCard;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.rentetra.xinshidai.entity.ErrorResponse;
import com.rentetra.xinshidai.entity.OpeningBankResponse;
import com.rentetra.xinshidai.entity.QuickPayBankCardPayRequest;
import com.rentetra.xinshidai.entity.QuickPayBindCardRequest;
import com.rentetra.xinshidai.entity.QuickPayBindCardSmsCodeRequest;
import com.rentetra.xinshidai.entity.QuickPayInfoResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.order.RepayVerifyCodeDialogFragment;
import com.rentetra.xinshidai.ui.order.adapter.QuickPayBankListRecyclerAdapter;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.ChoiceDialog;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.InputTextView;

import java.util.ArrayList;
import java.util.List;

public class BindQuickPayCardActivity extends AbstractContainerActivity {

    @BindView(R.id.tv_bankcard_owner)
    TextView tvBankcardOwner;
    @BindView(R.id.et_bankcard_number)
    EditText etBankcardNumber;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_opening)
    TextView tvOpening;
    @BindView(R.id.ll_select_opening)
    LinearLayout llSelectOpening;
    @BindView(R.id.tv_opening_address)
    TextView tvOpeningAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.et_bankcard_subbranch)
    EditText etBankcardSubbranch;
    @BindView(R.id.et_sms_code)
    InputTextView etSmsCode;
    @BindView(R.id.btn_get_sms_code)
    CountDownButton btnGetSmsCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.ll_validity)
    LinearLayout llValidity;
    @BindView(R.id.tv_bankcard_type)
    TextView tvBankcardType;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Order id from the intent extra, sent as bindOrderId in each bind, code and payment request.
     */
    private String orderId;
    /**
     * Mode from the "flag" extra, 0 when absent. Only equality with FLAG_REBIND_QUICK_PAY is
     * tested, and any other value means a new card.
     */
    private int flag;
    /**
     * The last bank list fetched by getOpeningBank, kept so the picker callback can map the chosen
     * name back to its id.
     */
    private List<OpeningBankResponse.ContentBean> bankList;
    /**
     * Id of the bank chosen in the picker, as a string. It stays null until a choice matches, and
     * it is only sent when not rebinding.
     */
    private String bankId;
    /**
     * Content of the bindCard response. For a new card it is sent as the card id in the later
     * payment code and payment requests.
     */
    private String id;
    /**
     * Null until showDialog creates it, which is why both success callbacks check for null before
     * using it.
     */
    RepayVerifyCodeDialogFragment repayVerifyCodeDialogFragment;
    private String repaymentAmount;
    private ChoiceDialog choiceDialog;
    /**
     * 0 for the first card type entry, 1 otherwise. It starts at 0, so the validity check is
     * skipped until the second type is picked.
     */
    private int cardType;
    public static final String[] cardTypeArray = new String[]{"借记卡", "信用卡"};
    /**
     * Read only in rebind mode, and null when the intent has no such extra.
     */
    private QuickPayInfoResponse.ContentBean bankBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_pay_bind_card);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("绑定快捷支付银行卡");
        // The countdown is begun explicitly by start() in getBankCardSmsCode, and only after the
        // server accepts the code request.
        btnGetSmsCode.ifStartAuto(false);
        flag = getIntent().getIntExtra("flag", 0);
        orderId = getIntent().getStringExtra("orderId");
        repaymentAmount = getIntent().getStringExtra("repaymentAmount");
        bankBean = (QuickPayInfoResponse.ContentBean) getIntent().getSerializableExtra("bankBean");
        // In rebind mode the card number and bank are shown from bankBean and cannot be edited,
        // while the phone field keeps the state the layout gives it. The owner name and phone
        // below are filled from saved preferences in both modes.
        if (flag == QuickPayBankListRecyclerAdapter.FLAG_REBIND_QUICK_PAY) {
            etBankcardNumber.setEnabled(false);
            ivArrow.setVisibility(View.GONE);
            llSelectOpening.setEnabled(false);
            tvOpening.setText(bankBean.getBank());
            etBankcardNumber.setText(bankBean.getNumber());
        } else {
            etBankcardNumber.setEnabled(true);
            llSelectOpening.setEnabled(true);
            etPhoneNumber.setEnabled(true);
        }
        tvBankcardOwner.setText(SharedPreferencesManager.getInstance().get("name", "").toString());
        etPhoneNumber.setText(SharedPreferencesManager.getInstance().get("login_mobile", "").toString());
    }

    @OnClick({R.id.ll_select_opening, R.id.btn_get_sms_code, R.id.btn_next, R.id.ll_card_type})
    public void onViewClicked(View view) {
        // One handler serves four views, split by id. It is also wired through the @OnClick
        // annotation above.
        switch (view.getId()) {
            case R.id.ll_select_opening:
                getOpeningBank();
                break;
            case R.id.btn_get_sms_code:
                // Checks run in this order and stop at the first empty value, showing its toast:
                // phone, card number, bank, then validity only when cardType is 1. For example,
                // with a phone and card number but no bank chosen, only the bank prompt appears
                // and no request is sent.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(etBankcardNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(tvOpening.getText().toString())) {
                    showToast("请选择开户行");
                } else if (cardType == 1 && TextUtils.isEmpty(tvValidity.getText().toString())) {
                    showToast("请输入有效期");
                } else {
                    getBankCardSmsCode();
                }
                break;
            case R.id.btn_next:
                // Same checks as for the SMS button. The verification code itself is not checked
                // here and is sent as entered.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(etBankcardNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                } else if (TextUtils.isEmpty(tvOpening.getText().toString())) {
                    showToast("请选择开户行");
                } else if (cardType == 1 && TextUtils.isEmpty(tvValidity.getText().toString())) {
                    showToast("请输入有效期");
                } else {
                    bindCard();
                }
                break;
            case R.id.ll_card_type:
                choiceDialog = new ChoiceDialog();
                choiceDialog.showSingleAlertDialog(this, "银行卡类型", cardTypeArray, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        tvBankcardType.setText(result);
                        // Any result other than the first entry counts as type 1. The validity row
                        // is shown for type 1 and hidden for type 0.
                        if (cardTypeArray[0].equals(result)) {
                            cardType = 0;
                        } else {
                            cardType = 1;
                        }
                        if (cardType == 0) {
                            llValidity.setVisibility(View.GONE);
                        } else {
                            llValidity.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 快捷支付绑定银行卡发送短信
     */
    private void getBankCardSmsCode() {
        showLoading();
        // In rebind mode the card id from bankBean is sent as well. For a new card no id is set,
        // because none exists until bindCard succeeds. The phone always comes from the field in
        // this request.
        QuickPayBindCardSmsCodeRequest quickPayBindCardSmsCodeRequest = new QuickPayBindCardSmsCodeRequest();
        quickPayBindCardSmsCodeRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBindCardSmsCodeRequest.setBindOrderId(orderId);
        quickPayBindCardSmsCodeRequest.setMobile(etPhoneNumber.getText().toString());
        if (flag == QuickPayBankListRecyclerAdapter.FLAG_REBIND_QUICK_PAY) {
            quickPayBindCardSmsCodeRequest.setBankcardNum(bankBean.getNumber());
            // Appending "" turns the bean's ids into the strings the request setters take.
            quickPayBindCardSmsCodeRequest.setBankId(bankBean.getBankId() + "");
            quickPayBindCardSmsCodeRequest.setId(bankBean.getId() + "");
        } else {
            quickPayBindCardSmsCodeRequest.setBankcardNum(etBankcardNumber.getText().toString());
            quickPayBindCardSmsCodeRequest.setBankId(bankId);
        }

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/sendBindCardCode", quickPayBindCardSmsCodeRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // The countdown starts only on success, so a failed request leaves the button
                // ready for another try.
                btnGetSmsCode.start();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    /**
     * 快捷支付绑定银行卡
     */
    private void bindCard() {
        showLoading();
        QuickPayBindCardRequest quickPayBindCardRequest = new QuickPayBindCardRequest();
        quickPayBindCardRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        if (flag == QuickPayBankListRecyclerAdapter.FLAG_REBIND_QUICK_PAY) {
            // Unlike the bind SMS request, rebind mode takes the mobile from the saved
            // login_mobile here rather than from the field.
            quickPayBindCardRequest.setMobile(SharedPreferencesManager.getInstance().get("login_mobile", "").toString());
            quickPayBindCardRequest.setBankcardNum(bankBean.getNumber());
            quickPayBindCardRequest.setBankId(bankBean.getBankId() + "");
            quickPayBindCardRequest.setId(bankBean.getId() + "");
        } else {
            quickPayBindCardRequest.setMobile(etPhoneNumber.getText().toString());
            quickPayBindCardRequest.setBankcardNum(etBankcardNumber.getText().toString());
            quickPayBindCardRequest.setBankId(bankId);
        }
        quickPayBindCardRequest.setBindOrderId(orderId);
        quickPayBindCardRequest.setVerifyCode(etSmsCode.getInputText());
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/bindCard", quickPayBindCardRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // The body is parsed as ErrorResponse only to read its content. That content is
                // saved as id before the payment dialog opens, so later calls can send it for a
                // new card.
                ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                id = errorResponse.getContent();
                showDialog();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void getOpeningBank() {
        showLoading();
        // Fetches the full bank list with no parameters and shows it as a single-choice picker.
        // The loading indicator is dismissed only after the picker is shown or the error toast
        // appears.
        httpUtil.get("http://203.0.113.10:8080/consumption/api/bank", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                OpeningBankResponse openingBankResponse = gson.fromJson(response, OpeningBankResponse.class);
                bankList = openingBankResponse.getContent();
                //将可变长度数组转换为数组
                ArrayList<String> openingBank = new ArrayList<>();
                // Names are added in list order, so picker entry i is bankList element i. An empty
                // list gives a picker with no entries.
                for (int i = 0; i < bankList.size(); i++) {
                    openingBank.add(bankList.get(i).getName());
                }
                String[] array = new String[openingBank.size()];
                String[] bank = openingBank.toArray(array);
                ChoiceDialog choiceDialog = new ChoiceDialog();
                choiceDialog.showSingleAlertDialog(BindQuickPayCardActivity.this, "选择开户行", bank, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String result) {
                        tvOpening.setText(result);
                        // Matches by name without stopping at the first hit, so with duplicate
                        // names the last id wins. For example, with list [{id 3, A}, {id 7, B}],
                        // choosing B sets bankId to "7".
                        for (int i = 0; i < bankList.size(); i++) {
                            if (bankList.get(i).getName().equals(result)) {
                                bankId = bankList.get(i).getId() + "";
                            }
                        }
                    }
                });

                dismissLoading();
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                dismissLoading();
            }
        });
    }

    /**
     * 快捷支付发送验证码
     */
    private void getPaymentVerifyCode() {
        // Called from the dialog's getVerifyCode. It builds the same card fields as doPayment and
        // adds repaymentAmount, so the code sent is tied to this payment.
        showLoading();
        QuickPayBindCardSmsCodeRequest quickPayBindCardSmsCodeRequest = new QuickPayBindCardSmsCodeRequest();
        if (flag == QuickPayBankListRecyclerAdapter.FLAG_REBIND_QUICK_PAY) {
            quickPayBindCardSmsCodeRequest.setBankId(bankBean.getBankId() + "");
            quickPayBindCardSmsCodeRequest.setBankcardNum(bankBean.getNumber());
            quickPayBindCardSmsCodeRequest.setMobile(SharedPreferencesManager.getInstance().get("login_mobile", "").toString());
            quickPayBindCardSmsCodeRequest.setId(bankBean.getId() + "");
        } else {
            quickPayBindCardSmsCodeRequest.setMobile(etPhoneNumber.getText().toString());
            quickPayBindCardSmsCodeRequest.setBankcardNum(etBankcardNumber.getText().toString());
            quickPayBindCardSmsCodeRequest.setBankId(bankId);
            // id is the value bindCard stored, so this branch assumes bindCard has already
            // succeeded.
            quickPayBindCardSmsCodeRequest.setId(id);
        }
        quickPayBindCardSmsCodeRequest.setBindOrderId(orderId);
        quickPayBindCardSmsCodeRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBindCardSmsCodeRequest.setAmount(repaymentAmount);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/sendBindPayCode", quickPayBindCardSmsCodeRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                if (repayVerifyCodeDialogFragment != null) {
                    // Restarts the dialog's own countdown instead of the screen's button, because
                    // the code is entered in the dialog.
                    repayVerifyCodeDialogFragment.startCountDown();
                }
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    /**
     * 快捷支付还款
     */
    private void doPayment(String code) {
        // Called from the dialog's Deal with the code the user typed. The card fields are chosen
        // by mode exactly as in getPaymentVerifyCode.
        showLoading();
        QuickPayBankCardPayRequest quickPayBankCardPayRequest = new QuickPayBankCardPayRequest();
        if (flag == QuickPayBankListRecyclerAdapter.FLAG_REBIND_QUICK_PAY) {
            quickPayBankCardPayRequest.setBankId(bankBean.getBankId() + "");
            quickPayBankCardPayRequest.setBankcardNum(bankBean.getNumber());
            quickPayBankCardPayRequest.setMobile(SharedPreferencesManager.getInstance().get("login_mobile", "").toString());
            quickPayBankCardPayRequest.setId(bankBean.getId() + "");
        } else {
            quickPayBankCardPayRequest.setMobile(etPhoneNumber.getText().toString());
            quickPayBankCardPayRequest.setBankcardNum(etBankcardNumber.getText().toString());
            quickPayBankCardPayRequest.setBankId(bankId);
            quickPayBankCardPayRequest.setId(id);
        }
        quickPayBankCardPayRequest.setAmount(repaymentAmount);
        quickPayBankCardPayRequest.setBindOrderId(orderId);
        quickPayBankCardPayRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBankCardPayRequest.setVerifyCode(code);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/bindCardPay", quickPayBankCardPayRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                if (repayVerifyCodeDialogFragment != null) {
                    // On success the code dialog is closed first, an analytics event is recorded
                    // through TCAgent, and then the confirmation dialog is shown.
                    repayVerifyCodeDialogFragment.dismiss();
                }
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

    private void showDialog() {
        // The dialog is not cancelable, so it is left only through its listener, and cancel
        // finishes this activity. The phone shown is read from the field, even in rebind mode.
        FragmentManager fragmentManager = getSupportFragmentManager();
        repayVerifyCodeDialogFragment = new RepayVerifyCodeDialogFragment();
        repayVerifyCodeDialogFragment.setCancelable(false);
        repayVerifyCodeDialogFragment.show(fragmentManager, "");
        repayVerifyCodeDialogFragment.setTotalAmount(repaymentAmount);
        repayVerifyCodeDialogFragment.setPhoneNum(etPhoneNumber.getText().toString());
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
                finish();
            }
        });
    }

    public void dialogSuccess() {
        // A non-cancelable confirmation whose only way out is the OK button, which closes it and
        // opens WebViewActivity with a success title.
        final Dialog dialog = new Dialog(this, R.style.localDialog);
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.dialog_confirm, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                WebViewActivity.startActivity(BindQuickPayCardActivity.this, "还款成功", "http://app.example/remind_xia.html");
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
