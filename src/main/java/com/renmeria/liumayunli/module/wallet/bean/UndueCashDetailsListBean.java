/*
 * Holds one page of discount application records in the same nested shape as the other list beans:
 * a state code and message, a DataEntity with a total and a list, and ListEntity rows. Each row
 * carries the amounts of one application (applied, actually paid, fee), its audit status and audit
 * details, the orders it covers, and driver, vehicle and membership fields. Every accessor only
 * stores or returns its field, with no validation and no derived values, so unset fields read as
 * null, 0 or 0.0.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.io.Serializable;
import java.util.List;

public class UndueCashDetailsListBean {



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
     * Non-static inner class; create it through an enclosing instance, as outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Kept apart from list; nothing keeps it equal to the list size.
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
         * Returns the stored list reference, not a copy; null if setList was never called.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of DataEntity, so it needs a DataEntity instance to be created and keeps a
         * hidden reference to it; it declares Serializable.
         */
        public class ListEntity implements Serializable {

            private String discountApplyTime;
            /**
             * auditStatus is an int code and auditStatusName a separate string, and
             * dealwithStatusName and status are further independent strings; none is derived from
             * another, so each must be set on its own.
             */
            private int auditStatus;
            private String auditStatusName;
            /**
             * discountApplyAmount, discountActualPayAmount and discountFeeAmount are set
             * separately: a row with 100.0 applied and a 2.0 fee keeps an actual paid amount of
             * 0.0 until setDiscountActualPayAmount runs, because nothing computes it.
             */
            private double discountApplyAmount;
            /**
             * discountOrderNum is a count held apart from the discountOrderNos string; this class
             * neither splits the string nor checks the count against it.
             */
            private int discountOrderNum;
            private int discountType;
            private String discountOrderNos;
            private String discountTypeName;
            private double discountActualPayAmount;
            /**
             * auditTime and discountApplyTime are plain strings with no parsing or format check.
             */
            private String auditTime;
            private String status;
            /**
             * The accessors getDiscountApplyAemark and setDiscountApplyAemark keep this field's
             * exact spelling.
             */
            private String discountApplyAemark;
            private String driverName;
            private String licensePlateNo;
            private String discountNo;
            /**
             * A String, matching the consumption bean but not the int driverUserId of the cash
             * balance bean.
             */
            private String driverUserId;
            private String auditRemark;
            private double discountFeeAmount;
            /**
             * vipLevel is a raw int and vipLabel a separate string; neither is derived from the
             * other.
             */
            private int vipLevel;
            private String auditPerson;
            /**
             * consumeBalanceBefore and consumeBalanceAfter are ints here, unlike the double
             * amounts in this row and the double balances in the consumption bean, so a balance
             * such as 12.5 cannot be held and setter callers must pass whole numbers.
             */
            private int consumeBalanceBefore;
            private int consumeBalanceAfter;
            private String dealwithStatusName;
            private String phoneNo;
            private String vipLabel;

            public String getDealwithStatusName() {
                return dealwithStatusName;
            }

            public void setDealwithStatusName(String dealwithStatusName) {
                this.dealwithStatusName = dealwithStatusName;
            }

            public void setDiscountNo(String discountNo) {
                this.discountNo = discountNo;
            }

            public void setVipLabel(String vipLabel) {
                this.vipLabel = vipLabel;
            }

            public void setConsumeBalanceAfter(int consumeBalanceAfter) {
                this.consumeBalanceAfter = consumeBalanceAfter;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }

            public void setDiscountOrderNos(String discountOrderNos) {
                this.discountOrderNos = discountOrderNos;
            }

            public void setDiscountActualPayAmount(double discountActualPayAmount) {
                this.discountActualPayAmount = discountActualPayAmount;
            }

            public void setDiscountTypeName(String discountTypeName) {
                this.discountTypeName = discountTypeName;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public void setDiscountFeeAmount(double discountFeeAmount) {
                this.discountFeeAmount = discountFeeAmount;
            }

            public void setDiscountApplyTime(String discountApplyTime) {
                this.discountApplyTime = discountApplyTime;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setDiscountOrderNum(int discountOrderNum) {
                this.discountOrderNum = discountOrderNum;
            }

            public void setDiscountApplyAemark(String discountApplyAemark) {
                this.discountApplyAemark = discountApplyAemark;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public void setAuditPerson(String auditPerson) {
                this.auditPerson = auditPerson;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public void setAuditStatusName(String auditStatusName) {
                this.auditStatusName = auditStatusName;
            }

            public void setDriverUserId(String driverUserId) {
                this.driverUserId = driverUserId;
            }

            public void setConsumeBalanceBefore(int consumeBalanceBefore) {
                this.consumeBalanceBefore = consumeBalanceBefore;
            }

            public void setDiscountApplyAmount(double discountApplyAmount) {
                this.discountApplyAmount = discountApplyAmount;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDiscountNo() {
                return discountNo;
            }

            public String getVipLabel() {
                return vipLabel;
            }

            public int getConsumeBalanceAfter() {
                return consumeBalanceAfter;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public String getDiscountOrderNos() {
                return discountOrderNos;
            }

            public double getDiscountActualPayAmount() {
                return discountActualPayAmount;
            }

            public String getDiscountTypeName() {
                return discountTypeName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public double getDiscountFeeAmount() {
                return discountFeeAmount;
            }

            public String getDiscountApplyTime() {
                return discountApplyTime;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public int getDiscountOrderNum() {
                return discountOrderNum;
            }

            public String getDiscountApplyAemark() {
                return discountApplyAemark;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getAuditPerson() {
                return auditPerson;
            }

            public int getDiscountType() {
                return discountType;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public String getAuditStatusName() {
                return auditStatusName;
            }

            public String getDriverUserId() {
                return driverUserId;
            }

            public int getConsumeBalanceBefore() {
                return consumeBalanceBefore;
            }

            public double getDiscountApplyAmount() {
                return discountApplyAmount;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
