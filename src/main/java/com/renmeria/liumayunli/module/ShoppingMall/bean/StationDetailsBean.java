/*
 * Holds a parsed response for one station and has no logic of its own. The outer object keeps
 * state, message and a single DataEntity, unlike StationBean, which holds a page of stations.
 * DataEntity has much the same station fields as StationBean.ListEntity, but city, district,
 * province and stationId are ints, updateTime is a long, and it adds tel. Setters store their
 * arguments as given and getters return the stored references.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean;

import java.util.List;

public class StationDetailsBean {

    /**
     * Null until setData is called.
     */
    private DataEntity data;
    private int state;
    private String message;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing StationDetailsBean.
     */
    public class DataEntity {

        private String distance;
        /**
         * city, district and province are ints here but strings in StationBean.ListEntity. Values
         * copied between the two types need converting.
         */
        private int city;
        private String cityName;
        private String tagType;
        private String stationName;
        /**
         * tel is found only in this class, not in the list beans.
         */
        private String tel;
        private String lat;
        /**
         * An int that reads 0 until it is set, so 0 cannot be told apart from a missing id.
         */
        private int stationId;
        private String address;
        private String districtName;
        private String lng;
        private String ossType;
        /**
         * A long, while StationBean keeps updateTime as a String. Nothing here gives its unit.
         */
        private long updateTime;
        private String opentime;
        private String busineseType;
        private String tags;
        private String rebateType;
        private int district;
        private String provinceName;
        private String status;
        private String ossSource;
        private int province;
        /**
         * Null until setGuns is called, and shared with whoever passed it in.
         */
        private List<GunsEntity> guns;
        private List<String> sellType;
        private List<String> pictures;

        /**
         * Stores the caller's list itself, not a copy.
         */
        public void setGuns(List<GunsEntity> guns) {
            this.guns = guns;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setSellType(List<String> sellType) {
            this.sellType = sellType;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setTagType(String tagType) {
            this.tagType = tagType;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        /**
         * Takes an int, while StationBean.ListEntity.setStationId takes a String.
         */
        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setOssType(String ossType) {
            this.ossType = ossType;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public void setBusineseType(String busineseType) {
            this.busineseType = busineseType;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setRebateType(String rebateType) {
            this.rebateType = rebateType;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOssSource(String ossSource) {
            this.ossSource = ossSource;
        }

        public List<GunsEntity> getGuns() {
            return guns;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Returns 0 if the city was never set.
         */
        public int getCity() {
            return city;
        }

        public List<String> getSellType() {
            return sellType;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public int getProvince() {
            return province;
        }

        public String getCityName() {
            return cityName;
        }

        public String getTagType() {
            return tagType;
        }

        public String getStationName() {
            return stationName;
        }

        public String getTel() {
            return tel;
        }

        public String getLat() {
            return lat;
        }

        public int getStationId() {
            return stationId;
        }

        public String getAddress() {
            return address;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getLng() {
            return lng;
        }

        public String getOssType() {
            return ossType;
        }

        /**
         * Returns 0 when no value was set.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public String getOpentime() {
            return opentime;
        }

        public String getBusineseType() {
            return busineseType;
        }

        public String getTags() {
            return tags;
        }

        public String getRebateType() {
            return rebateType;
        }

        public int getDistrict() {
            return district;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getStatus() {
            return status;
        }

        public String getOssSource() {
            return ossSource;
        }

        /**
         * Has the same fields as StationBean's GunsEntity but is a separate type, so instances of
         * one cannot be assigned to the other and must be copied field by field.
         */
        public class GunsEntity {

            private String gunName;
            private String skuName;
            private String skuCode;
            private int gunId;
            private String basePrice;
            private String listedPrice;
            private String channelPrice;
            private String lvPrice;
            private String uniqueId;

            public void setGunName(String gunName) {
                this.gunName = gunName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public void setChannelPrice(String channelPrice) {
                this.channelPrice = channelPrice;
            }

            public void setLvPrice(String lvPrice) {
                this.lvPrice = lvPrice;
            }

            /**
             * The gun id is an int, which reads 0 when it is not set.
             */
            public void setGunId(int gunId) {
                this.gunId = gunId;
            }

            public void setListedPrice(String listedPrice) {
                this.listedPrice = listedPrice;
            }

            public void setUniqueId(String uniqueId) {
                this.uniqueId = uniqueId;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public void setBasePrice(String basePrice) {
                this.basePrice = basePrice;
            }

            public String getGunName() {
                return gunName;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getChannelPrice() {
                return channelPrice;
            }

            public String getLvPrice() {
                return lvPrice;
            }

            public int getGunId() {
                return gunId;
            }

            public String getListedPrice() {
                return listedPrice;
            }

            public String getUniqueId() {
                return uniqueId;
            }

            public String getSkuCode() {
                return skuCode;
            }

            /**
             * Returns the stored string as given.
             */
            public String getBasePrice() {
                return basePrice;
            }
        }
    }
}
