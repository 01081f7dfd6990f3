/*
 * Fetches one order's details and the coupon display setting for the order details screen, passing
 * each result to the OrderDetailsContract.View given at construction. For the details request,
 * HttpHelper is given OrderDetailsBean as the target class. The coupon request passes no class, so
 * its callback parses the raw response string with Gson.
 */
package com.renmeria.liumayunli.module.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.OrderDetailsContract;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailsPresenter implements OrderDetailsContract.Present {

    private OrderDetailsContract.View mView;
    private Context mContext;

    public OrderDetailsPresenter(Context context, OrderDetailsContract.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getOrderDetails(String orderId) {

        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        HttpHelper.execute(mContext, RequestHelper.getInstance().getOrderInfoById(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof OrderDetailsBean) {
                    OrderDetailsBean bean = (OrderDetailsBean) response;
                    mView.getOrderDetailsSuccess(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.getOrderDetailsError(msg);
            }
        }, OrderDetailsBean.class);
    }

    @Override
    public void getIfDriverShowConpounMoney() {
        HttpHelper.execute(mContext, RequestHelper.getInstance().getIfDriverShowConpounMoney(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                ShowCouponMoneyBean bean = gson.fromJson((String) response, ShowCouponMoneyBean.class);
                mView.getIfDriverShowConpounMoneySuccess(bean);
            }

            @Override
            public void onFail(String msg) {
                mView.getIfDriverShowConpounMoneyError(msg);
            }
        }, null);
    }
}
