/*
 * Describes the in-transit workflow for a receive order: the presenter issues requests for receive
 * info, receive-info updates, tracking and location-service order info, and reports each outcome
 * through a matching success or error callback on the view. Stage actions (carrying the box,
 * arriving at and leaving the gate, finishing transit) each hand the view a dateTime string on
 * success. Location start and stop, log upload and log insertion exist on the presenter alone,
 * with no matching view callbacks.
 */
package com.renmeria.liumayunli.module.receiveordersearch.contract;

import com.renmeria.liumayunli.module.receiveordersearch.bean.BusinessOrderTrackingBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.LocationSdkInfo;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean;

import java.util.HashMap;

public class UploadWorkOnTheWayContract
{

    public interface View
    {
        void getOrderReceiveInfoSuccess(OrderReceiveInfoBean orderReceiveInfoBean);

        void getOrderReceiveInfoError(String Msg);

        void updateReceiveInfoSuccess();

        void updateReceiveInfoError(String Msg);

        /**
         * The dateTime argument is the data.dateTime value the presenter reads from the response
         * body, and it is an empty string when that field is absent.
         */
        void carryBoxSuccess(String dateTime);

        void carryBoxError(String Msg);

        void arriveDoorsSuccess(String dateTime);

        void arriveDoorsError(String Msg);

        void leaveDoorsSuccess(String dateTime);

        void leaveDoorsError(String msg);

        void finishTransitSuccess(String dateTime);

        void finishTransitError(String msg);

        void getOrderTrackingSuccess(BusinessOrderTrackingBean businessOrderTrackingBean);

        void getOrderTrackingError(String msg);

        void infoSuccess(LocationSdkInfo.DataBean.OrderInfoBean sdkInfo);

        /**
         * Takes no message, unlike every other error callback here.
         */
        void infoError();

    }

    public interface Present
    {
        void getOrderReceiveInfo(String orderId);

        void updateReceiveInfo(String orderId, String orderNo, String receivePersonId, String receivePersonName
                , String receivePhone, String receiveBank, String receiveEnterprisesAddress, String receiveBankAccount,
                               String receiveLicensePlate, String vgmWeight, String boxNumber, String sealNumber,
                               String boxNumberImg, String sealNumberImg, String packingListImg);

        void carryBox(String receiveOrderNo);

        void arriveDoors(String receiveOrderNo,String orderNo,String gateId);

        void leaveDoors(String receiveOrderNo, String orderNo, String gateId);

        void finishTransit(String receiveOrderNo);

        void getOrderTrackingByReceiveOrderNo(String receiveOrderNo);

        void locationStart(String rexStart, String orderNo, String portId);

        void locationStop(String rexStop, String orderNo, String portId);

        void uploadLog();

        void insertLog(HashMap<String, String> params);

        void info(String orderNum);
    }
}
