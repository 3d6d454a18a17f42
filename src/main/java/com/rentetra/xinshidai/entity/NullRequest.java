/*
 * A BaseRequest subclass adding one string field, empty, with its getter and setter.
 */
package com.rentetra.xinshidai.entity;

/**
 * Des：空的请求参数bean，用来传null
 */

public class NullRequest extends BaseRequest {
    private String empty ="";

    public String getEmpty() {
        return empty;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }
}
