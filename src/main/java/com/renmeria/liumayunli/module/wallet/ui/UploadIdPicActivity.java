/*
 * Lets the user pick or photograph the front and back images of an ID card, uploads each one, and
 * returns the two server paths to the calling activity. A tap on either image or its label calls
 * requestSelectPic with that side's request code. That code then comes back through
 * onRequestPermissionsResult and onActivityResult, so the two sides stay apart at every step.
 * onActivityResult hands the chosen file to uploadFile, which compresses a copy, uploads it and,
 * on success, stores the returned path in mUpload_file_1 or mUpload_file_2 and shows the image.
 * Saving requires both paths to be non-empty.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.Manifest;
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
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadIdPicActivity extends NewBaseActivity {

    @BindView(R.id.img_select_front_pic)
    ImageView imgSelectFrontPic;
    @BindView(R.id.img_select_back_pic)
    ImageView imgSelectBackPic;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.txt_select_front_pic)
    TextView txtSelectFrontPic;
    @BindView(R.id.txt_select_back_pic)
    TextView txtSelectBackPic;

    /**
     * Server paths of the front and back uploads; they stay empty until an upload for that side
     * succeeds, and the save button will not finish while either is empty.
     */
    private String mUpload_file_1 = "";
    private String mUpload_file_2 = "";

    /**
     * Each code serves as both the permission request code and the picker result code for its
     * side, so the two values must differ.
     */
    private static final int REQUEST_IMAGE_1 = 0X435;
    private static final int REQUEST_IMAGE_2 = 0X440;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views from the window's decor view, so it has to run after
        // super.onCreate has set the content view.
        ButterKnife.bind(this);
        setUpToolbar("上传身份证信息", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_id_pic;
    }

    @OnClick({R.id.img_select_front_pic, R.id.img_select_back_pic, R.id.btn_save, R.id.txt_select_front_pic,
            R.id.txt_select_back_pic})
    public void onViewClicked(View view) {
        // The image and the label of one side share a request code, so tapping either starts the
        // same flow.
        switch (view.getId()) {
            case R.id.img_select_front_pic:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.img_select_back_pic:
                requestSelectPic(REQUEST_IMAGE_2);
                break;
            case R.id.txt_select_front_pic:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.txt_select_back_pic:
                requestSelectPic(REQUEST_IMAGE_2);
                break;
            case R.id.btn_save:
                // Front is checked before back, so with both missing only the front prompt shows.
                if (TextUtils.isEmpty(mUpload_file_1)) {
                    showToast("请上传身份证正面");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_2)) {
                    showToast("请上传身份证反面");
                    return;
                }

                // The caller reads the two server paths from the extras id_front_pic and
                // id_back_pic.
                Intent backIntent = new Intent();
                backIntent.putExtra("id_front_pic", mUpload_file_1);
                backIntent.putExtra("id_back_pic", mUpload_file_2);
                setResult(RESULT_OK, backIntent);

                finish();
                break;
        }
    }

    /**
     * Opens the picker at once only when read storage, write storage and camera are all granted;
     * otherwise it asks for all three with the same request code, and onRequestPermissionsResult
     * picks up from there.
     */
    public void requestSelectPic(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA) == PackageManager.PERMISSION_GRANTED) {

            // 有权限
            selectPic(requestCode);
        } else {
            // 没有权限， 申请一下
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                    .CAMERA}, requestCode);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results follow the order requested in requestSelectPic: index 0 read storage, 1
        // write storage, 2 camera. A denied camera only shows a hint, while the picker opens
        // whenever index 0 is granted; for example, results [granted, denied, denied] show the
        // camera hint and still open the picker.
        if (requestCode == REQUEST_IMAGE_1 || requestCode == REQUEST_IMAGE_2) {
            if (grantResults.length > 2 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            } else {
                ToastUtils.showShortToast(context, "请打开相机权限");
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic(requestCode);
            } else {
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT)
                     .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Limits the picker to one image, with camera capture allowed; captured photos are shared
     * through the given FileProvider authority, which has to match the provider the app declares.
     */
    private void selectPic(int requestCode) {
        Matisse.from(this)
               .choose(MimeType.ofImage())
               .capture(true)
               .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
               .countable(true)
               .maxSelectable(1)
               .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
               .thumbnailScale(0.85f)
               .imageEngine(new Glide4Engine())
               .forResult(requestCode);

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for one of the two codes is handled; a cancelled pick leaves that
        // side's stored path unchanged.
        if (requestCode == REQUEST_IMAGE_1 && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            // The picker allows one selection, so only the first path is used.
            if (CommonUtil.isEmpty(list)) {
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
                return;
            }
            //对图片压缩 再上传
            uploadFile(REQUEST_IMAGE_1, new File(list.get(0)));
        } else if (requestCode == REQUEST_IMAGE_2 && resultCode == RESULT_OK) {
            List<String> list = Matisse.obtainPathResult(data);
            if (CommonUtil.isEmpty(list)) {
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
                return;
            }
            //对图片压缩 再上传
            uploadFile(REQUEST_IMAGE_2, new File(list.get(0)));
        }
    }

    private void uploadFile(int request_code, File file) {
        // The compressed copy goes in a temp folder under external storage and keeps the picked
        // file's name, so a later pick with the same name writes to the same path.
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        new File(path).mkdirs();

        String file_path = path + file.getName();
        // The compressed copy, not the picked original, is what gets uploaded.
        FileUtils.savePicToSdcard(this, file_path, file, 80);  //压缩图片
        File mfile = new File(file_path);

        //添加参数
        HashMap<String, String> params = new HashMap<>();
        params.put("serverFileLabel", "MultipartFile");

        String url = RequestHelper.getInstance().fileUpload();
        HttpHelper.uploadFile(this, url, params, mfile, new BaseCallBack() {
            // The reply must be a JSON object whose data object holds filePath. A missing data
            // object throws JSONException, which is only printed and leaves the stored path as it
            // was; a missing filePath gives an empty string through optString, so the save check
            // still fails for that side.
            @Override public void onSuccess(Object resultMsg) {
                try {
                    JSONObject jsonObject = new JSONObject((String) resultMsg);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String file_path = jsonObject1.optString("filePath");
                    // request_code is captured from the call, so each response updates the side it
                    // was started for, even if the other side was picked while it was in flight.
                    if (request_code == REQUEST_IMAGE_1) {
                        mUpload_file_1 = file_path;
                        if (file_path != null) {
                            Glide.with(UploadIdPicActivity.this)
                                 .load(file_path)
                                 .into(imgSelectFrontPic);
                        }
                    } else if (request_code == REQUEST_IMAGE_2) {
                        mUpload_file_2 = file_path;
                        if (file_path != null) {
                            Glide.with(UploadIdPicActivity.this)
                                 .load(file_path)
                                 .into(imgSelectBackPic);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override public void onFail(String error) {
                // On failure the stored path for that side is left unchanged and the message goes
                // to the base class error handling.
                handleError(error);
            }
        });
    }

    /**
     * 处理异常情况
     */
    private void handleError(String error) {
        super.error(error);
    }
}
