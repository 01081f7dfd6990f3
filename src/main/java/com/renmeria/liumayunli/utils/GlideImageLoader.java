/*
 * Adapts Glide to the preview library's IZoomMediaLoader. displayImage loads a path as a bitmap
 * into the ImageView and reports success or failure to the library's MySimpleTarget, which drives
 * its loading state. onStop and clearMemory pass the library's lifecycle and memory calls on to
 * Glide.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * 大图预览的图片加载，用 Glide。
 */
public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        // Binding the request to the Fragment ties it to that Fragment's lifecycle, so the load is
        // paused or cleared along with it.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // The library gets no drawable or error detail; it only learns that the
                        // load failed.
                        simpleTarget.onLoadFailed(null);
                        // Returning false lets Glide carry on with its normal handling of the
                        // target. The listener only observes the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false here as well lets Glide still put the bitmap into
                        // imageView after the library is told.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests of this Fragment's Glide request manager.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears Glide's in-memory caches; Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }
}
