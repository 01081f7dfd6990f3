/*
 * Shows a list of banks fetched from the server and returns the one the user taps to the caller.
 * onCreate binds the views, sets up the list and the pull-to-refresh container, then starts
 * loadData, and a pull-down refresh repeats the same request. mData is shared by the adapter and
 * the item click listener, so each load clears and refills it in place. Tapping a row puts the
 * row's name and code into the result Intent with result code -1 and closes the screen.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.renmeria.liumayunli.module.wallet.Adapter.OpenBankNameAdapter;
import com.renmeria.liumayunli.module.wallet.bean.OpenBankNameBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SelectOpenBankNameActivity extends NewBaseActivity {

    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    /**
     * The adapter is built over this same list instance, so a new list here instead of refilling
     * it would leave the adapter showing the old rows.
     */
    List<OpenBankNameBean.DataEntity.ListEntity> mData = new ArrayList<>();
    private OpenBankNameAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses rccl and customView straight away.
        ButterKnife.bind(this);
        setUpToolbar("开户支行", 0);

        initView();
        loadData();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rccl.setLayoutManager(manager);
        mAdapter = new OpenBankNameAdapter(mData, this);
        rccl.setAdapter(mAdapter);
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(false);
        // This layout replaces the list whenever enableEmptyView(true) is called after a load or a
        // failure.
        customView.setEmptyView(R.layout.layout_empty_view);
        customView.enableReleaseToLoadMore(false);
        customView.enableRecyclerViewPullUp(false);
        customView.enablePullUpWhenLoadCompleted(true);
        customView.setHideFooterWhenComplete(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
        mAdapter.setOnItemClickListener(new OpenBankNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent();
                i.putExtra("name", mData.get(position).getName());
                i.putExtra("code", mData.get(position).getCode());
                // -1 is the value of Activity.RESULT_OK, and the caller reads the extras "name"
                // and "code" from the returned Intent.
                setResult(-1, i);
                finish();
            }
        });
    }

    private void loadData() {
        // The dialog is shown on every load, including loads started by a pull-down refresh.
        ProgressDialogUtils.showDialog(this, "加载中...");
        HttpHelper.execute(this, RequestHelper.getInstance().getBankNameList(), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // A response of any other type leaves the list untouched, but the empty-view check
                // below still runs on whatever mData holds.
                if (data instanceof OpenBankNameBean) {
                    List<OpenBankNameBean.DataEntity.ListEntity> mListDada = ((OpenBankNameBean) data).getData().getList();
                    mData.clear();
                    mData.addAll(mListDada);
                    mAdapter.notifyDataSetChanged();
                    customView.stopRefresh();
                    ProgressDialogUtils.dismissDialog();
                }
                // For example, if the server returns zero banks, mData ends up empty and the empty
                // layout takes the list's place.
                if (mData.size() > 0) {
                    customView.enableEmptyView(false);
                } else {
                    customView.enableEmptyView(true);
                }
            }

            @Override
            public void onFail(String error) {
                handleError(error);
            }
        }, OpenBankNameBean.class);
    }

    /**
     * Rows from an earlier successful load stay visible after a failure, and the empty layout
     * appears only when there are none. Afterwards the base class reports the error and both the
     * refresh and the load-more indicators are stopped.
     */
    private void handleError(String error) {
        if (mData.size() > 0) {
            customView.enableEmptyView(false);
        } else {
            customView.enableEmptyView(true);
        }
        super.error(error);

        customView.stopRefresh();
        customView.stopLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_open_bank_name;
    }
}
