package com.rentetra.xinshidai.entity;

/**
 * Request body: mobile, all strings; a field never set stays null and is not sent.
 */
public class CheckAuthCoedRequest extends BaseRequest {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
