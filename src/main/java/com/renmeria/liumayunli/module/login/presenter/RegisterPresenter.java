/*
 * Drives the register screen: it requests a verification code, then sends code, inviter, phone
 * number and regularPort as a GET to the register endpoint. On success it stores the returned
 * token and, if a device token and user info are already saved, posts the device token to the
 * server, then tells the view registration succeeded. Failures of the code and register requests
 * reach the view as their error message; the device-token update reports nothing.
 */
package com.renmeria.liumayunli.module.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.contract.RegisterContract;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.SPUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterPresenter implements RegisterContract.Present {
    private Context mContext;
    private RegisterContract.View mView;

    public RegisterPresenter(Context context, RegisterContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getVerificationCode(final String phoneNo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo", phoneNo);
        // Only success or failure reaches the view; the response body is not read.
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().verificationCode(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                mView.getVerificationCodeSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                mView.getVerificationCodeError(errorMessage);
            }
        }, null);
    }

    @Override
    public void register(final String verificationCode, String inviter, String phoneNo, String regularPort) {
        // Every value goes into the map as given, including a null inviter, since HashMap accepts
        // null values.
        HashMap<String, String> params = new HashMap<>();
        params.put("verificationCode", verificationCode);
        params.put("inviter", inviter);
        params.put("phoneNo", phoneNo);
        params.put("regularPort", regularPort);
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().register(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // A cast or JSON failure is swallowed by the empty catch, so registerSuccess
                    // runs even when no token was stored and no device-token update was sent.
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONObject optJSONObject = jsonObject.optJSONObject("data");
                    if (null != optJSONObject) {
                        String token = optJSONObject.optString("token");
                        SPUtils.put(mContext, "token", token);
                        // Called only after the token is written, so the update request goes out
                        // once a token exists in SPUtils.
                        updateDeviceToken(mContext);
                    }
                } catch (Exception e) {

                }
                mView.registerSuccess();
            }

            @Override
            public void onFail(String errorMessage) {
                mView.registerError(errorMessage);
            }
        }, null);
    }

    /**
     * Reads deviceToken and userInfoBean from SPUtils with empty defaults and returns early if
     * either is empty, so nothing is sent before both were saved. Otherwise it sends the device
     * token through HttpHelper.execute, unlike the executeGet used for the other requests.
     */
    public void updateDeviceToken(Context context) {
        HashMap<String, String> param = new HashMap<>();
        String deviceToken = (String) SPUtils.get(context, "deviceToken", "");
        String userInfoBean = (String) SPUtils.get(context, "userInfoBean", "");
        // The log runs before the checks, so an empty device token is logged too.
        LogUtil.i("updateDeviceToken", "updateDeviceToken: " + deviceToken);
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        if (TextUtils.isEmpty(userInfoBean)) {
            return;
        }
        param.put("deviceToken", deviceToken);
        // Both callbacks are empty, so a failed update is neither retried nor shown.
        HttpHelper.execute(context, RequestHelper.getInstance().updateDeviceToken(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFail(String errorMessage) {

            }
        }, null);
    }

}
