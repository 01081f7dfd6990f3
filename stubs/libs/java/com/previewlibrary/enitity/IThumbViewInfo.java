// Stand-in for ImagePreviewLibrary (com.previewlibrary), which Maven Central does not serve: one image (or video)
// of a preview, as the caller describes it.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
