/*
 * The bank list is content itself, with one id and name per bank; it reads null when the JSON
 * lacks it.
 */
package com.rentetra.xinshidai.entity;

import java.util.List;

/**
 * The banks a card can be opened at.
 */
public class OpeningBankResponse extends BaseResponse {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * id is an int here, while the card requests take bankId as a String, so it has to be
         * converted before it is set there.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
