/*
 * Loads the bank card list with no parameters, asks HttpHelper to parse the response into
 * BankBean, and passes the result or the failure text to the view.
 */
package com.renmeria.liumayunli.module.mine.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.BankBean;
import com.renmeria.liumayunli.module.mine.contract.BankListContract;

public class BankListPresenter implements BankListContract.Present {
    private Context mContext;
    private BankListContract.View mView;

    public BankListPresenter(Context mContext, BankListContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getBankList() {
        // The last argument names the class expected in onSuccess. Calls that pass null there
        // instead treat data as a String.
        HttpHelper.execute(mContext, RequestHelper.getInstance().bankList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // If data is not a BankBean, for example null, neither view callback runs.
                if (data instanceof BankBean) {
                    BankBean certificationBean = (BankBean) data;
                    mView.getBankListSuccess(certificationBean);
                }

            }

            @Override
            public void onFail(String msg) {
                mView.getBankListError(msg);
            }
        }, BankBean.class);
    }
}
