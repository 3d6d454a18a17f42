package com.rentetra.xinshidai.entity;

/**
 * Request body: mobile, authCode, all strings; a field never set stays null and is not sent.
 */
public class GetVerifyCodeRequest extends BaseRequest {

    private String mobile;
    private String authCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
