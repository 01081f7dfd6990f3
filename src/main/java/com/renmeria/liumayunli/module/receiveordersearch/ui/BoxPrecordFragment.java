/*
 * Collects a container pre-record form and hands it to NoPagerPrecordDialog for submission. The
 * form holds vessel, voyage, transfer port, container and seal numbers, goods number and a growing
 * list of bill rows. The export port, size type and operator come from lists fetched over HTTP and
 * are chosen in a bottom wheel. showBottomView writes the chosen "code-desc" label into the
 * matching TextView, and attributeSpilt later keeps only the code. On submit, configSubmitParam
 * copies every field into the shared prerecordParamBean. clearData resets the form only after the
 * dialog reports success.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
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
 * 无纸化
 * use the {@link BoxPrecordFragment#newInstance} factory
 */
public class BoxPrecordFragment extends Fragment {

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
     * One bean is reused for every submission. configSubmitParam overwrites each field, including
     * a freshly built bill list, before the dialog receives it.
     */
    private PrerecordParamBean prerecordParamBean = new PrerecordParamBean();

    /**
     * Root of the inflated layout; showBottomView anchors the wheel popup to its rl_container
     * child.
     */
    private View view;

    /**
     * Holds the latest option labels. It is overwritten by whichever fetch callback succeeds last
     * and passed straight to showBottomView.
     */
    private String[] strings;

    public BoxPrecordFragment() {
        // Required empty public constructor
    }

