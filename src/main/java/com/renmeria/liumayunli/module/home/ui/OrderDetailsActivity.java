/*
 * Shows the details of one dispatch, which may hold container orders, carry-goods (express)
 * entries or both, and lets the driver take it. onCreate sends a details request through
 * OrderDetailsPresenter. Its success callback builds the tabs, fills the order panel or the
 * carry-goods panel, and then asks for coupon eligibility. That callback may open an egg dialog,
 * which leads to a coupon dialog and then to the receive popup. mSelectIndex and expressIndex hold
 * the selected positions that the panel, click and report methods read, and the time between
 * onResume and onPause is posted to MyApp.handler.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.google.gson.JsonObject;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean;
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListAndJumpEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.OrderDetailsContract;
import com.renmeria.liumayunli.module.home.presenter.OrderDetailsPresenter;
import com.renmeria.liumayunli.network.ViewModel;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OrderDetailsContract.View so the presenter can hand the details and coupon results
 * back to the callbacks below.
 */
public class OrderDetailsActivity extends BaseOrderDetailActivity implements OrderDetailsContract.View {


    /**
     * Created in intDate with this activity as both context and view; the details and coupon
     * requests of this screen go through it.
     */
    private OrderDetailsPresenter mOrderDetailsPresenter;
    /**
     * Holds the last successful details response and stays null until getOrderDetailsSuccess runs,
     * which is why the receive and document clicks check it first.
     */
    private OrderDetailsBean mOrderDetailsBean;


