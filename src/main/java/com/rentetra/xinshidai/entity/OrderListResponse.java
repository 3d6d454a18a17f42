/*
 * Holds one page of order records as nested plain data holders: the outer response extends
 * BaseResponse and carries a ContentBeanX page, whose content list holds ContentBean rows, each
 * pointing to one BorrowingBean and one RepaymentBean. Every accessor only stores or returns the
 * field it names, so no value is computed, checked or copied here. A reader walks
 * response.getContent().getContent() to reach the rows, then getBorrowing() or getRepayment() for
 * the nested details. Each of those steps can return null if the matching setter was never called.
 * The only shared state is the object graph itself, since lists and nested beans are handed out by
 * reference.
 */
package com.rentetra.xinshidai.entity;

import java.util.List;

/**
 * Adds just the page to what BaseResponse already carries.
 */
public class OrderListResponse extends BaseResponse {
    /**
     * Null until setContent runs, so callers must check it before descending into the page.
     */
    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    /**
     * Page envelope with four int counters and the row list; the name content is reused one level
     * down, so getContent().getContent() is the path from the response to its rows.
     */
    public static class ContentBeanX {
        /**
         * Counters are stored as given: nothing here derives totalPages from total and pageSize,
         * so with total 45 and pageSize 20 the object keeps whatever totalPages it was handed
         * rather than computing 3. An unset counter reads as 0, which cannot be told apart from a
         * real zero.
         */
        private int total;
        private int totalPages;
        private int pageSize;
        private int pageNumber;
        /**
         * Stays null when no list was set, which is different from an empty page; code looping
         * over rows has to handle both.
         */
        private List<ContentBean> content;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        /**
         * Returns the very list that was stored, so adding or removing rows through it changes
         * this page for every holder of the object.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One order row: an int id, two nested beans, and status and product labels kept as plain
         * strings that nothing here compares or validates.
         */
        public static class ContentBean {
            private int id;
            private BorrowingBean borrowing;
            private String lendingAccount;
            /**
             * Declared as Object, so it has no compile-time type; code reading it must check with
             * instanceof before casting.
             */
            private Object description;
            /**
             * A separate object from borrowing; fields with the same names in both, such as
             * capital, fee, feeRate and interest, are not kept in step by anything in this class.
             */
            private RepaymentBean repayment;
            /**
             * repaymentStatus here and paymentStatus inside RepaymentBean are independent strings
             * and may disagree, since no code links them.
             */
            private String repaymentStatus;
            private String borrowingProduct;
            private String borrowingStatus;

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
             * Repayment figures for one order: amounts and rates are doubles and counters are
             * ints. Each is a plain field with no arithmetic between them, so fee, interest and
             * the two penalties are never summed or derived from their rates here.
             */
            public static class RepaymentBean {
                private int phase;
                private double capital;
                /**
                 * lagStartTime, lagTimes and lagTime are three independent ints; none is set from
                 * another.
                 */
                private int lagStartTime;
                /**
                 * The three dates in this bean are untyped Objects, unlike the String createDate
                 * in BorrowingBean, so date handling has to cope with both kinds.
                 */
                private Object endDate;
                private double feeRate;
                private double fee;
                private double interest;
                private int lagTimes;
                private double leadPenalty;
                private int lagTime;
                private Object startDate;
                private double lagPenaltyRate;
                private Object paymentDate;
                private String paymentStatus;
                private double lagPenalty;
                /**
                 * Held next to fee with no link between them; a balance of 0 and a balance that
                 * was never set look the same.
                 */
                private double feeBalance;
                private double leadPenaltyRate;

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

                public int getPhase() {
                    return phase;
                }

                public void setPhase(int phase) {
                    this.phase = phase;
                }
            }

            /**
             * Terms of the borrowing behind an order row. It keeps its own capital, fee, feeRate
             * and interest fields alongside those of RepaymentBean, and copying values from one
             * bean to the other is left to callers.
             */
            public static class BorrowingBean {
                private int period;
                private double interestRate;
                private double capital;
                private double feeRate;
                private int interestPayments;
                private double fee;
                private double interest;
                private String periodType;
                private int interestTime;
                private String interestMethod;
                /**
                 * The only date in this file typed as String; its format is whatever text was
                 * stored.
                 */
                private String createDate;
                private Object paymentDate;
                private Object memo;
                /**
                 * Primitive boolean, so a value that was never set reads as false.
                 */
                private boolean automatic;
                private Object purpose;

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

                /**
                 * period and periodType are stored separately, and nothing here checks that they
                 * fit together.
                 */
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
        }
    }
}
