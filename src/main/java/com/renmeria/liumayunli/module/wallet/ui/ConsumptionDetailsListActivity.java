/*
 * Hosts a ConsumptionDetailsListFragment in fl_main_body under the consumption-fund title, adding
 * it in onCreate only on a fresh start.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class ConsumptionDetailsListActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("消费金收支明细", 0);
        // On a restore the fragment manager brings back the earlier fragment, so adding another
        // one would stack a second list.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        ConsumptionDetailsListFragment fragment = new ConsumptionDetailsListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, fragment)
                .show(fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_details_list;
    }
}
