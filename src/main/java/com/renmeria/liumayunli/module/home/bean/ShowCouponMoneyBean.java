package com.renmeria.liumayunli.module.home.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * Days on which the driver already got the coupon egg. An empty list with the message
 * "司机VIP等级不匹配" means no egg for this driver.
 */
public class ShowCouponMoneyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
