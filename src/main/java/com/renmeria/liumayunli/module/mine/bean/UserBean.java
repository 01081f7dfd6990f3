/*
 * Holds a user-information response as a tree of plain value objects: an outer wrapper with a
 * state code and message, and a data part that groups the account record, the user profile with
 * its certification and audit statuses, bank accounts and the logistics enterprise. Each type only
 * stores values through setters and hands them back through getters, and no object computes
 * anything from another. Several string getters turn null or empty values into a default, so
 * callers get "" (or "0" for the VIP level) instead of null. The nested entity classes are
 * non-static inner classes, so each instance is tied to an instance of its enclosing class.
 */
package com.renmeria.liumayunli.module.mine.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 用户信息和审核状态
 */
public class UserBean {

    /**
     * Payload of the response; it is null until setData is called, so callers must check it before
     * reading any nested entity.
     */
    private DataEntity data;
    /**
     * Response status code; it reads 0 until set, and the meaning of each value is not defined in
     * this class.
     */
    private int state;
    /**
     * Text that accompanies the state code; it stays null when never set and has no empty-string
     * default.
     */
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Groups the parts of the user record. Each reference, including the bank list, stays null
     * until its setter is called. As an inner class, it can only be created through an existing
     * UserBean instance.
     */
    public class DataEntity {
        private LogisticsEnterprises logisticsEnterprises;

        public LogisticsEnterprises getLogisticsEnterprises() {
            return logisticsEnterprises;
        }

        public void setLogisticsEnterprises(LogisticsEnterprises logisticsEnterprises) {
            this.logisticsEnterprises = logisticsEnterprises;
        }

        /**
         * Account-level data such as VIP level, nickname and phone number; it is null until
         * setAuthUser is called.
         */
        private AuthUserEntity authUser;
        private UserEntity user;
        /**
         * The list is stored as passed, so later changes made through the same reference show up
         * here; an empty list and null are kept distinct.
         */
        private List<BanksEntity> banks;
        //月结信用额度状态名称
        private String repaymentStatusName;

        public String getRepaymentStatusName() {
            return repaymentStatusName;
        }

        public void setRepaymentStatusName(String repaymentStatusName) {
            this.repaymentStatusName = repaymentStatusName;
        }

        public void setBanks(List<BanksEntity> banks) {
            this.banks = banks;
        }

