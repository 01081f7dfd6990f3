// Stand-in for ImagePreviewLibrary (com.previewlibrary), which Maven Central does not serve: told by the image
// loader whether a preview image loaded.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
