/*
 * Holds the certification response: a BaseBean subclass whose data field carries four numbered
 * status ints and a MyInfoBean. MyInfoBean holds identity fields, tractor and trailer fields, and,
 * grouped by name prefix, attachment Strings with int audit statuses and String remarks. Reading
 * goes top-down: getData(), then getMyInfo(), then a field getter, and any level is null until
 * something sets it. DataBean and MyInfoBean are Serializable, so a DataBean can travel through
 * Java serialization with its nested info. No method computes or checks anything; each accessor
 * reads or writes exactly one field, so all rules about values live with the callers.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.io.Serializable;

/**
 * The Javadoc sample below gives the expected payload shape, with each number 0 and each string
 * empty. This class adds one field, data, to what it inherits from BaseBean, and does not itself
 * declare Serializable.
 */
public class MyCertificationInfoBean extends BaseBean {

    /**
     * data : {"firstStatus":0,"secondStatus":0,"thirdStatus":0,"forthStatus":0,"myInfo":{"roadQualificationCertificateAuditStatus":0,"roadQualificationCertificateAuditRemark":"","tractorDriverLicenseAttachment":"","tractorDriverLicenseBackAttachment":"","roadQualificationCertificateAttachement":"","tractorDriverAuditStatus":0,"tractorDriverAuditRemark":"","tractorPlateNumber":"","tractorDriveType":0,"tractorReeferDrawsPower":0,"tractorRegistrationLicenseAttachment":"","tractorRegistrationLicenseBackAttachment":"","tractorRegistrationAuditRemark":"","tractorRegistrationAuditStatus":0,"tractorVehiclePhotoAttachment":"","tracotrTradingLicenseAttachment":"","tractorTradingAuditStatus":0,"tractorTradingAuditRemark":"","compulsoryInsurancePolicyAttachment":"","compulsoryInsurancePolicyAuditRemark":"","compulsoryInsurancePolicyAuditStatus":0,"commercialInsurancePolicyAttachment":"","commercialInsurancePolicyAuditRemark":"","commercialInsurancePolicyAuditStatus":0,"trailerPlateNumber":"","vehicleSweepType":"","vehicleType":"","trailerRegistrationLicenseAttachment":"","trailerRegistrationLicenseBackAttachment":"","trailerTradingAuditStatus":0,"trailerTradingAuditRemark":"","trailerTradingLicenseAttachment":"","trailerRegistrationAuditStatus":0,"trailerRegistrationAuditRemark":"","trailerVehiclePhotoAttachment":"","idFaceAttachment":"","eirPhoneNo":"","idBackAttachment":"","regularPort":"","idCardNo":"","name":"","trailerAxles":""}}
     */

    private DataBean data;

    /**
     * Returns null until setData or a deserializer fills the field, so callers must check it
     * before calling getMyInfo(). The returned DataBean is the held object itself, so setters
     * called on it change this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying or checking it: null is accepted, and later
     * changes the caller makes to that DataBean show through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so a DataBean can be written on its own. Serializing it also writes myInfo,
     * which only works because MyInfoBean is Serializable as well; a field of a non-serializable
     * type added here would make writing throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * firstStatus : 0
         * secondStatus : 0
         * thirdStatus : 0
         * forthStatus : 0
         * myInfo : {"roadQualificationCertificateAuditStatus":0,"roadQualificationCertificateAuditRemark":"","tractorDriverLicenseAttachment":"","tractorDriverLicenseBackAttachment":"","roadQualificationCertificateAttachement":"","tractorDriverAuditStatus":0,"tractorDriverAuditRemark":"","tractorPlateNumber":"","tractorDriveType":0,"tractorReeferDrawsPower":0,"tractorRegistrationLicenseAttachment":"","tractorRegistrationLicenseBackAttachment":"","tractorRegistrationAuditRemark":"","tractorRegistrationAuditStatus":0,"tractorVehiclePhotoAttachment":"","tracotrTradingLicenseAttachment":"","tractorTradingAuditStatus":0,"tractorTradingAuditRemark":"","compulsoryInsurancePolicyAttachment":"","compulsoryInsurancePolicyAuditRemark":"","compulsoryInsurancePolicyAuditStatus":0,"commercialInsurancePolicyAttachment":"","commercialInsurancePolicyAuditRemark":"","commercialInsurancePolicyAuditStatus":0,"trailerPlateNumber":"","vehicleSweepType":"","vehicleType":"","trailerRegistrationLicenseAttachment":"","trailerRegistrationLicenseBackAttachment":"","trailerTradingAuditStatus":0,"trailerTradingAuditRemark":"","trailerTradingLicenseAttachment":"","trailerRegistrationAuditStatus":0,"trailerRegistrationAuditRemark":"","trailerVehiclePhotoAttachment":"","idFaceAttachment":"","eirPhoneNo":"","idBackAttachment":"","regularPort":"","idCardNo":"","name":"","trailerAxles":""}
         */

