/*
 * Feeds a ViewPager from two parallel lists. The fragment at an index is that page's content, and
 * the string at the same index is its tab title. The page count comes from the fragments list
 * alone. Both lists must be the same length and must not change while they are shown.
 */
package com.renmeria.liumayunli.module.home.Adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; the title at the same index names each tab.
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    /**
     * The Context parameter is not stored or used.
     */
    public CommonTabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments, Context context) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if titles is shorter than fragments.
        return titles.get(position);
    }
}
