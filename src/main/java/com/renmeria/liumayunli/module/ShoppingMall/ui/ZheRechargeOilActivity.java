/*
 * Shows a fuel recharge screen that displays the fuel price from the launching intent, loads a
 * level list and the spendable balance from the server, and fetches a payment QR image with its
 * pay code. Once a code is shown, status polls the server every three seconds until the payment is
 * reported paid, then opens a success dialog. Coupon choices arrive as EventBus events, which swap
 * the coupon button for a tip and add the coupon amount to the shown balance. Tapping the image or
 * the refresh text requests a fresh code. The EventBus registration made in onCreate is removed in
 * onDestroy.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.bean.LevelConfigBean;
import com.renmeria.liumayunli.module.ShoppingMall.bean.WXCodeRechargeBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshQrCodeEvent;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.view.PaymentSuccessDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZheRechargeOilActivity extends NewBaseActivity {

    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;


    /**
     * Read from the intent in initView and sent with the level config request; code() sends its
     * own fixed channel literal instead.
     */
    private String mPurchaseChannel;
    private double mCurrentPrice;
    @BindView(R.id.iv_recharge_oil)
    ImageView ivOil;

    @BindView(R.id.tv_recharge_refresh_code)
    TextView tvRechargeRefreshCode;
    @BindView(R.id.tv_payment_code)
    TextView tvPaymentCode;
    @BindView(R.id.txt_consume)
    TextView txtConsume;
    @BindView(R.id.use_coupon_tips)
    TextView useCouponTips;
    @BindView(R.id.btn_user_coupon)
    StateButton btnUserCoupon;
    /**
     * Coupon ids from the latest RefreshQrCodeEvent; empty until an event arrives.
     */
    String mCouponCode = "";

    /**
     * Balance parsed from the account response; stays 0 if that response fails or lacks data.info,
     * and is added to the coupon amount in onUserEvent.
     */
    double mAvailableConsumeAmount = 0;


    /**
     * Coupon amount from the latest event.
     */
    double mSelectConsumeMoney = 0;

    /**
     * Replaced by the server list on a successful level config response; otherwise it stays the
     * initial empty list.
     */
    public List<LevelConfigBean.DataBean.ListBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to txtCurrentPrice.
        ButterKnife.bind(this);
        setUpToolbar("充值", 0);
        // Registered before the requests so coupon events posted while they load are received.
        EventBus.getDefault().register(this);
        initView();
        // The three requests run independently, so their callbacks may return in any order.
        getShellChargeLevelConfig();
        getAccountBalanceForOil();
        code();
    }



    void initView() {
        mPurchaseChannel = getIntent().getStringExtra("purchaseChannel");
        // Defaults to 0.0 when the extra is absent, so the label then shows a zero price.
        mCurrentPrice = getIntent().getDoubleExtra("currentPrice", 0.00);
        txtCurrentPrice.setText("当前油价：" + mCurrentPrice + "元/升");

    }

    void getShellChargeLevelConfig() {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchaseChannel", mPurchaseChannel);

        HttpHelper.executeGet(this, RequestHelper.getInstance().getShellChargeLevelConfig(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object response) {
                // Only a response parsed into LevelConfigBean updates the list; any other object
                // is ignored.
                if (response instanceof LevelConfigBean) {
                    LevelConfigBean bean = (LevelConfigBean) response;
                    mList = bean.getData().getList();
                }
            }

            @Override
            public void onFail(String response) {
                LogUtil.e(response);
            }
        }, LevelConfigBean.class);
    }


    void getAccountBalanceForOil() {
        HttpHelper.execute(this, RequestHelper.getInstance().getAccountBalanceForOil(), null, new BaseCallBack() {

            @Override
            public void onSuccess(Object response) {
                try {
                    // The response is cast to String and parsed by hand here.
                    JSONObject object = new JSONObject((String) response);
                    // Both levels must exist; otherwise the label and mAvailableConsumeAmount keep
                    // their earlier values.
                    if (object.optJSONObject("data") != null && object.optJSONObject("data").optJSONObject("info") != null) {
                        double d = object.optJSONObject("data").optJSONObject("info").optDouble("availableConsumeAmount", 0);
                        txtConsume.setText(PriceUtils.formatPrice(d));
                        mAvailableConsumeAmount = d;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                Log.e("加油", response);
            }
        }, null);
    }

    /**
     * Requests a new QR code and pay code, shows them, and starts polling their payment status.
     */
    void code() {
        HashMap<String, String> params = new HashMap<>();
        params.put("purchaseChannel", "上海撬装站点");
        // The token is taken from ConstantPool first, then from the stored "deviceToken"
        // preference, and finally from the push agent's registration id after a toast.
        String deviceToken = ConstantPool.DEVICE_TOKEN;

        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = (String) SPUtils.get(context.getApplicationContext(), "deviceToken", "");
        }

        if (TextUtils.isEmpty(deviceToken)) {
            ToastUtils.showShortToast(context, "deviceToken为空");
            deviceToken =PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        }

        params.put("deviceToken", deviceToken);
        HttpHelper.executeGet(this, RequestHelper.getInstance().code(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object response) {

                try {
                    JSONObject object = new JSONObject((String) response);
                    // If data is missing, optJSONObject returns null and the resulting exception
                    // is swallowed by the catch below, leaving the old image in place.
                    String qrcode = object.optJSONObject("data").optString("qrcode");
                    String userPayCode = object.optJSONObject("data").optString("userPayCode");
                    // The qrcode string is split on commas and only the second piece is
                    // Base64-decoded, so for "prefix,AAAA" just "AAAA" is decoded; a string with
                    // no comma throws and is caught.
                    byte[] encodeByte = Base64.decode(qrcode.split(",")[1], Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                    ivOil.setImageBitmap(bitmap);
                    tvPaymentCode.setText(userPayCode);
                    // Polling starts only after the code is shown; each call of code(), including
                    // refresh taps, starts its own polling chain.
                    status(userPayCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                ZheRechargeOilActivity.super.error(response);
            }
        }, null);
    }

    /**
     * Asks the server whether the given pay code has been paid, showing the success dialog when it
     * has and retrying after three seconds when it has not.
     */
    void status(String userPayCode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userPayCode", userPayCode);
        HttpHelper.executeGet(this, RequestHelper.getInstance().status(), params, new BaseCallBack() {

            @Override
            public void onSuccess(Object response) {

                try {
                    if (response instanceof WXCodeRechargeBean) {

                        final WXCodeRechargeBean bean = (WXCodeRechargeBean) response;
                        // A paid result ends the chain, since no further status call is scheduled.
                        if (bean.getData().isPaid()) {
                            PaymentSuccessDialog dialog = new PaymentSuccessDialog(ZheRechargeOilActivity.this.context);
                            dialog.show();
                            // The level and amount are set after show(), using the values from the
                            // same response.
                            dialog.setOilAndPrice(bean.getData().getApplyRechargeLevel(), bean.getData().getApplyRechargeAmount() );
                        } else {
                            // The retry is posted on the image view's handler 3000 ms later; the
                            // isFinishing check stops the chain once the activity is closing.
                            ivOil.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    //调用自己
                                    if (isFinishing()) {

                                    } else {
                                        status(userPayCode);
                                    }


                                }
                            }, 3000);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String response) {
                ZheRechargeOilActivity.super.error(response);
            }
        }, WXCodeRechargeBean.class);
    }


    /**
     * Delivered on the main thread, so the view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshQrCodeEvent event) {
        // A zero amount means no coupon is chosen, so the button is shown and the tip hidden; any
        // other amount reverses this.
        if (event.getMoney() == 0) {
            btnUserCoupon.setVisibility(View.VISIBLE);
            useCouponTips.setVisibility(View.GONE);
        } else {
            btnUserCoupon.setVisibility(View.GONE);
            useCouponTips.setVisibility(View.VISIBLE);
        }
        mCouponCode = event.getCouponIds();
        mSelectConsumeMoney = event.getMoney();
        useCouponTips.setText("已选择" + event.getMoney() + "元消费券");
        // Shows coupon plus balance, e.g. a 20 coupon with a 35.5 balance formats 55.5; if the
        // balance has not loaded yet the coupon amount alone is shown.
        txtConsume.setText("￥" + PriceUtils.formatPrice(event.getMoney()+mAvailableConsumeAmount));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Both the QR image and the refresh text call code() to fetch a new code.
     */
    @OnClick({R.id.tv_recharge_refresh_code,R.id.iv_recharge_oil})
    public void onViewClicked() {
        code();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_recharge_oil;
    }
}
