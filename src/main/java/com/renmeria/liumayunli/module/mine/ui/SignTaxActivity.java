/*
 * Lets the user record a signing video, upload it and save its server path, with a demo video
 * available for playback. The screen may be opened with a signTaxState message, which is shown as
 * a failure notice and offers only re-recording. RecordActivity returns the local video path to
 * onActivityResult, which stores it and shows its thumbnail. onResume then sets which buttons are
 * visible from videoPath, signTaxState and isFirst. The finish button uploads the file. The
 * returned filePath is then sent to saveUrlToServer, which on state 0 posts RefreshMineEvent and
 * closes the screen.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SignTaxActivity extends NewBaseActivity implements View.OnClickListener {

    private TextView tvStartRecord;
    private TextView tvRecordAgain;
    private TextView tvRecordFinish;
    private LinearLayout llRecord;
    private ImageView videoView;
    private ImageView videoViewDemo;
    private TextView tvSignTaxFailed;
    private ImageView ivVideoPlay;

    /**
     * Local path of the latest recording, set in onActivityResult. It stays null until a recording
     * returns, so the play icon is hidden and tapping the thumbnail shows a no-video toast.
     */
    private String videoPath;
    /**
     * Stays true until a recording has returned, so onResume leaves the record row alone on the
     * first visit when there is no failure message.
     */
    private boolean isFirst = true;
    /**
     * Failure message passed in by the caller. onActivityResult clears it once a new recording
     * arrives, so the failure notice stops showing.
     */
    private String signTaxState;
    /**
     * Demo video location, passed to playVideo in the same way as a recorded path.
     */
    private String demoUrl = "https://files.example/oitFile/file/MP4/demo.mp4";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_tax;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("税务签约认证", 0);
        findView();
    }

    private void findView() {
        tvStartRecord = findViewById(R.id.tv_start_record);
        tvStartRecord.setOnClickListener(this);
        videoView = findViewById(R.id.videoView);
        videoView.setOnClickListener(this);
        tvRecordAgain = findViewById(R.id.tv_record_again);
        tvRecordAgain.setOnClickListener(this);
        tvRecordFinish = findViewById(R.id.tv_record_finish);
        tvRecordFinish.setOnClickListener(this);
        llRecord = findViewById(R.id.ll_record);
        videoViewDemo = findViewById(R.id.videoView_demo);
        videoViewDemo.setOnClickListener(this);
        tvSignTaxFailed = findViewById(R.id.tv_sign_tax_failed);
        ivVideoPlay = findViewById(R.id.iv_video_play);
        // Read here, once at creation, so later changes to signTaxState come only from
        // onActivityResult.
        signTaxState = getIntent().getStringExtra("signTaxState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play overlay is shown only when a recorded path exists.
        if (TextUtils.isEmpty(videoPath)) {
            ivVideoPlay.setVisibility(View.GONE);
        } else {
            ivVideoPlay.setVisibility(View.VISIBLE);
        }
        // With a failure message, the record row shows only the re-record option; start and finish
        // are hidden so the old attempt cannot be submitted. Without a message, the finish button
        // appears only once a recording has returned.
        if (!TextUtils.isEmpty(signTaxState)) {
            tvSignTaxFailed.setVisibility(View.VISIBLE);
            tvSignTaxFailed.setText(signTaxState);
            llRecord.setVisibility(View.VISIBLE);
            tvRecordFinish.setVisibility(View.GONE);
            tvStartRecord.setVisibility(View.GONE);
        } else {
            if (!isFirst) {
                tvSignTaxFailed.setVisibility(View.GONE);
                llRecord.setVisibility(View.VISIBLE);
                tvRecordFinish.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignTaxActivity.class);
        context.startActivity(intent);
    }

    /**
     * The message passed here is what onResume shows as the failure text.
     */
    public static void startActivity(Context context, String signTaxState) {
        Intent intent = new Intent();
        intent.putExtra("signTaxState", signTaxState);
        intent.setClass(context, SignTaxActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_record:
            // Start and re-record both open the recorder.
            case R.id.tv_record_again:
                startRecord();
                break;
            case R.id.tv_record_finish:
                uploadVideo();
                break;
            case R.id.videoView:
                playVideo(videoPath, videoView);
                break;
            case R.id.videoView_demo:
                playVideo(demoUrl, videoViewDemo);
                break;
            default:
                break;
        }
    }

    /**
     * An empty path shows a toast instead of opening the player. The tapped view is used as the
     * shared element of a scene transition with the name "110", so the player screen must use the
     * same transition name.
     */
    private void playVideo(String videoPath, View view) {
        if (!TextUtils.isEmpty(videoPath)) {
            Intent intent = new Intent(SignTaxActivity.this, PrepareActivity.class);
            intent.putExtra("VIDEO_PATH", videoPath);
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "110");
            startActivity(intent, activityOptions.toBundle());
        } else {
            ToastUtils.showShortToast(context, "暂无视频");
        }
    }

    private void startRecord() {
        Intent intent = new Intent();
        intent.setClass(context, RecordActivity.class);
        // Request code 100. onActivityResult accepts a result only for this code paired with
        // RecordActivity's result code RESULT_VIDEO.
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android calls this before onResume when the recorder closes. That order lets onResume
        // see isFirst false and signTaxState null and show the finish button.
        if (requestCode == 100 && resultCode == RecordActivity.RESULT_VIDEO) {
            isFirst = false;
            signTaxState = null;
            llRecord.setVisibility(View.VISIBLE);
            tvStartRecord.setVisibility(View.GONE);
            Log.e("TAG", "onActivityResult: " + 100);
            // The recorder returns the local file path under the extra videoPath.
            videoPath = data.getStringExtra("videoPath");
            videoView.setImageBitmap(CommonUtil.getVideoThumb(videoPath));
        }
    }


    /**
     * Reads the file at videoPath, which is set only after a recording has returned. The dialog
     * shown here stays open across both this upload and the save that follows; each ending path
     * closes it.
     */
    private void uploadVideo() {
        ProgressDialogUtils.showDialog(context, "视频上传中。。。");
        File file = new File(videoPath);
        HashMap<String, String> map = new HashMap<>();
        map.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(this,
                RequestHelper.getInstance().fileUpload(),
                map,
                file,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // A response that is not valid JSON closes the dialog and shows a
                        // failure message.
                        JSONObject jsonObject = null;
                        try {
                            // The success result is cast to String and parsed as JSON by hand; it
                            // is not mapped to a bean.
                            jsonObject = new JSONObject((String) o);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (jsonObject == null) {
                            ToastUtils.showShortToast(context, "视频上传失败，请重试");
                            ProgressDialogUtils.dismissDialog();
                            return;
                        }
                        // If the response has no data object, the server's message is shown and
                        // the screen stays open.
                        if (jsonObject.optJSONObject("data") == null) {
                            String message = jsonObject.optString("message");
                            ToastUtils.showShortToast(context, message);
                            ProgressDialogUtils.dismissDialog();
                        } else {
                            // saveUrlToServer is asynchronous. It closes the dialog when the save
                            // returns, and this screen finishes only after the path is saved.
                            String filePath = jsonObject.optJSONObject("data").optString("filePath");
                            // 保存路径
                            saveUrlToServer(filePath);
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        Log.e("uploadVideo", s);
                        ToastUtils.showShortToast(context, s);
                        ProgressDialogUtils.dismissDialog();
                    }
                });
    }

    /**
     * 录制签约视频保存服务器
     */
    private void saveUrlToServer(String videoUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("videoUrl", videoUrl);
        HttpHelper.execute(this, RequestHelper.getInstance().videoInfo(), map, new BaseCallBack(){
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                if(result instanceof BaseBean && ((BaseBean) result).getState() == 0){
                    ToastUtils.showShortToast(context,"视频上传成功");
                    // The event is posted before finish() so the page that listens for it
                    // refreshes its state.
                    EventBus.getDefault().post(new RefreshMineEvent());
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                SignTaxActivity.super.error(message);
            }
        }, BaseBean.class);
    }

}
