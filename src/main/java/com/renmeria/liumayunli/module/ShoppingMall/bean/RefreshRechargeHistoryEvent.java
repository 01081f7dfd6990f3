/*
 * Has no fields, so an instance carries nothing except its own type.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean;

/**
 * 刷新充值记录
 *
 * */

public class RefreshRechargeHistoryEvent {
    public RefreshRechargeHistoryEvent() {
    }
}
