/*
 * Collects what is needed to open a wallet account (name, ID number, bank card, bank and branch,
 * bank address, ID photos and a person-and-car photo) and submits it in two network steps. Child
 * screens started from onViewClicked send back addresses, photo URLs and bank choices through
 * onActivityResult, which stores them in the m-prefixed fields. submit checks that every value is
 * present, verifyBankCardNumber asks the server to check the card, and only a true flag leads
 * openWallet to post the full form. The receive-fee checkbox gates submission through mIsChecked,
 * and the protocol link asks for storage permission before it opens the service contract.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.dilusense.customkeyboard.BaseKeyboard;
import com.dilusense.customkeyboard.KeyboardIdentity;
import com.dilusense.customkeyboard.KeyboardUtils;
import com.dilusense.customkeyboard.MyKeyBoardView;
import com.dilusense.customkeyboard.utils.IdentityUtils;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.ui.FileDisplayActivity;
import com.renmeria.liumayunli.module.login.ui.SignProtocolActivity;
import com.renmeria.liumayunli.module.mine.bean.RefreshWalletEvent;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开通钱包
 */
public class OpenWalletActivity extends NewBaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.edt_card_no)
    EditText edtCardNo;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_identify)
    TextView txtIdentify;
    @BindView(R.id.txt_person_and_car)
    TextView txtPersonAndCar;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.txt_open_bank_name)
    TextView txtOpenBankName;
    @BindView(R.id.txt_bank_sub_name)
    TextView txtBankSubName;
    @BindView(R.id.edt_open_bank_name)
    EditText edtOpenBankName;
    @BindView(R.id.edt_bank_sub_name)
    EditText edtBankSubName;
    @BindView(R.id.keyboard_view)
    MyKeyBoardView keyboardView;
    @BindView(R.id.txt_protocol)
    TextView txtProtocol;
    @BindView(R.id.tv_receive_fee)
    TextView tvReceiveFee;
    /**
     * Request codes tell onActivityResult which child screen has returned, so each result is
     * copied into the right fields.
     */
    public static final int REQUEST_ADDRESS_CODE = 1077;
    public static final int REQUEST_ID_CARD_IMAGE_CODE = 1066;
    public static final int REQUEST_PERSON_AND_CAR_IMAGE_CODE = 1055;
    public static final int REQUEST_SELECT_OPEN_BANK_NAME = 1088;
    public static final int REQUEST_SELECT_SUB_OPEN_BANK_NAME = 1099;
    /**
     * Used as the request code for the storage permission request made from the protocol link, and
     * matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_IMAGE_1 = 1077;
    @BindView(R.id.toolbar_left)
    TextView toolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_receive_fee)
    AppCompatCheckBox cbReceiveFee;


    /**
     * Values returned by child screens start empty, so submit's TextUtils.isEmpty checks reject a
     * form whose screens were never completed; a null extra also counts as empty there.
     */
    private String mPerson_and_car_pic_url = "";
    private String mID_front_pic_url = "";
    private String mID_back_pic_url = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mDetailAddress = "";
    private String mProvinceId = "";
    private String mCityId = "";
    private String mDistrictId = "";
    /**
     * mBankName and mBankSubName are filled by the pickers, but submit overwrites them with the
     * text fields, so typed edits win; mBankNameCode comes only from the bank picker and gates the
     * branch picker.
     */
    private String mBankName = "";
    private String mBankNameCode = "";
    private String mBankSubName = "";
    /**
     * Starts true, so saving is allowed until the checkbox listener reports that the box was
     * unchecked.
     */
    private boolean mIsChecked = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, because it reads edtId, edtName and
        // cbReceiveFee.
        setUpToolbar("钱包开通", 0);
        //设置软键盘为我们自定义的软键盘
        initView();
    }

    void initView() {
        // Ties the custom identity keyboard to edtId; its OK key only shows a toast for an invalid
        // number and does not stop a later submit.
        KeyboardIdentity keyboardIdentity = new KeyboardIdentity(this);
        KeyboardUtils.bindEditTextEvent(keyboardIdentity, edtId);
        keyboardIdentity.setOnOkClick(new BaseKeyboard.OnOkClick() {
            @Override
            public void onOkClick() {
                if (!new IdentityUtils().isValidatedAllIdcard(edtId.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "输入的身份证号不合法", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //将用户信息写会页面
        String userInfoBean = (String) SPUtils.get(this, "userInfoBean", "");
        // Prefills name and ID number from the cached user JSON; a literal "null" string counts as
        // missing, and an empty cache makes new JSONObject throw, so both fields stay blank.
        try {
            JSONObject jsonObject = new JSONObject(userInfoBean);
            String idCard = jsonObject.optJSONObject("data").optJSONObject("user").optString("idCard");
            String name = jsonObject.optJSONObject("data").optJSONObject("user").optString("name");

            if (!TextUtils.isEmpty(idCard) && !idCard.equalsIgnoreCase("null")) {
                edtId.setText(idCard);
            }
            if (!TextUtils.isEmpty(name) && !name.equalsIgnoreCase("null")) {
                edtName.setText(name);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Keeps mIsChecked in step with the checkbox, because the save branch reads the flag
        // rather than the view.
        cbReceiveFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mIsChecked = isChecked;
            }
        });

    }

    @OnClick({R.id.txt_address, R.id.txt_identify, R.id.txt_person_and_car, R.id.btn_save,
            R.id.txt_open_bank_name, R.id.txt_bank_sub_name, R.id.txt_protocol,R.id.tv_receive_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_address: //选择地址
                startActivityForResult(new Intent(getApplicationContext(), SelectAddressActivity.class), REQUEST_ADDRESS_CODE);
                break;
            case R.id.txt_identify://上传证件照
                startActivityForResult(new Intent(getApplicationContext(), UploadIdPicActivity.class), REQUEST_ID_CARD_IMAGE_CODE);
                break;
            case R.id.txt_person_and_car: //上传人车合照
                startActivityForResult(new Intent(getApplicationContext(),
                        PersonAndCarActivity.class), REQUEST_PERSON_AND_CAR_IMAGE_CODE);
                break;
            case R.id.btn_save:  //保存
                // Saving proceeds only while the receive-fee box is ticked; otherwise the user
                // gets a toast and nothing is sent.
                if (mIsChecked) {
                    submit();
                } else ToastUtils.showShortToast(context, "您未同意收取第三方运费款!");

                break;
            case R.id.txt_open_bank_name: //选择开户银行
                startActivityForResult(new Intent(this, SelectOpenBankNameActivity.class), REQUEST_SELECT_OPEN_BANK_NAME);
                break;
            case R.id.txt_bank_sub_name: //选择开户银行支行
                // The branch picker needs the bank code from the bank picker and a city from the
                // address picker, and it stops at the first one that is missing.
                if (TextUtils.isEmpty(mBankNameCode)) {
                    showToast("请先选择开户银行!");
                    return;
                }
                if (TextUtils.isEmpty(mCity)) {
                    showToast("请先选择开户银行地址信息!");
                    return;
                }
                Intent intent = new Intent(this, SubOpenBankNameActivity.class);
                intent.putExtra("bankCode", mBankNameCode);
                // The area sent is the district when its name contains 县 and the city otherwise;
                // for example, a district "C县" is sent as is, while a district "C区" sends its city
                // "B".
                if (mDistrict.contains("县")) {
                    intent.putExtra("areaName", mDistrict);
                } else {
                    intent.putExtra("areaName", mCity);
                }
                startActivityForResult(intent, REQUEST_SELECT_SUB_OPEN_BANK_NAME);
                break;
            case R.id.txt_protocol:
                // The contract opens only after the permission result arrives in
                // onRequestPermissionsResult, not here.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }, REQUEST_IMAGE_1);
                break;

            //收取运费款获取
            case R.id.tv_receive_fee:
                CommonUtil.showReceiveFeeDescription(((Activity) context));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant, the read permission, is checked before the contract preview opens;
        // other request codes go to the base class.
        if (requestCode == REQUEST_IMAGE_1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                FileDisplayActivity.show(this, "https://docs.example/oitFile/file/serviceContract.pdf", "服务合同预览.pdf");
            } else {
                Toast.makeText(this, "用户拒绝访问sd卡", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void submit() {
        // validate
        String name = edtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            return;
        }

        String id = edtId.getText().toString();
        if (TextUtils.isEmpty(id)) {
            showToast("身份证号不能为空");
            return;
        }

        final String cardNum = edtCardNo.getText().toString();
        if (TextUtils.isEmpty(cardNum)) {
            showToast("银行卡号不能为空");
            return;
        }

        // Reads the bank name from the text field at submit time, replacing any value the picker
        // stored.
        mBankName = edtOpenBankName.getText().toString();
        if (TextUtils.isEmpty(mBankName)) {
            showToast("开户银行名称不能为空");
            return;
        }

        mBankSubName = edtBankSubName.getText().toString();
        if (TextUtils.isEmpty(mBankSubName)) {
            showToast("开户支行不能为空");
            return;
        }

        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity)) {
            showToast("开户银行地址信息不能为空");
            return;
        }

        if (TextUtils.isEmpty(mID_front_pic_url) || TextUtils.isEmpty(mID_back_pic_url)) {
            showToast("请上传身份证信息");
            return;
        }

        if (TextUtils.isEmpty(mPerson_and_car_pic_url)) {
            showToast("请上传人车合照");
            return;
        }
        // The request is asynchronous: openWallet runs later, from the verification callback, and
        // only if the card passes.
        verifyBankCardNumber(cardNum);

    }

    /**
     * Sends the region IDs, not their names, together with photo URLs and bank details; the card
     * number is passed in because it lives only in submit's local variable.
     */
    void openWallet(String bankCardNumner) {
        HashMap<String, String> map = new HashMap<>();
        map.put("idFaceAttachment", mID_front_pic_url);
        map.put("idBackAttachment", mID_back_pic_url);
        map.put("personCarPicture", mPerson_and_car_pic_url);
        map.put("province", mProvinceId);
        map.put("city", mCityId);
        map.put("userArea", mDistrictId);
        map.put("detailAddress", mDetailAddress);
        map.put("bankCard", bankCardNumner);
        map.put("bankName", mBankName);
        map.put("bankSubName", mBankSubName);
        ProgressDialogUtils.showDialog(getApplication(), "上传中...");
        HttpHelper.execute(this, RequestHelper.getInstance().openWalletAccount(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The progress dialog is closed first so that the result dialogs or the error
                // display are not hidden behind it.
                disMissDalog();
                String result = (String) obj;
                try {
                    JSONObject object = new JSONObject(result);
                    // Success requires the message to equal "成功" exactly; any other message, or
                    // none at all (optString gives ""), shows the failure dialog.
                    if (object.optString("message").equals("成功")) {
                        // On success the protocol-signing screen starts and the result dialog is
                        // shown over this screen; closing the dialog finishes this activity.
                        SignProtocolActivity.startActivity(OpenWalletActivity.this.context);
                        View dialogView = getLayoutInflater().inflate(R.layout.layout_open_wallet_result, null);
                        final OpenWalletDialog mMyDialog = new OpenWalletDialog(OpenWalletActivity.this, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        ((Button) dialogView.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                                OpenWalletActivity.this.finish();
                            }
                        });
                        // Posted as soon as the dialog shows, without waiting for it to close, so
                        // subscribers can reload the wallet at once.
                        EventBus.getDefault().post(new RefreshWalletEvent());
                    } else {
                        // The failure dialog also finishes this activity when closed, so a retry
                        // means opening the screen again.
                        View dialogView = getLayoutInflater().inflate(R.layout.layout_open_wallet_fail_result, null);
                        final OpenWalletDialog mMyDialog = new OpenWalletDialog(OpenWalletActivity.this, 0, 0, dialogView, R.style.DialogTheme);
                        mMyDialog.setCancelable(true);
                        mMyDialog.show();
                        ((Button) dialogView.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMyDialog.dismiss();
                                OpenWalletActivity.this.finish();
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String reason) {
                disMissDalog();
                // Server or network errors go to the base activity's error handling after the
                // dialog is closed.
                OpenWalletActivity.super.error(reason);
            }
        }, null);

    }

    /**
     * 校验银行卡卡号
     *
     * @param cardNumner
     */
    public void verifyBankCardNumber(final String cardNumner) {
        // Shows its own progress dialog, which both callbacks dismiss before they act.
        ProgressDialogUtils.showDialog(this, "提交中...");
        HashMap<String, String> map = new HashMap<>();
        // The key is sent exactly as written, so it must match what the server reads.
        map.put("cardNunmber", cardNumner);
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().verifyBankCardNumber(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                ProgressDialogUtils.dismissDialog();
                String result = (String) obj;
                boolean flag = false;
                try {
                    JSONObject object = new JSONObject(result);
                    // The flag is true only when "data" exists and its "flag" is true; a reply
                    // without "data" counts as an invalid card.
                    flag = object.optJSONObject("data") != null && object.optJSONObject("data").optBoolean("flag");
                    if (flag) {
                        // Chains to openWallet from inside the callback, so the wallet request
                        // starts only after a positive check.
                        openWallet(cardNumner);
                    } else {
                        showToast("银行卡号不正确");
                    }
                } catch (JSONException e) {
                    // Unparseable replies are only logged; the dialog is already closed, so the
                    // screen stays editable with no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String reason) {
                OpenWalletActivity.super.error(reason);
                ProgressDialogUtils.dismissDialog();
            }
        }, null);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case updates state only on RESULT_OK, so backing out of a child screen keeps the
        // earlier values.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PERSON_AND_CAR_IMAGE_CODE:
                if (resultCode == RESULT_OK) {
                    String person_and_car_pic__url = data.getStringExtra("person_and_car_pic");
                    mPerson_and_car_pic_url = person_and_car_pic__url;
                    // The label changes to show the photo was uploaded, while the URL itself is
                    // kept for submit.
                    txtPersonAndCar.setText("已上传");
                }
                break;
            case REQUEST_ID_CARD_IMAGE_CODE:
                if (resultCode == RESULT_OK) {
                    String front_pic_url = data.getStringExtra("id_front_pic");
                    String back_pic_url = data.getStringExtra("id_back_pic");
                    mID_front_pic_url = front_pic_url;
                    mID_back_pic_url = back_pic_url;
                    txtIdentify.setText("已上传");

                }
                break;
            case REQUEST_ADDRESS_CODE:
                if (resultCode == RESULT_OK) {
                    mProvince = data.getStringExtra("province");
                    mProvinceId = data.getStringExtra("provinceId");
                    mCity = data.getStringExtra("city");
                    mCityId = data.getStringExtra("cityId");
                    mDistrict = data.getStringExtra("district");
                    mDistrictId = data.getStringExtra("districtId");
                    mDetailAddress = data.getStringExtra("detailAddress");
                    // Builds the label by joining the names; province "A", city "B", district "C"
                    // and detail "D" give "ABC , D".
                    txtAddress.setText(mProvince + mCity + mDistrict + " , " + mDetailAddress);
                }
                break;
            case REQUEST_SELECT_OPEN_BANK_NAME://选择开户银行名称
                if (resultCode == RESULT_OK) {
                    mBankName = data.getStringExtra("name");
                    mBankNameCode = data.getStringExtra("code");
                    edtOpenBankName.setText(mBankName);
                    // Shows the branch selector only once a bank, and so a bank code, has been
                    // chosen.
                    txtBankSubName.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_SELECT_SUB_OPEN_BANK_NAME://选择开户银行支行
                if (resultCode == RESULT_OK) {
                    // The chosen branch fills the text field, which submit reads back into
                    // mBankSubName.
                    mBankSubName = data.getStringExtra("name");
                    edtBankSubName.setText(mBankSubName);
                }
                break;

        }
    }

}
