/*
 * Holds one container record as nested mutable objects: BoatInfo wraps a DataBean, which wraps one
 * CtnInfoBean, which in turn owns a list of BlnoInfoBean entries. Data moves only through plain
 * setters and getters, and no method validates, converts or copies a value, so every field, nested
 * object and list may be null until set. Every scalar value, including times, weights and codes,
 * is kept as a String, which leaves any parsing to callers. The one getter that alters its result
 * is the operator-code accessor, which turns null or empty into an empty string.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * Its own state is the single data reference; members inherited from BaseBean are neither read nor
 * written by this class.
 */
public class BoatInfo extends BaseBean {

    /**
     * Null until setData is called, so callers reaching the container record must check each
     * level, because both getData() and getCtnInfo() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean reference; the previous object is dropped, not merged field by
     * field.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without a BoatInfo instance; its one field points
     * to the container record.
     */
    public static class DataBean {

        private CtnInfoBean ctnInfo;

        public CtnInfoBean getCtnInfo() {
            return ctnInfo;
        }

        public void setCtnInfo(CtnInfoBean ctnInfo) {
            this.ctnInfo = ctnInfo;
        }

        /**
         * Flat record for one container; apart from the operator-code getter, each getter returns
         * its field exactly as stored, null included.
         */
        public static class CtnInfoBean {

            /**
             * Every scalar field below is a String, so any numeric comparison, sum or time
             * ordering requires the caller to parse the value first.
             */
            private String ctnno;
            private String orderNo;
            private String carJobnumber;
            private String tKAddressCode;
            private String appearanceTime;
            private String contTareWt;
            private String suitcaseSequenceNo;
            private String wharfCode;
            private String uNCode;
            private String carDriveName;
            private String forwarder;
            private String contactsMobile;
            private String cgo_ContTotalWt;
            private String contacts;
            private String forwarderName;
            private String carDriveMobile;
            private String eVoyage;
            private String ctnStartTime;
            private String vesselName;
            private String rsv2;
            private String ctnSizeType;
            private String destinationPortCode;
            private String packingAddress;
            private String carryNo;
            private String identifyingCode;
            private String rsv1;
            private String ctnOperatorCode;
            private String ctnEndTime;
            private String tkAddress;
            private String sealNo;
            private String rsv5;
            private String rsv4;
            private String rsv3;
            /**
             * Separate from eVoyage above: getEvoyage/setEvoyage use this field and
             * getEVoyage/setEVoyage use the other, so calling setEvoyage("V1") leaves getEVoyage()
             * returning its previous value, or null if it was never set.
             */
            private String evoyage;
            private String tranPortCode;
            /**
             * Holds the list reference passed to setBlnoInfo; getBlnoInfo hands back that same
             * object, so adding to or removing from the returned list changes this record.
             */
            private List<BlnoInfoBean> blnoInfo;

            public String getEvoyage() {
                return evoyage;
            }

            public void setEvoyage(String evoyage) {
                this.evoyage = evoyage;
            }

            /**
             * Reads forwordCode, whose declaration comes after these accessors; Java lets instance
             * methods use fields declared later in the class body.
             */
            public String getForwordCode() {
                return forwordCode;
            }

            public void setForwordCode(String forwordCode) {
                this.forwordCode = forwordCode;
            }

            /**
             * Distinct from the forwordCode field of BlnoInfoBean; the container-level value and
             * each entry's value are stored and set independently.
             */
            private String forwordCode;

            public String getAppearanceTime() {
                return appearanceTime;
            }

            public void setAppearanceTime(String appearanceTime) {
                this.appearanceTime = appearanceTime;
            }

            public String getCarDriveMobile() {
                return carDriveMobile;
            }

            public void setCarDriveMobile(String carDriveMobile) {
                this.carDriveMobile = carDriveMobile;
            }

            public String getCarDriveName() {
                return carDriveName;
            }

            public void setCarDriveName(String carDriveName) {
                this.carDriveName = carDriveName;
            }

            public String getCarJobnumber() {
                return carJobnumber;
            }

            public void setCarJobnumber(String carJobnumber) {
                this.carJobnumber = carJobnumber;
            }

            public String getCarryNo() {
                return carryNo;
            }

            public void setCarryNo(String carryNo) {
                this.carryNo = carryNo;
            }

            public String getCgo_ContTotalWt() {
                return cgo_ContTotalWt;
            }

            public void setCgo_ContTotalWt(String cgo_ContTotalWt) {
                this.cgo_ContTotalWt = cgo_ContTotalWt;
            }

            public String getContTareWt() {
                return contTareWt;
            }

            public void setContTareWt(String contTareWt) {
                this.contTareWt = contTareWt;
            }

