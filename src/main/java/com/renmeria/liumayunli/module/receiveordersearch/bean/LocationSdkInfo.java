/*
 * Carries the waybill number and the start and end region codes under data.orderInfo. These are
 * the values handed to the location SDK. orderInfo is null if the response lacks it.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

/**
 * The waybill data that starts the national freight platform location SDK.
 */
public class LocationSdkInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {

            private String shippingNoteNumber;
            /**
             * The region codes stay strings, so any leading zeros are kept.
             */
            private String startCountrySubdivisionCode;
            private String endCountrySubdivisionCode;

            public String getShippingNoteNumber() {
                return shippingNoteNumber;
            }

            public String getStartCountrySubdivisionCode() {
                return startCountrySubdivisionCode;
            }

            public String getEndCountrySubdivisionCode() {
                return endCountrySubdivisionCode;
            }
        }
    }
}
