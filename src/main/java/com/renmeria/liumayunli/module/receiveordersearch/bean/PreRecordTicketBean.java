/*
 * Holds a pre-record ticket as a tree of plain objects. The outer object carries one DataBean,
 * which holds a single ContainerInfoBean, lists of GoodsInfoListBean and SealsInfoListBean
 * entries, and whole-number totals. Every type is a mutable holder with paired getters and setters
 * and no validation or cross-field logic. Many String getters turn a null or empty field into the
 * empty string through TextUtils.isEmpty. The remaining String getters and every Object getter
 * return whatever was stored, null included.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * Outer wrapper holding one DataBean; getData returns null if setData was never called, so callers
 * must check it before reading totals or lists.
 */
public class PreRecordTicketBean extends BaseBean {

    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Groups one container record with its goods and seal lists and aggregate totals. The totals
     * are stored values, not sums: nothing here adds up goodsInfoList weights or counts, so they
     * can disagree with the list if they are set separately.
     */
    public static class DataBean {

        /**
         * All four totals are int fields, so they hold whole numbers only and read 0 when never
         * set, which looks the same as a real zero.
         */
        private int totalAllWeight;
        /**
         * Null until set; getContainerInfo returns it as is, so check it before reading any
         * container field.
         */
        private ContainerInfoBean containerInfo;//集装箱基本信息
        private int totalPack;
        private int totalWeight;
        /**
         * Kept as int, while ContainerInfoBean keeps its own totalMeas as a String, so the two
         * cannot be compared without parsing.
         */
        private int totalMeansurement;
        /**
         * Null until set; the setter stores the caller's list reference without copying it, so
         * later edits to that list show through getGoodsInfoList and the other way round.
         */
        private List<GoodsInfoListBean> goodsInfoList;//货物信息
        /**
         * Same reference rule as goodsInfoList; the field may be null or an empty list, and
         * iterating a null field throws NullPointerException, so callers need a null check first.
         */
        private List<SealsInfoListBean> sealsInfoList;//铅封信息

        public int getTotalAllWeight() {
            return totalAllWeight;
        }
        public void setTotalAllWeight(int totalAllWeight) {
            this.totalAllWeight = totalAllWeight;
        }
        public ContainerInfoBean getContainerInfo() {
            return containerInfo;
        }
        public void setContainerInfo(ContainerInfoBean containerInfo) {
            this.containerInfo = containerInfo;
        }
        public int getTotalPack() {
            return totalPack;
        }
        public void setTotalPack(int totalPack) {
            this.totalPack = totalPack;
        }
        public int getTotalWeight() {
            return totalWeight;
        }
        public void setTotalWeight(int totalWeight) {
            this.totalWeight = totalWeight;
        }
        public int getTotalMeansurement() {
            return totalMeansurement;
        }
        public void setTotalMeansurement(int totalMeansurement) {
            this.totalMeansurement = totalMeansurement;
        }
        /**
         * Returns the live list, not a copy; adding or removing entries on it changes this
         * DataBean.
         */
        public List<GoodsInfoListBean> getGoodsInfoList() {
            return goodsInfoList;
        }
        public void setGoodsInfoList(List<GoodsInfoListBean> goodsInfoList) {
            this.goodsInfoList = goodsInfoList;
        }
        public List<SealsInfoListBean> getSealsInfoList() {
            return sealsInfoList;
        }
        public void setSealsInfoList(List<SealsInfoListBean> sealsInfoList) {
            this.sealsInfoList = sealsInfoList;
        }

        /**
         * Describes one container in flat fields: identity, vessel, ports, dangerous-goods and
         * temperature data, over-size measures, totals and pre-record bookkeeping. String getters
         * that use TextUtils.isEmpty never return null; the other String getters and every Object
         * getter pass the stored value through unchanged.
         */
        public static class ContainerInfoBean {

            /**
             * int ids such as id, createrId and prerecordOperatorId read 0 when never set.
             */
            private int id;

            private String orderNo;
            private String billNo;
            /**
             * Typed as Object, so the value's shape is not fixed here; callers must check its
             * runtime type before casting, and it may be null.
             */
            private Object type;
            private String ctnno;//箱号
            private String temperature;//冷藏温度
            /**
             * Object, not String like temperature, so the unit and the value come back as
             * different types.
             */
            private Object temperatureUnit;//温度单位
            private String dngLevel;//危险品等级
            private String dngUno;//危险品UN编号
            private String dngFlash;//闪点
            private String vslNO; //船名
            private String voyage;//航次
            private String termCD;

