package com.rentetra.xinshidai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The notices to show as pop-ups at start; content is the list, empty or null when there are none.
 */
public class AdvertiseBean extends BaseResponse {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One notice; handed to the dialog in a Bundle, hence Serializable.
     */
    public static class ContentBean implements Serializable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
