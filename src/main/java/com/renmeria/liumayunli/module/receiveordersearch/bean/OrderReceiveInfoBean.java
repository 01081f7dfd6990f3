/*
 * Holds an envelope made of a numeric state, a message and a data part, where the data part
 * carries a list of per-order entities. Callers reach an order through
 * getData().getOrderReceiveInfo() and then read that entity's getters. Any level can be null until
 * it is set, because no constructor or default fills it. The only normalisation is in three string
 * getters, which map null or empty to "". Only the innermost entity is Serializable, so a single
 * order can go through Java serialization on its own while the envelope and the data part cannot.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.home.bean.AddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder with plain mutable fields and no validation. Setters store the given reference
 * as is, and getters return the stored reference, so a list read through getData() is the same
 * object a caller can change.
 */
public class OrderReceiveInfoBean {


    /**
     * Null until setData is called. getData() then returns null, and chained calls such as
     * getData().getOrderReceiveInfo() throw NullPointerException.
     */
    private DataEntity data;
    private String message;
    /**
     * A primitive int, so it reads 0 when never set. Any int is accepted, and nothing here gives
     * meaning to particular values.
     */
    private int state;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference without copying it and without a null fallback.
     */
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
     * Static nested, so it holds no reference to an OrderReceiveInfoBean. It can be built or kept
     * apart from the envelope.
     */
    public static class DataEntity {
        /**
         * Stays null until setOrderReceiveInfo is called. Callers must tell a null list (never
         * set) from an empty list (set with no orders).
         */
        private List<OrderReceiveInfoEntity> orderReceiveInfo;

        public void setOrderReceiveInfo(List<OrderReceiveInfoEntity> orderReceiveInfo) {
            this.orderReceiveInfo = orderReceiveInfo;
        }

        /**
         * Returns the live list, so adding or removing entries through the result changes this
         * object's state.
         */
        public List<OrderReceiveInfoEntity> getOrderReceiveInfo() {
            return orderReceiveInfo;
        }

        /**
         * The only Serializable type here. Being static nested, it carries no hidden reference to
         * DataEntity or the envelope, neither of which is Serializable, so writing an entity does
         * not fail because of its enclosing classes. No serialVersionUID is declared, so the JVM
         * derives one from the class's members. Adding, removing or retyping a field or method
         * changes that value, and bytes written before such a change then fail to read back with
         * InvalidClassException.
         */
        public static class OrderReceiveInfoEntity implements Serializable{

            /**
             * A boxed Double, unlike vgmWeight, which is a String, and evaluateScore, which is a
             * primitive double. It can therefore be null, and assigning getReserveVgmWeight() to a
             * double unboxes it and throws NullPointerException when nothing was set.
             */
            private Double reserveVgmWeight;
            private String reserveBoxNumber;
            private String reserveSealNumber;
            /**
             * Like the other int fields here, it reads 0 when absent, so 0 cannot be told apart
             * from a missing value. Any int is stored unchecked.
             */
            private int withholdingStatus;
            /**
             * Has a getter but no setter in this class, so only code that assigns the field
             * directly can fill it. Java serialization of this entity also writes this list, so
             * the list's runtime class and every AddressBean in it must be serializable for
             * writeObject to succeed.
             */
            private List<AddressBean> addresses;
            private String arriveWarehouseImg;
            private String factoryDoorImg;
            private String leaveDoorSpackingImg;
            private String boxSealImg;
            private String boxLeftImg;
            private String boxRightImg;
            private String factorySignForImg;
            private String orderId;
            private String gateId;
            private String harbourDistrict;
            private int enterpriseId;
            private String receiveOrderNo;
            private String returnAddress;
            private String gateAddress;
            private String billNo;
            private String orderNo;
            private int businessType;
            private int costsStatus;
            private int driverSubmit;
            private String suitcaseAddress;
            private String reserveBoxNumberImg;
            private String reserveSealNumberImg;
            private String nickName;
            private String priceRemark;
            private String closeTime;
            private int dischargeBoxStatus;
            private String receivePhone;
            private String receiveRemarks;
            private int receivePersonId;
            private String receivePersonName;
            private String sealNumberImg;
            private String receiveLicensePlate;
            private int isSendEvaluate;
            private String boxNumberImg;
            private String packingListImg;
            private String eirQRCode;
            private String openTime;
            /**
             * A primitive double, so it reads 0.0 when never set, unlike the nullable
             * reserveVgmWeight.
             */
            private double evaluateScore;
            private String boxNumber;
            private String enterprisesName;
            private String webChatUserIco;
            private String receiveEnterprisesAddress;
            private String sealNumber;
            private String receiveBank;
            private String receiveBankAccount;
            private int isReceiveEvaluate;
            /**
             * Held as text, so no numeric check or conversion happens here. A value such as "abc"
             * is stored and returned unchanged.
             */
            private String vgmWeight;
            private String gateAddressCode;
            private String dischargeBoxYard;
            private String withholdingYard;
            private String dischargeBoxYardAddress;
            private String withholdingYardAddress;

