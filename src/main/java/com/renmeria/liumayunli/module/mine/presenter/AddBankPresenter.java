/*
 * Builds a bank card save request from the form values and forwards the outcome to the view. The
 * same request serves adding and editing, and an id is sent only when one is supplied.
 */
package com.renmeria.liumayunli.module.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.contract.AddBankContract;

import java.util.HashMap;

public class AddBankPresenter implements AddBankContract.Present {
    private Context mContext;
    private AddBankContract.View mView;

    public AddBankPresenter(Context mContext, AddBankContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void addBank(String name, String bankName, String cardNo, String idCard, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankAccountName", name);
        params.put("bankName", bankName);
        params.put("bankAccountNumber", cardNo);
        params.put("idCard", idCard);
        // A null or empty id leaves the key out entirely rather than sending a blank value.
        // AddBankActivity passes its cardId here, which is null when the screen was started
        // without a cardId extra.
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        HttpHelper.execute(mContext, RequestHelper.getInstance().addBank(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The response body is ignored, and success always reports an empty message.
                mView.addBankSuccess("");

            }

            @Override
            public void onFail(String msg) {
                mView.addBankError(msg);
            }
        }, null);
    }
}
