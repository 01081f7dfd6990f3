/*
 * Holds one page of order rows in the same nested shape as the other list beans: a state code and
 * message, then a DataEntity with a total and a list of ListEntity rows. Unlike the other beans,
 * each row also keeps a selected flag that no other field fills, and gateAddress is the only field
 * whose getter replaces null with an empty string. Every other accessor only stores or returns its
 * field.
 */
package com.renmeria.liumayunli.module.wallet.bean;

import android.text.TextUtils;

import java.util.List;

public class UndueCashApplyListBean {


    /**
     * Null until setData runs; check it before reading the list.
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
     * Non-static inner class, so outside code creates it through an enclosing instance, as
     * outer.new DataEntity().
     */
    public class DataEntity {

        /**
         * Stored apart from list, with no check against its size.
         */
        private int total;
        private List<ListEntity> list;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Returns the stored list reference, so edits through it, such as toggling a row's
         * selected flag, change this bean; null when never set.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of DataEntity, needing a DataEntity instance to be created; unlike the rows
         * of the sibling beans it does not declare Serializable.
         */
        public class ListEntity {

            private String orderNo;
            private String suitcaseAddress;
            /**
             * Stored as a double but setPrice takes an int, so setPrice(15) stores 15.0 and
             * getPrice returns 15.0; a fractional price cannot be passed through setPrice.
             */
            private double price;
            private String gateAddressCode;
            private String makeBokTime;
            /**
             * days is a raw int with no range check.
             */
            private int days;
            private String expectedPaymentTime;
            private String returnAddress;
            private String gateAddress;
            /**
             * Starts false and changes only through setSelected; no other method here reads or
             * writes it.
             */
            private boolean isSelected;

            /**
             * TextUtils.isEmpty treats both null and "" as empty, so this returns "" for an unset
             * field and never null, while a value such as "A1" is returned unchanged.
             */
            public String getGateAddress() {
                return TextUtils.isEmpty(gateAddress) ? "" : gateAddress;
            }

            public void setGateAddress(String gateAddress) {
                this.gateAddress = gateAddress;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setSuitcaseAddress(String suitcaseAddress) {
                this.suitcaseAddress = suitcaseAddress;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setGateAddressCode(String gateAddressCode) {
                this.gateAddressCode = gateAddressCode;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setExpectedPaymentTime(String expectedPaymentTime) {
                this.expectedPaymentTime = expectedPaymentTime;
            }

            public void setReturnAddress(String returnAddress) {
                this.returnAddress = returnAddress;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getSuitcaseAddress() {
                return suitcaseAddress;
            }

            public double getPrice() {
                return price;
            }

            public String getGateAddressCode() {
                return gateAddressCode;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            public int getDays() {
                return days;
            }

            public String getExpectedPaymentTime() {
                return expectedPaymentTime;
            }

            public String getReturnAddress() {
                return returnAddress;
            }
        }
    }
}
