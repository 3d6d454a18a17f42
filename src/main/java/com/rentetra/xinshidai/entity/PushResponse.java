package com.rentetra.xinshidai.entity;

/**
 * The extras of an opened push notice: type "00" opens url in the web view under title.
 */
public class PushResponse {

    private String type;
    private String title;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
