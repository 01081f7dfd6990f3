/*
 * Hosts a CashBalancesDetailsListFragment inside fl_main_body under a titled toolbar.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class CashBalancesDetailsListActivity extends NewBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_balances_details_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("现金账户明细", 0);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            initView();
        }

    }

    private void initView() {
        CashBalancesDetailsListFragment cashBalancesDetailsListFragment = new CashBalancesDetailsListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_main_body, cashBalancesDetailsListFragment).show(cashBalancesDetailsListFragment).commit();
    }

}
