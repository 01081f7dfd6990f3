/*
 * Binds a mixed list of container-haulage orders to list rows. An item of type OrderListEntity is
 * shown as an open order: receive button, optional linked-order section, coupon badge, label chips
 * and bring-goods cards. Any other item is cast to ReceiceListEntity and shown as a finished
 * order, with a status image instead of the button. getView reuses rows through a ViewHolder kept
 * in the view tag, so every branch resets the visibilities an earlier item may have left behind.
 * Label ids on orders are resolved through an id-to-text map that the constructor loads from
 * SharedPreferences. Both the row click and the button click check for a stored login and for
 * real-name certification before acting, and otherwise fall back to a login dialog or
 * showCertificationDialog.
 */
package com.renmeria.liumayunli.module.home.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.home.bean.AddressBean;
import com.renmeria.liumayunli.module.home.bean.JumpToReceiveEvent;
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean.DataEntity.OrderListEntity;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.ui.FightView;
import com.renmeria.liumayunli.module.home.ui.OrderDetails2Activity;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

public class OrderListNewAdapter extends BaseAdapter {
    /**
     * Kept as an Activity rather than a plain Context because FightView is anchored to a view
     * looked up in this activity, and the dialogs need an activity window.
     */
    private Activity mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * 数据源1
     */
    public ArrayList<Object> datas = null;

    /**
     * Scratch list that setBringGoods clears and refills for each row it binds. It only means
     * something during that call.
     */
    private ArrayList<ExpressBean> expressBeans = new ArrayList<>();

    /**
     * Per-row scratch values that getView overwrites before each setCash call. They carry no state
     * that other rows rely on.
     */
    private double price;
    private double nonVipPrice;
    /*
     * 接单状态
     * */
    private boolean refreshResultFlag = true;
    /**
     * 订单标签适配
     */
    private HashMap<Integer, String> mOrderLabelListMap = new HashMap<>();

    public OrderListNewAdapter(Activity context, ArrayList<Object> list) {
        mContext = context;
        datas = list;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The label map has to be filled before any row is bound, because setOrderLabelIds reads
        // it while rendering chips.
        initOrderLabelListMap();
        refreshResultFlag = (boolean) SPUtils.get(mContext, "refreshResult", true);
    }

    /**
     * 得到订单标签配返回集合
     */
    private void initOrderLabelListMap() {
        // Reads the cached label list JSON and copies each entry's id and trimmed text into the
        // map. For a duplicate id the later entry wins, because HashMap.put replaces the value.
        // With an empty or missing preference nothing is parsed and the map stays empty.
        String orderLabel = (String) SPUtils.get(mContext, "orderLabel", "");
        if (!TextUtils.isEmpty(orderLabel)) {
            OrderLabelListBean orderLabelListBean = new Gson().fromJson(orderLabel, OrderLabelListBean.class);
            for (int i = 0; i < orderLabelListBean.getData().getList().size(); i++) {
                mOrderLabelListMap.put(orderLabelListBean.getData().getList()
                        .get(i).getId(), orderLabelListBean.getData().getList().get(i).getOrderLabel().trim());
            }
        }
    }

