/*
 * Carries one order's details in a response built on BaseResponse: a ContentBean holding the
 * order's id and status strings, plus two nested beans, one for the borrowing terms and one for a
 * repayment. Every class here only stores values through getters and setters, with no arithmetic
 * between fields, so totals such as capital plus interest plus fee are never computed or checked.
 * Each level implements Serializable so the whole tree can be written with Java object
 * serialization. That requires the runtime value of each non-transient field to be serializable.
 */
package com.rentetra.xinshidai.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's fields, methods and other members. Adding, removing or retyping a field changes that
 * value, and bytes written before such a change fail to read back with InvalidClassException.
 */
public class OrderInfoResponse extends BaseResponse implements Serializable {

    /**
     * Null until setContent runs; a response serialized with no content writes the null and reads
     * back null.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it serializes without any outer OrderInfoResponse instance. Its own
     * Serializable marker is needed because a field holding an object of a non-serializable class
     * makes writeObject throw NotSerializableException.
     */
    public static class ContentBean implements Serializable {

        /**
         * A primitive int, so an order with no id set reads as 0 rather than null.
         */
        private int id;
        /**
         * borrowing and repayment may each be null independently; their getters return the stored
         * references, so changes made through them reach this object.
         */
        private BorrowingBean borrowing;
        private String lendingAccount;
        /**
         * Typed Object, so whatever is stored here must itself be Serializable, or writeObject
         * throws NotSerializableException. The same holds for every Object field in the nested
         * beans.
         */
        private Object description;
        private RepaymentBean repayment;
        /**
         * borrowingStatus, repaymentStatus and RepaymentBean's paymentStatus are free strings;
         * this class neither checks them against a fixed set nor keeps them consistent with each
         * other.
         */
        private String borrowingStatus;
        private String repaymentStatus;
        private String borrowingProduct;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public BorrowingBean getBorrowing() {
            return borrowing;
        }

        public void setBorrowing(BorrowingBean borrowing) {
            this.borrowing = borrowing;
        }

        public String getLendingAccount() {
            return lendingAccount;
        }

