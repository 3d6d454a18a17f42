package com.rentetra.xinshidai.entity;

/**
 * Request body carrying only borrowingFormId as a string. It is null until set.
 */
public class CheckSignatureRequest extends BaseRequest {

    /**
     * borrowingFormId : string
     */

    private String borrowingFormId;

    public String getBorrowingFormId() {
        return borrowingFormId;
    }

    public void setBorrowingFormId(String borrowingFormId) {
        this.borrowingFormId = borrowingFormId;
    }
}
