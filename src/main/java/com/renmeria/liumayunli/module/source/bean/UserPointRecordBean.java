/*
 * Serializable holder for a paged points-record response: a state code, a message and a DataBean
 * payload, which carries a total count, one page of PointRecordBean entries and a driverPoint
 * value. Every nested type implements Serializable, so the whole graph can go through Java
 * serialization, for example as an Intent extra. Several String getters on PointRecordBean return
 * "" for null or empty values so callers can bind them directly, while the other getters return
 * the raw field. All fields are plain mutable state with no validation, and an int field that is
 * never set reads 0.
 */
package com.renmeria.liumayunli.module.source.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户积分记录对象
 */
public class UserPointRecordBean implements Serializable {

    /**
     * Payload of the response; it stays null until setData is called, so callers must check it
     * before reaching total or list.
     */
    private DataBean data;
    /**
     * Primitive int, so a response that never sets it reads as 0; this class gives no meaning to
     * particular values.
     */
    private int state;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested and Serializable, because the outer bean holds it in a field and Java
     * serialization needs every object it reaches to be serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Stored independently of list and never derived from it, so total and list.size() can
         * differ, for example a total of 50 with a page of 10 entries.
         */
        private int total;
        /**
         * Declared as List, so serialization only succeeds if the concrete list instance assigned
         * here is itself serializable; null is allowed and is returned as is.
         */
        private List<PointRecordBean> list;
        private int driverPoint;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<PointRecordBean> getList() {
            return list;
        }

        public void setList(List<PointRecordBean> list) {
            this.list = list;
        }

        public int getDriverPoint() {
            return driverPoint;
        }

        public void setDriverPoint(int driverPoint) {
            this.driverPoint = driverPoint;
        }

        /**
         * One points entry; its fields are set one at a time through setters, and nothing here
         * checks that the values agree with each other.
         */
        public static class PointRecordBean implements Serializable {
            private String id;
            private String createTime;
            private int authUserId;//授权客户ID
            private String authUserName;
            /**
             * Primitive ints: any of these left unset read 0, and no values for them are
             * interpreted inside this class.
             */
            private int vipLevel;
            private int pointCount;
            private int source;
            private int isPointPlus;
            private int appealStatus;
            private String appealReason;
            private String appealTime;
            /**
             * Fields typed Object accept any value, but serialization throws
             * NotSerializableException if the value actually stored does not implement
             * Serializable.
             */
            private Object auditUserId;
            private Object auditUserName;
            private String auditTime;
            private String replyToC;
            private Object replyToP;
            private String pointRuleType;
            private String pointRuleName;
            private String pointRuleParentType;
            private String pointRuleContent;
            private Object orderNo;
            private String pointComputeDate;
            private Object parentPointId;
            /**
             * Kept on the record next to the response fields and serialized with them; it defaults
             * to false until setItemClickFlag is called.
             */
            private boolean itemClickFlag;
            /**
             * Concrete ArrayList, which is Serializable; the getter returns the same instance, so
             * changes made by a caller change this record.
             */
            private ArrayList<String> images;

            public ArrayList<String> getImages() {
                return images;
            }

            public void setImages(ArrayList<String> images) {
                this.images = images;
            }

            public boolean isItemClickFlag() {
                return itemClickFlag;
            }

            public void setItemClickFlag(boolean itemClickFlag) {
                this.itemClickFlag = itemClickFlag;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Both null and "" come back as "", so a caller never gets null here; the same guard
             * is used by the appeal, audit-time, reply and rule-content getters.
             */
            public String getCreateTime() {
                return TextUtils.isEmpty(createTime) ? "" : createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAuthUserId() {
                return authUserId;
            }

            public void setAuthUserId(int authUserId) {
                this.authUserId = authUserId;
            }

            /**
             * Unlike the guarded getters this returns the raw field, so it can be null.
             */
            public String getAuthUserName() {
                return authUserName;
            }

            public void setAuthUserName(String authUserName) {
                this.authUserName = authUserName;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            public int getPointCount() {
                return pointCount;
            }

            public void setPointCount(int pointCount) {
                this.pointCount = pointCount;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getIsPointPlus() {
                return isPointPlus;
            }

            public void setIsPointPlus(int isPointPlus) {
                this.isPointPlus = isPointPlus;
            }

            public int getAppealStatus() {
                return appealStatus;
            }

            public void setAppealStatus(int appealStatus) {
                this.appealStatus = appealStatus;
            }

            /**
             * A null appealReason yields "", the same as an empty one.
             */
            public String getAppealReason() {
                return TextUtils.isEmpty(appealReason) ? "" : appealReason;
            }

            public void setAppealReason(String appealReason) {
                this.appealReason = appealReason;
            }

            public String getAppealTime() {
                return TextUtils.isEmpty(appealTime) ? "" : appealTime;
            }

            public void setAppealTime(String appealTime) {
                this.appealTime = appealTime;
            }

            public Object getAuditUserId() {
                return auditUserId;
            }

            public void setAuditUserId(Object auditUserId) {
                this.auditUserId = auditUserId;
            }

            public Object getAuditUserName() {
                return auditUserName;
            }

            public void setAuditUserName(Object auditUserName) {
                this.auditUserName = auditUserName;
            }

            public String getAuditTime() {
                return TextUtils.isEmpty(auditTime) ? "" : auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getReplyToC() {
                return TextUtils.isEmpty(replyToC) ? "" : replyToC;
            }

            public void setReplyToC(String replyToC) {
                this.replyToC = replyToC;
            }

            /**
             * Object-typed value returned without any null guard.
             */
            public Object getReplyToP() {
                return replyToP;
            }

            public void setReplyToP(Object replyToP) {
                this.replyToP = replyToP;
            }

            /**
             * The pointRuleType, pointRuleName and pointRuleParentType getters have no "" fallback
             * and can return null.
             */
            public String getPointRuleType() {
                return pointRuleType;
            }

            public void setPointRuleType(String pointRuleType) {
                this.pointRuleType = pointRuleType;
            }

            public String getPointRuleName() {
                return pointRuleName;
            }

            public void setPointRuleName(String pointRuleName) {
                this.pointRuleName = pointRuleName;
            }

            public String getPointRuleParentType() {
                return pointRuleParentType;
            }

            public void setPointRuleParentType(String pointRuleParentType) {
                this.pointRuleParentType = pointRuleParentType;
            }

            /**
             * Like getCreateTime, this turns null into "".
             */
            public String getPointRuleContent() {
                return TextUtils.isEmpty(pointRuleContent) ? "" : pointRuleContent;
            }

            public void setPointRuleContent(String pointRuleContent) {
                this.pointRuleContent = pointRuleContent;
            }


            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            /**
             * Returned raw, so it can be null, unlike the other date-like getters in this class.
             */
            public String getPointComputeDate() {
                return pointComputeDate;
            }

            public void setPointComputeDate(String pointComputeDate) {
                this.pointComputeDate = pointComputeDate;
            }

            public Object getParentPointId() {
                return parentPointId;
            }

            public void setParentPointId(Object parentPointId) {
                this.parentPointId = parentPointId;
            }
        }
    }
}
