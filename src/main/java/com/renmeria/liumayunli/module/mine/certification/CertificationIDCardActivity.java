/*
 * Screen where a driver enters identity-card data, in a certification flow whose next screen is
 * CertificationDriverCardActivity. Tapping either card area calls the inherited requestSelectPic
 * with a request code. onActivityResult then takes the first chosen image, and uploadFile
 * compresses it, uploads it and keeps the returned server path. It then asks the inherited
 * presenter to recognize the card: type 3 for the front, 4 for the back. certificateDiscernSuccess
 * fills the form from the result, and the user can still edit every field. The next-step button
 * packs the form into a CertificationBean for the next screen. When opened with isNeedGetData set,
 * getDriverInfo first fills the form from saved server data.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.app.AlertDialog;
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
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.MessageEvent;
import com.renmeria.liumayunli.module.mine.bean.CertificationBean;
import com.renmeria.liumayunli.module.mine.bean.GetDriverInfo;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.DatePickerDialog;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * 身份证认证
 */
public class CertificationIDCardActivity extends BaseCertificationActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null until then.
     */
    @BindView(R.id.btn_up_step)
    Button btnUpStep;
    @BindView(R.id.btn_down_step)
    Button btnDownStep;
    @BindView(R.id.img_id_first)
    ImageView ivPositive;
    @BindView(R.id.ll_id_positive)
    LinearLayout llIdPositive;
    @BindView(R.id.img_id_second)
    ImageView ivNegative;
    @BindView(R.id.ll_id_negative)
    LinearLayout llIdNegative;
    @BindView(R.id.et_cetification_name)
    EditText etCetificationName;
    @BindView(R.id.et_cetification_idnumber)
    EditText etCetificationIdnumber;
    @BindView(R.id.et_cetification_address)
    EditText etCetificationAddress;
    @BindView(R.id.tv_cetification_birth)
    TextView tvCetificationBirth;
    @BindView(R.id.tv_cetification_sex)
    TextView tvCetificationSex;
    @BindView(R.id.et_cetification_national)
    EditText etCetificationNational;
    @BindView(R.id.et_cetification_authority)
    EditText etCetificationAuthority;
    @BindView(R.id.tv_cetification_validate_time_start)
    TextView tvCetificationTimeStart;
    @BindView(R.id.tv_cetification_validate_time_end)
    TextView tvCetificationTimeEnd;

    /**
     * A single bean is reused for every next-step tap; generateIdParamBean overwrites all of its
     * values each time instead of making a new one.
     */
    private CertificationBean certificationBean = new CertificationBean();
    private String time;
    /**
     * Choices shown by the sex picker. sexTransfer maps the server codes 0 and 1 onto these same
     * two strings, so picked and loaded values look alike.
     */
    private String[] sexData = new String[]{"男", "女"};
    /**
     * Server paths of the uploaded front and back images. They stay null until an upload succeeds
     * or getDriverInfo fills them, and generateIdParamBean passes them on unchanged.
     */
    private String idFaceAttachment;
    private String idBackAttachment;
    /**
     * Request codes for requestSelectPic. onActivityResult uses them to tell which side an image
     * belongs to, and uploadFile carries the same code into its upload callback.
     */
    private static final int REQUEST_ID_POSITIVE_IMAGE = 1000;
    private static final int REQUEST_ID_NEGATIVE_IMAGE = 1001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_idcard;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before registering for events and before getDriverInfo starts, because
        // both the event handler and the fetch callback touch the fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setUpToolbar("身份证认证", 0);

        // isNeedGetData is inherited. The one-argument startActivity adds no extra, so it stays
        // false and the form starts empty.
        isNeedGetData = getIntent().getBooleanExtra("isNeedGetData", false);
        if (isNeedGetData)
            getDriverInfo();
    }

    public static void startActivity(Context context) {
        Intent i = new Intent();
        i.setClass(context, CertificationIDCardActivity.class);
        context.startActivity(i);
    }

    /**
     * Pass true to fill the form from the saved driver info on open.
     */
    public static void startActivity(Context context, boolean isNeedGetData) {
        Intent i = new Intent();
        i.putExtra("isNeedGetData", isNeedGetData);
        i.setClass(context, CertificationIDCardActivity.class);
        context.startActivity(i);
    }

    @OnClick({R.id.btn_up_step, R.id.btn_down_step, R.id.tv_cetification_birth, R.id.tv_cetification_sex,
            R.id.tv_cetification_validate_time_start, R.id.tv_cetification_validate_time_end,
            R.id.ll_id_positive, R.id.ll_id_negative})
    public void onViewClicked(View view) {
        // One handler covers every bound click. The three date pickers differ only in which text
        // view receives the chosen date.
        switch (view.getId()) {
            case R.id.btn_up_step:
                finish();
                break;
            case R.id.btn_down_step:
                // The bean is built from whatever the form holds at tap time, and no field is
                // checked before moving on.
                CertificationDriverCardActivity.startActivity(context, generateIdParamBean());
                break;
            case R.id.ll_id_positive:
                requestSelectPic(REQUEST_ID_POSITIVE_IMAGE);
                break;
            case R.id.ll_id_negative:
                requestSelectPic(REQUEST_ID_NEGATIVE_IMAGE);
                break;
            case R.id.tv_cetification_birth:
                Calendar c1 = Calendar.getInstance();
                DatePickerDialog dp1 = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months count from 0, hence month + 1. %02d pads to two
                        // digits, so month 0 and day 7 are written as 01 and 07 in a
                        // year-month-day string.
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvCetificationBirth.setText(date);
                    }
                }, c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DAY_OF_MONTH));
                // The picker starts on the current date read from c1.
                dp1.showDay();
                dp1.show();
                break;
            case R.id.tv_cetification_sex:
                showBottomView(sexData);
                break;
            case R.id.tv_cetification_validate_time_start:
                Calendar c2 = Calendar.getInstance();
                DatePickerDialog dp2 = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvCetificationTimeStart.setText(date);
                    }
                }, c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH));
                dp2.showDay();
                dp2.show();
                break;
            case R.id.tv_cetification_validate_time_end:
                Calendar c3 = Calendar.getInstance();
                DatePickerDialog dp3 = new DatePickerDialog(context, 0, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tvCetificationTimeEnd.setText(date);
                    }
                }, c3.get(Calendar.YEAR), c3.get(Calendar.MONTH), c3.get(Calendar.DAY_OF_MONTH));
                dp3.showDay();
                dp3.show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the framework's own handling, the result is passed to the inherited
        // reqeuestPermissionSettings.
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ID_POSITIVE_IMAGE) {
            // Results other than RESULT_OK, such as a cancelled picker, are ignored with no
            // message.
            if (resultCode == RESULT_OK) {
                // Only the first selected path is uploaded; an empty selection shows a retry toast
                // and stops.
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(selectedPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_ID_POSITIVE_IMAGE, new File(selectedPaths.get(0)));
            }
        } else if (requestCode == REQUEST_ID_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(selectedPaths)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_ID_NEGATIVE_IMAGE, new File(selectedPaths.get(0)));
            }
        }
    }

    /**
     * 压缩图片后上传，上传成功后进行证件识别
     *
     * @param requestCode
     * @param file
     */
    private void uploadFile(final int requestCode, File file) {
        // Compressed output goes to a liumayunli/temp folder on external storage, which is created
        // on first use.
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File tempFile = new File(path);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        // Compression runs first, and only the compressed file reaches onSuccess to be uploaded;
        // the selected original is never sent.
        PictureUtil.Companion.luBanCompress(CertificationIDCardActivity.this, file, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                final HashMap<String, String> params = new HashMap<>();
                params.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(CertificationIDCardActivity.this, RequestHelper.getInstance().fileUpload(), params, file, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // The response is read as JSON text with a data object holding filePath.
                        // If data is missing, a JSONException is only printed, and the preview and
                        // stored path stay unchanged.
                        String response = (String) object;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject = jsonObject.getJSONObject("data");
                            String filePath = jsonObject.optString("filePath");
                            // requestCode is final so that this nested callback still knows which
                            // side was uploaded.
                            if (requestCode == REQUEST_ID_POSITIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).placeholder(R.drawable.ic_id_front).into(ivPositive);
                                    idFaceAttachment = filePath;
                                    // The progress dialog opened here is closed by both
                                    // certificateDiscernSuccess and certificateDiscernError.
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    // cetificationType is an inherited field, set before the call.
                                    // The value 3 marks the front, and certificateDiscernSuccess
                                    // branches on the same value.
                                    cetificationType = 3;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            } else if (requestCode == REQUEST_ID_NEGATIVE_IMAGE) {
                                if (filePath != null) {
                                    Glide.with(context).load(filePath).placeholder(R.drawable.ic_id_back).into(ivNegative);
                                    idBackAttachment = filePath;
                                    ProgressDialogUtils.showDialog(context, "正在识别");
                                    // The value 4 marks the back, matching the second branch in
                                    // certificateDiscernSuccess.
                                    cetificationType = 4;
                                    mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // An upload failure goes to the base class's error handling, and the image
                        // view keeps its previous content.
                        CertificationIDCardActivity.super.error(error);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure ends the chain here, so no upload or recognition follows.
                ToastUtils.showShortToast(context, "图片压缩出错");
            }
        });
    }

    /************************************************ presenter回调  ***********************************************/
    @Override
    public void certificateDiscernError(String error, int requestType) {
        // 正反面识别结果提示
        try {
            // Closes the recognition progress dialog, then shows the error text in a dialog with
            // one button. Any exception thrown while building or showing the dialog is caught and
            // ignored.
            ProgressDialogUtils.dismissDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(error);
            builder.setPositiveButton("关闭", null);
            builder.create().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void certificateDiscernSuccess(int requestType, OCRResultBean last4Bean) {
        // 正反面识别结果
        ProgressDialogUtils.dismissDialog();
        // Type 3 (front) fills name, number, address, birth date, sex and nationality. Type 4
        // (back) fills the issuing authority and validity range. Any other type only closes the
        // dialog.
        if (requestType == 3) {
            etCetificationName.setText(last4Bean.getData().getName());
            etCetificationIdnumber.setText(last4Bean.getData().getIdNo());
            etCetificationAddress.setText(last4Bean.getData().getAddress());
            // Dates go through CommonUtil.formatDateAddDivide before display, just as
            // getDriverInfo does with the stored dates.
            tvCetificationBirth.setText(CommonUtil.formatDateAddDivide(last4Bean.getData().getDateOfBirth()));
            tvCetificationSex.setText(sexTransfer(last4Bean.getData().getSex()));
            etCetificationNational.setText(last4Bean.getData().getNationality());
        } else if (requestType == 4) {
            // If filling the back fields throws, filling stops at that field; fields set before it
            // keep their new text.
            try {
                etCetificationAuthority.setText(last4Bean.getData().getLicenseIssuingAuthority());
                tvCetificationTimeStart.setText(CommonUtil.formatDateAddDivide(last4Bean.getData().getValidityDateBegin()));
                tvCetificationTimeEnd.setText(CommonUtil.formatDateAddDivide(last4Bean.getData().getValidityDateEnd()));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Every form value is read as text at call time, so manual edits made after recognition win
     * over recognized values. Empty inputs become empty strings, while the two attachments stay
     * null if nothing was uploaded or loaded.
     */
    private CertificationBean generateIdParamBean() {
        certificationBean.setIdFaceAttachment(idFaceAttachment);
        certificationBean.setIdBackAttachment(idBackAttachment);
        certificationBean.setName(etCetificationName.getText().toString());
        certificationBean.setIdCardNo(etCetificationIdnumber.getText().toString());
        certificationBean.setAddress(etCetificationAddress.getText().toString());
        certificationBean.setDateOfBirth(tvCetificationBirth.getText().toString());
        certificationBean.setSex(tvCetificationSex.getText().toString());
        certificationBean.setNationality(etCetificationNational.getText().toString());
        certificationBean.setLicenseIssuingAuthority(etCetificationAuthority.getText().toString());
        certificationBean.setValidityDateBegin(tvCetificationTimeStart.getText().toString());
        certificationBean.setValidityDateEnd(tvCetificationTimeEnd.getText().toString());
        return certificationBean;
    }

    /**
     * Maps server sex codes to picker labels: 0 gives the first sexData entry, 1 the second.
     * Anything else, including null, gives an empty string.
     */
    private String sexTransfer(String sex) {
        if ("0".equals(sex)) {
            return "男";
        } else if ("1".equals(sex)) {
            return "女";
        } else {
            return "";
        }
    }

    private void getDriverInfo() {
        // Sends a GET with no parameters; the helper parses the response into GetDriverInfo before
        // onSuccess receives it.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getDriverInfo(), new HashMap<String, String>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                GetDriverInfo getDriverInfo = (GetDriverInfo) object;
                try {
                    // All values come from getData().getAuthenticationInfo(). If either is null,
                    // the exception is caught and the fields not yet set stay as they were, so the
                    // form may end up partly filled.
                    idFaceAttachment = getDriverInfo.getData().getAuthenticationInfo().getIdFaceAttachment();
                    idBackAttachment = getDriverInfo.getData().getAuthenticationInfo().getIdBackAttachment();
                    Glide.with(context)
                            .load(getDriverInfo.getData().getAuthenticationInfo().getIdFaceAttachment())
                            .placeholder(R.drawable.ic_id_front)
                            .into(ivPositive);
                    Glide.with(context)
                            .load(getDriverInfo.getData().getAuthenticationInfo().getIdBackAttachment())
                            .placeholder(R.drawable.ic_id_back)
                            .into(ivNegative);
                    etCetificationName.setText(getDriverInfo.getData().getAuthenticationInfo().getName());
                    etCetificationIdnumber.setText(getDriverInfo.getData().getAuthenticationInfo().getIdCardNo());
                    etCetificationAddress.setText(getDriverInfo.getData().getAuthenticationInfo().getAddress());
                    tvCetificationBirth.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getDateOfBirth()));
                    tvCetificationSex.setText(sexTransfer(getDriverInfo.getData().getAuthenticationInfo().getSex()));
                    etCetificationNational.setText(getDriverInfo.getData().getAuthenticationInfo().getNationality());
                    etCetificationAuthority.setText(getDriverInfo.getData().getAuthenticationInfo().getLicenseIssuingAuthority());
                    tvCetificationTimeStart.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getValidityDateBegin()));
                    tvCetificationTimeEnd.setText(CommonUtil.formatDateAddDivide(getDriverInfo.getData().getAuthenticationInfo().getValidityDateEnd()));
                } catch (Exception e) {

                }
            }

            // On failure the form stays as it was, and no message is shown.
            @Override
            public void onFail(String error) {

            }
        }, GetDriverInfo.class);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MessageEvent messageEvent) {
        // Any MessageEvent closes this screen. Delivery happens on the main thread, and
        // registration takes place in onCreate.
        finish();
    }

    private void showBottomView(String[] permission) {
        // The single call passes sexData as the parameter. The picked item's text goes straight
        // into the sex field, and its position is not used.
        BottomWheelView wheelView = new BottomWheelView(CertificationIDCardActivity.this, permission, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String item, int position) {
                tvCetificationSex.setText(item);
            }
        });
        // The popup is anchored to the screen's root layout and shown at the bottom, centered
        // horizontally.
        wheelView.showAtLocation((View) findViewById(R.id.rl_certification_idcard), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
