/*
 * Holds one loan period under data: the period number as an int, and the amount due, the amount
 * paid and the date as strings.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * The current period of the truck loan.
 */
public class RepaymentDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * repaymentPeriod reads 0 when never filled, which a display would show as period 0.
         */
        private int repaymentPeriod;
        private String repaymentAmount;
        private String paymentAmount;
        private String repaymentDate;

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public String getRepaymentAmount() {
            return repaymentAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }
    }
}
