package com.renmeria.liumayunli.welcome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.ui.BuyCarActivity;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.WxShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PosterBuyCarActivity extends NewBaseActivity {

    private TextView tvShareToWx;
    private TextView iKnow;
    private ImageView imageView;
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // Kept so the anonymous click listener can pass the activity to the dialog, since inside
        // the listener this refers to the listener.
        context = this;
        setUpToolbar("买车", 0);
        tvShareToWx = findViewById(R.id.tv_poster_wx_share);
        iKnow = findViewById(R.id.tv_poster_iKnow);
        imageView = findViewById(R.id.iv_post);

        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(iKnow.getContext(), BuyCarActivity.class);
                startActivity(it);
                finish();
                // finish() only schedules the activity's end and does not leave this method, so
                // log() still runs after BuyCarActivity is started.
                log();
            }
        });
        tvShareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the dialog shares. WXEntryActivity.onResp checks it to take
                // the web-poster path, which only toasts and does not call free(), and then clears
                // it.
                ConstantPool.IS_SHARE_WEB_POSTER = true;
                WxShareDialog dialog = new WxShareDialog(context, 0, "网页");
                dialog.show();
            }
        });
        initData();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public static void startActivity(Context pAct) {
        Intent intent = new Intent();
        intent.setClass(pAct, PosterBuyCarActivity.class);
        pAct.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout for this screen, supplied to NewBaseActivity; the views looked up in onCreate
        // come from it.
        return R.layout.activity_poster_buy_car;
    }

    private void log() {
        // A successful log result is ignored. Only a failure produces output, through the base
        // activity's error handler.
        HttpHelper.execute(this, RequestHelper.getInstance().log(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(String error) {
                // The qualified super call reaches NewBaseActivity.error from inside the anonymous
                // callback, where a plain super would mean BaseCallBack.
                PosterBuyCarActivity.super.error(error);
            }
        },null);
    }

    /**
     * Uses the same cache key and fallback as PosterActivity but only displays the image. No file
     * download is made, because this share uses web mode.
     */
    private void initData() {
        String image_url = (String) SPUtils.get(this, "key_post_image", "");
        if (!TextUtils.isEmpty(image_url)) {
            Glide.with(this).load(image_url).into(imageView);
        } else {
            Function1<String, Unit> onSuccess = (image) -> {
                SPUtils.put(this, "key_post_image", image);
                Glide.with(this).load(image).into(imageView);
                return null;
            };
            Function1<String, Unit> onFailure = (error) -> null;
            Common.Companion.getViewModel(this).getServerImagePath(onSuccess, onFailure);
        }
    }

}
