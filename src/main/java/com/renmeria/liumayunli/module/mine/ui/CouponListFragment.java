/*
 * Lists the user's coupons page by page with pull-to-refresh and load-more, and lets the user
 * select coupons to use. loadData fills the shared mData list that backs CouponAdapter; a refresh
 * replaces the list and a load-more appends to it. pageIndex tracks the next page to request.
 * Selection flags are stored on the list entries, which both the adapter and this fragment read.
 * The use button adds up the selected coupons, posts them as a RefreshQrCodeEvent and finishes the
 * host activity.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.BaseFragment;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.adapter.CouponAdapter;
import com.renmeria.liumayunli.module.mine.bean.CouponBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshQrCodeEvent;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 券包列表
 */
public class CouponListFragment extends BaseFragment {


    /**
     * Backing list shared with the adapter. It is modified in place, and each entry's selected
     * flag holds the selection state.
     */
    List<CouponBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * pageIndex is the next page to request, starting at 1. It resets to 1 on every non-load-more
     * request and goes up by one only when a page comes back with at least one item.
     */
    private int pageIndex = 1, pageSize = 20;
    /**
     * mIsSelectAll is changed only by selectALL, so selecting items one by one does not update it.
     */
    private boolean mIsSelectCoupon = false, mIsSelectAll = false;
    private String mCouponCode;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.custom_view)
    XRefreshView customView;
    @BindView(R.id.img_select_all)
    ImageView imgSelectAll;
    @BindView(R.id.txt_select_all)
    TextView txtSelectAll;
    @BindView(R.id.txt_select_count)
    TextView txtSelectCount;
    @BindView(R.id.btn_use)
    StateButton btnUse;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
    }

    private void initView() {
        // getArguments must be non-null here, so the fragment has to be created with a bundle, as
        // CouponListActivity does.
        mCouponCode = getArguments().getString("couponCode");
        mIsSelectCoupon = getArguments().getBoolean("isSelectCoupon", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(layoutManager);
        // The select flag and coupon code are passed to the adapter so it can show items in
        // selection mode.
        mAdapter = new CouponAdapter(mData, getActivity(), mIsSelectCoupon, mCouponCode);
        mAdapter.setOnSelectItem(new CouponAdapter.IOnSelectItem() {
            @Override
            public void selectItem() {
                setSelectCount();
            }
        });
        rccl.setAdapter(mAdapter);
        rccl.setHasFixedSize(true);

        // The refresh view options set a 1000 ms pinned time, allow load-more by pulling up and
        // loading automatically, keep the footer visible after loading completes, and show a
        // custom empty layout.
        customView.setPinnedTime(1000);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        customView.setEmptyView(R.layout.layout_empty_view);  //设置自定义空View
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);  //是否支持上拉加载
        customView.enablePullUpWhenLoadCompleted(true);  //是否在加载完后仍然可以上拉加载
        customView.setHideFooterWhenComplete(false);  //当加载完后，是否需要隐藏
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The refresh clears the completed state so that later pages can load again, then
                // fetches page 1.
                pageIndex = 1;
                customView.setLoadComplete(false);
                loadData(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadData(true);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * 获取数据
     */
    private void loadData(boolean isLoadMore) {
        // Only a full reload resets paging and shows the blocking dialog; load-more relies on the
        // footer instead.
        if (!isLoadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getCouponInfoByAuthUserId(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object object) {
                ProgressDialogUtils.dismissDialog();
                if (object instanceof CouponBean) {
                    List<CouponBean.DataEntity.ListEntity> list = ((CouponBean) object).getData().getList();
                    if (object instanceof CouponBean) {
                        // An empty page does not advance the index, so the next load-more asks for
                        // the same page again.
                        if (list.size() > 0)
                            pageIndex++;
                        if (isLoadMore) {
                            mData.addAll(list);
                            // A short page marks loading as complete. For example, with pageSize
                            // 20 a page of 7 items means there is no further page, while a page of
                            // 20 keeps load-more active.
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            } else {
                                customView.stopLoadMore();
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A refresh replaces the contents but keeps the same list object,
                            // because the adapter holds that reference.
                            mData.clear();
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (list.size() < pageSize) {
                                customView.setLoadComplete(true);
                            }
                            customView.stopRefresh();
                        }
                    }

                    // The empty view follows the combined list, not the last page, so an empty
                    // load-more after earlier pages keeps the list visible.
                    if (mData.size() <= 0) {
                        customView.enableEmptyView(true);
                    } else {
                        customView.enableEmptyView(false);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                ProgressDialogUtils.dismissDialog();
                // On failure, the refresh or load-more that is running is stopped so its indicator
                // does not keep spinning.
                if (isLoadMore) {
                    customView.stopLoadMore();
                } else {
                    customView.stopRefresh();
                }
                handleError(error);
            }
        }, CouponBean.class);
    }

    private void handleError(String error) {
        // The empty state is updated from the data already on hand, then error handling is passed
        // to the base fragment.
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(error);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.txt_select_all, R.id.img_select_all, R.id.btn_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_select_all:
            case R.id.img_select_all:
                selectALL();
                break;
            case R.id.btn_use:
                // Adds up the money of every selected entry and joins their coupon codes with
                // commas. For example, selected codes X and Y worth 5.0 and 3.5 give "X,Y" and
                // 8.5. If nothing is selected, the event carries an empty id string and 0.
                double money = 0;
                String ids = "";
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelected()) {
                        money += mData.get(i).getMoney();
                        if (TextUtils.isEmpty(ids)) {
                            ids += mData.get(i).getCouponCode();
                        } else {
                            ids += "," + mData.get(i).getCouponCode();
                        }
                    }
                }
                RefreshQrCodeEvent event = new RefreshQrCodeEvent();
                event.setCouponIds(ids);
                event.setMoney(money);
                // The result goes to subscribers through the default EventBus, not through an
                // activity result, so the event is posted before the activity finishes.
                EventBus.getDefault().post(event);
                getActivity().finish();
                break;
        }
    }

    void selectALL() {
        // Toggles all entries together. Selecting all sets the count to the current number of
        // loaded entries, so pages loaded afterward come in unselected even though the
        // all-selected state and icon remain.
        if (mIsSelectAll) {
            mIsSelectAll = false;
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(false);
            }
            txtSelectCount.setText("0");
            imgSelectAll.setImageResource(R.drawable.ic_coupon_uncheked);
        } else {
            mIsSelectAll = true;
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelected(true);
            }
            txtSelectCount.setText("" + mData.size());
            imgSelectAll.setImageResource(R.drawable.ic_coupon_checked);
        }
        // A full refresh is needed because every entry's selected flag may have changed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Called by the adapter after an item's selection changes.
     */
    void setSelectCount() {
        // Calling performClick runs the click handling bound to the use button. For btn_use, that
        // handling posts the selected coupons and finishes the host activity before the count
        // below is recounted.
        btnUse.performClick();
        // The count is recomputed by scanning every selected flag instead of being tracked step by
        // step, so it always matches mData.
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected() == true) {
                count++;
            }
        }
        txtSelectCount.setText("" + count);
    }
}
