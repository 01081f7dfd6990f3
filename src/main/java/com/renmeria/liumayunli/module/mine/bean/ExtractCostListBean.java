/*
 * Holds the cost rows under data.list, one per order. Each row has order, bill and box
 * identifiers, its total as a string and an audit status.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * The driver's extra costs, one row per order.
 */
public class ExtractCostListBean {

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

            private String orderNo;
            private String billNo;
            private String boxNumber;
            /**
             * totalMoney is a string, so summing rows needs parsing first, and a non-numeric value
             * would fail at that parsing, not here.
             */
            private String totalMoney;
            /**
             * 0 not submitted, 1 in review, 2 passed, 3 rejected.
             */
            private int auditStatus;

            public String getOrderNo() {
                return orderNo;
            }

            public String getBillNo() {
                return billNo;
            }

            public String getBoxNumber() {
                return boxNumber;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            /**
             * This is the only setter in the class, so auditStatus is the one field that can
             * change in place, for example moving a row from 0 to 1 without a reload.
             */
            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
