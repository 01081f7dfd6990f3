/*
 * Models a wallet-centre response: an outer wrapper with a state code and message, a data part,
 * and the user's wallet record. Every level is a static nested class implementing Serializable, so
 * each nested class can be created without an outer instance; fields typed Object serialize only
 * if their runtime values do. Getters and setters store and return values unchanged. Many wallet
 * fields are typed Object, so callers must check the runtime type before casting.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.io.Serializable;

/**
 * @Description: 钱包中心--数据bean
 */
public class WalletInfoBean implements Serializable {

    /**
     * Payload; it is null until set, so check it before calling getUserInfo.
     */
    private DataBean data;
    /**
     * Status code of the response; it reads 0 when never set.
     */
    private int state;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Static, so it can be built without a WalletInfoBean instance; it only wraps the user record,
     * which is null until set.
     */
    public static class DataBean implements Serializable {

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Wallet record with no defaults: Object and String fields may be null, and numeric or
         * boolean ones read 0 or false when unset.
         */
        public static class UserInfoBean implements Serializable {

            /**
             * Typed Object while authUserId below is an int, so callers must check for null and
             * the runtime type before casting or converting it.
             */
            private Object userId;
            private int authUserId;
            private String walletAccountNo;
            /**
             * Object rather than String, so a caller needs a type check before treating it as
             * text.
             */
            private Object bankName;
            /**
             * An untyped Object kept apart from the String name field; setting one does not change
             * the other.
             */
            private Object driverName;
            /**
             * 司机姓名
             */
            private String name;
            /**
             * This message belongs to the wallet record and is separate from the response message
             * of WalletInfoBean.
             */
            private String message;
            private Object idCard;
            private Object idFaceAttachment;
            private Object idBackAttachment;
            private Object personCarPicture;
            private Object licensePlateNo;
            private Object phoneNo;
            /**
             * An int here, while the account record in UserBean keeps the VIP level as a String
             * with a "0" default, so values from the two classes need conversion before comparing.
             */
            private int vipLevel;
            /**
             * Primitive boolean, so it reads false when never set.
             */
            private boolean acceptEtcRecharge;
            private String province;
            private String city;
            private String userArea;
            private String detailAddress;
            private Object bankCard;
            private Object driverWalletApplyNo;
            /**
             * 1已开户
             */
            private String openWalletStatus;
            private Object deleteFlag;
            private Object createId;
            private Object modifyId;
            /**
             * Primitive long that reads 0 when unset, while modifyTime is an untyped Object, so
             * the two timestamps cannot be read the same way.
             */
            private long createTime;
            private Object modifyTime;
            private Object dealResult;
            private Object dealStatus;
            /**
             * The three card numbers are independent strings, stored with no validation and
             * possibly null.
             */
            private String sinopecCardNo;
            private String shellCardNo;
            private String sinopecLngCardNo;
            private Object changeBankApplyNo;
            /**
             * Int status that reads 0 when unset; its values are not defined in this class.
             */
            private int status;
            private Object bankSubName;
            private Object remark;
            /**
             * Shares its name with the creditModeStatus field of the user profile in UserBean, but
             * is stored separately, and nothing keeps the two in sync.
             */
            private int creditModeStatus;

            /**
             * Uses the is- prefix because the field is a primitive boolean.
             */
            public boolean isAcceptEtcRecharge() {
                return acceptEtcRecharge;
            }

            public void setAcceptEtcRecharge(boolean acceptEtcRecharge) {
                this.acceptEtcRecharge = acceptEtcRecharge;
            }

            public String getSinopecCardNo() {
                return sinopecCardNo;
            }

            public void setSinopecCardNo(String sinopecCardNo) {
                this.sinopecCardNo = sinopecCardNo;
            }

            public String getShellCardNo() {
                return shellCardNo;
            }

            public void setShellCardNo(String shellCardNo) {
                this.shellCardNo = shellCardNo;
            }

            public String getSinopecLngCardNo() {
                return sinopecLngCardNo;
            }

            public void setSinopecLngCardNo(String sinopecLngCardNo) {
                this.sinopecLngCardNo = sinopecLngCardNo;
            }

            /**
             * Returns the raw Object, which may be null or of any runtime type.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public int getAuthUserId() {
                return authUserId;
            }

            public void setAuthUserId(int authUserId) {
                this.authUserId = authUserId;
            }

            public Object getDriverName() {
                return driverName;
            }

            public void setDriverName(Object driverName) {
                this.driverName = driverName;
            }

            public String getWalletAccountNo() {
                return walletAccountNo;
            }

            public void setWalletAccountNo(String walletAccountNo) {
                this.walletAccountNo = walletAccountNo;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getBankSubName() {
                return bankSubName;
            }

            public void setBankSubName(Object bankSubName) {
                this.bankSubName = bankSubName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getIdCard() {
                return idCard;
            }

            public void setIdCard(Object idCard) {
                this.idCard = idCard;
            }

            public Object getIdFaceAttachment() {
                return idFaceAttachment;
            }

            public void setIdFaceAttachment(Object idFaceAttachment) {
                this.idFaceAttachment = idFaceAttachment;
            }

            public Object getIdBackAttachment() {
                return idBackAttachment;
            }

            public void setIdBackAttachment(Object idBackAttachment) {
                this.idBackAttachment = idBackAttachment;
            }

            public Object getPersonCarPicture() {
                return personCarPicture;
            }

            public void setPersonCarPicture(Object personCarPicture) {
                this.personCarPicture = personCarPicture;
            }

            public Object getLicensePlateNo() {
                return licensePlateNo;
            }

            public void setLicensePlateNo(Object licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public Object getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(Object phoneNo) {
                this.phoneNo = phoneNo;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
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

            public String getUserArea() {
                return userArea;
            }

            public void setUserArea(String userArea) {
                this.userArea = userArea;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public Object getBankCard() {
                return bankCard;
            }

            public void setBankCard(Object bankCard) {
                this.bankCard = bankCard;
            }

            public Object getDriverWalletApplyNo() {
                return driverWalletApplyNo;
            }

            public void setDriverWalletApplyNo(Object driverWalletApplyNo) {
                this.driverWalletApplyNo = driverWalletApplyNo;
            }

            public String getOpenWalletStatus() {
                return openWalletStatus;
            }

            public void setOpenWalletStatus(String openWalletStatus) {
                this.openWalletStatus = openWalletStatus;
            }

            public Object getChangeBankApplyNo() {
                return changeBankApplyNo;
            }

            public void setChangeBankApplyNo(Object changeBankApplyNo) {
                this.changeBankApplyNo = changeBankApplyNo;
            }

            public Object getDealResult() {
                return dealResult;
            }

            public void setDealResult(Object dealResult) {
                this.dealResult = dealResult;
            }

            public Object getDealStatus() {
                return dealStatus;
            }

            public void setDealStatus(Object dealStatus) {
                this.dealStatus = dealStatus;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getCreateId() {
                return createId;
            }

            public void setCreateId(Object createId) {
                this.createId = createId;
            }

            public Object getModifyId() {
                return modifyId;
            }

            public void setModifyId(Object modifyId) {
                this.modifyId = modifyId;
            }

            /**
             * Returns 0 when never set.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            /**
             * Returns the int status as stored, 0 when never set.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public int getCreditModeStatus() {
                return creditModeStatus;
            }

            public void setCreditModeStatus(int creditModeStatus) {
                this.creditModeStatus = creditModeStatus;
            }
        }
    }
}
