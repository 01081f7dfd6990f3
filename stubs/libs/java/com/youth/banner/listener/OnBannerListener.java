// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
