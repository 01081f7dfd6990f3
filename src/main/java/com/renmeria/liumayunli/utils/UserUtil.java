/*
 * Reads the logged-in state from SPUtils: the token key decides whether anyone is logged in, and
 * the userInfoBean key holds a profile JSON that getUserBean parses with Gson on every call. The
 * role checks each parse afresh, so they see whatever was last stored, and each returns false when
 * the profile is missing or does not parse.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renmeria.liumayunli.module.mine.bean.UserBean;

/**
 * The logged-in user: the token and the profile JSON (allprofile) stored in SP "userInfoBean".
 */
public class UserUtil {

    /**
     * Null when no profile is stored (or it does not parse).
     */
    public static UserBean getUserBean(Context context) {
        // A missing key falls back to the empty default, so an absent profile and an empty one
        // both give null.
        String json = (String) SPUtils.get(context, "userInfoBean", "");
        if (TextUtils.isEmpty(json)) return null;
        try {
            return new Gson().fromJson(json, UserBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) SPUtils.get(context, "token", ""));
    }

    /**
     * 车队长：userClass 为 4，或有所属物流企业（同 MainActivity.setCaptain）。
     */
    public static boolean isCaptain(Context context) {
        UserBean bean = getUserBean(context);
        if (bean == null || bean.getData() == null) return false;
        UserBean.DataEntity data = bean.getData();
        // Either test alone is enough: a user with userClass 4 and no logistics enterprise, or any
        // user that has one, both count as captain.
        return (data.getAuthUser() != null && data.getAuthUser().getUserClass() == 4)
                || data.getLogisticsEnterprises() != null;
    }

    /**
     * vipLevel 0 为默认（非 VIP），1-4 为白银至钻石。
     */
    public static boolean isVIP(Context context) {
        UserBean bean = getUserBean(context);
        // Any vipLevel other than "0" counts as VIP, and that includes a null one.
        return bean != null && bean.getData() != null && bean.getData().getAuthUser() != null
                && !"0".equals(bean.getData().getAuthUser().getVipLevel());
    }

    /**
     * 实名认证通过：driverStatus 为 2。
     */
    public static boolean isCertification(Context context) {
        UserBean bean = getUserBean(context);
        return bean != null && bean.getData() != null && bean.getData().getUser() != null
                && bean.getData().getUser().getDriverStatus() == 2;
    }
}
