/*
 * Models a response shaped as data.list, where each item is one pre-record with an int id and four
 * strings. There are only getters, so every value comes from filling the fields reflectively;
 * absent strings stay null and an absent id reads as 0.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * The driver's paperless pre-records.
 */
public class PrerecordListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PrerecordListItemBean> list;

        public List<PrerecordListItemBean> getList() {
            return list;
        }

        public static class PrerecordListItemBean {

            /**
             * Defaults to 0 when the response omits it, so 0 cannot tell a missing id from a real
             * one.
             */
            private int id;
            private String operCode;
            /**
             * "yyyy-MM-dd HH:mm:ss".
             */
            private String createTime;
            private String msgDESC;
            private String boxNo;

            public int getId() {
                return id;
            }

            public String getOperCode() {
                return operCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMsgDESC() {
                return msgDESC;
            }

            public String getBoxNo() {
                return boxNo;
            }
        }
    }
}
