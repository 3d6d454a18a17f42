package com.rentetra.xinshidai.entity;

/**
 * Answer whose content is the URL of an authorisation page.
 */
public class GetGXBUrlResponse extends BaseResponse {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
