/*
 * Holds one order-detail response as plain data: an envelope with an int state, a message and a
 * DataBean payload. The payload carries a list of ExpressDetailBean records and a list of
 * OrderBean records, and each OrderBean may carry its own FeeBean and AddressesBean lists. Nothing
 * here computes or validates: every setter stores its argument as given, and most getters hand the
 * field straight back, so unset objects read as null and unset numbers as 0 or 0.0. Four getters
 * differ: they turn a null or empty name or code into "", so callers can use that text without a
 * null check.
 */
package com.renmeria.liumayunli.module.home.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.receiveordersearch.bean.BaseOrderDetailBean;

import java.io.Serializable;
import java.util.List;


/**
 * Unlike DataBean, this outer envelope does not implement Serializable, so Java serialization
 * marks only the payload class.
 */
public class OrderDetailsBean {

    /**
     * A response that never sets this reads 0, the same as an explicit 0, so the field alone
     * cannot tell "absent" from "zero".
     */
    private int state;
    /**
     * Null until set; nothing here substitutes a default text.
     */
    private String message;
    /**
     * Stays null until setData runs, so getData() can return null and callers must check it before
     * reading either list.
     */
    private DataBean data;

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it alter this
     * envelope's payload.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }


    /**
     * Payload with two independent lists that nothing here keeps in step; a response may fill one
     * and leave the other null.
     */
    public static class DataBean implements Serializable {



        /**
         * Null until set and distinct from an empty list, so code that reads elements must check
         * for both.
         */
        private List<ExpressDetailBean> express;
        /**
         * As with express, reading index 0 is only valid after checking the list is non-null and
         * non-empty, e.g. size() == 0 would make get(0) throw IndexOutOfBoundsException.
         */
        private List<OrderBean> order;

        public List<ExpressDetailBean> getExpress() {
            return express;
        }

        /**
         * Keeps the caller's list reference, so later additions by the caller show up here too.
         */
        public void setExpress(List<ExpressDetailBean> express) {
            this.express = express;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }


        /**
         * Extends BaseOrderDetailBean, so it can be passed wherever that base type is expected.
         * Its own fields are plain storage with no cross-field rules; for example, setting price
         * leaves driverPrice and consignorPrice untouched.
         */
        public static class OrderBean extends BaseOrderDetailBean{
            /**
             * Int identifiers such as this one default to 0 when never set, so 0 should not be
             * taken as a real id on its own.
             */
            private int createrId;
            /**
             * Order-level state, separate from the envelope's state field; setting one never
             * changes the other.
             */
            private int state;
            /**
             * Plain int code with no enumeration or range check here; any int set is returned
             * unchanged.
             */
            private int businessType;
            private String businessAddress;
            private String remarks;
            private int enterpriseId;
            private String enterpriseAbbreviation;
            private String enterpriseName;
            private String contacts;
            private String contactWay;
            /**
             * Times in this class are kept as Strings, not parsed, so format checks, ordering and
             * comparison are left entirely to callers.
             */
            private String createTime;
            private String period;
            /**
             * Amounts such as this are doubles, so arithmetic can pick up binary rounding, e.g.
             * 0.1 + 0.2 yields 0.30000000000000004; format before display.
             */
            private double onTimeFee;
            private double evaluateScore;
            private String dischargePort;
            private String loadingPort;
            private int dispatch;
            private String refreshTime;
            private String settlementDay;
            private String settlementMethod;
            private String sealNumber;
            private int forepartService;
            private String forepartServiceName;
            private String gateAddressCode;
            /**
             * Kept as a String rather than a boolean, so checks must compare its text, and a null
             * value must be handled before calling equals on it.
             */
            private String isInside;
            private String boxNumber;
            private String returnAddress;
            /**
             * Like orderClass and businessType, an unchecked int; unset reads 0.
             */
            private int type;
            private int orderClass;
            private String shipVoyage;
            private int repeatNumber;
            private int repeatInterval;
            private String nowTimeStamp;
            /**
             * Unlike most amounts here this is a String, so it must be parsed before arithmetic;
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * non-numeric text.
             */
            private String couponMoney;
            private int isUrgency;
            private double returnCost;
            /**
             * Int, so no fractional part can be stored; passing a double needs a cast, which
             * truncates, e.g. (int) 12.9 stores 12.
             */
            private int consignorPrice;
            private int ocrId;
            private double suitcaseCost;
            private String equipmentHandover;
            private String packingListUrl;
            private String packingAnnexUrl;
            private String smallBusinessType;
            private double price;
            private int id;
            private String dispatchPhone;
            private String billNo;
            private String shipName;
            private String dispatchName;
            private String orderNo;
            private String containerSize;
            private double cargoWeight;
            private String name;
            private String webChatUserIco;
            private int withholdingStatus;
            private String gateAddress;
            private String gateAddressAbbreviation;
            private String staffName;
            private String staffContactWay;
            private String specialPlane;
            private double driverPrice;
            private int logisticsEnterprisesId;
            private String destinationPort;
            /**
             * Double even though it holds a count-like value, so 2 reads back as 2.0 and
             * String.valueOf shows "2.0" unless formatted.
             */
            private double containerNumber;
            private String suitcaseAddress;
            private String makeBokTime;

