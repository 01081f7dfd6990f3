/*
 * Holds a bill's details as a tree of plain Serializable objects. The top level carries an int
 * state, a message string and one DataBean, and DataBean groups an order record, a cost breakdown
 * and a list of addresses. Every class here only stores and returns values through get/set pairs:
 * none of them computes totals, checks input or links one part to another. Five String getters on
 * the order record turn null or empty into "", while every other getter returns the stored value
 * or reference unchanged, so callers must expect null objects and null lists. All nested types are
 * static and implement Serializable, so the whole tree can go through Java serialization as long
 * as the values placed in its Object and List fields are serializable too.
 */
package com.renmeria.liumayunli.module.bill.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the tree, and it keeps no rule between its three fields. A non-zero state with
 * a null data, or a message next to fully filled data, are both accepted, so code reading an
 * instance decides for itself which field to check first. No serialVersionUID is declared, so the
 * runtime derives one from the class layout. Adding, removing or retyping a field here changes
 * that derived value, and bytes written with the earlier layout then no longer read back into this
 * class.
 */
public class BillDetailsBean implements Serializable {
    /**
     * The single payload object. It stays null until setData is called, and nothing here builds a
     * default one, so a chain such as getData().getCost() throws NullPointerException on an
     * instance that was never filled.
     */
    private DataBean data;
    /**
     * A primitive int, so an instance that never had setState called reports 0. That default
     * cannot be told apart from a 0 a caller set on purpose.
     */
    private int state;
    /**
     * May be null, or empty, and getMessage passes it through as is. It gets none of the ""
     * substitution that getOrderNo and its siblings apply further down.
     */
    private String message;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it. Later changes made to that DataBean object
     * are therefore visible through getData, and two envelopes given the same DataBean share it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the raw int. Nothing here maps it to a meaning or compares it with message, so any
     * success or failure test lives in the caller.
     */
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

    /**
     * A static nested class, so it holds no hidden reference to an enclosing BillDetailsBean and
     * can be created, serialized or passed around on its own. It only groups three independent
     * parts. Nothing checks that the order in orderDetails matches the orderNo carried by each
     * AddressesBean entry, or that cost belongs to that order.
     */
    public static class DataBean implements Serializable {
        /**
         * Null until setOrderDetails is called. All order-level fields, including price and the
         * many Object-typed values, are reached only through this one reference.
         */
        private OrderDetailsBean orderDetails;
        /**
         * The money breakdown. It is a separate object from orderDetails, and its totals are not
         * linked to the price or totalAmount fields kept on the order record.
         */
        private CostBean cost;
        /**
         * Element type is AddressesBean. The list may be null or empty, and its order is whatever
         * the setter received, since nothing here sorts, filters or removes duplicates.
         */
        private List<AddressesBean> addresses;

        public OrderDetailsBean getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(OrderDetailsBean orderDetails) {
            this.orderDetails = orderDetails;
        }

        public CostBean getCost() {
            return cost;
        }

