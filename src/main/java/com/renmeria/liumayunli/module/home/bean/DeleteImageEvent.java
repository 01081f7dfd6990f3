package com.renmeria.liumayunli.module.home.bean;

/**
 * An image removed from a cost row: state 1000, the image position and the row (parentIndex).
 */
public class DeleteImageEvent {

    private int position;
    private int state;
    private int parentIndex;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }
}
