/*
 * Extends BaseBean and holds, under data.list, the accounts offered for merging, each only a name
 * and a phone number.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * Other driver accounts that can be merged into this one.
 */
public class DriverAccountBean extends BaseBean {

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

            /**
             * Entries carry no id, so a chosen entry can be told apart only by its name and phone
             * number.
             */
            private String name;
            private String phoneNo;

            public String getName() {
                return name;
            }

            public String getPhoneNo() {
                return phoneNo;
            }
        }
    }
}
