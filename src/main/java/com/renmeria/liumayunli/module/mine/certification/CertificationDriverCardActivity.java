/*
 * Runs the driver's-licence step of certification, carrying the ID-card data of the earlier step
 * in a CertificationBean passed through the intent. On open it fetches any saved licence record
 * and fills the form with it. Tapping a photo area picks an image, which is compressed, uploaded
 * and replaced by the returned URL. The front-page URL is also sent to the presenter for text
 * recognition, and certificateDiscernSuccess fills the form from the result. Submitting copies the
 * form into the shared bean, posts every bean field as one JSON body, and on state 0 broadcasts a
 * MessageEvent and closes.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.renmeria.liumayunli.module.home.bean.MessageEvent;
import com.renmeria.liumayunli.module.mine.bean.CertificationBean;
import com.renmeria.liumayunli.module.mine.bean.GetDriverInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 驾驶证认证
 */
public class CertificationDriverCardActivity extends BaseCertificationActivity {
    @BindView(R.id.iv_driver_card_positive)
    ImageView ivDriverCardPositive;
    @BindView(R.id.ll_driver_card_positive)
    LinearLayout llDriverCardPositive;
    @BindView(R.id.iv_driver_card_negative)
    ImageView ivDriverCardNegative;
    @BindView(R.id.ll_driver_card_negative)
    LinearLayout llDriverCardNegative;
    @BindView(R.id.btn_up_step)
    Button btnUpStep;
    @BindView(R.id.btn_down_step)
    Button btnDownStep;
    @BindView(R.id.et_driver_card_phone)
    EditText etDriverCardPhone;
    @BindView(R.id.et_driver_card_driver_name)
    EditText etDriverCardDriverName;
    @BindView(R.id.et_driver_card_number)
    EditText etDriverCardNumber;
    @BindView(R.id.tv_driver_card_sex)
    TextView tvDriverCardSex;
    @BindView(R.id.et_driver_card_national)
    EditText etDriverCardNational;
    @BindView(R.id.et_driver_card_addrss)
    EditText etDriverCardAddrss;
    @BindView(R.id.tv_driver_card_birth)
    TextView tvDriverCardBirth;
    @BindView(R.id.tv_driver_card_first_time)
    TextView tvDriverCardFirstTime;
    @BindView(R.id.et_driver_card_permit_type)
    EditText etDriverCardPermitType;
    @BindView(R.id.tv_driver_card_valid_time_start)
    TextView tvDriverCardValidTimeStart;
    @BindView(R.id.tv_driver_card_valid_time_end)
    TextView tvDriverCardValidTimeEnd;

    /**
     * Arrives from the intent in onCreate. generateDriverParam writes the form into it and
     * submitDriverInfo reads only from it, so it is the single hand-off between the two.
     */
    private CertificationBean certificationBean;
    /**
     * Set either by getDriverInfo or by a successful front-page upload, whichever callback runs
     * last, and copied into the bean on submit.
     */
    private String driverLicenseAttachment;//驾驶证正页URL
    private String driverLicenseBackAttachment;//驾驶证副页URL
    /**
     * Each code is used twice: as the picker request code, and, captured in uploadFile, to route
     * the upload result to the right image and URL field.
     */
    private static final int REQUEST_DRIVER_POSITIVE_IMAGE = 2000;
    private static final int REQUEST_DRIVER_NEGATIVE_IMAGE = 2001;
    /**
     * The wheel shows these two values, and getSex maps exactly these strings to "0" and "1" on
     * submit.
     */
    private String[] sexData = {"男", "女"};

