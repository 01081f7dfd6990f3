// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: a FrameLayout that shows the pages
// of a BannerImageAdapter in an androidx ViewPager2, an optional indicator at the bottom, and moves to the next
// page every loop time (3 s unless set), back to the first after the last, while it is attached and its
// lifecycle owner, when one is given, is started.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;

public class Banner extends FrameLayout {
    private final ViewPager2 pager;
    private BannerImageAdapter adapter;
    private Indicator indicator;
    private OnBannerListener listener;
    private long loopTime = 3000;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            // After the last page this stub jumps back to the first. By default the library loops
            // without end instead: it pads extra pages at both ends so the pager keeps moving
            // forward.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, loopTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageChanged(itemCount(), position);
            }
        });
    }

    private int itemCount() {
        RecyclerView.Adapter<?> current = pager.getAdapter();
        return current == null ? 0 : current.getItemCount();
    }

    @SuppressWarnings("unchecked")
    public <T> Banner setAdapter(BannerImageAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnBannerListener(listener);
        pager.setAdapter(adapter);
        if (indicator != null) indicator.onPageChanged(itemCount(), pager.getCurrentItem());
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) removeView(this.indicator.getIndicatorView());
        this.indicator = indicator;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator.getIndicatorView(), lp);
        indicator.onPageChanged(itemCount(), pager.getCurrentItem());
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        if (adapter != null) adapter.setOnBannerListener(listener);
        return this;
    }

    public Banner setLoopTime(long loopTime) {
        this.loopTime = loopTime;
        if (isAttachedToWindow()) start();
        return this;
    }

    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) start();
            else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) stop();
        });
        return this;
    }

    private void start() {
        removeCallbacks(loop);
        postDelayed(loop, loopTime);
    }

    private void stop() {
        removeCallbacks(loop);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
