/*
 * Hosts two swipeable tabs for Ningbo pre-recording, one for paperless entry and one for
 * packing-list entry. onCreate builds the fragment list, wraps it in a pager adapter with matching
 * titles, and links the tab strip to the pager.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.home.Adapter.CommonTabPagerAdapter;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 宁波预录界面
 */

public class PreRecordForNingBoActivity extends NewBaseActivity {
    private XTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The two fragments are created along with the activity and handed to the adapter in onCreate.
     */
    private  NoPaperFragment noPaperFragment = new NoPaperFragment();
    private BoxPrecordFragment boxPrecordFragment = new BoxPrecordFragment();
    private CommonTabPagerAdapter adapter;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_record_for_ning_bo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("宁波预录", 0);
        tabLayout = (XTabLayout) findViewById(R.id.tabLayout_precord_ningbo);
        viewPager = (ViewPager) this.findViewById(R.id.viewpager_precord_ningbo);
        fragmentList = new ArrayList<>();
        fragmentList.add(noPaperFragment);
        fragmentList.add(boxPrecordFragment);
        // Titles pair with fragments by position, so the title order must match the order of
        // fragmentList.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), Arrays.asList("无纸化预录入", "装箱单预录入"), fragmentList, context);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public static void startActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context,PreRecordForNingBoActivity.class);
        context.startActivity(intent);
    }
}
