/*
 * Describes tractor details as a nested structure: GetDriverHeadBean, which extends BaseBean,
 * holds one DataBean, which in turn holds one AuthenticationTractorInfoSoBean with a plate, two
 * attachment strings and two int codes. Every accessor simply stores or returns its field. The
 * nested classes are static, so each can be created on its own without an enclosing instance.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

public class GetDriverHeadBean extends BaseBean {

    /**
     * Null until setData is called. Callers reach the tractor fields through
     * getData().getAuthenticationTractorInfoSo(), and either step can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AuthenticationTractorInfoSoBean authenticationTractorInfoSo;

        public AuthenticationTractorInfoSoBean getAuthenticationTractorInfoSo() {
            return authenticationTractorInfoSo;
        }

        public void setAuthenticationTractorInfoSo(AuthenticationTractorInfoSoBean authenticationTractorInfoSo) {
            this.authenticationTractorInfoSo = authenticationTractorInfoSo;
        }

        public static class AuthenticationTractorInfoSoBean {

            private String plateNumber;
            private String licenseAttachment;
            private String licenseBackAttachment;
            /**
             * Both int codes default to 0 when never set, and the shown code gives no meaning to
             * any value.
             */
            private int driveType;
            private int reeferDrawsPower;

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getLicenseAttachment() {
                return licenseAttachment;
            }

            public void setLicenseAttachment(String licenseAttachment) {
                this.licenseAttachment = licenseAttachment;
            }

            public String getLicenseBackAttachment() {
                return licenseBackAttachment;
            }

            public void setLicenseBackAttachment(String licenseBackAttachment) {
                this.licenseBackAttachment = licenseBackAttachment;
            }

            public int getDriveType() {
                return driveType;
            }

            public void setDriveType(int driveType) {
                this.driveType = driveType;
            }

            public int getReeferDrawsPower() {
                return reeferDrawsPower;
            }

            public void setReeferDrawsPower(int reeferDrawsPower) {
                this.reeferDrawsPower = reeferDrawsPower;
            }
        }
    }
}
