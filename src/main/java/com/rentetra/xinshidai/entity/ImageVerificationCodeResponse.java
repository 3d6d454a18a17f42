package com.rentetra.xinshidai.entity;

/**
 * Answer whose content is the picture code as Base64 text.
 */
public class ImageVerificationCodeResponse extends BaseResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
