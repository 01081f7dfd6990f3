/*
 * Drives a pickup screen where the driver attaches photos and submits a pickup record for a gate.
 * The photos live in pickupImageList, which is shared by the grid adapter, the selection limit and
 * the submitted payload. Chosen photos go from the Matisse picker through onActivityResult to
 * uploadFile, which compresses each one, uploads it and inserts the returned URL into that list.
 * The inherited muniu flag picks one of two paths at load and at submit. Without it, the existing
 * pickup image is fetched first, and OK verifies the device position against the gate before
 * posting a form. With it, the grid is seeded from the order's factory door image, and OK posts
 * JSON to a separate API at once. Both submit paths finish with RESULT_OK and an extra "time" of
 * "carryBoxTime".
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseBean;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean;
import com.renmeria.liumayunli.network.CommonResponseCode;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.Glide4Engine;
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.PictureUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

public class ElectricFenceBringGoodsActivity extends ElectriCommonActivity {
    /**
     * Every upload section built by initUploadView is appended here, so each call to setImage adds
     * another section below the earlier ones.
     */
    @BindView(R.id.ll_rv_container)
    LinearLayout llRvContainer;


    /**
     * If the title contains "到达", the non-muniu submit requires a photo and the muniu path seeds
     * the grid with the factory door image.
     */
    private String title;//标题title
    private PackageImgAdapter ImageAdapter;

    /**
     * The grid adapter wraps this same list, so inserting into it and calling notifyDataSetChanged
     * updates the screen. Its size caps how many photos can be picked, and a size of one blocks
     * submission.
     */
    private ArrayList<ImageInfoBean> pickupImageList = new ArrayList<>();
    /**
     * Replaced with the paths from each picker result that has data; it is not added to.
     */
    private List<String> pickupImagePathList = new ArrayList<>();
    /**
     * Sent as "gateId" in the image fetch, the location check and both submit requests; it is null
     * when the intent lacks "gateAddress".
     */
    protected String mGateAddress = "";
    /**
     * The non-muniu requests use this as "orderNo"; the muniu submit uses orderNo from the order
     * entity instead.
     */
    private String gateAddressOrderNo;

    /**
     * Set to -1 when the intent has no "nodeType" extra, and sent as a string, so -1 goes out as
     * "-1".
     */
    private int nodeType;

    /**
     * orderId and orderNo are set only when the intent carries an order entity; otherwise they
     * stay null and are put into the submit params as null.
     */
    private String orderId;
    private String orderNo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_fence_bring_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setImage or initUploadView, because those write into
        // llRvContainer.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        mGateAddress = getIntent().getStringExtra("gateAddress");
        gateAddressOrderNo = getIntent().getStringExtra("gateAddressOrderNo");
        nodeType = getIntent().getIntExtra("nodeType", -1);
        // startActivity below passes only a title, so on that route this is null, nodeType is -1
        // and both gate strings are null.
        orderReceiveInfoEntity = (OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity) getIntent().getSerializableExtra("orderReceiveInfoEntity");
        setUpToolbar(title, 0);
        // The map is read from the inherited view before initMap runs.
        mBaiduMap = bmapView.getMap();
        if (orderReceiveInfoEntity != null) {
            orderNo = orderReceiveInfoEntity.getOrderNo();
            orderId = orderReceiveInfoEntity.getOrderId();

        }
        initMap();


        // When muniu is set and the title lacks "到达", setImage is never called, so no upload grid
        // is built and ImageAdapter stays null.
        if (!muniu) {
            // On this path the grid is built only after the server answers; if the request fails,
            // no grid appears.
            getPickUpImg();
        } else {
           if (title.contains("到达")){
               setImage(0, orderReceiveInfoEntity.getFactoryDoorImg(), pickupImageList);
           }
        }

        getAddressCoordinateByGateList(mGateAddress);
    }


    /**
     * Puts only the title into the intent, so the other extras take the defaults described in
     * onCreate.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(context, ElectricFenceBringGoodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置图片
     *
     * @param cameraCode  图片区分标识
     */
    private void setImage(int cameraCode, String url, ArrayList<ImageInfoBean> picList) {//设置图片

        // DataConfig gets the URL and the list before the adapter wraps the same list, so whatever
        // it fills in is shown at once.
        DataConfig(url, picList);
        ImageAdapter = new PackageImgAdapter(this, picList, 4);
        ImageAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {

            @Override
            public void selectImage() {
                // cameraCode is captured here and becomes the request code for the permission
                // request and the picker.
                requestSelectPic(cameraCode);
            }
        });
        // Always passes 0 as the code and asks for a red star, so the title text must begin with
        // the star.
        initUploadView("* 上传照片", ImageAdapter, 0, true);
    }

    /**
     * Each call inflates a new section and appends it to the container. The title text must be at
     * least one character long, because the red span covers index 0 to 1.
     */
    private void initUploadView(String text, PackageImgAdapter adapter, final int cameraCode, boolean needRedStar) {
        View inflate = View.inflate(this, R.layout.include_picture_upload, null);
        RecyclerView rvUpload = (RecyclerView) inflate.findViewById(R.id.rv_upload);
        TextView tvUploadTitle = (TextView) inflate.findViewById(R.id.tv_upload_title);
        ImageView ivDemo = inflate.findViewById(R.id.iv_demo);

        SpannableString spannableString = new SpannableString(text);
        if (needRedStar) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置*为红色
        }
        tvUploadTitle.setText(spannableString);

        ivDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Vertical scrolling is turned off, so the grid itself never scrolls inside the page.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUpload.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        rvUpload.setLayoutManager(layoutManager);
        rvUpload.setAdapter(adapter);
        llRvContainer.addView(inflate);
    }

    /**
     * The picker opens only if storage read, storage write and camera are all granted. Otherwise
     * all three are requested with cameraCode as the request code, and the picker does not open
     * during this call.
     */
    public void requestSelectPic(final int cameraCode) {
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (readStoragePermission == PackageManager.PERMISSION_GRANTED && writeStoragePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED) {
            //已经获取权限
            selectPic(cameraCode);
        } else {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, cameraCode);
        }
    }

    private void selectPic(int cameraCode) {
        // Four minus the current list size: a list holding 1 entry allows 3 more, and 4 or more
        // entries show a toast and stop.
        int maxSelectable = 4 - pickupImageList.size();
        if (maxSelectable <= 0) {
            ToastUtils.showShortToast(context, "超过最大图片数");
            return;
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(cameraCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data returns early. Any other result is read as a Matisse selection and
        // uploaded.
        if (data == null) {
            return;
        }
        pickupImagePathList = Matisse.obtainPathResult(data);
        uploadFile(0, pickupImagePathList);
    }


    private void uploadFile(final int requestCode, List<String> list) {
        // Each path is compressed and uploaded in its own callback chain. If an empty path is
        // found, a toast is shown and the loop stops, but uploads already started for earlier
        // paths carry on.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            String path = list.get(i);
            // The progress dialog is shown once per path and dismissed in each path's success,
            // failure or compression-error callback.
            ProgressDialogUtils.showDialog(this, "上传中...");

            // Compressed copies are written into this folder under external storage, which is
            // created the first time it is needed.
            String tempPath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            File tempFile = new File(tempPath);
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }

            PictureUtil.Companion.luBanCompress(ElectricFenceBringGoodsActivity.this, path, tempPath, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    HashMap<String, String> params = new HashMap<>();

                    // The default endpoint gets the label "MultipartFile". The muniu branch below
                    // changes the URL and overwrites this entry with "multipartFile".
                    params.put("serverFileLabel", "MultipartFile");

                    String url = RequestHelper.getInstance().fileUpload();
                    if (muniu) {
                        url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/file/upload";
                        params.put("serverFileLabel","multipartFile");
                    }
                    HttpHelper.uploadFile(ElectricFenceBringGoodsActivity.this, url, params, file, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            ProgressDialogUtils.dismissDialog();
                            try {

                                ImageInfoBean uploadImageBean = new ImageInfoBean();
                                // A muniu response yields a URL only when its code is 200; any
                                // other code shows the server's msg and adds nothing.
                                if (muniu) {
                                    CommonResponseCode commonResponseCode = Common.Companion.getGson().fromJson(o.toString(), CommonResponseCode.class);
                                    if (commonResponseCode.getCode() == 200) {
                                        uploadImageBean.setUrl((String) commonResponseCode.getData());
                                    } else {
                                        ToastUtils.showShortToast(ElectricFenceBringGoodsActivity.this, commonResponseCode.getMsg());
                                        return;
                                    }
                                } else {
                                    // If "data" is missing, optJSONObject returns null, and the
                                    // resulting exception is caught below and shown as a toast.
                                    JSONObject json = new JSONObject((String) o);
                                    String filePath = json.optJSONObject("data").optString("filePath");
                                    uploadImageBean.setUrl(filePath);
                                }
                                uploadImageBean.setCamera(false);
                                // Inserting at size minus one keeps the last entry at the end: [A,
                                // X] becomes [A, new, X]. With an empty list the index is -1,
                                // which throws and is caught below.
                                pickupImageList.add(pickupImageList.size() - 1, uploadImageBean);

                                ImageAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                ToastUtils.showShortToast(context, e.getMessage());
                            }

                        }

                        @Override
                        public void onFail(String errMsg) {
                            // Failures go to the inherited error handler before the dialog is
                            // closed.
                            ElectricFenceBringGoodsActivity.super.error(errMsg);
                            ProgressDialogUtils.dismissDialog();
                        }
                    });

                }

                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtils.dismissDialog();
                    showToast("图片压缩异常");
                }
            });


        }

    }


    /**
     * Looks up the stored pickup image for this order, gate and node, then builds the grid from
     * it.
     */
    private void getPickUpImg() {

        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", gateAddressOrderNo);
        params.put("gateId", mGateAddress);
        params.put("nodeType", nodeType + "");
        HttpHelper.executeGet(this, RequestHelper.getInstance().getPickUpImg(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();

                JSONObject json = null;
                // If the response cannot be parsed, json stays null, pickupImg becomes "" and the
                // grid is still built.
                try {
                    json = new JSONObject((String) o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject pickupData = json == null ? null : json.optJSONObject("data");
                String pickupImg = pickupData == null ? "" : pickupData.optString("pickupImg");
                setImage(0, pickupImg, pickupImageList);
            }

            @Override
            public void onFail(String errMsg) {
                ElectricFenceBringGoodsActivity.super.error(errMsg);
                ProgressDialogUtils.dismissDialog();
            }
        }, null);
    }

    private void updatePickupTrace() {

        HashMap<String, String> params = new HashMap<>();
        // A size of one blocks submission only when the title contains "到达"; with any other title
        // the request is sent anyway.
        if (pickupImageList.size() == 1) {
            if (title.contains("到达")) {
                ToastUtils.showShortToast(context,"请上传提货照片!");
                return;
            }
        }
        params.put("orderNo", gateAddressOrderNo);
        params.put("orderId", orderId);
        params.put("gateId", mGateAddress);
        params.put("nodeType", nodeType + "");
        // The whole list is turned into JSON and sent as a single form value.
        params.put("pickupImg", CommonUtil.generatorJson(pickupImageList));

        HttpHelper.execute(this, RequestHelper.getInstance().updatePickupTrace(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                // The caller reads this extra from the RESULT_OK intent to tell which step
                // finished.
                Intent intent = new Intent();
                intent.putExtra("time", "carryBoxTime");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(String errMsg) {
                ElectricFenceBringGoodsActivity.super.error(errMsg);
                ProgressDialogUtils.dismissDialog();
            }
        }, BaseBean.class);
    }


    /**
     * Checks that the reported position is inside the gate's fence, and submits the pickup only
     * when the server answers with a true flag.
     */
    void coordinateVerifyLocation(double longitude, double latitude, String gateAddress) {
        // A zero in either coordinate counts as no fix: a longitude of 116.3 with a latitude of 0
        // shows the toast and sends nothing.
        if (longitude == 0 || latitude == 0) {
            showToast("您的位置信息获取失败！");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        params.put("gateId", gateAddress);
        // These lines only log the request details and have no effect on it.
        LogUtil.e(params.toString());
        LogUp.Companion.w(title);
        LogUp.Companion.w(RequestHelper.getInstance().verifyGateAddresses());
        LogUp.Companion.w(String.valueOf(orderNo));
        LogUp.Companion.w(Common.Companion.getGson().toJson(params));
        HttpHelper.execute(this, RequestHelper.getInstance().verifyGateAddresses(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    JSONObject result = new JSONObject((String) o);
                    JSONObject data = result.optJSONObject("data");
                    // A missing "data" object, or a missing or false "flag", is treated as a
                    // failed check, and the fence-failure toast is shown.
                    boolean flag = data != null && data.optBoolean("flag", false);
                    if (flag) {
                        updatePickupTrace();
                    } else {
                        showToast("电子围栏验证失败，请重新确认您的位置是否正确，并重新点击！");
                    }
                    LogUp.Companion.w(o.toString());
                } catch (JSONException e) {
                    ToastUtils.showShortToast(context, e.getMessage());
                }


            }

            @Override
            public void onFail(String errMsg) {
                showToast(errMsg);
            }
        }, null);
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The muniu path submits without any location check; the other path has to pass
                // the fence check first.
                if (muniu) {
                    updateMuniuPickupTrace();
                }else {
                    coordinateVerifyLocation(longitude, latitude, mGateAddress);
                }
                break;
            default:
                break;
        }
    }

    private void updateMuniuPickupTrace() {
        HashMap<String, String> params = new HashMap<>();
        // Here a size of one always blocks submission, whatever the title is.
        if (pickupImageList.size() == 1) {
                ToastUtils.showShortToast(context,"请上传提货照片!");
                return;
        }
        // Unlike updatePickupTrace, this uses the entity's orderNo rather than gateAddressOrderNo.
        params.put("orderNo", orderNo);
        params.put("orderId", orderId);
        params.put("gateId", mGateAddress);
        params.put("nodeType", nodeType + "");
        params.put("pickupImg", CommonUtil.generatorJson(pickupImageList));

        LogUtil.e("infos",Common.Companion.getGson().toJson(params));

        // The params map is sent as a JSON body to the muniu API, not as a form post.
        HttpHelper.executePostJson(this, Common.Companion.getMUNIU_API_URL() + "oitTrade/app/orderDriver/updatePickupTrace", Common.Companion.getGson().toJson(params), new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                LogUtil.e("infos",o.toString());
                ProgressDialogUtils.dismissDialog();
                Intent intent = new Intent();
                intent.putExtra("time", "carryBoxTime");
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFail(String errMsg) {
                ElectricFenceBringGoodsActivity.super.error(errMsg);
                ProgressDialogUtils.dismissDialog();
            }
        }, BaseBean.class);
    }
}
