package com.renmeria.liumayunli.module.ShoppingMall.bean;

import com.renmeria.liumayunli.base.BaseBean;

/**
 * The device token bound to the driver, in data.data.
 */
public class SearchBindDeviceIdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String data;

        public String getData() {
            return data;
        }
    }
}
