/*
 * Describes trailer details: GetDriverHookBean, extending BaseBean, holds one DataBean, which
 * holds one AuthenticationTrailerInfoSoBean with two attachment strings, a sweep type, an axle
 * value and a plate. Every accessor stores or returns its field unchanged. The nested classes are
 * static, so they can be built independently of their outer class.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

public class GetDriverHookBean extends BaseBean {

    /**
     * Null until setData runs. Reading trailer fields goes through
     * getData().getAuthenticationTrailerInfoSo(), and each of those calls may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AuthenticationTrailerInfoSoBean authenticationTrailerInfoSo;

        public AuthenticationTrailerInfoSoBean getAuthenticationTrailerInfoSo() {
            return authenticationTrailerInfoSo;
        }

        public void setAuthenticationTrailerInfoSo(AuthenticationTrailerInfoSoBean authenticationTrailerInfoSo) {
            this.authenticationTrailerInfoSo = authenticationTrailerInfoSo;
        }

        public static class AuthenticationTrailerInfoSoBean {

            private String registrationLicenseAttachment;
            private String registrationLicenseBackAttachment;
            /**
             * Unlike the tractor record's int driveType and reeferDrawsPower, the type and axle
             * values here are Strings, so they default to null and are not checked as numbers.
             */
            private String vehicleSweepType;
            private String trailerAxles;
            private String licencePlate;

            public String getRegistrationLicenseAttachment() {
                return registrationLicenseAttachment;
            }

            public void setRegistrationLicenseAttachment(String registrationLicenseAttachment) {
                this.registrationLicenseAttachment = registrationLicenseAttachment;
            }

            public String getRegistrationLicenseBackAttachment() {
                return registrationLicenseBackAttachment;
            }

            public void setRegistrationLicenseBackAttachment(String registrationLicenseBackAttachment) {
                this.registrationLicenseBackAttachment = registrationLicenseBackAttachment;
            }

            public String getTrailerAxles() {
                return trailerAxles;
            }

            public void setTrailerAxles(String trailerAxles) {
                this.trailerAxles = trailerAxles;
            }

            public String getVehicleSweepType() {
                return vehicleSweepType;
            }

            public void setVehicleSweepType(String vehicleSweepType) {
                this.vehicleSweepType = vehicleSweepType;
            }

            public String getLicencePlate() {
                return licencePlate;
            }

            public void setLicencePlate(String licencePlate) {
                this.licencePlate = licencePlate;
            }
        }
    }
}
