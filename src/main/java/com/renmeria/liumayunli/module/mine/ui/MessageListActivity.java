/*
 * Hosts a MessageListFragment in fl_main_body under the messages toolbar. The fragment does all
 * loading and display.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class MessageListActivity extends NewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("我的消息", 0);
        // On recreation the FragmentManager restores the existing fragment itself. Adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        MessageListFragment messageFragmentNew = new MessageListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_main_body, messageFragmentNew).show(messageFragmentNew).commit();
    }

    /**
     * The transaction in initView needs this layout to contain fl_main_body.
     */
    @Override protected int getLayoutId() { return R.layout.activity_message_list; }
}
