/*
 * Builds a login request from a phone number and an encrypted password and posts it to the session
 * endpoint. On success it stores the returned mobile and token in preferences, records the login
 * with the analytics agent, and then notifies the caller. On failure it records a failure event
 * and forwards the error text to the caller's onError.
 */
package com.rentetra.xinshidai.ui.account;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.LoginRequest;
import com.rentetra.xinshidai.entity.LoginResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.lang.ref.WeakReference;

/**
 * 登录业务逻辑层
 */
public class LoginPresenter {

    private HttpUtil httpUtil;
    private Context context;

    /**
     * The given context must be a FragmentActivity, because the cast throws ClassCastException for
     * any other Context.
     */
    public LoginPresenter(Context context, HttpUtil httpUtil) {
        this.httpUtil = httpUtil;
        this.context = new WeakReference<FragmentActivity>((FragmentActivity) context).get();
    }

    /**
     * 请求登录接口
     */
    public void login(String phoneNum, String password, final LoginRequestCallBack callback) {
        LoginRequest request = new LoginRequest();
        // Only the encrypted form is put on the request.
        String psd = Encryption.getInstance().passwordEncryption(password);
        request.setName(phoneNum);
        request.setPassword(psd);

        httpUtil.post("http://203.0.113.10:8080/consumption/api/session", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                LoginResponse loginResponse = gson.fromJson(response, LoginResponse.class);
                SharedPreferencesManager preferencesManager =
                        new SharedPreferencesManager(context);
                // The mobile stored here is the one returned by the server, not the phoneNum
                // argument.
                preferencesManager.put("login_mobile", loginResponse.getContent().getRealMobile());
                preferencesManager.put("token", loginResponse.getContent().getToken());
                //统计登录成功
                TCAgent.onEvent(BaseApplication.getContext(), "登录成功");
                TCAgent.onLogin(loginResponse.getContent().getRealMobile(),
                        TDAccount.AccountType.TYPE1, loginResponse.getContent().getRealMobile());
                // Called last, so anything started from the callback already finds the token in
                // preferences.
                callback.onLoginResponse();
            }

            @Override
            public void onError(String errorContent) {
                TCAgent.onEvent(BaseApplication.getContext(), "登录失败");
                callback.onError(errorContent);
            }
        });
    }


    /**
     * Exactly one of these methods runs per login call, depending on which HttpUtil listener
     * method fires.
     */
    public interface LoginRequestCallBack {
        void onLoginResponse();
        void onError(String error);
    }
}
