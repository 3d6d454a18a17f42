/*
 * Holds two string fields whose names mark them as Base64 ID card data; the class stores whatever
 * it is given and does no encoding, decoding or length checks of its own.
 */
package com.rentetra.xinshidai.entity;

public class OrcIDCardRequest extends BaseRequest {
    private String idCardBase64Positive;
    private String idCardBase64Opposite;

    public String getIdCardBase64Positive() {
        return idCardBase64Positive;
    }

    public void setIdCardBase64Positive(String idCardBase64Positive) {
        this.idCardBase64Positive = idCardBase64Positive;
    }

    public String getIdCardBase64Opposite() {
        return idCardBase64Opposite;
    }

    public void setIdCardBase64Opposite(String idCardBase64Opposite) {
        this.idCardBase64Opposite = idCardBase64Opposite;
    }
}