        private int firstStatus;
        /**
         * The four status ints are independent: nothing here limits their range or ties them to
         * the per-document audit statuses in myInfo. An unset int reads as 0, the same value the
         * sample shows, so a sent 0 and a value never set cannot be told apart.
         */
        private int secondStatus;
        private int thirdStatus;
        /**
         * Spelled forthStatus, the same as the key in the sample payload above; keep the field and
         * the key spelled alike, and use getForthStatus and setForthStatus as they stand.
         */
        private int forthStatus;
        /**
         * Null until set, so each MyInfoBean getter call needs a null check on getMyInfo() first.
         */
        private MyInfoBean myInfo;

        /**
         * Accessors here are not in field order; the first, second and third status accessors
         * follow below, after those of myInfo.
         */
        public int getForthStatus() {
            return forthStatus;
        }

        public void setForthStatus(int forthStatus) {
            this.forthStatus = forthStatus;
        }

        /**
         * Returns the held MyInfoBean itself, not a copy, so a caller that edits the returned
         * object edits this DataBean, and the edits are written out on the next serialization.
         */
        public MyInfoBean getMyInfo() {
            return myInfo;
        }

        /**
         * Replaces the whole nested object in one step; passing null drops every document field at
         * once.
         */
        public void setMyInfo(MyInfoBean myInfo) {
            this.myInfo = myInfo;
        }

        public int getFirstStatus() {
            return firstStatus;
        }

        public void setFirstStatus(int firstStatus) {
            this.firstStatus = firstStatus;
        }

        public int getThirdStatus() {
            return thirdStatus;
        }

        public void setThirdStatus(int thirdStatus) {
            this.thirdStatus = thirdStatus;
        }

        public int getSecondStatus() {
            return secondStatus;
        }

        public void setSecondStatus(int secondStatus) {
            this.secondStatus = secondStatus;
        }

        /**
         * Flat holder for all per-document data. For eight name prefixes it keeps an int audit
         * status paired with a String remark, next to attachment Strings, plate numbers, vehicle
         * attributes and identity fields. Statuses and remarks are stored separately and never
         * checked against each other. It must stay Serializable because DataBean holds it in a
         * non-transient field.
         */
        public static class MyInfoBean implements Serializable {
            /**
             * roadQualificationCertificateAuditStatus : 0
             * roadQualificationCertificateAuditRemark :
             * tractorDriverLicenseAttachment :
             * tractorDriverLicenseBackAttachment :
             * roadQualificationCertificateAttachement :
             * tractorDriverAuditStatus : 0
             * tractorDriverAuditRemark :
             * tractorPlateNumber :
             * tractorDriveType : 0
             * tractorReeferDrawsPower : 0
             * tractorRegistrationLicenseAttachment :
             * tractorRegistrationLicenseBackAttachment :
             * tractorRegistrationAuditRemark :
             * tractorRegistrationAuditStatus : 0
             * tractorVehiclePhotoAttachment :
             * tracotrTradingLicenseAttachment :
             * tractorTradingAuditStatus : 0
             * tractorTradingAuditRemark :
             * compulsoryInsurancePolicyAttachment :
             * compulsoryInsurancePolicyAuditRemark :
             * compulsoryInsurancePolicyAuditStatus : 0
             * commercialInsurancePolicyAttachment :
             * commercialInsurancePolicyAuditRemark :
             * commercialInsurancePolicyAuditStatus : 0
             * trailerPlateNumber :
             * vehicleSweepType :
             * vehicleType :
             * trailerRegistrationLicenseAttachment :
             * trailerRegistrationLicenseBackAttachment :
             * trailerTradingAuditStatus : 0
             * trailerTradingAuditRemark :
             * trailerTradingLicenseAttachment :
             * trailerRegistrationAuditStatus : 0
             * trailerRegistrationAuditRemark :
             * trailerVehiclePhotoAttachment :
             * idFaceAttachment :
             * eirPhoneNo :
             * idBackAttachment :
             * regularPort :
             * idCardNo :
             * name :
             * trailerAxles :
             */

