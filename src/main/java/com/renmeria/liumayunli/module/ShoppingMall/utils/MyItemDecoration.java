/*
 * Draws a thin divider below each row of a vertical RecyclerView. getItemOffsets reserves mHeight
 * pixels under every item. onDraw paints a rectangle of that height into the gap, spanning the
 * list width inside its padding. Instances come only from getInstance.
 */
package com.renmeria.liumayunli.module.ShoppingMall.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel light grey line under every row of a vertical list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    private MyItemDecoration(Context context) {
        mPaint.setColor(0xFFE8E8E8);
        // The int cast applies before the division. With density 3.0 it gives 3 / 2 = 1. With 4.0
        // it gives 2. With 1.5 it gives 1 / 2 = 0, which max raises to 1, so the line is never
        // zero pixels tall.
        mHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    public static RecyclerView.ItemDecoration getInstance(Context context) {
        return new MyItemDecoration(context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Leaves room under every item, including the last one, so the last row also gets a line.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn from the child's bottom edge into the space that getItemOffsets reserved. Only
            // children currently laid out are visited.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
