/*
 * Holds a coupon listing as a three-level object tree: CouponBean wraps one DataEntity, which
 * carries a count in tatal and a list of ListEntity records, one per coupon. Each getter returns
 * exactly what its matching setter stored, with no checks or conversion. DataEntity and ListEntity
 * are non-static inner classes, so creating one with new needs an instance of the enclosing class,
 * and each keeps a reference to that instance.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

public class CouponBean {

    /**
     * Null until setData is called, and getData returns it unchanged, so callers must check it
     * before reading the list.
     */
    private DataEntity data;

    public void setData(DataEntity data){this.data = data;}

    public DataEntity getData(){return data;}

    public class DataEntity {
        /**
         * Stored separately from list, and nothing here keeps it equal to the list's size.
         */
        private int tatal;
        private List<ListEntity> list;

        public void setTatal(int tatal){this.tatal = tatal;}

        public void setList(List<ListEntity> list){this.list = list;}

        public int getTatal(){return tatal;}

        public List<ListEntity> getList(){return list;}

        public class ListEntity {
            private int id;
            private int authUserId;
            private int typeId;
            private String couponCode;
            private String orderNo;
            /**
             * Held as a double, unlike the String money of the cost-detail records.
             */
            private double money;
            private String name;
            /**
             * An int flag that defaults to 0 when never set, and the shown code puts no range on
             * it.
             */
            private int isUsed;
            private String modifyTime;
            /**
             * Both expiry bounds stay raw strings, and nothing here parses them or checks their
             * order.
             */
            private String expiredTimeBegin;
            private String expiredTimeEnd;
            private String description;
            /**
             * Defaults to false and is reached only through isSelected and setSelected,
             * independently of the other coupon fields.
             */
            private boolean isSelected;
            private String couponTypeName;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public String getCouponTypeName() {
                return couponTypeName;
            }

            public void setCouponTypeName(String couponTypeName) {
                this.couponTypeName = couponTypeName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getExpiredTimeBegin() {
                return expiredTimeBegin;
            }

            public void setExpiredTimeBegin(String expiredTimeBegin) {
                this.expiredTimeBegin = expiredTimeBegin;
            }

            public String getExpiredTimeEnd() {
                return expiredTimeEnd;
            }

            public void setExpiredTimeEnd(String expiredTimeEnd) {
                this.expiredTimeEnd = expiredTimeEnd;
            }

            public void setOrderNo(String orderNo){this.orderNo = orderNo;}
            public void setModifyTime(String modifyTime){this.modifyTime = modifyTime;}
            public void setMoney(double money){this.money = money;}
            public void setAuthUserId(int authUserId){this.authUserId = authUserId;}
            public void setName(String name){this.name = name;}
            public void setTypeId(int typeId){this.typeId = typeId;}
            public void setId(int id){this.id = id;}
            public void setCouponCode(String couponCode){this.couponCode = couponCode;}
            public void setIsUsed(int isUsed){this.isUsed = isUsed;}
            public String getOrderNo(){return orderNo;}
            public String getModifyTime(){return modifyTime;}
            public double getMoney(){return money;}
            public int getAuthUserId(){return authUserId;}
            public String getName(){return name;}
            public int getTypeId(){return typeId;}
            public int getId(){return id;}
            public String getCouponCode(){return couponCode;}
            public int getIsUsed(){return isUsed;}
        }
    }
}
