/*
 * Hosts CouponListFragment in the fl_main_body container of the activity_message_list layout, with
 * the toolbar titled "coupon wallet". The intent extras "couponCode" and "isSelectCoupon" are
 * copied into the fragment's arguments.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class CouponListActivity extends NewBaseActivity {

    private String mCouponCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("券包", 0);
        initView();
    }

    private void initView() {
        // This read happens before the early return, so the field is set even when the activity is
        // recreated.
        mCouponCode = getIntent().getStringExtra("couponCode");
        // When the activity is recreated, the fragment manager has already restored the fragment
        // in this container, so adding another one would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_body) != null) {
            return;
        }
        // The flag defaults to false when the extra is absent.
        boolean status = getIntent().getBooleanExtra("isSelectCoupon", false);
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelectCoupon", status);
        bundle.putString("couponCode", mCouponCode);
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_main_body, fragment)
                .show(fragment)
                .commit();
    }


}
