// Stand-in for Taobao ACCS's (com.taobao.accs) client, the channel under Umeng push. There is no
// channel to open, so init has nothing to do.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
    }
}
