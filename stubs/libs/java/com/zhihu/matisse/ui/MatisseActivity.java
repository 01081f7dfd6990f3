// Stand-in for Matisse's (com.zhihu.matisse) picker screen: a transparent activity that opens the
// system's picker (ACTION_GET_CONTENT with the image MIME types, several at once when more than one
// may be chosen; with capture on, a chooser that also offers the camera writing to a file of the
// capture authority's FileProvider). The picked content is copied to files under the app's cache dir
// ("matisse/"), and their paths go back to the caller, RESULT_OK, under
// Matisse.EXTRA_RESULT_SELECTION_PATH. Nothing picked gives RESULT_CANCELED.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "matisse_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "matisse_max_selectable";
    public static final String EXTRA_ORIENTATION = "matisse_orientation";
    public static final String EXTRA_CAPTURE_AUTHORITY = "matisse_capture_authority";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAPTURE = "capture_file";

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getIntent().getIntExtra(EXTRA_ORIENTATION, -1);
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }
        if (savedInstanceState != null) {
            String capture = savedInstanceState.getString(STATE_CAPTURE);
            captureFile = capture == null ? null : new File(capture);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        Intent start = pick;
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null) {
            // The photo always goes to the cache dir, since CaptureStrategy.isPublic is never
            // read; Matisse puts a public capture in the shared Pictures folder.
            File file = new File(dir(), "capture_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri output = FileProvider.getUriForFile(this, authority, file);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                camera.setClipData(ClipData.newRawUri("", output));
                start = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                captureFile = file;
            } catch (IllegalArgumentException e) {
                // No FileProvider for this authority: the picker is offered without the camera.
            }
        }
        try {
            startActivityForResult(start, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE, captureFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            List<Uri> uris = new ArrayList<>();
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty() && captureFile != null && captureFile.length() > 0) {
                paths.add(captureFile.getPath());
            }
            // The system picker cannot cap the count, so picks past the maximum are dropped in the
            // order returned, where Matisse stops the user at the limit in its grid; with max 1
            // and a camera photo already in paths, no picked item is copied.
            int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1));
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                String path = copy(uris.get(i), i);
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (captureFile != null && !paths.contains(captureFile.getPath())) {
            captureFile.delete();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }

    private File dir() {
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        return dir;
    }

    /** Copies the picked content to a cache file; null when it cannot be read. */
    private String copy(Uri uri, int index) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(dir(), System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            out.delete();
            return null;
        }
    }
}
