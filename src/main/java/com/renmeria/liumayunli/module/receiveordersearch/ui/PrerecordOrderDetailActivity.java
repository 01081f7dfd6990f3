/*
 * Shows one pre-record order in detail. startActivity packs the order id into an Intent, and
 * onCreate binds the views, sets the toolbar and requests the record by that id. On success the
 * callback fills the header fields through setPrerecordDetailData and appends one inflated row per
 * bill into llPrerecordOrderInfo. On failure it hands the message to the base class's error
 * method.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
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
import com.renmeria.liumayunli.module.receiveordersearch.bean.PrerecordOrderInfoBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.List;

public class PrerecordOrderDetailActivity extends NewBaseActivity {


    @BindView(R.id.prerecord_order_description)
    TextView tvPrerecordOrderDescription;
    @BindView(R.id.tv_prerecord_order_number)
    TextView tvPrerecordOrderNumber;
    @BindView(R.id.tv_prerecord_box_number)
    TextView tvPrerecordBoxNumber;
    @BindView(R.id.tv_prerecord_order_box_type_size)
    TextView tvPrerecordOrderBoxTypeSize;
    @BindView(R.id.tv_prerecord_order_send_port)
    TextView tvPrerecordOrderSendPort;
    @BindView(R.id.tv_prerecord_order_ship_name)
    TextView tvPrerecordOrderShipName;
    @BindView(R.id.tv_prerecord_order_down_port)
    TextView tvPrerecordOrderDownPort;
    @BindView(R.id.tv_prerecord_order_seal_number)
    TextView tvPrerecordOrderSealNumber;
    @BindView(R.id.tv_prerecord_order_mark)
    TextView tvPrerecordOrderMark;
    @BindView(R.id.tv_prerecord_order_box_owner)
    TextView tvPrerecordOrderBoxOwner;
    @BindView(R.id.tv_prerecord_order_goods_represent)
    TextView tvPrerecordOrderGoodsRepresent;
    @BindView(R.id.tv_prerecord_order_record_time)
    TextView tvPrerecordOrderRecordTime;
    @BindView(R.id.ll_prerecord_order_info)
    LinearLayout llPrerecordOrderInfo;
    /**
     * Order id read from the launching Intent under the key "id"; it is also the only query
     * parameter sent to the server.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before getPrerecodeInfo, because the response callback writes into
        // these fields.
        ButterKnife.bind(this);
        setUpToolbar("详细信息", 0);
        // Reads the extra written by startActivity; if the screen is started without that key this
        // is null and goes into the request parameters as null.
        id = getIntent().getStringExtra("id");
        getPrerecodeInfo(id);
    }

    /**
     * Opens this screen using the same "id" key that onCreate reads back, so callers need not know
     * the key.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(context, PrerecordOrderDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prerecord_order_detail;
    }

    /**
     * Issues a GET to the endpoint returned by getPrerecodeInfo with a single id parameter, and
     * asks HttpHelper to parse the reply as PrerecordOrderInfoBean.
     */
    private void getPrerecodeInfo(String id) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getPrerecodeInfo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Closes the progress dialog before anything else, so it goes away even when the
                // reply is not the expected bean type.
                ProgressDialogUtils.dismissDialog();
                // Any other result type is ignored, leaving the fields unfilled and showing no
                // toast.
                if (obj instanceof PrerecordOrderInfoBean) {
                    PrerecordOrderInfoBean prerecordOrderInfoBean = (PrerecordOrderInfoBean) obj;
                    //详细信息
                    PrerecordOrderInfoBean.DataBean.ClppreInputInfoBean clppreInputInfo = prerecordOrderInfoBean.getData().getClppreInputInfo();
                    setPrerecordDetailData(clppreInputInfo);
                    //提单集合
                    List<PrerecordOrderInfoBean.DataBean.BlNoInfoBean> blNoInfo = prerecordOrderInfoBean.getData().getBlNoInfo();
                    // Rows are appended, never cleared first: with three bills the container gains
                    // three rows after whatever children the layout already gives it.
                    for (int i = 0; i < blNoInfo.size(); i++) {
                        // Each bill gets a fresh copy of the row layout, inflated without a parent
                        // and then attached by addView below.
                        View view = View.inflate(context, R.layout.include_prerecord_order_detail, null);
                        TextView tvOrderNo = view.findViewById(R.id.tv_prerecord_detail_orderno);
                        TextView tvCounts = view.findViewById(R.id.tv_prerecord_detail_counts);
                        TextView tvWeight = view.findViewById(R.id.tv_prerecord_detail_weight);
                        TextView tvMeasurement = view.findViewById(R.id.tv_prerecord_detail_measurement);
                        tvOrderNo.setText(blNoInfo.get(i).getBillNo());
                        tvCounts.setText(blNoInfo.get(i).getCtnPackageNum());
                        tvWeight.setText(blNoInfo.get(i).getCtnNetWeight());
                        tvMeasurement.setText(blNoInfo.get(i).getCtnMeasureMent());
                        llPrerecordOrderInfo.addView(view);
                    }
                    // The server's message is shown as a short toast only after all rows are
                    // built.
                    ToastUtils.showShortToast(PrerecordOrderDetailActivity.this.context, prerecordOrderInfoBean.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                // The qualified super form reaches the base activity's error method from inside
                // the anonymous callback.
                PrerecordOrderDetailActivity.super.error(msg);
            }
        }, PrerecordOrderInfoBean.class);
    }

    /**
     * Writes each label followed by its value through string concatenation, so a null value shows
     * as the word null after the label.
     */
    private void setPrerecordDetailData(PrerecordOrderInfoBean.DataBean.ClppreInputInfoBean clppreInputInfo) {
        tvPrerecordOrderDescription.setText("描述：" + clppreInputInfo.getMsgDESC());
        tvPrerecordOrderNumber.setText("订单号：" + clppreInputInfo.getOutId());
        tvPrerecordBoxNumber.setText("箱号：" + clppreInputInfo.getCtnNo());
        tvPrerecordOrderBoxTypeSize.setText("箱型尺寸：" + clppreInputInfo.getCtnSizeType());
        // Joins vessel name and voyage with a slash: a vessel A and voyage 001 give 船名/航次：A/001.
        tvPrerecordOrderShipName.setText("船名/航次：" + clppreInputInfo.getVesselName() + "/" + clppreInputInfo.getVesselVoyage());
        tvPrerecordOrderDownPort.setText("卸港：" + clppreInputInfo.getTranPortCode());
        tvPrerecordOrderSealNumber.setText("铅封号：" + clppreInputInfo.getSealNo());
        tvPrerecordOrderMark.setText("内外贸标志：" + clppreInputInfo.getTradeFlag());
        tvPrerecordOrderBoxOwner.setText("箱主：" + clppreInputInfo.getOperatorCode());
        tvPrerecordOrderGoodsRepresent.setText("货代：" + clppreInputInfo.getForwordCode());
        tvPrerecordOrderRecordTime.setText("录入时间：" + clppreInputInfo.getCreateTime());
    }
}
