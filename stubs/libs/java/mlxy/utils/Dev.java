// Stand-in for mlxy.utils (shipped with JDAddressSelector), which Maven Central does not serve: dp to pixels.
package mlxy.utils;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
