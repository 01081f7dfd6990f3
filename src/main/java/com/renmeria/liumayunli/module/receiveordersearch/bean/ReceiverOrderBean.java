/*
 * Holds one receive-order search response as plain data in three nested levels. At the top are a
 * status code and a message next to a DataEntity, the DataEntity holds a list of ListEntity rows,
 * and each row can carry a LinkBean with a much wider set of order details.
 * LinkBean.getGateAddressCode is the only method with logic: it turns a null or empty code into
 * "". Every other method just reads or writes one field. The nested levels are non-static inner
 * classes, so a DataEntity is created through a ReceiverOrderBean, a ListEntity through a
 * DataEntity and a LinkBean through a ListEntity. Unset fields keep Java defaults (0, 0.0, false,
 * null), except ListEntity.itemType, which starts at 1.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.home.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object: a status pair beside the payload. Nothing here checks state or message before data
 * is read, and getData returns null until setData is called, so readers must test data for null
 * themselves.
 */
public class ReceiverOrderBean {

    /**
     * Payload reference. It is null until setData runs, and getData hands back this same instance
     * rather than a copy.
     */
    private DataEntity data;
    /**
     * Response-level status code, 0 when never set. ListEntity and LinkBean each declare their own
     * state field, which hides this one inside those classes; there it can be reached only as
     * ReceiverOrderBean.this.state.
     */
    private int state;
    /**
     * Response message. It stays null until setMessage is called, and no default text is
     * substituted on read.
     */
    private String message;

    /**
     * Replaces the payload reference as given; passing null clears it, and the previous DataEntity
     * is no longer reachable from this bean.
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
     * Returns the stored DataEntity itself, so rows added or changed through it are seen by every
     * holder of this bean.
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
     * Inner, not static, class. Code outside ReceiverOrderBean must create it as bean.new
     * DataEntity(), and each instance keeps a hidden reference to that enclosing bean.
     */
    public class DataEntity {
        /**
         * Result rows, null until set. No empty list is substituted, so code that loops over
         * getList() needs a null check first.
         */
        private List<ListEntity> list;

        /**
         * Stores the caller's list reference directly. Later changes the caller makes to that list
         * show up here without another call.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Returns the live list. Adding, removing or reordering rows through it changes this
         * bean's contents.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One order row of the result. Being an inner class of DataEntity, it is created as
         * data.new ListEntity(). Many of its field names (harbour, price, orderNo,
         * gateAddressCode, state and more) also appear in LinkBean. The two copies are separate
         * fields, and nothing in this class copies one into the other or keeps them in step.
         */
        public class ListEntity {

            /**
             * Each String field of the row is null until its setter is called, and its getter
             * returns it unchanged, with no trimming or empty-string substitution.
             */
            private String harbour;
            private String receiveOrderNo;
            /**
             * Per-row state. Inside ListEntity this name refers to this field, not to
             * ReceiverOrderBean.state, and it defaults to 0 independently of the response status.
             */
            private int state;
            /**
             * Money-like values here are doubles that default to 0.0. No rounding, scaling or
             * formatting is done on set or get, so display code must format them itself.
             */
            private double driverPrice;
            private int waybillType;
            private String priceRemark;
            /**
             * Held as a String here, while LinkBean holds a field of the same name as an int.
             * Moving the value between the two therefore needs an explicit conversion in one
             * direction or the other.
             */
            private String isSendModif;
            /**
             * Row id as an int. An id that was never set reads as 0, the same value a real id of 0
             * would give.
             */
            private int id;
            private String orderNo;
            private String suitcaseAddress;
            private String gateAddress;
            private double cargoWeight;
            private String remarks;
            private String containerSize;
            /**
             * A double in this class but an int in LinkBean, so the same count reads as 2.0 here
             * and 2 there. Copying from here to the link needs a cast that drops any fraction.
             */
            private double containerNumber;
            private String makeBokTime;
            private double price;
            private double couponMoney;
            private String returnAddress;
            /**
             * Unlike LinkBean.getGateAddressCode, the getter for this row-level code returns null
             * unchanged when nothing was set.
             */
            private String gateAddressCode;
            private String orderLabelId;
            private String gateAddressAbbreviation;
            private int businessType;
            /**
             * Nested detail record for the row. It stays null until setLink, and getLink does not
             * guard against that, so callers reading link fields must check for null first.
             */
            private LinkBean link;
            /**
             * Address list typed with the home module's AddressBean. It is stored and returned by
             * reference, and this row has both a setter and a getter for it.
             */
            private List<AddressBean> addresses;
            /**
             * The only field in the file with an initializer: a freshly created row reports item
             * type 1 until setItemType changes it. Code building rows of another kind must call
             * setItemType explicitly.
             */
            private int itemType = 1;
            /**
             * Declared as ArrayList rather than List, so setExpressList accepts only ArrayList
             * instances (or subclasses), and getExpressList returns that concrete type.
             */
            private ArrayList<ExpressBean> expressList;
            /**
             * Gate entries for the row, a plain List, null until set. No empty-list default is
             * applied on read.
             */
            private List<GateBean> gateList;
            private String extendPlatformName;
            private String extendCarStatusName;

