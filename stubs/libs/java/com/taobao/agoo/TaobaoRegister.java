// Stand-in for Taobao Agoo's (com.taobao.agoo) register. With no ACCS channel, the tag it would pick
// has no use.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
    }
}
