/*
 * Shows a fixed undertaking-letter screen: the base activity inflates activity_undertaking, and
 * onCreate only sets the toolbar title, with no other logic or state.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.os.Bundle;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class UndertakingActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("承诺书", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_undertaking;
    }

}
