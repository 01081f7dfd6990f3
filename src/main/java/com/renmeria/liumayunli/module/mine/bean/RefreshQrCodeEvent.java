/*
 * Carries coupon ids in one String and an amount as a double, reading null and 0.0 until set.
 */
package com.renmeria.liumayunli.module.mine.bean;

public class RefreshQrCodeEvent {
    String couponIds;
    double money;

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
