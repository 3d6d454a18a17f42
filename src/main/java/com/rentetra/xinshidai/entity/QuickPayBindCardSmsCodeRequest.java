/*
 * Plain value holder for asking for the SMS code before binding a card. It has no verifyCode
 * field, and unlike QuickPayBindCardRequest it carries amount. Values are stored as given, with no
 * checks.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: name, mobile, bankcardNum, bankId, bindOrderId, id, amount, all strings; a field
 * never set stays null and is not sent.
 */
public class QuickPayBindCardSmsCodeRequest extends BaseRequest {

    private String name;
    private String mobile;
    private String bankcardNum;
    /**
     * bankId is text, while OpeningBankResponse ids are int.
     */
    private String bankId;
    /**
     * The bind and pay requests have a field of the same name.
     */
    private String bindOrderId;
    private String id;
    /**
     * The amount is text, for example "100.00", stored as the caller formats it; the bind request
     * has no such field.
     */
    private String amount;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
