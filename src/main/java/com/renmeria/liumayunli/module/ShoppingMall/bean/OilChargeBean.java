/*
 * Holds one page of the recharge history as the server sends it: data.list, with one ListBean per
 * application. Its fields give amount, level, time and a status label. There are only getters, so
 * the JSON parser fills the fields.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean;

import java.util.List;

/**
 * One page of oil card or ETC recharge history.
 */
public class OilChargeBean {

    /**
     * Null if the answer has no data object. Callers must check before calling getList.
     */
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
             * Amount and level are kept as the text the server sends.
             */
            private String applyRechargeAmount;
            /**
             * Text as sent. No unit or number format is applied here.
             */
            private String applyRechargeLevel;
            private String applyTime;
            private String statusName;

            public String getApplyRechargeAmount() {
                return applyRechargeAmount;
            }

            public String getApplyRechargeLevel() {
                return applyRechargeLevel;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getStatusName() {
                return statusName;
            }
        }
    }
}
