// Stand-in for Matisse's (com.zhihu.matisse) CaptureStrategy: where a camera photo goes. The
// authority names the app's FileProvider, which hands the camera an output URI in the cache dir.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
