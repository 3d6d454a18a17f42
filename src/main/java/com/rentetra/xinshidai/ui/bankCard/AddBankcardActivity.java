/*
 * Binds a bank card: the user fills or confirms card number, reserved phone and opening bank,
 * requests an SMS code, then submits it to bind the card. The intent's flag picks the mode: with
 * FLAG_REBIND the fields come prefilled and locked from a serialized bankBean and submission goes
 * to the quick-pay bindCard endpoint; any other flag submits through bindBankCard, which also
 * carries the province, city and county collected from the address picker. The opening bank's name
 * is resolved against the server's bank list into bankId, which both the SMS and bind requests
 * carry. A successful bind either continues to loan confirmation or just closes the screen.
 */
package com.rentetra.xinshidai.ui.bankCard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.AddBankCardRequest;
import com.rentetra.xinshidai.entity.OpeningBankResponse;
import com.rentetra.xinshidai.entity.QuickPayBindCardRequest;
import com.rentetra.xinshidai.entity.QuickPayBindCardSmsCodeRequest;
import com.rentetra.xinshidai.entity.QuickPayInfoResponse;
import com.rentetra.xinshidai.entity.VerifySmsCodeRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.util.ChoiceDialog;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.addressSelector.ShenShiList;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.InputTextView;

import java.util.ArrayList;
import java.util.List;

