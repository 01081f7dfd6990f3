/*
 * Lets the user pick a fuel top-up amount and submit it to the server. The amount comes from one
 * of four preset tiles or a typed value, and can be combined with a coupon chosen on another
 * screen. onCreate binds the views, registers for EventBus and requests the balance, which fills
 * mAvailableConsumeAmount. Tile taps and touches on the edit field write mComsumeAmount, and
 * onUserEvent writes the coupon code and value. recharge() checks all three before posting, then
 * broadcasts a refresh event and closes on success; onDestroy unregisters from EventBus to match
 * the register in onCreate.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.renmeria.liumayunli.module.ShoppingMall.bean.RefreshRechargeHistoryEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshQrCodeEvent;
import com.renmeria.liumayunli.module.mine.ui.CouponListActivity;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CnpcRechargeActivity extends NewBaseActivity {

    @BindView(R.id.btn_user_coupon)
    StateButton btnUserCoupon;
    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;
    @BindView(R.id.txt_1000)
    TextView txt1000;
    @BindView(R.id.txt_1500)
    TextView txt1500;
    @BindView(R.id.txt_2000)
    TextView txt2000;
    @BindView(R.id.btn_recharge)
    StateButton btnRecharge;
    @BindView(R.id.use_coupon_tips)
    TextView useCouponTips;
    @BindView(R.id.txtConsume)
    TextView txtConsume;
    @BindView(R.id.txt_500)
    TextView txt500;
    @BindView(R.id.edt_other_money)
    EditText edtOtherMoney;
    private double mCurrentPrice;
    /**
     * Coupon code from onUserEvent, starting empty. It is passed to the coupon list when that list
     * is opened and is sent as couponCode in the recharge request.
     */
    String mCouponCode = "";
    /**
     * Set only when the balance request succeeds. Until then it stays 0, so recharge rejects any
     * amount above the coupon value alone.
     */
    double mAvailableConsumeAmount = 0D;//可用加油余额
    /**
     * Value of the selected coupon, written by onUserEvent. It is both a minimum for the recharge
     * amount and an addition to the allowed maximum.
     */
    double mSelectConsumeMoney = 0D;//选中的消费券金额

    /**
     * Chosen amount. 0 means custom mode, where recharge parses the edit field instead. Because it
     * starts at 500, a recharge with no tile tap and no touch on the edit field submits 500.
     */
    double mComsumeAmount = 500D;
    /**
     * Sent with the request and used to choose the endpoint. onCreate overwrites this default with
     * the intent extra, and getStringExtra returns null when the caller supplied none.
     */
    private String mPurchaseChannel = "中石化";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView attaches listeners to edtOtherMoney. The EventBus
        // registration that follows is what lets coupon selections reach onUserEvent.
        ButterKnife.bind(this);
        setUpToolbar("充值", 0);
        EventBus.getDefault().register(this);
        mPurchaseChannel = getIntent().getStringExtra("purchaseChannel");
        initView();
        getAccountBalanceForOil();
    }


    /**
     * Starts this screen with the purchaseChannel extra that onCreate reads.
     */
    public static void startActivity(Context context, String purchaseChannel) {
        Intent intent = new Intent();
        intent.setClass(context, CnpcRechargeActivity.class);
        intent.putExtra("purchaseChannel", purchaseChannel);
        context.startActivity(intent);

    }

    void initView() {
        // Touching or clicking the field switches to custom mode. Every tile is un-highlighted,
        // the field is emptied, and mComsumeAmount is set to 0 so that recharge reads the typed
        // text.
        edtOtherMoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                initChargeButton();
                mComsumeAmount = 0;
                // Returning false lets the touch reach the EditText, so it still takes focus and
                // shows the cursor.
                return false;
            }
        });
        edtOtherMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initChargeButton();
                mComsumeAmount = 0;
            }
        });

        edtOtherMoney.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Enter only hides the keyboard and is consumed. All other keys pass through to
                // the field.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    hideSoftKey();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 获取加油余额
     */
    void getAccountBalanceForOil() {
        // Reads data.info.availableConsumeAmount from the JSON string response. If data or info is
        // missing, nothing changes; if only the field is missing, the balance becomes 0.
        HttpHelper.execute(this, RequestHelper.getInstance().getAccountBalanceForOil(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject obj = new JSONObject((String) response);
                    if (obj.optJSONObject("data") != null && obj.optJSONObject("data").optJSONObject("info") != null) {
                        double consume = obj.optJSONObject("data").optJSONObject("info").optDouble("availableConsumeAmount", 0);
                        txtConsume.setText("￥" + PriceUtils.formatPrice(consume));
                        mAvailableConsumeAmount = consume;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFail(String message) {
                LogUtil.e(message);
            }
        }, null);

    }

    /**
     * One handler for every bound click. The two coupon views open the coupon list, the four tiles
     * each set a fixed amount and highlight only themselves, and the button submits.
     */
    @OnClick({R.id.btn_user_coupon, R.id.use_coupon_tips, R.id.txt_500, R.id.txt_1000, R.id.txt_1500, R.id.txt_2000, R.id.btn_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user_coupon:
            case R.id.use_coupon_tips:
                // No result is read back here. Coupon data reaches this screen only through the
                // RefreshQrCodeEvent handled in onUserEvent.
                Intent intent = new Intent(this, CouponListActivity.class);
                intent.putExtra("couponCode", mCouponCode);
                intent.putExtra("isSelectCoupon", true);
                startActivity(intent);
                break;
            case R.id.txt_500:
                mComsumeAmount = 500D;
                initChargeButton();
                txt500.setBackgroundResource(R.drawable.bg_recharge_money_selected);
                txt500.setTextColor(getResources().getColor(R.color.red_FFFB8033));
                hideSoftKey();
                break;
            case R.id.txt_1000:
                mComsumeAmount = 1000D;
                initChargeButton();
                txt1000.setBackgroundResource(R.drawable.bg_recharge_money_selected);
                txt1000.setTextColor(getResources().getColor(R.color.red_FFFB8033));
                hideSoftKey();
                break;
            case R.id.txt_1500:
                // For 1500 and 2000 the reset runs before the amount is set, while for 500 and
                // 1000 it runs after. Either order gives the same result because initChargeButton
                // never touches mComsumeAmount.
                initChargeButton();
                mComsumeAmount = 1500D;
                txt1500.setBackgroundResource(R.drawable.bg_recharge_money_selected);
                txt1500.setTextColor(getResources().getColor(R.color.red_FFFB8033));
                hideSoftKey();
                break;
            case R.id.txt_2000:
                initChargeButton();
                mComsumeAmount = 2000D;
                txt2000.setBackgroundResource(R.drawable.bg_recharge_money_selected);
                txt2000.setTextColor(getResources().getColor(R.color.red_FFFB8033));
                hideSoftKey();
                break;
            case R.id.btn_recharge:
                recharge();
                break;
        }

    }

    private void hideSoftKey() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token, which hides the keyboard for this window whichever
        // view has focus.
        imm.hideSoftInputFromWindow(edtOtherMoney.getWindowToken(), 0);
    }


    /**
     * 恢复用户选择充值金额
     */
    void initChargeButton() {
        // Returns all four tiles to the unselected look and empties the custom field. Callers then
        // either highlight one tile or stay in custom mode.
        txt500.setBackgroundResource(R.drawable.bg_recharge_money_normal);
        txt500.setTextColor(getResources().getColor(R.color.black_333333));
        txt1000.setBackgroundResource(R.drawable.bg_recharge_money_normal);
        txt1000.setTextColor(getResources().getColor(R.color.black_333333));
        txt1500.setBackgroundResource(R.drawable.bg_recharge_money_normal);
        txt1500.setTextColor(getResources().getColor(R.color.black_333333));
        txt2000.setBackgroundResource(R.drawable.bg_recharge_money_normal);
        txt2000.setTextColor(getResources().getColor(R.color.black_333333));
        edtOtherMoney.setText("");

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cnpc_recharge;
    }


    /**
     * 充值
     */
    void recharge() {
        // In custom mode, empty, non-numeric, zero or negative text gets the same prompt and
        // returns before any request. For example, "12.5" is stored as 12.5. A stored custom value
        // stays in use until a tile or the edit field is touched again.
        if (mComsumeAmount == 0) {
            String money = edtOtherMoney.getText().toString();
            if (TextUtils.isEmpty(money)) {
                showToast("请选择或者输入金额");
                return;
            }
            try {
                mComsumeAmount = Double.parseDouble(money);
            } catch (NumberFormatException e) {
                showToast("请选择或者输入金额");
                return;
            }
            if (mComsumeAmount <= 0) {
                showToast("请选择或者输入金额");
                return;
            }
        }

        // A coupon must be spent in one go, so the amount must be at least its value. With a
        // coupon of 200 and a balance of 300: 150 fails here, 400 passes both checks, and 600
        // fails the next check because 600 > 200 + 300.
        if (mComsumeAmount < mSelectConsumeMoney) {
            showToast("消费金券需要一次性消费完，您本次加油充值消费需要超过" + mSelectConsumeMoney + "元哟");
            return;
        }

        if (mComsumeAmount > (mSelectConsumeMoney + mAvailableConsumeAmount)) {
            showToast("操作有误！您本次需要加油超过余额");
            return;
        }

        // The amount is sent as formatted by PriceUtils.format2f. applyRechargeLevel is always
        // "0", and couponCode is empty when no coupon was chosen.
        HashMap<String, String> params = new HashMap<>();
        params.put("purchaseChannel", mPurchaseChannel);
        params.put("applyRechargeLevel", "0");
        params.put("couponCode", mCouponCode);
        params.put("applyRechargeAmount", PriceUtils.format2f(mComsumeAmount));

        // One channel string selects etcRecharge(); any other channel, including null, uses
        // recharge().
        HttpHelper.execute(this, "浙江货车ETC".equals(mPurchaseChannel) ? RequestHelper.getInstance().etcRecharge() : RequestHelper.getInstance().recharge(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    // A state of 0 means success: history screens are told to refresh and this
                    // screen closes. Any other state shows the server's msg. Parse errors are only
                    // printed.
                    if (jsonObject.optInt("state") == 0) {
                        showToast("充值成功");
                        EventBus.getDefault().post(new RefreshRechargeHistoryEvent());
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String message) {
                CnpcRechargeActivity.super.error(message);
            }
        }, null);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshQrCodeEvent refreshQrCodeEvent) {
        if (refreshQrCodeEvent.getMoney() == 0D) {
            btnUserCoupon.setVisibility(View.VISIBLE);
            useCouponTips.setVisibility(View.GONE);
        } else {
            btnUserCoupon.setVisibility(View.GONE);
            useCouponTips.setVisibility(View.VISIBLE);
        }
        mCouponCode = refreshQrCodeEvent.getCouponIds();
        mSelectConsumeMoney = refreshQrCodeEvent.getMoney();
        useCouponTips.setText("已选择" + refreshQrCodeEvent.getMoney() + "元消费券");
        txtConsume.setText("￥" + PriceUtils.formatPrice(refreshQrCodeEvent.getMoney() + mAvailableConsumeAmount));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
