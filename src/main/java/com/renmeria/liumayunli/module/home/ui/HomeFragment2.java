/*
 * Home screen fragment that holds two tab pages (normal and VIP business) and a filter bar with
 * harbour, urgency, business type, weight range, six cargo-type boxes and a keyword search. Every
 * filter change ends in loadData. That method either runs a fuzzy keyword search through
 * HomePresenter or asks NormalBusinessFragment to load with the current filter fields, and it
 * resets to page 1 unless loading more. On start, and on each refresh event, getUserInfo first
 * caches the user profile and then calls loadData. EventBus delivery is tied to the view's life:
 * it registers in onViewCreated and unregisters in onDestroyView.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.Adapter.CommonTabPagerAdapter;
import com.renmeria.liumayunli.module.home.bean.JumpToReceiveEvent;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListAndJumpEvent;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.RefreshTotalNumEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.HomeContract;
import com.renmeria.liumayunli.module.home.presenter.HomePresenter;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 首页
 */

public class HomeFragment2 extends BaseFragment implements HomeContract.View {
    public static final String TAG = "HomeFragment";

    /**
     * One instance is shared by all six cargo-type boxes, so they behave alike.
     */
    private MyOnCheckedChangeListener myOnCheckedChangeListener = new MyOnCheckedChangeListener();

    private HomePresenter mHomePresenter;
    /**
     * Paging state: pageIndex starts at 1 and loadData sets it back to 1 for any fresh load; each
     * request asks for pageSize (10) rows.
     */
    private int pageSize = 10;
    private int pageIndex = 1;

    private CheckBox cb_big_box, cb_small_box, cb_shuang_tuo, cb_yang_shan_dai_xiang, cb_san_huo, cb_other;
    private CheckBox cb_emergency;
    private TextView txt_weight, txt_in_or_out, btn_city;
    private EditText edt_search;
    private Button btn_search;

    /**
     * Filter state sent with each normal load; an empty string means no limit for that field, and
     * harbour starts as the first entry of citys.
     */
    private String harbour = "上海";
    private String isUrgency = "0";
    private String businessType = "";
    private String type = "";
    private String cargoWeightMin = "";
    private String cargoWeightMax = "";

    /**
     * Picks the branch in loadData: keyword search when true, the filter fields when false.
     */
    private boolean isSearchByKeywords = false;
    private boolean isClearingTypes = false;

    /**
     * Labels shown in the weight picker; selectItem turns each label into cargoWeightMin and
     * cargoWeightMax.
     */
    private static final String[] cargoWeights = {"全部", "1-5", "6-10", "11-15", "16-20", "20以上"};
    private static final String[] businessTypes = {"全部", "进口", "出口", "散货", "内贸"};
    private static final String[] citys = {"上海", "宁波"};

    private View view;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CommonTabPagerAdapter adapter;

