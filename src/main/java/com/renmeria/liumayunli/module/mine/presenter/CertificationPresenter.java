/*
 * Sends identity-verification requests through HttpHelper and routes each outcome to the matching
 * CertificationContract.View callback. Two calls pass no result class and read data as a JSON
 * string, taking its message field. The other two pass a bean class and cast data to it. The only
 * state kept is the view and the context, so the calls are independent and may be made in any
 * order.
 */
package com.renmeria.liumayunli.module.mine.presenter;

import android.content.Context;

import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.ShowAuthenticationInfo1Bean;
import com.renmeria.liumayunli.module.mine.contract.CertificationContract;

import java.util.HashMap;

import org.json.JSONObject;

public class CertificationPresenter implements CertificationContract.Present {


    private CertificationContract.View mView;
    private Context mContext;

    public CertificationPresenter(Context mContext, CertificationContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void postCertification(String name, String idCardNo, String idFaceAttachment, String idBackAttachment, String remark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("idCardNo", idCardNo);
        params.put("idFaceAttachment", idFaceAttachment);
        params.put("idBackAttachment", idBackAttachment);
        HttpHelper.execute(mContext, RequestHelper.getInstance().certification(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // message defaults to empty, so the view is still told of success when data is not
                // valid JSON or has no message field; optString also returns empty for a missing
                // key.
                String message = "";
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    message = jsonObject.optString("message");
                } catch (Exception e) {

                }
                mView.postCertificationSuccess(message);

            }

            @Override
            public void onFail(String msg) {
                mView.postCertificationError(msg);
            }
        }, null);
    }

    @Override
    public void submitAuthenticationInfo1(String trasportUrl, String driverlicenseUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trasportUrl", trasportUrl);
        params.put("driverlicenseUrl", driverlicenseUrl);
        HttpHelper.execute(mContext, RequestHelper.getInstance().submitAuthenticationInfo1(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    String message = jsonObject.optString("message");
                    // A transport success alone is not enough here: state 0 reports success, and
                    // any other state reports the message as an error. A missing state reads as 0
                    // through optInt, so it counts as success.
                    int state = jsonObject.optInt("state");
                    if(state == 0) {
                        mView.submitAuthenticationInfo1Success(message);
                    }else{
                        mView.submitAuthenticationInfo1Error(message);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFail(String msg) {
                mView.submitAuthenticationInfo1Error(msg);
            }
        }, null);
    }


    @Override
    public void showAuthenticationInfo1() {
        HttpHelper.execute(mContext, RequestHelper.getInstance().showAuthenticationInfo1(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on HttpHelper delivering the class passed below; a different
                // type would throw ClassCastException, while null passes through to the view.
                ShowAuthenticationInfo1Bean showAuthenticationInfo1Bean = (ShowAuthenticationInfo1Bean) data;
                mView.showAuthenticationInfo1Success(showAuthenticationInfo1Bean);

            }

            @Override
            public void onFail(String msg) {
                mView.showAuthenticationInfo1Error(msg);
            }
        }, ShowAuthenticationInfo1Bean.class );
    }

    @Override
    public void certificateDiscern(int type, final String path) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", path);
        // type travels as a decimal string, so 2 becomes "2".
        params.put("type", type + "");
        HttpHelper.execute(mContext, RequestHelper.getInstance().certificateDiscern(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                OCRResultBean ocrResultBean = (OCRResultBean) data;
                // type is captured from the method argument, which is effectively final, and
                // handed back so the view can match the result to the image it sent.
                mView.certificateDiscernSuccess(type,ocrResultBean);
            }

            @Override
            public void onFail(String msg) {
                mView.certificateDiscernError(msg,type);
            }
        }, OCRResultBean.class);
    }

}
