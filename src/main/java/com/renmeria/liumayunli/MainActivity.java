/*
 * Main screen that hosts six bottom-tab fragments in one container and switches between them by
 * hiding the other fragments and showing or adding the target. onCreate binds views, starts the
 * profile, wallet, notice and driver-account requests, builds the fragments and selects the home
 * tab. The profile callback then stores the raw JSON, sets the ConstantPool role flags and may
 * hide tabs and select a different one. EventBus subscribers let other screens switch tabs,
 * refresh the wallet or retitle the toolbar. Registration happens in onCreate and is undone in
 * onDestroy.
 */
package com.renmeria.liumayunli;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.common.LogUp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.ShoppingMall.ui.ShoppingMallFragment;
import com.renmeria.liumayunli.module.bill.ui.BillFragment;
import com.renmeria.liumayunli.module.home.bean.AllProfileBean;
import com.renmeria.liumayunli.module.home.bean.BlockChainProtocolBean;
import com.renmeria.liumayunli.module.home.bean.CatainProtocolBean;
import com.renmeria.liumayunli.module.home.bean.FragmentTag;
import com.renmeria.liumayunli.module.home.bean.JumpToReceiveEvent;
import com.renmeria.liumayunli.module.home.bean.NoticeBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.RefreshTotalNumEvent;
import com.renmeria.liumayunli.module.home.bean.ReturnToHomeEvent;
import com.renmeria.liumayunli.module.home.ui.HomeFragment;
import com.renmeria.liumayunli.module.home.ui.HomeFragment2;
import com.renmeria.liumayunli.module.mine.bean.CheckSignBean;
import com.renmeria.liumayunli.module.mine.bean.DriverAccountBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshWalletAndBalanceUIEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshWalletEvent;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.certification.CertificationMainActivity;
import com.renmeria.liumayunli.module.mine.certification.MergeAccountActivity;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ShiftTabAndRefresh;
import com.renmeria.liumayunli.module.receiveordersearch.ui.MuniuOrderSearchFragment;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderSearchFragment;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
import com.renmeria.liumayunli.utils.LogUtil;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NewBaseActivity {

    /**
     * Request code passed by showContacts and compared in onRequestPermissionsResult to recognise
     * this activity's own permission request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;//权限请求码

    @BindView(R.id.activity_main) LinearLayout mActivityMain;
    @BindView(R.id.fl_main_body) FrameLayout mFlMainBody;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_left) TextView mToolbarLeft;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.toolbar_right) TextView mToolbarRight;

    /**
     * Each bottom tab is a trio: the frame takes the click, the checkbox holds the selected state
     * and the label is colored orange when selected or gray otherwise.
     */
    @BindView(R.id.fl_main_home) FrameLayout flMainHome;
    @BindView(R.id.cb_main_home) CheckBox cbMainHome;
    @BindView(R.id.tv_main_home) TextView tvMainHome;
    @BindView(R.id.fl_main_bill) FrameLayout flMainBill;
    @BindView(R.id.cb_main_bill) CheckBox cbMainBill;
    @BindView(R.id.tv_main_bill) TextView tvMainBill;
    @BindView(R.id.fl_main_mall) FrameLayout flMainMall;
    @BindView(R.id.cb_main_mall) CheckBox cbMainMall;
    @BindView(R.id.tv_main_mall) TextView tvMainMall;
    @BindView(R.id.fl_main_send_order_search) FrameLayout flMainSendOrderSearch;
    @BindView(R.id.cb_main_send_order_search) CheckBox cbMainSendOrderSearch;
    @BindView(R.id.tv_main_send_order_search) TextView tvMainSendOrderSearch;
    @BindView(R.id.fl_main_mine) FrameLayout flMainMine;
    @BindView(R.id.cb_main_mine) CheckBox cbMainMine;
    @BindView(R.id.tv_main_mine) TextView tvMainMine;
    @BindView(R.id.layout_bottom) RelativeLayout mLayoutBottom;
    @BindView(R.id.tv_main_muniu_order_search) TextView tvMuniuOrder;
    @BindView(R.id.cb_main_muniu_order_search) CheckBox cbMuniuOrder;
    @BindView(R.id.fl_main_muniu_order_search) FrameLayout flMuniuOrder;//木牛订单查询

    /**
     * Tab currently on screen, written as the last step of showFragmentByTag.
     */
    private FragmentTag mFragmentTag = FragmentTag.HOME;

    /**
     * Typed as BaseFragment because initData stores either a HomeFragment2 or a HomeFragment here,
     * depending on ConstantPool.IS_VIP_ORDER.
     */
    private BaseFragment mHomeFragment;
    private MineFragment mMineFragment;
    private ReceiveOrderSearchFragment mSendOrderSearchFragment;
    private BillFragment mBillFragment;
    private ShoppingMallFragment mMallFragment;
    private MuniuOrderSearchFragment mMuniuOrderFragment;


    /**
     * Last link received from creditDriverOpen or preapply, overwritten on each successful
     * response.
     */
    private String url = "";
    /**
     * Status codes read by canSignCaptainProtocol; collectionStatus is filled from the profile in
     * getUserInfo.
     */
    private int creditModeStatus;
    private int collectionStatus;
    /**
     * getUserInfo skips the certification screen only when both driverStatus and tractorStatus
     * equal 2.
     */
    private int driverStatus;//司机认证
    private int tractorStatus;//车辆认证


    /**
     * Set as the last step of onCreate, so it is null until the first MainActivity has finished
     * onCreate.
     */
    public static MainActivity instance;

    private String driverId, driverName, licensePlate, telphone;
    private double longitude, latitude;//经纬度
    /**
     * Extra named "from" taken from the latest intent delivered to onNewIntent.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches a bound view, because initListener, initView and the
        // color call below all dereference the @BindView fields.
        ButterKnife.bind(this);
        CommonUtil.showActionNotice(this);//显示用户操作与隐私的公告

        // Asynchronous: when the response arrives, setCaptain may hide the home tab and click
        // another one, replacing the home selection made by initView below.
        getUserInfo();//获取用户信息
        PushAgent.getInstance(this).onAppStart();//友盟推送
        getUserWalletInfo();
        // Fragments have to exist before initView clicks the home tab, because showFragmentByTag
        // reads them through getFragmentByTag and calls isAdded on each.
        initData();
        initListener();
        initView();
        // Registered after the initial home click, so this activity's own subscribers are active
        // from here until onDestroy.
        EventBus.getDefault().register(this);
        tvMainHome.setTextColor(ContextCompat.getColor(this, R.color.yellow_fd822f));

        if (Build.VERSION.SDK_INT >= 23){
            boolean agree = (boolean) SPUtils.get(this.getApplicationContext(), "privacy_agree", false);
        }

        // Three more independent requests; each handles its own result in its callback, so their
        // completion order does not matter here.
        getAppNotices();
        getAllDriverAccount();
        CommonUtil.update(this);
        instance=this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_real;
    }

    /**
     * Becomes true once CommonUtil.sdkInit reports success through its callback.
     */
    private boolean isInit;


    /**
     * onStart runs on every return to the foreground, so SdkInit is scheduled each time, not only
     * on the first launch.
     */
    @Override
    protected void onStart() {
        super.onStart();
        SdkInit();

    }

    /**
     * Reset to 0 when SDK initialization succeeds.
     */
    private int initErrorCounts;
    /**
     * 延迟初始化sdk，成功后记录初始化状态
     */
    private void SdkInit(){
        // Posting on the home label runs the initialization on the main thread 500 ms later; only
        // the success callback changes isInit and initErrorCounts, and a failure changes neither.
        tvMainHome.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonUtil.sdkInit((Activity) context, new SdkInitCallBack(){

                    @Override
                    public void success() {
                        isInit = true;
                        initErrorCounts = 0;
                    }
                });
            }
        }, 500);

    }
    /**
     * Handles an intent delivered to this existing instance; a "from" value containing "vipOrder"
     * switches to the home tab and, in VIP mode, asks the home fragment to set its selected
     * position.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        from = intent.getStringExtra("from");

        if (!TextUtils.isEmpty(from)) {
            if (from.contains("vipOrder")) {
                flMainHome.performClick();
                // initData created a HomeFragment2 when this flag was set, which is what the cast
                // below relies on.
                if (ConstantPool.IS_VIP_ORDER){
                    ((HomeFragment2) mHomeFragment).setSelectPosition();
                }
            }
        }
    }

    /**
     * Launch helper that puts the caller's tag in the "from" extra, the value onNewIntent reads
     * when the intent reaches a running instance.
     */
    public static void startActivity(Activity context,String from) {
        Intent intent=new Intent();
        intent.putExtra("from",from);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each tab fragment is created once here and reused for the activity's lifetime;
     * showFragmentByTag only adds, hides or shows these same instances.
     */
    private void initData() {
        if (ConstantPool.IS_VIP_ORDER){
            mHomeFragment = new HomeFragment2();
        }else {
            mHomeFragment = new HomeFragment();
        }
        mMineFragment = new MineFragment();
        mSendOrderSearchFragment = new ReceiveOrderSearchFragment();
        mBillFragment = new BillFragment();
        mMallFragment = new ShoppingMallFragment();
        mMuniuOrderFragment = new MuniuOrderSearchFragment();
    }

    private void initView() {
        flMainHome.performClick();
    }

    /**
     * Latest order count from RefreshTotalNumEvent, shown in the toolbar title.
     */
    private String mTotalNum = "0";
    /**
     * All six tab listeners follow one pattern: clear every tab, mark their own checkbox and
     * label, show the matching fragment, set the toolbar title and hide both toolbar side views.
     * Only the home and mine tabs also post a refresh event.
     */
    private void initListener() {
        flMainHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainHome.isChecked()) return;
                cbMainHome.setChecked(true);
                tvMainHome.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.HOME);
                setUpToolbar("运力池塘", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
                // Sent each time the home tab is selected, including the initial click from
                // initView, so the order list can reload.
                EventBus.getDefault().post(new RefreshOrderListEvent());
            }
        });

        flMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainMine.isChecked()) return;
                cbMainMine.setChecked(true);
                tvMainMine.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.MINE);
                setUpToolbar("个人中心", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
                // Sent on every selection of the mine tab so its content is refreshed.
                EventBus.getDefault().post(new RefreshMineEvent());
            }
        });

        flMainSendOrderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainSendOrderSearch.isChecked()) return;
                cbMainSendOrderSearch.setChecked(true);
                tvMainSendOrderSearch.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.SendOrderSearch);
                setUpToolbar("接单查询", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });

        flMainBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainBill.isChecked()) return;
                cbMainBill.setChecked(true);
                tvMainBill.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.Bill);
                setUpToolbar("月账单", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });

        flMainMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainMall.isChecked()) return;
                cbMainMall.setChecked(true);
                tvMainMall.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.MALL);
                setUpToolbar("商城服务", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });

        flMuniuOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMuniuOrder.isChecked()) return;
                cbMuniuOrder.setChecked(true);
                tvMuniuOrder.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.MUNIU);
                setUpToolbar("木牛订单", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });

        // Clears any click handlers on the toolbar views; the tabs only hide or show them.
        mToolbarLeft.setOnClickListener(null);
        mToolbarRight.setOnClickListener(null);
        toolbarTitle.setOnClickListener(null);
    }


    /**
     * Walks every FragmentTag, hiding each added fragment except the target, then shows the target
     * or adds it to fl_main_body on first use. Example: going from HOME to MINE for the first time
     * hides HOME, leaves fragments never added untouched, then adds and shows MINE.
     * commitAllowingStateLoss lets this run after the state has been saved, for example from a
     * network callback, without throwing. An exception thrown while adding is caught and ignored,
     * and mFragmentTag is still updated.
     */
    private void showFragmentByTag(FragmentTag targetTag) {
        for(FragmentTag tag: FragmentTag.values()) {
            Fragment lastFragment = getFragmentByTag(tag);
            if(targetTag == tag) {
                continue;
            } else if(lastFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(getFragmentByTag(tag)).commitAllowingStateLoss();
            }
        }
        Fragment currentFragment = getFragmentByTag(targetTag);
        if(currentFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }else {
            try{
                getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, currentFragment).show(currentFragment)
                        .commitAllowingStateLoss();
            }catch (Exception e){

            }

        }
        this.mFragmentTag = targetTag;
    }

    /**
     * Maps a tab tag to its fragment field; any tag not listed falls back to the home fragment.
     */
    Fragment getFragmentByTag(FragmentTag tag) {
        switch (tag) {
            case HOME:
                return mHomeFragment;
            case MINE:
                return mMineFragment;
            case SendOrderSearch:
                return mSendOrderSearchFragment;
            case Bill:
                return mBillFragment;
            case MALL:
                return mMallFragment;
            case MUNIU:
                return  mMuniuOrderFragment;
            default:
                return mHomeFragment;
        }
    }

    /**
     * Public reset of every tab checkbox to unchecked and every label to gray; each tab listener
     * calls it before marking its own tab.
     */
    public void clearCheckedState() {
        cbMainHome.setChecked(false);
        tvMainHome.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMainSendOrderSearch.setChecked(false);
        tvMainSendOrderSearch.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMainBill.setChecked(false);
        tvMainBill.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMainMall.setChecked(false);
        tvMainMall.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMainMine.setChecked(false);
        tvMainMine.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMainMall.setChecked(false);
        tvMainMall.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
        cbMuniuOrder.setChecked(false);
        tvMuniuOrder.setTextColor(ContextCompat.getColor(MainActivity.this,R.color.gray_656667));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key sends the task to the background instead of leaving the app, and the
            // event is consumed here.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the toolbar title with the received count, e.g. a total of "12" gives "订单量(12)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshTotalNumEvent event){
        mTotalNum = event.getTotalNum();
        setUpToolbar("订单量(" + mTotalNum +")", 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //跳转首页
    public void onUserEvent(ReturnToHomeEvent event){
        flMainHome.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //刷新钱包信息
    public void onUserEvent(RefreshWalletEvent event){
        getUserWalletInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //跳转接单查询页面并刷新订单列表
    public void onUserEvent(JumpToReceiveEvent event){
        // The tab switch happens before ShiftTabAndRefresh is posted, so the order-search fragment
        // is already shown or added when the refresh request goes out.
        flMainSendOrderSearch.performClick();
        EventBus.getDefault().post(new ShiftTabAndRefresh());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile JSON is saved by getUserInfo or getUserInfoAgain, so RefreshMineEvent is
        // posted only after a profile has been stored at least once.
        String userInfoBean = (String) SPUtils.get(MainActivity.this,"userInfoBean","");
        if(!TextUtils.isEmpty(userInfoBean)){
            EventBus.getDefault().post(new RefreshMineEvent());
        }
        Log.e("生命周期","onResume: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("生命周期","onRestart: ");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("生命周期","onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("生命周期","onStop: ");
    }



    /**
     * Pairs with the register call in onCreate so the bus stops delivering events to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the full profile. On success it saves the raw JSON under "userInfoBean", parses it
     * with Gson and lets setCaptain set the role flags and tabs. It then opens certification or
     * shows the certification dialog for users who are not captains. On failure it retries once
     * after one second through getUserInfoAgain, which only caches the JSON.
     */
    private void getUserInfo(){
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // No result class is passed to HttpHelper.execute, and the response is handled as
                // the raw JSON string.
                String s = (String) response;
                SPUtils.put(MainActivity.this,"userInfoBean",s);
                AllProfileBean allProfileBean = new Gson().fromJson(s,AllProfileBean.class);

                // Runs before the status checks so that ConstantPool.IS_CAPTAIN is already up to
                // date when they read it.
                setCaptain(allProfileBean);
                try {
                    collectionStatus = allProfileBean.getData().getUser().getCollectionStatus();
                    driverStatus = allProfileBean.getData().getUser().getDriverStatus();
                    tractorStatus = allProfileBean.getData().getUser().getTractorStatus();
                    // Example: driverStatus 2 and tractorStatus 1 fails the check, so a user who
                    // is not a captain is sent to CertificationMainActivity; both equal to 2 skips
                    // it.
                    if (!(driverStatus == 2 && tractorStatus == 2)) {
                        if (!ConstantPool.IS_CAPTAIN){
                            CertificationMainActivity.startActivity(MainActivity.this.context);
                        }
                    }
                }catch (Exception e){

                }



                try {
                    if (!ConstantPool.IS_CAPTAIN) {
                        // Independent of the check above; it runs for every user who is not a
                        // captain, and any exception is only logged.
                        CommonUtil.showCertificationDailog((MainActivity) context);
                    }
                }catch (Exception e){
                    Log.e("MainActivity",""+e.getMessage());
                }


            }

            @Override
            public void onFail(String errorMsg) {
                // The one-second delay spaces the retry from the failed attempt; the retry does
                // not schedule another one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getUserInfoAgain();
                    }
                }, 1000);
            }
        }, null);
    }

    /**
     * Derives the role flags from the profile and adjusts the tabs. userClass 4 marks a captain
     * and returns without touching the tabs. A missing logisticsEnterprises clears the captain
     * flag and also returns. Otherwise the user is a captain: enterpriseType 0 sets the MUNIU flag
     * and type 1, and enterpriseType 2 sets IS_Car_CAPTAIN.
     */
    private void setCaptain(AllProfileBean b) {
        if (b.getData().getAuthUser().getUserClass() == 4) {
            ConstantPool.IS_CAPTAIN = true;
            return;
        }
        if (b.getData().getLogisticsEnterprises() == null) {//无承运商信息
            ConstantPool.IS_CAPTAIN = false;
            return;
        }
        int type = 0;

        // MUNIU is cleared first so that only an enterpriseType of 0 leaves it true.
        ConstantPool.IS_CAPTAIN = true;
        Common.Companion.setMUNIU(false);
        if (b.getData().getLogisticsEnterprises().getEnterpriseType() == 0) {  //木牛
            Common.Companion.setMUNIU(true);
            type = 1;
        }

        //车企
        if (b.getData().getLogisticsEnterprises().getEnterpriseType() == 2) {
            ConstantPool.IS_Car_CAPTAIN = true;
        } else {
            ConstantPool.IS_Car_CAPTAIN = false;
        }

        // Example: enterpriseType 0 hides home, bill, order-search and mall, shows the Muniu tab
        // and selects it. enterpriseType 2 hides home and bill, selects order search and keeps
        // mall visible.
        if (ConstantPool.IS_CAPTAIN || ConstantPool.IS_Car_CAPTAIN || type !=0) { //如果是承运商，隐藏首页、月账单
            flMainHome.setVisibility(View.GONE);
            flMainBill.setVisibility(View.GONE);
            if (type != 0){
                flMuniuOrder.setVisibility(View.VISIBLE);
                flMainSendOrderSearch.setVisibility(View.GONE);
                flMainMall.setVisibility(View.GONE);
                flMuniuOrder.performClick();
            }else {
                flMainSendOrderSearch.performClick();
                flMainMall.setVisibility(View.VISIBLE);
            }

        } else { //不是承运商

            flMainHome.setVisibility(View.VISIBLE);
            flMainBill.setVisibility(View.VISIBLE);
            flMuniuOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Retry used by getUserInfo's failure path: it only refreshes the cached "userInfoBean" JSON,
     * without parsing it or running setCaptain, and a second failure is ignored.
     */
    private void getUserInfoAgain(){
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {

                String s = (String) response;
                // Uses the application context, so the write does not depend on this activity
                // still being alive.
                SPUtils.put(MyApp.getInstance().getApplicationContext(),"userInfoBean",s);
            }

            @Override
            public void onFail(String errorMsg) {
            }
        }, null);
    }

    /**
     * When a cached UserBean exists and canSignCaptainProtocol allows it, shows a dialog built
     * from dialog_action_alipay. Close dismisses it; the other button checks again and starts
     * preapply or dismisses. checkSignTax runs in every case, whether or not the dialog appears.
     */
    void showAlipayNotice() {
        UserBean userBean = UserUtil.getUserBean(this);
        if (userBean != null){
            int alipayAccountCertificationStatus = userBean.getData().getUser().getAlipayAccountCertificationStatus();
            if (canSignCaptainProtocol()) {
                View view = getLayoutInflater().inflate(R.layout.dialog_action_alipay, null);
                OpenWalletDialog mMyDialog = new OpenWalletDialog(this, 0, 0, view, R.style.DialogTheme);
                // Not cancelable, so the dialog leaves only through its own buttons or the
                // preapply flow.
                mMyDialog.setCancelable(false);
                mMyDialog.show();

                Button btnClose = view.findViewById(R.id.btn_close);
                Button btnIKnow = view.findViewById(R.id.btn_i_know);

                btnClose.setOnClickListener(v -> {
                    mMyDialog.dismiss();
                });

                btnIKnow.setOnClickListener(v -> {
                    if (canSignCaptainProtocol()) {
                        preapply();
                    } else {
                        mMyDialog.dismiss();
                    }
                });
            }
        }

        checkSignTax();

    }

    /**
     * 符合签署承运商协议的账号状态控制
     */
    private boolean canSignCaptainProtocol() {
        // True when creditModeStatus is 2 or collectionStatus is 0, 1, 3 or 4. Example:
        // collectionStatus 2 with creditModeStatus 0 gives false. Both fields start at 0, so
        // before getUserInfo fills collectionStatus the result is true.
        boolean flag = false;
        if ( creditModeStatus == 2) {
            flag = true;
        }

        if (collectionStatus == 0 ||collectionStatus == 1 ||collectionStatus == 3 ||collectionStatus == 4){
            flag = true;
        }

        return flag;
    }

    /**
     * 检查签署状态，未签署时弹出签署对话框
     */
    private void checkSignTax() {
        // Asks whether the signature is in place; the response is parsed into CheckSignBean
        // because that class is passed to executeGet.
        HttpHelper.executeGet(context, RequestHelper.getInstance().checkSignTax(), new HashMap<>(), new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof CheckSignBean) {
                    CheckSignBean checkSignBean = (CheckSignBean) response;
                    // A false data flag opens the signing dialog; failures only show the error
                    // text as a toast.
                    if (!checkSignBean.getData().isData()) {
                        CommonUtil.showSignTaxDialog((Activity) context);
                    }
                }

            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
            }
        }, CheckSignBean.class);
    }

    /**
     * 获取开通链接并在浏览器中打开
     */
    private void creditDriverOpen() {
        // Fetches a link and opens it with ACTION_VIEW; an empty link shows the get_alipay_failed
        // message instead, and request failures are toasted.
        HttpHelper.executeGet(context, RequestHelper.getInstance().creditDriverOpen(), new HashMap<>(), new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof BlockChainProtocolBean) {
                    BlockChainProtocolBean blockChainProtocolBean = new BlockChainProtocolBean();
                    blockChainProtocolBean = (BlockChainProtocolBean) response;
                    url = blockChainProtocolBean.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK together with CLEAR_TASK starts the viewer in a task that is
                        // cleared before launch, separate from this activity's back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(context, getString(R.string.get_alipay_failed));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
            }
        }, BlockChainProtocolBean.class);
    }

    /**
     * 承运商预签署协议
     */
    private void preapply() {

        // Same flow as creditDriverOpen but for the preapply endpoint and CatainProtocolBean; the
        // link also overwrites the url field.
        HttpHelper.executeGet(context, RequestHelper.getInstance().preapply(), new HashMap<>(), new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof CatainProtocolBean) {
                    CatainProtocolBean catainProtocolBean = new CatainProtocolBean();
                    catainProtocolBean = (CatainProtocolBean) response;
                    url = catainProtocolBean.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(context, getString(R.string.get_alipay_failed));
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShortToast(context, errorMsg);
            }
        }, CatainProtocolBean.class);
    }


    /**
     * 获取app公告信息
     */
    private void getAppNotices() {
        // Loads app notices and shows each one: noticeType 0 gets a text notice from title and
        // message, any other type an image notice. Null or empty data returns without showing
        // anything, and a failure is passed to error().
        HttpHelper.executeGet(context, RequestHelper.getInstance().getAppNotices(), new HashMap<>(), new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                if (response instanceof NoticeBean) {
                    List<NoticeBean.DataBeanX.DataBean> data = ((NoticeBean) response).getData().getData();
                    if (CommonUtil.isEmpty(data)) {
                        return;
                    }
                    //反转list
                    Collections.reverse(data);
                    // The list was reversed in place just above, so a response of A, B, C is shown
                    // as C, B, A.
                    for (int i = 0; i < data.size(); i++) {
                        //noticeType 0=文字公告，其他=图片公告
                        if (data.get(i).getNoticeType() == 0) {
                            CommonUtil.showNotice(MainActivity.this, data.get(i).getNoticeTitle(), data.get(i).getNoticeMessage());
                        } else {
                            CommonUtil.showImageNotice(MainActivity.this, data.get(i).getNoticeImgList());
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                error(errorMsg);
            }
        }, NoticeBean.class);
    }



    /**
     * 调用用户权限
     */
    public void showContacts() {
        // If any of coarse location, fine location, phone state or external-storage write is
        // missing, shows a toast and requests all four together; the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {

            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, BAIDU_READ_PHONE_STATE);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (grantResults.length <= 3 || grantResults[3] != PackageManager.PERMISSION_GRANTED) {
            tvMainHome.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            },2000);

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Applies only to this activity's request code; an empty result array (an interrupted
        // request) or a denied first entry, coarse location, both show the manual-enable toast.
        if (requestCode == BAIDU_READ_PHONE_STATE
                && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {//手动开启定位权限
            Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only logs the memory level passed in; the superclass still runs first.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.e("TAG","onTrimMemory: "+level);
    }











    /**
     * 获取所有司机签约信息：获取是否有司机需要合并账号到企业
     */
    private void getAllDriverAccount() {
        // Asks for driver accounts and opens MergeAccountActivity when the returned list has at
        // least one entry; failures are ignored.
        HttpHelper.executeGet(this, RequestHelper.getInstance().getAllDriverAccount(), new HashMap<>(), new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The cast matches because DriverAccountBean.class is the result class passed to
                // executeGet.
                DriverAccountBean b=(DriverAccountBean)response;
                if(b.getData().getList().size()>0){
                    MergeAccountActivity.startActivity(context);
                }
            }

            @Override
            public void onFail(String errorMsg) {
            }
        }, DriverAccountBean.class);
    }

    /**
     * Called from onCreate and on every RefreshWalletEvent; a failure is ignored, so any
     * previously saved "openWalletStatus" value stays in place.
     */
    private void getUserWalletInfo(){
        // Stored where MineFragment.setWalletStatus reads it, then the Mine tab redraws its wallet rows.
        HttpHelper.execute(this, RequestHelper.getInstance().getUserWalletInfo(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                SPUtils.put(MainActivity.this, "openWalletStatus", data);
                EventBus.getDefault().post(new RefreshWalletAndBalanceUIEvent());
            }

            @Override
            public void onFail(String msg) {
            }
        }, null);
    }

    /**
     * 记录一些用户基本信息
     */
    private void recordLog(){

        // Writes device details to LogUp at most once per calendar day, tracked by the
        // "key_base_info" preference. It also asks LogUp to upload yesterday's log whenever
        // "key_upload_date" differs from today's yyyy-MM-dd string. Any exception is logged
        // through LogUp, not thrown.
        try {
            StringBuilder buffer = new StringBuilder();
            // Each supported ABI is appended followed by a slash, e.g. two ABIs give
            // "first/second/".
            String[] abis = Build.SUPPORTED_ABIS;
            for (String str : abis) {
                buffer.append(str).append("/");
            }

            // Holds the date of the last details write; an empty default means the first call
            // always writes.
            String uploadTime = (String) SPUtils.get(MainActivity.this,"key_base_info","");
            String currentDate = Common.Companion.getCurrentDate("yyyy-MM-dd");

            StringBuilder info= new StringBuilder();
            //获取SDK版本
            int sdk = Build.VERSION.SDK_INT;
            //获取手机的品牌/型号/API版本/系统版本
            info.append(Build.BRAND).append("/").append(Build.MODEL).append("/").append(sdk).append("/").append(Build.VERSION.RELEASE).append("/");

            // Only the first call on a new day logs the details, then stores today's date so later
            // calls that day skip this block.
            if (!uploadTime.equals(currentDate)){

                LogUp.Companion.w("当前手机日期:"+currentDate);
                LogUp.Companion.w(buffer.toString());//获取cpu支持的abi类型
                LogUp.Companion.w(info.toString());//基本信息

                SPUtils.put(MainActivity.this,"key_base_info",currentDate);
            }

            // Compared with today's date; when they differ, yesterday's log is uploaded.
            String uploadDate = (String) SPUtils.get(MainActivity.this,"key_upload_date","");
            String yesterday = Common.Companion.getYesterdayDate("yyyy-MM-dd");
            LogUtil.e("Logan","上传昨天的日志"+yesterday);
            if (!currentDate.equals(uploadDate)){
                LogUp.Companion.upload(MainActivity.this,yesterday);
                LogUtil.e("Logan","上传昨天的日志");
            }


        }catch (Exception e){

            // Records the failure and its message through LogUp, so errors from preferences or
            // date formatting do not reach the caller.
            LogUp.Companion.w("记录基本信息异常了");
            LogUp.Companion.w(e.getMessage());
        }
    }
}
