/*
 * Asks for a phone number, formats it while typing as "3 4 4" digit groups separated by spaces,
 * and enables Next only at 13 characters (11 digits plus two spaces). Next strips the spaces and
 * posts the number to mobileExisted. A success response leads to VerifyCodeActivity with purpose
 * "register". Any error other than HttpUtil.NETWORK_ERROR leads to LoginActivity. Both routes run
 * only when isMobileNum accepts the number, and creation also triggers the shared Encryption key
 * request.
 */
package com.rentetra.xinshidai.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.CheckMobileRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.RegularUtil;
import com.rentetra.xinshidai.widget.ClearEditText;

public class CheckPhoneRegisteredActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone_registered);
        ButterKnife.bind(this);
        initView();
        getKey();
    }

    /**
     * 获取服务器密钥
     */
    private void getKey() {
        Encryption.getInstance().getDataKey();
    }

    private void initView() {
        etPhone.setFocusable(true);
        etPhone.setFocusableInTouchMode(true);
        etPhone.requestFocus();
        // 13 allows 11 digits plus the two inserted spaces.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // sb is a copy of the text that gets edited and written back; s is the field's
                // live Editable.
                StringBuffer sb = new StringBuffer(s);
                // Keeps a space at index 3; e.g. "1381" becomes "138 1". Deleting the '8' from
                // "138 1234" gives "13 1234", whose stray space at index 2 is removed before
                // reinserting, giving "131 234".
                if (s.length() >= 4) {
                    char[] chars = s.toString().toCharArray();
                    if (chars[3] != ' ') {
                        if (chars[2] == ' ') sb.deleteCharAt(2);    //删掉中间一位后留下的空格
                        sb.insert(3, ' ');
                        // setText runs afterTextChanged again on the new text; that pass finds the
                        // space already at index 3, so this branch does not repeat.
                        etPhone.setText(sb);
                        etPhone.setSelection(etPhone.getText().toString().length());
                    }
                }
                // Same rule for the second space at index 8, e.g. "138 12345" becomes "138 1234
                // 5".
                if (s.length() >= 9) {
                    char[] chars = s.toString().toCharArray();
                    if (chars[8] != ' ') {
                        if (chars[7] == ' ') sb.deleteCharAt(7);    //删掉中间一位后留下的空格
                        sb.insert(8, ' ');
                        etPhone.setText(sb);
                        etPhone.setSelection(etPhone.getText().toString().length());
                    }
                }
                // Only a full "138 1234 5678"-shaped entry enables Next.
                if (s.length() == 13) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        TCAgent.onEvent(BaseApplication.getContext(), "手机号下一步");
        checkMobile();
    }

    /**
     * 校验手机号是否存在
     */
    private void checkMobile() {
        showLoading();
        CheckMobileRequest checkMobileRequest = new CheckMobileRequest();

        // Removes the formatting spaces, so "138 1234 5678" is sent as "13812345678".
        String phone = etPhone.getText().toString().replace(" ", "");
        checkMobileRequest.setMobile(phone);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/mobileExisted", checkMobileRequest, this,
                new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response, Gson gson) {
                        dismissLoading();
                        // A successful mobileExisted response leads to the SMS-code registration
                        // screen, carrying the stripped number.
                        if (RegularUtil.getInstance().isMobileNum(phone)) {
                            TCAgent.onEvent(getApplicationContext(), "手机号未注册");
                            Intent intent = new Intent(CheckPhoneRegisteredActivity.this,
                                    VerifyCodeActivity.class);
                            intent.putExtra("purposeSmsCode", "register");
                            intent.putExtra("phoneNum", phone);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String errorContent) {
                        dismissLoading();
                        if (HttpUtil.NETWORK_ERROR.equals(errorContent)) {  //没查到，不当作已注册
                            showToast(errorContent);
                            return;
                        }
                        // Any other error, including a server rejection, opens LoginActivity with
                        // the number prefilled through "phoneNum".
                        String phoneNum = phone;
                        TCAgent.onEvent(getApplicationContext(), "手机号已注册");
                        if (RegularUtil.getInstance().isMobileNum(phoneNum)) {
                            Intent intent =
                                    new Intent(CheckPhoneRegisteredActivity.this, LoginActivity.class);
                            intent.putExtra("phoneNum", phoneNum);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Requests the captcha with the number appended directly to the path and no request object;
     * both callbacks are empty.
     */
    private void getImgVerify(String phoneNum) {
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/getAuthCode" + phoneNum, null, this,
                new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response, Gson gson) {

                    }

                    @Override
                    public void onError(String errorContent) {

                    }

                });
    }
}
