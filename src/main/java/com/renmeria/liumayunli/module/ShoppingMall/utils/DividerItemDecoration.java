/*
 * Gives RecyclerView items light grey dividers of width 1 chosen by position parity: even
 * positions get right and bottom lines, odd positions only a bottom line.
 */
package com.renmeria.liumayunli.module.ShoppingMall.utils;

import android.content.Context;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class DividerItemDecoration extends Y_DividerItemDecoration {
    public DividerItemDecoration(Context context) {
        super(context);
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // 判断itemposition等于某个值的时候返回null
        switch (itemPosition % 2) {
            case 0: {
                 divider = new Y_DividerBuilder()
                        .setRightSideLine(true, 0xFFE8E8E8, 1, 0, 0)
                        .setBottomSideLine(true, 0xFFE8E8E8, 1, 0, 0)
                        .create();
                return divider;
            }
            case 1: {
                divider = new Y_DividerBuilder()
                        .setBottomSideLine(true, 0xFFE8E8E8, 1, 0, 0)
                        .create();
                return divider;
            }

        }


        // Reached only when the remainder is neither 0 nor 1, such as -1 for a negative odd
        // position, and then returns null.
        return divider;
    }
}
