// Stand-in for update_app (com.vector.update_app), the in-app update check. checkNewApp asks the update
// URL through the HttpManager (post or get, with the params), lets the callback parse the answer, and
// calls hasNewApp when it says "Yes", else noNewApp. showDialogFragment shows the new version and its
// log; "更新" opens the apk URL with ACTION_VIEW, "取消" (absent when the update is forced) and back
// call the dialog listener's onUpdateNotifyDialogCancel.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.Map;

/**
 * The update button only hands the apk URL to another app with ACTION_VIEW, from a plain
 * AlertDialog. The library instead shows its own dialog fragment and downloads the apk inside the
 * app, through a download method on its HttpManager.
 */
public class UpdateAppManager {
    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;
    private final Map<String, String> params;
    private final boolean post;
    private final IUpdateDialogFragmentListener dialogListener;
    private UpdateAppBean updateApp;

    UpdateAppManager(Builder b) {
        activity = b.activity;
        updateUrl = b.updateUrl;
        httpManager = b.httpManager;
        params = b.params;
        post = b.post;
        dialogListener = b.dialogListener;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(final String result) {
                onMain(() -> {
                    callback.onAfter();
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        updateApp = bean;
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                });
            }

            @Override
            public void onError(final String error) {
                onMain(() -> {
                    callback.onAfter();
                    callback.noNewApp(error);
                });
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, answer);
        } else {
            httpManager.asyncGet(updateUrl, params, answer);
        }
    }

    public void showDialogFragment() {
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        final UpdateAppBean bean = updateApp;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("更新", (dialog, which) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
                    } catch (ActivityNotFoundException ignored) {
                        // No app on this device opens the link.
                    }
                });
        if (!bean.isConstraint()) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> {
                        if (dialogListener != null) dialogListener.onUpdateNotifyDialogCancel(bean);
                    });
        }
        builder.show();
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static class Builder {
        Activity activity;
        String updateUrl;
        HttpManager httpManager;
        Map<String, String> params;
        boolean post;
        IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
