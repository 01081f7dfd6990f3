/*
 * A FrameLayout holding one material TabLayout that fills it, with each call passed straight
 * through. Material tabs come back wrapped in this class's Tab. wrap stores each wrapper in the
 * material tab's tag, so a given tab yields the same wrapper object every time, whether it comes
 * from newTab, getTabAt or a selection callback. Each listener registered here gets its own
 * adapter, which rewraps the tab before calling it.
 */
package com.renmeria.liumayunli.view.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab bar, handing on to material's TabLayout. It keeps its own Tab and
 * OnTabSelectedListener types, which the screens name as XTabLayout.Tab and
 * XTabLayout.OnTabSelectedListener (Kotlin does not reach nested types through a subclass).
 */
public class XTabLayout extends FrameLayout {

    private final TabLayout tabLayout;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // XML attributes go only to the FrameLayout, so the inner TabLayout starts from its own
        // defaults.
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        // The pager's adapter titles then drive the tabs, and those tabs get wrappers lazily the
        // first time wrap sees them.
        tabLayout.setupWithViewPager(viewPager);
    }

    public Tab newTab() {
        return wrap(tabLayout.newTab());
    }

    public void addTab(Tab tab) {
        // Tab's constructor is private, so any Tab passed here was made by wrap and holds a
        // material tab.
        tabLayout.addTab(tab.tab);
    }

    public void removeAllTabs() {
        tabLayout.removeAllTabs();
    }

    public Tab getTabAt(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An index out of range gives null from TabLayout and so null here.
        return tab == null ? null : wrap(tab);
    }

    public void addOnTabSelectedListener(final OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        });
    }

    private static Tab wrap(TabLayout.Tab tab) {
        // Reusing the tag keeps identity, so comparing Tabs with == works across calls. Any other
        // value already in the tag is replaced by the wrapper.
        if (tab.getTag() instanceof Tab) return (Tab) tab.getTag();
        Tab wrapper = new Tab(tab);
        tab.setTag(wrapper);
        return wrapper;
    }

    public static class Tab {
        private final TabLayout.Tab tab;

        private Tab(TabLayout.Tab tab) {
            this.tab = tab;
        }

        public Tab setText(CharSequence text) {
            tab.setText(text);
            return this;
        }

        public CharSequence getText() {
            return tab.getText();
        }

        public int getPosition() {
            return tab.getPosition();
        }

        public Tab setCustomView(View view) {
            tab.setCustomView(view);
            return this;
        }

        public void select() {
            tab.select();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