            private String ctnStatus;//状态
            /**
             * Untyped Object kept apart from DataBean.sealsInfoList; nothing in this class links
             * or syncs the two.
             */
            private Object seals;
            private String sizeType;//箱尺寸
            private String ctnOwnerName;
            private String ctnOwner;//船公司
            private String loadingTime;
            /**
             * Stored as free text with raw getters, so either may be null, and nothing checks that
             * the minimum does not exceed the maximum.
             */
            private String minTemperature;//最低温度
            private String maxTemperature;//最高温度
            private String loadingPortCD;//装货港
            private String loadingPortName;//装货港名称
            private String unloadPortCD;//卸货港
            private String unloadPortName;//卸货港名称
            private Object customsCode;

            /**
             * Separate from totalCargoWt and cgoContTotalWt; none of these weights is derived from
             * another in this class.
             */
            private int weight;
            //超尺寸信息
            private int of;//前
            private int ob;//后
            private int or;//右
            private int ol;//左
            private int oh;//高

            private String prerecordImg;
            private String prerecordTime;
            private int createrId;//用户Id
            private String createrPerson;
            /**
             * int status, separate from the String ctnStatus; the class keeps no link between the
             * two.
             */
            private int status;

            /**
             * A count held as a String beside int weights, so a caller that parses it must handle
             * null and non-numeric text.
             */
            private String totalPages;//件数
            private int totalCargoWt; // 重量
            private String totalMeas; // 体积

            private int cgoContTotalWt; // 重量
            private String delieveLName; // 目的港
            private String dngCode; // 国际危险品标识
            private String remarks; // 备注

            /**
             * These five feedback and packer fields are all Object with raw getters, so each may
             * be null and must be type-checked before use.
             */
            private Object feedBackStatus;
            private Object feedBackDesc;
            private Object feedBackTime;
            private Object packer;
            private Object packerAddress;
            private String openTime;
            private String closeTime;
            private int prerecordOperatorId;
            private String prerecordOperatorName;
            private String createTime;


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

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so a null ctnno
             * comes back as "" while " AB1 " comes back unchanged with its spaces; callers can
             * call string methods on the result without a null check.
             */
            public String getCtnno() {
                return TextUtils.isEmpty(ctnno)?"":ctnno;
            }

            public void setCtnno(String ctnno) {
                this.ctnno = ctnno;
            }

