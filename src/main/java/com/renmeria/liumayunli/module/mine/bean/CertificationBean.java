/*
 * Collects the ID card and driving licence data of one certification in a single mutable object,
 * with a getter and a setter for each field. The fields before driverLicenseAttachment belong to
 * the ID card and the rest to the licence. The person's name, sex, address and birth date
 * therefore appear twice, and nothing here keeps the two copies equal. Every field is a string
 * that starts null, so a page that reads a field not yet set gets null.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.io.Serializable;

/**
 * The ID card and driving licence of a certification in progress. It is filled page by page and
 * handed on as the "certificationBean" extra, so it is Serializable.
 */
public class CertificationBean implements Serializable {

    /**
     * The front and back attachments of the ID card are plain strings; the class does not check
     * what form they hold.
     */
    private String idFaceAttachment;
    private String idBackAttachment;
    private String name;
    private String idCardNo;
    private String address;
    private String dateOfBirth;
    private String sex;
    private String nationality;
    private String licenseIssuingAuthority;
    /**
     * The validity dates are plain strings, with no check that either is a real date or that begin
     * comes before end.
     */
    private String validityDateBegin;
    private String validityDateEnd;
    /**
     * The licence fields start here. driverName, driverSex, driverAddress and birthday parallel
     * name, sex, address and dateOfBirth above.
     */
    private String driverLicenseAttachment;
    private String driverLicenseBackAttachment;
    private String eirPhoneNo;
    private String driverName;
    private String driverLicenseNumber;
    private String driverSex;
    /**
     * driverNationality has no counterpart in GetDriverInfo.AuthenticationInfoBean, so copying
     * field by field from that class leaves it null.
     */
    private String driverNationality;
    private String driverAddress;
    private String birthday;
    /**
     * firstIssue, clazz and validDateBegin/End are stored as given and unparsed, like the ID card
     * dates.
     */
    private String firstIssue;
    private String clazz;
    private String validDateBegin;
    private String validDateEnd;

    /**
     * Getters return exactly what the last setter stored, null included. No setter trims or
     * validates, so an empty string and null stay distinct.
     */
    public String getIdFaceAttachment() {
        return idFaceAttachment;
    }

    /**
     * Each setter replaces the value outright, and passing null clears the field.
     */
    public void setIdFaceAttachment(String idFaceAttachment) {
        this.idFaceAttachment = idFaceAttachment;
    }

    public String getIdBackAttachment() {
        return idBackAttachment;
    }

    public void setIdBackAttachment(String idBackAttachment) {
        this.idBackAttachment = idBackAttachment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLicenseIssuingAuthority() {
        return licenseIssuingAuthority;
    }

    public void setLicenseIssuingAuthority(String licenseIssuingAuthority) {
        this.licenseIssuingAuthority = licenseIssuingAuthority;
    }

    public String getValidityDateBegin() {
        return validityDateBegin;
    }

    public void setValidityDateBegin(String validityDateBegin) {
        this.validityDateBegin = validityDateBegin;
    }

    public String getValidityDateEnd() {
        return validityDateEnd;
    }

    public void setValidityDateEnd(String validityDateEnd) {
        this.validityDateEnd = validityDateEnd;
    }

    public String getDriverLicenseAttachment() {
        return driverLicenseAttachment;
    }

    public void setDriverLicenseAttachment(String driverLicenseAttachment) {
        this.driverLicenseAttachment = driverLicenseAttachment;
    }

    public String getDriverLicenseBackAttachment() {
        return driverLicenseBackAttachment;
    }

    public void setDriverLicenseBackAttachment(String driverLicenseBackAttachment) {
        this.driverLicenseBackAttachment = driverLicenseBackAttachment;
    }

    public String getEirPhoneNo() {
        return eirPhoneNo;
    }

    public void setEirPhoneNo(String eirPhoneNo) {
        this.eirPhoneNo = eirPhoneNo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public String getDriverSex() {
        return driverSex;
    }

    public void setDriverSex(String driverSex) {
        this.driverSex = driverSex;
    }

    public String getDriverNationality() {
        return driverNationality;
    }

    public void setDriverNationality(String driverNationality) {
        this.driverNationality = driverNationality;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFirstIssue() {
        return firstIssue;
    }

    public void setFirstIssue(String firstIssue) {
        this.firstIssue = firstIssue;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getValidDateBegin() {
        return validDateBegin;
    }

    public void setValidDateBegin(String validDateBegin) {
        this.validDateBegin = validDateBegin;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    /**
     * The setters don't depend on each other, so a page may fill the licence fields before the ID
     * card fields, or leave either group null.
     */
    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }
}
