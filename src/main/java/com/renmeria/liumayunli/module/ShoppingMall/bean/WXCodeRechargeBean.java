package com.renmeria.liumayunli.module.ShoppingMall.bean;

/**
 * State of a pay code: paid, and the level and amount it was paid for.
 */
public class WXCodeRechargeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean paid;
        private String applyRechargeLevel;
        private String applyRechargeAmount;

        public boolean isPaid() {
            return paid;
        }

        public String getApplyRechargeLevel() {
            return applyRechargeLevel;
        }

        public String getApplyRechargeAmount() {
            return applyRechargeAmount;
        }
    }
}
