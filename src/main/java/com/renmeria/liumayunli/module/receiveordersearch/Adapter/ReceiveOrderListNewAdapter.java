/*
 * Shows receive-order entries as cards in a RecyclerView built on BaseRecyclerAdapter. The
 * constructor loads a label-id-to-text map from preferences and caches the user's id and captain
 * flag. onBindViewHolder fills the main order, then hands parts of the card to helpers: price,
 * business type, goods-carrying cards, the linked order for waybill types 1 and 3, the status bar
 * and label tags. Work-feedback taps go through device(), which fetches the server's bound device
 * id and compares it with the stored push token before opening the upload screen. The expressBeans
 * scratch list and the deviceId field are shared by every bind and callback.
 */
package com.renmeria.liumayunli.module.receiveordersearch.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.dialog.AppointDriverSettingDialog;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.bean.SearchBindDeviceIdBean;
import com.renmeria.liumayunli.module.home.bean.AddressBean;
import com.renmeria.liumayunli.module.home.bean.OrderLabelListBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ReceiverOrderBean;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderDetailsActivity;
import com.renmeria.liumayunli.module.receiveordersearch.ui.UploadWorkOnTheWayActivity2;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.view.BindAccountDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveOrderListNewAdapter extends BaseRecyclerAdapter {
    private Context mContext;
    /**
     * The caller's list is kept as given, not copied, so the caller edits it and notifies the
     * adapter; getAdapterItemCount and binding read it directly.
     */
    public ArrayList<ReceiverOrderBean.DataEntity.ListEntity> datas;
    private LayoutInflater mLayoutInflater;
    /**
     * Written by the device() success callback each time the server returns a binding; nothing
     * else in this class reads it back.
     */
    private String deviceId;
    /**
     * Maps each label id to its trimmed display text; setOrderLabelIds looks tags up here by
     * parsed integer id.
     */
    private HashMap<Integer, String> mOrderLabelListMap = new HashMap<>();
    /**
     * Scratch list reused by every setBringGoods call; it is cleared at the start of each call, so
     * it holds only the entry being bound.
     */
    private ArrayList<ExpressBean> expressBeans = new ArrayList<>();
    /**
     * The logged-in user's id, compared with each entry's receiving person to decide whether a
     * captain sees the work-feedback button.
     */
    private int personId = 0;
    private boolean isCaptain = false;

    /**
     * Builds the label map first, then caches user id and captain flag once, so a role change
     * needs a new adapter to take effect.
     */
    public ReceiveOrderListNewAdapter(Context context, ArrayList<ReceiverOrderBean.DataEntity.ListEntity> datas) {
        mContext = context;
        this.datas = datas;
        mLayoutInflater = LayoutInflater.from(mContext);
        initOrderLabelListMap();
        personId = UserUtil.getUserBean(context).getData().getAuthUser().getId();
        isCaptain = UserUtil.isCaptain(context);
    }

    /**
     * Reads the "orderLabel" preference as JSON; an empty string leaves the map empty, so every
     * tag shows no text. A duplicate id keeps the text of its last entry.
     */
    private void initOrderLabelListMap() {
        String orderLabelListStr = (String) SPUtils.get(mContext, "orderLabel", "");
        if (!TextUtils.isEmpty(orderLabelListStr)) {
            OrderLabelListBean orderLabelListBean = new Gson().fromJson(orderLabelListStr, OrderLabelListBean.class);
            for (int i = 0; i < orderLabelListBean.getData().getList().size(); i++) {
                mOrderLabelListMap.put(orderLabelListBean.getData().getList().get(i).getId(), orderLabelListBean.getData().getList().get(i).getOrderLabel().trim());
            }
        }
    }


    /**
     * Wraps a view created outside onCreateViewHolder, passing false as the holder's second
     * argument instead of true.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v,false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflates with the parent so layout params apply, but does not attach; RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receiver_order_new, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        // Every holder comes from this adapter, so the cast to its own ViewHolder holds.
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Tells RecyclerView not to hand this holder to another item; the gate-address rows below
        // are appended to llGateContainer, which this method does not clear.
        viewHolder.setIsRecyclable(false);
        final ReceiverOrderBean.DataEntity.ListEntity listEntity = datas.get(position);
        // The weight gets a "T" suffix; a weight of 20 shows "20T".
        viewHolder.txtWeight.setText(listEntity.getCargoWeight() + "T");
        // Size and count joined by "*": size 40 and count 2 show "40*2".
        viewHolder.txtBox.setText(listEntity.getContainerSize() + "*" + listEntity.getContainerNumber());
        viewHolder.txtGetBoxAddress.setText(listEntity.getSuitcaseAddress());
        try {
            if (!CommonUtil.isEmpty(listEntity.getAddresses())) {
                // Each gate address becomes its own inflated row inside llGateContainer.
                for (int i = 0; i < listEntity.getAddresses().size(); i++) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.include_gate_address, null).findViewById(R.id.txt_store);
                    // Rows are numbered only when there are several: two addresses show "1. A" and
                    // "2. B", a single one shows just its code.
                    if (listEntity.getAddresses().size() > 1) {
                        textView.setText((i + 1) + ". " + listEntity.getAddresses().get(i).getGateAddressCode());
                    } else {
                        textView.setText(listEntity.getAddresses().get(i).getGateAddressCode());
                    }
                    viewHolder.llGateContainer.addView(textView);
                }
            }
        } catch (Exception e) {
            // Any exception while building rows is shown as a short toast with its message, and
            // the rest of the bind still runs.
            ToastUtils.showShortToast(mContext, e.getMessage());
        }
        viewHolder.txtReturnBoxAddress.setText(listEntity.getReturnAddress());
        // Appending "" makes the value a String for setText.
        viewHolder.txtBoxTime.setText(CommonUtil.changeTime(listEntity.getMakeBokTime()) + "");
        showPrice(viewHolder, listEntity);
        // The remark row is shown only when the entry has text, and hidden otherwise.
        if (!TextUtils.isEmpty(listEntity.getRemarks())) {
            viewHolder.txtRemark.setText(listEntity.getRemarks());
            viewHolder.txtRemark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtRemark.setVisibility(View.GONE);
        }
        // A null flag or "1", compared ignoring case, shows the unchecked marker; any other value
        // hides it.
        String isSendModif = listEntity.getIsSendModif();
        if (isSendModif == null) {
            viewHolder.viewUnCheck.setVisibility(View.VISIBLE);
        } else {
            if (isSendModif.equalsIgnoreCase("1")) {
                viewHolder.viewUnCheck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewUnCheck.setVisibility(View.GONE);
            }
        }
        // Resets the card to the single-order layout; setLinkView flips these views later for
        // combined orders.
        viewHolder.llayout_pin_content.setVisibility(View.GONE);
        viewHolder.view_link_divider.setVisibility(View.GONE);
        viewHolder.txtPrice.setVisibility(View.VISIBLE);
        viewHolder.view_price_divider.setVisibility(View.VISIBLE);
        viewHolder.img_pin.setVisibility(View.GONE);

        // The price remark row appears only when the entry has one.
        if (!TextUtils.isEmpty(listEntity.getPriceRemark())) {
            viewHolder.txt_price_remark.setVisibility(View.VISIBLE);
            viewHolder.txt_price_remark.setText(listEntity.getPriceRemark());
        } else {
            viewHolder.txt_price_remark.setVisibility(View.GONE);
        }
        // The fee tip and remark divider are hidden for every entry.
        viewHolder.llfeeTip.setVisibility(View.GONE);
        viewHolder.viewRemarkLine.setVisibility(View.GONE);
        // 设置业务场景
        setBusinessType(viewHolder, listEntity.getBusinessType());
        // 设置带货业务
        setBringGoods(viewHolder, listEntity);

        // 设置联柜业务类型
        if (listEntity.getLink() != null) {
            // Sets the linked order's import/export icon; it runs only when a linked order exists.
            setLinkBusinessType(viewHolder, listEntity.getLink().getBusinessType());
        }
        //设置优惠券
        if (listEntity.getWaybillType() == 1 || listEntity.getWaybillType() == 3) {
            if (listEntity.getLink() != null) {
                setLinkView(viewHolder, listEntity);
            }
        } else {
            if (listEntity.getCouponMoney() > 0) {
                if (!UserUtil.isVIP(mContext)) {
                    viewHolder.txtAddNoPin.setVisibility(View.VISIBLE);
                    viewHolder.llayoutCouponNoPin.setVisibility(View.VISIBLE);
                    viewHolder.txtCouponMoneyNoPIn.setText(listEntity.getCouponMoney() + "");
                }
            } else {
                viewHolder.txtAddNoPin.setVisibility(View.GONE);
                viewHolder.llayoutCouponNoPin.setVisibility(View.GONE);
            }
        }

        // Ids are captured as final Strings for the click listeners; appending "" converts the
        // numeric ids to text.
        final String orderId = listEntity.getId() + "";
        final String receiveOrderNO = listEntity.getReceiveOrderNo() + "";
        final String orderNo = listEntity.getOrderNo();
        final String harbour = listEntity.getHarbour();
        // A captain sees the work-feedback button only on orders where they are the receiving
        // person. Everyone else sees it, except in the combined layout, which uses the link button.
        if ((isCaptain && personId != listEntity.getReceivePersonId())
                || ((listEntity.getWaybillType() == 1 || listEntity.getWaybillType() == 3) && listEntity.getLink() != null)) {
            // Hidden both for captains viewing another driver's order and for combined cards,
            // which use btnLinkUploadWork instead.
            viewHolder.btnUploadWork.setVisibility(View.GONE);
        } else {
            viewHolder.btnUploadWork.setVisibility(View.VISIBLE);
            // The label carries the entry's homework count, e.g. a count of 2 shows "作业反馈(2)".
            viewHolder.btnUploadWork.setText("作业反馈" + "(" + listEntity.getHomeworkCount() + ")");
            viewHolder.btnUploadWork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the device-binding check rather than opening the upload screen
                    // directly.
                    device(orderId, receiveOrderNO, orderNo, harbour);
                }
            });
        }
        // The details screen gets the order id as a String and the adapter position this bind saw.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceiveOrderDetailsActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        // Colors the status bar from the entry's state.
        setTablColor(viewHolder, listEntity);
        // The label field holds JSON text that setOrderLabelIds parses; an empty value hides the
        // tag layout.
        if (!TextUtils.isEmpty(listEntity.getOrderLabelId())) {
            setOrderLabelIds(viewHolder.afl_cotent, listEntity.getOrderLabelId());
        } else {
            viewHolder.afl_cotent.setVisibility(View.GONE);
        }

        // Captains get the share button only on state-3 orders; everyone else has it hidden.
        if (isCaptain && listEntity.getState() == 3) {
            viewHolder.btnShare.setVisibility(View.VISIBLE);
            String receivePersonName = listEntity.getReceivePersonName();
            // With a receiving person the button reads "name/plate"; without one it keeps whatever
            // text the layout gives it.
            if (!TextUtils.isEmpty(receivePersonName)) {
                String receiveLicensePlate = listEntity.getReceiveLicensePlate();
                viewHolder.btnShare.setText(receivePersonName + "/" + receiveLicensePlate);
            }
            viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppointDriverSettingDialog appointDriverSettingDialog = new AppointDriverSettingDialog();
                    // The dialog needs the support fragment manager, so it is shown only when the
                    // context is an AppCompatActivity; otherwise the tap does nothing.
                    if (mContext instanceof AppCompatActivity) {
                        appointDriverSettingDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                        appointDriverSettingDialog.setOdrderInfo(orderNo);
                    }
                }
            });
        } else {
            viewHolder.btnShare.setVisibility(View.GONE);
        }

    }

    /**
     * Switches the card to the combined layout and fills its second half from the linked order. It
     * also hides btnUploadWork, matching the condition in onBindViewHolder.
     */
    private void setLinkView(ViewHolder viewHolder, ReceiverOrderBean.DataEntity.ListEntity listEntity) {
        viewHolder.llayout_pin_content.setVisibility(View.VISIBLE);
        viewHolder.view_divider.setVisibility(View.GONE);
        viewHolder.view_link_divider.setVisibility(View.VISIBLE);
        viewHolder.txtPrice.setVisibility(View.GONE);
        viewHolder.view_price_divider.setVisibility(View.GONE);
        viewHolder.btnUploadWork.setVisibility(View.GONE);
        // The coupon shown is the sum of both orders: 10 and 5 show "15". It is hidden when the
        // sum is zero or less, and left as it was for VIP users.
        if ((listEntity.getCouponMoney() + listEntity.getLink().getCouponMoney()) > 0) {
            if (!UserUtil.isVIP(mContext)) {
                viewHolder.txtAdd.setVisibility(View.VISIBLE);
                viewHolder.llayoutCoupon.setVisibility(View.VISIBLE);
                viewHolder.txtCouponMoney.setText((listEntity.getCouponMoney() + listEntity.getLink().getCouponMoney()) + "");
            }
        } else {
            viewHolder.txtAdd.setVisibility(View.GONE);
            viewHolder.llayoutCoupon.setVisibility(View.GONE);
        }
        // Adds up the driver price of every goods-carrying entry attached to the main order.
        double totalPrice = 0;
        if (!CommonUtil.isEmpty(listEntity.getExpressList())) {
            for (int i = 0; i < listEntity.getExpressList().size(); i++) {
                totalPrice += listEntity.getExpressList().get(i).getDriverPrice();
            }
        }
        // The combined price is main plus linked plus carried goods; because totalPrice is a
        // double the sum prints as one, e.g. 300 + 200 + 50.0 shows "￥550.0".
        viewHolder.txtLinkPrice.setText("￥" + (listEntity.getDriverPrice() + listEntity.getLink().getDriverPrice()+totalPrice) + "");
        viewHolder.txtLinkWeight.setText(listEntity.getLink().getCargoWeight() + "T");
        viewHolder.txtLinkBox.setText(listEntity.getLink().getContainerSize() + "*" + listEntity.getLink().getContainerNumber());
        viewHolder.txtLinkGetBoxAddress.setText(listEntity.getLink().getSuitcaseAddress());
        try {
            // Same numbered-row rule as the main order, but rows go into the linked container.
            if (!CommonUtil.isEmpty(listEntity.getLink().getAddresses())) {
                for (int i = 0; i < listEntity.getLink().getAddresses().size(); i++) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.include_gate_address, null).findViewById(R.id.txt_store);
                    if (listEntity.getLink().getAddresses().size() > 1) {
                        textView.setText((i + 1) + ". " + listEntity.getLink().getAddresses().get(i).getGateAddressCode());
                    } else {
                        textView.setText(listEntity.getLink().getAddresses().get(i).getGateAddressCode());
                    }
                    viewHolder.llLinkGateContainer.addView(textView);
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(mContext, e.getMessage());
        }
        viewHolder.txtLinkReturnBoxAddress.setText(listEntity.getLink().getReturnAddress());
        viewHolder.txtLinkBoxTime.setText(CommonUtil.changeTime(listEntity.getLink().getMakeBokTime()) + "");
        // The linked remark is set directly; its row is not shown or hidden by this method.
        viewHolder.txtLinkRemark.setText(listEntity.getLink().getRemarks());
        // Linked label tags use their own flow layout and the same JSON format as the main order.
        if (!TextUtils.isEmpty(listEntity.getLink().getOrderLabelId())) {
            setOrderLabelIds(viewHolder.afl_Link_cotent, listEntity.getLink().getOrderLabelId());
        } else {
            viewHolder.afl_Link_cotent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(listEntity.getLink().getPriceRemark())) {
            viewHolder.txt_pin_price_remark.setVisibility(View.VISIBLE);
            viewHolder.txt_pin_price_remark.setText(listEntity.getLink().getPriceRemark());
        } else {
            viewHolder.txt_pin_price_remark.setVisibility(View.GONE);
        }
        // The linked button sends the linked order's ids, while its label below counts the main
        // entry's homework.
        final String orderId = listEntity.getLink().getId() + "";
        final String receiveOrderNo = listEntity.getLink().getReceiveOrderNo() + "";
        final String orderNo = listEntity.getLink().getOrderNo();
        final String harbour = listEntity.getLink().getHarbour();
        viewHolder.btnLinkUploadWork.setText("作业反馈" + "(" + listEntity.getHomeworkCount() + ")");
        viewHolder.btnLinkUploadWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                device(orderId, receiveOrderNo, orderNo, harbour);
            }
        });
    }

    /**
     * Builds the goods-carrying cards for an entry. It first clears the scratch list and both
     * containers, so a rebind does not duplicate cards.
     */
    private void setBringGoods(ViewHolder viewHolder, ReceiverOrderBean.DataEntity.ListEntity listEntity) {
        expressBeans.clear();
        viewHolder.llLinkBringGoodsOrder.removeAllViews();
        viewHolder.llBringGoodsOrder.removeAllViews();
        // For business type 3 the main order itself becomes the first card, copying addresses,
        // remarks, price remark and weight; container size and count are not copied.
        if (listEntity.getBusinessType() == 3) {
            ExpressBean expressBean = new ExpressBean();
            expressBean.setAddresses(listEntity.getAddresses());
            expressBean.setRemarks(listEntity.getRemarks());
            expressBean.setPriceRemark(listEntity.getPriceRemark());
            expressBean.setCargoWeight(listEntity.getCargoWeight());
            expressBeans.add(expressBean);
        }
        // Carried-goods entries follow the main-order card, in list order.
        expressBeans.addAll(listEntity.getExpressList());

        // Logs how many cards are about to be built.
        Log.e("setBringGoods", "setBringGoods: " + expressBeans.size());

        if (!CommonUtil.isEmpty(expressBeans)) {
            for (int i = 0; i < expressBeans.size(); i++) {
                // 一个带货订单
                View inflate = View.inflate(mContext, R.layout.include_bring_goods_order, null);
                // An entry without addresses is skipped, so no card is added for it. Later
                // entries still get their cards.
                if (CommonUtil.isEmpty(expressBeans.get(i).getAddresses())) {
                    // The card was already inflated but is dropped without being added.
                    continue;
                }
                ((TextView) inflate.findViewById(R.id.txt_weight)).setText(expressBeans.get(i).getCargoWeight() + "T");
                ((TextView) inflate.findViewById(R.id.txt_box)).setText(expressBeans.get(i).getContainerSize() + "*" + expressBeans.get(i).getContainerNumber());
                ((TextView) inflate.findViewById(R.id.tv_bring_goods_remart)).setText(expressBeans.get(i).getRemarks());
                ((TextView) inflate.findViewById(R.id.tv_bring_goods_price_remark)).setText(expressBeans.get(i).getPriceRemark());
                ((ImageView) inflate.findViewById(R.id.iv_bring_goods_bussiness_type)).setBackgroundResource(R.drawable.icon_bring_goods);

                // Each address goes into the pickup section or the delivery section of the card.
                for (int j = 0; j < expressBeans.get(i).getAddresses().size(); j++) {
                    AddressBean bean = expressBeans.get(i).getAddresses().get(j);
                    // Gate type 1 means a pickup point; every other value is treated as a delivery
                    // point.
                    if (bean.getGateType() == 1) {
                        // 提货信息
                        LinearLayout llBringGoodsTakePoint = inflate.findViewById(R.id.ll_bring_goods_take_point);
                        // 创建一个提货信息模板
                        View takePointView = View.inflate(mContext, R.layout.include_bring_goods_order_address, null);

                        ((TextView) takePointView.findViewById(R.id.tv_bring_goods_address)).setText(bean.getGateAddress());
                        ((TextView) takePointView.findViewById(R.id.tv_bring_goods_type)).setText("提货点");
                        ((TextView) takePointView.findViewById(R.id.tv_bring_goods_time_type)).setText("提货时间");
                        ((TextView) takePointView.findViewById(R.id.tv_take_bring_goods_time)).setText(CommonUtil.changeTime(bean.getAppointTime()));

                        llBringGoodsTakePoint.addView(takePointView);
                    } else {
                        // 收货信息
                        LinearLayout llBringGoodsReceivePoint = inflate.findViewById(R.id.ll_bring_goods_receive_point);
                        // 创建一个收货信息模板
                        View receivePointView = View.inflate(mContext, R.layout.include_bring_goods_order_address, null);

                        ((TextView) receivePointView.findViewById(R.id.tv_bring_goods_address)).setText(bean.getGateAddress());
                        ((TextView) receivePointView.findViewById(R.id.tv_bring_goods_type)).setText("收货点");
                        ((TextView) receivePointView.findViewById(R.id.tv_bring_goods_time_type)).setText("收货时间");
                        ((TextView) receivePointView.findViewById(R.id.tv_take_bring_goods_time)).setText(CommonUtil.changeTime(bean.getAppointTime()));

                        llBringGoodsReceivePoint.addView(receivePointView);
                    }
                }
                // Cards go in the plain-order container when there is no linked order, and in the
                // linked container otherwise.
                if (listEntity.getLink() == null) {
                    // 普通订单
                    viewHolder.llBringGoodsOrder.addView(inflate);
                } else {
                    // 联柜订单
                    viewHolder.llLinkBringGoodsOrder.addView(inflate);
                }
            }
        }
    }

    /**
     * Reads the static ConstantPool.IS_CAPTAIN rather than the adapter's isCaptain field, and
     * captains get an empty price.
     */
    private void showPrice(ViewHolder viewHolder, ReceiverOrderBean.DataEntity.ListEntity listEntity) {
        if (!ConstantPool.IS_CAPTAIN) {
            double totalPrice = 0;
            if (!CommonUtil.isEmpty(listEntity.getExpressList())) {
                for (int i = 0; i < listEntity.getExpressList().size(); i++) {
                    totalPrice += listEntity.getExpressList().get(i).getDriverPrice();
                }
            }
            // The driver price plus every carried entry's price, e.g. 300 + 50.0 gives "￥350.0",
            // passed through CommonUtil.changePriceSingle before display.
            viewHolder.txtPrice.setText(CommonUtil.changePriceSingle(mContext, "￥" + (listEntity.getDriverPrice() + totalPrice) + ""));
        } else {
            viewHolder.txtPrice.setText("");
        }
    }


    /**
     * States 3, 4 and 5 show the status bar, each in its own color resource; any other state hides
     * it.
     */
    private void setTablColor(ViewHolder viewHolder, ReceiverOrderBean.DataEntity.ListEntity listEntity) {
        switch (listEntity.getState()) {
            case 3:
                viewHolder.viewStatus.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.yellow_fd822f));
                break;
            case 4:
                viewHolder.viewStatus.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green_59b296));
                break;
            case 5:
                viewHolder.viewStatus.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(mContext.getResources().getColor(R.color.gray_c6cdd5));
                break;
            default:
                viewHolder.viewStatus.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends a GET with no parameters to look up the device id bound on the server, then decides in
     * the callback where the tap leads.
     */
    private void device(String orderId, String receiveOrderNO, String orderNo, String harbour) {
        HashMap<String, String> parms = new HashMap<>();
        HttpHelper.executeGet(mContext, RequestHelper.getInstance().device(),
                parms, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // The response is parsed as SearchBindDeviceIdBean, and only that type is
                        // handled.
                        if (result instanceof SearchBindDeviceIdBean) {
                            SearchBindDeviceIdBean bean = (SearchBindDeviceIdBean) result;
                            // State 0 is success; any other state shows the server's message as a
                            // toast.
                            if (bean.getState() == 0) {
                                deviceId = bean.getData().getData();
                                String deviceToken = (String) SPUtils.get(mContext.getApplicationContext(), "deviceToken", "");
                                // With no stored push token, registration starts and the tap ends
                                // here; the user taps again once registerUmen has saved a token.
                                if (TextUtils.isEmpty(deviceToken)) {
                                    registerUmen();
                                    ToastUtils.showShortToast(mContext, "设备号为空，重新获取");
                                    return;
                                }
                                // Past the early return the token is non-empty, so the choice
                                // depends only on whether it equals the server's id: a mismatch
                                // shows the bind dialog, a match opens the upload screen.
                                if (!TextUtils.isEmpty(deviceToken) && !deviceToken.equals(deviceId)) {
                                    BindAccountDialog dialog = new BindAccountDialog(mContext);
                                    dialog.show();
                                } else {
                                    // The upload screen gets all four order values as extras.
                                    Intent intent = new Intent(mContext, UploadWorkOnTheWayActivity2.class);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("receiveOrderNo", receiveOrderNO);
                                    intent.putExtra("orderNo", orderNo);
                                    intent.putExtra("harbour", harbour);
                                    mContext.startActivity(intent);
                                }
                            } else {
                                ToastUtils.showShortToast(mContext, bean.getMessage());
                            }


                        }
                    }

                    @Override
                    public void onFail(String p1) {
                    }
                }, SearchBindDeviceIdBean.class);
    }

    /**
     * Expects JSON like {"label":["2","5"]}; each element is read as a string, parsed as an int
     * and looked up in the label map to give one tag.
     */
    private void setOrderLabelIds(AutoFlowLayout flowLayout, String orderLabelIds) {
        // Made visible before parsing, so the layout stays visible even if parsing fails.
        flowLayout.setVisibility(View.VISIBLE);
        ArrayList<String> final_OrderLabelIds = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(orderLabelIds);
            JSONArray jsonArray = jsonObject.optJSONArray("label");
            for (int i = 0; i < jsonArray.length(); i++) {
                final_OrderLabelIds.add(jsonArray.optString(i));
            }
            // Removes the previous tags before the new adapter adds its own.
            flowLayout.clearViews();
            flowLayout.setAdapter(new FlowAdapter<String>(final_OrderLabelIds) {
                @Override
                public View getView(int position) {
                    View view = mLayoutInflater.inflate(R.layout.item_order_label, null);
                    TextView tvAttrTag = view.findViewById(R.id.tv_attr_tag);
                    // An id not present in the label map gets no text on its tag.
                    tvAttrTag.setText(mOrderLabelListMap.get(Integer.parseInt(final_OrderLabelIds.get(position))));
                    return view;
                }
            });
        } catch (JSONException e) {
            // On malformed JSON the stack trace is printed and the bind continues.
            e.printStackTrace();
        }
    }


    @Override
    public int getAdapterItemCount() {
        // One item per entry in the caller's list.
        return datas.size();
    }

    @Override
    public int getAdapterItemViewType(int i) {
        // Every entry uses the same layout, so there is a single view type.
        return 0;
    }

    /**
     * Holds every view of the item layout, covering both the single-order part and the linked
     * "pin" part of the card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtWeight;
        TextView txtBox;
        TextView txtGetBoxAddress;
        LinearLayout llGateContainer;
        LinearLayout llLinkGateContainer;
        TextView txtReturnBoxAddress;
        TextView txtBoxTime;
        View view_divider;
        TextView txtPrice;
        View view_price_divider;
        TextView btnUploadWork;
        View viewUnCheck;
        View viewStatus;
        TextView txtRemark;
        AutoFlowLayout afl_cotent;
        TextView txt_price_remark;
        TextView tvTip;
        View viewRemarkLine;
        LinearLayout llfeeTip;
        View view_link_divider;
        LinearLayout llayout_pin_content;
        TextView txtLinkWeight;
        TextView txtLinkBox;
        TextView txtLinkGetBoxAddress;
        TextView txtLinkReturnBoxAddress;
        TextView txtLinkBoxTime;
        TextView txtLinkPrice;
        TextView btnLinkUploadWork;
        TextView txtLinkRemark;
        AutoFlowLayout afl_Link_cotent;
        TextView txt_pin_price_remark;
        LinearLayout llayoutCoupon;
        TextView txtAdd;
        TextView txtCouponMoney;
        ImageView img_pin;
        LinearLayout llayoutCouponNoPin;
        TextView txtAddNoPin;
        TextView txtCouponMoneyNoPIn;
        ImageView ivBussinessType;
        ImageView ivLinkBussinessType;
        LinearLayout llNormalOrder;
        LinearLayout llBringGoodsOrder;
        LinearLayout llLinkBringGoodsOrder; // 联柜带货区域
        AppCompatButton btnShare;

        /**
         * Looks each view up by id once. The boolean only records which adapter path created the
         * holder and is not read by this constructor.
         */
        public ViewHolder(View view, boolean isAutoLayout) {
            super(view);
            txtWeight = (TextView) view.findViewById(R.id.txt_weight);
            txtBox = (TextView) view.findViewById(R.id.txt_box);
            txtGetBoxAddress = (TextView) view.findViewById(R.id.txt_get_box_address);
            llGateContainer = (LinearLayout) view.findViewById(R.id.llayout_store_address);
            llLinkGateContainer = (LinearLayout) view.findViewById(R.id.llayout_link_store_address);
            txtReturnBoxAddress = (TextView) view.findViewById(R.id.txt_return_box_address);
            txtBoxTime = (TextView) view.findViewById(R.id.txt_box_time);
            view_divider = (View) view.findViewById(R.id.view_divider);
            txtPrice = (TextView) view.findViewById(R.id.txt_price);
            view_price_divider = (View) view.findViewById(R.id.view_price_divider);
            btnUploadWork = (TextView) view.findViewById(R.id.btn_upload_work);
            viewUnCheck = (View) view.findViewById(R.id.view_unCheck);
            viewStatus = (View) view.findViewById(R.id.view_status);
            txtRemark = (TextView) view.findViewById(R.id.txt_remark);
            afl_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_cotent);
            txt_price_remark = (TextView) view.findViewById(R.id.txt_price_remark);
            tvTip = (TextView) view.findViewById(R.id.tv_fee_tip);
            viewRemarkLine = (View) view.findViewById(R.id.view_remark_line);
            llfeeTip = (LinearLayout) view.findViewById(R.id.ll_fee_tip);
            view_link_divider = (View) view.findViewById(R.id.view_link_divider);
            llayout_pin_content = (LinearLayout) view.findViewById(R.id.llayout_pin_content);
            txtLinkWeight = (TextView) view.findViewById(R.id.txt_link_weight);
            txtLinkBox = (TextView) view.findViewById(R.id.txt_link_box);
            txtLinkGetBoxAddress = (TextView) view.findViewById(R.id.txt_link_get_box_address);
            txtLinkReturnBoxAddress = (TextView) view.findViewById(R.id.txt_link_return_box_address);
            txtLinkBoxTime = (TextView) view.findViewById(R.id.txt_link_box_time);
            txtLinkPrice = (TextView) view.findViewById(R.id.txt_pin_price);
            btnLinkUploadWork = (TextView) view.findViewById(R.id.btn_pin_upload_work);
            txtLinkRemark = (TextView) view.findViewById(R.id.txt_link_remark);
            afl_Link_cotent = (AutoFlowLayout) view.findViewById(R.id.afl_link_cotent);
            txt_pin_price_remark = (TextView) view.findViewById(R.id.txt_link_price_remark);
            llayoutCoupon = (LinearLayout) view.findViewById(R.id.llayout_coupon);
            txtAdd = (TextView) view.findViewById(R.id.txt_add);
            txtCouponMoney = (TextView) view.findViewById(R.id.txt_coupon_money);
            img_pin = (ImageView) view.findViewById(R.id.img_pin);
            llayoutCouponNoPin = (LinearLayout) view.findViewById(R.id.llayout_coupon_no_pin);
            txtAddNoPin = (TextView) view.findViewById(R.id.txt_add_no_pin);
            txtCouponMoneyNoPIn = (TextView) view.findViewById(R.id.txt_coupon_money_no_pin);
            ivBussinessType = (ImageView) view.findViewById(R.id.iv_bussiness_type);
            ivLinkBussinessType = (ImageView) view.findViewById(R.id.iv_link_bussiness_type);
            llNormalOrder = (LinearLayout) view.findViewById(R.id.ll_normal_order);
            llBringGoodsOrder = (LinearLayout) view.findViewById(R.id.ll_bring_goods_container);
            llLinkBringGoodsOrder = (LinearLayout) view.findViewById(R.id.ll_link_bring_goods_container);
            btnShare = (AppCompatButton) view.findViewById(R.id.btn_share);
        }
    }

    /**
     * Registers with the Umeng push service; on success the token is stored under "deviceToken" in
     * app-context preferences, the same key device() reads.
     */
    private void registerUmen() {
        //注册推送服务
        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("registerUmen", "注册成功：deviceToken：-------->  " + deviceToken);
                SPUtils.put(mContext.getApplicationContext(), "deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged, so device() keeps finding an empty token.
                Log.e("registerUmen", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    /**
     * Type 1 shows the import icon and every other type, including 3, shows the export icon. Type
     * 3 hides the plain-order section, because setBringGoods shows the main order as a card
     * instead.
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
        // The goods container is shown for every type; it stays empty when setBringGoods adds
        // nothing.
        viewHolder.llBringGoodsOrder.setVisibility(View.VISIBLE);
    }

    /**
     * Same icon rule as setBusinessType, applied to the linked order's icon.
     */
    private void setLinkBusinessType(ViewHolder viewHolder, int businessType) {
        if (businessType == 1) {
            viewHolder.ivLinkBussinessType.setBackgroundResource(R.drawable.icon_import);
        } else {
            viewHolder.ivLinkBussinessType.setBackgroundResource(R.drawable.icon_export);
        }
    }

    /**
     * Loads the coupon animation resource and starts it on the given view.
     */
    void startCouponAnimation(View view) {
        Animation discoloration = AnimationUtils.loadAnimation(mContext, R.anim.coupon_anim);
        view.startAnimation(discoloration);
    }

    /**
     * Clearing the animation stops it and leaves the view as it was before the animation.
     */
    void stopCouponAnimation(View view) {
        view.clearAnimation();
    }


}
