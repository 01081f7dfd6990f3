/*
 * Holds a single text under data: an order's gate-entry appointment as the server formats it. data
 * is null when the response lacks it.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

/**
 * The gate-entry appointment text of an order.
 */
public class BoundInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String queryInfo;

        public String getQueryInfo() {
            return queryInfo;
        }
    }
}
