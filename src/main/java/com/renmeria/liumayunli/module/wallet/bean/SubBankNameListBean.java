package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * Branch names of a bank in an area.
 */
public class SubBankNameListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
