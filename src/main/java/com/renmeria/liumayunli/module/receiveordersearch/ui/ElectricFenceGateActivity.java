/*
 * Confirms a driver's arrival at or departure from a factory gate inside an electronic fence,
 * collecting the required photos first. onCreate reads the title, address bean, order entity and
 * gate id from the Intent and adds one photo grid per required photo type to llRvContainer, chosen
 * by businessType and whether the title is "到厂". Picking runs requestSelectPic, selectPic,
 * onActivityResult and uploadFile: each image is compressed, uploaded, and its returned URL
 * inserted into the matching list. The OK button either posts straight to the muniu endpoints or
 * first verifies the coordinates, then calls arriveDoors or leaveDoors. On success the screen
 * returns RESULT_OK with a "time" extra and finishes.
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

/**
 * Description: 电子围栏的情况的到厂和离厂操作
 */

public class ElectricFenceGateActivity extends ElectriCommonActivity {

    /**
     * Each request code has three uses: the Matisse picker request code, the permission request
     * code, and the key that routes a result to one image list and adapter.
     */
    private final static int REQUEST_FACTORY_DOOR_IMAGE = 3000;//工厂门照
    private final static int REQUEST_BOX_SEAL_IMAGE = 3001;//封箱照
    private final static int REQUEST_PACKAGE_IMAGE = 3002;//装箱单
    private final static int REQUEST_FACTORY_SIGN_IMAGE = 3003;//工厂签收单

    /**
     * Container into which initUploadView appends one photo section per required photo type, in
     * the order the setters run.
     */
    @BindView(R.id.ll_rv_container)
    LinearLayout llRvContainer;

    /**
     * The value "到厂" selects arrival handling everywhere; any other title is treated as departure.
     */
    private String title;// 弹框标题
    /**
     * Both times are filled only from a successful submit response; onViewClicked checks them to
     * decide whether coordinate verification runs first.
     */
    private String arriveDoorTime;
    private String leaveDoorTime;
    private String receiveOrderId;// 接单号
    private String orderNo;// 业务号

    /**
     * Initial image values, taken from the order entity in muniu mode and from addressesBean
     * otherwise; each is passed to DataConfig to seed its list.
     */
    private String factoryDoorImg;// 工厂门照
    private String leaveDoorSpackingImg;// 装箱单
    private String boxSealImg;// 封箱照片
    private String factorySignForImg;// 工厂签收单

    /**
     * The code treats 1 as the import flow; leaveDoors also checks for 2, and any other value
     * sends no photo on departure.
     */
    private int businessType;
    private AddressBean addressesBean; //地址

