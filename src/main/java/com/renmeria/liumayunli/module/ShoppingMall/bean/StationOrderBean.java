package com.renmeria.liumayunli.module.ShoppingMall.bean;

/**
 * One sort option of the station list: the label shown, the value sent, and whether it is chosen.
 */
public class StationOrderBean {

    private String name;
    private String value;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