public class AddBankcardActivity extends AbstractContainerActivity {

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_top_tips)
    TextView tvTopTips;
    @BindView(R.id.ll_top_tips)
    LinearLayout llTopTips;
    @BindView(R.id.tv_bankcard_owner)
    TextView tvBankcardOwner;
    @BindView(R.id.et_bankcard_number)
    EditText etBankcardNumber;
    @BindView(R.id.tv_opening)
    TextView tvOpening;
    @BindView(R.id.tv_opening_address)
    TextView tvOpeningAddress;
    @BindView(R.id.tv_phone_number)
    EditText tvPhoneNumber;
    @BindView(R.id.et_bankcard_subbranch)
    EditText etBankcardSubbranch;
    @BindView(R.id.et_sms_code)
    InputTextView etSmsCode;
    @BindView(R.id.btn_get_sms_code)
    CountDownButton btnGetSmsCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_select_opening)
    LinearLayout llSelectOpening;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    /**
     * Shared across calls: onActivityResult stores the bank address in it, and bindBankCard adds
     * phone, card number, code and bankId at submit time.
     */
    private AddBankCardRequest request;
    /**
     * -1 when the intent carries no borrowingFormId; any other value sends the user to
     * ConfirmLoanActivity with this id after a successful bind.
     */
    private int borrowingFormId;
    private int flag;
    private List<OpeningBankResponse.ContentBean> bankList;
    /**
     * Server id of the chosen bank as a string; stays null until a bank-list lookup matches a
     * name, and is sent as is in the SMS and bind requests.
     */
    private String bankId;
    private Encryption encryption;
    private String psbcCardNumber;
    /**
     * Existing card info from the intent; bindCard reads its id, and it is set only for the two
     * rebind flags.
     */
    private QuickPayInfoResponse.ContentBean bankBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard2);
        ButterKnife.bind(this);
        request = new AddBankCardRequest();
        borrowingFormId = getIntent().getIntExtra("borrowingFormId", -1);
        flag = getIntent().getIntExtra("flag", 0);

        // For the PSBC rebind only the card number and bankBean are stored; no field is prefilled
        // or locked, and submission goes through bindBankCard.
        if (flag == UserVerificationInfoActivity.FLAG_PSBC_REBIND) {
            psbcCardNumber = getIntent().getStringExtra("cardNumber");
            bankBean = (QuickPayInfoResponse.ContentBean) getIntent().getSerializableExtra("bankBean");
        } else if (flag == UserVerificationInfoActivity.FLAG_REBIND) {
            //已有卡信息：预填并锁定卡号与开户行
            tvTopTips.setVisibility(View.GONE);
            // Swaps the top tip for the rebind tip, then disables the card number, branch and bank
            // selector so the prefilled values cannot be edited.
            llTopTips.setVisibility(View.VISIBLE);
            bankBean = (QuickPayInfoResponse.ContentBean) getIntent().getSerializableExtra("bankBean");
            etBankcardNumber.setEnabled(false);
            etBankcardSubbranch.setEnabled(false);

            llSelectOpening.setEnabled(false);
            etBankcardNumber.setEnabled(false);

            etBankcardNumber.setText(bankBean.getNumber());
            tvPhoneNumber.setText(bankBean.getMobile());
            tvOpening.setText(bankBean.getBank());
            // Only the bank name is known here; rebindOpeningBank fetches the list in the
            // background to turn it into bankId.
            rebindOpeningBank(bankBean.getBank());
        }

        // init must run after the prefill above, so its empty-phone check keeps bankBean's mobile
        // instead of replacing it with the login number.
        init();
    }

    /**
     * 初始化ui及监听事件
     */
    private void init() {
        setTitle("添加银行卡");
        // Automatic start is off; getBankCardSmsCode calls start() only after the send request
        // succeeds.
        btnGetSmsCode.ifStartAuto(false);
        encryption = new Encryption();
        encryption.getDataKey();

        TCAgent.onEvent(BaseApplication.getContext(), "绑定银行卡号页面");
        if (TextUtils.isEmpty(tvPhoneNumber.getText())) {   //已有卡时保留预留手机号
            tvPhoneNumber.setText(SharedPreferencesManager.getInstance().get("login_mobile", "").toString());
        }
        // The same name preference is sent as the name field in both quick-pay requests.
        tvBankcardOwner.setText(SharedPreferencesManager.getInstance().get("name", "").toString());

        // Records an analytics event when the field loses focus with text in it; an empty field
        // records nothing.
        etBankcardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etBankcardNumber.getText().toString())) {
                        TCAgent.onEvent(BaseApplication.getContext(), "银行卡号");
                    }
                }
            }
        });
        etBankcardSubbranch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!TextUtils.isEmpty(etBankcardSubbranch.getText().toString())) {
                        TCAgent.onEvent(BaseApplication.getContext(), "开户行");
                    }
                }
            }
        });
    }

    /**
     * 获取验证码（快捷支付绑定银行卡）
     * 快捷支付绑定银行卡点击获取验证码
     */
    private void getBankCardSmsCode() {
        showLoading();
        QuickPayBindCardSmsCodeRequest quickPayBindCardSmsCodeRequest = new QuickPayBindCardSmsCodeRequest();
        quickPayBindCardSmsCodeRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBindCardSmsCodeRequest.setMobile(tvPhoneNumber.getText().toString());
        quickPayBindCardSmsCodeRequest.setBankcardNum(etBankcardNumber.getText().toString());
        quickPayBindCardSmsCodeRequest.setBankId(bankId);
        // bankId comes from the last bank lookup and may still be null if no name matched.
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/sendBindCardCode", quickPayBindCardSmsCodeRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // The countdown begins only on success; on error the button stays usable for
                // another attempt.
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
     * 绑定银行卡
     */
    private void bindBankCard() {
        showLoading();
        // Province, city and county in request are whatever onActivityResult last stored, and stay
        // unset if no address was ever picked.
        request.setMobile(tvPhoneNumber.getText().toString());
        request.setBankcardNum(etBankcardNumber.getText().toString());
        request.setVerifyCode(etSmsCode.getInputText());
        request.setBankId(bankId);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/bankcard/affirm_bankcard", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                showToast("绑卡成功");
                TCAgent.onEvent(BaseApplication.getContext(), "绑卡成功");

                // Example: with borrowingFormId 42, have_bankcard is saved as true,
                // ConfirmLoanActivity receives 42, and this screen finishes; with -1 it only
                // finishes.
                if (borrowingFormId != -1) {
                    SharedPreferencesManager.getInstance().put("have_bankcard", true);
                    Intent intent = new Intent(AddBankcardActivity.this, ConfirmLoanActivity.class);
                    intent.putExtra("borrowingFormId", borrowingFormId);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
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
     * 监听事件
     * 1、验证码获取
     * 2、下一步------绑银行卡
     * @param view
     */
    @OnClick({R.id.ll_select_opening, R.id.ll_select_address, R.id.btn_get_sms_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_opening:
                getOpeningBank();
                break;
            // The static picker results are cleared before launching, so onActivityResult sees
            // only what this pick sets and a cancelled pick leaves the label unchanged.
            case R.id.ll_select_address:
//                清除本地地址
                Constant.sheng = null;
                Constant.shi = null;
                Constant.qu = null;

//             去选择地址
                Intent intent = new Intent();
                intent.setClass(this, ShenShiList.class);
                // Request code 0 is the case handled in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_get_sms_code:
                // Phone, card number and bank are checked in that order; the first empty one shows
                // its toast and stops the request.
                if (TextUtils.isEmpty(tvPhoneNumber.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etBankcardNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvOpening.getText().toString())) {
                    showToast("请选择开户行");
                    return;
                }
                getBankCardSmsCode();
                break;
            case R.id.btn_next:
                // The analytics event is recorded on every tap, before any validation.
                TCAgent.onEvent(BaseApplication.getContext(), "绑卡下一步");
                if (TextUtils.isEmpty(tvPhoneNumber.getText().toString())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etBankcardNumber.getText().toString())) {
                    showToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(tvOpening.getText().toString())) {
                    showToast("请选择开户行");
                    return;
                }
                // Submitting also needs a non-empty SMS code on top of the fields checked for
                // sending it.
                if (TextUtils.isEmpty(etSmsCode.getInputText())) {
                    showToast("验证码不能为空");
                    return;
                }
                // FLAG_REBIND binds through the quick-pay endpoint with the existing card's id;
                // every other flag uses the affirm endpoint.
                if (flag == UserVerificationInfoActivity.FLAG_REBIND) {
                    bindCard();
                } else {
                    bindBankCard();
                }
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void checkCode() {
        // Verifies the typed code as type bindingBankcard and calls bindBankCard only if the
        // server accepts it; loading is dismissed first because bindBankCard shows its own.
        showLoading();
        VerifySmsCodeRequest request = new VerifySmsCodeRequest();
        request.setMobile(tvPhoneNumber.getText().toString());
        request.setMobileCaptcha(etSmsCode.getInputText());
        request.setCodeType("bindingBankcard");

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/verifySmsCode", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                bindBankCard();
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                dismissLoading();
            }
        });
    }

    /**
     * 获取开户行
     */
    private void getOpeningBank() {
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/bank", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                // The names array keeps bankList's order, so the dialog's entry i is
                // bankList.get(i).
                OpeningBankResponse openingBankResponse = gson.fromJson(response, OpeningBankResponse.class);
                bankList = openingBankResponse.getContent();
                ArrayList<String> openingBank = new ArrayList<>();
                for (int i = 0; i < bankList.size(); i++) {
                    openingBank.add(bankList.get(i).getName());
                }
                String[] array = new String[openingBank.size()];
                String[] strings = openingBank.toArray(array);
                ChoiceDialog choiceDialog = new ChoiceDialog();
                choiceDialog.showSingleAlertDialog(AddBankcardActivity.this, "选择开户行", strings, new ChoiceDialog.ResultCallback() {
                    @Override
                    public void getResult(String s) {
                        tvOpening.setText(s);
                        // Maps the chosen name back to an id by scanning the whole list; the loop
                        // does not stop at a match, so with duplicate names the last one's id
                        // wins.
                        for (int i = 0; i < bankList.size(); i++) {
                            if (bankList.get(i).getName().equals(s)) {
                                bankId = bankList.get(i).getId() + "";
                            }
                        }
                    }
                });
                // Loading is dismissed once the dialog is on screen; the bank is set later, in the
                // dialog callback.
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
     * Resolves a known bank name to bankId without a dialog; strings[i] and bankList.get(i) share
     * an index, and a name not in the list leaves bankId unchanged.
     */
    private void rebindOpeningBank(final String bank) {
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/bank", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                OpeningBankResponse openingBankResponse = gson.fromJson(response, OpeningBankResponse.class);
                bankList = openingBankResponse.getContent();
                ArrayList<String> openingBank = new ArrayList<>();
                for (int i = 0; i < bankList.size(); i++) {
                    openingBank.add(bankList.get(i).getName());
                }
                String[] array = new String[openingBank.size()];
                String[] strings = openingBank.toArray(array);
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].equals(bank)) {
                        bankId = bankList.get(i).getId() + "";
                    }
                }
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
     * 快捷支付绑定银行卡
     */
    private void bindCard() {
        showLoading();
        QuickPayBindCardRequest quickPayBindCardRequest = new QuickPayBindCardRequest();
        quickPayBindCardRequest.setName(SharedPreferencesManager.getInstance().get("name", "").toString());
        quickPayBindCardRequest.setMobile(tvPhoneNumber.getText().toString());
        quickPayBindCardRequest.setBankcardNum(etBankcardNumber.getText().toString());
        quickPayBindCardRequest.setBankId(bankId);
        quickPayBindCardRequest.setVerifyCode(etSmsCode.getInputText());
        // The existing card record's id is sent as a string so the server rebinds that record
        // rather than adding one.
        quickPayBindCardRequest.setId((bankBean.getId()) + "");

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/quickPay/bindCard", quickPayBindCardRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                showToast("绑卡成功");
                // Same navigation as in bindBankCard, minus the analytics event.
                if (borrowingFormId != -1) {
                    SharedPreferencesManager.getInstance().put("have_bankcard", true);
                    Intent intent = new Intent(AddBankcardActivity.this, ConfirmLoanActivity.class);
                    intent.putExtra("borrowingFormId", borrowingFormId);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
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
        // Stays null when no province was picked, so the label keeps its previous text.
        String address = null;
        switch (requestCode) {
            case 0:
//                银行卡 开户行 地址拼接
                if (!TextUtils.isEmpty(Constant.sheng)) {
                    address = Constant.sheng;
                    request.setBankProvince(Constant.sheng);
                    if (!TextUtils.isEmpty(Constant.shi)) {
                        address = Constant.sheng + Constant.shi;
                        request.setBankCity(Constant.shi);
                        if (!TextUtils.isEmpty(Constant.qu)) {
                            request.setBankCounty(Constant.qu);

                            address = Constant.sheng + Constant.shi + Constant.qu;
                        }
                    }
                }

//                把拼接好的赋值
                if (!TextUtils.isEmpty(address)) {
                    tvOpeningAddress.setText(address);
                }

                break;
            default:
                break;
        }
    }


}
