/*
 * Lets the driver record a signing video through the device's camera app and returns the saved
 * file's path. A tap checks the camera permission; startCapture then picks a file, shares it as a
 * content URI and launches the capture. onActivityResult accepts the result only when that file
 * holds data. videoFile is the state these steps share, and it is saved and restored because the
 * activity may be recreated while the camera app is in front.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

import java.io.File;

/**
 * Records the signing video with the camera app into a file of this app, and hands its path back
 * to SignTaxActivity: result code 101 with the extra "videoPath".
 */
public class RecordActivity extends NewBaseActivity {

    /**
     * Separate request codes keep the capture result and the permission answer apart in their
     * callbacks.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    /**
     * Package-visible so the calling screen can compare the returned result code against it.
     */
    static final int RESULT_VIDEO = 101;

    private File videoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the file chosen before the camera launched; without this, a recreated activity
        // would have a null videoFile and report the recording as failed.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("videoFile");
            if (path != null) {
                videoFile = new File(path);
            }
        }
        setUpToolbar("录制视频", 0);
        findViewById(R.id.btn_record_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera app needs the permission the manifest declares to be granted first.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(RecordActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                } else {
                    startCapture();
                }
            }
        });
    }

    private void startCapture() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is used instead.
        if (dir == null) {
            dir = getFilesDir();
        }
        // The current time in milliseconds gives each attempt a distinct file name.
        videoFile = new File(dir, "sign_" + System.currentTimeMillis() + ".mp4");
        // A plain file path cannot be handed to another app on newer Android versions, so the file
        // is shared as a content URI. This string must match the authority of the FileProvider
        // that serves it.
        Uri uri = FileProvider.getUriForFile(context, "com.renmeria.liumayunli.fileProvider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no app able to handle the intent, startActivityForResult would throw, so the user
        // sees a message instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoFile != null) {
            outState.putString("videoFile", videoFile.getAbsolutePath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // An empty grantResults means the request was interrupted, so it is handled the same
            // way as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCapture();
            } else {
                showToast("请允许使用相机");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or a result for another request, returns without any message.
        if (requestCode != REQUEST_VIDEO_CAPTURE || resultCode != RESULT_OK) {
            return;
        }
        // The camera app writes into videoFile; an empty or missing file means nothing was kept.
        if (videoFile != null && videoFile.length() > 0) {
            Intent intent = new Intent();
            intent.putExtra("videoPath", videoFile.getAbsolutePath());
            setResult(RESULT_VIDEO, intent);
            finish();
        } else {
            showToast("录制失败，请重新录制");
        }
    }
}
