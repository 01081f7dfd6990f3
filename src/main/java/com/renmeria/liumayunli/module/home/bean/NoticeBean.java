/*
 * Holds a list of notices two levels deep, reached as getData().getData(), each notice with a
 * type, a title, a message and an image list.
 */
package com.renmeria.liumayunli.module.home.bean;

import java.util.List;

/**
 * App notices shown as pop-ups at start, in data.data.
 */
public class NoticeBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * 0 is a text notice; any other value an image notice.
             */
            private int noticeType;
            private String noticeTitle;
            private String noticeMessage;
            /**
             * noticeImgList holds its images as strings. Nothing here checks it against
             * noticeType, so a notice of either kind may have any of these fields null.
             */
            private List<String> noticeImgList;

            public int getNoticeType() {
                return noticeType;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public String getNoticeMessage() {
                return noticeMessage;
            }

            public List<String> getNoticeImgList() {
                return noticeImgList;
            }
        }
    }
}
