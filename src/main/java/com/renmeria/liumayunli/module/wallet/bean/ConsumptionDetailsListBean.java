/*
 * Holds one page of consumption records in the same three-level shape as the other list beans
 * here: the outer object has a state code, a message and a DataEntity, which has a total and a
 * list of ListEntity rows. Each row records one consumption with its amount, the balance before
 * and after it, payment and consume type codes with separate display strings, and driver and
 * vehicle details. All accessors only store or return fields, so unset values read as null, 0 or
 * 0.0.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.io.Serializable;
import java.util.List;

public class ConsumptionDetailsListBean {


    /**
     * Null until setData runs, so callers must check it before calling getList.
     */
    private DataEntity data;
    private int state;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static inner class; outside code must create it through an enclosing instance, as
     * outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Held apart from list; nothing compares it with the list size.
         */
        private int total;
        private List<ListEntity> list;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list reference, not a copy, so edits through it change this bean;
         * null when never set.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of DataEntity, so it needs a DataEntity instance to be created and keeps a
         * hidden reference to it; it declares Serializable.
         */
        public class ListEntity implements Serializable {

            private String consumeTime;
            private String orderNo;
            /**
             * consumeAmount, consumeBalanceBefore and consumeBalanceAfter are set independently; a
             * row with a before balance of 100.0 and an amount of 30.0 keeps an after balance of
             * 0.0 until setConsumeBalanceAfter is called, because nothing computes it.
             */
            private double consumeAmount;
            private double consumeBalanceAfter;
            private String consumeTypeStr;
            private String phoneNo;
            /**
             * paymentType and consumeType are int codes, while paymentTypeStr and consumeTypeStr
             * are separate strings; none is computed from another.
             */
            private int paymentType;
            /**
             * writeOffStatus and vipLevel are raw ints; this class defines no valid range for
             * them.
             */
            private int writeOffStatus;
            private int vipLevel;
            private String submissionId;
            /**
             * Unlike its camel-case neighbours, this field and its accessors getConsume_number and
             * setConsume_number use an underscore name.
             */
            private String consume_number;
            private String driverName;
            private String licensePlateNo;
            private String consumeRemark;
            private String paymentTypeStr;
            /**
             * A String here, unlike the int driverUserId in the cash balance bean, so comparing
             * the two needs a conversion.
             */
            private String driverUserId;
            private double consumeBalanceBefore;
            private int consumeType;
            /**
             * Times, including consumeTime and makeBokTime, are plain strings with no parsing or
             * format check.
             */
            private String makeBokTime;
            private String serviceBussness;


            public String getServiceBussness() {
                return serviceBussness;
            }

            public void setServiceBussness(String serviceBussness) {
                this.serviceBussness = serviceBussness;
            }

            public void setConsumeTime(String consumeTime) {
                this.consumeTime = consumeTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setConsumeAmount(double consumeAmount) {
                this.consumeAmount = consumeAmount;
            }

            public void setConsumeBalanceAfter(double consumeBalanceAfter) {
                this.consumeBalanceAfter = consumeBalanceAfter;
            }

            public void setConsumeTypeStr(String consumeTypeStr) {
                this.consumeTypeStr = consumeTypeStr;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setPaymentType(int paymentType) {
                this.paymentType = paymentType;
            }

            public void setWriteOffStatus(int writeOffStatus) {
                this.writeOffStatus = writeOffStatus;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public void setSubmissionId(String submissionId) {
                this.submissionId = submissionId;
            }

            public void setConsume_number(String consume_number) {
                this.consume_number = consume_number;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public void setConsumeRemark(String consumeRemark) {
                this.consumeRemark = consumeRemark;
            }

            public void setPaymentTypeStr(String paymentTypeStr) {
                this.paymentTypeStr = paymentTypeStr;
            }

            public void setDriverUserId(String driverUserId) {
                this.driverUserId = driverUserId;
            }

            public void setConsumeBalanceBefore(double consumeBalanceBefore) {
                this.consumeBalanceBefore = consumeBalanceBefore;
            }

            public void setConsumeType(int consumeType) {
                this.consumeType = consumeType;
            }

            public String getConsumeTime() {
                return consumeTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getConsumeAmount() {
                return consumeAmount;
            }

            public double getConsumeBalanceAfter() {
                return consumeBalanceAfter;
            }

            public String getConsumeTypeStr() {
                return consumeTypeStr;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public int getPaymentType() {
                return paymentType;
            }

            public int getWriteOffStatus() {
                return writeOffStatus;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public String getSubmissionId() {
                return submissionId;
            }

            public String getConsume_number() {
                return consume_number;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public String getConsumeRemark() {
                return consumeRemark;
            }

            public String getPaymentTypeStr() {
                return paymentTypeStr;
            }

            public String getDriverUserId() {
                return driverUserId;
            }

            public double getConsumeBalanceBefore() {
                return consumeBalanceBefore;
            }

            public int getConsumeType() {
                return consumeType;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }
        }
    }
}
