/*
 * Implements the update library's HttpManager by forwarding GET and POST to OkHttpClientManager.
 * The library's Callback is wrapped in a CallBackListener that passes a success result on as a
 * string and a failure on as its message.
 */
package com.renmeria.liumayunli.utils;

import com.renmeria.liumayunli.utils.okhttp.listener.CallBackListener;
import com.renmeria.liumayunli.utils.okhttp.net.OkHttpClientManager;
import com.vector.update_app.HttpManager;

import java.util.Map;

import okhttp3.Headers;

/**
 * The update library's requests (version check), sent through OkHttpClientManager. An answer
 * whose state is not 0 comes back as an error with its message.
 */
public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        // The tag 0 only identifies the request, and the listener below never reads it.
        OkHttpClientManager.getInstance().asyncGet(url, 0, null, params, listener(callBack), null);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        OkHttpClientManager.getInstance().asyncPost(url, 0, null, null, params, listener(callBack), null);
    }

    private static CallBackListener listener(final Callback callBack) {
        return new CallBackListener() {
            @Override
            public void onSuccess(int tag, Object result, Headers headers) {
                // Expects the manager to deliver the body as a String; any other type fails this
                // cast.
                callBack.onResponse((String) result);
            }

            @Override
            public void onFailure(int tag, String msg) {
                callBack.onError(msg);
            }
        };
    }
}
