package com.rentetra.xinshidai.entity;

/**
 * Request body: mobile, password, all strings; a field never set stays null and is not sent.
 */
public class FindPasswordRequest extends BaseRequest {

    private String mobile;
    private String password;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
