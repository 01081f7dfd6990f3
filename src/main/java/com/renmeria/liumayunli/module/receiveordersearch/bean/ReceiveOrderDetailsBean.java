/*
 * Holds a response envelope of an int state, a message string and a DataEntity payload. The
 * payload carries a list of ExpressDetailBean items and a list of OrderReceiveInfoEntity records,
 * and each record nests a list of AddressesBean entries and a list of FeeBean extra costs. All
 * four types are mutable holders: setters store what they are given and getters hand it back
 * unchanged. The two exceptions are getReturnCostName and getSuitcaseCostName, which turn null or
 * empty into "". The nested types are non-static inner classes, so instances must be built
 * outer-first and each keeps a hidden reference to its enclosing instance. No method depends on
 * another having been called first.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean;
import com.renmeria.liumayunli.module.home.bean.FeeBean;

import java.util.List;

/**
 * 司机接单后单据详情Bean
 */
public class ReceiveOrderDetailsBean extends BaseOrderDetailBean {

    /**
     * The payload reference is null until setData is called, so getData can return null and a
     * chain such as getData().getExpress() needs a null check on the first step.
     */
    private DataEntity data;
    /**
     * This is a primitive int, so it reads 0 when never set, and a 0 from getState cannot be told
     * apart from an explicit setState(0). OrderReceiveInfoEntity further down declares its own
     * field of the same name, and the two never share a value.
     */
    private int state;
    /**
     * Unlike the two cost-name getters in OrderReceiveInfoEntity, getMessage does not normalise,
     * so it returns null whenever this was never set or was set to null.
     */
    private String message;

    /**
     * The reference is stored as given, so later changes made through the passed DataEntity show
     * up through getData, and passing null clears the payload.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Any int is accepted, and no range is checked here.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This returns the stored instance itself, so edits made through the result change this bean's
     * payload.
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
     * DataEntity is a non-static inner class, so code outside this class must create it as
     * outerBean.new DataEntity(). Each instance keeps an implicit reference to the
     * ReceiveOrderDetailsBean it was created from, which keeps that bean reachable for as long as
     * the DataEntity is.
     */
    public class DataEntity {

        /**
         * This list is null until setExpress is called. No method here fills it or checks its
         * size, so an empty list and a missing list stay distinct.
         */
        private List<ExpressDetailBean> express;
        /**
         * Each element is an inner-class instance that can only exist with an enclosing
         * DataEntity, so building an element needs a DataEntity first, and that in turn needs a
         * ReceiveOrderDetailsBean.
         */
        private List<OrderReceiveInfoEntity> orderReceiveInfo;

        /**
         * The field is returned directly, not a copy, so adding or removing items through the
         * result changes this entity. The result is null when setExpress was never called or was
         * given null.
         */
        public List<ExpressDetailBean>  getExpress() {
            return express;
        }

        /**
         * The caller's list is kept by reference, so changes the caller makes to that list
         * afterwards are visible through getExpress.
         */
        public void setExpress(List<ExpressDetailBean>  express) {
            this.express = express;
        }

        /**
         * Like getExpress, this returns the stored list itself or null, so callers iterating it
         * must guard against null.
         */
        public List<OrderReceiveInfoEntity> getOrderReceiveInfo() {
            return orderReceiveInfo;
        }

        /**
         * The list is stored by reference with no null check, so setOrderReceiveInfo(null) makes
         * getOrderReceiveInfo return null again.
         */
        public void setOrderReceiveInfo(List<OrderReceiveInfoEntity> orderReceiveInfo) {
            this.orderReceiveInfo = orderReceiveInfo;
        }

