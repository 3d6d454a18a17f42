/*
 * Shows the password login screen for a phone number passed in by the previous screen, and checks
 * for an app update when the screen is created. The login button is enabled only while the
 * password field holds text. A tap goes straight to LoginPresenter if a longitude is already
 * stored. If none is stored, it first requests location permission (code 1), gets a location fix,
 * and uploads any saved address before logging in. A successful login opens MainActivity and
 * closes this screen. The update check asks for storage permission (code 2) once update data
 * arrives, and permissionSuccess and permissionFail branch on these two request codes.
 */
package com.rentetra.xinshidai.ui.account;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bqs.risk.df.android.OnBqsDFListener;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.BuildConfig;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.base.BasePermissionsActivity;
import com.rentetra.xinshidai.entity.UpdateLocationRequest;
import com.rentetra.xinshidai.entity.UpdateResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.util.DialogToast;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.GaoDeLocationUtil;
import com.rentetra.xinshidai.util.LogUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.UpdateManager;

/**
 * Members used here without a local declaration (httpUtil, showLoading, dismissLoading, showToast,
 * initBqsDFSDK, requestPermission) come from BasePermissionsActivity; permission results return
 * through permissionSuccess and permissionFail with the code that was passed.
 */
public class LoginActivity extends BasePermissionsActivity implements OnBqsDFListener {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * 加密工具类
     */
    private Encryption encryption;
    /**
     * 上个页面传递来的数据
     */
    private String phoneNum;
    /**
     * 密码可视按钮
     */
    @BindView(R.id.iv_password_invisible)
    ImageView ivPasswordInvisible;
    /**
     * Created in initData, so it exists before any click can reach doLogin.
     */
    private LoginPresenter loginPresenter;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * 定位权限
     */
    private static final String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it attaches a watcher to etPassword, which
        // stays null until binding.
        initView();
        initData();
        // Runs on every creation, separately from the login flow; its result only affects the
        // update path under request code 2.
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Null when the extra is absent; the value is sent as the login name and forwarded to the
        // reset screen.
        phoneNum = getIntent().getStringExtra("phoneNum");
        //加密工具类
        encryption = Encryption.getInstance();
        // The presenter casts this activity to FragmentActivity and shares the inherited httpUtil.
        loginPresenter = new LoginPresenter(this, httpUtil);
        initBqsDFSDK();
        encryption.getDataKey();
    }

    /**
     * 初始化view
     */
    private void initView() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button follows whether any character is present, e.g. deleting the last
                // character disables it.
                if (s.length() > 0) {
                    //密码不为空时登录可点
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置密码显示
     */
    private void setPasswordVisible() {
        // Compares by identity with the shared masking instance. Any other method, including none,
        // counts as visible, so the next tap masks the text.
        boolean isHidden = etPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        TransformationMethod method = isHidden ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance();
        etPassword.setTransformationMethod(method);
        // Puts the cursor back at the end of the text after the display mode changes.
        etPassword.setSelection(etPassword.getText().length());
    }

    @OnClick({R.id.iv_password_invisible, R.id.btn_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password_invisible:
                setPasswordVisible();
                break;
            case R.id.btn_login:
                //统计登录按钮
                TCAgent.onEvent(BaseApplication.getContext(), "登录");
                //先获取坐标
                String lngStr = SharedPreferencesManager.
                        getInstance().get("lng", "").toString();
                // An empty or absent longitude (default "") means no fix has been stored yet, so
                // the location path runs before login.
                if (TextUtils.isEmpty(lngStr)) {
                    //为空先定位
                    requestPermission(permissions, 1);
                } else {
                    // Hidden again by either doLogin callback.
                    showLoading();
                    doLogin();
                }
                break;
            case R.id.tv_forget_password:
                //统计忘记密码
                TCAgent.onEvent(BaseApplication.getContext(), "点击忘记密码");
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, VerifyCodeActivity.class);
                //区分页面
                intent.putExtra("purposeSmsCode", "findPassword");
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
                break;
        }
    }

    /**
     * 登录
     */
    private void doLogin() {
        // The raw text is passed here; LoginPresenter encrypts it before building the request.
        loginPresenter.login(phoneNum, etPassword.getText().toString(),
                new LoginPresenter.LoginRequestCallBack() {
                    @Override
                    public void onLoginResponse() {
                        dismissLoading();
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onError(String error) {
                        dismissLoading();
                        Display display = getWindowManager().getDefaultDisplay();
                        int height = display.getHeight();
                        Toast toast = Toast.makeText(LoginActivity.this, error, Toast.LENGTH_LONG);
                        // The y offset is half the display height measured from the top, e.g. a
                        // 1920 px display gives 960, placing the toast near the middle.
                        toast.setGravity(Gravity.TOP, 0, height / 2);
                        toast.show();
                    }
                });
    }

    /**
     * 上传定位地址
     */
    private void commitAddress() {
        String loginAddress = SharedPreferencesManager.
                getInstance().get("login_address", "").toString();
        // With no saved address, the upload is skipped and login proceeds.
        if (!TextUtils.isEmpty(loginAddress)) {
            UpdateLocationRequest request = new UpdateLocationRequest();
            request.setLocation(loginAddress);
            httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/updateLocation", request, this,
                    new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String response, Gson gson) {
                    LogUtil.e("UPDATE_LOCATION", "=======success=======");
                    // Login starts only after the upload succeeds; an upload error dismisses
                    // loading and shows the message without logging in.
                    doLogin();
                }

                @Override
                public void onError(String errorContent) {
                    dismissLoading();
                    LogUtil.e("UPDATE_LOCATION", errorContent);
                    showToast(errorContent);
                }
            });
        } else {    //定位到了但没有城市名：不上传，直接登录
            doLogin();
        }
    }


    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // This loading indicator covers location, upload and login; each failing step
                // dismisses it.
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
            case 2:
                // Safe to call only because checkUpdate creates updateManager before it requests
                // code 2.
                updateManager.checkUpdate();
                break;
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        switch (requestCode) {
            case 1:
                // Shows a tips dialog naming the denied permission; no location or login follows.
                DialogToast.showTipsDialog(this, "定位");
                dismissLoading();
                break;
            case 2:
                // With storage denied, the update manager is never run.
                DialogToast.showTipsDialog(this, "数据存储");
                break;
        }
    }


    /**
     * Requested with code 2 only after update data has arrived.
     */
    private static final String[] updatePermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Stays null until the update request succeeds.
     */
    private UpdateManager updateManager;

    //检查更新
    public void checkUpdate() {
        httpUtil.get("http://203.0.113.10:8080/consumption/app/update/update", null, this,
                new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                UpdateResponse updateResponse = gson.fromJson(response, UpdateResponse.class);

                // Both the server version string and the installed version name go through
                // UpdateManager.versionNumber, so UpdateManager receives two ints to compare.
                int webVersion = UpdateManager.versionNumber(updateResponse.getContent().getVersion());

                int version = UpdateManager.versionNumber(BuildConfig.VERSION_NAME);

                boolean force = updateResponse.getContent().isForceAPP();
                updateManager = new UpdateManager(LoginActivity.this, webVersion,
                        version, force, updateResponse.getContent().getUrl());
                // The permission request comes after the manager is built, which the code 2 branch
                // of permissionSuccess depends on.
                requestPermission(updatePermission, 2);
            }

            @Override
            public void onError(String errorContent) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //TalkingData 监测用户关闭登录页面
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after the default back handling.
        TCAgent.onEvent(BaseApplication.getContext(), "关闭登录页");
    }

}
