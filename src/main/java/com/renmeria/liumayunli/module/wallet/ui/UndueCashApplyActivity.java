/*
 * Hosts an UndueCashApplyListFragment in the fl_main_body container and passes it the launching
 * Intent's "cashRate" int, which is 0 when the extra is absent, as the fragment argument.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class UndueCashApplyActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("贴现申请", 0);

        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the earlier one and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        int cashRate = getIntent().getIntExtra("cashRate", 0);
        /* 列表fragment */
        UndueCashApplyListFragment undueCashApplyListFragment = new UndueCashApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cashRate", cashRate);
        undueCashApplyListFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction localFragmentTransaction = fragmentManager.beginTransaction();
        localFragmentTransaction.add(R.id.fl_main_body, undueCashApplyListFragment);
        localFragmentTransaction.show(undueCashApplyListFragment);
        localFragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_undue_cash_apply;
    }
}
