package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The container operators (箱主) known to the port system. Each entry reads "code-description".
 */
public class BoxManagerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OperatorInfoBean> operatorInfo;

        public List<OperatorInfoBean> getOperatorInfo() {
            return operatorInfo;
        }

        public static class OperatorInfoBean {

            private String codeAndDesc;

            public String getCodeAndDesc() {
                return codeAndDesc;
            }
        }
    }
}
