/*
 * Extends BaseBean and holds a page of notices under data.list, each with a title, an HTML message
 * and a local open flag.
 */
package com.renmeria.liumayunli.module.mine.bean;

import com.renmeria.liumayunli.base.BaseBean;

import java.util.List;

/**
 * One page of shipping company notices.
 */
public class ShippingCompanyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ShippingCompanyItemBean> list;

        public List<ShippingCompanyItemBean> getList() {
            return list;
        }

        public static class ShippingCompanyItemBean {

            private String noticeTitle;
            /**
             * HTML text.
             */
            private String noticeMessage;
            /**
             * Not sent by the server; true while the row is opened.
             */
            private boolean itemClickFlag;

            public String getNoticeTitle() {
                return noticeTitle;
            }

            /**
             * Returns the raw HTML, so it has to be rendered as HTML rather than set as plain text
             * to show correctly.
             */
            public String getNoticeMessage() {
                return noticeMessage;
            }

            public boolean isItemClickFlag() {
                return itemClickFlag;
            }

            /**
             * This is the only setter. The flag is only local state, so reloading the page creates
             * new rows that all start false.
             */
            public void setItemClickFlag(boolean itemClickFlag) {
                this.itemClickFlag = itemClickFlag;
            }
        }
    }
}
