/*
 * Holds a parsed station-list response and has no logic of its own. The outer object keeps state,
 * message and one DataEntity page. DataEntity keeps paging values as strings and a list of
 * ListEntity stations. Each station keeps address, location, status and tag fields as strings,
 * lists of pictures and sell types, and a list of GunsEntity rows with names, sku fields and
 * several prices. Every setter stores its argument as given and every getter returns the stored
 * reference, so lists are shared with the caller and not copied.
 */
package com.renmeria.liumayunli.module.ShoppingMall.bean;

import java.util.List;

public class StationBean {

    /**
     * Stays null until setData is called, so getData can return null.
     */
    private DataEntity data;
    /**
     * A Java int, so it reads 0 until it is set.
     */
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
     * A non-static inner class, so a DataEntity can only be created through an existing
     * StationBean instance, as in outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Returned as stored. The list may be null, and a caller that changes it changes the bean.
         */
        private List<ListEntity> list;
        /**
         * total, page and rows are kept as strings, so a caller that needs them as numbers must
         * parse them and handle text that does not parse.
         */
        private String total;
        private String page;
        private String rows;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setRows(String rows) {
            this.rows = rows;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public String getTotal() {
            return total;
        }

        public String getPage() {
            return page;
        }

        public String getRows() {
            return rows;
        }

        /**
         * Nested inside DataEntity and not static, so each ListEntity needs a DataEntity instance
         * to be created.
         */
        public class ListEntity {

            private String address;
            private String distance;
            /**
             * lng and lat are strings here, while StationListBean keeps its coordinates as
             * doubles, so code moving values between the two must convert them.
             */
            private String lng;
            private String ossType;
            private String city;
            private String updateTime;
            private String opentime;
            private String busineseType;
            private String tags;
            private String rebateType;
            private String district;
            private String cityName;
            private String lat;
            /**
             * stationId is a String here but an int in StationDetailsBean.DataEntity, so comparing
             * ids across the two needs a conversion.
             */
            private String stationId;
            private String stationName;
            private String ossSource;
            private String status;
            private String tagType;
            private String province;
            private String districtName;
            private String provinceName;
            /**
             * A list of GunsEntity, a type nested in this class. It is null until setGuns is
             * called.
             */
            private List<GunsEntity> guns;
            /**
             * sellType and pictures are plain string lists. Nothing here checks how many entries
             * they hold or whether they are empty.
             */
            private List<String> sellType;
            private List<String> pictures;

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Keeps the caller's list itself, so later changes to that list show up through
             * getGuns.
             */
            public void setGuns(List<GunsEntity> guns) {
                this.guns = guns;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public void setOssType(String ossType) {
                this.ossType = ossType;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setBusineseType(String busineseType) {
                this.busineseType = busineseType;
            }

            public void setSellType(List<String> sellType) {
                this.sellType = sellType;
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setRebateType(String rebateType) {
                this.rebateType = rebateType;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setTagType(String tagType) {
                this.tagType = tagType;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setStationId(String stationId) {
                this.stationId = stationId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setOssSource(String ossSource) {
                this.ossSource = ossSource;
            }

            public String getAddress() {
                return address;
            }

            /**
             * Returns null if setGuns was never called. Callers should check before iterating.
             */
            public List<GunsEntity> getGuns() {
                return guns;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getDistance() {
                return distance;
            }

            public String getLng() {
                return lng;
            }

            public String getOssType() {
                return ossType;
            }

            public String getCity() {
                return city;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getBusineseType() {
                return busineseType;
            }

            public List<String> getSellType() {
                return sellType;
            }

            /**
             * Returns the stored list, which may be null or empty.
             */
            public List<String> getPictures() {
                return pictures;
            }

            public String getTags() {
                return tags;
            }

            public String getRebateType() {
                return rebateType;
            }

            public String getProvince() {
                return province;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrict() {
                return district;
            }

            public String getTagType() {
                return tagType;
            }

            public String getStationName() {
                return stationName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getLat() {
                return lat;
            }

            public String getStationId() {
                return stationId;
            }

            /**
             * status is free text with no checked set of values, so any meaning it has is defined
             * by whoever fills it.
             */
            public String getStatus() {
                return status;
            }

            public String getOssSource() {
                return ossSource;
            }

            /**
             * Nested three levels deep and not static, so creating one needs a ListEntity, which
             * in turn needs a DataEntity and a StationBean.
             */
            public class GunsEntity {

                private String gunName;
                private String skuName;
                private String skuCode;
                /**
                 * gunId is the only numeric field of the gun. It reads 0 when it is not set, while
                 * every String field reads null.
                 */
                private int gunId;
                /**
                 * basePrice, listedPrice, channelPrice and lvPrice are all strings, so comparing
                 * or adding them needs parsing first.
                 */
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
                 * Takes an int, so a caller holding the id as text must parse it before calling.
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
                 * Returns the stored string unchanged, with no trimming or formatting.
                 */
                public String getBasePrice() {
                    return basePrice;
                }
            }
        }
    }
}
