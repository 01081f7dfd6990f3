/*
 * Hosts the main screen, where a bottom bar of five tabs switches which of five fragments is shown
 * inside fl_main_body and sets the toolbar title. Each tab is a FrameLayout wrapping a CheckBox
 * and a TextView. onCreate binds the views, starts network loads of the user profile and app
 * notices, builds the fragments, wires the tab listeners and then clicks the home tab. It also
 * registers with EventBus so that other screens can switch tabs or change the title. The profile
 * result decides through setCaptain which tabs stay visible, while collectionStatus and
 * creditModeStatus drive the prompt chain in showAlipayNotice.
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.base.NewBaseActivity;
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
import com.renmeria.liumayunli.module.home.bean.RefreshTotalNumEvent;
import com.renmeria.liumayunli.module.home.bean.ReturnToHomeEvent;
import com.renmeria.liumayunli.module.home.ui.HomeFragment;
import com.renmeria.liumayunli.module.home.ui.HomeFragment2;
import com.renmeria.liumayunli.module.mine.bean.CheckSignBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshMineEvent;
import com.renmeria.liumayunli.module.mine.bean.RefreshWalletEvent;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.ui.BindAlipayActivity;
import com.renmeria.liumayunli.module.mine.ui.MineFragment;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ShiftTabAndRefresh;
import com.renmeria.liumayunli.module.receiveordersearch.ui.ReceiveOrderSearchFragment;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ConstantPool;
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

public class MainActivity2 extends NewBaseActivity {
    /**
     * View fields are filled by ButterKnife.bind in onCreate. Each tab has a FrameLayout click
     * target (fl_), a CheckBox that marks selection (cb_) and a label (tv_) that turns yellow when
     * selected and gray otherwise.
     */
    @BindView(R.id.cb_main_home)
    CheckBox cbMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.fl_main_home)
    FrameLayout flMainHome;
    @BindView(R.id.cb_main_send_order_search)
    CheckBox cbMainSendOrderSearch;
    @BindView(R.id.tv_main_send_order_search)
    TextView tvMainSendOrderSearch;
    @BindView(R.id.fl_main_send_order_search)
    FrameLayout flMainSendOrderSearch;
    @BindView(R.id.cb_main_bill)
    CheckBox cbMainBill;
    @BindView(R.id.tv_main_bill)
    TextView tvMainBill;
    @BindView(R.id.fl_main_bill)
    FrameLayout flMainBill;
    @BindView(R.id.cb_main_mall)
    CheckBox cbMainMall;
    @BindView(R.id.tv_main_mall)
    TextView tvMainMall;
    @BindView(R.id.fl_main_mall)
    FrameLayout flMainMall;
    @BindView(R.id.cb_main_mine)
    CheckBox cbMainMine;
    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R.id.fl_main_mine)
    FrameLayout flMainMine;
    @BindView(R.id.activity_main)
    LinearLayout mActivityMain;
    @BindView(R.id.fl_main_body)
    FrameLayout mFlMainBody;
    @BindView(R.id.layout_bottom)
    RelativeLayout mLayoutBottom;
    @BindView(R.id.toolbar_left)
    TextView mToolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView mToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Request code passed to requestPermissions in showContacts and matched again in
     * onRequestPermissionsResult; the two only need to agree.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Typed as BaseFragment because initData stores either HomeFragment2 or HomeFragment,
     * depending on ConstantPool.IS_VIP_ORDER; onNewIntent casts to HomeFragment2 only under that
     * same flag.
     */
    private BaseFragment mHomeFragment;
    private ShoppingMallFragment mMallFragment;
    /**
     * Last order count received through RefreshTotalNumEvent, shown inside the toolbar title.
     */
    private String mTotalNum = "0";
    /**
     * Tag of the fragment shown last, written at the end of showFragmentByTag.
     */
    private FragmentTag mFragmentTag = FragmentTag.HOME;
    private BillFragment mBillFragment;
    private MineFragment mMineFragment;
    private ReceiveOrderSearchFragment mSendOrderSearchFragment;
    private double longitude;
    private double latitude;
    private String licensePlate;
    private String driverName;
    private String telphone;
    private String driverId;

    /**
     * Read by showAlipayNotice and canSignCaptainProtocol; collectionStatus is filled from the
     * profile response in getUserInfo.
     */
    private int collectionStatus;
    private int creditModeStatus;

    /**
     * Set true by the sdk init success callback in SdkInit.
     */
    private boolean isInit;
    /**
     * Holds the last link fetched by creditDriverOpen or preapply.
     */
    private String url = "";
    /**
     * Holds the "from" extra of the latest intent delivered to onNewIntent.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is touched; initListener, initView and the getUserInfo
        // callback all use these fields.
        ButterKnife.bind(this);
        CommonUtil.showActionNotice(this);
        // Asynchronous: when it succeeds, setCaptain may click the send-order-search tab, which
        // can happen after initView has already selected home.
        getUserInfo();
        // Umeng推送
        PushAgent.getInstance(this).onAppStart();
        CommonUtil.update(this);
        getUserWalletInfo();
        // initData must come before initListener and initView, because clicking the home tab
        // reaches showFragmentByTag, which calls isAdded on every fragment field and would throw
        // on a null one.
        initData();
        initListener();
        initView();

        // Paired with the unregister call in onDestroy, so the @Subscribe methods below receive
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        tvMainHome.setTextColor(ContextCompat.getColor(this, R.color.yellow_fd822f));

        // Runtime permission requests only exist from API 23; on older versions the permissions
        // are granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        }
        getAppNotices();

        //nav
        BottomNavigationView navView = findViewById(R.id.nav_view);
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder()
                .build();
        // Finds the NavController of nav_host_fragment and binds it to the toolbar, so the toolbar
        // title follows the current navigation destination.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(toolbar, navController);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to NewBaseActivity.
        return R.layout.activity_main_real2;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so each return to the activity posts another delayed init
        // attempt.
        SdkInit();
    }

    /**
     * 延迟初始化sdk，成功后记录初始化状态
     */
    private void SdkInit() {
        // Posting through a view queues the Runnable on the UI thread and runs it after 500 ms.
        tvMainHome.postDelayed(new Runnable() {
            @Override
            public void run() {
                // context comes from NewBaseActivity and is cast to Activity for
                // CommonUtil.sdkInit.
                CommonUtil.sdkInit((Activity) context, new SdkInitCallBack() {
                    @Override
                    public void success() {
                        // Success records the init state and resets initErrorCounts to 0.
                        isInit = true;
                        initErrorCounts = 0;
                    }
                });
            }
        }, 500);
    }

    private int initErrorCounts = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        from = intent.getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.contains("vipOrder")) {
            flMainHome.performClick();
            if (ConstantPool.IS_VIP_ORDER) {
                ((HomeFragment2)mHomeFragment).setSelectPosition();
            }
        }
    }

    /**
     * Builds an intent carrying the "from" extra that onNewIntent checks when this instance
     * receives it.
     */
    public static void startActivity(Activity activity, String from) {
        Intent intent = new Intent();
        intent.putExtra("from", from);
        intent.setClass(activity, MainActivity2.class);
        activity.startActivity(intent);
    }

    private void initData() {
        // The home fragment type is fixed once here; later changes to IS_VIP_ORDER do not replace
        // the fragment.
        if (ConstantPool.IS_VIP_ORDER) {
            mHomeFragment = new HomeFragment2();
        } else {
            mHomeFragment = new HomeFragment();
        }
        mMineFragment = new MineFragment();
        mSendOrderSearchFragment = new ReceiveOrderSearchFragment();
        // All five fragments are created up front and kept, so switching tabs hides and shows them
        // instead of recreating them.
        mBillFragment = new BillFragment();
        mMallFragment = new ShoppingMallFragment();
    }

    private void initView() {
        // Performing a click runs the home listener, so the first screen is set up along the same
        // path as a user tap.
        flMainHome.performClick();
    }

    private void initListener() {
        //底部按钮
        flMainHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselects every tab first so that only the tapped tab ends up checked and
                // yellow.
                clearCheckedState();
                if (cbMainHome.isChecked()) {
                    return;
                }
                cbMainHome.setChecked(true);
                tvMainHome.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.yellow_fd822f));

                showFragmentByTag(FragmentTag.HOME);
                setUpToolbar("运力池塘", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });
        flMainMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();
                if (cbMainMine.isChecked()) {
                    return;
                }
                cbMainMine.setChecked(true);
                tvMainMine.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.MINE);
                setUpToolbar("个人中心", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
                // The mine tab also posts RefreshMineEvent, so its subscribers reload whenever
                // that tab is opened.
                EventBus.getDefault().post(new RefreshMineEvent());
            }
        });
        flMainSendOrderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCheckedState();

                if (cbMainSendOrderSearch.isChecked()) {
                    return;
                }

                cbMainSendOrderSearch.setChecked(true);
                tvMainSendOrderSearch.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.yellow_fd822f));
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
                if (cbMainBill.isChecked()) {
                    return;
                }
                cbMainBill.setChecked(true);
                tvMainBill.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.yellow_fd822f));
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
                if (cbMainMall.isChecked()) {
                    return;
                }
                cbMainMall.setChecked(true);
                tvMainMall.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.yellow_fd822f));
                showFragmentByTag(FragmentTag.MALL);
                setUpToolbar("商城服务", 3);
                mToolbarLeft.setVisibility(View.GONE);
                mToolbarRight.setVisibility(View.GONE);
            }
        });
        //这里可以做左右其它按钮点击事件
        mToolbarLeft.setOnClickListener(null);
        mToolbarRight.setOnClickListener(null);
        toolbarTitle.setOnClickListener(null);
    }

    /**
     * Hides every other fragment that is already added, each in its own transaction, then shows
     * the target or adds it to fl_main_body on first use. For example, going from HOME to Bill on
     * the first visit hides home, skips fragments not yet added, and adds Bill.
     * commitAllowingStateLoss lets these commits run even after state has been saved, such as from
     * a network callback; the transaction may then be lost on restore.
     */
    private void showFragmentByTag(FragmentTag tag) {
        for (FragmentTag tag1 : FragmentTag.values()) {
            Fragment fragment = getFragmentByTag(tag1);
            if (tag != tag1) {
                if (fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(getFragmentByTag(tag1)).commitAllowingStateLoss();
                }
            }
        }
        Fragment fragment = getFragmentByTag(tag);
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            try {
                // Any exception from adding is swallowed, and mFragmentTag is still updated below.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, fragment).show(fragment).commitAllowingStateLoss();
            } catch (Exception ex) {
            }
        }
        mFragmentTag = tag;
    }

    /**
     * Maps each tag to its fragment field; any tag not listed falls back to the home fragment.
     */
    Fragment getFragmentByTag(FragmentTag tag) {
        Fragment fragment = null;
        switch (tag) {
            case HOME:
                fragment = mHomeFragment;
                break;
            case MINE:
                fragment = mMineFragment;
                break;
            case SendOrderSearch:
                fragment = mSendOrderSearchFragment;
                break;
            case Bill:
                fragment = mBillFragment;
                break;
            case MALL:
                fragment = mMallFragment;
                break;
            default:
                fragment = mHomeFragment;
                break;
        }
        return fragment;
    }

    /**
     * 清除所有选中状态
     */
    public void clearCheckedState() {
        cbMainHome.setChecked(false);
        tvMainHome.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
        cbMainSendOrderSearch.setChecked(false);
        tvMainSendOrderSearch.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
        cbMainBill.setChecked(false);
        tvMainBill.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
        cbMainMall.setChecked(false);
        tvMainMall.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
        cbMainMine.setChecked(false);
        tvMainMine.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
        cbMainMall.setChecked(false);
        tvMainMall.setTextColor(ContextCompat.getColor(MainActivity2.this, R.color.gray_656667));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing this screen. The back
        // key is consumed here; other keys are passed on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 刷新标题栏订单量
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshTotalNumEvent event) {
        // The title becomes the order count no matter which tab is showing; for example a total of
        // "12" gives "订单量(12)".
        mTotalNum = event.getTotalNum();
        setUpToolbar("订单量(" + mTotalNum + ")", 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(ReturnToHomeEvent event) {
        // Clicking the home tab runs its full listener, including the fragment switch and the
        // title.
        flMainHome.performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshWalletEvent event) {
        getUserWalletInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(JumpToReceiveEvent event) {
        // Switches to the send-order-search tab first, then posts ShiftTabAndRefresh for that
        // tab's subscribers.
        flMainSendOrderSearch.performClick();
        EventBus.getDefault().post(new ShiftTabAndRefresh());
    }

    private void getUserInfo() {
        // The raw response string is stored under "userInfoBean" before parsing, so onResume and
        // other readers see it even if parsing fails. Parse errors or missing nested fields are
        // caught silently; collectionStatus then keeps its previous value, and setCaptain may not
        // run.
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                String userInfo = (String) obj;

                SPUtils.put(MainActivity2.this, "userInfoBean", userInfo);

                AllProfileBean bean = new Gson().fromJson(userInfo, AllProfileBean.class);
                try {
                    collectionStatus = bean.getData().getUser().getCollectionStatus();
                    setCaptain(bean);
                } catch (Exception e) {
                }
                try {
                    // 先展示实名认证
                    if (!ConstantPool.IS_CAPTAIN) {
                        CommonUtil.showCertificationDailog((MainActivity2) context);
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "" + e.getMessage());
                }
            }

            @Override
            public void onFail(String err) {
                // 失败后延迟1秒重新获取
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
     * 根据物流企业类型设置是否车队长，类型为0时是车队长
     *
     * @param bean
     */
    private void setCaptain(AllProfileBean bean) {
        // Without enterprise data the user is not a captain, and the method returns before
        // touching tab visibility, so the tabs stay as they are.
        if (bean.getData().getLogisticsEnterprises() == null) {
            ConstantPool.IS_CAPTAIN = false;
            return;
        }
        // Enterprise type 0 marks a captain, any other value does not.
        if (bean.getData().getLogisticsEnterprises().getEnterpriseType() == 0) {
            ConstantPool.IS_CAPTAIN = true;
        } else {
            ConstantPool.IS_CAPTAIN = false;
        }
        if (ConstantPool.IS_CAPTAIN) {
            // Captains keep only the send-order-search and mine tabs, and send-order-search is
            // selected because home is hidden.
            flMainHome.setVisibility(View.GONE);
            flMainBill.setVisibility(View.GONE);
            flMainMall.setVisibility(View.GONE);
            flMainSendOrderSearch.performClick();
        } else {
            flMainHome.setVisibility(View.VISIBLE);
            flMainBill.setVisibility(View.VISIBLE);
            flMainMall.setVisibility(View.VISIBLE);
        }
    }

    private void getUserInfoAgain() {
        HttpHelper.execute(this, RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                String userInfo = (String) obj;
                // Uses the application context for the store, the same key that getUserInfo
                // writes.
                SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", userInfo);
            }

            @Override
            public void onFail(String err) {
            }
        }, null);
    }

    /**
     * 支付宝未认证、信用模式未开通或可签署车队长协议时弹出提示框，
     * 之后检查税务签约
     */
    void showAlipayNotice() {
        // The dialog appears when alipayAccountCertificationStatus is 0 or 1, when
        // creditModeStatus is 0, or when canSignCaptainProtocol is true. checkSignTax runs
        // afterwards in every case, even when no user bean is stored.
        UserBean userBean = UserUtil.getUserBean(this);
        if (userBean != null) {
            int alipayAccountCertificationStatus = userBean.getData().getUser().getAlipayAccountCertificationStatus();
            if (alipayAccountCertificationStatus == 0 || alipayAccountCertificationStatus == 1 || creditModeStatus == 0
                    || canSignCaptainProtocol()) {
                View dialogContent = getLayoutInflater().inflate(R.layout.dialog_action_alipay, null);
                final OpenWalletDialog mMyDialog = new OpenWalletDialog(this, 0, 0, dialogContent, R.style.DialogTheme);
                mMyDialog.setCancelable(false);
                mMyDialog.show();
                //我知道了按钮
                Button iknwoBt = (Button) dialogContent.findViewById(R.id.btn_i_know);

                Button close_btn = (Button) dialogContent.findViewById(R.id.btn_close);

                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMyDialog.dismiss();
                    }
                });

                // The button acts on the first matching condition: open BindAlipayActivity, then
                // the captain protocol, then credit-driver opening, else dismiss. For example,
                // status 2 with creditModeStatus 0 and collectionStatus 2 skips the first two and
                // calls creditDriverOpen. The preapply and creditDriverOpen branches leave the
                // dialog open.
                iknwoBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alipayAccountCertificationStatus == 0 || alipayAccountCertificationStatus == 1) {
                            Intent intent = new Intent(MainActivity2.this, BindAlipayActivity.class);
                            // Passes the certification status so BindAlipayActivity receives
                            // whether it was 0 or 1.
                            intent.putExtra("status", alipayAccountCertificationStatus);
                            startActivity(intent);
                            mMyDialog.dismiss();
                        } else if (canSignCaptainProtocol()) {
                            preapply();
                        } else if (creditModeStatus != 1) {
                            creditDriverOpen();
                        } else {
                            mMyDialog.dismiss();
                        }
                    }
                });
            }
        }
        checkSignTax();
    }

    /**
     * 信用模式为2，或收款状态为0、1、3、4时可签署车队长协议
     *
     * @return
     */
    private boolean canSignCaptainProtocol() {
        // creditModeStatus 2 returns true whatever collectionStatus is; otherwise collectionStatus
        // 0, 1, 3 or 4 returns true. For example, creditModeStatus 0 with collectionStatus 2
        // returns false.
        boolean b = false;
        if (creditModeStatus == 2) {
            b = true;
        } else if (collectionStatus == 0 || collectionStatus == 1 || collectionStatus == 3 || collectionStatus == 4) {
            b = true;
        }
        return b;
    }

    /**
     * 检查税务签约，未签约时弹窗提示
     */
    private void checkSignTax() {
        // The response is parsed as CheckSignBean; the instanceof check skips any other result
        // type, and the tax dialog opens only when the nested flag is false.
        HttpHelper.executeGet(context, RequestHelper.getInstance().checkSignTax(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof CheckSignBean) {
                    if (!((CheckSignBean) obj).getData().isData()) {
                        CommonUtil.showSignTaxDialog((Activity) context);
                    }
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShortToast(context, err);
            }
        }, CheckSignBean.class);
    }

    /**
     * 获取信用司机开通链接并打开
     */
    private void creditDriverOpen() {
        // On success the returned link is saved in url and opened with ACTION_VIEW in a new,
        // cleared task; an empty link shows a toast instead.
        HttpHelper.executeGet(context, RequestHelper.getInstance().creditDriverOpen(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof BlockChainProtocolBean) {
                    BlockChainProtocolBean bean = new BlockChainProtocolBean();
                    bean = (BlockChainProtocolBean) obj;
                    url = bean.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(context, getString(R.string.get_alipay_failed));
                    }
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShortToast(context, err);
            }
        }, BlockChainProtocolBean.class);
    }

    /**
     * 获取车队长协议签署链接并打开
     */
    private void preapply() {
        // Same flow as creditDriverOpen, but for the captain protocol link parsed into
        // CatainProtocolBean.
        HttpHelper.executeGet(context, RequestHelper.getInstance().preapply(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof CatainProtocolBean) {
                    CatainProtocolBean bean = new CatainProtocolBean();
                    bean = (CatainProtocolBean) obj;
                    url = bean.getData().getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(context, getString(R.string.get_alipay_failed));
                    }
                }
            }

            @Override
            public void onFail(String err) {
                ToastUtils.showShortToast(context, err);
            }
        }, CatainProtocolBean.class);
    }

    /**
     * 公告接口
     */
    private void getAppNotices() {
        // Returns early when CommonUtil.isEmpty reports no notices. Otherwise it reverses the list
        // in place and calls showNotice for each item in that order, so a list [A, B, C] is shown
        // as C, B, A. Failures go to error from the base activity.
        HttpHelper.executeGet(context, RequestHelper.getInstance().getAppNotices(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                if (obj instanceof NoticeBean) {
                    List<NoticeBean.DataBeanX.DataBean> array = ((NoticeBean) obj).getData().getData();
                    if (CommonUtil.isEmpty(array)) {
                        return;
                    }
                    Collections.reverse(array);
                    for (int i = 0; i < array.size(); i++) {
                        CommonUtil.showNotice((Activity) context, array.get(i).getNoticeTitle(), array.get(i).getNoticeMessage());
                    }
                }
            }

            @Override
            public void onFail(String err) {
                error(err);
            }
        }, NoticeBean.class);
    }

    private void getUserWalletInfo() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posts RefreshMineEvent only once a profile string has been stored under "userInfoBean".
        if (!TextUtils.isEmpty((String) SPUtils.get(MainActivity2.this, "userInfoBean", ""))) {
            EventBus.getDefault().post(new RefreshMineEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void showContacts() {
        // Requests all three permissions together as soon as any one is missing, and shows a toast
        // before the system prompt.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE};
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Only the first result decides the toast, and it belongs to ACCESS_COARSE_LOCATION,
            // the first entry in the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
