/*
 * Adds one String field to what BaseRequest supplies; the JSON is held as already-encoded text.
 */
package com.rentetra.xinshidai.entity;

public class UpdateAllContactsRequest extends BaseRequest {

    private String addressListJson;

    public String getAddressListJson() {
        return addressListJson;
    }

    public void setAddressListJson(String addressListJson) {
        this.addressListJson = addressListJson;
    }

}
