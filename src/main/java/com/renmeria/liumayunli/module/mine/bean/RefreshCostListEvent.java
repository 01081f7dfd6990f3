/*
 * Carries one int, position, which reads 0 until set, so an unset value and 0 look alike.
 */
package com.renmeria.liumayunli.module.mine.bean;

public class RefreshCostListEvent {

    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
