package com.renmeria.liumayunli.module.ShoppingMall.bean;

/**
 * One entry of the mall grid: its label and a drawable resource id.
 */
public class ShoppingMallBean {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
