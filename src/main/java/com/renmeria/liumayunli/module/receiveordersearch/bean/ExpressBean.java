/*
 * Holds a flat record of text, whole-number, decimal, flag and list fields, with one getter and
 * one setter per field and no other behaviour. A nested static type holds the entries kept in the
 * costs list. No method checks or links one field to another, so each value is independent state
 * that callers set and read in any order. The only read that alters a value is getContainerSize,
 * which turns null or empty text into an empty string. Both types implement Serializable, so a
 * record and its cost entries can be written out as one object graph.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.module.home.bean.AddressBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and data written under the earlier shape then
 * fails to read back with an InvalidClassException. Primitive fields start at 0 or 0.0 and
 * reference fields at null until a setter runs, which is what a reader sees for anything never
 * assigned.
 */
public class ExpressBean implements Serializable {

    /**
     * 预约单号
     */
    private String billNo;

    /**
     * 企业名称
     */
    private String enterpriseName;

    /**
     * 下单人姓名
     */

    private String staffName;

    /**
     * 联系人
     */
    private String contacts;

    /**
     * 联系方式
     */
    private String contactWay;

    /**
     * 企业ID
     */
    private int enterpriseId;

    /**
     * 询价类型:0（普通运单）,1（业务员询价）
     */
    private int orderClass;

    /**
     * 运单费用
     */
    private List<CostsBean> costs;
    /**
     * 下单企业简称
     */
    private String enterpriseAbbreviation;


    /**
     * 是否加急
     */
    private int isUrgency;

    /**
     * 指派的客服人员
     */
    private String dispatchName;

    /**
     * 业务类型
     */
    private int businessType;

    /**
     * 装货港
     */
    private String loadingPort;

    /**
     * '提柜地址'
     */
    private String gateAddress;

    /**
     * '拆包地址'
     */
    private String suitcaseAddress;

    /**
     * 卸货港
     */
    private String dischargePort;

    /**
     * 指定船名称
     */
    private String shipName;

    /**
     * 航次
     */
    private String shipVoyage;

    /**
     * 预约类型 0 整柜 1散货
     */
    private int type;

    /**
     * 箱位尺寸
     */
    private String containerSize;

    /**
     * 柜数
     */
    private int containerNumber;

    /**
     * 货物重量
     */
    private double cargoWeight;

    /**
     * 尺码
     */
    private String measurements;

    /**
     * 制单时间
     */
    private String makeBokTime;

    /**
     * 时效
     */
    private String period;

    /**
     * 承运单位
     */
    private String shipCompany;

    /**
     * Held as a String, so the value keeps its exact characters, leading zeros included. It reads
     * null until set, and no accessor formats or parses it.
     */
    private String enterpriseSerialNumber;

    /**
     * 是否需要放空箱
     */
    private int putBoxIcon;

    /**
     * 附件数量
     */
    private int attachmentCount;

    /**
     * 附件
     */
    private String bookOrderAttachmentUrl;

    /**
     * 要求送至城区
     */
    private String cityAreaCode;

    /**
     * id
     */
    private int id;


    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 物流公司客服ID
     */
    private int documentationSpecialistId;

    /**
     * 物流公司客服名字
     */
    private String documentationSpecialistName;

    /**
     * 状态
     */
    private int state;

    /**
     * 接单人手机号码
     */
    private String dispatchPhone;

    /**
     * CostsBean has a field of the same name. Nothing in either type keeps the two in step, so a
     * caller matching cost entries to this record must compare the values itself.
     */
    private String receiveOrderNo;

    /**
     * 特情1
     */
    private String specialPlane;

    /**
     * 业务员联系方式
     */
    private String staffContactWay;

    /**
     * Like receiveOrderNo, this has a same-named field on each CostsBean entry that is set on its
     * own. The two can differ without any method noticing.
     */
    private String orderNo;

    /**
     * 推单人ID
     */
    private int createrId;

    /**
     * 目的港
     */
    private String destinationPort;

    /**
     * Stored as an int, so it reads 0 until setOcrId runs. A real value of 0 looks the same as one
     * never set.
     */
    private int ocrId;

    /**
     * Kept separate from harbour and yardPort. No method derives one of these three from another,
     * so each must be set on its own.
     */
    private String harbourDistrict;

    /**
     * 港口
     */
    private String harbour;

    /**
     * 提柜地址编码
     */
    private String gateAddressCode;

    /**
     * 提柜地址简称
     */
    private String gateAddressAbbreviation;

    /**
     * 是否主单
     */
    private int mainOrder;

    /**
     * 提货到提柜距离
     */
    private double pickupToGateDistance;

    /**
     * 司机报价
     */
    private double driverPrice;

    /**
     * 货主报价
     */
    private double consignorPrice;

    /**
     * 归还地址
     */
    private String returnAddress;

    /**
     * 散货装车要求
     */
    private String packagesPacking;

    /**
     * 是否前置服务/是否合并提货
     * 0-不合并提货 1-合并提货
     */
    private int forepartService;

    /**
     * 前置服务
     */
    private String forepartServiceName;


