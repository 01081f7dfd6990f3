package com.renmeria.liumayunli.module.ShoppingMall.bean;

import java.util.List;

/**
 * Recharge levels (litres) offered for a purchase channel.
 */
public class LevelConfigBean {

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

            private double rechargeLevel;
            /**
             * Not sent by the server; marks the level chosen on screen.
             */
            private boolean selected;

            public double getRechargeLevel() {
                return rechargeLevel;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
