/*
 * Shows seven vehicle, qualification and insurance photo tiles in a flex layout and lets the user
 * replace and resubmit them. onCreate builds the tiles from the certification bean passed in the
 * intent, then getOtherInfo fetches the current attachments and overwrites both the tiles and
 * seven URL fields. Tapping a tile calls requestSelectPic with that tile's request code;
 * onActivityResult sends the first picked path to uploadFile, which compresses it, uploads it, and
 * writes the returned URL into the matching tile and field. The submit button posts whatever the
 * seven fields hold at that moment as one JSON object.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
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
import com.renmeria.liumayunli.module.mine.bean.GetOtherBean;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * The seven request codes tie each tile's click, its onActivityResult branch and its uploadFile
 * branch together, so a new document slot needs a code, a tile index, a field and a branch in all
 * three places.
 */
public class ModifyOtherActivity extends BaseCertificationActivity {
    @BindView(R.id.flexboxlayout)
    FlexboxLayout flexboxlayout;
    @BindView(R.id.btn_modify_other_info)
    StateButton btnModifyOtherInfo;
    /**
     * Read only while onCreate builds the tiles, to show an image before the server reply arrives;
     * the intent must carry it, because every tile dereferences it without a null check.
     */
    private MyCertificationInfoBean myCertificationInfoBean;
    /**
     * Each code must differ from the others, because onActivityResult and uploadFile pick the slot
     * by comparing against these values alone.
     */
    private static final int REQUEST_DRIVER_HEAD_POSITIVE_IMAGE = 3000;
    private static final int REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE = 3001;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE = 5000;
    private static final int REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE = 5001;
    private static final int REQUEST_DRIVER_QULIFICATION_IMAGE = 5002;
    private static final int REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE = 5003;
    private static final int REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE = 5004;
    /**
     * The seven tile image views are assigned inside the onCreate loop and stay null until then;
     * getOtherInfo and uploadFile load into them, so they must not run before the loop.
     */
    private ImageView ivDriverHeadService;
    private ImageView ivDriverHeadPhoto;
    private ImageView ivCarHookService;
    private ImageView ivCarHook;
    private ImageView ivDriverQualification;
    private ImageView ivDriverComercial;
    private ImageView ivDriverComplusory;
    /**
     * The seven attachment URLs sent by submitOtherInfo; getOtherInfo fills them first and each
     * successful upload overwrites one, so the latest value wins whichever arrives last.
     */
    private String tractorTradingLicenseAttachment;
    private String tractorPhotoAttachment;
    private String trailerTradingLicenseAttachment;
    private String trailerPhotoAttachment;
    private String roadQualificationCertificateAttachement;
    private String commercialInsurancePolicyAttachment;
    private String compulsoryInsurancePolicyAttachment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_other;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The trailing 0 is passed through unchanged to the base toolbar setup.
        setUpToolbar("更换车辆", 0);
        // The cast assumes the extra was stored as this bean type, as startActivity below does.
        myCertificationInfoBean = (MyCertificationInfoBean) getIntent().getSerializableExtra("myCertificationInfoBean");
        // The index selects which slot a tile becomes; for example i = 4 gives the qualification
        // tile wired to code 5002, and the count 7 must match the number of if blocks below.
        for (int i = 0; i < 7; i++) {
            // Inflated without a parent; the flex layout supplies layout parameters when the view
            // is added at the end of the iteration.
            View view = View.inflate(context, R.layout.include_item_certification, null);
            TextView tvTitle = view.findViewById(R.id.tv_item_certification);
            if (i == 0) {
                ivDriverHeadService = view.findViewById(R.id.iv_item_certification);
                // The first image comes from the passed bean, with a placeholder shown while it
                // loads or if the URL is empty; getOtherInfo later replaces it with the server's
                // copy.
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTracotrTradingLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_positive)
                        .into(ivDriverHeadService);
                tvTitle.setText("车头营运证");
                // Each listener captures a fixed request code, so a later result can be routed
                // back to this tile.
                ivDriverHeadService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE);
                    }
                });
            }
            if (i == 1) {
                ivDriverHeadPhoto = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTractorVehiclePhotoAttachment())
                        .placeholder(R.drawable.icon_driver_hook_drive_negative)
                        .into(ivDriverHeadPhoto);
                tvTitle.setText("车头照");
                ivDriverHeadPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE);
                    }
                });
            }
            if (i == 2) {
                ivCarHookService = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTrailerTradingLicenseAttachment())
                        .placeholder(R.drawable.icon_driver_hook_service_negative)
                        .into(ivCarHookService);
                tvTitle.setText("车挂营运证");
                ivCarHookService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE);
                    }
                });
            }
            if (i == 3) {
                ivCarHook = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getTrailerVehiclePhotoAttachment())
                        .placeholder(R.drawable.icon_driver_hook_service_positive)
                        .into(ivCarHook);
                tvTitle.setText("车挂照");
                ivCarHook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE);
                    }
                });
            }
            if (i == 4) {
                ivDriverQualification = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getRoadQualificationCertificateAttachement())
                        .placeholder(R.drawable.icon_certification_qulification)
                        .into(ivDriverQualification);
                tvTitle.setText("从业资格证");
                ivDriverQualification.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_QULIFICATION_IMAGE);
                    }
                });
            }
            if (i == 5) {
                ivDriverComercial = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getCommercialInsurancePolicyAttachment())
                        .placeholder(R.drawable.icon_commercial_insurance)
                        .into(ivDriverComercial);
                tvTitle.setText("商业险保单");
                ivDriverComercial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE);
                    }
                });
            }
            if (i == 6) {
                ivDriverComplusory = view.findViewById(R.id.iv_item_certification);
                Glide.with(context)
                        .load(myCertificationInfoBean.getData().getMyInfo().getCompulsoryInsurancePolicyAttachment())
                        .placeholder(R.drawable.icon_compulsory_insurance)
                        .into(ivDriverComplusory);
                tvTitle.setText("交强险保单");
                ivDriverComplusory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestSelectPic(REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE);
                    }
                });
            }
            // Tiles are added in index order, which fixes their on-screen order.
            flexboxlayout.addView(view);
        }
        // Called only after the loop so that the reply's image loads find all seven views
        // assigned.
        getOtherInfo();
    }

    /**
     * Entry point for other screens; the bean travels as a serializable extra under the same key
     * that onCreate reads.
     */
    public static void startActivity(Context context, MyCertificationInfoBean myCertificationInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyOtherActivity.class);
        intent.putExtra("myCertificationInfoBean", myCertificationInfoBean);
        context.startActivity(intent);
    }

    /**
     * Builds the request purely from the seven fields, not from the tiles; a field still null at
     * this point is left out of the JSON, because a default Gson instance drops null map values.
     */
    private void submitOtherInfo() {
        HashMap<String, String> map = new HashMap<>();
        //挂车营运证
        map.put("trailerTradingLicenseAttachment", trailerTradingLicenseAttachment);
        map.put("trailerPhotoAttachment", trailerPhotoAttachment);
        map.put("tractorTradingLicenseAttachment", tractorTradingLicenseAttachment);
        map.put("tractorPhotoAttachment", tractorPhotoAttachment);
        map.put("roadQualificationCertificateAttachement", roadQualificationCertificateAttachement);
        map.put("commercialInsurancePolicyAttachment", commercialInsurancePolicyAttachment);
        map.put("compulsoryInsurancePolicyAttachment", compulsoryInsurancePolicyAttachment);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The server message is always shown; the screen closes only when the state is 0, so any
        // other state leaves the user on the page with their edits intact.
        HttpHelper.executePostJson(ModifyOtherActivity.this, RequestHelper.getInstance().submitOtherInfo(), json, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                BaseBean bean = (BaseBean) result;
                ToastUtils.showShortToast(context, bean.getMessage());
                if (bean.getState() == 0) {
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                // Transport failures are passed to the base class's error handling and the screen
                // stays open.
                ModifyOtherActivity.super.error(message);
            }
        }, BaseBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch below has the same shape: a result other than RESULT_OK, such as a
        // cancelled picker, is ignored; an empty path list shows a retry message; otherwise only
        // the first picked path is uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Reads the file paths the picker returned in the result intent.
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                // The request code is passed on so that uploadFile can decide which tile and field
                // receive the uploaded URL.
                uploadFile(REQUEST_DRIVER_HEAD_POSITIVE_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_QULIFICATION_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_QULIFICATION_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE, new File(mResults.get(0)));
            }
        } else if (requestCode == REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mResults = Matisse.obtainPathResult(data);
                if (CommonUtil.isEmpty(mResults)) {
                    ToastUtils.showShortToast(context, "图片获取异常，请重试");
                    return;
                }
                uploadFile(REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE, new File(mResults.get(0)));
            }
        }
    }

    /**
     * Bound to the submit button through the view binding class, which forwards its debounced
     * click here.
     */
    @OnClick(R.id.btn_modify_other_info)
    public void onViewClicked() {
        submitOtherInfo();
    }

    //获取网络数据
    private void getOtherInfo() {
        // The GET sends no query parameters; the map is empty.
        HashMap<String, String> map = new HashMap<>();
        HttpHelper.executeGet(ModifyOtherActivity.this, RequestHelper.getInstance().getOtherInfo(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                GetOtherBean bean = (GetOtherBean) o;
                // Any exception in this block, such as a null data or info object, is caught and
                // its message shown as a toast; fields assigned before the failure keep their new
                // values.
                try {
                    // These assignments overwrite the fields wholesale, so an upload that finished
                    // before this reply arrived is replaced by the server's value.
                    tractorTradingLicenseAttachment = bean.getData().getAuthenticationOtherInfoSo().getTractorTradingLicenseAttachment();
                    tractorPhotoAttachment = bean.getData().getAuthenticationOtherInfoSo().getTractorPhotoAttachment();
                    trailerTradingLicenseAttachment = bean.getData().getAuthenticationOtherInfoSo().getTrailerTradingLicenseAttachment();
                    trailerPhotoAttachment = bean.getData().getAuthenticationOtherInfoSo().getTrailerPhotoAttachment();
                    roadQualificationCertificateAttachement = bean.getData().getAuthenticationOtherInfoSo().getRoadQualificationCertificateAttachement();
                    commercialInsurancePolicyAttachment = bean.getData().getAuthenticationOtherInfoSo().getCommercialInsurancePolicyAttachment();
                    compulsoryInsurancePolicyAttachment = bean.getData().getAuthenticationOtherInfoSo().getCompulsoryInsurancePolicyAttachment();
                    //车头营运证
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getTractorTradingLicenseAttachment())
                            .placeholder(R.drawable.icon_driver_hook_service_positive)
                            .into(ivDriverHeadService);
                    //车头照
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getTractorPhotoAttachment())
                            .placeholder(R.drawable.icon_driver_hook_service_negative)
                            .into(ivDriverHeadPhoto);
                    //车挂营运证
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getTrailerTradingLicenseAttachment())
                            .placeholder(R.drawable.icon_driver_hook_service_positive)
                            .into(ivCarHookService);
                    //车挂照
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getTrailerPhotoAttachment())
                            .placeholder(R.drawable.icon_car_hook)
                            .into(ivCarHook);
                    //从业资格证
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getRoadQualificationCertificateAttachement())
                            .placeholder(R.drawable.icon_certification_qulification)
                            .into(ivDriverQualification);
                    //商业险保单
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getCommercialInsurancePolicyAttachment())
                            .placeholder(R.drawable.icon_commercial_insurance)
                            .into(ivDriverComercial);
                    //交强险保单
                    Glide.with(context)
                            .load(bean.getData().getAuthenticationOtherInfoSo().getCompulsoryInsurancePolicyAttachment())
                            .placeholder(R.drawable.icon_compulsory_insurance)
                            .into(ivDriverComplusory);
                } catch (Exception e) {
                    // The activity's own context is named explicitly because this runs inside the
                    // anonymous callback.
                    ToastUtils.showShortToast(ModifyOtherActivity.this.context, e.getMessage());
                }

            }

            @Override
            public void onFail(String message) {
                // The empty-map GET failed outright, so the tiles keep the images from the passed
                // bean and the fields stay null.
                ModifyOtherActivity.super.error(message);


            }
        }, GetOtherBean.class);
    }

    /**
     * request_code is carried through two nested callbacks and decides the slot only once the
     * upload reply arrives; the file passed in is the picker's original and is never uploaded
     * itself.
     */
    private void uploadFile(final int request_code, final File file) {
        // Compressed copies go into this folder under external storage, which is created first if
        // it does not exist.
        String rootPath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            rootFile.mkdirs();
        }

        // The compressor calls back with a new file; only that compressed file1 is uploaded.
        PictureUtil.Companion.luBanCompress(this, file, rootPath, new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file1) {
                // The form field tells the upload endpoint which part holds the file.
                HashMap<String, String> map = new HashMap<>();
                map.put("serverFileLabel", "MultipartFile");// 文件标签
                HttpHelper.uploadFile(context, RequestHelper.getInstance().fileUpload(), map, file1, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        try {
                            // The reply is expected as a raw JSON string; a missing data object or
                            // missing filePath key both leave url null, and a null url changes
                            // neither the tile nor the field.
                            JSONObject jsonObject = new JSONObject((String) response);
                            JSONObject data = jsonObject.optJSONObject("data");
                            String url = data == null ? null : data.optString("filePath", null);
                            // Only the branch matching the original request code runs, so each
                            // upload updates exactly one tile and one field.
                            if (request_code == REQUEST_DRIVER_HEAD_POSITIVE_IMAGE) {//上传车头营运证
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivDriverHeadService);
                                    //不空的时候
                                    cetificationType = 1;
                                    // The field is written only after the image load is started
                                    // and only when a URL came back, so a failed parse leaves the
                                    // previous URL to be submitted.
                                    tractorTradingLicenseAttachment = url;
                                }
                            } else if (request_code == REQUEST_DRIVER_HEAD_NEGATIVE_IMAGE) {//上传车头照
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivDriverHeadPhoto);
                                    tractorPhotoAttachment = url;
                                    cetificationType = 1;
                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_SERVICE_POSITIVE_IMAGE) {//上传车挂营运证
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivCarHookService);
                                    trailerTradingLicenseAttachment = url;
                                    cetificationType = 1;

                                }
                            } else if (request_code == REQUEST_DRIVER_HOOK_SERVICE_NEGATIVE_IMAGE) {

                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivCarHook);
                                    trailerPhotoAttachment = url;
                                    cetificationType = 1;
                                }
                            } else if (request_code == REQUEST_DRIVER_QULIFICATION_IMAGE) {
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivDriverQualification);
                                    roadQualificationCertificateAttachement = url;
                                    cetificationType = 1;
                                }
                            } else if (request_code == REQUEST_DRIVER_COMMERCIAL_INSURANCE_IMAGE) {
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivDriverComercial);
                                    commercialInsurancePolicyAttachment = url;
                                    cetificationType = 1;
                                }
                            } else if (request_code == REQUEST_DRIVER_COMPLUSORY_INSURANCE_IMAGE) {
                                if (url != null) {
                                    Glide.with(context)
                                            .load(url)
                                            .into(ivDriverComplusory);
                                    compulsoryInsurancePolicyAttachment = url;
                                    cetificationType = 1;
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only logged; no tile or field changes and the user
                            // sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // An upload failure goes to the base error handling and leaves the slot's
                        // previous image and URL in place.
                        ModifyOtherActivity.super.error(message);
                    }
                });
            }

            // A compression failure shows a retry message and leaves the slot unchanged.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(context, "图片获取异常，请重试");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are also forwarded to the base class helper that handles them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reqeuestPermissionSettings(requestCode,permissions,grantResults);
    }
}
