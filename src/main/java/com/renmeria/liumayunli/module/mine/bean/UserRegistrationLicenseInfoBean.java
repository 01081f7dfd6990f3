/*
 * Carries a vehicle registration licence response: an outer wrapper with a state code and message,
 * and a data part holding one licence record. Every field of the record, sizes and weights
 * included, is kept as a String exactly as set, and getters return it unchanged, so a missing
 * value reads as null rather than as a default. Only the two ids are ints, and they read 0 when
 * unset.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * 行驶证信息
 */
public class UserRegistrationLicenseInfoBean {

    /**
     * Payload; it is null until set, so check it before calling getOitUserRegistrationLicenseInfo.
     */
    private DataEntity data;
    /**
     * Status code of the response; it reads 0 when never set.
     */
    private int state;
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
     * Inner class, so an instance exists only together with an enclosing
     * UserRegistrationLicenseInfoBean. It wraps a single licence record, which is null until set.
     */
    public class DataEntity {

        private OitUserRegistrationLicenseInfoEntity oitUserRegistrationLicenseInfo;

        public void setOitUserRegistrationLicenseInfo(OitUserRegistrationLicenseInfoEntity oitUserRegistrationLicenseInfo) {
            this.oitUserRegistrationLicenseInfo = oitUserRegistrationLicenseInfo;
        }

        public OitUserRegistrationLicenseInfoEntity getOitUserRegistrationLicenseInfo() {
            return oitUserRegistrationLicenseInfo;
        }

        /**
         * Single licence record; values are stored with no validation, trimming or conversion.
         */
        public class OitUserRegistrationLicenseInfoEntity {

            private String owner;
            private String address;
            /**
             * Dimensions are text, not numbers, so callers must parse them and handle null or
             * non-numeric values themselves before any arithmetic.
             */
            private String outsideLength;
            private String engineNumber;
            private String plateNumber;
            private String outsideWidth;
            private String personsCapacity;
            /**
             * Both plateNumber and licensePlate are kept. This class neither relates nor syncs
             * them, so setting one leaves the other unchanged.
             */
            private String licensePlate;
            /**
             * Weights are strings like the dimensions and need parsing before they are compared or
             * added.
             */
            private String towWeight;
            private String outsideHeight;
            /**
             * Primitive id fields, so 0 stands for unset.
             */
            private int authUserId;
            private String useCharacter;
            private String curbWeight;
            private String totalWeight;
            private String model;
            private String vin;
            private int id;
            /**
             * Dates are plain strings and no format is enforced here, so ordering them as text
             * only works if every value uses the same layout.
             */
            private String issueDate;
            private String vehicleType;
            private String registerDate;

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setOutsideLength(String outsideLength) {
                this.outsideLength = outsideLength;
            }

            public void setEngineNumber(String engineNumber) {
                this.engineNumber = engineNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public void setOutsideWidth(String outsideWidth) {
                this.outsideWidth = outsideWidth;
            }

            public void setPersonsCapacity(String personsCapacity) {
                this.personsCapacity = personsCapacity;
            }

            public void setLicensePlate(String licensePlate) {
                this.licensePlate = licensePlate;
            }

            public void setTowWeight(String towWeight) {
                this.towWeight = towWeight;
            }

            public void setOutsideHeight(String outsideHeight) {
                this.outsideHeight = outsideHeight;
            }

            public void setAuthUserId(int authUserId) {
                this.authUserId = authUserId;
            }

            public void setUseCharacter(String useCharacter) {
                this.useCharacter = useCharacter;
            }

            public void setCurbWeight(String curbWeight) {
                this.curbWeight = curbWeight;
            }

            public void setTotalWeight(String totalWeight) {
                this.totalWeight = totalWeight;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public void setRegisterDate(String registerDate) {
                this.registerDate = registerDate;
            }

            /**
             * These getters return fields as stored, so any of the strings may be null.
             */
            public String getOwner() {
                return owner;
            }

            public String getAddress() {
                return address;
            }

            public String getOutsideLength() {
                return outsideLength;
            }

            public String getEngineNumber() {
                return engineNumber;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getOutsideWidth() {
                return outsideWidth;
            }

            public String getPersonsCapacity() {
                return personsCapacity;
            }

            public String getLicensePlate() {
                return licensePlate;
            }

            public String getTowWeight() {
                return towWeight;
            }

            public String getOutsideHeight() {
                return outsideHeight;
            }

            public int getAuthUserId() {
                return authUserId;
            }

            public String getUseCharacter() {
                return useCharacter;
            }

            public String getCurbWeight() {
                return curbWeight;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public String getModel() {
                return model;
            }

            public String getVin() {
                return vin;
            }

            public int getId() {
                return id;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public String getRegisterDate() {
                return registerDate;
            }
        }
    }
}
