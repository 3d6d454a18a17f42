package com.rentetra.xinshidai.entity;

/**
 * Request body: id, all strings; a field never set stays null and is not sent.
 */
public class CancelOrderRequest extends BaseRequest {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
