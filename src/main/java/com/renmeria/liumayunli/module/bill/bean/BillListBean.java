/*
 * Holds a three-level record of plain value objects: an outer holder with an int state and a
 * message, a DataBean with a money total, a month bill ID and a list, and ListBean entries that
 * carry many Object-typed fields beside a few String, int and double ones. Nothing here computes,
 * validates or parses; whatever builds these objects fills them through setters, and readers walk
 * down through getData() and getList(). The objects keep no shared state beyond the references
 * they hold, and getters return those references without copying. Four String getters turn null
 * into "" through TextUtils.isEmpty, while every other getter returns the field exactly as stored.
 */
package com.renmeria.liumayunli.module.bill.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The top of the tree. It is Serializable, and so are both nested types, so the whole tree can go
 * through Java serialization. That only succeeds if every value reachable at runtime is also
 * serializable. No serialVersionUID is declared, so Java derives one from the class shape. Adding,
 * removing or retyping a field then changes that ID, and bytes written by the old shape fail to
 * read back with InvalidClassException.
 */
public class BillListBean implements Serializable {

    /**
     * Stays null until setData is called with a value. A reader who chains getData().getList()
     * gets a NullPointerException when this is null, so check it first.
     */
    private DataBean data;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a real 0. No
     * code here interprets its values. It is separate from DataBean's own int state and from
     * ListBean's Object state.
     */
    private int state;
    /**
     * May be null. Unlike the four normalizing getters further down, getMessage hands null
     * straight back, so string concatenation would produce the text "null".
     */
    private String message;

    /**
     * Returns the same DataBean instance this object holds, not a copy. Changes made through the
     * returned reference are visible to every other holder of this BillListBean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included. A later change the caller makes to the same
     * DataBean also shows up here.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    /**
     * Takes any int with no range check. The value round-trips unchanged through getState.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the value as is, so null or "" stays what it is. The getter does not map either one
     * to a default.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so an instance needs no enclosing BillListBean and holds no hidden
     * reference to one. That keeps its serialized form limited to its own four fields. If it were
     * made a non-static inner class, serializing it would also try to write the outer object.
     */
    public static class DataBean implements Serializable {

        /**
         * Binary floating point, so decimal amounts are approximate. For example, 0.1 + 0.2 gives
         * 0.30000000000000004. Sums meant for display need rounding or formatting first. An unset
         * value reads as 0.0, indistinguishable from a real zero.
         */
        private double money;
        /**
         * An int with a default of 0 when absent. It is independent of the outer BillListBean
         * state, and reading one tells nothing about the other.
         */
        private int state;
        /**
         * Typed as the List interface, which is not Serializable itself. Serializing this DataBean
         * succeeds only if the runtime list object is serializable, as ArrayList is. The field may
         * be null or empty, and nothing here ensures it is neither.
         */
        private List<ListBean> list;
        /**
         * Kept raw, so it can hold null. Only the getter below replaces null with "". The
         * serialized form and any reflective reader still see the raw value.
         */
        private String monthBillID;

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both yield "".
         * Traced: null gives "", "" gives "", " " gives " " (a blank is not empty), and "M01"
         * gives "M01". The result is therefore never null. In plain JVM unit tests, the
         * android.jar stub of TextUtils throws unless default values are enabled, so this getter
         * needs a device or Robolectric.
         */
        public String getMonthBillID() {
            return TextUtils.isEmpty(monthBillID) ? "" : monthBillID;
        }

        /**
         * No normalization happens on write. Setting null and then reading back returns "", not
         * null, so set-then-get is not an identity for null.
         */
        public void setMonthBillID(String monthBillID) {
            this.monthBillID = monthBillID;
        }

        /**
         * Returns the stored double. See the field for the rounding caveat and the 0.0 default.
         */
        public double getMoney() {
            return money;
        }

        /**
         * Accepts any double, including NaN, infinities and negatives, with no check.
         */
        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * An unset value reads as 0, because the field is a primitive int.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns the held list itself, not a copy. May be null, and a for-each loop over a null
         * list throws NullPointerException, so guard with a null check. Elements may also be null,
         * since nothing filters them.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference. Later adds or removes the caller makes on that list
         * appear through getList, and the reverse is also true.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list, also static and Serializable. Most of its fields are typed
         * Object, so each holds whatever runtime type was assigned, possibly null. Readers must
         * test with instanceof or convert before use. Any Object field holding a non-serializable
         * value makes serialization of the whole entry throw NotSerializableException.
         */
        public static class ListBean implements Serializable {

