package com.renmeria.liumayunli.module.home.bean;

import java.io.Serializable;

/**
 * One extra charge of an order. The fields are read directly (FightView), so they are public.
 */
public class FeeBean implements Serializable {

    public String chargeName;
    public String money;
}
