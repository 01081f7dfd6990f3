/*
 * Shows a driver's progress screen for one or two linked transport orders and lets the driver
 * report each stage: box pickup, arriving at and leaving each gate, pickup-point nodes, warehouse
 * entry and finishing at port. Every resume reloads order info and tracking through the presenter.
 * Order info picks which order is shown, tracking rebuilds the stage rows, and the follow-up info
 * lookup re-runs initUI so both views of the order line up. A stage button first checks location
 * permission, then opens a fence screen for a result, and the time that screen returns is written
 * back into the row. Along the way it starts a repeating heartbeat that posts the driver's
 * position. It also starts or stops LocationOpenApi waybill tracking, coordinated through the
 * preference keys key_auth_state and key_interval.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.deadline.statebutton.StateButton;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.zhihu.matisse.Matisse;
import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.bean.ShipNoteBean;
import com.renmeria.liumayunli.module.home.bean.AddressBean;
import com.renmeria.liumayunli.module.home.ui.MapBZ;
import com.renmeria.liumayunli.module.mine.bean.RefreshUploadCostBtnEvent;
import com.renmeria.liumayunli.module.mine.ui.UploadMyCostActivity;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BusinessOrderTrackingBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.LocationSdkInfo;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OrderReceiveInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.RecordInfo;
import com.renmeria.liumayunli.module.receiveordersearch.contract.UploadWorkOnTheWayContract;
import com.renmeria.liumayunli.module.receiveordersearch.presenter.UploadWorkOnTheWayPresenter;
import com.renmeria.liumayunli.module.receiveordersearch.service.PlayerMusicService;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ShipNoteUtil;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, receiving a success and an error callback for each reported
 * stage, and as the MapBZ receiver for position fixes. State is held in fields that these
 * callbacks share, so the order in which server responses arrive decides what the rows show.
 */
public class UploadWorkOnTheWayActivity2 extends NewBaseActivity implements UploadWorkOnTheWayContract.View, MapBZ.LocationReceiveCallBack {
    /**
     * Request codes for the fence screens. onActivityResult compares the returned code against
     * these to know which stage the driver confirmed.
     */
    private static final int REQUEST_VERIFY_COORDINATE = 1100;
    private static final int REQUEST_VERIFY_COORDINATE_GET_CASE = 1166;
    private static final int REQUEST_VERIFY_COORDINATE_ARRIVE_DOOR = 1177;
    private static final int REQUEST_VERIFY_COORDINATE_LEAVE_DOOR = 1188;
    private static final int REQUEST_VERIFY_COORDINATE_GO_WARE_HOUSE = 136;
    //到提货点
    private static final int ARRIVE_PICKUP_POINT = 2000;
    //离开提货点
    private static final int LEAVE_PICKUP_POINT = 2001;
    //完成卸货
    private static final int FINISH_UNLOAD_GOODS = 2002;

    /**
     * Permission request codes, one per stage button, so that after the system dialog
     * onRequestPermissionsResult can tell which stage asked.
     */
    private static final int REQUEST_LOCATION_1 = 1122;
    private static final int REQUEST_LOCATION_2 = 1133;
    private static final int REQUEST_LOCATION_3 = 1144;
    private static final int REQUEST_LOCATION_4 = 1155;
    /**
     * Request codes shared by the image permission branch in onRequestPermissionsResult and the
     * picker branch at the end of onActivityResult.
     */
    private static final int REQUEST_BOX_IMAGE = 1001;
    private static final int REQUEST_PACKAGE_IMAGE = 1002;
    private static final int REQUEST_SEAL_IMAGE = 1003;

    private static final int UPDATE_ARRIVE_PICKUP_POINT = 1200;
    private static final int UPDATE_LEAVE_PICKUP_POINT = 1201;
    private static final int UPDATE_FINISH_UNLOAD = 1202;
    /**
     * Pin tabs that switch between two orders; getOrderReceiveInfoSuccess and initOrderTracking
     * both set the bar's visibility, so whichever runs last decides.
     */
    @BindView(R.id.ll_pin)
    LinearLayout llayoutPin;
    @BindView(R.id.txt_pin_1)
    TextView txtPin1;
    @BindView(R.id.txt_pin_2)
    TextView txtPin2;
    /**
     * The finishing button; initOrderTracking sets its label per business type and greys it once a
     * finish time exists.
     */
    @BindView(R.id.btn_in_port)
    StateButton btnInPort;
    @BindView(R.id.btn_get_box_finish)
    StateButton btnGetBoxFinish;
    @BindView(R.id.view_circle_1)
    View viewCircle1;
    @BindView(R.id.view_circle_4)
    View viewCircle4;

    /**
     * Holds one inflated gate row per address; resetData empties it and setGateAddress refills it
     * on each tracking rebuild.
     */
    @BindView(R.id.ll_address_container)
    LinearLayout llayoutAddressContainer;
    /**
     * Pickup node rows go into the second container for business type 1 and into this one for any
     * other type.
     */
    @BindView(R.id.ll_bring_goods_container)
    LinearLayout llBringGoodsContainer;
    @BindView(R.id.ll_bring_goods_container2)
    LinearLayout llBringGoodsContainer2;
    @BindView(R.id.txt_get_box)
    TextView txtGetBox;
    @BindView(R.id.txt_in_port)
    TextView txtInPort;
    @BindView(R.id.ll_finish_suitcase)
    LinearLayout llFinishSuitcase;
    @BindView(R.id.ll_in_port)
    LinearLayout llInport;
    @BindView(R.id.tv_work_feedback)
    TextView tvWorkFeedback;
    @BindView(R.id.tv_work_import_export)
    TextView tvInPort;
    @BindView(R.id.btn_pre_record)
    StateButton btnPrerecorded;
    @BindView(R.id.ll_prerecorded)
    LinearLayout llPrerecorded;
    /**
     * Warehouse block, visible only for business type 1 with order type 3, where it replaces the
     * gate rows.
     */
    @BindView(R.id.ll_in_house)
    View llInHouse;
    @BindView(R.id.btn_in_house)
    StateButton btnInHouse;
    @BindView(R.id.txt_in_house_tip)
    TextView tvInHouse;
    @BindView(R.id.tv_gate_address)
    TextView tvInHouseAddress;
    @BindView(R.id.btn_upload_cost)
    StateButton btnUploadCost;

    /**
     * Created in initData, so any presenter call made before onCreate finishes would fail on null.
     */
    private UploadWorkOnTheWayPresenter mPresenter;
    /**
     * Last stage the driver tapped: 1 yard pickup, 2 gate arrival, 3 gate leave, 4 to 6 pickup
     * nodes. locationCallBack reads it on every fix and acts only on 1 to 3; nothing resets it, so
     * later fixes keep checking the same stage.
     */
    private int clickButtonFlag = 0;
    /**
     * Index of the shown order in the order receive info list, 0 or 1, set from the pin taps or
     * from the orderId match.
     */
    private int mSelectIndex = 0;
    /**
     * Index into the tracking list, chosen on its own by matching orderNo, so it can differ from
     * mSelectIndex when the two lists come back in different orders.
     */
    private int mTrackingIndex = 0;
    /**
     * Row indexes captured when a gate or pickup row button is tapped; requestLocation,
     * goToInhouse and the result handlers use them to pick the address and the time label of that
     * row.
     */
    private int mArriveGateIndex = 0;
    private int mLeaveGateIndex = 0;
    private int mArriveGoodsIndex = 0;
    private int mLeaveGoodsIndex = 0;
    private int mFinishUploadIndex = 0;
    /**
     * These identifiers start from the intent extras and are then overwritten by initUI with the
     * selected order's values. After a pin switch, the next onResume therefore queries the newly
     * selected order.
     */
    private String mReceiveOrderNo;
    private String mOrderId;
    private String mOrderNo;
    private String harbour;

