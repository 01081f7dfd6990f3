// Stand-in for Y_DividerItemDecoration (com.yanyusong.y_divideritemdecoration), which Maven Central does not
// serve: an item decoration that asks the subclass for each item's Y_Divider, leaves room for its right and
// bottom lines and draws them in their colours.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only right and bottom lines get offsets and are drawn in this stub. The library's Y_Divider also
 * carries left and top lines, which it offsets and draws as well.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(float dp) {
        return Math.round(dp * density);
    }

    private int width(Y_Divider.SideLine line) {
        return line != null && line.visible ? px(line.widthDp) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition());
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, width(divider.rightLine), width(divider.bottomLine));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            Y_Divider divider = getDivider(lp.getViewLayoutPosition());
            if (divider == null) continue;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            Y_Divider.SideLine line = divider.rightLine;
            if (width(line) > 0) {
                paint.setColor(line.color);
                c.drawRect(right, child.getTop() - lp.topMargin + px(line.startPaddingDp),
                        right + width(line), bottom + width(divider.bottomLine) - px(line.endPaddingDp), paint);
            }
            line = divider.bottomLine;
            if (width(line) > 0) {
                paint.setColor(line.color);
                c.drawRect(child.getLeft() - lp.leftMargin + px(line.startPaddingDp), bottom,
                        right - px(line.endPaddingDp), bottom + width(line), paint);
            }
        }
    }
}
