package com.renmeria.liumayunli.module.home.bean;

/**
 * Pushes of VIP smart matching left for the driver.
 */
public class VipCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
