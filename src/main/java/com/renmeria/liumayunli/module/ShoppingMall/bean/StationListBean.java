/*
 * Holds a parsed station-list response built on BaseBean. data has an int total and a list of
 * ListBean stations, each with name, oil type, prices, address, two coordinate pairs as doubles,
 * opening times, a distance, labels and a phone number. Unlike the other station beans, the nested
 * classes are static, so they can be created without an outer instance. Several string getters
 * return "" in place of null or empty values, so callers can use them without a null check.
 * oilType, labels and phoneNo are returned as stored.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean;

import android.text.TextUtils;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

public class StationListBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created on its own without a StationListBean.
     */
    public static class DataBean {

        /**
         * An int that reads 0 when it is not set.
         */
        private int total;
        /**
         * May be null, and is shared with the caller rather than copied.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Static, so it does not hold a reference to any DataBean.
         */
        public static class ListBean {

            private String oilSupplierStationName;
            private String oilType;
            /**
             * oilPrice and originalPrice are doubles, so showing them with a fixed number of
             * decimals is up to the caller.
             */
            private double oilPrice;
            private String detailedAddress;
            /**
             * There are two coordinate pairs, bd09 and gcj02, each kept as separate doubles that
             * read 0.0 when not set.
             */
            private double bd09Lng;
            private double bd09Lat;
            private double gcj02Lng;
            private double gcj02Lat;
            private String openingHoursBegin;
            private String openingHoursEnd;
            /**
             * A primitive boolean that reads false when it is not set.
             */
            private boolean openingFlag;
            /**
             * A double that reads 0.0 when it is not set.
             */
            private double directDistance;
            private double originalPrice;
            private String weekdayBegin;
            private String weekdayEnd;
            /**
             * labels is one string, not a list, so splitting it is up to the caller.
             */
            private String labels;
            private String phoneNo;

            public double getDirectDistance() {
                return directDistance;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setDirectDistance(double directDistance) {
                this.directDistance = directDistance;
            }

            public String getOilSupplierStationName() {
                // TextUtils.isEmpty is true for both null and "", so a null or empty name comes
                // back as "", and a name such as "A1" comes back unchanged.
                return TextUtils.isEmpty(oilSupplierStationName) ? "" : oilSupplierStationName;
            }

            public void setOilSupplierStationName(String oilSupplierStationName) {
                // Stores the value as given, so the field itself can still hold null. Only the
                // getter replaces it.
                this.oilSupplierStationName = oilSupplierStationName;
            }

            public String getOilType() {
                // Not normalised, so this can return null.
                return oilType;
            }

            public void setOilType(String oilType) {
                this.oilType = oilType;
            }

            public double getOilPrice() {
                return oilPrice;
            }

            public void setOilPrice(double oilPrice) {
                this.oilPrice = oilPrice;
            }

            public String getDetailedAddress() {
                return TextUtils.isEmpty(detailedAddress) ? "" : detailedAddress;
            }

            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }

            public double getBd09Lng() {
                return bd09Lng;
            }

            public void setBd09Lng(double bd09Lng) {
                this.bd09Lng = bd09Lng;
            }

            public double getBd09Lat() {
                return bd09Lat;
            }

            public void setBd09Lat(double bd09Lat) {
                this.bd09Lat = bd09Lat;
            }

            public double getGcj02Lng() {
                return gcj02Lng;
            }

            public void setGcj02Lng(double gcj02Lng) {
                this.gcj02Lng = gcj02Lng;
            }

            public double getGcj02Lat() {
                return gcj02Lat;
            }

            public void setGcj02Lat(double gcj02Lat) {
                this.gcj02Lat = gcj02Lat;
            }


            public String getWeekdayBegin() {
                // Same rule as the name getter: null or empty becomes "", and any other value is
                // returned unchanged.
                return TextUtils.isEmpty(weekdayBegin) ? "" : weekdayBegin;
            }

            public void setWeekdayBegin(String weekdayBegin) {
                this.weekdayBegin = weekdayBegin;
            }

            public String getWeekdayEnd() {
                return TextUtils.isEmpty(weekdayEnd) ? "" : weekdayEnd;
            }

            public void setWeekdayEnd(String weekdayEnd) {
                this.weekdayEnd = weekdayEnd;
            }

            public String getOpeningHoursBegin() {
                // Also gives "" for null or empty, so joining the begin and end times never prints
                // the word null.
                return TextUtils.isEmpty(openingHoursBegin) ? "" : openingHoursBegin;
            }

            public void setOpeningHoursBegin(String openingHoursBegin) {
                this.openingHoursBegin = openingHoursBegin;
            }

            public String getOpeningHoursEnd() {
                return TextUtils.isEmpty(openingHoursEnd) ? "" : openingHoursEnd;
            }

            public void setOpeningHoursEnd(String openingHoursEnd) {
                this.openingHoursEnd = openingHoursEnd;
            }

            public boolean isOpeningFlag() {
                return openingFlag;
            }

            public void setOpeningFlag(boolean openingFlag) {
                this.openingFlag = openingFlag;
            }

            public String getLabels() {
                // Returned as stored and can be null.
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public String getPhoneNo() {
                // Can return null, unlike the normalised string getters above.
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }
        }
    }
}
