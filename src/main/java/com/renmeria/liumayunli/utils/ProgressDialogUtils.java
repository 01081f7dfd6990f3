/*
 * Keeps at most one ProgressDialog in a static field. showDialog closes whatever is there before
 * creating and showing a new one, and dismissDialog closes it and forgets it.
 */
package com.renmeria.liumayunli.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框：全局只有一个，再次显示时先关掉上一个。
 */
public class ProgressDialogUtils {

    /**
     * Holds the dialog, and through it its context, until dismissDialog runs.
     */
    private static ProgressDialog mProgressDialog;

    public static void showDialog(Context context, String message) {
        dismissDialog();
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(message);
        // Touches outside the dialog are ignored, but the dialog stays cancelable, so Back can
        // still close it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public static void dismissDialog() {
        if (mProgressDialog == null) return;
        Context context = mProgressDialog.getContext();
        // A dialog whose screen is already gone has left its window with it.
        boolean screenGone = context instanceof Activity && ((Activity) context).isFinishing();
        if (mProgressDialog.isShowing() && !screenGone) {
            mProgressDialog.dismiss();
        }
        // The field is cleared even when no dismiss happened, so later calls never touch a dialog
        // left over from a finished screen.
        mProgressDialog = null;
    }
}
