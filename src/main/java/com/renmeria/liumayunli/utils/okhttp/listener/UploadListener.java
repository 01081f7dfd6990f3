package com.renmeria.liumayunli.utils.okhttp.listener;

/**
 * An upload: progress of the bytes sent, then the raw answer text.
 */
public interface UploadListener extends CallBackListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);

    void onSuccess(Object tag, String result);
}
