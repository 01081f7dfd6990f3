/*
 * Fetches one page of receive orders filtered by state and hands the list to the view along with
 * the caller's load-more flag. The flag is never put into the request map. Instead the anonymous
 * callback captures it and echoes it back unchanged, so the view can tell which kind of request
 * the list answers.
 */
package com.renmeria.liumayunli.module.receiveordersearch.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean;
import com.renmeria.liumayunli.module.receiveordersearch.contract.ReceiveOrderContract;

import java.util.HashMap;

public class ReceiverOrderPresenter implements ReceiveOrderContract.Present
{
    private ReceiveOrderContract.View mView;
    private Context mContext;
    public ReceiverOrderPresenter(Context context,ReceiveOrderContract.View view){
        mView=view;
        mContext=context;
    }
    @Override
    public void getReceiveOrder(String pageIndex,String pageSize,String state,boolean isLoadMore)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("state",state);
        HttpHelper.execute(mContext, RequestHelper.getInstance().getReceiveOrderList(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // Only a ReceiverOrderBean result is forwarded, as its data.list; any other
                // result, null included, produces no callback at all.
                if (data instanceof ReceiverOrderBean)
                {
                    ReceiverOrderBean receiverOrderBean=(ReceiverOrderBean)data;
                    mView.getReceiveOrderSuccess(isLoadMore,receiverOrderBean.getData().getList());
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getReceiveOrderError(errorMsg);
            }
        }, ReceiverOrderBean.class);
    }
}
