/*
 * Shows one receive-order record that can hold several container orders and several bring-goods
 * (express) entries, lets the user switch between them by tabs, and offers confirm, evaluate,
 * dial, inbound-refresh and document actions. onCreate reads orderId and position from the intent,
 * then the presenter loads the order details and the evaluation labels in parallel. The details
 * callback builds the tab strip and fills either the container section or the express section.
 * Afterwards, tab selection drives mSelectIndex and expressIndex, which every later click handler
 * and evaluation call uses to choose the entry.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.ExpressDetailBean;
import com.renmeria.liumayunli.module.home.ui.BaseOrderDetailActivity;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiveOrderDetailsBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.RefreshReceiveOrderSearchEvent;
import com.renmeria.liumayunli.module.receiveordersearch.contract.ReceiveOrderDetailsContract;
import com.renmeria.liumayunli.module.receiveordersearch.presenter.ReceiveOrderDetailsPresenter;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The view callbacks arrive from ReceiveOrderDetailsPresenter. Shared UI fields, orderId,
 * containerNo, url, mSelectIndex and expressIndex come from BaseOrderDetailActivity. mSelectIndex
 * indexes getOrderReceiveInfo(). expressIndex is a tab position, so it counts the container tabs
 * that come before the express tabs.
 */
public class ReceiveOrderDetailsActivity extends BaseOrderDetailActivity implements ReceiveOrderDetailsContract.View {

    @BindView(R.id.btn_confirm)
    StateButton btnConfirm;
    @BindView(R.id.check_attachment)
    TextView tvAttachemt;
    @BindView(R.id.btn_add_evaluate)
    StateButton btnAddEvaluate;
    @BindView(R.id.btn_view_evaluate)
    StateButton btnViewEvaluate;
    @BindView(R.id.ll_captain)
    LinearLayout llCaptain;
    @BindView(R.id.tv_driverInfo)
    TextView tvDriverInfo;
    @BindView(R.id.llayout_store_address_container)
    LinearLayout llayoutStoreAddressContainer;
    private ReceiveOrderDetailsPresenter mPresenter;
    /**
     * Row position taken from the launching intent and sent back in RefreshReceiveOrderSearchEvent
     * after a confirm.
     */
    private int mPosition;
    /**
     * Null until the first details response arrives. Click handlers check it before they index
     * into the order list.
     */
    private ReceiveOrderDetailsBean mReceiveOrderDetailsBean;