            public String getContacts() {
                return contacts;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public String getContactsMobile() {
                return contactsMobile;
            }

            public void setContactsMobile(String contactsMobile) {
                this.contactsMobile = contactsMobile;
            }

            public String getCtnEndTime() {
                return ctnEndTime;
            }

            public void setCtnEndTime(String ctnEndTime) {
                this.ctnEndTime = ctnEndTime;
            }

            /**
             * The only getter in this class that normalizes. TextUtils.isEmpty is true for null or
             * zero-length strings, so a null or empty field yields an empty string, while a single
             * space comes back unchanged. Callers can concatenate or compare the result without a
             * null check, but the setter still stores null as given.
             */
            public String getCtnOperatorCode() {
                return TextUtils.isEmpty(ctnOperatorCode) ? "" : ctnOperatorCode;
            }

            public void setCtnOperatorCode(String ctnOperatorCode) {
                this.ctnOperatorCode = ctnOperatorCode;
            }

            public String getCtnSizeType() {
                return ctnSizeType;
            }

            public void setCtnSizeType(String ctnSizeType) {
                this.ctnSizeType = ctnSizeType;
            }

            public String getCtnStartTime() {
                return ctnStartTime;
            }

            public void setCtnStartTime(String ctnStartTime) {
                this.ctnStartTime = ctnStartTime;
            }

            public String getCtnno() {
                return ctnno;
            }

            public void setCtnno(String ctnno) {
                this.ctnno = ctnno;
            }

            public String getDestinationPortCode() {
                return destinationPortCode;
            }

            public void setDestinationPortCode(String destinationPortCode) {
                this.destinationPortCode = destinationPortCode;
            }

            /**
             * Returns eVoyage, not evoyage; the two accessor pairs differ only in the case of the
             * second letter.
             */
            public String getEVoyage() {
                return eVoyage;
            }

            public void setEVoyage(String eVoyage) {
                this.eVoyage = eVoyage;
            }

            public String getForwarder() {
                return forwarder;
            }

            public void setForwarder(String forwarder) {
                this.forwarder = forwarder;
            }

            public String getForwarderName() {
                return forwarderName;
            }

            public void setForwarderName(String forwarderName) {
                this.forwarderName = forwarderName;
            }

            public String getIdentifyingCode() {
                return identifyingCode;
            }

            public void setIdentifyingCode(String identifyingCode) {
                this.identifyingCode = identifyingCode;
            }

            /**
             * Unlike the order-number getter in BusinessOrderTrackingBean, this returns the stored
             * value unchanged, so it can be null.
             */
            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPackingAddress() {
                return packingAddress;
            }

            public void setPackingAddress(String packingAddress) {
                this.packingAddress = packingAddress;
            }

            /**
             * The rsv1 to rsv5 fields have plain accessors with no defaults or checks; each
             * returns whatever was last set, or null.
             */
            public String getRsv1() {
                return rsv1;
            }

            public void setRsv1(String rsv1) {
                this.rsv1 = rsv1;
            }

            public String getRsv2() {
                return rsv2;
            }

            public void setRsv2(String rsv2) {
                this.rsv2 = rsv2;
            }

            public String getRsv3() {
                return rsv3;
            }

            public void setRsv3(String rsv3) {
                this.rsv3 = rsv3;
            }

            public String getRsv4() {
                return rsv4;
            }

            public void setRsv4(String rsv4) {
                this.rsv4 = rsv4;
            }

            public String getRsv5() {
                return rsv5;
            }

            public void setRsv5(String rsv5) {
                this.rsv5 = rsv5;
            }

            public String getSealNo() {
                return sealNo;
            }

            public void setSealNo(String sealNo) {
                this.sealNo = sealNo;
            }

            public String getSuitcaseSequenceNo() {
                return suitcaseSequenceNo;
            }

            public void setSuitcaseSequenceNo(String suitcaseSequenceNo) {
                this.suitcaseSequenceNo = suitcaseSequenceNo;
            }

            public String getTKAddressCode() {
                return tKAddressCode;
            }

            public void setTKAddressCode(String tKAddressCode) {
                this.tKAddressCode = tKAddressCode;
            }

            public String getTkAddress() {
                return tkAddress;
            }

            public void setTkAddress(String tkAddress) {
                this.tkAddress = tkAddress;
            }

            public String getTranPortCode() {
                return tranPortCode;
            }

            public void setTranPortCode(String tranPortCode) {
                this.tranPortCode = tranPortCode;
            }

            public String getUNCode() {
                return uNCode;
            }

            public void setUNCode(String uNCode) {
                this.uNCode = uNCode;
            }

            public String getVesselName() {
                return vesselName;
            }

            public void setVesselName(String vesselName) {
                this.vesselName = vesselName;
            }

            public String getWharfCode() {
                return wharfCode;
            }

            public void setWharfCode(String wharfCode) {
                this.wharfCode = wharfCode;
            }

            /**
             * Returns null if setBlnoInfo was never called or was called with null, so callers
             * iterating the result should check it first.
             */
            public List<BlnoInfoBean> getBlnoInfo() {
                return blnoInfo;
            }

            public void setBlnoInfo(List<BlnoInfoBean> blnoInfo) {
                this.blnoInfo = blnoInfo;
            }

            /**
             * One entry of the container's list. It is static, so instances are built without an
             * enclosing CtnInfoBean, and nothing links an entry back to its owner.
             */
            public static class BlnoInfoBean {

                /**
                 * packageNum, grossWeight and measurement are Strings like the rest, so a value
                 * such as "12" must be parsed before any arithmetic.
                 */
                private String packagekingCode;
                private String blno;
                private String packageNum;
                private String grossWeight;
                private String mark;
                private String measurement;
                private String productName;

                public String getForwordCode() {
                    return forwordCode;
                }

                public void setForwordCode(String forwordCode) {
                    this.forwordCode = forwordCode;
                }
                /**
                 * Declared after its accessors; where a field sits in the class body has no effect
                 * on the getter or setter above.
                 */
                private String forwordCode;

                public String getBlno() {
                    return blno;
                }

                public void setBlno(String blno) {
                    this.blno = blno;
                }

                public String getGrossWeight() {
                    return grossWeight;
                }

                public void setGrossWeight(String grossWeight) {
                    this.grossWeight = grossWeight;
                }

                public String getMark() {
                    return mark;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public String getMeasurement() {
                    return measurement;
                }

                public void setMeasurement(String measurement) {
                    this.measurement = measurement;
                }

                public String getPackageNum() {
                    return packageNum;
                }

                public void setPackageNum(String packageNum) {
                    this.packageNum = packageNum;
                }

                public String getPackagekingCode() {
                    return packagekingCode;
                }

                public void setPackagekingCode(String packagekingCode) {
                    this.packagekingCode = packagekingCode;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

            }
        }
    }
}
