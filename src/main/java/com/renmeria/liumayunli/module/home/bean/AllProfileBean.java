/*
 * Holds a profile response as a tree of plain serializable objects. The outer envelope carries an
 * int state, a message string and a DataBean payload. The payload groups an enterprise record, an
 * account record, a user record with identity and certification fields, and a list of bank
 * entries. Every member is a private field with a getter and setter that store and return the
 * reference as given, with no checks, defaults or conversion. No method depends on another or on
 * the order of calls.
 */
package com.renmeria.liumayunli.module.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable, and the whole object graph needs this:
 * serializing this envelope walks into DataBean and its children, and one member that cannot be
 * serialized throws NotSerializableException. No serialVersionUID is declared, so Java derives one
 * from the class shape. Adding, removing or retyping a field therefore makes copies serialized
 * earlier unreadable.
 */
public class AllProfileBean implements Serializable {

	/**
	 * Null until setData is called, so readers should check it before descending into the nested
	 * records.
	 */
	private DataBean data;
	/**
	 * A primitive, so a state that was never set reads as 0 and cannot be told apart from an
	 * explicit 0.
	 */
	private int state;
	/**
	 * Stored as given, possibly null; nothing here substitutes default text.
	 */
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
	 * Groups the four sub-records of the payload. Each field is independent, and any of them is
	 * null if it was never set.
	 */
	public static class DataBean implements Serializable {

		private LogisticsEnterprises logisticsEnterprises;
		private AuthUserBean authUser;
		private UserBean user;
		/**
		 * Declared as the List interface, which is not itself Serializable. Serialization only
		 * succeeds when the list instance assigned here is a serializable implementation such as
		 * ArrayList.
		 */
		private List<BanksBean> banks;

		public LogisticsEnterprises getLogisticsEnterprises() {
			return logisticsEnterprises;
		}

		public void setLogisticsEnterprises(LogisticsEnterprises logisticsEnterprises) {
			this.logisticsEnterprises = logisticsEnterprises;
		}

		public AuthUserBean getAuthUser() {
			return authUser;
		}

		public void setAuthUser(AuthUserBean authUser) {
			this.authUser = authUser;
		}

		public UserBean getUser() {
			return user;
		}

		public void setUser(UserBean user) {
			this.user = user;
		}

		/**
		 * Returns the same list object that was set, so adding or removing entries through it
		 * changes this bean's contents. It is null, not empty, when no list was assigned.
		 */
		public List<BanksBean> getBanks() {
			return banks;
		}

		/**
		 * Keeps the caller's list by reference rather than copying it, so later changes the caller
		 * makes to that list show up here.
		 */
		public void setBanks(List<BanksBean> banks) {
			this.banks = banks;
		}

		/**
		 * Carries only one int, so a missing enterprise type and a type of 0 look the same to
		 * readers.
		 */
		public static class LogisticsEnterprises implements Serializable{

			private int enterpriseType;

			public int getEnterpriseType() {
				return enterpriseType;
			}

			public void setEnterpriseType(int enterpriseType) {
				this.enterpriseType = enterpriseType;
			}
		}

		/**
		 * Mixes typed fields with fields declared as Object. The Object fields accept any value,
		 * so code reading them must check the runtime type and handle null before casting.
		 */
		public static class AuthUserBean implements Serializable{

			private int id;
			private String userName;
			private String phoneNo;
			private String webChatOpenId;
			private String webChatUserIco;
			/**
			 * Typed Object rather than String, so callers of getNickName must cast. A wrong guess
			 * throws ClassCastException at the cast site, not here.
			 */
			private Object nickName;
			/**
			 * Like the other int fields in this class, this starts at 0 and has no range check, so
			 * any int is stored as given.
			 */
			private int userClass;
			private String specialPlane;
			private int isAbleSend;
			private Object wxRecommendCode;
			private int vipLevel;
			private Object cityAreaCode;
			private Object roleId;
			private Object enterpriseName;
			private Object enterpriseId;

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getUserName() {
				return userName;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}

			public String getPhoneNo() {
				return phoneNo;
			}

			public void setPhoneNo(String phoneNo) {
				this.phoneNo = phoneNo;
			}

			public String getWebChatOpenId() {
				return webChatOpenId;
			}

			public void setWebChatOpenId(String webChatOpenId) {
				this.webChatOpenId = webChatOpenId;
			}

			public String getWebChatUserIco() {
				return webChatUserIco;
			}

			public void setWebChatUserIco(String webChatUserIco) {
				this.webChatUserIco = webChatUserIco;
			}

			public Object getNickName() {
				return nickName;
			}

			public void setNickName(Object nickName) {
				this.nickName = nickName;
			}

			public int getUserClass() {
				return userClass;
			}

