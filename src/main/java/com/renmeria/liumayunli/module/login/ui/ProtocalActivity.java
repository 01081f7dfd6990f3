/*
 * Shows a fixed registration-agreement screen: the base activity inflates activity_protocal, and
 * onCreate only sets the toolbar title, with no other logic or state.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.os.Bundle;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class ProtocalActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("注册协议", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocal;
    }

}
