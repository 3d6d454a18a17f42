/*
 * Plain value holder for binding a card through quick pay. It has the SMS-code request's fields
 * without amount, plus verifyCode. Setters store values as given and nothing is checked.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: name, mobile, bankcardNum, bankId, verifyCode, bindOrderId, id, all strings; a
 * field never set stays null and is not sent.
 */
public class QuickPayBindCardRequest extends BaseRequest {

    private String name;
    private String mobile;
    /**
     * The card number is held as text, keeping its digits as given.
     */
    private String bankcardNum;
    /**
     * bankId is text, unlike the int id in OpeningBankResponse.
     */
    private String bankId;
    /**
     * verifyCode is the only field here that QuickPayBindCardSmsCodeRequest lacks.
     */
    private String verifyCode;
    private String bindOrderId;
    /**
     * This is an id field of the same name as in the other quick-pay requests, held as text.
     */
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getBindOrderId() {
        return bindOrderId;
    }

    public void setBindOrderId(String bindOrderId) {
        this.bindOrderId = bindOrderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
