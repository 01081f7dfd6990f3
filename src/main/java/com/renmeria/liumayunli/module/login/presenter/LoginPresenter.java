/*
 * Sends the login screen's two network requests, a GET that asks for a verification code and a GET
 * that logs in with phone number and code, and reports each outcome back to the LoginContract
 * view. On login success, the token from the response's data object is saved in SPUtils under
 * "token" before the view is told, so later requests can read it.
 */
package com.renmeria.liumayunli.module.login.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.contract.LoginContract;
import com.renmeria.liumayunli.utils.SPUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Present{

    private LoginContract.View mView;
    private Context mContext;

    public LoginPresenter(LoginContract.View view,Context context){
        mView=view;
        mContext=context;
    }

    @Override
    public void getVerificationCode(final String phoneNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo",phoneNo);
        // Only success or failure reaches the view; the response body of the code request is never
        // read.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().verificationCode(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                mView.getVerificationCodeSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                mView.getVerificationCodeError(errorMessage);
            }
        },null);
    }

    @Override
    public void login(String phoneNo,String verificationCode){
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        params.put("verificationCode", verificationCode);
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().dologin(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is cast to String, so HttpHelper must deliver the raw body text
                    // here; a cast or JSON failure lands in the empty catch, and loginSuccess
                    // still runs with no token written.
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONObject optJSONObject = jsonObject.optJSONObject("data");
                    // When data is absent no token is written and any token already stored stays;
                    // optString gives an empty string when token is missing, and that empty value
                    // is then stored.
                    if (null != optJSONObject){
                        String token = optJSONObject.optString("token");
                        SPUtils.put(mContext,"token",token);
                    }
                }catch (Exception e){

                }
                mView.loginSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                mView.loginError(errorMessage);
            }
        },null);
    }
}
