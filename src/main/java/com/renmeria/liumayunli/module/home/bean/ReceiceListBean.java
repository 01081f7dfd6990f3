/*
 * Wraps a result of an int state, a message and a DataEntity payload holding a count and two
 * lists: receiceList of ReceiceListEntity records and orderList of OrderListEntity records, where
 * each OrderListEntity may point to a nested LinkBean. Setters store exactly what they are given
 * and getters return it, except a few String getters that turn null or empty into "" via
 * TextUtils.isEmpty. The nested types are non-static inner classes bound to an enclosing instance,
 * and the whole graph implements Serializable. No call order is required and nothing is validated;
 * unset fields keep Java defaults of 0, 0.0 or null.
 */
package com.renmeria.liumayunli.module.home.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping a field changes it, and bytes written before the
 * change then fail to read back with InvalidClassException. The same holds for each nested class,
 * whose derived id changes whenever its own fields change.
 */
public class ReceiceListBean implements Serializable{

    /**
     * Stays null until setData runs. Nothing here creates an empty DataEntity, so a chain such as
     * getData().getOrderList() throws NullPointerException on a result whose payload was never
     * set.
     */
    private DataEntity data;
    /**
     * Result-level int with no checks or mapping in this class. When never set it reads 0, which
     * cannot be told apart from an explicit 0. It is unrelated to the per-record state fields in
     * the nested entities.
     */
    private int          state;
    /**
     * Optional text stored as given. It may be null, and getMessage does not substitute an empty
     * string for it.
     */
    private String       message;

    /**
     * Keeps the caller's DataEntity reference rather than a copy, so later edits made through that
     * reference also change what getData returns.
     */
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
     * Returns the live payload object. Mutating it, or the lists it holds, changes this bean for
     * every other holder of the same reference.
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
     * Non-static inner class. Code outside ReceiceListBean must write outer.new DataEntity() to
     * create one, and each instance keeps a hidden reference to that outer bean. When that
     * reference is non-null, Java serialization writes the outer ReceiceListBean along with the
     * DataEntity, because the hidden field is part of the object graph.
     */
    public class DataEntity implements Serializable{

        /**
         * Independent of both lists: nothing keeps it equal to receiceList.size() or
         * orderList.size(). For example, a count of 25 alongside an orderList of 10 elements is
         * stored without complaint. Code that pages or shows totals must decide which of the two
         * values it trusts.
         */
        private int count;

        /**
         * Null until setReceiceList is called. A null list and an empty list are distinct states,
         * and only the empty one can be iterated without a null check.
         */
        private List<ReceiceListEntity> receiceList;

        /**
         * Follows the same null-versus-empty rule as receiceList. Each OrderListEntity element may
         * itself hold further lists and a LinkBean, and none of them is checked either.
         */
        private List<OrderListEntity> orderList;

        /**
         * Returns 0 both when the count was set to 0 and when it was never set, because int fields
         * default to 0.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Stores the given list object itself. Elements the caller adds to it afterwards also
         * appear through getReceiceList, and passing null clears the field.
         */
        public void setReceiceList(List<ReceiceListEntity> receiceList) {
            this.receiceList = receiceList;
        }

        /**
         * Keeps the reference in the same way as setReceiceList and takes no defensive copy, so
         * one list object may end up shared by several DataEntity instances.
         */
        public void setOrderList(List<OrderListEntity> orderList) {
            this.orderList = orderList;
        }

        /**
         * Hands out the internal list directly. Callers can add, remove or reorder records through
         * it, and the change is visible to every holder of this DataEntity.
         */
        public List<ReceiceListEntity> getReceiceList() {
            return receiceList;
        }

        public List<OrderListEntity> getOrderList() {
            return orderList;
        }

        /**
         * Element type of receiceList and a flat record: unlike OrderListEntity it has no
         * collection or nested-object fields, only ints, doubles and Strings. Several fields share
         * names with OrderListEntity but not types: repeatNumber, repeatInterval and dispatch are
         * Strings here and ints there, so code copying one entity into the other must parse or
         * format those values. As an inner class of DataEntity it is created with dataEntity.new
         * ReceiceListEntity().
         */
        public class ReceiceListEntity implements Serializable {

            private int type;
            //来自于哪里
            private int fromWhere;
            private String  returnAddress;
            /**
             * A double here and in OrderListEntity, but LinkBean.consignorPrice is an int. Copying
             * 12.5 into a LinkBean therefore needs an explicit (int) cast, which stores 12 and
             * drops the fraction.
             */
            private double  consignorPrice;
            private String  packagesPacking;
            private String  equipmentHandover;
            /**
             * Stored on its own. This class never derives price from consignorPrice, driverPrice
             * or couponMoney, so each of the four must arrive already computed.
             */
            private double  price;
            private double  driverPrice;

            /**
             * Assigns without any range check, so negative or NaN amounts are kept exactly as
             * passed.
             */
            public void setDriverPrice(double driverPrice) {
                this.driverPrice = driverPrice;
            }

            private String forepartServiceName;
            /**
             * Not applied to price anywhere here. With price 500.0 and couponMoney 50.0, getPrice
             * still returns 500.0, and any net figure of 450.0 must be worked out by the caller.
             */
            private double couponMoney;

            public double getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(double couponMoney) {
                this.couponMoney = couponMoney;
            }

            /**
             * Defaults to 0 when never set, so a value of 0 does not show that the record has an
             * id. Callers that look up records by id should treat 0 as possibly missing.
             */
            private int    id;
            private int    createrId;
            /**
             * Record-level state kept apart from ReceiceListBean.state; changing one never touches
             * the other.
             */
            private int    state;

            /**
             * Held as a String, whereas id, createrId and ocrId are ints. The same field is also a
             * String in OrderListEntity and LinkBean, so it copies between those types without
             * conversion.
             */
            private String orderLabelId;

            public String getOrderLabelId() {
                return orderLabelId;
            }

            public void setOrderLabelId(String orderLabelId) {
                this.orderLabelId = orderLabelId;
            }