    /**
     * 是否指派
     * 0-未指派 1-已指派
     */
    private int dispatch;

    /**
     * 运单号
     */
    private String waybillNum;

    /**
     * 箱皮重
     */
    private double contTareWt;

    /**
     * Held as text, unlike the int ids such as id, saleId and createrId. When never set it reads
     * null rather than 0.
     */
    private String orderLabelId;

    /**
     * 业务员ID
     */
    private int saleId;

    /**
     * 报价备注
     */
    private String priceRemark;
    /**
     * 业务员名称
     */
    private String saleName;

    /**
     * 客户VIP
     */
    private int vipLevel;

    /**
     * 运单类型【0：普通运单，1：新运单】
     */
    private int waybillType;
    /**
     * 优惠券金额
     */
    private double couponMoney;

    /**
     * 准时守约费
     */
    private int onTimeFee;

    /**
     * 堆场地址列表（强制进堆场,到提柜,散拖多提柜,提货到堆,堆到提柜）
     */
    private List<AddressBean> addresses;

    /**
     * 港口信息
     */
    private String yardPort;


    /**
     * Returns the stored list reference itself, or null when setAddresses was never called.
     * Elements a caller adds to or removes from the returned list change this record too.
     */
    public List<AddressBean> getAddresses() {
        return addresses;
    }

    /**
     * Stores the caller's list reference as given, so the caller and this record share one list
     * afterwards. Passing null leaves getAddresses returning null.
     */
    public void setAddresses(List<AddressBean> addresses) {
        this.addresses = addresses;
    }

    public String getYardPort() {
        return yardPort;
    }

    public void setYardPort(String yardPort) {
        this.yardPort = yardPort;
    }

