/*
 * Lists the driver's bank accounts vertically and returns the tapped account to the caller as a
 * RESULT_OK result. The list loads in onCreate and reloads whenever RefreshBankListEvent arrives.
 * AddBankForCashBalanceActivity, opened from the add row, posts that event after it saves a card.
 * The activity receives events only between its EventBus registration in onCreate and
 * unregistration in onDestroy.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.BaseCallBack;
import com.renmeria.liumayunli.http.HttpHelper;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.RefreshBankListEvent;
import com.renmeria.liumayunli.module.wallet.Adapter.BankListAdapter;
import com.renmeria.liumayunli.module.wallet.bean.BankListBean;
import com.renmeria.liumayunli.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankListForCashBalanceActivity extends NewBaseActivity {

    @BindView(R.id.bank_rccl)
    RecyclerView bankRccl;
    @BindView(R.id.llayout_add_bank)
    LinearLayout llayoutAddBank;
    private BankListAdapter mAdapter;  //银行列表适配器
    /**
     * Each successful load replaces this list. The item click handler reads it, so a tapped
     * position maps to the list that the current adapter shows.
     */
    private List<BankListBean.DataEntity.ListEntity> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list_for_cash_balance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("选择银行", 0);
        // Registers before the first load so a refresh event posted while the add screen is open
        // is not missed; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        getBankList();
    }

    private void initView() {

        bankRccl.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bankRccl.setLayoutManager(linearLayoutManager);
        // A single divider is added here, once per activity; reloads replace only the adapter, so
        // dividers do not pile up.
        bankRccl.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
    }

    @OnClick(R.id.llayout_add_bank)
    public void onViewClicked() {
        startActivity(new Intent(this,AddBankForCashBalanceActivity.class));
    }

    /**
     * MAIN delivery means the reload is started on the main thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshBankListEvent refreshBankListEvent) {
        getBankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Requests page 1 with a page size of 100, so at most the first 100 accounts appear. Each
     * success builds a new adapter and item click listener.
     */
    void getBankList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        HttpHelper.execute(getApplicationContext(), RequestHelper.getInstance().getDriverBankAccounts(), params, new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                // A response of any other type is ignored and the current list stays as it is.
                if (response instanceof BankListBean) {
                    BankListBean bean = (BankListBean) response;
                    mList = bean.getData().getList();
                    mAdapter = new BankListAdapter(mList, BankListForCashBalanceActivity.this);
                    bankRccl.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent=new Intent();
                            // The id is turned into text by concatenation, so id 12 is returned as
                            // the extra "12", alongside bankName and bankAccountNumber.
                            intent.putExtra("id",mList.get(position).getId()+"");
                            intent.putExtra("bankName",mList.get(position).getBankName());
                            intent.putExtra("bankAccountNumber",mList.get(position).getBankAccountNumber());
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFail(String err) {
                error(err);
            }
        }, BankListBean.class);
    }
}