    /**
     * Each adapter is created only when its section is built, so an adapter whose section was
     * never set up stays null.
     */
    private PackageImgAdapter factoryDoorAdapter, boxSealImageAdapter, packageAdapter, factorySignAdapter;
    /**
     * In every list, the trailing entry stays last: uploads are inserted before it, and the submit
     * checks read a size of 1 as "nothing uploaded".
     */
    private ArrayList<ImageInfoBean> factoryDoorImageList = new ArrayList<>();//工厂门照
    /**
     * Each path list is replaced with the picker's result in onActivityResult and then handed to
     * uploadFile.
     */
    private List<String> factoryDoorPathList = new ArrayList<>();
    private ArrayList<ImageInfoBean> boxSealImageList = new ArrayList<>();//封箱照片
    private List<String> boxSealPathList = new ArrayList<>();
    private ArrayList<ImageInfoBean> packageImageList = new ArrayList<>();//现场装箱单
    private List<String> packagePathList = new ArrayList<>();
    private ArrayList<ImageInfoBean> factorySignImageList = new ArrayList<>();//工厂签收单
    private List<String> factorySignPathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_arrive_leave_door;
    }

    /**
     * Setup order matters: the views are bound before the map and the photo sections use them, and
     * the map is initialised before the early return, so the screen still shows a map when the
     * Intent carries no order entity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The Intent carries "title", "addressesBean", "orderReceiveInfoEntity" and "gateAddress";
        // the title is also shown in the toolbar.
        title = getIntent().getStringExtra("title");
        addressesBean = (AddressBean) getIntent().getSerializableExtra("addressesBean");
        orderReceiveInfoEntity = (OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity) getIntent().getSerializableExtra("orderReceiveInfoEntity");
        setUpToolbar(title, 0);

        mBaiduMap = bmapView.getMap();
        initMap();

        // The gate id is read before the null check, so it is set even when the order entity is
        // missing.
        mGateAddress = getIntent().getStringExtra("gateAddress");
        // Without an order entity, no photo sections are built and the gate coordinates are not
        // loaded; the button can still be pressed, with null order fields.
        if (orderReceiveInfoEntity == null) {
            return;
        }
        receiveOrderId = orderReceiveInfoEntity.getReceiveOrderNo();
        orderNo = orderReceiveInfoEntity.getOrderNo();
        businessType = orderReceiveInfoEntity.getBusinessType();

        // In the non-muniu branch addressesBean must be present, since its getters are called
        // without a null check.
        if (muniu) {
            // 目牛
            factoryDoorImg = orderReceiveInfoEntity.getFactoryDoorImg();
            leaveDoorSpackingImg = orderReceiveInfoEntity.getLeaveDoorSpackingImg();
            boxSealImg = orderReceiveInfoEntity.getBoxSealImg();
            factorySignForImg = orderReceiveInfoEntity.getFactorySignForImg();
        } else {
            factoryDoorImg = addressesBean.getFactoryDoorImg();
            leaveDoorSpackingImg = addressesBean.getLeaveDoorSpackingImg();
            boxSealImg = addressesBean.getBoxSealImg();
            factorySignForImg = addressesBean.getFactorySignForImg();
        }


        // Decision table: arrival always shows the factory door photo. An import departure shows
        // the factory sign sheet. An export departure shows the box seal photo and then the
        // factory door photo.
        if (businessType == 1) { // ========================进口===================================================
            if ("到厂".equals(title)) { // ----------到厂显示 “工厂门照”---------
                setFactoryDoorImage(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorImg, factoryDoorImageList);
            } else {
                setFactorySignImage(REQUEST_FACTORY_SIGN_IMAGE, factorySignForImg, factorySignImageList);
            }
        } else {  // ========================出口===================================================
            if ("到厂".equals(title)) { // ------到厂显示 “工厂门照”------
                setFactoryDoorImage(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorImg, factoryDoorImageList);
            } else { // ------离厂显示 “封箱照”---------
                setBoxSealImage(REQUEST_BOX_SEAL_IMAGE, boxSealImg, boxSealImageList);
                setFactoryDoorImage(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorImg, factoryDoorImageList);
            }
        }

        // Gate coordinates are requested last, after the photo sections exist.
        getAddressCoordinateByGateList(mGateAddress);
    }

    /**
     * The routing depends on mode and state. In muniu mode the request is submitted directly.
     * Otherwise an empty stored time sends the request through coordinateVerifyLocation first, and
     * only a filled time calls arriveDoors or leaveDoors directly.
     */
    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok) {
            if ("到厂".equals(title)) {
                if (muniu) {
                    arriveMuniuDoors(receiveOrderId, orderNo, mGateAddress);
                } else {
                    if (TextUtils.isEmpty(arriveDoorTime)) {
                        coordinateVerifyLocation(longitude, latitude, mGateAddress); // 坐标验证
                    } else {
                        arriveDoors(receiveOrderId, orderNo, mGateAddress); // 到厂
                    }
                }
            } else {
                if (muniu) {
                    leaveMuniuDoors(receiveOrderId, orderNo, mGateAddress);
                } else {
                    if (TextUtils.isEmpty(leaveDoorTime)) {
                        coordinateVerifyLocation(longitude, latitude, mGateAddress); // 坐标验证
                    } else {
                        leaveDoors(receiveOrderId, orderNo, mGateAddress); // 离厂
                    }
                }
            }
        }
    }

    /**
     * 电子围栏坐标验证，通过后确认到厂或离厂
     */
    void coordinateVerifyLocation(double lng, double lat, final String gateAddress) {
        // A zero longitude or latitude is taken as "no location fix", so nothing is sent; for
        // example, lng 0.0 with any lat stops here with a toast.
        if (lng == 0 || lat == 0) {
            showToast("您的位置信息获取失败！");
            return;
        }
        // The request carries the current coordinates as strings plus the gate id, and the server
        // decides whether the point is inside the fence.
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", lng + "");
        map.put("latitude", lat + "");
        map.put("gateId", gateAddress);
        LogUtil.e(map.toString());
        LogUp.Companion.w(title);
        LogUp.Companion.w(RequestHelper.getInstance().verifyGateAddresses());
        LogUp.Companion.w(orderReceiveInfoEntity.getOrderNo());
        LogUp.Companion.w(Common.Companion.getGson().toJson(map));
        HttpHelper.execute(this, RequestHelper.getInstance().verifyGateAddresses(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object msg) {
                try {
                    JSONObject jsonObject = new JSONObject((String) msg);
                    // A missing "flag" defaults to false, so an incomplete response counts as a
                    // failed check and only shows the retry toast.
                    boolean b = jsonObject.optJSONObject("data").optBoolean("flag", false);
                    if (b) {
                        if ("到厂".equals(title)) {
                            arriveDoors(receiveOrderId, orderNo, gateAddress); // 到厂
                        } else {
                            leaveDoors(receiveOrderId, orderNo, gateAddress); // 离厂
                        }
                    } else {
                        showToast("电子围栏验证失败，请重新确认您的位置是否正确，并重新点击！");
                    }
                    LogUp.Companion.w(msg.toString());

                } catch (JSONException e) {
                    ToastUtils.showShortToast(context, e.getMessage());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        }, null);
    }

    /**
     * All four setters follow the same pattern: seed the list, wrap it in a four-column adapter
     * whose add action opens the picker with this request code, and append the section.
     */
    private void setFactoryDoorImage(final int requestCode, String value, ArrayList<ImageInfoBean> modifyList) {
        // The adapter is built on the same list object that selectPic, uploadFile and the submit
        // methods read, so the list must be the matching field.
        DataConfig(value, modifyList);
        factoryDoorAdapter = new PackageImgAdapter(this, modifyList, 4);
        factoryDoorAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() { // 工厂门照
                requestSelectPic(requestCode);
            }
        });
        // The title starts with "*" and remind is true, so initUploadView colours that first
        // character red to mark the photo as required.
        initUploadView("* 工厂厂门照", factoryDoorAdapter, REQUEST_FACTORY_DOOR_IMAGE, true);
    }

    private void setBoxSealImage(final int requestCode, String value, ArrayList<ImageInfoBean> modifyList) {
        DataConfig(value, modifyList);
        boxSealImageAdapter = new PackageImgAdapter(this, modifyList, 4);
        boxSealImageAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() { // 封箱照
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 封箱照", boxSealImageAdapter, REQUEST_BOX_SEAL_IMAGE, true);
    }

    /**
     * This section is the only one built with remind false, so its title has no red mark.
     */
    private void setClearPackageImage(final int requestCode, String value, ArrayList<ImageInfoBean> adapterList) {
        DataConfig(value, adapterList);
        packageAdapter = new PackageImgAdapter(this, adapterList, 4);
        packageAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() { // 装箱单
                requestSelectPic(requestCode);
            }
        });
        initUploadView("装箱单照", packageAdapter, REQUEST_PACKAGE_IMAGE, false);
    }

    private void setFactorySignImage(final int requestCode, String value, ArrayList<ImageInfoBean> adapterList) {
        DataConfig(value, adapterList);
        factorySignAdapter = new PackageImgAdapter(this, adapterList, 4);
        factorySignAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() { // 工厂签收单
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 工厂签收单", factorySignAdapter, REQUEST_FACTORY_SIGN_IMAGE, true);
    }

    /**
     * If any one of the three permissions is missing, all three are requested with the image
     * request code, and no picker opens in this call; the picker opens only when all are already
     * granted.
     */
    public void requestSelectPic(final int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    requestCode);
        } else {
            selectPic(requestCode);
        }
    }

    /**
     * The picker's limit is four minus the current list size. Example: a list holding only its
     * trailing entry has size 1, so 4 − 1 = 3 images may be picked.
     */
    private void selectPic(int requestCode) {
        int needSelectCount = 0;
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE: { // 工厂门照
                needSelectCount = 4 - (factoryDoorImageList.size());
                break;
            }
            case REQUEST_BOX_SEAL_IMAGE: { // 封箱照
                needSelectCount = 4 - (boxSealImageList.size());
                break;
            }
            case REQUEST_PACKAGE_IMAGE: { // 装箱单
                needSelectCount = 4 - (packageImageList.size());
                break;
            }
            case REQUEST_FACTORY_SIGN_IMAGE: { // 工厂签收单
                needSelectCount = 4 - (factorySignImageList.size());
                break;
            }
        }
        // The picker allows camera capture through the app's file provider and numbered selection;
        // its result comes back to onActivityResult under the same request code.
        Matisse.from(ElectricFenceGateActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(needSelectCount)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);
    }

    /**
     * 初始化图片RecyclerView
     */
    private void initUploadView(String title, PackageImgAdapter adapter, final int requestCode, boolean remind) {
        // Each call inflates a fresh section, so calling a setter twice would add a second grid
        // for the same photo type.
        View uploadView = View.inflate(ElectricFenceGateActivity.this, R.layout.include_picture_upload, null);
        RecyclerView recyclerView = uploadView.findViewById(R.id.rv_upload);
        TextView tvTitle = uploadView.findViewById(R.id.tv_upload_title);
        SpannableString cttString = new SpannableString(title);
        // The red span covers only index 0 to 1, so the title must start with the marker character
        // for the colour to land on it.
        if (remind) {
            cttString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTitle.setText(cttString);
        ImageView ivDemo = uploadView.findViewById(R.id.iv_demo);
        // The sample picture shown next to the grid is chosen by request code; tapping it opens
        // the same drawable through CommonUtil.showImageExample.
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE: { // 工厂门照
                ivDemo.setBackgroundResource(R.drawable.icon_factory_door);
                break;
            }
            case REQUEST_BOX_SEAL_IMAGE: { // 封箱照
                ivDemo.setBackgroundResource(R.drawable.icon_leave_seal);
                break;
            }
            case REQUEST_PACKAGE_IMAGE: { // 装箱单
                ivDemo.setBackgroundResource(R.drawable.icon_clear_package);
                break;
            }
            case REQUEST_FACTORY_SIGN_IMAGE: { // 工厂签收单
                ivDemo.setBackgroundResource(R.drawable.icon_factory_sign);
                break;
            }
        }
        ivDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (requestCode) {
                    case REQUEST_FACTORY_DOOR_IMAGE: { // 工厂门照
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_factory_door);
                        break;
                    }
                    case REQUEST_BOX_SEAL_IMAGE: { // 封箱照
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_leave_seal);
                        break;
                    }
                    case REQUEST_PACKAGE_IMAGE: { // 装箱单
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_clear_package);
                        break;
                    }
                    case REQUEST_FACTORY_SIGN_IMAGE:// 工厂签收单
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_factory_sign);
                        break;
                }
            }
        });
        // Four columns match the limit of four in selectPic, so a full list fills one row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        llRvContainer.addView(uploadView);
    }

    /**
     * 到厂
     *
     * @param receiveOrderId 接单id
     */
    public void arriveDoors(String receiveOrderId, String orderNo, String gateAddress) {
        // Parameters are put into the map before validation; if validation fails, the map is
        // dropped and no request is sent.
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderId);
        map.put("orderNo", orderNo);
        map.put("gateId", gateAddress);
        // A size of 1 means only the trailing entry is present, so at least one uploaded door
        // photo is required before submitting.
        if (factoryDoorImageList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传工厂厂门照!");
            return;
        }
        // Every entry in the list, including the trailing one, is passed to
        // CommonUtil.generatorJson to build the submitted value.
        map.put("factoryDoorImg", CommonUtil.generatorJson(factoryDoorImageList));

        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        // Sent as a GET request; the progress dialog is dismissed in both callbacks before
        // anything else runs.
        HttpHelper.executeGet(ElectricFenceGateActivity.this, RequestHelper.getInstance().arriveDoors(),
                map, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        ProgressDialogUtils.dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject((String) msg);
                            // A missing or false "beLate" shows no warning, and arrival is still
                            // accepted.
                            boolean isLate = jsonObject.optJSONObject("data").optBoolean("beLate");
                            if (isLate) {
                                //"true": 表示已经迟到
                                ToastUtils.showShortToast(context, "您未准点到达!");
                            }
                            // The server's "dateTime" becomes the arrival time that is returned to
                            // the caller under the "time" extra.
                            arriveDoorTime = jsonObject.optJSONObject("data").optString("dateTime");

                            Intent intent = new Intent();
                            intent.putExtra("time", arriveDoorTime);
                            setResult(RESULT_OK, intent);
                            ElectricFenceGateActivity.this.finish();
                        } catch (JSONException e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ElectricFenceGateActivity.super.error(errorMsg);
                    }
                }, null);
    }

    /**
     * 离厂
     *
     * @param receiveOrderId 接单id
     */
    public void leaveDoors(String receiveOrderId, String orderNo, String gateAddress) {
        // Departure needs different photos depending on the flow; each required one is checked the
        // same way, treating a size of 1 as empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderId);
        map.put("orderNo", orderNo);
        map.put("gateId", gateAddress);

        // The import flow (1) requires the factory sign sheet. The export flow (2) requires the
        // box seal photo and also sends the package list under two keys. Other values send only
        // the order and gate fields.
        if (businessType == 1) {
            if (factorySignImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传工厂签收单!");
                return;
            }
            map.put("factorySignForImg", CommonUtil.generatorJson(factorySignImageList));
        } else if (businessType == 2) {
            if (boxSealImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封箱照!");
                return;
            }
            map.put("boxSealImg", CommonUtil.generatorJson(boxSealImageList));
            map.put("packingListImg", CommonUtil.generatorJson(packageImageList));
            map.put("leaveDoorSpackingImg", CommonUtil.generatorJson(packageImageList));
        }

        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        // The success path closes the screen only after "dateTime" has been read; a parse failure
        // shows a toast and keeps the screen open.
        HttpHelper.executeGet(ElectricFenceGateActivity.this, RequestHelper.getInstance().leaveDoors(),
                map, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        ProgressDialogUtils.dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject((String) msg);
                            Intent intent = new Intent();
                            leaveDoorTime = jsonObject.optJSONObject("data").optString("dateTime");
                            intent.putExtra("time", leaveDoorTime);
                            setResult(RESULT_OK, intent);
                            ElectricFenceGateActivity.this.finish();
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ElectricFenceGateActivity.super.error(errorMsg);
                    }
                }, null);
    }

    /**
     * 上传图片
     */
    private void uploadFile(final int requestCode, List<String> list) {
        // Each path is compressed and uploaded on its own. An empty path stops the loop at that
        // index, so earlier paths keep uploading and later ones are skipped.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            final String path = list.get(i);
            // The dialog is shown once per path and dismissed once per finished upload or
            // compression error, so with several images it may close before all uploads finish.
            ProgressDialogUtils.showDialog(ElectricFenceGateActivity.this, "上传中...");
            // Compressed copies are written under a fixed folder on external storage, which is
            // created on first use.
            String outFilePath = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            final File outFile = new File(outFilePath);
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
            PictureUtil.Companion.luBanCompress(this, path, outFilePath, new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("serverFileLabel", "MultipartFile");
                    String url = RequestHelper.getInstance().fileUpload();
                    // muniu mode switches both the upload endpoint and the multipart field label,
                    // which differs only in letter case.
                    if (muniu) {
                        url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/file/upload";
                        map.put("serverFileLabel", "multipartFile");
                    }
                    HttpHelper.uploadFile(ElectricFenceGateActivity.this, url, map, file, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object msg) {
                            ProgressDialogUtils.dismissDialog();
                            try {
                                ImageInfoBean infoBeanTemp = new ImageInfoBean();
                                // muniu responses are read as a CommonResponseCode whose data is
                                // the URL, and any code other than 200 adds nothing. Other
                                // responses give the URL in data.filePath.
                                if (muniu) {
                                    CommonResponseCode responseCode = Common.Companion.getGson().fromJson(msg.toString(), CommonResponseCode.class);
                                    if (responseCode.getCode() == 200) {
                                        infoBeanTemp.setUrl((String) responseCode.getData());
                                    } else {
                                        ToastUtils.showShortToast(ElectricFenceGateActivity.this, responseCode.getMsg());
                                        return;
                                    }
                                } else {
                                    JSONObject jsonObject = new JSONObject((String) msg);
                                    infoBeanTemp.setUrl(jsonObject.optJSONObject("data").optString("filePath"));
                                }
                                infoBeanTemp.setCamera(false);
                                // The request code picks the list and adapter. Inserting at size −
                                // 1 keeps the trailing entry last; for example, a list of size 1
                                // receives the first image at index 0.
                                switch (requestCode) {
                                    case REQUEST_FACTORY_DOOR_IMAGE: // 工厂门照
                                        factoryDoorImageList.add(factoryDoorImageList.size() - 1, infoBeanTemp);
                                        factoryDoorAdapter.notifyDataSetChanged();
                                        break;
                                    case REQUEST_BOX_SEAL_IMAGE: // 封箱照
                                        boxSealImageList.add(boxSealImageList.size() - 1, infoBeanTemp);
                                        boxSealImageAdapter.notifyDataSetChanged();
                                        break;
                                    case REQUEST_PACKAGE_IMAGE: // 装箱单
                                        packageImageList.add(packageImageList.size() - 1, infoBeanTemp);
                                        packageAdapter.notifyDataSetChanged();
                                        break;
                                    case REQUEST_FACTORY_SIGN_IMAGE: // 工厂签收单
                                        factorySignImageList.add(factorySignImageList.size() - 1, infoBeanTemp);
                                        factorySignAdapter.notifyDataSetChanged();
                                        break;
                                }
                            } catch (Exception e) {
                                ToastUtils.showShortToast(context, e.getMessage());
                            }
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            ElectricFenceGateActivity.super.error(errorMsg);
                            ProgressDialogUtils.dismissDialog();
                        }
                    });
                }

                // On a compression failure nothing is uploaded for that path; other paths in the
                // loop are not affected.
                @Override
                public void onError(Throwable e) {
                    ProgressDialogUtils.dismissDialog();
                    showToast("图片压缩异常");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, such as from a cancelled picker, leaves every list unchanged.
        if (data == null) {
            return;
        }
        // The chosen paths replace the stored path list for that photo type before upload; unknown
        // request codes are ignored.
        switch (requestCode) {
            case REQUEST_FACTORY_DOOR_IMAGE: // 工厂门照
                factoryDoorPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_FACTORY_DOOR_IMAGE, factoryDoorPathList);
                break;
            case REQUEST_BOX_SEAL_IMAGE: // 封箱照
                boxSealPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_BOX_SEAL_IMAGE, boxSealPathList);
                break;
            case REQUEST_PACKAGE_IMAGE: // 装箱单
                packagePathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_PACKAGE_IMAGE, packagePathList);
                break;
            case REQUEST_FACTORY_SIGN_IMAGE: // 工厂签收单
                factorySignPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_FACTORY_SIGN_IMAGE, factorySignPathList);
                break;
        }
    }

    /**
     * 到厂
     *
     * @param receiveOrderId 接单id
     */
    public void arriveMuniuDoors(String receiveOrderId, String orderNo, String gateAddress) {
        // Called from onViewClicked only in muniu mode, without coordinate verification; it
        // applies the same door-photo requirement as arriveDoors.
        HashMap<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderId);
        map.put("orderNo", orderNo);
        map.put("gateId", gateAddress);
        if (factoryDoorImageList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传工厂厂门照!");
            return;
        }
        map.put("factoryDoorImg", CommonUtil.generatorJson(factoryDoorImageList));
        LogUtil.e("infos", Common.Companion.getGson().toJson(map));
        // Unlike arriveDoors, this sends a JSON POST of the map to a muniu endpoint built from the
        // configured base URL.
        String url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/orderDriver/arriveDoorsDriver";
        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        HttpHelper.executePostJson(ElectricFenceGateActivity.this, url,
                Common.Companion.getGson().toJson(map), new BaseCallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        ProgressDialogUtils.dismissDialog();
                        LogUtil.e(msg.toString());
                        try {
                            // Only the non-muniu branch reads the time. In muniu mode the result
                            // carries whatever arriveDoorTime already holds, and any code other
                            // than 200 keeps the user on the screen.
                            if (!muniu) { // 原来机构
                                JSONObject jsonObject = new JSONObject((String) msg);
                                boolean isLate = jsonObject.optJSONObject("data").optBoolean("beLate");
                                if (isLate) {
                                    //"true": 表示已经迟到
                                    ToastUtils.showShortToast(context, "您未准点到达!");
                                }
                                arriveDoorTime = jsonObject.optJSONObject("data").optString("dateTime");

                            } else {
                                CommonResponseCode responseCode = Common.Companion.getGson().fromJson(msg.toString(), CommonResponseCode.class);
                                if (responseCode.getCode() != 200) {
                                    ToastUtils.showShortToast(ElectricFenceGateActivity.this, responseCode.getMsg());
                                    return;
                                }
                            }
                            Intent intent = new Intent();
                            intent.putExtra("time", arriveDoorTime);
                            setResult(RESULT_OK, intent);
                            ElectricFenceGateActivity.this.finish();
                        } catch (JSONException e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ElectricFenceGateActivity.super.error(errorMsg);
                    }
                }, null);
    }

    /**
     * 离厂
     *
     * @param receiveOrderId 接单id
     */
    public void leaveMuniuDoors(String receiveOrderId, String orderNo, String gateAddress) {
        // receiveOrderNo is not put in the map here, so only the order number and gate id identify
        // the order.
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("gateId", gateAddress);
        // In muniu departure the factory door photo is always required. The box seal photo is
        // added as a second requirement only when businessType is 2.
        if (factoryDoorImageList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传工厂厂门照!");
            return;
        }
        map.put("factoryDoorImg", CommonUtil.generatorJson(factoryDoorImageList));

        if (businessType == 2) {
            if (boxSealImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封箱照!");
                return;
            }
            map.put("boxSealImg", CommonUtil.generatorJson(boxSealImageList));
        }
        LogUtil.e("infos", Common.Companion.getGson().toJson(map));
        // As with arrival, the map is sent as a JSON POST to the muniu base URL; the response must
        // have code 200 to finish.
        String url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/orderDriver/leaveDoorsDriver";
        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        HttpHelper.executePostJson(ElectricFenceGateActivity.this, url,
                Common.Companion.getGson().toJson(map), new BaseCallBack() {
                    @Override
                    public void onSuccess(Object msg) {
                        ProgressDialogUtils.dismissDialog();
                        LogUtil.e(msg.toString());
                        try {
                            CommonResponseCode responseCode = Common.Companion.getGson().fromJson(msg.toString(), CommonResponseCode.class);
                            if (responseCode.getCode() == 200) {
                                // On success the response's data field is used directly as the
                                // departure time returned to the caller.
                                leaveDoorTime = (String) responseCode.getData();
                                Intent intent = new Intent();
                                intent.putExtra("time", leaveDoorTime);
                                setResult(RESULT_OK, intent);
                                ElectricFenceGateActivity.this.finish();
                            } else {
                                ToastUtils.showShortToast(ElectricFenceGateActivity.this, responseCode.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShortToast(context, e.getMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ElectricFenceGateActivity.super.error(errorMsg);
                    }
                }, null);
    }
}
