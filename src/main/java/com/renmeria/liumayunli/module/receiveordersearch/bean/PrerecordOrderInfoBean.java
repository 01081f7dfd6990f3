/*
 * Models a response shaped as data, which holds one clppreInputInfo object and a blNoInfo list.
 * The container entry carries vessel, port, seal, trade and operator strings. Each list element
 * carries one bill number with its package count, net weight and measurement, all kept as strings.
 * There are only getters, so anything the response leaves out reads as null, and both parts of
 * data need null checks.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * One paperless pre-record: the container entry and its bills of lading.
 */
public class PrerecordOrderInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A single object rather than a list, so this shape holds exactly one container entry per
         * response.
         */
        private ClppreInputInfoBean clppreInputInfo;
        /**
         * One element per bill of lading; may be null or empty when the response carries none.
         */
        private List<BlNoInfoBean> blNoInfo;

        public ClppreInputInfoBean getClppreInputInfo() {
            return clppreInputInfo;
        }

        public List<BlNoInfoBean> getBlNoInfo() {
            return blNoInfo;
        }

        public static class ClppreInputInfoBean {

            private String msgDESC;
            private String outId;
            private String ctnNo;
            private String ctnSizeType;
            private String vesselName;
            private String vesselVoyage;
            private String tranPortCode;
            private String sealNo;
            private String tradeFlag;
            private String operatorCode;
            private String forwordCode;
            private String createTime;

            public String getMsgDESC() {
                return msgDESC;
            }

            public String getOutId() {
                return outId;
            }

            public String getCtnNo() {
                return ctnNo;
            }

            public String getCtnSizeType() {
                return ctnSizeType;
            }

            public String getVesselName() {
                return vesselName;
            }

            public String getVesselVoyage() {
                return vesselVoyage;
            }

            public String getTranPortCode() {
                return tranPortCode;
            }

            public String getSealNo() {
                return sealNo;
            }

            public String getTradeFlag() {
                return tradeFlag;
            }

            public String getOperatorCode() {
                return operatorCode;
            }

            public String getForwordCode() {
                return forwordCode;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        /**
         * Has the same four fields as PrerecordParamBean.BlNoInfoBean but is read-only. The two
         * are separate types, so moving a bill from one to the other means copying each field by
         * hand.
         */
        public static class BlNoInfoBean {

            private String billNo;
            private String ctnPackageNum;
            /**
             * Weight and measurement stay strings, so any arithmetic on them needs parsing first,
             * which fails on blank or non-numeric text.
             */
            private String ctnNetWeight;
            private String ctnMeasureMent;

            public String getBillNo() {
                return billNo;
            }

            public String getCtnPackageNum() {
                return ctnPackageNum;
            }

            public String getCtnNetWeight() {
                return ctnNetWeight;
            }

            public String getCtnMeasureMent() {
                return ctnMeasureMent;
            }
        }
    }
}
