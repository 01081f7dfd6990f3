/*
 * Loads one container's pre-entry record by its sequence number, fills the vessel fields and adds
 * one bill row per returned entry, then lets the user edit, add or delete rows and pick values
 * from lookup lists. onCreate reads the sequence number from the intent and starts the lookup,
 * whose success callback writes the response into the bound views. Three further lookups each fill
 * the shared strings array and open a bottom wheel picker, and the picked text is written back
 * into a text view. On submit, configSubmitParam reads every view back into dialogData, keeping
 * picker text only up to the first hyphen, and the dialog's submit callback closes the screen.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BoatInfo;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BoxManagerBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.BoxSizeBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.OutPortInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.PrerecordParamBean;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.view.NoPagerPrecordDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：无纸化预录入详情
 */

public class NoPaperSearchDetailActivity extends NewBaseActivity {
    @BindView(R.id.et_no_pager_search_number)
    EditText etNoPagerSearchNumber;
    @BindView(R.id.et_no_pager_search_shipname)
    EditText etNoPagerSearchShipname;
    @BindView(R.id.et_no_pager_search_voyage_number)
    EditText etNoPagerSearchVoyageNumber;
    @BindView(R.id.tv_no_pager_search_out_port)
    TextView tvNoPagerSearchOutPort;
    @BindView(R.id.et_no_pager_search_transfer_port)
    EditText etNoPagerSearchTransferPort;
    @BindView(R.id.et_no_pager_search_box_number)
    EditText etNoPagerSearchBoxNumber;
    @BindView(R.id.et_no_pager_search_seal)
    EditText etNoPagerSearchSeal;
    @BindView(R.id.tv_no_pager_search_box_size)
    TextView tvNoPagerSearchBoxSize;
    @BindView(R.id.tv_no_pager_search_box_manager)
    TextView tvNoPagerSearchBoxManager;
    @BindView(R.id.et_no_pager_goods_number)
    EditText etNoPagerGoodsNumber;
    @BindView(R.id.ll_no_pager_ticket_info)
    LinearLayout llNoPagerTicketInfo;
    @BindView(R.id.btn_no_pager_add_line)
    StateButton btnNoPagerAddLine;
    @BindView(R.id.btn_no_pager_submit)
    StateButton btnNoPagerSubmit;
    @BindView(R.id.btn_no_pager_delete)
    StateButton btnNoPagerDelete;

