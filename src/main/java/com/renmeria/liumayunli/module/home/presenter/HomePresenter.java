/*
 * Sends the home screen's network requests through HttpHelper and routes each outcome to the
 * HomeContract.View given at construction. Order listing and fuzzy search both deliver a
 * ReceiceListBean to the same pair of order list callbacks; they differ only in how the filters
 * are sent. The total count and coupon requests pass no bean class, so their callbacks cast the
 * response to a String and parse it here. The stored view receives every callback, including error
 * callbacks for exceptions raised while a list request is being built.
 */
package com.renmeria.liumayunli.module.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.HomeContract;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter implements HomeContract.Present {

    /**
     * The same context is passed to every HttpHelper call this presenter makes.
     */
    private Context mContext;
    private HomeContract.View mView;

    public HomePresenter(Context context, HomeContract.View view) {
        mContext = context;
        mView = view;
    }


    /**
     * Sends page, size, harbour and isUrgency as request parameters and also builds a query suffix
     * for the URL. isUrgency always goes into the suffix, and each other filter is added only when
     * it is non-empty. Example: isUrgency "1", businessType "2" and the weight filters empty give
     * the suffix "?isUrgency=1&businessType=2".
     */
    @Override
    public void getOrderList(String pageIndex, String pageSize, String harbour, String isUrgency, String businessType, String containerType, String cargoWeightMin, String cargoWeightMax, boolean isLoadMore) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            params.put("harbour", harbour);
            //是否急件
            params.put("isUrgency", isUrgency);
            String EXTRA = "?isUrgency=" + isUrgency;

            if (!TextUtils.isEmpty(businessType)) {
                EXTRA += "&businessType=" + businessType;
            }

            if (!TextUtils.isEmpty(containerType)) {
                EXTRA += containerType;
            }
            if (!TextUtils.isEmpty(cargoWeightMin)) {
                EXTRA += "&cargoWeightMin=" + cargoWeightMin;
            }
            if (!TextUtils.isEmpty(cargoWeightMax)) {
                EXTRA += "&cargoWeightMax=" + cargoWeightMax;
            }
            // The bean class argument is the type HttpHelper is asked to produce. A success
            // response of any other type is dropped without any view callback.
            HttpHelper.execute(mContext, RequestHelper.getInstance().getOrderList() + EXTRA, params, new BaseCallBack() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof ReceiceListBean) {
                        ReceiceListBean bean = (ReceiceListBean) response;
                        mView.getOrderListSuccess(isLoadMore, bean.getData().getOrderList(), bean.getData().getReceiceList());
                    }
                }

                @Override
                public void onFail(String msg) {
                    mView.getOrderListError(msg);
                }
            }, ReceiceListBean.class);
        } catch (Exception e) {
            // An exception thrown while building or starting the request goes to the same error
            // callback as a failed response. It uses the exception's message, or a fixed fallback
            // text when that message is null or empty.
            if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                mView.getOrderListError(e.getLocalizedMessage());
            } else {
                mView.getOrderListError("获取内容失败");
            }
        }
    }

    /**
     * Sends the keywords as searchStr in a GET request with no URL suffix, then reuses the order
     * list callbacks, so the view handles search results and filtered lists the same way.
     */
    @Override
    public void fuzzySearch(String pageIndex, String pageSize, String keywords, boolean isLoadMore) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            params.put("searchStr", keywords);
            HttpHelper.executeGet(mContext, RequestHelper.getInstance().fuzzySearch(), params, new BaseCallBack() {
                @Override
                public void onSuccess(Object response) {
                    if (response instanceof ReceiceListBean) {
                        ReceiceListBean bean = (ReceiceListBean) response;
                        mView.getOrderListSuccess(isLoadMore, bean.getData().getOrderList(), bean.getData().getReceiceList());
                    }
                }

                @Override
                public void onFail(String msg) {
                    mView.getOrderListError(msg);
                }
            }, ReceiceListBean.class);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                mView.getOrderListError(e.getLocalizedMessage());
            } else {
                mView.getOrderListError("获取内容失败");
            }
        }
    }

    @Override
    public void getTotalOrderNumber() {
        HttpHelper.execute(mContext, RequestHelper.getInstance().getTotalOrderNumber(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Starts as "0", so a JSONException while parsing still reports success, with
                // zero. optInt also gives 0 when totalNum is absent. Example:
                // {"data":{"totalNum":12}} reports "12".
                String totalNumber = "0";
                try {
                    totalNumber = "" + new JSONObject((String) response).optJSONObject("data").optInt("totalNum");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mView.getTotalOrderNumberSuccess(totalNumber);
            }

            @Override
            public void onFail(String msg) {
                mView.getTotalOrderNumberError(msg);
            }
        }, null);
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