    /**
     * The layout must contain rl_driver_card, because showBottomView anchors the wheel to it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_driver_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this runs, so the relabel and getDriverInfo below
        // must come after it.
        ButterKnife.bind(this);
        setUpToolbar("驾驶证认证", 0);
        // The relabelled button keeps its id, so its click still reaches the btn_down_step case.
        btnDownStep.setText("提交");
        // The key must match the one startActivity uses, and the bean must be Serializable to
        // travel in the extra.
        certificationBean = (CertificationBean) getIntent().getSerializableExtra("certificationBean");
        // The fetch is asynchronous, so its results can overwrite text typed or recognised before
        // the response arrives.
        getDriverInfo();
    }

    /**
     * Any caller must go through here, or the bean extra read in onCreate is absent.
     */
    public static void startActivity(Context context, CertificationBean certificationBean) {
        Intent intent = new Intent();
        intent.putExtra("certificationBean", certificationBean);
        intent.setClass(context, CertificationDriverCardActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_up_step, R.id.btn_down_step, R.id.ll_driver_card_positive, R.id.ll_driver_card_negative, R.id.tv_driver_card_valid_time_start, R.id.tv_driver_card_valid_time_end, R.id.tv_driver_card_first_time, R.id.tv_driver_card_birth, R.id.tv_driver_card_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up_step:
                //上一步
                finish();
                break;
            case R.id.btn_down_step:
                //提交
                generateDriverParam();
                // generateDriverParam must run first, because this request reads nothing from the
                // views, only from certificationBean.
                submitDriverInfo();
                break;
            // The picker is started by the base class, and the chosen image returns to
            // onActivityResult under the same code.
            case R.id.ll_driver_card_positive:
                //驾驶证主页照
                requestSelectPic(REQUEST_DRIVER_POSITIVE_IMAGE);
                break;
            case R.id.ll_driver_card_negative:
                //驾驶证副页照
                requestSelectPic(REQUEST_DRIVER_NEGATIVE_IMAGE);
                break;
            case R.id.tv_driver_card_valid_time_start:
                // The picker always opens on today's date, not on the date already shown in the
                // field.
                final Calendar cValidTimeStart = Calendar.getInstance();
                DatePickerDialog dialogValidTimeStart = new DatePickerDialog(context, 0,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, so index 0 is written as "01"; %02d
                                // pads single-digit months and days, giving a yyyy-MM-dd string.
                                String data = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                                tvDriverCardValidTimeStart.setText(data);
                            }
                        }, cValidTimeStart.get(Calendar.YEAR), cValidTimeStart.get(Calendar.MONTH),
                        cValidTimeStart.get(Calendar.DAY_OF_MONTH));
                dialogValidTimeStart.showDay();
                dialogValidTimeStart.show();
                break;
            // Same pattern as the start date, but writes to the end-date field.
            case R.id.tv_driver_card_valid_time_end:
                final Calendar cValidTimeEnd = Calendar.getInstance();
                DatePickerDialog dialogValidTimeEnd = new DatePickerDialog(context, 0,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String data = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                                tvDriverCardValidTimeEnd.setText(data);
                            }
                        }, cValidTimeEnd.get(Calendar.YEAR), cValidTimeEnd.get(Calendar.MONTH),
                        cValidTimeEnd.get(Calendar.DAY_OF_MONTH));
                dialogValidTimeEnd.showDay();
                dialogValidTimeEnd.show();
                break;
            // Same pattern, filling the first-issue date.
            case R.id.tv_driver_card_first_time:
                final Calendar cFirstTime = Calendar.getInstance();
                DatePickerDialog dialogFirstTime = new DatePickerDialog(context, 0,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String data = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                                tvDriverCardFirstTime.setText(data);
                            }
                        }, cFirstTime.get(Calendar.YEAR), cFirstTime.get(Calendar.MONTH),
                        cFirstTime.get(Calendar.DAY_OF_MONTH));
                dialogFirstTime.showDay();
                dialogFirstTime.show();
                break;
            // Same pattern, filling the birth date.
            case R.id.tv_driver_card_birth:
                final Calendar cBirth = Calendar.getInstance();
                DatePickerDialog dialogBirth = new DatePickerDialog(context, 0,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String data = String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                                tvDriverCardBirth.setText(data);
                            }
                        }, cBirth.get(Calendar.YEAR), cBirth.get(Calendar.MONTH),
                        cBirth.get(Calendar.DAY_OF_MONTH));
                dialogBirth.showDay();
                dialogBirth.show();
                break;
            case R.id.tv_driver_card_sex:
                // The chosen value is written to tvDriverCardSex as display text and converted
                // only at submit time.
                showBottomView(sexData);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to the base class helper after the framework's default handling.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    /**
     * A cancelled pick has a result code other than RESULT_OK and is ignored without a message.
     * Only the two request codes of this screen are handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DRIVER_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Matisse returns the local paths of the selected files. An empty list means
                // nothing usable came back, so the user is told to retry.
                List<String> strings = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(strings)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                // Only the first path is uploaded, even if more were selected.
                uploadFile(REQUEST_DRIVER_POSITIVE_IMAGE, new File(strings.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> strings = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(strings)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_NEGATIVE_IMAGE, new File(strings.get(0)));
            }
        }
    }

    /**
     * Compression must finish before the upload starts, since the upload sends the compressed
     * file. requestCode is final so the nested callbacks can tell which page the URL belongs to.
     */
    private void uploadFile(final int requestCode, File imgFile) {
        // mkdirs creates any missing parent folders, so the compressor always has an existing
        // output directory.
        String localPath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File outDir = new File(localPath);
        if (!(outDir.exists())) {
            outDir.mkdirs();
        }
        // The compressed copy is written under localPath. onSuccess receives that copy, and
        // onError ends the flow with a toast.
        PictureUtil.Companion.luBanCompress(this, imgFile, localPath, new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressedFile) {
                HashMap<String, String> params = new HashMap<>();
                params.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, compressedFile, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            // The response must be a JSON string with a data object holding
                            // filePath. A JSONException is only printed, so the image and the URL
                            // fields keep their old values.
                            JSONObject dataObj = new JSONObject((String) object).getJSONObject("data");
                            String judgeUrl = dataObj.optString("filePath");
                            if (requestCode == REQUEST_DRIVER_POSITIVE_IMAGE) {
                                if (judgeUrl != null) {
                                    //驾驶证主页照片
                                    Glide.with(context).load(judgeUrl).into(ivDriverCardPositive);
                                    // The URL is stored before recognition starts, so it is kept
                                    // even if recognition fails.
                                    driverLicenseAttachment = judgeUrl;
                                    // The dialog stays up until certificateDiscernSuccess or
                                    // certificateDiscernError dismisses it.
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    cetificationType = 2;
                                    // Only the front page is sent for recognition. The type value
                                    // 2 is kept in the base class field and passed along with the
                                    // URL.
                                    mCertificationPresenter.certificateDiscern(cetificationType, judgeUrl);
                                }
                            } else if (requestCode == REQUEST_DRIVER_NEGATIVE_IMAGE) {
                                if (judgeUrl != null) {
                                    //驾驶证副页照片
                                    Glide.with(context).load(judgeUrl).into(ivDriverCardNegative);
                                    // The back page is only stored and displayed; no recognition
                                    // runs for it.
                                    driverLicenseBackAttachment = judgeUrl;
                                    cetificationType = 2;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On upload failure the base class error handler reports the message, and
                        // the stored URLs keep their earlier values.
                        CertificationDriverCardActivity.super.error(errorMsg);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure stops the flow here, so nothing is uploaded.
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    /**
     * Called by the presenter when recognition fails. Form fields and stored URLs are left as they
     * were.
     */
    @Override
    public void certificateDiscernError(String errMsg, int actionType) {
        ProgressDialogUtils.dismissDialog();
        // This sets the view backgrounds to the sample drawables; the image loaded by Glide is a
        // separate layer.
        ivDriverCardPositive.setBackgroundResource(R.drawable.icon_driver_card_positive);
        ivDriverCardNegative.setBackgroundResource(R.drawable.icon_driver_card_negative);
    }

    @Override
    public void certificateDiscernSuccess(int actionType, OCRResultBean ocrResultBean) {
        ProgressDialogUtils.dismissDialog();
        // The recognised fields come from words_result, read through getters named after its keys.
        OCRResultBean.DataBean.JsonBean.WordsResultBean wordsResult = ocrResultBean.getData().getJson().getWords_result();
        UserBean userBean = UserUtil.getUserBean(context);
        // The fields are filled in order, and any exception stops the rest without a message.
        // Fields set before the failing one keep their new text.
        try {
            // The phone number comes from the stored user profile, not from the licence image.
            etDriverCardPhone.setText(userBean.getData().getAuthUser().getPhoneNo());
            etDriverCardDriverName.setText(wordsResult.get姓名().getWords());
            etDriverCardNumber.setText(wordsResult.get证号().getWords());
            tvDriverCardSex.setText(wordsResult.get性别().getWords());
            etDriverCardNational.setText(wordsResult.get国籍().getWords());
            etDriverCardAddrss.setText(wordsResult.get住址().getWords());
            // Recognised dates go through the same formatDateAddDivide helper as server dates in
            // getDriverInfo, so both sources display the same way.
            tvDriverCardBirth.setText(CommonUtil.formatDateAddDivide(wordsResult.get出生日期().getWords()));
            tvDriverCardFirstTime.setText(CommonUtil.formatDateAddDivide(wordsResult.get初次领证日期().getWords()));
            etDriverCardPermitType.setText(wordsResult.get准驾车型().getWords());
            // The validity start comes from the 有效期限 key and the end from the 至 key.
            tvDriverCardValidTimeStart.setText(CommonUtil.formatDateAddDivide(wordsResult.get有效期限().getWords()));
            tvDriverCardValidTimeEnd.setText(CommonUtil.formatDateAddDivide(wordsResult.get至().getWords()));
        }catch (Exception e){
        }
    }

    /**
     * 生成参数对象
     *
     * @return
     */
    private CertificationBean generateDriverParam() {
        // Every value is taken as displayed text, so sex is stored as the display string here and
        // turned into a code only in submitDriverInfo.
        certificationBean.setDriverLicenseAttachment(driverLicenseAttachment);
        certificationBean.setDriverLicenseBackAttachment(driverLicenseBackAttachment);
        certificationBean.setEirPhoneNo(etDriverCardPhone.getText().toString());
        certificationBean.setDriverName(etDriverCardDriverName.getText().toString());
        certificationBean.setDriverLicenseNumber(etDriverCardNumber.getText().toString());
        certificationBean.setDriverSex(tvDriverCardSex.getText().toString());
        certificationBean.setDriverNationality(etDriverCardNational.getText().toString());
        certificationBean.setDriverAddress(etDriverCardAddrss.getText().toString());
        certificationBean.setBirthday(tvDriverCardBirth.getText().toString());
        certificationBean.setFirstIssue(tvDriverCardFirstTime.getText().toString());
        certificationBean.setClazz(etDriverCardPermitType.getText().toString());
        certificationBean.setValidDateBegin(tvDriverCardValidTimeStart.getText().toString());
        certificationBean.setValidDateEnd(tvDriverCardValidTimeEnd.getText().toString());
        return certificationBean;
    }

    /**
     * 提交服务端
     */
    private void submitDriverInfo() {
        // The body merges the ID-card fields from the earlier step with the driver fields written
        // by generateDriverParam, all as strings.
        HashMap<String, String> params = new HashMap<>();
        //收集用户填写信息，开始认证
        params.put("idFaceAttachment", certificationBean.getIdFaceAttachment());
        params.put("idBackAttachment", certificationBean.getIdBackAttachment());
        params.put("name", certificationBean.getName());
        params.put("idCardNo", certificationBean.getIdCardNo());
        // Both the ID owner's sex and the driver's sex pass through getSex, so the server gets
        // "0", "1" or an empty string.
        params.put("sex", getSex(certificationBean.getSex()));
        params.put("nationality", certificationBean.getNationality());
        params.put("dateOfBirth", certificationBean.getDateOfBirth());
        params.put("address", certificationBean.getAddress());
        params.put("validityDateBegin", certificationBean.getValidityDateBegin());
        params.put("validityDateEnd", certificationBean.getValidityDateEnd());
        params.put("licenseIssuingAuthority", certificationBean.getLicenseIssuingAuthority());
        params.put("driverLicenseAttachment", certificationBean.getDriverLicenseAttachment());
        params.put("driverLicenseBackAttachment", certificationBean.getDriverLicenseBackAttachment());
        params.put("eirPhoneNo", certificationBean.getEirPhoneNo());
        params.put("driverName", certificationBean.getDriverName());
        params.put("driverLicenseNumber", certificationBean.getDriverLicenseNumber());
        params.put("driverSex", getSex(certificationBean.getDriverSex()));
        params.put("driverNationality", certificationBean.getDriverNationality());
        params.put("driverAddress", certificationBean.getDriverAddress());
        params.put("birthday", certificationBean.getBirthday());
        params.put("firstIssue", certificationBean.getFirstIssue());
        params.put("clazz", certificationBean.getClazz());
        params.put("validDateBegin", certificationBean.getValidDateBegin());
        params.put("validDateEnd", certificationBean.getValidDateEnd());
        // Gson turns the map into one flat JSON object whose keys are the map keys.
        String jsonStr = new Gson().toJson(params);
        // Passing BaseBean.class makes the success callback receive a parsed BaseBean, which is
        // why the cast below holds.
        HttpHelper.executePostJson(this, RequestHelper.getInstance().submitDriverInfo(), jsonStr, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                BaseBean bean = (BaseBean) object;
                // The server message is shown whether or not the state signals success.
                ToastUtils.showShortToast(context, bean.getMessage());
                // Any state other than 0 leaves the page open, so the user can correct the form
                // and submit again.
                if (bean.getState() == 0) {
                    //认证成功，刷新列表，关闭页面
                    EventBus.getDefault().post(new MessageEvent());
                    finish();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // A request failure goes to the base class error handler, and the page stays open.
                CertificationDriverCardActivity.super.error(errorMsg);
            }
        }, BaseBean.class);
    }

    /**
     * 性别 0：男 1：女
     *
     * @param sex
     * @return
     */
    private String getSex(String sex) {
        // Example: "女" returns "1". Any other text, including an empty field, returns an empty
        // string. sexTransfer does the reverse.
        if ("男".equals(sex)) {
            return "0";
        } else if ("女".equals(sex)) {
            return "1";
        } else {
            return "";
        }
    }

    /**
     * 获取驾驶证信息
     */
    private void getDriverInfo() {
        // Sends a GET with no parameters. The response is parsed as GetDriverInfo, so the callback
        // can cast it directly.
        HashMap<String, String> params = new HashMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getDriverInfo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                GetDriverInfo bean = (GetDriverInfo) object;
                // One try covers every field. If the record or any getter throws, filling stops
                // quietly at that point, and earlier fields keep their values.
                try {
                    //驾驶证正页地址
                    driverLicenseAttachment = bean.getData().getAuthenticationInfo().getDriverLicenseAttachment();
                    //驾驶证副页
                    driverLicenseBackAttachment = bean.getData().getAuthenticationInfo().getDriverLicenseBackAttachment();
                    // The placeholder shows the sample drawable until the stored image has loaded.
                    Glide.with(context).load(bean.getData().getAuthenticationInfo().getDriverLicenseAttachment())
                            .placeholder(R.drawable.icon_driver_card_positive).into(ivDriverCardPositive);
                    Glide.with(context).load(bean.getData().getAuthenticationInfo().getDriverLicenseBackAttachment())
                            .placeholder(R.drawable.icon_driver_card_negative).into(ivDriverCardNegative);
                    etDriverCardPhone.setText(bean.getData().getAuthenticationInfo().getEirPhoneNo());
                    etDriverCardDriverName.setText(bean.getData().getAuthenticationInfo().getDriverName());
                    etDriverCardNumber.setText(bean.getData().getAuthenticationInfo().getDriverLicenseNumber());
                    // Concatenating "" turns the returned value into a string, so 1 becomes "1"
                    // and then "女". A null becomes "null", which maps to an empty string.
                    tvDriverCardSex.setText(sexTransfer(bean.getData().getAuthenticationInfo().getDriverSex() + ""));
                    etDriverCardNational.setText(bean.getData().getAuthenticationInfo().getNationality());
                    etDriverCardAddrss.setText(bean.getData().getAuthenticationInfo().getDriverAddress());
                    tvDriverCardBirth.setText(CommonUtil.formatDateAddDivide(bean.getData().getAuthenticationInfo().getBirthday()));
                    tvDriverCardFirstTime.setText(CommonUtil.formatDateAddDivide(bean.getData().getAuthenticationInfo().getFirstIssue()));
                    etDriverCardPermitType.setText(bean.getData().getAuthenticationInfo().getClazz());
                    tvDriverCardValidTimeStart.setText(CommonUtil.formatDateAddDivide(bean.getData().getAuthenticationInfo().getValidDateBegin()));
                    tvDriverCardValidTimeEnd.setText(CommonUtil.formatDateAddDivide(bean.getData().getAuthenticationInfo().getValidDateEnd()));
                } catch (Exception e) {
                }
            }

            // If the fetch fails, the form stays as laid out and the user fills it by hand or by
            // recognition.
            @Override
            public void onFail(String errorMsg) {
            }
        }, GetDriverInfo.class);
    }

    /**
     * 性别 0：男 1：女
     *
     * @param sex
     * @return
     */
    private String sexTransfer(String sex) {
        // Example: "0" returns "男". Any other value returns an empty string, which getSex in turn
        // maps back to an empty code.
        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        }
        return "";
    }

    /**
     * The wheel lists the given strings, and the chosen one is written straight to the sex field;
     * the index is not used.
     */
    private void showBottomView(String[] str) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, str, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String selectStr, int index) {
                tvDriverCardSex.setText(selectStr);
            }
        });
        // The popup is shown at the bottom of the window, centred horizontally, using
        // rl_driver_card as the parent view.
        bottomWheelView.showAtLocation((View) findViewById(R.id.rl_driver_card), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
