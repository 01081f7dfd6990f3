/*
 * Shows a paged list of orders in a ListView inside a pull-to-refresh container. A search header
 * holds the filters: port, weight range, business type, urgency, box-type checkboxes and a
 * keyword. Every filter handler writes shared fields and then calls loadData, which asks
 * HomePresenter for either a keyword fuzzy search or a filtered order list. The presenter answers
 * through getOrderListSuccess or getOrderListError, which replace or append mData, advance
 * pageIndex and swap the list footer. EventBus events, the located city and pull-to-refresh also
 * reload the list, and a second header of preference tags and vehicle info is added later and kept
 * current by ViewModel observers.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.baidu.location.BDLocation;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.base.MyApp;
import com.renmeria.liumayunli.base.MyLocation;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.dialog.DriverHintDialog;
import com.renmeria.liumayunli.dialog.GoodHintDialog;
import com.renmeria.liumayunli.dialog.PreferencesTagSettingDialog;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.Adapter.OrderListNewAdapter;
import com.renmeria.liumayunli.module.home.Adapter.TagContentAdapter;
import com.renmeria.liumayunli.module.home.bean.DriverPreference;
import com.renmeria.liumayunli.module.home.bean.HomeGpsBean;
import com.renmeria.liumayunli.module.home.bean.JumpToReceiveEvent;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListAndJumpEvent;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.RefreshTotalNumEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.HomeContract;
import com.renmeria.liumayunli.module.home.presenter.HomePresenter;
import com.renmeria.liumayunli.module.mine.bean.MyCertificationInfoBean;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.certification.CertificationUtils;
import com.renmeria.liumayunli.network.ViewModel;
import com.renmeria.liumayunli.utils.BottomWheelView;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receiving order-list, total-count and coupon results, and as the
 * location listener that can switch the selected port.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, MyLocation.OnGetLocationListener {

    public static final String TAG = "HomeFragment";
    /**
     * Request code for the location permission; requestLocation and onRequestPermissionsResult
     * start locating only when the code matches this value.
     */
    private static final int REQUEST_LOCATION = 44555;

    private MyLocation mMyLocation;
    private ShowCouponMoneyBean mShowCouponMoneyBean;
    // 重量类型数组
    private static final String[] cargoWeights = {"全部", "1-5", "6-10", "11-15", "16-20", "20以上"};
    // 业务类型
    private static final String[] businessTypes = {"全部", "进口", "出口", "散货", "内贸"};
    /**
     * Port choices for the city picker; the default harbour value equals the first entry.
     */
    private static final String[] citys = {"上海", "宁波"};
    @BindView(R.id.customView)
    XRefreshView customView;
    private HomePresenter mHomePresenter;
    @BindView(R.id.lv)
    ListView listView;
    private TextView tvGpsStatus;
    /**
     * Holds both order entities and receive entities, which is why it is typed as Object. It is
     * handed to the adapter, and notifyDataSetChanged is called after each change so the adapter
     * redraws from it.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private OrderListNewAdapter mAdapter;
    /**
     * Page size sent with every request; it is also the threshold for the end of data, since a
     * page with fewer items than this marks loading as complete.
     */
    private int pageSize = 10;
    /**
     * One-based page number. It is reset to 1 for every fresh load and advanced only when a page
     * comes back non-empty.
     */
    private int pageIndex = 1;
    /**
     * Filter values sent to getOrderList, where an empty string means no filter. harbour is the
     * exception: it always holds a port name.
     */
    String harbour = "上海";
    String isUrgency = "";
    String businessType = "";
    String type = "";
    String cargoWeightMin = "";
    String cargoWeightMax = "";
    /**
     * True while the list shows keyword results rather than filtered results; loadData reads it to
     * pick the request, and most handlers set it back to false.
     */
    private boolean isSearchByKeywords = false;
    private CheckBox cb_big_box, cb_small_box, cb_shuang_tuo, cb_yang_shan_dai_xiang, cb_san_huo, cb_other;
    private CheckBox cb_emergency;
    private TextView txt_weight, txt_in_or_out;
    private TextView btn_city;
    private Button btn_search;
    private EditText edt_search;
    /**
     * One instance shared by all six box-type checkboxes.
     */
    private MyOnCheckedChangeListener myOnCheckedChangeListener = new MyOnCheckedChangeListener();

    private View headerView;


    /**
     * Passed to the ViewModel requests and ignores their responses; the results are read through
     * the ViewModel's LiveData in addHeaderView2.
     */
    Function1<String, Unit> callback = (response) -> {

        return null;
    };
    ViewModel viewModel;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home_3, container, false);
        // Binds the @BindView fields, customView and listView, which initView uses.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The ViewModel must exist before initView, because the refresh listener and the delayed
        // header both call it.
        viewModel = Common.Companion.getViewModel(this);

        viewModel.getMyInfo(callback);

        //获取司机偏好筛选信息
        viewModel.getDriverOrderPerference(callback);

        // Creates the presenter before initView, since the first load started there goes through
        // mHomePresenter.
        initData();
        initView();


        // Registers for the refresh events handled by the @Subscribe methods below.
        EventBus.getDefault().register(this);
        mMyLocation = new MyLocation(getActivity());
        mMyLocation.setmOnGetLocationListener(this);


        // The location prompt is shown only when the stored privacy_agree flag is true; confirming
        // it calls requestLocation.
        if ((boolean) SPUtils.get(getActivity(), "privacy_agree", false)) {
            GoodHintDialog goodHintDialog = new GoodHintDialog();
            goodHintDialog.show(getChildFragmentManager(), "");
            goodHintDialog.setContent("提示", "因业务派单，需要获取你的定位，是否允许");
            goodHintDialog.setClick(v -> {
                requestLocation(REQUEST_LOCATION);
            });
        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initView() {

        // Inflated here so that the first loadData has a footer reference to pass to
        // removeFooterView.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_more_data, null);


        mAdapter = new OrderListNewAdapter(getActivity(), mData);

        // Adds the search header and wires every filter control before the adapter is attached.
        initSearchOption();

        listView.setAdapter(mAdapter);
        customView.setPullRefreshEnable(true);
        customView.setPullLoadEnable(true);
        customView.setEmptyView(R.layout.layout_home_empty_view);

        customView.setPinnedTime(500);//设置悬停时长
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts from page 1 and also refetches the user info and preferences,
                // whose new values reach the header through its observers.
                pageIndex = 1;
                loadData(false);


                viewModel.getMyInfo(callback);

                //获取司机偏好筛选信息
                viewModel.getDriverOrderPerference(callback);


            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Keeps the current pageIndex, which the last successful response has already
                // advanced to the next page.
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        // The first list load is chained after the profile request, so it happens whether that
        // request succeeds or fails.
        getUserInfo(false);

    }


    private void initData() {
        mHomePresenter = new HomePresenter(getActivity(), this);

    }

    /**
     * Stores the raw profile JSON under "userInfoBean" and then loads the list. On failure it
     * still loads the list, after clearing stored data when the message is the session-expired
     * text. Exceptions inside either callback are swallowed.
     */
    private void getUserInfo(final boolean isLoadMore) {
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().allprofile(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    String json = (String) o;
                    SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", json);

                    loadData(isLoadMore);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(String msg) {
                try {
                    if (msg.equalsIgnoreCase("服务器会话过期")) {
                        clearSP();
                    }
                } catch (Exception e) {
                }
                loadData(isLoadMore);
            }
        }, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshOrderListEvent event) {
        // Restarts at page 1 and refetches the profile before reloading.
        pageIndex = 1;
        getUserInfo(false);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshOrderListAndJumpEvent event) {
        pageIndex = 1;
        getUserInfo(false);
        // Posts JumpToReceiveEvent on the main thread 500 ms later; the reload has been started by
        // then but has not necessarily finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new JumpToReceiveEvent());
            }
        }, 500);

    }

    private void initSearchOption() {
        // Added as the first ListView header, so list positions are offset by it.
        View searchOptionView = View.inflate(getActivity(), R.layout.layout_search_options, null);
        listView.addHeaderView(searchOptionView);
        edt_search = searchOptionView.findViewById(R.id.edt_search);
        cb_big_box = searchOptionView.findViewById(R.id.cb_big_box);
        cb_small_box = searchOptionView.findViewById(R.id.cb_small_box);
        cb_shuang_tuo = searchOptionView.findViewById(R.id.cb_shuang_tuo);
        cb_yang_shan_dai_xiang = searchOptionView.findViewById(R.id.cb_yang_shan_dai_xiang);
        cb_san_huo = searchOptionView.findViewById(R.id.cb_san_huo);
        cb_other = searchOptionView.findViewById(R.id.cb_other);
        cb_emergency = searchOptionView.findViewById(R.id.cb_emergency);
        txt_weight = searchOptionView.findViewById(R.id.txt_weight);
        txt_in_or_out = searchOptionView.findViewById(R.id.txt_in_or_out);
        tvGpsStatus = searchOptionView.findViewById(R.id.tv_gps_status);
        btn_city = searchOptionView.findViewById(R.id.btn_city);

        btn_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomWheelView(getActivity(), citys, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String str, int position) {
                        // Choosing a port leaves keyword mode and reloads page 1 for that port.
                        harbour = str;
                        isSearchByKeywords = false;
                        btn_city.setText(harbour);
                        loadData(false);
                    }
                }).showAtLocation((View) getActivity().findViewById(R.id.customView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });


        btn_search = searchOptionView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty keyword falls back to the filtered list; both branches reload from page
                // 1.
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(edt_search.getText().toString())) {
                        isSearchByKeywords = false;
                        loadData(false);
                    } else {
                        isSearchByKeywords = true;
                        loadData(false);
                    }
                }

                // Returns false, so the search action is not marked as consumed and the editor's
                // default handling still runs.
                return false;
            }
        });


        cb_big_box.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_small_box.setOnCheckedChangeListener(myOnCheckedChangeListener);

        cb_shuang_tuo.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_yang_shan_dai_xiang.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_san_huo.setOnCheckedChangeListener(myOnCheckedChangeListener);
        cb_other.setOnCheckedChangeListener(myOnCheckedChangeListener);

        View llayout_cargo_weight = searchOptionView.findViewById(R.id.llayout_cargo_weight);
        llayout_cargo_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns the picked label into a min and max weight. For example, "6-10" splits
                // into min "6" and max "10", "20以上" gives min "20" with no max, and "全部" clears
                // both.
                new BottomWheelView(getActivity(), cargoWeights, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String str, int position) {
                        if (str.equalsIgnoreCase("全部")) {
                            cargoWeightMin = "";
                            cargoWeightMax = "";
                        } else {
                            if (str.equalsIgnoreCase("20以上")) {
                                cargoWeightMin = "20";
                                cargoWeightMax = "";
                            } else {
                                cargoWeightMin = str.split("-")[0];
                                cargoWeightMax = str.split("-")[1];
                            }
                        }
                        txt_weight.setText(str);
                        isSearchByKeywords = false;
                        loadData(false);
                    }
                }).showAtLocation((View) getActivity().findViewById(R.id.customView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });


        View llayout_business_type = searchOptionView.findViewById(R.id.llayout_business_type);
        llayout_business_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BottomWheelView(getActivity(), businessTypes, new BottomWheelView.ISelectItem() {
                    @Override
                    public void selectItem(String str, int position) {

                        // Maps each label to a business type code: 进口 is 1, 出口 is 2, 散货 is 3 and
                        // 内贸 is 4, while 全部 clears the filter.
                        if (str.equalsIgnoreCase("全部")) {
                            businessType = "";
                        } else {
                            if (str.equalsIgnoreCase("进口")) {
                                businessType = "1";
                            }
                            if (str.equalsIgnoreCase("出口")) {
                                businessType = "2";
                            }
                            if (str.equalsIgnoreCase("散货")) {
                                businessType = "3";
                            }
                            if (str.equalsIgnoreCase("内贸")) {
                                businessType = "4";
                            }
                        }
                        txt_in_or_out.setText(str);
                        isSearchByKeywords = false;
                        loadData(false);
                    }
                }).showAtLocation((View) getActivity().findViewById(R.id.customView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        // Sends "1" when checked and "0" when unchecked; before the first toggle isUrgency is
        // empty, so no urgency filter is sent.
        cb_emergency.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isUrgency = "1";
                } else {
                    isUrgency = "0";
                }
                isSearchByKeywords = false;
                loadData(false);
            }
        });
        //延迟添加偏好标签头部（车队长除外）
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null && !UserUtil.isCaptain(requireContext())) {
                    addHeaderView2();
                }
            }
        }, 1000);
    }


    /**
     * Does nothing on empty text. Otherwise it sends the current page, the page size and the
     * keyword to the presenter's fuzzy search.
     */
    private void loadDataByKeywords(boolean isLoadMore) {

        String strKeyWords = edt_search.getText().toString();

        if (TextUtils.isEmpty(strKeyWords)) {
            return;
        }
        mHomePresenter.fuzzySearch(pageIndex + "", pageSize + "", strKeyWords, isLoadMore);
    }

    /**
     * Central reload used by every trigger. A fresh load resets paging, removes the current footer
     * and re-enables load-more before choosing keyword or filter mode. The progress dialog is
     * shown only for fresh loads, and the success or error callback dismisses it. Exceptions are
     * swallowed.
     */
    private void loadData(boolean isLoadMore) {

        try {

            if (!isLoadMore) {
                pageIndex = 1;
                listView.removeFooterView(mFooterView);
                customView.setLoadComplete(false);
            }
            // Drops keyword mode if the text has been cleared since the mode was set.
            if (isSearchByKeywords && TextUtils.isEmpty(edt_search.getText().toString())) {
                isSearchByKeywords = false;
            }
            if (isSearchByKeywords) {
                // Each uncheck fires MyOnCheckedChangeListener. The listener returns early because
                // the flag is still true and the box is being unchecked, so this clearing starts
                // no extra load.
                cb_big_box.setChecked(false);
                cb_small_box.setChecked(false);
                cb_shuang_tuo.setChecked(false);
                cb_yang_shan_dai_xiang.setChecked(false);
                cb_san_huo.setChecked(false);
                cb_other.setChecked(false);
                loadDataByKeywords(isLoadMore);
            } else {
                // Filter mode discards any typed keyword so the box matches the request being
                // made.
                edt_search.setText("");
                mHomePresenter.getOrderList(pageIndex + "", pageSize + "", harbour, isUrgency, businessType, getTypeConditions(), cargoWeightMin, cargoWeightMax, isLoadMore);
            }
            if (!isLoadMore) {
                ProgressDialogUtils.showDialog(getActivity(), "加载中...");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a query fragment with one "&type=" pair per checked box. For example, the big-box and
     * other boxes checked give "&type=2&type=4", and no box checked gives "".
     */
    private String getTypeConditions() {

        String types = "";
        if (cb_big_box.isChecked()) {
            types += "&type=2";
        }
        if (cb_small_box.isChecked()) {
            types += "&type=1";
        }

        if (cb_shuang_tuo.isChecked()) {
            types += "&type=6";
        }
        if (cb_yang_shan_dai_xiang.isChecked()) {
            types += "&type=5";
        }
        if (cb_san_huo.isChecked()) {
            types += "&type=3";
        }
        if (cb_other.isChecked()) {
            types += "&type=4";
        }
        return types;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here because registration happens in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Dismisses the dialog, shows the message through the base class and ends both the refresh
     * state and the load-more state, so neither spinner stays visible.
     */
    @Override
    public void getOrderListError(String msg) {
        try {
            ProgressDialogUtils.dismissDialog();

            super.error(msg);
            customView.stopRefresh();
            customView.stopLoadMore();
        } catch (Exception e) {
        }

    }

    /**
     * Merges one response into mData. A load-more appends to the list, while a fresh load replaces
     * it and chooses an empty, short or full-page footer. pageIndex advances only when the two
     * lists together are non-empty. The progress dialog is dismissed even when an exception
     * occurs.
     */
    @Override
    public void getOrderListSuccess(boolean isLoadMore, List<ReceiceListBean.DataEntity.OrderListEntity> orderList, List<ReceiceListBean.DataEntity.ReceiceListEntity> reveiceList) {
        try {

            // A missing receive list counts as empty. A missing order list throws into the catch,
            // which only dismisses the dialog.
            if (reveiceList == null) {
                reveiceList = new ArrayList<>();
            }
            int totalListSize = orderList.size() + reveiceList.size();
            if (totalListSize > 0) {
                pageIndex++;
            }
            if (isLoadMore) {
                mData.addAll(orderList);

                mData.addAll(reveiceList);
                // A short page ends paging. For example, with pageSize 10, a page of 4 items marks
                // loading complete and adds a fresh no-more-data footer, while a page of 10 only
                // stops the load-more spinner.
                if (totalListSize < pageSize) {
                    customView.setLoadComplete(true);
                    listView.removeFooterView(mFooterView);
                    mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_more_data, null);
                    listView.addFooterView(mFooterView);

                } else {
                    customView.stopLoadMore();
                }

                mAdapter.notifyDataSetChanged();
            } else {
                mData.clear();
                mData.addAll(orderList);
                mData.addAll(reveiceList);
                // An empty first page shows the empty-state footer, but only when no footer is
                // attached yet. Its hint text depends on whether the stored key_port_code equals
                // "330200". mFooterView is reassigned so the next fresh load removes this footer.
                if (totalListSize == 0) {
                    if (listView.getFooterViewsCount() == 0) {
                        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_empty_view, null);
                        TextView tvHint = mFooterView.findViewById(R.id.xrefreshview_footer_hint_textview);
                        String portCode = SPUtils.get(requireContext(), "key_port_code", "").toString();
                        if (portCode.equals("330200")) {
                            tvHint.setText("每日发单时间15:30、16:30\nVIP司机提前抢单");
                        } else {
                            tvHint.setText("每日发单时间13:30、15:30\nVIP司机提前抢单");
                        }
                        listView.addFooterView(mFooterView);
                    }
                } else {
                    // Removes any earlier footer before deciding whether a short page needs the
                    // no-more-data footer.
                    listView.removeFooterView(mFooterView);

                    if (totalListSize < pageSize) {
                        customView.setLoadComplete(true);
                        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_more_data, null);
                        listView.addFooterView(mFooterView);
                    }
                }
                mAdapter.notifyDataSetChanged();
                customView.stopRefresh();
            }
            ProgressDialogUtils.dismissDialog();

        } catch (Exception ex) {
            ProgressDialogUtils.dismissDialog();
        }
    }


    @Override
    public void getTotalOrderNumberSuccess(String msg) {
        // Forwards the total to other screens as a RefreshTotalNumEvent.
        EventBus.getDefault().post(new RefreshTotalNumEvent(msg));
    }

    @Override
    public void getIfDriverShowConpounMoneyError(String msg) {

    }

    @Override
    public void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean mShowCouponMoneyBean) {
        // Keeps the coupon data and passes it to the adapter, then redraws the rows with it.
        this.mShowCouponMoneyBean = mShowCouponMoneyBean;
        mAdapter.setCouponMoneyTime(mShowCouponMoneyBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTotalOrderNumberError(String msg) {
    }

    private void handleError(String msg) {
        super.error(msg);
    }


    /**
     * The footer currently attached to the list, or the one last inflated. Each new footer
     * replaces this reference, and removeFooterView always acts on it.
     */
    private View mFooterView;
    private View mFooterView1;

    /**
     * Requests the GPS refresh status, parsed as HomeGpsBean. A false flag shows the server's
     * message in tvGpsStatus and a true flag hides it, and the flag is stored under
     * "refreshResult". A response of another type, or one without data, changes nothing.
     */
    private void refresh() {
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().refresh(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                try {
                    if (!(o instanceof HomeGpsBean)) {
                        return;
                    }

                    HomeGpsBean homeGpsBean = (HomeGpsBean) o;

                    if (homeGpsBean.getData() == null) {
                        return;
                    }

                    if (!homeGpsBean.getData().isRefreshResultFlag()) {
                        tvGpsStatus.setVisibility(View.VISIBLE);
                        tvGpsStatus.setText(homeGpsBean.getData().getRefreshResultMsg());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        tvGpsStatus.setVisibility(View.GONE);
                    }

                    SPUtils.put(MyApp.getInstance().getApplicationContext(), "refreshResult", homeGpsBean.getData().isRefreshResultFlag());
                } catch (Exception e) {
                    ToastUtils.showShortToast(getActivity(), e.getMessage());
                }
            }

            @Override
            public void onFail(String msg) {
                HomeFragment.super.error(msg);
            }
        }, HomeGpsBean.class);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result is checked, which is the fine-location permission listed first
            // in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mMyLocation.start();
            } else {
                Toast.makeText(getActivity(), "您已拒绝获取地址", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * If either location permission is missing, requests both and returns, so locating starts
     * later in onRequestPermissionsResult. If both are granted, it starts at once, but only for
     * REQUEST_LOCATION.
     */
    public void requestLocation(int requestCode) {
        //判断权限是否已经开启
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    requestCode);
            return;
        }

        if (requestCode == REQUEST_LOCATION) {
            mMyLocation.start();
        }
    }


    @Override
    public void getLocationSucc(BDLocation location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        String city = location.getCity();

        // A city name containing 上海 or 宁波 switches the port; for example, "宁波市" selects 宁波. Any
        // other non-empty city keeps the previous port but still reloads page 1, and an empty city
        // triggers no reload.
        if (!TextUtils.isEmpty(city)) {
            if (city.contains("上海")) {
                harbour = "上海";
                btn_city.setText(harbour);
            }
            if (city.contains("宁波")) {
                harbour = "宁波";
                btn_city.setText(harbour);
            }
            loadData(false);
        }
        Log.e("TAG", "getLocationSucc: " + city + "lat" + latitude + "lon" + longitude);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the location client created in onViewCreated.
        if (mMyLocation != null) {
            mMyLocation.stop();
        }
    }


    /**
     * Shared by all type boxes. Any change, except the unchecking done by a keyword search,
     * leaves keyword mode and reloads page 1.
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking a box while in keyword mode still passes this test, so it switches to
            // filter mode and reloads.
            if (isSearchByKeywords && !isChecked) {
                return;
            }
            isSearchByKeywords = false;
            loadData(false);
        }
    }

    /**
     * Adds a second list header with up to five preference tags in a three-column grid and a
     * vehicle summary line. Both are drawn first from the ViewModel's current values and then
     * updated by observers bound to the view lifecycle.
     */
    private void addHeaderView2() {
        View headerView = getLayoutInflater().inflate(R.layout.header_favourite_tag, null);
        listView.addHeaderView(headerView);

        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerview_tag);
        View tvHint = headerView.findViewById(R.id.iv_hint);
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DriverHintDialog().show(getChildFragmentManager(), "");
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The preference value can still be null if its request has not answered; filterDataList
        // then returns an empty list and the observer fills it in later.
        DriverPreference driverPreference = (DriverPreference) viewModel.getGetDriverOrderPerferenceResult().getValue();
        ArrayList<String> dataList = filterDataList(driverPreference);
        TagContentAdapter adapter = new TagContentAdapter(R.layout.item_favourite_tag, dataList);
        recyclerView.setAdapter(adapter);

        //设置
        View tvSetting = headerView.findViewById(R.id.tv_setting);
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PreferencesTagSettingDialog().show(getChildFragmentManager(), "");
            }
        });


        //修改
        TextView tvAlter = headerView.findViewById(R.id.tv_alter);
        // Rebuilds the vehicle line from the stored info value each time it changes. It also saves
        // the regular port under key_port_code, which the empty-list hint reads.
        viewModel.getGetMyInfoResult().observe(getViewLifecycleOwner(), (infoBean) -> {
            MyCertificationInfoBean.DataBean dataBean = (MyCertificationInfoBean.DataBean) viewModel.getGetMyInfoResult().getValue();
            String carInfo = buildCarInfo(dataBean);
            carInfo += "<font color=#2E78FF>修改</font>";
            String finalCarInfo = carInfo;
            // Html.fromHtml with a mode flag exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvAlter.setText(Html.fromHtml(finalCarInfo, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvAlter.setText(Html.fromHtml(finalCarInfo));
            }

            if (infoBean.getMyInfo() != null) {
                SPUtils.put(requireContext(), "key_port_code", infoBean.getMyInfo().getRegularPort());
            }
        });

        viewModel.getGetDriverOrderPerferenceResult().observe(getViewLifecycleOwner(), new Observer<DriverPreference>() {
            @Override
            public void onChanged(DriverPreference driverPreference) {
                ArrayList<String> dataList = filterDataList(driverPreference);
                adapter.setNewData(dataList);
            }
        });

        // Sets the vehicle line right away from the current value, which may be null, leaving only
        // the 修改 link.
        MyCertificationInfoBean.DataBean dataBean = (MyCertificationInfoBean.DataBean) viewModel.getGetMyInfoResult().getValue();
        String carInfo = buildCarInfo(dataBean);
        carInfo += "<font color=#2E78FF>修改</font>";
        String finalCarInfo = carInfo;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvAlter.setText(Html.fromHtml(finalCarInfo, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvAlter.setText(Html.fromHtml(finalCarInfo));
        }

        tvAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean userBean = UserUtil.getUserBean(requireContext());
                // Opens certification only when a stored user bean exists, passing its info status
                // and the value 1.
                if (userBean != null) {
                    CommonUtil.toCertification(requireContext(), userBean.getData().getUser().getIfMyInfoStatus(), 1);
                }

            }
        });

    }

    /**
     * Collects at most five tags in a fixed order: up to three gates, then the first cargo weight,
     * then the first return address. For example, 5 gates, 2 weights and no addresses give 4 tags.
     * A null preference gives an empty list.
     */
    private ArrayList<String> filterDataList(DriverPreference driverPreference) {
        ArrayList<String> dataList = new ArrayList<>();

        if (driverPreference != null) {
            List<String> gateList = driverPreference.getGateList();
            if (gateList != null && !gateList.isEmpty()) {
                int end = 3;
                if (gateList.size() < 3) {
                    end = gateList.size();
                }
                for (int i = 0; i < end; i++) {
                    dataList.add(gateList.get(i));
                }
            }

            if (driverPreference.getCargoWeightList() != null && !driverPreference.getCargoWeightList().isEmpty()) {
                dataList.add(driverPreference.getCargoWeightList().get(0));
            }

            if (driverPreference.getReturnAddressList() != null && !driverPreference.getReturnAddressList().isEmpty()) {
                dataList.add(driverPreference.getReturnAddressList().get(0));
            }
        }

        return dataList;
    }

    /**
     * Produces the prefix followed by drive type, plate type and axle count joined by "/". It
     * returns an empty string when the bean or its info is null.
     */
    private String buildCarInfo(MyCertificationInfoBean.DataBean dataBean) {
        StringBuilder carInfoBuilder = new StringBuilder();
        if (dataBean != null) {
            MyCertificationInfoBean.DataBean.MyInfoBean myInfoBean = dataBean.getMyInfo();
            if (myInfoBean != null) {
                carInfoBuilder.append("您的车型车况:");
                carInfoBuilder.append(Common.Companion.getDriverNameFromType(dataBean.getMyInfo().getTractorDriveType()));
                carInfoBuilder.append("/");
                carInfoBuilder.append(CertificationUtils.getPlateTypeParam(myInfoBean.getVehicleSweepType()));
                carInfoBuilder.append("/");
                carInfoBuilder.append(CertificationUtils.getCarTypeParam(myInfoBean.getTrailerAxles()));
            }
        }

        return carInfoBuilder.toString();
    }
}
