/*
 * Holds the server's answer for the first certification step. data groups three sections: the
 * qualification certificate, the driving licence and the application record. Each section carries
 * an attachment or a remark, plus a status. Only getters exist, so screens read these values but
 * cannot change them through this class.
 */
package com.renmeria.liumayunli.module.mine.bean;

/**
 * The first certification step as the server holds it: qualification certificate, driving licence
 * and the ID card application. Audit statuses: 0 none, 1 in review, 2 passed, 3 rejected, 4 due.
 */
public class ShowAuthenticationInfo1Bean {

    /**
     * Null when the response carries no data, so check it before reaching any of the three
     * sections.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OitUserCertificateInfoBean oitUserCertificateInfo;
        private OitUserDrivingLicenseInfoBean oitUserDrivingLicenseInfo;
        private OitUserCertificationAuditApplyBean oitUserCertificationAuditApply;

        public OitUserCertificateInfoBean getOitUserCertificateInfo() {
            return oitUserCertificateInfo;
        }

        public OitUserDrivingLicenseInfoBean getOitUserDrivingLicenseInfo() {
            return oitUserDrivingLicenseInfo;
        }

        public OitUserCertificationAuditApplyBean getOitUserCertificationAuditApply() {
            return oitUserCertificationAuditApply;
        }

        public static class OitUserCertificateInfoBean {

            private String roadQualificationCertificateAttachement;
            /**
             * An int that was never set reads 0, which is the "none" status, so an absent section
             * looks unsubmitted rather than rejected.
             */
            private int auditStatus;
            /**
             * The review's remark text, left null when the response has none.
             */
            private String auditRemarks;

            public String getRoadQualificationCertificateAttachement() {
                return roadQualificationCertificateAttachement;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditRemarks() {
                return auditRemarks;
            }
        }

        public static class OitUserDrivingLicenseInfoBean {

            private String driverLicenseAttachment;
            private int auditStatus;
            private String auditRemarks;

            public String getDriverLicenseAttachment() {
                return driverLicenseAttachment;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public String getAuditRemarks() {
                return auditRemarks;
            }
        }

        public static class OitUserCertificationAuditApplyBean {

            /**
             * Like the audit statuses, this reads 0 when the response omits it.
             */
            private int applyStatus;
            private String remark;

            public int getApplyStatus() {
                return applyStatus;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
