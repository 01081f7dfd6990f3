package com.renmeria.liumayunli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that zooms with two fingers (1x to 5x) and pans with one finger while zoomed.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 5f;
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private boolean skipNextPan;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!skipNextPan && !scaleDetector.isInProgress() && event.getPointerCount() == 1 && getScaleX() > 1f) {
                    setTranslationX(getTranslationX() + event.getRawX() - lastX);
                    setTranslationY(getTranslationY() + event.getRawY() - lastY);
                }
                skipNextPan = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The raw position below may belong to the lifted finger; take a fresh start on the next move.
                skipNextPan = true;
                break;
            default:
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // While zoomed, the pager around must not take the drag.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f);
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Back to the unzoomed, unmoved picture.
     */
    public void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }
}
