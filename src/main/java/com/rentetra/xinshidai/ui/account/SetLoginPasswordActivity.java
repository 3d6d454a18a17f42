/*
 * Sets a password for either registration or password reset, chosen by the "purposeSmsCode" extra
 * ("register" or "findPassword"), for the number in the "mobile" extra. A tap on the button first
 * runs allowNext, then fetches key data into Constant.keyinfo before any password is encrypted and
 * sent. Registration first ensures a stored location, requesting permission code 1 and uploading
 * any saved address if needed. It then registers, stores the token and opens MainActivity. A reset
 * posts the new password and opens MainActivity.
 */
package com.rentetra.xinshidai.ui.account;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BasePermissionsActivity;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.ErrorResponse;
import com.rentetra.xinshidai.entity.FindPasswordRequest;
import com.rentetra.xinshidai.entity.HttpKeyInfo;
import com.rentetra.xinshidai.entity.KeyResponse;
import com.rentetra.xinshidai.entity.RegisterRequest;
import com.rentetra.xinshidai.entity.RegisterResponse;
import com.rentetra.xinshidai.entity.UpdateLocationRequest;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.DialogToast;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.GaoDeLocationUtil;
import com.rentetra.xinshidai.util.LogUtil;
import com.rentetra.xinshidai.util.RegularUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

