/*
 * Holds the reply to a registration request as a plain data object. RegisterResponse extends
 * BaseResponse and adds one nested ContentBean that carries the new customer's account, profile,
 * verification-flag and amount fields. Nothing is computed here: each field of ContentBean is read
 * and written only through its own getter and setter, with no checks and no links between fields.
 * Because the accessor names follow JavaBean conventions, a bean-based mapper can fill the object
 * field by field in any order.
 */
package com.rentetra.xinshidai.entity;

/**
 * Inherits whatever BaseResponse declares and adds only the content payload, so any status or
 * message handling a caller relies on lives in the base class.
 */
public class RegisterResponse extends BaseResponse{


    /**
     * Stays null until setContent is called, so callers reading a reply with no payload must
     * null-check before calling ContentBean getters.
     */
    private ContentBean content;

    /**
     * Returns the stored ContentBean itself rather than a copy, so a caller's setter calls on it
     * change what every other holder of this response sees.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Declared static, so an instance can be created with no enclosing RegisterResponse, which
     * reflective or no-argument construction needs; it is then attached with setContent.
     */
    public static class ContentBean {

        private String username;
        /**
         * A primitive int defaults to 0 when never set, so an unset id cannot be told apart from a
         * real id of 0.
         */
        private int customerId;
        /**
         * Primitive booleans such as this one default to false, so a missing flag reads the same
         * as an explicit false.
         */
        private boolean hasBankcard;
        private String loginIp;
        private String formId;
        private int ticketCount;
        private String name;
        private String age;
        private String birthdate;
        /**
         * Amounts are held as int, so they carry no fractional part and top out at 2147483647; a
         * larger value cannot be stored in this field.
         */
        private int installmentWaitRepaymentAmount;
        private String gender;
        private String loginDate;
        /**
         * Unlike the boolean has-flags, this one and hasHouseFund are Strings, so callers must
         * compare their text rather than test them as true or false, and they may be null.
         */
        private String hasSocialSecurity;
        private boolean gestureEnabled;
        private String idCard;
        private String formStatus;
        private String customerType;
        private String hasHouseFund;
        private boolean hasCfca;
        private int discountTickets;
        private int generalWaitRepaymentAmount;
        private String realMobile;
        /**
         * Typed as Object, as are email and salesMan, so the class places no constraint on what
         * these hold and callers must check the runtime type before using them.
         */
        private Object avatar;
        private boolean hasIdCard;
        private String socialSecuritySign;
        private boolean hasEmail;
        private boolean hasGesture;
        private Object email;
        /**
         * Kept as free text with no check against a fixed set of values; any rounding it names is
         * applied elsewhere, not in this class.
         */
        private String amountRoundMethod;
        private String validDate;
        private Object salesMan;
        private boolean hasCreditAccount;
        private String mobile;
        /**
         * Same int limits as the other amounts: whole numbers only, default 0 when absent.
         */
        private int balance;
        private boolean hasOfficeWorker;
        private String houseFundSign;
        private boolean hasPaymentPassword;
        private String registerIp;
        private boolean setting;
        private boolean hasStudent;
        private boolean hasMobile;
        private boolean hasIdFace;
        /**
         * The underscore is kept in the accessor names getCredit_progress and setCredit_progress,
         * so the bean property name is credit_progress, not a camel-case form.
         */
        private String credit_progress;
        /**
         * Stored exactly as set, with no trimming or validation, and null until setToken is
         * called.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Boolean getters use the is prefix, so this pair exposes the bean property hasMobile
         * rather than isHasMobile.
         */
        public boolean isHasMobile() {
            return hasMobile;
        }

        public void setHasMobile(boolean hasMobile) {
            this.hasMobile = hasMobile;
        }

        public boolean isHasIdFace() {
            return hasIdFace;
        }

        public void setHasIdFace(boolean hasIdFace) {
            this.hasIdFace = hasIdFace;
        }

        /**
         * Returns the field unchanged; null if it was never set.
         */
        public String getCredit_progress() {
            return credit_progress;
        }

        public void setCredit_progress(String credit_progress) {
            this.credit_progress = credit_progress;
        }

        public String getHouseFundSign() {
            return houseFundSign;
        }

        public void setHouseFundSign(String houseFundSign) {
            this.houseFundSign = houseFundSign;
        }

        public boolean isHasPaymentPassword() {
            return hasPaymentPassword;
        }

        public void setHasPaymentPassword(boolean hasPaymentPassword) {
            this.hasPaymentPassword = hasPaymentPassword;
        }

        public String getRegisterIp() {
            return registerIp;
        }

        public void setRegisterIp(String registerIp) {
            this.registerIp = registerIp;
        }

