package com.rentetra.xinshidai.entity;

/**
 * Request body with mobile and borrowingFormId, both kept as strings. A field that is never set
 * stays null.
 */
public class CheckMobileRequest extends BaseRequest {

    /**
     * mobile : string
     * borrowingFormId : string
     */

    private String mobile;
    private String borrowingFormId;

    public String getBorrowingFormId() {
        return borrowingFormId;
    }

    public void setBorrowingFormId(String borrowingFormId) {
        this.borrowingFormId = borrowingFormId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
