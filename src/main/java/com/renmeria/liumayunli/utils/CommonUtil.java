/*
 * Gathers static helpers that Android screens call directly: coordinate math and distance,
 * date-string formatting, dialogs built on OpenWalletDialog or AlertDialog, app-update checks,
 * video thumbnails, bitmap compression, notification posting, a debugger watchdog and a box-number
 * check digit. The custom dialog helpers share one pattern. Each inflates a layout, shows a dialog
 * that back presses and outside taps cannot close, and wires its buttons to dismiss it, sometimes
 * starting another screen. They touch views, so they belong on the UI thread with a live Activity.
 * The two update helpers post the stored deviceToken to the version endpoint through
 * UpdateAppManager and compare the server version with the installed one using isNewerVersion.
 * State shared across calls is limited to the static DecimalFormat and the flags kept through
 * SPUtils.
 */
package com.renmeria.liumayunli.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Debug;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.deadline.statebutton.StateButton;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.SdkInitCallBack;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.module.login.ui.SignProtocolActivity;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.module.mine.certification.CertificationMainActivity;
import com.renmeria.liumayunli.module.mine.certification.MyCertificationInfoActivity;
import com.renmeria.liumayunli.module.receiveordersearch.bean.ImageInfoBean;
import com.renmeria.liumayunli.module.receiveordersearch.ui.PreRecordStatusActivity;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Fixed step length used by getXMoveDistance. It is returned unchanged for a vertical slope
     * and scaled down for every other slope.
     */
    public static final double DISTANCE =  0.0001;
    /**
     * Equatorial radius in kilometres. getDistance multiplies the central angle by it and converts
     * the result to metres afterwards.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * Shared by every formatDouble call. It always prints two decimals, so 3.14159 becomes "3.14"
     * and 2 becomes "2.00".
     */
    private static DecimalFormat df = new DecimalFormat("0.00");
    public static Disposable mDisposable;
    /**
     * Has an empty body. It declares IllegalAccessException, which is why sdkInit has to catch
     * that exception around the call.
     */
    public static void reflectEnvironment() throws IllegalAccessException {
    }

    /**
     * Finds the name of the running process by matching this process's pid against the
     * ActivityManager list. It returns "" when no entry matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * Gives whole seconds since the epoch. The integer division drops the milliseconds, so 1999 ms
     * counts as 1 s.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Uses a tolerance of 0.01 rather than exact equality, so both 0.009 and -0.009 count as zero,
     * while 0.01 does not.
     */
    public static boolean isEqualToZero(double value) {
        return Math.abs(value - 0D) < 0.01D;
    }

    /**
     * Treats a coordinate as unset only when both latitude and longitude fall within the 0.01
     * tolerance. A point on the equator with a real longitude is therefore not a zero point.
     */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return isEqualToZero(latitude) && isEqualToZero(longitude);
    }

    /**
     * Returns the x part of a DISTANCE-long step along a line with the given slope, computed as
     * DISTANCE·|slope|/√(1+slope²). For example, slope 1 gives 0.0001·0.7071 ≈ 0.0000707, and
     * slope 0 gives 0.
     */
    public static double getXMoveDistance(double slope) {
        // Double.MAX_VALUE serves as the vertical-line marker. Without this branch, slope*slope
        // would overflow to infinity and the formula would produce NaN.
        if (slope == Double.MAX_VALUE) {
            return DISTANCE;
        }
        return Math.abs((DISTANCE * slope) / Math.sqrt(1 + slope * slope));
    }

    /**
     * Starts from the placeholder "myTrace" and keeps it when the TelephonyManager call throws,
     * for example on a SecurityException when the phone permission is missing. Otherwise it
     * returns whatever getDeviceId reports.
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context content) {
        String imei = "myTrace";
        try {
            TelephonyManager tm = ((TelephonyManager) content
                    .getSystemService(Context.TELEPHONY_SERVICE));
            imei = tm.getDeviceId();
        } catch (Exception e) {
        }
        return imei;
    }

    /**
     * Converts degrees to radians. For example, 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Computes the great-circle distance in metres between two latitude/longitude pairs given in
     * degrees, using the haversine formula on a sphere of radius EARTH_RADIUS.
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // The central angle is 2·asin(√(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlng/2))). For two
        // points one degree of latitude apart on the same meridian, this gives about 0.0174533
        // rad, which is 111.3195 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds the kilometre value to four decimals, which means 0.1 m resolution, before
        // scaling to metres. The one-degree example therefore returns 111319.5.
        s = Math.round(s * 10000) / 10000.0;
        return s * 1000;
    }

    /**
     * Treats null and a zero-size list the same, so callers can skip a separate null check.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Delegates to the shared two-decimal formatter.
     */
    public static final String formatDouble(double s) {
        return df.format(s);
    }

    /**
     * Keeps the first three and the last four characters. For example, "13812345678" becomes
     * "138****5678". The input must have at least four characters, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String replacePhoneByMaskString(String phone) {
        return phone.substring(0, 3).concat("****").concat(phone.substring(phone.length() - 4));
    }

    /**
     * Lifts every StrictMode thread check for the calling thread, so disk and network work there
     * no longer trips StrictMode. It also keeps the screen on for as long as this Activity's
     * window is visible.
     */
    public static void initContextData(final Activity context) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows the sign-protocol dialog. Its confirm button opens SignProtocolActivity and then
     * dismisses the dialog.
     */
    public static void showSignTaxDialog(final Activity context) {
        View inflate = context.getLayoutInflater().inflate(R.layout.dialog_action_sign_tax_protocol, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(context, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_i_know);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        // The close button gets a listener but is hidden right away. Because the dialog is also
        // non-cancelable, confirming is the only way out.
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignProtocolActivity.startActivity(context);
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Shows the action notice at most until the user taps either button. Both buttons store the
     * "showActionNotice" flag as true, and later calls then return immediately.
     */
    public static void showActionNotice(final Activity activity) {
        // The flag is written only from the button handlers. If the Activity goes away while the
        // dialog is open, the notice appears again on the next call.
        Boolean content = (Boolean) SPUtils.get(activity, "showActionNotice", false);
        if (content) {
            return;
        }
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_notice, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_i_know);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(activity, "showActionNotice", true);
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtils.put(activity, "showActionNotice", true);
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Shows a banner of remote images in a full-window dialog. It returns without showing anything
     * when the activity is null or the URL list is null or empty. Glide loads each image with a
     * 30-pixel corner radius.
     */
    public static void showImageNotice(final Activity activity, List<String> urlList) {
        if (activity == null || isEmpty(urlList)) return;
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_image_notice, null);//获取自定义布局
        Banner banner = inflate.findViewById(R.id.banner_notice);
        BannerImageAdapter<String> mBannerAdapter = new BannerImageAdapter<String>(urlList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        };
        banner.setAdapter(mBannerAdapter).setIndicator(new CircleIndicator(activity));

        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions instead of
        // wrapping the banner.
        mMyDialog.getWindow().setLayout(-1, -1);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Shows a title plus HTML-formatted content. It skips null or finishing activities, because
     * showing a dialog on them would fail. Both buttons simply dismiss.
     */
    public static void showNotice(final Activity activity, String noticeTitle, String noticeContent) {
        if (activity == null || activity.isFinishing()) return;
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_notice, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_i_know);
        TextView tvNoticeTitle = inflate.findViewById(R.id.tv_notice_title);
        TextView tvNoticeContent = inflate.findViewById(R.id.tv_notice_content);
        tvNoticeTitle.setText(noticeTitle);
        // API 24 and later need the flags overload of Html.fromHtml. Older releases only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvNoticeContent.setText(Html.fromHtml(noticeContent, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvNoticeContent.setText(Html.fromHtml(noticeContent));
        }
        // Makes long notice text scroll inside its TextView instead of being cut off.
        tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Prompts the user to complete certification when the stored user's allCertificateAuditStatus
     * is anything but 1. It does nothing when no UserBean is stored.
     */
    public static void showCertificationDailog(final Activity activity) {
        UserBean userBean = UserUtil.getUserBean(activity);
        if (userBean != null) {
            final int allCertificateAuditStatus = userBean.getData().getUser().getAllCertificateAuditStatus();
            boolean isSIgn = allCertificateAuditStatus != 1; //  认证未全部通过时弹出
            if (isSIgn) {
                View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_certification, null);//获取自定义布局
                final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
                //点击旁边或者返回键dialog不消失
                mMyDialog.setCancelable(false);
                mMyDialog.show();//显示dialog
                Button tvCancel = inflate.findViewById(R.id.btn_close);
                Button tvConfirm = inflate.findViewById(R.id.btn_i_know);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                    }
                });
                // The confirm button gets its label here. It then routes by the captured status,
                // using the same rule as toCertification.
                tvConfirm.setText("去补充");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (allCertificateAuditStatus == 1) {
                            MyCertificationInfoActivity.startActivity(activity);
                        } else {
                            CertificationMainActivity.startActivity(activity);
                        }
                        mMyDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Asks whether to push now. The "late" button only dismisses. The "right now" button dismisses
     * and then calls pushCallBack, so the caller's action runs after the dialog is gone.
     */
    public static void showPushDialogTip(final Activity activity, final PushCallBack pushCallBack) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_push_tip, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_push_late);
        Button tvConfirm = inflate.findViewById(R.id.btn_push_right_now);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
                pushCallBack.pushCallBack();

            }
        });
    }

    /**
     * Shows the receive-fee explanation. Both buttons only dismiss.
     */
    public static void showReceiveFeeDescription(final Activity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_receive_fee_description, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_push_right);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Shows the notice for when no pushes are left. Both buttons only dismiss.
     */
    public static void showPushDialogTipNoCount(final Activity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_push_tip_no_counts, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_push_right);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }


    /**
     * Shows the push rules. Both buttons only dismiss.
     */
    public static void showPushDialogTipRule(final Activity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_action_push_tip_rule, null);//获取自定义布局
        final OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button tvCancel = inflate.findViewById(R.id.btn_close);
        Button tvConfirm = inflate.findViewById(R.id.btn_push_right);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Offers to go to LoginActivity through a plain AlertDialog that back presses and outside taps
     * cannot dismiss. A null context returns without showing anything.
     */
    public static void showLoginDialog(final Context context) {
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setMessage("您当前未登录，请授权登录");
        //点击旁边或者返回键dialog不消失
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到登录页面
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the existing task, so LoginActivity
                // becomes its only Activity and Back cannot return to the screens that needed a
                // login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });
        // A null listener means Cancel just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.create().show();
        Log.e("showLoginDialog", "showLoginDialog: ");
    }

    /**
     * Encodes the bitmap as PNG and returns the bytes. When needRecycle is true, the bitmap is
     * recycled after encoding, so the caller must not use it again.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //检查更新sdk
    public static void update(final Activity context) {
        // The deviceToken saved through SPUtils becomes the only POST parameter. It defaults to ""
        // when none has been stored.
        String deviceToken = (String) SPUtils.get(context.getApplicationContext(), "deviceToken", "");
        Map<String, String> param = new HashMap<>();
        param.put("deviceToken", deviceToken);
        // Declining the update prompt shows a toast and then ends the whole process with
        // System.exit(0), so the app cannot be used without updating.
        IUpdateDialogFragmentListener listener = new IUpdateDialogFragmentListener() {
            @Override
            public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {
                //取消升级
                ToastUtils.showLongToast(context, "退出应用！");
                System.exit(0);
            }
        };
        // Configures UpdateAppManager to POST to the version endpoint through UpdateAppHttpUtil.
        // checkNewApp then feeds the response to parseJson and passes the result to the callbacks
        // below.
        new UpdateAppManager
                .Builder()
                .setUpdateDialogFragmentListener(listener)
                //当前Activity
                .setActivity(context)
                //更新地址 post请求
                .setUpdateUrl(RequestHelper.getInstance().getVersionInfo())
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setParams(param)
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LogUtil.e(json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // All fields come from data.appVersion. optString yields "" for a
                            // missing key, which isNewerVersion then treats as not newer.
                            String version = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("version");
                            String apkUrl = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("downloadUrl");
                            String updateLog = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("message");
                            // A forcedState of 1 marks the update as mandatory. Any other value,
                            // or a missing key, makes it optional.
                            boolean force = jsonObject.optJSONObject("data").optJSONObject("appVersion").optInt("forcedState") == 1;

                            String versionName = AppUtils.getVersionName(context);
                            String aa = versionName.replace(".", "");
                            String bb = version.replace(".", "");
                            // Compares the dotted versions segment by segment, missing segments
                            // counting as 0, so "2.1" beats "2.0.9". An empty version is never
                            // newer. Only versions made of digits and dots parse.
                            String isUpdate = isNewerVersion(version, versionName) ? "Yes" : "No";
                            LogUtil.e(isUpdate);
                            // The bean's update flag is "Yes" only when the server version is
                            // strictly newer. If the JSON fails to parse, the bean is returned
                            // with none of these fields set.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(isUpdate)
                                    //（必须）新版本号，
                                    .setNewVersion(version)
                                    //（必须）下载地址
                                    .setApkFileUrl(apkUrl)
                                    //（必须）更新内容
                                    .setUpdateLog(updateLog)
                                    //是否强制更新，可以不设置
                                    .setConstraint(force);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // When the bean reports a new version, the library's own update dialog is
                        // shown.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void noNewApp(String error) {
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Callback that showPushDialogTip runs after the user chooses to push right away.
     */
    public interface PushCallBack {
        void pushCallBack();
    }

    /**
     * Runs the same version check as update, but reports the result through versionCallBack
     * instead of prompting. There is no cancel listener, so nothing here exits the app.
     */
    public static void AutoUpdate(final Activity context, final VersionCallBack versionCallBack) {
        String deviceToken = (String) SPUtils.get(context.getApplicationContext(), "deviceToken", "");
        Map<String, String> param = new HashMap<>();
        param.put("deviceToken", deviceToken);
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(context)
                //更新地址 post请求
                .setUpdateUrl(RequestHelper.getInstance().getVersionInfo())
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setParams(param)
                .setPost(true)
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LogUtil.e(json);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String version = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("version");
                            String apkUrl = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("downloadUrl");
                            String updateLog = jsonObject.optJSONObject("data").optJSONObject("appVersion").optString("message");
                            boolean force = jsonObject.optJSONObject("data").optJSONObject("appVersion").optInt("forcedState") == 1;

                            String versionName = AppUtils.getVersionName(context);


                            String aa = versionName.replace(".", "");
                            String bb = version.replace(".", "");
                            // The comparison's outcome goes to versionCallBack when one is given.
                            // A null callback is allowed and skipped.
                            String isUpdate = isNewerVersion(version, versionName) ? "Yes" : "No";
                            LogUtil.e(isUpdate);
                            if (versionCallBack != null) {
                                versionCallBack.version(version, "Yes".equals(isUpdate));
                            }
                            // The bean is marked "No" whatever the comparison gave. The version,
                            // URL and log are still filled in.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate("No")
                                    //（必须）新版本号，
                                    .setNewVersion(version)
                                    //（必须）下载地址
                                    .setApkFileUrl(apkUrl)
                                    //（必须）更新内容
                                    .setUpdateLog(updateLog)
                                    //是否强制更新，可以不设置
                                    .setConstraint(force);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void noNewApp(String error) {
                    }

                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Receives the server version string and whether it is newer than the installed one.
     */
    public interface VersionCallBack {
        void version(String version, boolean isUpdate);
    }

    /**
     * Returns true only when newVersion is strictly greater than curVersion. It returns false when
     * either is empty or when the two are equal.
     */
    private static boolean isNewerVersion(String newVersion, String curVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(curVersion)) return false;
        String[] n = newVersion.split("\\.");
        String[] c = curVersion.split("\\.");
        // Compares segments as integers rather than text. For example, "1.10" against "1.9"
        // compares 10 with 9 and returns true, while "1.0" against "1.0.0" finds every segment
        // equal and returns false. A segment that is not a number makes Integer.parseInt throw
        // NumberFormatException.
        for (int i = 0; i < Math.max(n.length, c.length); i++) {
            int a = i < n.length ? Integer.parseInt(n[i]) : 0;
            int b = i < c.length ? Integer.parseInt(c[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    /**
     * Builds "year-MM" for the current month, padding it to two digits. Calendar months start at
     * 0, hence the +1 below. Month 3 yields "-03" and month 11 yields "-11".
     */
    public static String getNowTime() {
        Calendar calendar = Calendar.getInstance();
        // Months 10 to 12 already have two digits, so they need no leading zero.
        if (calendar.get(Calendar.MONTH) + 1 >= 10) {
            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
        }
        return calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Returns the current month alone, padded to two digits, for example "03" or "12".
     */
    public static String getNowTimeMonth() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.MONTH) + 1 >= 10) {
            return "" + (calendar.get(Calendar.MONTH) + 1);
        }
        return "0" + (calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * @param param 时间，格式 yyyy-MM-dd HH:mm:ss
     * @return true 当前时间早于该时间 false 不早于该时间或无法解析
     */
    public static boolean timeBefore(String param) {
        // Parses with the device's default time zone. Both the current time and the parsed value
        // use that same zone, so the comparison stays consistent.
        Date curDate = new Date();
        // A new formatter is created on every call, which avoids sharing a SimpleDateFormat
        // between threads.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        System.out.println("当前时间：" + dateFormat.format(curDate));
        try {


            Date beforeDate = dateFormat.parse(param);
            return curDate.before(beforeDate); // 比较在beforeDate之前
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops the seconds from a "yyyy-MM-dd HH:mm:ss" string. For example, "… 12:34:56" becomes "…
     * 12:34". Null or empty input gives "".
     */
    public static String changeTime(String param) {
        if (TextUtils.isEmpty(param)) return "";
        Date curDate = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date beforeDate = dateFormat.parse(param);
            String format = simpleDateFormat.format(beforeDate);
            return format;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Text that does not parse is returned unchanged.
        return param;
    }

    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public static String getNowTimeMin() {
        Date curDate = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = dateFormat.format(curDate);
        return format;
    }


    /**
     * Runs reflectEnvironment and prints any IllegalAccessException instead of passing it on to
     * the caller.
     */
    public static void sdkInit(final Activity act, final SdkInitCallBack sdkInitCallBack) {
        try {
            reflectEnvironment();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Grabs one frame from a remote video. An empty or null URL returns null without creating a
     * retriever. The call does network I/O on the calling thread.
     */
    public static Bitmap getVideoThumbNetWork(String url) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // The empty header map selects the overload that accepts a URL. Exceptions from an
                // unreachable or invalid source propagate to the caller after the finally block
                // runs.
                media.setDataSource(url, new HashMap<String, String>());
                bitmap = media.getFrameAtTime();
            } finally {
                releaseRetriever(media);
            }
        }
        return bitmap;
    }

    /**
     * 获取本地视频的缩略图
     */
    public static Bitmap getVideoThumb(String path) {

        // Reads a frame from a local file path. An empty or null path returns null, and the
        // retriever is released in every case.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(path)) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(path);
                bitmap = media.getFrameAtTime();
            } finally {
                releaseRetriever(media);
            }
        }
        return bitmap;
    }

    /**
     * Frees the retriever's native resources; from API 29 release() may throw, which is only logged.
     */
    private static void releaseRetriever(MediaMetadataRetriever media) {
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the drawable resource bg as a large example image. The close button is the only way to
     * dismiss.
     */
    public static void showImageExample(final Activity act, int bg) {
        View inflate = act.getLayoutInflater().inflate(R.layout.dialog_big_example, null);
        ImageView imgExample = inflate.findViewById(R.id.img_example);
        imgExample.setBackgroundResource(bg);
        OpenWalletDialog mMyDialog = new OpenWalletDialog(act, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        Button btnClose = inflate.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }

    /**
     * Shows the appeal-success dialog. Its button dismisses the dialog and finishes the host
     * Activity, so the user lands on the previous screen.
     */
    public static void showAppealDialog(final Activity activity, String code) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_appeal_success, null);
        StateButton btnInsure = inflate.findViewById(R.id.btn_appeal_i_koow);
        OpenWalletDialog mMyDialog = new OpenWalletDialog(activity, 0, 0, inflate, R.style.DialogTheme);
        //点击旁边或者返回键dialog不消失
        mMyDialog.setCancelable(false);
        mMyDialog.show();//显示dialog
        btnInsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before finish lets the dialog's window go away before its Activity is
                // destroyed.
                mMyDialog.dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Packs the URLs of every item that is not a camera item into {"file":[…]}. For example,
     * [camera, a.jpg, b.jpg] gives {"file":["a.jpg","b.jpg"]}, and an empty list gives
     * {"file":[]}.
     */
    public static String generatorJson(ArrayList<ImageInfoBean> imgList) {
        // A list with exactly one item returns "" without looking at that item.
        if (imgList.size() == 1) return "";
        JSONArray array = new JSONArray();
        for (int i = 0; i < imgList.size(); i++) {
            ImageInfoBean imageInfoBean = imgList.get(i);
            // Camera entries are skipped, so the array may be shorter than the list.
            if (imageInfoBean.isCamera()) continue;
            array.put(imageInfoBean.getUrl());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("file", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * 取出非拍照项的图片地址，列表只有一项时返回 null
     */
    public static ArrayList<String> generatorString(ArrayList<ImageInfoBean> imgList) {
        // The same filtering as generatorJson, but returned as a plain list. An empty input gives
        // an empty list rather than null.
        if (imgList.size() == 1) return null;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ImageInfoBean imageInfoBean = imgList.get(i);
            if (imageInfoBean.isCamera()) continue;
            list.add(imageInfoBean.getUrl());
        }
        return list;
    }

    /**
     * Checks a four-letter prefix plus a number against a check digit. Each letter is turned into
     * a value, weighted by a power of two, and summed; the sum is taken modulo 11, and the last
     * character of that result is compared with the number's last character.
     */
    public static boolean checkBoxNo(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 4)
            return false;
        // substring(4) leaves the rest untrimmed, so spaces after the prefix are tolerated once
        // trim runs.
        String first_str = code.substring(0, 4);//ZJHU
        String substring = code.substring(4);//224803
        String trim = substring.trim();
        // At least six characters must remain, because six digits are read below. A non-digit
        // among them makes Integer.parseInt throw NumberFormatException.
        if (trim.length() < 6) return false;
        //*校验码*。校验码是按照如下公式计算得到的： ∑(Ai*2^(i-1))/11的余数的个位。
        Long result = 0L;
        for (int i = 0; i < 4; i++) {
            Long A = 0L;
            //  A * 2^(i-1) 即*1。*2。*4。*8
            int ten = first_str.codePointAt(i);
            // Maps a prefix character's code point to a value. Code points below 66 become 10.
            // Those from 66 to 75 become cp−54, giving 12 to 21. Those from 76 to 85 become cp−53,
            // giving 23 to 32. Higher ones become cp−52. The values 11 and 22 are never produced.
            if (ten < 66) {
                A = 10L;
            } else if (ten < 76) {
                A = (long) (ten - 54);
            } else if (ten < 86) {
                A = (long) (ten - 53);
            } else {
                A = (long) (ten - 52);
            }
            // The letter weights are 1, 2, 4 and 8. For example, four characters of code point 65
            // each give 10, so the sum is 10+20+40+80 = 150.
            if (i == 1) {
                A = A * 2;
            }
            if (i == 2) {
                A = A * 4;
            }
            if (i == 3) {
                A = A * 8;
            }
            result = result + A;
        }
        // The first six digits carry weights 16 through 512. With digits "000000" they add
        // nothing, and the running sum stays at 150.
        result = result + Integer.parseInt(trim.substring(0, 1)) * 16;
        result = result + Integer.parseInt(trim.substring(1, 2)) * 32;
        result = result + Integer.parseInt(trim.substring(2, 3)) * 64;
        result = result + Integer.parseInt(trim.substring(3, 4)) * 128;
        result = result + Integer.parseInt(trim.substring(4, 5)) * 256;
        result = result + Integer.parseInt(trim.substring(5, 6)) * 512;
        // 150 mod 11 is 7, so "AAAA0000007" passes: its trimmed tail ends in '7'.
        result = result % 11;
        String s = String.valueOf(result);
        // A remainder of 10 becomes "10", so only its last character, '0', is compared.
        String s1 = s.charAt(s.length() - 1) + "";
        char c = trim.charAt(trim.length() - 1);
        String s2 = c + "";
        return s1.equals(s2);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 3 dp is 4.5
        // + 0.5 = 5.0, giving 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 通过 TypedValue 把以 dp 为单位的数值换算为像素
     */
    public static int px2dip(Context context, int pxValue) {
        // Multiplies by the density and then truncates instead of rounding. At density 1.5, a
        // value of 3 gives 4.5, which becomes 4, one less than dip2px gives for the same input.
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int val = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pxValue, dm);
        return val;
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height resource id by reflection on the internal R$dimen
        // class, then converts that resource to pixels. It returns -1 when any step fails.
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, statusBarHeight = -1;
        try {
            // The class and field come from the platform's internal resources rather than the
            // app's, so they are looked up by name at runtime.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
            return -1;
        }
        return statusBarHeight;
    }

    //  通过压缩图片获得一个新图片
    public static Bitmap compressImage(Bitmap image, int sizeKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // The first pass at quality 100 decides whether any further compression is needed.
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The loop retries at qualities 90, 80, …, 0 while the size in whole KB stays above
        // sizeKb. Integer division means 1500 bytes counts as 1 KB. After the quality-0 pass the
        // counter reaches -10 and the loop stops, even if the result is still too large. The
        // original bitmap is left unchanged.
        int startQuality = 90;
        // 循环判断如果压缩后图片是否大于sizeKb,大于继续压缩
        while (baos.toByteArray().length / 1024 > sizeKb && startQuality >= 0) {
            // 重置baos即清空baos
            baos.reset();
            // 这里按startQuality压缩，把压缩后的数据存放到baos中
            image.compress(Bitmap.CompressFormat.JPEG, startQuality, baos);
            // 每次都减少10
            startQuality -= 10;
        }
        // 把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // 把ByteArrayInputStream数据生成图片
        Bitmap newBitmap = BitmapFactory.decodeStream(isBm, null, null);
        return newBitmap;
    }

    //获取屏幕宽度
    public static int getScreenWidth(@NonNull Context context) {
        // Width of the display in pixels, as reported by the resource display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    //获取屏幕高度
    public static int getScreenHeight(@NonNull Context context) {
        // Height of the display in pixels, as reported by the resource display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    //判断activity是否隐藏
    public static boolean isBackground(Context context) {
        // Looks only at the process whose name equals the package name. It reports background for
        // any importance other than foreground, and false when no such process is listed.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                // Visible or service-level importance also counts as background here, because only
                // IMPORTANCE_FOREGROUND returns false.
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of the app's ApplicationInfo. If reading it throws, the result
     * is false.
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        try {
            ApplicationInfo info = context.getApplicationInfo();
            debuggable = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    //防止打包后环境调试
    public static void checkDebuggableInNotDebugModel(final Context context) {
        // A debuggable build ends the process at once, before the watchdog thread starts.
        if (isDebuggable(context)) {
            ToastUtils.showShortToast(context, "已被动态调试");
            System.exit(0);
        }
        // Starts a thread that checks every 300 ms for an attached Java debugger or a non-zero
        // TracerPid and exits the process when it finds either. The loop has no exit condition, so
        // the thread runs for the life of the process.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(300L);
                        if (Debug.isDebuggerConnected()) {
                            ToastUtils.showShortToast(context, "已被动态调试");
                            System.exit(0);
                        }
                        if (isUnderTraced()) {
                            ToastUtils.showShortToast(context, "已被其他恶意进程跟踪");
                            System.exit(0);
                        }
                    } catch (InterruptedException localInterruptedException) {
                        // An interrupt is only printed. The loop continues, so interrupting the
                        // thread does not stop the checks.
                        localInterruptedException.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();
        // This one-time check runs on the calling thread without waiting for the watchdog's first
        // 300 ms sleep.
        if (isUnderTraced()) {
            ToastUtils.showShortToast(context, "已被其他恶意进程跟踪");
            System.exit(0);
        }
    }

    /**
     * Scans this process's /proc status file for the TracerPid line. A non-zero value means
     * another process is tracing this one. Any read or parse error yields false.
     */
    private static boolean isUnderTraced() {
        // The pid comes from the running process, so the file read is this app's own status.
        String statusFile = String.format(Locale.US, "/proc/%d/status", new Object[]{Integer.valueOf(android.os.Process.myPid())});
        File file = new File(statusFile);
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    // Lines look like "TracerPid:\t0". Splitting on ':' must give exactly two
                    // parts, and the second is trimmed before parsing.
                    String[] arrays = line.split(":");
                    if (arrays.length == 2) {
                        int tracePid = Integer.parseInt(arrays[1].trim());
                        if (tracePid != 0) {
                            return true;
                        }
                    }
                }
            }
            br.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return false;
    }


    //price  :  00.00
    public static SpannableString changePriceSingle(Context context, String price) {
        SpannableString msp = new SpannableString(price);
        // Draws only the first character, index 0 up to 1, at 10 dp. In "00.00" the leading '0'
        // shrinks and the rest keep the TextView's size. An empty price makes setSpan throw,
        // because the range runs past the end.
        msp.setSpan(new AbsoluteSizeSpan(dip2px(context, 10)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * Posts a status-change notification that opens PreRecordStatusActivity with orderNo as an
     * extra. When notifications are off, it shows a toast and returns without posting.
     */
    public static void showNotification(Context context, String msg, int resultCode, String orderNo) {
        if (!areNotificationsEnabled(context)) {
            ToastUtils.showShortToast(context, "请打开通知权限");
            return;
        }
        Intent intent = new Intent(context, PreRecordStatusActivity.class);
        // CLEAR_TASK with NEW_TASK starts the target in a fresh task. NEW_TASK is needed because
        // this context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("orderNo", orderNo);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26. Creating the "default" channel again on later
        // calls does not duplicate it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "默认通知", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // resultCode doubles as the PendingIntent request code. FLAG_UPDATE_CURRENT makes a
        // repeated code reuse the pending intent with the latest orderNo extra.
        Notification notification = new NotificationCompat.Builder(context, "default")
                .setContentTitle("您有一条预录状态变更信息")
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentIntent(PendingIntent.getActivity(context, resultCode, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        // The fixed id 1 means each new notification replaces the previous one instead of
        // stacking.
        manager.notify(1, notification);
    }

    /**
     * 判断通知权限是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        // Picks a check by API level. Below API 19 it assumes notifications are enabled. API 19 to
        // 25 asks AppOps through isEnableV19. API 26 and later asks the notification service
        // through isEnableV26.
        @SuppressLint("RestrictedApi") NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isOpened = notificationManagerCompat.areNotificationsEnabled();

        // The NotificationManagerCompat answer computed above plays no part in the result. Only
        // these branches decide it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //4.4 ~ 8.0
            return isEnableV19(context);
        } else {
            //8.0
            return isEnableV26(context);
        }
    }

    /**
     * Calls AppOpsManager.checkOpNoThrow by reflection with the OP_POST_NOTIFICATION code, the app
     * uid and the package name. Only MODE_ALLOWED counts as enabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isEnableV19(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            int status = (int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg);

            // Ignored and errored modes both give false, and so does any reflection failure below.
            return (status == AppOpsManager.MODE_ALLOWED);
        } catch (Exception ignore) {
        }
        return false;

    }

    /**
     * Reaches the notification service behind NotificationManager through its getService method.
     * It then asks areNotificationsEnabledForPackage for this package and uid.
     */
    @SuppressLint("NewApi")
    private static boolean isEnableV26(Context context) {

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService and the method it returns are looked up by name and made accessible,
            // because neither is public API.
            Method sServiceField = notificationManager.getClass().getDeclaredMethod("getService");
            sServiceField.setAccessible(true);
            Object sService = sServiceField.invoke(notificationManager);
            Method method = sService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class,
                    Integer.TYPE);
            method.setAccessible(true);
            return (boolean) method.invoke(sService, pkg, uid);

        } catch (Exception e) {

            // Unlike isEnableV19, a reflection failure here counts as enabled, so the notification
            // is still attempted.
            return true;
        }
    }

    /**
     * 判断申诉时间是否在限制时间内
     *
     * @param paramTime yyyy-MM-dd HH:mm
     * @return 超过5个自然日时返回提示文字，未超过时返回空串
     */
    public static String getDaysTime(Context context, String paramTime) {
        // Uses the default time zone for both the parse and the current time.
        Date curDate = new Date();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date beforeDate = null;
        try {

            beforeDate = dateFormat.parse(paramTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        long l = beforeDate.getTime() - curDate.getTime();
        // Whole days, truncated toward zero. For example, 4 days 23 hours becomes 4 and passes,
        // while exactly 5 days does not.
        long days = l / (1000 * 60 * 60 * 24);
        // abs treats dates 5 or more days in the past and in the future alike. When the limit is
        // exceeded, the toast and the returned text are the same message.
        if (Math.abs(days) >= 5) {
            String msg = "申诉时间已超过5个自然日，不可线上申诉。请联系客服申诉！";
            ToastUtils.showLongToast(context, msg);

            return msg;
        } else {
            return "";
        }
    }

    //格式化时间  输入20200301  输出2020-03-01
    public static String formatDateAddDivide(String date) {
        // Null or empty input gives "", and the "长期" marker maps to a fixed far-future date.
        if (TextUtils.isEmpty(date)) return "";
        if ("长期".equals(date)) return "2099-12-31";
        // Inserts dashes into each run of eight digits, for example "12345678" to "1234-56-78".
        // Text without eight consecutive digits comes back unchanged.
        return date.replaceAll("(\\d{4})(\\d{2})(\\d{2})", "$1-$2-$3");
    }

    /**
     * Status 1 opens the certification info screen. Any other value opens the certification start
     * screen.
     */
    public static void toCertification(final Context context, final int allCertificateAuditStatus) {
        if (allCertificateAuditStatus == 1) {
            MyCertificationInfoActivity.startActivity(context);
        } else {
            CertificationMainActivity.startActivity(context);
        }
    }

    /**
     * Same routing as the two-argument version, but the info screen also receives c as the
     * "current" extra.
     */
    public static void toCertification(final Context context, final int allCertificateAuditStatus, final int c) {
        if (allCertificateAuditStatus == 1) {
            Intent intent = new Intent();
            intent.putExtra("current", c);
            intent.setClass(context, MyCertificationInfoActivity.class);
            // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity. Android may
            // reject this start from a non-Activity context.
            context.startActivity(intent);
        } else {
            CertificationMainActivity.startActivity(context);
        }
    }


}
