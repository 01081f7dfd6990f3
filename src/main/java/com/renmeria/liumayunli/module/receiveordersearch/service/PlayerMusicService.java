/*
 * Loops the bundled raw audio clip in a foreground service for as long as the service lives.
 * onCreate builds the looping MediaPlayer once. Each onStartCommand posts an ongoing notification,
 * moves the service into the foreground and starts playback on a new thread. onDestroy stops and
 * releases the player. All three steps share the mMediaPlayer field and null-check it, because
 * MediaPlayer.create returns null when the resource cannot be prepared.
 */
package com.renmeria.liumayunli.module.receiveordersearch.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;

/**
 * 服务在后台永久播放音乐
 */

public class PlayerMusicService extends Service {

    private static final String TAG = "PlayerMusicService";
    /**
     * Null when creation failed, and cleared again after release in onDestroy, so every use checks
     * it first.
     */
    private MediaPlayer mMediaPlayer;

    @Override
    public void onCreate() { //在服务初创时调用此方法，用于初始化数据
        super.onCreate();
        Log.d(TAG, "PlayerMusicService---->onCreate,启动服务");
        //创建媒体播放器并设置循环播放
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) { //在每次服务启动的时候调用，用于启动任务
        //防止后台服务杀死
        Intent pintent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT keeps one matching
        // pending intent across repeated start commands and replaces its extras instead of
        // creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, pintent, PendingIntent
                .FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setTicker("Keep App alive")
                .setContentTitle(getResources().getString(R.string.app_name) + " 正在运行" +
                        ".")
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false);

        // From Android O a notification has to name a channel. Creating a channel that already
        // exists changes nothing, so repeating this on every start command has no further effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default-id", "默认通知",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(Context
                    .NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            builder.setChannelId("default-id");
        }

        // Reusing id 100 on every start command updates the one foreground notification instead of
        // adding a second one.
        startForeground(100, builder.build());
        //开启线程播放音乐
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayMusic();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed. That runs
        // onCreate again and may call onStartCommand with a null intent.
        return START_STICKY;
    }

    /**
     * 启动后台播放音乐
     */
    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "启动后台播放音乐");
            mMediaPlayer.start();
        }
    }

    /**
     * 关闭后台播放音乐
     */
    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "关闭后台播放音乐");
            mMediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before release. After release it cannot be used again, so the
        // field is set to null for the null checks.
        stopPlayMusic();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; the service only runs when started.
        return null;
    }
}
