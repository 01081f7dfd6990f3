/*
 * ItemDecoration that gives every item, the last one included, the same bottom offset. The offset
 * is converted once from 10dp at construction, and the other sides are left untouched.
 */
package com.renmeria.liumayunli.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renmeria.liumayunli.utils.DensityUtil;

/**
 * A 10dp gap below each list item.
 */
public class MyRecyclerViewDirection extends RecyclerView.ItemDecoration {

    private final int space;

    public MyRecyclerViewDirection(Context context) {
        space = DensityUtil.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