            /**
             * Object-typed, so a cast such as (String) getId() throws ClassCastException when the
             * stored value has another runtime type. Test with instanceof, or use String.valueOf,
             * before relying on it.
             */
            private Object id;
            private Object ocrId;
            /**
             * One of the few String fields. Its getter does not normalize, so null passes through.
             */
            private String orderNo;
            /**
             * A raw String like orderNo, and it may be null.
             */
            private String receiveOrderNo;
            private Object businessType;
            private Object suitcaseAddress;
            /**
             * A String whose getter, unlike orderNo's, replaces null with "". The stored field
             * still keeps null.
             */
            private String gateAddress;
            private Object returnAddress;
            private Object type;
            private Object containerNumber;
            /**
             * A raw String, returned as stored and possibly null.
             */
            private String containerSize;
            private Object cargoWeight;
            /**
             * A primitive double with a default of 0.0 when absent. The binary rounding noted on
             * DataBean.money applies here as well.
             */
            private double price;
            /**
             * Held as a String with no parsing or format check. Any date handling belongs to the
             * reader.
             */
            private String makeBokTime;
            private Object isUrgency;
            private Object settlementMethod;
            private Object period;
            private Object isInside;
            private Object repeatNumber;
            private Object repeatInterval;
            private Object eirQrCode;
            private Object contacts;
            private Object contactWay;
            private Object createrId;
            private Object createTime;
            private Object remarks;
            /**
             * Typed Object here, unlike the int state fields on DataBean and BillListBean. The
             * same number can arrive as different Number subclasses.
             * Integer.valueOf(1).equals(1.0) is false, because equals on boxed numbers compares
             * type as well as value.
             */
            private Object state;
            private Object receivePersonId;
            private Object receivePersonName;
            private Object receiveTime;
            private Object isSendModif;
            private Object isReceiveModif;
            private Object receivePhone;
            private Object receiveLicensePlate;
            private Object receiveRemarks;
            private Object smallBusinessType;
            private Object receiveEnterprisesAddress;
            private Object boxNumber;
            private Object version;
            private Object overTime;
            private Object priceRemark;
            private Object isSendEvaluate;
            private Object isReceiveEvaluate;
            private Object settlementDay;
            private Object equipmentHandover;
            private Object specialPlane;
            private Object orderClass;
            private Object reeferTemperatureRequiredForC;
            private Object reeferTemperatureRequiredForF;
            private Object clazz;
            private Object imdgPage;
            private Object unNo;
            private Object flashpoint;
            private Object remarkLabel;
            private Object payState;
            private Object priceConfirm;
            private Object forepartService;
            private Object dispatch;
            private Object equipmentHandoverImg;
            private Object receipt;
            /**
             * A raw String whose getter passes null through unchanged.
             */
            private String billNo;
            private Object shipName;
            private Object shipVoyage;
            private Object loadingPort;
            private Object dischargePort;
            private Object destinationPort;
            private Object staffName;
            private Object staffContactWay;
            private Object openTime;
            private Object closeTime;
            private Object consignorPrice;
            private Object packingListUrl;
            private Object packagesPacking;
            private Object grossWeight;
            private Object measurements;
            private Object goodsDescription;
            private Object marks;
            private Object harbourDistrict;
            private Object fromWhere;
            private Object forepartServiceName;
            private Object dispatchName;
            private Object enterpriseName;
            private Object enterpriseAbbreviation;
            private Object openFightTime;
            private Object priorityTime;
            private Object internalRemark;
            private Object packingListImg;
            private Object dispatchPhone;
            private Object sealNumber;
            private Object putBoxIcon;
            private Object packingListIcon;
            private Object designateIcon;
            private Object eirIcon;
            private Object finishIcon;
            private Object gateAddressAbbreviation;
            private Object gateAddressCode;
            private Object enterpriseId;
            private Object priceConfirmTime;
            private Object orderLabelId;
            private Object receivedByDrayman;
            private Object totalPages;
            private Object totalCargoWt;
            private Object totalMeas;
            private Object receivedByTerminalsDateOfReceipt;
            private Object contTareWt;
            private Object cgoContTotalWt;
            private Object topStatus;
            private Object cityAreaCode;
            private Object shipCompany;
            private Object harbour;
            private Object vgmWeight;
            private Object boxNumberImg;
            private Object sealNumberImg;
            private Object bookOrderAttachmentUrl;
            private Object eirStatus;
            private Object prerecordStatus;
            private Object boxHolder;
            private Object documentationSpecialistId;
            private Object documentationSpecialistName;
            private Object outSourceUserId;
            private Object operatorReceivablePriceConfirm;
            private Object operatorDirectorReceivablePriceConfirm;
            private Object dispatchPayablePriceConfirm;
            private Object dispatchDirectorPayablePriceConfirm;
            private Object receivablePriceConfirm;
            private Object yardPort;
            private Object gateId;
            private Object enterpriseSerialNumber;
            private Object innerPriceConfirm;
            private Object operatorInnerPriceConfirm;
            private Object operatorDirectorInnerPriceConfirm;
            private Object berthPort;
            private Object lockState;
            private Object berthPortCn;
            private Object getOff;
            private Object isOpenVirtualAccount;
            private Object saleId;
            private Object saleName;
            private Object emptySuitcaseAddress;
            private Object emptySuitcaseQrCodeImg;
            private Object vipLevel;
            private Object relateAreaCode;
            private Object relateAreaName;
            private Object finalCargoWeight;
            private Object driverPrice;
            private Object waybillNum;
            private Object waybillType;
            private Object mainOrder;
            private Object receiveQrcodeUrl;
            private Object pickupToGateDistance;
            /**
             * A primitive int that reads 0 when not set, so it cannot signal a missing value.
             */
            private int attachmentCount;
            private Object transportOrderNo;
            private Object restricted;
            private Object defaultLogisticDriver;
            /**
             * This and the next three fields are primitive doubles, each 0.0 by default and each
             * subject to binary rounding. No code here relates them to one another or to price, so
             * any total built from them is the reader's arithmetic.
             */
            private double totalExtraMoney;
            private double totalAmount;
            private double cash;
            private double consume;
            /**
             * A money-like value held as a String, while its neighbours are doubles. Turning it
             * into a number is left to the caller.
             */
            private String couponMoney;

