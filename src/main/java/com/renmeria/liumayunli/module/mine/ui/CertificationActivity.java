/*
 * Collects a driver's identity-card front and back images, a qualification certificate image, a
 * driving-license image, a name and an ID number, and submits them in two chained steps. On
 * creation it fills fields from the cached user and asks the presenter for the server's audit
 * record, which then sets which tiles stay editable and which error rows show. Tapping a tile
 * checks permissions, opens the Matisse picker, recompresses the chosen file, uploads it, and
 * stores the returned server path in that slot's field; three of the four slots then run text
 * recognition. Submitting calls postCertification, then submitAuthenticationInfo1 from
 * postCertificationSuccess, then opens Certification2Activity for a result, and this screen
 * finishes when that result is RESULT_OK.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dilusense.customkeyboard.BaseKeyboard;
import com.dilusense.customkeyboard.KeyboardIdentity;
import com.dilusense.customkeyboard.KeyboardUtils;
import com.dilusense.customkeyboard.MyKeyBoardView;
import com.dilusense.customkeyboard.utils.IdentityUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.mine.bean.OCRResultBean;
import com.renmeria.liumayunli.module.mine.bean.ShowAuthenticationInfo1Bean;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.contract.CertificationContract;
import com.renmeria.liumayunli.module.mine.presenter.CertificationPresenter;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.FileUtils;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the contract's View, so the presenter reports back through the paired Success and Error
 * methods below, and this class reacts to each one.
 */
public class CertificationActivity extends NewBaseActivity implements CertificationContract.View {

