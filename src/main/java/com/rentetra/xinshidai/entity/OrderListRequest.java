package com.rentetra.xinshidai.entity;

/**
 * Request body: pageSize, pageNumber, all strings; a field never set stays null and is not sent.
 */
public class OrderListRequest extends BaseRequest {

    private String pageSize;
    private String pageNumber;

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }
}