    private OrderReceiveInfoBean mOrderReceiveInfoBean;
    private BusinessOrderTrackingBean mBusinessOrderTrackingBean;

    /**
     * Parallel per-row lists filled by setGateAddress; entry i of each belongs to address i, which
     * is how the result handlers find the label to update from mArriveGateIndex or
     * mLeaveGateIndex.
     */
    private ArrayList<StateButton> btn_away_factory_array = new ArrayList<StateButton>();
    private ArrayList<TextView> txt_away_factory_array = new ArrayList<TextView>();
    private ArrayList<TextView> txt_arrive_factory_array = new ArrayList<TextView>();
    private ArrayList<StateButton> btn_arrive_factory_array = new ArrayList<StateButton>();

    /**
     * Per-row pickup lists, filled by setBringGoodsGate in the order of the pickup tracking list.
     */
    private ArrayList<TextView> tvArriveGoodsList = new ArrayList<>();
    private ArrayList<StateButton> btnArriveGoodsList = new ArrayList<>();
    private ArrayList<TextView> tvLeaveGoodsList = new ArrayList<>();
    private ArrayList<StateButton> btnLeaveGoodsList = new ArrayList<>();
    private ArrayList<TextView> tvFinishUploadList = new ArrayList<>();
    private ArrayList<StateButton> btnFinishUploadList = new ArrayList<>();

