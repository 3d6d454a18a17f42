/*
 * Plain value holder for adding a bank card. Every setter stores its argument as given and every
 * getter returns it, with no checks, trimming or format conversion, so callers must prepare each
 * value before setting it.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: mobile, bankcardNum, verifyCode, bankId, bankProvince, bankCity, bankCounty, all
 * strings; a field never set stays null and is not sent.
 */
public class AddBankCardRequest extends BaseRequest {

    private String mobile;
    /**
     * The card number is kept as text, since a 16-digit card number exceeds the int range.
     */
    private String bankcardNum;
    private String verifyCode;
    /**
     * bankId is a String here, while OpeningBankResponse gives bank ids as int, so a chosen id of
     * 5 is set as "5".
     */
    private String bankId;
    private String bankProvince;
    private String bankCity;
    private String bankCounty;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankcardNum() {
        return bankcardNum;
    }

    public void setBankcardNum(String bankcardNum) {
        this.bankcardNum = bankcardNum;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankCounty() {
        return bankCounty;
    }

    public void setBankCounty(String bankCounty) {
        this.bankCounty = bankCounty;
    }
}
