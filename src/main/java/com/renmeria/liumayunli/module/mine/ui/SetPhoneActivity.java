/*
 * Shows an empty screen for linking a landline number: it sets up the toolbar title and binds
 * views, and it has no input handling of its own.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class SetPhoneActivity extends NewBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class declares no bound fields or click handlers, so this bind call sets nothing in
        // this class.
        ButterKnife.bind(this);
        setUpToolbar("关联座机号", 0);
    }


}
