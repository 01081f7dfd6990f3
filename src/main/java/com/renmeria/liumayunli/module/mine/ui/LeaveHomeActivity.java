/*
 * Leave home screen: shows LeaveListFragment in the fl_main_body container and opens LeaveActivity
 * from the leave button.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.deadline.statebutton.StateButton;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class LeaveHomeActivity extends NewBaseActivity {
    @BindView(R.id.btn_leave)
    StateButton btnLeave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("请假", 0);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            initView();
        }
    }

    private void initView() {
        LeaveListFragment leaveListFragment = new LeaveListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, leaveListFragment)
                .show(leaveListFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_home;
    }

    /**
     * Starts the leave form as a new activity on top of this screen.
     */
    @OnClick(R.id.btn_leave)
    public void onClick() {
        startActivity(new Intent(this, LeaveActivity.class));
    }
}
