package com.renmeria.liumayunli.module.receiveordersearch.bean;

/**
 * Asks the received-order lists to redraw; position is the row that changed.
 */
public class RefreshReceiveOrderSearchEvent {

    private final int position;

    public RefreshReceiveOrderSearchEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
