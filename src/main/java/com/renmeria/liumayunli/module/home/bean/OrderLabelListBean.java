package com.renmeria.liumayunli.module.home.bean;

import java.util.List;

/**
 * The order labels cached in SP "orderLabel"; orders name them by id in orderLabelId.
 */
public class OrderLabelListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String orderLabel;

            public int getId() {
                return id;
            }

            public String getOrderLabel() {
                return orderLabel;
            }
        }
    }
}
