/*
 * Gathers device and location details for one request on top of BaseRequest. These are the mac,
 * root status and device, the place as both a location string and separate latitude and longitude,
 * and the customerId, borrowFormId and tokenKey it refers to. Every value is a String stored
 * unchecked, so the caller formats numbers and flags itself.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: mac, isRoot, location, target, device, customerId, borrowFormId, latitude,
 * longitude, tokenKey, all strings; a field never set stays null and is not sent.
 */
public class UpdatePhoneRequest extends BaseRequest {

    private String mac;
    /**
     * isRoot is a String rather than a boolean, so its text form is whatever the caller puts in.
     */
    private String isRoot;
    private String location;
    private String target;
    private String device;
    private String customerId;
    private String borrowFormId;
    /**
     * latitude and longitude are independent of location; setting one does not fill the others.
     */
    private String latitude;
    private String longitude;
    private String tokenKey;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIsRoot() {
        return isRoot;
    }

    public void setIsRoot(String isRoot) {
        this.isRoot = isRoot;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getBorrowFormId() {
        return borrowFormId;
    }

    public void setBorrowFormId(String borrowFormId) {
        this.borrowFormId = borrowFormId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }
}
