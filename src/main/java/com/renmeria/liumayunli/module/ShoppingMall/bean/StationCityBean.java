package com.renmeria.liumayunli.module.ShoppingMall.bean;

import java.util.List;

/**
 * Regions of cityarea/query. DataEntity and ListEntity are inner classes, so a row made by hand is
 * created as bean.new DataEntity() and then data.new ListEntity().
 */
public class StationCityBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public class ListEntity {

            private String areaName;
            private String simpleAreaName;
            private String code;
            private String parentCode;
            /**
             * Not sent by the server; marks the row chosen in the popup.
             */
            private boolean select;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getSimpleAreaName() {
                return simpleAreaName;
            }

            public void setSimpleAreaName(String simpleAreaName) {
                this.simpleAreaName = simpleAreaName;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setParentCode(String parentCode) {
                this.parentCode = parentCode;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
