package com.renmeria.liumayunli.utils.okhttp.listener;

import java.io.File;

/**
 * A download: progress of the bytes read, then the saved file.
 */
public interface DownLoadListener extends CallBackListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);

    void onSuccess(Object tag, File file);
}
