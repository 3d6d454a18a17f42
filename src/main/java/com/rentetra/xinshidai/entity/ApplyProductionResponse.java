package com.rentetra.xinshidai.entity;

/**
 * Answer to a loan application: the id of the borrowing form it opened.
 */
public class ApplyProductionResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private int borrowingFormId;

        public int getBorrowingFormId() {
            return borrowingFormId;
        }

        public void setBorrowingFormId(int borrowingFormId) {
            this.borrowingFormId = borrowingFormId;
        }
    }
}
