/*
 * Holds the server's answer for the vehicle certification step: the chosen vehicle options, the
 * registration and trading licences as lists, and the compulsory insurance policy. The two licence
 * lists share one shape but use separate types. Within each list, licenseType tells the tractor
 * entry from the trailer entry, so a caller finds an entry by that value, not by its position.
 * Only getters exist.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * The vehicle certification step as the server holds it: vehicle type, registration and trading
 * licences (licenseType 0 tractor, 1 trailer) and the compulsory insurance policy.
 */
public class ShowAuthenticationInfo2Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OitUserBean oitUser;
        /**
         * Null if the response omits it and possibly empty, so iterate and match licenseType
         * rather than indexing by position.
         */
        private List<RegistrationListBean> registrationList;
        private List<TradingLicenseListBean> tradingLicenseList;
        private OitUserCompulsoryInsurancePolicyInfoBean oitUserCompulsoryInsurancePolicyInfo;

        public OitUserBean getOitUser() {
            return oitUser;
        }

        public List<RegistrationListBean> getRegistrationList() {
            return registrationList;
        }

        public List<TradingLicenseListBean> getTradingLicenseList() {
            return tradingLicenseList;
        }

        public OitUserCompulsoryInsurancePolicyInfoBean getOitUserCompulsoryInsurancePolicyInfo() {
            return oitUserCompulsoryInsurancePolicyInfo;
        }

        /**
         * The three values are indexes into the screen's option arrays.
         */
        public static class OitUserBean {

            /**
             * Each value indexes an option array, so vehicleType 2 selects the third option, and
             * an unset field reads 0 and selects the first.
             */
            private int vehicleType;
            private int vehicleSweepType;
            private int vehicleSweepHegiht;

            public int getVehicleType() {
                return vehicleType;
            }

            public int getVehicleSweepType() {
                return vehicleSweepType;
            }

            public int getVehicleSweepHegiht() {
                return vehicleSweepHegiht;
            }
        }

        public static class RegistrationListBean {

            /**
             * Kept per licence side, so the tractor and trailer entries can carry different review
             * outcomes.
             */
            private int auditStatus;
            /**
             * Compare with 0 or 1 to pick the side; an unset field reads 0 and so looks like the
             * tractor entry.
             */
            private int licenseType;
            private String licenseAttachment;
            private String auditRemarks;

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getLicenseType() {
                return licenseType;
            }

            public String getLicenseAttachment() {
                return licenseAttachment;
            }

            public String getAuditRemarks() {
                return auditRemarks;
            }
        }

        public static class TradingLicenseListBean {

            private int auditStatus;
            /**
             * Uses the same 0 and 1 sides as RegistrationListBean, but the two lists are read
             * separately.
             */
            private int licenseType;
            private String licenseAttachment;
            private String auditRemarks;

            public int getAuditStatus() {
                return auditStatus;
            }

            public int getLicenseType() {
                return licenseType;
            }

            public String getLicenseAttachment() {
                return licenseAttachment;
            }

            public String getAuditRemarks() {
                return auditRemarks;
            }
        }

        public static class OitUserCompulsoryInsurancePolicyInfoBean {

            private String compulsoryInsurancePolicyAttachment;
            /**
             * There is one policy object rather than a list, so the whole vehicle has a single
             * status here.
             */
            private int auditStatus;
            private String auditRemarks;

            public String getCompulsoryInsurancePolicyAttachment() {
                return compulsoryInsurancePolicyAttachment;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditRemarks() {
                return auditRemarks;
            }
        }
    }
}
