/*
 * Turns each order-details request into a string map and hands it to HttpHelper.execute, together
 * with a callback that relays the result to the view. Requests that expect a body name a bean
 * class for parsing, while addEvaluate passes null and ignores the returned data. The presenter
 * keeps no state beyond the view and context, so calls are independent and can overlap, and each
 * callback answers only its own request.
 */
package com.renmeria.liumayunli.module.receiveordersearch.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean;
import com.renmeria.liumayunli.module.receiveordersearch.contract.ReceiveOrderDetailsContract;

import java.util.HashMap;

public class ReceiveOrderDetailsPresenter implements ReceiveOrderDetailsContract.Present
{
    ReceiveOrderDetailsContract.View mView;
    Context mContext;

    public ReceiveOrderDetailsPresenter(ReceiveOrderDetailsContract.View view, Context context)
    {
        mView = view;
        mContext = context;
    }

    @Override
    public void getReceiveOrderDetails(String orderId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The details come from the endpoint RequestHelper exposes as getOrderSendInfo and are
        // parsed into ReceiveOrderDetailsBean.
        HttpHelper.execute(mContext, RequestHelper.getInstance().getOrderSendInfo(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // A result of another type, or null, is dropped: neither success nor error reaches
                // the view.
                if (data instanceof ReceiveOrderDetailsBean)
                {
                    ReceiveOrderDetailsBean receiveOrderDetailsBean = (ReceiveOrderDetailsBean) data;
                    mView.getReceiveOrderDetailsSuccess(receiveOrderDetailsBean);
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getReceiveOrderDetailsError(errorMsg);
            }
        }, ReceiveOrderDetailsBean.class);
    }

    @Override
    public void getEvaluateByOrder(String orderId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpHelper.execute(mContext, RequestHelper.getInstance().getEvaluateByOrder(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // The data is cast straight to EvaluateBean without a type check, so a null result
                // reaches the view as null.
                mView.getEvaluateByOrderSuccess((EvaluateBean) data);
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getEvaluateByOrderError(errorMsg);
            }
        }, EvaluateBean.class);
    }

    @Override
    public void addEvaluate(String orderId, String evaluatorId, String coverEvaluatorId, String score, String comment, String label, String type)
    {
        HashMap<String, String> map = new HashMap<>();
        // The order id goes under the key id here, whereas the fetch calls in this class send it
        // as orderId.
        map.put("id", orderId);
        map.put("evaluatorId", evaluatorId);
        map.put("coverEvaluatorId", coverEvaluatorId);
        map.put("score", score);
        map.put("comment", comment);//评论
        map.put("label", label);//标签
        // The type argument travels as evaluatorType.
        map.put("evaluatorType", type);
        // No bean class is given, so success carries no parsed body and the view is simply told
        // the evaluation was added.
        HttpHelper.execute(mContext, RequestHelper.getInstance().addEvaluate(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                mView.addEvaluateSuccess();
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.addEvaluateError(errorMsg);
            }
        }, null);
    }

    @Override
    public void getEvaluateLabel()
    {
        // The label list takes no parameters, so an empty map is sent.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.execute(mContext, RequestHelper.getInstance().getEvaluateLabelList(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                mView.getEvaluateLabelSuccess((EvaluateLabelBean) data);
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getEvaluateLabelError(errorMsg);
            }
        }, EvaluateLabelBean.class);
    }
}
