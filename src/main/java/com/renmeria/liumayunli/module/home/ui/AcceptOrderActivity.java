/*
 * Shows a form for accepting an order. It reads the order id, order number and container count
 * from the launching Intent and prefills the receiver details from a profile request. When the
 * user confirms, it posts every field to the receive-order request and closes itself on success. A
 * progress dialog is shown at the start of each request, and each success callback dismisses it.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 接单Activity
 */
public class AcceptOrderActivity extends NewBaseActivity {
    @BindView(R.id.txt_receive_person_name)
    TextView txtReceivePersonName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_bank)
    EditText edtBank;
    @BindView(R.id.edt_bank_account)
    EditText edtBankAccount;
    @BindView(R.id.btn_cancel)
    StateButton btnCancel;
    @BindView(R.id.btn_ok)
    StateButton btnOk;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_receive_license_plate)
    EditText edtReceiveLicensePlate;
    @BindView(R.id.edt_count)
    EditText edtCount;
    /**
     * orderId and orderNo are read from the launching Intent in initData and sent back unchanged
     * by receive().
     */
    private String orderId;

    private String orderNo;
    /**
     * Holds the initial container count from the Intent. The user can edit it in edtCount, and
     * receive() sends the edited text rather than this field.
     */
    private String containerNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initData, which writes into the bound fields.
        ButterKnife.bind(this);

        setUpToolbar("确认接单", 0);

        initData();
    }

    /**
     * The profile request fills each field only when the profile holds a non-empty value, so a
     * field with no profile value keeps whatever it showed before.
     */
    private void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderNo");

        containerNumber = getIntent().getStringExtra("containerNumber");
        edtCount.setText(containerNumber);

        //获取用户信息
        ProgressDialogUtils.showDialog(AcceptOrderActivity.this, "加载中...");
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // The dialog is dismissed before the type check, so it closes even when the
                // response is not a UserBean.
                ProgressDialogUtils.dismissDialog();
                if (response instanceof UserBean) {
                    UserBean bean = (UserBean) response;

                    String name = bean.getData().getUser().getName();
                    if (!TextUtils.isEmpty(name)){
                        txtReceivePersonName.setText(name);
                    }
                    // The auth user may be null, so the phone field is only filled when one
                    // exists.
                    if (bean.getData().getAuthUser() != null) {

                        String phone = bean.getData().getAuthUser().getPhoneNo();
                        if (!TextUtils.isEmpty(phone)){
                            edtPhone.setText(phone);
                        }
                    }
                    // Only the first bank entry is used. With an empty list both bank fields keep
                    // their current text.
                    if (bean.getData().getBanks().size() > 0) {
                        edtBank.setText(bean.getData().getBanks().get(0).getBankName());
                        edtBankAccount.setText(bean.getData().getBanks().get(0).getBankAccountNumber());
                    }
                    String licenseplate = bean.getData().getUser().getLicensePlate();
                    if (!TextUtils.isEmpty(licenseplate)) {
                        edtReceiveLicensePlate.setText(licenseplate);
                    }
                    String address = bean.getData().getUser().getBusinessAddress();
                    if (!TextUtils.isEmpty(address)){
                        edtAddress.setText(address);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                showToast(msg);
                ProgressDialogUtils.dismissDialog();
            }
        }, UserBean.class);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                receive();
                break;
        }
    }

    /**
     * Reads every field as it stands at the moment of the tap, including any edits. The receiver
     * name comes from a TextView, while the other values come from the editable fields. Empty
     * fields are sent as empty strings.
     */
    private void receive() {
        ProgressDialogUtils.showDialog(AcceptOrderActivity.this, "加载中...");
        Map<String, String> params = new HashMap<>();

        params.put("receivePersonName", txtReceivePersonName.getText().toString());
        params.put("orderId", orderId);
        params.put("orderNo", orderNo);

        String phone = edtPhone.getText().toString();
        params.put("receivePhone", TextUtils.isEmpty(phone) ? "" : phone);

        String bank = edtBank.getText().toString();
        params.put("receiveBank", TextUtils.isEmpty(bank) ? "" : bank);

        String bankAccount = edtBankAccount.getText().toString();
        params.put("receiveBankAccount", TextUtils.isEmpty(bankAccount) ? "" : bankAccount);

        String address = edtAddress.getText().toString();
        params.put("receiveEnterprisesAddress", TextUtils.isEmpty(address) ? "" : address);

        String licenseplate = edtReceiveLicensePlate.getText().toString();
        params.put("receiveLicensePlate", TextUtils.isEmpty(licenseplate) ? "" : licenseplate);

        String count = edtCount.getText().toString();
        params.put("containerNumber", TextUtils.isEmpty(count) ? "" : count);

        // No bean class is given and the response body is not examined. Any success dismisses the
        // dialog, shows a toast and finishes the activity, while a failure is passed to the base
        // activity's error handling.
        HttpHelper.execute(this, RequestHelper.getInstance().receiveOrder(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismissDialog();
                showToast("接单成功");
                finish();
            }

            @Override
            public void onFail(String msg) {
                handleError(msg);
            }
        }, null);
    }

    private void handleError(String msg) {
        super.error(msg);
    }
}