            /**
             * fromWhere has no counterpart in OrderListEntity or LinkBean; it exists only on this
             * record type.
             */
            public void setFromWhere(int fromWhere) {
                this.fromWhere = fromWhere;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public void setConsignorPrice(double consignorPrice) {
                this.consignorPrice = consignorPrice;
            }

            public void setPackagesPacking(String packagesPacking) {
                this.packagesPacking = packagesPacking;
            }

            public void setEquipmentHandover(String equipmentHandover) {
                this.equipmentHandover = equipmentHandover;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setForepartServiceName(String forepartServiceName) {
                this.forepartServiceName = forepartServiceName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreaterId(int createrId) {
                this.createrId = createrId;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public void setContainerSize(String containerSize) {
                this.containerSize = containerSize;
            }

            /**
             * Takes a String, while OrderListEntity.setRepeatNumber and LinkBean.setRepeatNumber
             * take an int. Moving "3" from here into an order needs Integer.parseInt, which throws
             * NumberFormatException for null or non-numeric text.
             */
            public void setRepeatNumber(String repeatNumber) {
                this.repeatNumber = repeatNumber;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            /**
             * putBoxIcon, finishIcon, packingListIcon, eirIcon and designateIcon are plain ints
             * with no fixed range in this class, so any value passed is stored.
             */
            public void setPutBoxIcon(int putBoxIcon) {
                this.putBoxIcon = putBoxIcon;
            }

            /**
             * Stores null or "" as given. Only the matching getter normalizes, so the raw field
             * can still be null.
             */
            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public void setReceiveBank(String receiveBank) {
                this.receiveBank = receiveBank;
            }

            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            /**
             * version is a String here. This class neither parses nor compares it.
             */
            public void setVersion(String version) {
                this.version = version;
            }

            public void setReceiveEnterprisesAddress(String receiveEnterprisesAddress) {
                this.receiveEnterprisesAddress = receiveEnterprisesAddress;
            }

            public void setDischargePort(String dischargePort) {
                this.dischargePort = dischargePort;
            }

            public void setFinishIcon(int finishIcon) {
                this.finishIcon = finishIcon;
            }

            /**
             * containerNumber is a double here and in OrderListEntity but an int in LinkBean. A
             * value of 2.0 transfers as 2 only through an explicit cast, and a value such as 1.5
             * would become 1.
             */
            public void setContainerNumber(double containerNumber) {
                this.containerNumber = containerNumber;
            }

            public void setCargoWeight(double cargoWeight) {
                this.cargoWeight = cargoWeight;
            }

            /**
             * isSendModif is a String while isReceiveModif is an int, so the two flags cannot be
             * tested the same way. The String flag needs equals and may be null; the int flag
             * reads 0 when unset.
             */
            public void setIsSendModif(String isSendModif) {
                this.isSendModif = isSendModif;
            }

            public void setDestinationPort(String destinationPort) {
                this.destinationPort = destinationPort;
            }

            /**
             * priorityTime, createTime, receiveTime, openTime, closeTime and overTime are all kept
             * as Strings. This class does not parse them, and sorting such strings follows
             * character order, which matches time order only if every value uses one fixed-width
             * format.
             */
            public void setPriorityTime(String priorityTime) {
                this.priorityTime = priorityTime;
            }

            public void setPriceRemark(String priceRemark) {
                this.priceRemark = priceRemark;
            }

            /**
             * evaluateScore is a double with no range enforced, so any value, including a negative
             * one, is stored as passed.
             */
            public void setEvaluateScore(double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime;
            }

            public void setOrderClass(int orderClass) {
                this.orderClass = orderClass;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            /**
             * isInside is a String, not a boolean. Callers must compare its text themselves, and
             * an unset value is null.
             */
            public void setIsInside(String isInside) {
                this.isInside = isInside;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setGoodsDescription(String goodsDescription) {
                this.goodsDescription = goodsDescription;
            }

            public void setMeasurements(String measurements) {
                this.measurements = measurements;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public void setPackingListIcon(int packingListIcon) {
                this.packingListIcon = packingListIcon;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            public void setIsReceiveModif(int isReceiveModif) {
                this.isReceiveModif = isReceiveModif;
            }

            public void setReceivePersonName(String receivePersonName) {
                this.receivePersonName = receivePersonName;
            }

            public void setStaffContactWay(String staffContactWay) {
                this.staffContactWay = staffContactWay;
            }

            public void setMarks(String marks) {
                this.marks = marks;
            }

            public void setReceiveLicensePlate(String receiveLicensePlate) {
                this.receiveLicensePlate = receiveLicensePlate;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            /**
             * dispatch is a String in this class but an int in OrderListEntity and LinkBean, whose
             * getDispatch methods return int. The three values are therefore not interchangeable
             * without conversion.
             */
            public void setDispatch(String dispatch) {
                this.dispatch = dispatch;
            }

            public void setSettlementDay(String settlementDay) {
                this.settlementDay = settlementDay;
            }

            public void setSealNumber(String sealNumber) {
                this.sealNumber = sealNumber;
            }

            public void setBoxNumber(String boxNumber) {
                this.boxNumber = boxNumber;
            }

            public void setEirIcon(int eirIcon) {
                this.eirIcon = eirIcon;
            }

            public void setShipVoyage(String shipVoyage) {
                this.shipVoyage = shipVoyage;
            }

            public void setOcrId(int ocrId) {
                this.ocrId = ocrId;
            }

            public void setRepeatInterval(String repeatInterval) {
                this.repeatInterval = repeatInterval;
            }

            /**
             * logisticsEnterprisesId is an int while enterpriseId is a String. They are separate
             * fields, and nothing here keeps them in step.
             */
            public void setLogisticsEnterprisesId(int logisticsEnterprisesId) {
                this.logisticsEnterprisesId = logisticsEnterprisesId;
            }

            public void setPackingListUrl(String packingListUrl) {
                this.packingListUrl = packingListUrl;
            }

            public void setInternalRemark(String internalRemark) {
                this.internalRemark = internalRemark;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setSuitcaseAddress(String suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            /**
             * list is a single String, not a java.util.List, and getList returns that same String
             * unchanged.
             */
            public void setList(String list) {
                this.list = list;
            }

            public void setReceiveBankAccount(String receiveBankAccount) {
                this.receiveBankAccount = receiveBankAccount;
            }

            public void setReceivePersonId(int receivePersonId) {
                this.receivePersonId = receivePersonId;
            }

            /**
             * isUrgency is an int in all three entity types, so unlike dispatch or repeatNumber it
             * can be copied among them directly.
             */
            public void setIsUrgency(int isUrgency) {
                this.isUrgency = isUrgency;
            }

            public void setDispatchName(String dispatchName) {
                this.dispatchName = dispatchName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setReceiveRemarks(String receiveRemarks) {
                this.receiveRemarks = receiveRemarks;
            }

            public void setReceipt(String receipt) {
                this.receipt = receipt;
            }

            public void setWebChatUserIco(String webChatUserIco) {
                this.webChatUserIco = webChatUserIco;
            }

            public void setHarbourDistrict(String harbourDistrict) {
                this.harbourDistrict = harbourDistrict;
            }

            public void setEnterprisesName(String enterprisesName) {
                this.enterprisesName = enterprisesName;
            }

            public void setGateAddressAbbreviation(String gateAddressAbbreviation) {
                this.gateAddressAbbreviation = gateAddressAbbreviation;
            }

            public void setEnterpriseAbbreviation(String enterpriseAbbreviation) {
                this.enterpriseAbbreviation = enterpriseAbbreviation;
            }

            /**
             * payState and priceConfirm are ints whose allowed values are not defined here, so the
             * setters store any int.
             */
            public void setPayState(int payState) {
                this.payState = payState;
            }

            public void setSettlementMethod(String settlementMethod) {
                this.settlementMethod = settlementMethod;
            }

            public void setShipName(String shipName) {
                this.shipName = shipName;
            }

            public void setPriceConfirm(int priceConfirm) {
                this.priceConfirm = priceConfirm;
            }

            public void setOpenFightTime(String openFightTime) {
                this.openFightTime = openFightTime;
            }

            public void setSmallBusinessType(String smallBusinessType) {
                this.smallBusinessType = smallBusinessType;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setForepartService(int forepartService) {
                this.forepartService = forepartService;
            }

            public void setIsSendEvaluate(int isSendEvaluate) {
                this.isSendEvaluate = isSendEvaluate;
            }

            public void setDesignateIcon(int designateIcon) {
                this.designateIcon = designateIcon;
            }

            public void setSpecialPlane(String specialPlane) {
                this.specialPlane = specialPlane;
            }

            public void setRemarkLabel(String remarkLabel) {
                this.remarkLabel = remarkLabel;
            }

            public void setDispatchPhone(String dispatchPhone) {
                this.dispatchPhone = dispatchPhone;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setIsReceiveEvaluate(int isReceiveEvaluate) {
                this.isReceiveEvaluate = isReceiveEvaluate;
            }

            /**
             * grossWeight is text while cargoWeight is a double. The two are independent fields
             * and nothing converts one into the other, so setting one leaves the other unchanged.
             */
            public void setGrossWeight(String grossWeight) {
                this.grossWeight = grossWeight;
            }

            /**
             * packingListImg, packingListUrl and packingListIcon are three independent fields.
             * Setting the image string updates neither the URL nor the icon int.
             */
            public void setPackingListImg(String packingListImg) {
                this.packingListImg = packingListImg;
            }

            /**
             * equipmentHandover and equipmentHandoverImg are separate Strings, and neither setter
             * touches the other.
             */
            public void setEquipmentHandoverImg(String equipmentHandoverImg) {
                this.equipmentHandoverImg = equipmentHandoverImg;
            }

            public void setLoadingPort(String loadingPort) {
                this.loadingPort = loadingPort;
            }

            public void setContactWay(String contactWay) {
                this.contactWay = contactWay;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getFromWhere() {
                return fromWhere;
            }

            public int getType() {
                return type;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public double getConsignorPrice() {
                return consignorPrice;
            }

            public String getPackagesPacking() {
                return packagesPacking;
            }

            public String getEquipmentHandover() {
                return equipmentHandover;
            }

            public double getPrice() {
                return price;
            }

            public double getDriverPrice() {
                return driverPrice;
            }

            public String getForepartServiceName() {
                return forepartServiceName;
            }

            public int getId() {
                return id;
            }

            public int getCreaterId() {
                return createrId;
            }

            public int getState() {
                return state;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getBillNo() {
                return billNo;
            }

            public String getContainerSize() {
                return containerSize;
            }

            public String getRepeatNumber() {
                return repeatNumber;
            }

            public String getPeriod() {
                return period;
            }

            public int getPutBoxIcon() {
                return putBoxIcon;
            }

            /**
             * Uses TextUtils.isEmpty, which is true for null and for a zero-length string, so both
             * an unset field and a stored "" come back as "". A stored " " is not empty and is
             * returned unchanged. Callers can therefore call methods on the result without a null
             * check.
             */
            public String getGateAddressCode() {
                return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
            }

            public String getReceiveBank() {
                return receiveBank;
            }

            /**
             * Unlike getGateAddressCode, this returns the raw field, so the result can be null.
             */
            public String getGateAddress() {
                return gateAddress;
            }

            public String getVersion() {
                return version;
            }

            public String getReceiveEnterprisesAddress() {
                return receiveEnterprisesAddress;
            }

            public String getDischargePort() {
                return dischargePort;
            }

            public int getFinishIcon() {
                return finishIcon;
            }

            public double getContainerNumber() {
                return containerNumber;
            }

            public double getCargoWeight() {
                return cargoWeight;
            }

            public String getIsSendModif() {
                return isSendModif;
            }

            public String getDestinationPort() {
                return destinationPort;
            }

            public String getPriorityTime() {
                return priorityTime;
            }

            public String getPriceRemark() {
                return priceRemark;
            }

            public double getEvaluateScore() {
                return evaluateScore;
            }

            public String getOverTime() {
                return overTime;
            }

            public int getOrderClass() {
                return orderClass;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getIsInside() {
                return isInside;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getGoodsDescription() {
                return goodsDescription;
            }

            public String getMeasurements() {
                return measurements;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public int getPackingListIcon() {
                return packingListIcon;
            }

            /**
             * receiveOrderNo and orderNo are separate String fields. Each getter returns its own
             * value, and either may be null.
             */
            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public int getIsReceiveModif() {
                return isReceiveModif;
            }

            public String getReceivePersonName() {
                return receivePersonName;
            }

            public String getStaffContactWay() {
                return staffContactWay;
            }

            public String getMarks() {
                return marks;
            }

            public String getReceiveLicensePlate() {
                return receiveLicensePlate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public String getContacts() {
                return contacts;
            }

            public String getDispatch() {
                return dispatch;
            }

            public String getSettlementDay() {
                return settlementDay;
            }

            public String getSealNumber() {
                return sealNumber;
            }

            public String getBoxNumber() {
                return boxNumber;
            }

            public int getEirIcon() {
                return eirIcon;
            }

            public String getShipVoyage() {
                return shipVoyage;
            }

            public int getOcrId() {
                return ocrId;
            }

            public String getRepeatInterval() {
                return repeatInterval;
            }

            public int getLogisticsEnterprisesId() {
                return logisticsEnterprisesId;
            }

            public String getPackingListUrl() {
                return packingListUrl;
            }

            public String getInternalRemark() {
                return internalRemark;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            /**
             * Normalizes the same way as getGateAddressCode. OrderListEntity.getMakeBokTime and
             * LinkBean.getMakeBokTime return the raw field instead, so an unset value reads ""
             * here but null on those types.
             */
            public String getMakeBokTime() {
                return TextUtils.isEmpty(makeBokTime) ? "" : makeBokTime;
            }

            public String getList() {
                return list;
            }

            public String getReceiveBankAccount() {
                return receiveBankAccount;
            }

            public int getReceivePersonId() {
                return receivePersonId;
            }

            public int getIsUrgency() {
                return isUrgency;
            }

            public String getDispatchName() {
                return dispatchName;
            }

            public String getName() {
                return name;
            }

            public String getReceiveRemarks() {
                return receiveRemarks;
            }

            public String getReceipt() {
                return receipt;
            }

            public String getWebChatUserIco() {
                return webChatUserIco;
            }

            /**
             * Returns the raw field. This entity has no harbour field, while OrderListEntity and
             * LinkBean both map their harbour to "" when it is empty.
             */
            public String getHarbourDistrict() {
                return harbourDistrict;
            }

            public String getEnterprisesName() {
                return enterprisesName;
            }

            public String getGateAddressAbbreviation() {
                return gateAddressAbbreviation;
            }

            public String getEnterpriseAbbreviation() {
                return enterpriseAbbreviation;
            }

            public int getPayState() {
                return payState;
            }

            public String getSettlementMethod() {
                return settlementMethod;
            }

            public String getShipName() {
                return shipName;
            }

            public int getPriceConfirm() {
                return priceConfirm;
            }

            public String getOpenFightTime() {
                return openFightTime;
            }

            public String getSmallBusinessType() {
                return smallBusinessType;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getOpenTime() {
                return openTime;
            }

            public int getForepartService() {
                return forepartService;
            }

            public int getIsSendEvaluate() {
                return isSendEvaluate;
            }

            public int getDesignateIcon() {
                return designateIcon;
            }

            public String getSpecialPlane() {
                return specialPlane;
            }

            public String getRemarkLabel() {
                return remarkLabel;
            }

            public String getDispatchPhone() {
                return dispatchPhone;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public int getIsReceiveEvaluate() {
                return isReceiveEvaluate;
            }

            public String getGrossWeight() {
                return grossWeight;
            }

            public String getPackingListImg() {
                return packingListImg;
            }

            public String getEquipmentHandoverImg() {
                return equipmentHandoverImg;
            }

            public String getLoadingPort() {
                return loadingPort;
            }

            public String getContactWay() {
                return contactWay;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * Instance fields may be declared after the methods that use them, so placing this
             * block below the accessors has no effect. None of these fields has an initializer, so
             * they start at null, 0 or 0.0 until their setters run.
             */
            private String shipVoyage;
            private int    ocrId;
            private String repeatInterval;
            private int    logisticsEnterprisesId;
            private String packingListUrl;
            private String internalRemark;
            private String orderNo;
            private String suitcaseAddress;
            /**
             * Raw storage read through getMakeBokTime, which replaces null or empty with "".
             */
            private String makeBokTime;
            private String list;
            private String receiveBankAccount;
            private int    receivePersonId;
            private int    isUrgency;
            private String dispatchName;
            private String name;
            private String receiveRemarks;
            private String receipt;
            private String webChatUserIco;
            private String harbourDistrict;
            private String enterprisesName;
            private String gateAddressAbbreviation;
            private String enterpriseAbbreviation;
            private int    payState;
            private String settlementMethod;
            private String shipName;
            private int    priceConfirm;
            private String openFightTime;
            private String smallBusinessType;
            private String closeTime;
            private String openTime;
            private int    forepartService;
            private int    isSendEvaluate;
            private int    designateIcon;
            private String specialPlane;
            private String remarkLabel;
            private String dispatchPhone;
            private String receiveTime;
            private int    isReceiveEvaluate;
            private String grossWeight;//毛重
            private String packingListImg;
            private String equipmentHandoverImg;
            private String loadingPort;
            private String contactWay;
            private int    businessType;
            private String remarks;
            private String goodsDescription;
            private String measurements;
            private int     packingListIcon;
            private int     isReceiveModif;
            private String  marks;
            private double  evaluateScore;
            private int     orderClass;
            private String  isInside;
            /**
             * A double here, in OrderListEntity and in LinkBean, so unlike containerNumber it
             * copies across all three types without a cast.
             */
            private double  cargoWeight;
            private int     putBoxIcon;
            /**
             * Raw value that may be null. getGateAddressCode is the accessor that guarantees a
             * non-null result.
             */
            private String  gateAddressCode;
            private String  version;
            private int     finishIcon;
            private double  containerNumber;
            private String  period;
            private String  contacts;
            private String  gateAddress;
            private String  dispatch;
            private String  priorityTime;
            private String businessAddress;
            private String billNo;
            private String  receivePhone;
            private int     eirIcon;
            private String  boxNumber;
            private String containerSize;
            private String createTime;
            private String destinationPort;
            private String dischargePort;
            private String enterpriseName;
            private String isSendModif;
            private String priceRemark;
            private String receiveBank;
            private String receiveEnterprisesAddress;
            private String repeatNumber;
            private String sealNumber;
            private String settlementDay;
            private String staffContactWay;
            private String staffName;

            /**
             * A String here and in OrderListEntity. LinkBean has no enterpriseId, only
             * enterpriseName, enterprisesName, enterpriseAbbreviation and enterpriseSerialNumber.
             */
            private String enterpriseId;

            private String receiveOrderNo;
            private String receivePersonName;
            private String receiveLicensePlate;
            /**
             * overTime exists only on this record type; neither OrderListEntity nor LinkBean has a
             * counterpart.
             */
            private String overTime;
        }

        /**
         * Element type of orderList. It repeats many ReceiceListEntity fields and adds vip and
         * nonVip price splits with their cash, consumption, margin and deduction amounts, several
         * fee amounts, three lists (extraCostVoList, expressList, addresses) and an optional
         * LinkBean. It has no fromWhere, packagesPacking or receive-prefixed fields. As an inner
         * class of DataEntity, each instance holds a reference to its enclosing DataEntity.
         */
        public class OrderListEntity implements Serializable {

            private int     type;
            private String  returnAddress;
            /**
             * Read only through getHarbour, which maps null or empty to "". setHarbour keeps
             * whatever it is given, including null.
             */
            private String  harbour;
            private double  consignorPrice;

            /**
             * Returns vipPrice as stored. This class never chooses between vipPrice and
             * nonVipPrice, so picking which figure applies is left to callers.
             */
            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            public double getVipCash() {
                return vipCash;
            }

            public void setVipCash(double vipCash) {
                this.vipCash = vipCash;
            }

            public double getVipConsumptionMoney() {
                return vipConsumptionMoney;
            }

            public void setVipConsumptionMoney(double vipConsumptionMoney) {
                this.vipConsumptionMoney = vipConsumptionMoney;
            }

            public double getNonVipPrice() {
                return nonVipPrice;
            }

            public void setNonVipPrice(double nonVipPrice) {
                this.nonVipPrice = nonVipPrice;
            }

            public double getNonVipCash() {
                return nonVipCash;
            }

            public void setNonVipCash(double nonVipCash) {
                this.nonVipCash = nonVipCash;
            }

            public double getNonVipConsumptionMoney() {
                return nonVipConsumptionMoney;
            }

            public void setNonVipConsumptionMoney(double nonVipConsumptionMoney) {
                this.nonVipConsumptionMoney = nonVipConsumptionMoney;
            }

            /**
             * nonVipMargin has no vip counterpart in this class. It is returned as stored and is
             * not computed from nonVipPrice or nonVipCash.
             */
            public double getNonVipMargin() {
                return nonVipMargin;
            }

            public void setNonVipMargin(double nonVipMargin) {
                this.nonVipMargin = nonVipMargin;
            }

            private double  vipPrice;//会员价
            private double  vipCash;//会员提成
            /**
             * Stored separately from vipPrice and vipCash. With vipPrice 300.0, vipCash 30.0 and
             * vipConsumptionMoney 0.0, each getter returns exactly those numbers, because no
             * arithmetic links them.
             */
            private double  vipConsumptionMoney;
            private double  nonVipPrice;//非会员价
            private double  nonVipCash;//非会员提成
            private double  nonVipMargin;
            private double  nonVipConsumptionMoney;
            private String  equipmentHandover;
            /**
             * Independent of vipPrice and nonVipPrice. Setting price updates neither of them, and
             * setting them does not update price.
             */
            private double  price;
            private double  driverPrice;//司机运费
            private String  forepartServiceName;
            /**
             * Reads 0 when unset. LinkBean.id is a separate field rather than a reference to this
             * one, so an order and its link report their ids independently.
             */
            private int     id;
            private int     createrId;
            private int     state;
            private String  businessAddress;
            private String  billNo;
            private String  containerSize;
            /**
             * An int here, as in LinkBean, but a String in ReceiceListEntity. An unset value reads
             * 0 rather than null.
             */
            private int     repeatNumber;
            private String  suitcaseAddress;

            /**
             * returnCost and suitcaseCost also exist on LinkBean as separate copies. Updating the
             * order's value leaves the link's value unchanged.
             */
            private double           returnCost;
            /**
             * Null until set. Because OrderListEntity is Serializable, ObjectOutputStream also
             * walks the FeeBean elements of this list, and it throws NotSerializableException for
             * any element whose class does not implement Serializable.
             */
            private List<FeeBean>    extraCostVoList;
            /**
             * Declared as the concrete ArrayList, so setExpressList accepts only an ArrayList or a
             * subclass, unlike the List-typed setters in this file.
             */
            private ArrayList<ExpressBean>   expressList;//面单列表
            /**
             * Separate from LinkBean.addresses. LinkBean exposes its list only through a getter,
             * while this one has both setAddresses and getAddresses.
             */
            private List<AddressBean>        addresses;//多提多还
            private double                   onTimeFee;//准时费


            private double                   suitcaseCost;
            /**
             * Null when no nested LinkBean was set. Any read such as getLink().getOrderNo() must
             * check for null first.
             */
            private LinkBean                 link;//可能还有连单
            /**
             * couponMoney exists on ReceiceListEntity, OrderListEntity and LinkBean as three
             * separate doubles, and no code here sums or reconciles them.
             */
            private double                   couponMoney;
            private String                   waybillNum;//面单编号
            /**
             * waybillType and waybillNum are also declared in LinkBean, and the two copies are
             * independent of each other.
             */
            private int                      waybillType;

            /**
             * nonVipDeductionAmount and nonVipPriceDeductionPercentage are separate inputs. This
             * class never derives the amount from the percentage and nonVipPrice, so both must be
             * supplied wherever both are used.
             */
            private double                   nonVipDeductionAmount;
            private double                   nonVipPriceDeductionPercentage;

            public void setNonVipDeductionAmount(double nonVipDeductionAmount) {
                this.nonVipDeductionAmount = nonVipDeductionAmount;
            }

            public double getNonVipDeductionAmount() {
                return nonVipDeductionAmount;
            }

            public double getNonVipPriceDeductionPercentage() {
                return nonVipPriceDeductionPercentage;
            }

            public void setNonVipPriceDeductionPercentage(double nonVipPriceDeductionPercentage) {
                this.nonVipPriceDeductionPercentage = nonVipPriceDeductionPercentage;
            }

            /**
             * Returns the stored list, which is null if never set. Callers that iterate the fees
             * must guard against that.
             */
            public List<FeeBean> getExtraCostVoList() {
                return extraCostVoList;
            }

            public void setExtraCostVoList(List<FeeBean> extraCostVoList) {
                this.extraCostVoList = extraCostVoList;
            }

            /**
             * If harbour is null or "", this returns ""; if it is "X", it returns "X". The field
             * itself is never rewritten, so serializing the entity still writes the original null.
             */
            public String getHarbour() {
                return TextUtils.isEmpty(harbour) ? "" : harbour;
            }

            public void setHarbour(String harbour) {
                this.harbour = harbour;
            }

            public void setAddresses(List<AddressBean> addresses) {
                this.addresses = addresses;
            }

            public List<AddressBean> getAddresses() {
                return addresses;
            }

            /**
             * Returns the live ArrayList, so callers that add entries through it modify this order
             * directly.
             */
            public ArrayList<ExpressBean> getExpressList() {
                return expressList;
            }

            public void setExpressList(ArrayList<ExpressBean> expressList) {
                this.expressList = expressList;
            }

            public double getSuitcaseCost() {
                return suitcaseCost;
            }

            public void setSuitcaseCost(double suitcaseCost) {
                this.suitcaseCost = suitcaseCost;
            }

            public double getReturnCost() {
                return returnCost;
            }

            public void setReturnCost(double returnCost) {
                this.returnCost = returnCost;
            }

            public double getOnTimeFee() {
                return onTimeFee;
            }

            public void setOnTimeFee(double onTimeFee) {
                this.onTimeFee = onTimeFee;
            }

            public String getWaybillNum() {
                return waybillNum;
            }

            public void setWaybillNum(String waybillNum) {
                this.waybillNum = waybillNum;
            }

            public int getWaybillType() {
                return waybillType;
            }

            public void setWaybillType(int waybillType) {
                this.waybillType = waybillType;
            }

            public LinkBean getLink() {
                return link;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            public double getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(double couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getOrderLabelId() {
                return orderLabelId;
            }

            public void setOrderLabelId(String orderLabelId) {
                this.orderLabelId = orderLabelId;
            }

            public void setDispatch(int dispatch) {
                this.dispatch = dispatch;
            }

            /**
             * refreshTime is present on OrderListEntity and LinkBean but not on ReceiceListEntity.
             */
            public void setRefreshTime(String refreshTime) {
                this.refreshTime = refreshTime;
            }

            public void setSettlementDay(String settlementDay) {
                this.settlementDay = settlementDay;
            }

            public void setSealNumber(String sealNumber) {
                this.sealNumber = sealNumber;
            }

            public void setBoxNumber(String boxNumber) {
                this.boxNumber = boxNumber;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setShipVoyage(String shipVoyage) {
                this.shipVoyage = shipVoyage;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public void setConsignorPrice(double consignorPrice) {
                this.consignorPrice = consignorPrice;
            }

            public void setOcrId(int ocrId) {
                this.ocrId = ocrId;
            }

            public void setEquipmentHandover(String equipmentHandover) {
                this.equipmentHandover = equipmentHandover;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * repeatInterval is an int here and in LinkBean but a String in ReceiceListEntity. An
             * unset int reads 0.
             */
            public void setRepeatInterval(int repeatInterval) {
                this.repeatInterval = repeatInterval;
            }

            public void setLogisticsEnterprisesId(int logisticsEnterprisesId) {
                this.logisticsEnterprisesId = logisticsEnterprisesId;
            }

            public void setForepartServiceName(String forepartServiceName) {
                this.forepartServiceName = forepartServiceName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreaterId(int createrId) {
                this.createrId = createrId;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public void setContainerSize(String containerSize) {
                this.containerSize = containerSize;
            }

            public void setRepeatNumber(int repeatNumber) {
                this.repeatNumber = repeatNumber;
            }

            public void setPackingListUrl(String packingListUrl) {
                this.packingListUrl = packingListUrl;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setSuitcaseAddress(String suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            public void setDischargePort(String dischargePort) {
                this.dischargePort = dischargePort;
            }

            public void setIsUrgency(int isUrgency) {
                this.isUrgency = isUrgency;
            }

            public void setContainerNumber(double containerNumber) {
                this.containerNumber = containerNumber;
            }

            public void setCargoWeight(double cargoWeight) {
                this.cargoWeight = cargoWeight;
            }

            public void setDispatchName(String dispatchName) {
                this.dispatchName = dispatchName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setWebChatUserIco(String webChatUserIco) {
                this.webChatUserIco = webChatUserIco;
            }

            public void setEnterprisesName(String enterprisesName) {
                this.enterprisesName = enterprisesName;
            }

            public void setDestinationPort(String destinationPort) {
                this.destinationPort = destinationPort;
            }

            public void setPriorityTime(String priorityTime) {
                this.priorityTime = priorityTime;
            }

            public void setGateAddressAbbreviation(String gateAddressAbbreviation) {
                this.gateAddressAbbreviation = gateAddressAbbreviation;
            }

            public void setPriceRemark(String priceRemark) {
                this.priceRemark = priceRemark;
            }

            public void setEvaluateScore(double evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public void setEnterpriseAbbreviation(String enterpriseAbbreviation) {
                this.enterpriseAbbreviation = enterpriseAbbreviation;
            }

            public void setSettlementMethod(String settlementMethod) {
                this.settlementMethod = settlementMethod;
            }

            public void setShipName(String shipName) {
                this.shipName = shipName;
            }

            public void setOrderClass(int orderClass) {
                this.orderClass = orderClass;
            }

            public void setOpenFightTime(String openFightTime) {
                this.openFightTime = openFightTime;
            }

            public void setSmallBusinessType(String smallBusinessType) {
                this.smallBusinessType = smallBusinessType;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public void setIsInside(String isInside) {
                this.isInside = isInside;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setEnterpriseName(String enterpriseName) {
                this.enterpriseName = enterpriseName;
            }

            public void setForepartService(int forepartService) {
                this.forepartService = forepartService;
            }

            public void setSpecialPlane(String specialPlane) {
                this.specialPlane = specialPlane;
            }

            public void setRemarkLabel(String remarkLabel) {
                this.remarkLabel = remarkLabel;
            }

            public void setStaffContactWay(String staffContactWay) {
                this.staffContactWay = staffContactWay;
            }

            public void setDispatchPhone(String dispatchPhone) {
                this.dispatchPhone = dispatchPhone;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLoadingPort(String loadingPort) {
                this.loadingPort = loadingPort;
            }

            public void setContactWay(String contactWay) {
                this.contactWay = contactWay;
            }

            public void setEnterpriseId(String enterpriseId) {
                this.enterpriseId = enterpriseId;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns 0 when dispatch was never set. Because the field is an int, the result can
             * never be null.
             */
            public int getDispatch() {
                return dispatch;
            }

            public String getRefreshTime() {
                return refreshTime;
            }

            public String getSettlementDay() {
                return settlementDay;
            }

            public String getSealNumber() {
                return sealNumber;
            }

            public String getBoxNumber() {
                return boxNumber;
            }

            public int getType() {
                return type;
            }

            public String getShipVoyage() {
                return shipVoyage;
            }

            public String getReturnAddress() {
                return returnAddress;
            }

            public double getConsignorPrice() {
                return consignorPrice;
            }

            public int getOcrId() {
                return ocrId;
            }

            public String getEquipmentHandover() {
                return equipmentHandover;
            }

            public double getPrice() {
                return price;
            }

            public double getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(double driverPrice) {
                this.driverPrice = driverPrice;
            }

            public int getRepeatInterval() {
                return repeatInterval;
            }

            public int getLogisticsEnterprisesId() {
                return logisticsEnterprisesId;
            }

            public String getForepartServiceName() {
                return forepartServiceName;
            }

            public int getId() {
                return id;
            }

            public int getCreaterId() {
                return createrId;
            }

            public int getState() {
                return state;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getBillNo() {
                return billNo;
            }

            public String getContainerSize() {
                return containerSize;
            }

            public int getRepeatNumber() {
                return repeatNumber;
            }

            public String getPackingListUrl() {
                return packingListUrl;
            }

            public String getPeriod() {
                return period;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            /**
             * Applies the same null-or-empty to "" mapping as
             * ReceiceListEntity.getGateAddressCode, so both entity types return a non-null code.
             */
            public String getGateAddressCode() {
                return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
            }

            /**
             * Returns the raw field, so an unset value is null here, whereas
             * ReceiceListEntity.getMakeBokTime yields "". Call sites that handle both types must
             * allow for null from this one.
             */
            public String getMakeBokTime() {
                return makeBokTime;
            }

            public String getGateAddress() {
                return gateAddress;
            }

            public String getDischargePort() {
                return dischargePort;
            }

            public int getIsUrgency() {
                return isUrgency;
            }

            public double getContainerNumber() {
                return containerNumber;
            }

            public double getCargoWeight() {
                return cargoWeight;
            }

            public String getDispatchName() {
                return dispatchName;
            }

            public String getName() {
                return name;
            }

            public String getWebChatUserIco() {
                return webChatUserIco;
            }

            public String getEnterprisesName() {
                return enterprisesName;
            }

            public String getDestinationPort() {
                return destinationPort;
            }

            public String getPriorityTime() {
                return priorityTime;
            }

            public String getGateAddressAbbreviation() {
                return gateAddressAbbreviation;
            }

            public String getPriceRemark() {
                return priceRemark;
            }

            public double getEvaluateScore() {
                return evaluateScore;
            }

            public String getEnterpriseAbbreviation() {
                return enterpriseAbbreviation;
            }

            public String getSettlementMethod() {
                return settlementMethod;
            }

            public String getShipName() {
                return shipName;
            }

            public int getOrderClass() {
                return orderClass;
            }

            public String getOpenFightTime() {
                return openFightTime;
            }

            public String getSmallBusinessType() {
                return smallBusinessType;
            }

            public String getStaffName() {
                return staffName;
            }

            public String getCloseTime() {
                return closeTime;
            }

            public String getIsInside() {
                return isInside;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public int getForepartService() {
                return forepartService;
            }

            public String getSpecialPlane() {
                return specialPlane;
            }

            public String getRemarkLabel() {
                return remarkLabel;
            }

            public String getStaffContactWay() {
                return staffContactWay;
            }

            public String getDispatchPhone() {
                return dispatchPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLoadingPort() {
                return loadingPort;
            }

            public String getContactWay() {
                return contactWay;
            }

            public String getEnterpriseId() {
                return enterpriseId;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getContacts() {
                return contacts;
            }

            public String getRemarks() {
                return remarks;
            }

            /**
             * As in ReceiceListEntity, these fields sit below their accessors, which Java permits.
             * None has an initializer, so every reference starts null and every number starts at 0
             * or 0.0.
             */
            private String shipVoyage;
            private int    ocrId;
            private int    repeatInterval;
            private int    logisticsEnterprisesId;
            private String packingListUrl;
            private String orderNo;
            private String makeBokTime;
            private String dispatchName;
            private String name;
            private String webChatUserIco;
            private String enterprisesName;
            private String destinationPort;
            private String priorityTime;
            private String gateAddressAbbreviation;
            private String priceRemark;
            private double evaluateScore;
            private String enterpriseAbbreviation;
            private String gateAddress;
            private String settlementMethod;
            private String shipName;
            private int    orderClass;
            private String openFightTime;
            private String smallBusinessType;
            private String staffName;
            private String closeTime;
            private String isInside;
            private String openTime;
            private String enterpriseName;
            private int    forepartService;
            private String specialPlane;
            private String remarkLabel;
            private String staffContactWay;
            private String dispatchPhone;
            private String createTime;
            private String loadingPort;
            private String contactWay;
            private String enterpriseId;
            private int    businessType;
            private String contacts;
            private String remarks;
            private String refreshTime;
            private int    dispatch;
            private String settlementDay;
            private String sealNumber;
            private String boxNumber;
            private double cargoWeight;
            private double containerNumber;
            private String dischargePort;
            /**
             * Raw value. getGateAddressCode returns "" in its place when it is null or empty.
             */
            private String gateAddressCode;
            private int    isUrgency;
            private String orderLabelId;
            private String period;

            /**
             * Nested record reached through OrderListEntity.getLink. It declares its own copies of
             * many order fields, so an order and its LinkBean can hold different values for price
             * or orderNo, and setting one never changes the other. As a non-static inner class it
             * keeps a reference to the enclosing order, and that order references its DataEntity,
             * so serializing a LinkBean also writes those objects when the references are set. It
             * adds yardPort, shipCompany, cityAreaCode, gateId and mainOrder, which the order
             * lacks.
             */
            public class LinkBean implements Serializable {
                private String           bookOrderAttachmentUrl;
                /**
                 * Exposed only through getAddresses, with no setter, so code outside this class
                 * cannot replace the list. It stays null unless assigned from within the class or
                 * through field-level access.
                 */
                private List<AddressBean>        addresses;//多提多还
                private double                   suitcaseCost;
                private double                   returnCost;
                private int                      businessType;
                private String remarks;
                private String contacts;
                private String contactWay;
                private String loadingPort;
                private String createTime;
                private String dispatchPhone;
                private String specialPlane;
                private int forepartService;
                private double driverPrice;
                private String enterpriseName;

                private String        staffName;
                /**
                 * An int field, so it holds at most 2147483647 (Integer.MAX_VALUE); a larger
                 * incoming number cannot be stored in it as is.
                 */
                private int           nowTimeStamp;
                private int           orderClass;
                private int           waybillType;
                private int           ocrId;
                private String        waybillNum;//面单编号
                /**
                 * documentationSpecialistName and documentationSpecialistId are set independently,
                 * and nothing here checks that the name matches the id.
                 */
                private String        documentationSpecialistName;
                private String        packingListUrl;
                private String        orderLabelId;
                private int           isUrgency;
                private String        shipName;
                private String        dispatchName;
                private String        webChatUserIco;
                private String        dischargePort;
                /**
                 * An int here, though it is a double in the two entity types. A value of 3.0 from
                 * an order fits only after an explicit (int) cast, and both the getter and the
                 * setter use int.
                 */
                private int           containerNumber;//箱量
                private double        cargoWeight;//毛重(KG)
                private int           state;
                private int           type;

                private String        billNo;//提单号
                private double        couponMoney;//优惠券抵扣(元)

                private String yardPort;//堆场
                private int           dispatch;
                private int           documentationSpecialistId;
                private int           createrId;
                private String        containerSize;//柜型
                private String        returnAddress;
                /**
                 * An int, unlike the double consignorPrice of the two entity types. For example,
                 * (int) 99.9 stores 99, because the cast truncates toward zero.
                 */
                private int           consignorPrice;
                private int           id;
                private String        shipVoyage;//航次
                private String        shipCompany;//船公司
                private String        cityAreaCode;//城区编码
                private double        price;//价格
                private String        enterpriseAbbreviation;//企业简称
                private String        gateAddress;//门点地址名称
                private String        enterpriseSerialNumber;
                private int           repeatInterval;
                private int           logisticsEnterprisesId;//企业ID
                private int           repeatNumber;
                private String        orderNo;//订单号
                private String        destinationPort;//目的港
                private double        evaluateScore;//评分
                private String        priceRemark;
                private String        gateAddressAbbreviation;//门点简称
                private String        staffContactWay;//跟单员电话
                /**
                 * Raw storage for getHarbour, which returns "" when this field is null or empty.
                 */
                private String harbour;
                private String        enterprisesName;
                private String        forepartServiceName;
                /**
                 * gateId is an int that only LinkBean carries, and it reads 0 when unset.
                 */
                private int           gateId;
                private String        makeBokTime;
                private int           putBoxIcon;
                private String        refreshTime;
                private String        suitcaseAddress;

                public double getSuitcaseCost() {
                    return suitcaseCost;
                }

                public void setSuitcaseCost(double suitcaseCost) {
                    this.suitcaseCost = suitcaseCost;
                }

                public double getReturnCost() {
                    return returnCost;
                }

                public void setReturnCost(double returnCost) {
                    this.returnCost = returnCost;
                }

                public List<AddressBean> getAddresses() {
                    return addresses;
                }

                public double getCouponMoney() {
                    return couponMoney;
                }

                public void setCouponMoney(double couponMoney) {
                    this.couponMoney = couponMoney;
                }

                public String getYardPort() {
                    return yardPort;
                }

                public void setYardPort(String yardPort) {
                    this.yardPort = yardPort;
                }

                public int getDispatch() {
                    return dispatch;
                }

                public void setDispatch(int dispatch) {
                    this.dispatch = dispatch;
                }

                public int getDocumentationSpecialistId() {
                    return documentationSpecialistId;
                }

                public void setDocumentationSpecialistId(int documentationSpecialistId) {
                    this.documentationSpecialistId = documentationSpecialistId;
                }

                public String getCityAreaCode() {
                    return cityAreaCode;
                }

                public void setCityAreaCode(String cityAreaCode) {
                    this.cityAreaCode = cityAreaCode;
                }

                public String getRefreshTime() {
                    return refreshTime;
                }

                public void setRefreshTime(String refreshTime) {
                    this.refreshTime = refreshTime;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getShipVoyage() {
                    return shipVoyage;
                }

                public void setShipVoyage(String shipVoyage) {
                    this.shipVoyage = shipVoyage;
                }

                /**
                 * Returns an int, so a call site that expects the double from
                 * OrderListEntity.getConsignorPrice receives a value widened from an int, with no
                 * fractional part.
                 */
                public int getConsignorPrice() {
                    return consignorPrice;
                }

                public void setConsignorPrice(int consignorPrice) {
                    this.consignorPrice = consignorPrice;
                }

                public String getReturnAddress() {
                    return returnAddress;
                }

                public void setReturnAddress(String returnAddress) {
                    this.returnAddress = returnAddress;
                }

                public int getOcrId() {
                    return ocrId;
                }

                public void setOcrId(int ocrId) {
                    this.ocrId = ocrId;
                }

                public int getGateId() {
                    return gateId;
                }

                public void setGateId(int gateId) {
                    this.gateId = gateId;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getLogisticsEnterprisesId() {
                    return logisticsEnterprisesId;
                }

                public void setLogisticsEnterprisesId(int logisticsEnterprisesId) {
                    this.logisticsEnterprisesId = logisticsEnterprisesId;
                }

                public int getRepeatInterval() {
                    return repeatInterval;
                }

                public void setRepeatInterval(int repeatInterval) {
                    this.repeatInterval = repeatInterval;
                }

                public String getForepartServiceName() {
                    return forepartServiceName;
                }

                public void setForepartServiceName(String forepartServiceName) {
                    this.forepartServiceName = forepartServiceName;
                }

                public int getCreaterId() {
                    return createrId;
                }

                public void setCreaterId(int createrId) {
                    this.createrId = createrId;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public String getBillNo() {
                    return billNo;
                }

                public void setBillNo(String billNo) {
                    this.billNo = billNo;
                }

                public String getContainerSize() {
                    return containerSize;
                }

                public void setContainerSize(String containerSize) {
                    this.containerSize = containerSize;
                }

                public int getRepeatNumber() {
                    return repeatNumber;
                }

                public void setRepeatNumber(int repeatNumber) {
                    this.repeatNumber = repeatNumber;
                }

                public String getPackingListUrl() {
                    return packingListUrl;
                }

                public void setPackingListUrl(String packingListUrl) {
                    this.packingListUrl = packingListUrl;
                }

                public String getDocumentationSpecialistName() {
                    return documentationSpecialistName;
                }

                public void setDocumentationSpecialistName(String documentationSpecialistName) {
                    this.documentationSpecialistName = documentationSpecialistName;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getSuitcaseAddress() {
                    return suitcaseAddress;
                }

                public void setSuitcaseAddress(String suitcaseAddress) {
                    this.suitcaseAddress = suitcaseAddress;
                }

                public int getPutBoxIcon() {
                    return putBoxIcon;
                }

                public void setPutBoxIcon(int putBoxIcon) {
                    this.putBoxIcon = putBoxIcon;
                }

                public String getShipCompany() {
                    return shipCompany;
                }

                public void setShipCompany(String shipCompany) {
                    this.shipCompany = shipCompany;
                }

                public String getMakeBokTime() {
                    return makeBokTime;
                }

                public void setMakeBokTime(String makeBokTime) {
                    this.makeBokTime = makeBokTime;
                }

                public String getGateAddress() {
                    return gateAddress;
                }

                public void setGateAddress(String gateAddress) {
                    this.gateAddress = gateAddress;
                }

                public String getDischargePort() {
                    return dischargePort;
                }

                public void setDischargePort(String dischargePort) {
                    this.dischargePort = dischargePort;
                }

                public int getIsUrgency() {
                    return isUrgency;
                }

                public void setIsUrgency(int isUrgency) {
                    this.isUrgency = isUrgency;
                }

                /**
                 * mainOrder is an int that only LinkBean has, and it reads 0 when unset.
                 */
                public int getMainOrder() {
                    return mainOrder;
                }

                public void setMainOrder(int mainOrder) {
                    this.mainOrder = mainOrder;
                }

                public int getContainerNumber() {
                    return containerNumber;
                }

                public void setContainerNumber(int containerNumber) {
                    this.containerNumber = containerNumber;
                }

                public double getCargoWeight() {
                    return cargoWeight;
                }

                public void setCargoWeight(double cargoWeight) {
                    this.cargoWeight = cargoWeight;
                }

                public String getDispatchName() {
                    return dispatchName;
                }

                public void setDispatchName(String dispatchName) {
                    this.dispatchName = dispatchName;
                }

                public String getWebChatUserIco() {
                    return webChatUserIco;
                }

                public void setWebChatUserIco(String webChatUserIco) {
                    this.webChatUserIco = webChatUserIco;
                }

                public String getHarbourDistrict() {
                    return harbourDistrict;
                }

                public void setHarbourDistrict(String harbourDistrict) {
                    this.harbourDistrict = harbourDistrict;
                }

                public String getEnterprisesName() {
                    return enterprisesName;
                }

                public void setEnterprisesName(String enterprisesName) {
                    this.enterprisesName = enterprisesName;
                }

                public String getEnterpriseSerialNumber() {
                    return enterpriseSerialNumber;
                }

                public void setEnterpriseSerialNumber(String enterpriseSerialNumber) {
                    this.enterpriseSerialNumber = enterpriseSerialNumber;
                }

                public String getDestinationPort() {
                    return destinationPort;
                }

                public void setDestinationPort(String destinationPort) {
                    this.destinationPort = destinationPort;
                }

                /**
                 * Maps null or "" to "" as OrderListEntity.getHarbour does, while
                 * getHarbourDistrict returns its field as stored, possibly null.
                 */
                public String getHarbour() {
                    return TextUtils.isEmpty(harbour) ? "" : harbour;
                }

                public void setHarbour(String harbour) {
                    this.harbour = harbour;
                }

                public String getGateAddressAbbreviation() {
                    return gateAddressAbbreviation;
                }

                public void setGateAddressAbbreviation(String gateAddressAbbreviation) {
                    this.gateAddressAbbreviation = gateAddressAbbreviation;
                }

                public String getWaybillNum() {
                    return waybillNum;
                }

                public void setWaybillNum(String waybillNum) {
                    this.waybillNum = waybillNum;
                }

                public String getPriceRemark() {
                    return priceRemark;
                }

                public void setPriceRemark(String priceRemark) {
                    this.priceRemark = priceRemark;
                }

                public double getEvaluateScore() {
                    return evaluateScore;
                }

                public void setEvaluateScore(double evaluateScore) {
                    this.evaluateScore = evaluateScore;
                }

                /**
                 * Returns the raw String, possibly null. Of this class's getters, only getHarbour
                 * substitutes "".
                 */
                public String getBookOrderAttachmentUrl() {
                    return bookOrderAttachmentUrl;
                }

                public void setBookOrderAttachmentUrl(String bookOrderAttachmentUrl) {
                    this.bookOrderAttachmentUrl = bookOrderAttachmentUrl;
                }

                public String getEnterpriseAbbreviation() {
                    return enterpriseAbbreviation;
                }

                public void setEnterpriseAbbreviation(String enterpriseAbbreviation) {
                    this.enterpriseAbbreviation = enterpriseAbbreviation;
                }

                public String getOrderLabelId() {
                    return orderLabelId;
                }

                public void setOrderLabelId(String orderLabelId) {
                    this.orderLabelId = orderLabelId;
                }

                public String getShipName() {
                    return shipName;
                }

                public void setShipName(String shipName) {
                    this.shipName = shipName;
                }

                public int getOrderClass() {
                    return orderClass;
                }

                public void setOrderClass(int orderClass) {
                    this.orderClass = orderClass;
                }

                public int getWaybillType() {
                    return waybillType;
                }

                public void setWaybillType(int waybillType) {
                    this.waybillType = waybillType;
                }

                public String getStaffName() {
                    return staffName;
                }

                public void setStaffName(String staffName) {
                    this.staffName = staffName;
                }

                /**
                 * Returns the int as stored. This class converts it to no date or time type.
                 */
                public int getNowTimeStamp() {
                    return nowTimeStamp;
                }

                public void setNowTimeStamp(int nowTimeStamp) {
                    this.nowTimeStamp = nowTimeStamp;
                }

                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }

                public double getDriverPrice() {
                    return driverPrice;
                }

                public void setDriverPrice(double driverPrice) {
                    this.driverPrice = driverPrice;
                }

                public int getForepartService() {
                    return forepartService;
                }

                public void setForepartService(int forepartService) {
                    this.forepartService = forepartService;
                }

                public String getSpecialPlane() {
                    return specialPlane;
                }

                public void setSpecialPlane(String specialPlane) {
                    this.specialPlane = specialPlane;
                }

                public String getStaffContactWay() {
                    return staffContactWay;
                }

                public void setStaffContactWay(String staffContactWay) {
                    this.staffContactWay = staffContactWay;
                }

                public String getDispatchPhone() {
                    return dispatchPhone;
                }

                public void setDispatchPhone(String dispatchPhone) {
                    this.dispatchPhone = dispatchPhone;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getLoadingPort() {
                    return loadingPort;
                }

                public void setLoadingPort(String loadingPort) {
                    this.loadingPort = loadingPort;
                }

                public String getContactWay() {
                    return contactWay;
                }

                public void setContactWay(String contactWay) {
                    this.contactWay = contactWay;
                }

                public int getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(int businessType) {
                    this.businessType = businessType;
                }

                public String getContacts() {
                    return contacts;
                }

                public void setContacts(String contacts) {
                    this.contacts = contacts;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                /**
                 * mainOrder and harbourDistrict are declared after all of the accessors, which
                 * Java allows. They start at 0 and null respectively.
                 */
                private int           mainOrder;
                private String        harbourDistrict;
            }
        }
    }
}
