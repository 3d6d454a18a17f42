package com.rentetra.xinshidai.net;

import com.google.gson.Gson;
import com.rentetra.xinshidai.Host;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.CheckMobileRequest;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** HttpUtil as the screens call it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private final HttpUtil httpUtil = new HttpUtil(BaseApplication.getContext());
    private String success;
    private String error;

    private final HttpUtil.HttpListener listener = new HttpUtil.HttpListener() {
        @Override
        public void onSuccess(String response, Gson gson) {
            success = response;
        }

        @Override
        public void onError(String content) {
            error = content;
        }
    };

    @Before
    public void setUp() {
        Host.server().reset();
    }

    @Test
    public void getCarriesTheTokenHeaderAndAnUnknownTokenLogsOut() {
        Host.loggedIn("13800000002", "abc123456");
        httpUtil.get(AppNetConfig.CUSTOMER, null, this, listener);
        Host.settle();
        CustomerResponse customer = new Gson().fromJson(success, CustomerResponse.class);
        assertEquals("138****0002", customer.getContent().getMobile());
        assertNull(error);

        SharedPreferencesManager.getInstance().put("token", "no-such-token");
        httpUtil.get(AppNetConfig.CUSTOMER, null, this, listener);
        Host.settle();
        assertEquals("请先登录", error);
        assertEquals("", SharedPreferencesManager.getInstance().get("token", "x"));
    }

    @Test
    public void postSendsTheRequestFieldsAndARefusalReachesOnError() {
        CheckMobileRequest request = new CheckMobileRequest();
        request.setMobile("13900000009");
        httpUtil.post(AppNetConfig.CHECK_MOBILE_EXISTED, request, this, listener);
        Host.settle();
        assertNotNull(success);
        assertNull(error);

        request.setMobile("13800000001");
        httpUtil.post(AppNetConfig.CHECK_MOBILE_EXISTED, request, this, listener);
        Host.settle();
        assertEquals("该手机号已注册", error);

        // No answer from the server (here a 404) reaches onError too.
        httpUtil.post(AppNetConfig.BASEURL + "no-such-path", request, this, listener);
        Host.settle();
        assertEquals(HttpUtil.NETWORK_ERROR, error);
    }
}
