/*
 * Holds the two ID card picture names under content. content reads null when the JSON lacks it,
 * and either name reads null when the server leaves it out.
 */
package com.rentetra.xinshidai.entity;

/**
 * The stored file names of the two ID card pictures.
 */
public class GetIDCardImgResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String idCardFront;
        private String idCardBack;

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }
    }
}
