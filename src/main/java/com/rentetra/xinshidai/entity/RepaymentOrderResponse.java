/*
 * Holds a parsed reply made of an outer content object that wraps four paging counts and a list of
 * order entries. Each entry carries loan terms, a repayment summary, batch totals and a list of
 * phase rows. The nested static classes follow that nesting, so data is reached as getContent(),
 * then its getContent() list, then each entry's getBorrowing(), getRepayment(),
 * getBatchRepayment() and getRepaymentPhases(). No method here computes or checks a value: every
 * getter returns the stored field and every setter overwrites it, so totals, rates and statuses
 * are exactly as received. The one Gson annotation shows these fields are bound by Gson, which
 * matches JSON keys to field names rather than to getters.
 */
package com.rentetra.xinshidai.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the content payload to what BaseResponse supplies. The nested classes implement
 * Serializable too, because writing this object writes every object its fields reach, and a
 * non-Serializable one would throw NotSerializableException.
 */
public class RepaymentOrderResponse extends BaseResponse implements Serializable {

    /**
     * Stays null when the reply has no content key or sends null for it, so callers must check
     * getContent() before reading paging counts or orders.
     */
    private ContentBeanX content;

    public ContentBeanX getContent() {
        return content;
    }

    /**
     * Stores the given reference as is, so later changes to that object show through this
     * response.
     */
    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    /**
     * Page wrapper. Its JSON key and the key of its order list are both content, one level apart,
     * which is why the two Java types differ only by the trailing X.
     */
    public static class ContentBeanX implements Serializable {

        /**
         * The four paging ints are kept exactly as received. Nothing here checks that totalPages
         * fits total and pageSize, or that pageNumber is in range. An absent key or a JSON null
         * leaves the count at 0, since Gson does not assign null to a primitive field.
         */
        private int total;
        private int pageSize;
        private int totalPages;
        private int pageNumber;
        /**
         * Orders on this page. It is null if the key is missing and may be empty, and no code here
         * ties its size to pageSize.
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
         * Returns the live list, not a copy, so adding or removing entries through it changes this
         * page.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One order entry: an id, three plain strings for statuses and product, and four nested
         * parts. Any nested part is null when its key is absent, so each getter's result needs a
         * null check.
         */
        public static class ContentBean implements Serializable {

            /**
             * An absent id reads as 0, which cannot be told apart from a real id of 0.
             */
            private int id;
            private BorrowingBean borrowing;
            private String lendingAccount;
            /**
             * Typed Object, so under Gson's default settings it takes whatever JSON value arrives:
             * a String, a Double for any number, a Boolean, a LinkedTreeMap for an object, an
             * ArrayList for an array, or null. Check the type before casting; the same holds for
             * every Object field below.
             */
            private Object description;
            private RepaymentBean repayment;
            /**
             * Both statuses are raw strings, not enums, so comparisons are case-sensitive string
             * matches and an unknown value passes through unchanged.
             */
            private String borrowingStatus;
            private String repaymentStatus;
            private String borrowingProduct;
            private BatchRepaymentBean batchRepayment;
            /**
             * Phase rows in the order the JSON array lists them. Nothing here sorts them by phase
             * or checks for gaps or repeats.
             */
            private List<RepaymentPhasesBean> repaymentPhases;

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

            public BatchRepaymentBean getBatchRepayment() {
                return batchRepayment;
            }

            public void setBatchRepayment(BatchRepaymentBean batchRepayment) {
                this.batchRepayment = batchRepayment;
            }

            /**
             * Returns the live list, so sorting or filtering it in place reorders the stored
             * phases.
             */
            public List<RepaymentPhasesBean> getRepaymentPhases() {
                return repaymentPhases;
            }

            public void setRepaymentPhases(List<RepaymentPhasesBean> repaymentPhases) {
                this.repaymentPhases = repaymentPhases;
            }

            /**
             * Loan terms of one order. Every amount and rate is stored as sent; in particular,
             * paymentAmount is never computed from capital, interest and fee here.
             */
            public static class BorrowingBean implements Serializable {

