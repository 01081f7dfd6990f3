/*
 * Shows a popup for taking one listed order. It fills the payment breakdown from the order list
 * entry, then fetches the order details to learn the server time. From that time it decides
 * whether the grab button is enabled or a countdown runs until the open or priority time, and each
 * countdown's finish reruns that decision, so the panels step forward without reopening the popup.
 * A throttled tap on the grab button posts the driver's cached profile to the receive-order
 * endpoint: success dismisses the popup and calls the back-to-home listener, while no cached user
 * or an expired session leads to a login prompt.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.bean.FeeBean;
import com.renmeria.liumayunli.module.home.bean.OrderDetailsBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ExpressBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

/**
 * Implements OnClickListener only for the cancel button; grab taps arrive through the RxView
 * subscription set up in initView.
 */
public class FightView extends PopupWindow implements View.OnClickListener {
    private View mView;
    private LinearLayout llayout_vip, llayout_not_vip, llayout_countdown_time;
    private TextView txt_fight_time, txt_cash, txt_consumer_gold, txt_protocol, txt_vip_content, txt_not_vip_content, tvOnTimeFee, tvTitle, tvFee, tvName;
    private StateButton btn_cancel, btn_ok;
    private boolean mIsVIP = false;
    private CountDownTimer mCountDownTimer;
    private OrderDetailsBean mOrderDetailsBean = null;
    /**
     * Local clock reading paired with the server's nowTimeStamp: server time is estimated as that
     * timestamp plus the local time elapsed since this value was taken. The constructor resets it
     * just before the order-details request, so the elapsed part also covers the time the request
     * took to reach the server.
     */
    private long mPhoneTimeStamp = System.currentTimeMillis();
    private RadioGroup rgCashConsume;
    private RadioButton rbCash, rbConsume;
    /**
     * These starting values are overwritten from the order entry on every initData call.
     */
    private double noVipRate = 3.0d;//非VIP比例
    private double vipDownPrice = 10.0d;//非VIP下降金额
    private double price;
    private double returnCost;
    private double suitCaseCost;
    private double nonVipPrice;
    private double nonVipMargin;
    private double nonVipCash;
    private double nonVipConsumptionMoney;
    private double vipPrice;
    private double vipCash;
    private double vipConsumptionMoney;
    private UserBean mUserBean;
    /**
     * Source of the amounts, ids and open and priority times; it is set once in the constructor
     * and read by the later steps.
     */
    private ReceiceListBean.DataEntity.OrderListEntity mOrderListEntity;
    private Activity mActivity;
    private LinearLayout llTwo;

    public OnBackToHomeListener getBackToHomeListener() {
        return mBackToHomeListener;
    }

    public void setBackToHomeListener(OnBackToHomeListener backToHomeListener) {
        mBackToHomeListener = backToHomeListener;
    }

    /**
     * Optional; when it is null, a successful grab only dismisses the popup.
     */
    private OnBackToHomeListener mBackToHomeListener;

    /**
     * Order matters: initView must create the views before initData writes to them.
     * getOrderDetails answers asynchronously, so the panels and button keep their layout state
     * until its success callback runs initFightBtnAndVipImg.
     */
    public FightView(Activity activity, ReceiceListBean.DataEntity.OrderListEntity orderListEntity) {
        super(activity);
        mOrderListEntity = orderListEntity;
        mActivity = activity;
        initView();
        initData();
        mPhoneTimeStamp = System.currentTimeMillis();
        getOrderDetails(mOrderListEntity.getId() + "");
        getMonthlyFinishedOrderNumber();
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetails(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        // A response of type OrderDetailsBean triggers the panel decision; a failure only shows
        // the message, so no countdown starts and the button keeps its layout state.
        HttpHelper.execute(mActivity, RequestHelper.getInstance().getOrderInfoById(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof OrderDetailsBean) {
                    mOrderDetailsBean = ((OrderDetailsBean) obj);
                    initFightBtnAndVipImg();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showLongToast(mActivity, msg);
            }
        }, OrderDetailsBean.class);

    }

