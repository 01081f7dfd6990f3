/*
 * Holds one month's list of refuel orders as sent by the server: data.list, with one
 * OilOrderItemBean per order. Its fields give station, money, creation date and an integer status.
 * Money and date stay text, so no parsing happens in this class.
 */
package com.renmeria.liumayunli.module.bill.bean;

import java.util.List;

/**
 * Refuel orders of one month, optionally filtered by status.
 */
public class OilOrderBean {

    /**
     * Null if the answer has no data object. Callers must check before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OilOrderItemBean> list;

        public List<OilOrderItemBean> getList() {
            return list;
        }

        public static class OilOrderItemBean {

            private String stationName;
            /**
             * Kept as the server's string, so no rounding or currency formatting is applied here.
             */
            private String money;
            private String createDate;
            /**
             * 0 to 4, the statuses OilOrderAdapter labels.
             */
            private int orderStatus;

            public String getStationName() {
                return stationName;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
