package com.rentetra.xinshidai.entity;

/**
 * Request body: orderNo, all strings; a field never set stays null and is not sent.
 */
public class GetRepaymentResultRequest extends BaseRequest {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
