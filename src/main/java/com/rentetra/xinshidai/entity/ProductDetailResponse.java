/*
 * Carries the details of one product: ProductDetailResponse adds a single ContentBean to
 * BaseResponse, and ContentBean holds the product's limits, rates, repayment terms and display
 * fields plus three kinds of nested rows. Gson maps JSON keys to Java fields by field name, so
 * each field name here is also a wire key, except typeX, which @SerializedName ties to the key
 * type. Accessors only store and return fields; nothing is computed or checked, and lists and
 * nested beans are passed out by reference.
 */
package com.rentetra.xinshidai.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailResponse extends BaseResponse {
    /**
     * Null when the JSON has no content key or holds null there, because Gson leaves absent fields
     * at their default.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Renaming any field here silently stops it being filled: Gson skips JSON keys with no
     * matching field and leaves the field at null, 0 or false instead of failing.
     */
    public static class ContentBean {
        /**
         * Several rate and limit fields are int, and Gson rejects a fractional JSON number such as
         * 1.5 for an int field with a JsonSyntaxException. minCapital and customerAmount are
         * double and accept such values.
         */
        private int borrowingFeeRate;
        private int capitalMultiple;
        /**
         * Object fields take whatever JSON value arrives: Gson gives a String for text, a Double
         * for any number, a Map for an object, a List for an array and null for JSON null, so
         * readers must check the type before casting.
         */
        private Object cover;
        private String creditModule;
        private double customerAmount;
        private Object description;
        private Object details;
        private Object endDate;
        private Object icon;
        private int id;
        private String interestMethod;
        private List<InterestMethodListBean> interestMethodList;
        private String interestRatePeriod;
        private int interestTime;
        private String logo;
        /**
         * maxCapital is int while minCapital is double, and nothing here checks that the minimum
         * is not above the maximum.
         */
        private int maxCapital;
        private double minCapital;
        private MinInterestRateBean minInterestRate;
        private String name;
        private List<PeriodInterestRatesBean> periodInterestRates;
        private String periodStr;
        private String periodType;
        private Object productPassword;
        private int repaymentFeeRate;
        private int repaymentLagPenaltyRate;
        private int repaymentLagStartTime;
        private int repaymentLeadPenaltyRate;
        private boolean showAddAmount;
        private Object startDate;
        /**
         * The annotation binds the JSON key type to typeX; without it Gson would look for a key
         * named typeX and leave this field null.
         */
        @SerializedName("type")
        private String typeX;
        /**
         * The wildcard element type makes Gson fill this list with plain Objects (Strings, Doubles
         * or Maps), not typed beans.
         */
        private List<?> purposes;
        /**
         * interestMethods and interestMethodList are filled from two separate keys, and nothing
         * here keeps the plain strings in line with the text and value pairs.
         */
        private List<String> interestMethods;

        public double getCustomerAmount() {
            return customerAmount;
        }

        public void setCustomerAmount(double customerAmount) {
            this.customerAmount = customerAmount;
        }

        /**
         * Primitive boolean, so a missing key reads as false.
         */
        public boolean isShowAddAmount() {
            return showAddAmount;
        }

        public void setShowAddAmount(boolean showAddAmount) {
            this.showAddAmount = showAddAmount;
        }

        public Object getStartDate() {
            return startDate;
        }

        public void setStartDate(Object startDate) {
            this.startDate = startDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public Object getProductPassword() {
            return productPassword;
        }

        public void setProductPassword(Object productPassword) {
            this.productPassword = productPassword;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCover() {
            return cover;
        }

        public void setCover(Object cover) {
            this.cover = cover;
        }

        public String getCreditModule() {
            return creditModule;
        }

        public void setCreditModule(String creditModule) {
            this.creditModule = creditModule;
        }

        public Object getDetails() {
            return details;
        }

        public void setDetails(Object details) {
            this.details = details;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRepaymentFeeRate() {
            return repaymentFeeRate;
        }

        public void setRepaymentFeeRate(int repaymentFeeRate) {
            this.repaymentFeeRate = repaymentFeeRate;
        }

        public String getInterestMethod() {
            return interestMethod;
        }

        public void setInterestMethod(String interestMethod) {
            this.interestMethod = interestMethod;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getMaxCapital() {
            return maxCapital;
        }

        public void setMaxCapital(int maxCapital) {
            this.maxCapital = maxCapital;
        }

        public int getRepaymentLagStartTime() {
            return repaymentLagStartTime;
        }

        public void setRepaymentLagStartTime(int repaymentLagStartTime) {
            this.repaymentLagStartTime = repaymentLagStartTime;
        }

        public String getInterestRatePeriod() {
            return interestRatePeriod;
        }

        public void setInterestRatePeriod(String interestRatePeriod) {
            this.interestRatePeriod = interestRatePeriod;
        }

        public String getPeriodStr() {
            return periodStr;
        }

        public void setPeriodStr(String periodStr) {
            this.periodStr = periodStr;
        }

        public MinInterestRateBean getMinInterestRate() {
            return minInterestRate;
        }

        public void setMinInterestRate(MinInterestRateBean minInterestRate) {
            this.minInterestRate = minInterestRate;
        }

        public int getCapitalMultiple() {
            return capitalMultiple;
        }

        public void setCapitalMultiple(int capitalMultiple) {
            this.capitalMultiple = capitalMultiple;
        }

        public int getRepaymentLagPenaltyRate() {
            return repaymentLagPenaltyRate;
        }

        public void setRepaymentLagPenaltyRate(int repaymentLagPenaltyRate) {
            this.repaymentLagPenaltyRate = repaymentLagPenaltyRate;
        }

        public double getMinCapital() {
            return minCapital;
        }

        public void setMinCapital(double minCapital) {
            this.minCapital = minCapital;
        }

        public String getPeriodType() {
            return periodType;
        }

        public void setPeriodType(String periodType) {
            this.periodType = periodType;
        }

        public int getInterestTime() {
            return interestTime;
        }

        public void setInterestTime(int interestTime) {
            this.interestTime = interestTime;
        }

        public int getRepaymentLeadPenaltyRate() {
            return repaymentLeadPenaltyRate;
        }

        public void setRepaymentLeadPenaltyRate(int repaymentLeadPenaltyRate) {
            this.repaymentLeadPenaltyRate = repaymentLeadPenaltyRate;
        }

        public int getBorrowingFeeRate() {
            return borrowingFeeRate;
        }

        public void setBorrowingFeeRate(int borrowingFeeRate) {
            this.borrowingFeeRate = borrowingFeeRate;
        }

        public List<?> getPurposes() {
            return purposes;
        }

        public void setPurposes(List<?> purposes) {
            this.purposes = purposes;
        }

        /**
         * Hands back the stored list itself, so sorting or filtering it in place changes this
         * product for every reader.
         */
        public List<PeriodInterestRatesBean> getPeriodInterestRates() {
            return periodInterestRates;
        }

        public void setPeriodInterestRates(List<PeriodInterestRatesBean> periodInterestRates) {
            this.periodInterestRates = periodInterestRates;
        }

        public List<String> getInterestMethods() {
            return interestMethods;
        }

        public void setInterestMethods(List<String> interestMethods) {
            this.interestMethods = interestMethods;
        }

        public List<InterestMethodListBean> getInterestMethodList() {
            return interestMethodList;
        }

        public void setInterestMethodList(List<InterestMethodListBean> interestMethodList) {
            this.interestMethodList = interestMethodList;
        }

        /**
         * Minimum rate kept as one double value plus three int fields. The four are stored
         * independently and none is computed from another here, so they can disagree if set
         * separately.
         */
        public static class MinInterestRateBean {
            private double value;
            private int hundredth;
            private int thousandth;
            private int wanth;

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public int getHundredth() {
                return hundredth;
            }

            public void setHundredth(int hundredth) {
                this.hundredth = hundredth;
            }

            public int getThousandth() {
                return thousandth;
            }

            public void setThousandth(int thousandth) {
                this.thousandth = thousandth;
            }

            public int getWanth() {
                return wanth;
            }

            public void setWanth(int wanth) {
                this.wanth = wanth;
            }
        }

        /**
         * One row of periodInterestRates: a period, its double rate, and an int rateHundredth held
         * alongside it with no conversion between the two. Its int credit range has bounds that
         * nothing here orders or checks.
         */
        public static class PeriodInterestRatesBean {
            private int period;
            private double rate;
            private int creditMinimum;
            private int creditMaximum;
            private int rateHundredth;

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public double getRate() {
                return rate;
            }

            public void setRate(double rate) {
                this.rate = rate;
            }

            public int getCreditMinimum() {
                return creditMinimum;
            }

            public void setCreditMinimum(int creditMinimum) {
                this.creditMinimum = creditMinimum;
            }

            public int getCreditMaximum() {
                return creditMaximum;
            }

            public void setCreditMaximum(int creditMaximum) {
                this.creditMaximum = creditMaximum;
            }

            public int getRateHundredth() {
                return rateHundredth;
            }

            public void setRateHundredth(int rateHundredth) {
                this.rateHundredth = rateHundredth;
            }
        }

        /**
         * A pair of independent strings; duplicate values across rows of interestMethodList are
         * not detected here.
         */
        public static class InterestMethodListBean {
            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
