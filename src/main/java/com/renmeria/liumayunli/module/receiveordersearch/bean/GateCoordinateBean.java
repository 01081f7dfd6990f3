package com.renmeria.liumayunli.module.receiveordersearch.bean;

/**
 * The circular geofence of a gate. data.list is one object, not an array, and null when the gate
 * has none.
 */
public class GateCoordinateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public static class ListBean {

            private String latitude;
            private String longitude;
            /**
             * In km.
             */
            private int radius;

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public int getRadius() {
                return radius;
            }
        }
    }
}