    @BindView(R.id.iv_refresh_enter)
    ImageView ivRefreshEnter;
    @BindView(R.id.btn_receive)
    StateButton btnReceive;
    @BindView(R.id.ll_permit_state)
    LinearLayout llPermitState;
    @BindView(R.id.tv_permit_enter_status)
    TextView tvPermitEnterStatus;
    @BindView(R.id.llayout_content)
    LinearLayout llayoutContent;
    @BindView(R.id.ll_price_unit)
    LinearLayout llPriceUnit;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.ll_bring_goods)
    LinearLayout llBringGoods;
    @BindView(R.id.llayout_store_address_container)
    LinearLayout llayoutStoreAddressContainer;
    @BindView(R.id.llayout_pin)
    LinearLayout llayoutPin;


    /**
     * List row passed by the launching Intent under the orderListEntity key; it is handed to
     * FightView and read by showFightDialog for the extra coupon amounts.
     */
    private ReceiceListBean.DataEntity.OrderListEntity mOrderListEntity;
    /**
     * Kept so that isContainTime can read the date list after the coupon callback has stored it.
     */
    private ShowCouponMoneyBean mShowCouponMoneyBean;
    /**
     * Mirrors the refreshResult preference, which defaults to true; when it is false, intDate
     * disables the receive button and greys it out.
     */
    private boolean refreshResultFlag = true;
    private ViewModel viewmodel;
    /**
     * Wall-clock milliseconds of the latest onResume; onPause subtracts it in send and then resets
     * it to 0.
     */
    private Long start = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before intDate runs, because it styles btnReceive straight away.
        ButterKnife.bind(this);
        // orderId and the preference flag are read before intDate, since it sends the details
        // request with orderId and picks the button style from the flag.
        orderId = getIntent().getStringExtra("orderId");
        refreshResultFlag = (boolean) SPUtils.get(OrderDetailsActivity.this, "refreshResult", true);
        setUpToolbar("订单信息", 0);
        intDate();
        Log.e("生命周期", "onCreate: 1111");
        viewmodel = Common.Companion.getViewModel(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("生命周期", "onStart: 1111");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stay timer, so each visible stretch of the screen is measured and reported on
        // its own by onPause.
        start = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("生命周期", "onPause: 1111");
        // Reports the visible time and then clears start. For example, resumed at 10000 ms and
        // paused at 14500 ms gives a stayTime of 4500.
        send(start);
        start = 0L;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("生命周期", "onStop: 1111");
    }

    /**
     * Creates the presenter, reads the list row, shows the loading dialog and sends the details
     * request. The result arrives later in getOrderDetailsSuccess or getOrderDetailsError, while
     * the button styling below is applied at once.
     */
    private void intDate() {

        mOrderDetailsPresenter = new OrderDetailsPresenter(this, this);
        mOrderListEntity = (ReceiceListBean.DataEntity.OrderListEntity) getIntent().getSerializableExtra("orderListEntity");
        ProgressDialogUtils.showDialog(this, "加载中...");
        mOrderDetailsPresenter.getOrderDetails(orderId);
        if (!refreshResultFlag) {
            // The disabled state uses the same grey for the normal and pressed backgrounds, so a
            // tap gives no visual feedback.
            btnReceive.setEnabled(false);
            btnReceive.setNormalBackgroundColor(Color.parseColor("#eeeeee"));
            btnReceive.setPressedBackgroundColor(Color.parseColor("#eeeeee"));
            btnReceive.setTextColor(Color.parseColor("#dcdcdd"));
        } else {
            btnReceive.setEnabled(true);
            btnReceive.setNormalBackgroundColor(getResources().getColor(R.color.yellow_fd822f));
            btnReceive.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Hands the message to the base activity's error handling.
     */
    @Override
    public void getOrderDetailsError(String errorMsg) {
        super.error(errorMsg);

    }

    @Override
    public void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean) {
        ProgressDialogUtils.dismissDialog();
        // Stored before the coupon request, because getIfDriverShowConpounMoneySuccess reads the
        // selected order from this field.
        mOrderDetailsBean = orderDetailsBean;
        mOrderDetailsPresenter.getIfDriverShowConpounMoney();
        // Selection goes back to the first order each time a response is applied, before the tabs
        // and panels read it.
        mSelectIndex = 0;
        initTab(orderDetailsBean);
        if (!CommonUtil.isEmpty(orderDetailsBean.getData().getOrder())) {
            // expressIndex counts order tabs first, so setting it to the order count points
            // initBringGoodsUI at the first carry-goods entry. With two orders it becomes 2, and 2
            // minus 2 selects express item 0.
            expressIndex = orderDetailsBean.getData().getOrder().size();
            initBringGoodsUI(mOrderDetailsBean);
            // initUI runs after initBringGoodsUI, so the header image ends up showing the selected
            // order's avatar rather than the carry-goods one.
            initUI(orderDetailsBean);
        } else {
            // With no container orders, only the carry-goods panel is shown, and expressIndex 0
            // selects its first entry.
            llReceipt.setVisibility(View.GONE);
            llBringGoods.setVisibility(View.VISIBLE);
            expressIndex = 0;
            initBringGoodsUI(mOrderDetailsBean);
        }
    }

    /**
     * Registers the tab listener. Only when there is more than one order or more than one
     * carry-goods entry does it rebuild the tabs, with the order tabs first and the carry-goods
     * tabs after them.
     */
    private void initTab(OrderDetailsBean orderDetailsBean) {
        xtabOrderDetail.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Order tabs are recognised by their label. A single order is labelled 订单 and the
                // first of several is 订单1, and both map to index 0. Other 订单 tabs use their
                // position, which equals the order index because order tabs are added first.
                if (tab.getText().toString().equals("订单1") || tab.getText().toString().equals("订单")) {
                    mSelectIndex = 0;
                    llReceipt.setVisibility(View.VISIBLE);
                    llBringGoods.setVisibility(View.GONE);
                    initUI(mOrderDetailsBean);
                } else if (tab.getText().toString().startsWith("订单")) {
                    mSelectIndex = tab.getPosition();
                    llReceipt.setVisibility(View.VISIBLE);
                    llBringGoods.setVisibility(View.GONE);
                    initUI(mOrderDetailsBean);
                } else {
                    llReceipt.setVisibility(View.GONE);
                    llBringGoods.setVisibility(View.VISIBLE);
                    expressIndex = tab.getPosition();
                    initBringGoodsUI(mOrderDetailsBean);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // With one order and one carry-goods entry, both size checks fail, so the tab row stays
        // hidden.
        if ((!CommonUtil.isEmpty(orderDetailsBean.getData().getOrder()) && orderDetailsBean.getData().getOrder().size() > 1) || (!CommonUtil.isEmpty(orderDetailsBean.getData().getExpress()) && orderDetailsBean.getData().getExpress().size() > 1)) {
            llayoutPin.setVisibility(View.VISIBLE);
            // Clears any earlier tabs so that the labels added below form the complete set.
            xtabOrderDetail.removeAllTabs();
            if (!CommonUtil.isEmpty(orderDetailsBean.getData().getOrder())) {
                for (int i = 0; i < orderDetailsBean.getData().getOrder().size(); i++) {
                    // A list of one keeps an unnumbered label, while longer lists are numbered
                    // from 1.
                    if (orderDetailsBean.getData().getOrder().size() == 1) {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("订单"));
                    } else {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("订单" + (i + 1)));
                    }
                }
            }
            if (!CommonUtil.isEmpty(orderDetailsBean.getData().getExpress())) {
                for (int i = 0; i < orderDetailsBean.getData().getExpress().size(); i++) {
                    if (orderDetailsBean.getData().getExpress().size() == 1) {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("带货"));
                    } else {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("带货" + (i + 1)));
                    }
                }
            }
        } else {
            llayoutPin.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the container-order panel from the order at mSelectIndex, which must be a valid index
     * into the order list. It also stores that order's id in containerNo, which queryInboundInfo
     * later uses.
     */
    @SuppressLint("SetTextI18n")
    private void initUI(OrderDetailsBean orderDetailsBean) {
        // 设置业务
        OrderDetailsBean.DataBean.OrderBean order = orderDetailsBean.getData().getOrder().get(mSelectIndex);
        setBusinessType(order.getBusinessType());

        // 设置提取空箱点
        txtGetBoxAddress.setText(order.getSuitcaseAddress());
        //获取箱号
        containerNo = order.getId();
        // 设置门点地点
        List<OrderDetailsBean.DataBean.OrderBean.AddressesBean> addressesBeanList = order.getAddresses();
        // Removes the rows of a previous selection so that switching tabs does not stack address
        // rows; the new rows are labelled from 1.
        llayoutStoreAddressContainer.removeAllViews();
        for (int i = 0; i < addressesBeanList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_store_address, null);
            TextView storeAddressLabel = (TextView) view.findViewById(R.id.txt_store_address_label);
            TextView storeAddress = (TextView) view.findViewById(R.id.txt_store_address);
            storeAddressLabel.setText("门点地址" + (i + 1));
            storeAddress.setText(addressesBeanList.get(i).getGateAddressCode());
            llayoutStoreAddressContainer.addView(view);
        }

        // 设置归还重空箱点
        txtReturnBoxAddress.setText(order.getReturnAddress());

        //设置重柜／拼柜
        setOrderType(order.getType());

        // 设置公司
        txtCompany.setText(order.getEnterprisesName());

        // 设置电话
        txtPhone.setText(order.getDispatchPhone());

        // 头像
        Glide.with(getApplicationContext())
                .load(order.getWebChatUserIco())
                .placeholder(R.drawable.ic_default_header)
                .into(imgHeader);

        // 设置货重
        txtCargoWeight.setText(order.getCargoWeight() + "");

        // 设置柜型
        txtContainerSize.setText(order.getContainerSize() + "");

        // 尺码柜数
        txtContainerNumber.setText(order.getContainerNumber() + "");

        // 服务价格
        txtPrice.setText(order.getDriverPrice() + "（含基础运费：" + order.getPrice() + (order.getReturnCost() == 0 ? "" : "," + order.getReturnCostName() + order.getReturnCost()) + (order.getSuitcaseCost() == 0 ? "" : "," + order.getSuitcaseCostName() + order.getSuitcaseCost()) + "）");

        // 门点时间
        txtMakeBoxTime.setText(order.getMakeBokTime());

        // 加急状态
        txtIsUrgency.setText(order.getIsUrgency() == 0 ? "否" : "是");

        // 时间备注
        txtTimeRemarks.setText(order.getRemarks());

        // 设置装箱清单
        setBoxVisibility(order);
    }

    /**
     * Fills the carry-goods panel from one express entry. With no orders, the first entry is used.
     * With orders, expressIndex is an absolute tab position and the order count is subtracted from
     * it. With orders but no express entries, the panel is hidden and nothing else changes.
     */
    @SuppressLint("SetTextI18n")
    private void initBringGoodsUI(OrderDetailsBean orderDetailsBean) {
        ExpressDetailBean expressDetailBean;
        if (CommonUtil.isEmpty(orderDetailsBean.getData().getOrder())) {
            expressIndex = 0;
            expressDetailBean = orderDetailsBean.getData().getExpress().get(0);
        } else {
            if (CommonUtil.isEmpty(orderDetailsBean.getData().getExpress())) {
                llBringGoods.setVisibility(View.GONE);
                return;
            } else {
                expressDetailBean = orderDetailsBean.getData().getExpress().get(expressIndex - orderDetailsBean.getData().getOrder().size());
            }
        }

        // 头像
        Glide.with(getApplicationContext())
                .load(expressDetailBean.getWebChatUserIco())
                .placeholder(R.drawable.ic_default_header)
                .into(imgHeader);
        // The rows are cleared before being inflated again, so reselecting a tab shows only this
        // entry's pickup points. The container is hidden when the list is empty.
        llTakeBringGoodsPointView.removeAllViews();
        if (CommonUtil.isEmpty(expressDetailBean.getPickUpAddresses())) {
            llTakeBringGoodsPointView.setVisibility(View.GONE);
        } else {
            llTakeBringGoodsPointView.setVisibility(View.VISIBLE);
        }
        // Adds one inflated row per pickup address, showing the gate address, contact name, phone
        // and appointment time.
        for (int i = 0; i < expressDetailBean.getPickUpAddresses().size(); i++) {
            View view = View.inflate(context, R.layout.include_order_detail_take_goods_info, null);
            TextView tv_take_bring_goods_point = (TextView) view.findViewById(R.id.tv_take_bring_goods_point);
            tv_take_bring_goods_point.setText(expressDetailBean.getPickUpAddresses().get(i).getGateAddress());
            TextView tv_take_goods_people = (TextView) view.findViewById(R.id.tv_take_goods_people);
            tv_take_goods_people.setText(expressDetailBean.getPickUpAddresses().get(i).getContactName());
            TextView tv_take_goods_people_phone = (TextView) view.findViewById(R.id.tv_take_goods_people_phone);
            tv_take_goods_people_phone.setText(expressDetailBean.getPickUpAddresses().get(i).getContactPhoneNo());
            TextView tv_take_goods_time = (TextView) view.findViewById(R.id.tv_take_goods_time);
            tv_take_goods_time.setText(expressDetailBean.getPickUpAddresses().get(i).getAppointTime());
            llTakeBringGoodsPointView.addView(view);
        }
        // Delivery points follow the same clear, hide-if-empty and one-row-per-address steps as
        // the pickup points above.
        llSendReceiveGoodsPointView.removeAllViews();
        if (CommonUtil.isEmpty(expressDetailBean.getDeliveryAddresses())) {
            llSendReceiveGoodsPointView.setVisibility(View.GONE);
        } else {
            llSendReceiveGoodsPointView.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < expressDetailBean.getDeliveryAddresses().size(); i++) {
            View view = View.inflate(context, R.layout.include_order_detail_receive_goods_info, null);
            TextView tv_send_receive_goods_point = (TextView) view.findViewById(R.id.tv_send_receive_goods_point);
            tv_send_receive_goods_point.setText(expressDetailBean.getDeliveryAddresses().get(i).getGateAddress());
            TextView tv_receive_goods_people = (TextView) view.findViewById(R.id.tv_receive_goods_people);
            tv_receive_goods_people.setText(expressDetailBean.getDeliveryAddresses().get(i).getContactName());
            TextView tv_receive_goods_phone = (TextView) view.findViewById(R.id.tv_receive_goods_phone);
            tv_receive_goods_phone.setText(expressDetailBean.getDeliveryAddresses().get(i).getContactPhoneNo());
            TextView tv_send_goods_time = (TextView) view.findViewById(R.id.tv_send_goods_time);
            tv_send_goods_time.setText(expressDetailBean.getDeliveryAddresses().get(i).getAppointTime());
            llSendReceiveGoodsPointView.addView(view);
        }
        tvGoodsName.setText(expressDetailBean.getGoodsDescription());
        tvGoodsUnit.setText(expressDetailBean.getPackagesPacking());
        // Appending an empty string turns the numeric weight, and the price below, into text for
        // setText.
        tvGoodsWeight.setText(expressDetailBean.getGrossWeight() + "");
        tvGoodsVolume.setText(expressDetailBean.getMeasurements());
        tvGoodsPacking.setText(expressDetailBean.getPacking());
        tvGoodsPrice.setText(expressDetailBean.getPrice() + "");
    }


    /**
     * TextUtils.isEmpty treats null and empty URLs alike, so the packing list and annex links
     * appear only when a URL is present. The click handlers open these same URLs for the selected
     * order.
     */
    private void setBoxVisibility(OrderDetailsBean.DataBean.OrderBean ordersBean) {
        if (!TextUtils.isEmpty(ordersBean.getPackingListUrl())) {
            txtPackingList.setVisibility(View.VISIBLE);
        } else {
            txtPackingList.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(ordersBean.getPackingAnnexUrl())) {
            tvAnnexList.setVisibility(View.VISIBLE);
        } else {
            tvAnnexList.setVisibility(View.GONE);
        }
    }


    /**
     * Decides whether to open the egg dialog for the selected order, which needs a parsed
     * couponMoney above zero. If the response has a non-empty date list, the dialog opens only
     * when the order's makeBokTime date is not in it. If the list is empty, the dialog opens
     * unless the message equals 司机VIP等级不匹配, ignoring case.
     */
    @Override
    public void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean showCouponMoneyBean) {
        mShowCouponMoneyBean = showCouponMoneyBean;
        // Details with only carry-goods entries have no order to read coupon money from, so
        // nothing is shown.
        if (CommonUtil.isEmpty(mOrderDetailsBean.getData().getOrder())) {
            return;
        }
        String endTime = mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getMakeBokTime();
        double getCouponMoney = 0;
        if (!TextUtils.isEmpty(mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getCouponMoney())) {
            getCouponMoney = Double.parseDouble(mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getCouponMoney());

        }
        // A null response or null data shows nothing.
        if (showCouponMoneyBean != null && showCouponMoneyBean.getData() != null) {
            if (showCouponMoneyBean.getData().getList().size() > 0) {
                if (!isContainTime(endTime)) {
                    if (getCouponMoney > 0) {
                        SmashEgg();
                    }
                }
            } else {
                if (!showCouponMoneyBean.getMessage().equalsIgnoreCase("司机VIP等级不匹配")) {
                    if (getCouponMoney > 0) {
                        SmashEgg();
                    }
                }
            }
        }
    }

    /**
     * Compares only the text before the first space of each value. For example, an endTime of "D
     * 10:00" matches the list entries "D" and "D 08:30", because both split to "D". An empty list
     * returns false.
     */
    boolean isContainTime(String endTime) {
        List<String> listTime = mShowCouponMoneyBean.getData().getList();
        for (String time : listTime) {
            if (endTime.split(" ")[0].equalsIgnoreCase(time.split(" ")[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Failures of the coupon query are ignored, so the egg dialog simply does not appear.
     */
    @Override
    public void getIfDriverShowConpounMoneyError(String errorMsg) {

    }

    @OnClick({R.id.btn_receive, R.id.txt_packing_list, R.id.txt_annex_list, R.id.txt_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive:
                // The popup opens only after the details have loaded. Going back from it closes
                // this screen and posts RefreshOrderListAndJumpEvent on the default EventBus.
                if (mOrderDetailsBean != null) {
                    FightView fightPop = new FightView(this, mOrderListEntity);
                    fightPop.setAnimationStyle(R.style.popwin_anim_style);
                    fightPop.showAtLocation((View) findViewById(R.id.llayout_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    fightPop.setBackToHomeListener(new FightView.OnBackToHomeListener() {
                        @Override
                        public void backToHome() {
                            OrderDetailsActivity.this.finish();
                            EventBus.getDefault().post(new RefreshOrderListAndJumpEvent());
                        }
                    });
                }
                break;
            case R.id.txt_packing_list:
                // Opens the selected order's packing list URL through viewPdfFile; the annex case
                // below does the same with the annex URL.
                if (mOrderDetailsBean != null && mOrderDetailsBean.getData() != null) {
                    viewPdfFile(mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getPackingListUrl());
                } else {
                    ToastUtils.showShortToast(context, "数据错误，请重试");
                }
                break;
            case R.id.txt_annex_list:
                if (mOrderDetailsBean != null && mOrderDetailsBean.getData() != null) {
                    viewPdfFile(mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getPackingAnnexUrl());
                } else {
                    ToastUtils.showShortToast(context, "数据错误，请重试");
                }
                break;
            case R.id.iv_refresh_enter:
                // Spins the refresh icon about its centre for 700 ms per turn with one repeat, so
                // two turns take 1400 ms. Meanwhile queryInboundInfo runs with true for the
                // containerNo set in initUI.
                Animation rotate2 = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotate2.setInterpolator(new LinearInterpolator());
                rotate2.setRepeatCount(1);
                rotate2.setDuration(700);
                ivRefresh.setAnimation(rotate2);
                queryInboundInfo(containerNo, true);
                break;
            case R.id.txt_phone:
                String telPhone = txtPhone.getText().toString();
                // An empty phone text starts nothing.
                if (!TextUtils.isEmpty(telPhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in; no call is placed
                    // until the user confirms it.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + telPhone);
                    intent.setData(data);
                    startActivity(intent);
                    break;
                }
                break;
        }
    }

    /**
     * Shows a non-cancelable egg dialog with an animated hammer. Tapping the egg swaps the hammer
     * and egg for the smashed image. Tapping that image, or closing after the egg was smashed,
     * opens the coupon dialog, while closing before smashing just dismisses it.
     */
    void SmashEgg() {
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_smash_egg, null);
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(this, 0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        try {
            // Any exception thrown by show is swallowed, and the listeners below are still
            // attached.
            mMyDialog.show();
        } catch (Exception e) {
        }
        final ImageView img_hammer = (ImageView) dialogView.findViewById(R.id.img_hammer);
        final ImageView img_egg = (ImageView) dialogView.findViewById(R.id.img_egg);
        final ImageView img_smash = (ImageView) dialogView.findViewById(R.id.img_smash);
        img_egg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_hammer.setVisibility(View.GONE);
                img_egg.setVisibility(View.GONE);
                img_smash.setVisibility(View.VISIBLE);
            }
        });
        img_smash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFightDialog();
                mMyDialog.dismiss();
            }
        });
        // The hammer plays the animation defined in R.anim.smash_egg, and the close button clears
        // it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.smash_egg);

        if (animation != null) {
            img_hammer.startAnimation(animation);

        } else {
            img_hammer.setAnimation(animation);
            img_hammer.startAnimation(animation);

        }

        Button btnClose = (Button) dialogView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_hammer.clearAnimation();
                if (img_smash.getVisibility() == View.VISIBLE) {
                    showFightDialog();
                }
                mMyDialog.dismiss();

            }
        });
    }

    /**
     * Shows the coupon amount and offers to take the order. The amount is the selected order's
     * couponMoney plus the driverPrice of each express item on mOrderListEntity, formatted by
     * PriceUtils. For example, a couponMoney of "5" with express prices 3 and 2 gives 10 before
     * formatting.
     */
    void showFightDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_egg_fight, null);
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(this, 0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        Button btnFight = (Button) dialogView.findViewById(R.id.btn_fight);
        TextView notFightTesy = (TextView) dialogView.findViewById(R.id.txt_not_fight);
        TextView txtEggMoney = (TextView) dialogView.findViewById(R.id.txt_egg_money);
        double coupMoney = 0;
        if (!CommonUtil.isEmpty(mOrderListEntity.getExpressList())) {
            for (int i = 0; i < mOrderListEntity.getExpressList().size(); i++) {
                coupMoney += mOrderListEntity.getExpressList().get(i).getDriverPrice();
            }
        }
        txtEggMoney.setText(PriceUtils.formatPrice(Double.parseDouble(mOrderDetailsBean.getData().getOrder().get(mSelectIndex).getCouponMoney()) + coupMoney));
        // For waybill types 1 and 3 with a linked entry, the text is replaced by the unformatted
        // sum of the row's coupon money, the link's coupon money and the express total.
        if (mOrderListEntity.getWaybillType() == 1 || mOrderListEntity.getWaybillType() == 3) {
            if (mOrderListEntity.getLink() != null) {
                txtEggMoney.setText((mOrderListEntity.getCouponMoney() + mOrderListEntity.getLink().getCouponMoney() + coupMoney) + "");
            }
        }
        btnFight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then clicks btnReceive, so the receive case in onViewClicked
                // opens the FightView popup.
                mMyDialog.dismiss();
                btnReceive.performClick();
            }
        });
        notFightTesy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();

            }
        });
        Button btnClose = (Button) dialogView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }


    /**
     * 是否允许出进场
     */
    private void setPermitEnterState(OrderDetailsBean orderDetailsBean) {
        //归还重空箱点包含“洋山”且业务类型为2时显示进场状态
        if (orderDetailsBean.getData().getOrder().get(mSelectIndex).getReturnAddress().contains("洋山") && orderDetailsBean.getData().getOrder().get(mSelectIndex).getBusinessType() == 2) {
            // queryInboundInfo is called with false here, whereas the refresh icon click passes
            // true.
            llState.setVisibility(View.VISIBLE);
            queryInboundInfo(containerNo, false);
        } else {
            llState.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Builds a JSON stay record and passes it to MyApp.handler as a Message whose obj is the
     * JsonObject; what is left at 0. The key is spelled dirverId, markType is the string 2, and
     * stayTime is the elapsed milliseconds as text.
     */
    private void send(Long start) {
        Long end = System.currentTimeMillis();
        Long stayTime = end - start;
        // The driver id is read through UserUtil from the stored user's auth user.
        String driverId = "" + UserUtil.getUserBean(this).getData().getAuthUser().getId();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("dirverId", driverId);
        jsonObject.addProperty("markType", "2");
        jsonObject.addProperty("stayTime", stayTime + "");
        // 详情未加载或只有带货单时没有订单字段可上报
        if (mOrderDetailsBean != null && !CommonUtil.isEmpty(mOrderDetailsBean.getData().getOrder())) {
            // These fields come from the order at mSelectIndex, so the record describes whichever
            // order tab was active when the screen paused.
            OrderDetailsBean.DataBean.OrderBean selectedOrder = mOrderDetailsBean.getData().getOrder().get(mSelectIndex);
            jsonObject.addProperty("orderNo",selectedOrder.getOrderNo());
            jsonObject.addProperty("returnAddress",selectedOrder.getReturnAddress());
            jsonObject.addProperty("suitcaseAddress",selectedOrder.getSuitcaseAddress());
            jsonObject.addProperty("gateAddressCode",selectedOrder.getGateAddressCode());
        }
        Message msg = new Message();
        msg.obj = jsonObject;
        // The message is only queued here and is handled on the Looper that MyApp.handler is bound
        // to.
        MyApp.handler.sendMessage(msg);
    }
}
