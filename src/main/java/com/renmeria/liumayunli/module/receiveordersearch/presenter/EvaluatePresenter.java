/*
 * Requests one page of evaluations and reports the outcome to the view. The request map carries
 * userId, evaluatorType, pageIndex and pageSize as strings. The response is parsed as
 * OrderDetailsBean, but only the fact of success reaches the view.
 */
package com.renmeria.liumayunli.module.receiveordersearch.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean;
import com.renmeria.liumayunli.module.receiveordersearch.contract.EvaluateContract;

import java.util.HashMap;

public class EvaluatePresenter implements EvaluateContract.Present
{
    private Context mContext;
    private EvaluateContract.View mView;

    public EvaluatePresenter(Context context, EvaluateContract.View view)
    {
        mContext = context;
        mView = view;
    }

    @Override
    public void getEvaluateList(String userId, String evaluatorType, String pageIndex, String pageSize)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("evaluatorType", evaluatorType);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        HttpHelper.execute(mContext, RequestHelper.getInstance().getEvaluateList(), map, new BaseCallBack()
        {
            @Override
            public void onSuccess(Object data)
            {
                // If the parsed result is not an OrderDetailsBean, null included, neither view
                // callback runs, so the view hears nothing for this request.
                if (data instanceof OrderDetailsBean)
                {
                    OrderDetailsBean goodsContactsList = (OrderDetailsBean) data;
                    mView.getEvaluateListSuccess();
                }
            }

            @Override
            public void onFail(String errorMsg)
            {
                mView.getEvaluateListError(errorMsg);
            }
        }, OrderDetailsBean.class);
    }
}
