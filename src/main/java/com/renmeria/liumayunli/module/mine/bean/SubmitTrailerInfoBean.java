/*
 * Holds trailer details, all as Strings, with getters and setters only. It implements Serializable
 * directly and does not extend BaseBean. Its names differ from
 * MyCertificationInfoBean.MyInfoBean's trailer fields, for example licencePlate against
 * trailerPlateNumber, so filling one from the other is done field by field.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization writes every field with no extra
 * setup.
 */
public class SubmitTrailerInfoBean implements Serializable {
    /**
     * registrationLicenseAttachment : 行驶证正面图片地址
     * registrationLicenseBackAttachment : 行驶证背面图片地址
     * trailerTradingLicenseAttachment : 挂车交易发票
     * trailerPhotoAttachment : 清扫车照片
     * licencePlate : 车牌号
     * vehicleSweepType : 清扫车型号
     */

    private String registrationLicenseAttachment;
    private String registrationLicenseBackAttachment;
    private String trailerTradingLicenseAttachment;
    private String trailerPhotoAttachment;
    private String licencePlate;
    private String vehicleSweepType;
    /**
     * Stored as a String like MyInfoBean's trailerAxles, so the value copies across without
     * parsing, and "" or null pass through unchanged.
     */
    private String trailerAxles; // 轴数

    public String getRegistrationLicenseAttachment() {
        return registrationLicenseAttachment;
    }

    public void setRegistrationLicenseAttachment(String registrationLicenseAttachment) {
        this.registrationLicenseAttachment = registrationLicenseAttachment;
    }

    public String getRegistrationLicenseBackAttachment() {
        return registrationLicenseBackAttachment;
    }

    public void setRegistrationLicenseBackAttachment(String registrationLicenseBackAttachment) {
        this.registrationLicenseBackAttachment = registrationLicenseBackAttachment;
    }

    public String getTrailerTradingLicenseAttachment() {
        return trailerTradingLicenseAttachment;
    }

    public void setTrailerTradingLicenseAttachment(String trailerTradingLicenseAttachment) {
        this.trailerTradingLicenseAttachment = trailerTradingLicenseAttachment;
    }

    public String getTrailerPhotoAttachment() {
        return trailerPhotoAttachment;
    }

    public void setTrailerPhotoAttachment(String trailerPhotoAttachment) {
        this.trailerPhotoAttachment = trailerPhotoAttachment;
    }

    /**
     * No format check is made; any String, including null, is returned as stored.
     */
    public String getLicencePlate() {
        return licencePlate;
    }

    public void setLicencePlate(String licencePlate) {
        this.licencePlate = licencePlate;
    }

    public String getVehicleSweepType() {
        return vehicleSweepType;
    }

    public void setVehicleSweepType(String vehicleSweepType) {
        this.vehicleSweepType = vehicleSweepType;
    }

    public String getTrailerAxles() {
        return trailerAxles;
    }

    public void setTrailerAxles(String trailerAxles) {
        this.trailerAxles = trailerAxles;
    }
}