    /**
     * Returns the raw int with no range check. A new instance reads 0, the value the field comment
     * lists for not assigned, and the setter accepts any int, not just 0 or 1.
     */
    public int getDispatch() {
        return dispatch;
    }

    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
    }

    /**
     * Reads 0 when unset, so this value alone can't tell a real id of 0 from a missing one.
     */
    public int getDocumentationSpecialistId() {
        return documentationSpecialistId;
    }

    public void setDocumentationSpecialistId(int documentationSpecialistId) {
        this.documentationSpecialistId = documentationSpecialistId;
    }

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }


    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    /**
     * A new instance reads 0, the first of the two kinds the field comment lists. An unset type
     * therefore reads as that kind rather than as absent.
     */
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
     * A separate double from driverPrice and price. No method here relates the three, so any sum,
     * difference or margin must be computed by the caller.
     */
    public double getConsignorPrice() {
        return consignorPrice;
    }

    public void setConsignorPrice(double consignorPrice) {
        this.consignorPrice = consignorPrice;
    }

    public double getPickupToGateDistance() {
        return pickupToGateDistance;
    }

    public void setPickupToGateDistance(double pickupToGateDistance) {
        this.pickupToGateDistance = pickupToGateDistance;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getPackagesPacking() {
        return packagesPacking;
    }

    public void setPackagesPacking(String packagesPacking) {
        this.packagesPacking = packagesPacking;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public int getOcrId() {
        return ocrId;
    }

    public void setOcrId(int ocrId) {
        this.ocrId = ocrId;
    }

    /**
     * Returns the int declared just below. It reads 0 until setGateId runs.
     */
    public int getGateId() {
        return gateId;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    /**
     * Declared after its own accessors. Field order in the class body has no effect on access, and
     * the value starts at 0.
     */
    private int gateId;


    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Distinct from driverPrice and consignorPrice. It reads 0.0 until setPrice runs, and nothing
     * keeps it consistent with the other two.
     */
    private double price;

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

    /**
     * Returns the raw state int. The setter stores any value without checking it against a set of
     * known states.
     */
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


    /**
     * TextUtils.isEmpty is true for both null and zero-length text. A field never set, or set to
     * null or "", therefore reads back as "", and callers can append or compare it without a null
     * check. Any other value, including text of only spaces, comes back unchanged.
     */
    public String getContainerSize() {
        return TextUtils.isEmpty(containerSize) ? "" : containerSize;
    }

    /**
     * Stores the argument as given, null included. The empty-string substitute happens only on
     * read, so the field itself can still hold null, and Java serialization writes that null.
     */
    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }


    public String getPackingListUrl() {
        return packingListUrl;
    }

    public void setPackingListUrl(String packingListUrl) {
        this.packingListUrl = packingListUrl;
    }

    /**
     * Declared after its accessors. It is null until setPackingListUrl runs, and unlike
     * containerSize its getter substitutes nothing.
     */
    private String packingListUrl;


    public String getDocumentationSpecialistName() {
        return documentationSpecialistName;
    }

    public void setDocumentationSpecialistName(String documentationSpecialistName) {
        this.documentationSpecialistName = documentationSpecialistName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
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

    public double getContTareWt() {
        return contTareWt;
    }

    public void setContTareWt(double contTareWt) {
        this.contTareWt = contTareWt;
    }

    public String getGateAddressCode() {
        return gateAddressCode;
    }

    public void setGateAddressCode(String gateAddressCode) {
        this.gateAddressCode = gateAddressCode;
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

    /**
     * Held as an int rather than a boolean, so callers compare it with a number. A new instance
     * reads 0.
     */
    public int getIsUrgency() {
        return isUrgency;
    }

    public void setIsUrgency(int isUrgency) {
        this.isUrgency = isUrgency;
    }

    /**
     * An int flag like isUrgency and putBoxIcon. It reads 0 until set, and the setter accepts any
     * int.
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


    /**
     * A double, while onTimeFee is an int. A coupon amount can therefore keep a fractional part
     * that onTimeFee cannot hold.
     */
    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getHarbourDistrict() {
        return harbourDistrict;
    }

    public void setHarbourDistrict(String harbourDistrict) {
        this.harbourDistrict = harbourDistrict;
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


    /**
     * A new instance reads 0, the value the field comment gives for an ordinary waybill. An unset
     * class can't be told apart from that one.
     */
    public int getOrderClass() {
        return orderClass;
    }

    public void setOrderClass(int orderClass) {
        this.orderClass = orderClass;
    }

    /**
     * An int, so an amount passed in must already be whole. A value such as 12.5 can't be stored
     * here without the caller converting it first.
     */
    public int getOnTimeFee() {
        return onTimeFee;
    }

    public void setOnTimeFee(int onTimeFee) {
        this.onTimeFee = onTimeFee;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Like orderClass, this reads 0 when unset, which matches the ordinary-waybill value in its
     * field comment.
     */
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

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getMeasurements() {
        return measurements;
    }

    public void setMeasurements(String measurements) {
        this.measurements = measurements;
    }

    public double getDriverPrice() {
        return driverPrice;
    }

    public void setDriverPrice(double driverPrice) {
        this.driverPrice = driverPrice;
    }


    /**
     * Reads 0 by default, the value the field comment gives for not merging pickups. The setter
     * stores any int, not only 0 or 1.
     */
    public int getForepartService() {
        return forepartService;
    }

    public void setForepartService(int forepartService) {
        this.forepartService = forepartService;
    }


    /**
     * Returns this record's own value only. The matching field on each CostsBean entry is read
     * through that entry instead.
     */
    public String getReceiveOrderNo() {
        return receiveOrderNo;
    }

    public void setReceiveOrderNo(String receiveOrderNo) {
        this.receiveOrderNo = receiveOrderNo;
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

    public int getAttachmentCount() {
        return attachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        this.attachmentCount = attachmentCount;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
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

    /**
     * Declared near the end, after most accessors. Like the other String fields, it reads null
     * until setRemarks runs.
     */
    private String remarks;


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns the stored list itself, or null until setCosts runs, so a caller iterating it needs
     * a null check. Edits made through the returned list change this record.
     */
    public List<CostsBean> getCosts() {
        return costs;
    }

    /**
     * Keeps the caller's list reference. For the whole record to serialize, the list object and
     * each element must be serializable; CostsBean entries qualify because the nested type
     * implements Serializable.
     */
    public void setCosts(List<CostsBean> costs) {
        this.costs = costs;
    }

    /**
     * Static, so an entry holds no hidden reference to an enclosing ExpressBean and can be built
     * or serialized on its own. Its enterprise, order-number and time fields share names with the
     * outer record's fields but are stored and set separately.
     */
    public static class CostsBean implements Serializable {
        /**
         * 报价人名字
         */
        private String receivePersonName;

        /**
         * 报价人id
         */
        private int receivePersonId;

        /**
         * Not linked to ExpressBean's orderNo. A caller grouping entries by order has to compare
         * the two values itself.
         */
        private String orderNo;


        /**
         * 下单日期
         */
        private String createTime;

        /**
         * Null until setReceiveOrderNo runs, like the entry's other text fields. It is not filled
         * from the outer record.
         */
        private String receiveOrderNo;

        /**
         * Reads 0 when never set, the same default as the outer record's int ids.
         */
        public int getReceivePersonId() {
            return receivePersonId;
        }

        public void setReceivePersonId(int receivePersonId) {
            this.receivePersonId = receivePersonId;
        }


        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReceiveOrderNo() {
            return receiveOrderNo;
        }

        public void setReceiveOrderNo(String receiveOrderNo) {
            this.receiveOrderNo = receiveOrderNo;
        }

        /**
         * 企业ID
         */
        private int enterpriseId;

        /**
         * Returns the stored name unchanged, or null when unset. No empty-string substitute is
         * applied here, unlike getContainerSize.
         */
        public String getReceivePersonName() {
            return receivePersonName;
        }

        public void setReceivePersonName(String receivePersonName) {
            this.receivePersonName = receivePersonName;
        }

        /**
         * 企业名称
         */
        private String enterpriseName;

        /**
         * Declared separately from the outer enterpriseId. An entry and its record can carry
         * different values, and neither setter touches the other.
         */
        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }


        /**
         * Returns this entry's own enterpriseName, or null when unset. It is independent of the
         * outer record's field of the same name.
         */
        public String getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

    }
}
