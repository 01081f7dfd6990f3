/*
 * Holds the leave applications under data.list. Each row has its start and end, a reason code with
 * free text for code 8, the apply time, an audit status and a refusal reason, all as strings.
 */
package com.renmeria.liumayunli.module.mine.bean;

import java.util.List;

/**
 * The driver's leave applications.
 */
public class LeaveItemBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Start and end are strings, so sorting leaves or working out their length needs
             * parsing first, and nothing here checks that start comes before end.
             */
            private String leaveStart;
            private String leaveEnd;
            /**
             * A reason code, "1" to "8".
             */
            private String leaveReason;
            /**
             * The text of reason "8" (other).
             */
            private String leaveReasonDetail;
            private String applyTime;
            /**
             * "0" pending, "1" approved, "2" rejected.
             */
            private String leaveAuditStatus;
            /**
             * Nothing ties refuseReason to leaveAuditStatus, so a row may carry one without the
             * other.
             */
            private String refuseReason;

            public String getLeaveStart() {
                return leaveStart;
            }

            public String getLeaveEnd() {
                return leaveEnd;
            }

            /**
             * The codes are strings, so compare them with equals, as in
             * "8".equals(getLeaveReason()), not with ==.
             */
            public String getLeaveReason() {
                return leaveReason;
            }

            public String getLeaveReasonDetail() {
                return leaveReasonDetail;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getLeaveAuditStatus() {
                return leaveAuditStatus;
            }

            public String getRefuseReason() {
                return refuseReason;
            }
        }
    }
}
