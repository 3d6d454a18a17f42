/*
 * One notice page sits under content and holds totalPages and the list of notices. Either reads as
 * 0 or null when the JSON leaves it out.
 */
package com.rentetra.xinshidai.entity;

import java.util.List;

/**
 * One page of the customer's notices.
 */
public class MessageCenterResponse extends BaseResponse {

    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    public static class ContentBeanX {

        /**
         * This is the page count to compare with the pageNumber sent in MessageCenterRequest,
         * which is text and must be parsed first.
         */
        private int totalPages;
        private List<ContentBean> content;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One notice; the adapter reads the fields directly. content's parts are separated by '@'.
         */
        public static class ContentBean {

            public String title;
            /**
             * Splitting on '@' gives the parts: "a@b" yields "a" and "b".
             */
            public String content;
            public String releaseDate;
        }
    }
}
