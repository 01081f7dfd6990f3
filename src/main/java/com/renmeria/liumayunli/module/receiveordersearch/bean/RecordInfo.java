/*
 * Holds pre-record information as RecordInfo wrapping a DataBean that wraps one PrerecordInfoBean
 * with order, bill, status, failure, contact and cargo fields. Only PrerecordInfoBean implements
 * Serializable, and its fields are String or double, so it can go through Java serialization on
 * its own. Several String getters turn null into "" through TextUtils.isEmpty. getOrderNo,
 * getStatus, getPreRecordedUrl and getFailureDescription return the stored field as is.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.base.BaseBean;

import java.io.Serializable;

/**
 * Outer wrapper; getData returns null until setData runs, and DataBean.getInfo likewise, so both
 * levels need a check.
 */
public class RecordInfo extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private PrerecordInfoBean info;

        public PrerecordInfoBean getInfo() {
            return info;
        }

        public void setInfo(PrerecordInfoBean info) {
            this.info = info;
        }



        public static class PrerecordInfoBean implements Serializable {

            private String orderNo;
            /**
             * status is a String here, so compare it with equals rather than ==; its getter
             * returns null when unset.
             */
            private String status;
            private String billNo;
            private String preRecordedUrl;
            private String failureReason;
            private String failureDescription;
            private String boxNumber;
            private String contactPhoneNo;
            private String packagesPacking;
            /**
             * double, so fractional weights keep their decimals; reads 0.0 when never set.
             */
            private double grossWeight;
            private String measurements;
            private String receipt;

            public String getContactPhoneNo() {
                return TextUtils.isEmpty(contactPhoneNo)?"":contactPhoneNo;
            }

            public void setContactPhoneNo(String contactPhoneNo) {
                this.contactPhoneNo = contactPhoneNo;
            }

            public String getBoxNumber() {
                return TextUtils.isEmpty(boxNumber)?"":boxNumber;
            }

            public void setBoxNumber(String boxNumber) {
                this.boxNumber = boxNumber;
            }


            public String getBillNo() {
                return TextUtils.isEmpty(billNo)?"":billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }


            /**
             * Raw getter; the URL may be null.
             */
            public String getPreRecordedUrl() {
                return preRecordedUrl;
            }

            public void setPreRecordedUrl(String preRecordedUrl) {
                this.preRecordedUrl = preRecordedUrl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * getFailureReason maps null to "", but getFailureDescription below does not, so only
             * the description needs a null check.
             */
            public String getFailureReason() {
                return TextUtils.isEmpty(failureReason)?"":failureReason;
            }

            public void setFailureReason(String failureReason) {
                this.failureReason = failureReason;
            }

            public String getFailureDescription() {
                return failureDescription;
            }

            public void setFailureDescription(String failureDescription) {
                this.failureDescription = failureDescription;
            }



            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }


            /**
             * packagesPacking and measurements are text, so a missing value comes back as ""
             * rather than null or 0.
             */
            public String getPackagesPacking() {
                return TextUtils.isEmpty(packagesPacking)?"":packagesPacking;
            }

            public void setPackagesPacking(String packagesPacking) {
                this.packagesPacking = packagesPacking;
            }

            public double getGrossWeight() {
                return grossWeight;
            }

            public void setGrossWeight(double grossWeight) {
                this.grossWeight = grossWeight;
            }

            public String getMeasurements() {
                return TextUtils.isEmpty(measurements)?"":measurements;
            }

            public void setMeasurements(String measurements) {
                this.measurements = measurements;
            }

            public String getReceipt() {
                return TextUtils.isEmpty(receipt)?"":receipt;
            }

            public void setReceipt(String receipt) {
                this.receipt = receipt;
            }
        }
    }
}
