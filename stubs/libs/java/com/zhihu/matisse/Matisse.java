// Stand-in for Matisse (com.zhihu.matisse), the image picker. from(activity).choose(...)...forResult(code)
// starts ui.MatisseActivity for the caller's request code; that activity lets the system picker (and
// the camera, when capture is on) choose the images, copies them into the app's cache dir and returns
// their paths, which obtainPathResult reads.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.Set;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
