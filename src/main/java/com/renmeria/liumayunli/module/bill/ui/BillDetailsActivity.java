/*
 * Shows the bill details of one order, fetched by the order number passed in the "receiveOrderNo"
 * intent extra. onCreate binds the views and starts the request. The success callback fills the
 * header text views and builds the driver line. It then hands the same response to setAddressData
 * and setFeeView, which inflate one row per address or fee item into their containers. A failed
 * request is passed to the inherited error handler. The progress dialog opened before the request
 * is closed in the success path, after the address and fee rows are added.
 */
package com.renmeria.liumayunli.module.bill.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.bill.bean.BillDetailsBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;

public class BillDetailsActivity extends NewBaseActivity {

    /**
     * setAddressData appends one inflated row here for each address, in list order.
     */
    @BindView(R.id.llayout_bill_details_address)
    LinearLayout llayoutBillDetailsAddress;
    /**
     * setFeeView appends cash fee rows here and the next container receives consumption rows;
     * neither container is cleared first.
     */
    @BindView(R.id.ll_cash_fee)
    LinearLayout llCashFee;
    @BindView(R.id.ll_cosume_fee)
    LinearLayout llCosumeFee;
    @BindView(R.id.tv_create_box_date)
    TextView tvDate;
    @BindView(R.id.tv_bill_no)
    TextView tvBillNo;
    @BindView(R.id.tv_box_no)
    TextView tvBoxNo;
    @BindView(R.id.tv_cash_total)
    TextView tvCashTotal;
    @BindView(R.id.tv_consume_total)
    TextView tvConsumeTotal;
    @BindView(R.id.tv_cash_and_consume)
    TextView tvCashAndConsume;
    @BindView(R.id.tv_consum_coupon)
    TextView tvConsumeCoupon;
    /**
     * This wrapper and the tvConsumeCoupon label are shown together, and only when the coupon list
     * has items.
     */
    @BindView(R.id.ll_consume_coupon)
    LinearLayout llConsumeCoupon;
    @BindView(R.id.ll_cosume_coupon_fee)
    LinearLayout llCosimeCouponContainer;
    @BindView(R.id.tv_consume_coupon_total)
    TextView tvCosumeCouponTotal;
    @BindView(R.id.txt_box_type)
    TextView txtBoxType;
    /**
     * This row is hidden together with tvBoxNo when the order's business type is 3.
     */
    @BindView(R.id.ll_box_type)
    LinearLayout llBoxType;
    @BindView(R.id.txt_driver)
    TextView tvDriver;
    /**
     * Shows the auditor remarks, and is hidden when they are empty.
     */
    @BindView(R.id.tv_audio)
    TextView tvAuditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BindView fields stay null until this call assigns them, so it has to come before any
        // code that reads them.
        ButterKnife.bind(this);
        setUpToolbar("账单明细",0);
        getOrderDetailsByDriver(getIntent().getStringExtra("receiveOrderNo"));
    }

    /**
     * Sends the order number as the only request parameter and, on success, fills every bound view
     * from the returned bean.
     */
    private void getOrderDetailsByDriver(String receiveOrderNo) {
        ProgressDialogUtils.showDialog(this,"加载中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("receiveOrderNo", receiveOrderNo);
        HttpHelper.execute(this, RequestHelper.getInstance().getOrderDetailsByDriver(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object jsonResultBean) {
                // The callback receives a plain Object; this cast relies on BillDetailsBean.class
                // being the response type passed to execute below.
                BillDetailsBean resultBean = (BillDetailsBean) jsonResultBean;
                if (resultBean == null) {
                    return;
                }
                tvDate.setText("做箱日期：" + resultBean.getData().getOrderDetails().getMakeBokTime());
                tvBillNo.setText("订单号：" + resultBean.getData().getOrderDetails().getOrderNo());
                tvBoxNo.setText("箱号：" + resultBean.getData().getOrderDetails().getBoxNumber());
                txtBoxType.setText("箱型：" + resultBean.getData().getOrderDetails().getContainerSize());
                // Concatenating with an empty string yields a String whatever type the getter
                // returns, so setText always takes the CharSequence overload.
                tvCashTotal.setText("" + resultBean.getData().getCost().getTotalCash() + "");
                tvConsumeTotal.setText("" + resultBean.getData().getCost().getTotalConsume() + "");
                tvCosumeCouponTotal.setText("" + resultBean.getData().getCost().getCouponMoney() + "");
                tvCashAndConsume.setText("" + resultBean.getData().getCost().getTotal() + "");
                // Each non-empty part except the phone is followed by a slash: name A, plate B and
                // phone C give "司机信息: A/B/C", and an empty plate gives "司机信息: A/C".
                StringBuilder driverInfo = new StringBuilder();
                driverInfo.append("司机信息: ");
                BillDetailsBean.DataBean.OrderDetailsBean orderDetails = resultBean.getData().getOrderDetails();
                if (!TextUtils.isEmpty(orderDetails.getReceivePersonName())) {
                    driverInfo.append(orderDetails.getReceivePersonName());
                    driverInfo.append("/");
                }
                if (!TextUtils.isEmpty(orderDetails.getReceiveLicensePlate())) {
                    driverInfo.append(orderDetails.getReceiveLicensePlate());
                    driverInfo.append("/");
                }
                if (!TextUtils.isEmpty(orderDetails.getReceivePhone())) {
                    driverInfo.append(orderDetails.getReceivePhone());
                }
                tvDriver.setText(driverInfo);
                setAddressData(resultBean);
                setFeeView(resultBean);
                ProgressDialogUtils.dismissDialog();

                // This runs after the dialog is closed; null or empty remarks hide the view
                // instead of leaving a blank line.
                if (!TextUtils.isEmpty(orderDetails.getAuditorRemarks())) {
                    tvAuditor.setVisibility(View.VISIBLE);
                    tvAuditor.setText(orderDetails.getAuditorRemarks());
                } else {
                    tvAuditor.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // The qualified super call reaches the activity's inherited error method from
                // inside the anonymous callback.
                BillDetailsActivity.super.error(errorMsg);
            }
        }, BillDetailsBean.class);

    }

    /**
     * Adds one labelled address row per entry, numbered from 1; a null list adds nothing and
     * leaves the box-type and box-number views as they were.
     */
    private void setAddressData(BillDetailsBean jsonResultBean) {
        if (jsonResultBean.getData().getAddresses() != null) {
            for (int i = 0; i < jsonResultBean.getData().getAddresses().size(); i++) {
                BillDetailsBean.DataBean.AddressesBean address = jsonResultBean.getData().getAddresses().get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.llayout_bill_details_address, null);
                TextView tvLabel = (TextView) view.findViewById(R.id.txt_address_label);
                TextView tvAddress = (TextView) view.findViewById(R.id.txt_gate_address);
                // Business type 3 hides the box fields and labels each row by gate type: type 1
                // gets the pickup label and any other value gets the delivery label, so a second
                // address with gate type 1 reads "提货地址2".
                if (jsonResultBean.getData().getOrderDetails().getBusinessType() == 3) {
                    llBoxType.setVisibility(View.GONE);
                    tvBoxNo.setVisibility(View.GONE);
                    if (address.getGateType() == 1) {
                        tvLabel.setText("提货地址" + (i + 1));
                    } else {
                        tvLabel.setText("收货地址" + (i + 1));
                    }
                } else {
                    // Every other business type uses the door-point label and shows the box
                    // fields; the same visibility is set again on each iteration.
                    tvLabel.setText("门点地址" + (i + 1));
                    llBoxType.setVisibility(View.VISIBLE);
                    tvBoxNo.setVisibility(View.VISIBLE);
                }

                tvAddress.setText(address.getGateAddressCode());
                llayoutBillDetailsAddress.addView(view);
            }
        }
    }

    /**
     * Fills three sections from the cost data (cash items, consumption items and coupons), each
     * row showing a name and amount from item_bill_fee. Rows are appended without clearing the
     * containers, so each call adds a full set.
     */
    private void setFeeView(BillDetailsBean jsonResultBean) {
        // A list that CommonUtil.isEmpty reports as empty adds no rows to its section.
        if (!CommonUtil.isEmpty(jsonResultBean.getData().getCost().getCashList())) {
            for (int i = 0; i < jsonResultBean.getData().getCost().getCashList().size(); i++) {
                View view = View.inflate(context, R.layout.item_bill_fee, null);
                TextView tvFeeName = (TextView) view.findViewById(R.id.tv_fee_name);
                TextView tvFeeValue = (TextView) view.findViewById(R.id.tv_fee_value);
                tvFeeName.setText(jsonResultBean.getData().getCost().getCashList().get(i).getCostsName());
                tvFeeValue.setText("" + jsonResultBean.getData().getCost().getCashList().get(i).getMoney() + "");
                llCashFee.addView(view);
            }
        }

        if (!CommonUtil.isEmpty(jsonResultBean.getData().getCost().getConsumeList())) {
            for (int i = 0; i < jsonResultBean.getData().getCost().getConsumeList().size(); i++) {
                View view = View.inflate(context, R.layout.item_bill_fee, null);
                TextView tvFeeName = (TextView) view.findViewById(R.id.tv_fee_name);
                TextView tvFeeValue = (TextView) view.findViewById(R.id.tv_fee_value);
                tvFeeName.setText(jsonResultBean.getData().getCost().getConsumeList().get(i).getCostsName());
                tvFeeValue.setText("" + jsonResultBean.getData().getCost().getConsumeList().get(i).getMoney() + "");
                llCosumeFee.addView(view);
            }
        }


        //消费券
        if (!CommonUtil.isEmpty(jsonResultBean.getData().getCost().getCouponList())) {
            for (int i = 0; i < jsonResultBean.getData().getCost().getCouponList().size(); i++) {
                View view = View.inflate(context, R.layout.item_bill_fee, null);
                TextView tvFeeName = (TextView) view.findViewById(R.id.tv_fee_name);
                TextView tvFeeValue = (TextView) view.findViewById(R.id.tv_fee_value);
                tvFeeName.setText(jsonResultBean.getData().getCost().getCouponList().get(i).getCostsName());
                tvFeeValue.setText("" + jsonResultBean.getData().getCost().getCouponList().get(i).getMoney() + "");
                llCosimeCouponContainer.addView(view);
            }
            // The coupon heading and section appear only when there are coupon rows; otherwise
            // both are hidden, so no empty heading is shown.
            llConsumeCoupon.setVisibility(View.VISIBLE);
            tvConsumeCoupon.setVisibility(View.VISIBLE);
        } else {
            llConsumeCoupon.setVisibility(View.GONE);
            tvConsumeCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies this screen's layout resource to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }
}