            private int roadQualificationCertificateAuditStatus;
            /**
             * Pairs with roadQualificationCertificateAuditStatus above by name only; a remark may
             * be set or null whatever that status holds.
             */
            private String roadQualificationCertificateAuditRemark;
            private String tractorDriverLicenseAttachment;
            private String tractorDriverLicenseBackAttachment;
            /**
             * Spelled Attachement, as the key in the sample payload is; the getter and setter
             * carry the same spelling, so callers must use it too.
             */
            private String roadQualificationCertificateAttachement;
            private int tractorDriverAuditStatus;
            private String tractorDriverAuditRemark;
            private String tractorPlateNumber;
            /**
             * An int code, while vehicleType and vehicleSweepType are Strings. No mapping from
             * code to meaning exists in this class, so it stores whatever int is given.
             */
            private int tractorDriveType;
            /**
             * Stored as an int rather than a boolean, so any value, not just 0 or 1, is kept as
             * sent.
             */
            private int tractorReeferDrawsPower;
            private String tractorRegistrationLicenseAttachment;
            private String tractorRegistrationLicenseBackAttachment;
            private String tractorRegistrationAuditRemark;
            private int tractorRegistrationAuditStatus;
            private String tractorVehiclePhotoAttachment;
            /**
             * Spelled tracotr, matching the sample key. It is the only field in the tractor group
             * with that spelling, so a text search for tractor misses it.
             */
            private String tracotrTradingLicenseAttachment;
            private int tractorTradingAuditStatus;
            private String tractorTradingAuditRemark;
            private String compulsoryInsurancePolicyAttachment;
            private String compulsoryInsurancePolicyAuditRemark;
            private int compulsoryInsurancePolicyAuditStatus;
            private String commercialInsurancePolicyAttachment;
            private String commercialInsurancePolicyAuditRemark;
            private int commercialInsurancePolicyAuditStatus;
            private String trailerPlateNumber;
            private String vehicleSweepType;
            private String vehicleType;
            private String trailerRegistrationLicenseAttachment;
            private String trailerRegistrationLicenseBackAttachment;
            private int trailerTradingAuditStatus;
            private String trailerTradingAuditRemark;
            private String trailerTradingLicenseAttachment;
            private int trailerRegistrationAuditStatus;
            private String trailerRegistrationAuditRemark;
            private String trailerVehiclePhotoAttachment;
            private String idFaceAttachment;
            /**
             * Kept as a String, so a phone number with a leading plus sign or leading zero
             * survives unchanged, which an int or long field would lose.
             */
            private String eirPhoneNo;
            private String idBackAttachment;
            private String regularPort;
            /**
             * Held as a String, so letters and leading zeros are kept; as an int, a value such as
             * "0012" would become 12.
             */
            private String idCardNo;
            private String name;
            /**
             * A String, as in the sample where it is "". Code that needs a number must parse it
             * and handle both "" and null.
             */
            private String trailerAxles;

            /**
             * Returns the raw text. With the sample value "", Integer.parseInt(getTrailerAxles())
             * throws NumberFormatException, and with an unset field it throws too, since the value
             * is null.
             */
            public String getTrailerAxles() {
                return trailerAxles;
            }

