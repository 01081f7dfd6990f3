package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The container size/type codes known to the port system. Each entry reads "code-description".
 */
public class BoxSizeBean {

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

            private String codeAndDesc;

            public String getCodeAndDesc() {
                return codeAndDesc;
            }
        }
    }
}
