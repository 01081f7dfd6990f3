/*
 * Lets a driver change their trailer details: the plate number, two type choices and the front and
 * back pages of the trailer registration licence. The screen is first filled from the
 * MyCertificationInfoBean passed in the intent, then refreshed by a GET of the stored trailer
 * info. Tapping an image tile requests a picture under a request code. onActivityResult passes the
 * first picked path to uploadFile, which compresses the file, uploads it, stores the returned URL
 * in an attachment field and, for licence pages, starts recognition through the inherited
 * presenter. A successful recognition fills in the plate number. The submit button posts the
 * attachment fields, the plate text and the codes mapped from the two type labels as JSON, and
 * closes the screen when the server state is 0.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.GetDriverHookBean;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class ModifyCarHookActivity extends BaseCertificationActivity {

    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.tv_certification_plate_drive_type)
    TextView tvCertificationHookPlateType;
    @BindView(R.id.tv_certification_hook_box_type)
    TextView tvCertificationHookCarType;
    @BindView(R.id.et_car_hook_car_number)
    EditText etCarHookCarNumber;


    /**
     * Read from the intent in onCreate and dereferenced right away, so this screen must be opened
     * through startActivity with a bean.
     */
    private MyCertificationInfoBean myCertificationInfoBean;
    /**
     * Assigned while the tiles are built in onCreate. Glide loads into this view after an upload
     * and again when the trailer-info GET returns.
     */
    private ImageView ivDriverPositive;
    private ImageView ivDriverNegative;
    //行驶证正页
    private String registrationLicenseAttachment;
    //行驶证副页
    private String registrationLicenseBackAttachment;
    /**
     * Set only by the uploads with request codes 4002 and 4003, and not included in the submitted
     * parameters.
     */
    private String trailerPhotoAttachment;
    private String trailerTradingLicenseAttachment;

    /**
     * The request codes tell onActivityResult and the upload callback which tile a picked image
     * belongs to.
     */
    private static final int REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE = 4000;
    private static final int REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE = 4001;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE = 4002;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE = 4003;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_car_hook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("更换车挂", 0);
        myCertificationInfoBean = (MyCertificationInfoBean) getIntent().getSerializableExtra("myCertificationInfoBean");
        // These values only fill the screen at first; getTrailerInfo overwrites them if its
        // response arrives without error.
        etCarHookCarNumber.setText(myCertificationInfoBean.getData().getMyInfo().getTrailerPlateNumber());
        tvCertificationHookPlateType.setText(CertificationUtils.getPlateTypeParam(myCertificationInfoBean.getData().getMyInfo().getVehicleSweepType()));
        tvCertificationHookCarType.setText(CertificationUtils.getCarTypeParam(myCertificationInfoBean.getData().getMyInfo().getVehicleType()));

        // Builds two tiles from the same layout: i = 0 is the front page with code 4000, and i = 1
        // is the back page with code 4001. The placeholder stays shown until Glide finishes
        // loading the stored URL.
        for (int i = 0; i < 2; i++) {
            View includeItem = View.inflate(context, R.layout.include_item_certification, null);
            TextView textView = includeItem.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                ivDriverPositive = includeItem.findViewById(R.id.iv_item_certification);
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationLicenseAttachment()).placeholder(R.drawable.icon_driver_hook_drive_positive).into(ivDriverPositive);
                textView.setText("行驶证正页");
                ivDriverPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSelectPic(REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE);
                    }
                });
            }
            if (i == 1) {
                ivDriverNegative = includeItem.findViewById(R.id.iv_item_certification);
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTrailerRegistrationLicenseBackAttachment()).placeholder(R.drawable.icon_driver_hook_drive_negative).into(ivDriverNegative);
                textView.setText("行驶证副页");
                ivDriverNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSelectPic(REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE);
                    }
                });
            }
            flexboxlayout.addView(includeItem);
        }
        // Started last, after both image views exist, because its callback loads images into them.
        getTrailerInfo();
    }

    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        intent.setClass(context, ModifyCarHookActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on to the helper inherited from BaseCertificationActivity.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four branches follow the same steps: ignore anything but RESULT_OK, toast and stop
        // if Matisse returned no paths, otherwise upload only the first path.
        if (requestCode == REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> obtainPathResult = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(obtainPathResult)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE, new File(obtainPathResult.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> obtainPathResult = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(obtainPathResult)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE, new File(obtainPathResult.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> obtainPathResult = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(obtainPathResult)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE, new File(obtainPathResult.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> obtainPathResult = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(obtainPathResult)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE, new File(obtainPathResult.get(0)));
            }
        }
    }

    /**
     * Creates the temporary folder under the external storage root if it is missing, then
     * compresses the picked file into it with Luban. The compressed file, not the original, is
     * uploaded. request_code is kept final so the nested callbacks can tell which field and view
     * to update.
     */
    private void uploadFile(final int request_code, File file) {
        //创建用来保存照片的文件
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File file1 = new File(path);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        PictureUtil.Companion.luBanCompress(this, file, path, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            // This file parameter is the compressed output, and it hides the uploadFile parameter
            // of the same name.
            @Override
            public void onSuccess(File file) {
                HashMap<String, String> params = new HashMap<>();
                // The upload sends a single form field, serverFileLabel, alongside the file.
                params.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, file, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            // The upload response reaches this callback as a raw string, expected
                            // to be JSON with a data object holding filePath. If it is not, the
                            // JSONException is only printed and no field changes.
                            JSONObject jsonObject = new JSONObject((String) o);
                            String filePath = jsonObject.getJSONObject("data").optString("filePath");
                            if (request_code == REQUEST_DRIVER_HOOK_DRIVE_POSITIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverPositive);
                                    // For the two licence pages, the new URL replaces the
                                    // attachment field, the progress dialog opens, and recognition
                                    // of type 1 starts. The dialog is closed by
                                    // certificateDiscernSuccess or certificateDiscernError.
                                    registrationLicenseAttachment = filePath;
                                    ProgressDialogUtils.showDialog(ModifyCarHookActivity.this.context, "正在识别");
                                    cetificationType = 1;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_DRIVE_NEGATIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverNegative);
                                    ProgressDialogUtils.showDialog(ModifyCarHookActivity.this.context, "正在识别");
                                    registrationLicenseBackAttachment = filePath;
                                    cetificationType = 1;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE) {
                                if (filePath != null) {
                                    // The two other codes only store the URL. They change no view
                                    // and start no recognition.
                                    trailerPhotoAttachment = filePath;
                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE) {
                                if (filePath != null) {
                                    trailerTradingLicenseAttachment = filePath;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Upload failures go to the inherited error handler with the server
                        // message.
                        error(msg);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure shows the same toast as an empty pick, and nothing is
                // uploaded.
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    @Override
    public void certificateDiscernError(String msg, int code) {
        // Only closes the progress dialog. The uploaded image and its attachment field are kept,
        // so the driver can type the plate by hand.
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void certificateDiscernSuccess(int code, OCRResultBean bean) {
        super.certificateDiscernSuccess(code, bean);
        ProgressDialogUtils.dismissDialog();
        // Replaces the plate text with the plate-number word from the OCR words_result. A null
        // anywhere in that chain would throw here, after the dialog has been closed.
        etCarHookCarNumber.setText(bean.getData().getJson().getWords_result().get号牌号码().getWords());
    }

    /**
     * 获取牵引车类型接口入参
     */
    private String getPlateTypeParam(String param) {
        if ("直板40尺".equals(param)) {
            return "0";
        } else if ("直板45尺".equals(param)) {
            return "1";
        } else if ("鹅颈40尺".equals(param)) {
            return "2";
        } else if ("鹅颈45尺".equals(param)) {
            return "3";
        } else {
            return "";
        }
    }

    /**
     * 获取挂车类型接口入参
     */
    private String getCarTypeParam(String param) {
        if ("双桥板".equals(param)) {
            return "0";
        } else if ("三桥板".equals(param)) {
            return "1";
        } else if ("单桥板".equals(param)) {
            return "2";
        } else {
            return "";
        }
    }

    /**
     * The items shown in the two bottom wheels. The text picked is written straight into the
     * matching TextView and mapped to a code only at submit time.
     */
    private String[] driveTypeArray = {"直板40尺", "直板45尺", "鹅颈40尺", "鹅颈45尺"};
    private String[] boxTypeArray = {"单桥板", "双桥板", "三桥板"};
    /**
     * Set on each click to say which wheel is open. showBottomView reads its own parameter of the
     * same name, not this field.
     */
    private int type;

    /**
     * Both type labels open a wheel, and the button submits using whatever values are on screen at
     * that moment.
     */
    @OnClick({R.id.tv_certification_plate_drive_type, R.id.tv_certification_hook_box_type, R.id.btn_modify_car_hook_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certification_plate_drive_type:
                type = 1;
                showBottomView(type, driveTypeArray);
                break;
            case R.id.tv_certification_hook_box_type:
                type = 2;
                showBottomView(type, boxTypeArray);
                break;
            case R.id.btn_modify_car_hook_info:
                submitTrailerInfo();
                break;
            default:
                break;
        }
    }

    /**
     * The wheel is anchored to the bottom centre of the root layout. The position argument of its
     * callback is ignored, and only the picked text is used.
     */
    private void showBottomView(int type, String[] items) {
        BottomWheelView bottomView = new BottomWheelView(ModifyCarHookActivity.this, items, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String text, int position) {
                if (type == 1) {
                    tvCertificationHookPlateType.setText(text);
                } else if (type == 2) {
                    tvCertificationHookCarType.setText(text);
                }
            }
        });
        bottomView.showAtLocation((View) findViewById(R.id.ll_modify_car_hook), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Attachment fields that never got a value from getTrailerInfo or an upload are put in the map
     * as null. The plate is taken from the edit text unchanged.
     */
    private void submitTrailerInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("registrationLicenseAttachment", registrationLicenseAttachment);
        params.put("registrationLicenseBackAttachment", registrationLicenseBackAttachment);
        params.put("licencePlate", getLicensePlate(etCarHookCarNumber.getText().toString()));
        params.put("vehicleSweepType", getPlateTypeParam(tvCertificationHookPlateType.getText().toString()));
        params.put("trailerAxles", getCarTypeParam(tvCertificationHookCarType.getText().toString()));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(params);
        HttpHelper.executePostJson(this, RequestHelper.getInstance().submitTrailerInfo(), jsonStr, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = (BaseBean) o;
                ToastUtils.showShortToast(context, baseBean.getMessage());
                // The server message is always toasted, and the screen closes only when the state
                // is 0.
                if (baseBean.getState() == 0) {
                    finish();
                }
            }

            @Override
            public void onFail(String msg) {
                error(msg);
            }
        }, BaseBean.class);
    }

    /**
     * Loads the saved trailer record and copies both attachment URLs into the fields. That way, a
     * submit without new uploads sends the stored images again.
     */
    private void getTrailerInfo() {
        HttpHelper.executeGet(this, RequestHelper.getInstance().getTrailerInfo(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                GetDriverHookBean getDriverHookBean = (GetDriverHookBean) o;
                try {
                    // If a step in the data chain throws, for example on a null, the remaining
                    // assignments are skipped and the exception message is toasted. Values already
                    // set are kept.
                    registrationLicenseAttachment = getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseAttachment();
                    registrationLicenseBackAttachment = getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseBackAttachment();
                    Glide.with(context).load(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseAttachment()).placeholder(R.drawable.icon_driver_hook_drive_positive).into(ivDriverPositive);
                    Glide.with(context).load(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getRegistrationLicenseBackAttachment()).placeholder(R.drawable.icon_driver_hook_drive_negative).into(ivDriverNegative);
                    etCarHookCarNumber.setText(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getLicencePlate());
                    // Uses CertificationUtils to turn the stored codes back into labels, so that
                    // at submit the private mappers above can turn them into codes again.
                    tvCertificationHookPlateType.setText(CertificationUtils.getPlateTypeParam(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getVehicleSweepType()));
                    tvCertificationHookCarType.setText(CertificationUtils.getCarTypeParam(getDriverHookBean.getData().getAuthenticationTrailerInfoSo().getTrailerAxles()));
                } catch (Exception e) {
                    ToastUtils.showShortToast(context, e.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                error(msg);
            }
        }, GetDriverHookBean.class);
    }


    /**
     * Returns the text unchanged, so the plate is sent exactly as typed or recognised.
     */
    private String getLicensePlate(String param) {
        return param;
    }

    /**
     * 显示牵引车类型
     */
    private String getPlateTypeParam(int vehicleSweepType) {
        if (vehicleSweepType == 0) {
            return "直板40尺";
        } else if (vehicleSweepType == 1) {
            return "直板45尺";
        } else if (vehicleSweepType == 2) {
            return "鹅颈40尺";
        } else if (vehicleSweepType == 3) {
            return "鹅颈45尺";
        } else {
            return "";
        }
    }
}