            private String enterprisesName;  //调度客商 name
            private String dispatchPhone; //调度客商 phone

            //接单司机
            private String receivePersonName;
            /**
             * Driver id as an int, so an unset id reads as 0, while the name and plate fields
             * beside it read as null when unset.
             */
            private int receivePersonId;
            //车牌号
            private String receiveLicensePlate;


            /**
             * Returns 1 for any row whose item type was never changed, because of the field
             * initializer above.
             */
            public int getItemType() {
                return itemType;
            }

            /**
             * Overwrites the initial value of 1; any int is accepted without range checks.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getExtendCarStatusName() {
                return extendCarStatusName;
            }

            public void setExtendCarStatusName(String extendCarStatusName) {
                this.extendCarStatusName = extendCarStatusName;
            }

            public String getExtendPlatformName() {
                return extendPlatformName;
            }

            public void setExtendPlatformName(String extendPlatformName) {
                this.extendPlatformName = extendPlatformName;
            }

            /**
             * Stores the caller's list by reference; passing null clears the row's addresses.
             */
            public void setAddresses(List<AddressBean> addresses) {
                this.addresses = addresses;
            }

            /**
             * Returns the stored gate list itself, or null if setGateList was never called.
             */
            public List<GateBean> getGateList() {
                return gateList;
            }

            public void setGateList(List<GateBean> gateList) {
                this.gateList = gateList;
            }

            public int getReceivePersonId() {
                return receivePersonId;
            }

            public void setReceivePersonId(int receivePersonId) {
                this.receivePersonId = receivePersonId;
            }

            public String getReceivePersonName() {
                return receivePersonName;
            }

            public void setReceivePersonName(String receivePersonName) {
                this.receivePersonName = receivePersonName;
            }

            public String getReceiveLicensePlate() {
                return receiveLicensePlate;
            }

            public void setReceiveLicensePlate(String receiveLicensePlate) {
                this.receiveLicensePlate = receiveLicensePlate;
            }

            public List<AddressBean> getAddresses() {
                return addresses;
            }

            /**
             * Returns the concrete ArrayList instance that was stored, not a copy, so edits
             * through it reach this row.
             */
            public ArrayList<ExpressBean> getExpressList() {
                return expressList;
            }

            /**
             * Only an ArrayList (or subclass) compiles here, because the field is declared with
             * that concrete type.
             */
            public void setExpressList(ArrayList<ExpressBean> expressList) {
                this.expressList = expressList;
            }

            public String getHarbour() {
                return harbour;
            }

            public void setHarbour(String harbour) {
                this.harbour = harbour;
            }

