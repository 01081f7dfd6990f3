/*
 * Adds no behaviour of its own: DividerItemDecoration draws the theme's list divider between items
 * in the given orientation.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表分割线（主题的 listDivider）；orientation 同 LinearLayoutManager。
 */
public class RecycleViewDivider extends DividerItemDecoration {

    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
