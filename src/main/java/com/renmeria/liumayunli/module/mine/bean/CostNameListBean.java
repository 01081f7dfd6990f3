/*
 * Holds the claimable cost names under data.costNameList, each an int id paired with a display
 * name.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * The names of extra costs a driver can claim, in data.costNameList.
 */
public class CostNameListBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<CostNameListEntity> costNameList;

        public List<CostNameListEntity> getCostNameList() {
            return costNameList;
        }

        public static class CostNameListEntity {

            /**
             * Nothing here keeps ids or names unique, so duplicates pass through as given.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
