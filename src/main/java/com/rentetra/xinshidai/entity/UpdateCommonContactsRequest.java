/*
 * Adds one String, linkManJson, to BaseRequest's fields; the JSON is held as text, not parsed
 * here.
 */
package com.rentetra.xinshidai.entity;

public class UpdateCommonContactsRequest extends BaseRequest {

    private String linkManJson;

    public String getLinkManJson() {
        return linkManJson;
    }

    public void setLinkManJson(String linkManJson) {
        this.linkManJson = linkManJson;
    }

}
