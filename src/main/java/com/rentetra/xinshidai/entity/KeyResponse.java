package com.rentetra.xinshidai.entity;

/**
 * Wraps the key information as content, the same HttpKeyInfo type that Constant.keyinfo holds.
 */
public class KeyResponse extends BaseResponse {
    private HttpKeyInfo content;

    public HttpKeyInfo getContent() {
        return content;
    }

    public void setContent(HttpKeyInfo content) {
        this.content = content;
    }
}