        public void setCost(CostBean cost) {
            this.cost = cost;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this DataBean too. Check for null before iterating, because a DataBean that
         * never had setAddresses called returns null here.
         */
        public List<AddressesBean> getAddresses() {
            return addresses;
        }

        /**
         * Keeps the caller's list reference. Changes the caller later makes to that list also
         * appear through getAddresses.
         */
        public void setAddresses(List<AddressesBean> addresses) {
            this.addresses = addresses;
        }

        /**
         * A flat record for one order with well over a hundred fields, most of them typed Object.
         * An Object field accepts any value, so a reader has to test the runtime type with
         * instanceof before casting; casting a Double to String, for example, throws
         * ClassCastException. Only the fields typed String, int or double have a fixed type, and
         * only five String getters substitute "" for null.
         */
        public static class OrderDetailsBean implements Serializable {

            /**
             * Typed Object, while AddressesBean.id is an int. Comparing the two needs a
             * conversion, and equals between an Integer 5 and a Long 5 returns false even though
             * the numbers match.
             */
            private Object id;
            private Object ocrId;
            private String orderNo;
            private String receiveOrderNo;
            /**
             * A primitive int, so it reads 0 until set. A real value of 0 and "never set" look the
             * same.
             */
            private int businessType;
            private Object suitcaseAddress;
            private Object type;
            private String containerNumber;
            private String containerSize;
            private Object cargoWeight;
            /**
             * A plain double that defaults to 0.0. Sums of doubles carry binary rounding; for
             * example 0.1 + 0.2 gives 0.30000000000000004. Format the result before showing it, or
             * convert to BigDecimal from the string form when exact cents matter.
             */
            private double price;
            private String makeBokTime;
            private Object priorityTime;
            private Object openFightTime;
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
             * Shares its name with the int state on BillDetailsBean but is a separate Object
             * field. Nothing copies one into the other, so the two can hold unrelated values.
             */
            private Object state;
            private Object receivePersonId;
            private String receivePersonName;
            private Object receiveTime;
            private Object isSendModif;
            private Object isReceiveModif;
            private String receivePhone;
            private String receiveLicensePlate;
            private Object receiveRemarks;
            private Object smallBusinessType;
            private Object receiveEnterprisesAddress;
            private String boxNumber;
            private Object version;
            private Object overTime;
            private Object priceRemark;
            private Object isSendEvaluate;
            private Object isReceiveEvaluate;
            private Object forepartService;
            private Object dispatch;
            private Object settlementDay;
            private Object equipmentHandover;
            private Object specialPlane;
            private Object orderClass;
            /**
             * Both temperature fields are stored independently. Nothing converts between them, so
             * setting only this one leaves the next one at null.
             */
            private Object reeferTemperatureRequiredForC;
            private Object reeferTemperatureRequiredForF;
            private Object clazz;
            private Object imdgPage;
            private Object unNo;
            private Object flashpoint;
            private Object remarkLabel;
            private Object payState;
            private Object priceConfirm;
            private Object forepartServiceName;
            private Object dispatchName;
            private Object enterpriseName;
            private Object enterpriseAbbreviation;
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
            private Object fromWhere;
            private Object enterpriseSerialNumber;
            private Object internalRemark;
            private Object packingListImg;
            private Object dispatchPhone;
            private Object sealNumber;
            private Object eirStatus;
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
            private Object outSourceUserId;
            private Object receivedByDrayman;
            private Object totalPages;
            private Object receivedByTerminalsDateOfReceipt;
            private Object contTareWt;
            private Object cgoContTotalWt;
            private Object topStatus;
            private Object cityAreaCode;
            private Object shipCompany;
            private Object harbour;
            private Object bookOrderAttachmentUrl;
            private Object prerecordStatus;
            private Object emptySuitcaseAddress;
            private Object emptySuitcaseQrCodeImg;
            private Object relateAreaCode;
            private Object relateAreaName;
            private Object finalCargoWeight;
            private Object totalCargoWt;
            private Object totalMeas;
            /**
             * Stored apart from the gateAddress on each AddressesBean entry. Setting one never
             * updates the others, so the order-level value and the per-address values can differ.
             */
            private String gateAddress;
            private Object shipName;
            private Object shipVoyage;
            private Object loadingPort;
            private Object dischargePort;
            private Object destinationPort;
            private Object berthPort;
            private Object vgmWeight;
            private Object boxNumberImg;
            private Object sealNumberImg;
            /**
             * A primitive int that defaults to 0. No range check is applied, so a negative count
             * passed to the setter is stored as given.
             */
            private int attachmentCount;
            private Object berthPortCn;
            private Object receiveQrcodeUrl;
            private Object pickupToGateDistance;
            private Object transportOrderNo;
            private Object restricted;
            private Object waybillType;
            private Object waybillNum;
            private Object returnAddress;
            private Object equipmentHandoverImg;
            private Object receipt;
            /**
             * A String with no "" substitution in its getter. It is also unrelated to orderNo, so
             * having one of the two set says nothing about the other.
             */
            private String billNo;
            private String harbourDistrict;
            private Object defaultLogisticDriver;
            private Object isOpenVirtualAccount;
            private Object boxHolder;
            private Object mainOrder;
            private Object cash;
            private Object consume;
            private Object totalExtraMoney;
            private Object totalAmount;
            private Object week;
            /**
             * Plain String that may be null. Unlike the remarks field, which is Object, this one
             * has a fixed type, so no cast is needed to read it.
             */
            private String auditorRemarks;
            private Object documentationSpecialistId;
            private Object documentationSpecialistName;
            private Object vipLevel;
            private Object operatorDirectorReceivablePriceConfirm;
            private Object operatorReceivablePriceConfirm;
            private Object innerPriceConfirm;
            private Object operatorInnerPriceConfirm;
            private Object operatorDirectorInnerPriceConfirm;
            private Object driverPrice;
            private Object dispatchPayablePriceConfirm;
            private Object dispatchDirectorPayablePriceConfirm;
            private Object receivablePriceConfirm;
            private Object yardPort;
            private Object gateId;
            private Object getOff;
            private Object saleId;
            private Object saleName;
            private Object lockState;

            public Object getId() {
                return id;
            }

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
             * TextUtils.isEmpty is true for both null and a zero-length string, so this getter
             * never returns null. A null field gives "", an empty field gives "", and "A1" gives
             * "A1". A string of only spaces is not empty for isEmpty and comes back unchanged.
             */
            public String getOrderNo() {
                return TextUtils.isEmpty(orderNo) ? "" : orderNo;
            }

            /**
             * Stores the raw argument, so the field itself can stay null even though the getter
             * hides that. Java serialization writes the field, not the getter result, so a null
             * stays null in the serialized form.
             */
            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * Returns the field as is, null included, unlike getOrderNo just above. Code that
             * shows both numbers needs a null check only for this one.
             */
            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            /**
             * Returns 0 for an order whose type was never set, because the field is a primitive
             * int.
             */
            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public Object getSuitcaseAddress() {
                return suitcaseAddress;
            }

            public void setSuitcaseAddress(Object suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            public String getGateAddress() {
                return gateAddress;
            }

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

            /**
             * Same rule as getOrderNo: null or "" both come back as "", so callers can use the
             * result directly in string building without a null check.
             */
            public String getContainerNumber() {
                return TextUtils.isEmpty(containerNumber) ? "" : containerNumber;
            }

            public void setContainerNumber(String containerNumber) {
                this.containerNumber = containerNumber;
            }

            /**
             * Applies the same isEmpty test as getContainerNumber. A size that was never set reads
             * as "" rather than null.
             */
            public String getContainerSize() {
                return TextUtils.isEmpty(containerSize) ? "" : containerSize;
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
             * Returns the stored double, 0.0 by default. Nothing here rounds it or links it to the
             * CostBean totals.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Applies the same "" substitution as getOrderNo. The value stays a String; nothing
             * here parses it as a time, so any parsing and its failures are the caller's concern.
             */
            public String getMakeBokTime() {
                return TextUtils.isEmpty(makeBokTime) ? "" : makeBokTime;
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
             * Returns the Object-typed order state. Callers comparing it with a number must check
             * its runtime type first, since equals between different wrapper types returns false.
             */
            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getReceivePersonId() {
                return receivePersonId;
            }

            public void setReceivePersonId(Object receivePersonId) {
                this.receivePersonId = receivePersonId;
            }

            /**
             * No "" substitution here: a missing name comes back as null and must be checked
             * before use in text.
             */
            public String getReceivePersonName() {
                return receivePersonName;
            }

            public void setReceivePersonName(String receivePersonName) {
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

            /**
             * Returns the raw String, null included. Nothing here checks its format.
             */
            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getReceiveLicensePlate() {
                return receiveLicensePlate;
            }

            public void setReceiveLicensePlate(String receiveLicensePlate) {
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
             * One of the five getters that return "" for null or empty. Related identifiers such
             * as billNo and the Object-typed sealNumber pass their values through unchanged.
             */
            public String getBoxNumber() {
                return TextUtils.isEmpty(boxNumber) ? "" : boxNumber;
            }

            public void setBoxNumber(String boxNumber) {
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
             * Returns null when never set, in contrast to getOrderNo, which returns "" in that
             * case.
             */
            public String getBillNo() {
                return billNo;
            }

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

            /**
             * A plain String pass-through, null included, with no substitution.
             */
            public String getHarbourDistrict() {
                return harbourDistrict;
            }

            public void setHarbourDistrict(String harbourDistrict) {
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

            public Object getReceivedByDrayman() {
                return receivedByDrayman;
            }

            public void setReceivedByDrayman(Object receivedByDrayman) {
                this.receivedByDrayman = receivedByDrayman;
            }

            /**
             * Typed Object like most fields here. A numeric value needs an instanceof Number check
             * before intValue can be used.
             */
            public Object getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(Object totalPages) {
                this.totalPages = totalPages;
            }

            /**
             * The weight and measure fields (cargoWeight, grossWeight, finalCargoWeight,
             * vgmWeight, totalCargoWt, contTareWt, cgoContTotalWt) are all stored independently.
             * None is derived from another, so a caller that needs a consistent total has to pick
             * one field.
             */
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

            /**
             * Kept apart from cgoContTotalWt below. Nothing subtracts or adds one to the other.
             */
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

            public Object getBerthPortCn() {
                return berthPortCn;
            }

            public void setBerthPortCn(Object berthPortCn) {
                this.berthPortCn = berthPortCn;
            }

            public Object getGetOff() {
                return getOff;
            }

            public void setGetOff(Object getOff) {
                this.getOff = getOff;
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

            public Object getFinalCargoWeight() {
                return finalCargoWeight;
            }

            public void setFinalCargoWeight(Object finalCargoWeight) {
                this.finalCargoWeight = finalCargoWeight;
            }

            /**
             * An Object-typed amount. Unlike price, which is a double, it must be tested and
             * converted before any arithmetic.
             */
            public Object getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(Object driverPrice) {
                this.driverPrice = driverPrice;
            }

            /**
             * The only int getter on this record apart from getBusinessType, and it returns 0 for
             * an order whose count was never set.
             */
            public int getAttachmentCount() {
                return attachmentCount;
            }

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

            public Object getDefaultLogisticDriver() {
                return defaultLogisticDriver;
            }

            public void setDefaultLogisticDriver(Object defaultLogisticDriver) {
                this.defaultLogisticDriver = defaultLogisticDriver;
            }

            public Object getIsOpenVirtualAccount() {
                return isOpenVirtualAccount;
            }

            public void setIsOpenVirtualAccount(Object isOpenVirtualAccount) {
                this.isOpenVirtualAccount = isOpenVirtualAccount;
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
             * Kept apart from CostBean.totalCash and cashList. Nothing copies between them, so the
             * order-level value and the breakdown can disagree.
             */
            public Object getCash() {
                return cash;
            }

            public void setCash(Object cash) {
                this.cash = cash;
            }

            /**
             * Like cash, this is independent of CostBean.totalConsume and consumeList. Setting
             * either side leaves the other untouched.
             */
            public Object getConsume() {
                return consume;
            }

            public void setConsume(Object consume) {
                this.consume = consume;
            }

            public Object getTotalExtraMoney() {
                return totalExtraMoney;
            }

            public void setTotalExtraMoney(Object totalExtraMoney) {
                this.totalExtraMoney = totalExtraMoney;
            }

            /**
             * An Object-typed total kept apart from CostBean.total, which is a double. Comparing
             * them needs a runtime type check and a conversion first.
             */
            public Object getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(Object totalAmount) {
                this.totalAmount = totalAmount;
            }

            public Object getWeek() {
                return week;
            }

            public void setWeek(Object week) {
                this.week = week;
            }

            public String getAuditorRemarks() {
                return auditorRemarks;
            }

            public void setAuditorRemarks(String auditorRemarks) {
                this.auditorRemarks = auditorRemarks;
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

            public Object getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(Object vipLevel) {
                this.vipLevel = vipLevel;
            }

            public Object getOperatorDirectorReceivablePriceConfirm() {
                return operatorDirectorReceivablePriceConfirm;
            }

            public void setOperatorDirectorReceivablePriceConfirm(Object operatorDirectorReceivablePriceConfirm) {
                this.operatorDirectorReceivablePriceConfirm = operatorDirectorReceivablePriceConfirm;
            }

            public Object getOperatorReceivablePriceConfirm() {
                return operatorReceivablePriceConfirm;
            }

            public void setOperatorReceivablePriceConfirm(Object operatorReceivablePriceConfirm) {
                this.operatorReceivablePriceConfirm = operatorReceivablePriceConfirm;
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

            /**
             * Passes the stored Object through unchanged, like the other Object getters on this
             * record. A null result means it was never set or was set to null.
             */
            public Object getLockState() {
                return lockState;
            }

            public void setLockState(Object lockState) {
                this.lockState = lockState;
            }
        }

        /**
         * Holds money amounts and three itemised lists side by side. Totals are stored, not
         * computed: if cashList holds entries of 6000 and 500, getTotalCash still returns whatever
         * setTotalCash last received, or 0.0 if it was never called. Code that shows both the
         * lines and a total should pick one source, since nothing here keeps them in step.
         */
        public static class CostBean implements Serializable {
            /**
             * A primitive double, so it reads 0.0 until set, and an unset total cannot be told
             * apart from a real zero.
             */
            private double total;
            /**
             * May be null. Each element carries its own money and costsName, and nothing stops two
             * entries with the same name from both being present.
             */
            private List<CashListBean> cashList;
            private List<ConsumeListBean> consumeList;
            /**
             * A single amount kept apart from couponList. It is never derived from the list's
             * entries.
             */
            private double couponMoney;
            private double totalCash;
            private double totalConsume;
            /**
             * Uses its own element type, CouponListBean, even though it has the same two fields as
             * the other two line types.
             */
            private List<CouponListBean> couponList;

            /**
             * Independent of couponList. For example, two coupon entries of 100 and 50 do not make
             * this 150 unless the caller sets 150 here.
             */
            public double getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(double couponMoney) {
                this.couponMoney = couponMoney;
            }

            /**
             * Returns the stored reference, possibly null. Changes made to the returned list also
             * change this CostBean, since no copy is taken.
             */
            public List<CouponListBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponListBean> couponList) {
                this.couponList = couponList;
            }

            /**
             * Returns only the stored value; it does not add up cashList.
             */
            public double getTotalCash() {
                return totalCash;
            }

            public void setTotalCash(double totalCash) {
                this.totalCash = totalCash;
            }

            /**
             * Like getTotalCash, returns only the stored value and never sums consumeList.
             */
            public double getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(double totalConsume) {
                this.totalConsume = totalConsume;
            }

            /**
             * No formula here ties total to totalCash, totalConsume or couponMoney. With totalCash
             * 6000, totalConsume 500 and couponMoney 100, total stays whatever was set, not 6500
             * or 6400.
             */
            public double getTotal() {
                return total;
            }

            public void setTotal(double total) {
                this.total = total;
            }

            /**
             * Returns the stored list reference or null. Iterate only after a null check.
             */
            public List<CashListBean> getCashList() {
                return cashList;
            }

            public void setCashList(List<CashListBean> cashList) {
                this.cashList = cashList;
            }

            /**
             * Same contract as getCashList: the shared reference or null, with no copying or
             * sorting.
             */
            public List<ConsumeListBean> getConsumeList() {
                return consumeList;
            }

            public void setConsumeList(List<ConsumeListBean> consumeList) {
                this.consumeList = consumeList;
            }

            /**
             * One itemised line made of an amount and a label. Its shape matches ConsumeListBean
             * and CouponListBean, but the three are distinct types, so an element of one list
             * cannot be added to another without copying its two values into a new object.
             */
            public static class CashListBean implements Serializable {
                /**
                 * money : 6000
                 * costsName : 车辆到卸
                 */

                private double money;
                /**
                 * May be null. No default label is filled in, so display code needs its own
                 * fallback.
                 */
                private String costsName;

                /**
                 * Returns 0.0 for a line whose amount was never set, the default of a primitive
                 * double.
                 */
                public double getMoney() {
                    return money;
                }

                /**
                 * Stores any double, negatives and NaN included, with no range check.
                 */
                public void setMoney(double money) {
                    this.money = money;
                }

                public String getCostsName() {
                    return costsName;
                }

                public void setCostsName(String costsName) {
                    this.costsName = costsName;
                }
            }

            /**
             * Same two-field shape as CashListBean, kept as a separate type so that consumeList is
             * typed apart from cashList.
             */
            public static class ConsumeListBean implements Serializable {
                /**
                 * money : 500
                 * costsName : 查验费
                 */

                private double money;
                private String costsName;

                /**
                 * Returns the stored double. Summing these lines is left to callers and is not
                 * reflected in totalConsume.
                 */
                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public String getCostsName() {
                    return costsName;
                }

                public void setCostsName(String costsName) {
                    this.costsName = costsName;
                }
            }

            /**
             * A third line type with the same money and costsName pair. It is used only as the
             * element type of couponList.
             */
            public static class CouponListBean implements Serializable {
                /**
                 * money : 6000
                 * costsName : 车辆到卸
                 */

                private double money;
                private String costsName;

                /**
                 * Returns the stored amount, 0.0 by default. It is never added into couponMoney.
                 */
                public double getMoney() {
                    return money;
                }

                public void setMoney(double money) {
                    this.money = money;
                }

                public String getCostsName() {
                    return costsName;
                }

                public void setCostsName(String costsName) {
                    this.costsName = costsName;
                }
            }
        }

        /**
         * One address entry in DataBean's addresses list. Unlike OrderDetailsBean, most fields
         * here are concrete types: ints for ids and flags, and Strings for text, coordinates and
         * times. Only leaveTime and restricted are Object.
         */
        public static class AddressesBean implements Serializable {

            /**
             * A primitive int that defaults to 0. Nothing here limits it to a set of values.
             */
            private int gateType;
            /**
             * An int here, while OrderDetailsBean.id is Object. Code matching the two must convert
             * one side before comparing.
             */
            private int id;
            private String orderNo;
            /**
             * An int, while OrderDetailsBean.gateId is Object. The same conversion is needed
             * before comparing the two.
             */
            private int gateId;
            private String gateAddress;
            private String gateAddressAbbreviation;
            private String gateAddressCode;
            private String staffName;
            private String staffContactWay;
            /**
             * Coordinates are Strings, so they must be parsed before any distance maths.
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * "" or on any other non-numeric text.
             */
            private String longitude;
            private String latitude;
            private String province;
            private String city;
            private String county;
            private String street;
            /**
             * A primitive int with default 0. An unset entry and an entry explicitly set to 0 look
             * the same.
             */
            private int mainPresent;
            /**
             * A String here, while createTime on OrderDetailsBean is Object. Shared formatting
             * code has to handle both types.
             */
            private String createTime;
            private int createPersonId;
            /**
             * Arrival time is a String, while leaveTime just below is Object. Reading both in one
             * place needs a type check on the second.
             */
            private String arrivalsTime;
            /**
             * Typed Object, unlike arrivalsTime. A null result means the value was never set or
             * was set to null.
             */
            private Object leaveTime;
            private Object restricted;

            public int getGateType() {
                return gateType;
            }

            public void setGateType(int gateType) {
                this.gateType = gateType;
            }

            /**
             * Returns 0 for an entry whose id was never set. A 0 id cannot be told apart from a
             * missing one.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getGateId() {
                return gateId;
            }

            public void setGateId(int gateId) {
                this.gateId = gateId;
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

            public String getGateAddressCode() {
                return gateAddressCode;
            }

            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public String getStaffContactWay() {
                return staffContactWay;
            }

            public void setStaffContactWay(String staffContactWay) {
                this.staffContactWay = staffContactWay;
            }

            /**
             * Returns the raw String, possibly null. Parse it only after a null and empty check.
             */
            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            /**
             * Returns the int flag as stored. Nothing here ensures that only one entry in the list
             * has a particular value.
             */
            public int getMainPresent() {
                return mainPresent;
            }

            public void setMainPresent(int mainPresent) {
                this.mainPresent = mainPresent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCreatePersonId() {
                return createPersonId;
            }

            public void setCreatePersonId(int createPersonId) {
                this.createPersonId = createPersonId;
            }

            public String getArrivalsTime() {
                return arrivalsTime;
            }

            public void setArrivalsTime(String arrivalsTime) {
                this.arrivalsTime = arrivalsTime;
            }

            /**
             * Returns the Object-typed leave time unchanged. Callers must check its runtime type
             * before formatting it.
             */
            public Object getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(Object leaveTime) {
                this.leaveTime = leaveTime;
            }

            /**
             * Same field name as OrderDetailsBean.restricted, but each address keeps its own
             * value, and nothing passes values between them.
             */
            public Object getRestricted() {
                return restricted;
            }

            public void setRestricted(Object restricted) {
                this.restricted = restricted;
            }
        }
    }
}