            public void setTrailerAxles(String trailerAxles) {
                this.trailerAxles = trailerAxles;
            }

            public String getRegularPort() {
                return regularPort;
            }

            public void setRegularPort(String regularPort) {
                this.regularPort = regularPort;
            }

            /**
             * Returns the stored text unchanged; no format or length check is made here, so
             * validation of the number belongs to the caller.
             */
            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            /**
             * Returns whatever String was stored, null if never set; the class neither checks nor
             * resolves the attachment value.
             */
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

            public String getName() {
                return name;
            }

            /**
             * Accepts any String, including null or ""; nothing trims or checks it.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getEirPhoneNo() {
                return eirPhoneNo;
            }

            public void setEirPhoneNo(String eirPhoneNo) {
                this.eirPhoneNo = eirPhoneNo;
            }

            public String getTractorDriverLicenseAttachment() {
                return tractorDriverLicenseAttachment;
            }

            public void setTractorDriverLicenseAttachment(String tractorDriverLicenseAttachment) {
                this.tractorDriverLicenseAttachment = tractorDriverLicenseAttachment;
            }

            public String getTractorDriverLicenseBackAttachment() {
                return tractorDriverLicenseBackAttachment;
            }

            public void setTractorDriverLicenseBackAttachment(String tractorDriverLicenseBackAttachment) {
                this.tractorDriverLicenseBackAttachment = tractorDriverLicenseBackAttachment;
            }

            public String getRoadQualificationCertificateAttachement() {
                return roadQualificationCertificateAttachement;
            }

            public void setRoadQualificationCertificateAttachement(String roadQualificationCertificateAttachement) {
                this.roadQualificationCertificateAttachement = roadQualificationCertificateAttachement;
            }

            public String getTractorDriverAuditRemark() {
                return tractorDriverAuditRemark;
            }

            public void setTractorDriverAuditRemark(String tractorDriverAuditRemark) {
                this.tractorDriverAuditRemark = tractorDriverAuditRemark;
            }

            public String getRoadQualificationCertificateAuditRemark() {
                return roadQualificationCertificateAuditRemark;
            }

            public void setRoadQualificationCertificateAuditRemark(String roadQualificationCertificateAuditRemark) {
                this.roadQualificationCertificateAuditRemark = roadQualificationCertificateAuditRemark;
            }

            /**
             * Returns the raw audit code. The class gives no meaning to the numbers, and 0 is both
             * the sample value and the value when never set.
             */
            public int getTractorDriverAuditStatus() {
                return tractorDriverAuditStatus;
            }

            public void setTractorDriverAuditStatus(int tractorDriverAuditStatus) {
                this.tractorDriverAuditStatus = tractorDriverAuditStatus;
            }

            public int getRoadQualificationCertificateAuditStatus() {
                return roadQualificationCertificateAuditStatus;
            }

            public void setRoadQualificationCertificateAuditStatus(int roadQualificationCertificateAuditStatus) {
                this.roadQualificationCertificateAuditStatus = roadQualificationCertificateAuditStatus;
            }

            public String getTractorPlateNumber() {
                return tractorPlateNumber;
            }

            public void setTractorPlateNumber(String tractorPlateNumber) {
                this.tractorPlateNumber = tractorPlateNumber;
            }

            /**
             * Returns the stored int code unchanged. The setter accepts any int, so callers that
             * map it to text must handle values they do not expect.
             */
            public int getTractorDriveType() {
                return tractorDriveType;
            }

            public void setTractorDriveType(int tractorDriveType) {
                this.tractorDriveType = tractorDriveType;
            }

            public int getTractorReeferDrawsPower() {
                return tractorReeferDrawsPower;
            }

            public void setTractorReeferDrawsPower(int tractorReeferDrawsPower) {
                this.tractorReeferDrawsPower = tractorReeferDrawsPower;
            }

            /**
             * The Back variant is held in a separate field. Setting one leaves the other
             * unchanged, so a caller checking that both images are present must test both getters.
             */
            public String getTractorRegistrationLicenseAttachment() {
                return tractorRegistrationLicenseAttachment;
            }

