/*
 * Shows the pre-record ticket of one order. onCreate takes the order number from the intent and
 * requests container info for it. The success callback fills the container fields, inflates one
 * goods row per list entry into llPrecordContainer, and then sets the totals. All of this is
 * wrapped in a try/catch. Bad data therefore shows a single toast, and fields already filled stay
 * filled. The seal number has its own guard, so a missing seal list does not stop the other
 * fields.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.PreRecordTicketBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

public class PreRecordTicketActivity extends NewBaseActivity {

    /**
     * These eight fields are reassigned for every inflated goods row. After loading they point at
     * the views of the last row.
     */
    private TextView tvBill;
    private TextView tvDelievelCode;
    private TextView tvNums;
    private TextView tvDesc;
    private TextView tvPackageCode;
    private TextView tvGoodsWeight;
    private TextView tvSize;
    private TextView tvShippingMark;
    private String orderNo;

    @BindView(R.id.toolbar_left)
    TextView toolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCtnno)
    TextView tvCtnno;
    @BindView(R.id.tvSizeType)
    TextView tvSizeType;
    @BindView(R.id.tvSealNo)
    TextView tvSealNo;
    @BindView(R.id.tvVslNo)
    TextView tvVslNo;
    @BindView(R.id.tvVoyage)
    TextView tvVoyage;
    @BindView(R.id.tvTermCD)
    TextView tvTermCD;
    @BindView(R.id.tvCtnOwnerName)
    TextView tvCtnOwnerName;
    @BindView(R.id.tv_UnloadPortName)
    TextView tvUnloadPortName;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_dng_level)
    TextView tvDngLevel;
    @BindView(R.id.tv_dng_uno)
    TextView tvDngUno;
    @BindView(R.id.tv_of)
    TextView tvOf;
    @BindView(R.id.tv_oh)
    TextView tvOh;
    @BindView(R.id.tv_ol)
    TextView tvOl;
    @BindView(R.id.tv_ob)
    TextView tvOb;
    @BindView(R.id.tv_or)
    TextView tvOr;
    @BindView(R.id.tv_prerecord_time)
    TextView tvPrerecordTime;
    @BindView(R.id.tvTotalPack)
    TextView tvTotalPack;
    @BindView(R.id.tv_totalWeight)
    TextView tvTotalWeight;
    @BindView(R.id.tv_measurement)
    TextView tvMeasurement;
    @BindView(R.id.tv_total_all_weight)
    TextView tvTotalAllWeight;
    @BindView(R.id.tv_transport)
    TextView tvTransport;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_open_time)
    TextView tvOpenTime;
    @BindView(R.id.tv_close_time)
    TextView tvCloseTime;
    @BindView(R.id.ll_precord_container)
    LinearLayout llPrecordContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("预录小票", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        // The request is made once per activity instance, so rows are appended to an empty
        // container.
        getContainerInfoByOrderNo(orderNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_record_ticket;
    }

    public static void startActivity(Context context, String orderNo) {
        Intent intent = new Intent();
        intent.putExtra("orderNo", orderNo);
        intent.setClass(context, PreRecordTicketActivity.class);
        context.startActivity(intent);
    }

    private void getContainerInfoByOrderNo(String orderNo) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("orderNo", orderNo);
        HttpHelper.execute(this, RequestHelper.getInstance().getContainerInfoByOrderNo(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Dismissed before parsing, so the dialog closes whether or not the data can be
                // used.
                ProgressDialogUtils.dismissDialog();
                try {
                    // A response of any other type is skipped without a message.
                    if (response instanceof PreRecordTicketBean) {
                        PreRecordTicketBean preRecordTicketBean = (PreRecordTicketBean) response;
                        // A null getData() throws here, which lands in the outer catch and its
                        // toast.
                        PreRecordTicketBean.DataBean.ContainerInfoBean containerInfo = preRecordTicketBean.getData().getContainerInfo();
                        if (containerInfo != null) {
                            tvTermCD.setText(containerInfo.getTermCD());
                            tvCtnno.setText(containerInfo.getCtnno());
                            tvSizeType.setText(containerInfo.getSizeType());
                            try {
                                // Only the first seal is shown. A null or empty seal list throws,
                                // is caught here with its own toast, and filling continues.
                                tvSealNo.setText(preRecordTicketBean.getData().getSealsInfoList().get(0).getSealNO());
                            } catch (Exception exception) {
                                ToastUtils.showShortToast(context, "封志号获取异常");
                            }
                            tvVslNo.setText(containerInfo.getVslNO());
                            tvVoyage.setText(containerInfo.getVoyage());
                            // String concatenation turns a null part into the text "null", so an
                            // owner code of A with no name shows "A/null".
                            tvCtnOwnerName.setText(containerInfo.getCtnOwner() + "/" + containerInfo.getCtnOwnerName());
                            tvUnloadPortName.setText(containerInfo.getUnloadPortName());
                            tvTemperature.setText(containerInfo.getTemperature());
                            tvDngLevel.setText(containerInfo.getDngLevel());
                            tvDngUno.setText(containerInfo.getDngUno());
                            // Appending "" turns the value into a String. If the getter returns an
                            // int, setText(int) would otherwise look it up as a string resource
                            // id.
                            tvOf.setText(containerInfo.getOf() + "");
                            tvOb.setText(containerInfo.getOb() + "");
                            tvOl.setText(containerInfo.getOl() + "");
                            tvOh.setText(containerInfo.getOh() + "");
                            tvOr.setText(containerInfo.getOr() + "");
                            tvWeight.setText(containerInfo.getWeight() + "");
                            tvPrerecordTime.setText(containerInfo.getPrerecordTime());
                            tvOpenTime.setText(containerInfo.getOpenTime());
                            tvCloseTime.setText(containerInfo.getCloseTime());

                        }
                        // Rows are added only when the goods list passes the isEmpty check. The
                        // totals below are set either way.
                        if (!CommonUtil.isEmpty(preRecordTicketBean.getData().getGoodsInfoList())) {
                            for (int i = 0; i < preRecordTicketBean.getData().getGoodsInfoList().size(); i++) {
                                // Inflating with a null parent drops the root's layout_ attributes
                                // from the row layout. The row then gets the container's default
                                // params when added.
                                View view = View.inflate(context, R.layout.include_prerecord_goods, null);
                                tvBill = view.findViewById(R.id.tv_bill);
                                tvDelievelCode = view.findViewById(R.id.tv_delievel_code);
                                tvNums = view.findViewById(R.id.tv_nums);
                                tvDesc = view.findViewById(R.id.tv_desc);
                                tvPackageCode = view.findViewById(R.id.tv_package_code);
                                tvGoodsWeight = view.findViewById(R.id.tv_goods_weight);
                                tvSize = view.findViewById(R.id.tv_size);
                                tvShippingMark = view.findViewById(R.id.tv_shipping_mark);

                                tvBill.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getBillNO());
                                tvDelievelCode.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getDelieveLCode());
                                tvNums.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getNums() + "");
                                tvDesc.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getDesc());
                                tvPackageCode.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getPackageCode());
                                tvGoodsWeight.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getWeight() + "");
                                tvSize.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getSize() + "");
                                tvShippingMark.setText(preRecordTicketBean.getData().getGoodsInfoList().get(i).getShippingMarks());

                                // Rows are appended in list order. For a three-item list, rows 0,
                                // 1 and 2 appear top to bottom.
                                llPrecordContainer.addView(view);
                            }
                        }
                        // The totals are set even when containerInfo was null.
                        tvTotalPack.setText(preRecordTicketBean.getData().getTotalPack() + "");
                        tvTotalWeight.setText(preRecordTicketBean.getData().getTotalWeight() + "");
                        tvMeasurement.setText(preRecordTicketBean.getData().getTotalMeansurement() + "");
                        tvTotalAllWeight.setText(preRecordTicketBean.getData().getTotalAllWeight() + "");
                    }
                } catch (Exception e) {
                    // Catches any exception raised while filling, including a null data object or
                    // list entry.
                    ToastUtils.showShortToast(context, "后台返回数据异常");
                }
            }

            @Override
            public void onFail(String message) {

            }
        }, PreRecordTicketBean.class);
    }
}