            /**
             * Same null-to-empty mapping as getCtnno; the value stays text, so a caller needing a
             * number must parse it and handle "" for a missing value.
             */
            public String getTemperature() {
                return TextUtils.isEmpty(temperature)?"":temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public Object getTemperatureUnit() {
                return temperatureUnit;
            }

            public void setTemperatureUnit(Object temperatureUnit) {
                this.temperatureUnit = temperatureUnit;
            }

            public String getDngLevel() {
                return TextUtils.isEmpty(dngLevel)?"":dngLevel;
            }

            public void setDngLevel(String dngLevel) {
                this.dngLevel = dngLevel;
            }

            public String getDngUno() {
                return TextUtils.isEmpty(dngUno)?"":dngUno;
            }

            public void setDngUno(String dngUno) {
                this.dngUno = dngUno;
            }

            /**
             * Unlike getDngLevel and getDngUno above, this returns the raw field, so a missing
             * flash point reaches the caller as null.
             */
            public String getDngFlash() {
                return dngFlash;
            }

            public void setDngFlash(String dngFlash) {
                this.dngFlash = dngFlash;
            }

            /**
             * Mapping null to "" matters when values are concatenated: "" + null would give the
             * text "null", whereas vslNO and voyage yield an empty part.
             */
            public String getVslNO() {
                return TextUtils.isEmpty(vslNO)?"":vslNO;
            }

            public void setVslNO(String vslNO) {
                this.vslNO = vslNO;
            }

            public String getVoyage() {
                return TextUtils.isEmpty(voyage)?"":voyage;
            }

            public void setVoyage(String voyage) {
                this.voyage = voyage;
            }

            public String getTermCD() {
                return TextUtils.isEmpty(termCD)?"":termCD;
            }

            public void setTermCD(String termCD) {
                this.termCD = termCD;
            }

            /**
             * Returns the stored status string as is, null included.
             */
            public String getCtnStatus() {
                return ctnStatus;
            }

            public void setCtnStatus(String ctnStatus) {
                this.ctnStatus = ctnStatus;
            }

            public Object getSeals() {
                return seals;
            }

            public void setSeals(Object seals) {
                this.seals = seals;
            }

            /**
             * Null and "" both come back as "", so a caller cannot tell an unset size type from
             * one set to an empty string.
             */
            public String getSizeType() {
                return TextUtils.isEmpty(sizeType)?"":sizeType;
            }

            public void setSizeType(String sizeType) {
                this.sizeType = sizeType;
            }

            public String getCtnOwnerName() {
                return TextUtils.isEmpty(ctnOwnerName)?"":ctnOwnerName;
            }

            public void setCtnOwnerName(String ctnOwnerName) {
                this.ctnOwnerName = ctnOwnerName;
            }

            public String getCtnOwner() {
                return TextUtils.isEmpty(ctnOwner)?"":ctnOwner;
            }

            public void setCtnOwner(String ctnOwner) {
                this.ctnOwner = ctnOwner;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            public void setLoadingTime(String loadingTime) {
                this.loadingTime = loadingTime;
            }

            public String getMinTemperature() {
                return minTemperature;
            }

            public void setMinTemperature(String minTemperature) {
                this.minTemperature = minTemperature;
            }

            public String getMaxTemperature() {
                return maxTemperature;
            }

            public void setMaxTemperature(String maxTemperature) {
                this.maxTemperature = maxTemperature;
            }

            /**
             * The port code getters and getLoadingPortName return raw fields that may be null,
             * while getUnloadPortName alone maps null to "".
             */
            public String getLoadingPortCD() {
                return loadingPortCD;
            }

            public void setLoadingPortCD(String loadingPortCD) {
                this.loadingPortCD = loadingPortCD;
            }

            public String getLoadingPortName() {
                return loadingPortName;
            }

            public void setLoadingPortName(String loadingPortName) {
                this.loadingPortName = loadingPortName;
            }

            public String getUnloadPortCD() {
                return unloadPortCD;
            }

            public void setUnloadPortCD(String unloadPortCD) {
                this.unloadPortCD = unloadPortCD;
            }

            public String getUnloadPortName() {
                return TextUtils.isEmpty(unloadPortName)?"":unloadPortName;
            }

            public void setUnloadPortName(String unloadPortName) {
                this.unloadPortName = unloadPortName;
            }

            public Object getCustomsCode() {
                return customsCode;
            }

            public void setCustomsCode(Object customsCode) {
                this.customsCode = customsCode;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getOf() {
                return of;
            }

            public void setOf(int of) {
                this.of = of;
            }

            public int getOb() {
                return ob;
            }

            public void setOb(int ob) {
                this.ob = ob;
            }

            public int getOr() {
                return or;
            }

            public void setOr(int or) {
                this.or = or;
            }

            public int getOl() {
                return ol;
            }

            public void setOl(int ol) {
                this.ol = ol;
            }

            public int getOh() {
                return oh;
            }

            public void setOh(int oh) {
                this.oh = oh;
            }

            /**
             * A missing image comes back as "", so test the result with isEmpty rather than
             * against null.
             */
            public String getPrerecordImg() {
                return TextUtils.isEmpty(prerecordImg)?"":prerecordImg;
            }

            public void setPrerecordImg(String prerecordImg) {
                this.prerecordImg = prerecordImg;
            }

            public String getPrerecordTime() {
                return TextUtils.isEmpty(prerecordTime)?"":prerecordTime;
            }

            public void setPrerecordTime(String prerecordTime) {
                this.prerecordTime = prerecordTime;
            }

            public int getCreaterId() {
                return createrId;
            }

            public void setCreaterId(int createrId) {
                this.createrId = createrId;
            }

            /**
             * Raw getter; unlike getPrerecordTime above, a missing creator name is returned as
             * null.
             */
            public String getCreaterPerson() {
                return createrPerson;
            }

            public void setCreaterPerson(String createrPerson) {
                this.createrPerson = createrPerson;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(String totalPages) {
                this.totalPages = totalPages;
            }

            public int getTotalCargoWt() {
                return totalCargoWt;
            }

            public void setTotalCargoWt(int totalCargoWt) {
                this.totalCargoWt = totalCargoWt;
            }

            public String getTotalMeas() {
                return totalMeas;
            }

            public void setTotalMeas(String totalMeas) {
                this.totalMeas = totalMeas;
            }

            public int getCgoContTotalWt() {
                return cgoContTotalWt;
            }

            public void setCgoContTotalWt(int cgoContTotalWt) {
                this.cgoContTotalWt = cgoContTotalWt;
            }

            public String getDelieveLName() {
                return delieveLName;
            }

            public void setDelieveLName(String delieveLName) {
                this.delieveLName = delieveLName;
            }

            public String getDngCode() {
                return dngCode;
            }

            public void setDngCode(String dngCode) {
                this.dngCode = dngCode;
            }

            /**
             * Remarks never come back null; a stored null or "" both yield "".
             */
            public String getRemarks() {
                return TextUtils.isEmpty(remarks)?"":remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public Object getFeedBackStatus() {
                return feedBackStatus;
            }

            public void setFeedBackStatus(Object feedBackStatus) {
                this.feedBackStatus = feedBackStatus;
            }

            public Object getFeedBackDesc() {
                return feedBackDesc;
            }

            public void setFeedBackDesc(Object feedBackDesc) {
                this.feedBackDesc = feedBackDesc;
            }

            public Object getFeedBackTime() {
                return feedBackTime;
            }

            public void setFeedBackTime(Object feedBackTime) {
                this.feedBackTime = feedBackTime;
            }

            public Object getPacker() {
                return packer;
            }

            public void setPacker(Object packer) {
                this.packer = packer;
            }

            public Object getPackerAddress() {
                return packerAddress;
            }

            public void setPackerAddress(Object packerAddress) {
                this.packerAddress = packerAddress;
            }

            /**
             * openTime and closeTime each map null to "" independently; no order between them is
             * checked.
             */
            public String getOpenTime() {
                return TextUtils.isEmpty(openTime)?"":openTime;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public String getCloseTime() {
                return TextUtils.isEmpty(closeTime)?"":closeTime;
            }

            public void setCloseTime(String closeTime) {
                this.closeTime = closeTime;
            }

            public int getPrerecordOperatorId() {
                return prerecordOperatorId;
            }

            public void setPrerecordOperatorId(int prerecordOperatorId) {
                this.prerecordOperatorId = prerecordOperatorId;
            }

            /**
             * Raw getter, so the operator name may be null even when prerecordOperatorId is
             * nonzero; the two fields are set independently.
             */
            public String getPrerecordOperatorName() {
                return prerecordOperatorName;
            }

            public void setPrerecordOperatorName(String prerecordOperatorName) {
                this.prerecordOperatorName = prerecordOperatorName;
            }

            public String getCreateTime() {
                return TextUtils.isEmpty(createTime)?"":createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * One goods line of the container. Its dangerous-goods fields are Object, unlike the
         * String fields of the same names in ContainerInfoBean, so moving a value into those
         * String setters needs a cast or a toString call.
         */
        public static class GoodsInfoListBean {

            private int id;
            /**
             * Spelled billNO, giving getBillNO and setBillNO, whereas ContainerInfoBean uses
             * billNo; the getter maps null to "".
             */
            private String billNO;

            private String delieveLName;
            private String packageName;

            /**
             * weight, size and nums are int and read 0 when unset; nothing here multiplies or sums
             * them.
             */
            private int weight;
            private int size;
            private Object dngCode; // 国际危险品编号
            private Object dngFlash; // 闪点
            private Object dngUno; // 外部危险品编号 UNnumber
            private Object dngLevel; // 危险品等级
            private Object dngLabel; // 危险品标签
            private Object dngEmergencyCode;
            private Object dngEmergencyGuide; // 急救指南
            private Object dngSea;

            /**
             * The same ecardId field appears on SealsInfoListBean; nothing here checks that goods
             * and seals grouped in one DataBean carry matching values.
             */
            private int ecardId;

            /**
             * Untyped and possibly null, so callers must check the runtime type before casting.
             */
            private Object index;
            private int nums;
            private String desc;
            private String shippingMarks;

            private String  code;

            private  String delieveLCode;
            //包装简码

            private String  packageCode;

            public int getId() {
                return id;
            }
            public void setId(int id) {
                this.id = id;
            }
            public int getEcardId() {
                return ecardId;
            }
            public void setEcardId(int ecardId) {
                this.ecardId = ecardId;
            }
            /**
             * Returns the raw name, possibly null, while getDelieveLCode below maps null to "".
             */
            public String getDelieveLName() {
                return delieveLName;
            }
            public void setDelieveLName(String delieveLName) {
                this.delieveLName = delieveLName;
            }
            public String getBillNO() {
                return TextUtils.isEmpty(billNO)?"":billNO;
            }
            public void setBillNO(String billNO) {
                this.billNO = billNO;
            }
            public Object getIndex() {
                return index;
            }
            public void setIndex(Object index) {
                this.index = index;
            }
            public int getNums() {
                return nums;
            }
            public void setNums(int nums) {
                this.nums = nums;
            }
            /**
             * Raw getter, whereas getPackageCode maps null to "", so the package name needs a null
             * check but the package code does not.
             */
            public String getPackageName() {
                return packageName;
            }
            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }
            public int getWeight() {
                return weight;
            }
            public void setWeight(int weight) {
                this.weight = weight;
            }
            public int getSize() {
                return size;
            }
            public void setSize(int size) {
                this.size = size;
            }



            public String getDesc() {
                return TextUtils.isEmpty(desc)?"":desc;
            }
            public void setDesc(String desc) {
                this.desc = desc;
            }
            /**
             * desc and shippingMarks map null to "", so they can be shown or joined directly.
             */
            public String getShippingMarks() {
                return TextUtils.isEmpty(shippingMarks)?"":shippingMarks;
            }
            public void setShippingMarks(String shippingMarks) {
                this.shippingMarks = shippingMarks;
            }

            public String getDelieveLCode() {
                return TextUtils.isEmpty(delieveLCode)?"":delieveLCode;
            }

            public void setDelieveLCode(String delieveLCode) {
                this.delieveLCode = delieveLCode;
            }

            public String getPackageCode() {
                return TextUtils.isEmpty(packageCode)?"":packageCode;
            }

            public void setPackageCode(String packageCode) {
                this.packageCode = packageCode;
            }

            /**
             * Raw getter; code may be null.
             */
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * Every dangerous-goods getter from here down returns the stored Object unchanged,
             * null included.
             */
            public Object getDngLevel() {
                return dngLevel;
            }

            public void setDngLevel(Object dngLevel) {
                this.dngLevel = dngLevel;
            }

            public Object getDngCode() {
                return dngCode;
            }

            public void setDngCode(Object dngCode) {
                this.dngCode = dngCode;
            }

            public Object getDngUno() {
                return dngUno;
            }

            public void setDngUno(Object dngUno) {
                this.dngUno = dngUno;
            }

            public Object getDngFlash() {
                return dngFlash;
            }

            public void setDngFlash(Object dngFlash) {
                this.dngFlash = dngFlash;
            }

            public Object getDngLabel() {
                return dngLabel;
            }

            public void setDngLabel(Object dngLabel) {
                this.dngLabel = dngLabel;
            }

            public Object getDngEmergencyCode() {
                return dngEmergencyCode;
            }

            public void setDngEmergencyCode(Object dngEmergencyCode) {
                this.dngEmergencyCode = dngEmergencyCode;
            }

            public Object getDngEmergencyGuide() {
                return dngEmergencyGuide;
            }

            public void setDngEmergencyGuide(Object dngEmergencyGuide) {
                this.dngEmergencyGuide = dngEmergencyGuide;
            }

            public Object getDngSea() {
                return dngSea;
            }

            public void setDngSea(Object dngSea) {
                this.dngSea = dngSea;
            }
        }

        /**
         * One seal record. Only sealNO is text, and its getter skips the TextUtils check used
         * elsewhere, so an unset seal number comes back as null.
         */
        public static class SealsInfoListBean {

            private int id;
            private int ecardId;
            private String sealNO;
            /**
             * sealType and sealer are Object, so callers must check the runtime type, and allow
             * for null, before use.
             */
            private Object sealType;
            private Object sealer;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getEcardId() {
                return ecardId;
            }

            public void setEcardId(int ecardId) {
                this.ecardId = ecardId;
            }

            public String getSealNO() {
                return sealNO;
            }

            public void setSealNO(String sealNO) {
                this.sealNO = sealNO;
            }

            public Object getSealType() {
                return sealType;
            }

            public void setSealType(Object sealType) {
                this.sealType = sealType;
            }

            public Object getSealer() {
                return sealer;
            }

            public void setSealer(Object sealer) {
                this.sealer = sealer;
            }
        }
    }
}
