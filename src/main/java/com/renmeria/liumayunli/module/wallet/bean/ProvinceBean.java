/*
 * Models a response shaped as data.list of regions, each an area name with its code. The
 * ViewModel's getProvince and getCityArea both deliver DataEntity, so province and city lists
 * share this one shape. There are only getters.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import java.util.List;

/**
 * Regions of cityarea/province and cityarea/query. code is a digit string.
 */
public class ProvinceBean {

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

            private String areaName;
            private String code;

            public String getAreaName() {
                return areaName;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
