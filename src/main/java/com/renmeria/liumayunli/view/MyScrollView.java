package com.renmeria.liumayunli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells when it reaches its end or its start.
 */
public class MyScrollView extends ScrollView {

    private OnScrollChangeListener onScrollChangeListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // There is nothing to measure without a child and nobody to tell without a listener.
        if (onScrollChangeListener == null || getChildCount() == 0) return;
        // The end test comes first, so content shorter than the view reports end, not start. For
        // example, a child 600 tall in an 800-tall view at t 0 gives onScrollToEnd. The call
        // repeats on each scroll change made at the bottom.
        if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        } else if (t == 0) {
            onScrollChangeListener.onScrollToStart();
        }
    }

    public interface OnScrollChangeListener {
        void onScrollToEnd();

        void onScrollToStart();
    }
}
