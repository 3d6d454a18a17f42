package com.rentetra.xinshidai.entity;

/**
 * Request body: pageNumber, pageSize, type, all strings; a field never set stays null and is not
 * sent.
 */
public class MessageCenterRequest extends BaseRequest {

    private String pageNumber;
    private String pageSize;
    private String type;

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
