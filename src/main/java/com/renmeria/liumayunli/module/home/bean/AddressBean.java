package com.renmeria.liumayunli.module.home.bean;

import java.io.Serializable;

/**
 * One gate (factory door, pickup or delivery point) of an order, with the times and photos of its
 * progress nodes. Serializable: it travels as the "addressesBean" extra and inside serializable
 * order beans.
 */
public class AddressBean implements Serializable {

    private int gateId;
    /**
     * 1 is a pickup point; any other value a delivery point.
     */
    private int gateType;
    private String gateAddress;
    private String gateAddressCode;
    private String appointTime;
    /**
     * Null until the driver has arrived at / left this gate.
     */
    private String arrivalsTime;
    private String leaveTime;
    private String factoryDoorImg;
    private String leaveDoorSpackingImg;
    private String boxSealImg;
    private String factorySignForImg;

    public int getGateId() {
        return gateId;
    }

    public int getGateType() {
        return gateType;
    }

    public String getGateAddress() {
        return gateAddress;
    }

    public String getGateAddressCode() {
        return gateAddressCode;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getArrivalsTime() {
        return arrivalsTime;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getFactoryDoorImg() {
        return factoryDoorImg;
    }

    public String getLeaveDoorSpackingImg() {
        return leaveDoorSpackingImg;
    }

    public String getBoxSealImg() {
        return boxSealImg;
    }

    public String getFactorySignForImg() {
        return factorySignForImg;
    }
}
