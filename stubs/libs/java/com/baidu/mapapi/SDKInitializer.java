// Stand-in for the Baidu map SDK's (com.baidu.mapapi) initializer. There is no map engine to start
// and the stand-in map does no coordinate conversion, so both calls have nothing to do.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
