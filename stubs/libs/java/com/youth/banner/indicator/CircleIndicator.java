// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: a row of dots, the current page's
// dot white and the others grey.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleIndicator extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int current;

    /**
     * Only a Context constructor exists, so unlike the library's indicator this view cannot be
     * declared in layout XML, which needs (Context, AttributeSet).
     */
    public CircleIndicator(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        this.count = count;
        current = currentPosition;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count > 1 ? (int) (radius * (4 * count - 2)) : 0;
        setMeasuredDimension(width, (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 2) return;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x88888888);
            canvas.drawCircle(radius + i * 4 * radius, radius, radius, paint);
        }
    }
}