            /**
             * Returns "" for null or empty input, by the same TextUtils rule as getMonthBillID. A
             * caller passing the result to Double.parseDouble gets a NumberFormatException on "",
             * so check for emptiness before parsing.
             */
            public String getCouponMoney() {
                return TextUtils.isEmpty(couponMoney) ? "" : couponMoney;
            }

            /**
             * Stores the raw String. Blanks or non-numeric text are not rejected here.
             */
            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            /**
             * Returns whatever object was stored, possibly null. Calling toString() on a null
             * result throws NullPointerException, whereas String.valueOf(getId()) returns the text
             * "null".
             */
            public Object getId() {
                return id;
            }

            /**
             * Takes any Object with no type restriction. A caller can store a String here and
             * another caller a Long, and both are kept.
             */
            public void setId(Object id) {
                this.id = id;
            }

            public Object getOcrId() {
                return ocrId;
            }

            public void setOcrId(Object ocrId) {
                this.ocrId = ocrId;
            }

            /**
             * Can return null, since there is no normalization.
             */
            public String getOrderNo() {
                return orderNo;
            }

            /**
             * Stores the String as given, with no trimming and no null check.
             */
            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * Returns the raw field. Null is possible.
             */
            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            public Object getBusinessType() {
                return businessType;
            }

            public void setBusinessType(Object businessType) {
                this.businessType = businessType;
            }

            public Object getSuitcaseAddress() {
                return suitcaseAddress;
            }

