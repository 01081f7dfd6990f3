/*
 * Lists branch names for the bank and area passed in through the Intent, filters them by the
 * search text, and returns the tapped name to the caller. loadData sends areaName and bankCode to
 * the server and refills mData in place. The search box's watcher builds mSearchData from mData by
 * substring match and installs a new adapter over whichever list applies. Each new adapter needs
 * its own listener, so initAdapterItemClick runs again after every swap. The listener chooses its
 * list by whether the search text is empty, the same test the watcher uses.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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
import com.renmeria.liumayunli.module.wallet.Adapter.SubOpenBankNameAdapter;
import com.renmeria.liumayunli.module.wallet.bean.SubBankNameListBean;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubOpenBankNameActivity extends NewBaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rccl)
    RecyclerView rccl;
    @BindView(R.id.customView)
    XRefreshView customView;
    private SubOpenBankNameAdapter mAdapter;
    /**
     * Holds the full server list, while mSearchData holds the subset that contains the current
     * search key; both are refilled in place so that adapters built on them stay valid.
     */
    List<String> mData = new ArrayList<>();
    List<String> mSearchData = new ArrayList<>();
    /**
     * Both values are read from the Intent extras "bankCode" and "areaName" and sent with every
     * load; if an extra is absent, the field becomes null.
     */
    private String bankCode = "";
    private String areaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("开户支行", 0);

        initView();
        loadData();
    }

    private void initView() {
        bankCode = getIntent().getStringExtra("bankCode");
        areaName = getIntent().getStringExtra("areaName");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rccl.setLayoutManager(manager);
        mAdapter = new SubOpenBankNameAdapter(mData, this);
        rccl.setAdapter(mAdapter);
        // Attaches the listener to this first adapter; the search watcher attaches it again each
        // time it swaps in a new adapter.
        initAdapterItemClick();
        rccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rccl.setHasFixedSize(true);

        customView.setPinnedTime(500);
        customView.setMoveForHorizontal(true);
        customView.setPullLoadEnable(true);
        customView.setAutoLoadMore(false);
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
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the full list; otherwise the list is filtered, so with mData
                // ["North Branch", "South Branch"] and text "North", only "North Branch" is shown.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter = new SubOpenBankNameAdapter(mData, SubOpenBankNameActivity.this);
                    rccl.setAdapter(mAdapter);
                    initAdapterItemClick();
                } else {
                    fillSearchData(s.toString());
                    mAdapter = new SubOpenBankNameAdapter(mSearchData, SubOpenBankNameActivity.this);
                    rccl.setAdapter(mAdapter);
                    initAdapterItemClick();
                }
            }
        });
    }

    /**
     * The match is a case-sensitive substring test anywhere in the name, and it keeps the server's
     * order; the key "Branch" would keep both items in the example above.
     */
    private void fillSearchData(String key) {
        mSearchData.clear();
        for (int i = 0; i < mData.size(); i++) {
            String item = mData.get(i);
            if (item.contains(key)) {
                mSearchData.add(item);
            }
        }
    }

    /* 设置适配器点击事件 */
    void initAdapterItemClick() {
        mAdapter.setOnItemClickListener(new SubOpenBankNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String item = "";
                // position indexes the list the current adapter was built on, and this emptiness
                // test matches the watcher's, so both pick the same list.
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    item = mSearchData.get(position);
                } else {
                    item = mData.get(position);
                }
                Intent i = new Intent();
                i.putExtra("name", item);
                // -1 is Activity.RESULT_OK; only the branch "name" is returned, with no code.
                setResult(-1, i);
                finish();
            }
        });
    }

    private void loadData() {
        ProgressDialogUtils.showDialog(this, "加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("areaName", areaName);
        map.put("bankCode", bankCode);
        HttpHelper.execute(this, RequestHelper.getInstance().getBankList(), map, new BaseCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof SubBankNameListBean) {
                    List<String> mListDada = ((SubBankNameListBean) data).getData().getList();
                    mData.clear();
                    mData.addAll(mListDada);
                    // If a search is active when data arrives, the filtered list is rebuilt from
                    // the new data; because both lists are refilled in place, notifyDataSetChanged
                    // updates whichever adapter is current.
                    String key = edtSearch.getText().toString();
                    if (!TextUtils.isEmpty(key)) {
                        fillSearchData(key);
                    }
                    mAdapter.notifyDataSetChanged();
                    customView.stopRefresh();
                    ProgressDialogUtils.dismissDialog();
                }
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
        }, SubBankNameListBean.class);
    }

    /**
     * Keeps rows from any earlier load, shows the empty layout only if none exist, reports the
     * error through the base class, and stops both the refresh and the load-more indicators.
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
        return R.layout.activity_sub_open_bank_name;
    }
}
