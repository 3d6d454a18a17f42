/*
 * The apply check sits under content, which reads null when the JSON lacks it.
 */
package com.rentetra.xinshidai.entity;

/**
 * Whether the customer may apply: isCanApplay 0 means yes, otherwise msg says why not.
 */
public class IsCanApplyResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * An int defaults to 0, so a reply without this key reads as allowed.
         */
        private int isCanApplay;
        private String msg;

        public int getIsCanApplay() {
            return isCanApplay;
        }

        public void setIsCanApplay(int isCanApplay) {
            this.isCanApplay = isCanApplay;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
