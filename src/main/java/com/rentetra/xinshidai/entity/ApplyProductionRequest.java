/*
 * Plain value holder for a loan application; the setters and getters only store and return values,
 * and nothing is checked or derived.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: borrowingProduct, capital, description, interestMethod, interestRate, period,
 * purpose, all strings; a field never set stays null and is not sent.
 */
public class ApplyProductionRequest extends BaseRequest {

    private String borrowingProduct;
    /**
     * Amounts are text, so a capital of 5000 must be set as "5000"; no range or format check
     * happens here.
     */
    private String capital;
    private String description;
    private String interestMethod;
    /**
     * The rate is stored as text exactly as the caller formats it; nothing here parses it or
     * bounds it.
     */
    private String interestRate;
    /**
     * Period is text as well, and this class fixes no unit for it.
     */
    private String period;
    private String purpose;

    public String getBorrowingProduct() {
        return borrowingProduct;
    }

    public void setBorrowingProduct(String borrowingProduct) {
        this.borrowingProduct = borrowingProduct;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInterestMethod() {
        return interestMethod;
    }

    public void setInterestMethod(String interestMethod) {
        this.interestMethod = interestMethod;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }
}
