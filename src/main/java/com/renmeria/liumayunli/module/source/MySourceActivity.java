/*
 * Hosts the points screen: a ViewPager with two tabs, a points-detail fragment and the month/year
 * fragment, under a header showing total points. The detail fragment reports the total through the
 * callback set in onCreate, which shows the number at double size followed by a points label. Both
 * fragments are created with the activity and passed to CommonTabPagerAdapter in the same order as
 * the tab titles. The right toolbar item gets empty text but still opens PointRuleActivity when
 * tapped.
 */
package com.renmeria.liumayunli.module.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.module.home.Adapter.CommonTabPagerAdapter;
import com.renmeria.liumayunli.view.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class MySourceActivity extends NewBaseActivity {

    private XTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonTabPagerAdapter adapter;
    private ArrayList<Fragment> fragmentList;
    private TextView tvTotalPoint;
    /**
     * Created with the activity. Its callback is set in onCreate before it is handed to the pager.
     */
    private SourceDetailFragment sourceDetailFragment = new SourceDetailFragment();
    private MonthOrYearFragment monthOrYearFragment = new MonthOrYearFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_source;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("我的积分", 0);
        // The text is cleared, but the click listener below still opens the points rules screen.
        toolbarRight.setText("");
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PointRuleActivity.startActivity(context);
            }
        });
        tabLayout = (XTabLayout) findViewById(R.id.tabLayout_source);
        viewPager = (ViewPager) findViewById(R.id.viewpager_source);
        tvTotalPoint = (TextView) findViewById(R.id.tv_total_point);
        fragmentList = new ArrayList<>();
        // Only the digits are enlarged: for a point value of 120, the text is "120(积分)" and the
        // double-size span covers indices 0 to 3, the length of "120".
        sourceDetailFragment.setPointCallBack(point -> {
            SpannableString spannableString = new SpannableString(
                    point + "(积分)"
            );
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2.0f);
            spannableString.setSpan(relativeSizeSpan, 0, (point + "").length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTotalPoint.setText(spannableString);
        });
        fragmentList.add(sourceDetailFragment);
        fragmentList.add(monthOrYearFragment);
        // Tab titles and fragmentList are matched by index, so their order must stay the same.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), Arrays.asList("积分明细", "月底/年度积分"), fragmentList, context);
        viewPager.setAdapter(adapter);
        // Links the tab strip to the pager after its adapter is set, so the tabs match the two
        // pages.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MySourceActivity.class);
        context.startActivity(intent);
    }


}
