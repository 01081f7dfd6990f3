/*
 * Edits the vehicle record: plate number, drive type, reefer power, and the front and back licence
 * photos. onCreate fills the form from the MyCertificationInfoBean passed in by startActivity and
 * builds the two photo tiles, then getTractorInfo replaces those values with the server's copy
 * when it replies. Tapping a photo goes through requestSelectPic and onActivityResult into
 * uploadFile, which compresses and uploads the image, stores the returned path, and starts
 * recognition through the presenter; certificateDiscernSuccess copies the recognised plate into
 * the form. submitTractorInfo turns the shown labels back into codes and posts the whole form as
 * JSON, closing the screen when the reply's state is 0.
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

import androidx.annotation.NonNull;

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
import com.renmeria.liumayunli.module.mine.bean.GetDriverHeadBean;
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

public class ModifyCarInfoActivity extends BaseCertificationActivity {
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.btn_modify_car_info)
    StateButton btnModifyCarInfo;
    @BindView(R.id.et_certification_drive_number)
    EditText etCertificationDriveNumber;
    @BindView(R.id.tv_certification_drive_type)
    TextView tvCertificationDriveType;
    @BindView(R.id.tv_certification_box_type)
    TextView tvCertificationBoxType;

    /**
     * Wheel choices for drive type; these texts must equal the labels getDriverTypeParam(String)
     * turns back into codes, or the submitted value becomes empty.
     */
    private String[] driveTypeArray = {"单驱", "双驱"};
    /**
     * Wheel choices for reefer power; they must match the labels getBoxTypeParam(String)
     * recognises.
     */
    private String[] boxTypeArray = {"未安装", "已安装"};

    /**
     * Request codes handed to requestSelectPic, then matched in onActivityResult and in the upload
     * callback to tell the front page from the back.
     */
    private static final int REQUEST_DRIVER_HEAD_POSITIVE_IMAGE = 3000;
    private static final int REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE = 3001;

    /**
     * Set to 1 for the drive-type wheel and 2 for the box-type wheel before showBottomView opens.
     */
    private int type;


    private ImageView ivDriverPositive;
    private ImageView ivDriverNegative;
    /**
     * Server paths sent by submitTractorInfo; each is set by getTractorInfo or by a successful
     * upload of its photo, and stays null until one of them succeeds.
     */
    private String licenseAttachment;
    private String licenseBackAttachment;
    /**
     * Read in onCreate, which dereferences getData().getMyInfo() without checks, so the extra must
     * be present.
     */
    private MyCertificationInfoBean myCertificationInfoBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_car_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("更换车辆", 0);

        // The key must match the one written in startActivity.
        myCertificationInfoBean = (MyCertificationInfoBean) getIntent().getSerializableExtra("myCertificationInfoBean");

        etCertificationDriveNumber.setText(myCertificationInfoBean.getData().getMyInfo().getTractorPlateNumber());
        tvCertificationDriveType.setText(getDriverTypeParam(myCertificationInfoBean.getData().getMyInfo().getTractorDriveType()));
        tvCertificationBoxType.setText(getBoxTypeParam(myCertificationInfoBean.getData().getMyInfo().getTractorReeferDrawsPower()));

        // Builds two tiles in the flexbox: pass 0 is the licence front and pass 1 the back, and
        // each image opens the picker with its own request code.
        for (int i = 0; i < 2; i++) {
            View inflate = View.inflate(context, R.layout.include_item_certification, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                ivDriverPositive = inflate.findViewById(R.id.iv_item_certification);
                // Shows the cached front image from the intent bean; the placeholder stays until
                // it loads or if the path is empty.
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationLicenseAttachment()).placeholder(R.drawable.icon_driver_hook_drive_positive).into(ivDriverPositive);
                tvTitle.setText("行驶证正页");
                ivDriverPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE);
                    }
                });
            }
            if (i == 1) {
                ivDriverNegative = inflate.findViewById(R.id.iv_item_certification);
                Glide.with(context).load(myCertificationInfoBean.getData().getMyInfo().getTractorRegistrationLicenseBackAttachment()).placeholder(R.drawable.icon_driver_hook_drive_negative).into(ivDriverNegative);
                tvTitle.setText("行驶证副页");
                ivDriverNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSelectPic(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE);
                    }
                });
            }
            flexboxlayout.addView(inflate);
        }

        // The server record fetched here overwrites the values just shown from the intent once it
        // arrives.
        getTractorInfo();
    }

    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyCarInfoActivity.class);
        // The bean travels as a Serializable extra.
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        context.startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case uses only the first selected path; a cancelled pick (result not OK) does
        // nothing, and an empty list shows a retry toast.
        switch (requestCode) {
            case REQUEST_DRIVER_HEAD_POSITIVE_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> pathList = Matisse.obtainPathResult(data);
                    if (CommonUtil.isEmpty(pathList)) {
                        ToastUtils.showShortToast(context, "图片获取异常，请重试");
                        return;
                    }
                    uploadFile(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE, new File(pathList.get(0)));
                }
                break;
            case REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> pathList = Matisse.obtainPathResult(data);
                    if (CommonUtil.isEmpty(pathList)) {
                        ToastUtils.showShortToast(context, "图片获取异常，请重试");
                        return;
                    }
                    uploadFile(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE, new File(pathList.get(0)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The two type texts open a bottom wheel with their own choices; the button submits the form.
     */
    @OnClick({R.id.tv_certification_drive_type, R.id.tv_certification_box_type,R.id.btn_modify_car_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_certification_drive_type:
                type = 1;
                showBottomView(type, driveTypeArray);
                break;
            case R.id.tv_certification_box_type:
                type = 2;
                showBottomView(type, boxTypeArray);
                break;
            case R.id.btn_modify_car_info:
                submitTractorInfo();
                break;
        }
    }


    /**
     * The chosen text goes straight into the matching TextView; with type 1 and driveTypeArray,
     * picking index 1 shows 双驱, which submitTractorInfo later sends as "2".
     */
    private void showBottomView(final int type, String[] drive) {
        BottomWheelView bottomWheelView = new BottomWheelView(this, drive, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String content, int index) {
                if (type == 1) {
                    tvCertificationDriveType.setText(content);
                } else if (type == 2) {
                    tvCertificationBoxType.setText(content);
                }
            }
        });
        // The wheel is anchored at the bottom centre of the ll_modify_car_info view.
        bottomWheelView.showAtLocation((View) findViewById(R.id.ll_modify_car_info), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void uploadFile(final int request_code, File file) {
        // Compressed copies are written under liumayunli/temp on external storage; the folder is
        // created first so compression has somewhere to write.
        String outputPath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File dir = new File(outputPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Compression runs before the upload; onSuccess receives the compressed file, and onError
        // shows the same retry toast as an empty pick.
        PictureUtil.Companion.luBanCompress(this, file, outputPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File value) {
                HashMap<String, String> maps = new HashMap<>();
                // Tells the upload endpoint which form-field label carries the file.
                maps.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), maps, value,
                        new BaseCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                try {
                                    // Reads data.filePath from the raw JSON reply; optString
                                    // returns an empty string instead of throwing when the key is
                                    // absent, while a reply without a data object lands in the
                                    // catch and is only logged.
                                    String filePath = new JSONObject((String) o).getJSONObject("data").optString("filePath");
                                    // The request code captured before upload picks the tile and
                                    // attachment field that take the new path; both branches then
                                    // start recognition with type 1 under a progress dialog.
                                    if (request_code == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
                                        if (filePath != null) {
                                            Glide.with(context).load(filePath).into(ivDriverPositive);
                                            licenseAttachment = filePath;
                                            ProgressDialogUtils.showDialog(context, "正在识别");
                                            cetificationType = 1;
                                            // The result returns through certificateDiscernSuccess
                                            // or certificateDiscernError, and both close the
                                            // dialog.
                                            mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                        }

                                    } else if (request_code == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
                                        if (filePath != null) {
                                            Glide.with(context).load(filePath).into(ivDriverNegative);
                                            ProgressDialogUtils.showDialog(context, "正在识别");
                                            licenseBackAttachment = filePath;
                                            cetificationType = 1;
                                            mCertificationPresenter.certificateDiscern(cetificationType, filePath);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                error(errorMsg);
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    @Override
    public void certificateDiscernError(String msg, int certificateType) {
        // Only closes the dialog; the form keeps its values when recognition fails.
        ProgressDialogUtils.dismissDialog();
    }

    @Override
    public void certificateDiscernSuccess(int certificateType, OCRResultBean bean) {
        // After the base handling, the plate words from the recognition result go into the plate
        // field; any missing link in that chain throws and is swallowed, so the field stays as it
        // was.
        super.certificateDiscernSuccess(certificateType, bean);
        ProgressDialogUtils.dismissDialog();
        try {
            etCertificationDriveNumber.setText(bean.getData().getJson().getWords_result().get号牌号码().getWords());
        } catch (Exception e) {
        }
    }

    private void getTractorInfo() {
        HashMap<String, String> maps = new HashMap<>();
        // The reply is parsed as GetDriverHeadBean, which is why onSuccess can cast to it.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getTractorInfo(), maps, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        GetDriverHeadBean driverHeadBean = (GetDriverHeadBean) o;
                        // A null anywhere in the getData chain jumps to the catch, which toasts
                        // the exception message; fields set before the failure keep their new
                        // values.
                        try {
                            licenseAttachment = driverHeadBean.getData().getAuthenticationTractorInfoSo().getLicenseAttachment();
                            licenseBackAttachment = driverHeadBean.getData().getAuthenticationTractorInfoSo().getLicenseBackAttachment();
                            Glide.with(context).load(driverHeadBean.getData().getAuthenticationTractorInfoSo().getLicenseAttachment()).placeholder(R.drawable.icon_driver_hook_drive_positive).into(ivDriverPositive);
                            Glide.with(context).load(driverHeadBean.getData().getAuthenticationTractorInfoSo().getLicenseBackAttachment()).placeholder(R.drawable.icon_driver_hook_drive_negative).into(ivDriverNegative);
                            tvCertificationDriveType.setText(getDriverTypeParam(driverHeadBean.getData().getAuthenticationTractorInfoSo().getDriveType()));
                            tvCertificationBoxType.setText(getBoxTypeParam(driverHeadBean.getData().getAuthenticationTractorInfoSo().getReeferDrawsPower()));
                            etCertificationDriveNumber.setText(driverHeadBean.getData().getAuthenticationTractorInfoSo().getPlateNumber());
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }
                }
                , GetDriverHeadBean.class);
    }


    /**
     * Maps the server's drive-type code to a label: 1 gives 单驱, 2 gives 双驱, and any other value
     * gives an empty string.
     */
    private String getDriverTypeParam(int driverType) {
        String driverTypeText = "";
        switch (driverType) {
            case 1:
                driverTypeText = "单驱";
                break;
            case 2:
                driverTypeText = "双驱";
                break;
        }
        return driverTypeText;
    }

    /**
     * Maps the reefer-power code to a label: 0 gives 未安装, 1 gives 已安装, and anything else gives an
     * empty string.
     */
    private String getBoxTypeParam(int driverType) {
        String driverTypeText = "";
        switch (driverType) {
            case 0:
                driverTypeText = "未安装";
                break;
            case 1:
                driverTypeText = "已安装";
                break;
        }
        return driverTypeText;
    }

    // Maps the shown drive type text to its request value
    private String getDriverTypeParam(String driverTypeText) {
        // Inverse of getDriverTypeParam(int); an empty or unknown label yields an empty code.
        if ("单驱".equals(driverTypeText)) {
            return "1";
        }
        if ("双驱".equals(driverTypeText)) {
            return "2";
        }
        return "";
    }

    // Maps the shown reefer power text to its request value
    private String getBoxTypeParam(String boxTypeText) {
        // Inverse of getBoxTypeParam(int); any other text yields an empty code.
        if ("未安装".equals(boxTypeText)) {
            return "0";
        }
        if ("已安装".equals(boxTypeText)) {
            return "1";
        }
        return "";
    }

    /**
     * Builds the body from the current form, not from what was loaded: for example, 双驱 with 已安装
     * shown becomes driveType "2" and reeferDrawsPower "1", next to the typed plate and both
     * attachment paths.
     */
    private void submitTractorInfo() {
        HashMap map = new HashMap();
        map.put("licenseAttachment", licenseAttachment);
        map.put("licenseBackAttachment", licenseBackAttachment);
        map.put("plateNumber", etCertificationDriveNumber.getText().toString()); // 车牌
        map.put("driveType", getDriverTypeParam(tvCertificationDriveType.getText().toString()));// 驱动类型
        map.put("reeferDrawsPower", getBoxTypeParam(tvCertificationBoxType.getText().toString()));// 是否需要提供冷箱电源
        // Gson turns the map into the JSON body that executePostJson sends.
        String materialListStr = new Gson().toJson(map);

        HttpHelper.executePostJson(
                this,
                RequestHelper.getInstance().submitTractorInfo(),
                materialListStr,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        ToastUtils.showShortToast(context, baseBean.getMessage());
                        // The server message is toasted on every reply; only state 0 closes the
                        // screen.
                        if (baseBean.getState() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        error(errorMsg);
                    }
                },
                BaseBean.class
        );

    }
}
