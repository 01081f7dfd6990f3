/*
 * Collects a trailer's registration licence photos, plate number, hitch type and axle count, and
 * posts them as JSON to the trailer-info endpoint. Tapping a photo area opens a picker;
 * onActivityResult passes the chosen file to uploadFile, which compresses it, uploads it, and
 * stores the returned URL in submitTrailerInfoBean. The front photo also starts recognition
 * through mCertificationPresenter, and a success fills the plate field. The two type fields are
 * chosen from bottom wheels as text labels that are turned into numeric codes only at submit time.
 * When started with isNeedGetData true, getTrailerInfo first loads the saved record into the same
 * bean and views.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.GetDriverHookBean;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.SubmitTrailerInfoBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class CertificationCarHookActivity extends BaseCertificationActivity {

    /**
     * Set to 1 for the hitch-type wheel and 2 for the axle wheel; showBottomView gets the value as
     * a parameter rather than reading this field.
     */
    private int type;
    /**
     * The labels offered by the wheels; submit maps them to codes through getPlateTypeParam and
     * getCarTypeParam, so these strings must stay identical to the ones matched there.
     */
    private String[] driveTypeArray = new String[]{"直挂40尺","直挂45尺","鹅颈40尺", "鹅颈45尺"},
            boxTypeArray = new String[]{"单桥板","双桥板", "三桥板"};
    /**
     * 车挂行驶证正面
     */
    private static final int REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE = 4000;
    /**
     * 车挂行驶证反面
     */
    private static final int REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE = 4001;

    @BindView(R.id.iv_driver_hook_drive_positive)
    ImageView ivDriverHookDrivePositive;
    @BindView(R.id.ll_driver_hook_drive_positive)
    LinearLayout llDriverHookDrivePositive;
    @BindView(R.id.iv_driver_hook_drive_negative)
    ImageView ivDriverHookDriveNegative;
    @BindView(R.id.ll_driver_hook_drive_negative)
    LinearLayout llDriverHookDriveNegative;
    @BindView(R.id.et_car_hook_car_number)
    EditText etCarHookCarNumber;
    @BindView(R.id.rl_certification_hook_drive_type)
    RelativeLayout rlCertificationHookDriveType;
    @BindView(R.id.tv_certification_plate_drive_type)
    TextView tvPlateDriveType;
    @BindView(R.id.rl_certification_hook_box_type)
    RelativeLayout rlCertificationHookBoxType;
    @BindView(R.id.tv_certification_hook_box_type)
    TextView tvCarType;
    @BindView(R.id.btn_up_step)
    Button btnUpStep;
    @BindView(R.id.btn_down_step)
    Button btnDownStep;
    /**
     * Holds the values that submitTrailerInfo sends; the photo URLs are written by uploadFile or
     * getTrailerInfo, and the text fields are copied in only when submit is pressed.
     */
    private SubmitTrailerInfoBean submitTrailerInfoBean = new SubmitTrailerInfoBean();

    /**
     * Without the extra, onCreate reads isNeedGetData as false and no saved data is fetched.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CertificationCarHookActivity.class);
        context.startActivity(intent);
    }

    public static void startActivity(Context context,boolean isNeedGetData) {
        Intent intent = new Intent();
        intent.putExtra("isNeedGetData",isNeedGetData);
        intent.setClass(context, CertificationCarHookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_car_hook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("车挂行驶证", Menu.NONE);
        // The down button acts as submit and the up button is hidden, so this screen is a
        // single-step form.
        btnDownStep.setText("提交");
        btnUpStep.setVisibility(View.GONE);
        isNeedGetData = getIntent().getBooleanExtra("isNeedGetData", false);
        if (isNeedGetData)
            getTrailerInfo();
    }

    @OnClick({R.id.btn_up_step, R.id.btn_down_step, R.id.iv_driver_hook_drive_positive,
            R.id.rl_certification_hook_drive_type, R.id.rl_certification_hook_box_type,
            R.id.ll_driver_hook_drive_negative})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.btn_up_step:
                finish();
                break;
            case R.id.btn_down_step:
                // The labels shown on screen are turned into codes here; a label not in the
                // arrays, such as the initial text before any choice, becomes an empty string.
                submitTrailerInfoBean.setVehicleSweepType(getPlateTypeParam(tvPlateDriveType.getText().toString()));
                submitTrailerInfoBean.setTrailerAxles(getCarTypeParam(tvCarType.getText().toString()));
                submitTrailerInfoBean.setLicencePlate(etCarHookCarNumber.getText().toString());
                submitTrailerInfo();
                break;
            case R.id.rl_certification_hook_drive_type:
                type = 1;
                showBottomView(type,driveTypeArray);
                break;
            case R.id.rl_certification_hook_box_type:
                type = 2;
                showBottomView(type,boxTypeArray);
                break;
            case R.id.iv_driver_hook_drive_positive:
                // The request code passed here comes back to onActivityResult and decides which
                // side the uploaded picture belongs to.
                requestSelectPic(REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE);
                break;
            case R.id.ll_driver_hook_drive_negative:
                requestSelectPic(REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE);
                break;
        }
    }

    private void uploadFile(final int request_code, File file) {
        // Compressed copies are written under the external storage root; mkdirs creates the whole
        // path if it does not exist yet.
        String TEMP_PHOTO_PATH = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File outDir = new File(TEMP_PHOTO_PATH);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }

        PictureUtil.Companion.luBanCompress(this, file, TEMP_PHOTO_PATH, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                Map<String, String> params = new HashMap<>();
                params.put("serverFileLabel", "MultipartFile");
                // Uploads the compressed file, not the original; the callback only runs after
                // compression succeeds.
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, file, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            // The response is read as a JSON string; if data or data.filePath is
                            // missing, filePath is null and the upload is ignored with no message.
                            JSONObject jsonObject = new JSONObject((String) object);
                            JSONObject data = jsonObject.optJSONObject("data");
                            String filePath = data == null ? null : data.optString("filePath", null);
                            if (request_code == REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverHookDrivePositive);
                                    // Only the front side starts recognition; the progress dialog
                                    // opened here is closed by either certificateDiscernSuccess or
                                    // certificateDiscernError.
                                    cetificationType = 1;
                                    submitTrailerInfoBean.setRegistrationLicenseAttachment(filePath);
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(CertificationCarHookActivity.this).load(filePath).into(ivDriverHookDriveNegative);
                                    // The back side only stores and shows the URL; no recognition
                                    // runs for it.
                                    submitTrailerInfoBean.setRegistrationLicenseBackAttachment(filePath);
                                    cetificationType = 1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the response text is not valid JSON.
                            ToastUtils.showShortToast(context, "图片上传失败，请重试");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        CertificationCarHookActivity.super.error(error);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Compression failure ends the flow here; nothing is uploaded and the bean keeps
                // its earlier URL.
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves everything unchanged; only the
        // first returned path is used.
        if (requestCode == REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> list = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(list)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE, new File(list.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> list = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(list)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE, new File(list.get(0)));
            }
        }
    }

    @Override
    public void certificateDiscernError(String error, int certificationType) {
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void certificateDiscernSuccess(int certificationType, OCRResultBean ocrResultBean) {
        // Dismissed before parsing, so the dialog closes even if reading the result throws.
        ProgressDialogUtils.dismissDialog();
        OCRResultBean.DataBean.JsonBean.WordsResultBean wordsResultBean = ocrResultBean.getData().getJson().getWords_result();
        try {
            // Only the plate number is taken from the recognized words; if that entry is missing,
            // the exception message is shown as a toast and the field keeps its previous text.
            etCarHookCarNumber.setText(wordsResultBean.get号牌号码().getWords());
        }catch (Exception e){
            ToastUtils.showShortToast(context,e.getMessage());
        }

    }

    /**
     * The selected text is written into the TextView chosen by type: 1 is the hitch label and 2 is
     * the axle label; any other value changes nothing.
     */
    private void showBottomView(final int type, String[] listDatas) {
        BottomWheelView bottomWheelView = new BottomWheelView(this,listDatas, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String text, int position) {
                if (type == 1) {
                    tvPlateDriveType.setText(text);
                }else if (type == 2) {
                    tvCarType.setText(text);
                }
            }
        });
        // The wheel pops up at the bottom center of the window, anchored on the layout with id
        // rl_certification_driver_hook.
        bottomWheelView.showAtLocation((View) findViewById(R.id.rl_certification_driver_hook), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
    }

    /**
     * The codes follow the order of driveTypeArray: the third label in that array gives "2", and
     * text not in the array gives "".
     */
    private String getPlateTypeParam(String text){
        if ("直挂40尺".equals(text)){
            return "0";
        }else if ("直挂45尺".equals(text)){
            return "1";
        }else if ("鹅颈40尺".equals(text)){
            return "2";
        }else if ("鹅颈45尺".equals(text)){
            return "3";
        }else{
            return "";
        }
    }

    /**
     * The codes do not follow the order of boxTypeArray: the first label in the array gives "2",
     * the second gives "0" and the third gives "1"; anything else gives "".
     */
    private String getCarTypeParam(String text){
        if ("双桥板".equals(text)){
            return "0";
        }else if ("三桥板".equals(text)){
            return "1";
        }else if ("单桥板".equals(text)){
            return "2";
        }else{
            return "";
        }
    }

    private void submitTrailerInfo() {
        // Every value comes from submitTrailerInfoBean, so a photo neither uploaded nor loaded
        // from the server is sent as whatever the bean holds.
        Map<String, String> params = new HashMap<>();
        params.put("registrationLicenseAttachment",submitTrailerInfoBean.getRegistrationLicenseAttachment());
        params.put("registrationLicenseBackAttachment",submitTrailerInfoBean.getRegistrationLicenseBackAttachment());
        params.put("licencePlate",getLicensePlate(submitTrailerInfoBean.getLicencePlate()));
        params.put("vehicleSweepType",submitTrailerInfoBean.getVehicleSweepType());
        params.put("trailerAxles",submitTrailerInfoBean.getTrailerAxles());
        Gson gson = new Gson();
        String strParams = gson.toJson(params);
        HttpHelper.executePostJson(this, RequestHelper.getInstance().submitTrailerInfo(), strParams, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = (BaseBean) object;
                ToastUtils.showShortToast(context,baseBean.getMessage());
                // A state of 0 closes the screen; any other state leaves the form open after
                // showing the server message.
                if (baseBean.getState() == 0)
                    finish();
            }

            @Override
            public void onFail(String error) {
                CertificationCarHookActivity.super.error(error);
            }
        }, BaseBean.class);
    }

    private void getTrailerInfo(){
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getTrailerInfo(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                GetDriverHookBean getDriverHookBean = (GetDriverHookBean) object;
                try {
                    // Filling the bean's attachments lets a resubmit keep the saved photos without
                    // uploading them again.
                    submitTrailerInfoBean.setRegistrationLicenseAttachment(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseAttachment());
                    submitTrailerInfoBean.setRegistrationLicenseBackAttachment(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseBackAttachment());
                    Glide.with(context).load(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseAttachment())
                            .placeholder(R.drawable.icon_driver_hook_drive_positive).into(ivDriverHookDrivePositive);
                    Glide.with(context).load(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseBackAttachment())
                            .placeholder(R.drawable.icon_driver_hook_drive_negative).into(ivDriverHookDriveNegative);
                    etCarHookCarNumber.setText(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getLicencePlate());
                    // Submit derives the codes again from these labels, so the text returned here
                    // must match the strings that getPlateTypeParam and getCarTypeParam recognize.
                    tvPlateDriveType.setText(CertificationUtils.getPlateTypeParam(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getVehicleSweepType()));
                    tvCarType.setText(CertificationUtils.getCarTypeParam(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getTrailerAxles()));
                }catch (Exception e){
                    ToastUtils.showShortToast(context,e.getMessage());
                }
            }

            @Override
            public void onFail(String error) {
                CertificationCarHookActivity.super.error(error);
            }
        }, GetDriverHookBean.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the standard handling so that the base class can react to the permission
        // result.
        reqeuestPermissionSettings(requestCode,permissions,grantResults);
    }

    private String getLicensePlate(String licensePlate){
        return licensePlate;
    }

}
