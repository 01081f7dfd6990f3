/*
 * Wraps the outcome of a GPS status refresh under data: a success flag and a message.
 */
package com.renmeria.liumayunli.module.home.bean;

/**
 * Result of refreshing the driver's GPS status.
 */
public class HomeGpsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A boolean field starts false, so this reads false both on failure and when data was
         * never filled.
         */
        private boolean refreshResultFlag;
        private String refreshResultMsg;

        public boolean isRefreshResultFlag() {
            return refreshResultFlag;
        }

        public String getRefreshResultMsg() {
            return refreshResultMsg;
        }
    }
}
