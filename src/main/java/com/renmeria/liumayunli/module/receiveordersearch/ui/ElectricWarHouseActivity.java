/*
 * Records arrival at a warehouse gate for a receive order. The intent supplies the order entity,
 * the gate address and any existing entry-photo string, and when the business type is 1 a
 * four-column photo grid is built around factoryDoorImageList. Picked or captured images are
 * compressed and uploaded one by one, and each returned URL is inserted into that list, which the
 * adapter, the picker limit and the final submission all share. Pressing OK first runs the
 * electronic fence check with the current coordinates. Only a true flag leads to arriveDoors,
 * which sends the photo JSON, hands the server time back through setResult and finishes.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.Manifest;
import android.app.Activity;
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
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.AddressBean;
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

public class ElectricWarHouseActivity extends ElectriCommonActivity {
    /**
     * Request code used for the picker launch, the permission request, onActivityResult and upload
     * routing; every switch in this class has only this one case.
     */
    private static final int REQUEST_FACTORY_DOOR_IMAGE = 3000;
    @BindView(R.id.ll_rv_container)
    LinearLayout llRvContainer;
    /**
     * Server dateTime from the in-house response, returned to the caller under the "time" extra.
     */
    private String arriveDoorTime;
    /**
     * Receive order number from the entity, passed on to arriveDoors after a passing fence check.
     */
    private String receiveOrderId;
    private String orderNo;
    /**
     * Only the value 1 causes the entry-photo grid to be built in onCreate.
     */
    private int businessType;
    private String title;
    /**
     * Raw photo string from the "image" extra, handed to DataConfig when the grid is built.
     */
    private String factoryDoorImg;
    private PackageImgAdapter factoryDoorAdapter;
    /**
     * One list instance shared by the adapter, the selection limit in selectPic, the upload
     * insertion and the submission; arriveDoors treats a size of exactly 1 as no photo uploaded.
     */
    private ArrayList<ImageInfoBean> factoryDoorImageList = new ArrayList<>();
    /**
     * Replaced on each picker result with the local paths that are then uploaded.
     */
    private List<String> factoryDoorPathList = new ArrayList<>();
    private AddressBean addressesBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ware_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs right after super so injected views, including llRvContainer used by the
        // photo section, are set before anything below touches them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        addressesBean = (AddressBean) getIntent().getSerializableExtra("addressesBean");
        orderReceiveInfoEntity = (OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity) getIntent().getSerializableExtra("orderReceiveInfoEntity");
        setUpToolbar(title, 0);
        mBaiduMap = bmapView.getMap();
        initMap();
        mGateAddress = getIntent().getStringExtra("gateAddress");
        // The map is already initialised here, but without an order entity the method returns
        // before the order fields, the photo grid and the gate coordinate lookup are set up.
        if (orderReceiveInfoEntity == null) return;
        receiveOrderId = orderReceiveInfoEntity.getReceiveOrderNo();
        orderNo = orderReceiveInfoEntity.getOrderNo();
        businessType = orderReceiveInfoEntity.getBusinessType();
        factoryDoorImg = getIntent().getStringExtra("image");
        LogUtil.e(factoryDoorImg);
        // Other business types build no photo section, so the container stays empty and the list
        // keeps its initial contents.
        if (businessType == 1) setFactoryDoorImage(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorImg, factoryDoorImageList);
        // The same gate address is later sent as gateId to the fence check in
        // coordinateVerifyLocation.
        getAddressCoordinateByGateList(mGateAddress);
    }

    /**
     * 电子围栏验证
     */
    void coordinateVerifyLocation(double longitude, double latitude, String gateAddress) {
        // A zero longitude or latitude is treated as no location fix, so the request is skipped
        // and a location-failure toast shown; for example (0, 31.2) is rejected here.
        if (longitude != 0 && latitude != 0) {
            // Coordinates are sent as strings by concatenating with an empty string, so 121.5
            // becomes "121.5"; the gate address goes in as gateId.
            HashMap map = new HashMap();
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
            map.put("gateId", gateAddress);
            LogUtil.e(map.toString());
            LogUp.Companion.w(title);
            LogUp.Companion.w(RequestHelper.getInstance().verifyGateAddresses());
            LogUp.Companion.w(orderReceiveInfoEntity.getOrderNo());
            LogUp.Companion.w(Common.Companion.getGson().toJson(map));
            HttpHelper.execute(this, RequestHelper.getInstance().verifyGateAddresses(), map, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) o);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        // flag defaults to false, so a response without it counts as outside the
                        // fence; only true moves on to the entry submission.
                        if (jsonObject1.optBoolean("flag", false)) {
                            arriveDoors(receiveOrderId, orderNo, gateAddress);
                        } else {
                            showToast("电子围栏验证失败，请重新确认您的位置是否正确，并重新点击！");
                        }
                        LogUp.Companion.w(o.toString());
                    } catch (JSONException e) {
                        ToastUtils.showShortToast(context, e.getMessage());
                    }

                }


                @Override
                public void onFail(String msg) {
                    showToast(msg);
                }
            }, null);
        } else {
            showToast("您的位置信息获取失败！");
        }
    }

    private void setFactoryDoorImage(final int requestCode, String factoryDoorImg, ArrayList<ImageInfoBean> imageInfoList) {
        // DataConfig receives the photo string and the list before the adapter wraps that same
        // list instance, so later inserts show up after notifyDataSetChanged.
        DataConfig(factoryDoorImg, imageInfoList);
        factoryDoorAdapter = new PackageImgAdapter(ElectricWarHouseActivity.this, imageInfoList, 4);
        // Tapping the adapter's add slot goes back through the permission check with this request
        // code rather than opening the picker directly.
        factoryDoorAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 进仓照", factoryDoorAdapter, REQUEST_FACTORY_DOOR_IMAGE, true);
    }


    public void requestSelectPic(int requestCode) {
        // The picker opens only when storage read, storage write and camera are all granted;
        // otherwise the three permissions are requested under the same request code and no picker
        // opens in this call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            selectPic(requestCode);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestCode);
        }
    }

    private void selectPic(int requestCode) {
        // Any request code other than the entry-photo one leaves the limit at 0.
        int maxCount = 0;
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE:
                // The limit is four minus the current list size, so a list of 1 entry allows 3
                // more picks.
                maxCount = 4 - factoryDoorImageList.size();
                break;
        }
        // Capture uses the app's FileProvider authority, and the chosen paths return to
        // onActivityResult under requestCode.
        Matisse.from(this)
                .choose(MimeType.ofImage()) // 选择的类型
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(maxCount)//同时选择的数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)//选中图片的缩略图比例
                .imageEngine(new Glide4Engine()) // for glide-V4
                .forResult(requestCode);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The fence check in coordinateVerifyLocation submits the entry when it passes.
                coordinateVerifyLocation(longitude, latitude, mGateAddress);
                break;
        }
    }

    /**
     * 初始化上传布局
     *
     * @param text        标题
     * @param adapter
     * @param requestCode
     * @param isRequired  字段是否必须，true 添加一个红色的*号
     */

    private void initUploadView(String text, PackageImgAdapter adapter, final int requestCode, boolean isRequired) {
        // Each call inflates a fresh section and appends it to llRvContainer, so two calls produce
        // two sections.
        View view = View.inflate(ElectricWarHouseActivity.this, R.layout.include_picture_upload, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_upload);
        TextView tvUploadTitle = (TextView) view.findViewById(R.id.tv_upload_title);
        SpannableString spanString = new SpannableString(text);
        // The span covers characters 0 to 1, so for "* 进仓照" the asterisk turns red; text must be
        // non-empty when isRequired is true, or setSpan throws.
        if (isRequired)
            spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvUploadTitle.setText(spanString);

        final ImageView ivDemo = (ImageView) view.findViewById(R.id.iv_demo);

        // The demo thumbnail and its click both use the same factory-door drawable, chosen by
        // request code.
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE:
                ivDemo.setBackgroundResource(R.drawable.icon_factory_door);
                break;
        }
        ivDemo.setOnClickListener(new View.OnClickListener() { // 查看示例图
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case REQUEST_FACTORY_DOOR_IMAGE:
                        CommonUtil.showImageExample((Activity) context, com.renmeria.liumayunli.R.drawable.icon_factory_door);
                        break;
                }
            }
        });

        // Four columns, the same count used for the picker limit in selectPic.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        llRvContainer.addView(view);

    }

    /**
     * 进门
     */
    public void arriveDoors(final String receiveOrderNo, String orderNo, final String gateAddress) {
        // gateId comes from the order entity, not from the gateAddress argument.
        HashMap<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("gateId", orderReceiveInfoEntity.getGateId());
        // The photo check runs before the progress dialog is shown, so a rejected submission shows
        // only the toast.
        if (factoryDoorImageList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传进仓照!");
            return;
        }
        // All image entries are serialised into one JSON string by CommonUtil.generatorJson for
        // the arriveWarehouseImg parameter.
        param.put("arriveWarehouseImg", CommonUtil.generatorJson(factoryDoorImageList));
        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        HttpHelper.executeGet(this, RequestHelper.getInstance().inHouse(), param,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // The dialog is dismissed before parsing so it closes whether or not the
                        // response parses.
                        ProgressDialogUtils.dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject((String) o);
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            // A missing beLate reads as false; being late only shows a warning and
                            // the submission still completes.
                            boolean beLate = jsonObject1.optBoolean("beLate");
                            if (beLate)
                                ToastUtils.showShortToast(context, "您未准点到达!");
                            arriveDoorTime = jsonObject.optJSONObject("data").optString("dateTime");
                            Intent intent = new Intent();
                            intent.putExtra("time", arriveDoorTime);
                            // The caller receives RESULT_OK with the server time and this screen
                            // closes.
                            setResult(RESULT_OK, intent);
                            finish();

                        } catch (JSONException e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ProgressDialogUtils.dismissDialog();
                        // On failure the activity stays open, so the user can press OK again.
                        ElectricWarHouseActivity.super.error(msg);
                    }
                }
                , null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored; otherwise the chosen paths replace factoryDoorPathList
        // and are all uploaded.
        if (data == null) return;
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE:
                factoryDoorPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorPathList);
                break;

        }
    }

    private void uploadFile(final int requestCode, List<String> filePath) {
        //判断图片是否为空
        for (int i = 0; i < filePath.size(); i++) {
            // An empty path stops the loop, but paths before it have already been passed to
            // compression.
            if (TextUtils.isEmpty(filePath.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            String realPath = filePath.get(i);
            // A dialog is shown per file, and each file's upload success, upload failure or
            // compression error dismisses it.
            ProgressDialogUtils.showDialog(ElectricWarHouseActivity.this, "上传中...");
            // Compressed copies are written to a temp folder on external storage, created if
            // missing.
            final String targetPath = Environment.getExternalStorageDirectory() + "/liumayunli" + "/temp/";
            File file = new File(targetPath);
            if (!file.exists()) file.mkdirs();

            PictureUtil.Companion.luBanCompress(ElectricWarHouseActivity.this, realPath, targetPath, new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    HashMap<String, String> params = new HashMap<>();
                    // The server file label is sent as a form field alongside the compressed file.
                    params.put("serverFileLabel", "MultipartFile");
                    String url = RequestHelper.getInstance().fileUpload();
                    HttpHelper.uploadFile(ElectricWarHouseActivity.this, url
                            , params
                            , file
                            , new BaseCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    ProgressDialogUtils.dismissDialog();
                                    try {
                                        ImageInfoBean imageInfo = new ImageInfoBean();
                                        // When muniu is set, a code of 200 means data holds the
                                        // URL and any other code shows the message and adds
                                        // nothing; otherwise the URL is read from data.filePath.
                                        if (muniu) {
                                            CommonResponseCode commonResponseCode = Common.Companion.getGson().fromJson(o.toString(), CommonResponseCode.class);
                                            if (commonResponseCode.getCode() == 200) {
                                                imageInfo.setUrl((String) commonResponseCode.getData());
                                            } else {
                                                ToastUtils.showShortToast(ElectricWarHouseActivity.this, commonResponseCode.getMsg());
                                                return;
                                            }
                                        } else {
                                            JSONObject jsonResult = new JSONObject((String) o).optJSONObject("data");
                                            imageInfo.setUrl(jsonResult.optString("filePath"));
                                        }
                                        imageInfo.setCamera(false);
                                        switch (requestCode) {
                                            case REQUEST_FACTORY_DOOR_IMAGE:
                                                // Inserting at size minus one keeps the last entry
                                                // last: a list [a, b] becomes [a, new, b]; an empty
                                                // list would give index -1 and throw, which the
                                                // catch below reports as a toast.
                                                factoryDoorImageList.add(factoryDoorImageList.size() - 1, imageInfo);
                                                factoryDoorAdapter.notifyDataSetChanged();
                                                break;

                                        }
                                    } catch (Exception e) {
                                        // Any exception, including JSON parsing and the index
                                        // error above, ends as a toast and the image is not added.
                                        ToastUtils.showShortToast(context, e.getMessage());
                                    }
                                }


                                @Override
                                public void onFail(String msg) {
                                    // Upload failure goes to the base error handler before the
                                    // dialog is dismissed; the image is not added.
                                    ElectricWarHouseActivity.super.error(msg);
                                    ProgressDialogUtils.dismissDialog();
                                }
                            });
                }

                @Override
                public void onError(Throwable e) {
                    // This path dismisses the upload dialog shown for this file.
                    ProgressDialogUtils.dismissDialog();
                    showToast("图片压缩异常");
                }
            });
        }
    }

}
