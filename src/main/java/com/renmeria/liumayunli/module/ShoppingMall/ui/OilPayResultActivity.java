/*
 * Shows the outcome of a fuel purchase from a JSON string passed in the launching intent's
 * "content" extra. onCreate binds the views, sets the toolbar title and then calls initView, which
 * copies the JSON fields into the bound text views. The back and OK buttons both close the screen.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OilPayResultActivity extends NewBaseActivity {


    @BindView(R.id.txt_total_label)
    TextView txtTotalLabel;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.rlayout_total)
    RelativeLayout rlayoutTotal;
    @BindView(R.id.txt_consume_label)
    TextView txtConsumeLabel;
    @BindView(R.id.txt_consume)
    TextView txtConsume;
    @BindView(R.id.txt_coupon_label)
    TextView txtCouponLabel;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.llayout_price)
    LinearLayout llayoutPrice;
    @BindView(R.id.txt_specifications)
    TextView txtSpecifications;
    @BindView(R.id.txt_oil_count)
    TextView txtOilCount;
    @BindView(R.id.txt_unit_price)
    TextView txtUnitPrice;
    @BindView(R.id.llayout_oil_detail)
    LinearLayout llayoutOilDetail;
    @BindView(R.id.img_oil_result)
    ImageView imgOilResult;
    @BindView(R.id.txt_oil_result)
    TextView txtOilResult;
    @BindView(R.id.txt_contact_user)
    TextView txtContactUser;
    @BindView(R.id.btn_back)
    StateButton btnBack;
    @BindView(R.id.btn_ok)
    StateButton btnOk;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_pay_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initView, because initView writes to the annotated view
        // fields and they stay null until they are bound.
        ButterKnife.bind(this);
        setUpToolbar("加油交易结果", 0);
        initView();
    }


    void initView() {
        // A missing or empty extra skips all parsing, so every text view keeps whatever text the
        // layout gives it.
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                // optString with an empty default turns an absent key into an empty string instead
                // of throwing, so only malformed JSON reaches the catch block.
                String couponAmount = json.optString("couponAmount", "");
                String actual = json.optString("actual", "");
                String money = json.optString("money", "");
                String oilType = json.optString("oilType", "");
                String oilNum = json.optString("oilNum", "");
                String price = json.optString("price", "");
                // The total is written only when money is non-empty. It is parsed to a double,
                // formatted by CommonUtil.formatDouble and given a litre suffix, so "30" becomes
                // the formatted 30.0 followed by "L".
                if (!TextUtils.isEmpty(money)) {
                    txtTotal.setText( CommonUtil.formatDouble(Double.parseDouble(money)) + "L");
                }
                // These fields are shown exactly as received, so an absent key sets the view to an
                // empty string.
                txtCoupon.setText(couponAmount);
                txtConsume.setText(actual);
                txtSpecifications.setText(oilType);
                // This works like the total but adds no unit suffix, and an empty oilNum leaves
                // the layout's text in place.
                if(!TextUtils.isEmpty(oilNum)){
                    txtOilCount.setText(CommonUtil.formatDouble(Double.parseDouble(oilNum)));
                }
                txtUnitPrice.setText(price);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick({R.id.txt_contact_user, R.id.btn_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_contact_user:
                break;
            // Both buttons close this activity and return to the screen below it.
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok:
                finish();
                break;
        }
    }
}
