/*
 * Lets the user bind a vehicle driving permit. On create, it loads the logged-in user's saved
 * record into the m-prefixed fields and three inputs. Tapping the permit image or text checks
 * storage permissions and opens the Matisse picker for one image. The picked file is saved to an
 * external temp path and uploaded, and the returned server path is shown with Glide and sent for
 * recognition, which refills the same fields. The bind button validates the upload and inputs,
 * submits every field, then opens SetCarNumberActivity with the plate number. Loading, recognition
 * and submission all write the shared fields in whatever order they happen.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.bean.UserRegistrationLicenseInfoBean;
import com.renmeria.liumayunli.module.mine.bean.VehicleLicenseBean;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定行驶证界面
 */
public class SetDriveLicenseActivity extends NewBaseActivity {

    @BindView(R.id.img_driving_permit)
    ImageView imgDrivingPermit;
    @BindView(R.id.txt_driving_permit)
    TextView txtDrivingPermit;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_engine_no)
    EditText edtEngineNo;
    @BindView(R.id.edt_vehicle_identification_no)
    EditText edtVehicleIdentificationNo;
    @BindView(R.id.btn_rest)
    StateButton btnRest;
    @BindView(R.id.btn_bind)
    StateButton btnBind;
    /**
     * One code serves as both the permission request code and the picker request code, so
     * onRequestPermissionsResult and onActivityResult both recognise it.
     */
    private static final int REQUEST_IMAGE_1 = 1166;

    /**
     * Empty until an upload succeeds, and loading the saved record never sets it, so a fresh
     * upload is needed before every bind. Recognition sends it as url.
     */
    private String mUpload_file_1 = ""; //上传的行驶证的路径
    /**
     * These fields start empty and are filled from the saved record or from recognition. They are
     * what gets submitted; owner, engine number and VIN are first taken from the inputs.
     */
    private String mPlateNumber  = ""; //号牌号码
    private String mOwner  = ""; //所有人
    /**
     * Filled from the stored user bean on create and sent with both the load and the submit
     * requests. It stays empty when no user bean is stored.
     */
    private String mAuthUserId  = ""; //authUserId
    private String mVehicleType  = ""; //车辆类型
    private String mAddress  = ""; //住址
    private String mUseCharacter  = ""; //使用性质
    private String mModel  = ""; //品牌型号
    private String mVin  = ""; //车辆识别代号
    private String mEngineNumber  = ""; //发动机号码
    private String mRegisterDate  = ""; //注册日期
    private String mIssueDate  = ""; //发证日期
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_drive_license;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before showRegistrationLicenseInfo, whose callback writes into the
        // bound EditTexts.
        ButterKnife.bind(this);
        setUpToolbar("车辆及驾驶证认证", 0);
        showRegistrationLicenseInfo();
    }

    /**
     * The image and the text both open the picker. Bind checks the upload and then each input in
     * turn, stopping with a toast at the first empty one.
     */
    @OnClick({R.id.img_driving_permit, R.id.txt_driving_permit, R.id.btn_rest, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_driving_permit:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.txt_driving_permit:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.btn_bind:
                if (TextUtils.isEmpty(mUpload_file_1)) {
                    showToast("请上传行驶证");
                    return;
                }
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    showToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edtEngineNo.getText().toString())) {
                    showToast("发动机号不能为空");
                    return;
                }

                if (TextUtils.isEmpty(edtVehicleIdentificationNo.getText().toString())) {
                    showToast("车辆识别代号不能为空");
                    return;
                }
                editRegistrationLicenseInfo();
                break;
            case R.id.btn_rest:
                // Reset clears only the inputs. The uploaded path and the other m-fields survive,
                // so a later bind still sends the plate number and other values kept from loading
                // or recognition.
                edtName.setText("");
                edtEngineNo.setText("");
                edtVehicleIdentificationNo.setText("");
                break;
        }
    }

    /**
     * 动态申请SD卡读写权限
     */
    public void requestSelectPic(int requestPermissionCode) {
        // The request is skipped only when read and write are both already granted. Otherwise both
        // are requested, and the picker opens later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(SetDriveLicenseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(SetDriveLicenseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
            //已经的权限的操作
            selectPic(requestPermissionCode);
        } else {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            },  requestPermissionCode);
        }
    }

    //处理SD卡读写权限的授权结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_IMAGE_1) {
            // grantResults follows the order of the requested permissions, so index 0 is
            // READ_EXTERNAL_STORAGE. An empty array is treated as a denial.
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic(requestCode);
            } else {
                Toast.makeText(SetDriveLicenseActivity.this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Results for any other request code go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void selectPic(int requestPermissionCode) {
        // Offers images only, at most one, plus a camera option whose photos go through the given
        // FileProvider authority. The choice comes back in onActivityResult under the same request
        // code.
        Matisse.from(this)
                .choose(MimeType.ofImage())//只显示照片
                .capture(true)//是否拍照
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))//设置拍照保存路径
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.8f)
                .imageEngine(new Glide4Engine())
                .forResult(requestPermissionCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, so nothing happens. With
        // maxSelectable(1) the list holds a single path, so index 0 is the chosen image.
        if (requestCode == REQUEST_IMAGE_1 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            File file = new File(mSelected.get(0));
            uploadFile(REQUEST_IMAGE_1, file);
        }
    }

    private void uploadFile(int request_code, File file) {
        // mkdirs creates the temp folder and any missing parents, and does nothing if the folder
        // already exists.
        String tempImgPath = Environment.getExternalStorageDirectory() + "/" + "liumayunli" + "/" + "temp" + "/";
        File tempImgFile = new File(tempImgPath);
        tempImgFile.mkdirs();
        // The copy keeps the picked file's name inside the temp folder.
        tempImgPath = tempImgPath + file.getName();
        FileUtils.savePicToSdcard(this, tempImgPath, file, 80);
        // The upload reads the file at the temp path, not the originally picked file.
        File cf = new File(tempImgPath);
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(this, RequestHelper.getInstance().fileUpload(), requestMap, cf, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    // The response is parsed as a JSON string whose data.filePath holds the server
                    // path. If the string cannot be parsed, the exception is only printed and
                    // mUpload_file_1 keeps its earlier value.
                    JSONObject jsonObject = new JSONObject((String) o);
                    String tmp = jsonObject.optJSONObject("data").optString("filePath");
                    if (request_code == REQUEST_IMAGE_1) {
                        // Stored before recognition starts because getVehicleLicense sends this
                        // value as its url.
                        mUpload_file_1 = tmp;
                        if (tmp != null) {
                            Glide.with(SetDriveLicenseActivity.this).load(tmp).into(imgDrivingPermit);
                        }
                        // Recognition runs after every successful upload and can overwrite values
                        // loaded from the saved record.
                        getVehicleLicense();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String message) {
                SetDriveLicenseActivity.super.error(message);
            }
        });
    }

    /**
     * 展示已上传行驶证详情
     */
    public void showRegistrationLicenseInfo() {
        // When no user bean is stored, no request is made and mAuthUserId stays empty.
        String userInfoBeanStr = (String) SPUtils.get(this, "userInfoBean", "");
        if (!TextUtils.isEmpty(userInfoBeanStr)) {
            UserBean userBean = (new Gson()).fromJson(userInfoBeanStr, UserBean.class);
            // Concatenating with an empty string turns the id into the String the request map
            // needs.
            mAuthUserId = "" + userBean.getData().getAuthUser().getId();
            ProgressDialogUtils.showDialog(this, "加载中...");
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("authUserId", mAuthUserId);
            HttpHelper.execute(SetDriveLicenseActivity.this, RequestHelper.getInstance().showRegistrationLicenseInfo(), requestMap, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    ProgressDialogUtils.dismissDialog();
                    // Each value is copied only when it is non-empty and not the text null, so
                    // absent server values leave the field unchanged. Only owner, VIN and engine
                    // number are also shown in the inputs.
                    if (o instanceof UserRegistrationLicenseInfoBean){
                        UserRegistrationLicenseInfoBean b = (UserRegistrationLicenseInfoBean) o;
                        // With no saved record the fields stay empty. The dialog was already
                        // dismissed above.
                        if (b.getData().getOitUserRegistrationLicenseInfo() == null) return;
                        //初始化 号牌号码
                        String  tmp = b.getData().getOitUserRegistrationLicenseInfo().getPlateNumber();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mPlateNumber = tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getOwner();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mOwner = tmp;
                            edtName.setText(mOwner);
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getVehicleType();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mVehicleType= tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getAddress();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mAddress= tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getUseCharacter();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mUseCharacter= tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getModel();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mModel= tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getVin();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mVin= tmp;
                            edtVehicleIdentificationNo.setText(mVin);
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getEngineNumber();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mEngineNumber= tmp;
                            edtEngineNo.setText(mEngineNumber);
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getRegisterDate();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mRegisterDate= tmp;
                        }
                        tmp = b.getData().getOitUserRegistrationLicenseInfo().getIssueDate();
                        if (!TextUtils.isEmpty(tmp) && !tmp.equalsIgnoreCase("null")){
                            mIssueDate= tmp;
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    ProgressDialogUtils.dismissDialog();
                    SetDriveLicenseActivity.super.error(message);
                }
            },UserRegistrationLicenseInfoBean.class);
        }
    }
    /**
     * 获取行驶证信息
     */
    void getVehicleLicense() {
        // The dialog is dismissed in both callbacks.
        ProgressDialogUtils.showDialog(this, "识别中...");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("url", mUpload_file_1);
        HttpHelper.execute(this, RequestHelper.getInstance().getVehicleLicense(), requestMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                VehicleLicenseBean bean = (VehicleLicenseBean) o;
                // A non-empty error message other than the text null means recognition failed. The
                // fields keep their earlier values and the user is asked to upload again.
                String err_msg = bean.getData().getResult().getError_msg();
                if (!TextUtils.isEmpty(err_msg) && !err_msg.equalsIgnoreCase("null")){
                    showToast("识别错误：" + err_msg + " ，" + " 请重新上传！");
                    return;
                }
                // The first six values are read without null checks. If one is missing, the
                // exception is swallowed: fields assigned before it keep their new values, later
                // ones keep their old values, and the inputs are not updated.
                try{
                    //初始化 号牌号码
                    mPlateNumber = bean.getData().getResult().getWords_result().get号牌号码().getWords();
                    //所有人
                    mOwner = bean.getData().getResult().getWords_result().get所有人().getWords();
                    //车辆类型
                    mVehicleType = bean.getData().getResult().getWords_result().get车辆类型().getWords();
                    //住址
                    mAddress = bean.getData().getResult().getWords_result().get住址().getWords();
                    //使用性质
                    mUseCharacter = bean.getData().getResult().getWords_result().get使用性质().getWords();
                    //品牌型号
                    mModel = bean.getData().getResult().getWords_result().get品牌型号().getWords();
                    // 车辆识别代号
                    if ( bean.getData().getResult().getWords_result().get车辆识别代号() != null) {
                        mVin = bean.getData().getResult().getWords_result().get车辆识别代号().getWords();
                    }
                    //发动机号码
                    if ( bean.getData().getResult().getWords_result().get发动机号码() != null) {
                        mEngineNumber = bean.getData().getResult().getWords_result().get发动机号码().getWords();
                    }
                    //注册日期
                    if ( bean.getData().getResult().getWords_result().get注册日期() != null) {
                        mRegisterDate = bean.getData().getResult().getWords_result().get注册日期().getWords();
                        // Only a value of exactly 8 characters is split, for example 20190315
                        // becomes 2019-03-15. Any other length is kept as returned.
                        if (!TextUtils.isEmpty(mRegisterDate) && mRegisterDate.length() == 8) {
                            mRegisterDate = mRegisterDate.substring(0, 4) + "-" + mRegisterDate.substring(4, 6) + "-" + mRegisterDate.substring(6, 8);
                        }
                    }
                    //发证日期
                    if ( bean.getData().getResult().getWords_result().get发证日期() != null) {
                        mIssueDate = bean.getData().getResult().getWords_result().get发证日期().getWords();
                        // Reformatted the same way, only when it is 8 characters long.
                        if (!TextUtils.isEmpty(mIssueDate) && mIssueDate.length() == 8) {
                            mIssueDate = mIssueDate.substring(0, 4) + "-" + mIssueDate.substring(4, 6) + "-" + mIssueDate.substring(6, 8);
                        }
                    }
                    // An input is overwritten only with a non-empty recognised value, so a field
                    // recognition could not read keeps whatever the user typed.
                    if (!TextUtils.isEmpty(mOwner)){
                        edtName.setText(mOwner);
                    }
                    if (!TextUtils.isEmpty(mEngineNumber)){
                        edtEngineNo.setText(mEngineNumber);
                    }
                    if (!TextUtils.isEmpty(mVin)){
                        edtVehicleIdentificationNo.setText(mVin);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                SetDriveLicenseActivity.super.error(message);
            }
        }, VehicleLicenseBean.class);
    }
    /**
     * 设置行驶证信息
     */
    void editRegistrationLicenseInfo() {
        ProgressDialogUtils.showDialog(SetDriveLicenseActivity.this, "加载中...");
        Map<String, String> requestMap = new HashMap<>();
                // These three are read from the inputs just before sending, so edits made by the
                // user replace loaded or recognised values.
                mOwner = edtName.getText().toString();
                mEngineNumber = edtEngineNo.getText().toString();
                mVin = edtVehicleIdentificationNo.getText().toString();
                // Every key is sent, with empty strings for fields that neither loading nor
                // recognition filled.
                requestMap.put("plateNumber", mPlateNumber);//号牌号码
                requestMap.put("owner", mOwner);//所有人
                requestMap.put("authUserId", mAuthUserId);//用户id
                requestMap.put("vehicleType", mVehicleType);//车辆类型
                requestMap.put("address", mAddress);//住址
                requestMap.put("useCharacter", mUseCharacter);//使用性质
                requestMap.put("model", mModel);//品牌型号
                requestMap.put("vin", mVin);//车辆识别代号
                requestMap.put("engineNumber", mEngineNumber);//发动机号码
                requestMap.put("registerDate", mRegisterDate);//注册日期
                requestMap.put("issueDate", mIssueDate);// 发证日期
                requestMap.put("drivingPermitPicture", mUpload_file_1);//行驶证图片
        LogUtil.e(requestMap.toString());
        // No result class is passed, and onSuccess does not read the response.
        HttpHelper.execute(SetDriveLicenseActivity.this, RequestHelper.getInstance().editRegistrationLicenseInfo(), requestMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                showToast("行驶证信息上传成功");
                // finish comes before startActivity, but the intent is still started from this
                // instance, handing the plate number to SetCarNumberActivity under licensePlate.
                finish();
                Intent intent =  new Intent(SetDriveLicenseActivity.this, SetCarNumberActivity.class);
                intent.putExtra("licensePlate", mPlateNumber);
                startActivity(intent);
            }

            @Override
            public void onFail(String message) {
                ProgressDialogUtils.dismissDialog();
                SetDriveLicenseActivity.super.error(message);
            }
        },null);
    }
}
