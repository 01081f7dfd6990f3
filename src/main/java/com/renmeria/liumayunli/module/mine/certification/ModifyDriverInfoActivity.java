/*
 * Lets the user review and replace the driver's licence data of their certification. onCreate
 * builds two picture tiles, one for the front page and one for the back page, then calls
 * getDriverInfo to fill the form and the attachment URLs from the server. Tapping a tile asks for
 * a picture, and onActivityResult hands the first picked path to uploadFile. uploadFile compresses
 * the image, uploads it, stores the returned URL in the matching attachment field and, for the
 * front or back page, asks the presenter for OCR. certificateDiscernSuccess then overwrites the
 * form with the recognised text. The save button sends the form and the attachment fields as JSON,
 * so these fields are shared state between loading, uploading and saving.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.GetDriverInfo;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.DatePickerDialog;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 更换驾驶证Activity
 */
public class ModifyDriverInfoActivity extends BaseCertificationActivity {

    /**
     * Request codes are passed to requestSelectPic and matched again in onActivityResult and in
     * the upload callback, so each picked image reaches the right tile and attachment field; their
     * values must stay distinct.
     */
    private static final int REQUEST_DRIVER_HEAD_POSITIVE_IMAGE = 3000;// 驾驶证正页
    private static final int REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE = 3001;// 驾驶证副页
    private static final int REQUEST_DRIVER_QULIFICATION_IMAGE = 5002;// 资格证
    @BindView(R.id.tv_driver_card_sex)
    TextView tvDriverCardSex;
    @BindView(R.id.tv_driver_card_birth)
    TextView tvDriverCardBirth;
    @BindView(R.id.tv_driver_card_first_time)
    TextView tvDriverCardFirstTime;
    @BindView(R.id.tv_driver_card_valid_time_start)
    TextView tvDriverCardValidTimeStart;
    @BindView(R.id.tv_driver_card_valid_time_end)
    TextView tvDriverCardValidTimeEnd;
    @BindView(R.id.btn_modify_driver_info)
    StateButton btnModifyDriverInfo;
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.tv_driver_card_validate_time_divide)
    TextView tvDriverCardValidateTimeDivide;
    @BindView(R.id.et_driver_card_phone)
    EditText etDriverCardPhone;
    @BindView(R.id.et_driver_card_driver_name)
    EditText etDriverCardDriverName;
    @BindView(R.id.et_driver_card_number)
    EditText etDriverCardNumber;
    @BindView(R.id.et_driver_card_national)
    EditText etDriverCardNational;
    @BindView(R.id.et_driver_card_addrss)
    EditText etDriverCardAddrss;
    @BindView(R.id.et_driver_card_permit_type)
    EditText etDriverCardPermitType;
    /**
     * Read from the intent extra that startActivity puts there; onCreate calls getData() on it
     * with no check, so callers must always supply it.
     */
    private MyCertificationInfoBean myCertificationInfoBean;
    private ImageView ivDriverPositive;
    private ImageView ivDriverNegative;
    private ImageView ivDriverQualification;
    /**
     * Labels offered by the sex picker; getSex turns them into "0" or "1" for the server and
     * sexTransfer maps the server codes back.
     */
    private String[] sexData = {"男", "女"};

    /**
     * URLs sent by saveDrivingLicense; first set from getDriverInfo, so unchanged images are
     * resent as they are, then replaced by each successful upload.
     */
    private String driverLicenseAttachment;
    private String roadQualificationCertificateAttachement;
    private String driverLicenseBackAttachment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_driver_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolbar("更换驾驶证", 0);

        myCertificationInfoBean = (MyCertificationInfoBean) getIntent().getSerializableExtra("myCertificationInfoBean");

        // Index 0 builds the front-page tile and index 1 the back-page tile; each inflates the
        // same item layout and keeps its image view in a field so later loads can target it.
        for (int i = 0; i < 2; i++) {
            View view = View.inflate(context, R.layout.include_item_certification, null);
            TextView textView = view.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                ivDriverPositive = view.findViewById(R.id.iv_item_certification);
                // 显示图片
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorDriverLicenseAttachment()).placeholder(R.drawable.icon_driver_card_positive).into(ivDriverPositive);

                textView.setText("驾驶证正页");
                ivDriverPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // callCarmeraOrPhoto
                        requestSelectPic(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE);
                    }
                });
            }

            if (i == 1) {
                ivDriverNegative = view.findViewById(R.id.iv_item_certification);
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorDriverLicenseBackAttachment()).placeholder(R.drawable.icon_driver_card_negative).into(ivDriverNegative);
                textView.setText("驾驶证副页");
                ivDriverNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // callCarmeraOrPhoto
                        requestSelectPic(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE);
                    }
                });
            }
            flexboxlayout.addView(view);
        }

        // 显示认证数据
        getDriverInfo();
    }

    /**
     * Entry point for other screens; the bean travels as a Serializable extra under the key that
     * onCreate reads.
     */
    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyDriverInfoActivity.class);
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        context.startActivity(intent);
    }

    /**
     * The four date cases differ only in the TextView they write; each picker opens on today's
     * date, and Calendar months are 0-based, so the callback adds 1, e.g. month 2 and day 5 become
     * "-03-05" after the year.
     */
    @OnClick({R.id.btn_modify_driver_info, R.id.tv_driver_card_valid_time_start, R.id.tv_driver_card_valid_time_end, R.id.tv_driver_card_first_time, R.id.tv_driver_card_birth, R.id.tv_driver_card_sex})
    public void onViewClicked(View view) {
        DatePickerDialog datePickerDialog;
        Calendar calendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.btn_modify_driver_info:
                // Sends whatever the form and attachment fields hold at this moment; there is no
                // check here that fields are filled.
                saveDrivingLicense();
                break;
            case R.id.tv_driver_card_valid_time_start:
                datePickerDialog = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, day);
                        tvDriverCardValidTimeStart.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.showDay();
                datePickerDialog.show();
                break;
            case R.id.tv_driver_card_valid_time_end:
                datePickerDialog = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, day);
                        tvDriverCardValidTimeEnd.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.showDay();
                datePickerDialog.show();
                break;
            case R.id.tv_driver_card_first_time:
                datePickerDialog = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, day);
                        tvDriverCardFirstTime.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.showDay();
                datePickerDialog.show();
                break;
            case R.id.tv_driver_card_birth:
                datePickerDialog = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, day);
                        tvDriverCardBirth.setText(date);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                );
                datePickerDialog.showDay();
                datePickerDialog.show();
                break;
            case R.id.tv_driver_card_sex:
                // Opens the wheel picker with the two sex labels; the choice is written into
                // tvDriverCardSex as display text.
                showBottomView(sexData);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the base class handler after the platform default.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and uses just the first selected path; an empty
        // selection shows a toast and uploads nothing.
        if (requestCode == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mSelectPath = Matisse.obtainPathResult(data);

                if (CommonUtil.isEmpty(mSelectPath)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(mSelectPath.get(0));
                uploadFile(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE, file);
            }
        } else if (requestCode == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mSelectPath = Matisse.obtainPathResult(data);

                if (CommonUtil.isEmpty(mSelectPath)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(mSelectPath.get(0));
                uploadFile(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE, file);
            }
        } else if (requestCode == REQUEST_DRIVER_QULIFICATION_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mSelectPath = Matisse.obtainPathResult(data);

                if (CommonUtil.isEmpty(mSelectPath)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }

                File file = new File(mSelectPath.get(0));
                // Takes the same upload path with the qualification request code, which the upload
                // callback handles separately from the two licence pages.
                uploadFile(REQUEST_DRIVER_QULIFICATION_IMAGE, file);
            }
        }
    }

    /**
     * 压缩并上传图片
     *
     * @param request_code 图片请求码
     */
    private void uploadFile(final int request_code, final File file) {

        // Compression output goes to a fixed temp folder on external storage; the folder is
        // created first if missing, and the result of mkdirs is not checked.
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        // 判断文件是否存在
        File imgFile = new File(path);
        if (!imgFile.exists()) {
            imgFile.mkdirs();
        }
        // Compression runs asynchronously; the upload starts only in onSuccess with the compressed
        // file, and a compression error shows a toast and stops there.
        PictureUtil.Companion.luBanCompress(this, file, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {
                // 压缩成功后调用，返回压缩后的图片文件
                HashMap<String, String> params = new HashMap<>();
                // Extra form field sent with the multipart upload alongside the compressed file.
                params.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, compressFile, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            // The raw result is parsed as a JSON string; filePath stays null when
                            // "data" is missing or its filePath is JSON null, and then no branch
                            // below changes anything.
                            JSONObject mJsonObject = new JSONObject((String) result);
                            JSONObject data_object = mJsonObject.optJSONObject("data");

                            String filePath = (data_object == null || data_object.isNull("filePath")) ? null : data_object.optString("filePath");
                            // request_code is captured from the outer call, so the callback knows
                            // which tile and attachment field the new URL belongs to.
                            if (request_code == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverPositive);
                                    driverLicenseAttachment = filePath;
                                    // OCR 识别
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    // Type 2 is used for both the front and the back page, so both
                                    // results go through the same certificateDiscernSuccess and
                                    // both overwrite the same form fields.
                                    cetificationType = 2;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (request_code == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverNegative);
                                    // OCR 识别
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    driverLicenseBackAttachment = filePath;
                                    cetificationType = 2;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (request_code == REQUEST_DRIVER_QULIFICATION_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).into(ivDriverQualification);
                                    roadQualificationCertificateAttachement = filePath;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // An upload failure goes to the base class error handler; the attachment
                        // field keeps its previous URL.
                        ModifyDriverInfoActivity.super.error(message);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                ToastUtils.showShortToast(context, "图片压缩失败，请重试");
            }
        });
    }

    @Override
    public void certificateDiscernError(String errorMessage, int certificationType) {
        // On OCR failure only the dialog is closed; the image is already uploaded and its URL
        // kept, and the form keeps its old values.
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void certificateDiscernSuccess(int certificationType, OCRResultBean bean) {
        ProgressDialogUtils.dismissDialog();
        // The getters are named after the OCR result keys; each key holds an object whose
        // getWords() carries the text.
        OCRResultBean.DataBean.JsonBean.WordsResultBean mWordsResultBean = bean.getData().getJson().getWords_result();
        UserBean userBean = UserUtil.getUserBean(context);
        // Fields are filled in order; if any key is missing the chained call throws, the empty
        // catch swallows it, and the fields after that point keep their previous values.
        try {
            // The phone number comes from the locally stored user, not from OCR, because the
            // licence image carries none.
            etDriverCardPhone.setText(userBean.getData().getAuthUser().getPhoneNo());
            etDriverCardDriverName.setText(mWordsResultBean.get姓名().getWords());
            etDriverCardNumber.setText(mWordsResultBean.get证号().getWords());
            tvDriverCardSex.setText(mWordsResultBean.get性别().getWords());
            etDriverCardNational.setText(mWordsResultBean.get国籍().getWords());
            etDriverCardAddrss.setText(mWordsResultBean.get住址().getWords());
            // Dates from OCR pass through formatDateAddDivide before display, the same conversion
            // getDriverInfo applies to server dates.
            tvDriverCardBirth.setText(CommonUtil.formatDateAddDivide(mWordsResultBean.get出生日期().getWords()));
            tvDriverCardFirstTime.setText(CommonUtil.formatDateAddDivide(mWordsResultBean.get初次领证日期().getWords()));
            etDriverCardPermitType.setText(mWordsResultBean.get准驾车型().getWords());
            // The validity start comes from the 有效期限 key and the end from the 至 key.
            tvDriverCardValidTimeStart.setText(CommonUtil.formatDateAddDivide(mWordsResultBean.get有效期限().getWords()));
            tvDriverCardValidTimeEnd.setText(CommonUtil.formatDateAddDivide(mWordsResultBean.get至().getWords()));
        } catch (Exception e) {

        }
    }

    // 保存驾驶证信息
    private void saveDrivingLicense() {
        // Keys are the field names the save endpoint reads; values come straight from the views
        // and the attachment fields.
        HashMap<String, String> map = new HashMap<>();
        map.put("driverLicenseAttachment", driverLicenseAttachment);
        map.put("driverLicenseBackAttachment", driverLicenseBackAttachment);
        map.put("eirPhoneNo", etDriverCardPhone.getText().toString());
        map.put("driverName", etDriverCardDriverName.getText().toString());
        map.put("driverLicenseNumber", etDriverCardNumber.getText().toString());
        // getSex turns the displayed label into "0" or "1"; any other text, such as an
        // unrecognised OCR value, is sent as an empty string.
        map.put("driverSex", getSex(tvDriverCardSex.getText().toString()));// 判断字符串从文本域
        map.put("driverNationality", etDriverCardNational.getText().toString());
        map.put("driverAddress", etDriverCardAddrss.getText().toString());
        map.put("birthday", tvDriverCardBirth.getText().toString());
        map.put("firstIssue", tvDriverCardFirstTime.getText().toString());
        map.put("clazz", etDriverCardPermitType.getText().toString());
        map.put("validDateBegin", tvDriverCardValidTimeStart.getText().toString());
        map.put("validDateEnd", tvDriverCardValidTimeEnd.getText().toString());

        // Gson serialises the HashMap into one flat JSON object that becomes the request body.
        String jsonText = new Gson().toJson(map);

        HttpHelper.executePostJson(this, RequestHelper.getInstance().saveDrivingLicense(), jsonText, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The cast holds because BaseBean.class is passed as the response type below.
                BaseBean baseBean = (BaseBean) result;
                ToastUtils.showShortToast(context, baseBean.getMessage());
                // State 0 closes the screen; any other state leaves it open with the server
                // message shown so the user can correct and resend.
                if (baseBean.getState() == 0) {
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                ModifyDriverInfoActivity.super.error(message);
            }
        }, BaseBean.class);
    }

    /**
     * Maps the display label to the server code; the inverse of sexTransfer.
     */
    private String getSex(String sexString) {
        String sex = "";
        if ("男".equals(sexString)) {
            sex = "0";
        } else if ("女".equals(sexString)) {
            sex = "1";
        }

        return sex;
    }


    // 获取驾驶证信息数据
    private void getDriverInfo() {
        // No query parameters are sent; the response is parsed into GetDriverInfo, which is why
        // onSuccess can cast it.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getDriverInfo(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                GetDriverInfo getDriverInfo = (GetDriverInfo) result;
                try {
                    // The stored URLs are taken first, so saving without a new upload resends the
                    // images already on the server.
                    driverLicenseAttachment = getDriverInfo.getData().getAuthenticationInfo().getDriverLicenseAttachment();
                    driverLicenseBackAttachment = getDriverInfo.getData().getAuthenticationInfo().getDriverLicenseBackAttachment();

                    Glide.with(context).load(getDriverInfo.getData().getAuthenticationInfo().getDriverLicenseAttachment()).placeholder(R.drawable.icon_driver_card_positive).into(ivDriverPositive);
                    Glide.with(context).load(getDriverInfo.getData().getAuthenticationInfo().getDriverLicenseBackAttachment()).placeholder(R.drawable.icon_driver_card_negative).into(ivDriverNegative);
                    etDriverCardPhone.setText(getDriverInfo.getData().getAuthenticationInfo().getEirPhoneNo());
                    etDriverCardDriverName.setText(getDriverInfo.getData().getAuthenticationInfo().getDriverName());
                    etDriverCardNumber.setText(getDriverInfo.getData().getAuthenticationInfo().getDriverLicenseNumber());
                    // Appending "" turns the sex value into a string, so a numeric 0 becomes "0"
                    // for sexTransfer; any value other than "0" or "1" leaves the field empty.
                    tvDriverCardSex.setText(sexTransfer(getDriverInfo.getData().getAuthenticationInfo().getDriverSex() + ""));
                    etDriverCardNational.setText(getDriverInfo.getData().getAuthenticationInfo().getNationality());
                    etDriverCardAddrss.setText(getDriverInfo.getData().getAuthenticationInfo().getDriverAddress());
                    tvDriverCardBirth.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getBirthday()));
                    tvDriverCardFirstTime.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getFirstIssue()));
                    etDriverCardPermitType.setText(getDriverInfo.getData().getAuthenticationInfo().getClazz());
                    tvDriverCardValidTimeStart.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getValidDateBegin()));
                    tvDriverCardValidTimeEnd.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getValidDateEnd()));

                } catch (Exception e) {
                    // ignore
                }
            }

            @Override
            public void onFail(String message) {
                // The screen cannot work without the current record, so a failed load shows the
                // message and closes it.
                ToastUtils.showShortToast(context, message);
                finish();
            }
        }, GetDriverInfo.class);
    }

    /**
     * Maps server codes "0" and "1" to the display labels; any other code yields an empty string.
     */
    private String sexTransfer(String sex) {
        String sexString = "";
        if ("0".equals(sex)) {
            sexString = "男";
        } else if ("1".equals(sex)) {
            sexString = "女";
        }

        return sexString;
    }

    /**
     * 底部弹窗
     */
    private void showBottomView(String[] str) {
        // The callback receives the label and its index; only the label is kept, and getSex
        // converts it on save.
        BottomWheelView popupWindow = new BottomWheelView(this, str, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String s, int position) {
                tvDriverCardSex.setText(s);
            }
        });
        // Anchored to the root layout and shown at the bottom centre of the screen with no offset.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_modify_driver_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
