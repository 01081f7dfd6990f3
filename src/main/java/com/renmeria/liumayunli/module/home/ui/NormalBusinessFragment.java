/*
 * Shows a paged order list with pull-to-refresh in an XRecyclerView, fetching pages through
 * HomePresenter and getting results back through the HomeContract.View callbacks.
 * getNormalOrderData sends a request and records its filters, so refresh and load-more repeat the
 * last query: refresh resets to page 1, while load-more asks for the current pageIndex.
 * getOrderListSuccess moves pageIndex forward only when a response has items, then appends to or
 * replaces mData, the list the adapter renders. The total order count is re-posted on EventBus as
 * a RefreshTotalNumEvent.
 */
package com.renmeria.liumayunli.module.home.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.module.home.Adapter.OrderListNewAdapter2;
import com.renmeria.liumayunli.module.home.bean.ReceiceListBean;
import com.renmeria.liumayunli.module.home.bean.RefreshTotalNumEvent;
import com.renmeria.liumayunli.module.home.bean.ShowCouponMoneyBean;
import com.renmeria.liumayunli.module.home.contract.HomeContract;
import com.renmeria.liumayunli.module.home.presenter.HomePresenter;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NormalBusinessFragment extends BaseFragment implements HomeContract.View {

    private XRecyclerView xRecyclerView;

    private OrderListNewAdapter2 mAdapter;

    /**
     * The adapter gets this same list object, so it is changed in place and followed by
     * notifyDataSetChanged. It holds Object because order entries and receive entries are mixed
     * together.
     */
    private ArrayList<Object> mData = new ArrayList<>();

    private HomePresenter mHomePresenter;

    private ShowCouponMoneyBean mShowCouponMoneyBean;

    /**
     * pageIndex is the next page to request. The filter fields hold the last query and start as
     * "上海" and "0", with the rest null until getNormalOrderData runs.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private String harbour = "上海";
    private String isUrgency = "0";
    private String businessType;
    private String type;
    private String cargoWeightMin;
    private String cargoWeightMax;
    private boolean isLoadMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_normal_business, null);
        xRecyclerView = view.findViewById(R.id.xrecyclerview_normal_business);
        // The presenter exists only from here on, so getNormalOrderData called earlier returns
        // without doing anything.
        mHomePresenter = new HomePresenter(getActivity(), this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mAdapter = new OrderListNewAdapter2(getActivity(), mData);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        xRecyclerView.setAdapter(mAdapter);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but keeps every filter from the last request.
                pageIndex = 1;
                isLoadMore = false;
                getNormalOrderData(pageIndex, pageSize, harbour, isUrgency, businessType, type, cargoWeightMin, cargoWeightMax, isLoadMore);
            }

            @Override
            public void onLoadMore() {
                // Requests the page that the last non-empty load advanced to.
                isLoadMore = true;
                getNormalOrderData(pageIndex, pageSize, harbour, isUrgency, businessType, type, cargoWeightMin, cargoWeightMax, isLoadMore);
            }
        });
    }

    @Override
    public void getOrderListSuccess(boolean isLoadMore, List<ReceiceListBean.DataEntity.OrderListEntity> list, List<ReceiceListBean.DataEntity.ReceiceListEntity> receiceList) {
        try {
            // Counts both lists together: 10 orders plus 0 receive entries on page 1 sets
            // pageIndex to 2. An empty response leaves pageIndex as it is, so the next load-more
            // asks for the same page again.
            if ((list.size() + (receiceList != null ? receiceList.size() : 0)) > 0)
                pageIndex++;
            // Load-more appends orders and then receive entries; a refresh clears mData first, so
            // only the new page is shown.
            if (isLoadMore) {
                mData.addAll(list);
                if (receiceList != null)
                    mData.addAll(receiceList);
                xRecyclerView.refreshComplete();
                mAdapter.notifyDataSetChanged();
            } else {
                mData.clear();
                mData.addAll(list);
                if (receiceList != null)
                    mData.addAll(receiceList);
                mAdapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            }
            ProgressDialogUtils.dismissDialog();
        } catch (Exception e) {
            ProgressDialogUtils.dismissDialog();
        }
    }

    @Override
    public void getOrderListError(String msg) {
        try {
            ProgressDialogUtils.dismissDialog();
            // BaseFragment.error shows the message, and refreshComplete then stops the refresh or
            // load-more indicator.
            super.error(msg);
            xRecyclerView.refreshComplete();
        } catch (Exception e) {

        }
    }

    @Override
    public void getTotalOrderNumberSuccess(String totalNum) {
        // The count goes to EventBus subscribers; this fragment does not display it.
        EventBus.getDefault().post(new RefreshTotalNumEvent(totalNum));
    }

    @Override
    public void getTotalOrderNumberError(String error) {

    }

    @Override
    public void getIfDriverShowConpounMoneySuccess(ShowCouponMoneyBean showCouponMoneyBean) {
        // The adapter gets the coupon data and is fully redrawn, so every item shows it.
        this.mShowCouponMoneyBean = showCouponMoneyBean;
        mAdapter.setCouponMoneyTime(mShowCouponMoneyBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIfDriverShowConpounMoneyError(String error) {

    }

    /**
     * Sends the request first and then records the arguments as the current query. Fields are
     * named differently: port is stored in harbour, orderType in businessType, hasWhatFlag in type
     * and the cargo sums in cargoWeightMin and cargoWeightMax.
     */
    public void getNormalOrderData(int pageIndex, int pageSize, String port, String isUrgency,
                                   String orderType, String hasWhatFlag, String minCargoSum, String maxCargoSum,
                                   boolean isLoadMore) {
        // Without a presenter, neither the request nor the recorded query changes.
        if (mHomePresenter == null)
            return;
        mHomePresenter.getOrderList(pageIndex + "", pageSize + "", port,
                isUrgency, orderType, hasWhatFlag, minCargoSum, maxCargoSum, isLoadMore);
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.harbour = port;
        this.isUrgency = isUrgency;
        this.businessType = orderType;
        this.type = hasWhatFlag;
        this.cargoWeightMin = minCargoSum;
        this.cargoWeightMax = maxCargoSum;
        this.isLoadMore = isLoadMore;
    }
}
