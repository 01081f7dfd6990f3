/*
 * Backs the profile screen: each request goes through HttpHelper and its outcome is passed to the
 * MineContract.View. Profile data is parsed into UserBean, while balance, unread count and wallet
 * status arrive as strings. The wallet status is also saved through SPUtils under
 * openWalletStatus.
 */
package com.renmeria.liumayunli.module.mine.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.contract.MineContract;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.SPUtils;

import java.util.HashMap;

public class MinePresenter implements MineContract.Present {
    private MineContract.View mView;
    private Context mContext;

    public MinePresenter(MineContract.View mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getAllProfile() {
        HttpHelper.execute(mContext, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Data that is not a UserBean, including null, triggers neither callback.
                if (data instanceof UserBean) {
                    UserBean userBean = (UserBean) data;
                    mView.getAllProfileSuccess(userBean);
                }

            }

            @Override
            public void onFail(String msg) {
                mView.getAllProfileError(msg);
            }
        }, UserBean.class);
    }

    @Override
    public void loginOut() {
        // The params are built but no request is sent; logout succeeds locally.
        HashMap<String, String> params = new HashMap<>();
        // Reads the saved login token, defaulting to an empty string when none is stored.
        String token = (String) SPUtils.get(mContext, "token", "");
        params.put("token", token);
        mView.loginOutSucc();
    }

    @Override
    public void getAllBalance() {

        HttpHelper.execute(mContext, RequestHelper.getInstance().getAllBanlance(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The null class passed below means data is read as a raw string, and the balance
                // is forwarded exactly as received.
                String balance = (String) data;
                mView.getAllBalanceSuccess(balance);
            }

            @Override
            public void onFail(String msg) {
                mView.getAllBalanceError(msg);


            }
        }, null);

    }

    @Override
    public void getUnreadMsg() {

        HttpHelper.execute(mContext, RequestHelper.getInstance().getMessageListTotal(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The count arrives as the raw response string and is not parsed into a number.
                String unreadMsgCount = (String) data;
                mView.getUnreadMsgSucc(unreadMsgCount);
            }

            @Override
            public void onFail(String msg) {
                // Unlike the other failures here, this one is also written to the log before the
                // view is told.
                LogUtil.e(msg);
                mView.getUnreadMsgError(msg);


            }
        }, null);

    }

    @Override
    public void getUserWalletInfo() {

        HttpHelper.execute(mContext, RequestHelper.getInstance().getUserWalletInfo(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                String status = (String) data;
                // The status is stored under openWalletStatus before the view callback runs.
                SPUtils.put(mContext,"openWalletStatus",status);
                mView.getUserWalletInfoSucc(status);
            }

            @Override
            public void onFail(String msg) {
            }
        }, null);

    }
}
