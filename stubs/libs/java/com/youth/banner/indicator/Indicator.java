// Stand-in for Banner (com.youth.banner), which Maven Central does not serve: a page indicator a Banner shows
// over its pages and tells of page changes.
package com.youth.banner.indicator;

import android.view.View;

public interface Indicator {
    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);
}
