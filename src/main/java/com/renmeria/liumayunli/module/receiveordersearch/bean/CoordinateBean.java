/*
 * Holds a yard or port geofence as a list of entries. For a polygon, each entry is one vertex; for
 * a circle, the entry gives the centre and the radius.
 */
package com.renmeria.liumayunli.module.receiveordersearch.bean;

import java.util.List;

/**
 * The geofence of a yard or port: polygon vertices (typeId 1) or a circle (typeId 2, radius in km).
 */
public class CoordinateBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            private int typeId;
            /**
             * Latitude and longitude arrive as strings and must be parsed into numbers before use.
             * The radius matters only for typeId 2.
             */
            private String latitude;
            private String longitude;
            private double radius;

            public int getTypeId() {
                return typeId;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public double getRadius() {
                return radius;
            }
        }
    }
}
