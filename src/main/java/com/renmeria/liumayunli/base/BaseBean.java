package com.renmeria.liumayunli.base;

import java.io.Serializable;

/**
 * The envelope of every server answer: state 0 is success, otherwise message says why.
 */
public class BaseBean implements Serializable {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
