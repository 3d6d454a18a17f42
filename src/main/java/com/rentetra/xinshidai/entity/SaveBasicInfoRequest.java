/*
 * Holds the personal and employment details a user submits as one request on top of BaseRequest.
 * The home address and the employer address share the same shape: a province, city and county plus
 * a free-text detail line. Nothing here checks or converts input; each setter stores its String as
 * given, null included.
 */
package com.rentetra.xinshidai.entity;

/**
 * Request body: education, addressDetail, marital, addressProvince, addressCity, addressCounty,
 * corpName, status, corpPost, corpProperty, corpPhone, incomes, corpDetail, corpProvince,
 * corpCity, corpCounty, all strings; a field never set stays null and is not sent.
 */
public class SaveBasicInfoRequest extends BaseRequest {

    /**
     * Education and marital are Strings, so the caller decides their format; no mapping or
     * validation happens here.
     */
    private String education;
    private String addressDetail;
    private String marital;
    /**
     * addressProvince, addressCity and addressCounty, together with addressDetail, make up the
     * home address. Keep all four in step when one changes, since nothing in this class ties them
     * together.
     */
    private String addressProvince;
    private String addressCity;
    private String addressCounty;
    /**
     * The corp fields describe the employer: name, post, property and phone, plus its own
     * province, city, county and detail address.
     */
    private String corpName;
    private String status;
    private String corpPost;
    private String corpProperty;
    /**
     * corpPhone is a String, so leading zeros and separators survive as typed.
     */
    private String corpPhone;
    /**
     * incomes is kept as text, so amounts are not parsed or range-checked before they are set.
     */
    private String incomes;
    private String corpDetail;
    private String corpProvince;
    private String corpCity;
    private String corpCounty;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getMarital() {
        return marital;
    }

    public void setMarital(String marital) {
        this.marital = marital;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressCounty() {
        return addressCounty;
    }

    public void setAddressCounty(String addressCounty) {
        this.addressCounty = addressCounty;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCorpPost() {
        return corpPost;
    }

    public void setCorpPost(String corpPost) {
        this.corpPost = corpPost;
    }

    public String getCorpProperty() {
        return corpProperty;
    }

    public void setCorpProperty(String corpProperty) {
        this.corpProperty = corpProperty;
    }

    public String getCorpPhone() {
        return corpPhone;
    }

    public void setCorpPhone(String corpPhone) {
        this.corpPhone = corpPhone;
    }

    public String getIncomes() {
        return incomes;
    }

    public void setIncomes(String incomes) {
        this.incomes = incomes;
    }

    public String getCorpDetail() {
        return corpDetail;
    }

    public void setCorpDetail(String corpDetail) {
        this.corpDetail = corpDetail;
    }

    public String getCorpProvince() {
        return corpProvince;
    }

    public void setCorpProvince(String corpProvince) {
        this.corpProvince = corpProvince;
    }

    public String getCorpCity() {
        return corpCity;
    }

    public void setCorpCity(String corpCity) {
        this.corpCity = corpCity;
    }

    public String getCorpCounty() {
        return corpCounty;
    }

    public void setCorpCounty(String corpCounty) {
        this.corpCounty = corpCounty;
    }
}
