/*
 * Holds the labels an evaluation can carry under data.list. A screen filters them by evaluatorType
 * to offer only one party's set.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The labels an evaluation can carry.
 */
public class EvaluateLabelBean {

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
            private String content;
            private int type;
            /**
             * 0 are the labels a driver gives.
             */
            private int evaluatorType;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public int getType() {
                return type;
            }

            /**
             * Compare with 0 to keep only the driver's labels; note that an unset value also reads
             * 0.
             */
            public int getEvaluatorType() {
                return evaluatorType;
            }
        }
    }
}
