package com.rentetra.xinshidai.entity;

/**
 * A refusal: content is the message the server gives.
 */
public class ErrorResponse extends BaseResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
