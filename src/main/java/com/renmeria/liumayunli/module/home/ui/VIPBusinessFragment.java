/*
 * Shows VIP drivers a list of pushed orders and how many pushes they have left. On each resume it
 * loads the profile to choose between the non-VIP scroll view and the order list, then asks the
 * server for the remaining count. It also restores the last pushed list from SharedPreferences if
 * that list is under three minutes old. Tapping the push button posts driver and location data; a
 * successful reply refreshes the list, caches it with a timestamp and starts a three-minute timer
 * that clears it again. An EventBus event removes single rows, and registration lasts as long as
 * the view.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.home.Adapter.OrderListNewAdapter2;
import com.renmeria.liumayunli.module.home.bean.AllProfileBean;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshOrderListEvent;
import com.renmeria.liumayunli.module.home.bean.VipCountBean;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPBusinessFragment extends BaseFragment {

    private RecyclerView xRecyclerView;
    private OrderListNewAdapter2 mAdapter;
    /**
     * Shared with the adapter by reference, so every change here (clear, addAll, remove) is made
     * in place and then followed by notifyDataSetChanged.
     */
    private ArrayList<Object> mData = new ArrayList<>();
    private TextView tvPushRule, tvPushNow, tvCallCount;
    /**
     * Holds the remaining push count from the push reply; returnCount writes its count only to the
     * label, not here.
     */
    private int callCount = 3;
    /**
     * Set by getUserInfo and null until that reply arrives, which is why getVipData and
     * returnCount both check it.
     */
    private AllProfileBean allProfileBean;
    private RelativeLayout rlPush;
    /**
     * Handle of the running three-minute timer, kept so cancel can stop it before a new one
     * starts.
     */
    private Disposable mdisposable;
    private NestedScrollView scrollView;
    private boolean isVisibleToUser;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getActivity(), R.layout.fragment_vip_business, null);
        xRecyclerView = v.findViewById(R.id.xrecyclerview_normal_business);
        tvPushRule = v.findViewById(R.id.tv_look_push_rule);
        tvPushNow = v.findViewById(R.id.tv_push_right_now);
        tvCallCount = v.findViewById(R.id.tv_call_count);
        scrollView = v.findViewById(R.id.sv_no_vip);
        rlPush = v.findViewById(R.id.rl_vip_push);

        tvPushNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVipData();
            }
        });
        tvPushRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.showPushDialogTipRule(getActivity());
            }
        });

        MapBZ.getInstance(getActivity());


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        getOfflineData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (getUserVisibleHint() && isVisibleToUser) {
                // Refreshes the remaining count each time the visibility hint turns true.
                returnCount();
            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here, before onResume first runs, so getOfflineData can already
        // notify it.
        mAdapter = new OrderListNewAdapter2(getActivity(), mData, true);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRecyclerView.setAdapter(mAdapter);

        // Paired with the unregister in onDestroyView, so events reach the fragment only while its
        // view exists.
        EventBus.getDefault().register(this);

    }

    //离线数据
    private void getOfflineData() {
        String vipData = (String) SPUtils.get(getActivity(), "vipData", "");
        Long vipTime = (Long) SPUtils.get(getActivity(), "vipTime", 0L);
        // Age is in whole minutes: a reply saved 150000 ms ago gives 2 and is shown, while one
        // saved 180000 ms ago gives 3 and clears the list; with no saved time the default 0 gives
        // a huge age, so the empty JSON is never parsed.
        if ((System.currentTimeMillis() - vipTime) / 60000L >= 3L) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
            return;
        } else {
            ReceiceListBean receiceListBean = new Gson().fromJson(vipData, ReceiceListBean.class);
            getDataSucess(receiceListBean.getData().getOrderList());
        }

    }


    private void getUserInfo() {
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().allprofile(), new HashMap(), new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                allProfileBean = (AllProfileBean) result;
                // A VIP level of 0 shows the non-VIP scroll view instead of the order list.
                if (allProfileBean.getData().getAuthUser().getVipLevel() == 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.GONE);
                    xRecyclerView.setVisibility(View.VISIBLE);
                }
                // The count is requested only after the profile arrives, so returnCount can fall
                // back to the profile's user id.
                returnCount();
            }

            @Override
            public void onFail(String msg) {

            }
        }, AllProfileBean.class);
    }


    public void getVipData() {
        if (!UserUtil.isLogin(getActivity())) {
            CommonUtil.showLoginDialog(getActivity());
            return;
        }
        ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        HashMap<String, String> map = new HashMap<>();
        // Without a loaded profile, the stored profile JSON is parsed and the method returns
        // without a request, so the push only goes out on a later tap.
        if (allProfileBean == null) {
            allProfileBean = new Gson().fromJson((String) SPUtils.get(getActivity(), "userInfoBean", ""), AllProfileBean.class);
            ProgressDialogUtils.dismissDialog();
            return;
        }
        if (allProfileBean == null) {
            ToastUtils.showLongToast(getActivity(), "获取vip用户信息失败");
            ProgressDialogUtils.dismissDialog();
        }
        // Each field prefers the value stored in preferences and falls back to the profile;
        // longitude and latitude have no fallback and are sent empty if never stored.
        map.put("driverId", (String) SPUtils.get(getActivity(), "driverId", allProfileBean.getData().getAuthUser().getId() + ""));
        map.put("licensePlate", (String) SPUtils.get(getActivity(), "licensePlate", allProfileBean.getData().getUser().getLicensePlate()));
        map.put("longitude", (String) SPUtils.get(getActivity(), "longitude", ""));
        map.put("latitude", (String) SPUtils.get(getActivity(), "latitude", ""));
        Log.e("VIPBusinessFragment", "getVipData: longitude" + (String) SPUtils.get(getActivity(), "longitude", "") + "latitude" + (String) SPUtils.get(getActivity(), "latitude", ""));


        map.put("driverName", (String) SPUtils.get(getActivity(), "driverName", allProfileBean.getData().getUser().getName()));
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().insertPushLog(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                Log.d("leaveDoors", "onSuccess: " + (String) SPUtils.get(getActivity(), "leaveDoors", ""));
                ProgressDialogUtils.dismissDialog();
                if (result instanceof ReceiceListBean) {
                    ReceiceListBean receiceListBean = (ReceiceListBean) result;
                    // State 0 means success; any other state only shows the server message and
                    // leaves the list, cache and timer as they were.
                    if (receiceListBean.getState() == 0) {
                        callCount = receiceListBean.getData().getCount();
                        tvCallCount.setText("剩余推送次数：" + callCount);
                        getDataSucess(receiceListBean.getData().getOrderList());
                        //保存当前数据
                        SPUtils.put(getActivity(), "vipData", new Gson().toJson(receiceListBean));
                        SPUtils.put(getActivity(), "vipTime", System.currentTimeMillis());
                        // The timer starts only after a successful push, so the shown orders
                        // expire three minutes after they arrived.
                        countDown();

                    } else {
                        ToastUtils.showLongToast(getActivity(), receiceListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The server's limit-reached message sets the label to zero before the shared
                // error handling runs.
                if (msg.contains("匹配次数已达上限")) {
                    tvCallCount.setText("剩余推送次数：" + 0);
                }
                ProgressDialogUtils.dismissDialog();
                VIPBusinessFragment.super.error(msg);
            }
        }, ReceiceListBean.class);
    }

    //加载列表数据
    private void getDataSucess(List<ReceiceListBean.DataEntity.OrderListEntity> orderList) {
        try {
            ProgressDialogUtils.dismissDialog();
            mAdapter.notifyDataSetChanged();
            // The list is cleared before addAll, so a null orderList throws into the catch and
            // leaves an empty list on screen.
            mData.clear();
            mData.addAll(orderList);
            mAdapter.notifyDataSetChanged();
            ProgressDialogUtils.dismissDialog();
        } catch (Exception e) {
            mAdapter.notifyDataSetChanged();
            ProgressDialogUtils.dismissDialog();
        }
    }

    private void returnCount() {
        HashMap<String, String> map = new HashMap<>();
        // Stored driver id first, otherwise the profile id, or an empty string if the profile has
        // not loaded yet.
        map.put("driverId", (String) SPUtils.get(getActivity(), "driverId", allProfileBean != null ? (allProfileBean.getData().getAuthUser().getId() + "") : ""));
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().returnCount(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (result instanceof VipCountBean) {
                    VipCountBean vipCountBean = (VipCountBean) result;

                    tvCallCount.setText("剩余推送次数：" + vipCountBean.getData().getCount());

                }
            }

            @Override
            public void onFail(String msg) {
                VIPBusinessFragment.super.error(msg);
            }
        }, VipCountBean.class);

    }

    //3分钟倒计时
    private void countDown() {
        Log.d("countDown", "countDown: 开始计时");
        // Disposing any earlier timer first means a repeated push restarts the three minutes
        // instead of stacking timers.
        cancel();
        Observable.timer(3, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The handle is kept here so the next countDown or a terminal event can
                        // dispose it.
                        mdisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Fires once after three minutes, the same limit getOfflineData applies to
                        // the cached reply.
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        ToastUtils.showLongToast(getActivity(), "三分钟已到，订单失效");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                        cancel();
                    }
                });
    }

    private void cancel() {
        if (mdisposable != null && !mdisposable.isDisposed()) {
            mdisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshOrderListEvent refreshOrderEvent) {
        // State 1000 removes the row at the event's position; an out-of-range position throws and
        // is ignored by the empty catch.
        if (refreshOrderEvent.getState() == 1000) {
            try {
                mData.remove(refreshOrderEvent.getPosition());
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
