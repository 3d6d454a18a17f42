/*
 * Holds the result of an update check on top of BaseResponse. content stays null until set, so
 * callers must check it before reading version, forceAPP or url.
 */
package com.rentetra.xinshidai.entity;

/**
 * The newest app version, whether updating is forced, and where to download it.
 */
public class UpdateResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String version;
        /**
         * This is a primitive boolean, so an unset forceAPP reads false.
         */
        private boolean forceAPP;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public boolean isForceAPP() {
            return forceAPP;
        }

        public void setForceAPP(boolean forceAPP) {
            this.forceAPP = forceAPP;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
