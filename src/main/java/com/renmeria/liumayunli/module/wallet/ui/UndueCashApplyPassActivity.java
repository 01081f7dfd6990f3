/*
 * Screen that hosts UndueCashApplyPassFragment in fl_main_body below a toolbar, adding the
 * fragment only on the first creation.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class UndueCashApplyPassActivity extends NewBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_undue_cash_apply_pass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("贴现明细", 0);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        UndueCashApplyPassFragment fragment = new UndueCashApplyPassFragment();
        // The fragment is created without arguments and added into fl_main_body on the first onCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, fragment).show(fragment).commit();
    }
}
