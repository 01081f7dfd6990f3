/*
 * Lets the user pick a recharge level from a server-supplied grid, shows the cost as the current
 * price times that level, and submits a recharge request. onCreate binds views, registers with
 * EventBus and builds an empty grid, then requests the level list and the available consume
 * balance. The level response rebuilds the adapter with the first level preselected. A coupon
 * chosen in CouponListActivity arrives as a RefreshQrCodeEvent, which sets the coupon code and
 * amount that recharge() validates against. After a successful recharge it posts
 * RefreshRechargeHistoryEvent so the history screen reloads, then closes.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.adapter.LevelConfigAdapter;
import com.renmeria.liumayunli.module.ShoppingMall.bean.LevelConfigBean;
import com.renmeria.liumayunli.module.ShoppingMall.bean.RefreshRechargeHistoryEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshQrCodeEvent;
import com.renmeria.liumayunli.module.mine.ui.CouponListActivity;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.PriceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZheRechargeActivity extends NewBaseActivity {

    @BindView(R.id.btn_recharge)
    StateButton btnRecharge;
    @BindView(R.id.btn_user_coupon)
    StateButton btnUserCoupon;
    @BindView(R.id.txt_current_price)
    TextView txtCurrentPrice;
    @BindView(R.id.use_coupon_tips)
    TextView useCouponTips;
    @BindView(R.id.txt_consume)
    TextView txtConsume;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.txt_amount)
    TextView txtAmount;

    /**
     * Coupon code sent with the recharge; it is empty until a RefreshQrCodeEvent supplies one, and
     * it is passed back to CouponListActivity as the couponCode extra.
     */
    String mCouponCode = "";

    /**
     * Balance from getAccountBalanceForOil; it stays 0.0 if that request fails or the reply lacks
     * data.info, and then recharge() refuses any spend above the coupon value.
     */
    double mAvailableConsumeAmount = 0.0;
    /**
     * Value of the selected coupon; recharge() requires the spend to reach at least this and adds
     * it to the balance ceiling.
     */
    double mSelectConsumeMoney = 0.0;
    /// 本次消费总额度
    double mComsumeAmount = 0.0;

    /**
     * Level options shown in the grid; the server response replaces this list object rather than
     * refilling it, so initAdapter() must run again to show the new entries.
     */
    public List<LevelConfigBean.DataBean.ListBean> mList =new ArrayList<>();
    private LevelConfigAdapter mAdapter;
    private String mPurchaseChannel;
    private double mCurrentPrice;
    /**
     * Level of the selected grid entry, sent as applyRechargeLevel; mComsumeAmount is this times
     * mCurrentPrice.
     */
    private double mApplyRechargeLevel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhe_recharge;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("充值", 0);
        EventBus.getDefault().register(this);

        initView();
        getShellChargeLevelConfig();
        getAccountBalanceForOil();
    }

    void initView()
    {
        // Channel given by the caller; it is sent with both the level request and the recharge
        // request.
        mPurchaseChannel = getIntent().getStringExtra("purchaseChannel");

        // Price per litre from the caller; without the extra it is 0.0, every computed amount
        // becomes 0, and recharge() refuses with the select-first toast.
        mCurrentPrice = getIntent().getDoubleExtra("currentPrice",0.0);
        txtCurrentPrice.setText("当前油价：" + mCurrentPrice + "元/升");

        // 创建一个网格布局管理器
        GridLayoutManager manager = new GridLayoutManager(this,2);
        // 设置布局管理器
        rccl.setLayoutManager(manager);

        // mList is still empty here, so this first adapter shows and selects nothing; the level
        // response calls initAdapter() again.
        initAdapter();
    }

    void initAdapter()
    {
        // A new adapter is built on each call because getShellChargeLevelConfig assigns a
        // different list object to mList.
        mAdapter = new LevelConfigAdapter(this,mList);

        // 增加默认选择
        if(mList.size() > 0)
        {
            // Preselecting the first level makes mComsumeAmount nonzero once levels load; for
            // example, price 7.5 and level 100 give 750, which is shown formatted as the total.
            mList.get(0).setSelected(true);
            mApplyRechargeLevel = mList.get(0).getRechargeLevel();
            mComsumeAmount = mCurrentPrice * mList.get(0).getRechargeLevel();
            txtAmount.setText("本次充值总额度" + PriceUtils.formatPrice(mCurrentPrice*mList.get(0).getRechargeLevel()) + "元");
        }


        mAdapter.setOnItemClickListener(new LevelConfigAdapter.OnItemClickListener() {
            @Override
            public void select(View view, int position) {
                // Recomputes, for the tapped position, the same level, amount and label as the
                // default selection.
                mApplyRechargeLevel = mList.get(position).getRechargeLevel();
                mComsumeAmount = mCurrentPrice * mList.get(position).getRechargeLevel();
                txtAmount.setText("本次充值总额度" + PriceUtils.formatPrice(mCurrentPrice*mList.get(position).getRechargeLevel()) + "元");
            }
        });

        // 设置适配器
        rccl.setAdapter(mAdapter);
    }


    void getShellChargeLevelConfig()
    {
        Map<String, String> map = new HashMap<>();
        map.put("purchaseChannel", mPurchaseChannel);
        HttpHelper.executeGet(this, RequestHelper.getInstance().getShellChargeLevelConfig(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                if (t instanceof LevelConfigBean) {
                     LevelConfigBean bean = (LevelConfigBean) t;
                     // Replaces the list reference rather than its contents, hence the adapter
                     // rebuild right after.
                     mList = bean.getData().getList();
                     initAdapter();
                }
            }

            @Override
            public void onFail(String e) {
                LogUtil.e(e);
            }
        }, LevelConfigBean.class);
    }

    void getAccountBalanceForOil()
    {
        // The reply is parsed as a raw JSON string; a missing data or info object leaves the
        // balance and its label untouched.
        HttpHelper.execute(this, RequestHelper.getInstance().getAccountBalanceForOil(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {
                try {
                    JSONObject object = new JSONObject((String) t);
                    if (object.optJSONObject("data") != null && object.optJSONObject("data").optJSONObject("info") != null) {
                        // optDouble falls back to 0 when the key is missing or not numeric.
                        double money = object.optJSONObject("data").optJSONObject("info").optDouble("availableConsumeAmount", 0);
                        txtConsume.setText(PriceUtils.formatPrice(money));
                        mAvailableConsumeAmount = money;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String e) {
                Log.e("加油", e);
            }

        }, null);
    }


    @OnClick({R.id.btn_user_coupon, R.id.use_coupon_tips, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                recharge();
                break;
            // Both coupon views open the same picker, and the chosen coupon comes back through
            // onUserEvent.
            case R.id.use_coupon_tips:
            case R.id.btn_user_coupon:
                Intent intent = new Intent(this, CouponListActivity.class);
                intent.putExtra("couponCode", mCouponCode);
                intent.putExtra("isSelectCoupon", true);
                startActivity(intent);
                break;
        }
    }



    /**
     * 发起加油
     */
    void recharge()
    {
        // Zero means no level is selected yet, or the price is 0.
        if(mComsumeAmount == 0)
        {
            showToast("请先选择加油量，再发起充值！");
            return;
        }
        // The coupon cannot be partly used: a 50 coupon with a 30 spend is refused.
        if(mComsumeAmount < mSelectConsumeMoney)
        {
            showToast("消费金券需要一次性消费完，您本次加油充值消费需要超过"+mSelectConsumeMoney+"元哟");
            return;
        }
        // Spend may not exceed balance plus coupon: with balance 600 and coupon 50, a spend of 750
        // fails because 750 > 650, while 640 passes.
        if(mComsumeAmount > mAvailableConsumeAmount + mSelectConsumeMoney)
        {
            showToast("操作有误！您本次需要加油超过余额");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("purchaseChannel", mPurchaseChannel);
        // The double becomes a string by concatenation, so a level of 100 is sent as 100.0.
        map.put("applyRechargeLevel", mApplyRechargeLevel+"");
        map.put("couponCode", mCouponCode);
        map.put("applyRechargeAmount", PriceUtils.format2f(mComsumeAmount));

        HttpHelper.execute(this, RequestHelper.getInstance().recharge(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object t) {

                try {
                    JSONObject object = new JSONObject((String) t);
                    // A state of 0 counts as success; any other state shows the server's msg text
                    // and keeps the screen open.
                    if (object.optInt("state") == 0) {

                        showToast("充值成功");

                        // Posted before finish() so that a registered ZheRechargeHistoryActivity
                        // reloads its list.
                        EventBus.getDefault().post(new RefreshRechargeHistoryEvent());

                        finish();
                    } else {
                        String msg = object.optString("msg");
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String e) {
                // Transport failures go to the base class error handler, and the screen stays
                // open.
                ZheRechargeActivity.super.error(e);
            }
        }, null);
    }


    /**
     * Delivered on the main thread because it changes views; the registration in onCreate and the
     * unregistration in onDestroy bound when it can arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshQrCodeEvent event) {
        // An amount of zero is treated as no coupon: the picker button shows and the tip text
        // hides, and otherwise the reverse.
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
        // Shows balance plus coupon, the same ceiling that recharge() checks; for example, 600 +
        // 50 is shown as 650 formatted, with a ￥ prefix that the balance request does not add.
        txtConsume.setText("￥" + PriceUtils.formatPrice(event.getMoney() + mAvailableConsumeAmount));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
