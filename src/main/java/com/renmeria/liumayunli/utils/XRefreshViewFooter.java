/*
 * Footer view handed to the XRefreshView library through IFooterCallBack. The library calls the
 * state methods as loading more starts, stops or runs out of data, and each one sets the hint text
 * and then the visibility through show.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;

/**
 * 列表的加载更多底栏：加载中显示“加载中...”，没有更多数据时显示“没有更多了”。
 */
public class XRefreshViewFooter extends LinearLayout implements IFooterCallBack {

    private final TextView mHintView;

    public XRefreshViewFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // 12dp above and below, converted to pixels for this screen's density.
        int padding = DensityUtil.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
        mHintView = new TextView(context);
        mHintView.setTextColor(0xFF999999);
        addView(mHintView);
    }

    @Override
    public void onStateRefreshing() {
        mHintView.setText("加载中...");
        show(true);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        mHintView.setText("");
        // The hint is cleared, and the footer stays visible unless the library asks to hide it.
        show(!hideFooter);
    }

    @Override
    public void onStateComplete() {
        mHintView.setText("没有更多了");
        show(true);
    }

    @Override
    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