    private ArrayList<Fragment> fragmentList;
    /**
     * Created with the fragment, so the same instances sit in the pager and receive the direct
     * calls from setSelectPosition and loadData.
     */
    private NormalBusinessFragment normalBusinessFragment = new NormalBusinessFragment();
    private VIPBusinessFragment vipBusinessFragment = new VIPBusinessFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Kept in the view field because initSearchOption looks up every filter widget through it.
        view = inflater.inflate(R.layout.fragment_home_2, container, false);
        ButterKnife.bind(this, view);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager_list);
        fragmentList = new ArrayList<>();
        fragmentList.add(normalBusinessFragment);
        fragmentList.add(vipBusinessFragment);
        // Tab titles line up with fragmentList by index: 0 is the normal page, 1 the VIP page.
        adapter = new CommonTabPagerAdapter(getChildFragmentManager(), Arrays.asList("普通业务", "VIP专享业务"), fragmentList, getActivity());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    public void setSelectPosition() {
        // Index 1 is the VIP tab; tabLayout only exists after onCreateView, so calls before that
        // fail.
        tabLayout.getTabAt(1).select();
        vipBusinessFragment.getVipData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter must exist before getUserInfo can lead to loadData and a keyword search.
        mHomePresenter = new HomePresenter(getActivity(), this);
        initSearchOption();
        getUserInfo(false);
        EventBus.getDefault().register(this);
    }

    /**
     * Fetches the profile, stores the raw response string under "userInfoBean" and then loads data
     * with isload as isLoadMore. On failure, only the session-expired message clears stored
     * preferences and still loads; any other failure loads nothing. Exceptions in both callbacks
     * are swallowed.
     */
    private void getUserInfo(final boolean isload) {
        String url = RequestHelper.getInstance().allprofile();
        HttpHelper.execute(getActivity(), url, null, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                try {
                    SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", (String) object);
                    loadData(isload);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String ret) {
                try {
                    if (ret.equalsIgnoreCase("服务器会话过期")) {
                        clearSP();
                        loadData(isload);
                    }
                } catch (Exception e) {

                }
            }
        }, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshOrderListEvent event) {
        pageIndex = 1;
        getUserInfo(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshOrderListAndJumpEvent event) {
        pageIndex = 1;
        getUserInfo(false);
        // The Handler is made on the main thread (MAIN delivery), so after 500 ms
        // JumpToReceiveEvent is posted there, once the refresh request has been started.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new JumpToReceiveEvent());
            }
        }, 500);

    }


    private void initSearchOption() {
        edt_search = view.findViewById(R.id.edt_search);
        cb_big_box = view.findViewById(R.id.cb_big_box);
        cb_small_box = view.findViewById(R.id.cb_small_box);
        cb_shuang_tuo = view.findViewById(R.id.cb_shuang_tuo);
        cb_yang_shan_dai_xiang = view.findViewById(R.id.cb_yang_shan_dai_xiang);
        cb_san_huo = view.findViewById(R.id.cb_san_huo);
        cb_other = view.findViewById(R.id.cb_other);
        cb_emergency = view.findViewById(R.id.cb_emergency);
        txt_weight = view.findViewById(R.id.txt_weight);
        txt_in_or_out = view.findViewById(R.id.txt_in_or_out);
        btn_city = view.findViewById(R.id.btn_city);
        btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a city sets harbour, shows it on the button, leaves keyword mode and
                // reloads page 1.
                BottomWheelView bottomWheelView = new BottomWheelView(getActivity(), citys, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String strItem, int position) {
                        harbour = strItem;
                        isSearchByKeywords = false;
                        btn_city.setText(strItem);
                        loadData(false);
                    }
                });
                // The popup is placed at the bottom centre of the window, using btn_city from the
                // activity as the anchor.
                bottomWheelView.showAtLocation((View) getActivity().findViewById(R.id.btn_city), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        btn_search = view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box falls back to a filter load; any text switches to keyword
                // search.
                if (TextUtils.isEmpty(edt_search.getText().toString())) {
                    isSearchByKeywords = false;
                    loadData(false);
                } else {
                    isSearchByKeywords = true;
                    loadData(false);
                }
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a load; returning false leaves the
                // event unconsumed so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(edt_search.getText().toString())) {
                        isSearchByKeywords = false;
                        loadData(false);
                    } else {
                        isSearchByKeywords = true;
                        loadData(false);
                    }
                }
                return false;
            }
        });
        cb_big_box.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_small_box.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_shuang_tuo.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_yang_shan_dai_xiang.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_san_huo.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_other.setOnCheckedChangeListener(myOnCheckedChangeListener);

        view.findViewById(R.id.llayout_cargo_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomWheelView bottomWheelView = new BottomWheelView(getActivity(), cargoWeights, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String strItem, int position) {
                        // Example: "6-10" gives min "6" and max "10"; "20以上" gives min "20" and no
                        // max; "全部" clears both.
                        if (strItem.equalsIgnoreCase("全部")) {
                            cargoWeightMin = cargoWeightMax = "";
                        } else if (strItem.equalsIgnoreCase("20以上")) {
                            cargoWeightMin = "20";
                            cargoWeightMax = "";
                        } else {
                            cargoWeightMin = strItem.split("-")[0];
                            cargoWeightMax = strItem.split("-")[1];
                        }
                        txt_weight.setText(strItem);
                        isSearchByKeywords = false;
                        loadData(false);
                    }
                });
                bottomWheelView.showAtLocation((View) getActivity().findViewById(R.id.btn_city), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        view.findViewById(R.id.llayout_business_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomWheelView bottomWheelView = new BottomWheelView(getActivity(), businessTypes, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String strItem, int position) {
                        // Each label maps to a code from 1 to 4, and "全部" clears the filter; a
                        // label not listed here would leave businessType unchanged.
                        if (strItem.equalsIgnoreCase("全部"))
                            businessType = "";
                        else if (strItem.equalsIgnoreCase("进口"))
                            businessType = "1";
                        else if (strItem.equalsIgnoreCase("出口"))
                            businessType = "2";
                        else if (strItem.equalsIgnoreCase("散货"))
                            businessType = "3";
                        else if (strItem.equalsIgnoreCase("内贸"))
                            businessType = "4";
                        txt_in_or_out.setText(strItem);
                        isSearchByKeywords = false;
                        loadData(false);
                    }
                });
                bottomWheelView.showAtLocation((View) getActivity().findViewById(R.id.btn_city), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        cb_emergency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sent as "1" when checked and "0" when not; changing it leaves keyword mode and
                // reloads page 1.
                if (isChecked)
                    isUrgency = "1";
                else
                    isUrgency = "0";
                isSearchByKeywords = false;
                loadData(false);
            }
        });
    }

    /**
     * Sends nothing if the box is empty; page index and size go to the presenter as strings.
     */
    private void loadDataByKeywords(final boolean isLoadMore) {
        String keywords = edt_search.getText().toString();
        if (TextUtils.isEmpty(keywords)) {
            return;
        }
        mHomePresenter.fuzzySearch(pageIndex + "", pageSize + "", keywords, isLoadMore);
    }

    private void loadData(boolean isLoadMore) {
        // A fresh load restarts at page 1; load-more keeps the caller's pageIndex.
        if (isLoadMore == false)
            pageIndex = 1;
        // If the search text was cleared after keyword mode was set, this load falls back to the
        // filters.
        if (isSearchByKeywords && TextUtils.isEmpty(edt_search.getText().toString())) {
            isSearchByKeywords = false;
        }
        if (isSearchByKeywords) {
            // isClearingTypes makes MyOnCheckedChangeListener ignore these unchecks, so the
            // keyword search below still runs.
            isClearingTypes = true;
            cb_big_box.setChecked(false);
            cb_small_box.setChecked(false);
            cb_shuang_tuo.setChecked(false);
            cb_yang_shan_dai_xiang.setChecked(false);
            cb_san_huo.setChecked(false);
            cb_other.setChecked(false);
            isClearingTypes = false;
            loadDataByKeywords(isLoadMore);
        } else {
            // Filter mode empties the search box and passes every filter field plus the type query
            // string to the normal-business page.
            edt_search.setText("");
            normalBusinessFragment.getNormalOrderData(pageIndex, pageSize, harbour, isUrgency, businessType, getTypeConditions(), cargoWeightMin, cargoWeightMax, isLoadMore);
        }
        // The dialog is shown only for fresh loads; getOrderListError dismisses it on failure.
        if (isLoadMore == false)
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
    }

    // builds the "&type=" query part from the checked cargo type boxes
    private String getTypeConditions() {
        // Appends one "&type=" pair per checked box in a fixed order; for example, big box and
        // cb_san_huo checked give "&type=2&type=3", and none checked gives "".
        String result = "";
        if (cb_big_box.isChecked())
            result += "&type=2";
        if (cb_small_box.isChecked())
            result += "&type=1";
        if (cb_shuang_tuo.isChecked())
            result += "&type=6";
        if (cb_yang_shan_dai_xiang.isChecked())
            result += "&type=5";
        if (cb_san_huo.isChecked())
            result += "&type=3";
        if (cb_other.isChecked())
            result += "&type=4";
        return result;
    }

    /**
     * Shared by the six cargo-type boxes. Any user toggle leaves keyword mode and reloads page 1.
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks made by loadData in keyword mode are ignored here, so they do not trigger a
            // filter reload.
            if (isClearingTypes)
                return;
            isSearchByKeywords = false;
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void getOrderListSuccess(boolean isLoadMore, List<ReceiceListBean.DataEntity.OrderListEntity> orderList, List<ReceiceListBean.DataEntity.ReceiceListEntity> receiveList) {

    }

    @Override
    public void getOrderListError(String errText) {
        // Closes the dialog opened by loadData, then reports the message through
        // BaseFragment.error.
        ProgressDialogUtils.dismissDialog();
        super.error(errText);
    }

    @Override
    public void getTotalOrderNumberSuccess(String times) {
        // Passes the total on as a RefreshTotalNumEvent to any other subscriber.
        EventBus.getDefault().post(new RefreshTotalNumEvent(times));
    }

    @Override
    public void getTotalOrderNumberError(String errText) {

    }

    @Override
    public void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean showCouponMoney) {

    }

    @Override
    public void getIfDriverShowConpounMoneyError(String errText) {

    }
}
