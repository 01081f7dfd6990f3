/*
 * Receives results from the WeChat SDK after a share. onCreate builds the API with the app id,
 * registers it and hands the launching intent to handleIntent, which calls back onReq or onResp on
 * this activity. A share response with IS_SHARE_WEB_POSTER set clears the flag, toasts on success
 * and closes. Any other response sets IS_SHARE_POSTER from the result, and on success calls free()
 * to request extra free uses. Each callback path ends in finish().
 */
package com.renmeria.liumayunli.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWxApi;
    private Activity context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mWxApi = WXAPIFactory.createWXAPI(this, ConstantPool.WECHAT_APPID, false);
        mWxApi.registerApp(ConstantPool.WECHAT_APPID);
        mWxApi.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent when this activity is reused, and
        // handleIntent dispatches that intent's callback as in onCreate.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        SendMessageToWX.Req req = baseReq instanceof SendMessageToWX.Req ? (SendMessageToWX.Req) baseReq : null;
        // Incoming requests get no handling beyond closing the screen.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (ConstantPool.IS_SHARE_WEB_POSTER) {
            ConstantPool.IS_SHARE_WEB_POSTER = false;
            // An errCode of 0 is the SDK's success code; cancel or failure codes skip the toast.
            if (baseResp.errCode == 0) {
                ToastUtils.showLongToast(this, "分享成功");
            }
            finish();
            return;
        }
        // Non-web shares record the outcome in IS_SHARE_POSTER: true only when errCode is 0, false
        // otherwise.
        if (baseResp.errCode == 0) {
            ToastUtils.showLongToast(this, "分享成功");
            ConstantPool.IS_SHARE_POSTER = true;
            // The request starts before finish() below, and its callbacks show toasts through the
            // context field.
            free();
        } else {
            ConstantPool.IS_SHARE_POSTER = false;
        }
        finish();
    }


    private void free() {
        HttpHelper.execute(this, RequestHelper.getInstance().free(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof BaseBean) {
                    // A state of 0 gets the toast about three more free uses; any other state in a
                    // successful response shows nothing.
                    if (((BaseBean) result).getState() == 0) {
                        ToastUtils.showLongToast(context, "免费预录次数增加三次");
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShortToast(context, error);
            }
        }, BaseBean.class);
    }
}
