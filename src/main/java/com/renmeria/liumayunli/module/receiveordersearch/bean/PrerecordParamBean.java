/*
 * Collects the fields of a pre-record to submit: vessel, wharf, port, container, seal, size type,
 * operator and barcode strings, plus a list of bill-of-lading entries. Unlike the response beans
 * it has a setter for every field, so a caller fills it step by step. Nothing is checked or
 * defaulted, and any field that is never set stays null. setBlNoInfo stores the caller's list
 * itself, so later changes to that list show through getBlNoInfo.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The paperless pre-record being submitted, filled from the form and handed to
 * NoPagerPrecordDialog.
 */
public class PrerecordParamBean {

    private String vesselName;
    private String vesselVoyage;
    private String wharfCode;
    private String tranPortCode;
    private String ctnNo;
    private String sealNo;
    private String ctnSizeType;
    /**
     * operatorCode, operator and operCode are three independent fields; setting one leaves the
     * others untouched.
     */
    private String operatorCode;
    private String operator;
    private String operCode;
    private String forwordCode;
    private String barCode;

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public String getVesselVoyage() {
        return vesselVoyage;
    }

    public void setVesselVoyage(String vesselVoyage) {
        this.vesselVoyage = vesselVoyage;
    }

    public String getWharfCode() {
        return wharfCode;
    }

    public void setWharfCode(String wharfCode) {
        this.wharfCode = wharfCode;
    }

    public String getTranPortCode() {
        return tranPortCode;
    }

    public void setTranPortCode(String tranPortCode) {
        this.tranPortCode = tranPortCode;
    }

    public String getCtnNo() {
        return ctnNo;
    }

    public void setCtnNo(String ctnNo) {
        this.ctnNo = ctnNo;
    }

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public String getCtnSizeType() {
        return ctnSizeType;
    }

    public void setCtnSizeType(String ctnSizeType) {
        this.ctnSizeType = ctnSizeType;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperCode() {
        return operCode;
    }

    public void setOperCode(String operCode) {
        this.operCode = operCode;
    }

    public String getForwordCode() {
        return forwordCode;
    }

    public void setForwordCode(String forwordCode) {
        this.forwordCode = forwordCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    private List<BlNoInfoBean> blNoInfo;

    public List<BlNoInfoBean> getBlNoInfo() {
        return blNoInfo;
    }

    /**
     * Takes null and empty lists alike; nothing here requires at least one bill.
     */
    public void setBlNoInfo(List<BlNoInfoBean> blNoInfo) {
        this.blNoInfo = blNoInfo;
    }

    /**
     * A mutable twin of PrerecordOrderInfoBean.DataBean.BlNoInfoBean with the same four string
     * fields. A bill read from a fetched pre-record can be carried over by copying each getter
     * into the matching setter.
     */
    public static class BlNoInfoBean {

        private String billNo;
        /**
         * Count, weight and measurement are free strings; no format or unit is enforced, so
         * whatever text is set is what is held.
         */
        private String ctnPackageNum;
        private String ctnNetWeight;
        private String ctnMeasureMent;

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getCtnPackageNum() {
            return ctnPackageNum;
        }

        public void setCtnPackageNum(String ctnPackageNum) {
            this.ctnPackageNum = ctnPackageNum;
        }

        public String getCtnNetWeight() {
            return ctnNetWeight;
        }

        public void setCtnNetWeight(String ctnNetWeight) {
            this.ctnNetWeight = ctnNetWeight;
        }

        public String getCtnMeasureMent() {
            return ctnMeasureMent;
        }

        public void setCtnMeasureMent(String ctnMeasureMent) {
            this.ctnMeasureMent = ctnMeasureMent;
        }
    }
}