        /**
         * One order record with flat fields plus two lists, addresses and extraCostVoList. As an
         * inner class of DataEntity, it is built as dataEntity.new OrderReceiveInfoEntity(). It
         * extends BaseOrderDetailBean, like the envelope does. Its state field, getState and
         * setState act only on its own value; from inside this class, the envelope's value is
         * reached as ReceiveOrderDetailsBean.this.state.
         */
        public class OrderReceiveInfoEntity extends BaseOrderDetailBean {
            private String orderNo;//        业务单号
            private String dischargePort;//    卸柜码头
            private String harbourDistrict;//    港区
            private String gateAddressCode;//    提柜点编码
            private String gateAddress;//        提柜点名称
            private String gateAddressAbbreviation;//        提柜点简称
            private String receiveEnterprisesAddress;//        收货单位地址
            private String receiveOrderNo;//        接单业务单号
            private String equipmentHandover;
            private String settlementMethod;//        结算方式
            private String settlementDay;//        结算天数
            /**
             * This is a primitive double, so it reads 0.0 when never set. The setter accepts any
             * value, including negatives and NaN.
             */
            private double price;//        价格
            private String loadingPort;//    装货港
            private String priorityTime;//        优先时间
            private String priceRemark;//    计价描述
            private double evaluateScore;//        评价分数
            /**
             * This defaults to 0 when unset and is returned as the raw int. Nothing in this class
             * maps it to named categories.
             */
            private int orderClass;//    业务单类别
            /**
             * This is an int rather than a boolean, so getIsUrgency returns the raw number, and
             * callers compare it to values themselves. It is 0 when never set.
             */
            private int isUrgency;//        是否紧急件
            private String specialPlane;
            private int designateIcon;
            /**
             * This and closeTime are plain Strings with no parsing or format check, so whatever
             * text is set comes back unchanged, or null when unset.
             */
            private String openFightTime;//        限时开始时间
            private String closeTime;//        限时结束时间
            private int warehouseStatus;//        交货仓库状态

            /**
             * This is null until setAddresses is called. Its elements are AddressesBean instances,
             * which need this entity as their enclosing instance.
             */
            private List<AddressesBean> addresses;

            /**
             * The getter is declared above its field, which Java allows because field visibility
             * inside a class does not depend on textual order. It returns the stored list itself,
             * or null.
             */
            public List<FeeBean> getExtraCostVoList() {
                return extraCostVoList;
            }

            /**
             * This holds FeeBean items from the home module. Nothing here sums them or folds them
             * into price or driverPrice.
             */
            private List<FeeBean> extraCostVoList;
            /**
             * The list is kept by reference, so later changes to the caller's list show through
             * getExtraCostVoList.
             */
            public void setExtraCostVoList(List<FeeBean> extraCostVoList) {
                this.extraCostVoList = extraCostVoList;
            }

            /**
             * This is a free-text String that is stored and returned unchanged, with null when
             * unset.
             */
            private String relateOperateInfo;//关联业务信息
            /**
             * This returns 0 when setWarehouseStatus was never called, the same value as an
             * explicit 0.
             */
            public int getWarehouseStatus() {
                return warehouseStatus;
            }

            public void setWarehouseStatus(int warehouseStatus) {
                this.warehouseStatus = warehouseStatus;
            }

            public String getRelateOperateInfo() {
                return relateOperateInfo;
            }

            public void setRelateOperateInfo(String relateOperateInfo) {
                this.relateOperateInfo = relateOperateInfo;
            }

            /**
             * This is a primitive int status that defaults to 0. No other field is updated when it
             * changes.
             */
            private int dischargeBoxStatus;//    卸空箱状态
            public int getDischargeBoxStatus() {
                return dischargeBoxStatus;
            }

            public void setDischargeBoxStatus(int dischargeBoxStatus) {
                this.dischargeBoxStatus = dischargeBoxStatus;
            }


            /**
             * This is null until set, and setting it does not touch dischargeBoxYard or
             * withholdingStatus.
             */
            private String withholdingYard;
            public String getWithholdingYard() {
                return withholdingYard;
            }

            public void setWithholdingYard(String withholdingYard) {
                this.withholdingYard = withholdingYard;
            }
            /**
             * This is independent of withholdingYard, and each is read and written only through
             * its own pair of methods.
             */
            private String dischargeBoxYard;
            public String getDischargeBoxYard() {
                return dischargeBoxYard;
            }
            public void setDischargeBoxYard(String dischargeBoxYard) {
                this.dischargeBoxYard = dischargeBoxYard;
            }

            /**
             * This defaults to 0 and is not derived from withholdingYard being set or empty.
             */
            private int withholdingStatus;
            public int getWithholdingStatus() {
                return withholdingStatus;
            }

            public void setWithholdingStatus(int withholdingStatus) {
                this.withholdingStatus = withholdingStatus;
            }

            /**
             * harbour, dischargePort and harbourDistrict are separate Strings, and setting one
             * never updates the others.
             */
            private String harbour;//码头
            public void setHarbour(String harbour) {
                this.harbour = harbour;
            }

