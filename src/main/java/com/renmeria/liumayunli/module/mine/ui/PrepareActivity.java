/*
 * Plays the video whose path arrives in the VIDEO_PATH extra in a MyVideoPlayer, and stops all
 * players when the activity is destroyed.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.renmeria.liumayunli.R;

public class PrepareActivity extends AppCompatActivity {

    public static final String VIDEO_PATH = "VIDEO_PATH";


    @BindView(R.id.mp_video)
    MyVideoPlayer mpVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String videoPath = getIntent().getStringExtra(VIDEO_PATH);
        // Nothing plays when the extra is missing or empty.
        if (!TextUtils.isEmpty(videoPath)) {
            // 以普通窗口模式播放
            mpVideo.setUp(videoPath, videoPath, 0);
            mpVideo.startVideo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops and releases every player, so playback does not outlive this screen.
        JzvdStd.releaseAllVideos();
    }
}