    private void initView() {

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.layout_fight, null);
        txt_fight_time = (TextView) mView.findViewById(R.id.txt_fight_time);            // 倒计时
        txt_cash = (TextView) mView.findViewById(R.id.txt_cash);                   // 现金
        txt_consumer_gold = (TextView) mView.findViewById(R.id.txt_consumer_gold);              // 消费服务金
        txt_protocol = (TextView) mView.findViewById(R.id.txt_protocol);                  // 车队运输服务协议
        txt_vip_content = (TextView) mView.findViewById(R.id.txt_vip_content);              // vip说明区
        txt_not_vip_content = (TextView) mView.findViewById(R.id.txt_not_vip_content);          // 非vip说明区
        llayout_countdown_time = (LinearLayout) mView.findViewById(R.id.llayout_countdown_time);       // 有倒计时构部
        llayout_not_vip = (LinearLayout) mView.findViewById(R.id.llayout_not_vip);             // 非Vip标识部分
        llayout_vip = (LinearLayout) mView.findViewById(R.id.llayout_vip);                 // 有Vip标识部分
        btn_cancel = (StateButton) mView.findViewById(R.id.btn_cancel);               // 取消按钮
        btn_ok = (StateButton) mView.findViewById(R.id.btn_ok);                   // 去抢单按钮
        tvOnTimeFee = (TextView) mView.findViewById(R.id.tv_dialog_ontimefee);
        rgCashConsume = (RadioGroup) mView.findViewById(R.id.rg_cash_consume);
        rbCash = (RadioButton) mView.findViewById(R.id.rb_cash);
        rbConsume = (RadioButton) mView.findViewById(R.id.rb_consume);
        tvTitle = (TextView) mView.findViewById(R.id.tv_fight_view_title);
        llTwo = (LinearLayout) mView.findViewById(R.id.ll_two);
        tvFee = (TextView) mView.findViewById(R.id.tv_fee);
        tvName = (TextView) mView.findViewById(R.id.tv_name);
        btn_cancel.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        // throttleFirst passes the first tap and drops further taps within one second, so a quick
        // double tap sends a single grab request. The error and completion callbacks do nothing.
        RxView.clicks(btn_ok).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                onFightClick();
            }
        });

        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击弹出内容以上区域时关闭
        mView.setOnTouchListener(new View.OnTouchListener() {

            // The root view spans the full width behind a translucent background. A finger lifted
            // at a y above the top of pop_layout, on the dimmed area, dismisses the popup.
            // Returning true consumes every touch on the root, including those that don't dismiss.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Cancelling here stops later ticks and the onFinish rerun of initFightBtnAndVipImg once
        // the popup has closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //销毁定时器
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        });

        // Both branches first rerun initData, which resets the amount texts to their default form.
        // They then overwrite the two amounts for the chosen option, and the colour swap marks the
        // checked button.
        rgCashConsume.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_cash:
                        // 设置现金布局
                        rbCash.setTextColor(mActivity.getResources().getColor(R.color.white));
                        rbConsume.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                        rbCash.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
                        rbConsume.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        initData();
                        setCash();
                        break;
                    case R.id.rb_consume:
                        // 设置消费金布局
                        rbConsume.setTextColor(mActivity.getResources().getColor(R.color.white));
                        rbCash.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
                        rbConsume.setBackgroundColor(mActivity.getResources().getColor(R.color.colorPrimary));
                        rbCash.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                        initData();
                        setConsume();
                        break;
                }
            }
        });
    }

    /**
     * Cash-only option: the whole price goes to txt_cash and the consumption amount shows 0. VIP
     * status is read again from UserUtil.isVIP rather than from mIsVIP.
     */
    private void setCash() {
        if (UserUtil.isVIP(mActivity)) {
            txt_cash.setText(vipPrice + "");
        } else {
            txt_cash.setText(nonVipPrice + "");
        }
        txt_consumer_gold.setText("0");
    }

    /**
     * Mixed option: shows the cash part and the consumption-money part given by the order entry
     * for the user's VIP state. The amounts are concatenated as raw doubles, unlike the PriceUtils
     * formatting used in initData.
     */
    private void setConsume() {
        if (UserUtil.isVIP(mActivity)) {
            txt_cash.setText(vipCash + "");
            txt_consumer_gold.setText(vipConsumptionMoney + "");
        } else {
            txt_cash.setText(nonVipCash + "");
            txt_consumer_gold.setText(nonVipConsumptionMoney + "");
        }
    }

    /**
     * Every field is reassigned from the order entry first, so a repeated call from the radio
     * listener recomputes from scratch rather than adding the link and express costs twice.
     */
    private void initData() {
        noVipRate = mOrderListEntity.getNonVipPriceDeductionPercentage();//非VIP比例
        vipDownPrice = mOrderListEntity.getNonVipDeductionAmount();//非VIP下降金额
        price = mOrderListEntity.getPrice();//价格
        returnCost = mOrderListEntity.getReturnCost();//返程费（元/车）
        suitCaseCost = mOrderListEntity.getSuitcaseCost();//出箱费
        nonVipPrice = mOrderListEntity.getNonVipPrice();//非VIP价格
        nonVipMargin = mOrderListEntity.getNonVipMargin();
        nonVipCash = mOrderListEntity.getNonVipCash();
        nonVipConsumptionMoney = mOrderListEntity.getNonVipConsumptionMoney();
        vipCash = mOrderListEntity.getVipCash();
        vipConsumptionMoney = mOrderListEntity.getVipConsumptionMoney();

        // A positive margin is advertised on the mixed option; for example, 20.0 is shown inside
        // the label as 多20.0元哦.
        if (nonVipMargin > 0) {
            rbConsume.setText("现金+消费金(多" + nonVipMargin + "元哦)");
        } else {
            rbConsume.setText("现金+消费金");
        }
        // Waybill types 1 and 3 with a linked order combine both legs. For example, price 800 plus
        // link price 600 gives 1400, and the link's return and suitcase costs are added to this
        // order's own.
        if ((mOrderListEntity.getWaybillType() == 1 || mOrderListEntity.getWaybillType() == 3)
                && mOrderListEntity.getLink() != null) {
            price = mOrderListEntity.getPrice() + mOrderListEntity.getLink().getPrice();
            returnCost += mOrderListEntity.getLink().getReturnCost();
            suitCaseCost += mOrderListEntity.getLink().getSuitcaseCost();
        }

        mIsVIP = UserUtil.isVIP(mActivity);
        double settlementTypeCost = 0;
        // Each express entry's price is added to price: with the 1400 above and express prices 50
        // and 30, price ends at 1480. An empty or missing list adds nothing.
        if (!CommonUtil.isEmpty(mOrderListEntity.getExpressList())) {
            for (int i = 0; i < mOrderListEntity.getExpressList().size(); i++) {
                settlementTypeCost += ((ExpressBean) mOrderListEntity.getExpressList().get(i)).getPrice();
            }
        }

        price += settlementTypeCost;
        // VIP users get no payment choice: the radio group is hidden and the VIP cash and
        // consumption split is shown directly. Non-VIP users see the choice, with the texts
        // starting in the cash-only form through setCash.
        if (mIsVIP) {
            txt_cash.setText(PriceUtils.formatPrice(vipCash));
            txt_consumer_gold.setText(PriceUtils.formatPrice(vipConsumptionMoney));
            rgCashConsume.setVisibility(View.GONE);
            tvTitle.setText("价格明细说明");
        } else {
            rgCashConsume.setVisibility(View.VISIBLE);
            setCash();
            tvTitle.setText("骏马平台有更多的运费结算选择啦！");
        }
        tvOnTimeFee.setText(mOrderListEntity.getOnTimeFee() + "");
        // The user profile is the JSON cached under userInfoBean. When it is absent, mUserBean
        // stays null and onFightClick shows the login prompt instead of grabbing.
        String mUserInfoBeanJson = (String) SPUtils.get(mActivity, "userInfoBean", "");
        if (!TextUtils.isEmpty(mUserInfoBeanJson)) {
            mUserBean = new Gson().fromJson(mUserInfoBeanJson, UserBean.class);
        }
        // Only the first extra cost is shown; any later entries are not displayed.
        List<FeeBean> mFeeBeanList = mOrderListEntity.getExtraCostVoList();
        if (mFeeBeanList != null && !mFeeBeanList.isEmpty()) {
            llTwo.setVisibility(View.VISIBLE);
            tvFee.setText(mFeeBeanList.get(0).money + "");
            tvName.setText(mFeeBeanList.get(0).chargeName);
        }
    }

    /**
     * Decides which panel shows and whether the button is enabled, using the server-corrected
     * clock. All three panels are hidden first, so every run that gets past the empty-order check,
     * including reruns from a countdown's onFinish, leaves exactly one visible.
     */
    private void initFightBtnAndVipImg() {
        String mOpenFightTime = mOrderListEntity.getOpenFightTime();
        String mPriorityTime = mOrderListEntity.getPriorityTime();

        // With no order record there is no server time, so the panels and button are left as they
        // are.
        if (CommonUtil.isEmpty(mOrderDetailsBean.getData().getOrder())) {
            return;
        }
        // Example: a server nowTimeStamp of 1,000,000 with 800 ms elapsed locally since
        // mPhoneTimeStamp gives 1,000,800. The open and priority times are parsed the same way, as
        // epoch-millisecond strings, and a non-numeric value throws NumberFormatException.
        long mNowTimeStamp = Long.parseLong(mOrderDetailsBean.getData().getOrder().get(0).getNowTimeStamp()) + System.currentTimeMillis() - mPhoneTimeStamp;
        llayout_countdown_time.setVisibility(View.GONE);
        llayout_not_vip.setVisibility(View.GONE);
        llayout_vip.setVisibility(View.GONE);

        // Without an open time, the order is open at once for every user.
        if (!TextUtils.isEmpty(mOpenFightTime)) {
            long mOpenFightTimeStamp = Long.parseLong(mOpenFightTime);
            boolean mNowTimeIsOpenTime = (mNowTimeStamp >= mOpenFightTimeStamp) ? true : false;
            // VIP users wait only for the open time.
            if (mIsVIP) {
                if (mNowTimeIsOpenTime) {
                    showVIPView();
                    btn_ok.setEnabled(true);
                } else {
                    showCountDownView();
                    btn_ok.setEnabled(false);
                    startCountDownTimer(mOpenFightTimeStamp, txt_fight_time, "");
                }
            } else {
                // Non-VIP users wait in two stages: first for the open time, then, if a priority
                // time is set, for that time with the text prefixed 'VIP抢单中'. Each countdown's
                // onFinish reenters here and moves on to the next stage.
                if (mNowTimeIsOpenTime) {
                    if (!TextUtils.isEmpty(mPriorityTime)) {
                        long mPriorityTimeStamp = Long.parseLong(mPriorityTime);
                        boolean mNowTimeIsPriorityTime = (mNowTimeStamp >= mPriorityTimeStamp) ? true : false;
                        if (mNowTimeIsPriorityTime) {
                            btn_ok.setEnabled(true);
                            showNotVIPView();
                        } else {
                            showCountDownView();
                            btn_ok.setEnabled(false);
                            startCountDownTimer(mPriorityTimeStamp, txt_fight_time, "VIP抢单中");
                        }
                    } else {
                        showNotVIPView();
                        btn_ok.setEnabled(true);
                    }
                } else {
                    showCountDownView();
                    btn_ok.setEnabled(false);
                    startCountDownTimer(mOpenFightTimeStamp, txt_fight_time, "");
                }
            }
        } else {
            if (mIsVIP) {
                showVIPView();
            } else {
                showNotVIPView();
            }
            btn_ok.setEnabled(true);
        }
    }

    private void showVIPView() {
        llayout_vip.setVisibility(View.VISIBLE);
    }

    private void showNotVIPView() {
        llayout_not_vip.setVisibility(View.VISIBLE);
        txt_not_vip_content.setText("欢迎抢单\n早日成为VIP!");
    }

    private void showCountDownView() {
        llayout_countdown_time.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any running timer, so only one counts down at a time. The gap is recomputed from
     * the server-corrected clock now: for example, a target of 1,060,800 minus a current time of
     * 1,000,800 gives a 60,000 ms countdown ticking every second.
     */
    private void startCountDownTimer(long mOpenFightTime, TextView txt_content, String prefix_str) {
        final long mTargetTime = mOpenFightTime;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        long mNowTimeStamp = Long.parseLong(mOrderDetailsBean.getData().getOrder().get(0).getNowTimeStamp()) + System.currentTimeMillis() - mPhoneTimeStamp;
        long mGapTime = mTargetTime - mNowTimeStamp;

        // Each tick renders the remaining time through getDistanceTime. On finish the state is
        // re-evaluated rather than the button simply being enabled, so a non-VIP user moves from
        // the open wait to the priority wait.
        mCountDownTimer = new CountDownTimer(mGapTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!TextUtils.isEmpty(prefix_str)) {
                    txt_content.setText(prefix_str + "\n" + getDistanceTime(millisUntilFinished, mTargetTime));
                } else {
                    txt_content.setText(getDistanceTime(millisUntilFinished, mTargetTime));
                }
            }

            @Override
            public void onFinish() {
                initFightBtnAndVipImg();
            }
        }.start();
    }

    /**
     * Only the cancel button is handled here.
     */
    @Override
    public void onClick(View view) {
        if (view == btn_cancel) {
            dismiss();
        }
    }

    /**
     * 抢单按钮
     */
    public void onFightClick() {
        HashMap<String, String> params = new HashMap<>();

        // Without a cached profile the request is skipped and the login prompt is shown. Missing
        // text fields are sent as empty strings, and the first bank entry supplies the bank name
        // and account.
        if (mUserBean != null) {
            //如果用户登录过直接走抢单接口
            ProgressDialogUtils.showDialog(mActivity, "抢单中...");
            String name = mUserBean.getData().getUser().getName();
            params.put("receivePersonName", TextUtils.isEmpty(name)?"":name);
            params.put("orderId", mOrderListEntity.getId()+"");
            params.put("orderNo", mOrderListEntity.getOrderNo());
            String phone=mUserBean.getData().getAuthUser()!=null?mUserBean.getData().getAuthUser().getPhoneNo():"";
            params.put("receivePhone",TextUtils.isEmpty(phone)?"":phone);
            params.put("waybillNum",  mOrderListEntity.getWaybillNum());
            String bankName="";
            String bankAccountNumber="";
            if (mUserBean.getData().getBanks().size()>0){
                 bankName=mUserBean.getData().getBanks().get(0).getBankName();
                 bankAccountNumber=mUserBean.getData().getBanks().get(0).getBankAccountNumber();
            }
            params.put("receiveBank", TextUtils.isEmpty(bankName)?"":bankName);
            params.put("receiveBankAccount", TextUtils.isEmpty(bankAccountNumber)?"":bankAccountNumber);
            String receiveEnterprisesAddress=mUserBean.getData().getUser().getBusinessAddress();
            params.put("receiveEnterprisesAddress", TextUtils.isEmpty(receiveEnterprisesAddress)?"":receiveEnterprisesAddress);
            String receiveLicensePlate=mUserBean.getData().getUser().getLicensePlate();
            params.put("receiveLicensePlate", TextUtils.isEmpty(receiveLicensePlate)?"":receiveLicensePlate);
            // containerNumber is always 1. consumptionProportion is 0.35 when the mixed option is
            // checked and 0 otherwise.
            params.put("containerNumber", "1");
            if (rbConsume.isChecked()){
                params.put("consumptionProportion", "0.35");
            }else {
                params.put("consumptionProportion", "0");
            }


            // Logs the endpoint and the full parameter map before sending.
            LogUp.Companion.w("抢单");
            LogUp.Companion.w(RequestHelper.getInstance().receiveOrder());
            LogUp.Companion.w(Common.Companion.getGson().toJson(params));
            HttpHelper.execute(mActivity, RequestHelper.getInstance().receiveOrder(), params, new BaseCallBack() {
                // The progress dialog and then the popup are dismissed before the listener is told
                // to go back home.
                @Override
                public void onSuccess(Object obj) {
                    ProgressDialogUtils.dismissDialog();
                    ToastUtils.showShortToast(mActivity, "接单成功");
                    dismiss();
                    if (mBackToHomeListener != null) {
                        mBackToHomeListener.backToHome();
                    }
                    LogUp.Companion.w(obj.toString()+" -----  抢单成功");
                }

                @Override
                public void onFail(String msg) {
                    ProgressDialogUtils.dismissDialog();
                    LogUp.Companion.w(msg+" -----  抢单失败");
                    // An expired session is recognised only by this exact message, compared
                    // case-insensitively; it closes the popup and prompts for login. Any other
                    // failure is shown as a toast, and the popup stays open for another try.
                    if (msg.equalsIgnoreCase("服务器会话过期")) {
                        dismiss();
                        handlerLogin();
                    } else {
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                }
            }, null);
        } else {
            handlerLogin();
        }
    }

    /**
     * 引导登录
     */
    private void handlerLogin() {
        // Confirming starts LoginActivity with NEW_TASK and CLEAR_TASK, which clears the existing
        // task's activities, and also finishes the host activity; cancelling only closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示")
                .setMessage("您当前未登录，请授权登录");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog customPatrolDialog = builder.create();
        customPatrolDialog.show();
    }

    /**
     * 获取时间差
     */
    public static SpannableString getDistanceTime(long time1, long time2) {
        // time1 is the remaining milliseconds and time2 the target epoch time. The remaining time
        // is split into days, hours, minutes and seconds: for example, 3,725,000 ms gives 0 days,
        // 1 hour, 2 minutes and 5 seconds.
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long diff;
        // Zero or negative remaining time means the order can already be grabbed.
        if (time1 <= 0) {
            return new SpannableString("您可以抢单了");
        }
        diff = time1;

        day = diff / (24 * 60 * 60 * 1000);
        hour = (diff / (60 * 60 * 1000) - day * 24);
        min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
        sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);

        // Compares the day of month of the device's current time with that of the target. When
        // they differ, the target is shown with month and date, enlarged 1.6 times.
        Calendar c = Calendar.getInstance();
        int day1 = c.get(Calendar.DATE);

        c.setTimeInMillis(time2);
        int day2 = c.get(Calendar.DATE);

        if (day1 != day2) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
            String result = sdf.format(new Date(time2));
            SpannableString ss = new SpannableString(result);
            RelativeSizeSpan rScale1e = new RelativeSizeSpan(1.6f);
            ss.setSpan(rScale1e, 0, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        }
        // Under 30 minutes left, a minute and second countdown is shown. Otherwise the target
        // clock time is shown.
        if (hour < 1 && min < 30) {
            String result = "您" + min + "分" + sec + "秒后可以抢单";
            SpannableString ss = new SpannableString(result);
            RelativeSizeSpan rScale1e = new RelativeSizeSpan(1.6f);
            RelativeSizeSpan rScale2e = new RelativeSizeSpan(1.6f);
            ss.setSpan(rScale1e, 1, result.indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(rScale2e, result.indexOf("分") + 1, result.indexOf("秒"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            String result = sdf.format(new Date(time2));
            SpannableString ss = new SpannableString(result);
            RelativeSizeSpan rScale1e = new RelativeSizeSpan(1.6f);
            ss.setSpan(rScale1e, 0, result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        }

    }

    /**
     * Called after a successful grab so the host can return to its home screen.
     */
    public interface OnBackToHomeListener {
        void backToHome();
    }

    private void getMonthlyFinishedOrderNumber() {
        // Fills the VIP panel's text with this month's finished-order count. The response is read
        // as a raw JSON string, and a parse error is only printed, which leaves the text
        // unchanged.
        HttpHelper.execute(mActivity, RequestHelper.getInstance().getMonthlyFinishedOrderNumber(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                int result = 0;
                try {
                    JSONObject jsonObject = new JSONObject((String) obj);
                    JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                    // optInt yields 0 when the key is missing or its value isn't a number.
                    result = jsonObjectData.optInt("monthlyFinishedOrderNumber");
                    txt_vip_content.setText("您本月已完成" + result + "单，继续加油哦！");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        }, null);


    }
}