        /**
         * The property name is setting, so its accessors are isSetting and the double-prefixed
         * setSetting.
         */
        public boolean isSetting() {
            return setting;
        }

        public void setSetting(boolean setting) {
            this.setting = setting;
        }

        public boolean isHasStudent() {
            return hasStudent;
        }

        public void setHasStudent(boolean hasStudent) {
            this.hasStudent = hasStudent;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public boolean isHasOfficeWorker() {
            return hasOfficeWorker;
        }

        public void setHasOfficeWorker(boolean hasOfficeWorker) {
            this.hasOfficeWorker = hasOfficeWorker;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public boolean isHasBankcard() {
            return hasBankcard;
        }

        public void setHasBankcard(boolean hasBankcard) {
            this.hasBankcard = hasBankcard;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public int getInstallmentWaitRepaymentAmount() {
            return installmentWaitRepaymentAmount;
        }

        public void setInstallmentWaitRepaymentAmount(int installmentWaitRepaymentAmount) {
            this.installmentWaitRepaymentAmount = installmentWaitRepaymentAmount;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(String loginDate) {
            this.loginDate = loginDate;
        }

        /**
         * Returns the raw String, so for example a value of "false" is still non-null and must be
         * compared by content, not treated as absent.
         */
        public String getHasSocialSecurity() {
            return hasSocialSecurity ;
        }

        public void setHasSocialSecurity(String hasSocialSecurity) {
            this.hasSocialSecurity = hasSocialSecurity;
        }

        public boolean isGestureEnabled() {
            return gestureEnabled;
        }

        public void setGestureEnabled(boolean gestureEnabled) {
            this.gestureEnabled = gestureEnabled;
        }

        /**
         * Returns the id-card text as stored; its presence here is independent of the boolean
         * hasIdCard, which is set on its own and is not derived from this value.
         */
        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getFormStatus() {
            return formStatus;
        }

        public void setFormStatus(String formStatus) {
            this.formStatus = formStatus;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getHasHouseFund() {
            return hasHouseFund;
        }

        public void setHasHouseFund(String hasHouseFund) {
            this.hasHouseFund = hasHouseFund;
        }

        public boolean isHasCfca() {
            return hasCfca;
        }

        public void setHasCfca(boolean hasCfca) {
            this.hasCfca = hasCfca;
        }

        public int getDiscountTickets() {
            return discountTickets;
        }

        public void setDiscountTickets(int discountTickets) {
            this.discountTickets = discountTickets;
        }

        public int getGeneralWaitRepaymentAmount() {
            return generalWaitRepaymentAmount;
        }

        public void setGeneralWaitRepaymentAmount(int generalWaitRepaymentAmount) {
            this.generalWaitRepaymentAmount = generalWaitRepaymentAmount;
        }

        public String getRealMobile() {
            return realMobile;
        }

        public void setRealMobile(String realMobile) {
            this.realMobile = realMobile;
        }

        /**
         * Returns whatever object was set, so a caller expecting, say, a String must use an
         * instanceof check to avoid a ClassCastException.
         */
        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public boolean isHasIdCard() {
            return hasIdCard;
        }

        public void setHasIdCard(boolean hasIdCard) {
            this.hasIdCard = hasIdCard;
        }

        public String getSocialSecuritySign() {
            return socialSecuritySign;
        }

        public void setSocialSecuritySign(String socialSecuritySign) {
            this.socialSecuritySign = socialSecuritySign;
        }

        public boolean isHasEmail() {
            return hasEmail;
        }

        public void setHasEmail(boolean hasEmail) {
            this.hasEmail = hasEmail;
        }

        public boolean isHasGesture() {
            return hasGesture;
        }

        public void setHasGesture(boolean hasGesture) {
            this.hasGesture = hasGesture;
        }

        /**
         * The email value is separate from the boolean hasEmail; setting one never updates the
         * other.
         */
        public Object getEmail() {
            return email;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public String getAmountRoundMethod() {
            return amountRoundMethod;
        }

        public void setAmountRoundMethod(String amountRoundMethod) {
            this.amountRoundMethod = amountRoundMethod;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        /**
         * Returns the raw Object; null unless setSalesMan was called.
         */
        public Object getSalesMan() {
            return salesMan;
        }

        public void setSalesMan(Object salesMan) {
            this.salesMan = salesMan;
        }

        public boolean isHasCreditAccount() {
            return hasCreditAccount;
        }

        public void setHasCreditAccount(boolean hasCreditAccount) {
            this.hasCreditAccount = hasCreditAccount;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * mobile and realMobile are independent fields; setting this one leaves realMobile
         * unchanged, so callers that need both must set each.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
