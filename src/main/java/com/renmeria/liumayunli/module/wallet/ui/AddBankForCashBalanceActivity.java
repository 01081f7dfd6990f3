/*
 * Collects a new bank card's number, bank name, branch name and address, has the server check the
 * card number, and submits the card only when that check reports success. The address comes back
 * from SelectAddressActivity through onActivityResult. That result fills the name fields, which
 * are used for validation and display, and the id fields, which are what addBank sends. A click on
 * btn_reset validates the input, opens a progress dialog and calls verifyBankCardNumber, which
 * calls addBank on success. addBank then posts RefreshBankListEvent and closes the screen.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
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
import com.renmeria.liumayunli.module.mine.bean.RefreshBankListEvent;
import com.renmeria.liumayunli.module.wallet.view.MyAddressSelectorDialog;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankForCashBalanceActivity extends NewBaseActivity {


    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.btn_reset)
    StateButton btnReset;
    @BindView(R.id.edt_bank_sub_name)
    EditText edtBankSubName;
    @BindView(R.id.txt_address)
    TextView txtAddress;

    private MyAddressSelectorDialog mDialog;
    /**
     * The address fields start as empty strings, not null, so the TextUtils.isEmpty checks in
     * onViewClicked block submission until an address has been returned.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mDetailAddress = "";
    /**
     * These ids, not the display names, are the address values addBank sends; onActivityResult
     * sets them together with the names.
     */
    private String mProvinceId = "";
    private String mCityId = "";
    private String mDistrictId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_for_cash_balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("添加银行卡", 0);

    }

    /**
     * Request code that onActivityResult compares against to recognise the address picker's
     * result.
     */
    public static final int REQUEST_ADDRESS_CODE = 0x440;

    @OnClick({R.id.btn_reset, R.id.txt_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                String bank_name = edtBankName.getText().toString();
                String card_no = edtCardNo.getText().toString();
                String bank_sub_name = edtBankSubName.getText().toString();
                // Checks run in order: card number, bank name, branch name, then address. Only the
                // first missing field's toast is shown. The address check needs province, city and
                // detail address, but not district.
                if (TextUtils.isEmpty(card_no)) {
                    showToast("卡号不能为空");
                } else if (TextUtils.isEmpty(bank_name)) {
                    showToast("开户行不能为空");
                } else if (TextUtils.isEmpty(bank_sub_name)) {
                    showToast("开户支行不能为空");
                } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mDetailAddress)) {
                    showToast("地址信息不能为空");
                } else {
                    // The dialog opened here is dismissed inside the callbacks of
                    // verifyBankCardNumber and addBank, not on this path.
                    ProgressDialogUtils.showDialog(this, "提交中...");
                    verifyBankCardNumber(bank_name, card_no, bank_sub_name);
                }
                break;
            case R.id.txt_address:
                Intent intent = new Intent(getApplicationContext(), SelectAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                break;
        }
    }

    /**
     * Sends the card fields with the address ids as a GET request. On success it dismisses the
     * dialog, posts RefreshBankListEvent and finishes. On failure it reports the error and the
     * screen stays open for another try.
     */
    public void addBank(String bank_name, String card_no, String bank_sub_name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("bankName", bank_name);
        params.put("bankCard", card_no);
        params.put("bankSubName", bank_sub_name);
        params.put("province", mProvinceId);
        params.put("city", mCityId);
        params.put("userArea", mDistrictId);
        params.put("detailAddress", mDetailAddress);
        HttpHelper.executeGet(getApplicationContext(), RequestHelper.getInstance().addBankCard(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismissDialog();
                // BankListForCashBalanceActivity subscribes to this event and reloads its list
                // when it arrives.
                EventBus.getDefault().post(new RefreshBankListEvent());
                finish();
            }

            @Override
            public void onFail(String err) {
                error(err);
                ProgressDialogUtils.dismissDialog();
            }
        }, null);
    }

    /**
     * Posts only the card number. The response is cast to String, so the callback handles the raw
     * body and parses it as JSON itself.
     */
    public void verifyBankCardNumber(final String bank_name, final String card_no, final String bank_sub_name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardNunmber", card_no);
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().verifyBankCardNumber(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                ProgressDialogUtils.dismissDialog();
                String body = (String) response;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A missing data object and an absent or false flag both count as failure. For
                    // example, {"data":{"flag":true}} goes on to addBank, while {"data":{}} shows
                    // the toast.
                    boolean isSuccess = data != null && data.optBoolean("flag");
                    if (isSuccess) {
                        addBank(bank_name, card_no, bank_sub_name);
                    } else {
                        showToast("银行卡号不正确");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String err) {
                error(err);
                ProgressDialogUtils.dismissDialog();
            }
        }, null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the address request changes the fields; a cancelled pick keeps
        // the earlier selection.
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_OK) {
            mProvince = data.getStringExtra("province");
            mProvinceId = data.getStringExtra("provinceId");
            mCity = data.getStringExtra("city");
            mCityId = data.getStringExtra("cityId");
            mDistrict = data.getStringExtra("district");
            mDistrictId=data.getStringExtra("districtId");
            mDetailAddress = data.getStringExtra("detailAddress");

            // Province, city and district run together, then a comma separates the detail address.
            // Province "A", city "B", district "C" and detail "D" show as "ABC , D".
            txtAddress.setText(mProvince + mCity + mDistrict + " , " + mDetailAddress);
        }
    }

}
