/*
 * Shows a MyCostListFragment inside fl_main_body under the cost-upload toolbar title. The fragment
 * does all the work.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

public class MyCostListActivity extends NewBaseActivity {
    @BindView(R.id.fl_main_body)
    FrameLayout flMainBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("我的费用上传", 0);
        initView();
    }

    private void initView() {
        // A new fragment is built on every call but is used only when the container is empty.
        MyCostListFragment myPathListFragments=new MyCostListFragment();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the restored fragment already occupies fl_main_body. Returning here
        // avoids adding a second one.
        if (fm.findFragmentById(R.id.fl_main_body) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_main_body, myPathListFragments).show(myPathListFragments).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cost_list;
    }
}