    /**
     * Sequence number taken from the launching intent; it is the only parameter of the initial
     * lookup.
     */
    private String suitcaseSequenceNo;
    /**
     * Option labels from the latest port, size or operator lookup; each successful response
     * replaces the array before its picker opens.
     */
    private String[] strings;
    /**
     * One request bean reused across submits: configSubmitParam overwrites its fields each time,
     * and this same instance is passed to every dialog created.
     */
    private PrerecordParamBean dialogData = new PrerecordParamBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_paper_search_detail;
    }

    /**
     * The extra key must match the one read in onCreate, or the lookup is sent without a sequence
     * number.
     */
    public static void startActivity(Context context, String suitcaseNo) {
        Intent intent = new Intent();
        intent.putExtra("suitcaseSequenceNo", suitcaseNo);
        intent.setClass(context, NoPaperSearchDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("无纸化预录入", 0);
        // Binding must happen before the lookup below starts, because its callback writes into the
        // bound fields.
        ButterKnife.bind(this);
        suitcaseSequenceNo = getIntent().getStringExtra("suitcaseSequenceNo");
        getBoatInfoBySequenceNo(suitcaseSequenceNo);
        // The record number, out port and box operator keep the values from the lookup; a disabled
        // view also ignores clicks, so the out-port and operator pickers stay closed while these
        // views are disabled.
        etNoPagerSearchNumber.setEnabled(false);
        tvNoPagerSearchOutPort.setEnabled(false);
        tvNoPagerSearchBoxManager.setEnabled(false);
    }

    /**
     * One handler for all six clickable views bound in the ViewBinding class, dispatched on view
     * id.
     */
    @OnClick({R.id.btn_no_pager_add_line, R.id.btn_no_pager_submit, R.id.btn_no_pager_delete,
            R.id.tv_no_pager_search_out_port, R.id.tv_no_pager_search_box_size, R.id.tv_no_pager_search_box_manager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_no_pager_add_line:
                // Inflates the same row layout that is used for loaded bills, so configSubmitParam
                // reads added rows and loaded rows the same way; a new row starts empty.
                View addLineInclude = View.inflate(context, R.layout.include_no_pager_ticket_info, null);
                llNoPagerTicketInfo.addView(addLineInclude);
                break;
            case R.id.btn_no_pager_submit:
                // Parameters must be gathered before the dialog is built, because the dialog
                // receives dialogData as it stands at this moment.
                configSubmitParam();
                final NoPagerPrecordDialog dialog = new NoPagerPrecordDialog(context, dialogData);
                dialog.show();
                // The activity closes only through this callback, so the screen and its entered
                // data stay in place until the dialog reports a submit.
                dialog.setSubmitListener(new NoPagerPrecordDialog.SubmitListener() {
                    @Override
                    public void submitCallBack() {
                        finish();
                    }
                });
                break;
            case R.id.btn_no_pager_delete:
                deleteView(llNoPagerTicketInfo);
                break;
            case R.id.tv_no_pager_search_out_port:
                getYgtPortInfo();
                break;
            case R.id.tv_no_pager_search_box_size:
                getYgtContainerSizeInfo();
                break;
            case R.id.tv_no_pager_search_box_manager:
                getYgtOperatorInfo();
                break;
        }
    }

    /**
     * 删除勾选的单票行，每删除一行后重新遍历（下标已变化）
     */
    private void deleteView(ViewGroup viewGroup) {
        // Every row must contain the checkbox id, or isChecked is called on null and throws. After
        // a checked row is removed, the method scans again from index 0 because later rows have
        // shifted down. Example with rows A (checked), B and C (checked): A is removed at index 0,
        // the rescan keeps B at 0 and removes C at 1, and a last rescan finds nothing more. An
        // empty container returns at once.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (((CheckBox) viewGroup.getChildAt(i).findViewById(R.id.cb_no_pager_ticket)).isChecked()) {
                llNoPagerTicketInfo.removeViewAt(i);
                deleteView(viewGroup);
            }
        }
    }

    /**
     * 箱货关联查询
     *
     * @param suitcaseSequenceNo 页面传入的SuitcaseSequenceNo
     */
    private void getBoatInfoBySequenceNo(String suitcaseSequenceNo) {
        // The loading dialog shown here is dismissed in both the success and the failure callback.
        ProgressDialogUtils.showDialog(context, "加载中...");
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("suitcaseSequenceNo", suitcaseSequenceNo);
        // The response is parsed into BoatInfo; a result of any other type does nothing except
        // dismiss the dialog.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getBoatInfoBySequenceNo(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof BoatInfo) {
                    BoatInfo boatInfo = (BoatInfo) obj;
                    setPrecordInfo(boatInfo);
                    // The server's message is shown only after all the fields have been filled.
                    ToastUtils.showShortToast(context, boatInfo.getMessage());
                    ProgressDialogUtils.dismissDialog();
                }
            }

            @Override
            public void onFail(String message) {
                error(message);
                ProgressDialogUtils.dismissDialog();
            }
        }, BoatInfo.class);
    }

    /**
     * 请求成功 设置航班信息与单票信息
     *
     * @param boatInfo 航班信息与单票信息类
     */
    private void setPrecordInfo(BoatInfo boatInfo) {
        // Assumes the response carries data and container info; the loop below also needs a
        // non-null bill list, and an empty list adds no rows.
        BoatInfo.DataBean.CtnInfoBean ctnInfo = boatInfo.getData().getCtnInfo();
        //航班信息
        etNoPagerSearchNumber.setText(ctnInfo.getIdentifyingCode());
        etNoPagerSearchShipname.setText(ctnInfo.getVesselName());
        etNoPagerSearchVoyageNumber.setText(ctnInfo.getEvoyage());
        // The out port, size and operator views receive the raw server values; attributeSpilt
        // later returns a value without a hyphen unchanged.
        tvNoPagerSearchOutPort.setText(ctnInfo.getWharfCode());
        etNoPagerSearchTransferPort.setText(ctnInfo.getTranPortCode());
        etNoPagerSearchBoxNumber.setText(ctnInfo.getCtnno());
        etNoPagerSearchSeal.setText(ctnInfo.getSealNo());
        tvNoPagerSearchBoxSize.setText(ctnInfo.getCtnSizeType());
        tvNoPagerSearchBoxManager.setText(ctnInfo.getCtnOperatorCode());
        etNoPagerGoodsNumber.setText(ctnInfo.getForwarder());
        //单票信息
        List<BoatInfo.DataBean.CtnInfoBean.BlnoInfoBean> blnoInfo = ctnInfo.getBlnoInfo();
        // Appends one row per bill entry to the container, copying the bill number, package count,
        // gross weight and measurement in list order.
        for (int i = 0; i < blnoInfo.size(); i++) {
            View inflate = View.inflate(context, R.layout.include_no_pager_ticket_info, null);
            EditText etTicketBillNumber = (EditText) inflate.findViewById(R.id.et_ticket_bill_number);
            EditText etTicketCounts = (EditText) inflate.findViewById(R.id.et_ticket_counts);
            EditText etTicketWeight = (EditText) inflate.findViewById(R.id.et_ticket_weight);
            EditText etTicketMeasurement = (EditText) inflate.findViewById(R.id.et_ticket_measurement);
            etTicketBillNumber.setText(blnoInfo.get(i).getBlno());
            etTicketCounts.setText(blnoInfo.get(i).getPackageNum());
            etTicketWeight.setText(blnoInfo.get(i).getGrossWeight());
            etTicketMeasurement.setText(blnoInfo.get(i).getMeasurement());
            llNoPagerTicketInfo.addView(inflate);
        }
    }

    /**
     * 取请求数据参数
     */
    private void configSubmitParam() {
        //航班信息
        dialogData.setCtnNo(etNoPagerSearchNumber.getText().toString());
        // The record number field supplies the bar code.
        dialogData.setBarCode(etNoPagerSearchNumber.getText().toString());
        dialogData.setVesselName(etNoPagerSearchShipname.getText().toString());
        dialogData.setVesselVoyage(etNoPagerSearchVoyageNumber.getText().toString());
        // Picker fields keep only the text before the first hyphen, so a choice of "AB-Name" is
        // sent as "AB".
        dialogData.setWharfCode(attributeSpilt(tvNoPagerSearchOutPort.getText().toString()));
        dialogData.setTranPortCode(etNoPagerSearchTransferPort.getText().toString());
        dialogData.setCtnNo(etNoPagerSearchBoxNumber.getText().toString());
        dialogData.setSealNo(etNoPagerSearchSeal.getText().toString());
        dialogData.setCtnSizeType(attributeSpilt(tvNoPagerSearchBoxSize.getText().toString()));
        // Operator and operator code both take the same trimmed box-operator text.
        dialogData.setOperator(attributeSpilt(tvNoPagerSearchBoxManager.getText().toString()));
        dialogData.setOperatorCode(attributeSpilt(tvNoPagerSearchBoxManager.getText().toString()));
        dialogData.setForwordCode(etNoPagerGoodsNumber.getText().toString());
        dialogData.setOperCode("B");
        //单票信息
        List<PrerecordParamBean.BlNoInfoBean> blNoInfoBeanList = new ArrayList<>();
        // Rows are read in on-screen order, and each row becomes one entry, including a row left
        // blank.
        for (int i = 0; i < llNoPagerTicketInfo.getChildCount(); i++) {
            View childView = llNoPagerTicketInfo.getChildAt(i);
            EditText etTicketBillNumber = (EditText) childView.findViewById(R.id.et_ticket_bill_number);
            EditText etTicketCounts = (EditText) childView.findViewById(R.id.et_ticket_counts);
            EditText etTicketWeight = (EditText) childView.findViewById(R.id.et_ticket_weight);
            EditText etTicketMeasurement = (EditText) childView.findViewById(R.id.et_ticket_measurement);
            PrerecordParamBean.BlNoInfoBean blNoInfoBean = new PrerecordParamBean.BlNoInfoBean();
            blNoInfoBean.setBillNo(etTicketBillNumber.getText().toString());
            blNoInfoBean.setCtnPackageNum(etTicketCounts.getText().toString());
            blNoInfoBean.setCtnNetWeight(etTicketWeight.getText().toString());
            blNoInfoBean.setCtnMeasureMent(etTicketMeasurement.getText().toString());
            blNoInfoBeanList.add(blNoInfoBean);
        }
        dialogData.setBlNoInfo(blNoInfoBeanList);
    }

    /**
     * 查询出港区港
     */
    private void getYgtPortInfo() {
        // Sends an empty parameter map. The flow is the same as in the size and operator lookups:
        // stop on an empty list, copy each item's code-and-description text into strings, then
        // open the picker with its type code.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getYgtPortInfo(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof OutPortInfoBean) {
                    OutPortInfoBean outPortInfoBean = (OutPortInfoBean) obj;

                    // An empty or missing list returns here without opening the picker.
                    if (CommonUtil.isEmpty(outPortInfoBean.getData().getPortInfo())) {
                        ToastUtils.showLongToast(context, "");
                        return;
                    }

                    // The array is sized to the list, so index i holds item i's label, and the
                    // picker reports the chosen item by that position.
                    strings = new String[outPortInfoBean.getData().getPortInfo().size()];
                    for (int i = 0; i < outPortInfoBean.getData().getPortInfo().size(); i++) {
                        strings[i] = outPortInfoBean.getData().getPortInfo().get(i).getCodeAndDesc();
                    }
                    // Type 1 sends the selection to the out-port view.
                    showBottomView(1, strings);
                }
            }

            @Override
            public void onFail(String message) {
                // On failure only the message is shown, and strings keeps its previous options.
                ToastUtils.showLongToast(context, message);
            }
        }, OutPortInfoBean.class);
    }

    /**
     * 查询箱型信息
     */
    private void getYgtContainerSizeInfo() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getYgtContainerSizeInfo(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof BoxSizeBean) {
                    BoxSizeBean boxSizeBean = (BoxSizeBean) obj;

                    // An empty size list stops here, so the box size view keeps its current text.
                    if (CommonUtil.isEmpty(boxSizeBean.getData().getList())) {
                        ToastUtils.showLongToast(context, "");
                        return;
                    }

                    strings = new String[boxSizeBean.getData().getList().size()];
                    for (int i = 0; i < boxSizeBean.getData().getList().size(); i++) {
                        strings[i] = boxSizeBean.getData().getList().get(i).getCodeAndDesc();
                    }
                    // Type 2 sends the selection to the box size view.
                    showBottomView(2, strings);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showLongToast(context, message);
            }
        }, BoxSizeBean.class);
    }

    /**
     * 查询箱主信息
     */
    private void getYgtOperatorInfo() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        HttpHelper.executeGet(this, RequestHelper.getInstance().getYgtOperatorInfo(), arrayMap, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof BoxManagerBean) {
                    BoxManagerBean managerBean = (BoxManagerBean) obj;

                    if (CommonUtil.isEmpty(managerBean.getData().getOperatorInfo())) {
                        ToastUtils.showLongToast(context, "");
                        return;
                    }

                    strings = new String[managerBean.getData().getOperatorInfo().size()];
                    for (int i = 0; i < managerBean.getData().getOperatorInfo().size(); i++) {
                        strings[i] = managerBean.getData().getOperatorInfo().get(i).getCodeAndDesc();
                    }
                    // Type 3 sends the selection to the box operator view.
                    showBottomView(3, strings);
                }
            }

            @Override
            public void onFail(String message) {
                // Unlike the port and size lookups, a failure here goes through the base error
                // handler instead of a plain toast.
                error(message);
            }
        }, BoxManagerBean.class);
    }

    /**
     * 底部下拉框
     *
     * @param type    1 出港区港，2 箱型，3 箱主
     * @param strings 可选项
     */
    private void showBottomView(final int type, String[] strings) {
        // The picker window is anchored to the rl_container view of this layout and shown at
        // bottom centre with no offset.
        View rootView = NoPaperSearchDetailActivity.this.findViewById(R.id.rl_container);
        BottomWheelView bottomView = new BottomWheelView(NoPaperSearchDetailActivity.this, strings, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String item, int position) {
                // The caller's type decides which view receives the picked text; any value other
                // than 1, 2 or 3 drops the selection.
                if (type == 1) {
                    tvNoPagerSearchOutPort.setText(item);
                } else if (type == 2) {
                    tvNoPagerSearchBoxSize.setText(item);
                } else if (type == 3) {
                    tvNoPagerSearchBoxManager.setText(item);
                }
            }
        });
        bottomView.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Returns the part before the first hyphen, or "" for null or empty text; "AB-Name" gives
     * "AB", and "AB" with no hyphen comes back whole.
     */
    private String attributeSpilt(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        return s.split("-")[0];
    }
}
