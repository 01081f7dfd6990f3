/*
 * Holds one goods entry of an order with its pickup and delivery points, each point an
 * AddressesBean. It has only getters, so nothing in this class sets its fields, and an unfilled
 * object returns null for the strings and lists and 0 for id, grossWeight and price.
 */
package com.renmeria.liumayunli.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One bring-goods (带货) entry of an order: the goods and its pickup and delivery points.
 * Serializable because OrderDetailsBean.DataBean holds a list of them.
 */
public class ExpressDetailBean implements Serializable {

    private int id;
    /**
     * Both address lists may be null or empty, and no getter supplies a default, so callers that
     * index into them must check first.
     */
    private List<AddressesBean> pickUpAddresses;
    private List<AddressesBean> deliveryAddresses;
    private String goodsDescription;
    private String packagesPacking;
    /**
     * grossWeight and price are doubles, so they hold fractional values and read 0.0 when never
     * filled.
     */
    private double grossWeight;
    private String measurements;
    private String packing;
    private double price;
    private String webChatUserIco;

    public int getId() {
        return id;
    }

    public List<AddressesBean> getPickUpAddresses() {
        return pickUpAddresses;
    }

    public List<AddressesBean> getDeliveryAddresses() {
        return deliveryAddresses;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public String getPackagesPacking() {
        return packagesPacking;
    }

    public double getGrossWeight() {
        return grossWeight;
    }

    public String getMeasurements() {
        return measurements;
    }

    public String getPacking() {
        return packing;
    }

    public double getPrice() {
        return price;
    }

    public String getWebChatUserIco() {
        return webChatUserIco;
    }

    /**
     * A pickup or delivery point of the goods.
     */
    public static class AddressesBean implements Serializable {

        /**
         * Every field of a point is a plain string, appointTime included, and nothing here parses
         * or checks it.
         */
        private String gateAddress;
        private String contactName;
        private String contactPhoneNo;
        private String appointTime;

        public String getGateAddress() {
            return gateAddress;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhoneNo() {
            return contactPhoneNo;
        }

        public String getAppointTime() {
            return appointTime;
        }
    }
}