            /**
             * Null until set; elements are FeeBean records held by reference.
             */
            private List<FeeBean> extraCostVoList;
            private String priceRemark;
            private String priorityTime;
            private String openFightTime;
            private String closeTime;
            private String openTime;
            private String enterprisesName;
            private String remarkLabel;
            /**
             * Null until set; elements are AddressesBean instances, each bound to an enclosing
             * OrderBean.
             */
            private List<AddressesBean> addresses;
            /**
             * Read only through a normalizing getter, so callers never see this field's null.
             */
            private String returnCostName;
            private String suitcaseCostName;

            /**
             * Returns the stored list itself, so edits through it change this order.
             */
            public List<FeeBean> getExtraCostVoList() {
                return extraCostVoList;
            }

            public void setExtraCostVoList(List<FeeBean> extraCostVoList) {
                this.extraCostVoList = extraCostVoList;
            }

            public int getWithholdingStatus() {
                return withholdingStatus;
            }

            public void setWithholdingStatus(int withholdingStatus) {
                this.withholdingStatus = withholdingStatus;
            }

            public double getOnTimeFee() {
                return onTimeFee;
            }

            /**
             * Folds null and empty into "": null gives "", "" gives "", and "X" gives "X". The raw
             * null cannot be observed through this getter.
             */
            public String getReturnCostName() {
                return TextUtils.isEmpty(returnCostName) ? "" : returnCostName;
            }

            public void setReturnCostName(String returnCostName) {
                this.returnCostName = returnCostName;
            }

            /**
             * Same folding as getReturnCostName; getSuitcaseCost beside it still returns 0.0 when
             * unset, so a name of "" and a cost of 0.0 may both mean "never set".
             */
            public String getSuitcaseCostName() {
                return TextUtils.isEmpty(suitcaseCostName) ? "" : suitcaseCostName;
            }

            public void setSuitcaseCostName(String suitcaseCostName) {
                this.suitcaseCostName = suitcaseCostName;
            }

            /**
             * No range check, so negative or zero fees are stored as given.
             */
            public void setOnTimeFee(double onTimeFee) {
                this.onTimeFee = onTimeFee;
            }



            /**
             * Returns 0.0 when never set, indistinguishable from a real zero cost.
             */
            public double getReturnCost() {
                return returnCost;
            }

            public void setReturnCost(double returnCost) {
                this.returnCost = returnCost;
            }

            public double getSuitcaseCost() {
                return suitcaseCost;
            }

            public void setSuitcaseCost(double suitcaseCost) {
                this.suitcaseCost = suitcaseCost;
            }

            /**
             * Raw String, possibly null; no folding to "" like the name getters.
             */
            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            /**
             * Returns the text as set; no clock is read here, so the value is only as current as
             * the last setter call.
             */
            public String getNowTimeStamp() {
                return nowTimeStamp;
            }

            public void setNowTimeStamp(String nowTimeStamp) {
                this.nowTimeStamp = nowTimeStamp;
            }

            public void setDispatch(int dispatch) {
                this.dispatch = dispatch;
            }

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

            /**
             * Int parameter, so only whole values reach this field.
             */
            public void setConsignorPrice(int consignorPrice) {
                this.consignorPrice = consignorPrice;
            }

            public void setOcrId(int ocrId) {
                this.ocrId = ocrId;
            }

            public void setEquipmentHandover(String equipmentHandover) {
                this.equipmentHandover = equipmentHandover;
            }

            /**
             * Does not touch driverPrice or consignorPrice; each amount is set on its own.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Independent of getPrice; nothing here derives one amount from another.
             */
            public double getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(double driverPrice) {
                this.driverPrice = driverPrice;
            }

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

            /**
             * Stored as plain text; nothing checks that it is a well-formed URL.
             */
            public void setPackingListUrl(String packingListUrl) {
                this.packingListUrl = packingListUrl;
            }

            /**
             * Raw value, possibly null or empty.
             */
            public String getPackingAnnexUrl() {
                return packingAnnexUrl;
            }

