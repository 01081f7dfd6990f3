package com.renmeria.liumayunli.module.home.bean;

/**
 * Asks the order lists to reload. State 1000 with a position asks the VIP list to drop that row.
 */
public class RefreshOrderListEvent {

    private int state;
    private int position;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
