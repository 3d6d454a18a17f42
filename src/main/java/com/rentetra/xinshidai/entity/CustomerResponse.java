package com.rentetra.xinshidai.entity;

/**
 * Customer profile response. All the data is in content, which can be null if none was set.
 */
public class CustomerResponse extends BaseResponse {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * The flags do not share one type. Most are boolean, but hasHouseFund, hasSocialSecurity,
     * houseFundSign and socialSecuritySign are Strings, so they must be compared as text.
     */
    public static class ContentBean {

        /**
         * avatar, salesMan and email are typed as Object. Callers must check the actual type
         * before casting, or a ClassCastException is thrown.
         */
        private Object avatar;
        private String realMobile;
        /**
         * Primitive fields default to false or 0 when they are not set. A missing value then looks
         * the same as a real false or 0.
         */
        private boolean hasBankcard;
        /**
         * customerId is an int here but a String in Constant.
         */
        private int customerId;
        private double balance;
        private String formId;
        /**
         * formStatus is a String here, while Constant.formStatus is an int. Parse it before
         * comparing it with codes such as -1 or 2.
         */
        private String formStatus;
        private String age;
        private boolean hasPaymentPassword;
        private String idCard;
        private String birthdate;
        private boolean setting;
        private String gender;
        private String houseFundSign;
        private String registerIp;
        private String loginDate;
        private String hasHouseFund;
        private String socialSecuritySign;
        private String validDate;
        /**
         * credit_progress keeps its underscore and is a String, while Constant.credit_progress is
         * an int.
         */
        private String credit_progress;
        private boolean hasOfficeWorker;
        private String name;
        private boolean hasCfca;
        private Object salesMan;
        private String username;
        private String mobile;
        private boolean hasEmail;
        private String hasSocialSecurity;
        private boolean hasCreditAccount;
        private String customerType;
        private int ticketCount;
        private boolean hasIdFace;
        private boolean amountIncrease;
        private boolean hasStudent;
        private boolean hasGesture;
        /**
         * The repayment amounts are ints here, while Constant keeps amounts as doubles.
         */
        private int generalWaitRepaymentAmount;
        private boolean gestureEnabled;
        private Object email;
        private String amountRoundMethod;
        private boolean hasIdCard;
        private int installmentWaitRepaymentAmount;


        public boolean isAmountIncrease() {
            return amountIncrease;
        }

        public void setAmountIncrease(boolean amountIncrease) {
            this.amountIncrease = amountIncrease;
        }

        /**
         * The hasMobile field is declared below its accessors. Its default is false until it is
         * set.
         */
        public boolean isHasMobile() {
            return hasMobile;
        }

        public void setHasMobile(boolean hasMobile) {
            this.hasMobile = hasMobile;
        }

        private boolean hasMobile;

        public boolean isHasIdFace() {
            return hasIdFace;
        }

        public void setHasIdFace(boolean hasIdFace) {
            this.hasIdFace = hasIdFace;
        }

        /**
         * The accessor names keep the underscore, so they are getCredit_progress and
         * setCredit_progress.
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
         * setting is a boolean. isSetting reads it and setSetting writes it.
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

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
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

        /**
         * The loginIp field is declared further down. It is null until set.
         */
        public String getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }


        private String loginIp;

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
         * This returns a String, not a boolean, so the accessor uses get rather than is.
         */
        public String getHasSocialSecurity() {
            return hasSocialSecurity;
        }

        public void setHasSocialSecurity(String hasSocialSecurity) {
            this.hasSocialSecurity = hasSocialSecurity;
        }

        /**
         * gestureEnabled and hasGesture are separate flags, and one does not imply the other.
         */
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

        /**
         * This returns a String, like getHasSocialSecurity, so a non-null value does not mean
         * true.
         */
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
         * This returns a raw Object, so cast only after checking the type.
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
