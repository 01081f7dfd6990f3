// Stand-in for ImagePreviewLibrary (com.previewlibrary), which Maven Central does not serve: the image loader the
// app gives ZoomMediaLoader; the preview pages load their images through it.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(androidx.fragment.app.Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(androidx.fragment.app.Fragment context);

    void clearMemory(Context c);
}
