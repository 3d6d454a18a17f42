/*
 * Runs the SMS verification step for either registration or password recovery, chosen by the
 * purposeSmsCode extra. Each round first fetches a key from the server into Constant.keyinfo. For
 * registration it then shows a dialog, and the auth code typed there is sent with the encrypted
 * number to request the SMS. For recovery the SMS is requested at once. When the code input
 * reports completion, the code is checked with the server, and on success the flow moves to
 * SetLoginPasswordActivity carrying purpose and mobile; the resend button reruns the whole chain
 * from the key fetch.
 */
package com.rentetra.xinshidai.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseActivity;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.GetVerifyCodeRequest;
import com.rentetra.xinshidai.entity.HttpKeyInfo;
import com.rentetra.xinshidai.entity.KeyResponse;
import com.rentetra.xinshidai.entity.VerifySmsCodeRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.VerificationCodeInput;

public class VerifyCodeActivity extends BaseActivity {
    public static final String TAG = VerifyCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_notice_sent)
    TextView tvNoticeSent;
    @BindView(R.id.et_verify_code)
    VerificationCodeInput etVerifyCode;
    @BindView(R.id.btn_get_verification_code)
    CountDownButton btnGetVerificationCode;
    private String purpose;//验证码使用的目的，用来区别是注册页面还是找回密码的界面的验证码
    private String mobile;
    /**
     * Holds the last full code from the input; onComplete sets it just before checkCode reads it.
     */
    private String codeNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        ButterKnife.bind(this);
        // Either extra may be absent. A null purpose matches neither branch in getDataKey, so no
        // SMS is requested.
        mobile = getIntent().getStringExtra("phoneNum");
        purpose = getIntent().getStringExtra("purposeSmsCode");
        TCAgent.onEvent(getApplicationContext(), "到验证码页面");
        initView();
        initData();
    }

    private void initData() {
        getDataKey();
    }

    /**
     * This is the single entry point of each round and is reused by the resend click. Loading is
     * dismissed on both outcomes before any follow-up request shows its own.
     */
    public void getDataKey() {
        showLoading();

        httpUtil.get("http://203.0.113.10:8080/consumption/api/key", null, "key", new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                dismissLoading();

                KeyResponse keyResponse = gson.fromJson(result, KeyResponse.class);
                // The content is round-tripped through JSON to convert it into HttpKeyInfo. It is
                // stored in shared static state before either SMS branch runs.
                Constant.keyinfo = gson.fromJson(gson.toJson(keyResponse.getContent()), new TypeToken<HttpKeyInfo>() {
                }.getType());

                // Any purpose other than the two below ends the round here, with only the key
                // stored.
                if ("register".equals(purpose)) {    //注册用途 (直接弹出输入验证码的对话框)
                    showVerifyDialog();

                } else if ("findPassword".equals(purpose)) {    //找回密码用途 (先发起验证码，再输入验证码)
                    findPswSmsCode();

                }
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void findPswSmsCode() {
        showLoading();
        TCAgent.onEvent(getApplicationContext(), "获取忘记密码验证码");
        GetVerifyCodeRequest request = new GetVerifyCodeRequest();
        // The number is passed through Encryption before sending, while the notice text shown on
        // success uses the plain one.
        request.setMobile(Encryption.getInstance().passwordEncryption(mobile));
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/findPassword/send-texting", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                tvNoticeSent.setText("验证码已发送至：" + "+86 " + mobile);
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button as it was.
                btnGetVerificationCode.start();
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
     * Reached only from the dialog's onNext, with the auth code the user typed there.
     */
    private void registerSmsCode(String authCode) {
        showLoading();
        TCAgent.onEvent(getApplicationContext(), "获取注册验证码");
        GetVerifyCodeRequest request = new GetVerifyCodeRequest();
        request.setAuthCode(authCode);
        request.setMobile(Encryption.getInstance().passwordEncryption(mobile));

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/register/send-texting", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                tvNoticeSent.setText("验证码已发送至：" + "+86 " + mobile);
                btnGetVerificationCode.start();
                dismissLoading();

            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                dismissLoading();

                // Showing the dialog again on failure lets the user enter another auth code;
                // without it there would be no way left to request the SMS in register mode.
                showVerifyDialog();
            }
        });
    }

    /**
     * Reached only from the input's completion listener, so codeNum is already set.
     */
    private void checkCode() {
        showLoading();
        VerifySmsCodeRequest request = new VerifySmsCodeRequest();
        request.setMobile(mobile);
        request.setMobileCaptcha(codeNum);
        request.setCodeType(purpose);

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/verifySmsCode", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(getApplicationContext(), "验证码验证成功");
                Intent intent = new Intent(VerifyCodeActivity.this, SetLoginPasswordActivity.class);
                intent.putExtra("purposeSmsCode", purpose);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                // Finishing removes this page, so going back from the password screen skips it.
                finish();
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                dismissLoading();
                TCAgent.onEvent(getApplicationContext(), "验证码验证失败");

            }
        });

    }

    private void initView() {
        btnGetVerificationCode.setDefaultText("重新获取验证码");
        etVerifyCode.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                codeNum = content;
                TCAgent.onEvent(getApplicationContext(), "提交验证码验证");
                checkCode();
            }
        });
    }

    /**
     * Resend restarts from the key fetch, so in register mode the auth-code dialog appears again
     * instead of sending directly.
     */
    @OnClick(R.id.btn_get_verification_code)
    public void onViewClicked() {
        getDataKey();
    }

    /**
     * 显示输入验证码对话框
     */
    private void showVerifyDialog() {
        AuthCodeDialogFragment codeDialogFragment = new AuthCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        codeDialogFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Back presses and outside taps don't dismiss it, so leaving goes through the cancel
        // callback, which finishes this page.
        codeDialogFragment.setCancelable(false);
        codeDialogFragment.setListener(new AuthCodeDialogFragment.OnClickNextListener() {
            @Override
            public void onNext(String authCode) {
                registerSmsCode(authCode);
            }

            @Override
            public void cancel() {//结束当前activity，并退回到上一个界面
                VerifyCodeActivity.this.finish();
            }
        });
        // An empty tag is used, so the fragment can't be looked up by tag later.
        codeDialogFragment.show(fragmentManager, "");
    }
}
