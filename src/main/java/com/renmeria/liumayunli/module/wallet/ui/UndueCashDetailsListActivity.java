/*
 * Hosts UndueCashDetailsListFragment in the fl_main_body container under a titled toolbar, adding
 * it once from initView during onCreate.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class UndueCashDetailsListActivity extends NewBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_undue_cash_details_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("贴现明细", 0);
        initView();
    }

    private void initView() {
        // After recreation the FragmentManager restores the fragment already in this container, so
        // returning here avoids adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_body) != null) {
            return;
        }
        UndueCashDetailsListFragment fragment = new UndueCashDetailsListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, fragment).show(fragment).commit();

    }
}
