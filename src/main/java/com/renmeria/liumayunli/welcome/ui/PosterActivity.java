package com.renmeria.liumayunli.welcome.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.WxShareDialog;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PosterActivity extends AppCompatActivity {

    private TextView tvClose;
    private TextView tvShareToWx;
    private TextView iKnow;
    private ImageView imageView;
    /**
     * The poster image as a local file, set by the download-only Glide request's listener. It
     * stays null until that request succeeds, and a share tap passes whatever it holds at that
     * moment.
     */
    private File file;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        PushAgent.getInstance(this).onAppStart();
        tvClose = findViewById(R.id.tv_poster_close);
        tvShareToWx = findViewById(R.id.tv_poster_wx_share);
        iKnow = findViewById(R.id.tv_poster_iKnow);
        imageView = findViewById(R.id.iv_post);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after starting MainActivity takes the poster off the back stack, so
                // Back from the main screen does not return here.
                Intent it = new Intent();
                it.setClass(tvClose.getContext(), MainActivity.class);
                startActivity(it);
                finish();
            }
        });
        iKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(tvClose.getContext(), MainActivity.class);
                startActivity(it);
                finish();
            }
        });
        tvShareToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shared as a file with the "file" mode string, unlike the buy-car poster, which
                // passes 0 and a web mode.
                WxShareDialog wxShareDialog = new WxShareDialog(PosterActivity.this, file, "file");
                wxShareDialog.show();
            }
        });
        // Runs after the views are bound, because both branches of initData load into imageView.
        initData();
    }

    /**
     * 获取海报图片
     */
    private void initData() {
        // TextUtils.isEmpty treats both null and the empty default as "no cached URL", which picks
        // the server branch below.
        String image_url = (String) SPUtils.get(this, "key_post_image", "");
        // Both callbacks return false, so Glide still handles the target as usual. On success the
        // only side effect is storing the downloaded File.
        RequestListener listener = new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object o, Target<File> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean b) {
                file = resource;
                return false;
            }


        };
        if (!TextUtils.isEmpty(image_url)) {
            // Two requests for the same URL. downloadOnly().preload() fetches a File with no view
            // attached and fires the listener, while the second request decodes and displays the
            // image.
            Glide.with(this).downloadOnly().load(image_url).listener(listener).preload();
            Glide.with(this).load(image_url).into(imageView);
        } else {
            // Saving the fetched URL under the shared key means later launches, here and on the
            // buy-car poster, take the cached branch and skip the server call.
            Function1<String, Unit> onSuccess = (imageUrl) -> {
                SPUtils.put(this, "key_post_image", imageUrl);
                Glide.with(this).load(imageUrl).into(imageView);
                Glide.with(this).downloadOnly().load(imageUrl).listener(listener).preload();
                return null;
            };
            // A failure is ignored, so imageView stays blank and file stays null.
            Function1<String, Unit> onFailure = (ess) -> null;
            Common.Companion.getViewModel(this).getServerImagePath(onSuccess, onFailure);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public static void startActivity(Context pAct) {
        Intent intent = new Intent();
        intent.setClass(pAct, PosterActivity.class);
        pAct.startActivity(intent);
    }


}
