/*
 * Holds the payload of a login reply: a response type built on BaseResponse that adds one nested
 * ContentBean with the account's token, profile text, status flags and integer amounts. Both
 * classes only store values, and nothing here parses, validates, converts or computes. Whatever
 * fills the object assigns the fields, and readers then go through the getters. A value never
 * assigned keeps its Java default, so strings and Object fields read as null, booleans as false
 * and ints as 0.
 */
package com.rentetra.xinshidai.entity;

/**
 * Adds only the content field to what BaseResponse carries; it is null until a value is assigned,
 * so readers must check it before reaching into the bean.
 */
public class LoginResponse extends BaseResponse {


    private ContentBean content;

    /**
     * Returns the stored reference itself, so changes made through it also show up in this
     * response.
     */
    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Static nested, so it can be created without an outer LoginResponse instance; every field is
     * private and is reached only through its paired getter and setter.
     */
    public static class ContentBean {

        /**
         * Kept exactly as given, with no trimming or format check, and null until setToken runs.
         */
        private String token;
        private String mobile;
        /**
         * The primitive boolean flags cannot hold null, so a flag that was never set and one set
         * to false both read as false.
         */
        private boolean hasMobile;
        private boolean hasIdFace;
        /**
         * The underscore carries into getCredit_progress and setCredit_progress, so the JavaBeans
         * property name is credit_progress; renaming the field or its accessors changes that
         * property name.
         */
        private String credit_progress;
        private String houseFundSign;
        private boolean hasPaymentPassword;
        private String registerIp;
        private boolean setting;
        private boolean hasStudent;
        /**
         * Amounts here are int, so only whole values fit: a fractional value cannot be stored, and
         * the range ends at Integer.MAX_VALUE, 2147483647.
         */
        private int balance;
        private boolean hasOfficeWorker;
        private String username;
        /**
         * Also a primitive, so 0 stands for an id that was never set.
         */
        private int customerId;
        private boolean hasBankcard;
        private String loginIp;
        private String formId;
        private int ticketCount;
        private String name;
        /**
         * Age and birthdate are plain strings with no link between them, and setting one never
         * updates the other. Using age as a number needs a parse, which fails on null or
         * non-digits.
         */
        private String age;
        private String birthdate;
        private int installmentWaitRepaymentAmount;
        private String gender;
        private String loginDate;
        /**
         * Unlike the boolean has-flags, hasSocialSecurity and hasHouseFund are strings, so they
         * can be null, and this class never reads them as true or false.
         */
        private String hasSocialSecurity;
        private boolean gestureEnabled;
        private String idCard;
        private String formStatus;
        private String customerType;
        private String hasHouseFund;
        private boolean hasCfca;
        private int generalWaitRepaymentAmount;
        private String realMobile;
        /**
         * Avatar, email and salesMan are typed Object, so any value is accepted; callers must
         * cast, and a cast to the wrong type throws ClassCastException.
         */
        private Object avatar;
        private boolean hasIdCard;
        private String socialSecuritySign;
        private boolean hasEmail;
        private boolean hasGesture;
        private Object email;
        private String amountRoundMethod;
        /**
         * validDate, loginDate and birthdate are raw strings; this class does no date parsing and
         * no ordering check.
         */
        private String validDate;
        private Object salesMan;
        private boolean hasCreditAccount;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Boolean accessors put the is prefix on the full field name, so hasMobile gives
         * isHasMobile while the bean property stays hasMobile.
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

        /**
         * Hands back the int as stored, with no rounding or unit conversion applied.
         */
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

        public String getHasSocialSecurity() {
            return hasSocialSecurity;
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
         * Returns the stored Object unchanged; nothing here checks what kind of value it is.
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

        /**
         * The mobile accessors sit last but work like the rest; mobile and realMobile are separate
         * fields, so setting one leaves the other as it was.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
