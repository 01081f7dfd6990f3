/*
 * Holds a parsed month-bill details response: a state code and a message beside a data object
 * whose list carries one entry per billed item. The getters and setters only store and return
 * values, with no checks. MonthBillDetailsListAdapter reads makeBokTime, billNo, containerSize,
 * price and receiveOrderNo from each ListEntity to fill a row and to open the details screen.
 */
package com.renmeria.liumayunli.module.bill.bean;

import java.util.List;

public class MonthBillDetailsBean {


    /**
     * Null until setData is called, so callers reading getData().getList() must handle a missing
     * data object.
     */
    private DataEntity data;
    /**
     * Defaults to 0 when never set; no meaning for its values is fixed in this class.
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
     * A non-static inner class, so each instance is tied to an enclosing MonthBillDetailsBean
     * instance.
     */
    public class DataEntity {
        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * Returns null until setList is called, which the adapter would hit when asking for the
         * size.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Each entry describes one item of the month's bill; String fields stay null and numbers
         * stay 0 until set.
         */
        public class ListEntity {

            private String id;
            private String ocrId;
            /**
             * Read as a double by the adapter, which prints it after "￥".
             */
            private double price;
            private String makeBokTime;
            private String orderNo;
            private String containerSize;
            private String billNo;
            /**
             * Sent as the "receiveOrderNo" extra when the row is tapped.
             */
            private String receiveOrderNo;
            /**
             * Stored as a whole number, unlike price, which is a double.
             */
            private int totalExtraMoney;


            public void setId(String id) {
                this.id = id;
            }

            public void setOcrId(String ocrId) {
                this.ocrId = ocrId;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setMakeBokTime(String makeBokTime) {
                this.makeBokTime = makeBokTime;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setContainerSize(String containerSize) {
                this.containerSize = containerSize;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public void setReceiveOrderNo(String receiveOrderNo) {
                this.receiveOrderNo = receiveOrderNo;
            }

            public void setTotalExtraMoney(int totalExtraMoney) {
                this.totalExtraMoney = totalExtraMoney;
            }

            public String getId() {
                return id;
            }

            public String getOcrId() {
                return ocrId;
            }

            public double getPrice() {
                return price;
            }

            public String getMakeBokTime() {
                return makeBokTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getContainerSize() {
                return containerSize;
            }

            public String getBillNo() {
                return billNo;
            }

            public String getReceiveOrderNo() {
                return receiveOrderNo;
            }

            public int getTotalExtraMoney() {
                return totalExtraMoney;
            }


        }
    }
}
