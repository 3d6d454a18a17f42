package com.rentetra.xinshidai.entity;

/**
 * Basic info response. Its data is held in content, which can be null.
 */
public class GetBasicInfoResponse extends BaseResponse{
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Every field except id is an Object. Callers must check for null and check the type before
     * casting, or a ClassCastException is thrown.
     */
    public static class ContentBean {

        private Object addressCity;
        /**
         * settleTime has no fixed type, so its format cannot be assumed.
         */
        private Object settleTime;
        /**
         * The image fields are untyped Objects. Check the type before using them as text or data.
         */
        private Object idFaceImage;
        private Object addressCounty;
        private Object incomes;
        private Object corpCounty;
        private Object addressDetail;
        private Object idCardBack;
        private Object corpDetail;
        private Object corpName;
        private Object corpProvince;
        private Object corpPost;
        private Object corpPhone;
        private Object corpCity;
        private Object corpLevel;
        /**
         * name is an Object here, while CustomerResponse has name as a String.
         */
        private Object name;
        private Object corpProperty;
        private Object addressProvince;
        /**
         * status is an Object here, unlike formStatus, which is a String in CustomerResponse and
         * an int in Constant.
         */
        private Object status;
        private Object idCardFront;
        private Object profession;
        private Object marital;
        private Object education;
        /**
         * id is the only primitive field. It is 0 when not set, which looks the same as a real 0.
         */
        private int id;

        public Object getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(Object addressCity) {
            this.addressCity = addressCity;
        }

        public Object getSettleTime() {
            return settleTime;
        }

        public void setSettleTime(Object settleTime) {
            this.settleTime = settleTime;
        }

        public Object getIdFaceImage() {
            return idFaceImage;
        }

        public void setIdFaceImage(Object idFaceImage) {
            this.idFaceImage = idFaceImage;
        }

        /**
         * This returns a raw Object, so compare it only after checking its type.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getProfession() {
            return profession;
        }

        public void setProfession(Object profession) {
            this.profession = profession;
        }

        public Object getIncomes() {
            return incomes;
        }

        public void setIncomes(Object incomes) {
            this.incomes = incomes;
        }

        public Object getAddressCounty() {
            return addressCounty;
        }

        public void setAddressCounty(Object addressCounty) {
            this.addressCounty = addressCounty;
        }

        public Object getEducation() {
            return education;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        public Object getCorpCounty() {
            return corpCounty;
        }

        public void setCorpCounty(Object corpCounty) {
            this.corpCounty = corpCounty;
        }

        public Object getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(Object addressDetail) {
            this.addressDetail = addressDetail;
        }

        public Object getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(Object idCardBack) {
            this.idCardBack = idCardBack;
        }

        /**
         * This returns 0 if id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCorpDetail() {
            return corpDetail;
        }

        public void setCorpDetail(Object corpDetail) {
            this.corpDetail = corpDetail;
        }

        public Object getCorpName() {
            return corpName;
        }

        public void setCorpName(Object corpName) {
            this.corpName = corpName;
        }

        public Object getCorpProvince() {
            return corpProvince;
        }

        public void setCorpProvince(Object corpProvince) {
            this.corpProvince = corpProvince;
        }

        public Object getCorpPost() {
            return corpPost;
        }

        public void setCorpPost(Object corpPost) {
            this.corpPost = corpPost;
        }

        public Object getCorpPhone() {
            return corpPhone;
        }

        public void setCorpPhone(Object corpPhone) {
            this.corpPhone = corpPhone;
        }

        public Object getCorpCity() {
            return corpCity;
        }

        public void setCorpCity(Object corpCity) {
            this.corpCity = corpCity;
        }

        public Object getCorpLevel() {
            return corpLevel;
        }

        public void setCorpLevel(Object corpLevel) {
            this.corpLevel = corpLevel;
        }

        /**
         * This returns an Object. Do not cast it to String without checking first.
         */
        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getCorpProperty() {
            return corpProperty;
        }

        public void setCorpProperty(Object corpProperty) {
            this.corpProperty = corpProperty;
        }

        public Object getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(Object addressProvince) {
            this.addressProvince = addressProvince;
        }

        public Object getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(Object idCardFront) {
            this.idCardFront = idCardFront;
        }

        public Object getMarital() {
            return marital;
        }

        public void setMarital(Object marital) {
            this.marital = marital;
        }
    }
}
