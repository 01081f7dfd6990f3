/*
 * Runs the screen where a driver confirms one of two steps for an order passed in the launching
 * Intent: picking up a container (完成提箱) or arriving at port (完成进港). onCreate reads the order and,
 * for a pickup, builds photo sections chosen by business type; it also shows reserved-box and
 * drop-yard notices. Photos flow from the picker through onActivityResult to uploadFile, which
 * compresses and uploads each one and inserts the result into its section's list ahead of the
 * trailing add tile. On confirm, the non-muniu path first posts the coordinates to a location
 * check, whose flag decides what carryBox reports or whether finishTransit runs; the muniu path
 * posts straight to the muniu endpoints. A successful submit returns a "time" extra and closes the
 * screen.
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
import android.widget.EditText;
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
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.PackageImgAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BoxNumberBean;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnCompressListener;

/**
 * Reads orderReceiveInfoEntity, muniu, longitude, latitude, mTypeId and context, none of which
 * this class declares; they come from ElectriCommonActivity.
 */
public class ElectricFenceActivity extends ElectriCommonActivity {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_pre_box)
    LinearLayout llPreBox;
    @BindView(R.id.tv_pre_box_num)
    TextView tvPreBoxNum;
    @BindView(R.id.iv_span)
    ImageView ivSpan;
    @BindView(R.id.et_tare)
    EditText etTare;
    @BindView(R.id.ll_tare)
    LinearLayout llTare;
    @BindView(R.id.et_box_no)
    EditText etBoxNo;
    @BindView(R.id.et_seal_no)
    EditText etSealNo;
    @BindView(R.id.ll_rv_container)
    LinearLayout llRvContainer;
    @BindView(R.id.ll_suitcase)
    LinearLayout llSuitcase;
    private String title;
    /**
     * Each code names one photo section and is used in three ways: as the picker request code, as
     * the permission request code in requestSelectPic, and as the key that initUploadView,
     * selectPic, onActivityResult and uploadFile switch on to reach that section's list, adapter
     * and sample image. Only businessType 1 builds the 1001, 2001 and 2002 sections, and only
     * other types build 1002 and 1003.
     */
    private static final int REQUEST_BOX_NUMBER_IMAGE = 1000;
    private static final int REQUEST_BOX_SEAL_IMAGE = 1001;
    private static final int REQUEST_CLEAR_PACKAGE_IMAGE = 1002;
    private static final int REQUEST_SEAL_NUMBER_IMAGE = 1003;
    private static final int REQUEST_LEFT_IMAGE = 2001;
    private static final int REQUEST_RIGHT_IMAGE = 2002;

    /**
     * Yard address from the "address" extra; onCreate passes it to getAddressCoordinateByNameList
     * and coordinateVerifyLocation sends it as "name".
     */
    private String mReturnBoxAddress = "";

    // 箱门照
    private ArrayList<ImageInfoBean> boxNumberList = new ArrayList<>();
    /**
     * Set only by setBoxNumberImage, so it exists only for a pickup; uploadFile and getBoxNumber
     * depend on it after a box-door upload.
     */
    private PackageImgAdapter BoxNumberImageAdapter;
    /**
     * Existing box-door image value from the order, given with boxNumberList to DataConfig when
     * the section is built.
     */
    private String boxNumberImage;
    /**
     * Paths from the latest picker result for this section; each result replaces the list rather
     * than adding to it.
     */
    private List<String> clearDoorPathList = new ArrayList<>();

    // 封号照
    private ArrayList<ImageInfoBean> sealNumberImageList = new ArrayList<>();
    /**
     * Built only for business types other than 1, together with sealNumberImageList, which
     * carryBox checks when businessType is 2.
     */
    private PackageImgAdapter sealNumberAdapter;
    private String sealNumberImage;
    private List<String> sealNumberPathList = new ArrayList<>();

    // 装箱单照
    private ArrayList<ImageInfoBean> packageImageList = new ArrayList<>();
    /**
     * Packing-list section adapter; its section is built only for business types other than 1.
     */
    private PackageImgAdapter packageAdapter;
    private String packageImage;
    private List<String> packagePathList = new ArrayList<>();

    /*封箱照*/
    private List<String> boxSealPathList = new ArrayList<>();
    /**
     * Box-seal photos, built and required only when businessType is 1.
     */
    private ArrayList<ImageInfoBean> boxSealImageList = new ArrayList<>();
    private PackageImgAdapter boxSealAdapter;
    private String boxSealImg;

    /**
     * Left-side photos, built and required only when businessType is 1; the right-side fields
     * below follow the same rule.
     */
    private ArrayList<ImageInfoBean> leftImageList = new ArrayList<>();
    private PackageImgAdapter leftAdapter;
    private String boxLeftImg;
    private List<String> leftPathList = new ArrayList<>();

    private ArrayList<ImageInfoBean> rightImageList = new ArrayList<>();
    private PackageImgAdapter rightAdapter;
    private String boxRightImg;
    private List<String> rightpathList = new ArrayList<>();

    private String orderNo;
    private String carryBoxTime, inPortTime;
    private int businessType;
    /**
     * Sent by carryBox as zhongJiaoCheck. The location check sets it to 1 when flag is true and
     * back to 0 when a pickup check fails; before any check it stays 0.
     */
    private int success = 0;
    private String sealNumber;
    private String boxNumber;
    private String boxNo;
    private String vgmWeight;
    /**
     * True while llRvContainer is shown. It starts true because the container is visible when the
     * screen opens.
     */
    private boolean openFlag = true;
    private String leaveDoorSpackingImg;
    private String receiveOrderNo;
    /**
     * Looked up by findViewById in initView rather than by ButterKnife.
     */
    private LinearLayout ll_drop_business;
    private TextView tv_open_time, tv_close_time, tv_yard_name, tv_yard_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks up views in the content view, so it has to run after
        // super.onCreate has put the layout in place.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must come before the drop-yard block below, which writes to these five views.
        initView();
        title = getIntent().getStringExtra("title");
        mReturnBoxAddress = getIntent().getStringExtra("address");
        // Cast without a type check; an extra of any other Serializable type would throw here.
        orderReceiveInfoEntity = (OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity) getIntent().getSerializableExtra("orderReceiveInfoEntity");
        setUpToolbar(title, 0);

        mBaiduMap = bmapView.getMap();
        initMap();
        // Checked before intData and the section builders, since both dereference the order and
        // compare title.
        if (orderReceiveInfoEntity == null || title == null) {
            // Opened without its order, as after the location grant for 完成进港: nothing here can
            // be reported, so the screen closes and the step is tapped again.
            showToast("订单信息获取失败，请重试");
            finish();
            return;
        }
        // Called with the same address that coordinateVerifyLocation later sends as "name".
        getAddressCoordinateByNameList(mReturnBoxAddress);

        if (orderReceiveInfoEntity != null) {
            // intData has to run before the section setters, which read businessType and the image
            // strings it fills; otherwise businessType stays 0 and every pickup would take the 出货
            // branch.
            intData();
        }
        if ("完成提箱".equals(title)) {
            llSuitcase.setVisibility(View.VISIBLE);
            if (businessType == 1) {  // 入货
                setBoxNumberImage(REQUEST_BOX_NUMBER_IMAGE, boxNumberImage, boxNumberList);
                setBoxSealImage(REQUEST_BOX_SEAL_IMAGE, boxSealImg, boxSealImageList);
                setLeftImage(REQUEST_LEFT_IMAGE, boxLeftImg, leftImageList);
                setRightImage(REQUEST_RIGHT_IMAGE, boxRightImg, rightImageList);
                // Tare is hidden for 入货 because carryBox and carryMuniuBox require it only when
                // businessType is 2.
                llTare.setVisibility(View.GONE);
            } else {  // 出货
                // Every businessType other than 1 lands here, but the submit methods require the
                // seal-number and packing-list photos only when businessType is exactly 2.
                setBoxNumberImage(REQUEST_BOX_NUMBER_IMAGE, boxNumberImage, boxNumberList);
                setSealNumberImage(REQUEST_SEAL_NUMBER_IMAGE, sealNumberImage, sealNumberImageList);
                setClearPackageImage(REQUEST_CLEAR_PACKAGE_IMAGE, packageImage, packageImageList);
                llTare.setVisibility(View.VISIBLE);
            }
        } else {
            // For 完成进港 no photo sections are built, so the image lists and adapters stay empty and
            // unused.
            llSuitcase.setVisibility(View.GONE);
        }

        if (orderReceiveInfoEntity.getWithholdingStatus() == 1) {
            tvHint.setVisibility(View.VISIBLE);
            llPreBox.setVisibility(View.VISIBLE);
            // A null reserved number is shown as 暂无 rather than as the text "null".
            String reserveBoxNumber = orderReceiveInfoEntity.getReserveBoxNumber() == null ? "暂无" : orderReceiveInfoEntity.getReserveBoxNumber();
            tvPreBoxNum.setText(reserveBoxNumber);
        } else {
            tvHint.setVisibility(View.GONE);
            llPreBox.setVisibility(View.GONE);
        }

        // The drop-yard notice applies only to arrival at port. Missing open or close times show
        // as an empty value after the label.
        if (orderReceiveInfoEntity.getDischargeBoxStatus() == 1 && title.equals("完成进港")) {
            ll_drop_business.setVisibility(View.VISIBLE);
            String setupTime = "";
            String endTime = "";
            if (!TextUtils.isEmpty(orderReceiveInfoEntity.getOpenTime())) {
                setupTime = orderReceiveInfoEntity.getOpenTime();

            }
            if (!TextUtils.isEmpty(orderReceiveInfoEntity.getCloseTime())) {
                endTime = orderReceiveInfoEntity.getCloseTime();

            }
            tv_open_time.setText("开港时间: " + setupTime);
            tv_close_time.setText("截港时间: " + endTime);
            String text = "请将箱子暂落在" + orderReceiveInfoEntity.getDischargeBoxYard();
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fd822f"));
            // "请将箱子暂落在" is seven characters, so starting the span at index 7 colours only the
            // appended yard name. A null yard name is appended as the text "null" and coloured
            // too.
            spannableString.setSpan(foregroundColorSpan, 7, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_yard_name.setText(spannableString);
            tv_yard_address.setText("堆场地址: " + orderReceiveInfoEntity.getDischargeBoxYardAddress());
        } else {
            ll_drop_business.setVisibility(View.GONE);
        }

        // Runs last so that, for 完成进港, it hides the reserved-box notice even when the withholding
        // block above showed it.
        if (title.equals("完成进港")) {
            tvHint.setVisibility(View.GONE);
            llPreBox.setVisibility(View.GONE);
        }

    }

    private void intData() {
        businessType = orderReceiveInfoEntity.getBusinessType();//业务类型：1入货，2出货
        receiveOrderNo = orderReceiveInfoEntity.getReceiveOrderNo();
        orderNo = orderReceiveInfoEntity.getOrderNo();
        leaveDoorSpackingImg = orderReceiveInfoEntity.getLeaveDoorSpackingImg();
        boxSealImg = orderReceiveInfoEntity.getBoxSealImg();
        boxLeftImg = orderReceiveInfoEntity.getBoxLeftImg();
        boxRightImg = orderReceiveInfoEntity.getBoxRightImg();
        packageImage = orderReceiveInfoEntity.getPackingListImg();
        boxNumberImage = orderReceiveInfoEntity.getBoxNumberImg();
        sealNumberImage = orderReceiveInfoEntity.getSealNumberImg();

        etBoxNo.setText(orderReceiveInfoEntity.getBoxNumber());
        etSealNo.setText(orderReceiveInfoEntity.getSealNumber());
        etTare.setText(orderReceiveInfoEntity.getVgmWeight());
    }

    /**
     * Handles three clicks: the collapse toggle for the photo sections, the reserved-box detail
     * button and the confirm button.
     */
    @OnClick({R.id.iv_span, R.id.btn_check_pre_box_info, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_span:
                // Flips the photo container between shown and hidden and records the new state for
                // the next tap.
                if (openFlag) {
                    llRvContainer.setVisibility(View.GONE);
                } else {
                    llRvContainer.setVisibility(View.VISIBLE);
                }
                openFlag = !openFlag;
                break;
            case R.id.btn_ok:
                if ("完成提箱".equals(title)) {
                    // The muniu flag picks the backend. The muniu path skips the location check
                    // and posts directly.
                    if (muniu) {
                        carryMuniuBox(receiveOrderNo);
                    } else {
                        // carryBoxTime is assigned only when carryBox succeeds, and that success
                        // also closes the screen. A non-muniu submit therefore goes through
                        // coordinateVerifyLocation, which calls carryBox itself.
                        if (TextUtils.isEmpty(carryBoxTime)) {
                            coordinateVerifyLocation(longitude, latitude, mReturnBoxAddress);
                        } else {
                            carryBox(receiveOrderNo);
                        }
                    }
                } else {
                    if (muniu) {
                        finishMuniuTransit(orderNo);
                    } else {
                        // Same rule as above with inPortTime, which only finishTransit's success
                        // sets.
                        if (TextUtils.isEmpty(inPortTime)) {
                            coordinateVerifyLocation(longitude, latitude, mReturnBoxAddress);
                        } else {
                            finishTransit(orderNo);
                        }
                    }
                }
                break;
            // Opens the reserved-box details. A null reserved weight is shown as 无, and yard and
            // yard address are joined with a slash.
            case R.id.btn_check_pre_box_info:
                Intent intent = new Intent(this, PreBoxInfoDetailActivity.class);
                intent.putExtra("key_box_number", orderReceiveInfoEntity.getReserveBoxNumber());
                intent.putExtra("key_seal_number", orderReceiveInfoEntity.getReserveSealNumber());
                intent.putExtra("key_box_number_img", orderReceiveInfoEntity.getReserveBoxNumberImg());
                intent.putExtra("key_seal_number_img", orderReceiveInfoEntity.getReserveSealNumberImg());
                intent.putExtra("key_weight", orderReceiveInfoEntity.getReserveVgmWeight() != null ? "" + orderReceiveInfoEntity.getReserveVgmWeight() : "无");
                intent.putExtra("key_pre_yard", orderReceiveInfoEntity.getWithholdingYard() + "/" + orderReceiveInfoEntity.getWithholdingYardAddress());
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Posts the coordinates, the yard address and, where one applies, a reserved yard to a
     * location-check endpoint. The reply's data.flag decides what happens next: true sets success
     * to 1 and submits the current step. False shows a toast; a pickup is still submitted, with
     * success 0, while arrival at port is not submitted and the driver stays on the screen.
     */
    void coordinateVerifyLocation(final double longitude, final double latitude, String address) {
        // A coordinate of exactly 0 counts as no position. For example, longitude 121.5 with
        // latitude 0 stops here with a toast, and no request is sent.
        if (longitude == 0 || latitude == 0) {
            showToast("您的位置信息获取失败！");
            return;
        } else {
            Map<String, String> map = new HashMap<String, String>();
            String url = "";
            map.put("longitude", "" + longitude);
            map.put("latitude", "" + latitude);
            map.put("name", address);
            LogUtil.e(map.toString());
            // A reserved yard is added only when it matches the step: the withholding yard for a
            // pickup, the drop yard for arrival at port.
            if (orderReceiveInfoEntity.getWithholdingStatus() == 1 && title.equals("完成提箱")) {
                map.put("reserveYard", orderReceiveInfoEntity.getWithholdingYard());
            } else if (orderReceiveInfoEntity.getDischargeBoxStatus() == 1 && title.equals("完成进港")) {
                map.put("reserveYard", orderReceiveInfoEntity.getDischargeBoxYard());
            }
            // mTypeId picks the check: 1 for the location check, 2 for the distance check. Any
            // other value leaves url empty.
            if (mTypeId == 1) {
                url = RequestHelper.getInstance().verifyLocationSetup();
            } else if (mTypeId == 2) {
                url = RequestHelper.getInstance().verifyDistanceSetup();
            }
            LogUp.Companion.w(title);
            LogUp.Companion.w(url);
            LogUp.Companion.w(orderReceiveInfoEntity.getOrderNo());
            LogUp.Companion.w(Common.Companion.getGson().toJson(map));
            // With null as the last argument the response reaches onSuccess as a String, which is
            // cast for JSON parsing; getBoxNumber passes a bean class in that position instead.
            HttpHelper.execute(ElectricFenceActivity.this, url, map, new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {

                    try {
                        JSONObject json = new JSONObject((String) o);
                        JSONObject data = json.optJSONObject("data");
                        // A missing flag reads as false and takes the failure branch.
                        boolean flag = data.optBoolean("flag", false);
                        if (flag) {
                            success = 1;
                            if ("完成提箱".equals(title)) {
                                carryBox(receiveOrderNo);
                            } else {
                                finishTransit(orderNo);
                            }
                        } else {
                            showToast("电子围栏验证失败");
                            if ("完成提箱".equals(title)) {
                                // Resetting to 0 matters when an earlier check on this screen had
                                // set success to 1.
                                success = 0;
                                carryBox(receiveOrderNo);
                            }
                        }
                        LogUp.Companion.w(o.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String error) {
                    showToast(error);
                }
            }, null);
        }
    }

    /**
     * Builds the box-door section, which is required for both business types. DataConfig gets the
     * list together with the order's existing image value. The adapter's add tile calls
     * requestSelectPic with this section's code. The adapter is kept in a field because uploadFile
     * and getBoxNumber need it after each upload.
     */
    private void setBoxNumberImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        BoxNumberImageAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        BoxNumberImageAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        // A leading "* " together with isShowIcon true marks the section as required, because
        // initUploadView colours the first character red.
        initUploadView("* 箱门照", BoxNumberImageAdapter, REQUEST_BOX_NUMBER_IMAGE, true);
    }

    /**
     * Seal-number section; carryBox and carryMuniuBox require at least one photo in it when
     * businessType is 2.
     */
    private void setSealNumberImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        sealNumberAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        sealNumberAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 封号照", sealNumberAdapter, REQUEST_SEAL_NUMBER_IMAGE, true);
    }

    /**
     * Packing-list section. Its title has no asterisk and isShowIcon is false, so no red mark
     * shows, yet the submit methods require a photo here when businessType is 2.
     */
    private void setClearPackageImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        packageAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        packageAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("装箱单照", packageAdapter, REQUEST_CLEAR_PACKAGE_IMAGE, false);
    }

    /**
     * Box-seal section, built only for businessType 1 and required in that case.
     */
    private void setBoxSealImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        boxSealAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        boxSealAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 封箱照", boxSealAdapter, REQUEST_BOX_SEAL_IMAGE, true);
    }

    /**
     * Left-side section, built only for businessType 1 and required in that case.
     */
    private void setLeftImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        leftAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        leftAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 箱左侧照", leftAdapter, REQUEST_LEFT_IMAGE, true);
    }

    /**
     * Right-side section, built only for businessType 1 and required in that case.
     */
    private void setRightImage(final int requestCode, String pic, final ArrayList<ImageInfoBean> imageInfoList) {
        DataConfig(pic, imageInfoList);
        rightAdapter = new PackageImgAdapter(this, imageInfoList, 4);
        rightAdapter.setmSelectImage(new PackageImgAdapter.ISelectImage() {
            @Override
            public void selectImage() {
                requestSelectPic(requestCode);
            }
        });
        initUploadView("* 箱右侧照", rightAdapter, REQUEST_RIGHT_IMAGE, true);
    }

    /**
     * Inflates one upload block: a title, a sample thumbnail chosen by requestCode and a
     * four-column grid bound to the adapter. Each block is appended to llRvContainer, so sections
     * appear in the order their setters run in onCreate. The iv_span toggle then shows or hides
     * all of them at once.
     */
    private void initUploadView(String title, PackageImgAdapter adapter, final int requestCode, boolean isShowIcon) {
        View inflate = View.inflate(this, R.layout.include_picture_upload, null);
        RecyclerView rv_upload = inflate.findViewById(R.id.rv_upload);
        TextView tv_upload_title = inflate.findViewById(R.id.tv_upload_title);
        SpannableString spanString = new SpannableString(title);
        if (isShowIcon) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // Colours only the character at index 0, the asterisk in the titles that carry one.
            spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_upload_title.setText(spanString);
        ImageView iv_demo = inflate.findViewById(R.id.iv_demo);
        // A code with no matching case leaves the thumbnail without a background.
        switch (requestCode) {
            case REQUEST_BOX_NUMBER_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_big_clear_door);
            }
            break;

            case REQUEST_SEAL_NUMBER_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_seal_number);
            }
            break;

            case REQUEST_CLEAR_PACKAGE_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_clear_package);

            }
            break;
            case REQUEST_BOX_SEAL_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_box_seal);
            }
            break;

            case REQUEST_LEFT_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_box_left);

            }
            break;
            case REQUEST_RIGHT_IMAGE: {
                iv_demo.setBackgroundResource(R.drawable.icon_box_right);

            }
            break;
            default:
                break;
        }
        iv_demo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enlarged example matches the thumbnail except for seal number, which uses
                // img_seal_big_example instead of icon_seal_number.
                switch (requestCode) {
                    case REQUEST_BOX_NUMBER_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_big_clear_door);
                    }
                    break;

                    case REQUEST_SEAL_NUMBER_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.img_seal_big_example);
                    }
                    break;

                    case REQUEST_CLEAR_PACKAGE_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_clear_package);
                    }
                    break;

                    case REQUEST_BOX_SEAL_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_box_seal);
                    }
                    break;

                    case REQUEST_LEFT_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_box_left);
                    }
                    break;
                    case REQUEST_RIGHT_IMAGE: {
                        CommonUtil.showImageExample((Activity) context, R.drawable.icon_box_right);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        // Turning off vertical scrolling stops each grid from taking vertical drags for itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_upload.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        rv_upload.setLayoutManager(layoutManager);
        rv_upload.setAdapter(adapter);
        llRvContainer.addView(inflate);
    }

    /**
     * The picker opens only when storage read, storage write and camera are all granted. Otherwise
     * the permissions are requested under the section's code and the picker is not opened in this
     * call; the answer arrives in onRequestPermissionsResult.
     */
    public void requestSelectPic(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            selectPic(requestCode);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, requestCode);
        }
    }

    private void selectPic(int requestCode) {
        //还能选择多少张图片
        int maxNum = 0;
        switch (requestCode) {
            case REQUEST_BOX_NUMBER_IMAGE: {
                int size = boxNumberList.size();
                // size counts every entry in the list. With a size of 3, one more image may be
                // picked; at 4 or more the toast shows and the picker does not open.
                maxNum = 4 - size;
            }
            break;

            case REQUEST_BOX_SEAL_IMAGE: {
                int size = boxSealImageList.size();
                maxNum = 4 - size;
            }
            break;

            case REQUEST_CLEAR_PACKAGE_IMAGE: {
                int size = packageImageList.size();
                maxNum = 4 - size;
            }
            break;

            case REQUEST_SEAL_NUMBER_IMAGE: {
                int size = sealNumberImageList.size();
                maxNum = 4 - size;
            }
            break;

            case REQUEST_LEFT_IMAGE: {
                int size = leftImageList.size();
                maxNum = 4 - size;
            }
            break;

            case REQUEST_RIGHT_IMAGE: {
                int size = rightImageList.size();
                maxNum = 4 - size;
            }
            break;

            default:
                break;
        }
        if (maxNum <= 0) {
            ToastUtils.showShortToast(context, "超过最大图片数");
            return;
        }
        // Opens Matisse for images, with in-app camera capture saved through the given file
        // provider authority. Selection is capped at maxNum, and the section code is passed so
        // onActivityResult can route the result back.
        Matisse.from(ElectricFenceActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.renmeria.liumayunli.fileProvider"))
                .countable(true)
                .maxSelectable(maxNum)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(requestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means nothing was picked, as on a cancelled pick, so nothing is uploaded.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BOX_NUMBER_IMAGE: {
                // Each case keeps the picked paths in that section's path field and uploads all of
                // them under the same code.
                clearDoorPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_BOX_NUMBER_IMAGE, clearDoorPathList);
            }
            break;

            case REQUEST_BOX_SEAL_IMAGE: {
                boxSealPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_BOX_SEAL_IMAGE, boxSealPathList);
            }
            break;

            case REQUEST_SEAL_NUMBER_IMAGE: {
                sealNumberPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_SEAL_NUMBER_IMAGE, sealNumberPathList);
            }
            break;

            case REQUEST_CLEAR_PACKAGE_IMAGE: {
                packagePathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_CLEAR_PACKAGE_IMAGE, packagePathList);
            }
            break;

            case REQUEST_LEFT_IMAGE: {
                leftPathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_LEFT_IMAGE, leftPathList);
            }
            break;

            case REQUEST_RIGHT_IMAGE: {
                rightpathList = Matisse.obtainPathResult(data);
                uploadFile(REQUEST_RIGHT_IMAGE, rightpathList);
            }
            break;

            default:
                break;
        }

    }

    /**
     * For each picked path: shows a progress dialog, compresses the image with Luban into a temp
     * folder on external storage, then uploads the compressed file. Each successful upload becomes
     * an ImageInfoBean added to the section's list. A failed compression or upload only dismisses
     * the dialog and reports; the list is left unchanged.
     */
    private void uploadFile(final int requestCode, List<String> pathList) {
        for (int i = 0; i < pathList.size(); i++) {
            // An empty path stops the loop at that point; paths before it have already been handed
            // to compression.
            if (TextUtils.isEmpty(pathList.get(i))) {
                ToastUtils.showShortToast(context, "片获取异常，请重试");
                return;
            }
            final String path = pathList.get(i);
            // The dialog is shown once per path, and the first completion, compression failure or
            // upload failure calls dismissDialog.
            ProgressDialogUtils.showDialog(ElectricFenceActivity.this, "上传中...");
            final String compressDir = Environment.getExternalStorageDirectory() + "/liumayunli/temp/";
            File temp = new File(compressDir);
            // The folder is created on first use, because compression writes into compressDir.
            if (!temp.exists()) {
                temp.mkdirs();
            }
            PictureUtil.Companion.luBanCompress(ElectricFenceActivity.this, path, compressDir, new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File compressFile) {
                    Map<String, String> map = new HashMap<String, String>();
                    // The form field name differs in case between the two backends:
                    // "MultipartFile" by default and "multipartFile" for muniu.
                    map.put("serverFileLabel", "MultipartFile");
                    String url = RequestHelper.getInstance().fileUpload();
                    if (muniu) {
                        url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/file/upload";
                        map.put("serverFileLabel", "multipartFile");
                    }
                    HttpHelper.uploadFile(ElectricFenceActivity.this, url, map, compressFile, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object o) {
                            ProgressDialogUtils.dismissDialog();
                            try {

                                ImageInfoBean info = new ImageInfoBean();
                                if (muniu) {
                                    CommonResponseCode response = Common.Companion.getGson().fromJson(o.toString(), CommonResponseCode.class);
                                    // A muniu reply whose code is not 200 shows its message and
                                    // returns before the image is added, so the section is
                                    // unchanged.
                                    if (response.getCode() == 200) {
                                        info.setUrl((String) response.getData());
                                    } else {
                                        ToastUtils.showShortToast(ElectricFenceActivity.this, response.getMsg());
                                        return;
                                    }
                                } else {
                                    JSONObject json = new JSONObject((String) o);
                                    JSONObject data = json.optJSONObject("data");
                                    // optString returns an empty string when filePath is missing,
                                    // so an entry with an empty URL would be added.
                                    String filePath = data.optString("filePath");
                                    info.setUrl(filePath);
                                }
                                // Marks the entry as an uploaded photo rather than the camera
                                // tile.
                                info.setCamera(false);

                                switch (requestCode) {
                                    //箱门照
                                    case REQUEST_BOX_NUMBER_IMAGE: {
                                        //把新的照片对象加入列表,添加到+前面
                                        boxNumberList.add(boxNumberList.size() - 1, info);
                                        //通知适配器,以上一组图片改变了
                                        BoxNumberImageAdapter.notifyDataSetChanged();
                                        // Each box-door upload sends the whole list for box-number
                                        // recognition, and a non-empty result replaces whatever is
                                        // in etBoxNo.
                                        getBoxNumber(boxNumberList);
                                    }
                                    break;

                                    //封箱照
                                    case REQUEST_BOX_SEAL_IMAGE: {
                                        // Same rule as the box-door case: the new photo goes just
                                        // before the last entry so the add tile stays at the end.
                                        boxSealImageList.add(boxSealImageList.size() - 1, info);
                                        boxSealAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                    //封号照
                                    case REQUEST_SEAL_NUMBER_IMAGE: {
                                        sealNumberImageList.add(sealNumberImageList.size() - 1, info);
                                        sealNumberAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                    //装箱单照
                                    case REQUEST_CLEAR_PACKAGE_IMAGE: {
                                        packageImageList.add(packageImageList.size() - 1, info);
                                        packageAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                    //左侧照
                                    case REQUEST_LEFT_IMAGE: {
                                        leftImageList.add(leftImageList.size() - 1, info);
                                        leftAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                    //右侧照
                                    case REQUEST_RIGHT_IMAGE: {
                                        rightImageList.add(rightImageList.size() - 1, info);
                                        rightAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                // A parse failure, including a reply without a data object, ends
                                // here as a toast, and the image is not added.
                                ToastUtils.showShortToast(context, e.getMessage());

                            }

                        }

                        @Override
                        public void onFail(String error) {
                            // The upload error goes to the inherited error handler before the
                            // dialog is dismissed.
                            ElectricFenceActivity.super.error(error);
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
     * Submits the pickup. It reads the three text fields and collects order data plus the success
     * flag, then checks in this order: box-door photo; the type's required photos (seal, left and
     * right for 1; seal number and packing list for 2); box-number format; tare for type 2; seal
     * number. The first missing item shows a toast and nothing is sent. On success it returns the
     * server's dateTime as "time" and finishes.
     */
    public void carryBox(String receiveOrderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("receiveOrderNo", receiveOrderNo);
        boxNo = etBoxNo.getText().toString().trim();
        vgmWeight = etTare.getText().toString().trim();
        sealNumber = etSealNo.getText().toString().trim();
        map.put("boxNumber", boxNo);
        map.put("vgmWeight", vgmWeight);
        map.put("sealNumber", sealNumber);
        // The text fields are read before this check, but with no order nothing is sent and no
        // message is shown.
        if (orderReceiveInfoEntity == null) {
            return;
        }
        map.put("orderId", orderReceiveInfoEntity.getOrderId());
        map.put("orderNo", orderReceiveInfoEntity.getOrderNo());
        map.put("receivePersonId", orderReceiveInfoEntity.getReceivePersonId() + "");

        map.put("zhongJiaoCheck", success + "");//0不在园区，1在园区
        // A size of 1 means the list holds only the trailing add tile, so no photo has been
        // uploaded yet.
        if (boxNumberList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传箱门照!");
            return;
        }
        // Each image list is sent as the JSON from CommonUtil.generatorJson, add tile included as
        // the list stands.
        map.put("boxNumberImg", CommonUtil.generatorJson(boxNumberList));
        if (businessType == 1) {
            if (boxSealImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封箱照");
                return;
            }
            map.put("boxSealImg", CommonUtil.generatorJson(boxSealImageList));
            //入货的话，左侧照和右侧照
            if (leftImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传箱左侧照!");
                return;
            }
            map.put("boxLeftImg", CommonUtil.generatorJson(leftImageList));

            if (rightImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传箱右侧照!");
                return;
            }
            map.put("boxRightImg", CommonUtil.generatorJson(rightImageList));
        } else if (businessType == 2) {
            if (sealNumberImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封号照!");
                return;
            }
            map.put("sealNumberImg", CommonUtil.generatorJson(sealNumberImageList));
            if (packageImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传装箱单!");
                return;
            }
            map.put("packingListImg", CommonUtil.generatorJson(packageImageList));
        }


        // An exception from checkBoxNo is treated the same as an invalid number.
        try {
            if (!CommonUtil.checkBoxNo(boxNo)) {
                ToastUtils.showShortToast(context, "请输入正确箱号");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "请输入正确箱号");
            return;
        }

        if (businessType == 2) {
            if (TextUtils.isEmpty(vgmWeight)) {
                ToastUtils.showShortToast(context, "请输入皮重");
                return;
            }
        }
        if (TextUtils.isEmpty(sealNumber)) {
            ToastUtils.showShortToast(context, "请输入封号");
            return;
        }

        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        // Sent as a GET with the map as parameters, unlike carryMuniuBox, which posts JSON.
        HttpHelper.executeGet(this, RequestHelper.getInstance().carryBox(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject json = new JSONObject((String) o);
                    JSONObject data = json.optJSONObject("data");
                    // The parent screen receives this time in the "time" extra. A missing field
                    // gives an empty string.
                    carryBoxTime = data.optString("dateTime");
                    Intent intent = new Intent();
                    intent.putExtra("time", carryBoxTime);
                    setResult(Activity.RESULT_OK, intent); // 提交返回码、意图
                    finish();
                } catch (Exception e) {
                    ToastUtils.showShortToast(context, e.getMessage());

                }
            }

            @Override
            public void onFail(String error) {
                ProgressDialogUtils.dismissDialog();
                ElectricFenceActivity.super.error(error);
            }
        }, null);
    }


    /**
     * Reports arrival at port with only the order number, then returns the server's dateTime as
     * "time" and closes. A JSON error is only printed, and the screen stays open.
     */
    public void finishTransit(String orderNo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        HttpHelper.executeGet(context, RequestHelper.getInstance().finishTransit(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                try {
                    JSONObject json = new JSONObject((String) o);
                    JSONObject data = json.optJSONObject("data");
                    inPortTime = data.optString("dateTime");
                    Intent intent = new Intent();
                    intent.putExtra("time", inPortTime);
                    setResult(Activity.RESULT_OK, intent); // 提交返回码、意图
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                ProgressDialogUtils.dismissDialog();
                ElectricFenceActivity.super.error(error);
            }
        }, null);
    }

    /**
     * Sends every box-door image to the recognition endpoint. When the reply's state is 0 and it
     * holds a non-empty number, that number fills etBoxNo; any other state shows the server
     * message. Replies that are not a BoxNumberBean are ignored.
     */
    private void getBoxNumber(ArrayList<ImageInfoBean> boxNumberList) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("boxNumberImg", CommonUtil.generatorJson(boxNumberList));
        HttpHelper.execute(context, RequestHelper.getInstance().getBoxNumber(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof BoxNumberBean) {
                    BoxNumberBean bean = (BoxNumberBean) o;
                    if (bean.getState() == 0) {
                        boxNumber = bean.getData().getBoxNumber();

                        if (!TextUtils.isEmpty(boxNumber)) {
                            etBoxNo.setText(boxNumber);
                        }
                    } else {
                        ToastUtils.showShortToast(context, bean.getMessage());
                    }
                }

            }

            @Override
            public void onFail(String error) {
                ElectricFenceActivity.super.error(error);
            }
        }, BoxNumberBean.class);
    }

    /**
     * After the platform callback, the result is handed to the inherited
     * reqeuestPermissionSettings. The picker is not reopened here, so a granted request needs
     * another tap on the add tile.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        reqeuestPermissionSettings(requestCode, permissions, grantResults);
    }

    private void initView() {
        ll_drop_business = findViewById(R.id.ll_drop_business);
        tv_open_time = findViewById(R.id.tv_open_time);
        tv_close_time = findViewById(R.id.tv_close_time);
        tv_yard_name = findViewById(R.id.tv_yard_name);
        tv_yard_address = findViewById(R.id.tv_yard_address);
    }

    /**
     * Layout for this screen, which holds every view that ButterKnife and initView look up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_electric_fence;
    }


    /**
     * Muniu version of the pickup submit. Validation is the same as in carryBox, but tare goes as
     * tareWeight, and receiveOrderNo, receivePersonId and zhongJiaoCheck are not sent. The
     * receiveOrderNo argument is not read. The map is posted as JSON to the muniu carryBox
     * endpoint.
     */
    public void carryMuniuBox(String receiveOrderNo) {
        Map<String, String> map = new HashMap<>();
        boxNo = etBoxNo.getText().toString().trim();
        vgmWeight = etTare.getText().toString().trim();
        sealNumber = etSealNo.getText().toString().trim();
        map.put("boxNumber", boxNo);
        map.put("tareWeight", vgmWeight);
        map.put("sealNumber", sealNumber);
        if (orderReceiveInfoEntity == null) {
            return;
        }
        map.put("orderId", orderReceiveInfoEntity.getOrderId());
        map.put("orderNo", orderReceiveInfoEntity.getOrderNo());
        if (boxNumberList.size() == 1) {
            ToastUtils.showShortToast(context, "请上传箱门照!");
            return;
        }
        map.put("boxNumberImg", CommonUtil.generatorJson(boxNumberList));
        if (businessType == 1) {
            if (boxSealImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封箱照");
                return;
            }
            map.put("boxSealImg", CommonUtil.generatorJson(boxSealImageList));
            //入货的话，左侧照和右侧照
            if (leftImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传箱左侧照!");
                return;
            }
            map.put("boxLeftImg", CommonUtil.generatorJson(leftImageList));

            if (rightImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传箱右侧照!");
                return;
            }
            map.put("boxRightImg", CommonUtil.generatorJson(rightImageList));
        } else if (businessType == 2) {
            if (sealNumberImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传封号照!");
                return;
            }
            map.put("sealNumberImg", CommonUtil.generatorJson(sealNumberImageList));
            if (packageImageList.size() == 1) {
                ToastUtils.showShortToast(context, "请上传装箱单!");
                return;
            }
            map.put("packingListImg", CommonUtil.generatorJson(packageImageList));
        }


        try {
            if (!CommonUtil.checkBoxNo(boxNo)) {
                ToastUtils.showShortToast(context, "请输入正确箱号");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(context, "请输入正确箱号");
            return;
        }
        if (businessType == 2) {
            if (TextUtils.isEmpty(vgmWeight)) {
                ToastUtils.showShortToast(context, "请输入皮重");
                return;
            }
        }
        if (TextUtils.isEmpty(sealNumber)) {
            ToastUtils.showShortToast(context, "请输入封号");
            return;
        }

        ProgressDialogUtils.showDialog(context, getString(R.string.message_submit));
        LogUtil.e("infos", Common.Companion.getGson().toJson(map));
        // The body is the Gson JSON of the map, so every value is a string, including an empty
        // tareWeight for businessType 1.
        HttpHelper.executePostJson(this, Common.Companion.getMUNIU_API_URL() + "oitTrade/app/orderDriver/carryBox", Common.Companion.getGson().toJson(map), new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                try {
                    LogUtil.e(o.toString());
                    Intent intent = new Intent();
                    // The reply is only logged. The "time" extra carries carryBoxTime, which this
                    // path does not set from the response.
                    intent.putExtra("time", carryBoxTime);
                    setResult(Activity.RESULT_OK, intent); // 提交返回码、意图
                    finish();
                } catch (Exception e) {
                    ToastUtils.showShortToast(context, e.getMessage());

                }
            }

            @Override
            public void onFail(String error) {
                ProgressDialogUtils.dismissDialog();
                ElectricFenceActivity.super.error(error);
            }
        }, null);
    }

    /**
     * Muniu version of finishTransit: posts the order number as JSON and, on any successful reply,
     * returns RESULT_OK and closes.
     */
    public void finishMuniuTransit(String orderNo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("orderNo", orderNo);
        ProgressDialogUtils.showDialog(this, getString(R.string.message_submit));
        LogUtil.e("infos", Common.Companion.getGson().toJson(map));
        String url = Common.Companion.getMUNIU_API_URL() + "oitTrade/app/orderDriver/finishTransit";
        HttpHelper.executePostJson(context, url, Common.Companion.getGson().toJson(map), new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ProgressDialogUtils.dismissDialog();
                try {
                    LogUtil.e(o.toString());
                    Intent intent = new Intent();
                    // As in carryMuniuBox, the reply is not parsed, so the "time" extra carries
                    // inPortTime as it stands on this screen.
                    intent.putExtra("time", inPortTime);
                    setResult(Activity.RESULT_OK, intent); // 提交返回码、意图
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error) {
                ProgressDialogUtils.dismissDialog();
                ElectricFenceActivity.super.error(error);
            }
        }, null);
    }
}
