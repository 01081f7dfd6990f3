/*
 * Binds a mixed list of container-haulage orders to RecyclerView rows built from item_order_new.
 * Open orders (OrderListEntity) get detail navigation and a receive button; every other item is
 * treated as a ReceiceListEntity and shown as already completed. Label ids stored as JSON on each
 * order are turned into names through a map built once, at construction, from the "orderLabel"
 * JSON cached in SPUtils. Taps first check for a stored "userInfoBean" (logged in), then
 * UserUtil.isCertification, and fall back to the login or certification dialog. Receiving opens a
 * FightView popup whose back-to-home callback tells the rest of the app through EventBus events.
 */
package com.renmeria.liumayunli.module.home.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.deadline.statebutton.StateButton;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.home.bean.JumpToReceiveEvent;
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.ReturnToHomeEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.ui.FightView;
import com.renmeria.liumayunli.module.home.ui.OrderDetailsActivity;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListNewAdapter2 extends RecyclerView.Adapter<OrderListNewAdapter2.ViewHolder> {
    /**
     * Each element must be an OrderListEntity or a ReceiceListEntity, because onBindViewHolder
     * casts anything that is not the first to the second. The list is the caller's own reference,
     * so the caller must notify the adapter after changing it.
     */
    private List<Object> dataList;
    private Activity mContext;
    /**
     * Maps a label id to its trimmed display name. It is filled only in the constructors, so
     * labels cached in SPUtils after this adapter exists are not seen until a new adapter is made.
     */
    private HashMap<Integer, String> mOrderLabelListMap = new HashMap<>();
    //判断会员数据
    private boolean isVipData;

    /**
     * isVipData stays false here, so refresh events from this adapter carry no state or position.
     */
    public OrderListNewAdapter2(Activity context, List<Object> list) {
        this.mContext = context;
        this.dataList = list;
        initOrderLabelListMap();
    }

    //带会员数据
    public OrderListNewAdapter2(Activity context, List<Object> list, boolean isVipData) {
        this.mContext = context;
        this.dataList = list;
        this.isVipData = isVipData;
        initOrderLabelListMap();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; the holder then looks up every child view once, and
        // onBindViewHolder reuses them.
        View view = View.inflate(mContext, R.layout.item_order_new, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Holders are recycled, so the link block, its divider and the pin icon are reset to their
        // defaults before each bind. Otherwise a row reused from a linked order would keep showing
        // the old second order.
        viewHolder.llayoutContentLink.setVisibility(View.GONE);
        viewHolder.viewDivider.setVisibility(View.VISIBLE);
        viewHolder.viewDividerLink.setVisibility(View.GONE);
        viewHolder.img_pin.setVisibility(View.GONE);
        // CommonUtil.timeBefore is checked against a fixed timestamp on every bind: before that
        // moment the fee tip is hidden, and from then on it is shown.
        if (CommonUtil.timeBefore("2020-09-06 00:00:00")) {
            viewHolder.tvFeeTip.setVisibility(View.GONE);
        } else viewHolder.tvFeeTip.setVisibility(View.VISIBLE);
        // An open order can be received. Any other item falls to the else branch further down and
        // is shown as completed.
        if (dataList.get(position) instanceof ReceiceListBean.DataEntity.OrderListEntity) {
            final ReceiceListBean.DataEntity.OrderListEntity orderListEntity = (ReceiceListBean.DataEntity.OrderListEntity) dataList.get(position);
            viewHolder.txtWeight.setText(orderListEntity.getCargoWeight() + "T");
            viewHolder.txtBox.setText(orderListEntity.getContainerSize() + "*" + orderListEntity.getContainerNumber());
            viewHolder.txtGetBoxAddress.setText(orderListEntity.getSuitcaseAddress());
            viewHolder.txtStore.setText(orderListEntity.getGateAddressCode());
            viewHolder.txtReturnBoxAddress.setText(orderListEntity.getReturnAddress());
            viewHolder.txtBoxTime.setText(orderListEntity.getMakeBokTime() + "");
            // Uncertified users see a masked placeholder in place of the driver price. The same
            // check guards the link total below.
            if (UserUtil.isCertification(mContext)) {
                viewHolder.txtPrice.setText("￥" + orderListEntity.getDriverPrice());
            } else viewHolder.txtPrice.setText("￥" + "※※※");
            if (!TextUtils.isEmpty(orderListEntity.getRemarks())) {
                viewHolder.txtRemark.setVisibility(View.VISIBLE);
                viewHolder.txtRemark.setText(orderListEntity.getRemarks());
            } else viewHolder.txtRemark.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderListEntity.getPriceRemark())) {
                viewHolder.txt_price_remark.setVisibility(View.VISIBLE);
                viewHolder.txt_price_remark.setText(orderListEntity.getPriceRemark());
            } else {
                viewHolder.txt_price_remark.setVisibility(View.GONE);
            }
            // The coupon text is always set, but the badge shows only if the coupon is above zero
            // and the user is certified and not a VIP. For example, a coupon of 50 shows for a
            // certified non-VIP user and stays hidden for a VIP.
            viewHolder.txtCouponMoney.setText(orderListEntity.getCouponMoney() + "");
            if (orderListEntity.getCouponMoney() > 0.00) {
                if (!UserUtil.isVIP(mContext) && UserUtil.isCertification(mContext)) {
                    viewHolder.txtAdd.setVisibility(View.VISIBLE);
                    viewHolder.llayoutCoupon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtAdd.setVisibility(View.GONE);
                    viewHolder.llayoutCoupon.setVisibility(View.GONE);
                }
            } else {
                viewHolder.txtAdd.setVisibility(View.GONE);
                viewHolder.llayoutCoupon.setVisibility(View.GONE);
            }
            // Waybill types 1 and 3 get the pin icon. The second (linked) order block appears only
            // when getLink() is non-null, and that block overrides the coupon and price set above.
            if (orderListEntity.getWaybillType() == 1 || orderListEntity.getWaybillType() == 3) {
                viewHolder.img_pin.setVisibility(View.VISIBLE);
                if (orderListEntity.getLink() != null) {
                    viewHolder.llayoutContentLink.setVisibility(View.VISIBLE);
                    viewHolder.viewDivider.setVisibility(View.GONE);
                    viewHolder.viewDividerLink.setVisibility(View.VISIBLE);
                    // Here the badge depends only on the sum of both coupons, not on VIP or
                    // certification status. For example, 30 on this order and 20 on the link show
                    // as 50.
                    if (orderListEntity.getCouponMoney() + orderListEntity.getLink().getCouponMoney() > 0.00) {
                        viewHolder.txtAdd.setVisibility(View.VISIBLE);
                        viewHolder.llayoutCoupon.setVisibility(View.VISIBLE);
                        viewHolder.txtCouponMoney.setText((orderListEntity.getCouponMoney() + orderListEntity.getLink().getCouponMoney()) + "");
                    } else {
                        viewHolder.txtAdd.setVisibility(View.GONE);
                        viewHolder.llayoutCoupon.setVisibility(View.GONE);
                    }
                    if (UserUtil.isCertification(mContext)) {
                        // The price shows both driver prices added together. For example, 800 and
                        // 600 display as a single total of 1400.
                        viewHolder.txtPrice.setText("￥" + (orderListEntity.getDriverPrice() + orderListEntity.getLink().getDriverPrice()));
                    } else viewHolder.txtPrice.setText("￥" + "※※※");
                    viewHolder.txtLinkWeight.setText(orderListEntity.getLink().getCargoWeight() + "T");
                    viewHolder.txtLinkBox.setText(orderListEntity.getLink().getContainerSize() + "*" + orderListEntity.getLink().getContainerNumber());
                    viewHolder.txtLinkGetBoxAddress.setText(orderListEntity.getLink().getSuitcaseAddress());
                    viewHolder.txtLinkReturnBoxAddress.setText(orderListEntity.getLink().getReturnAddress());
                    viewHolder.txtLinkBoxTime.setText(orderListEntity.getLink().getMakeBokTime() + "");
                    viewHolder.txtLinkRemark.setText(orderListEntity.getLink().getRemarks());
                    if (!TextUtils.isEmpty(orderListEntity.getLink().getPriceRemark())) {
                        viewHolder.txt_link_price_remark.setVisibility(View.VISIBLE);
                        viewHolder.txt_link_price_remark.setText(orderListEntity.getLink().getPriceRemark());
                    } else {
                        viewHolder.txt_link_price_remark.setVisibility(View.GONE);
                    }
                    // Link labels use the same JSON format and id map as the main row's labels. An
                    // empty label string hides the link's flow layout.
                    if (!TextUtils.isEmpty(orderListEntity.getLink().getOrderLabelId())) {
                        setOrderLabelIds(viewHolder.afl_link_cotent, orderListEntity.getLink().getOrderLabelId());
                    } else {
                        viewHolder.afl_link_cotent.setVisibility(View.GONE);
                    }
                }
            }


            // Copied to a final String so the click listener can read it after the bind returns.
            final String orderId = orderListEntity.getId() + "";
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or missing "userInfoBean" in SPUtils means nobody is logged in.
                    // This check runs before the certification check, so the certification dialog
                    // is only reached by a logged-in user.
                    if (TextUtils.isEmpty((String) SPUtils.get(mContext, "userInfoBean", ""))) {
                        showLogin();
                    } else {
                        if (UserUtil.isCertification(mContext)) {
                            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                            intent.putExtra("orderId", orderId);
                            Bundle bundle = new Bundle();
                            // The whole entity is passed as a Serializable next to its id, so
                            // OrderDetailsActivity has the list data at once.
                            bundle.putSerializable("orderListEntity", orderListEntity);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        } else {
                            showCertificationDialog();
                        }
                    }
                }
            });
            viewHolder.imgStatus.setVisibility(View.GONE);
            viewHolder.btnReceiveOrder.setVisibility(View.VISIBLE);
            viewHolder.btnReceiveOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty((String) SPUtils.get(mContext, "userInfoBean", ""))) {
                        showLogin();
                    } else {
                        if (UserUtil.isCertification(mContext)) {
                            // The popup is anchored to R.id.ll_target, found in the hosting
                            // activity's layout rather than in the row. So that activity's layout
                            // must contain this view.
                            final FightView view = new FightView(mContext, orderListEntity);
                            view.setAnimationStyle(R.style.popwin_anim_style);
                            view.showAtLocation((View) mContext.findViewById(R.id.ll_target), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            view.setBackToHomeListener(new FightView.OnBackToHomeListener() {
                                @Override
                                public void backToHome() {
                                    EventBus.getDefault().post(new JumpToReceiveEvent());
                                    RefreshOrderListEvent event = new RefreshOrderListEvent();
                                    if (isVipData) {
                                        event.setState(1000);
                                        event.setPosition(position);
                                    }
                                    EventBus.getDefault().post(event);
                                }
                            });
                        } else {
                            showCertificationDialog();
                        }
                    }
                }
            });
            if (!TextUtils.isEmpty(orderListEntity.getOrderLabelId())) {
                setOrderLabelIds(viewHolder.afl_cotent, orderListEntity.getOrderLabelId());
            } else {
                viewHolder.afl_cotent.setVisibility(View.GONE);
            }
            // The on-time fee label is shown only when the fee is not exactly 0.0.
            if (orderListEntity.getOnTimeFee() != 0.0) {
                viewHolder.tvOntimeFee.setVisibility(View.VISIBLE);
                viewHolder.tvOntimeFee.setText("准点费 " + orderListEntity.getOnTimeFee());
            } else viewHolder.tvOntimeFee.setVisibility(View.GONE);

        } else {
            // Completed orders: tapping only shows a toast, the status image replaces the receive
            // button, and the coupon badge, price remark and on-time fee are always hidden.
            ReceiceListBean.DataEntity.ReceiceListEntity receiveListEntity = (ReceiceListBean.DataEntity.ReceiceListEntity) dataList.get(position);
            viewHolder.txtWeight.setText(receiveListEntity.getCargoWeight() + "T");
            viewHolder.txtBox.setText(receiveListEntity.getContainerSize() + "*" + receiveListEntity.getContainerNumber());
            viewHolder.txtGetBoxAddress.setText(receiveListEntity.getSuitcaseAddress());
            viewHolder.txtStore.setText(receiveListEntity.getGateAddressCode());
            viewHolder.txtReturnBoxAddress.setText(receiveListEntity.getReturnAddress());
            viewHolder.txtBoxTime.setText(receiveListEntity.getMakeBokTime() + "");
            if (UserUtil.isCertification(mContext)) {
                viewHolder.txtPrice.setText("￥" + receiveListEntity.getDriverPrice());
            } else viewHolder.txtPrice.setText("￥" + " ※※※");
            // Unlike open orders, the remark stays visible even when it is empty.
            viewHolder.txtRemark.setText(receiveListEntity.getRemarks());
            viewHolder.txtRemark.setVisibility(View.VISIBLE);
            viewHolder.txt_price_remark.setVisibility(View.GONE);
            viewHolder.tvOntimeFee.setVisibility(View.GONE);
            final String orderId = receiveListEntity.getId() + "";
            viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast(mContext, "该订单已完成，请选择未完成的订单");
                }
            });
            viewHolder.imgStatus.setVisibility(View.VISIBLE);
            viewHolder.btnReceiveOrder.setVisibility(View.GONE);
            viewHolder.txtCouponMoney.setText(receiveListEntity.getCouponMoney() + "");
            viewHolder.txtAdd.setVisibility(View.GONE);
            viewHolder.llayoutCoupon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(receiveListEntity.getOrderLabelId())) {
                setOrderLabelIds(viewHolder.afl_cotent, receiveListEntity.getOrderLabelId());
            } else {
                viewHolder.afl_cotent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever CommonUtil.isEmpty reports the list as empty, and the list size
        // otherwise.
        return CommonUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * Holds the child views of one item_order_new row, looked up once per holder. The txtLink
     * fields fill the second block shown for linked orders.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtWeight;
        TextView txtBox;
        TextView txtGetBoxAddress;
        TextView txtStore;
        TextView txtReturnBoxAddress;
        TextView txtBoxTime;
        TextView txtPrice;
        TextView txtRemark;
        ImageView imgStatus;
        StateButton btnReceiveOrder;
        AutoFlowLayout afl_cotent;
        TextView txtCouponMoney;
        LinearLayout llayoutCoupon;
        TextView txtAdd;
        TextView txt_price_remark;
        View viewDivider, viewDividerLink;
        LinearLayout llayoutContentLink;
        TextView txtLinkWeight;
        TextView txtLinkBox;
        TextView txtLinkGetBoxAddress;
        TextView txtLinkReturnBoxAddress;
        TextView txtLinkBoxTime;
        TextView txtLinkRemark;
        TextView txtLinkPrice;
        TextView txt_link_price_remark;
        AutoFlowLayout afl_link_cotent;
        ImageView img_pin;
        TextView tvOntimeFee;
        LinearLayout llContent;
        TextView tvFeeTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtWeight = itemView.findViewById(R.id.txt_weight);
            txtBox = itemView.findViewById(R.id.txt_box);
            txtGetBoxAddress = itemView.findViewById(R.id.txt_get_box_address);
            txtStore = itemView.findViewById(R.id.txt_store);
            txtReturnBoxAddress = itemView.findViewById(R.id.txt_return_box_address);
            txtBoxTime = itemView.findViewById(R.id.txt_box_time);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtRemark = itemView.findViewById(R.id.txt_remark);
            imgStatus = itemView.findViewById(R.id.img_status);
            btnReceiveOrder = itemView.findViewById(R.id.btn_receive_order);
            afl_cotent = itemView.findViewById(R.id.afl_cotent);
            txtCouponMoney = itemView.findViewById(R.id.txt_coupon_money);
            llayoutCoupon = itemView.findViewById(R.id.llayout_coupon);
            txtAdd = itemView.findViewById(R.id.txt_add);
            txt_price_remark = itemView.findViewById(R.id.txt_price_remark);
            viewDivider = itemView.findViewById(R.id.view_divider);
            viewDividerLink = itemView.findViewById(R.id.view_divider_link);
            llayoutContentLink = itemView.findViewById(R.id.llayout_content_link);
            txtLinkWeight = itemView.findViewById(R.id.txt_link_weight);
            txtLinkBox = itemView.findViewById(R.id.txt_link_box);
            txtLinkGetBoxAddress = itemView.findViewById(R.id.txt_link_get_box_address);
            txtLinkReturnBoxAddress = itemView.findViewById(R.id.txt_link_return_box_address);
            txtLinkBoxTime = itemView.findViewById(R.id.txt_link_box_time);
            txtLinkRemark = itemView.findViewById(R.id.txt_link_remark);
            txt_link_price_remark = itemView.findViewById(R.id.txt_link_price_remark);
            afl_link_cotent = itemView.findViewById(R.id.afl_link_cotent);
            img_pin = itemView.findViewById(R.id.img_pin);
            tvOntimeFee = itemView.findViewById(R.id.tv_ontimefee);
            llContent = itemView.findViewById(R.id.llayout_content);
            tvFeeTip = itemView.findViewById(R.id.tv_fee_tip);
        }
    }


    /**
     * 实例订单标签集合
     */
    private void initOrderLabelListMap() {
        // Reads the label list cached as JSON under "orderLabel". An empty value leaves the map
        // empty, so every label lookup later returns null.
        String orderLabel = (String) SPUtils.get(mContext, "orderLabel", "");
        if (!TextUtils.isEmpty(orderLabel)) {
            Gson gson = new Gson();
            OrderLabelListBean orderLabelListBean = gson.fromJson(orderLabel, OrderLabelListBean.class);
            // Each entry maps its id to its trimmed label text. If an id appears twice, the later
            // entry overwrites the earlier one.
            for (int i = 0; i < orderLabelListBean.getData().getList().size(); i++) {
                mOrderLabelListMap.put(orderLabelListBean.getData().getList().get(i).getId(), orderLabelListBean.getData().getList().get(i).getOrderLabel().trim());
            }
        }
    }

    /**
     * Not cancelable, so the user must pick one of the two buttons.
     */
    public void showLogin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示").setMessage("您当前未登录，请授权登录");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the current task's back stack, so Back
                // from the login screen does not return to this list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // CLEAR_TOP brings an existing MainActivity forward and closes the activities
                // above it. ReturnToHomeEvent then lets listeners switch to the home view.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                EventBus.getDefault().post(new ReturnToHomeEvent());
            }
        });
        builder.create().show();
    }

    public void showCertificationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示").setMessage("请先进行实名认证！");
        builder.setCancelable(false);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Needs a stored user bean, because its info status is passed to
                // CommonUtil.toCertification. The callers in this adapter open this dialog only
                // after the login check has passed.
                CommonUtil.toCertification(mContext, UserUtil.getUserBean(mContext).getData().getUser().getIfMyInfoStatus());
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * orderLabelIds must be a JSON object with a "label" array of numeric id strings. For example,
     * {"label":["3","7"]} gives two tags showing the names mapped to ids 3 and 7.
     */
    private void setOrderLabelIds(AutoFlowLayout layout, String orderLabelIds) {
        // Set first because the callers hide the layout when an order has no labels, and a
        // recycled row may arrive hidden.
        layout.setVisibility(View.VISIBLE);
        final ArrayList<String> final_OrderLabelIds = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(orderLabelIds);
            JSONArray jsonArray = jsonObject.optJSONArray("label");
            for (int i = 0; i < jsonArray.length(); i++) {
                final_OrderLabelIds.add(jsonArray.optString(i));
            }
            // The old tags are cleared before the new adapter is set, so a recycled row does not
            // pile up tags from earlier binds.
            layout.clearViews();
            layout.setAdapter(new FlowAdapter(final_OrderLabelIds) {
                @Override
                public View getView(int position) {
                    View view = View.inflate(mContext, R.layout.item_order_label, null);
                    TextView tvOrderLabelName = (TextView) view.findViewById(R.id.tv_attr_tag);
                    // Each id string is parsed to an int for the map lookup. An id missing from
                    // the map gives null text.
                    tvOrderLabelName.setText(mOrderLabelListMap.get(Integer.parseInt(final_OrderLabelIds.get(position))));
                    return view;
                }
            });

        } catch (JSONException e) {
            // When parsing fails, the stack trace is printed and no new adapter is set.
            e.printStackTrace();
        }
    }

    /**
     * Loads coupon_anim fresh on each call and starts it on the given view.
     */
    void startCouponAnimation(View textView) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.coupon_anim);
        textView.startAnimation(animation);
    }

    /**
     * Stops any animation running on the view, such as the one started by startCouponAnimation.
     */
    void stopCouponAnimation(View textView) {
        textView.clearAnimation();
    }

    public void setCouponMoneyTime(ShowCouponMoneyBean bean) {
    }

}
