// Stand-in for XRefreshView (com.andview.refreshview), which Maven Central does not serve. It wraps its one
// content child (a RecyclerView, an AbsListView or any scrolling view) in an androidx SwipeRefreshLayout for
// pull-to-refresh, asks for more when a RecyclerView or list is scrolled to its end, and can swap the content
// for an empty view. The footer of a BaseRecyclerAdapter is told the load-more state when it implements
// IFooterCallBack. Pinned time, horizontal moves, auto/release/pull-up-when-complete switches are accepted and
// not modelled: loading more always starts when the user scrolls to the end.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class XRefreshView extends LinearLayout {
    private final SwipeRefreshLayout swipe;
    private final FrameLayout holder;
    private View content;
    private View emptyView;
    private boolean emptyShown;
    private XRefreshViewListener listener;
    private boolean pullLoadEnable;
    private boolean recyclerViewPullUp = true;
    private boolean hideFooterWhenComplete = true;
    private boolean loadingMore;
    private boolean loadComplete;
    private boolean listScrolling;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        swipe = new SwipeRefreshLayout(context);
        holder = new FrameLayout(context);
        swipe.addView(holder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipe.setOnChildScrollUpCallback((parent, child) -> {
            View shown = emptyShown ? emptyView : content;
            return shown != null && shown.canScrollVertically(-1);
        });
        // The listener's onRelease is never called by this stub, whereas the XRefreshView library
        // calls it when the user lets go after a pull.
        swipe.setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh(true);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) children.add(getChildAt(i));
        removeAllViews();
        for (View child : children) holder.addView(child, child.getLayoutParams());
        addView(swipe, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content = children.isEmpty() ? null : children.get(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && recyclerViewPullUp && !recyclerView.canScrollVertically(1)) startLoadMore();
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    listScrolling = scrollState != SCROLL_STATE_IDLE;
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (listScrolling && total > 0 && first + visible >= total) startLoadMore();
                }
            });
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || loadComplete || swipe.isRefreshing() || listener == null) return;
        loadingMore = true;
        IFooterCallBack footer = footer();
        if (footer != null) {
            footer.show(true);
            footer.onStateRefreshing();
        }
        listener.onLoadMore(false);
    }

    private IFooterCallBack footer() {
        if (content instanceof RecyclerView && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter<?>) ((RecyclerView) content).getAdapter()).getCustomLoadMoreView();
            if (view instanceof IFooterCallBack) return (IFooterCallBack) view;
        }
        return null;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        swipe.setEnabled(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
    }

    public void setPinnedTime(int pinnedTime) {
    }

    public void setMoveForHorizontal(boolean isForHorizontalMove) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void enableReleaseToLoadMore(boolean enable) {
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
    }

    public void setEmptyView(int layoutId) {
        if (emptyView != null) holder.removeView(emptyView);
        emptyView = LayoutInflater.from(getContext()).inflate(layoutId, holder, false);
        emptyView.setVisibility(emptyShown ? VISIBLE : GONE);
        holder.addView(emptyView);
    }

    public void enableEmptyView(boolean enable) {
        if (emptyView == null) return;
        emptyShown = enable;
        emptyView.setVisibility(enable ? VISIBLE : GONE);
        if (content != null) content.setVisibility(enable ? GONE : VISIBLE);
    }

    public void stopRefresh() {
        swipe.setRefreshing(false);
    }

    public void stopLoadMore() {
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer != null) footer.onStateFinish(true);
    }

    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        loadingMore = false;
        IFooterCallBack footer = footer();
        if (footer == null) return;
        if (hasComplete) {
            footer.onStateComplete();
            footer.show(!hideFooterWhenComplete);
        } else {
            footer.show(false);
        }
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