public class SetLoginPasswordActivity extends BasePermissionsActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * 密码是否可视
     */
    @BindView(R.id.iv_password_invisible)
    ImageView ivPasswordInvisible;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    /**
     * 上个页面传递来的数据
     */
    private String purpose, mobile;

    @BindView(R.id.iv_confirm_password_invisible)
    ImageView ivConfirmPasswordInvisible;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    private int charLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_login_password);
        ButterKnife.bind(this);
        // purpose must be present, since initView, allowNext and getDataKey call equals on it.
        purpose = getIntent().getStringExtra("purposeSmsCode");
        mobile = getIntent().getStringExtra("mobile");
        initBqsDFSDK();
        initView();
    }

    private boolean isCheck;

    /**
     * 获取数据密钥
     */
    private void getDataKey() {
        // Acts as a gate: register or findPassword runs only from this success branch, after the
        // key data is in place.
        httpUtil.get("http://203.0.113.10:8080/consumption/api/key", null, "key", new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                KeyResponse keyResponse = gson.fromJson(response, KeyResponse.class);
                // Serialises the response content back to JSON and parses it as HttpKeyInfo,
                // turning the generic content into a typed object held in a static field.
                Constant.keyinfo = gson.fromJson(gson.toJson(keyResponse.getContent()),
                        new TypeToken<HttpKeyInfo>() {
                        }.getType());
                // Any purpose other than these two stores the key and does nothing more.
                if (purpose.equals("register")) {
                    //统计注册下一步
                    TCAgent.onEvent(BaseApplication.getContext(), "注册下一步");
                    //先判断本地是否已经有当前位置
                    String lng = SharedPreferencesManager.
                            getInstance().get("lng", "").toString();
                    // An empty stored longitude means no fix yet, so registration waits for
                    // permission, location and the address upload.
                    if (TextUtils.isEmpty(lng)) {
                        //还未定位,请求定位权限
                        requestPermission(permissions, 1);
                    } else {
                        register();
                    }
                } else if (purpose.equals("findPassword")) {
                    findPassword();
                }
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
            }
        });
    }

    /**
     * 定位权限
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 初始化
     */
    private void initView() {
        // INVISIBLE hides the agreement row but keeps its space in the layout, and the agreement
        // check in allowNext is skipped for this purpose.
        if (purpose.equals("findPassword")) {//统计到忘记密码页
            TCAgent.onEvent(BaseApplication.getContext(), "到忘记密码页面");
            //隐藏底部说明
            llProtocol.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置密码显示
     */
    private void setPasswordVisible() {
        // Same identity test as the confirm field; each eye icon toggles only its own field.
        boolean isHidden =
                etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        TransformationMethod method = isHidden ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance();
        etPassword.setTransformationMethod(method);
        etPassword.setSelection(etPassword.getText().length());
    }

    /**
     * 设置确认密码显示
     */
    private void setConfirmPasswordVisible() {
        boolean isHidden =
                etConfirmPassword.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance();
        TransformationMethod method = isHidden ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance();
        etConfirmPassword.setTransformationMethod(method);
        etConfirmPassword.setSelection(etConfirmPassword.getText().length());
    }

    @OnClick({R.id.iv_password_invisible, R.id.btn_login,
            R.id.iv_confirm_password_invisible, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                //跳转到用户协议页面
                WebViewActivity.startActivity(SetLoginPasswordActivity.this,
                        "注册协议", "http://203.0.113.10:8080/consumption/api/customer/register_agreement");
                break;
            case R.id.iv_password_invisible:
                setPasswordVisible();
                break;
            case R.id.btn_login:
                // Key data is fetched again on every tap that passes validation.
                if (allowNext()) {
                    getDataKey();
                }
                break;
            case R.id.iv_confirm_password_invisible:
                setConfirmPasswordVisible();
                break;
        }
    }

    /**
     * 验证是否允许下一步操作
     */
    private boolean allowNext() {
        // Checks run in order and only the first failing one reports, e.g. "abc" and "abd" give
        // the mismatch toast and false. A password that checkPsw rejects returns false without a
        // toast from this method.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            showToast("请再次输入密码");
        } else if (!etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
            showToast("两次输入的密码不一致");
        } else if (!RegularUtil.getInstance().checkPsw(etPassword.getText().toString())) {
            //密码格式不正确
        } else if (purpose.equals("register")) {
            // Registration also requires the agreement box; unchecked, it shows a toast and
            // returns false.
            if (cbAgreement.isChecked()) {
                return true;
            } else {
                showToast("请阅读并同意注册协议");
            }
        } else {
            // A password reset passes here with no agreement check.
            return true;
        }
        return false;
    }


    /**
     * 重置密码
     */
    private void findPassword() {
        showLoading();
        FindPasswordRequest request = new FindPasswordRequest();
        // Encrypted with the same utility as login, after getDataKey has refreshed
        // Constant.keyinfo.
        String password = Encryption.getInstance().passwordEncryption(etPassword.getText().toString());
        request.setMobile(mobile);
        request.setPassword(password);
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/find-password", request, this,
                new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(BaseApplication.getContext(), "重置密码成功");
                // The success body is read with ErrorResponse, and its content is shown as the
                // server's message.
                ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                showToast(errorResponse.getContent());
                Intent intent = new Intent(SetLoginPasswordActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(String errorContent) {
                showToast(errorContent);
                TCAgent.onEvent(BaseApplication.getContext(), "重置密码失败");
                dismissLoading();
            }
        });
    }

    /**
     * 请求注册接口
     */
    private void register() {
        showLoading();
        RegisterRequest request = new RegisterRequest();
        request.setMobile(mobile);
        request.setPassword(Encryption.getInstance()
                .passwordEncryption(etPassword.getText().toString()));
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/register", request, this,
                new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response, Gson gson) {
                        RegisterResponse registerResponse = gson.fromJson(response, RegisterResponse.class);
                        // The token and mobile are stored before doLogin, so MainActivity starts
                        // with a saved session.
                        SharedPreferencesManager.getInstance()
                                .put("token", registerResponse.getContent().getToken());
                        SharedPreferencesManager.getInstance()
                                .put("login_mobile", registerResponse.getContent().getRealMobile());
                        dismissLoading();
                        showToast("恭喜您,注册成功!!!");
                        TCAgent.onEvent(BaseApplication.getContext(), "注册成功");
                        //登录
                        doLogin();
                    }

                    @Override
                    public void onError(String errorContent) {
                        dismissLoading();
                        TCAgent.onEvent(BaseApplication.getContext(), "注册失败");
                        showToast(errorContent);
                    }
                });
    }


    /**
     * 登录
     */
    private void doLogin() {
        // Makes no network call: it records the login with the intent's mobile as account id and
        // name, then opens MainActivity.
        TCAgent.onEvent(BaseApplication.getContext(), "登录成功");
        TCAgent.onLogin(mobile, TDAccount.AccountType.TYPE1, mobile);
        Intent intent = new Intent(SetLoginPasswordActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // Covers the location fix and upload; commitAddress dismisses it before register
                // shows its own.
                showLoading();
                GaoDeLocationUtil gaoDeLocationUtil =
                        new GaoDeLocationUtil(new GaoDeLocationUtil.OnLocationResponse() {
                            @Override
                            public void locationSuccess() {
                                commitAddress();
                            }

                            @Override
                            public void locationFail() {
                                dismissLoading();
                                showToast("定位失败，请稍后重试");
                            }
                        });
                gaoDeLocationUtil.startLocation();
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case 1:
                // No loading indicator needs dismissing, because showLoading runs only after the
                // permission is granted.
                DialogToast.showTipsDialog(this, "定位");
                break;
        }
    }

    /**
     * 上传定位地址
     */
    private void commitAddress() {
        String loginAddress = SharedPreferencesManager.
                getInstance().get("login_address", "").toString();
        // A fix with no saved address skips the upload and registers directly.
        if (!TextUtils.isEmpty(loginAddress)) {
            UpdateLocationRequest request = new UpdateLocationRequest();
            request.setLocation(loginAddress);
            httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/updateLocation", request, this,
                    new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    dismissLoading();
                    // Registration follows only a successful upload; an upload error stops the
                    // flow with a toast.
                    register();
                    LogUtil.e("UPDATE_LOCATION", "=======success=======");
                }

                @Override
                public void onError(String errorContent) {
                    dismissLoading();
                    LogUtil.e("UPDATE_LOCATION", errorContent);
                    showToast(errorContent);
                }
            });
        } else {    //定位到了但没有城市名：不上传，直接注册
            dismissLoading();
            // Dismissed first because register immediately shows its own loading indicator.
            register();
        }
    }

}
