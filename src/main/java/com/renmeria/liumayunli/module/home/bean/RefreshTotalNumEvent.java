/*
 * Carries one totalNum String, set by the constructor or setter, with no parsing or validation.
 */
package com.renmeria.liumayunli.module.home.bean;


public class RefreshTotalNumEvent {
    String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public RefreshTotalNumEvent(String totalNum) {
        this.totalNum = totalNum;
    }
}
