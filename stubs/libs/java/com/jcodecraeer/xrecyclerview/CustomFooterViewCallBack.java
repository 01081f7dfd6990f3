// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which Maven Central does not serve: the callbacks
// XRecyclerView makes on a custom foot view as loading more starts and ends.
package com.jcodecraeer.xrecyclerview;

import android.view.View;

public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
