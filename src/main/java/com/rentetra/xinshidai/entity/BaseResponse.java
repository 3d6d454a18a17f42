package com.rentetra.xinshidai.entity;

/**
 * Common part of every answer: type is "success" or "error". Each subclass declares its own
 * content, so this class holds none.
 */
public class BaseResponse {

    private String type;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
