/*
 * Holds one page of messages under data.list, each with an int id, the text, its creation time as
 * a string and a read state.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * One page of the driver's messages.
 */
public class MessageItemBean {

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

            private int id;
            private String message;
            private String createTime;
            /**
             * 0 unread, 1 read.
             */
            private int state;

            public int getId() {
                return id;
            }

            public String getMessage() {
                return message;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getState() {
                return state;
            }

            /**
             * This is the only setter, so state can go from 0 to 1 in place when a message is
             * marked read, and the row stays without reloading the page.
             */
            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
