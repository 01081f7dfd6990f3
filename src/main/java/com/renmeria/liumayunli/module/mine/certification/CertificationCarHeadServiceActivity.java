/*
 * Lets the user fill seven document photo slots, upload each one, and submit the resulting server
 * paths in one request. Tapping a slot calls requestSelectPic with that slot's request code.
 * onActivityResult takes the first picked path and hands it to uploadFile, which compresses the
 * image, uploads it, and stores the returned filePath in the slot's field and ImageView.
 * submitOtherInfo posts all seven path fields as JSON. When the isNeedGetData extra is true,
 * getOtherInfo runs from onCreate and fills those same fields and views from the server first.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.renmeria.liumayunli.module.mine.bean.GetOtherBean;
import com.renmeria.liumayunli.module.mine.bean.SubmitTrailerInfoBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * Screen state lives in the seven attachment fields; the request code ties each picker result to
 * the field and view it updates.
 */
public class CertificationCarHeadServiceActivity extends BaseCertificationActivity {

    @BindView(R.id.btn_up_step)
    Button btnUpStep;
    @BindView(R.id.btn_down_step)
    Button btnDownStep;
    /**
     * Each of the seven codes names one slot and must stay distinct from the others. The code
     * passed to requestSelectPic is the value that onActivityResult and uploadFile's onSuccess
     * branch on.
     */
    private static final int REQUEST_DRIVER_HEAD_SERVICE_POSITIVE_IMAGE = 5000;
    private static final int REQUEST_DRIVER_HEAD_SERVICE_NEGATIVE_IMAGE = 5001;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE  = 4002;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE  = 4003;
    private static final int REQUEST_DRIVER_QULIFICATION_IMAGE  = 5002;
    private static final int REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE = 5003;
    private static final int REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE  = 5004;
    @BindView(R.id.iv_driver_head_service_positive)
    ImageView ivDriverHeadServicePositive;
    @BindView(R.id.iv_driver_head_service_negative)
    ImageView ivDriverHeadServiceNegative;
    @BindView(R.id.ll_driver_hook_service_positive)
    LinearLayout llDriverHookServicePositive;
    @BindView(R.id.iv_driver_hook_service_positive)
    ImageView ivDriverHookServicePositive;
    @BindView(R.id.ll_driver_hook_service_negative)
    LinearLayout llDriverHookServiceNegative;
    @BindView(R.id.iv_driver_hook_service_negative)
    ImageView ivDriverHookServiceNegative;
    @BindView(R.id.iv_certification_qualification)
    ImageView ivCertificationQualification;
    @BindView(R.id.iv_commercial_insurance_positive)
    ImageView ivCommercialInsurancePositive;
    @BindView(R.id.iv_complusory_insurace_negative)
    ImageView ivComplusoryInsuraceNegative;
    /**
     * Each field holds a server path, not a local file. It is null until an upload succeeds or
     * getOtherInfo fills it, and submitOtherInfo sends whatever it holds at that moment.
     */
    private String trailerTradingLicenseAttachment;
    private String trailerPhotoAttachment;
    private String tractorTradingLicenseAttachment;
    private String tractorPhotoAttachment;
    private String roadQualificationCertificateAttachement;
    private String commercialInsurancePolicyAttachment;
    private String compulsoryInsurancePolicyAttachment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("车头营运证",0);
        // The shared layout's next-step button is relabelled as the submit button, and the
        // previous-step button is hidden, so this screen has one action button.
        btnDownStep.setText("提交");
        btnUpStep.setVisibility(View.GONE);
        // isNeedGetData is a field from the base class; it defaults to false when the extra is
        // absent, so no fetch runs unless a caller asks for one.
        isNeedGetData=getIntent().getBooleanExtra("isNeedGetData",false);
        if (isNeedGetData){
            getOtherInfo();
        }

    }

    /**
     * Same as the three-argument overload with isNeedGetData false, so the screen opens with empty
     * slots and fetches nothing.
     */
    public static void startActivity(Context context,SubmitTrailerInfoBean submitTrailerInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("submitTrailerInfoBean", submitTrailerInfoBean);
        intent.putExtra("isNeedGetData",false);
        intent.setClass(context, CertificationCarHeadServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Pass true to have onCreate call getOtherInfo and show previously saved attachments before
     * the user edits them.
     */
    public static void startActivity(Context context,SubmitTrailerInfoBean submitTrailerInfoBean, boolean isNeedGetData) {
        Intent intent = new Intent();
        intent.putExtra("submitTrailerInfoBean", submitTrailerInfoBean);
        intent.putExtra("isNeedGetData",isNeedGetData);
        intent.setClass(context, CertificationCarHeadServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_car_head_service;
    }

    /**
     * Every slot click routes to requestSelectPic with its own code. The negative hook slot
     * listens on its LinearLayout container rather than its ImageView, so taps anywhere in that
     * row open the picker.
     */
    @OnClick({R.id.btn_up_step, R.id.btn_down_step, R.id.iv_driver_head_service_negative, R.id.iv_driver_head_service_positive, R.id.ll_driver_hook_service_negative, R.id.iv_driver_hook_service_positive
            , R.id.iv_certification_qualification,R.id.iv_commercial_insurance_positive,R.id.iv_complusory_insurace_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // onCreate sets this button to GONE, so this case runs only if something makes the
            // button visible again.
            case R.id.btn_up_step:
                finish();
                break;
            case R.id.btn_down_step:
                submitOtherInfo();
                break;
            case R.id.iv_driver_head_service_negative:
                requestSelectPic(REQUEST_DRIVER_HEAD_SERVICE_NEGATIVE_IMAGE);
                break;
            case R.id.iv_driver_head_service_positive:
                requestSelectPic(REQUEST_DRIVER_HEAD_SERVICE_POSITIVE_IMAGE);
                break;
            case R.id.ll_driver_hook_service_negative:
                requestSelectPic(REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE);
                break;
            case R.id.iv_driver_hook_service_positive:
                requestSelectPic(REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE);
                break;
            case R.id.iv_certification_qualification:
                requestSelectPic(REQUEST_DRIVER_QULIFICATION_IMAGE);
                break;
            case R.id.iv_commercial_insurance_positive:
                requestSelectPic(REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE);
                break;
            case R.id.iv_complusory_insurace_negative:
                requestSelectPic(REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE);
                break;
        }
    }

    /**
     * The chain is compress, upload, then update one slot; requestCode is captured by the
     * callbacks so the result lands in the slot that started the pick.
     */
    private void uploadFile(int requestCode, File pic) {
        // Compressed copies go to this folder on external storage; mkdirs creates any missing
        // parent folders before Luban writes into it.
        String path = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Only the compressed file is uploaded, never the original pick. Nothing is uploaded if
        // compression reports onError; a retry toast is shown instead.
        PictureUtil.Companion.luBanCompress(this, pic, path, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                HashMap<String, String> params = new HashMap<>();
                // The upload call sends this single form field alongside the file.
                params.put("serverFileLabel", "MultipartFile");
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), params, file, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object b) {
                        try {
                            // The success payload is treated as a raw JSON string of the form
                            // {"data":{"filePath":...}}. A missing "data" object throws
                            // JSONException, which is caught below, so no field or view changes.
                            JSONObject jsonObject = new JSONObject((String) b);
                            // optString returns an empty string, not null, when "filePath" is
                            // missing, and that value is then stored like any other path.
                            String filePath = jsonObject.getJSONObject("data").optString("filePath");
                            // Exactly one branch matches per upload. A code with no branch here is
                            // ignored after a successful upload.
                            if (requestCode == REQUEST_DRIVER_HEAD_SERVICE_POSITIVE_IMAGE){
                                //车头营运证 -正页
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivDriverHeadServicePositive);
                                    // cetificationType is a base-class field; every successful
                                    // slot upload sets it to 1, whichever slot it was.
                                    cetificationType=1;
                                    tractorTradingLicenseAttachment=filePath;
                                }
                            }else if (requestCode==REQUEST_DRIVER_HEAD_SERVICE_NEGATIVE_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivDriverHeadServiceNegative);
                                    tractorPhotoAttachment=filePath;
                                    cetificationType=1;
                                }
                            }else if (requestCode==REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivDriverHookServicePositive);
                                    trailerTradingLicenseAttachment=filePath;
                                    cetificationType=1;
                                }
                            }else if (requestCode==REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivDriverHookServiceNegative);
                                    trailerPhotoAttachment=filePath;
                                    cetificationType=1;
                                }
                            }else if (requestCode==REQUEST_DRIVER_QULIFICATION_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivCertificationQualification);
                                    roadQualificationCertificateAttachement=filePath;
                                    cetificationType=1;
                                }
                            }else if (requestCode==REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivCommercialInsurancePositive);
                                    commercialInsurancePolicyAttachment=filePath;
                                    cetificationType=1;
                                }
                            }else if (requestCode==REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE){
                                if (filePath!=null){
                                    Glide.with(context).load(filePath).into(ivComplusoryInsuraceNegative);
                                    compulsoryInsurancePolicyAttachment=filePath;
                                    cetificationType=1;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String b) {
                        // Upload failures go to the base class's error handler with the failure
                        // text.
                        CertificationCarHeadServiceActivity.super.error(b);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Compression failure is reported with the same retry toast used for an empty
                // picker result, so the two cases look the same to the user.
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker is silently ignored. Each branch
     * uploads only the first selected path, even if the picker returned several. The branches
     * differ only in the code they forward, so a new slot needs a new branch here as well as in
     * uploadFile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DRIVER_HEAD_SERVICE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                // An empty or missing path list stops the flow with a toast before any file is
                // built or uploaded.
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HEAD_SERVICE_POSITIVE_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_HEAD_SERVICE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HEAD_SERVICE_NEGATIVE_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_QULIFICATION_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_QULIFICATION_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE, new File(path.get(0)));
            }
        }else if (requestCode == REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> path = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(path)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE, new File(path.get(0)));
            }
        }
    }

    /**
     * All seven keys are always put, so a slot the user never filled goes in as a null value. The
     * server receives exactly the paths currently held, including ones prefilled by getOtherInfo
     * that the user did not change.
     */
    private void submitOtherInfo(){
        Map<String,String>param=new HashMap<>();
        param.put("trailerTradingLicenseAttachment",trailerTradingLicenseAttachment);
        param.put("trailerPhotoAttachment",trailerPhotoAttachment);
        param.put("tractorTradingLicenseAttachment",tractorTradingLicenseAttachment);
        param.put("tractorPhotoAttachment",tractorPhotoAttachment);
        param.put("roadQualificationCertificateAttachement",roadQualificationCertificateAttachement);
        param.put("commercialInsurancePolicyAttachment",commercialInsurancePolicyAttachment);
        param.put("compulsoryInsurancePolicyAttachment",compulsoryInsurancePolicyAttachment);

        Gson gson = new Gson();
        String json = gson.toJson(param);
        // The response is parsed into BaseBean, which onSuccess below casts back.
        HttpHelper.executePostJson(this, RequestHelper.getInstance().submitOtherInfo(), json, new BaseCallBack() {
            @Override
            public void onSuccess(Object b) {
                BaseBean baseBean= (BaseBean) b;
                // The server message is shown for both success and rejection. Only state 0 closes
                // the screen; any other state leaves it open so the user can correct and resubmit.
                ToastUtils.showShortToast(context,baseBean.getMessage());
                if (baseBean.getState()==0){
                    CertificationCarHeadServiceActivity.this.finish();
                }
            }

            @Override
            public void onFail(String b) {
                CertificationCarHeadServiceActivity.super.error(b);
            }
        },BaseBean.class);
    }

    /**
     * 获取其他信息
     */
    private void getOtherInfo() {
        // The GET sends no parameters, so which record comes back depends on request state outside
        // this method.
        HashMap<String, String> param = new HashMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getOtherInfo(), param, new BaseCallBack() {
            @Override
            public void onSuccess(Object b) {
                GetOtherBean baseBean = (GetOtherBean) b;
                try {
                    // The fields are assigned in order before any image loads. If one getter
                    // throws, for example when data or the nested object is null, the earlier
                    // fields stay assigned, the later ones keep their old values, and no image is
                    // loaded.
                    trailerTradingLicenseAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getTrailerTradingLicenseAttachment();
                    trailerPhotoAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getTrailerPhotoAttachment();
                    tractorTradingLicenseAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getTractorTradingLicenseAttachment();
                    tractorPhotoAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getTractorPhotoAttachment();
                    roadQualificationCertificateAttachement=baseBean.getData().getAuthenticationOtherInfoSo().getRoadQualificationCertificateAttachement();
                    commercialInsurancePolicyAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getCommercialInsurancePolicyAttachment();
                    compulsoryInsurancePolicyAttachment=baseBean.getData().getAuthenticationOtherInfoSo().getCompulsoryInsurancePolicyAttachment();


                        // Each load shows a slot-specific placeholder while loading; the tractor
                        // front slot reuses the same placeholder drawable as the trailer front
                        // slot.
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getTractorTradingLicenseAttachment())
                                .placeholder(R.drawable.icon_driver_hook_service_positive)
                                .into(ivDriverHeadServicePositive);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getTractorPhotoAttachment())
                                .placeholder(R.drawable.icon_driver_hook_service_negative)
                                .into(ivDriverHeadServiceNegative);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getTrailerTradingLicenseAttachment())
                                .placeholder(R.drawable.icon_driver_hook_service_positive)
                                .into(ivDriverHookServicePositive);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getTrailerPhotoAttachment())
                                .placeholder(R.drawable.icon_car_hook)
                                .into(ivDriverHookServiceNegative);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getRoadQualificationCertificateAttachement())
                                .placeholder(R.drawable.icon_certification_qulification)
                                .into(ivCertificationQualification);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getCommercialInsurancePolicyAttachment())
                                .placeholder(R.drawable.icon_commercial_insurance)
                                .into(ivCommercialInsurancePositive);
                        Glide.with(context).load(baseBean.getData().getAuthenticationOtherInfoSo().getCompulsoryInsurancePolicyAttachment())
                                .placeholder(R.drawable.icon_compulsory_insurance)
                                .into(ivComplusoryInsuraceNegative);


                } catch (Exception e) {
                    // Any exception from the chain above is shown to the user as a toast of its
                    // message, instead of reaching the error handler used by onFail.
                    ToastUtils.showShortToast(context, e.getMessage());
                }
            }

            @Override
            public void onFail(String b) {
                // Network or server failures of the fetch go to the same base error handler that
                // uploads and submission use.
                CertificationCarHeadServiceActivity.super.error(b);
            }
        }, GetOtherBean.class);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }
}
