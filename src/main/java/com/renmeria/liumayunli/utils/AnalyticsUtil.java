/*
 * Wraps MobclickAgent page and session calls, skipping the call when a page name is empty or null
 * or the context is null. onTimeStart and onTimeEnd forward to onResume and onPause.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计工具类
 */

public class AnalyticsUtil {
    public static void onPageStart(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    public static void onPageEnd(String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    public static void onTimeStart(Context context) {
        if (context != null) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onTimeEnd(Context context) {
        if (context != null) {
            MobclickAgent.onPause(context);
        }
    }
}