            public void setTractorRegistrationLicenseAttachment(String tractorRegistrationLicenseAttachment) {
                this.tractorRegistrationLicenseAttachment = tractorRegistrationLicenseAttachment;
            }

            public String getTractorRegistrationLicenseBackAttachment() {
                return tractorRegistrationLicenseBackAttachment;
            }

            public void setTractorRegistrationLicenseBackAttachment(String tractorRegistrationLicenseBackAttachment) {
                this.tractorRegistrationLicenseBackAttachment = tractorRegistrationLicenseBackAttachment;
            }

            public String getTractorVehiclePhotoAttachment() {
                return tractorVehiclePhotoAttachment;
            }

            public void setTractorVehiclePhotoAttachment(String tractorVehiclePhotoAttachment) {
                this.tractorVehiclePhotoAttachment = tractorVehiclePhotoAttachment;
            }

            /**
             * Only accessor for that attachment; no getter spelled with tractor exists, so callers
             * must use this name.
             */
            public String getTracotrTradingLicenseAttachment() {
                return tracotrTradingLicenseAttachment;
            }

            public void setTracotrTradingLicenseAttachment(String tracotrTradingLicenseAttachment) {
                this.tracotrTradingLicenseAttachment = tracotrTradingLicenseAttachment;
            }

            public String getCompulsoryInsurancePolicyAttachment() {
                return compulsoryInsurancePolicyAttachment;
            }

            public void setCompulsoryInsurancePolicyAttachment(String compulsoryInsurancePolicyAttachment) {
                this.compulsoryInsurancePolicyAttachment = compulsoryInsurancePolicyAttachment;
            }

            public String getCommercialInsurancePolicyAttachment() {
                return commercialInsurancePolicyAttachment;
            }

            public void setCommercialInsurancePolicyAttachment(String commercialInsurancePolicyAttachment) {
                this.commercialInsurancePolicyAttachment = commercialInsurancePolicyAttachment;
            }

            public String getTractorRegistrationAuditRemark() {
                return tractorRegistrationAuditRemark;
            }

            public void setTractorRegistrationAuditRemark(String tractorRegistrationAuditRemark) {
                this.tractorRegistrationAuditRemark = tractorRegistrationAuditRemark;
            }

            public String getTractorTradingAuditRemark() {
                return tractorTradingAuditRemark;
            }

            public void setTractorTradingAuditRemark(String tractorTradingAuditRemark) {
                this.tractorTradingAuditRemark = tractorTradingAuditRemark;
            }

            public String getCompulsoryInsurancePolicyAuditRemark() {
                return compulsoryInsurancePolicyAuditRemark;
            }

            public void setCompulsoryInsurancePolicyAuditRemark(String compulsoryInsurancePolicyAuditRemark) {
                this.compulsoryInsurancePolicyAuditRemark = compulsoryInsurancePolicyAuditRemark;
            }

            public String getCommercialInsurancePolicyAuditRemark() {
                return commercialInsurancePolicyAuditRemark;
            }

            public void setCommercialInsurancePolicyAuditRemark(String commercialInsurancePolicyAuditRemark) {
                this.commercialInsurancePolicyAuditRemark = commercialInsurancePolicyAuditRemark;
            }

            /**
             * Read together with getTractorRegistrationAuditRemark to show a status and its
             * remark. The two are set independently, so a caller may see any combination.
             */
            public int getTractorRegistrationAuditStatus() {
                return tractorRegistrationAuditStatus;
            }

            public void setTractorRegistrationAuditStatus(int tractorRegistrationAuditStatus) {
                this.tractorRegistrationAuditStatus = tractorRegistrationAuditStatus;
            }

            public int getTractorTradingAuditStatus() {
                return tractorTradingAuditStatus;
            }

            public void setTractorTradingAuditStatus(int tractorTradingAuditStatus) {
                this.tractorTradingAuditStatus = tractorTradingAuditStatus;
            }

