/*
 * Two content levels wrap the card list: getContent() returns the page and
 * getContent().getContent() returns the cards. When the JSON lacks either level, that level reads
 * null, so callers check both.
 */
package com.rentetra.xinshidai.entity;

import java.util.List;

/**
 * The customer's bank cards, as one page: content.content is the list.
 */
public class BankCardResponse extends BaseResponse {

    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    public static class ContentBeanX {

        /**
         * This list may be empty or null.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One card; purpose is a bit set of what the card is used for.
         */
        public static class ContentBean {

            /**
             * purpose is an int, so a card whose JSON has no purpose reads as 0, with no bits set.
             */
            private int purpose;
            private String bank;
            /**
             * As text, the number keeps its digits as sent, leading zeros included.
             */
            private String number;

            public int getPurpose() {
                return purpose;
            }

            public void setPurpose(int purpose) {
                this.purpose = purpose;
            }

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
