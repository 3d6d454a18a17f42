package com.rentetra.xinshidai.entity;

/**
 * Request body: location, all strings; a field never set stays null and is not sent.
 */
public class UpdateLocationRequest extends BaseRequest {

    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
