/*
 * Carries a response's list of quick-pay cards on top of BaseResponse. content starts null and is
 * filled only through setContent, so readers should expect a null list as well as an empty one.
 * Each ContentBean holds one card's bank name and bankId, its number, mobile, purpose code, id and
 * preferred flag. It stays Serializable because every field is a primitive or a String.
 */
package com.rentetra.xinshidai.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The customer's quick-pay cards.
 */
public class QuickPayInfoResponse extends BaseResponse {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One card; passed between screens in an Intent, hence Serializable.
     */
    public static class ContentBean implements Serializable {

        /**
         * Because these are primitive fields, an unset card reads preferred as false and purpose,
         * id and bankId as 0, so 0 cannot be told apart from a missing value.
         */
        private boolean preferred;
        private String bank;
        private int purpose;
        private String number;
        private String mobile;
        private int id;
        private int bankId;

        public boolean isPreferred() {
            return preferred;
        }

        public void setPreferred(boolean preferred) {
            this.preferred = preferred;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public int getPurpose() {
            return purpose;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }
    }
}