			public void setUserClass(int userClass) {
				this.userClass = userClass;
			}

			public String getSpecialPlane() {
				return specialPlane;
			}

			public void setSpecialPlane(String specialPlane) {
				this.specialPlane = specialPlane;
			}

			public int getIsAbleSend() {
				return isAbleSend;
			}

			public void setIsAbleSend(int isAbleSend) {
				this.isAbleSend = isAbleSend;
			}

			public Object getWxRecommendCode() {
				return wxRecommendCode;
			}

			public void setWxRecommendCode(Object wxRecommendCode) {
				this.wxRecommendCode = wxRecommendCode;
			}

			public int getVipLevel() {
				return vipLevel;
			}

			public void setVipLevel(int vipLevel) {
				this.vipLevel = vipLevel;
			}

			public Object getCityAreaCode() {
				return cityAreaCode;
			}

			public void setCityAreaCode(Object cityAreaCode) {
				this.cityAreaCode = cityAreaCode;
			}

			public Object getRoleId() {
				return roleId;
			}

			public void setRoleId(Object roleId) {
				this.roleId = roleId;
			}

			public Object getEnterpriseName() {
				return enterpriseName;
			}

			public void setEnterpriseName(Object enterpriseName) {
				this.enterpriseName = enterpriseName;
			}

			public Object getEnterpriseId() {
				return enterpriseId;
			}

			public void setEnterpriseId(Object enterpriseId) {
				this.enterpriseId = enterpriseId;
			}
		}

		/**
		 * Holds identity, attachment and certification fields for one user. The setters accept any
		 * value, and nothing keeps the many status fields consistent with one another.
		 */
		public static class UserBean implements Serializable{

			/**
			 * The int status fields start at 0 when never set. The Object-typed
			 * certificateAuditStatus and status start as null, so the two groups report an unset
			 * value differently.
			 */
			private int ifMyInfoStatus;
			private int driverStatus;
			private int tractorStatus;
			private int trailerStatus;
			private int otherStatus;
			private int taxSignVideoAuditStatus;
			private int creditModeStatus;
			private int collectionStatus;
			private int id;
			/**
			 * Stored separately from id, and nothing in this class checks it against the id held
			 * in AuthUserBean.
			 */
			private int authUserId;
			private Object certificateAuditStatus;
			private Object certificateAuditRemarks;
			private Object remark;
			private String alipayAccount;
			private int alipayAccountCertificationStatus;
			private int drivingAuditStatus;
			private Object drivingAuditRemarks;
			private int factoringStatus;
			private String qualificationCertificatePicture;
			private int certificationStatus;
			private String idCard;
			private Object idCardValidityTime;
			private String name;
			private String licensePlate;
			private Object logisticsEnterprisesId;
			/**
			 * The attachment fields are plain strings whose format is whatever the caller stores,
			 * with no check here.
			 */
			private String idFaceAttachment;
			private String idBackAttachment;
			private String idHandAttachment;
			private Object businessAddress;
			private int employNature;
			private int employeeType;
			private Object contactWay;
			private int allCertificateAuditStatus;
			/**
			 * Object-typed, unlike the int status fields above, so it may hold null or any boxed
			 * value and needs a type check before use.
			 */
			private Object status;