        public void setAuthUser(AuthUserEntity authUser) {
            this.authUser = authUser;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that changes it changes this
         * object's state.
         */
        public List<BanksEntity> getBanks() {
            return banks;
        }

        public AuthUserEntity getAuthUser() {
            return authUser;
        }

        public UserEntity getUser() {
            return user;
        }

        /**
         * One bank account entry; all four values are plain strings kept exactly as set, with no
         * empty-to-default conversion, so any of them may be null.
         */
        public class BanksEntity {

            private String bankAccountName;
            private String bankCode;
            private String bankName;
            private String bankAccountNumber;

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankAccountNumber(String bankAccountNumber) {
                this.bankAccountNumber = bankAccountNumber;
            }

            public String getBankAccountName() {
                return bankAccountName;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankAccountNumber() {
                return bankAccountNumber;
            }
        }

        /**
         * Account record whose getters return stored values unchanged, except the VIP level, which
         * falls back to "0".
         */
        public class AuthUserEntity {
            /**
             * vipLevel : 0--默认  1--白银  2--黄金  3--铂金  4--钻石
             * isAbleSend : 0不撮合车找货  1撮合车找货
             */
            private String vipLevel;
            /**
             * Stored as an int, so a missing value reads as 0, the first of the two options
             * documented above.
             */
            private int isAbleSend;
            private int userClass;
            private String wxRecommendCode;
            private String nickName;
            private String specialPlane;
            /**
             * Numeric id of the account; it reads 0 when never set.
             */
            private int id;
            private String webChatUserIco;
            private String userName;
            private String webChatOpenId;
            private String phoneNo;

            public void setVipLevel(String vipLevel) {
                this.vipLevel = vipLevel;
            }

            public void setIsAbleSend(int isAbleSend) {
                this.isAbleSend = isAbleSend;
            }

            public void setUserClass(int userClass) {
                this.userClass = userClass;
            }

            public void setWxRecommendCode(String wxRecommendCode) {
                this.wxRecommendCode = wxRecommendCode;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSpecialPlane(String specialPlane) {
                this.specialPlane = specialPlane;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setWebChatUserIco(String webChatUserIco) {
                this.webChatUserIco = webChatUserIco;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setWebChatOpenId(String webChatOpenId) {
                this.webChatOpenId = webChatOpenId;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            /**
             * TextUtils.isEmpty treats both null and "" as empty, so either case yields "0", the
             * default level. A value such as " " is not empty and is returned unchanged. The
             * result is never null.
             */
            public String getVipLevel() {
                return TextUtils.isEmpty(vipLevel) ? "0" : vipLevel;
            }

            public int getIsAbleSend() {
                return isAbleSend;
            }

            public int getUserClass() {
                return userClass;
            }

            public String getWxRecommendCode() {
                return wxRecommendCode;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSpecialPlane() {
                return specialPlane;
            }

            public int getId() {
                return id;
            }

            public String getWebChatUserIco() {
                return webChatUserIco;
            }

            public String getUserName() {
                return userName;
            }

            public String getWebChatOpenId() {
                return webChatOpenId;
            }

            public String getPhoneNo() {
                return phoneNo;
            }
        }

        /**
         * Profile, certification and audit statuses of the user. Getters of identity, address and
         * attachment strings replace null or empty with "", while the remaining strings can still
         * return null.
         */
        public class UserEntity {
            /**
             * Boxed Integer, unlike the other int status fields, so it stays null when never set.
             */
            private Integer state;
            /**
             * 港口名称
             */
            private String regularPort;

            /**
             * Primitive int, so it reads 0 when never set, even though its getter returns Integer.
             */
            private int ifMyInfoStatus;
            private int driverStatus;//  车辆个数统计 -- 司机信息
            /**
             * Stored as ints and read back unchanged; each reads 0 when never set.
             */
            private int tractorStatus;
            private int trailerStatus;
            private int otherStatus;

            private int certificationStatus;//0 未认证   1 待认证确认  2 已认证   3 已认证
            /**
             * 税购批次名称备注
             */
            private String taxSignVideoAuditRemark;
            /**
             * 税购批次名称文件路径
             */
            private String taxSignVideoUrl;
            /**
             * 批次名称审核状态 0-未审核 1-审核通过 2-未通过
             */
            private int taxSignVideoAuditStatus;

            /**
             0 未收藏
             1 已收藏
             */
            private int collectionStatus;
            private String alipayAccount;//支付宝号
            //审核状态值
            private int allCertificateAuditStatus;
            /**
             * Its getter returns "" when this is null or empty.
             */
            private String qualificationCertificatePicture;

            private String idCard;
            private int employNature;
            private String idBackAttachment;
            private String idHandAttachment;
            private String idFaceAttachment;
            private String licensePlate;
            private int employeeType;
            private int authUserId;
            private String idCardValidityTime;
            private String name;
            private String logisticsEnterprisesId;
            private String contactWay;
            private int id;
            private String businessAddress;

            /**
             * Int status that reads 0 until set; its values are not listed in this class.
             */
            private int alipayAccountCertificationStatus;

            /**
             * 0 未开通  1已开通
             */
            private int creditModeStatus;

            public void setState(Integer state) {
                this.state = state;
            }

            /**
             * May return null because the field is a boxed Integer; unboxing the result into an
             * int without a null check throws NullPointerException.
             */
            public Integer getState() {
                return state;
            }

            public String getRegularPort() {
                return regularPort;
            }

            public void setRegularPort(String regularPort) {
                this.regularPort = regularPort;
            }

            /**
             * Autoboxes the int field, so the result is never null, unlike getState.
             */
            public Integer getIfMyInfoStatus() {
                return ifMyInfoStatus;
            }

            public void setIfMyInfoStatus(int ifMyInfoStatus) {
                this.ifMyInfoStatus = ifMyInfoStatus;
            }

            public int getDriverStatus() {
                return driverStatus;
            }

            public void setDriverStatus(int driverStatus) {
                this.driverStatus = driverStatus;
            }

            public int getTractorStatus() {
                return tractorStatus;
            }

            public void setTractorStatus(int tractorStatus) {
                this.tractorStatus = tractorStatus;
            }

            public int getTrailerStatus() {
                return trailerStatus;
            }

            public void setTrailerStatus(int trailerStatus) {
                this.trailerStatus = trailerStatus;
            }

            public int getOtherStatus() {
                return otherStatus;
            }

            public void setOtherStatus(int otherStatus) {
                this.otherStatus = otherStatus;
            }

            /**
             * Returns "" when the remark is null or empty, so callers can display it without a
             * null check.
             */
            public String getTaxSignVideoAuditRemark() {
                return TextUtils.isEmpty(taxSignVideoAuditRemark) ? "" : taxSignVideoAuditRemark;
            }

            public void setTaxSignVideoAuditRemark(String taxSignVideoAuditRemark) {
                this.taxSignVideoAuditRemark = taxSignVideoAuditRemark;
            }

            /**
             * Unlike the remark, the video path is returned as stored and may be null.
             */
            public String getTaxSignVideoUrl() {
                return taxSignVideoUrl;
            }

            public void setTaxSignVideoUrl(String taxSignVideoUrl) {
                this.taxSignVideoUrl = taxSignVideoUrl;
            }

            public int getTaxSignVideoAuditStatus() {
                return taxSignVideoAuditStatus;
            }

            public void setTaxSignVideoAuditStatus(int taxSignVideoAuditStatus) {
                this.taxSignVideoAuditStatus = taxSignVideoAuditStatus;
            }

            public int getCollectionStatus() {
                return collectionStatus;
            }

            public void setCollectionStatus(int collectionStatus) {
                this.collectionStatus = collectionStatus;
            }

            /**
             * Applies the same null-or-empty to "" rule as the identity getters.
             */
            public String getAlipayAccount() {
                return TextUtils.isEmpty(alipayAccount) ? "" : alipayAccount;
            }

            public void setAlipayAccount(String alipayAccount) {
                this.alipayAccount = alipayAccount;
            }

            public int getAllCertificateAuditStatus() {
                return allCertificateAuditStatus;
            }

            public void setAllCertificateAuditStatus(int allCertificateAuditStatus) {
                this.allCertificateAuditStatus = allCertificateAuditStatus;
            }

            public String getQualificationCertificatePicture() {
                return TextUtils.isEmpty(qualificationCertificatePicture) ? "" : qualificationCertificatePicture;
            }

            public void setQualificationCertificatePicture(String qualificationCertificatePicture) {
                this.qualificationCertificatePicture = qualificationCertificatePicture;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public void setEmployNature(int employNature) {
                this.employNature = employNature;
            }

            public void setIdBackAttachment(String idBackAttachment) {
                this.idBackAttachment = idBackAttachment;
            }

            public void setCertificationStatus(int certificationStatus) {
                this.certificationStatus = certificationStatus;
            }

            public void setIdHandAttachment(String idHandAttachment) {
                this.idHandAttachment = idHandAttachment;
            }

            public void setIdFaceAttachment(String idFaceAttachment) {
                this.idFaceAttachment = idFaceAttachment;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public void setEmployeeType(int employeeType) {
                this.employeeType = employeeType;
            }

            public void setAuthUserId(int authUserId) {
                this.authUserId = authUserId;
            }

            public void setIdCardValidityTime(String idCardValidityTime) {
                this.idCardValidityTime = idCardValidityTime;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogisticsEnterprisesId(String logisticsEnterprisesId) {
                this.logisticsEnterprisesId = logisticsEnterprisesId;
            }

            public void setContactWay(String contactWay) {
                this.contactWay = contactWay;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            /**
             * Returns "" for a null or empty id card number; getIdCardValidityTime below has no
             * such default.
             */
            public String getIdCard() {
                return TextUtils.isEmpty(idCard) ? "" : idCard;
            }

            public int getEmployNature() {
                return employNature;
            }

            public String getIdBackAttachment() {
                return TextUtils.isEmpty(idBackAttachment) ? "" : idBackAttachment;
            }

            public int getCertificationStatus() {
                return certificationStatus;
            }

            public String getIdHandAttachment() {
                return TextUtils.isEmpty(idHandAttachment) ? "" : idHandAttachment;
            }

            public String getIdFaceAttachment() {
                return TextUtils.isEmpty(idFaceAttachment) ? "" : idFaceAttachment;
            }

            public String getLicensePlate() {
                return TextUtils.isEmpty(licensePlate) ? "" : licensePlate;
            }

            public int getEmployeeType() {
                return employeeType;
            }

            public int getAuthUserId() {
                return authUserId;
            }

            /**
             * Returned as stored, so it may be null.
             */
            public String getIdCardValidityTime() {
                return idCardValidityTime;
            }

            public String getName() {
                return TextUtils.isEmpty(name) ? "" : name;
            }

            /**
             * The enterprise id is kept as a String here, while LogisticsEnterprises.getId returns
             * an int, so comparing the two needs a conversion.
             */
            public String getLogisticsEnterprisesId() {
                return logisticsEnterprisesId;
            }

            /**
             * Returned as stored and may be null, unlike the defaulted name and address getters.
             */
            public String getContactWay() {
                return contactWay;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns "" for a null or empty address.
             */
            public String getBusinessAddress() {
                return TextUtils.isEmpty(businessAddress) ? "" : businessAddress;
            }

            public int getAlipayAccountCertificationStatus() {
                return alipayAccountCertificationStatus;
            }

            public void setAlipayAccountCertificationStatus(int alipayAccountCertificationStatus) {
                this.alipayAccountCertificationStatus = alipayAccountCertificationStatus;
            }

            public int getCreditModeStatus() {
                return creditModeStatus;
            }

            public void setCreditModeStatus(int creditModeStatus) {
                this.creditModeStatus = creditModeStatus;
            }
        }

        /**
         * Enterprise record marked Serializable. As a non-static inner class, each instance also
         * holds a reference to the DataEntity instance that encloses it.
         */
        public class LogisticsEnterprises implements Serializable {

            /**
             * (主键)(自增长)
             */
            private int id;

            /**
             * 企业名字
             */
            private String enterprisesName;

            /**
             * 1--物流企业
             */
            private int enterpriseType;

            /**
             * 市区编码
             */
            private String cityAreaCode;

            /**
             * Getters here return the stored values unchanged, with no empty-string defaults; an
             * unset id or type reads 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEnterprisesName() {
                return enterprisesName;
            }

            public void setEnterprisesName(String enterprisesName) {
                this.enterprisesName = enterprisesName;
            }

            public int getEnterpriseType() {
                return enterpriseType;
            }

            public String getCityAreaCode() {
                return cityAreaCode;
            }

            public void setCityAreaCode(String cityAreaCode) {
                this.cityAreaCode = cityAreaCode;
            }

            public void setEnterpriseType(int enterpriseType) {
                this.enterpriseType = enterpriseType;
            }
        }
    }
}