        public void setLendingAccount(String lendingAccount) {
            this.lendingAccount = lendingAccount;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public RepaymentBean getRepayment() {
            return repayment;
        }

        public void setRepayment(RepaymentBean repayment) {
            this.repayment = repayment;
        }

        public String getBorrowingStatus() {
            return borrowingStatus;
        }

        public void setBorrowingStatus(String borrowingStatus) {
            this.borrowingStatus = borrowingStatus;
        }

        public String getRepaymentStatus() {
            return repaymentStatus;
        }

        public void setRepaymentStatus(String repaymentStatus) {
            this.repaymentStatus = repaymentStatus;
        }

        public String getBorrowingProduct() {
            return borrowingProduct;
        }

        public void setBorrowingProduct(String borrowingProduct) {
            this.borrowingProduct = borrowingProduct;
        }

        /**
         * Terms of the borrowing as plain values: figures such as interest, fee and paymentAmount
         * are stored as given, never recalculated from capital, rates or period.
         */
        public static class BorrowingBean implements Serializable {

            /**
             * createDate is a String while paymentDate is typed Object, so the two date fields
             * hold values of different types and need different handling.
             */
            private String createDate;
            /**
             * period is an int count and periodType a separate string; nothing here ties one to
             * the other.
             */
            private int period;
            /**
             * Money and rates are double, so decimal values carry binary rounding; for example 0.1
             * + 0.2 evaluates to 0.30000000000000004, which matters when comparing or formatting
             * amounts.
             */
            private double interestRate;
            private double capital;
            private double feeRate;
            private int interestPayments;
            private double fee;
            private double paymentAmount;
            private double interest;
            private String periodType;
            private int interestTime;
            private String interestMethod;
            private Object purpose;
            private boolean automatic;
            private Object memo;
            private Object paymentDate;

            /**
             * Returns the Object as stored, possibly null; callers decide its type.
             */
            public Object getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(Object paymentDate) {
                this.paymentDate = paymentDate;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public boolean isAutomatic() {
                return automatic;
            }

            public void setAutomatic(boolean automatic) {
                this.automatic = automatic;
            }

            public Object getPurpose() {
                return purpose;
            }

            public void setPurpose(Object purpose) {
                this.purpose = purpose;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public double getInterestRate() {
                return interestRate;
            }

            public void setInterestRate(double interestRate) {
                this.interestRate = interestRate;
            }

            public double getCapital() {
                return capital;
            }

            public void setCapital(double capital) {
                this.capital = capital;
            }

            public double getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(double feeRate) {
                this.feeRate = feeRate;
            }

            public int getInterestPayments() {
                return interestPayments;
            }

            public void setInterestPayments(int interestPayments) {
                this.interestPayments = interestPayments;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public double getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(double paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public double getInterest() {
                return interest;
            }

            public void setInterest(double interest) {
                this.interest = interest;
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

            public String getInterestMethod() {
                return interestMethod;
            }

            public void setInterestMethod(String interestMethod) {
                this.interestMethod = interestMethod;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * One repayment entry's figures: phase is an int, and lagTime, lagTimes and lagStartTime
         * are separate ints with no relation enforced between them.
         */
        public static class RepaymentBean implements Serializable {

            /**
             * capital, fee, interest and feeRate repeat names found in BorrowingBean but are
             * independent fields, so changing one bean never changes the other.
             */
            private double capital;
            private Object endDate;
            private double fee;
            private double lagPenalty;
            private double feeRate;
            private double interest;
            private double lagPenaltyRate;
            private int lagTimes;
            private double leadPenalty;
            private int phase;
            /**
             * Stored separately from fee; no subtraction or update links the two here.
             */
            private double feeBalance;
            private double leadPenaltyRate;
            private int lagTime;
            private int lagStartTime;
            private String paymentStatus;
            /**
             * startDate, endDate and paymentDate are typed Object, so serialization needs
             * Serializable values in them, and nothing checks that start comes before end.
             */
            private Object startDate;
            private Object paymentDate;

            public double getLeadPenaltyRate() {
                return leadPenaltyRate;
            }

            public void setLeadPenaltyRate(double leadPenaltyRate) {
                this.leadPenaltyRate = leadPenaltyRate;
            }

            public Object getPaymentDate() {
                return paymentDate;
            }

            public void setPaymentDate(Object paymentDate) {
                this.paymentDate = paymentDate;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public int getLagTime() {
                return lagTime;
            }

            public void setLagTime(int lagTime) {
                this.lagTime = lagTime;
            }

            public int getLagStartTime() {
                return lagStartTime;
            }

            public void setLagStartTime(int lagStartTime) {
                this.lagStartTime = lagStartTime;
            }

            public double getLagPenalty() {
                return lagPenalty;
            }

            public void setLagPenalty(double lagPenalty) {
                this.lagPenalty = lagPenalty;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public double getLagPenaltyRate() {
                return lagPenaltyRate;
            }

            public void setLagPenaltyRate(double lagPenaltyRate) {
                this.lagPenaltyRate = lagPenaltyRate;
            }

            public double getCapital() {
                return capital;
            }

            public void setCapital(double capital) {
                this.capital = capital;
            }

            public double getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(double feeRate) {
                this.feeRate = feeRate;
            }

            public double getFee() {
                return fee;
            }

            public void setFee(double fee) {
                this.fee = fee;
            }

            public double getInterest() {
                return interest;
            }

            public void setInterest(double interest) {
                this.interest = interest;
            }

            public int getLagTimes() {
                return lagTimes;
            }

            public void setLagTimes(int lagTimes) {
                this.lagTimes = lagTimes;
            }

            public double getLeadPenalty() {
                return leadPenalty;
            }

            public void setLeadPenalty(double leadPenalty) {
                this.leadPenalty = leadPenalty;
            }

            public double getFeeBalance() {
                return feeBalance;
            }

            public void setFeeBalance(double feeBalance) {
                this.feeBalance = feeBalance;
            }

            /**
             * A primitive int, so an entry never given a phase reads as 0.
             */
            public int getPhase() {
                return phase;
            }

            public void setPhase(int phase) {
                this.phase = phase;
            }
        }
    }
}
