/*
 * Groups seven attachment strings for trailer, tractor, road-qualification and insurance
 * documents: GetOtherBean, extending BaseBean, holds one DataBean, which holds one
 * AuthenticationOtherInfoSoBean. Each accessor reads or writes its field without validation, so
 * unset attachments come back as null. The nested classes are static and can be created without an
 * enclosing instance.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

public class GetOtherBean extends BaseBean {

    /**
     * Null until setData is called. Reaching any attachment takes
     * getData().getAuthenticationOtherInfoSo(), and both calls may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AuthenticationOtherInfoSoBean authenticationOtherInfoSo;

        public AuthenticationOtherInfoSoBean getAuthenticationOtherInfoSo() {
            return authenticationOtherInfoSo;
        }

        public void setAuthenticationOtherInfoSo(AuthenticationOtherInfoSoBean authenticationOtherInfoSo) {
            this.authenticationOtherInfoSo = authenticationOtherInfoSo;
        }

        /**
         * Holds only Strings, so a freshly built instance has every attachment null.
         */
        public static class AuthenticationOtherInfoSoBean {

            /**
             * Trailer and tractor each get a trading-licence and a photo attachment, and these
             * four fields share no state.
             */
            private String trailerTradingLicenseAttachment;
            private String trailerPhotoAttachment;
            private String tractorTradingLicenseAttachment;
            private String tractorPhotoAttachment;
            private String roadQualificationCertificateAttachement;
            /**
             * The two insurance attachments are stored separately, so setting one leaves the other
             * unchanged.
             */
            private String commercialInsurancePolicyAttachment;
            private String compulsoryInsurancePolicyAttachment;

            /**
             * Getters hand back the stored reference directly and substitute no default such as an
             * empty string, unlike getMoney in the cost-detail records.
             */
            public String getTrailerTradingLicenseAttachment() {
                return trailerTradingLicenseAttachment;
            }

            public void setTrailerTradingLicenseAttachment(String trailerTradingLicenseAttachment) {
                this.trailerTradingLicenseAttachment = trailerTradingLicenseAttachment;
            }

            public String getTrailerPhotoAttachment() {
                return trailerPhotoAttachment;
            }

            public void setTrailerPhotoAttachment(String trailerPhotoAttachment) {
                this.trailerPhotoAttachment = trailerPhotoAttachment;
            }

            public String getTractorTradingLicenseAttachment() {
                return tractorTradingLicenseAttachment;
            }

            public void setTractorTradingLicenseAttachment(String tractorTradingLicenseAttachment) {
                this.tractorTradingLicenseAttachment = tractorTradingLicenseAttachment;
            }

            public String getTractorPhotoAttachment() {
                return tractorPhotoAttachment;
            }

            public void setTractorPhotoAttachment(String tractorPhotoAttachment) {
                this.tractorPhotoAttachment = tractorPhotoAttachment;
            }

            public String getRoadQualificationCertificateAttachement() {
                return roadQualificationCertificateAttachement;
            }

            public void setRoadQualificationCertificateAttachement(String roadQualificationCertificateAttachement) {
                this.roadQualificationCertificateAttachement = roadQualificationCertificateAttachement;
            }

            public String getCommercialInsurancePolicyAttachment() {
                return commercialInsurancePolicyAttachment;
            }

            public void setCommercialInsurancePolicyAttachment(String commercialInsurancePolicyAttachment) {
                this.commercialInsurancePolicyAttachment = commercialInsurancePolicyAttachment;
            }

            public String getCompulsoryInsurancePolicyAttachment() {
                return compulsoryInsurancePolicyAttachment;
            }

            public void setCompulsoryInsurancePolicyAttachment(String compulsoryInsurancePolicyAttachment) {
                this.compulsoryInsurancePolicyAttachment = compulsoryInsurancePolicyAttachment;
            }
        }
    }
}
