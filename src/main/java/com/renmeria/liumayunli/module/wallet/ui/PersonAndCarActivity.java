/*
 * Lets the user pick or photograph one image, compresses it into a temp folder on external
 * storage, uploads it, and returns the server's file path to the caller as the
 * "person_and_car_pic" extra. A click calls requestSelectPic, which opens the Matisse picker
 * directly or first asks for permissions; onRequestPermissionsResult resumes the picker.
 * onActivityResult then passes the chosen file to uploadFile, whose callback stores the returned
 * path in mUpload_file_1 and shows the image. Save is refused while that field is empty.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PersonAndCarActivity extends NewBaseActivity {


    @BindView(R.id.img_select_pic)
    ImageView imgSelectPic;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.txt_select_pic)
    TextView txtSelectPic;

    /**
     * The same code serves the permission request and the picker result, so both callbacks test
     * for this value.
     */
    private static final int REQUEST_IMAGE_1 = 1033; // 人车合照

    /**
     * Holds the server path, not the local file; it stays "" until an upload succeeds.
     */
    private String mUpload_file_1 = ""; //人车合照

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("人车合照", 0);
    }


    @OnClick({R.id.img_select_pic, R.id.btn_save, R.id.txt_select_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_select_pic:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.txt_select_pic:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.btn_save:
                // An empty path means no upload has succeeded yet, so the result is not returned.
                if (TextUtils.isEmpty(mUpload_file_1)) {
                    showToast("请上传人车合照");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("person_and_car_pic", mUpload_file_1);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_and_car;
    }


    public void requestSelectPic(int request_code) {
        // The value 0 is PackageManager.PERMISSION_GRANTED; all three grants must be present,
        // otherwise all three are requested together.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
            selectPic(request_code);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, request_code);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_IMAGE_1) {
            // Index 2 is CAMERA by the order of the array passed in requestSelectPic; a missing
            // camera grant only warns and does not stop the picker.
            if (!(grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {
                ToastUtils.showShortToast(context, "请打开相机权限");
            }
            // Index 0 is READ_EXTERNAL_STORAGE; that grant alone opens the picker, even when the
            // camera was refused.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic(requestCode);
            } else {
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Request codes other than the photo code fall through to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void selectPic(int request_code) {
        Matisse.from(PersonAndCarActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(request_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves the stored path unchanged.
        if (requestCode == REQUEST_IMAGE_1 && resultCode == Activity.RESULT_OK) {
            List<String> path = Matisse.obtainPathResult(data);

            File currentFile = new File(path.get(0));
            uploadFile(REQUEST_IMAGE_1, currentFile);
        }
    }


    private void uploadFile(final int request_code, File currentFile) {
        //压缩图片
        String saveDir = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        // mkdirs returns false when the folder already exists; the result is ignored, so an
        // existing folder is fine.
        new File(saveDir).mkdirs();
        String mFileName = saveDir + currentFile.getName();
        FileUtils.savePicToSdcard(this, mFileName, currentFile, 80);
        // The compressed copy is uploaded, not the original file.
        File mFile = new File(mFileName);
        Map<String, String> params = new HashMap<>();
        params.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(this, RequestHelper.getInstance().fileUpload(), params, mFile, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject((String) object);
                    // If "data" is absent, this throws and the catch below reports it, leaving
                    // mUpload_file_1 unchanged. If only "filePath" is absent, optString gives "",
                    // which clears the path and blocks save again.
                    String file_path = jsonObject.optJSONObject("data").optString("filePath");
                    // Only REQUEST_IMAGE_1 reaches this method, so this branch always runs for
                    // current callers.
                    if (request_code == REQUEST_IMAGE_1) {
                        mUpload_file_1 = file_path;
                        if (file_path != null) {
                            Glide.with(PersonAndCarActivity.this).load(file_path).into(imgSelectPic);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A response that is not valid JSON, or one without "data", only shows this
                    // toast and leaves the stored path unchanged.
                    showToast("上传失败");
                }
            }

            @Override
            public void onFail(String msg) {
                // Server and network failures are handed to the base class's error handling.
                handleError(msg);
            }
        });
    }

    private void handleError(String msg) {
        super.error(msg);
    }
}
