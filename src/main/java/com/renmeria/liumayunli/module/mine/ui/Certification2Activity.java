/*
 * Runs a screen where a user picks three vehicle attributes from wheel pickers and attaches five
 * certificate images, then submits them together for review. On start it loads previously
 * submitted data from the server. That data fills the picker labels and their index strings, the
 * five image slots with their server paths and audit statuses, and the remarks rows for
 * certificates that need rework. Tapping a slot asks for storage and camera permissions, opens the
 * Matisse picker, copies the chosen image into an external temp folder and uploads it; the
 * returned server path replaces that slot's path. Submitting needs all eight values non-empty; on
 * success it posts refresh events and finishes with RESULT_OK.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.module.mine.bean.ShowAuthenticationInfo2Bean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 实名及车辆认证
 */
public class Certification2Activity extends NewBaseActivity {

    /**
     * Slots 1 to 5 share one pattern: the llayout container is the click target, the img view
     * shows the picture, and the llayoutError row with its txtError text shows audit remarks when
     * the loaded status is outside 0 to 2.
     */
    @BindView(R.id.llayout_1)
    LinearLayout llayout1;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.llayout_1_error)
    LinearLayout llayout1Error;
    @BindView(R.id.txt_1_error)
    TextView txt1Error;
    @BindView(R.id.llayout_2)
    LinearLayout llayout2;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.llayout_2_error)
    LinearLayout llayout2Error;
    @BindView(R.id.txt_2_error)
    TextView txt2Error;
    @BindView(R.id.llayout_3)
    LinearLayout llayout3;
    @BindView(R.id.txt_3)
    TextView txt3;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.llayout_3_error)
    LinearLayout llayout3Error;
    @BindView(R.id.txt_3_error)
    TextView txt3Error;
    @BindView(R.id.llayout_4)
    LinearLayout llayout4;
    @BindView(R.id.txt_4)
    TextView txt4;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.llayout_4_error)
    LinearLayout llayout4Error;
    @BindView(R.id.txt_4_error)
    TextView txt4Error;
    /**
     * btnCheck runs the validation and submission branch of onViewClicked; llayoutBottom is the
     * bar that initView hides while the whole certification is pending.
     */
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    /**
     * btnRest calls reset(), which only clears slots that are not pending or approved.
     */
    @BindView(R.id.btn_rest)
    Button btnRest;

    /**
     * Read from the launching Intent in initView, defaulting to 0 when the extra is absent; only
     * the value 1 changes what is shown.
     */
    private int allCertificateAuditStatus;
    /**
     * Each code identifies one slot through three hops: the permission request, the Matisse result
     * in onActivityResult and the upload callback. Codes 1011 and 1012 also select the
     * driver-license upload endpoint instead of the generic file upload.
     */
    private static final int REQUEST_IMAGE_1 = 1011;
    private static final int REQUEST_IMAGE_2 = 1012;
    private static final int REQUEST_IMAGE_3 = 1013;
    private static final int REQUEST_IMAGE_4 = 1014;
    private static final int REQUEST_IMAGE_5 = 1015;

    /**
     * Server-side paths of the five pictures. An empty string means no picture yet; they are
     * filled from an upload response's filePath or from loaded certificate data, cleared by
     * reset(), and all five must be non-empty before submission.
     */
    private String mUpload_file_1 = "";
    private String mUpload_file_2 = "";
    private String mUpload_file_3 = "";
    private String mUpload_file_4 = "";
    private String mUpload_file_5 = "";

    /**
     * Last bean returned by showAuthenticationInfo2; its fields are read only inside that
     * callback.
     */
    private ShowAuthenticationInfo2Bean mShowAuthenticationInfo2Bean;

    /**
     * Per-slot audit status as loaded from the server; each stays 0 until loaded data sets it.
     * reset() reads these to decide which slots may be cleared.
     */
    private int mAuditStatus1;
    private int mAuditStatus2;
    private int mAuditStatus3;
    private int mAuditStatus4;
    private int mAuditStatus5;

    /**
     * Slot 5 holds the compulsory insurance policy picture and follows the same view pattern as
     * slots 1 to 4.
     */
    @BindView(R.id.llayout_5)
    LinearLayout llayout5;
    @BindView(R.id.txt_5)
    TextView txt5;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.llayout_5_error)
    LinearLayout llayout5Error;
    @BindView(R.id.txt_5_error)
    TextView txt5Error;
    @BindView(R.id.txt_car_type)
    TextView txtCarType;

    //车辆类型（carTypeArray 中的下标）
    private String mVehicleType = "";
    //车板类型（vehicleSweepTypeArray 中的下标）
    private String mVehicleSweepType = "";
    //车板高度（vehicleSweepHeightArray 中的下标）
    private String mVehicleSweepHegiht = "";
    /**
     * Loaded vehicle data indexes these arrays directly, and the picker is fed the same arrays, so
     * their order must match the indices the server stores.
     */
    private String[] carTypeArray = {"一拖二", "一拖三", "二拖二", "二拖三"};
    private String[] vehicleSweepTypeArray = {"直梁40尺", "直梁45尺", "鹅颈40尺", "鹅颈45尺"};
    private String[] vehicleSweepHeightArray = {"1270MM", "1460MM"};

    @BindView(R.id.txt_vehicle_sweep_type)
    TextView txtVehicleSweepType;
    @BindView(R.id.txt_vehicle_sweep_height)
    TextView txtVehicleSweepHeight;

    private String tractorOcrResult;
    private String tailorOcrResult;


    /**
     * The base activity inflates this layout; onCreate then binds views against it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which reads bound views such as llayoutBottom
        // and, through the server callback, the image slots.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("实名及车辆认证", 0);
        initView();
    }

    private void initView() {
        // Status 1 marks the whole certification as pending, so the submit bar is hidden and the
        // screen becomes view-only apart from slot taps.
        allCertificateAuditStatus = getIntent().getIntExtra("allCertificateAuditStatus", 0);

        if (allCertificateAuditStatus == 1) {//1:待审核 （下面的认证按钮隐藏掉）
            llayoutBottom.setVisibility(View.GONE);
        } else {
            llayoutBottom.setVisibility(View.VISIBLE);
        }

        // The saved-data request runs on every creation, so recreating the activity reloads slots
        // and vehicle fields from the server.
        showAuthenticationInfo2();
    }

    @OnClick({R.id.btn_rest, R.id.llayout_1, R.id.llayout_2, R.id.llayout_3, R.id.llayout_4, R.id.llayout_5, R.id.btn_check,
            R.id.txt_car_type, R.id.txt_vehicle_sweep_height, R.id.txt_vehicle_sweep_type})
    public void onViewClicked(View view) {
        // Slot taps start the permission and picker flow, the three text fields open a wheel
        // picker with the matching type code 1 to 3, and the two buttons submit or reset.
        switch (view.getId()) {
            case R.id.llayout_1:
                requestSelectPic(REQUEST_IMAGE_1);
                break;
            case R.id.llayout_2:
                requestSelectPic(REQUEST_IMAGE_2);
                break;
            case R.id.llayout_3:
                requestSelectPic(REQUEST_IMAGE_3);
                break;
            case R.id.llayout_4:
                requestSelectPic(REQUEST_IMAGE_4);
                break;
            case R.id.llayout_5:
                requestSelectPic(REQUEST_IMAGE_5);
                break;
            case R.id.btn_check:
                // Checks stop at the first missing value with a toast: the three vehicle
                // attributes first, then slots 1 to 5 in order, so at most one message appears per
                // tap.
                if (TextUtils.isEmpty(mVehicleType)) {
                    showToast("请选择车辆类型");
                    return;
                }
                if (TextUtils.isEmpty(mVehicleSweepType)) {
                    showToast("请选择车板类型");
                    return;
                }
                if (TextUtils.isEmpty(mVehicleSweepHegiht)) {
                    showToast("请选择车板高度");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_1)) {
                    showToast("请上传牵引车行驶证");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_2)) {
                    showToast("请上传挂车行驶证");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_3)) {
                    showToast("请上传牵引车营运证");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_4)) {
                    showToast("请上传挂车营运证");
                    return;
                }
                if (TextUtils.isEmpty(mUpload_file_5)) {
                    showToast("请上传交强险保单");
                    return;
                }

                // The progress dialog is dismissed later by the submit callback, either on success
                // or through handleError.
                ProgressDialogUtils.showDialog(this, "认证中...");
                postCertification();
                break;

            case R.id.btn_rest:
                reset();
                break;
            case R.id.txt_car_type:
                showBottomView(1, carTypeArray);
                break;
            case R.id.txt_vehicle_sweep_type:
                showBottomView(2, vehicleSweepTypeArray);
                break;
            case R.id.txt_vehicle_sweep_height:
                showBottomView(3, vehicleSweepHeightArray);
                break;
            default:
                break;
        }
    }

    /**
     * Goes straight to the picker only when read storage, write storage and camera are all
     * granted; otherwise it requests all three, using the slot's code so the result comes back to
     * the same slot.
     */
    public void requestSelectPic(int request_code) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED

                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED

                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    request_code);
        } else {
            selectPic(request_code);
        }
    }

    /**
     * Routes permission results for the five slot codes here; any other code goes to the base
     * class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_IMAGE_1
                || requestCode == REQUEST_IMAGE_2
                || requestCode == REQUEST_IMAGE_3
                || requestCode == REQUEST_IMAGE_4
                || requestCode == REQUEST_IMAGE_5) {
            // Index 2 is CAMERA because of the order of the request array; a missing or denied
            // camera result only shows a warning and does not block the picker.
            if (grantResults.length <= 2 || grantResults[2] != PackageManager.PERMISSION_GRANTED) {// 未允许相机
                ToastUtils.showShortToast(context, "请打开相机权限");
            }
            // Whether the picker opens depends on index 0 alone, the read-storage result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 允许访问sd卡
                selectPic(requestCode);
            } else {// 用户拒绝访问
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 从相册中选择照片
     */
    private void selectPic(int request_code) {

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(request_code);
    }

    /**
     * Each branch handles one slot code the same way: a cancelled picker is ignored, an empty path
     * list shows a retry toast, and otherwise only the first path is uploaded, since the picker
     * allows a single selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_1) {
            if (resultCode == RESULT_OK) {
                // Matisse.obtainPathResult reads the picked paths out of the returned Intent.
                List<String> photoPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(photoPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                } else {
                    uploadFile(REQUEST_IMAGE_1, new File(photoPaths.get(0)));
                }
            }

        } else if (requestCode == REQUEST_IMAGE_2) {
            if (resultCode == RESULT_OK) {
                List<String> photoPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(photoPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                } else {
                    uploadFile(REQUEST_IMAGE_2, new File(photoPaths.get(0)));
                }
            }

        } else if (requestCode == REQUEST_IMAGE_3) {
            if (resultCode == RESULT_OK) {
                List<String> photoPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(photoPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                } else {
                    uploadFile(REQUEST_IMAGE_3, new File(photoPaths.get(0)));
                }
            }

        } else if (requestCode == REQUEST_IMAGE_4) {
            if (resultCode == RESULT_OK) {
                List<String> photoPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(photoPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                } else {
                    uploadFile(REQUEST_IMAGE_4, new File(photoPaths.get(0)));
                }
            }

        } else if (requestCode == REQUEST_IMAGE_5) {
            if (resultCode == RESULT_OK) {
                List<String> photoPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(photoPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                } else {
                    uploadFile(REQUEST_IMAGE_5, new File(photoPaths.get(0)));
                }
            }
        }
    }

    /**
     * Shows a progress dialog, copies the picked file into an external temp directory under the
     * same file name, then uploads that copy. request_code picks the endpoint and tells the
     * callback which slot to update.
     */
    private void uploadFile(final int request_code, final File file) {
        ProgressDialogUtils.showDialog(context, "上传中...");
        //对压缩图片重置命名
        String filePath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File tempDirFile = new File(filePath);
        // The boolean result of mkdirs is not checked; a directory that already exists leaves it
        // false with nothing else affected.
        tempDirFile.mkdirs();
        // Reusing the source file name means picking another image with the same name overwrites
        // the earlier temp copy.
        String newFilePath = filePath + file.getName();
        // FileUtils.savePicToSdcard writes the new copy at newFilePath, with 80 passed as its last
        // argument.
        FileUtils.savePicToSdcard(this, newFilePath, file, 80);
        File newFile = new File(newFilePath);
        HashMap<String, String> extraParamMap = new HashMap<>();
        // Extra form field sent with the upload, naming the multipart file label for the server.
        extraParamMap.put("serverFileLabel", "MultipartFile");

        // Codes 1011 and 1012, the two driving licenses, go to driverLicenseUpload; codes 1013 to
        // 1015 go to the generic fileUpload.
        HttpHelper.uploadFile(this,
                request_code == REQUEST_IMAGE_1 || request_code == REQUEST_IMAGE_2 ?
                        RequestHelper.getInstance().driverLicenseUpload() : RequestHelper.getInstance().fileUpload(),
                extraParamMap,
                newFile,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Dismissed before parsing so the dialog closes whatever the response
                        // contains.
                        ProgressDialogUtils.dismissDialog();

                        try {
                            // The callback result is handled as a raw JSON string; any parse or
                            // cast failure lands in the catch at the end.
                            JSONObject jsonObject = new JSONObject((String) result);
                            if (jsonObject.optJSONObject("data") == null) {
                                // When the response has no data object, the server's message field
                                // is shown as a toast.
                                String errorMessage = jsonObject.optString("message");
                                ToastUtils.showShortToast(Certification2Activity.this.context, errorMessage);
                            }

                            // filePath inside data is the server path that replaces the slot's
                            // stored path and is then loaded into its image view.
                            String file_path = jsonObject.optJSONObject("data").optString("filePath");

                            //牵引车行驶证
                            if (request_code == REQUEST_IMAGE_1) {

                                mUpload_file_1 = file_path;
                                if (mUpload_file_1 != null) {
                                    Glide.with(Certification2Activity.this)
                                            .load(file_path)
                                            .into(img1);
                                }
                            } else if (request_code == REQUEST_IMAGE_2) {
                                //挂车行驶证
                                mUpload_file_2 = file_path;
                                if (mUpload_file_2 != null) {
                                    Glide.with(Certification2Activity.this)
                                            .load(file_path)
                                            .into(img2);
                                }

                            } else if (request_code == REQUEST_IMAGE_3) {
                                mUpload_file_3 = file_path;
                                if (mUpload_file_3 != null) {
                                    Glide.with(Certification2Activity.this)
                                            .load(file_path)
                                            .into(img3);
                                }


                            } else if (request_code == REQUEST_IMAGE_4) {

                                mUpload_file_4 = file_path;
                                if (mUpload_file_4 != null) {
                                    Glide.with(Certification2Activity.this)
                                            .load(file_path)
                                            .into(img4);
                                }

                            } else if (request_code == REQUEST_IMAGE_5) {
                                mUpload_file_5 = file_path;
                                if (mUpload_file_5 != null) {
                                    Glide.with(Certification2Activity.this)
                                            .load(file_path)
                                            .into(img5);
                                }

                            }
                        } catch (Exception e) {
                            // Exceptions are only printed, so a failed parse keeps the slot's
                            // previous path and picture.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        // Upload failures close the dialog and pass the message to the base error
                        // handler.
                        handleError(result);
                    }
                });
    }

    /**
     * Sends all five picture paths and the three vehicle index strings as a form map. It relies on
     * onViewClicked having checked them non-empty and shown the progress dialog.
     */
    public void postCertification() {
        HashMap<String, String> map = new HashMap<>();
        map.put("motorTractorDrivingLicenseUrl", mUpload_file_1);
        map.put("twoWheelsDrivingLicenseUrl", mUpload_file_2);
        map.put("motorTractorTradingLicenseUrl", mUpload_file_3);
        map.put("twoWheelsTradingLicenseUrl", mUpload_file_4);
        map.put("compulsoryInsurancePolicyUrl", mUpload_file_5);
        map.put("vehicleType", mVehicleType);
        map.put("vehicleSweepType", mVehicleSweepType);
        map.put("vehicleSweepHegiht", mVehicleSweepHegiht);
        map.put("tractorOcrResult;", tractorOcrResult);
        map.put("tailorOcrResult", tailorOcrResult);

        // Passes null as the bean class; the success callback then treats the result as a raw JSON
        // string.
        HttpHelper.execute(this,
                RequestHelper.getInstance().submitAuthenticationInfo2(),
                map,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            ProgressDialogUtils.dismissDialog();

                            try {
                                JSONObject jsonObject = new JSONObject((String) result);
                                String message = jsonObject.optString("message");
                            } catch (Exception e) {

                            }
                            // Every onSuccess call shows the success toast; the parsed message is
                            // not used to decide it.
                            showToast("提交成功");
                            // Both events tell other screens to refresh their order list and
                            // profile data; RESULT_OK then reaches whichever screen started this
                            // one for a result.
                            EventBus.getDefault().post(new RefreshOrderListEvent());
                            EventBus.getDefault().post(new RefreshMineEvent());
                            setResult(RESULT_OK);
                            finish();

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFail(String result) {
                        handleError(result);
                    }
                },
                null
        );
    }

    /**
     * 获取已认证证件信息
     **/
    public void showAuthenticationInfo2() {
        HttpHelper.execute(this,
                RequestHelper.getInstance().showAuthenticationInfo2(),
                null,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // The cast works because ShowAuthenticationInfo2Bean.class is passed as
                        // the last argument of execute.
                        mShowAuthenticationInfo2Bean = (ShowAuthenticationInfo2Bean) result;

                        // 优先设置车辆信息
                        if (mShowAuthenticationInfo2Bean.getData().getOitUser() != null) {
                            // The server stores each vehicle attribute as an int index into the
                            // matching array.
                            int vehicleType = mShowAuthenticationInfo2Bean.getData().getOitUser().getVehicleType();
                            int vehicleSweepType = mShowAuthenticationInfo2Bean.getData().getOitUser().getVehicleSweepType();
                            int vehicleSweepHegiht = mShowAuthenticationInfo2Bean.getData().getOitUser().getVehicleSweepHegiht();

                            // An index outside an array is logged and stops the remaining label
                            // updates, but the index strings below are still set.
                            try {
                                txtCarType.setText(carTypeArray[vehicleType]);
                                txtVehicleSweepType.setText(vehicleSweepTypeArray[vehicleSweepType]);
                                txtVehicleSweepHeight.setText(vehicleSweepHeightArray[vehicleSweepHegiht]);
                            } catch (Exception e) {
                                Log.e("", "" + e.getMessage());
                            }

                            // Example: a vehicleType of 2 shows "二拖二" and stores "2", so a later
                            // submit resends the same index without reopening the picker.
                            mVehicleType = "" + vehicleType;
                            mVehicleSweepType = "" + vehicleSweepType;
                            mVehicleSweepHegiht = "" + vehicleSweepHegiht;
                        }

                        //处理行驶证
                        if (mShowAuthenticationInfo2Bean.getData().getRegistrationList() != null) {

                            // Each entry goes to slot 1 or 2 by licenseType; if the list holds two
                            // entries of the same type, the later one overwrites the earlier.
                            for (int i = 0; i < mShowAuthenticationInfo2Bean.getData().getRegistrationList().size(); i++) {
                                ShowAuthenticationInfo2Bean.DataBean.RegistrationListBean registrationListBean = mShowAuthenticationInfo2Bean.getData().
                                        getRegistrationList().get(i);

                                //证件信息审核状态：0：初始化；1：待审核；2：审核通过；3：审核未通过；4：重新审核
                                int auditStatus = registrationListBean.getAuditStatus();

                                //证件类型（0：牵引车行驶证；1：挂车行驶证）
                                int licenseType = registrationListBean.getLicenseType();


                                //牵引车行驶证图片
                                if (licenseType == 0) {
                                    // Kept so reset() can tell whether this slot may be cleared.
                                    mAuditStatus1 = auditStatus;

                                    mUpload_file_1 = registrationListBean.getLicenseAttachment();

                                    if (mUpload_file_1 != null) {
                                        Glide.with(Certification2Activity.this)
                                                .load(mUpload_file_1)
                                                .into(img1);
                                    }

                                    // Statuses 0 and 1 keep the image enabled and hide remarks; 2
                                    // (approved) disables the image; 3, 4 or any other value
                                    // enable it and show the server's remarks.
                                    if (auditStatus == 0 || auditStatus == 1) {

                                        img1.setEnabled(true);
                                        llayout1Error.setVisibility(View.GONE);

                                    } else if (auditStatus == 2) {

                                        img1.setEnabled(false);
                                        llayout1Error.setVisibility(View.GONE);

                                    } else {
                                        img1.setEnabled(true);
                                        llayout1Error.setVisibility(View.VISIBLE);
                                        txt1Error.setText(registrationListBean.getAuditRemarks());
                                    }
                                } else if (licenseType == 1) {
                                    // Same status handling as slot 1, applied to the trailer
                                    // driving license in slot 2.
                                    mAuditStatus2 = auditStatus;

                                    mUpload_file_2 = registrationListBean.getLicenseAttachment();

                                    if (mUpload_file_2 != null) {
                                        Glide.with(Certification2Activity.this)
                                                .load(mUpload_file_2)
                                                .into(img2);
                                    }


                                    if (auditStatus == 0 || auditStatus == 1) {
                                        img2.setEnabled(true);

                                        llayout2Error.setVisibility(View.GONE);

                                    } else if (auditStatus == 2) {
                                        img2.setEnabled(false);

                                        llayout2Error.setVisibility(View.GONE);

                                    } else {
                                        img2.setEnabled(true);

                                        llayout2Error.setVisibility(View.VISIBLE);
                                        txt2Error.setText(registrationListBean.getAuditRemarks());
                                    }
                                }
                            }
                        }

                        //处理营运证
                        if (mShowAuthenticationInfo2Bean.getData().getTradingLicenseList() != null) {
                            // Trading licenses map to slots 3 and 4 by licenseType 0 and 1, using
                            // the same status rules as the driving licenses.
                            for (int i = 0; i < mShowAuthenticationInfo2Bean.getData().getTradingLicenseList().size(); i++) {
                                ShowAuthenticationInfo2Bean.DataBean.TradingLicenseListBean tradingLicenseListBean = mShowAuthenticationInfo2Bean.getData()
                                        .getTradingLicenseList().get(i);

                                //证件信息审核状态：0：初始化；1：待审核；2：审核通过；3：审核未通过；4：重新审核
                                int auditStatus = tradingLicenseListBean.getAuditStatus();

                                int licenseType = tradingLicenseListBean.getLicenseType();


                                //图片1：牵引车营运证
                                if (licenseType == 0) {
                                    // Kept so reset() can tell whether this slot may be cleared.
                                    mAuditStatus3 = auditStatus;

                                    mUpload_file_3 = tradingLicenseListBean.getLicenseAttachment();

                                    if (mUpload_file_3 != null) {
                                        Glide.with(Certification2Activity.this)
                                                .load(mUpload_file_3)
                                                .into(img3);
                                    }

                                    if (auditStatus == 0 || auditStatus == 1) {

                                        img3.setEnabled(true);
                                        llayout3Error.setVisibility(View.GONE);

                                    } else if (auditStatus == 2) {

                                        img3.setEnabled(false);
                                        llayout3Error.setVisibility(View.GONE);

                                    } else {
                                        img3.setEnabled(true);
                                        llayout3Error.setVisibility(View.VISIBLE);
                                        txt3Error.setText(tradingLicenseListBean.getAuditRemarks());
                                    }
                                } else if (licenseType == 1) {
                                    //图片2：挂车营运证
                                    mAuditStatus4 = auditStatus;

                                    mUpload_file_4 = tradingLicenseListBean.getLicenseAttachment();

                                    if (mUpload_file_4 != null) {
                                        Glide.with(Certification2Activity.this)
                                                .load(mUpload_file_4)
                                                .into(img4);
                                    }


                                    if (auditStatus == 0 || auditStatus == 1) {
                                        img4.setEnabled(true);

                                        llayout4Error.setVisibility(View.GONE);

                                    } else if (auditStatus == 2) {
                                        img4.setEnabled(false);

                                        llayout4Error.setVisibility(View.GONE);

                                    } else {
                                        img4.setEnabled(true);

                                        llayout4Error.setVisibility(View.VISIBLE);
                                        txt4Error.setText(tradingLicenseListBean.getAuditRemarks());
                                    }
                                }
                            }
                        }

                        //处理交强险保单info
                        if (mShowAuthenticationInfo2Bean.getData().getOitUserCompulsoryInsurancePolicyInfo() != null) {

                            // The insurance policy is a single object rather than a list, so it
                            // only ever fills slot 5.
                            mUpload_file_5 = mShowAuthenticationInfo2Bean.getData()
                                    .getOitUserCompulsoryInsurancePolicyInfo().getCompulsoryInsurancePolicyAttachment();
                            if (mUpload_file_5 != null) {
                                Glide.with(Certification2Activity.this)
                                        .load(mUpload_file_5)
                                        .into(img5);
                            }


                            // Unlike slots 1 to 4, the remarks row is handled branch by branch:
                            // status 2 hides it, 3 and 4 show it, and 0 or 1 only enable the
                            // image.
                            mAuditStatus5 = mShowAuthenticationInfo2Bean.getData()
                                    .getOitUserCompulsoryInsurancePolicyInfo().getAuditStatus();

                            //0：初始化；1：待审核
                            if (mAuditStatus5 == 0 || mAuditStatus5 == 1) {
                                img5.setEnabled(true);

                                //2：审核通过
                            } else if (mAuditStatus5 == 2) {
                                img5.setEnabled(false);

                                llayout5Error.setVisibility(View.GONE);

                                //3：未通过；4：重新审核
                            } else if (mAuditStatus5 == 3 || mAuditStatus5 == 4) {

                                img5.setEnabled(true);
                                llayout5Error.setVisibility(View.VISIBLE);
                                txt5Error.setText(mShowAuthenticationInfo2Bean.getData()
                                        .getOitUserCompulsoryInsurancePolicyInfo().getAuditRemarks());
                            }
                        }
                    }

                    @Override
                    public void onFail(String result) {
                        handleError(result);
                    }
                },
                ShowAuthenticationInfo2Bean.class);
    }


    /**
     * Shared failure path: closes any progress dialog before the base class reports the error.
     */
    private void handleError(String result) {
        ProgressDialogUtils.dismissDialog();
        error(result);
    }

    //显示底部滚轮选择框
    private void showBottomView(final int type, final String[] dateArray) {
        BottomWheelView selectBirthdayView = new BottomWheelView(Certification2Activity.this,
                dateArray,
                new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String item, int mPosition) {
                        //车辆类型
                        if (type == 1) {
                            txtCarType.setText(item);
                            // Stores the picker's reported position minus one as a string; for
                            // example, a reported position of 1 stores "0".
                            mVehicleType = mPosition - 1 + "";
                        } else if (type == 2) {
                            //车板类型
                            txtVehicleSweepType.setText(item);
                            mVehicleSweepType = mPosition - 1 + "";
                        } else if (type == 3) {
                            //车板高度
                            txtVehicleSweepHeight.setText(item);
                            mVehicleSweepHegiht = mPosition - 1 + "";
                        }
                    }
                });


        //显示窗口
        selectBirthdayView.showAtLocation((View) findViewById(R.id.activity_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 重置
     */
    void reset() {

        // A slot is cleared only when its status is neither 1 (pending) nor 2 (approved). A
        // never-loaded slot (0) or a rejected one (3) goes back to the default picture with an
        // empty path, while vehicle selections are left unchanged.
        if (mAuditStatus1 != 1 && mAuditStatus1 != 2) {
            mUpload_file_1 = "";
            img1.setImageResource(R.drawable.ic_default_photo);
        }
        if (mAuditStatus2 != 1 && mAuditStatus2 != 2) {
            mUpload_file_2 = "";
            img2.setImageResource(R.drawable.ic_default_photo);
        }
        if (mAuditStatus3 != 1 && mAuditStatus3 != 2) {
            mUpload_file_3 = "";
            img3.setImageResource(R.drawable.ic_default_photo);
        }


        if (mAuditStatus4 != 1 && mAuditStatus4 != 2) {
            mUpload_file_4 = "";
            img4.setImageResource(R.drawable.ic_default_photo);
        }

        if (mAuditStatus5 != 1 && mAuditStatus5 != 2) {
            mUpload_file_5 = "";
            img5.setImageResource(R.drawable.ic_default_photo);
        }
    }

}