    @BindView(R.id.img_id_first)
    ImageView imgIdFirst;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_no)
    EditText edtIdNo;
    @BindView(R.id.img_id_second)
    ImageView imgIdSecond;
    @BindView(R.id.ll_id_positive)
    LinearLayout llIdPositive;
    @BindView(R.id.ll_id_negative)
    LinearLayout llIdNegative;
    @BindView(R.id.llayout_id_card)
    LinearLayout llayoutIdCard;
    @BindView(R.id.btn_rest)
    Button btnRest;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.llayout_id_forth)
    LinearLayout llayoutIdForth;
    @BindView(R.id.txt_id_forth)
    TextView txtIdForth;
    @BindView(R.id.img_id_forth)
    ImageView imgIdForth;
    @BindView(R.id.llayout_id_card_error)
    LinearLayout llayoutIdCardError;
    @BindView(R.id.txt_id_card_error)
    TextView txtIdCardError;
    @BindView(R.id.llayout_forth_error)
    LinearLayout llayoutForthError;
    @BindView(R.id.txt_id_forth_error)
    TextView txtIdForthError;
    @BindView(R.id.txt_driver_license)
    TextView txtDriverLicense;
    @BindView(R.id.img_id_driver_license)
    ImageView imgDriverLicense;
    @BindView(R.id.llayout_driver_license)
    LinearLayout llayoutDriverLicense;
    @BindView(R.id.llayout_driver_license_error)
    LinearLayout llayoutDriverLicenseError;
    @BindView(R.id.txt_driver_license_error)
    TextView txtDriverLicenseError;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;

    /**
     * Each code does three jobs: it is the permission request code, the Matisse result code and
     * the upload slot tag, so one value follows a tile through the permission prompt, picker and
     * upload. REQUEST_NEXT is only used for the follow-up screen.
     */
    private static final int REQUEST_IMAGE_1 = 1011;
    private static final int REQUEST_IMAGE_2 = 1012;
    private static final int REQUEST_IMAGE_4 = 1014;
    private static final int REQUEST_IMAGE_5 = 1015;
    private static final int REQUEST_NEXT = 1016;

    /**
     * Server-side paths (or cached URLs) for each slot, with suffixes matching the request codes;
     * an empty string means nothing is uploaded, and postCertification refuses to submit while any
     * of the four is empty.
     */
    private String mUpload_file_1 = "";
    private String mUpload_file_2 = "";
    private String mUpload_file_4 = "";
    private String mUpload_file_5 = "";
    CertificationPresenter mCertificationPresenter;
    /**
     * Read from the cached user in initView and used only by reset to decide whether the identity
     * fields may be cleared.
     */
    private int certificationStatus;
    /**
     * A value of 1 puts the screen in view-only mode: bottom buttons hidden, Next shown,
     * certificate and license tiles disabled.
     */
    private int allCertificateAuditStatus;
    /**
     * Audit statuses from the server record: 1 for the certificate, 2 for the driving license, 3
     * for the identity card. They stay 0 until showAuthenticationInfo1Success sets them, and reset
     * reads the first two.
     */
    private int mAuditStatus1;
    private int mAuditStatus2;
    private int mAuditStatus3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView and the presenter callbacks touch any of the
        // annotated views.
        ButterKnife.bind(this);
        setUpToolbar("实名及车辆认证", 0);
        mCertificationPresenter = new CertificationPresenter(this, this);
        // The reply comes back through showAuthenticationInfo1Success, which overwrites slots 4
        // and 5 only when the server holds a non-empty picture, so cached values from initView
        // survive otherwise.
        mCertificationPresenter.showAuthenticationInfo1();

        initView();
    }

    private void initView() {
        // Only userBean and its user are null-checked; getData() is assumed non-null whenever
        // userBean exists.
        UserBean userBean = UserUtil.getUserBean(this);
        if (userBean != null && userBean.getData().getUser() != null) {
            allCertificateAuditStatus = userBean.getData().getUser().getAllCertificateAuditStatus();
        }

        // Empty defaults mean that with no cached user every slot starts empty and must be
        // uploaded before submission.
        String name = "", id_no = "", positive = "", negative = "", forthPhoto = "";
        if (userBean != null && userBean.getData().getUser() != null) {

            name = userBean.getData().getUser().getName();
            id_no = userBean.getData().getUser().getIdCard();
            positive = userBean.getData().getUser().getIdFaceAttachment();
            negative = userBean.getData().getUser().getIdBackAttachment();
            forthPhoto = userBean.getData().getUser().getQualificationCertificatePicture();
            certificationStatus = userBean.getData().getUser().getCertificationStatus();

        }

        // Slot 5 is not seeded here; the driving-license path comes only from the server record or
        // a fresh upload.
        mUpload_file_1 = positive;
        mUpload_file_2 = negative;
        mUpload_file_4 = forthPhoto;

        if (!TextUtils.isEmpty(mUpload_file_1)) {
            Glide.with(this)
                    .load(mUpload_file_1)
                    .into(imgIdFirst);
        }
        if (!TextUtils.isEmpty(mUpload_file_2)) {
            Glide.with(this)
                    .load(mUpload_file_2)
                    .into(imgIdSecond);
        }
        if (!TextUtils.isEmpty(mUpload_file_4)) {
            Glide.with(this)
                    .load(mUpload_file_4)
                    .into(imgIdForth);
        }

        // The status is read from the cached user, so this layout choice reflects the last saved
        // profile, not the server reply.
        if (allCertificateAuditStatus == 1) {
            llayoutBottom.setVisibility(View.GONE);
            btnNext.setVisibility(View.VISIBLE);
        } else {
            llayoutBottom.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.GONE);
        }
        //用户姓名
        edtName.setText(TextUtils.isEmpty(name)
                ? "" : name);
        //用户证件
        edtIdNo.setText(TextUtils.isEmpty(id_no)
                ? "" : id_no);


        // The ID number field uses the custom identity keyboard; pressing OK validates the text
        // and only shows a toast when it is invalid, so submission is not blocked by it.
        KeyboardIdentity keyboardIdentity = new KeyboardIdentity(this);
        KeyboardUtils.bindEditTextEvent(keyboardIdentity, edtIdNo);
        keyboardIdentity.setOnOkClick(new BaseKeyboard.OnOkClick() {
            @Override
            public void onOkClick() {
                IdentityUtils mIdentityUtils = new IdentityUtils();
                if (!mIdentityUtils.isValidatedAllIdcard(edtIdNo.getText().toString())) {
                    Toast.makeText(CertificationActivity.this.getApplicationContext(), "输入的身份证号不合法", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * One handler serves every bound click; image tiles all go through requestSelectPic with their
     * own slot code.
     */
    @OnClick({R.id.btn_rest, R.id.btn_check, R.id.btn_next,
            R.id.ll_id_positive, R.id.ll_id_negative, R.id.img_id_forth,
            R.id.img_id_driver_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rest:
                reset();
                break;
            case R.id.btn_check:
                postCertification();
                break;
            case R.id.btn_next:
                // Opened with startActivity, so unlike the submit path this screen does not finish
                // when the next one returns.
                Intent intent = new Intent(this, Certification2Activity.class);
                intent.putExtra("allCertificateAuditStatus", allCertificateAuditStatus);
                startActivity(intent);
                break;
            case R.id.ll_id_positive:
                requestSelectPic(REQUEST_IMAGE_1);

                break;
            case R.id.ll_id_negative:
                requestSelectPic(REQUEST_IMAGE_2);


                break;
            case R.id.img_id_forth:
                requestSelectPic(REQUEST_IMAGE_4);
                break;
            case R.id.img_id_driver_license:
                requestSelectPic(REQUEST_IMAGE_5);

                break;
        }
    }


    /**
     * Checks run in slot order and stop at the first empty path; for example, with only the front
     * uploaded the user is told to upload the back. The progress dialog opened here is dismissed
     * in submitAuthenticationInfo1Success.
     */
    private void postCertification() {
        if (TextUtils.isEmpty(mUpload_file_1)) {
            showToast("请上传身份证正面");
            return;
        }
        if (TextUtils.isEmpty(mUpload_file_2)) {
            showToast("请上传身份证反面");
            return;
        }
        if (TextUtils.isEmpty(mUpload_file_4)) {
            showToast("请上传从业资格证");
            return;
        }
        if (TextUtils.isEmpty(mUpload_file_5)) {
            showToast("请上传驾驶证");
            return;
        }

        ProgressDialogUtils.showDialog(this, "认证中...");
        // The first step sends name, ID number and the two identity image paths; the certificate
        // and license paths go in the second step from postCertificationSuccess.
        mCertificationPresenter.postCertification(edtName.getText().toString(), edtIdNo.getText().toString(), mUpload_file_1, mUpload_file_2, "");
    }


    /**
     * All three permissions must already be granted to open the picker directly; otherwise all
     * three are requested together with the slot's code so onRequestPermissionsResult can resume
     * for the right tile.
     */
    public void requestSelectPic(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            selectPic(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    requestCode);
        }
    }

    /**
     * grantResults follows the requested order: index 0 read storage, 1 write storage, 2 camera. A
     * camera denial only warns, and the picker still opens whenever read storage was granted;
     * codes other than the image slots go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_IMAGE_1 || requestCode == REQUEST_IMAGE_2 || requestCode == REQUEST_IMAGE_4
                || requestCode == REQUEST_IMAGE_5) {
            if (grantResults.length <= 2 || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShortToast(context, "请打开相机权限");
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPic(requestCode);
            } else {
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Images only, one selection, with in-picker camera capture saved through the file provider
     * authority; the picked path returns to onActivityResult under the same request code.
     */
    private void selectPic(int requestCode) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * The four image branches are identical: a cancelled result does nothing, an empty path list
     * shows a retry toast and returns, and otherwise the first path is uploaded under the same
     * slot code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE_1) {
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(result)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(result.get(0));
                uploadFile(REQUEST_IMAGE_1, file);
            }
        } else if (requestCode == REQUEST_IMAGE_2) {
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(result)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(result.get(0));
                uploadFile(REQUEST_IMAGE_2, file);
            }
        } else if (requestCode == REQUEST_IMAGE_4) {
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(result)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(result.get(0));
                uploadFile(REQUEST_IMAGE_4, file);

            }
        } else if (requestCode == REQUEST_IMAGE_5) {
            if (resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(result)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                File file = new File(result.get(0));
                uploadFile(REQUEST_IMAGE_5, file);


            }
        }
        // Kept as a separate check because REQUEST_NEXT is not an image code; RESULT_OK from the
        // follow-up screen closes this one.
        if (requestCode == REQUEST_NEXT) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }

    }

    /**
     * Saves a JPEG-quality-80 copy into a temp folder on external storage under the original file
     * name, then uploads that copy. For example, a picked a.jpg becomes <external
     * storage>/liumayunli/temp/a.jpg before upload.
     */
    private void uploadFile(final int requestCode, File file) {

        String path = Environment.getExternalStorageDirectory()
                + "/liumayunli/temp/";
        File dir = new File(path);
        // The mkdirs result is ignored; an existing folder is fine, and the save below writes into
        // it.
        dir.mkdirs();
        path = path + file.getName();
        int quality = 80;
        FileUtils.savePicToSdcard(this, path, file, quality);
        // Reassigning file makes the upload send the recompressed copy rather than the picked
        // original.
        file = new File(path);

        HashMap<String, String> mapForm = new HashMap<>();
        // Sent as an extra multipart form field next to the file itself.
        mapForm.put("serverFileLabel", "MultipartFile");
        HttpHelper.uploadFile(this, RequestHelper.getInstance().fileUpload(), mapForm, file, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is expected to be a JSON string whose data object carries
                    // filePath, which becomes the slot's stored path.
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONObject data = jsonObject.optJSONObject("data");
                    String filePath = data.optString("filePath");
                    // The slot's path is stored before recognition runs; certificateDiscernError
                    // clears it again for slots 1, 2 and 5, so a failed recognition forces a
                    // re-upload.
                    if (requestCode == REQUEST_IMAGE_1) {
                        mUpload_file_1 = filePath;
                        if (filePath != null) {
                            Glide.with(CertificationActivity.this)
                                    .load(filePath)
                                    .into(imgIdFirst);
                            ProgressDialogUtils.showDialog(CertificationActivity.this, "正在识别");
                            // The numbers 3, 4 and 2 are tags passed back as requestCode in the
                            // recognition callbacks, selecting which fields to fill or clear; slot
                            // 4 stores its path without recognition.
                            mCertificationPresenter.certificateDiscern(3, filePath);
                        }
                    } else if (requestCode == REQUEST_IMAGE_2) {

                        mUpload_file_2 = filePath;
                        if (filePath != null) {
                            Glide.with(CertificationActivity.this)
                                    .load(filePath)
                                    .into(imgIdSecond);
                            ProgressDialogUtils.showDialog(CertificationActivity.this, "正在识别");
                            mCertificationPresenter.certificateDiscern(4, filePath);
                        }
                    } else if (requestCode == REQUEST_IMAGE_4) {
                        mUpload_file_4 = filePath;
                        if (filePath != null) {
                            Glide.with(CertificationActivity.this)
                                    .load(filePath)
                                    .into(imgIdForth);
                        }
                    } else if (requestCode == REQUEST_IMAGE_5) {
                        mUpload_file_5 = filePath;
                        if (filePath != null) {
                            Glide.with(CertificationActivity.this)
                                    .load(filePath)
                                    .into(imgDriverLicense);
                            ProgressDialogUtils.showDialog(CertificationActivity.this, "正在识别");
                            mCertificationPresenter.certificateDiscern(2, filePath);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                // A failed upload leaves the slot's previous path and image untouched.
                handleError(error);
            }
        });
    }

    @Override
    public void showAuthenticationInfo1Success(ShowAuthenticationInfo1Bean bean) {
        // Reads the certificate record once here; the null check below decides whether its picture
        // replaces slot 4.
        ShowAuthenticationInfo1Bean.DataBean.OitUserCertificateInfoBean oitUserCertificateInfo = bean.getData().getOitUserCertificateInfo();

        String forthPhoto = "", driver = "";
        if (oitUserCertificateInfo != null) {
            forthPhoto = bean.getData().getOitUserCertificateInfo().getRoadQualificationCertificateAttachement();
        } else {
            forthPhoto = "";
        }
        if (!TextUtils.isEmpty(forthPhoto)) {
            mUpload_file_4 = forthPhoto;
            Glide.with(this)
                    .load(forthPhoto)
                    .into(imgIdForth);
        }

        if (bean.getData().getOitUserDrivingLicenseInfo() != null) {

            driver = bean.getData().getOitUserDrivingLicenseInfo().getDriverLicenseAttachment();
        } else {
            driver = "";
        }
        if (!TextUtils.isEmpty(driver)) {
            mUpload_file_5 = driver;
            Glide.with(context.getApplicationContext())
                    .load(driver)
                    .into(imgDriverLicense);
        }
        // 上传按钮是否可以点击
        if (allCertificateAuditStatus == 1) {
            imgIdForth.setEnabled(false);
            imgDriverLicense.setEnabled(false);
            txtIdForth.setText("从业资格证认证成功");
            txtDriverLicense.setText("驾驶证认证成功");
        } else {
            txtIdForth.setText("上传从业资格证");
            txtDriverLicense.setText("上传驾驶证");

            //身份证
            if (bean.getData().getOitUserCertificationAuditApply() != null) {
                mAuditStatus3 = bean.getData().getOitUserCertificationAuditApply().getApplyStatus();
                if (mAuditStatus3 == 2) {
                    imgIdFirst.setEnabled(false);
                    imgIdSecond.setEnabled(false);
                    edtName.setEnabled(false);
                    edtIdNo.setEnabled(false);
                } else {
                    imgIdFirst.setEnabled(true);
                    imgIdSecond.setEnabled(true);
                    edtName.setEnabled(true);
                    edtIdNo.setEnabled(true);
                }

                if (mAuditStatus3 == 2) {
                    llayoutIdCardError.setVisibility(View.GONE);
                } else if (mAuditStatus3 == 3 || mAuditStatus3 == 4) {

                    llayoutIdCardError.setVisibility(View.VISIBLE);
                    txtIdCardError.setText(bean.getData().getOitUserCertificationAuditApply().getRemark());
                }

            }

            //从业资格证
            if (bean.getData().getOitUserCertificateInfo() != null) {
                // Same pattern for the certificate: status 2 locks the tile, 3 or 4 shows
                // getAuditRemarks, and 0 or 1 leave the error row unchanged.
                mAuditStatus1 = bean.getData().getOitUserCertificateInfo().getAuditStatus();
                if (mAuditStatus1 == 2) {
                    imgIdForth.setEnabled(false);
                } else {
                    imgIdForth.setEnabled(true);
                }
                switch (bean.getData().getOitUserCertificateInfo().getAuditStatus()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        llayoutForthError.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 4:
                        llayoutForthError.setVisibility(View.VISIBLE);
                        txtIdForthError.setText(bean.getData().getOitUserCertificateInfo().getAuditRemarks());
                        break;
                }

            }
            //驾驶证
            if (bean.getData().getOitUserDrivingLicenseInfo() != null) {
                // Same pattern for the driving license, using its own tile, error row and remarks.
                mAuditStatus2 = bean.getData().getOitUserDrivingLicenseInfo().getAuditStatus();
                if (mAuditStatus2 == 2) {
                    imgDriverLicense.setEnabled(false);
                } else {
                    imgDriverLicense.setEnabled(true);
                }
                switch (bean.getData().getOitUserDrivingLicenseInfo().getAuditStatus()) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        llayoutDriverLicenseError.setVisibility(View.GONE);
                        break;
                    case 3:
                    case 4:
                        llayoutDriverLicenseError.setVisibility(View.VISIBLE);
                        txtDriverLicenseError.setText(bean.getData().getOitUserDrivingLicenseInfo().getAuditRemarks());
                        break;

                }
            }


        }

    }

    @Override
    public void showAuthenticationInfo1Error(String msg) {
        handleError(msg);
    }

    /**
     * Runs after both steps succeed: posts RefreshOrderListEvent so subscribers refresh, closes
     * the dialog opened in postCertification, and opens the next screen for result under
     * REQUEST_NEXT so onActivityResult can finish this one. Any exception here is swallowed.
     */
    @Override
    public void submitAuthenticationInfo1Success(String msg) {
        try {
            EventBus.getDefault().post(new RefreshOrderListEvent());

            ProgressDialogUtils.dismissDialog();
            Intent intent = new Intent(this, Certification2Activity.class);
            startActivityForResult(intent, REQUEST_NEXT);
        } catch (Exception e) {

        }


    }

    @Override
    public void submitAuthenticationInfo1Error(String msg) {
        // Errors from both submit steps go to the base class handler, which is where any open
        // progress dialog would have to be dealt with.
        super.error(msg);

    }

    /**
     * Second step of the chain: the certificate and license paths are sent only after the identity
     * step succeeds.
     */
    @Override
    public void postCertificationSuccess(String msg) {
        mCertificationPresenter.submitAuthenticationInfo1(mUpload_file_4, mUpload_file_5);
    }

    @Override
    public void postCertificationError(String msg) {
        super.error(msg);
    }

    /**
     * Closes the recognition dialog for every tag, but only the front-side result (3) fills name
     * and ID number, overwriting anything typed.
     */
    @Override
    public void certificateDiscernSuccess(int requestCode, OCRResultBean ocrResultBean) {


        ProgressDialogUtils.dismissDialog();

        if (requestCode == 3) {
            String name = ocrResultBean.getData().getName();
            String id_no = ocrResultBean.getData().getIdNo();
            edtName.setText(name);
            edtIdNo.setText(id_no);
        }

    }

    /**
     * On failure the slot's image returns to its placeholder and its path is cleared, so
     * postCertification will block until it is uploaded again; the front side also clears name and
     * ID number. The message is shown in a dialog with a single close button.
     */
    @Override
    public void certificateDiscernError(String msg, int requestCode) {

        try {
            ProgressDialogUtils.dismissDialog();
            if (requestCode == 3) {
                imgIdFirst.setImageResource(R.drawable.ic_id_front);
                mUpload_file_1 = "";
                edtName.setText("");
                edtIdNo.setText("");
            } else if (requestCode == 4) {
                imgIdSecond.setImageResource(R.drawable.ic_id_back);
                mUpload_file_2 = "";

            } else if (requestCode == 2) {
                imgDriverLicense.setImageResource(R.drawable.ic_driver_license);
                mUpload_file_5 = "";

            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage(msg);
            dialog.setPositiveButton("关闭", null);
            dialog.create()
                    .show();
        } catch (Exception e) {

        }

    }

    /**
     * Thin wrapper so upload failures and the audit info error share the base class error display.
     */
    private void handleError(String error) {
        super.error(error);
    }


    /**
     * Clears identity data unless certificationStatus is 1 or 3, and clears the certificate or
     * license unless its audit status is 1 or 2. For example, mAuditStatus1 == 2 keeps the
     * certificate, while before the server reply both statuses are 0 and both slots clear.
     */
    private void reset() {
        if (certificationStatus != 1 && certificationStatus != 3) {
            edtName.setText("");
            edtIdNo.setText("");
            imgIdFirst.setImageResource(R.drawable.ic_id_front);
            imgIdSecond.setImageResource(R.drawable.ic_id_back);
            mUpload_file_1 = "";
            mUpload_file_2 = "";
        }
        if (mAuditStatus1 != 1 && mAuditStatus1 != 2) {
            mUpload_file_4 = "";
            imgIdForth.setImageResource(R.drawable.ic_default_photo);
        }
        if (mAuditStatus2 != 1 && mAuditStatus2 != 2) {
            mUpload_file_5 = "";
            imgDriverLicense.setImageResource(R.drawable.ic_driver_license);
        }
    }
}