    @Override
    public int getCount() {
        // The row count follows the shared datas list directly, so the list must not be null once
        // the adapter is attached.
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setCouponMoneyTime(ShowCouponMoneyBean showCouponMoneyBean) {

    }

    /**
     * Writes both prices into the receive button. For example, nonVip 1200.0 and vip 1150.0 give
     * "非VIP:1200.0元  VIP:1150.0元", because double concatenation keeps the ".0".
     */
    private void setCash(double nonVipPrice, double vipPrice, StateButton mBtnReceiveOrder) {
        mBtnReceiveOrder.setText("非VIP:" + nonVipPrice + "元  VIP:" + vipPrice + "元");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // This holder is only used when a new row is inflated. For a recycled row it is replaced
        // by the holder stored in the tag.
        ViewHolder viewHolder = new ViewHolder();

        final View view;
        if (convertView == null) {
            // The row is inflated without a parent. Every child view is looked up once here and
            // cached in the holder.
            convertView = view = LayoutInflater.from(mContext).inflate(R.layout.item_order_new, null);
            viewHolder.txtWeight = (TextView) view.findViewById(R.id.txt_weight);
            viewHolder.txtBox = (TextView) view.findViewById(R.id.txt_box);
            viewHolder.txtGetBoxAddress = (TextView) view.findViewById(R.id.txt_get_box_address);
            viewHolder.llGateAddressContainer = (LinearLayout) view.findViewById(R.id.llayout_store_address);
            viewHolder.llLinkGateAddressContainer = (LinearLayout) view.findViewById(R.id.llayout_link_store_address);
            viewHolder.txtReturnBoxAddress = (TextView) view.findViewById(R.id.txt_return_box_address);
            viewHolder.txtBoxTime = (TextView) view.findViewById(R.id.txt_box_time);
            viewHolder.txtPrice = (TextView) view.findViewById(R.id.txt_price);
            viewHolder.txtRemark = (TextView) view.findViewById(R.id.txt_remark);
            viewHolder.imgStatus = (ImageView) view.findViewById(R.id.img_status);
            viewHolder.btnReceiveOrder = (StateButton) view.findViewById(R.id.btn_receive_order);
            viewHolder.afl_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_cotent);
            viewHolder.txtCouponMoney = (TextView) view.findViewById(R.id.txt_coupon_money);
            viewHolder.llayoutCoupon = (LinearLayout) view.findViewById(R.id.llayout_coupon);
            viewHolder.txtAdd = (TextView) view.findViewById(R.id.txt_add);
            viewHolder.txt_price_remark = (TextView) view.findViewById(R.id.txt_price_remark);
            viewHolder.viewDivider = (View) view.findViewById(R.id.view_divider);
            viewHolder.viewRemarkLine = view.findViewById(R.id.view_remark_line);
            viewHolder.viewDividerLink = (View) view.findViewById(R.id.view_divider_link);
            viewHolder.llayoutContentLink = (LinearLayout) view.findViewById(R.id.llayout_content_link);
            viewHolder.txtLinkWeight = (TextView) view.findViewById(R.id.txt_link_weight);
            viewHolder.txtLinkBox = (TextView) view.findViewById(R.id.txt_link_box);
            viewHolder.txtLinkGetBoxAddress = (TextView) view.findViewById(R.id.txt_link_get_box_address);
            viewHolder.txtLinkReturnBoxAddress = (TextView) view.findViewById(R.id.txt_link_return_box_address);
            viewHolder.txtLinkBoxTime = (TextView) view.findViewById(R.id.txt_link_box_time);
            viewHolder.txtLinkRemark = (TextView) view.findViewById(R.id.txt_link_remark);
            viewHolder.txt_link_price_remark = (TextView) view.findViewById(R.id.txt_link_price_remark);
            viewHolder.afl_link_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_link_cotent);
            viewHolder.img_pin = (ImageView) view.findViewById(R.id.img_pin);
            viewHolder.tvOntimeFee = (TextView) view.findViewById(R.id.tv_ontimefee);
            viewHolder.tvFeeTip = (TextView) view.findViewById(R.id.tv_fee_tip);
            viewHolder.ivBussinessType = (ImageView) view.findViewById(R.id.iv_bussiness_type);
            viewHolder.ivLinkBussinessType = (ImageView) view.findViewById(R.id.iv_link_bussiness_type);
            viewHolder.llNormalOrder = view.findViewById(R.id.ll_normal_order);
            viewHolder.llBringGoodsOrder = view.findViewById(R.id.ll_bring_goods_order);
            viewHolder.llOnTimeFee = view.findViewById(R.id.ll_on_time_fee);
            // Storing the holder in the tag lets later calls skip the findViewById lookups when
            // the view is recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Re-read on every bind so the button state follows the current preference, not the value
        // captured in the constructor.
        refreshResultFlag = (boolean) SPUtils.get(mContext, "refreshResult", true);
        Log.e("getView", "getView: " + refreshResultFlag
        );
        //不允许接单状态初始化
        if (!refreshResultFlag) {
            viewHolder.btnReceiveOrder.setEnabled(false);
            viewHolder.btnReceiveOrder.setNormalBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.btnReceiveOrder.setPressedBackgroundColor(Color.parseColor("#eeeeee"));
            viewHolder.btnReceiveOrder.setTextColor(Color.parseColor("#dcdcdd"));
        } else {
            viewHolder.btnReceiveOrder.setEnabled(true);
            viewHolder.btnReceiveOrder.setNormalBackgroundColor(mContext.getResources().getColor(R.color.yellow_fd822f));
            viewHolder.btnReceiveOrder.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // The linked-order section, its divider and the pin are hidden, and the main divider is
        // shown, before each bind. Only a type 1 or 3 order with a link turns them back on.
        viewHolder.llayoutContentLink.setVisibility(View.GONE);
        viewHolder.viewDividerLink.setVisibility(View.GONE);
        viewHolder.img_pin.setVisibility(View.GONE);
        viewHolder.viewDivider.setVisibility(View.VISIBLE);
        // Open orders go down this branch; every other item is treated as a finished
        // ReceiceListEntity below.
        if (datas.get(position) instanceof OrderListEntity) {
            final OrderListEntity orderListEntity = (OrderListEntity) datas.get(position);
            //子母单填写
            viewHolder.txtWeight.setText(orderListEntity.getCargoWeight() + "T");
            // The box text is size times count, e.g. size 40 and number 2 give "40*2".
            viewHolder.txtBox.setText(orderListEntity.getContainerSize() + "*" + orderListEntity.getContainerNumber());
            viewHolder.txtGetBoxAddress.setText(orderListEntity.getSuitcaseAddress());
            try {
                // Old gate addresses are cleared first because the row may be recycled. When there
                // is more than one address each is numbered, e.g. "1. A", "2. B"; a single address
                // is shown without a number. Any exception in this block becomes a toast instead
                // of a crash.
                viewHolder.llGateAddressContainer.removeAllViews();
                if (!CommonUtil.isEmpty(orderListEntity.getAddresses())) {
                    for (int i = 0; i < orderListEntity.getAddresses().size(); i++) {
                        View gateAddress = View.inflate(mContext, R.layout.include_gate_address, null);
                        TextView txt_gate_address = gateAddress.findViewById(R.id.txt_store);
                        if (orderListEntity.getAddresses().size() > 1)
                            txt_gate_address.setText((i + 1) + ". " + orderListEntity.getAddresses().get(i).getGateAddressCode());
                        else
                            txt_gate_address.setText(orderListEntity.getAddresses().get(i).getGateAddressCode());
                        viewHolder.llGateAddressContainer.addView(txt_gate_address);
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShortToast(mContext, e.getMessage());
            }

            viewHolder.txtReturnBoxAddress.setText(orderListEntity.getReturnAddress());
            viewHolder.txtBoxTime.setText(CommonUtil.changeTime(orderListEntity.getMakeBokTime()) + "");
            // The button shows this order's own VIP and non-VIP prices.
            price = orderListEntity.getVipPrice();
            nonVipPrice = orderListEntity.getNonVipPrice();
            setCash(nonVipPrice, price, viewHolder.btnReceiveOrder);
            // The remark line is shown only when the order has remark text.
            if (!TextUtils.isEmpty(orderListEntity.getRemarks())) {
                viewHolder.txtRemark.setVisibility(View.VISIBLE);
                viewHolder.txtRemark.setText(orderListEntity.getRemarks());
            } else {
                viewHolder.txtRemark.setVisibility(View.GONE);
            }
            // The remark divider is made visible first; the price-remark check below may hide it
            // again.
            viewHolder.viewRemarkLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(orderListEntity.getPriceRemark())) {
                viewHolder.txt_price_remark.setVisibility(View.VISIBLE);
                viewHolder.txt_price_remark.setText(orderListEntity.getPriceRemark());
            } else {
                viewHolder.txt_price_remark.setVisibility(View.GONE);
                // The remark divider is hidden only when both the remark and the price remark are
                // absent. Otherwise it is shown.
                if (viewHolder.txtRemark.getVisibility() != View.VISIBLE) {
                    viewHolder.viewRemarkLine.setVisibility(View.GONE);
                }
            }
            // The coupon badge starts hidden. For a single order it is shown only when the coupon
            // is positive and the user is certified but not a VIP.
            viewHolder.txtCouponMoney.setText(orderListEntity.getCouponMoney() + "");
            viewHolder.txtAdd.setVisibility(View.GONE);
            viewHolder.llayoutCoupon.setVisibility(View.GONE);
            if (orderListEntity.getCouponMoney() > 0) {

                if (!UserUtil.isVIP(mContext)) {
                    if (UserUtil.isCertification(mContext)) {

                        viewHolder.txtAdd.setVisibility(View.VISIBLE);
                        viewHolder.llayoutCoupon.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                viewHolder.txtAdd.setVisibility(View.GONE);
                viewHolder.llayoutCoupon.setVisibility(View.GONE);
            }
            // Waybill types 1 and 3 may carry a linked order. When it exists, the linked section
            // replaces the plain divider and its fields are filled from getLink().
            if (orderListEntity.getWaybillType() == 1 || orderListEntity.getWaybillType() == 3) {
                if (orderListEntity.getLink() != null) {
                    viewHolder.llayoutContentLink.setVisibility(View.VISIBLE);
                    viewHolder.viewDivider.setVisibility(View.GONE);
                    viewHolder.viewDividerLink.setVisibility(View.VISIBLE);
                    // A linked pair shows the sum of both coupons, whatever the user's VIP or
                    // certification status. For example, parent 50 and link 30 give a badge of 80;
                    // if both are 0 the badge stays hidden.
                    if (orderListEntity.getCouponMoney() + orderListEntity.getLink().getCouponMoney() > 0) {
                        viewHolder.txtAdd.setVisibility(View.VISIBLE);
                        viewHolder.llayoutCoupon.setVisibility(View.VISIBLE);
                        // 父金额显示
                        viewHolder.txtCouponMoney.setText(orderListEntity.getCouponMoney() + orderListEntity.getLink().getCouponMoney() + "");
                    } else {
                        viewHolder.txtAdd.setVisibility(View.GONE);
                        viewHolder.llayoutCoupon.setVisibility(View.GONE);
                    }
                    // The button still shows the parent's prices. The non-VIP value is the one set
                    // from the parent just above.
                    price = orderListEntity.getVipPrice();
                    setCash(nonVipPrice, price, viewHolder.btnReceiveOrder);
                    viewHolder.txtLinkWeight.setText(orderListEntity.getLink().getCargoWeight() + "T");
                    viewHolder.txtLinkBox.setText(orderListEntity.getLink().getContainerSize() + "*" + orderListEntity.getLink().getContainerNumber());
                    viewHolder.txtLinkGetBoxAddress.setText(orderListEntity.getLink().getSuitcaseAddress());
                    // The fee tip is chosen by the linked order's harbour: names containing the
                    // Shanghai characters get the Shanghai tip and all others get the Ningbo tip.
                    // The parent's own harbour check further down runs later and decides the final
                    // text.
                    if (orderListEntity.getLink().getHarbour().contains("上海")) {
                        viewHolder.tvFeeTip.setText("上海港运费不包含上下车费,如司机代垫请通过APP申报");
                    } else {
                        viewHolder.tvFeeTip.setText("宁波港运费不含吊机费，不含远途提箱/进港费");
                    }
                    try {
                        // The linked gate addresses follow the same rules as the parent's: clear,
                        // number them when there are several, and toast on failure.
                        viewHolder.llLinkGateAddressContainer.removeAllViews();
                        if (!CommonUtil.isEmpty(orderListEntity.getLink().getAddresses())) {
                            for (int i = 0; i < orderListEntity.getLink().getAddresses().size(); i++) {
                                View gateAddress = View.inflate(mContext, R.layout.include_gate_address, null);
                                TextView txt_gate_address = gateAddress.findViewById(R.id.txt_store);
                                if (orderListEntity.getLink().getAddresses().size() > 1) {
                                    txt_gate_address.setText((i + 1) + ". " + orderListEntity.getLink().getAddresses().get(i).getGateAddressCode());
                                } else {
                                    txt_gate_address.setText( orderListEntity.getLink().getAddresses().get(i).getGateAddressCode());
                                }
                                viewHolder.llLinkGateAddressContainer.addView(txt_gate_address);
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.showShortToast(mContext, e.getMessage());
                    }
                    viewHolder.txtLinkReturnBoxAddress.setText(orderListEntity.getLink().getReturnAddress());
                    viewHolder.txtLinkBoxTime.setText(CommonUtil.changeTime(orderListEntity.getLink().getMakeBokTime()) + "");
                    viewHolder.txtLinkRemark.setText(orderListEntity.getLink().getRemarks());
                    if (!TextUtils.isEmpty(orderListEntity.getLink().getPriceRemark())) {
                        viewHolder.txt_link_price_remark.setVisibility(View.VISIBLE);
                        viewHolder.txt_link_price_remark.setText(orderListEntity.getLink().getPriceRemark());
                    } else {
                        viewHolder.txt_link_price_remark.setVisibility(View.GONE);
                    }
                    // Linked-order chips are drawn only when the link has a label value; otherwise
                    // its flow layout is hidden.
                    if (!TextUtils.isEmpty(orderListEntity.getLink().getOrderLabelId())) {
                        setOrderLabelIds(viewHolder.afl_link_cotent, orderListEntity.getLink().getOrderLabelId());
                    } else {
                        viewHolder.afl_link_cotent.setVisibility(View.GONE);
                    }
                }
            }

            // The id is captured as a final string so the click listener below can pass it to the
            // details screen.
            final String orderId = orderListEntity.getId() + "";
            // The listener is replaced on every bind, so a recycled row always opens the item it
            // currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty stored "userInfoBean" means nobody is logged in, so the login
                    // dialog is shown and nothing else happens.
                    if (TextUtils.isEmpty((String) SPUtils.get(mContext, "userInfoBean", ""))) {
                        CommonUtil.showLoginDialog(mContext);
                        return;
                    }
                    // Certified users open the details screen with both the id and the whole
                    // serialized entity. Uncertified users get the certification prompt.
                    if (UserUtil.isCertification(mContext)) {
                        Intent intent = new Intent(mContext, OrderDetails2Activity.class);
                        intent.putExtra("orderId", orderId);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderListEntity", orderListEntity);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        showCertificationDialog();
                    }
                }
            });

            // Open orders show the receive button and hide the finished-status image, undoing what
            // a finished-order row may have set.
            viewHolder.imgStatus.setVisibility(View.GONE);
            viewHolder.btnReceiveOrder.setVisibility(View.VISIBLE);
            if (orderListEntity.getHarbour().contains("上海")) {
                viewHolder.tvFeeTip.setText("上海港运费不包含上下车费,如司机代垫请通过APP申报");
            } else {
                viewHolder.tvFeeTip.setText("宁波港运费不含吊机费，不含远途提箱/进港费");
            }

            // throttleFirst passes the first click in each one-second window and drops the clicks
            // that follow within it.
            RxView.clicks(viewHolder.btnReceiveOrder)
                    .throttleFirst(1, TimeUnit.SECONDS) //限制1秒钟只能点击一次
                    .subscribe(new Observer<Void>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // The same login and certification checks as the row click run before
                            // the receive popup opens.
                            if (TextUtils.isEmpty((String) SPUtils.get(mContext, "userInfoBean", ""))) {
                                CommonUtil.showLoginDialog(mContext);
                                return;
                            }
                            if (UserUtil.isCertification(mContext)) {
                                // The receive popup is anchored at the bottom centre of the
                                // activity's ll_main_new view, using the popup animation style.
                                final FightView fightView = new FightView(mContext, orderListEntity);
                                fightView.setAnimationStyle(R.style.popwin_anim_style);
                                fightView.showAtLocation((View) mContext.findViewById(R.id.ll_main_new),
                                        Gravity.CENTER | Gravity.BOTTOM,
                                        0, 0);

                                // When the popup reports a return home, two events are posted in
                                // order: one to switch to the receive page, then one to reload the
                                // order list.
                                fightView.setBackToHomeListener(new FightView.OnBackToHomeListener() {
                                    @Override
                                    public void backToHome() {
                                        EventBus.getDefault().post(new JumpToReceiveEvent());
                                        EventBus.getDefault().post(new RefreshOrderListEvent());
                                    }
                                });
                            } else {
                                showCertificationDialog();
                            }
                        }
                    });

            // Parent label chips are drawn from the order's label JSON; with no label value the
            // flow layout is hidden.
            if (!TextUtils.isEmpty(orderListEntity.getOrderLabelId())) {
                setOrderLabelIds(viewHolder.afl_cotent, orderListEntity.getOrderLabelId());
            } else {
                viewHolder.afl_cotent.setVisibility(View.GONE);
            }
            // The on-time fee block is shown or hidden only for users who are not VIP. A zero fee
            // hides it; otherwise the fee is passed with a "￥" prefix to changePriceSingle.
            if (!UserUtil.isVIP(mContext)) {
                if (orderListEntity.getOnTimeFee() != 0) {
                    viewHolder.llOnTimeFee.setVisibility(View.VISIBLE);
                    viewHolder.tvOntimeFee.setText(CommonUtil.changePriceSingle(mContext, "￥" + orderListEntity.getOnTimeFee()));
                } else {
                    viewHolder.llOnTimeFee.setVisibility(View.GONE);
                }
            }
            // setBusinessType runs before setBringGoods: it sets the icon and container
            // visibility, then setBringGoods refills the bring-goods cards. The linked icon is set
            // only when a link exists.
            setBusinessType(viewHolder, orderListEntity.getBusinessType());
            setBringGoods(viewHolder, orderListEntity);
            if (orderListEntity.getLink() != null) {
                setLinkBusinessType(viewHolder, orderListEntity.getLink().getBusinessType());
            }
        } else {
            // Finished order: the same top fields are filled, but no linked section, coupon badge
            // or bring-goods cards are built.
            final ReceiceListBean.DataEntity.ReceiceListEntity receiceListEntity = (ReceiceListBean.DataEntity.ReceiceListEntity) datas.get(position);
            viewHolder.txtWeight.setText(receiceListEntity.getCargoWeight() + "T");
            viewHolder.txtBox.setText(receiceListEntity.getContainerSize() + "*" + receiceListEntity.getContainerNumber());
            viewHolder.txtGetBoxAddress.setText(receiceListEntity.getSuitcaseAddress());
            // A finished order has exactly one gate address, shown without numbering.
            viewHolder.llGateAddressContainer.removeAllViews();
            View gateAddress = View.inflate(mContext, R.layout.include_gate_address, null);
            TextView txt_gate_address = gateAddress.findViewById(R.id.txt_store);
            txt_gate_address.setText(receiceListEntity.getGateAddressCode());
            viewHolder.llGateAddressContainer.addView(txt_gate_address);
            viewHolder.txtReturnBoxAddress.setText(receiceListEntity.getReturnAddress());
            viewHolder.txtBoxTime.setText(CommonUtil.changeTime(receiceListEntity.getMakeBokTime()) + "");
            price = receiceListEntity.getDriverPrice();
            setCash(nonVipPrice, price, viewHolder.btnReceiveOrder);
            // The remark and its divider are always shown here, while the price remark and on-time
            // fee are hidden.
            viewHolder.txtRemark.setVisibility(View.VISIBLE);
            viewHolder.viewRemarkLine.setVisibility(View.VISIBLE);
            viewHolder.txt_price_remark.setVisibility(View.GONE);
            viewHolder.llOnTimeFee.setVisibility(View.GONE);
            viewHolder.txtRemark.setText(receiceListEntity.getRemarks());
            //区分订单的详情
            final String orderIdr = receiceListEntity.getId() + "";
            // Tapping a finished order only shows a toast saying it is complete; it does not open
            // details.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast(mContext,
                            "该订单已完成，请选择未完成的订单");
                }
            });
            // The status image replaces the receive button for finished rows.
            viewHolder.imgStatus.setVisibility(View.VISIBLE);
            viewHolder.btnReceiveOrder.setVisibility(View.GONE);
            viewHolder.txtCouponMoney.setText(receiceListEntity.getCouponMoney() + "");
            viewHolder.txtAdd.setVisibility(View.GONE);
            viewHolder.llayoutCoupon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(receiceListEntity.getOrderLabelId())) {
                setOrderLabelIds(viewHolder.afl_cotent, receiceListEntity.getOrderLabelId());
            } else {
                viewHolder.afl_cotent.setVisibility(View.GONE);
            }
            setBusinessType(viewHolder, receiceListEntity.getBusinessType());
            // setBusinessType has just made the bring-goods container visible, so it is emptied
            // here to keep a recycled row from showing an earlier order's cards.
            viewHolder.llBringGoodsOrder.removeAllViews();
        }
        return view;
    }

    /**
     * Business type 1 gets the import icon and any other value gets the export icon. Type 3 also
     * hides the normal-order block. The bring-goods container is always made visible here; its
     * contents are decided by the callers.
     */
    private void setBusinessType(ViewHolder viewHolder, int businessType) {
        if (businessType == 1) {
            viewHolder.ivBussinessType.setBackgroundResource(R.drawable.icon_import);
        } else {
            viewHolder.ivBussinessType.setBackgroundResource(R.drawable.icon_export);
        }
        if (businessType == 3) {
            viewHolder.llNormalOrder.setVisibility(View.GONE);
        } else {
            viewHolder.llNormalOrder.setVisibility(View.VISIBLE);
        }
        viewHolder.llBringGoodsOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the linked order's icon: 1 gives import, and any other value gives export.
     */
    private void setLinkBusinessType(ViewHolder viewHolder, int businessType) {
        if (businessType == 1) {
            viewHolder.ivLinkBussinessType.setBackgroundResource(R.drawable.icon_import);
        } else {
            viewHolder.ivLinkBussinessType.setBackgroundResource(R.drawable.icon_export);
        }
    }

    /**
     * Builds one card per bring-goods entry. For business type 3 the order itself becomes the
     * first entry, built from its addresses, remarks, price remark and weight; its container size
     * and number are not copied. The express list is then appended, so type 3 with two express
     * entries gives three candidate cards.
     */
    private void setBringGoods(ViewHolder viewHolder, OrderListEntity orderListEntity) {
        expressBeans.clear();
        // Old cards are removed before new ones are added, so rebinding a row does not stack
        // duplicates.
        viewHolder.llBringGoodsOrder.removeAllViews();
        if (orderListEntity.getBusinessType() == 3) {
            ExpressBean expressBean = new ExpressBean();
            expressBean.setAddresses(orderListEntity.getAddresses());
            expressBean.setRemarks(orderListEntity.getRemarks());
            expressBean.setPriceRemark(orderListEntity.getPriceRemark());
            expressBean.setCargoWeight(orderListEntity.getCargoWeight());
            expressBeans.add(expressBean);
        }
        expressBeans.addAll(orderListEntity.getExpressList());
        Log.e("setBringGoods", "setBringGoods: " + expressBeans.size());
        if (!CommonUtil.isEmpty(expressBeans)) {
            for (int i = 0; i < expressBeans.size(); i++) {
                View view = View.inflate(mContext, R.layout.include_bring_goods_order, null);
                // An entry without addresses gets no card; later entries still get theirs.
                if (CommonUtil.isEmpty(expressBeans.get(i).getAddresses()))
                    continue;
                TextView txtWeight = (TextView) view.findViewById(R.id.txt_weight);
                txtWeight.setText(expressBeans.get(i).getCargoWeight() + "T");
                TextView txtBox = (TextView) view.findViewById(R.id.txt_box);
                txtBox.setText(expressBeans.get(i).getContainerSize() + "*" + expressBeans.get(i).getContainerNumber());
                TextView txtRemake = view.findViewById(R.id.tv_bring_goods_remart);
                txtRemake.setText(expressBeans.get(i).getRemarks());
                TextView txtPriceRemark = view.findViewById(R.id.tv_bring_goods_price_remark);
                txtPriceRemark.setText(expressBeans.get(i).getPriceRemark());
                ImageView imageView = view.findViewById(R.id.iv_bring_goods_bussiness_type);
                imageView.setBackgroundResource(R.drawable.icon_bring_goods);
                // Each address goes to the take-point list when gateType is 1, and to the
                // receive-point list for any other value. Each list gets a matching label and
                // appointment time. For example, addresses with gateType 1 and 2 give one
                // take-point row and one receive-point row on the same card.
                for (int j = 0; j < expressBeans.get(i).getAddresses().size(); j++) {
                    AddressBean addressBean = expressBeans.get(i).getAddresses().get(j);
                    if ( addressBean.getGateType() == 1) {
                        LinearLayout  takePoint = view.findViewById(R.id.ll_bring_goods_take_point);
                        View viewTakePoint = View.inflate(mContext, R.layout.include_bring_goods_order_address, null);
                        TextView txtTakePointAddress = viewTakePoint.findViewById(R.id.tv_bring_goods_address);
                        txtTakePointAddress.setText(addressBean.getGateAddress());
                        TextView txtTakePointType = viewTakePoint.findViewById(R.id.tv_bring_goods_type);
                        txtTakePointType.setText("提货点");
                        TextView txtTimeType = viewTakePoint.findViewById(R.id.tv_bring_goods_time_type);
                        txtTimeType.setText("提货时间");
                        TextView txtTime = viewTakePoint.findViewById(R.id.tv_take_bring_goods_time);
                        txtTime.setText(CommonUtil.changeTime(addressBean.getAppointTime()));
                        takePoint.addView(viewTakePoint);
                    } else {
                        LinearLayout receivePoint = view.findViewById(R.id.ll_bring_goods_receive_point);
                        View viewReceivePoint = View.inflate(mContext, R.layout.include_bring_goods_order_address, null);
                        TextView txtReceivePointAddress = viewReceivePoint.findViewById(R.id.tv_bring_goods_address);
                        txtReceivePointAddress.setText(addressBean.getGateAddress());
                        TextView txtReceivePointType = viewReceivePoint.findViewById(R.id.tv_bring_goods_type);
                        txtReceivePointType.setText("收货点");
                        TextView txtTimeType = viewReceivePoint.findViewById(R.id.tv_bring_goods_time_type);
                        txtTimeType.setText("收货时间");
                        TextView txtTime = viewReceivePoint.findViewById(R.id.tv_take_bring_goods_time);
                        txtTime.setText(CommonUtil.changeTime(addressBean.getAppointTime()));
                        receivePoint.addView(viewReceivePoint);
                    }

                }
                // The card is attached only after all of its address rows have been added.
                viewHolder.llBringGoodsOrder.addView(view);
            }
        }
    }

    /**
     * Non-cancellable prompt asking for real-name certification. The confirm button passes the
     * stored user's profile status to CommonUtil.toCertification; any exception there, such as
     * missing user data, becomes a toast. The cancel button has no listener, so it only closes the
     * dialog.
     */
    public void showCertificationDialog() {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示").setMessage("请先进行实名认证！");
        builder.setCancelable(false);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    CommonUtil.toCertification(mContext, UserUtil.getUserBean(mContext).getData().getUser().getIfMyInfoStatus());
                } catch (Exception e) {
                    ToastUtils.showShortToast(mContext, e.getMessage());
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Parses a JSON object whose "label" array holds label ids, and renders one chip per id with
     * text from the label map. For example, {"label":[2,5]} gives two chips showing the texts
     * stored for ids 2 and 5, and an id missing from the map gives a chip with null text.
     */
    private void setOrderLabelIds(final AutoFlowLayout afl, String labelValue) {
        afl.setVisibility(View.VISIBLE);

        final ArrayList final_OrderLabelIds = new ArrayList();

        try {
            JSONObject jsonObject = new JSONObject(labelValue);
            JSONArray jsonArray = jsonObject.optJSONArray("label");
            for (int i = 0; i < jsonArray.length(); i++) {
                // Elements are stored as strings and turned into integers again when the chip is
                // rendered, to match the map's Integer keys.
                final_OrderLabelIds.add(jsonArray.optString(i));
            }

            // Old chips are cleared before the new adapter is set, because the flow layout may be
            // reused from another row.
            afl.clearViews();
            afl.setAdapter(new FlowAdapter(final_OrderLabelIds) {
                @Override
                public View getView(int position) {
                    View view = mLayoutInflater.inflate(R.layout.item_order_label, null);
                    TextView tv_attr_tag = view.findViewById(R.id.tv_attr_tag);
                    tv_attr_tag.setText(mOrderLabelListMap.get(Integer.parseInt(final_OrderLabelIds.get(position) + "")));
                    return view;
                }
            });


        } catch (JSONException e) {
            // Malformed label JSON is only logged, and the row is still bound.
            e.printStackTrace();
        }

    }

    /**
     * Caches the row's child views so recycled rows skip the lookups. Fields with "Link" or "link"
     * in their name belong to the linked-order section, and the bring-goods container is refilled
     * on every bind.
     */
    public static class ViewHolder {
        TextView txtWeight;
        TextView txtBox;
        TextView txtGetBoxAddress;
        LinearLayout llGateAddressContainer;
        LinearLayout llLinkGateAddressContainer;
        TextView txtReturnBoxAddress;
        TextView txtBoxTime;
        TextView txtPrice;
        TextView txtRemark;
        ImageView imgStatus;
        StateButton btnReceiveOrder;
        AutoFlowLayout afl_cotent;
        AutoFlowLayout afl_link_cotent;
        TextView txtCouponMoney;
        LinearLayout llayoutCoupon;
        TextView txtAdd;
        View viewDivider;
        View viewRemarkLine;
        View viewDividerLink;
        TextView txt_price_remark;
        TextView txt_link_price_remark;
        LinearLayout llayoutContentLink;
        TextView txtLinkWeight;
        TextView txtLinkBox;
        TextView txtLinkGetBoxAddress;
        TextView txtLinkReturnBoxAddress;
        TextView txtLinkBoxTime;
        TextView txtLinkRemark;
        ImageView img_pin;
        TextView tvOntimeFee;
        ImageView ivBussinessType;
        ImageView ivLinkBussinessType;
        TextView tvFeeTip;
        LinearLayout llNormalOrder;
        LinearLayout llBringGoodsOrder;
        LinearLayout llOnTimeFee;
    }
}
