/*
 * Holds order-tracking results: BusinessOrderTrackingBean carries a state code, a message and a
 * DataEntity, and DataEntity holds two lists, one of OitBusinessOrderTrackingEntity records and
 * one of PickUpOrderTrackingBean nodes. Each OitBusinessOrderTrackingEntity can in turn carry
 * AddressBean and CarGoAddressBean lists. DataEntity and OitBusinessOrderTrackingEntity are inner,
 * non-static classes, so each instance keeps a reference to the object that created it, while the
 * two node classes are static and Serializable. No method validates or copies anything, and apart
 * from OitBusinessOrderTrackingEntity.getOrderNo every getter returns its field as stored.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.home.bean.AddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose three fields are independent; none is derived from or checked against
 * another.
 */
public class BusinessOrderTrackingBean {

    /**
     * Null until setData runs; nothing here creates a DataEntity on demand.
     */
    private DataEntity data;
    /**
     * Primitive int, so it reads 0 when never set, and an unset state cannot be told apart from an
     * explicit 0.
     */
    private int state;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static and Serializable, so it can be created on its own and written with
     * ObjectOutputStream; its fields are String or int, both of which serialize.
     */
    public static class CarGoAddressBean implements Serializable {

        private String nodeTime;
        /**
         * An int code stored beside the text nodeTypeName; nothing here keeps the two consistent,
         * so setting one leaves the other as it was.
         */
        private int nodeType;
        private String nodeTypeName;
        private String orderNo;
        private String gateAddress;
        /**
         * Primitive int defaulting to 0, so an unset gate reads as 0.
         */
        private int gateId;

        public String getGateAddress() {
            return gateAddress;
        }

        public void setGateAddress(String gateAddress) {
            this.gateAddress = gateAddress;
        }

        public int getGateId() {
            return gateId;
        }

        public void setGateId(int gateId) {
            this.gateId = gateId;
        }


        public String getNodeTypeName() {
            return nodeTypeName;
        }

        public void setNodeTypeName(String nodeTypeName) {
            this.nodeTypeName = nodeTypeName;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNodeTime() {
            return nodeTime;
        }

        public void setNodeTime(String nodeTime) {
            this.nodeTime = nodeTime;
        }
    }

    /**
     * Same node fields as CarGoAddressBean plus gateAddressAbbreviation; the two classes share no
     * supertype, so a value of one cannot be passed where the other is expected.
     */
    public static class PickUpOrderTrackingBean implements Serializable {

        private String nodeTime;
        private int nodeType;
        private String nodeTypeName;
        private String orderNo;
        private int gateId;
        private String gateAddress;
        /**
         * Stored beside gateAddress with no link between them; setGateAddress does not update this
         * field.
         */
        private String gateAddressAbbreviation;


        public int getGateId() {
            return gateId;
        }

        public void setGateId(int gateId) {
            this.gateId = gateId;
        }

        public String getNodeTypeName() {
            return nodeTypeName;
        }

        public void setNodeTypeName(String nodeTypeName) {
            this.nodeTypeName = nodeTypeName;
        }

        public int getNodeType() {
            return nodeType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getNodeTime() {
            return nodeTime;
        }

        public void setNodeTime(String nodeTime) {
            this.nodeTime = nodeTime;
        }

        public String getGateAddress() {
            return gateAddress;
        }

        public void setGateAddress(String gateAddress) {
            this.gateAddress = gateAddress;
        }

        public String getGateAddressAbbreviation() {
            return gateAddressAbbreviation;
        }

        public void setGateAddressAbbreviation(String gateAddressAbbreviation) {
            this.gateAddressAbbreviation = gateAddressAbbreviation;
        }
    }

    /**
     * Inner class: every instance holds a hidden reference to its enclosing
     * BusinessOrderTrackingBean, and outside code must create it through an existing outer
     * instance, for example outer.new DataEntity().
     */
    public class DataEntity {

        private List<OitBusinessOrderTrackingEntity> oitBusinessOrderTracking;
        /**
         * Either list may be null or empty independently of the other; neither is filled from or
         * checked against the other.
         */
        private List<PickUpOrderTrackingBean> pickupOrderTracking;


        public List<PickUpOrderTrackingBean> getPickupOrderTracking() {
            return pickupOrderTracking;
        }

        public void setPickupOrderTracking(List<PickUpOrderTrackingBean> pickupOrderTracking) {
            this.pickupOrderTracking = pickupOrderTracking;
        }

        public void setOitBusinessOrderTracking(List<OitBusinessOrderTrackingEntity> oitBusinessOrderTracking) {
            this.oitBusinessOrderTracking = oitBusinessOrderTracking;
        }

        public List<OitBusinessOrderTrackingEntity> getOitBusinessOrderTracking() {
            return oitBusinessOrderTracking;
        }