            public int getCompulsoryInsurancePolicyAuditStatus() {
                return compulsoryInsurancePolicyAuditStatus;
            }

            public void setCompulsoryInsurancePolicyAuditStatus(int compulsoryInsurancePolicyAuditStatus) {
                this.compulsoryInsurancePolicyAuditStatus = compulsoryInsurancePolicyAuditStatus;
            }

            public int getCommercialInsurancePolicyAuditStatus() {
                return commercialInsurancePolicyAuditStatus;
            }

            public void setCommercialInsurancePolicyAuditStatus(int commercialInsurancePolicyAuditStatus) {
                this.commercialInsurancePolicyAuditStatus = commercialInsurancePolicyAuditStatus;
            }

            public String getTrailerPlateNumber() {
                return trailerPlateNumber;
            }

            public void setTrailerPlateNumber(String trailerPlateNumber) {
                this.trailerPlateNumber = trailerPlateNumber;
            }

            /**
             * Returns a String; SubmitTrailerInfoBean stores vehicleSweepType as a String too, so
             * the value can be passed to its setter without conversion.
             */
            public String getVehicleSweepType() {
                return vehicleSweepType;
            }

            public void setVehicleSweepType(String vehicleSweepType) {
                this.vehicleSweepType = vehicleSweepType;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            /**
             * No shared type links this class to SubmitTrailerInfoBean, whose trailer fields use
             * other names such as registrationLicenseAttachment. Moving data between them
             * therefore takes one getter and setter call per field.
             */
            public String getTrailerRegistrationLicenseAttachment() {
                return trailerRegistrationLicenseAttachment;
            }

            public void setTrailerRegistrationLicenseAttachment(String trailerRegistrationLicenseAttachment) {
                this.trailerRegistrationLicenseAttachment = trailerRegistrationLicenseAttachment;
            }

            public String getTrailerRegistrationLicenseBackAttachment() {
                return trailerRegistrationLicenseBackAttachment;
            }

            public void setTrailerRegistrationLicenseBackAttachment(String trailerRegistrationLicenseBackAttachment) {
                this.trailerRegistrationLicenseBackAttachment = trailerRegistrationLicenseBackAttachment;
            }

            public String getTrailerVehiclePhotoAttachment() {
                return trailerVehiclePhotoAttachment;
            }

            public void setTrailerVehiclePhotoAttachment(String trailerVehiclePhotoAttachment) {
                this.trailerVehiclePhotoAttachment = trailerVehiclePhotoAttachment;
            }

            public String getTrailerTradingLicenseAttachment() {
                return trailerTradingLicenseAttachment;
            }

            public void setTrailerTradingLicenseAttachment(String trailerTradingLicenseAttachment) {
                this.trailerTradingLicenseAttachment = trailerTradingLicenseAttachment;
            }

            public String getTrailerRegistrationAuditRemark() {
                return trailerRegistrationAuditRemark;
            }

            public void setTrailerRegistrationAuditRemark(String trailerRegistrationAuditRemark) {
                this.trailerRegistrationAuditRemark = trailerRegistrationAuditRemark;
            }

            public String getTrailerTradingAuditRemark() {
                return trailerTradingAuditRemark;
            }

            public void setTrailerTradingAuditRemark(String trailerTradingAuditRemark) {
                this.trailerTradingAuditRemark = trailerTradingAuditRemark;
            }

            public int getTrailerRegistrationAuditStatus() {
                return trailerRegistrationAuditStatus;
            }

            public void setTrailerRegistrationAuditStatus(int trailerRegistrationAuditStatus) {
                this.trailerRegistrationAuditStatus = trailerRegistrationAuditStatus;
            }

            public int getTrailerTradingAuditStatus() {
                return trailerTradingAuditStatus;
            }

            /**
             * Stores any int, negative ones included. No range is enforced, so checks on allowed
             * audit codes must happen before calling it.
             */
            public void setTrailerTradingAuditStatus(int trailerTradingAuditStatus) {
                this.trailerTradingAuditStatus = trailerTradingAuditStatus;
            }
        }
    }
}
