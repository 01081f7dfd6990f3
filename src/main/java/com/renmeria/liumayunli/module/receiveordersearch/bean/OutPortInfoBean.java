/*
 * Holds a response shaped as data.portInfo, a list of entries that each carry one codeAndDesc
 * string. There are only getters, so data, portInfo or any entry's text read as null when the
 * response leaves them out.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The discharge ports known to the port system. Each entry reads "code-description".
 */
public class OutPortInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PortInfoBean> portInfo;

        public List<PortInfoBean> getPortInfo() {
            return portInfo;
        }

        public static class PortInfoBean {

            private String codeAndDesc;

            public String getCodeAndDesc() {
                return codeAndDesc;
            }
        }
    }
}