            public String getHarbour() {
                return harbour;
            }


            /**
             * Any int is stored, including negatives. The value is not computed from any list held
             * here.
             */
            private int homeworkCount;

            public int getHomeworkCount() {
                return homeworkCount;
            }

            public void setHomeworkCount(int homeworkCount) {
                this.homeworkCount = homeworkCount;
            }

            /**
             * The count is stored as given and is not derived from addresses, extraCostVoList or
             * any URL field, so it can disagree with them.
             */
            private int attachmentCount;
            public int getAttachmentCount() {
                return attachmentCount;
            }

            public void setAttachmentCount(int attachmentCount) {
                this.attachmentCount = attachmentCount;
            }

            /**
             * This returns the stored list or null, so an empty list and an unset one are
             * different results.
             */
            public List<AddressesBean> getAddresses() {
                return addresses;
            }

            /**
             * The list is stored by reference, and its elements must already have been created
             * with this entity, or another OrderReceiveInfoEntity, as their enclosing instance.
             */
            public void setAddresses(List<AddressesBean> addresses) {
                this.addresses = addresses;
            }

            /**
             * These two names are the only fields in the class whose getters never return null.
             * Their fields can still hold null, because the setters store input unchanged.
             */
            private String returnCostName;
            private String suitcaseCostName;

            public String getReturnCostName() {
                // TextUtils.isEmpty is true for null and for a length-0 string. So a null field
                // gives "", "" gives "", and " " (one space) comes back as " " because no trimming
                // is done.
                return TextUtils.isEmpty(returnCostName)?"":returnCostName;
            }

            /**
             * null is stored as null, and the substitution with "" happens only on read through
             * getReturnCostName.
             */
            public void setReturnCostName(String returnCostName) {
                this.returnCostName = returnCostName;
            }

            public String getSuitcaseCostName() {
                // This uses the same rule as getReturnCostName: null or "" becomes "", and any
                // other string, including whitespace, is returned as is.
                return TextUtils.isEmpty(suitcaseCostName)?"":suitcaseCostName;
            }

            /**
             * The raw value is kept, so the field may hold null even though the getter never
             * returns it.
             */
            public void setSuitcaseCostName(String suitcaseCostName) {
                this.suitcaseCostName = suitcaseCostName;
            }

            /**
             * This is a primitive double, so it reads 0.0 when unset. Nothing here adds it into
             * price or any other amount.
             */
            private double onTimeFee;

            public double getOnTimeFee() {
                return onTimeFee;
            }

            public void setOnTimeFee(double onTimeFee) {
                this.onTimeFee = onTimeFee;
            }

            /**
             * These two amounts are independent of returnCostName and suitcaseCostName. No method
             * checks that a non-zero cost has a name, or the reverse.
             */
            private double returnCost;
            private double suitcaseCost;

            /**
             * This returns 0.0 both when unset and when explicitly set to zero.
             */
            public double getReturnCost() {
                return returnCost;
            }
            public void setReturnCost(double returnCost) {
                this.returnCost = returnCost;
            }

            /**
             * This is kept apart from returnCost, and no total of the two is computed anywhere in
             * this class.
             */
            public double getSuitcaseCost() {
                return suitcaseCost;
            }

            public void setSuitcaseCost(double suitcaseCost) {
                this.suitcaseCost = suitcaseCost;
            }


