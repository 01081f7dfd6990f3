package com.renmeria.liumayunli.utils.okhttp.listener;

import okhttp3.Headers;

/**
 * The outcome of one OkHttpClientManager request, delivered on the main thread. result is the
 * parsed object when a result class was given, else the body text.
 */
public interface CallBackListener {
    void onSuccess(int tag, Object result, Headers headers);

    void onFailure(int tag, String msg);
}
