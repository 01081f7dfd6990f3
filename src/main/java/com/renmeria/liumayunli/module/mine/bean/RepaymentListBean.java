/*
 * Holds a repayment-list response with the same shape as RepaymentHistoryBean: data, then a list
 * of RepaymentItemBean entries with period, content, time, title and an itemClickFlag. The two
 * item classes are separate types, so a list of one cannot be assigned to the other, and a field
 * added to one is absent from the other.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

public class RepaymentListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; the getter hands out the held list, not a copy.
         */
        private List<RepaymentItemBean> list;

        public List<RepaymentItemBean> getList() {
            return list;
        }

        public void setList(List<RepaymentItemBean> list) {
            this.list = list;
        }

        public static class RepaymentItemBean {
            /**
             * repaymentPeriod : 计划还款期数
             * paymentContent : 还款说明
             * createTime : 创建时间
             * paymentTitle : 还款标题
             */

            private int repaymentPeriod;
            private String paymentContent;
            private String createTime;
            private String paymentTitle;
            /**
             * Not described in the field notes above. It defaults to false and changes only
             * through setItemClickFlag.
             */
            private boolean itemClickFlag;

            public boolean isItemClickFlag() {
                return itemClickFlag;
            }

            public void setItemClickFlag(boolean itemClickFlag) {
                this.itemClickFlag = itemClickFlag;
            }

            /**
             * An int, so an unset period reads 0.
             */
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