            /**
             * This is a primitive int with default 0, stored and returned without validation.
             */
            private int fromWhere;;
            /**
             * type, orderClass, businessType (all ints) and smallBusinessType (a String) are
             * separate fields, and none is derived from another here.
             */
            private int type;//	类型
            private String returnAddress;//	返箱地点
            /**
             * consignorPrice, price, driverPrice and priceConfirm are four independent doubles.
             * Setting one leaves the others at their previous values or at 0.0.
             */
            private double consignorPrice;//	货主单价
            private String packagesPacking;
            private String forepartServiceName;
            /**
             * AddressesBean has its own id and orderNo. No code here checks that an address's
             * orderNo matches this record's orderNo.
             */
            private int id;
            private int createrId;
            /**
             * This is the record-level state, separate from the envelope's state with the same
             * name, and it defaults to 0.
             */
            private int state;
            private String businessAddress;
            private String billNo;
            private String containerSize;
            private double driverPrice;
            private String repeatNumber;
            private String period;
            private int putBoxIcon;
            private String receiveBank;
            private String version;
            private int finishIcon;
            /**
             * containerNumber is an int, while boxNumber and sealNumber are Strings, and nothing
             * links their values.
             */
            private int containerNumber;
            /**
             * cargoWeight is a double and grossWeight is a String. The two weights are stored
             * separately and never converted into each other.
             */
            private double cargoWeight;
            /**
             * This flag is a String rather than a boolean, so callers compare text. It is null
             * when unset.
             */
            private String isSendModif;
            private String destinationPort;
            private String overTime;
            private String staffName;
            private String isInside;
            private String enterpriseName;
            private String goodsDescription;
            private String measurements;
            private String receivePhone;
            private int packingListIcon;
            private String isReceiveModif;
            private String receivePersonName;
            private String staffContactWay;
            private String marks;
            private String receiveLicensePlate;
            private String createTime;
            /**
             * enterpriseId is a String, while logisticsEnterprisesId and receivePersonId are ints,
             * so identifier types differ across these fields.
             */
            private String enterpriseId;
            private String contacts;
            private String dispatch;
            private String sealNumber;
            private String boxNumber;
            private int eirIcon;
            private String shipVoyage;
            private int ocrId;
            private String repeatInterval;
            private int logisticsEnterprisesId;
            private String packingListUrl;
            private String packingAnnexUrl;
            private String internalRemark;
            private String suitcaseAddress;
            private String makeBokTime;
            /**
             * Despite its name, this is a single String, not a collection, and getList returns
             * that String.
             */
            private String list;
            private String receiveBankAccount;
            private int receivePersonId;
            private String dispatchName;
            private String name;
            private String receiveRemarks;
            private String receipt;
            private String webChatUserIco;
            private String enterprisesName;
            private String enterpriseAbbreviation;
            /**
             * This defaults to 0, and the class has no method that changes it except setPayState.
             */
            private int payState;
            private String shipName;
            private double priceConfirm;
            private String smallBusinessType;
            private String openTime;
            private int forepartService;
            private int isSendEvaluate;
            private String remarkLabel;
            private String dispatchPhone;
            private String receiveTime;
            private int isReceiveEvaluate;
            private String grossWeight;
            private String packingListImg;
            private String equipmentHandoverImg;
            private String contactWay;
            private int businessType;
            private String remarks;

            /**
             * This setter and the ones that follow store their argument as is: no trimming, range
             * check or null guard.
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

            /**
             * Only price is changed here, and driverPrice, consignorPrice and priceConfirm are
             * left untouched.
             */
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

            /**
             * This writes only this record's state field, and the envelope's state stays as it
             * was.
             */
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
             * This getter sits among the setters but behaves like the rest: it returns the stored
             * double, 0.0 if unset.
             */
            public double getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(double driverPrice) {
                this.driverPrice = driverPrice;
            }

            public void setRepeatNumber(String repeatNumber) {
                this.repeatNumber = repeatNumber;
            }


            public void setPeriod(String period) {
                this.period = period;
            }


            public void setPutBoxIcon(int putBoxIcon) {
                this.putBoxIcon = putBoxIcon;
            }


            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }


            public void setReceiveBank(String receiveBank) {
                this.receiveBank = receiveBank;
            }


            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }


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


            public void setContainerNumber(int containerNumber) {
                this.containerNumber = containerNumber;
            }


            public void setCargoWeight(double cargoWeight) {
                this.cargoWeight = cargoWeight;
            }


            public void setIsSendModif(String isSendModif) {
                this.isSendModif = isSendModif;
            }


            public void setDestinationPort(String destinationPort) {
                this.destinationPort = destinationPort;
            }


            public void setPriorityTime(String priorityTime) {
                this.priorityTime = priorityTime;
            }


            public void setPriceRemark(String priceRemark) {
                this.priceRemark = priceRemark;
            }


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


