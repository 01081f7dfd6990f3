/*
 * Holds a repayment-history response. getData() gives a DataBean whose list holds
 * RepaymentHistoryItemBean entries, each with a period, title, content text, creation-time string
 * and an itemClickFlag boolean. Each level is null until set.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

public class RepaymentHistoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; getList returns the held list itself, so adding or removing through it
         * changes this bean.
         */
        private List<RepaymentHistoryItemBean> list;

        public List<RepaymentHistoryItemBean> getList() {
            return list;
        }

        public void setList(List<RepaymentHistoryItemBean> list) {
            this.list = list;
        }

        public static class RepaymentHistoryItemBean {
            private int repaymentPeriod;
            private String paymentContent;
            private String paymentTitle;
            /**
             * Kept as text; no parsing or time zone handling happens here.
             */
            private String createTime;
            /**
             * Defaults to false and changes only through setItemClickFlag, independently of the
             * other item fields; nothing here resets it.
             */
            private boolean itemClickFlag;

            public boolean isItemClickFlag() {
                return itemClickFlag;
            }

            public void setItemClickFlag(boolean itemClickFlag) {
                this.itemClickFlag = itemClickFlag;
            }

            public int getRepaymentPeriod() {
                return repaymentPeriod;
            }

            public void setRepaymentPeriod(int repaymentPeriod) {
                this.repaymentPeriod = repaymentPeriod;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPaymentTitle() {
                return paymentTitle;
            }

            public void setPaymentTitle(String paymentTitle) {
                this.paymentTitle = paymentTitle;
            }

            public String getPaymentContent() {
                return paymentContent;
            }

            public void setPaymentContent(String paymentContent) {
                this.paymentContent = paymentContent;
            }
        }
    }
}
