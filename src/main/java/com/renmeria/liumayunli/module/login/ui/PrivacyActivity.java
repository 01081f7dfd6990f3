/*
 * Displays a static agreement screen: getLayoutId supplies activity_privacy and onCreate sets a
 * fixed toolbar title, with no other logic.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.os.Bundle;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class PrivacyActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("隐私协议", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

}
