/*
 * Shows one discount application: header totals, status and remark come from the record passed in
 * the launching Intent, and the orders it covers load page by page into a pull-to-refresh
 * RecyclerView. onCreate binds views, then initView reads the record into mDatasEntity and stores
 * the two discount keys. Only after that does loadData send the first request, so the order of
 * these calls matters. loadData's callback reorders each page, merges it into mData (shared with
 * the adapter), and updates pageIndex and the refresh container's state. handleError covers
 * failures.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.wallet.Adapter.UndueCashApplyDetailsAdapter;
import com.renmeria.liumayunli.module.wallet.bean.UnBanlanceListBean;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashApplyDetailsBean;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashDetailsListBean;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UndueCashDetailsActivity extends NewBaseActivity {
    @BindView(R.id.txt_apply_total)
    TextView txtApplyTotal;
    @BindView(R.id.txt_tax)
    TextView txtTax;
    @BindView(R.id.txt_real_money_total)
    TextView txtRealMoneyTotal;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    /**
     * Next page to request; only a non-empty page moves it forward.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    List<UndueCashApplyDetailsBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private UndueCashApplyDetailsAdapter mAdapter;
    /**
     * Both keys are copied from mDatasEntity in initView and sent unchanged with every page
     * request.
     */
    private String mDiscountOrderNos;
    private String mDiscountNo;
    /**
     * Header record for the screen, also read during loading for the apply and audit remarks.
     */
    private UnBanlanceListBean mDatasEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_undue_cash_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("贴现明细详情", 0);
        initView();
        loadData(false);
    }


    private void initView() {
        // The "item" extra may arrive as a Parcelable UnBanlanceListBean or as a Serializable list
        // entry, which is converted into one so the rest of the screen handles a single type.
        Parcelable item = getIntent().getParcelableExtra("item");
        if (item == null) {
            UndueCashDetailsListBean.DataEntity.ListEntity listEntity = (UndueCashDetailsListBean.DataEntity.ListEntity) getIntent().getSerializableExtra("item");
            mDatasEntity = new UnBanlanceListBean(listEntity.getDiscountApplyAemark(), listEntity.getDiscountApplyTime(), listEntity.getAuditRemark(), listEntity.getAuditStatus(), listEntity.getDealwithStatusName(), listEntity.getDiscountFeeAmount(), listEntity.getDiscountActualPayAmount(), listEntity.getDiscountApplyAmount(), 1, listEntity.getDiscountNo(), listEntity.getDiscountOrderNos());
        } else {
            mDatasEntity = (UnBanlanceListBean) item;
        }

        mDiscountOrderNos = mDatasEntity.getDiscountOrderNos();
        mDiscountNo = mDatasEntity.getDiscountNo();
        // Amounts pass through PriceUtils.formatPrice before display, and the status shown is the
        // handling-status name, not the audit status.
        txtApplyTotal.setText(PriceUtils.formatPrice(mDatasEntity.getTotalAmount()));
        txtRealMoneyTotal.setText(PriceUtils.formatPrice(mDatasEntity.getPaymentAmount()));
        txtTax.setText(PriceUtils.formatPrice(mDatasEntity.getFeeAmount()));
        txtRemark.setText(mDatasEntity.getApplyRemark());
        txtStatus.setText(mDatasEntity.getDealwithStatusName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rccl.setLayoutManager(layoutManager);
        // The adapter holds mData itself, so loadData edits that list in place and then notifies.
        mAdapter = new UndueCashApplyDetailsAdapter(mData, this);
        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);
        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);

        customView.setHideFooterWhenComplete(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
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
     * With loadMore false, loading restarts at page one, shows the dialog and replaces mData; with
     * true, it appends the next page. The two discount keys in the request select the orders of
     * this one application.
     */
    private void loadData(final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(this, "加载中...");
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("discountOrderNos", mDiscountOrderNos);
        map.put("discountNo", mDiscountNo);
        HttpHelper.execute(this, RequestHelper.getInstance().getOrderOfCashApply(), map,
                new BaseCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        ProgressDialogUtils.dismissDialog();
                        if (obj instanceof UndueCashApplyDetailsBean) {
                            UndueCashApplyDetailsBean bean = (UndueCashApplyDetailsBean) obj;
                            List<UndueCashApplyDetailsBean.DataEntity.ListEntity> results = bean.getData().getList();
                            // A missing list is treated as an empty page, so the size checks below
                            // see zero and mark loading complete.
                            if (results == null) {
                                results = new ArrayList<>();
                            }
                            // move the first entry to the end, carrying the apply and audit remarks
                            if (results != null && !results.isEmpty()) {
                                // The move applies per page, so with load-more each page's own
                                // first entry lands at that page's end. For example, a page A, B,
                                // C becomes B, C, A, and only A gets the remarks. The page size is
                                // unchanged, so the paging checks below are unaffected.
                                UndueCashApplyDetailsBean.DataEntity.ListEntity head = results.remove(0);
                                head.setApplyRemark(mDatasEntity.getApplyRemark());
                                head.setAuditRemark(mDatasEntity.getAuditRemark());
                                results.add(head);
                            }
                            if (results.size() > 0)
                                pageIndex++;
                            if (loadMore) {
                                mData.addAll(results);

                                // Fewer rows than pageSize ends paging, while a full page only
                                // stops the current load-more. Example: pages of 20 then 5 rows
                                // give 25 rows, pageIndex 3, and loading marked complete.
                                if (results.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                } else {
                                    customView.stopLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Clearing first keeps a refresh from duplicating page one.
                                mData.clear();
                                mData.addAll(results);
                                mAdapter.notifyDataSetChanged();
                                if (results.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                }
                                customView.stopRefresh();
                            }
                        }

                        // The empty view follows the whole list, so an empty extra page leaves
                        // earlier rows on screen.
                        if (mData.size() <= 0) {
                            customView.enableEmptyView(true);
                        } else
                            customView.enableEmptyView(false);
                    }

                    @Override
                    public void onFail(String msg) {
                        handleError(msg);
                    }
                }, UndueCashApplyDetailsBean.class);
    }

    /**
     * Failure path shared by both load modes, so after reporting the message through the base
     * class it stops both the refresh and load-more indicators.
     */
    private void handleError(String msg) {
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else
            customView.enableEmptyView(false);
        super.error(msg);
        customView.stopRefresh();
        customView.stopLoadMore();
    }
}
