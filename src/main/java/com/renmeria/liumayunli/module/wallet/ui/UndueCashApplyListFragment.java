/*
 * Lists the user's freight orders that are not yet settled, lets them select some or all, shows
 * the fee and the net amount for early settlement, and submits the selected order numbers.
 * onViewCreated sets up the list and pull-to-refresh, loads page one and fetches wallet info.
 * loadData fills mData, which the adapter shares. Item clicks and the select-all toggle both call
 * getDiscountApplyAmount to rebuild the tip text. The submit button calls apply, which sends the
 * request, posts balance-refresh events and closes the host activity from a result dialog.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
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
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.ui.BindAlipayActivity;
import com.renmeria.liumayunli.module.wallet.Adapter.UndueCashApplyListAdapter;
import com.renmeria.liumayunli.module.wallet.bean.RefreshAllBalanceEvent;
import com.renmeria.liumayunli.module.wallet.bean.RefreshUndueBalanceEvent;
import com.renmeria.liumayunli.module.wallet.bean.UndueCashApplyListBean;
import com.renmeria.liumayunli.utils.OpenWalletDialog;
import com.renmeria.liumayunli.utils.PriceUtils;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;
import com.renmeria.liumayunli.utils.ToastUtils;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.utils.XRefreshViewFooter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UndueCashApplyListFragment extends BaseFragment {


    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.rb_select_all)
    RadioButton rbSelectAll;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    /**
     * Service fee rate as a percentage, read from the "cashRate" argument; Bundle.getInt gives 0
     * when the key is absent.
     */
    private int mCashRate;
    /**
     * Tracks the select-all state itself, because clicking a RadioButton only ever checks it and
     * never unchecks it.
     */
    private boolean isSelectAll = false;
    private UndueCashApplyListAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so loadData changes it in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    List<UndueCashApplyListBean.DataEntity.ListEntity> mData = new ArrayList<>();
    /**
     * Next page to request, 1-based; it only moves forward when a page comes back non-empty.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String openWalletStatus;
    private UserBean userBean;
    private int alipayAccountCertificationStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_undue_cash_apply_list, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
        getUserWalletInfo();
    }

    private void initView() {
        // Requires the fragment to be created with an arguments Bundle that carries "cashRate".
        mCashRate = getArguments().getInt("cashRate");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rccl.setLayoutManager(linearLayoutManager);
        mAdapter = new UndueCashApplyListAdapter(mData, getActivity());
        rccl.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new UndueCashApplyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recomputes the selected count and totals after each item click so the tip text
                // stays in step with the selection flags.
                getDiscountApplyAmount();
            }
        });
        rccl.setHasFixedSize(true);
        rccl.addItemDecoration(
                new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        // Auto load-more fires onLoadMore, which appends the next page; setLoadComplete(true) in
        // loadData is what stops further requests.
        customView.setAutoLoadMore(true);
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(true);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets paging and clears the load-complete flag, so a list that had reached its
                // end can load more again after a pull-down.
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

    private void loadData(final boolean isToBottomRefresh) {
        // A full reload, not an append, restarts at page 1 and shows the progress dialog; appends
        // rely on the refresh footer instead.
        if (!isToBottomRefresh) {
            pageIndex = 1;
            customView.setLoadComplete(false);
            ProgressDialogUtils.showDialog(getActivity(), "加载中...");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        HttpHelper.execute(getActivity(),
                RequestHelper.getInstance().unliquidatedQuery(),
                params, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        if (response instanceof UndueCashApplyListBean) {
                            UndueCashApplyListBean responseBean = (UndueCashApplyListBean) response;
                            List<UndueCashApplyListBean.DataEntity.ListEntity> list =
                                    responseBean.getData().getList();
                            // Advances the page only for a non-empty result, so an empty page is
                            // asked for again on the next load-more.
                            if (list.size() > 0) {
                                pageIndex++;
                            }
                            if (isToBottomRefresh) {
                                mData.addAll(list);
                                // A short page marks the end; with pageSize 20, a reply of 20 rows
                                // stops the footer and leaves more pages allowed, while a reply of
                                // 7 rows sets load complete.
                                if (list.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                } else {
                                    customView.stopLoadMore();
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Clears before adding so a refresh replaces the rows instead of
                                // appending duplicates of page one.
                                mData.clear();
                                mData.addAll(list);
                                mAdapter.notifyDataSetChanged();
                                if (list.size() < pageSize) {
                                    customView.setLoadComplete(true);
                                }
                                customView.stopRefresh();
                            }
                            ProgressDialogUtils.dismissDialog();
                        }
                        // Runs for any reply, including one that isn't an UndueCashApplyListBean,
                        // so the empty view always matches the current size of mData.
                        if (mData.size() <= 0) {
                            customView.enableEmptyView(true);
                        } else {
                            customView.enableEmptyView(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        handleError(msg);
                    }
                }, UndueCashApplyListBean.class);

    }

    private void handleError(String msg) {
        // Keeps rows that are already loaded on screen after a failed request and shows the empty
        // view only when nothing is loaded; both the refresh and load-more animations are then
        // stopped.
        if (mData.size() <= 0) {
            customView.enableEmptyView(true);
        } else {
            customView.enableEmptyView(false);
        }
        super.error(msg);
        customView.stopRefresh();
        customView.stopLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.rb_select_all,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_select_all:
                // Flips the flag, pushes the new state to every row and recomputes the totals, so
                // a second click deselects everything.
                if (isSelectAll) {
                    rbSelectAll.setChecked(false);
                    selectAll(false);
                    isSelectAll = false;
                } else {
                    rbSelectAll.setChecked(true);
                    selectAll(true);
                    isSelectAll = true;
                }
                getDiscountApplyAmount();
                break;
            case R.id.btn_submit:
                submitDiscount();
                break;
        }
    }

    private void submitDiscount() {
        apply();
    }

    void showAlipayNotice(){
        UserBean userBean = UserUtil.getUserBean(getActivity());
        if (userBean != null) {
            final int alipayAccountCertificationStatus = userBean.getData().getUser().getAlipayAccountCertificationStatus();
            // The dialog only appears for certification status 0 or 1; its confirm button opens
            // BindAlipayActivity and passes that status under "status".
            if(alipayAccountCertificationStatus == 0||alipayAccountCertificationStatus==1){
                View view = getLayoutInflater().inflate(R.layout.dialog_action_alipay, null);
                final OpenWalletDialog mMyDialog = new OpenWalletDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
                mMyDialog.setCancelable(false);
                mMyDialog.show();
                Button btn_close = (Button) view.findViewById(R.id.btn_close);
                Button btn_i_know = (Button) view.findViewById(R.id.btn_i_know);
                btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                    }
                });
                btn_i_know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BindAlipayActivity.class);
                        intent.putExtra("status",alipayAccountCertificationStatus);
                        startActivity(intent);
                        mMyDialog.dismiss();
                    }
                });
            }
        }
    }
    private void selectAll(boolean isSelectAll) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(isSelectAll);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Also refreshes the tip text as a side effect, and sends nothing when no row is selected or
     * the selected prices add up to 0 or less.
     */
    void apply() {
        double discountApplyAmount = getDiscountApplyAmount();
        if (discountApplyAmount <= 0) {
            return;
        }
        String url = RequestHelper.getInstance().unliquidatedDiscount() + "?";
        // Builds a GET query that repeats orderNos once for each selected row, then appends the
        // total as discountApplyAmount.
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            if (((UndueCashApplyListBean.DataEntity.ListEntity) mAdapter.getList().get(i)).isSelected()) {
                String orderNo = ((UndueCashApplyListBean.DataEntity.ListEntity) mAdapter.getList().get(i)).getOrderNo();
                if (i == 0) {
                    url = url + "orderNos=" + orderNo;
                } else {
                    url = url + "&orderNos=" + orderNo;
                }
            }
        }
        url = url + "&discountApplyAmount=" + discountApplyAmount;
        HttpHelper.executeGet(getActivity(),
                url,
                null, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        // Posts both events so that subscribers showing the undue balance and the
                        // overall balance reload after a successful submission.
                        EventBus.getDefault().post(new RefreshUndueBalanceEvent());
                        EventBus.getDefault().post(new RefreshAllBalanceEvent());
                        View view = getLayoutInflater().inflate(R.layout.dialog_withdrawal_result, null);
                        final OpenWalletDialog dialog = new OpenWalletDialog(getActivity(), 0, 0, view, R.style.DialogTheme);
                        dialog.setCancelable(true);
                        dialog.show();
                        Button btnClose = view.findViewById(R.id.btn_close);
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                disMissDalog();
                                dialog.dismiss();
                                // Both buttons end the same way: dismiss the dialog and finish the
                                // host activity, so the user leaves this list after a successful
                                // submission.
                                getActivity().finish();
                            }
                        });
                        Button btnIknow = view.findViewById(R.id.btn_i_know);
                        btnIknow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                disMissDalog();
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg) {
                        error(msg);
                    }
                }, null);
    }

    /**
     * Sums the prices of the selected rows with BigDecimal, building each value from the price's
     * string form so that repeated double additions don't build up binary rounding error. It
     * writes the summary into txtTips and returns the total as a double.
     */
    double getDiscountApplyAmount() {
        double discountApplyAmount = 0;
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < mAdapter.getList().size(); i++) {
            UndueCashApplyListBean.DataEntity.ListEntity entity =
                    (UndueCashApplyListBean.DataEntity.ListEntity) mAdapter.getList().get(i);
            if (entity.isSelected()) {
                total = total.add(new BigDecimal(String.valueOf(entity.getPrice())));
                count++;
            }
        }
        discountApplyAmount = total.doubleValue();
        // Fee is rate/100 times the total and the net amount is the remainder; for example, with
        // cashRate 5 and selected prices 100 and 50.5, the total is 150.5, the fee is 0.05 × 150.5
        // = 7.525 and the net is 142.975, before PriceUtils formatting.
        txtTips.setText("       您已选择" + count
                + "笔运费请求提前结算，申请提前结算总金额为" + PriceUtils.formatPrice(discountApplyAmount)
                + "元，平台将收取" + PriceUtils.formatPrice((mCashRate / 100F) * discountApplyAmount)
                + "元服务费。\n       申请审核通过后，您现金账户将实际到账金额为" + PriceUtils.formatPrice((1 - mCashRate / 100F) * discountApplyAmount)
                + "元。您可在现金余额账户中直接发起提现到银行卡。");
        return discountApplyAmount;
    }

    private void getUserWalletInfo() {
        HttpHelper.execute(getActivity(), RequestHelper.getInstance().getUserWalletInfo(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // Loads the stored user only once and reuses it on later replies.
                if (userBean == null) {
                    userBean = UserUtil.getUserBean(getActivity());
                }
                // No response class is given to this request, so the code treats the response as
                // the raw JSON string and reads data.userInfo.openWalletStatus from it.
                String result = (String) response;
                try {
                    final JSONObject object = new JSONObject(result);
                    openWalletStatus = object.optJSONObject("data").optJSONObject("userInfo").optString("openWalletStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShortToast(getActivity(), msg);
            }
        }, null);
    }
}
