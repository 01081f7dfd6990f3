/*
 * Wraps another RequestBody, keeping its type and length, and counts bytes as writeTo streams them
 * into OkHttp's sink. Each write through the forwarding sink posts an onProgress call to the main
 * thread via Platform. That call carries the running total and the length read once before writing
 * starts.
 */
package com.renmeria.liumayunli.utils.okhttp.net;

import com.renmeria.liumayunli.utils.okhttp.listener.UploadListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A request body that reports the bytes written to the upload listener on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UploadListener listener;

    public ProgressRequestBody(RequestBody requestBody, UploadListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once so every progress call reports the same total. done is true only when the
        // running count equals it, so with an unknown length of -1 it never turns true.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Copied into a final local so the posted Runnable reports this write's count
                // rather than a later one.
                final long current = written;
                if (listener != null) {
                    Platform.get().execute(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(current, total, current == total);
                        }
                    });
                }
            }
        });
        requestBody.writeTo(progressSink);
        // The wrapping buffer holds bytes until it is flushed, and without this the last bytes may
        // not reach the real sink.
        progressSink.flush();
    }
}
