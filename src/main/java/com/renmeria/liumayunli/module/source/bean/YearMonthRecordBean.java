/*
 * Models a response shaped as data.list, with one entry per month holding the month as a string
 * and a statistics object with an int sum. There are only getters. An omitted statistics object is
 * null, and an omitted sum reads as 0, the same as a month that netted to zero.
 */
package com.renmeria.liumayunli.module.source.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * The driver's points summed per month of one year.
 */
public class YearMonthRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MonthYearBean> list;

        public List<MonthYearBean> getList() {
            return list;
        }

        public static class MonthYearBean {

            private String month;
            private StatisticsBean statistics;

            public String getMonth() {
                return month;
            }

            public StatisticsBean getStatistics() {
                return statistics;
            }

            public static class StatisticsBean {

                /**
                 * Negative when the month lost more points than it gained.
                 */
                private int sum;

                public int getSum() {
                    return sum;
                }
            }
        }
    }
}
