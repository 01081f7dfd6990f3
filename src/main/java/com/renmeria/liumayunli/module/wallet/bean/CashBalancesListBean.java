/*
 * Holds one page of cash balance records in three nested mutable holders: the outer bean has a
 * state code, a message and a DataEntity, the DataEntity has a total and a list of ListEntity
 * rows, and each row has the fields of one record. Nothing here validates or links values, and
 * every field keeps its Java default (null, 0 or 0.0) until its setter runs. Callers reach a row
 * through getData().getList(), and either step may return null.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.io.Serializable;
import java.util.List;

public class CashBalancesListBean {


    /**
     * Null until setData is called; getData returns whatever was last stored, including null.
     */
    private DataEntity data;
    /**
     * Stored as given; this class attaches no meaning to any value of state.
     */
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
     * Non-static inner class, so each instance holds an implicit reference to its enclosing bean,
     * and code outside must create it as outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Kept separately from list; nothing here keeps total equal to list.size(), so a total of
         * 50 can sit beside a list of 10 rows.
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
         * Returns the stored list reference itself, so changes made through it change this bean;
         * null if setList was never called.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of DataEntity, so creating one needs a DataEntity instance and the row keeps
         * a hidden reference to it; it declares Serializable.
         */
        public class ListEntity implements Serializable {

            /**
             * The int codes budgetType and businessType sit beside the separate strings
             * budgetTypeName, businessTypeName and businessTypeStr, and no accessor derives one
             * from another, so each must be set on its own.
             */
            private int budgetType;
            private String businessTypeStr;
            /**
             * amount and balanceAmount are doubles, so decimals are held in binary floating point:
             * adding 0.1 and 0.2 read from two rows gives 0.30000000000000004, not 0.3.
             */
            private double amount;
            private String remark;
            /**
             * Times and dates, including createTime and makeBoxDate, are plain strings with no
             * parsing or format check.
             */
            private String createTime;
            private String detailedNo;
            private String outOrderNo;
            private double balanceAmount;
            private String businessTypeName;
            private int businessType;
            private String walletAccountNo;
            /**
             * An int here, while the consumption and discount beans in this package store
             * driverUserId as a String.
             */
            private int driverUserId;
            private String budgetTypeName;
            private String driverName;
            private String bnakNo;
            private String makeBoxDate;


            public String getMakeBoxDate() {
                return makeBoxDate;
            }

            public void setMakeBoxDate(String makeBoxDate) {
                this.makeBoxDate = makeBoxDate;
            }

            public String getDriverName() {
                return driverName;
            }

            public void setDriverName(String driverName) {
                this.driverName = driverName;
            }

            public String getBnakNo() {
                return bnakNo;
            }

            public void setBnakNo(String bnakNo) {
                this.bnakNo = bnakNo;
            }

            public void setBudgetType(int budgetType) {
                this.budgetType = budgetType;
            }

            public void setBusinessTypeStr(String businessTypeStr) {
                this.businessTypeStr = businessTypeStr;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setBalanceAmount(double balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public void setOutOrderNo(String outOrderNo) {
                this.outOrderNo = outOrderNo;
            }

            public void setDetailedNo(String detailedNo) {
                this.detailedNo = detailedNo;
            }

            public void setBusinessTypeName(String businessTypeName) {
                this.businessTypeName = businessTypeName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setWalletAccountNo(String walletAccountNo) {
                this.walletAccountNo = walletAccountNo;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setDriverUserId(int driverUserId) {
                this.driverUserId = driverUserId;
            }

            public void setBudgetTypeName(String budgetTypeName) {
                this.budgetTypeName = budgetTypeName;
            }

            public int getBudgetType() {
                return budgetType;
            }

            public String getBusinessTypeStr() {
                return businessTypeStr;
            }

            public double getAmount() {
                return amount;
            }

            public String getRemark() {
                return remark;
            }

            public double getBalanceAmount() {
                return balanceAmount;
            }

            public String getOutOrderNo() {
                return outOrderNo;
            }

            public String getDetailedNo() {
                return detailedNo;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getWalletAccountNo() {
                return walletAccountNo;
            }

            public int getBusinessType() {
                return businessType;
            }

            public int getDriverUserId() {
                return driverUserId;
            }

            public String getBudgetTypeName() {
                return budgetTypeName;
            }
        }
    }
}
