/*
 * Has the same data.list shape as ProvinceBean, but the two are separate types whose code field is
 * named differently (areaCode here, code there). Data read into one is therefore not readable
 * through the other. There are only getters.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * Provinces or cities of the bank-branch lookup. areaCode is a digit string.
 */
public class ProvinceForWalletBean {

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

            private String areaCode;
            private String areaName;

            public String getAreaCode() {
                return areaCode;
            }

            public String getAreaName() {
                return areaName;
            }
        }
    }
}