        /**
         * Inner class of DataEntity, so creating an instance needs a DataEntity, and through it a
         * BusinessOrderTrackingBean, and that DataEntity stays reachable for as long as the record
         * lives.
         */
        public class OitBusinessOrderTrackingEntity {
            /**
             * AddressBean comes from the home module; this class only stores the list reference
             * and returns it as is.
             */
            private List<AddressBean> addresses;
            private String createOrder;
            private String orderNo;
            private String receiveOrderNo;
            private String carryBox;
            private String leaveDoors;
            private String finishTransit;
            private String dischargeBox;
            private String remark;
            private String orderId;
            /**
             * releaseOrderId and id are ints while orderId is a String, so they have different
             * defaults: unset ints read 0, and an unset orderId reads null.
             */
            private int releaseOrderId;
            private String arriveDoors;
            private int id;
            private String driverReceiveOrder;
            private String platformReceiveOrder;
            private String arriveWarehouseImg;
            private String gateAddressName;
            private String gateAddress;
            /**
             * gateId, prerecordFlag, businessType and orderType are primitive ints, each 0 until
             * set, so callers cannot distinguish an absent value from 0.
             */
            private int gateId;

            private int prerecordFlag;
            private int businessType;
            private int orderType;
            private List<CarGoAddressBean> cargoAddresses;
            /**
             * Primitive boolean read through isBeLate rather than a get-prefixed getter; it is
             * false until setBeLate(true) is called.
             */
            private boolean beLate;
            private String warehouse;

            public String getWarehouse() {
                return warehouse;
            }

            public void setWarehouse(String warehouse) {
                this.warehouse = warehouse;
            }

            public String getArriveWarehouseImg() {
                return arriveWarehouseImg;
            }

            public void setArriveWarehouseImg(String arriveWarehouseImg) {
                this.arriveWarehouseImg = arriveWarehouseImg;
            }

            public String getGateAddressName() {
                return gateAddressName;
            }

            public void setGateAddressName(String gateAddressName) {
                this.gateAddressName = gateAddressName;
            }


            public String getGateAddress() {
                return gateAddress;
            }

            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            public int getGateId() {
                return gateId;
            }

            public void setGateId(int gateId) {
                this.gateId = gateId;
            }

            public int getPrerecordFlag() {
                return prerecordFlag;
            }

            public void setPrerecordFlag(int prerecordFlag) {
                this.prerecordFlag = prerecordFlag;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }


            /**
             * Returns the stored list object itself, or null; edits made through it change this
             * record.
             */
            public List<CarGoAddressBean> getCargoAddresses() {
                return cargoAddresses;
            }

            public void setCargoAddresses(List<CarGoAddressBean> cargoAddresses) {
                this.cargoAddresses = cargoAddresses;
            }

            public List<AddressBean> getAddresses() {
                return addresses;
            }

            public boolean isBeLate() {
                return beLate;
            }

            public void setBeLate(boolean beLate) {
                this.beLate = beLate;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setAddresses(List<AddressBean> addresses) {
                this.addresses = addresses;
            }

            public void setCreateOrder(String createOrder) {
                this.createOrder = createOrder;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            public void setCarryBox(String carryBox) {
                this.carryBox = carryBox;
            }

            public void setDischargeBox(String dischargeBox) {
                this.dischargeBox = dischargeBox;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setFinishTransit(String finishTransit) {
                this.finishTransit = finishTransit;
            }

            public void setReleaseOrderId(int releaseOrderId) {
                this.releaseOrderId = releaseOrderId;
            }

            public void setDriverReceiveOrder(String driverReceiveOrder) {
                this.driverReceiveOrder = driverReceiveOrder;
            }

            public void setArriveDoors(String arriveDoors) {
                this.arriveDoors = arriveDoors;
            }

            public void setPlatformReceiveOrder(String platformReceiveOrder) {
                this.platformReceiveOrder = platformReceiveOrder;
            }

            public void setLeaveDoors(String leaveDoors) {
                this.leaveDoors = leaveDoors;
            }

            public void setId(int id) {
                this.id = id;
            }



            /**
             * createOrder, carryBox, leaveDoors and the other String fields here are returned as
             * stored, so any unset one reads null.
             */
            public String getCreateOrder() {
                return createOrder;
            }

            /**
             * The only normalizing getter in this file: TextUtils.isEmpty treats null and ""
             * alike, so both give "", while "A1" comes back as "A1". The field can still hold
             * null, because setOrderNo stores its argument unchanged.
             */
            public String getOrderNo() {
                return TextUtils.isEmpty(orderNo) ? "" : orderNo;
            }

            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public String getCarryBox() {
                return carryBox;
            }

            public String getDischargeBox() {
                return dischargeBox;
            }

            public String getRemark() {
                return remark;
            }

            public String getFinishTransit() {
                return finishTransit;
            }

            public int getReleaseOrderId() {
                return releaseOrderId;
            }

            public String getDriverReceiveOrder() {
                return driverReceiveOrder;
            }

            public String getArriveDoors() {
                return arriveDoors;
            }

            public String getPlatformReceiveOrder() {
                return platformReceiveOrder;
            }

            public String getLeaveDoors() {
                return leaveDoors;
            }

            /**
             * Returns the int id, which is kept apart from orderId and releaseOrderId in their own
             * fields.
             */
            public int getId() {
                return id;
            }

        }
    }
}
