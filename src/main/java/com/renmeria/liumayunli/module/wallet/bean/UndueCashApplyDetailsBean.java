/*
 * Models a response shaped as data.list, with one entry per order in the application. Each entry
 * holds a double price, an int day count, address and time strings, and two remarks. Only the two
 * remarks have setters, so they are the only fields a caller can change after the object is built.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * The orders of one early-settlement application.
 */
public class UndueCashApplyDetailsBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            /**
             * Held as a double, so summing several prices can show binary rounding; for example
             * 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double price;
            /**
             * Reads 0 when the response omits it.
             */
            private int days;
            private String suitcaseAddress;
            private String returnAddress;
            private String gateAddressCode;
            private String makeBokTime;
            private String applyRemark;
            private String auditRemark;

            public double getPrice() {
                return price;
            }

            public int getDays() {
                return days;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public String getGateAddressCode() {
                return gateAddressCode;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            public String getApplyRemark() {
                return applyRemark;
            }

            public void setApplyRemark(String applyRemark) {
                this.applyRemark = applyRemark;
            }

            public String getAuditRemark() {
                return auditRemark;
            }

            public void setAuditRemark(String auditRemark) {
                this.auditRemark = auditRemark;
            }
        }
    }
}
