/*
 * Lists an order's evaluations under data.list, each with a score, a free comment and its chosen
 * labels.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The evaluations given to an order.
 */
public class EvaluateBean {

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

            /**
             * A float, so a fractional score such as 4.5 keeps its fraction.
             */
            private float score;
            private String comment;
            /**
             * A JSON text of the chosen label ids.
             */
            private String label;

            public float getScore() {
                return score;
            }

            public String getComment() {
                return comment;
            }

            /**
             * The label text must be parsed as JSON before its ids can be matched to label
             * entries.
             */
            public String getLabel() {
                return label;
            }
        }
    }
}