                /**
                 * Here paymentDate and createDate are Strings, while the repayment and phase
                 * classes type paymentDate as Object. None of these date strings is parsed in this
                 * file, so their format is whatever the JSON carries.
                 */
                private String paymentDate;
                private String memo;
                /**
                 * period and periodType are separate fields and no code here combines them, so any
                 * meaning that depends on both must be worked out by the caller.
                 */
                private int period;
                /**
                 * automatic falls back to false when the key is missing, the same as an explicit
                 * false.
                 */
                private boolean automatic;
                private double interest;
                /**
                 * purpose is Object, so it may hold any JSON type or null.
                 */
                private Object purpose;
                /**
                 * interestRate and feeRate are plain doubles with no scaling here, so 0.05 stays
                 * 0.05. Whether that means five percent or five hundredths of a percent is set by
                 * the sender, not by this class.
                 */
                private double interestRate;
                /**
                 * interestTime and interestPayments are ints kept as received; an absent key
                 * leaves 0.
                 */
                private int interestTime;
                private String interestMethod;
                private double capital;
                private String createDate;
                private double feeRate;
                private String periodType;
                private int interestPayments;
                private double fee;
                private double paymentAmount;

                public String getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(String paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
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
             * Repayment summary for one order: amounts, lead and lag penalty figures and their
             * rates, status and dates. No field is derived from another, so lagPenalty is not
             * recomputed from lagPenaltyRate and the lag counts.
             */
            public static class RepaymentBean implements Serializable {

                private double lagPenalty;
                private String endDate;
                private double capital;
                private double leadPenaltyRate;
                private double leadPenalty;
                private double feeRate;
                private double fee;
                private double interest;
                /**
                 * lagTimes, lagTime and lagStartTime are three separate JSON keys that differ by a
                 * letter or a word. Gson matches names exactly, so a typo in one leaves that int
                 * at 0 without any error.
                 */
                private int lagTimes;
                /**
                 * paymentDate is Object while startDate and endDate are Strings, so the same reply
                 * can deliver a date here as text, a number or null.
                 */
                private Object paymentDate;
                /**
                 * feeBalance is stored beside fee, not derived from it.
                 */
                private double feeBalance;
                /**
                 * phase is an int and reads 0 when absent; nothing here ties it to a row in
                 * repaymentPhases.
                 */
                private int phase;
                private int lagTime;
                private String paymentStatus;
                private String startDate;
                private double lagPenaltyRate;
                private int lagStartTime;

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

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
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

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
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
             * Batch totals for the order. The amounts are doubles; only the day count is an int.
             */
            public static class BatchRepaymentBean implements Serializable {

                private double interests;
                private double fees;
                private double discountAmount;
                private Object prepaymentInterestEndDate;
                /**
                 * amount is stored as sent, not summed from capitals, interests, fees, LagPenaltys
                 * and prepaymentInterest less discountAmount.
                 */
                private double amount;
                private double capitals;
                private double prepaymentInterest;
                /**
                 * The capital L is part of the JSON key. With Gson's default naming, fields bind
                 * by their names as written, so renaming this to lowerCamel case would leave it at
                 * 0.0 with no error unless a SerializedName keeps the old key. The getter name
                 * plays no part.
                 */
                private double LagPenaltys;
                /**
                 * The day count is kept separately from the start and end dates next to it; no
                 * code here counts days between them.
                 */
                private int prepaymentInterestDays;
                /**
                 * Both prepayment interest dates are Object, so either may come back as null, a
                 * String or another JSON type.
                 */
                private Object prepaymentInterestStartDate;

                public double getCapitals() {
                    return capitals;
                }

                public void setCapitals(double capitals) {
                    this.capitals = capitals;
                }

                public double getAmount() {
                    return amount;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public Object getPrepaymentInterestStartDate() {
                    return prepaymentInterestStartDate;
                }

                public void setPrepaymentInterestStartDate(Object prepaymentInterestStartDate) {
                    this.prepaymentInterestStartDate = prepaymentInterestStartDate;
                }

                public double getInterests() {
                    return interests;
                }

                public void setInterests(double interests) {
                    this.interests = interests;
                }

                public Object getPrepaymentInterestEndDate() {
                    return prepaymentInterestEndDate;
                }

                public void setPrepaymentInterestEndDate(Object prepaymentInterestEndDate) {
                    this.prepaymentInterestEndDate = prepaymentInterestEndDate;
                }

                public double getPrepaymentInterest() {
                    return prepaymentInterest;
                }

                public void setPrepaymentInterest(double prepaymentInterest) {
                    this.prepaymentInterest = prepaymentInterest;
                }

                public double getFees() {
                    return fees;
                }

                public void setFees(double fees) {
                    this.fees = fees;
                }

                public double getDiscountAmount() {
                    return discountAmount;
                }

                public void setDiscountAmount(double discountAmount) {
                    this.discountAmount = discountAmount;
                }

                public int getPrepaymentInterestDays() {
                    return prepaymentInterestDays;
                }

                public void setPrepaymentInterestDays(int prepaymentInterestDays) {
                    this.prepaymentInterestDays = prepaymentInterestDays;
                }

                public double getLagPenaltys() {
                    return LagPenaltys;
                }

                /**
                 * The parameter keeps the capital L as well, but only the field name, not this
                 * method, decides the JSON key.
                 */
                public void setLagPenaltys(double LagPenaltys) {
                    this.LagPenaltys = LagPenaltys;
                }
            }

            /**
             * One phase row of an order's schedule: per-phase amounts and balances, borrowing
             * details held on each row, flags and dates. Balances are stored beside the amounts
             * they relate to, not derived from them.
             */
            public static class RepaymentPhasesBean implements Serializable {

                /**
                 * borrowingInterestMethod, borrowingCapital, borrowingProductName, borrowingFormId
                 * and borrowingFormCreateDate are held per row. Nothing here keeps them in step
                 * with the order's BorrowingBean.
                 */
                private String borrowingInterestMethod;
                private double interest;
                private String createDate;
                private double interestBalance;
                private Object paymentDate;
                private double borrowingCapital;
                private String paymentStatus;
                private double interestRate;
                /**
                 * endDateF and endDate are two independent strings; neither is produced from the
                 * other in this class.
                 */
                private String endDateF;
                private double fee;
                private String borrowingProductName;
                private double capital;
                /**
                 * id and borrowingFormId read 0 when absent.
                 */
                private int id;
                private String borrowingFormCreateDate;
                private int borrowingFormId;
                private String endDate;
                private String startDate;
                /**
                 * Binds the JSON key type to typeX. Dropping the annotation would make Gson look
                 * for a key named typeX instead and leave the field null.
                 */
                @SerializedName("type")
                private String typeX;
                /**
                 * The explicit 0.0 equals the default a double already gets, so penalty reads 0.0
                 * when the key is missing, whether or not Gson runs field initializers.
                 */
                private double penalty=0.0;
                /**
                 * capitalBalance, interestBalance and feeBalance sit beside capital, interest and
                 * fee, with no arithmetic linking them.
                 */
                private double capitalBalance;
                private double lagInterest=0.0;

                public double getLagInterest() {
                    return lagInterest;
                }

                public void setLagInterest(double lagInterest) {
                    this.lagInterest = lagInterest;
                }

                /**
                 * overdueAmount and jmAmount likewise start at 0.0, so an absent key and a real
                 * zero look the same.
                 */
                private double overdueAmount=0.0;
                private int totalPhase;
                private double jmAmount=0.0;
                /**
                 * pastDue and locked fall back to false when absent, which cannot be told apart
                 * from an explicit false.
                 */
                private boolean pastDue;
                private Object memo;
                private int lagDays;
                private boolean locked;
                private double feeBalance;
                /**
                 * lockedDate and memo are Object, so null, a String or another JSON type may
                 * arrive. Nothing here links lockedDate to the locked flag.
                 */
                private Object lockedDate;
                /**
                 * phase and totalPhase are stored as received; nothing checks that phase does not
                 * exceed totalPhase.
                 */
                private int phase;
                /**
                 * Gson reads the key isCurrentRepaymentPhase from this field name. The getter is
                 * isIsCurrentRepaymentPhase only because of the boolean is-prefix rule, and
                 * renaming the field to match the getter would change the key.
                 */
                private boolean isCurrentRepaymentPhase;

                public double getJmAmount() {
                    return jmAmount;
                }

                public void setJmAmount(double jmAmount) {
                    this.jmAmount = jmAmount;
                }

                public double getPenalty() {
                    return penalty;
                }

                public void setPenalty(double penalty) {
                    this.penalty = penalty;
                }

                public double getOverdueAmount() {
                    return overdueAmount;
                }

                public void setOverdueAmount(double overdueAmount) {
                    this.overdueAmount = overdueAmount;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public Object getMemo() {
                    return memo;
                }

                public void setMemo(Object memo) {
                    this.memo = memo;
                }

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public boolean isPastDue() {
                    return pastDue;
                }

                public void setPastDue(boolean pastDue) {
                    this.pastDue = pastDue;
                }

                public String getTypeX() {
                    return typeX;
                }

                public void setTypeX(String typeX) {
                    this.typeX = typeX;
                }

                public int getBorrowingFormId() {
                    return borrowingFormId;
                }

                public void setBorrowingFormId(int borrowingFormId) {
                    this.borrowingFormId = borrowingFormId;
                }

                public String getBorrowingFormCreateDate() {
                    return borrowingFormCreateDate;
                }

                public void setBorrowingFormCreateDate(String borrowingFormCreateDate) {
                    this.borrowingFormCreateDate = borrowingFormCreateDate;
                }

                public double getCapital() {
                    return capital;
                }

                public void setCapital(double capital) {
                    this.capital = capital;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTotalPhase() {
                    return totalPhase;
                }

                public void setTotalPhase(int totalPhase) {
                    this.totalPhase = totalPhase;
                }

                public double getInterest() {
                    return interest;
                }

                public void setInterest(double interest) {
                    this.interest = interest;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public double getInterestBalance() {
                    return interestBalance;
                }

                public void setInterestBalance(double interestBalance) {
                    this.interestBalance = interestBalance;
                }

                public Object getPaymentDate() {
                    return paymentDate;
                }

                public void setPaymentDate(Object paymentDate) {
                    this.paymentDate = paymentDate;
                }

                public double getBorrowingCapital() {
                    return borrowingCapital;
                }

                public void setBorrowingCapital(double borrowingCapital) {
                    this.borrowingCapital = borrowingCapital;
                }

                public String getPaymentStatus() {
                    return paymentStatus;
                }

                public void setPaymentStatus(String paymentStatus) {
                    this.paymentStatus = paymentStatus;
                }

                public double getInterestRate() {
                    return interestRate;
                }

                public void setInterestRate(double interestRate) {
                    this.interestRate = interestRate;
                }

                public String getEndDateF() {
                    return endDateF;
                }

                public void setEndDateF(String endDateF) {
                    this.endDateF = endDateF;
                }

                public double getFee() {
                    return fee;
                }

                public void setFee(double fee) {
                    this.fee = fee;
                }

                public String getBorrowingInterestMethod() {
                    return borrowingInterestMethod;
                }

                public void setBorrowingInterestMethod(String borrowingInterestMethod) {
                    this.borrowingInterestMethod = borrowingInterestMethod;
                }

                public int getLagDays() {
                    return lagDays;
                }

                public void setLagDays(int lagDays) {
                    this.lagDays = lagDays;
                }

                public boolean isIsCurrentRepaymentPhase() {
                    return isCurrentRepaymentPhase;
                }

                public void setIsCurrentRepaymentPhase(boolean isCurrentRepaymentPhase) {
                    this.isCurrentRepaymentPhase = isCurrentRepaymentPhase;
                }

                public String getBorrowingProductName() {
                    return borrowingProductName;
                }

                public void setBorrowingProductName(String borrowingProductName) {
                    this.borrowingProductName = borrowingProductName;
                }

                public double getCapitalBalance() {
                    return capitalBalance;
                }

                public void setCapitalBalance(double capitalBalance) {
                    this.capitalBalance = capitalBalance;
                }

                public boolean isLocked() {
                    return locked;
                }

                public void setLocked(boolean locked) {
                    this.locked = locked;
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

                public Object getLockedDate() {
                    return lockedDate;
                }

                public void setLockedDate(Object lockedDate) {
                    this.lockedDate = lockedDate;
                }
            }
        }
    }
}
