/*
 * Wraps a ResponseBody so that reading its source counts bytes and posts each count to the
 * download listener on the main thread through Platform. The counting source is built on the first
 * source() call and then reused, so the total keeps growing across all reads by whoever consumes
 * the body.
 */
package com.renmeria.liumayunli.utils.okhttp.net;

import com.renmeria.liumayunli.utils.okhttp.listener.DownLoadListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A response body that reports the bytes read to the download listener on the main thread.
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownLoadListener listener;
    /**
     * Created lazily and kept, so repeated source() calls share one counter instead of each
     * starting again at zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, DownLoadListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ForwardingSource(responseBody.source()) {
                private long read;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // A read of -1 marks the end of the stream and adds nothing. For example,
                    // after reads of 4096 and 1000 bytes, the end call reports 5096 with done
                    // true.
                    if (count != -1) read += count;
                    final long current = read;
                    final boolean done = count == -1;
                    if (listener != null) {
                        Platform.get().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The total is fetched when the Runnable runs, and it is -1 when
                                // the response gave no length.
                                listener.onProgress(current, contentLength(), done);
                            }
                        });
                    }
                    return count;
                }
            });
        }
        return bufferedSource;
    }
}
