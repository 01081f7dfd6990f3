/*
 * Collects a bank branch address for the caller. A selector dialog picks the province, city and
 * county, and onAddressSelected stores their names and ids in fields. The dialog's OK button only
 * shows the stored names. Save checks the province, city and detail text, then returns all seven
 * values as extras and finishes. The fields are filled only through the listener, so the label and
 * the result reflect the latest selection the dialog reported.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.wallet.view.MyAddressSelectorDialog;

public class SelectAddressActivity extends NewBaseActivity implements OnAddressSelectedListener {

    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;
    @BindView(R.id.edt_detail_address)
    EditText edtDetailAddress;
    @BindView(R.id.btn_save)
    StateButton btnSave;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;


    /**
     * A new dialog is created on each tap, replacing the earlier reference.
     */
    private MyAddressSelectorDialog mDialog;


    /**
     * Names start as "" so the empty checks in save treat an unselected address as missing.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";


    /**
     * Ids are kept as strings, built from the numeric ids with id+"".
     */
    private String mProvinceId = "";
    private String mCityId = "";
    private String mDistrictId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("开户银行地址信息", 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }


    @OnClick({R.id.txt_select_address, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_select_address:
                mDialog = new MyAddressSelectorDialog(SelectAddressActivity.this);
                mDialog.setOnAddressSelectedListener(this);
                mDialog.show();
                // The dialog's OK button gets this handler after show(); the label is built from
                // the fields, e.g. province A, city B and no county give "A-B-".
                mDialog.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txtSelectAddress.setText(mProvince + "-"
                                + mCity + "-"
                                + mDistrict);
                        mDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_save:
                // The district is not required, so an address with no county still saves, with an
                // empty district name and id.
                if (TextUtils.isEmpty(mProvince)
                        || TextUtils.isEmpty(mCity)) {
                    showToast("请选择省市区");
                    return;
                }

                String detail_address = edtDetailAddress.getText().toString();
                if (TextUtils.isEmpty(detail_address)) {
                    showToast("请输入详细地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("province", mProvince);
                intent.putExtra("provinceId", mProvinceId);
                intent.putExtra("city", mCity);
                intent.putExtra("cityId", mCityId);
                intent.putExtra("district", mDistrict);
                intent.putExtra("districtId", mDistrictId);
                intent.putExtra("detailAddress", detail_address);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // A null province or city keeps the value from an earlier selection.
        if (province != null) {
            mProvince = province.name;
            mProvinceId = province.id+"";
        }
        if (city != null) {
            mCity = city.name;
            mCityId = city.id+"";
        }
        if (county != null) {
            mDistrict = county.name;
            mDistrictId = county.id+"";
        } else {
            mDistrict = "";
            mDistrictId = "";
        }
    }

}
