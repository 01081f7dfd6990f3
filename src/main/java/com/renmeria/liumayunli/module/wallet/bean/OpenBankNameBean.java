/*
 * Models a response shaped as data.list, where each entry is a bank name with its code. There are
 * only getters, so absent fields read as null, and data or list may be null as well.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * The banks a card can be opened at.
 */
public class OpenBankNameBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