    public static BoxPrecordFragment newInstance(String param1, String param2) {
        return new BoxPrecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root is not attached to container here. ButterKnife then
        // binds the annotated fields and click handler to this tree.
        view = View.inflate(container.getContext(), R.layout.fragment_box_precord, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_no_pager_search_out_port, R.id.btn_no_pager_add_line, R.id.btn_no_pager_submit, R.id.tv_no_pager_search_box_manager, R.id.tv_no_pager_search_box_size, R.id.btn_no_pager_delete})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id. The three picker TextViews start a fetch whose result
        // opens the wheel; the three buttons add rows, remove checked rows or submit.
        switch (view.getId()) {
            case R.id.tv_no_pager_search_out_port:
                getYgtPortInfo();
                break;
            case R.id.tv_no_pager_search_box_manager:
                getYgtOperatorInfo();
                break;
            case R.id.tv_no_pager_search_box_size:
                getYgtContainerSizeInfo();
                break;
            case R.id.btn_no_pager_add_line:
                // Each click appends one bill row. configSubmitParam and deleteView later look up
                // the row's inputs by id inside each child.
                View ticketInfoView = View.inflate(getActivity(), R.layout.include_no_pager_ticket_info, null);
                llNoPagerTicketInfo.addView(ticketInfoView);
                break;

            case R.id.btn_no_pager_submit:
                // The bean is filled before the dialog is built, because the dialog receives it in
                // its constructor.
                configSubmitParam();

                NoPagerPrecordDialog noPagerPrecordDialog = new NoPagerPrecordDialog(getActivity(), prerecordParamBean);
                noPagerPrecordDialog.show();
                // The listener is attached after show(). clearData runs only if the dialog calls
                // submitCallBack, so otherwise the form keeps what was typed.
                noPagerPrecordDialog.setSubmitListener(new NoPagerPrecordDialog.SubmitListener() {
                    @Override
                    public void submitCallBack() {
                        //提交成功，数据还原清空
                        clearData();
                    }
                });
                break;
            case R.id.btn_no_pager_delete:
                deleteView(llNoPagerTicketInfo);
                break;
        }
    }

    /**
     * 组件提交所需对象Bean，未加入校验
     */
    private void configSubmitParam() {
        prerecordParamBean.setVesselName(etNoPagerSearchShipname.getText().toString());
        prerecordParamBean.setVesselVoyage(etNoPagerSearchVoyageNumber.getText().toString());
        // The picker fields hold "code-desc" text, so only the part before the first '-' is sent.
        // For example, "CNSHA-Shanghai" yields "CNSHA".
        prerecordParamBean.setWharfCode(attributeSpilt(tvNoPagerSearchOutPort.getText().toString()));
        prerecordParamBean.setTranPortCode(etNoPagerSearchTransferPort.getText().toString());
        prerecordParamBean.setCtnNo(etNoPagerSearchBoxNumber.getText().toString());
        prerecordParamBean.setSealNo(etNoPagerSearchSeal.getText().toString());
        prerecordParamBean.setCtnSizeType(attributeSpilt(tvNoPagerSearchBoxSize.getText().toString()));
        prerecordParamBean.setOperatorCode(attributeSpilt(tvNoPagerSearchBoxManager.getText().toString()));
        prerecordParamBean.setOperCode("A");
        prerecordParamBean.setForwordCode(etNoPagerGoodsNumber.getText().toString());
        // Rebuilt from the on-screen rows on each call, one entry per child of llNoPagerTicketInfo
        // in display order. Blank inputs become empty strings, and zero rows give an empty list.
        List<PrerecordParamBean.BlNoInfoBean> blHouseNoList = new ArrayList<>();
        for (int i = 0; i < llNoPagerTicketInfo.getChildCount(); i++) {
            View childView = llNoPagerTicketInfo.getChildAt(i);
            EditText et1 = childView.findViewById(R.id.et_ticket_bill_number);
            EditText et2 = childView.findViewById(R.id.et_ticket_counts);
            EditText et3 = childView.findViewById(R.id.et_ticket_weight);
            EditText et4 = childView.findViewById(R.id.et_ticket_measurement);
            PrerecordParamBean.BlNoInfoBean blNoInfoBean = new PrerecordParamBean.BlNoInfoBean();
            blNoInfoBean.setBillNo(et1.getText().toString());
            blNoInfoBean.setCtnPackageNum(et2.getText().toString());
            blNoInfoBean.setCtnNetWeight(et3.getText().toString());
            blNoInfoBean.setCtnMeasureMent(et4.getText().toString());

            blHouseNoList.add(blNoInfoBean);
        }
        prerecordParamBean.setBlNoInfo(blHouseNoList);
    }

    /**
     * 删除Layout中带有checkbox的view
     *
     * @param v
     */
    private void deleteView(ViewGroup v) {
        // Removes the first checked row it finds, then calls itself to rescan from index 0.
        // Checked rows therefore go one per level until none remain, and the outer loop then runs
        // out against the reduced child count.
        for (int i = 0; i < v.getChildCount(); i++) {
            // Every row is expected to carry the cb_no_pager_ticket checkbox from the included row
            // layout.
            CheckBox checkBox = v.getChildAt(i).findViewById(R.id.cb_no_pager_ticket);
            if (checkBox.isChecked()) {
                llNoPagerTicketInfo.removeViewAt(i);//删除选中的view
                deleteView(v);//迭代当前容器的剩余view;
            }
        }
    }

    /**
     * Ygt获取出口港口信息
     */
    private void getYgtPortInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();

        // Sent with no query parameters. The response is parsed into OutPortInfoBean and delivered
        // to onSuccess.
        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getYgtPortInfo(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                // The progress dialog is dismissed before the result is checked, so it also closes
                // on the empty-list path.
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof OutPortInfoBean) {
                    OutPortInfoBean yGTSpecialBean = (OutPortInfoBean) obj;
                    if (CommonUtil.isEmpty(yGTSpecialBean.getData().getPortInfo())) {
                        ToastUtils.showLongToast(getActivity(), "");
                        return;
                    } else {
                        // One wheel option per port, in response order, using each entry's
                        // code-and-description label. Type 1 routes the pick to the export port
                        // field.
                        strings = new String[yGTSpecialBean.getData().getPortInfo().size()];
                        for (int i = 0; i < yGTSpecialBean.getData().getPortInfo().size(); i++
) {
                            strings[i] = yGTSpecialBean.getData().getPortInfo().
get(i).getCodeAndDesc();
                        }
                        showBottomView(1, strings);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLongToast(getActivity(), msg);
            }
        }, OutPortInfoBean.class);
    }

    /**
     * Ygt获取集装箱箱型信息
     */
    private void getYgtContainerSizeInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();

        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getYgtContainerSizeInfo(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof BoxSizeBean) {
                    BoxSizeBean yGTSpecialBean = (BoxSizeBean) obj;
                    if (CommonUtil.isEmpty(yGTSpecialBean.getData().getList())) {
                        ToastUtils.showLongToast(getActivity(), "");
                        return;
                    } else {
                        // Same pattern as the port list, read from getList(). Type 2 routes the
                        // pick to the size type field.
                        strings = new String[yGTSpecialBean.getData().getList().size()];
                        for (int i = 0; i < yGTSpecialBean.getData().getList().size(); i++) {
                            strings[i] = yGTSpecialBean.getData().getList().get(i).getCodeAndDesc();
                        }
                        showBottomView(2, strings);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLongToast(getActivity(), msg);
            }
        }, BoxSizeBean.class);
    }

    /**
     * Ygt获取箱管信息
     */
    private void getYgtOperatorInfo() {
        ArrayMap<String, String> params = new ArrayMap<>();

        HttpHelper.executeGet(getActivity(), RequestHelper.getInstance().getYgtOperatorInfo(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                if (obj instanceof BoxManagerBean) {
                    BoxManagerBean yGTSpecialBean = (BoxManagerBean) obj;
                    if (CommonUtil.isEmpty(yGTSpecialBean.getData().getOperatorInfo())) {
                        ToastUtils.showLongToast(getActivity(), "");
                        return;
                    } else {
                        // Same pattern again, read from getOperatorInfo(). Type 3 routes the pick
                        // to the operator field.
                        strings = new String[yGTSpecialBean.getData().getOperatorInfo().size()];
                        for (int i = 0; i < yGTSpecialBean.getData().getOperatorInfo().size(); i++) {
                            strings[i] = yGTSpecialBean.getData().getOperatorInfo().get(i).getCodeAndDesc();
                        }
                        showBottomView(3, strings);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLongToast(getActivity(), msg);
            }
        }, BoxManagerBean.class);
    }

    /**
     * 底部滚轮选择，选中项填入对应的TextView
     */
    private void showBottomView(int type, String[] strings) {
        // The wheel callback captures type. Only 1, 2 or 3 writes a field; any other value leaves
        // every field unchanged.
        BottomWheelView bottomWheelView = new BottomWheelView(getActivity(), strings, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String str, int position) {
                if (type == 1) {//出口港口
                    tvNoPagerSearchOutPort.setText(str);
                } else if (type == 2) {//箱型
                    tvNoPagerSearchBoxSize.setText(str);
                } else if (type == 3) {//箱管
                    tvNoPagerSearchBoxManager.setText(str);
                }
            }
        });

        // Shown at the bottom centre of rl_container with no offset.
        bottomWheelView.showAtLocation((View) view.findViewById(R.id.rl_container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * strings拆分，取第一个元素，用-分开
     *
     * @param attribute
     * @return
     */
    private String attributeSpilt(String attribute) {
        // Empty or null text gives an empty code. Text without '-' is returned whole, because
        // split then yields one element. Text starting with '-', such as "-X", yields "".
        if (TextUtils.isEmpty(attribute)) {
            return "";
        }
        return (attribute.split("-"))[0];
    }

    /**
     * Empties every input and removes all bill rows. The bean is left as it is, because the next
     * submit overwrites it.
     */
    private void clearData() {
        etNoPagerSearchShipname.setText("");
        etNoPagerSearchVoyageNumber.setText("");
        tvNoPagerSearchOutPort.setText("");
        etNoPagerSearchTransferPort.setText("");
        etNoPagerSearchBoxNumber.setText("");
        etNoPagerSearchSeal.setText("");
        tvNoPagerSearchBoxSize.setText("");
        tvNoPagerSearchBoxManager.setText("");
        etNoPagerGoodsNumber.setText("");
        llNoPagerTicketInfo.removeAllViews();
    }
}
