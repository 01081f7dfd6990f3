/*
 * Shows a fuel payment QR code together with the account's consumable balance and any chosen
 * coupon. onCreate registers for events and fetches the code. onResume refetches the balance each
 * time the screen comes back. A coupon choice arrives as a RefreshQrCodeEvent, which stores the
 * coupon code and amount and then requests a new QR code. The two network callbacks share
 * mAvailableConsumeAmount and mSelectConsumeMoney, and both write their sum to txtBalance, so the
 * total is right whichever reply comes last.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.renmeria.liumayunli.module.mine.bean.RefreshQrCodeEvent;
import com.renmeria.liumayunli.module.mine.ui.CouponListActivity;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeActivity extends NewBaseActivity {


    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_consume)
    TextView txtConsume;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.img_refresh_qr_code)
    ImageView imgRefreshQrCode;
    @BindView(R.id.use_coupon_tips)
    TextView useCouponTips;
    @BindView(R.id.rlayout_refrsh_qr_code)
    RelativeLayout rlayoutRefrshQrCode;
    @BindView(R.id.btn_user_coupon)
    StateButton btnUserCoupon;
    /**
     * Coupon code sent with every QR request. It is empty until a RefreshQrCodeEvent supplies
     * getCouponIds.
     */
    String mCouponCode = "";
    /**
     * Last balance fetched by getAccountBalanceForOil. onUserEvent reads it to compute the total.
     */
    double mAvailableConsumeAmount = 0d;
    /**
     * Amount of the chosen coupon. The balance callback adds it to the fetched amount.
     */
    double mSelectConsumeMoney = 0d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before loadQr or any event callback touches the views.
        ButterKnife.bind(this);
        setUpToolbar("加油付款码", 0);
        // Paired with unregister in onDestroy, so coupon events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        loadQr();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, the balance is fetched again whenever the user returns,
        // for example from the coupon list.
        getAccountBalanceForOil();
    }

    void loadQr() {
        HashMap<String, String> params = new HashMap<>();
        // Each request sends the current mCouponCode, so reloading after a coupon event sends the
        // new choice.
        params.put("couponCode", mCouponCode);
        HttpHelper.execute(this, RequestHelper.getInstance().getQrcode(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    // If data is absent, optJSONObject returns null and the next call throws. The
                    // catch below prints the error and the old image stays.
                    String qrcode = jsonObject.optJSONObject("data").optString("qrcode");
                    // the QR code arrives as a data URI; the Base64 payload follows the comma
                    String[] codes = qrcode.split(",");
                    // With no comma, codes[1] throws and is caught below. With several commas,
                    // only the text between the first and second is decoded.
                    byte[] decode = Base64.decode(codes[1], Base64.DEFAULT);
                    // decodeByteArray returns null for bytes it cannot decode, and setting a null
                    // bitmap clears the image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    imgQrcode.setImageBitmap(bitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                // Failures go to the base activity's error handler. The current image is left as
                // it is.
                QrCodeActivity.super.error(message);
            }
        }, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @OnClick({R.id.btn_user_coupon, R.id.use_coupon_tips, R.id.img_refresh_qr_code, R.id.rlayout_refrsh_qr_code, R.id.img_qrcode})
    public void onViewClicked(View view) {
        // The two refresh controls and the QR image itself all reload the code. The coupon tip and
        // the coupon button both open the coupon list.
        switch (view.getId()) {
            case R.id.img_refresh_qr_code:
            case R.id.rlayout_refrsh_qr_code:
            case R.id.img_qrcode:
                loadQr();
                break;
            case R.id.use_coupon_tips:
            case R.id.btn_user_coupon:
                Intent intent = new Intent(QrCodeActivity.this, CouponListActivity.class);
                intent.putExtra("couponCode",mCouponCode);
                intent.putExtra("isSelectCoupon",true);
                // Plain startActivity, so no result is read here. The choice comes back only when
                // a RefreshQrCodeEvent reaches onUserEvent.
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread so views can be set directly. A money value of 0 shows the coupon
     * button and hides the tip. Any other value does the reverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshQrCodeEvent event) {
        if(event.getMoney()==0){
            btnUserCoupon.setVisibility(View.VISIBLE);
            useCouponTips.setVisibility(View.GONE);
        }else{
            btnUserCoupon.setVisibility(View.GONE);
            useCouponTips.setVisibility(View.VISIBLE);
        }
        this.mCouponCode =event.getCouponIds();
        this.mSelectConsumeMoney =event.getMoney();
        useCouponTips.setText("已选择" + event.getMoney() + "元消费券");
        txtCoupon.setText(PriceUtils.formatPrice(event.getMoney()));
        // Example: a coupon of 20 plus a fetched consumable amount of 50.5 shows 70.5, formatted
        // by PriceUtils.
        txtBalance.setText(PriceUtils.formatPrice(event.getMoney() + this.mAvailableConsumeAmount));
        // Reloaded so the QR request carries the newly stored mCouponCode.
        loadQr();
    }

    void getAccountBalanceForOil() {
        HttpHelper.execute(this, RequestHelper.getInstance().getAccountBalanceForOil(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    // Both levels are checked. If either is missing, all texts and the stored
                    // amount keep their old values.
                    if (jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").optJSONObject("info") != null) {
                        // optDouble gives 0 when the key is missing or not numeric.
                        double availableConsumeAmount = jsonObject.optJSONObject("data").optJSONObject("info").optDouble("availableConsumeAmount", 0d);
                        txtConsume.setText(PriceUtils.formatPrice(availableConsumeAmount));
                        txtBalance.setText(PriceUtils.formatPrice(mSelectConsumeMoney +availableConsumeAmount));
                        // Stored after the texts are set. Later coupon events add the coupon to
                        // this value.
                        mAvailableConsumeAmount = availableConsumeAmount;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored. The previous texts and mAvailableConsumeAmount stay in place.
            @Override
            public void onFail(String message) {

            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
