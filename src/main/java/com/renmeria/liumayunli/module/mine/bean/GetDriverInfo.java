/*
 * Holds the driver's saved certification under data.authenticationInfo, reached through
 * getData().getAuthenticationInfo(). Its fields match CertificationBean by name except that
 * driverNationality is absent, so a field-by-field copy into that class leaves that one field
 * unset. Everything here is read-only, and every field of the inner bean is a string that stays
 * null until filled.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * The driver's saved ID card and driving licence (getDriverInfo), in data.authenticationInfo.
 */
public class GetDriverInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is null until filled, so a chain like getData().getAuthenticationInfo().getName()
         * needs a null check at each of its first two steps.
         */
        private AuthenticationInfoBean authenticationInfo;

        public AuthenticationInfoBean getAuthenticationInfo() {
            return authenticationInfo;
        }

        public static class AuthenticationInfoBean {

            /**
             * The ID card fields run up to validityDateEnd, and their dates are strings kept as
             * given.
             */
            private String idFaceAttachment;
            private String idBackAttachment;
            private String name;
            private String idCardNo;
            private String address;
            private String dateOfBirth;
            private String sex;
            private String nationality;
            private String licenseIssuingAuthority;
            private String validityDateBegin;
            private String validityDateEnd;
            /**
             * The licence fields start here. They repeat the person's name, sex, address and birth
             * date under driver-prefixed names, and nothing ties the two copies together.
             */
            private String driverLicenseAttachment;
            private String driverLicenseBackAttachment;
            private String eirPhoneNo;
            private String driverName;
            private String driverLicenseNumber;
            private String driverSex;
            /**
             * CertificationBean has driverNationality between driverSex and driverAddress; this
             * class has no such field.
             */
            private String driverAddress;
            private String birthday;
            private String firstIssue;
            private String clazz;
            private String validDateBegin;
            /**
             * validDateBegin and validDateEnd belong to the licence and are separate from the ID
             * card's validityDateBegin and validityDateEnd. The two pairs are easy to mix up
             * because their names differ by only three letters.
             */
            private String validDateEnd;

            /**
             * Getters return the stored value unchanged, null included.
             */
            public String getIdFaceAttachment() {
                return idFaceAttachment;
            }

            public String getIdBackAttachment() {
                return idBackAttachment;
            }

            public String getName() {
                return name;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getAddress() {
                return address;
            }

            public String getDateOfBirth() {
                return dateOfBirth;
            }

            public String getSex() {
                return sex;
            }

            public String getNationality() {
                return nationality;
            }

            public String getLicenseIssuingAuthority() {
                return licenseIssuingAuthority;
            }

            public String getValidityDateBegin() {
                return validityDateBegin;
            }

            public String getValidityDateEnd() {
                return validityDateEnd;
            }

            public String getDriverLicenseAttachment() {
                return driverLicenseAttachment;
            }

            public String getDriverLicenseBackAttachment() {
                return driverLicenseBackAttachment;
            }

            public String getEirPhoneNo() {
                return eirPhoneNo;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getDriverLicenseNumber() {
                return driverLicenseNumber;
            }

            public String getDriverSex() {
                return driverSex;
            }

            public String getDriverAddress() {
                return driverAddress;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getFirstIssue() {
                return firstIssue;
            }

            public String getClazz() {
                return clazz;
            }

            public String getValidDateBegin() {
                return validDateBegin;
            }

            public String getValidDateEnd() {
                return validDateEnd;
            }
        }
    }
}
