package com.renmeria.liumayunli.utils.okhttp.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands request results over to the main thread.
 */
public class Platform {

    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
