/*
 * Holds four driver details two levels deep, reached as getData().getData(), each returned as the
 * raw string it was filled with.
 */
package com.renmeria.liumayunli.module.login.bean;

/**
 * The driver details filled into the tax protocol text, in data.data.
 */
public class TaxProtocolParamBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String driverName;
            private String idCardNo;
            private String driveLicenseAddress;
            /**
             * driverRegisterDate is kept as a string, so any date format passes through unchanged,
             * and the class neither parses nor checks it.
             */
            private String driverRegisterDate;

            public String getDriverName() {
                return driverName;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getDriveLicenseAddress() {
                return driveLicenseAddress;
            }

            public String getDriverRegisterDate() {
                return driverRegisterDate;
            }
        }
    }
}