			public int getIfMyInfoStatus() {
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

			public int getTaxSignVideoAuditStatus() {
				return taxSignVideoAuditStatus;
			}

			public void setTaxSignVideoAuditStatus(int taxSignVideoAuditStatus) {
				this.taxSignVideoAuditStatus = taxSignVideoAuditStatus;
			}

			public int getCreditModeStatus() {
				return creditModeStatus;
			}

			public void setCreditModeStatus(int creditModeStatus) {
				this.creditModeStatus = creditModeStatus;
			}

			public int getCollectionStatus() {
				return collectionStatus;
			}

			public void setCollectionStatus(int collectionStatus) {
				this.collectionStatus = collectionStatus;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getLicensePlate() {
				return licensePlate;
			}

			public void setLicensePlate(String licensePlate) {
				this.licensePlate = licensePlate;
			}

			public String getIdCard() {
				return idCard;
			}

			public void setIdCard(String idCard) {
				this.idCard = idCard;
			}

			public Object getLogisticsEnterprisesId() {
				return logisticsEnterprisesId;
			}

			public void setLogisticsEnterprisesId(Object logisticsEnterprisesId) {
				this.logisticsEnterprisesId = logisticsEnterprisesId;
			}

			public String getIdFaceAttachment() {
				return idFaceAttachment;
			}

			public void setIdFaceAttachment(String idFaceAttachment) {
				this.idFaceAttachment = idFaceAttachment;
			}

			public String getIdBackAttachment() {
				return idBackAttachment;
			}

			public void setIdBackAttachment(String idBackAttachment) {
				this.idBackAttachment = idBackAttachment;
			}

			public String getIdHandAttachment() {
				return idHandAttachment;
			}

			public void setIdHandAttachment(String idHandAttachment) {
				this.idHandAttachment = idHandAttachment;
			}

			public int getAuthUserId() {
				return authUserId;
			}

			public void setAuthUserId(int authUserId) {
				this.authUserId = authUserId;
			}

			public Object getContactWay() {
				return contactWay;
			}

			public void setContactWay(Object contactWay) {
				this.contactWay = contactWay;
			}

			public int getEmployNature() {
				return employNature;
			}

			public void setEmployNature(int employNature) {
				this.employNature = employNature;
			}

			public int getEmployeeType() {
				return employeeType;
			}

			public void setEmployeeType(int employeeType) {
				this.employeeType = employeeType;
			}

			public int getCertificationStatus() {
				return certificationStatus;
			}

			public void setCertificationStatus(int certificationStatus) {
				this.certificationStatus = certificationStatus;
			}

			public Object getIdCardValidityTime() {
				return idCardValidityTime;
			}

			public void setIdCardValidityTime(Object idCardValidityTime) {
				this.idCardValidityTime = idCardValidityTime;
			}

			public Object getBusinessAddress() {
				return businessAddress;
			}

			public void setBusinessAddress(Object businessAddress) {
				this.businessAddress = businessAddress;
			}

			public String getQualificationCertificatePicture() {
				return qualificationCertificatePicture;
			}

			public void setQualificationCertificatePicture(String qualificationCertificatePicture) {
				this.qualificationCertificatePicture = qualificationCertificatePicture;
			}

			public int getAllCertificateAuditStatus() {
				return allCertificateAuditStatus;
			}

			public void setAllCertificateAuditStatus(int allCertificateAuditStatus) {
				this.allCertificateAuditStatus = allCertificateAuditStatus;
			}

			public Object getStatus() {
				return status;
			}

			public void setStatus(Object status) {
				this.status = status;
			}

			public Object getRemark() {
				return remark;
			}

			public void setRemark(Object remark) {
				this.remark = remark;
			}

			public Object getCertificateAuditStatus() {
				return certificateAuditStatus;
			}

			public void setCertificateAuditStatus(Object certificateAuditStatus) {
				this.certificateAuditStatus = certificateAuditStatus;
			}

			public Object getCertificateAuditRemarks() {
				return certificateAuditRemarks;
			}

			public void setCertificateAuditRemarks(Object certificateAuditRemarks) {
				this.certificateAuditRemarks = certificateAuditRemarks;
			}

			public int getDrivingAuditStatus() {
				return drivingAuditStatus;
			}

			public void setDrivingAuditStatus(int drivingAuditStatus) {
				this.drivingAuditStatus = drivingAuditStatus;
			}

			public Object getDrivingAuditRemarks() {
				return drivingAuditRemarks;
			}

			public void setDrivingAuditRemarks(Object drivingAuditRemarks) {
				this.drivingAuditRemarks = drivingAuditRemarks;
			}

			public int getAlipayAccountCertificationStatus() {
				return alipayAccountCertificationStatus;
			}

			public void setAlipayAccountCertificationStatus(int alipayAccountCertificationStatus) {
				this.alipayAccountCertificationStatus = alipayAccountCertificationStatus;
			}

			public int getFactoringStatus() {
				return factoringStatus;
			}

			public void setFactoringStatus(int factoringStatus) {
				this.factoringStatus = factoringStatus;
			}

			public String getAlipayAccount() {
				return alipayAccount;
			}

			public void setAlipayAccount(String alipayAccount) {
				this.alipayAccount = alipayAccount;
			}

		}

		/**
		 * One bank entry. bankCode is Object while the other three fields are strings, so a reader
		 * must check its runtime type and handle null before using it.
		 */
		public static class BanksBean implements Serializable{

			private Object bankCode;
			private String bankName;
			/**
			 * Kept as a String, so leading zeros survive as stored; no format or length check is
			 * made.
			 */
			private String bankAccountNumber;
			private String bankAccountName;

			public Object getBankCode() {
				return bankCode;
			}

			public void setBankCode(Object bankCode) {
				this.bankCode = bankCode;
			}

			public String getBankName() {
				return bankName;
			}

			public void setBankName(String bankName) {
				this.bankName = bankName;
			}

			public String getBankAccountNumber() {
				return bankAccountNumber;
			}

			public void setBankAccountNumber(String bankAccountNumber) {
				this.bankAccountNumber = bankAccountNumber;
			}

			public String getBankAccountName() {
				return bankAccountName;
			}

			public void setBankAccountName(String bankAccountName) {
				this.bankAccountName = bankAccountName;
			}
		}
	}
}