            public void setIsReceiveModif(String isReceiveModif) {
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


            public void setLogisticsEnterprisesId(int logisticsEnterprisesId) {
                this.logisticsEnterprisesId = logisticsEnterprisesId;
            }


            public void setPackingListUrl(String packingListUrl) {
                this.packingListUrl = packingListUrl;
            }

            /**
             * This returns the stored URL string unchanged, or null. No check is made that it is
             * well formed.
             */
            public String getPackingAnnexUrl() {
                return packingAnnexUrl;
            }

            public void setPackingAnnexUrl(String packingAnnexUrl) {
                this.packingAnnexUrl = packingAnnexUrl;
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


            public void setList(String list) {
                this.list = list;
            }


            public void setReceiveBankAccount(String receiveBankAccount) {
                this.receiveBankAccount = receiveBankAccount;
            }


            public void setReceivePersonId(int receivePersonId) {
                this.receivePersonId = receivePersonId;
            }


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


            public void setPayState(int payState) {
                this.payState = payState;
            }


            public void setSettlementMethod(String settlementMethod) {
                this.settlementMethod = settlementMethod;
            }


            public void setShipName(String shipName) {
                this.shipName = shipName;
            }


            public void setPriceConfirm(double priceConfirm) {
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


            public void setGrossWeight(String grossWeight) {
                this.grossWeight = grossWeight;
            }


            public void setPackingListImg(String packingListImg) {
                this.packingListImg = packingListImg;
            }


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


            /**
             * The getters from here down return fields directly, so reference fields give null
             * when never set, ints give 0 and doubles give 0.0.
             */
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


            public String getForepartServiceName() {
                return forepartServiceName;
            }


            public int getId() {
                return id;
            }


            public int getCreaterId() {
                return createrId;
            }


            /**
             * This returns this record's state, not ReceiveOrderDetailsBean.getState().
             */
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


            public String getGateAddressCode() {
                return gateAddressCode;
            }


            public String getReceiveBank() {
                return receiveBank;
            }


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


            public int getContainerNumber() {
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


            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }


            public String getIsReceiveModif() {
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


            public String getMakeBokTime() {
                return makeBokTime;
            }


            /**
             * The return type is String, matching the field, not a List.
             */
            public String getList() {
                return list;
            }


            public String getReceiveBankAccount() {
                return receiveBankAccount;
            }


            public int getReceivePersonId() {
                return receivePersonId;
            }


            /**
             * This returns the raw int, so a caller testing for urgency must pick the numeric
             * value itself.
             */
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


            /**
             * priceConfirm is returned as stored, and it is not computed by comparing price with
             * driverPrice.
             */
            public double getPriceConfirm() {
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
                // remarks here is distinct from receiveRemarks, internalRemark and
                // AddressesBean.remarks, and each has its own setter.
                return remarks;
            }

            /**
             * This is one address entry of a record. It is a non-static inner class of
             * OrderReceiveInfoEntity, so it is built as entity.new AddressesBean(), and it keeps a
             * reference to that entity. Its gateAddress, gateAddressCode and staff fields are
             * separate copies of same-named record fields and are never synchronised with them.
             */
            public class AddressesBean {

                private int id;
                private String orderNo;
                private int gateId;
                private String gateAddress;
                private String gateAddressAbbreviation;
                private String gateAddressName;
                private String remarks;
                private String gateAddressCode;
                private String staffName;
                private String staffContactWay;
                /**
                 * This and the other Object-typed fields accept any value. Callers get back only
                 * an Object, so they must test with instanceof before casting, or a wrong cast
                 * throws ClassCastException.
                 */
                private Object longitude;
                private Object latitude;
                private Object province;
                private Object city;
                private Object county;
                private Object street;
                /**
                 * This is a primitive int that defaults to 0. Nothing here makes sure only one
                 * address in a list carries a particular value.
                 */
                private int mainPresent;
                private String createTime;
                private int createPersonId;
                /**
                 * This is typed Object like leaveTime, so no time format is imposed on it, and the
                 * stored value comes back unchanged.
                 */
                private Object arrivalsTime;
                private Object leaveTime;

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
                 * This returns the stored Object as is, or null when never set.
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
                 * This returns 0 when unset, so it cannot be told apart from an explicit
                 * setMainPresent(0).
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

                public Object getArrivalsTime() {
                    return arrivalsTime;
                }

                public void setArrivalsTime(Object arrivalsTime) {
                    this.arrivalsTime = arrivalsTime;
                }

                /**
                 * This returns whatever Object setLeaveTime stored, or null, and callers decide
                 * how to interpret its runtime type.
                 */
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