            public String getWithholdingYardAddress() {
                return withholdingYardAddress;
            }

            public void setWithholdingYardAddress(String withholdingYardAddress) {
                this.withholdingYardAddress = withholdingYardAddress;
            }

            public String getDischargeBoxYardAddress() {
                return dischargeBoxYardAddress;
            }

            public void setDischargeBoxYardAddress(String dischargeBoxYardAddress) {
                this.dischargeBoxYardAddress = dischargeBoxYardAddress;
            }

            public String getWithholdingYard() {
                return withholdingYard;
            }

            public void setWithholdingYard(String withholdingYard) {
                this.withholdingYard = withholdingYard;
            }

            public String getDischargeBoxYard() {
                return dischargeBoxYard;
            }

            public void setDischargeBoxYard(String dischargeBoxYard) {
                this.dischargeBoxYard = dischargeBoxYard;
            }

            public String getOpenTime() {
                return openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public int getDischargeBoxStatus() {
                return dischargeBoxStatus;
            }

            public void setDischargeBoxStatus(int dischargeBoxStatus) {
                this.dischargeBoxStatus = dischargeBoxStatus;
            }

            public String getReserveBoxNumberImg() {
                return reserveBoxNumberImg;
            }

            public void setReserveBoxNumberImg(String reserveBoxNumberImg) {
                this.reserveBoxNumberImg = reserveBoxNumberImg;
            }

            public String getReserveSealNumberImg() {
                return reserveSealNumberImg;
            }

            public void setReserveSealNumberImg(String reserveSealNumberImg) {
                this.reserveSealNumberImg = reserveSealNumberImg;
            }

            /**
             * Returns the boxed value as is. For example, with nothing set, Double w =
             * getReserveVgmWeight() gives null, while double w = getReserveVgmWeight() throws.
             */
            public Double getReserveVgmWeight() {
                return reserveVgmWeight;
            }

            public void setReserveVgmWeight(Double reserveVgmWeight) {
                this.reserveVgmWeight = reserveVgmWeight;
            }

            public String getReserveBoxNumber() {
                return reserveBoxNumber;
            }

            public void setReserveBoxNumber(String reserveBoxNumber) {
                this.reserveBoxNumber = reserveBoxNumber;
            }

            public String getReserveSealNumber() {
                return reserveSealNumber;
            }

            public void setReserveSealNumber(String reserveSealNumber) {
                this.reserveSealNumber = reserveSealNumber;
            }

            public int getWithholdingStatus() {
                return withholdingStatus;
            }

            public void setWithholdingStatus(int withholdingStatus) {
                this.withholdingStatus = withholdingStatus;
            }

            /**
             * Returns the stored list itself or null. There is no empty-list fallback, so iterate
             * only after a null check.
             */
            public List<AddressBean> getAddresses() {
                return addresses;
            }

            public String getArriveWarehouseImg() {
                return arriveWarehouseImg;
            }

            public void setArriveWarehouseImg(String arriveWarehouseImg) {
                this.arriveWarehouseImg = arriveWarehouseImg;
            }

            public String getFactoryDoorImg() {
                return factoryDoorImg;
            }

            public void setFactoryDoorImg(String factoryDoorImg) {
                this.factoryDoorImg = factoryDoorImg;
            }

            public String getLeaveDoorSpackingImg() {
                return leaveDoorSpackingImg;
            }

            public void setLeaveDoorSpackingImg(String leaveDoorSpackingImg) {
                this.leaveDoorSpackingImg = leaveDoorSpackingImg;
            }

            public String getBoxSealImg() {
                return boxSealImg;
            }

            public void setBoxSealImg(String boxSealImg) {
                this.boxSealImg = boxSealImg;
            }

            public String getBoxLeftImg() {
                return boxLeftImg;
            }

            public void setBoxLeftImg(String boxLeftImg) {
                this.boxLeftImg = boxLeftImg;
            }

            public String getBoxRightImg() {
                return boxRightImg;
            }

            public void setBoxRightImg(String boxRightImg) {
                this.boxRightImg = boxRightImg;
            }

            public String getFactorySignForImg() {
                return factorySignForImg;
            }

            public void setFactorySignForImg(String factorySignForImg) {
                this.factorySignForImg = factorySignForImg;
            }


            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so this never
             * returns null. For example, a stored null gives "", a stored "" gives "", and a
             * stored "B123" gives "B123". The field itself keeps the original null, so only this
             * getter normalises it.
             */
            public String getBillNo() {
                return TextUtils.isEmpty(billNo) ? "" : billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public String getGateAddress() {
                return gateAddress;
            }

            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            /**
             * Same normalisation as getBillNo: null or "" yields "", and any other value,
             * including one of only spaces such as " ", is returned unchanged because isEmpty
             * checks length only.
             */
            public String getOrderNo() {
                return TextUtils.isEmpty(orderNo) ? "" : orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getCostsStatus() {
                return costsStatus;
            }

            public void setCostsStatus(int costsStatus) {
                this.costsStatus = costsStatus;
            }

            public int getDriverSubmit() {
                return driverSubmit;
            }

            public void setDriverSubmit(int driverSubmit) {
                this.driverSubmit = driverSubmit;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            public void setSuitcaseAddress(String suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            public String getGateId() {
                return gateId;
            }

            public void setGateId(String gateId) {
                this.gateId = gateId;
            }

            public String getHarbourDistrict() {
                return harbourDistrict;
            }

            public void setHarbourDistrict(String harbourDistrict) {
                this.harbourDistrict = harbourDistrict;
            }

            public int getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(int enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            /**
             * Normalises like getBillNo, so callers can concatenate or compare the result without
             * a null check. The address fields gateAddress, returnAddress and suitcaseAddress have
             * no such fallback and may still return null.
             */
            public String getGateAddressCode() {
                return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
            }

            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            /**
             * The setters from here down to setEnterprisesName pair with the getters grouped after
             * them. All of them plainly copy the value, with no trimming and no null-to-empty
             * mapping.
             */
            public void setEirQRCode(String eirQRCode) {
                this.eirQRCode = eirQRCode;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public void setSealNumberImg(String sealNumberImg) {
                this.sealNumberImg = sealNumberImg;
            }

            public void setIsSendEvaluate(int isSendEvaluate) {
                this.isSendEvaluate = isSendEvaluate;
            }

            public void setPriceRemark(String priceRemark) {
                this.priceRemark = priceRemark;
            }

            /**
             * Stores any double, including negative numbers or NaN, because no range is enforced
             * here.
             */
            public void setEvaluateScore(double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setReceiveBank(String receiveBank) {
                this.receiveBank = receiveBank;
            }

            public void setSealNumber(String sealNumber) {
                this.sealNumber = sealNumber;
            }

            public void setReceivePersonName(String receivePersonName) {
                this.receivePersonName = receivePersonName;
            }

            public void setBoxNumber(String boxNumber) {
                this.boxNumber = boxNumber;
            }

            public void setReceiveBankAccount(String receiveBankAccount) {
                this.receiveBankAccount = receiveBankAccount;
            }

            public void setReceiveEnterprisesAddress(String receiveEnterprisesAddress) {
                this.receiveEnterprisesAddress = receiveEnterprisesAddress;
            }

            public void setBoxNumberImg(String boxNumberImg) {
                this.boxNumberImg = boxNumberImg;
            }

            public void setReceivePersonId(int receivePersonId) {
                this.receivePersonId = receivePersonId;
            }

            public void setReceiveLicensePlate(String receiveLicensePlate) {
                this.receiveLicensePlate = receiveLicensePlate;
            }

            /**
             * An int flag stored without a check. Only callers decide which values count as set,
             * and unset reads as 0.
             */
            public void setIsReceiveEvaluate(int isReceiveEvaluate) {
                this.isReceiveEvaluate = isReceiveEvaluate;
            }

            public void setPackingListImg(String packingListImg) {
                this.packingListImg = packingListImg;
            }

            public void setVgmWeight(String vgmWeight) {
                this.vgmWeight = vgmWeight;
            }

            public void setReceiveRemarks(String receiveRemarks) {
                this.receiveRemarks = receiveRemarks;
            }

            public void setWebChatUserIco(String webChatUserIco) {
                this.webChatUserIco = webChatUserIco;
            }

            public void setEnterprisesName(String enterprisesName) {
                this.enterprisesName = enterprisesName;
            }

            /**
             * Returns the stored string or null. Unlike getBillNo, it has no empty fallback.
             */
            public String getEirQRCode() {
                return eirQRCode;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public String getSealNumberImg() {
                return sealNumberImg;
            }

            /**
             * Returns 0 when never set, which is the same as an explicitly stored 0.
             */
            public int getIsSendEvaluate() {
                return isSendEvaluate;
            }

            public String getPriceRemark() {
                return priceRemark;
            }

            /**
             * Returns 0.0 when never set, so a score of zero and a missing score look the same.
             */
            public double getEvaluateScore() {
                return evaluateScore;
            }

            public String getNickName() {
                return nickName;
            }

            public String getReceiveBank() {
                return receiveBank;
            }

            public String getSealNumber() {
                return sealNumber;
            }

            public String getReceivePersonName() {
                return receivePersonName;
            }

            public String getBoxNumber() {
                return boxNumber;
            }

            public String getReceiveBankAccount() {
                return receiveBankAccount;
            }

            public String getReceiveEnterprisesAddress() {
                return receiveEnterprisesAddress;
            }

            public String getBoxNumberImg() {
                return boxNumberImg;
            }

            /**
             * Primitive int, so it reads 0 when no person id was set rather than null.
             */
            public int getReceivePersonId() {
                return receivePersonId;
            }

            public String getReceiveLicensePlate() {
                return receiveLicensePlate;
            }

            public int getIsReceiveEvaluate() {
                return isReceiveEvaluate;
            }

            public String getPackingListImg() {
                return packingListImg;
            }

            /**
             * Returns the raw text. Parsing it to a number is left to callers, who must handle
             * null as well as text that is not numeric.
             */
            public String getVgmWeight() {
                return vgmWeight;
            }

            public String getReceiveRemarks() {
                return receiveRemarks;
            }

            public String getWebChatUserIco() {
                return webChatUserIco;
            }

            /**
             * Returns the stored name or null. Like every getter in this entity except getBillNo,
             * getOrderNo and getGateAddressCode, it applies no fallback.
             */
            public String getEnterprisesName() {
                return enterprisesName;
            }

        }
    }
}
