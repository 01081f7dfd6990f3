/*
 * Shows the member points screen. getLayoutId supplies the layout, and onCreate sets a titled
 * toolbar carrying the rule menu. Tapping that menu item opens the member rule screen.
 */
package com.renmeria.liumayunli.module.memberspoint;

import android.os.Bundle;
import android.view.MenuItem;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.mine.ui.MemberRuleActivity;

public class MembersPointActivity extends NewBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("我的积分",R.menu.menu_point_rule,0);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_point_rule:
                //跳转到会员规则
                MemberRuleActivity.startActivity(context);
                break;
        }
        // The base handler still runs for every item, including the rule item, and its result is
        // returned to the toolbar.
        return super.onMenuItemClick(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_members_point;
    }
}