    /**
     * Last fix from locationCallBack, stored even while the app is in the background, so insertLog
     * posts the most recent position received.
     */
    private double latitude;
    private double longitude;
    private float speed;
    /**
     * Waybill number and region codes, filled by infoSuccess.
     */
    private String shippingNoteNumber;
    private String billNo;
    private String driverName;
    private String driverId;
    private String licensePlate;
    private String telphone;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    /**
     * Type 1 and 2 pick their own labels and flows, and any other value gets the third sentence in
     * setWorkFeedBack. Several result handlers skip waybill tracking when it is 3. initUI and
     * initOrderTracking both assign it, so the later of the two wins.
     */
    private int businessType;
    /**
     * True from the first onResume until onDestroy; locationCallBack ignores fixes while it is
     * false.
     */
    private boolean isVisiable;
    /**
     * Filled asynchronously by getUploadData and null until the view model answers;
     * ShipNoteUtil.getListInfo reads it together with mOrderNo to build the waybill array for
     * LocationOpenApi.
     */
    private List<ShipNoteBean> shipNoteBeanList = null;
    /**
     * Box pickup time. A non-empty value while the finish time is empty is what makes
     * initOrderTracking start the heartbeat.
     */
    private String time;
    private String arriveDoorTime;
    /**
     * Once true, initOrderTracking stops calling locationStart. It is set when any gate or pickup
     * row already has a time, and when a gate arrival screen returns.
     */
    private boolean stopUpload;
    private String finishTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_work_on_the_way2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData so every bound field exists before any presenter or
        // location callback can reach them; the EventBus registration pairs with the unregister in
        // onDestroy.
        ButterKnife.bind(this);
        setUpToolbar("订单信息", 0);
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists reload on every resume, including when a fence screen closes, so the rows
        // reflect what the server recorded. The responses can arrive in either order: initUI
        // passes a possibly null tracking bean, which initOrderTracking ignores.
        mPresenter.getOrderReceiveInfo(mOrderId);
        mPresenter.getOrderTrackingByReceiveOrderNo(mReceiveOrderNo);
        isVisiable = true;
        // isFree only changes the pre-record button's label and size.
        isFree();
    }


    private void initData() {
        // Makes this activity the receiver of fixes from the shared MapBZ instance.
        MapBZ.getInstance(context).setLocationReceiveCallBack(this);

        mOrderId = getIntent().getStringExtra("orderId");
        mReceiveOrderNo = getIntent().getStringExtra("receiveOrderNo");
        mOrderNo = getIntent().getStringExtra("orderNo");
        harbour = getIntent().getStringExtra("harbour");
        mPresenter = new UploadWorkOnTheWayPresenter(this, this);
        // getOrderReceiveInfoSuccess dismisses this dialog.
        ProgressDialogUtils.showDialog(this, "加载中...");

        // Starts loading the ship note list that startLocation and stopLocation need to build
        // their waybill array.
        getUploadData();
    }

    @Override
    public void locationCallBack(BDLocation bdLocation) {
        latitude = bdLocation.getLatitude();    //获取纬度
        longitude = bdLocation.getLongitude();    //获取经度
        speed = bdLocation.getSpeed();    //速度
        // Coordinates and speed are saved before this check, so the heartbeat still gets fresh
        // values when the rest is skipped because the app is in the background or the screen is no
        // longer visible.
        if (CommonUtil.isBackground(context) || !isVisiable){
            return;
        }
        LogUtil.e("latitude=" + latitude + " , longitude= " + longitude);
        // Flags 2 and 3 both check distance to the gate; flag 0 and flags 4 to 6 send nothing
        // here.
        if (clickButtonFlag == 1) {
            verifyYardDistance(longitude + "", latitude + "");
        } else if (clickButtonFlag == 2) {
            verifyGateDistance(longitude + "", latitude + "");
        } else if (clickButtonFlag == 3) {
            verifyGateDistance(longitude + "", latitude + "");
        }
    }


    @OnClick({R.id.btn_get_box_finish, R.id.btn_in_port, R.id.btn_upload_cost, R.id.txt_pin_1, R.id.txt_pin_2, R.id.btn_pre_record, R.id.btn_in_house})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch; gate and pickup row buttons are
        // inflated later and receive their own listeners in setGateAddress and setBringGoodsGate.
        switch (view.getId()) {
            case R.id.btn_get_box_finish:
                clickButtonFlag = 1;
                requestLocation(REQUEST_LOCATION_1);
                break;
            case R.id.btn_in_port:
                // The finishing stage leaves clickButtonFlag unchanged, so fixes after it keep
                // checking whatever stage was tapped before.
                requestLocation(REQUEST_LOCATION_4);
                break;
            case R.id.btn_arrive_factory:
                clickButtonFlag = 2;
                requestLocation(REQUEST_LOCATION_2);
                break;
            case R.id.btn_away_factory:
                clickButtonFlag = 3;
                requestLocation(REQUEST_LOCATION_3);
                break;
            case R.id.btn_arrive_pickup_point:
                requestLocation(ARRIVE_PICKUP_POINT);
                break;
            case R.id.btn_pre_record:
                getRecordInfo(mOrderNo);
                break;
            case R.id.btn_in_house:
                goToInhouse();
                break;
            case R.id.btn_upload_cost:
                Intent intent = new Intent(this, UploadMyCostActivity.class);
                intent.putExtra("orderNo", mOrderNo);
                startActivity(intent);
                break;
            case R.id.txt_pin_1:
                // Switching a pin only restyles the tabs, changes mSelectIndex and redraws from
                // the cached bean. No request is sent until the next resume.
                txtPin1.setBackgroundResource(R.drawable.bg_pin_select);
                txtPin1.setTextColor(getResources().getColor(R.color.white));
                txtPin2.setBackgroundResource(R.drawable.bg_pin_normal);
                txtPin2.setTextColor(getResources().getColor(R.color.gray_666666));
                mSelectIndex = 0;
                initUI(mOrderReceiveInfoBean);
                break;
            case R.id.txt_pin_2:
                txtPin1.setBackgroundResource(R.drawable.bg_pin_normal);
                txtPin1.setTextColor(getResources().getColor(R.color.gray_666666));
                txtPin2.setBackgroundResource(R.drawable.bg_pin_select);
                txtPin2.setTextColor(getResources().getColor(R.color.white));
                mSelectIndex = 1;
                initUI(mOrderReceiveInfoBean);
                break;
        }
    }

    private void insertLog() {
        // driverName is set by initUI, so heartbeat ticks that fire before order info has loaded
        // send nothing.
        if (TextUtils.isEmpty(driverName)) {
            return;
        }
        HashMap map = new HashMap();
        // The payload joins the selected order's driver and vehicle details with the last fix;
        // coordinates and speed are sent as text made by string concatenation.
        map.put("wayBillNum", TextUtils.isEmpty(mOrderNo) ? "" : mOrderNo);
        // The device token comes from preferences and is an empty string when none was saved.
        map.put("deviceToken", (String) SPUtils.get(getApplicationContext(), "deviceToken", ""));
        map.put("driverTime", getDate());
        map.put("driverId", driverId);
        map.put("driverName", driverName);
        map.put("telphone", telphone);
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("speed", speed + "");
        map.put("licensePlate", licensePlate);

        mPresenter.insertLog(map);

    }

    private String getDate() {
        Date currentTime = new Date();
        // A new SimpleDateFormat is made on each call, so no formatter instance is shared; the
        // text is local time to the second, in year-month-day hour:minute:second order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @Override
    public void getOrderReceiveInfoSuccess(OrderReceiveInfoBean orderReceiveInfoBean) {
        ProgressDialogUtils.dismissDialog();
        mOrderReceiveInfoBean = orderReceiveInfoBean;
        // This picks the index and styles the pins, then builds the page body in initUI.
        // infoSuccess builds it again when it arrives.
        if (mOrderReceiveInfoBean.getData() == null) {
            return;
        }
        if (mOrderReceiveInfoBean.getData().getOrderReceiveInfo() == null) {
            return;
        }
        // Defaults to the first entry. With two entries, the one whose orderId equals the current
        // mOrderId is selected and its pin highlighted; for entries A and B with mOrderId equal to
        // B's id, mSelectIndex becomes 1.
        mSelectIndex = 0;
        if (mOrderReceiveInfoBean.getData().getOrderReceiveInfo().size() > 1) {
            if (mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(0).getOrderId().equalsIgnoreCase(mOrderId)) {
                mSelectIndex = 0;
                txtPin1.setBackgroundResource(R.drawable.bg_pin_select);
                txtPin1.setTextColor(getResources().getColor(R.color.white));
                txtPin2.setBackgroundResource(R.drawable.bg_pin_normal);
                txtPin2.setTextColor(getResources().getColor(R.color.gray_666666));
            } else {
                mSelectIndex = 1;
                txtPin1.setBackgroundResource(R.drawable.bg_pin_normal);
                txtPin1.setTextColor(getResources().getColor(R.color.gray_666666));
                txtPin2.setBackgroundResource(R.drawable.bg_pin_select);
                txtPin2.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // With a single entry the pin bar is hidden, but initOrderTracking shows it again
            // whenever the tracking list has more than one entry.
            llayoutPin.setVisibility(View.GONE);
        }
        initUI(mOrderReceiveInfoBean);
    }

    /**
     * Selected order entry. requestLocation, goToInhouse and both distance checks read their
     * addresses from it, and they return early while it is null.
     */
    OrderReceiveInfoBean.DataEntity.OrderReceiveInfoEntity orderReceiveInfoEntity;

    /**
     * Copies the selected entry's identifiers and driver details into fields, sets the feedback
     * text and the cost button, then redraws the tracking rows from the cached tracking bean. It
     * expects getData() and its list to be non-null, with an entry at mSelectIndex.
     */
    void initUI(OrderReceiveInfoBean orderReceiveInfoBean) {
        if (orderReceiveInfoBean == null) {
            return;
        }
        orderReceiveInfoEntity = orderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex);
        if (orderReceiveInfoEntity == null) {
            return;
        }

        //获取订单信息数据
        mOrderId = orderReceiveInfoEntity.getOrderId();
        billNo = orderReceiveInfoEntity.getBillNo();
        mReceiveOrderNo = orderReceiveInfoEntity.getReceiveOrderNo();
        telphone = orderReceiveInfoEntity.getReceivePhone();
        licensePlate = orderReceiveInfoEntity.getReceiveLicensePlate();
        driverName = orderReceiveInfoEntity.getReceivePersonName();
        // Concatenating with an empty string turns the id into text for the log map; a null id
        // would become the text null.
        driverId = orderReceiveInfoEntity.getReceivePersonId() + "";

        mOrderNo = orderReceiveInfoEntity.getOrderNo();

        businessType = orderReceiveInfoEntity.getBusinessType();
        setWorkFeedBack(businessType);
        int costsStatus = orderReceiveInfoEntity.getCostsStatus();
        int driverSubmit = orderReceiveInfoEntity.getDriverSubmit();
        // The cost button shows for status 0 or 3, or for status 1 when the driver has not
        // submitted. Example: status 1 with driverSubmit 1 hides it, and status 2 hides it
        // whatever driverSubmit is.
        if (costsStatus == 0 || costsStatus == 3 || (costsStatus == 1 && driverSubmit == 0)) {
            btnUploadCost.setVisibility(View.VISIBLE);
        } else {
            btnUploadCost.setVisibility(View.GONE);
        }
        // Redrawing tracking here keeps the rows in step after a pin switch; it also resets
        // businessType from the tracking entry.
        initOrderTracking(mBusinessOrderTrackingBean);
    }

    private void setWorkFeedBack(int businessType) {
        String str;
        // Types 1 and 2 get their own sentence; any other value, 0 included, falls back to the
        // third.
        if (businessType == 1) {
            str = "您正在进行的是进口业务。请您按照一下流程进行作业反馈";
        } else if (businessType == 2) {
            str = "您正在进行的是出口业务。请您按照一下流程进行作业反馈";
        } else {
            str = "您正在进行的是散货业务。请您按照一下流程进行作业反馈";
        }
        SpannableString textSpanned = new SpannableString(str);
        // Indexes 7 to 9, with the end excluded, colour two characters. In each of the three
        // sentences those two characters name the business kind.
        textSpanned.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_F23900)), 7, 9,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvWorkFeedback.setText(textSpanned);
    }

    /**
     * Null or empty values are shown as empty text rather than the word null.
     */
    private void setText(View view, String strValue) {
        if (view instanceof TextView) {
            ((TextView) view).setText(TextUtils.isEmpty(strValue) ? "" : strValue);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(TextUtils.isEmpty(strValue) ? "" : strValue);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request code belongs to the stage that asked, so this handler resumes the matching
        // flow after the system permission dialog.
        switch (requestCode) {
            case REQUEST_BOX_IMAGE:
            case REQUEST_PACKAGE_IMAGE:
            case REQUEST_SEAL_IMAGE:
                // The first result decides between the two messages. Inside the granted branch,
                // the third result is read as the camera permission, and fewer than three results
                // also bring up the camera prompt.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults.length <= 2 || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.showShortToast(context, "请打开相机权限");
                    }
                } else {
                    Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_LOCATION_1:
            case REQUEST_LOCATION_2:
            case REQUEST_LOCATION_3:
                // A grant here starts the shared location client; the fence screen itself only
                // opens on the driver's next tap of the stage button.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (MapBZ.getInstance(context).getmLocationClient() != null) {
                        MapBZ.getInstance(context).getmLocationClient().start();
                    }
                } else {
                    Toast.makeText(this, "您已拒绝获取地址，不能进行进展上报", Toast.LENGTH_SHORT).show();
                }
                break;
            // The finishing stage opens its fence screen from here, passing the harbour district
            // as portName. It indexes straight into the order info, so that info has to be loaded
            // already.
            case REQUEST_LOCATION_4:
                Intent intent = new Intent(this, ElectricFenceActivity.class);
                intent.putExtra("portName", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getHarbourDistrict());
                startActivityForResult(intent, REQUEST_VERIFY_COORDINATE);
                break;
            default:
                // Pickup node codes and any other code go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fence screen returns the confirmed time in the time extra; a resultCode of -1
        // equals Activity.RESULT_OK.
        if (requestCode == REQUEST_VERIFY_COORDINATE) {
            if (resultCode == -1) {
                btnInPort.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                String finishTransport = data.getStringExtra("time");
                txtInPort.setText(finishTransport);
                // For any type other than 3, finishing also stops LocationOpenApi waybill tracking
                // through handleFinish.
                if (businessType != 3) {
                    handleFinish();
                }
                LogUtil.e("=====完成京港===========");
            }
        } else if (requestCode == REQUEST_VERIFY_COORDINATE_GET_CASE) {
            if (resultCode == -1) {
                String carryBox = data.getStringExtra("time");
                btnGetBoxFinish.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                time = carryBox;
                LogUtil.e("=====完成提箱===========");
                // For any type other than 3, a confirmed box pickup runs auth if key_auth_state is
                // false, and otherwise starts waybill tracking directly.
                if (businessType != 3) {
                    handleUpload();
                }
            }
        } else if (requestCode == REQUEST_VERIFY_COORDINATE_ARRIVE_DOOR) {
            // This is set before the result code is checked, so a cancelled arrival screen also
            // stops later locationStart calls from initOrderTracking.
            stopUpload = true;
            if (resultCode == -1) {
                if (mBusinessOrderTrackingBean == null) {
                    ToastUtils.showShortToast(context, "数据异常，请重试");
                } else {
                    arriveDoorTime = data.getStringExtra("time");
                    // The time goes into the row that was tapped, found through mArriveGateIndex,
                    // which has to match the current per-row lists.
                    txt_arrive_factory_array.get(mArriveGateIndex).setText(arriveDoorTime);
                    locationStop();
                }
                if (businessType != 3) {
                    // sendLocation re-queues MyApp's locationRunable with the interval saved in
                    // preferences.
                    sendLocation();
                }
                LogUtil.e("=====完成到厂===========");
            }
        } else if (requestCode == REQUEST_VERIFY_COORDINATE_LEAVE_DOOR) {
            if (resultCode == -1) {
                LogUtil.e("=====完成离厂===========");
                if (businessType != 3) {
                    sendLocation();
                }
                String leaveTime = data.getStringExtra("time");
                // Driver details and the last fix go under the same preference keys that
                // leaveDoorsSuccess writes.
                SPUtils.put(context, "driverId", driverId);
                SPUtils.put(context, "licensePlate", licensePlate);
                SPUtils.put(context, "leaveDoors", leaveTime);
                SPUtils.put(context, "longitude", longitude);
                SPUtils.put(context, "latitude", latitude);
                SPUtils.put(context, "driverName", driverName);
                // An index past the current rows throws here, and the exception is shown as a
                // toast so the activity keeps running.
                try {
                    txt_away_factory_array.get(mLeaveGateIndex).setText(leaveTime);
                } catch (Exception e) {
                    ToastUtils.showShortToast(context, "离场时间显示异常");
                }

                // A VIP driver on a VIP order who is not a captain gets a dialog; confirming it
                // opens the main screen with vipOrder and closes this one.
                if (UserUtil.isVIP(context) && ConstantPool.IS_VIP_ORDER && !ConstantPool.IS_CAPTAIN) {
                    CommonUtil.showPushDialogTip((Activity) context, new CommonUtil.PushCallBack() {
                        @Override
                        public void pushCallBack() {
                            MainActivity.startActivity((Activity) context, "vipOrder");
                            finish();
                        }
                    });
                }
            }
        } else if (requestCode == ARRIVE_PICKUP_POINT) {

        } else if (requestCode == LEAVE_PICKUP_POINT) {

        } else if (requestCode == FINISH_UNLOAD_GOODS) {

        } else if (requestCode == REQUEST_VERIFY_COORDINATE_GO_WARE_HOUSE) {
            // A confirmed warehouse entry greys its button and shows the returned time.
            if (resultCode == RESULT_OK) {
                String arriveWarehouse = data.getStringExtra("time");
                btnInHouse.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                tvInHouse.setText(arriveWarehouse);
            }
        }
        // Only image picker results continue past this point, and they need the returned intent.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_BOX_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    for (int i = 0; i < paths.size(); i++) {
                        File file = new File(paths.get(i));
                    }
                }
                break;
            case REQUEST_PACKAGE_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    for (int i = 0; i < paths.size(); i++) {
                        if (!TextUtils.isEmpty(paths.get(i))) {
                            File file = new File(paths.get(i));
                        }
                    }
                }

                break;
            case REQUEST_SEAL_IMAGE:
                if (resultCode == RESULT_OK) {
                    List<String> paths = Matisse.obtainPathResult(data);
                    for (int i = 0; i < paths.size(); i++) {
                        File file = new File(paths.get(i));
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void getOrderReceiveInfoError(String msg) {
        super.error(msg);
    }

    @Override
    public void updateReceiveInfoSuccess() {
        ProgressDialogUtils.dismissDialog();
        showToast("保存成功");
    }

    @Override
    public void updateReceiveInfoError(String msg) {
        super.error(msg);
    }

    /**
     * Marks the box stage done, starts the heartbeat through uploadLog, and reloads tracking so
     * the rows are rebuilt from the server's times.
     */
    @Override
    public void carryBoxSuccess(String time) {
        btnGetBoxFinish.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
        txtGetBox.setText(time);
        this.time = time;
        uploadLog();
        locationStart();
        mPresenter.getOrderTrackingByReceiveOrderNo(mReceiveOrderNo);
    }

    @Override
    public void carryBoxError(String msg) {
        super.error(msg);
    }

    /**
     * mArriveGateIndex must still point at the tapped row in the current per-row lists, or both
     * get calls throw.
     */
    @Override
    public void arriveDoorsSuccess(String arriveDoorTime) {
        this.arriveDoorTime = arriveDoorTime;
        btn_arrive_factory_array.get(mArriveGateIndex).setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
        txt_arrive_factory_array.get(mArriveGateIndex).setText(arriveDoorTime);
        mPresenter.getOrderTrackingByReceiveOrderNo(mReceiveOrderNo);
        locationStop();
    }

    @Override
    public void arriveDoorsError(String msg) {
        super.error(msg);
    }

    /**
     * Saves driver details and the last fix to preferences, greys the row, reloads tracking, and
     * offers VIP drivers the same jump to the main screen as the leave-gate result handler.
     */
    @Override
    public void leaveDoorsSuccess(String leaveDoorTime) {
        SPUtils.put(context, "driverId", driverId);
        SPUtils.put(context, "licensePlate", licensePlate);
        SPUtils.put(context, "leaveDoors", leaveDoorTime);
        SPUtils.put(context, "longitude", longitude);
        SPUtils.put(context, "latitude", latitude);
        SPUtils.put(context, "driverName", driverName);
        btn_away_factory_array.get(mLeaveGateIndex).setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
        txt_away_factory_array.get(mLeaveGateIndex).setText(leaveDoorTime);
        mPresenter.getOrderTrackingByReceiveOrderNo(mReceiveOrderNo);
        locationStart();
        if (UserUtil.isVIP(context) && ConstantPool.IS_VIP_ORDER && !ConstantPool.IS_CAPTAIN) {
            CommonUtil.showPushDialogTip((Activity) context, new CommonUtil.PushCallBack() {
                @Override
                public void pushCallBack() {
                    MainActivity.startActivity((Activity) context, "vipOrder");
                    finish();
                }
            });
        }
    }

    @Override
    public void leaveDoorsError(String msg) {
        super.error(msg);
    }

    /**
     * Tracking is reloaded afterwards so button states come from the server rather than only from
     * this update.
     */
    @Override
    public void finishTransitSuccess(String time) {
        btnInPort.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
        txtInPort.setText(time);
        mPresenter.getOrderTrackingByReceiveOrderNo(mReceiveOrderNo);
    }

    @Override
    public void finishTransitError(String msg) {
        super.error(msg);
    }

    /**
     * info is requested only when a tracking list exists. Its success callback calls initUI, which
     * rebuilds the tracking rows a second time from this same bean.
     */
    @Override
    public void getOrderTrackingSuccess(BusinessOrderTrackingBean orderTrackingBean) {
        mBusinessOrderTrackingBean = orderTrackingBean;
        if (orderTrackingBean.getData().getOitBusinessOrderTracking() != null) {
            initOrderTracking(orderTrackingBean);
            info(mOrderNo);
        }
    }


    /**
     * Rebuilds every stage row from a tracking response. An empty list hides the box, port and
     * pre-record sections and the cost button. Otherwise the entry for mOrderNo fills the labels,
     * and each button stays blue and enabled only while its time is null. Pickup rows are rebuilt
     * in both cases.
     */
    void initOrderTracking(BusinessOrderTrackingBean orderTrackingBean) {
        if (orderTrackingBean == null) {
            return;
        }
        if (CommonUtil.isEmpty(orderTrackingBean.getData().getOitBusinessOrderTracking())) {
            llFinishSuitcase.setVisibility(View.GONE);
            llInport.setVisibility(View.GONE);
            llPrerecorded.setVisibility(View.GONE);
            btnUploadCost.setVisibility(View.GONE);
        } else {
            if (orderTrackingBean.getData().getOitBusinessOrderTracking().size() > 1) {
                llayoutPin.setVisibility(View.VISIBLE);
            } else {
                llayoutPin.setVisibility(View.GONE);
            }
            // Only the first two entries are considered; if entry 0 is not the current order,
            // entry 1 is taken. For entries X and Y with mOrderNo equal to Y, mTrackingIndex
            // becomes 1.
            if (orderTrackingBean.getData().getOitBusinessOrderTracking().get(0).getOrderNo().equalsIgnoreCase(mOrderNo)) {
                mTrackingIndex = 0;
            } else {
                mTrackingIndex = 1;
            }
            BusinessOrderTrackingBean.DataEntity.OitBusinessOrderTrackingEntity oitBusinessOrderTrackingEntity = orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex);
            // The type from tracking replaces the value initUI set from order info.
            businessType = oitBusinessOrderTrackingEntity.getBusinessType();
            // Index or null errors inside this block turn into a toast, and the rest of the
            // rebuild still runs.
            try {
                time = orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getCarryBox();
                setText(txtGetBox, orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getCarryBox());
                // Only a null pickup time keeps the button active; any value, an empty string
                // included, greys it.
                if (orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getCarryBox() == null) {
                    btnGetBoxFinish.setEnabled(true);
                    btnGetBoxFinish.setNormalBackgroundColor(Color.parseColor("#239dd2"));
                } else {
                    btnGetBoxFinish.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                }

                // Import orders of order type 3 go through the warehouse block, and no gate rows
                // are built for them.
                if (businessType == 1 && oitBusinessOrderTrackingEntity.getOrderType() == 3) {
                    llInHouse.setVisibility(View.VISIBLE);
                    setText(tvInHouse, orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getWarehouse());
                    setText(tvInHouseAddress, orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getGateAddressName());
                    if (orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getWarehouse() == null) {
                        btnInHouse.setEnabled(true);
                        btnInHouse.setNormalBackgroundColor(Color.parseColor("#239dd2"));
                    } else {
                        btnInHouse.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                    }
                } else {
                    llInHouse.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ToastUtils.showShortToast(context, "数据获取越界错误，请重试");
            }
            // Clearing the per-row lists before rebuilding keeps entry i lined up with address i.
            resetData();

            List<AddressBean> addressList = orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getAddresses();
            if (businessType == 1 && oitBusinessOrderTrackingEntity.getOrderType() == 3) {
                llayoutAddressContainer.removeAllViews();
            } else {
                setGateAddress(addressList);
            }


            finishTime = orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getFinishTransit();
            // The heartbeat runs while the box is picked up and the finish time is still empty.
            // uploadLog only creates a timer when none exists, so repeated rebuilds do not stack
            // timers.
            if (!TextUtils.isEmpty(time) && TextUtils.isEmpty(finishTime)) {
                uploadLog();
            }
            setText(txtInPort, orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getFinishTransit());
            if (orderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getFinishTransit() == null) {
                btnInPort.setEnabled(true);
                btnInPort.setNormalBackgroundColor(Color.parseColor("#239dd2"));
            } else {
                btnInPort.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
            }
            // Type 1 labels the stage as returning the empty box and type 2 as entering port;
            // other types keep the text from the layout.
            if (businessType == 1) {
                btnInPort.setText("完成还空");
                tvInPort.setText("还空");
            } else if (businessType == 2) {
                btnInPort.setText("完成进港");
                tvInPort.setText("进港");
            }
            // locationStart runs for the same window as the heartbeat, unless a gate arrival has
            // already set stopUpload.
            if (!TextUtils.isEmpty(time) && TextUtils.isEmpty(finishTime) && stopUpload != true) {
                locationStart();
            }


            // The pre-record block appears only when the tracking entry's flag equals 1.
            if (oitBusinessOrderTrackingEntity.getPrerecordFlag() == 1) {
                llPrerecorded.setVisibility(View.VISIBLE);
            } else {
                llPrerecorded.setVisibility(View.GONE);
            }
        }
        if (orderTrackingBean != null) {
            // Pickup rows are rebuilt even when the main tracking list is empty.
            List<BusinessOrderTrackingBean.PickUpOrderTrackingBean> pickupOrderTrackingList = orderTrackingBean.getData().getPickupOrderTracking();
            setBringGoodsGate(pickupOrderTrackingList);
        }


    }

    private void resetData() {
        // Empties the gate container along with the per-row lists; the pickup containers are
        // cleared by setBringGoodsGate.
        llayoutAddressContainer.removeAllViews();
        btn_away_factory_array.clear();
        txt_away_factory_array.clear();
        txt_arrive_factory_array.clear();
        btn_arrive_factory_array.clear();
        tvArriveGoodsList.clear();
        btnArriveGoodsList.clear();
        tvLeaveGoodsList.clear();
        btnLeaveGoodsList.clear();
        tvFinishUploadList.clear();
        btnFinishUploadList.clear();
    }

    /**
     * Inflates one row per address with an arrive half and a leave half, records each half's
     * button and time label in the per-row lists, and wires each button to the location request
     * for its own index. A null list leaves the container empty.
     */
    private void setGateAddress(List<AddressBean> addressList) {
        if (addressList != null) {
            for (int i = 0; i < addressList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.include_gate_upload_work_on_the_way, null);
                TextView txtArriveFactoryLabel = view.findViewById(R.id.txt_arrive_factory_label);
                TextView txtArriveFactoryTime = view.findViewById(R.id.tv_arrive_factory_time);
                TextView txtArriveGateAddress = view.findViewById(R.id.txt_arrive_gate_address);
                StateButton btnArriveFactory = view.findViewById(R.id.btn_arrive_factory);
                btn_arrive_factory_array.add(btnArriveFactory);
                txt_arrive_factory_array.add(txtArriveFactoryTime);
                TextView txtLeaveFactoryLabel = view.findViewById(R.id.txt_away_factory_label);
                TextView txtLeaveFactoryTime = view.findViewById(R.id.tv_away_factory_time);
                TextView txtLeaveGateAddress = view.findViewById(R.id.txt_away_gate_address);
                StateButton btnLeaveFactory = view.findViewById(R.id.btn_away_factory);
                btn_away_factory_array.add(btnLeaveFactory);
                txt_away_factory_array.add(txtLeaveFactoryTime);
                // Labels are numbered from 1 only when there is more than one address; three
                // addresses give arrive labels 1, 2 and 3, and a single address gets a label with
                // no number.
                if (addressList.size() > 1) {
                    txtArriveFactoryLabel.setText("到厂" + (i + 1));
                } else {
                    txtArriveFactoryLabel.setText("到厂");
                }
                setText(txtArriveGateAddress, addressList.get(i).getGateAddressCode());
                setText(txtArriveFactoryTime, addressList.get(i).getArrivalsTime());
                String arriveTime = addressList.get(i).getArrivalsTime();
                // A row that already has an arrival time is greyed and sets stopUpload, so later
                // rebuilds skip locationStart.
                if (addressList.get(i).getArrivalsTime() == null) {
                    btnArriveFactory.setEnabled(true);
                } else {
                    btnArriveFactory.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                    stopUpload = true;
                }
                // Copying i into a local gives each listener its own row index.
                int index = i;
                btnArriveFactory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickButtonFlag = 2;
                        mArriveGateIndex = index;
                        requestLocation(REQUEST_LOCATION_2);
                    }
                });

                if (addressList.size() > 1) {
                    txtLeaveFactoryLabel.setText("离厂" + (i + 1));
                } else {
                    txtLeaveFactoryLabel.setText("离厂");
                }
                setText(txtLeaveGateAddress, addressList.get(i).getGateAddressCode());
                setText(txtLeaveFactoryTime, addressList.get(i).getLeaveTime());
                if (addressList.get(i).getLeaveTime() == null) {
                    btnLeaveFactory.setEnabled(true);
                } else {
                    btnLeaveFactory.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                }
                int leaveIndex = i;
                btnLeaveFactory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // arriveTime was captured when the row was built, so the leave button
                        // stays blocked until a tracking reload rebuilds the row with the arrival
                        // time.
                        if (TextUtils.isEmpty(arriveTime)) {
                            ToastUtils.showShortToast(context, "请先点击到达门点按钮");
                            return;
                        }
                        clickButtonFlag = 3;
                        mLeaveGateIndex = leaveIndex;
                        requestLocation(REQUEST_LOCATION_3);
                    }
                });
                llayoutAddressContainer.addView(view);
            }
        }
    }

    /**
     * Builds one row per pickup tracking node into the container for the current business type.
     * The node name is used as both label and button text, and each button opens the fence screen
     * for its node type.
     */
    private void setBringGoodsGate(List<BusinessOrderTrackingBean.PickUpOrderTrackingBean> pickupOrderTrackingList) {
        // Only the container for the current type is cleared, so rows left in the other container
        // by a build under a different type remain.
        if (businessType == 1) {
            llBringGoodsContainer2.removeAllViews();
        } else {
            llBringGoodsContainer.removeAllViews();
        }
        if (pickupOrderTrackingList != null) {
            for (int i = 0; i < pickupOrderTrackingList.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.include_bring_goods_upload_work_on_the_way, null);
                TextView txtArriveFactoryLabel = view.findViewById(R.id.tv_arrive_pickup_point_title);
                TextView txtArriveFactoryTime = view.findViewById(R.id.tv_arrive_pickup_point_value);
                TextView txtArriveGateAddress = view.findViewById(R.id.txt_arrive_gate_address);
                View lineUpload = view.findViewById(R.id.view_line_upload);
                StateButton btnArriveFactory = view.findViewById(R.id.btn_arrive_pickup_point);
                btnArriveGoodsList.add(btnArriveFactory);
                tvArriveGoodsList.add(txtArriveFactoryTime);
                txtArriveFactoryLabel.setText(pickupOrderTrackingList.get(i).getNodeTypeName());
                btnArriveFactory.setText(pickupOrderTrackingList.get(i).getNodeTypeName());

                setText(txtArriveGateAddress, pickupOrderTrackingList.get(i).getGateAddress());
                setText(txtArriveFactoryTime, pickupOrderTrackingList.get(i).getNodeTime());
                String arriveTime = pickupOrderTrackingList.get(i).getNodeTime();
                if (pickupOrderTrackingList.get(i).getNodeTime() == null) {
                    btnArriveFactory.setEnabled(true);
                } else {
                    btnArriveFactory.setNormalBackgroundColor(getResources().getColor(R.color.gray_E4E4E4));
                    stopUpload = true;
                }
                int finalI = i;
                btnArriveFactory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Node types 15, 16 and 17 mean arrive, leave and finish unloading; a tap
                        // on any other node type does nothing.
                        switch (pickupOrderTrackingList.get(finalI).getNodeType()) {
                            case 15:
                                clickButtonFlag = 4;
                                mArriveGoodsIndex = finalI;
                                requestLocation(ARRIVE_PICKUP_POINT);
                                break;
                            case 16:
                                // Leaving is allowed only when the row just before it has a time,
                                // so each leave node is expected to follow its arrive node
                                // directly; a leave node in the first row is always refused.
                                if (finalI <= 0 || TextUtils.isEmpty(pickupOrderTrackingList.get(finalI - 1).getNodeTime())) {
                                    ToastUtils.showShortToast(context, "请先点击到达提货点按钮");
                                    return;
                                }
                                clickButtonFlag = 5;
                                mLeaveGoodsIndex = finalI;
                                requestLocation(LEAVE_PICKUP_POINT);
                                break;
                            case 17:
                                clickButtonFlag = 6;
                                mFinishUploadIndex = finalI;
                                requestLocation(FINISH_UNLOAD_GOODS);
                                break;
                        }
                    }
                });
                if (businessType == 1) {
                    llBringGoodsContainer2.addView(view);
                } else {
                    llBringGoodsContainer.addView(view);
                }
            }
        }
    }

    @Override
    public void getOrderTrackingError(String msg) {
        super.error(msg);
    }

    /**
     * Stores the waybill number and region codes from the lookup, then redraws with initUI.
     */
    @Override
    public void infoSuccess(LocationSdkInfo.DataBean.OrderInfoBean orderInfoBean) {
        shippingNoteNumber = orderInfoBean.getShippingNoteNumber();
        startCountrySubdivisionCode = orderInfoBean.getStartCountrySubdivisionCode();
        endCountrySubdivisionCode = orderInfoBean.getEndCountrySubdivisionCode();
        initUI(mOrderReceiveInfoBean);
    }

    @Override
    public void infoError() {

    }

    /**
     * 验证到门点距离
     *
     * @param longitude
     * @param latitude
     */
    private void verifyGateDistance(String longitude, String latitude) {
        // Both the bean and the selected entry must be loaded; locationCallBack has already turned
        // the coordinates into text.
        if (mOrderReceiveInfoBean == null || orderReceiveInfoEntity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("gateAddressCode", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getGateAddressCode());
        map.put("enterpriseId", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getEnterpriseId() + "");
        String orderNo = orderReceiveInfoEntity.getOrderNo();
        String params = Common.Companion.getGson().toJson(map);
        LogUp.Companion.w("verifyGateDistance " + "--验证到门点距离--" + "/" + orderNo + "/" + params);
        // This runs on every fix while clickButtonFlag is 2 or 3, so one request goes out per
        // location update; a failure shows the server message as a toast.
        HttpHelper.execute(this, RequestHelper.getInstance().verifyGateDistance(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    LogUp.Companion.w(result.toString());
                    // A missing data object, or a missing flag inside it, reads as false.
                    JSONObject o = new JSONObject(((String) result));
                    JSONObject data = o.optJSONObject("data");
                    boolean flag = data != null && data.optBoolean("flag", false);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        }, null);
    }

    /**
     * 验证提箱堆场距离
     *
     * @param longitude
     * @param latitude
     */
    private void verifyYardDistance(String longitude, String latitude) {
        if (mOrderReceiveInfoBean == null || orderReceiveInfoEntity == null) {
            return;
        }
        HashMap<String, String> map = new HashMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The yard is identified by the selected order's pickup address name rather than by a
        // code.
        map.put("name", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getSuitcaseAddress());
        String orderNo = orderReceiveInfoEntity.getOrderNo();
        String params = Common.Companion.getGson().toJson(map);
        LogUp.Companion.w("verifyYardDistance " + " --提箱验证离堆场距离--" + "/" + orderNo + "/" + params);
        HttpHelper.execute(this, RequestHelper.getInstance().verifyYardDistance(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    LogUp.Companion.w(result.toString());
                    JSONObject o = new JSONObject(((String) result));
                    JSONObject data = o.optJSONObject("data");
                    boolean flag = data != null && data.optBoolean("flag", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        }, null);
    }

    /**
     * Both fine and coarse location must be granted. If either is missing, both are requested
     * under the stage's code and the flow continues in onRequestPermissionsResult; otherwise the
     * fence screen for that stage opens right away.
     */
    public void requestLocation(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        } else {
            // Nothing happens until order info has loaded and an entry is selected.
            if (mOrderReceiveInfoBean == null) {
                return;
            }
            if (orderReceiveInfoEntity == null) {
                return;
            }
            // Types 1 and 2 get their own title, and other types send no title extra.
            if (requestCode == REQUEST_LOCATION_4) {
                Intent intent = new Intent(this, ElectricFenceActivity.class);
                if (businessType == 1) {
                    intent.putExtra("title", "完成还空");
                } else if (businessType == 2) {
                    intent.putExtra("title", "完成进港");
                }
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                if (mOrderReceiveInfoBean != null) {
                    intent.putExtra("address", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getReturnAddress());
                }
                startActivityForResult(intent, REQUEST_VERIFY_COORDINATE);
            } else if (requestCode == REQUEST_LOCATION_1) {
                Intent intent = new Intent(this, ElectricFenceActivity.class);
                intent.putExtra("title", "完成提箱");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                if (mOrderReceiveInfoBean != null) {
                    intent.putExtra("address", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getSuitcaseAddress());
                }
                startActivityForResult(intent, REQUEST_VERIFY_COORDINATE_GET_CASE);
            } else if (requestCode == REQUEST_LOCATION_2) {
                Intent intent = new Intent(this, ElectricFenceGateActivity.class);
                intent.putExtra("title", "到厂");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                // mArriveGateIndex has to be valid both in the order entry's address list and in
                // the tracking entry's address list, since the index is used in both.
                intent.putExtra("addressesBean", (Serializable) orderReceiveInfoEntity.getAddresses().get(mArriveGateIndex));
                if (mBusinessOrderTrackingBean != null) {
                    intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getAddresses().get(mArriveGateIndex).getGateId());
                }
                startActivityForResult(intent, REQUEST_VERIFY_COORDINATE_ARRIVE_DOOR);
            } else if (requestCode == REQUEST_LOCATION_3) {
                Intent intent = new Intent(this, ElectricFenceGateActivity.class);
                intent.putExtra("title", "离厂");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                intent.putExtra("addressesBean", (Serializable) orderReceiveInfoEntity.getAddresses().get(mLeaveGateIndex));
                if (mBusinessOrderTrackingBean != null) {
                    intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getAddresses().get(mLeaveGateIndex).getGateId());
                }
                startActivityForResult(intent, REQUEST_VERIFY_COORDINATE_LEAVE_DOOR);
            } else if (requestCode == ARRIVE_PICKUP_POINT) {
                // Pickup node screens take the gate id and order number of the tapped pickup row,
                // read from the tracking bean when it is loaded.
                Intent intent = new Intent(context, ElectricFenceBringGoodsActivity.class);
                intent.putExtra("title", "到达提货点");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                if (mBusinessOrderTrackingBean != null) {
                    intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mArriveGoodsIndex).getGateId());
                    intent.putExtra("gateAddressOrderNo", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mArriveGoodsIndex).getOrderNo());
                }
                // The node type passed matches the case in setBringGoodsGate that started this
                // request.
                intent.putExtra("nodeType", 15);
                startActivityForResult(intent, UPDATE_ARRIVE_PICKUP_POINT);
            } else if (requestCode == LEAVE_PICKUP_POINT) {
                Intent intent = new Intent(context, ElectricFenceBringGoodsActivity.class);
                intent.putExtra("title", "离开提货点");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                if (mBusinessOrderTrackingBean != null) {
                    intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mLeaveGoodsIndex).getGateId());
                    intent.putExtra("gateAddressOrderNo", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mLeaveGoodsIndex).getOrderNo());
                }
                intent.putExtra("nodeType", 16);
                startActivityForResult(intent, LEAVE_PICKUP_POINT);
            } else if (requestCode == FINISH_UNLOAD_GOODS) {
                Intent intent = new Intent(context, ElectricFenceBringGoodsActivity.class);
                intent.putExtra("title", "完成卸货");
                intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
                if (mBusinessOrderTrackingBean != null) {
                    intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mFinishUploadIndex).getGateId());
                    intent.putExtra("gateAddressOrderNo", "" + mBusinessOrderTrackingBean.getData().getPickupOrderTracking().get(mFinishUploadIndex).getOrderNo());
                }
                intent.putExtra("nodeType", 17);
                startActivityForResult(intent, FINISH_UNLOAD_GOODS);
            }
        }
    }


    /**
     * Any RefreshUploadCostBtnEvent hides the cost button; delivery happens on the main thread, so
     * touching the view is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshUploadCostBtnEvent event) {
        btnUploadCost.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After isVisiable turns false, locationCallBack ignores fixes that MapBZ still delivers.
        EventBus.getDefault().unregister(this);
        isVisiable = false;
    }

    /**
     * Looks up waybill info for the given number; the presenter answers through infoSuccess or
     * infoError.
     */
    void info(String billNo) {
        mPresenter.info(billNo);
    }

    /**
     * Starts PlayerMusicService and logs instead of crashing if the system refuses to start it,
     * then creates the heartbeat timer when none exists.
     */
    private void uploadLog() {
        Intent intent = new Intent(this, PlayerMusicService.class);
        try {
            startService(intent);
        } catch (Exception e) {
            Log.e("保活服务", "保活服务开启失败 ");
        }


        if (CommonUtil.mDisposable == null) {
            // First tick after 10 seconds and then every 30, each running insertLog on the main
            // thread. Because the subscription is kept in the static CommonUtil.mDisposable, it
            // outlives this activity, and calls made while it exists add no second timer.
            CommonUtil.mDisposable = Observable.interval(10, 30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(0)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            insertLog();
                        }
                    });
        }
    }

    /**
     * Asks the server whether pre-recording is free. A free value of 0 gives the plain label; any
     * other value gives a free label, worded differently for the Ningbo harbour, with text size
     * 12.
     */
    private void isFree() {
        HttpHelper.executeGet(this, RequestHelper.getInstance().isFree(), new HashMap<>(), new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject o = new JSONObject(((String) result));
                    JSONObject data = o.optJSONObject("data");
                    int isFree = data.optInt("free");
                    if (isFree == 0) {
                        btnPrerecorded.setText("预录");
                    } else {
                        if ("宁波".equals(harbour)) {
                            btnPrerecorded.setText("预录(免费)");
                        } else {
                            btnPrerecorded.setText("预录(首次免费)");
                        }
                        btnPrerecorded.setTextSize(12);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showToast(errorMsg);
            }
        }, null);
    }

    /**
     * Looks up the pre-record status for the order and opens the matching screen; a response
     * without info opens nothing.
     */
    private void getRecordInfo(final String orderNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getRecordInfo(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                ProgressDialogUtils.dismissDialog();
                RecordInfo response = (RecordInfo) result;
                if (response.getData().getInfo() == null) {
                    return;
                }

                // A null status or "-1" opens a new pre-record, on a dedicated screen for the
                // Ningbo harbour; any other status opens the status screen with the info and order
                // number.
                if ((response.getData().getInfo().getStatus() == null || "-1".equals(response.getData().getInfo().getStatus()))) {
                    if ("宁波".equals(harbour)) {
                        PreRecordForNingBoActivity.startActivity(context);
                    } else {
                        PreRecordActivity.startActivity(context, response.getData().getInfo(), orderNo);
                    }
                } else {
                    PreRecordStatusActivity.startActivity(context, response.getData().getInfo(), orderNo);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // The qualified super call reaches the activity's error handler from inside the
                // anonymous callback.
                UploadWorkOnTheWayActivity2.super.error(errorMsg);
            }
        }, RecordInfo.class);
    }

    /**
     * Authenticates with LocationOpenApi and starts waybill tracking only after success; a failure
     * shows the returned code and state in a toast.
     */
    protected void auth() {
        LocationOpenApi.auth(this, "com.renmeria.liumayunli", "YOUR_APP_SECURITY", "YOUR_ENTERPRISE_SENDER_CODE", "release", new OnResultListener() {
            @Override
            public void onFailure(String code, String state) {
                showToast("网络货运平台: " + code + ", " + state);
                LogUtil.e("--onFailure---------");
                LogUtil.e(code + "------" + state);
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> result) {
                LogUtil.e("--onSuccess---------");
                LogUtil.e(Common.Companion.getGson().toJson(result));
                startLocation();
            }
        });
    }


    /**
     * 单次运单进行定位
     */
    protected void startLocation() {
        // Builds the waybill array for mOrderNo from shipNoteBeanList; with an empty array no
        // start call is made.
        ShippingNoteInfo[] billNos = ShipNoteUtil.getListInfo(shipNoteBeanList, mOrderNo);

        StringBuilder extendedData = new StringBuilder();
        // With more than one ship note, the extended data is the plate number prefixed by [99];
        // otherwise an empty string is sent.
        if (shipNoteBeanList != null && shipNoteBeanList.size() > 1) {
            extendedData.append("[99]").append(licensePlate);
        }

        if (billNos.length > 0) {
            LocationOpenApi.start(this, licensePlate, driverName, extendedData.toString(), billNos, new OnResultListener() {
                @Override
                public void onFailure(String code, String state) {
                    LogUtil.e("LocationOpenApi", code + "--onFailure---start------" + state);
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> result) {
                    LogUtil.e("LocationOpenApi", "--onSuccess-----start----");
                    LogUtil.e(Common.Companion.getGson().toJson(result));
                    // Success records the authenticated state and the interval the server
                    // returned, which sendLocation later reuses.
                    SPUtils.put(MyApp.getInstance(), "key_auth_state", true);

                    if (result != null && !result.isEmpty()) {
                        ShippingNoteInfo shippingNoteInfo = result.get(0);
                        SPUtils.put(MyApp.getInstance(), "key_interval", shippingNoteInfo.getInterval());
                        // Removing before posting leaves at most one copy of locationRunable
                        // queued, delayed by the returned interval.
                        MyApp.handler.removeCallbacks(MyApp.getInstance().locationRunable);
                        MyApp.handler.postDelayed(MyApp.getInstance().locationRunable, shippingNoteInfo.getInterval());
                    }
                }
            });
        }
    }


    /**
     * 停止对单次运单进行定位
     */
    protected void stopLocation() {
        // Stops waybill tracking for the current order. On success it clears the auth flag, sets
        // the interval to 0 and cancels the queued runnable, so the next box pickup goes through
        // auth again.
        ShippingNoteInfo[] billNos = ShipNoteUtil.getListInfo(shipNoteBeanList, mOrderNo);
        if (billNos.length > 0) {
            LocationOpenApi.stop(this, licensePlate, driverName, "", billNos, new OnResultListener() {

                @Override
                public void onFailure(String code, String state) {
                    LogUtil.e("LocationOpenApi", "--onFailure---stop------");
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> result) {
                    LogUtil.e("LocationOpenApi", "--onSuccess-----stop----");
                    SPUtils.put(MyApp.getInstance(), "key_auth_state", false);
                    SPUtils.put(MyApp.getInstance(), "key_interval", 0);

                    MyApp.handler.removeCallbacks(MyApp.getInstance().locationRunable);
                }
            });
        }
    }

    /**
     * Same stop as stopLocation, but it passes extendedData through and reports the outcome with
     * the loading dialog and a toast.
     */
    protected void stopLocation2(String extendedData) {
        ShippingNoteInfo[] billNos = ShipNoteUtil.getListInfo(shipNoteBeanList, mOrderNo);
        ProgressDialogUtils.showDialog(this, "加载中");
        if (billNos.length > 0) {
            LocationOpenApi.stop(this, licensePlate, driverName, extendedData, billNos, new OnResultListener() {

                @Override
                public void onFailure(String code, String state) {
                    LogUtil.e("LocationOpenApi", "--onFailure---stop------");
                    disMissDalog();
                    showToast("失败..." + code + " :" + state);
                }

                @Override
                public void onSuccess(List<ShippingNoteInfo> result) {
                    disMissDalog();
                    showToast("操作成功");
                    LogUtil.e("LocationOpenApi", "--onSuccess-----stop----");
                    SPUtils.put(MyApp.getInstance(), "key_auth_state", false);
                    SPUtils.put(MyApp.getInstance(), "key_interval", 0);

                    MyApp.handler.removeCallbacks(MyApp.getInstance().locationRunable);
                }
            });
        }
    }

    /**
     * Marks tracking as authenticated and re-queues locationRunable using the saved interval; a
     * missing interval reads as 0, which posts it with no delay.
     */
    protected void sendLocation() {
        long interval = (Long) SPUtils.get(this, "key_interval", 0L);
        SPUtils.put(this, "key_auth_state", true);

        MyApp.handler.removeCallbacks(MyApp.getInstance().locationRunable);
        MyApp.handler.postDelayed(MyApp.getInstance().locationRunable, interval);
    }

    /**
     * Asks the shared view model for the order list and keeps it in shipNoteBeanList, showing any
     * error text as a toast; each lambda returns null to meet its Kotlin Unit return type.
     */
    private void getUploadData() {
        Function1<? super List, Unit> shipNoteCallback = (Function1<List, Unit>) o -> {
            shipNoteBeanList = o;
            return null;
        };
        Function1<? super String, Unit> errorCallback = (Function1<String, Unit>) it -> {
            showToast(it);
            return null;
        };
        Common.Companion.getViewModel(MyApp.getInstance()).getNtoccOrderInfo(shipNoteCallback, errorCallback);
    }

    /**
     * key_auth_state decides the path: false runs auth, which starts tracking after success, and
     * true starts tracking directly.
     */
    private void handleUpload() {
        Boolean state = (Boolean) SPUtils.get(MyApp.getInstance(), "key_auth_state", false);
        if (!state) {
            auth();
        } else {
            startLocation();
        }
    }

    /**
     * Finishing the order stops waybill tracking for it.
     */
    private void handleFinish() {
        stopLocation();
    }

    private void locationStart() {
    }

    private void locationStop() {
    }

    /**
     * Opens the warehouse fence screen with the order entry, the address at mArriveGateIndex, the
     * tracking gate id and any saved arrival image. Tracking must be loaded, because it is read
     * here without a null check.
     */
    private void goToInhouse() {
        Intent intent = new Intent(this, ElectricWarHouseActivity.class);
        intent.putExtra("title", "进仓");
        intent.putExtra("orderReceiveInfoEntity", orderReceiveInfoEntity);
        if (mOrderReceiveInfoBean != null) {
            intent.putExtra("address", mOrderReceiveInfoBean.getData().getOrderReceiveInfo().get(mSelectIndex).getSuitcaseAddress());
        }
        intent.putExtra("addressesBean", (Serializable) orderReceiveInfoEntity.getAddresses().get(mArriveGateIndex));
        String image = mBusinessOrderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getArriveWarehouseImg();
        intent.putExtra("gateAddress", "" + mBusinessOrderTrackingBean.getData().getOitBusinessOrderTracking().get(mTrackingIndex).getGateId());
        // A null image becomes an empty string so the image extra is always present.
        if (image == null) {
            image = "";
        }
        intent.putExtra("image", image);
        LogUtil.e(image);
        LogUtil.e("---image--");
        startActivityForResult(intent, REQUEST_VERIFY_COORDINATE_GO_WARE_HOUSE);
    }

}
