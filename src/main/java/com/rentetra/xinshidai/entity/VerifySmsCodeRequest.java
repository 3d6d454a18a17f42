package com.rentetra.xinshidai.entity;

/**
 * Request body: mobile, mobileCaptcha, codeType, all strings; a field never set stays null and is
 * not sent.
 */
public class VerifySmsCodeRequest extends BaseRequest {

    private String mobile;
    private String mobileCaptcha;
    private String codeType;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCaptcha() {
        return mobileCaptcha;
    }

    public void setMobileCaptcha(String mobileCaptcha) {
        this.mobileCaptcha = mobileCaptcha;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }
}
