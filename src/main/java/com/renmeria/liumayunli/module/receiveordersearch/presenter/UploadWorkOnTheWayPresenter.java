/*
 * Drives the in-transit screen for a receive order by mapping each contract call to an HTTP
 * request and relaying the outcome to the view. Fetches (receive info, tracking, location-service
 * info) name a bean class and forward the parsed bean only when it has that type. Stage actions
 * (carry box, arrive at gate, leave gate, finish transit) go through HttpHelper.executeGet with no
 * bean class. They treat the data as a raw JSON string and pass its data.dateTime to the view. Log
 * insertion reports failure with a toast rather than through the view.
 */
package com.renmeria.liumayunli.module.receiveordersearch.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BusinessOrderTrackingBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.LocationSdkInfo;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.contract.UploadWorkOnTheWayContract;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadWorkOnTheWayPresenter implements UploadWorkOnTheWayContract.Present
{
    private UploadWorkOnTheWayContract.View mView;
    private Context mContext;

    public UploadWorkOnTheWayPresenter(UploadWorkOnTheWayContract.View view, Context context)
    {
        mContext = context;
        mView = view;
    }

    @Override
    public void getOrderReceiveInfo(String orderId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpHelper.execute(mContext, RequestHelper.getInstance().getOrderReceiveInfo(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // A result that is not an OrderReceiveInfoBean, null included, is dropped and the
                // view gets no callback.
                if (data instanceof OrderReceiveInfoBean)
                {
                    OrderReceiveInfoBean orderReceiveInfoBean = (OrderReceiveInfoBean) data;
                    mView.getOrderReceiveInfoSuccess(orderReceiveInfoBean);
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getOrderReceiveInfoError(errorMsg);
            }
        }, OrderReceiveInfoBean.class);
    }

    /**
     * The parameter names are shifted relative to the contract: id carries the contract's orderId
     * and is sent as orderId, while orderId carries the contract's orderNo and is sent as orderNo.
     */
    @Override
    public void updateReceiveInfo(String id, String orderId, String receivePersonId, String receivePersonName,
                                  String receivePhone, String receiveBank, String receiveEnterprisesAddress,
                                  String receiveBankAccount,
                                  String receiveLicensePlate, String vgmWeight, String boxNumber, String sealNumber,
                                  String boxNumberImg, String sealNumberImg, String packingListImg)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", id);//订单id
        map.put("orderNo", orderId);//订单号
        map.put("receivePersonId", receivePersonId);
        map.put("receivePersonName", receivePersonName);
        map.put("receivePhone", receivePhone);//联系方式
        map.put("receiveBank", receiveBank);//收款银行
        map.put("receiveEnterprisesAddress", receiveEnterprisesAddress);//收款单位地址
        map.put("receiveBankAccount", receiveBankAccount);//银行账号
        map.put("receiveLicensePlate", receiveLicensePlate);//车牌号
        map.put("vgmWeight", vgmWeight);//vgm重量
        map.put("boxNumber", boxNumber);//箱号
        map.put("sealNumber", sealNumber);//封签号
        map.put("boxNumberImg", boxNumberImg);//箱号图片
        map.put("sealNumberImg", sealNumberImg);//封签号图片
        map.put("packingListImg", packingListImg);//装箱单图片
        // No bean class is given, so the response body is not parsed and the view only learns that
        // the update succeeded.
        HttpHelper.execute(mContext, RequestHelper.getInstance().receiveUpdate(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                mView.updateReceiveInfoSuccess();
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.updateReceiveInfoError(errorMsg);
            }
        }, null);
    }

    @Override
    public void carryBox(String receiveOrderNo)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);
        // The success handler casts the data to String and parses it as JSON, so a body of
        // {"data":{"dateTime":"X"}} hands X to the view.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().carryBox(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                try
                {
                    // If the body is not valid JSON, the JSONException is caught and printed, and
                    // neither success nor error reaches the view.
                    JSONObject resp = new JSONObject((String) data);
                    // optString returns an empty string when dateTime is missing, so the view can
                    // receive an empty timestamp.
                    mView.carryBoxSuccess(resp.optJSONObject("data").optString("dateTime"));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.carryBoxError(errorMsg);
            }
        }, null);
    }

    @Override
    public void arriveDoors(String receiveOrderNo, String orderNo, String gateId)
    {
        // Arriving and leaving send the same three fields: the receive order number, the order
        // number and the gate id.
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);//收货订单
        map.put("orderNo", orderNo);//订单
        map.put("gateId", gateId);//道口id
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().arriveDoors(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                try
                {
                    JSONObject resp = new JSONObject((String) data);
                    // Success is reported before the lateness check, so the view's handler runs
                    // even for a late arrival.
                    mView.arriveDoorsSuccess(resp.optJSONObject("data").optString("dateTime"));
                    // optBoolean returns false when beLate is absent, so a missing flag counts as
                    // on time and no toast appears.
                    if (resp.optJSONObject("data").optBoolean("beLate"))
                    {
                        ToastUtils.showShortToast(mContext, "您未准点到达!");
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.arriveDoorsError(errorMsg);
            }
        }, null);
    }

    @Override
    public void leaveDoors(String receiveOrderNo, String orderNo, String gateId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);//收货订单
        map.put("orderNo", orderNo);//订单
        map.put("gateId", gateId);//道口id
        // Same request shape as arriveDoors, sent to the leaveDoors endpoint, but the response's
        // beLate flag is not read.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().leaveDoors(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                try
                {
                    JSONObject resp = new JSONObject((String) data);
                    mView.leaveDoorsSuccess(resp.optJSONObject("data").optString("dateTime"));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.leaveDoorsError(errorMsg);
            }
        }, null);
    }

    @Override
    public void finishTransit(String receiveOrderNo)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);
        // Finishing transit needs only the receive order number, and the reply is read the same
        // way as for carryBox.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().finishTransit(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                try
                {
                    JSONObject resp = new JSONObject((String) data);
                    mView.finishTransitSuccess(resp.optJSONObject("data").optString("dateTime"));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.finishTransitError(errorMsg);
            }
        }, null);
    }

    @Override
    public void getOrderTrackingByReceiveOrderNo(String receiveOrderNo)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);
        // Tracking is fetched with execute rather than executeGet and parsed into
        // BusinessOrderTrackingBean.
        HttpHelper.execute(mContext, RequestHelper.getInstance().getOrderTrackingByReceiveOrderNo(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // A result of any other type, null included, produces no view callback.
                if (data instanceof BusinessOrderTrackingBean)
                {
                    mView.getOrderTrackingSuccess((BusinessOrderTrackingBean) data);
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getOrderTrackingError(errorMsg);
            }
        }, BusinessOrderTrackingBean.class);
    }

    @Override
    public void locationStart(String imei, String orderNo, String pwd)
    {

    }

    @Override
    public void locationStop(String imei, String orderNo, String pwd)
    {

    }

    @Override
    public void uploadLog()
    {

    }

    @Override
    public void insertLog(HashMap<String, String> params)
    {
        // The caller builds the parameter map, and it is passed to execute unchanged.
        HttpHelper.execute(mContext, RequestHelper.getInstance().insertLog(), params, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                try
                {
                    JSONObject resp = new JSONObject((String) data);
                    resp.optInt("state");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                // Failures surface as a short toast of the error message, since the view has no
                // log callbacks.
                ToastUtils.showShortToast(mContext, errorMsg);
            }
        }, null);
    }

    @Override
    public void info(String orderNum)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNum);
        // The location-service order info is fetched with executeGet and parsed into
        // LocationSdkInfo, and only its data.orderInfo part reaches the view.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().info(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // A result of another type, null included, produces no view callback.
                if (data instanceof LocationSdkInfo)
                {
                    LocationSdkInfo locationSdkInfo = (LocationSdkInfo) data;
                    mView.infoSuccess(locationSdkInfo.getData().getOrderInfo());
                }
            }

            @Override
            public void onFail(String errorMsg)
            {

            }
        }, LocationSdkInfo.class);
    }
}