            /**
             * Returns the raw stored code: null stays null and "" stays "". The empty-to-""
             * mapping exists only in the LinkBean getter of the same name.
             */
            public String getGateAddressCode() {
                return gateAddressCode;
            }

            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns this row's own state, which is unrelated to the response-level state on
             * ReceiverOrderBean even when both are set.
             */
            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            /**
             * Returns the nested record or null. It is never created lazily here.
             */
            public LinkBean getLink() {
                return link;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            public int getWaybillType() {
                return waybillType;
            }

            public void setWaybillType(int waybillType) {
                this.waybillType = waybillType;
            }

            public double getDriverPrice() {
                return driverPrice;
            }

            public void setDriverPrice(double driverPrice) {
                this.driverPrice = driverPrice;
            }

            public String getOrderLabelId() {
                return orderLabelId;
            }

            public void setOrderLabelId(String orderLabelId) {
                this.orderLabelId = orderLabelId;
            }

            /**
             * Returns the String form of this flag. Compare LinkBean.getIsSendModif, which returns
             * an int.
             */
            public String getIsSendModif() {
                return isSendModif;
            }

            public void setIsSendModif(String isSendModif) {
                this.isSendModif = isSendModif;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            /**
             * Reads homeworkCount, whose field is declared further down the class. Java allows
             * members in any order, so that placement has no effect on behaviour.
             */
            public int getHomeworkCount() {
                return homeworkCount;
            }

            public void setHomeworkCount(int homeworkCount) {
                this.homeworkCount = homeworkCount;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public double getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(double couponMoney) {
                this.couponMoney = couponMoney;
            }

            /**
             * Declared after its accessors. Like the other int fields, it defaults to 0 when never
             * set.
             */
            private int homeworkCount;

            public String getGateAddressAbbreviation() {
                return gateAddressAbbreviation;
            }

            public void setGateAddressAbbreviation(String gateAddressAbbreviation) {
                this.gateAddressAbbreviation = gateAddressAbbreviation;
            }

            public void setSuitcaseAddress(String suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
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

            public double getCargoWeight() {
                return cargoWeight;
            }

            public void setCargoWeight(double cargoWeight) {
                this.cargoWeight = cargoWeight;
            }

            public String getContainerSize() {
                return containerSize;
            }

            public void setContainerSize(String containerSize) {
                this.containerSize = containerSize;
            }

            /**
             * Returns a double, for example 2.0 for a count of two. Callers that need a whole
             * number must convert it themselves.
             */
            public double getContainerNumber() {
                return containerNumber;
            }

            public void setContainerNumber(double containerNumber) {
                this.containerNumber = containerNumber;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            public String getDispatchPhone() {
                return dispatchPhone;
            }

            public void setDispatchPhone(String dispatchPhone) {
                this.dispatchPhone = dispatchPhone;
            }

            /**
             * Returns the stored value unchanged; a row whose price was never set reports 0.0, the
             * same as a real price of zero.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            /**
             * Returns the urgency value as a String. The LinkBean field of the same name is an
             * int, so comparisons must use the matching type.
             */
            public String getIsUrgency() {
                return isUrgency;
            }

            public void setIsUrgency(String isUrgency) {
                this.isUrgency = isUrgency;
            }

            /**
             * A String here, while LinkBean.isUrgency is an int. Declared after its accessors,
             * which Java allows.
             */
            private String isUrgency; //是否紧急

            public String getEnterprisesName() {
                return enterprisesName;
            }

            public void setEnterprisesName(String enterprisesName) {
                this.enterprisesName = enterprisesName;
            }

            public String getPriceRemark() {
                return priceRemark;
            }

            public void setPriceRemark(String priceRemark) {
                this.priceRemark = priceRemark;
            }

            /**
             * Detailed record attached to a row. As an inner class of ListEntity it is created as
             * row.new LinkBean(). Its fields reuse many names from ListEntity and hide them, so
             * inside this class the row's copy is reachable only as ListEntity.this followed by
             * the field name.
             */
            public class LinkBean {
                private String returnAddress;
                private int homeworkCount;
                private String contacts;
                private String enterpriseAbbreviation;
                /**
                 * Link id, independent of ListEntity.id. It reads as 0 when never set.
                 */
                private int id;
                /**
                 * Creation time kept as text; nothing in this class parses or validates it.
                 */
                private String createTime;
                private String remarks;
                private String harbour;
                private String suitcaseAddress;
                private String waybillNum;
                private String receiveLicensePlate;
                /**
                 * Price as a double, separate from the row's price of the same name. It defaults
                 * to 0.0 and is not rounded.
                 */
                private double price;
                /**
                 * Both type and state are plain ints defaulting to 0. This class holds no mapping
                 * of their values to meanings.
                 */
                private int type;
                private int state;
                private String receiveOrderNo;
                private int createrId;
                private String gateAddress;
                private double cargoWeight;
                private int businessType;
                private String containerSize;
                /**
                 * An int here, so a count copied from ListEntity.containerNumber (a double) loses
                 * any fractional part when cast.
                 */
                private int containerNumber;
                private String contactWay;
                private int receivePersonId;
                private int orderClass;  //运单分类
                private String receivePersonName;
                private String receivePhone;
                private int waybillType;
                /**
                 * One of several price-confirmation flags (receivable, payable, inner, each with
                 * operator and director variants). Each is stored on its own; no method here
                 * derives one from another or checks them against each other.
                 */
                private int receivablePriceConfirm;
                private String gateAddressAbbreviation;
                /**
                 * Int form of a flag that ListEntity keeps as a String.
                 */
                private int isSendModif;
                private int isReceiveModif;
                private int logisticsEnterprisesId;
                private int enterpriseId;//企业id
                private String enterpriseSerialNumber; //进舱号
                private int forepartService;
                /**
                 * Int here but String in ListEntity, so a value read from one side must be
                 * converted before it is set on the other.
                 */
                private int isUrgency; //是否紧急
                private String  destinationPort;//目的港
                private double evaluateScore;//评价分数

                private String dispatchName;//调度人
                private int dispatchDirectorPayablePriceConfirm;
                private int innerPriceConfirm;
                private int operatorInnerPriceConfirm;
                private int operatorDirectorInnerPriceConfirm;
                private String orderLabelId;
                private String staffName;
                private String staffContactWay;
                private String receiveTime;
                private String priceRemark; //备注
                private int isInside;
                /**
                 * Singular enterpriseName is a separate field from enterprisesName declared
                 * further down. Each has its own getter and setter, and setting one leaves the
                 * other untouched.
                 */
                private String enterpriseName;
                private String period; //期限
                private double consignorPrice;//货主费用
                private int ocrId;
                private int fromWhere; //来源
                private String documentationSpecialistName;//跟单
                private int documentationSpecialistId; //跟单
                private String cityAreaCode;
                private String billNo;
                private int isSendEvaluate;
                private int isReceiveEvaluate;
                private int payState;
                private int operatorReceivablePriceConfirm;
                private int vipLevel; //vip等级
                private int eirIcon;//设备交接
                private int eirStatus;
                private int dispatchPayablePriceConfirm;
                private int designateIcon;
                /**
                 * Boolean flag. Following the JavaBeans convention for booleans, its accessors are
                 * isGetOff and setGetOff, not getGetOff.
                 */
                private boolean getOff;
                private String loadingPort;//起运港

                private int  prerecordStatus;//预录标识

                private int  operatorDirectorReceivablePriceConfirm;//操作总监应收费用确认

                private String enterprisesName;

                private String lockState;//锁柜状态

                private String shipVoyage;//船名 航次
                private String shipName;//船名
                private String shipCompany;//船公司
                private int dispatch;
                private int isOpenVirtualAccount;//是否开过虚拟账号
                private int priceConfirm;

                private int putBoxIcon; //  提箱
                /**
                 * Stored as a double, defaulting to 0.0; no unit conversion is applied.
                 */
                private double contTareWt; //柜皮重量
                private String webChatUserIco;
                private int mainOrder;//是否为主单
                private int finishIcon;
                private String specialPlane;//是否专机


                private int packingListIcon; //是否有箱单
                /**
                 * The URL is stored separately from packingListIcon. Nothing in this class sets
                 * one when the other changes, so the two can disagree.
                 */
                private String packingListUrl; //箱单url

                /**
                 * Int gate id, held apart from the String gateAddressCode. Neither is derived from
                 * the other here.
                 */
                private int gateId;
                private double couponMoney;
                private String bookOrderAttachmentUrl;
                private String dispatchPhone;
                private double driverPrice;
                private String harbourDistrict;
                private String makeBokTime;
                private String orderNo;

                /**
                 * This link-level address list has a getter but no setter. Within this class it is
                 * never assigned, so it reads as null unless the field is filled some other way.
                 */
                private List<AddressBean> addresses;

                /**
                 * Returns the stored list reference, or null while the field is unassigned.
                 */
                public List<AddressBean> getAddresses() {
                    return addresses;
                }

                public int getHomeworkCount() {
                    return homeworkCount;
                }

                public void setHomeworkCount(int homeworkCount) {
                    this.homeworkCount = homeworkCount;
                }

                public double getCouponMoney() {
                    return couponMoney;
                }

                public void setCouponMoney(double couponMoney) {
                    this.couponMoney = couponMoney;
                }

                // an empty or missing code is returned as ""
                public String getGateAddressCode() {
                    // For example, null gives "", "" gives "", and "x" gives "x". A code made only
                    // of spaces is not empty to TextUtils.isEmpty, so it comes back unchanged.
                    return TextUtils.isEmpty(gateAddressCode) ? "" : gateAddressCode;
                }

                /**
                 * Stores the value as passed, including null or "". The normalisation to ""
                 * happens only on read, so the field itself can still hold null.
                 */
                public void setGateAddressCode(String gateAddressCode) {
                    this.gateAddressCode = gateAddressCode;
                }

                /**
                 * Declared after its accessors. Its getter, unlike every other getter in the file,
                 * never returns null.
                 */
                private String gateAddressCode;

                /**
                 * Returns the dispatch-level payable confirmation flag as stored, 0 when unset.
                 * The director-level variant is a separate field with its own accessors.
                 */
                public int getDispatchPayablePriceConfirm() {
                    return dispatchPayablePriceConfirm;
                }

                public void setDispatchPayablePriceConfirm(int dispatchPayablePriceConfirm) {
                    this.dispatchPayablePriceConfirm = dispatchPayablePriceConfirm;
                }

                /**
                 * Int flag read independently of packingListUrl. A non-zero icon value does not
                 * guarantee that a URL was set.
                 */
                public int getPackingListIcon() {
                    return packingListIcon;
                }

                public void setPackingListIcon(int packingListIcon) {
                    this.packingListIcon = packingListIcon;
                }


                public String getPackingListUrl() {
                    return packingListUrl;
                }

                public void setPackingListUrl(String packingListUrl) {
                    this.packingListUrl = packingListUrl;
                }

                public int getFinishIcon() {
                    return finishIcon;
                }

                public void setFinishIcon(int finishIcon) {
                    this.finishIcon = finishIcon;
                }

                public int getMainOrder() {
                    return mainOrder;
                }

                public void setMainOrder(int mainOrder) {
                    this.mainOrder = mainOrder;
                }

                /**
                 * Reads yardPort, which is declared just below these accessors. The field is null
                 * until the setter is called.
                 */
                public String getYardPort() {
                    return yardPort;
                }

                public void setYardPort(String yardPort) {
                    this.yardPort = yardPort;
                }

                private String yardPort;

                public int getDocumentationSpecialistId() {
                    return documentationSpecialistId;
                }

                public void setDocumentationSpecialistId(int documentationSpecialistId) {
                    this.documentationSpecialistId = documentationSpecialistId;
                }

                /**
                 * Returns the stored source value as an int, 0 when never set. No list of allowed
                 * values is kept here.
                 */
                public int getFromWhere() {
                    return fromWhere;
                }

                public void setFromWhere(int fromWhere) {
                    this.fromWhere = fromWhere;
                }

                public String getCityAreaCode() {
                    return cityAreaCode;
                }

                public void setCityAreaCode(String cityAreaCode) {
                    this.cityAreaCode = cityAreaCode;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns the stored consignor price as a double, separate from price and
                 * driverPrice; none of the three is computed from the others.
                 */
                public double getConsignorPrice() {
                    return consignorPrice;
                }

                public void setConsignorPrice(double consignorPrice) {
                    this.consignorPrice = consignorPrice;
                }

                public String getReturnAddress() {
                    return returnAddress;
                }

                public void setReturnAddress(String returnAddress) {
                    this.returnAddress = returnAddress;
                }

                /**
                 * Returns the numeric gate id, which is unrelated to the normalised String that
                 * getGateAddressCode returns.
                 */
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


                /**
                 * Text companion to the int forepartService field. The two are set independently,
                 * and nothing keeps the name matching the number.
                 */
                public String getForepartServiceName() {
                    return forepartServiceName;
                }

                public void setForepartServiceName(String forepartServiceName) {
                    this.forepartServiceName = forepartServiceName;
                }

                /**
                 * Declared after its accessors, and null until setForepartServiceName is called.
                 */
                private String forepartServiceName;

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

                /**
                 * Period is kept as free text; it is not parsed into a number or a date.
                 */
                public String getPeriod() {
                    return period;
                }

                public void setPeriod(String period) {
                    this.period = period;
                }

                /**
                 * Returns the stored tare weight as a double, separate from cargoWeight; neither
                 * value is added to or derived from the other here.
                 */
                public double getContTareWt() {
                    return contTareWt;
                }

                public void setContTareWt(double contTareWt) {
                    this.contTareWt = contTareWt;
                }

                public int getPutBoxIcon() {
                    return putBoxIcon;
                }

                public void setPutBoxIcon(int putBoxIcon) {
                    this.putBoxIcon = putBoxIcon;
                }

                public String getGateAddress() {
                    return gateAddress;
                }

                public void setGateAddress(String gateAddress) {
                    this.gateAddress = gateAddress;
                }

                /**
                 * Reads dischargePort, declared just below, which is null until set. It is
                 * distinct from destinationPort, loadingPort and yardPort.
                 */
                public String getDischargePort() {
                    return dischargePort;
                }

                public void setDischargePort(String dischargePort) {
                    this.dischargePort = dischargePort;
                }

                private String dischargePort;

                /**
                 * Returns an int, unlike ListEntity.getContainerNumber, which returns a double for
                 * the same name.
                 */
                public int getContainerNumber() {
                    return containerNumber;
                }

                public void setContainerNumber(int containerNumber) {
                    this.containerNumber = containerNumber;
                }

                public int getOperatorDirectorReceivablePriceConfirm() {
                    return operatorDirectorReceivablePriceConfirm;
                }

                public void setOperatorDirectorReceivablePriceConfirm(int operatorDirectorReceivablePriceConfirm) {
                    this.operatorDirectorReceivablePriceConfirm = operatorDirectorReceivablePriceConfirm;
                }

                public double getCargoWeight() {
                    return cargoWeight;
                }

                public void setCargoWeight(double cargoWeight) {
                    this.cargoWeight = cargoWeight;
                }

                /**
                 * Reads topStatus, which is declared after this pair of accessors and defaults to
                 * 0.
                 */
                public int getTopStatus() {
                    return topStatus;
                }

                public void setTopStatus(int topStatus) {
                    this.topStatus = topStatus;
                }

                private int topStatus;//置顶标志

                /**
                 * Returns the int flag. The row-level flag with the same name is a String, so the
                 * two cannot be compared directly.
                 */
                public int getIsSendModif() {
                    return isSendModif;
                }

                public void setIsSendModif(int isSendModif) {
                    this.isSendModif = isSendModif;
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

                public String getHarbour() {
                    return harbour;
                }

                public void setHarbour(String harbour) {
                    this.harbour = harbour;
                }

                public String getPriceRemark() {
                    return priceRemark;
                }

                public void setPriceRemark(String priceRemark) {
                    this.priceRemark = priceRemark;
                }

                /**
                 * Score kept as a double, so fractional scores survive; it is 0.0 when no score
                 * was set.
                 */
                public double getEvaluateScore() {
                    return evaluateScore;
                }

                public void setEvaluateScore(double evaluateScore) {
                    this.evaluateScore = evaluateScore;
                }

                public String getOrderLabelId() {
                    return orderLabelId;
                }

                public void setOrderLabelId(String orderLabelId) {
                    this.orderLabelId = orderLabelId;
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
                 * Int flag defaulting to 0. This class holds no meaning for its values.
                 */
                public int getIsInside() {
                    return isInside;
                }

                public void setIsInside(int isInside) {
                    this.isInside = isInside;
                }

                /**
                 * Reads the singular enterpriseName, not enterprisesName; the two getters return
                 * different fields.
                 */
                public String getEnterpriseName() {
                    return enterpriseName;
                }

                public void setEnterpriseName(String enterpriseName) {
                    this.enterpriseName = enterpriseName;
                }


                public String getReceivePhone() {
                    return receivePhone;
                }

                public void setReceivePhone(String receivePhone) {
                    this.receivePhone = receivePhone;
                }

                public String getReceiveOrderNo() {
                    return receiveOrderNo;
                }

                public void setReceiveOrderNo(String receiveOrderNo) {
                    this.receiveOrderNo = receiveOrderNo;
                }

                public int getIsReceiveModif() {
                    return isReceiveModif;
                }

                public void setIsReceiveModif(int isReceiveModif) {
                    this.isReceiveModif = isReceiveModif;
                }


                public String getReceivePersonName() {
                    return receivePersonName;
                }

                public void setReceivePersonName(String receivePersonName) {
                    this.receivePersonName = receivePersonName;
                }

                public String getStaffContactWay() {
                    return staffContactWay;
                }

                public void setStaffContactWay(String staffContactWay) {
                    this.staffContactWay = staffContactWay;
                }

                public String getReceiveLicensePlate() {
                    return receiveLicensePlate;
                }

                public void setReceiveLicensePlate(String receiveLicensePlate) {
                    this.receiveLicensePlate = receiveLicensePlate;
                }

                /**
                 * Returns the creation time as the stored text, unparsed.
                 */
                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getEnterpriseId() {
                    return enterpriseId;
                }

                public void setEnterpriseId(int enterpriseId) {
                    this.enterpriseId = enterpriseId;
                }

                public int getReceivablePriceConfirm() {
                    return receivablePriceConfirm;
                }

                public void setReceivablePriceConfirm(int receivablePriceConfirm) {
                    this.receivablePriceConfirm = receivablePriceConfirm;
                }

                public String getContacts() {
                    return contacts;
                }

                public void setContacts(String contacts) {
                    this.contacts = contacts;
                }

                public int getInnerPriceConfirm() {
                    return innerPriceConfirm;
                }

                public void setInnerPriceConfirm(int innerPriceConfirm) {
                    this.innerPriceConfirm = innerPriceConfirm;
                }

                public int getPrerecordStatus() {
                    return prerecordStatus;
                }

                public void setPrerecordStatus(int prerecordStatus) {
                    this.prerecordStatus = prerecordStatus;
                }

                public int getDispatch() {
                    return dispatch;
                }

                public void setDispatch(int dispatch) {
                    this.dispatch = dispatch;
                }

                public int getEirIcon() {
                    return eirIcon;
                }

                public void setEirIcon(int eirIcon) {
                    this.eirIcon = eirIcon;
                }

                public int getOperatorReceivablePriceConfirm() {
                    return operatorReceivablePriceConfirm;
                }

                public void setOperatorReceivablePriceConfirm(int operatorReceivablePriceConfirm) {
                    this.operatorReceivablePriceConfirm = operatorReceivablePriceConfirm;
                }

                public String getShipVoyage() {
                    return shipVoyage;
                }

                public void setShipVoyage(String shipVoyage) {
                    this.shipVoyage = shipVoyage;
                }

                public int getOcrId() {
                    return ocrId;
                }

                public void setOcrId(int ocrId) {
                    this.ocrId = ocrId;
                }

                public int getLogisticsEnterprisesId() {
                    return logisticsEnterprisesId;
                }

                public void setLogisticsEnterprisesId(int logisticsEnterprisesId) {
                    this.logisticsEnterprisesId = logisticsEnterprisesId;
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

                public int getDispatchDirectorPayablePriceConfirm() {
                    return dispatchDirectorPayablePriceConfirm;
                }

                public void setDispatchDirectorPayablePriceConfirm(int dispatchDirectorPayablePriceConfirm) {
                    this.dispatchDirectorPayablePriceConfirm = dispatchDirectorPayablePriceConfirm;
                }

                public String getShipCompany() {
                    return shipCompany;
                }

                public void setShipCompany(String shipCompany) {
                    this.shipCompany = shipCompany;
                }

                /**
                 * The time is kept as a String; no parsing or time-zone handling is done here.
                 */
                public String getMakeBokTime() {
                    return makeBokTime;
                }

                public void setMakeBokTime(String makeBokTime) {
                    this.makeBokTime = makeBokTime;
                }

                public int getReceivePersonId() {
                    return receivePersonId;
                }

                public void setReceivePersonId(int receivePersonId) {
                    this.receivePersonId = receivePersonId;
                }

                /**
                 * Boolean getter in is-form; the field defaults to false.
                 */
                public boolean isGetOff() {
                    return getOff;
                }

                public void setGetOff(boolean getOff) {
                    this.getOff = getOff;
                }

                /**
                 * Returns the int urgency value. The row-level getIsUrgency returns a String
                 * instead.
                 */
                public int getIsUrgency() {
                    return isUrgency;
                }

                public void setIsUrgency(int isUrgency) {
                    this.isUrgency = isUrgency;
                }

                public String getDispatchName() {
                    return dispatchName;
                }

                public void setDispatchName(String dispatchName) {
                    this.dispatchName = dispatchName;
                }

                public int getOperatorInnerPriceConfirm() {
                    return operatorInnerPriceConfirm;
                }

                public void setOperatorInnerPriceConfirm(int operatorInnerPriceConfirm) {
                    this.operatorInnerPriceConfirm = operatorInnerPriceConfirm;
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

                /**
                 * Reads the plural enterprisesName. Compare getEnterpriseName above, which reads a
                 * different field.
                 */
                public String getEnterprisesName() {
                    return enterprisesName;
                }

                public void setEnterprisesName(String enterprisesName) {
                    this.enterprisesName = enterprisesName;
                }

                /**
                 * Returns the abbreviation as stored. Unlike getGateAddressCode, it can return
                 * null.
                 */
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

                /**
                 * Payment state as an int, 0 when never set. It is kept apart from the various
                 * price-confirmation flags.
                 */
                public int getPayState() {
                    return payState;
                }

                public void setPayState(int payState) {
                    this.payState = payState;
                }

                public int getIsOpenVirtualAccount() {
                    return isOpenVirtualAccount;
                }

                public void setIsOpenVirtualAccount(int isOpenVirtualAccount) {
                    this.isOpenVirtualAccount = isOpenVirtualAccount;
                }

                public String getShipName() {
                    return shipName;
                }

                public void setShipName(String shipName) {
                    this.shipName = shipName;
                }

                public String getLockState() {
                    return lockState;
                }

                public void setLockState(String lockState) {
                    this.lockState = lockState;
                }

                public int getPriceConfirm() {
                    return priceConfirm;
                }

                public void setPriceConfirm(int priceConfirm) {
                    this.priceConfirm = priceConfirm;
                }

                public int getVipLevel() {
                    return vipLevel;
                }

                public void setVipLevel(int vipLevel) {
                    this.vipLevel = vipLevel;
                }

                public int getOperatorDirectorInnerPriceConfirm() {
                    return operatorDirectorInnerPriceConfirm;
                }

                public void setOperatorDirectorInnerPriceConfirm(int operatorDirectorInnerPriceConfirm) {
                    this.operatorDirectorInnerPriceConfirm = operatorDirectorInnerPriceConfirm;
                }

                /**
                 * Link-level driver price, separate from ListEntity.driverPrice. Setting one does
                 * not change the other.
                 */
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

                public int getIsSendEvaluate() {
                    return isSendEvaluate;
                }

                public void setIsSendEvaluate(int isSendEvaluate) {
                    this.isSendEvaluate = isSendEvaluate;
                }

                public int getDesignateIcon() {
                    return designateIcon;
                }

                public void setDesignateIcon(int designateIcon) {
                    this.designateIcon = designateIcon;
                }

                /**
                 * Stored as a String, although the neighbouring flags in this class are ints.
                 */
                public String getSpecialPlane() {
                    return specialPlane;
                }

                public void setSpecialPlane(String specialPlane) {
                    this.specialPlane = specialPlane;
                }

                public String getDispatchPhone() {
                    return dispatchPhone;
                }

                public void setDispatchPhone(String dispatchPhone) {
                    this.dispatchPhone = dispatchPhone;
                }

                /**
                 * Receive time as unparsed text, separate from createTime.
                 */
                public String getReceiveTime() {
                    return receiveTime;
                }

                public void setReceiveTime(String receiveTime) {
                    this.receiveTime = receiveTime;
                }

                public int getIsReceiveEvaluate() {
                    return isReceiveEvaluate;
                }

                public void setIsReceiveEvaluate(int isReceiveEvaluate) {
                    this.isReceiveEvaluate = isReceiveEvaluate;
                }

                public int getEirStatus() {
                    return eirStatus;
                }

                public void setEirStatus(int eirStatus) {
                    this.eirStatus = eirStatus;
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

                /**
                 * Free-text remarks, a different field from priceRemark; each has its own
                 * accessors.
                 */
                public String getRemarks() {
                    return remarks;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }


            }
        }
    }
}
