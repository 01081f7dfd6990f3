package com.renmeria.liumayunli.module.mine.bean;

/**
 * Whether the driver has signed the tax agreement, in data.data.
 */
public class CheckSignBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean data;

        public boolean isData() {
            return data;
        }
    }
}
