/*
 * Carries a list of cost-detail records together with a response status: the top-level bean holds
 * state, message and one DataEntity, whose list holds ListEntity records. Apart from getMoney,
 * each getter returns exactly what its setter stored. getMoney turns a missing amount into an
 * empty string, so callers can display it without a null check. DataEntity and ListEntity are
 * non-static inner classes, so creating them with new needs an enclosing instance, and each keeps
 * a reference to it.
 */
package com.renmeria.liumayunli.module.mine.bean;

import android.text.TextUtils;

import java.util.List;

public class ExtractCostDetailsListBean {

    /**
     * Null until setData runs, and the list inside it may itself be null if setList was never
     * called.
     */
    private DataEntity data;
    /**
     * Defaults to 0 when never set, and no code here interprets particular values.
     */
    private int state;
    private String message;

    public void setData(DataEntity data){this.data = data;}

    public void setState(int state){this.state = state;}

    public void setMessage(String message){this.message = message;}

    public DataEntity getData(){return data;}

    public int getState(){return state;}

    public String getMessage(){return message;}

    public class DataEntity {

        private List<ListEntity> list;

        public void setList(List<ListEntity> list){this.list = list;}

        public List<ListEntity> getList(){return list;}

        public class ListEntity {

            private int costsId;
            /**
             * Kept as text rather than a number, and getMoney is the only getter that rewrites its
             * stored value.
             */
            private String money;
            private int chargePerson;
            private String modifyPerson;
            private String remark;
            private String receivePersonName;
            private int id;
            private String modifyTime;
            private String voucherUrl;
            private int receivePersonId;
            private String chargeName;
            private String enterpriseName;
            private int createPerson;
            private String createtime;
            private String costName;
            private String receiveOrderNo;
            private int associatedCustomersId;
            /**
             * Unlike the other id fields, which are ints defaulting to 0, this one is a String and
             * defaults to null.
             */
            private String enterpriseId;
            private String auditRemark;
            /**
             * A Boolean wrapper rather than a primitive, so it stays null until setExpand is
             * called, and unboxing getExpand() into a boolean before then throws
             * NullPointerException.
             */
            private Boolean isExpand;
            private String orderNo;
            /**
             * A second voucher link kept next to voucherUrl; the two are set and read
             * independently.
             */
            private String voucherUrl2;

            public String getVoucherUrl2() {
                return voucherUrl2;
            }

            public void setVoucherUrl2(String voucherUrl2) {
                this.voucherUrl2 = voucherUrl2;
            }

            public Boolean getExpand() {
                return isExpand;
            }

            public void setExpand(Boolean expand) {
                isExpand = expand;
            }

            public void setCreatetime(String createtime){this.createtime = createtime;}
            public void setOrderNo(String orderNo){this.orderNo = orderNo;}
            public void setReceiveOrderNo(String receiveOrderNo){this.receiveOrderNo = receiveOrderNo;}
            public void setCreatePerson(int createPerson){this.createPerson = createPerson;}
            public void setRemark(String remark){this.remark = remark;}
            public void setReceivePersonName(String receivePersonName){this.receivePersonName = receivePersonName;}
            public void setAuditRemark(String auditRemark){this.auditRemark = auditRemark;}
            public void setModifyPerson(String modifyPerson){this.modifyPerson = modifyPerson;}
            public void setReceivePersonId(int receivePersonId){this.receivePersonId = receivePersonId;}
            public void setAssociatedCustomersId(int associatedCustomersId){this.associatedCustomersId = associatedCustomersId;}
            public void setModifyTime(String modifyTime){this.modifyTime = modifyTime;}
            public void setMoney(String money){this.money = money;}
            public void setVoucherUrl(String voucherUrl){this.voucherUrl = voucherUrl;}
            public void setCostName(String costName){this.costName = costName;}
            public void setChargePerson(int chargePerson){this.chargePerson = chargePerson;}
            public void setId(int id){this.id = id;}
            public void setEnterpriseId(String enterpriseId){this.enterpriseId = enterpriseId;}
            public void setChargeName(String chargeName){this.chargeName = chargeName;}
            public void setCostsId(int costsId){this.costsId = costsId;}
            public void setEnterpriseName(String enterpriseName){this.enterpriseName = enterpriseName;}
            public String getCreatetime(){return createtime;}
            public String getOrderNo(){return orderNo;}
            public String getReceiveOrderNo(){return receiveOrderNo;}
            public int getCreatePerson(){return createPerson;}
            public String getRemark(){return remark;}
            public String getReceivePersonName(){return receivePersonName;}
            public String getAuditRemark(){return auditRemark;}
            public String getModifyPerson(){return modifyPerson;}
            public int getReceivePersonId(){return receivePersonId;}
            public int getAssociatedCustomersId(){return associatedCustomersId;}
            public String getModifyTime(){return modifyTime;}
            /**
             * TextUtils.isEmpty is true for both null and a zero-length string, so either one
             * yields "": null gives "", "" gives "", and "12.50" is returned as is. The result is
             * never null, even while the field itself is.
             */
            public String getMoney(){
                if(TextUtils.isEmpty(money)){
                    return "";
                }
                return money;
            }
            public String getVoucherUrl(){return voucherUrl;}
            public String getCostName(){return costName;}
            public int getChargePerson(){return chargePerson;}
            public int getId(){return id;}
            public String getEnterpriseId(){return enterpriseId;}
            public String getChargeName(){return chargeName;}
            public int getCostsId(){return costsId;}
            public String getEnterpriseName(){return enterpriseName;}
        }
    }
}
