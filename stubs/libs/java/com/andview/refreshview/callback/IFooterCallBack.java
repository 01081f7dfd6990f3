// Stand-in for XRefreshView (com.andview.refreshview), which Maven Central does not serve: the footer
// callbacks XRefreshView calls on a load-more view that implements this interface.
package com.andview.refreshview.callback;

public interface IFooterCallBack {
    void onStateRefreshing();               // load-more running
    void onStateFinish(boolean hideFooter); // a load-more finished
    void onStateComplete();                 // no more data (setLoadComplete(true))
    void show(boolean show);
}