            public void setSuitcaseAddress(Object suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            /**
             * The same null-to-"" mapping as getCouponMoney. Traced: null gives "", and "Gate 3"
             * gives "Gate 3" unchanged.
             */
            public String getGateAddress() {
                return TextUtils.isEmpty(gateAddress)?"":gateAddress;
            }

            /**
             * The raw value, null included, stays in the field. Only the getter maps it to "".
             */
            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            public Object getReturnAddress() {
                return returnAddress;
            }

            public void setReturnAddress(Object returnAddress) {
                this.returnAddress = returnAddress;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getContainerNumber() {
                return containerNumber;
            }

            public void setContainerNumber(Object containerNumber) {
                this.containerNumber = containerNumber;
            }

            /**
             * Returns the raw String. Concatenating a null result into text yields "null", because
             * Java string concatenation renders null that way.
             */
            public String getContainerSize() {
                return containerSize;
            }

            public void setContainerSize(String containerSize) {
                this.containerSize = containerSize;
            }

            public Object getCargoWeight() {
                return cargoWeight;
            }

            public void setCargoWeight(Object cargoWeight) {
                this.cargoWeight = cargoWeight;
            }

            /**
             * The primitive double, 0.0 if never set.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Returns the String as stored, possibly null.
             */
            public String getMakeBokTime() {
                return makeBokTime;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            public Object getIsUrgency() {
                return isUrgency;
            }

            public void setIsUrgency(Object isUrgency) {
                this.isUrgency = isUrgency;
            }

            public Object getSettlementMethod() {
                return settlementMethod;
            }

            public void setSettlementMethod(Object settlementMethod) {
                this.settlementMethod = settlementMethod;
            }

            public Object getPeriod() {
                return period;
            }

            public void setPeriod(Object period) {
                this.period = period;
            }

            public Object getIsInside() {
                return isInside;
            }

            public void setIsInside(Object isInside) {
                this.isInside = isInside;
            }

            public Object getRepeatNumber() {
                return repeatNumber;
            }

            public void setRepeatNumber(Object repeatNumber) {
                this.repeatNumber = repeatNumber;
            }

            public Object getRepeatInterval() {
                return repeatInterval;
            }

            public void setRepeatInterval(Object repeatInterval) {
                this.repeatInterval = repeatInterval;
            }

            public Object getEirQrCode() {
                return eirQrCode;
            }

            public void setEirQrCode(Object eirQrCode) {
                this.eirQrCode = eirQrCode;
            }

            public Object getContacts() {
                return contacts;
            }

            public void setContacts(Object contacts) {
                this.contacts = contacts;
            }

            public Object getContactWay() {
                return contactWay;
            }

            public void setContactWay(Object contactWay) {
                this.contactWay = contactWay;
            }

            public Object getCreaterId() {
                return createrId;
            }

            public void setCreaterId(Object createrId) {
                this.createrId = createrId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getRemarks() {
                return remarks;
            }

            public void setRemarks(Object remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns an Object, so comparing it with == against a number compares references, not
             * values. Use equals, or a Number value after an instanceof check, to test its
             * content.
             */
            public Object getState() {
                return state;
            }

            /**
             * Any Object is accepted, so the type of state can differ from one entry to the next
             * in the same list.
             */
            public void setState(Object state) {
                this.state = state;
            }

            public Object getReceivePersonId() {
                return receivePersonId;
            }

            public void setReceivePersonId(Object receivePersonId) {
                this.receivePersonId = receivePersonId;
            }

            public Object getReceivePersonName() {
                return receivePersonName;
            }

            public void setReceivePersonName(Object receivePersonName) {
                this.receivePersonName = receivePersonName;
            }

            public Object getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(Object receiveTime) {
                this.receiveTime = receiveTime;
            }

            public Object getIsSendModif() {
                return isSendModif;
            }

            public void setIsSendModif(Object isSendModif) {
                this.isSendModif = isSendModif;
            }

            public Object getIsReceiveModif() {
                return isReceiveModif;
            }

            public void setIsReceiveModif(Object isReceiveModif) {
                this.isReceiveModif = isReceiveModif;
            }

            public Object getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(Object receivePhone) {
                this.receivePhone = receivePhone;
            }

            public Object getReceiveLicensePlate() {
                return receiveLicensePlate;
            }

            public void setReceiveLicensePlate(Object receiveLicensePlate) {
                this.receiveLicensePlate = receiveLicensePlate;
            }

            public Object getReceiveRemarks() {
                return receiveRemarks;
            }

            public void setReceiveRemarks(Object receiveRemarks) {
                this.receiveRemarks = receiveRemarks;
            }

            public Object getSmallBusinessType() {
                return smallBusinessType;
            }

            public void setSmallBusinessType(Object smallBusinessType) {
                this.smallBusinessType = smallBusinessType;
            }

            public Object getReceiveEnterprisesAddress() {
                return receiveEnterprisesAddress;
            }

            public void setReceiveEnterprisesAddress(Object receiveEnterprisesAddress) {
                this.receiveEnterprisesAddress = receiveEnterprisesAddress;
            }

            /**
             * An Object field like most here. For a count-like use, check instanceof Number and
             * read it with intValue() rather than casting to a specific wrapper.
             */
            public Object getBoxNumber() {
                return boxNumber;
            }

            public void setBoxNumber(Object boxNumber) {
                this.boxNumber = boxNumber;
            }

            public Object getVersion() {
                return version;
            }

            public void setVersion(Object version) {
                this.version = version;
            }

            public Object getOverTime() {
                return overTime;
            }

            public void setOverTime(Object overTime) {
                this.overTime = overTime;
            }

            public Object getPriceRemark() {
                return priceRemark;
            }

            public void setPriceRemark(Object priceRemark) {
                this.priceRemark = priceRemark;
            }

            public Object getIsSendEvaluate() {
                return isSendEvaluate;
            }

            public void setIsSendEvaluate(Object isSendEvaluate) {
                this.isSendEvaluate = isSendEvaluate;
            }

            public Object getIsReceiveEvaluate() {
                return isReceiveEvaluate;
            }

            public void setIsReceiveEvaluate(Object isReceiveEvaluate) {
                this.isReceiveEvaluate = isReceiveEvaluate;
            }

            public Object getSettlementDay() {
                return settlementDay;
            }

            public void setSettlementDay(Object settlementDay) {
                this.settlementDay = settlementDay;
            }

            public Object getEquipmentHandover() {
                return equipmentHandover;
            }

            public void setEquipmentHandover(Object equipmentHandover) {
                this.equipmentHandover = equipmentHandover;
            }

            public Object getSpecialPlane() {
                return specialPlane;
            }

            public void setSpecialPlane(Object specialPlane) {
                this.specialPlane = specialPlane;
            }

            public Object getOrderClass() {
                return orderClass;
            }

            public void setOrderClass(Object orderClass) {
                this.orderClass = orderClass;
            }

            /**
             * Object typed. If it holds a Number, doubleValue() reads it whether it is an Integer
             * or a Double. A String needs Double.parseDouble, which throws NumberFormatException
             * on non-numeric text.
             */
            public Object getReeferTemperatureRequiredForC() {
                return reeferTemperatureRequiredForC;
            }

            public void setReeferTemperatureRequiredForC(Object reeferTemperatureRequiredForC) {
                this.reeferTemperatureRequiredForC = reeferTemperatureRequiredForC;
            }

            public Object getReeferTemperatureRequiredForF() {
                return reeferTemperatureRequiredForF;
            }

            public void setReeferTemperatureRequiredForF(Object reeferTemperatureRequiredForF) {
                this.reeferTemperatureRequiredForF = reeferTemperatureRequiredForF;
            }

            /**
             * Returns the field named clazz as stored, which is possibly null.
             */
            public Object getClazz() {
                return clazz;
            }

            public void setClazz(Object clazz) {
                this.clazz = clazz;
            }

            public Object getImdgPage() {
                return imdgPage;
            }

            public void setImdgPage(Object imdgPage) {
                this.imdgPage = imdgPage;
            }

            public Object getUnNo() {
                return unNo;
            }

            public void setUnNo(Object unNo) {
                this.unNo = unNo;
            }

            public Object getFlashpoint() {
                return flashpoint;
            }

            public void setFlashpoint(Object flashpoint) {
                this.flashpoint = flashpoint;
            }

            public Object getRemarkLabel() {
                return remarkLabel;
            }

            public void setRemarkLabel(Object remarkLabel) {
                this.remarkLabel = remarkLabel;
            }

            /**
             * Object typed. A flag here may be a Boolean, a Number or a String depending on what
             * was assigned, so instanceof checks must cover each form the caller expects.
             */
            public Object getPayState() {
                return payState;
            }

            public void setPayState(Object payState) {
                this.payState = payState;
            }

            public Object getPriceConfirm() {
                return priceConfirm;
            }

            public void setPriceConfirm(Object priceConfirm) {
                this.priceConfirm = priceConfirm;
            }

            public Object getForepartService() {
                return forepartService;
            }

            public void setForepartService(Object forepartService) {
                this.forepartService = forepartService;
            }

            public Object getDispatch() {
                return dispatch;
            }

            public void setDispatch(Object dispatch) {
                this.dispatch = dispatch;
            }

            public Object getEquipmentHandoverImg() {
                return equipmentHandoverImg;
            }

            public void setEquipmentHandoverImg(Object equipmentHandoverImg) {
                this.equipmentHandoverImg = equipmentHandoverImg;
            }

            public Object getReceipt() {
                return receipt;
            }

            public void setReceipt(Object receipt) {
                this.receipt = receipt;
            }

            /**
             * Returns the raw String, which can be null.
             */
            public String getBillNo() {
                return billNo;
            }

            /**
             * Stores the String with no check.
             */
            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public Object getShipName() {
                return shipName;
            }

            public void setShipName(Object shipName) {
                this.shipName = shipName;
            }

            public Object getShipVoyage() {
                return shipVoyage;
            }

            public void setShipVoyage(Object shipVoyage) {
                this.shipVoyage = shipVoyage;
            }

            public Object getLoadingPort() {
                return loadingPort;
            }

            public void setLoadingPort(Object loadingPort) {
                this.loadingPort = loadingPort;
            }

            public Object getDischargePort() {
                return dischargePort;
            }

            public void setDischargePort(Object dischargePort) {
                this.dischargePort = dischargePort;
            }

            public Object getDestinationPort() {
                return destinationPort;
            }

            public void setDestinationPort(Object destinationPort) {
                this.destinationPort = destinationPort;
            }

            public Object getStaffName() {
                return staffName;
            }

            public void setStaffName(Object staffName) {
                this.staffName = staffName;
            }

            public Object getStaffContactWay() {
                return staffContactWay;
            }

            public void setStaffContactWay(Object staffContactWay) {
                this.staffContactWay = staffContactWay;
            }

            public Object getOpenTime() {
                return openTime;
            }

            public void setOpenTime(Object openTime) {
                this.openTime = openTime;
            }

            public Object getCloseTime() {
                return closeTime;
            }

            public void setCloseTime(Object closeTime) {
                this.closeTime = closeTime;
            }

            /**
             * Typed Object even though the doubles above hold money. Arithmetic needs an
             * instanceof Number check and a conversion first.
             */
            public Object getConsignorPrice() {
                return consignorPrice;
            }

            public void setConsignorPrice(Object consignorPrice) {
                this.consignorPrice = consignorPrice;
            }

            public Object getPackingListUrl() {
                return packingListUrl;
            }

            public void setPackingListUrl(Object packingListUrl) {
                this.packingListUrl = packingListUrl;
            }

            public Object getPackagesPacking() {
                return packagesPacking;
            }

            public void setPackagesPacking(Object packagesPacking) {
                this.packagesPacking = packagesPacking;
            }

            public Object getGrossWeight() {
                return grossWeight;
            }

            public void setGrossWeight(Object grossWeight) {
                this.grossWeight = grossWeight;
            }

            public Object getMeasurements() {
                return measurements;
            }

            public void setMeasurements(Object measurements) {
                this.measurements = measurements;
            }

            public Object getGoodsDescription() {
                return goodsDescription;
            }

            public void setGoodsDescription(Object goodsDescription) {
                this.goodsDescription = goodsDescription;
            }

            public Object getMarks() {
                return marks;
            }

            public void setMarks(Object marks) {
                this.marks = marks;
            }

            public Object getHarbourDistrict() {
                return harbourDistrict;
            }

            public void setHarbourDistrict(Object harbourDistrict) {
                this.harbourDistrict = harbourDistrict;
            }

            public Object getFromWhere() {
                return fromWhere;
            }

            public void setFromWhere(Object fromWhere) {
                this.fromWhere = fromWhere;
            }

            public Object getForepartServiceName() {
                return forepartServiceName;
            }

            public void setForepartServiceName(Object forepartServiceName) {
                this.forepartServiceName = forepartServiceName;
            }

            public Object getDispatchName() {
                return dispatchName;
            }

            public void setDispatchName(Object dispatchName) {
                this.dispatchName = dispatchName;
            }

            public Object getEnterpriseName() {
                return enterpriseName;
            }

            public void setEnterpriseName(Object enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public Object getEnterpriseAbbreviation() {
                return enterpriseAbbreviation;
            }

            public void setEnterpriseAbbreviation(Object enterpriseAbbreviation) {
                this.enterpriseAbbreviation = enterpriseAbbreviation;
            }

            public Object getOpenFightTime() {
                return openFightTime;
            }

            public void setOpenFightTime(Object openFightTime) {
                this.openFightTime = openFightTime;
            }

            public Object getPriorityTime() {
                return priorityTime;
            }

            public void setPriorityTime(Object priorityTime) {
                this.priorityTime = priorityTime;
            }

            public Object getInternalRemark() {
                return internalRemark;
            }

            public void setInternalRemark(Object internalRemark) {
                this.internalRemark = internalRemark;
            }

            public Object getPackingListImg() {
                return packingListImg;
            }

            public void setPackingListImg(Object packingListImg) {
                this.packingListImg = packingListImg;
            }

            public Object getDispatchPhone() {
                return dispatchPhone;
            }

            public void setDispatchPhone(Object dispatchPhone) {
                this.dispatchPhone = dispatchPhone;
            }

            public Object getSealNumber() {
                return sealNumber;
            }

            public void setSealNumber(Object sealNumber) {
                this.sealNumber = sealNumber;
            }

            public Object getPutBoxIcon() {
                return putBoxIcon;
            }

            public void setPutBoxIcon(Object putBoxIcon) {
                this.putBoxIcon = putBoxIcon;
            }

            public Object getPackingListIcon() {
                return packingListIcon;
            }

            public void setPackingListIcon(Object packingListIcon) {
                this.packingListIcon = packingListIcon;
            }

            public Object getDesignateIcon() {
                return designateIcon;
            }

            public void setDesignateIcon(Object designateIcon) {
                this.designateIcon = designateIcon;
            }

            public Object getEirIcon() {
                return eirIcon;
            }

            public void setEirIcon(Object eirIcon) {
                this.eirIcon = eirIcon;
            }

            public Object getFinishIcon() {
                return finishIcon;
            }

            public void setFinishIcon(Object finishIcon) {
                this.finishIcon = finishIcon;
            }

            public Object getGateAddressAbbreviation() {
                return gateAddressAbbreviation;
            }

            public void setGateAddressAbbreviation(Object gateAddressAbbreviation) {
                this.gateAddressAbbreviation = gateAddressAbbreviation;
            }

            public Object getGateAddressCode() {
                return gateAddressCode;
            }

            public void setGateAddressCode(Object gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public Object getEnterpriseId() {
                return enterpriseId;
            }

            public void setEnterpriseId(Object enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public Object getPriceConfirmTime() {
                return priceConfirmTime;
            }

            public void setPriceConfirmTime(Object priceConfirmTime) {
                this.priceConfirmTime = priceConfirmTime;
            }

            public Object getOrderLabelId() {
                return orderLabelId;
            }

            public void setOrderLabelId(Object orderLabelId) {
                this.orderLabelId = orderLabelId;
            }

            /**
             * Returns the stored Object unchanged. See the note on getId for null handling when
             * turning it into text.
             */
            public Object getReceivedByDrayman() {
                return receivedByDrayman;
            }

            public void setReceivedByDrayman(Object receivedByDrayman) {
                this.receivedByDrayman = receivedByDrayman;
            }

            public Object getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(Object totalPages) {
                this.totalPages = totalPages;
            }

            public Object getTotalCargoWt() {
                return totalCargoWt;
            }

            public void setTotalCargoWt(Object totalCargoWt) {
                this.totalCargoWt = totalCargoWt;
            }

            public Object getTotalMeas() {
                return totalMeas;
            }

            public void setTotalMeas(Object totalMeas) {
                this.totalMeas = totalMeas;
            }

            public Object getReceivedByTerminalsDateOfReceipt() {
                return receivedByTerminalsDateOfReceipt;
            }

            public void setReceivedByTerminalsDateOfReceipt(Object receivedByTerminalsDateOfReceipt) {
                this.receivedByTerminalsDateOfReceipt = receivedByTerminalsDateOfReceipt;
            }

            public Object getContTareWt() {
                return contTareWt;
            }

            public void setContTareWt(Object contTareWt) {
                this.contTareWt = contTareWt;
            }

            public Object getCgoContTotalWt() {
                return cgoContTotalWt;
            }

            public void setCgoContTotalWt(Object cgoContTotalWt) {
                this.cgoContTotalWt = cgoContTotalWt;
            }

            /**
             * Object typed, possibly null. Unboxing after a cast, as in (Integer) getTopStatus()
             * assigned to an int, throws NullPointerException when the value is null.
             */
            public Object getTopStatus() {
                return topStatus;
            }

            public void setTopStatus(Object topStatus) {
                this.topStatus = topStatus;
            }

            public Object getCityAreaCode() {
                return cityAreaCode;
            }

            public void setCityAreaCode(Object cityAreaCode) {
                this.cityAreaCode = cityAreaCode;
            }

            public Object getShipCompany() {
                return shipCompany;
            }

            public void setShipCompany(Object shipCompany) {
                this.shipCompany = shipCompany;
            }

            public Object getHarbour() {
                return harbour;
            }

            public void setHarbour(Object harbour) {
                this.harbour = harbour;
            }

            public Object getVgmWeight() {
                return vgmWeight;
            }

            public void setVgmWeight(Object vgmWeight) {
                this.vgmWeight = vgmWeight;
            }

            public Object getBoxNumberImg() {
                return boxNumberImg;
            }

            public void setBoxNumberImg(Object boxNumberImg) {
                this.boxNumberImg = boxNumberImg;
            }

            public Object getSealNumberImg() {
                return sealNumberImg;
            }

            public void setSealNumberImg(Object sealNumberImg) {
                this.sealNumberImg = sealNumberImg;
            }

            public Object getBookOrderAttachmentUrl() {
                return bookOrderAttachmentUrl;
            }

            public void setBookOrderAttachmentUrl(Object bookOrderAttachmentUrl) {
                this.bookOrderAttachmentUrl = bookOrderAttachmentUrl;
            }

            public Object getEirStatus() {
                return eirStatus;
            }

            public void setEirStatus(Object eirStatus) {
                this.eirStatus = eirStatus;
            }

            public Object getPrerecordStatus() {
                return prerecordStatus;
            }

            public void setPrerecordStatus(Object prerecordStatus) {
                this.prerecordStatus = prerecordStatus;
            }

            public Object getBoxHolder() {
                return boxHolder;
            }

            public void setBoxHolder(Object boxHolder) {
                this.boxHolder = boxHolder;
            }

            public Object getDocumentationSpecialistId() {
                return documentationSpecialistId;
            }

            public void setDocumentationSpecialistId(Object documentationSpecialistId) {
                this.documentationSpecialistId = documentationSpecialistId;
            }

            public Object getDocumentationSpecialistName() {
                return documentationSpecialistName;
            }

            public void setDocumentationSpecialistName(Object documentationSpecialistName) {
                this.documentationSpecialistName = documentationSpecialistName;
            }

            public Object getOutSourceUserId() {
                return outSourceUserId;
            }

            public void setOutSourceUserId(Object outSourceUserId) {
                this.outSourceUserId = outSourceUserId;
            }

            /**
             * This getter and the price-confirm getters that follow all return raw Objects. No
             * code here combines or orders them, so each has to be read and interpreted
             * separately.
             */
            public Object getOperatorReceivablePriceConfirm() {
                return operatorReceivablePriceConfirm;
            }

            public void setOperatorReceivablePriceConfirm(Object operatorReceivablePriceConfirm) {
                this.operatorReceivablePriceConfirm = operatorReceivablePriceConfirm;
            }

            public Object getOperatorDirectorReceivablePriceConfirm() {
                return operatorDirectorReceivablePriceConfirm;
            }

            public void setOperatorDirectorReceivablePriceConfirm(Object operatorDirectorReceivablePriceConfirm) {
                this.operatorDirectorReceivablePriceConfirm = operatorDirectorReceivablePriceConfirm;
            }

            public Object getDispatchPayablePriceConfirm() {
                return dispatchPayablePriceConfirm;
            }

            public void setDispatchPayablePriceConfirm(Object dispatchPayablePriceConfirm) {
                this.dispatchPayablePriceConfirm = dispatchPayablePriceConfirm;
            }

            public Object getDispatchDirectorPayablePriceConfirm() {
                return dispatchDirectorPayablePriceConfirm;
            }

            public void setDispatchDirectorPayablePriceConfirm(Object dispatchDirectorPayablePriceConfirm) {
                this.dispatchDirectorPayablePriceConfirm = dispatchDirectorPayablePriceConfirm;
            }

            public Object getReceivablePriceConfirm() {
                return receivablePriceConfirm;
            }

            public void setReceivablePriceConfirm(Object receivablePriceConfirm) {
                this.receivablePriceConfirm = receivablePriceConfirm;
            }

            public Object getYardPort() {
                return yardPort;
            }

            public void setYardPort(Object yardPort) {
                this.yardPort = yardPort;
            }

            public Object getGateId() {
                return gateId;
            }

            public void setGateId(Object gateId) {
                this.gateId = gateId;
            }

            public Object getEnterpriseSerialNumber() {
                return enterpriseSerialNumber;
            }

            public void setEnterpriseSerialNumber(Object enterpriseSerialNumber) {
                this.enterpriseSerialNumber = enterpriseSerialNumber;
            }

            public Object getInnerPriceConfirm() {
                return innerPriceConfirm;
            }

            public void setInnerPriceConfirm(Object innerPriceConfirm) {
                this.innerPriceConfirm = innerPriceConfirm;
            }

            public Object getOperatorInnerPriceConfirm() {
                return operatorInnerPriceConfirm;
            }

            public void setOperatorInnerPriceConfirm(Object operatorInnerPriceConfirm) {
                this.operatorInnerPriceConfirm = operatorInnerPriceConfirm;
            }

            public Object getOperatorDirectorInnerPriceConfirm() {
                return operatorDirectorInnerPriceConfirm;
            }

            public void setOperatorDirectorInnerPriceConfirm(Object operatorDirectorInnerPriceConfirm) {
                this.operatorDirectorInnerPriceConfirm = operatorDirectorInnerPriceConfirm;
            }

            public Object getBerthPort() {
                return berthPort;
            }

            public void setBerthPort(Object berthPort) {
                this.berthPort = berthPort;
            }

            /**
             * The Object stored, or null. Any locking meaning is up to the reader, since nothing
             * here acts on it.
             */
            public Object getLockState() {
                return lockState;
            }

            public void setLockState(Object lockState) {
                this.lockState = lockState;
            }

            public Object getBerthPortCn() {
                return berthPortCn;
            }

            public void setBerthPortCn(Object berthPortCn) {
                this.berthPortCn = berthPortCn;
            }

            /**
             * The accessor pair for the field getOff follows the usual get-plus-field-name
             * pattern, which yields getGetOff and setGetOff.
             */
            public Object getGetOff() {
                return getOff;
            }

            public void setGetOff(Object getOff) {
                this.getOff = getOff;
            }

            public Object getIsOpenVirtualAccount() {
                return isOpenVirtualAccount;
            }

            public void setIsOpenVirtualAccount(Object isOpenVirtualAccount) {
                this.isOpenVirtualAccount = isOpenVirtualAccount;
            }

            public Object getSaleId() {
                return saleId;
            }

            public void setSaleId(Object saleId) {
                this.saleId = saleId;
            }

            public Object getSaleName() {
                return saleName;
            }

            public void setSaleName(Object saleName) {
                this.saleName = saleName;
            }

            public Object getEmptySuitcaseAddress() {
                return emptySuitcaseAddress;
            }

            public void setEmptySuitcaseAddress(Object emptySuitcaseAddress) {
                this.emptySuitcaseAddress = emptySuitcaseAddress;
            }

            public Object getEmptySuitcaseQrCodeImg() {
                return emptySuitcaseQrCodeImg;
            }

            public void setEmptySuitcaseQrCodeImg(Object emptySuitcaseQrCodeImg) {
                this.emptySuitcaseQrCodeImg = emptySuitcaseQrCodeImg;
            }

            public Object getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(Object vipLevel) {
                this.vipLevel = vipLevel;
            }

            public Object getRelateAreaCode() {
                return relateAreaCode;
            }

            public void setRelateAreaCode(Object relateAreaCode) {
                this.relateAreaCode = relateAreaCode;
            }

            public Object getRelateAreaName() {
                return relateAreaName;
            }

            public void setRelateAreaName(Object relateAreaName) {
                this.relateAreaName = relateAreaName;
            }

            /**
             * An Object value, separate from cargoWeight. Nothing here keeps the two consistent.
             */
            public Object getFinalCargoWeight() {
                return finalCargoWeight;
            }

            public void setFinalCargoWeight(Object finalCargoWeight) {
                this.finalCargoWeight = finalCargoWeight;
            }

            /**
             * Object typed, while price is a double. Converting it for arithmetic needs the
             * instanceof Number path.
             */
            public Object getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(Object driverPrice) {
                this.driverPrice = driverPrice;
            }

            public Object getWaybillNum() {
                return waybillNum;
            }

            public void setWaybillNum(Object waybillNum) {
                this.waybillNum = waybillNum;
            }

            public Object getWaybillType() {
                return waybillType;
            }

            public void setWaybillType(Object waybillType) {
                this.waybillType = waybillType;
            }

            public Object getMainOrder() {
                return mainOrder;
            }

            public void setMainOrder(Object mainOrder) {
                this.mainOrder = mainOrder;
            }

            public Object getReceiveQrcodeUrl() {
                return receiveQrcodeUrl;
            }

            public void setReceiveQrcodeUrl(Object receiveQrcodeUrl) {
                this.receiveQrcodeUrl = receiveQrcodeUrl;
            }

            public Object getPickupToGateDistance() {
                return pickupToGateDistance;
            }

            public void setPickupToGateDistance(Object pickupToGateDistance) {
                this.pickupToGateDistance = pickupToGateDistance;
            }

            /**
             * Returns the int, 0 when unset.
             */
            public int getAttachmentCount() {
                return attachmentCount;
            }

            /**
             * Accepts any int, including negative values, with no range check.
             */
            public void setAttachmentCount(int attachmentCount) {
                this.attachmentCount = attachmentCount;
            }

            public Object getTransportOrderNo() {
                return transportOrderNo;
            }

            public void setTransportOrderNo(Object transportOrderNo) {
                this.transportOrderNo = transportOrderNo;
            }

            public Object getRestricted() {
                return restricted;
            }

            public void setRestricted(Object restricted) {
                this.restricted = restricted;
            }

            public Object getDefaultLogisticDriver() {
                return defaultLogisticDriver;
            }

            public void setDefaultLogisticDriver(Object defaultLogisticDriver) {
                this.defaultLogisticDriver = defaultLogisticDriver;
            }

            /**
             * This and the three getters after it return primitive doubles. Because of binary
             * rounding, comparing them to each other with == can fail even when the decimal
             * amounts look equal.
             */
            public double getTotalExtraMoney() {
                return totalExtraMoney;
            }

            /**
             * Stores the value with no validation. NaN compares unequal to everything, itself
             * included.
             */
            public void setTotalExtraMoney(double totalExtraMoney) {
                this.totalExtraMoney = totalExtraMoney;
            }

            /**
             * Returns the stored double, 0.0 when unset.
             */
            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            /**
             * Returns the stored double. The 0.0 default hides absence.
             */
            public double getCash() {
                return cash;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            /**
             * Returns the stored double, with the same 0.0 default.
             */
            public double getConsume() {
                return consume;
            }

            public void setConsume(double consume) {
                this.consume = consume;
            }

            /**
             * Declared after the accessors, but Java field position does not affect access or
             * default values, so it starts as null like the other String fields.
             */
            private String week;

            /**
             * Maps null or "" to "" through TextUtils.isEmpty, so it never returns null. This
             * makes three normalizing getters in ListBean, with getCouponMoney and getGateAddress.
             */
            public String getWeek() {
                return TextUtils.isEmpty(week) ? "" : week ;
            }

            /**
             * Stores the raw String. The stored null stays null and only reads through getWeek as
             * "".
             */
            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
