/*
 * Lists the user's bank accounts and opens the add-bank screen, pre-filled from the first listed
 * account when there is one. onCreate binds views, sets up the list layout, registers with the
 * event bus and asks the presenter for the list. The presenter reports back through
 * getBankListSuccess or getBankListError. A RefreshBankListEvent posted elsewhere triggers a fresh
 * load, and onDestroy unregisters from the bus.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.adapter.BankAdapter;
import com.renmeria.liumayunli.module.mine.bean.BankBean;
import com.renmeria.liumayunli.module.mine.bean.RefreshBankListEvent;
import com.renmeria.liumayunli.module.mine.contract.BankListContract;
import com.renmeria.liumayunli.module.mine.presenter.BankListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankAccountActivity extends NewBaseActivity implements BankListContract.View {
    @BindView(R.id.bank_rccl)
    RecyclerView bankRccl;
    @BindView(R.id.llayout_add_bank)
    LinearLayout llayoutAddBank;

    private BankAdapter mAdapter;
    private BankListPresenter mPresenter;
    private List<BankBean.DataEntity.DatasEntity> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        setUpToolbar("银行账户", 0);
        initView();

        EventBus.getDefault().register(this);
        mPresenter = new BankListPresenter(this, this);
        mPresenter.getBankList();
    }


    private void initView() {
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not force a relayout of the list view itself.
        bankRccl.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bankRccl.setLayoutManager(linearLayoutManager);

    }

    @OnClick(R.id.llayout_add_bank)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddBankActivity.class);

        // Before the first successful load mAdapter is null, and with an empty list the intent
        // carries no extras, so in both cases the add screen opens blank.
        if (mAdapter != null && mAdapter.getItemCount() > 0) {
            BankBean.DataEntity.DatasEntity item = mAdapter.getItem(0);
            intent.putExtra("name", item.getBankAccountName());
            intent.putExtra("account", item.getBankAccountNumber());
            // Concatenating with an empty string turns the numeric id into a String extra; for
            // example, 12 becomes "12".
            intent.putExtra("cardId", item.getId() + "");
            intent.putExtra("bankName", item.getBankName());
            intent.putExtra("idCard", item.getIdCard());
        }

        startActivity(intent);
    }


    @Override
    public void getBankListError(String msg) {
        super.error(msg);
    }

    @Override
    public void getBankListSuccess(BankBean bean) {
        // Each load builds a new adapter and replaces the old one rather than updating it.
        mAdapter = new BankAdapter(bean.getData().getDatas(), this);
        bankRccl.setAdapter(mAdapter);

    }


    /**
     * Delivered on the main thread, so the reload it starts can touch views afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(RefreshBankListEvent event) {
        mPresenter.getBankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
