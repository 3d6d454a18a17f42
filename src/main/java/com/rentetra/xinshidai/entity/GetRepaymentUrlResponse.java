/*
 * The two repayment values sit under content, which reads null when the JSON lacks it.
 */
package com.rentetra.xinshidai.entity;

/**
 * Answer to a repayment request: the order number and the payment URL.
 */
public class GetRepaymentUrlResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * GetRepaymentResultRequest has a field of the same name and type.
         */
        private String orderNo;
        private String url;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
