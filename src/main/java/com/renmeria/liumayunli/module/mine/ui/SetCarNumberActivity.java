/*
 * Lets a driver enter a licence plate, choose or photograph images of two documents, upload each
 * one, and bind the plate. Clicks route through onViewClicked. Choosing an image first checks
 * storage permissions, then opens the Matisse picker under the same request code, and
 * onActivityResult hands the chosen file to uploadFile. Each upload's returned path is stored in
 * mUpload_file_1 or mUpload_file_2 and previewed. bindLicensePlate later sends the plate with
 * mUpload_file_1, and on success posts RefreshMineEvent and closes the screen.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.OtherUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetCarNumberActivity extends NewBaseActivity {

    /**
     * Codes 1001 and 1002 each serve as both the permission request code and the picker result
     * code, so one value tracks which document is being chosen across both callbacks.
     */
    private static final int REQUEST_IMAGE_1 = 1001;
    private static final int REQUEST_IMAGE_2 = 1002;
    private static final int REQUEST_LOCATION = 1122;
    @BindView(R.id.img_driving_permit)
    ImageView imgDrivingPermit;
    @BindView(R.id.imv_driving_licence)
    ImageView imvDrivingLicence;
    @BindView(R.id.edt_license_plate)
    EditText edtLicensePlate;
    @BindView(R.id.btn_rest)
    StateButton btnRest;
    @BindView(R.id.btn_bind)
    StateButton btnBind;
    @BindView(R.id.txt_driving_licence)
    TextView txtDrivingLicence;
    @BindView(R.id.txt_driving_permit)
    TextView txtDrivingPermit;

    /**
     * Holds the server paths returned by uploads; each stays empty until an upload for that
     * document succeeds.
     */
    private String mUpload_file_1 = "";//上传驾驶证
    private String mUpload_file_2 = "";//上传行驶证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_car_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("车牌号绑定", 0);

        initView();
    }

    private void initView() {
        // A prefilled plate may arrive as the "licensePlate" extra; a missing or empty value
        // leaves the field blank.
        String everyDayLicensePlate = getIntent().getStringExtra("licensePlate");
        edtLicensePlate.setText(TextUtils.isEmpty(everyDayLicensePlate) ? "" : everyDayLicensePlate);
    }

    /**
     * For each document, the image and its text label map to the same request code, so tapping
     * either starts the same picker flow.
     */
    @OnClick({R.id.img_driving_permit, R.id.imv_driving_licence, R.id.btn_rest, R.id.btn_bind, R.id.txt_driving_licence, R.id.txt_driving_permit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_driving_licence:
                //驾驶证
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.txt_driving_permit:
                //行驶证
                requestSelectPic(REQUEST_IMAGE_2);
                break;
            case R.id.img_driving_permit:
                requestSelectPic(REQUEST_IMAGE_2);
                break;
            case R.id.imv_driving_licence:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.btn_rest:
                // Reset clears only the plate text; the uploaded paths and their previews are
                // kept.
                edtLicensePlate.setText("");
                break;
            case R.id.btn_bind:
                //绑定
                bindLicensePlate();
                break;
            default:
                break;
        }
    }

    /**
     * Goes straight to the picker only when both READ and WRITE external storage are already
     * granted. Otherwise it requests them with code_select as the request code, so the permission
     * result can resume the same document.
     */
    public void requestSelectPic(int code_select) {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWritePermission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasWritePermission == PackageManager.PERMISSION_GRANTED) {
            selectPic(code_select);
        } else {
            ActivityCompat.requestPermissions(SetCarNumberActivity.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, code_select);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result, READ_EXTERNAL_STORAGE, is checked before the picker opens;
        // other request codes go to the superclass.
        if ((requestCode == REQUEST_IMAGE_1) || (requestCode == REQUEST_IMAGE_2)) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic(requestCode);
            } else {
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens a single-image picker with camera capture enabled. Captured photos are exposed through
     * the given file provider authority, and the result returns to onActivityResult under
     * code_select.
     */
    private void selectPic(int code_select) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(code_select);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_IMAGE_1) {//选择驾驶证
            if (resultCode == RESULT_OK) {
                // maxSelectable(1) allows a single choice, so index 0 holds the chosen image path.
                List<String> mSelected = Matisse.obtainPathResult(intent);
                uploadFile(REQUEST_IMAGE_1, new File(mSelected.get(0)));
            }
        } else if (requestCode == REQUEST_IMAGE_2) {//选择行驶证
            if (resultCode == RESULT_OK) {
                List<String> mSelected = Matisse.obtainPathResult(intent);
                uploadFile(REQUEST_IMAGE_2, new File(mSelected.get(0)));
            }
        }
    }

    private void uploadFile(int request_code, File file) {
        // A copy is written to liumayunli/temp/ under the external storage directory, keeping the
        // original file name (e.g. photo.jpg becomes .../liumayunli/temp/photo.jpg). That copy,
        // not the picked file, is uploaded.
        String aa = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        // mkdirs creates any missing parent folders; its return value is not checked.
        new File(aa).mkdirs();
        aa += file.getName();
        FileUtils.savePicToSdcard(this, aa, file, 80);
        File file1 = new File(aa);
        Map<String, String> map = new HashMap<>();
        map.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(this, RequestHelper.getInstance().fileUpload(), map, file1, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The response is parsed as JSON text, and the path is read from
                    // data.filePath.
                    JSONObject jb = new JSONObject((String) result);
                    jb = jb.optJSONObject("data");
                    String filePath = jb.optString("filePath");
                    // request_code selects which path field and which preview ImageView receive
                    // the result.
                    if (request_code == REQUEST_IMAGE_1) {
                        mUpload_file_1 = filePath;
                        if (filePath != null) {
                            Glide.with(SetCarNumberActivity.this).load(filePath).into(imvDrivingLicence);
                        }
                    } else if (request_code == REQUEST_IMAGE_2) {
                        mUpload_file_2 = filePath;
                        if (filePath != null) {
                            Glide.with(SetCarNumberActivity.this).load(filePath).into(imgDrivingPermit);
                        }
                    }

                } catch (JSONException e) {
                    // A response that fails to parse is only logged, and the stored path keeps its
                    // previous value.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        });
    }

    //绑定车牌号
    private void bindLicensePlate() {
        // Checks run in order: a non-empty plate, the plate format via OtherUtils, then an
        // uploaded driving-licence path. The first failing check shows a toast and stops. Only the
        // plate and mUpload_file_1 are sent.
        String licensePlate = edtLicensePlate.getText().toString();
        if (TextUtils.isEmpty(licensePlate)) {
            showToast("车牌号不能为空");
            return;
        }
        if (!OtherUtils.checkPlateNumberFormat(licensePlate)) {
            showToast("请输入正确车牌号");
            return;
        }
        if (TextUtils.isEmpty(mUpload_file_1)) {
            showToast("请上传驾驶证");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("licensePlate", licensePlate);
        map.put("drivingLicencePicture", mUpload_file_1);
        ProgressDialogUtils.showDialog(this, "上传中...");
        HttpHelper.execute(this, RequestHelper.getInstance().licensePlate(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                showToast("绑定成功");
                // Posted before finish so subscribers learn the binding changed while this screen
                // is closing.
                EventBus.getDefault().post(new RefreshMineEvent());
                finish();
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        }, null);
    }

    private void handleError(String result) {
        // Passes the server message on to the base class error handler.
        super.error(result);
    }
}