    @BindView(R.id.ll_bring_goods)
    LinearLayout llBringGoods;
    @BindView(R.id.ll_price_unite)
    LinearLayout llPriceUnite;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.llayout_pin)
    LinearLayout llayoutPin;


    /**
     * The most recently opened evaluation popup. addEvaluateSuccess dismisses it, so it must be
     * assigned before any evaluation is submitted.
     */
    private EvaluateView mEvaluateView;
    /**
     * Labels with evaluatorType 0, passed to every EvaluateView. getEvaluateLabelSuccess only
     * appends to it and never clears it.
     */
    private List<EvaluateLabelBean.DataEntity.ListEntity> mEvaluateLabelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // orderId is used for the details request, the evaluation lookup and the evaluation
        // submission. It is not the id of the selected container order.
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the caller passed no position.
        mPosition = getIntent().getIntExtra("position", 0);
        setUpToolbar("订单信息", 0);
        intDate();
    }

    /**
     * Both requests go out together. Their callbacks can arrive in either order, and each success
     * dismisses the shared loading dialog.
     */
    private void intDate() {
        mPresenter = new ReceiveOrderDetailsPresenter(this, this);
        ProgressDialogUtils.showDialog(this, "加载中...");
        mPresenter.getReceiveOrderDetails(orderId);
        mPresenter.getEvaluateLabel();

        // The captain-only panel depends on the stored user role. It is decided once here, not per
        // order.
        if (UserUtil.isCaptain(this)) {
            llCaptain.setVisibility(View.VISIBLE);

        } else {
            llCaptain.setVisibility(View.GONE);

        }
    }

    @Override
    public void getReceiveOrderDetailsError(String show) {
        super.error(show);
    }

    @Override
    public void getReceiveOrderDetailsSuccess(ReceiveOrderDetailsBean data) {
        ProgressDialogUtils.dismissDialog();
        this.mReceiveOrderDetailsBean = data;
        // Resets the selection to the first container order before the tabs and the UI are built.
        mSelectIndex = 0;
        initTab(mReceiveOrderDetailsBean);
        // When container orders exist, the first one is shown. expressIndex is set to their count,
        // so initBringGoodsUI subtracts the count back and lands on express entry 0. For example,
        // with 2 container orders, expressIndex is 2 and express.get(2-2) is used.
        if (!CommonUtil.isEmpty(mReceiveOrderDetailsBean.getData().getOrderReceiveInfo())){
            initUI(mReceiveOrderDetailsBean);
            expressIndex = mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().size();
        } else {
            if (CommonUtil.isEmpty(mReceiveOrderDetailsBean.getData().getExpress())){
                llBringGoods.setVisibility(View.GONE);
            }
            llReceipt.setVisibility(View.GONE);
            llBringGoods.setVisibility(View.VISIBLE);
            // With no container orders, tab positions map straight onto express entries, so 0
            // selects the first.
            expressIndex = 0;
        }
        initBringGoodsUI(mReceiveOrderDetailsBean);
    }



    /**
     * The listener is registered before the tabs are rebuilt. It captures this response object, so
     * tab switches render from the data of this load.
     */
    private void initTab(ReceiveOrderDetailsBean receiveOrderDetailsBean) {
        xtabOrderDetail.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The branch is chosen by tab text. Tabs labelled 订单 or 订单N select a receive order;
                // every other tab goes to the express branch, with its position used as
                // expressIndex.
                if (tab.getText().toString().equals("订单1")||tab.getText().toString().equals("订单")){
                    mSelectIndex = 0;
                    llReceipt.setVisibility(View.VISIBLE);
                    llBringGoods.setVisibility(View.GONE);
                    initUI(receiveOrderDetailsBean);
                } else if (tab.getText().toString().startsWith("订单")){
                    // Container tabs are added before express tabs, so a container tab's position
                    // equals its index in getOrderReceiveInfo().
                    mSelectIndex = tab.getPosition();
                    llReceipt.setVisibility(View.VISIBLE);
                    llBringGoods.setVisibility(View.GONE);
                    initUI(receiveOrderDetailsBean);
                } else {
                    llReceipt.setVisibility(View.GONE);
                    llBringGoods.setVisibility(View.VISIBLE);
                    // The position still counts the container tabs in front of it.
                    // initBringGoodsUI removes that offset. For example, with 2 container orders
                    // and 3 express entries, the tab 带货2 has position 3 and maps to
                    // express.get(1).
                    expressIndex = tab.getPosition();
                    initBringGoodsUI(receiveOrderDetailsBean);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // The tab strip is shown only when at least one of the two lists has more than one entry.
        // With one container order and one express entry, no tabs are built and both sections are
        // filled from the defaults set in getReceiveOrderDetailsSuccess.
        if ((CommonUtil.isEmpty(receiveOrderDetailsBean.getData().getOrderReceiveInfo())||receiveOrderDetailsBean.getData().getOrderReceiveInfo().size()<=1)&&
                (CommonUtil.isEmpty(receiveOrderDetailsBean.getData().getExpress())||receiveOrderDetailsBean.getData().getExpress().size()<=1)){
            llayoutPin.setVisibility(View.GONE);
        } else {
            llayoutPin.setVisibility(View.VISIBLE);
            // Clears any tabs already in the layout so the rebuilt tabs match the list sizes.
            xtabOrderDetail.removeAllTabs();

            if (!CommonUtil.isEmpty(receiveOrderDetailsBean.getData().getOrderReceiveInfo())){
                for (int i = 0; i < receiveOrderDetailsBean.getData().getOrderReceiveInfo().size(); i++) {
                    // A single container order gets the bare label 订单, which the listener matches
                    // explicitly. Three orders give 订单1, 订单2 and 订单3.
                    if (receiveOrderDetailsBean.getData().getOrderReceiveInfo().size()==1){
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("订单"));
                    } else {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("订单" + (i + 1)));
                    }
                }
            }
            if (!CommonUtil.isEmpty(receiveOrderDetailsBean.getData().getExpress())){
                for (int i = 0; i < receiveOrderDetailsBean.getData().getExpress().size(); i++) {
                    // The same labelling applies to express entries: a single entry is 带货, several
                    // are 带货1…带货N. Labels not starting with 订单 are handled as express in the
                    // listener.
                    if (receiveOrderDetailsBean.getData().getExpress().size() == 1){
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("带货"));
                    } else {
                        xtabOrderDetail.addTab(xtabOrderDetail.newTab().setText("带货" + (i + 1)));
                    }
                }
            }

        }
    }

    /**
     * Renders the container order at mSelectIndex. Any exception, such as a missing list or an
     * out-of-range index, jumps to the toast. Views set before the failure keep their new values.
     */
    void initUI(ReceiveOrderDetailsBean data) {
        try {
            ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity orderReceiveInfoEntity = data.getData().getOrderReceiveInfo().get(mSelectIndex);

            setBusinessType(orderReceiveInfoEntity.getBusinessType());
            //取柜地址
            txtGetBoxAddress.setText(orderReceiveInfoEntity.getSuitcaseAddress());

            List<ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity.AddressesBean> addresses = orderReceiveInfoEntity.getAddresses();

            // Clears the addresses from the previous selection so switching tabs does not stack
            // entries.
            llayoutStoreAddressContainer.removeAllViews();
            if (addresses != null) {
                for (int i = 0; i < addresses.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_store_address, null);
                    TextView txtTtitle = (TextView) view.findViewById(R.id.txt_store_address_label);
                    TextView txtContent = (TextView) view.findViewById(R.id.txt_store_address);
                    txtTtitle.setText("门点地址" + (i + 1));

                    ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity.AddressesBean bean = addresses.get(i);
                    // Each store-address row reads gate address code/staff name/staff contact,
                    // numbered from 门点地址1.
                    txtContent.setText(bean.getGateAddressCode() + "/" + bean.getStaffName() + "/" + bean.getStaffContactWay());
                    llayoutStoreAddressContainer.addView(view);
                }
            }
            //还柜地址
            txtReturnBoxAddress.setText(orderReceiveInfoEntity.getReturnAddress());
            //集装箱号
            setOrderType(orderReceiveInfoEntity.getType());
            // containerNo must be set here before setPermitEnterState runs, because that method
            // and the refresh click pass it to queryInboundInfo.
            containerNo = orderReceiveInfoEntity.getId();


            //企业名称
            txtCompany.setText(orderReceiveInfoEntity.getEnterprisesName());
            //联系方式
            txtPhone.setText(orderReceiveInfoEntity.getDispatchPhone());
            //用户头像
            Glide.with(this).load(orderReceiveInfoEntity.getWebChatUserIco()).placeholder(R.drawable.ic_default_header).into(imgHeader);
            //货物重量
            txtCargoWeight.setText(orderReceiveInfoEntity.getCargoWeight() + "");
            //箱型
            txtContainerSize.setText(orderReceiveInfoEntity.getContainerSize() + "");
            //箱量
            txtContainerNumber.setText(orderReceiveInfoEntity.getContainerNumber() + "");
            txtPrice.setText(orderReceiveInfoEntity.getDriverPrice() + "");
            // The final price text has the form D（含基础运费：P,NS）. D is the driver price and P the
            // base price. A return cost or suitcase cost adds its name and amount after a comma
            // only when it is non-zero. For example, a return cost of 0 and a suitcase cost S
            // named N produce just ",NS".
            txtPrice.setText(orderReceiveInfoEntity.getDriverPrice() + "（含基础运费：" + orderReceiveInfoEntity.getPrice() +
                    (orderReceiveInfoEntity.getReturnCost() == 0.0 ? "" : "," + orderReceiveInfoEntity.getReturnCostName() + orderReceiveInfoEntity.getReturnCost()) +
                    (orderReceiveInfoEntity.getSuitcaseCost() == 0.0 ? "" : "," + orderReceiveInfoEntity.getSuitcaseCostName() + orderReceiveInfoEntity.getSuitcaseCost()) +
                    "）");
            // Whether the price row is visible depends on role, not on this order's data.
            setPriceView();
            //提箱时间
            txtMakeBoxTime.setText(orderReceiveInfoEntity.getMakeBokTime());
            //是否紧急
            txtIsUrgency.setText(orderReceiveInfoEntity.getIsUrgency() == 0 ? "否" : "是");
            //时间备注
            txtTimeRemarks.setText(orderReceiveInfoEntity.getRemarks());

            // Runs after containerNo is assigned, since the inbound query inside it reads that
            // field.
            setPermitEnterState(data);
            setBoxVisibility(orderReceiveInfoEntity);
            // State 4 hides btnConfirm and toggles the evaluate buttons. Any isReceiveEvaluate
            // value other than 0 or 1 leaves both evaluate buttons as they were.
            if (orderReceiveInfoEntity.getState() == 4) {   //已完成订单
                btnConfirm.setVisibility(View.GONE);
                if (orderReceiveInfoEntity.getIsReceiveEvaluate() == 0) {//未评价订单
                    btnAddEvaluate.setVisibility(View.VISIBLE);
                    btnViewEvaluate.setVisibility(View.GONE);
                } else if (orderReceiveInfoEntity.getIsReceiveEvaluate() == 1) {//已评价订单
                    btnAddEvaluate.setVisibility(View.GONE);
                    btnViewEvaluate.setVisibility(View.VISIBLE);
                }
            } else {
                // For any state other than 4, the evaluate buttons are hidden. Confirm stays
                // available when isSendModif is null or equals "1" ignoring case, and is hidden
                // for every other value.
                btnAddEvaluate.setVisibility(View.GONE);
                btnViewEvaluate.setVisibility(View.GONE);
                String isSendModif = orderReceiveInfoEntity.getIsSendModif();
                if (isSendModif == null) {
                    btnConfirm.setVisibility(View.VISIBLE);
                } else if (isSendModif.equalsIgnoreCase("1")) {
                    btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    btnConfirm.setVisibility(View.GONE);
                }
            }

            // The attachment link appears only when the server reports at least one attachment.
            if (orderReceiveInfoEntity.getAttachmentCount() > 0) {
                tvAttachemt.setVisibility(View.VISIBLE);
            } else {
                tvAttachemt.setVisibility(View.GONE);
            }

            // Driver info joins person name, licence plate and phone. A slash follows the name and
            // the plate only when that part is non-empty. For example, a name and a phone with an
            // empty plate give name/phone.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(orderReceiveInfoEntity.getReceivePersonName())){
                stringBuilder.append(orderReceiveInfoEntity.getReceivePersonName());
                stringBuilder.append("/");
            }
            if (!TextUtils.isEmpty(orderReceiveInfoEntity.getReceiveLicensePlate())){
                stringBuilder.append(orderReceiveInfoEntity.getReceiveLicensePlate());
                stringBuilder.append("/");
            }
            if (!TextUtils.isEmpty(orderReceiveInfoEntity.getReceivePhone())){
                stringBuilder.append(orderReceiveInfoEntity.getReceivePhone());
            }
            tvDriverInfo.setText(stringBuilder.toString());
        } catch (Exception e) {
            // incomplete order data leaves the remaining fields unset
            ToastUtils.showShortToast(context, "数据错误，请重试");
        }
    }

    /**
     * Renders the express entry chosen by expressIndex, rebuilding the pick-up and delivery
     * address lists each time. Unlike initUI it has no try/catch, so an out-of-range index throws
     * here.
     */
    @SuppressLint("SetTextI18n")
    private void initBringGoodsUI(ReceiveOrderDetailsBean data){
        ExpressDetailBean express;
        // With no receive orders, tab positions are express indexes, and no express entries
        // hide the 带货 section.
        if (CommonUtil.isEmpty(data.getData().getOrderReceiveInfo())){
            if (CommonUtil.isEmpty(data.getData().getExpress())){
                llBringGoods.setVisibility(View.GONE);
                return;
            }
            // Without container orders, expressIndex is used as-is.
            express = data.getData().getExpress().get(expressIndex);
        }else {
            if (CommonUtil.isEmpty(data.getData().getExpress())){
                llBringGoods.setVisibility(View.GONE);
                return;
            }
            // With container orders, the container tab count is subtracted to turn the tab
            // position into an express index.
            express = data.getData().getExpress().get(expressIndex-data.getData().getOrderReceiveInfo().size());
        }
        // Old address rows are removed first so switching between express tabs replaces the rows
        // instead of appending them.
        llTakeBringGoodsPointView.removeAllViews();
        if (CommonUtil.isEmpty(express.getPickUpAddresses())) {
            llTakeBringGoodsPointView.setVisibility(View.GONE);
        } else {
            llTakeBringGoodsPointView.setVisibility(View.VISIBLE);

        }
        // The null check in the loop condition stops the loop when the entry has no pick-up list.
        // In that case the container was already hidden above.
        for (int i = 0; express.getPickUpAddresses() != null && i < express.getPickUpAddresses().size(); i++) {
            View view = View.inflate(context, R.layout.include_order_detail_take_goods_info, null);
            ((TextView) view.findViewById(R.id.tv_take_bring_goods_point)).setText(express.getPickUpAddresses().get(i).getGateAddress());
            ((TextView) view.findViewById(R.id.tv_take_goods_people)).setText(express.getPickUpAddresses().get(i).getContactName());
            ((TextView) view.findViewById(R.id.tv_take_goods_people_phone)).setText(express.getPickUpAddresses().get(i).getContactPhoneNo());
            ((TextView) view.findViewById(R.id.tv_take_goods_time)).setText(express.getPickUpAddresses().get(i).getAppointTime());
            llTakeBringGoodsPointView.addView(view);
        }
        llSendReceiveGoodsPointView.removeAllViews();
        if (CommonUtil.isEmpty(express.getDeliveryAddresses())) {
            llSendReceiveGoodsPointView.setVisibility(View.GONE);
        } else {
            llSendReceiveGoodsPointView.setVisibility(View.VISIBLE);
        }
        // Delivery addresses follow the same rebuild pattern as the pick-up addresses: one
        // inflated row per address with gate address, contact name, phone and appointment time.
        for (int i = 0; express.getDeliveryAddresses() != null && i < express.getDeliveryAddresses().size(); i++) {
            View view = View.inflate(context, R.layout.include_order_detail_receive_goods_info, null);
            ((TextView) view.findViewById(R.id.tv_send_receive_goods_point)).setText(express.getDeliveryAddresses().get(i).getGateAddress());
            ((TextView) view.findViewById(R.id.tv_receive_goods_people)).setText(express.getDeliveryAddresses().get(i).getContactName());
            ((TextView) view.findViewById(R.id.tv_receive_goods_phone)).setText(express.getDeliveryAddresses().get(i).getContactPhoneNo());
            ((TextView) view.findViewById(R.id.tv_send_goods_time)).setText(express.getDeliveryAddresses().get(i).getAppointTime());
            llSendReceiveGoodsPointView.addView(view);
        }

        //货物名称
        tvGoodsName.setText(express.getGoodsDescription());
        //包装
        tvGoodsUnit.setText(express.getPackagesPacking());
        //货物重量
        tvGoodsWeight.setText(express.getGrossWeight() + "");
        //货物体积
        tvGoodsVolume.setText(express.getMeasurements());
        //货物包装
        tvGoodsPacking.setText(express.getPacking());
        //运费
        tvGoodsPrice.setText(express.getPrice()+ "");
    }


    /**
     * Each document link is shown only when its URL is non-empty. The click handlers read the same
     * two URLs from the selected order.
     */
    private void setBoxVisibility(ReceiveOrderDetailsBean.DataEntity.OrderReceiveInfoEntity orderDetail) {
        if (!TextUtils.isEmpty(orderDetail.getPackingListUrl())) {
            txtPackingList.setVisibility(View.VISIBLE);
        } else
            txtPackingList.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(orderDetail.getPackingAnnexUrl())) {
            tvAnnexList.setVisibility(View.VISIBLE);
        } else
            tvAnnexList.setVisibility(View.GONE);
    }

    /**
     * 根据角色显示
     */
    private void setPriceView() {
        // When the ConstantPool.IS_CAPTAIN flag is off, every user sees the price. When it is on,
        // only users UserUtil reports as captain see it.
        if (!ConstantPool.IS_CAPTAIN) {
            llPriceUnite.setVisibility(View.VISIBLE);
        } else {
            if (UserUtil.isCaptain(this)) {
                llPriceUnite.setVisibility(View.VISIBLE);
            } else {
                llPriceUnite.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getEvaluateByOrderSuccess(EvaluateBean data) {
        ProgressDialogUtils.dismissDialog();
        // Opens the popup read-only (isAdd false) with the fetched evaluation.
        showEvaluateView(data, false);
    }

    @Override
    public void getEvaluateByOrderError(String result) {
        super.error(result);
    }

    @Override
    public void addEvaluateSuccess() {
        ProgressDialogUtils.dismissDialog();
        mEvaluateView.dismiss();
        // The buttons are swapped locally, so the order does not need to be reloaded to show the
        // evaluated state.
        btnAddEvaluate.setVisibility(View.GONE);
        btnViewEvaluate.setVisibility(View.VISIBLE);
    }

    @Override
    public void addEvaluateError(String result) {
        ProgressDialogUtils.dismissDialog();
        super.error(result);
    }

    @Override
    public void getEvaluateLabelSuccess(EvaluateLabelBean data) {
        ProgressDialogUtils.dismissDialog();
        // Only labels whose evaluatorType is 0 are kept. A second successful response would append
        // duplicates to the list.
        List<EvaluateLabelBean.DataEntity.ListEntity> list = data.getData().getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getEvaluatorType() == 0) {
                mEvaluateLabelList.add(list.get(i));
            }
        }
    }

    @Override
    public void getEvaluateLabelError(String result) {
        super.error(result);
    }

    /**
     * Confirms the selected container order. On success, the list screen is told which row to
     * refresh and this screen closes.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        Map<String, String> json = new HashMap<>();
        if (mReceiveOrderDetailsBean != null) {
            // orderId is added only once details have loaded. The id comes from the selected
            // container order, not the intent's orderId.
            json.put("orderId", mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getId()+"");
        }
        HttpHelper.execute(ReceiveOrderDetailsActivity.this, RequestHelper.getInstance().receiveConfirm(), json, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new RefreshReceiveOrderSearchEvent(mPosition));
                finish();
            }

            @Override
            public void onFail(String result) {
                handleError(result);
            }
        }, null);
    }

    private void handleError(String result) {
        super.error(result);
    }

    /**
     * Shared handler for the remaining clickable views. It is distinguished from the confirm
     * handler by its View parameter.
     */
    @OnClick({R.id.btn_add_evaluate, R.id.btn_view_evaluate, R.id.txt_phone, R.id.iv_refresh_enter, R.id.txt_packing_list, R.id.txt_annex_list,R.id.check_attachment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_evaluate:
                // Opens the popup in add mode with no existing evaluation. Submitting goes through
                // the listener built in showEvaluateView.
                showEvaluateView(null, true);
                break;
            case R.id.btn_view_evaluate:
                ProgressDialogUtils.showDialog(ReceiveOrderDetailsActivity.this, "加载中...");
                // The popup opens later in getEvaluateByOrderSuccess once the evaluation arrives.
                mPresenter.getEvaluateByOrder(orderId);
                break;
            case R.id.txt_phone:
                // The number shown in the phone field is dialed only when it is non-empty.
                // ACTION_DIAL opens the dialer without placing the call.
                String phoneNum = txtPhone.getText().toString();
                if (!TextUtils.isEmpty(phoneNum)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.iv_refresh_enter:
                // The rotation pivots on the icon's centre. It lasts 700 ms, and a repeat count of
                // 1 plays it twice, about 1400 ms in total, while the inbound query runs.
                Animation operatingAnim = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                operatingAnim.setRepeatCount(1);
                operatingAnim.setDuration(700);

                ivRefresh.setAnimation(operatingAnim);
                // The true flag marks this as a user-requested refresh. setPermitEnterState passes
                // false for the automatic query.
                queryInboundInfo(containerNo, true);
                break;
            case R.id.txt_packing_list:
                if (mReceiveOrderDetailsBean != null) {
                    // The port code comes from stored preferences with an empty default. When the
                    // IS_CAPTAIN flag is set and the user has a logistics enterprise, that
                    // enterprise's city area code replaces it.
                    String cityAreaCode = (String) SPUtils.get(this, "key_port_code", "");
                    if (ConstantPool.IS_CAPTAIN) {
                        UserBean userBean = UserUtil.getUserBean(this);
                        if (userBean != null) {
                            if (userBean.getData().getLogisticsEnterprises() != null) {
                                cityAreaCode = userBean.getData().getLogisticsEnterprises().getCityAreaCode();
                            }
                        }
                    }
                    // An empty code or 330200 blocks viewing with the toast. Otherwise the
                    // selected order's packing-list URL is opened.
                    if (TextUtils.isEmpty(cityAreaCode) || cityAreaCode.equals("330200")) {
                        ToastUtils.showShortToast(this, "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱");
                        return;
                    }
                    url = mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getPackingListUrl();
                    viewPdfFile(url);
                } else {
                    ToastUtils.showShortToast(context, "数据错误，请重试");
                }
                break;
            case R.id.txt_annex_list:
                if (mReceiveOrderDetailsBean != null) {
                    String cityAreaCode = (String) SPUtils.get(this, "key_port_code", "");
                    // Unlike the packing list, the annex check uses only the stored preference and
                    // blocks only on 330200, so an empty code passes.
                    if (cityAreaCode.equals("330200")) {
                        ToastUtils.showShortToast(context, "宁波港司机暂不支持装箱单查看，请按实际序列号中的数据装箱");
                        return;
                    }
                    url = mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getPackingAnnexUrl();
                    viewPdfFile(url);
                } else {
                    ToastUtils.showShortToast(context, "数据错误，请重试");
                }
                break;
            case R.id.check_attachment: {
                // The file screen is always opened. The order number extra is attached only when a
                // container order list exists and is non-empty.
                Intent intent = new Intent(this, FileShowActivity.class);
                if (mReceiveOrderDetailsBean != null && mReceiveOrderDetailsBean.getData() != null && mReceiveOrderDetailsBean.getData().getOrderReceiveInfo() != null
                        &&!mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().isEmpty()) {
                    intent.putExtra("key_order_id", mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getOrderNo());
                }
                startActivity(intent);
                break;
            }
        }
    }


    /**
     * 显示评论布局
     */
    private void showEvaluateView(EvaluateBean data, boolean isAdd) {
        // The popup shows the selected order's avatar, dispatcher name and enterprise
        // abbreviation. data is null in add mode and holds the fetched evaluation in view mode.
        mEvaluateView = new EvaluateView(ReceiveOrderDetailsActivity.this, mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getWebChatUserIco(),
                mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getDispatchName(),
                mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getEnterpriseAbbreviation(),
                isAdd, data, new EvaluateView.OnUpdateEvaluateListener() {
            @Override
            public void updateEvaluate(String evaluateContent, String evaluateScore, String evaluateTags) {
                // Submission posts for the activity's orderId. It uses the selected order's
                // receiver person id and logistics enterprise id, and passes the fixed last
                // argument "0".
                ProgressDialogUtils.showDialog(ReceiveOrderDetailsActivity.this, "评论上传中...");
                mPresenter.addEvaluate(orderId, mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getReceivePersonId() + "",
                        mReceiveOrderDetailsBean.getData().getOrderReceiveInfo().get(mSelectIndex).getLogisticsEnterprisesId() + "", evaluateContent, evaluateScore, evaluateTags, "0");
            }
        }, mEvaluateLabelList);
        // The popup is anchored at the bottom centre of the llayout_content view.
        mEvaluateView.showAtLocation((View) findViewById(R.id.llayout_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order_details;
    }

    /**
     * 设置入内状态
     */
    private void setPermitEnterState(ReceiveOrderDetailsBean data) {
        // The inbound state row appears only when the return address contains 洋山 and businessType
        // is 2. A null return address hides the row.
        if (data.getData().getOrderReceiveInfo().get(mSelectIndex).getReturnAddress() != null && data.getData().getOrderReceiveInfo().get(mSelectIndex).getReturnAddress().contains("洋山") && (data.getData().getOrderReceiveInfo().get(mSelectIndex).getBusinessType() == 2)) {
            llState.setVisibility(View.VISIBLE);
            // The inbound query uses containerNo, which initUI assigns just before calling this
            // method.
            queryInboundInfo(containerNo, false);
        } else {
            llState.setVisibility(View.GONE);
        }

    }


}