            public void setPackingAnnexUrl(String packingAnnexUrl) {
                this.packingAnnexUrl = packingAnnexUrl;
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

            /**
             * Stores null as given; folding to "" happens only on read, so the field itself may
             * still hold null.
             */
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

            /**
             * Any int is accepted; nothing maps it to a boolean.
             */
            public void setIsUrgency(int isUrgency) {
                this.isUrgency = isUrgency;
            }

            /**
             * Accepts fractional values such as 1.5, which getContainerNumber returns unchanged.
             */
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

            public void setEnterpriseId(int enterpriseId) {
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

            public int getConsignorPrice() {
                return consignorPrice;
            }

            public int getOcrId() {
                return ocrId;
            }

            public String getEquipmentHandover() {
                return equipmentHandover;
            }

            /**
             * Returns 0.0 when never set.
             */
            public double getPrice() {
                return price;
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
             * Folds null and empty to "", e.g. null gives "" while "A1" gives "A1", unlike
             * getGateAddress just below, which can return null.
             */
            public String getGateAddressCode() {
                return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            /**
             * Raw value, so it can be null even when getGateAddressCode returns "".
             */
            public String getGateAddress() {
                return gateAddress;
            }

            public String getDischargePort() {
                return dischargePort;
            }

            /**
             * Returns whatever int was stored; only the caller decides what 0 or 1 means.
             */
            public int getIsUrgency() {
                return isUrgency;
            }

            /**
             * Returns a double, e.g. 3.0 for a stored 3.
             */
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

            public int getEnterpriseId() {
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
             * Null until set; check before iterating.
             */
            public List<AddressesBean> getAddresses() {
                return addresses;
            }

            public void setAddresses(List<AddressesBean> addresses) {
                this.addresses = addresses;
            }

            /**
             * An inner (non-static) class, so every instance is tied to an enclosing OrderBean and
             * is created as orderBean.new AddressesBean(), keeping that OrderBean reachable while
             * it lives. It does not implement Serializable. It repeats several OrderBean names,
             * such as gateAddress, staffName and gateAddressCode, as separate copies that nothing
             * keeps equal.
             */
            public class AddressesBean {

                private int createPersonId;
                private int mainPresent;
                /**
                 * Declared Object, like street, longitude and latitude, so any type can be stored;
                 * callers must test with instanceof before casting, or a wrong cast throws
                 * ClassCastException.
                 */
                private Object county;
                private Object street;
                private Object longitude;
                private Object latitude;
                private int id;
                private int gateId;
                private String gateAddress;
                private String gateAddressAbbreviation;
                private String staffName;
                private String staffContactWay;
                private String createTime;
                /**
                 * Object, unlike createTime, which is a String; reading it as text needs a type
                 * check first.
                 */
                private Object arrivalsTime;
                private Object leaveTime;
                private String gateAddressName;
                private Object province;
                private Object city;
                private String remarks;
                /**
                 * Read through a getter that folds null and empty to "".
                 */
                private String gateAddressCode;
                /**
                 * A separate copy from OrderBean's orderNo; nothing here keeps the two equal.
                 */
                private String orderNo;

                public String getGateAddressName() {
                    return gateAddressName;
                }

                public void setGateAddressName(String gateAddressName) {
                    this.gateAddressName = gateAddressName;
                }

                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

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

                /**
                 * Same folding as OrderBean.getGateAddressCode: null or "" gives "", and any other
                 * text is returned as set.
                 */
                public String getGateAddressCode() {
                    return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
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
                 * Returns the stored Object as is, possibly null; its runtime type depends only on
                 * what was set.
                 */
                public Object getLongitude() {
                    return longitude;
                }

                public void setLongitude(Object longitude) {
                    this.longitude = longitude;
                }

                public Object getLatitude() {
                    return latitude;
                }

                public void setLatitude(Object latitude) {
                    this.latitude = latitude;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public Object getCity() {
                    return city;
                }

                public void setCity(Object city) {
                    this.city = city;
                }

                public Object getCounty() {
                    return county;
                }

                public void setCounty(Object county) {
                    this.county = county;
                }

                public Object getStreet() {
                    return street;
                }

                public void setStreet(Object street) {
                    this.street = street;
                }

                /**
                 * Plain int, 0 when unset, with no range check.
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

                /**
                 * Returns the stored Object unchanged, possibly null; cast only after an
                 * instanceof check.
                 */
                public Object getArrivalsTime() {
                    return arrivalsTime;
                }

                public void setArrivalsTime(Object arrivalsTime) {
                    this.arrivalsTime = arrivalsTime;
                }

                public Object getLeaveTime() {
                    return leaveTime;
                }

                public void setLeaveTime(Object leaveTime) {
                    this.leaveTime = leaveTime;
                }
            }
        }

    }

}
