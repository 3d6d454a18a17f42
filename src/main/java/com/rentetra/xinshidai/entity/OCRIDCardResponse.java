package com.rentetra.xinshidai.entity;

/**
 * Answer to the ID card upload: front is the recognised front side as JSON text.
 */
public class OCRIDCardResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String front;

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }
    }
}
