/*
 * Hosts the customer-service web page in a WebView with JavaScript, DOM storage, geolocation and
 * file upload enabled. On creation it configures the WebView and then loads the service URL with
 * the user's name, phone number and license plate appended. Geolocation prompts are answered by
 * comparing the page origin's host with the service URL's host. File-chooser requests from the
 * page store their callback in one of two fields and launch a system picker. onActivityResult
 * later hands the chosen URIs back through whichever callback is pending and clears it.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.UserUtil;

import org.apache.http.util.TextUtils;

public class CustomerServiceActivity extends NewBaseActivity {

    /**
     * Bound by ButterKnife in onCreate, so it stays null until bind has run.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Request code that ties the picker result back to onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Pending single-URI callback from the openFileChooser overloads; null when no upload is
     * waiting.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback from onShowFileChooser; when it is set, it takes precedence over
     * the single-URI one in onActivityResult.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initWebView, which dereferences webView.
        ButterKnife.bind(this);
        setUpToolbar("联系客服", 0);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initWebView() {
        //传入一个常量值，表示WebView中包含http和https内容，否则在Android5.0以上手机部分链接打不开
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(0);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);//适配
        webSettings.setLoadWithOverviewMode(true);//适配
        {
            // 不允许 file URL 中的页面访问其他文件
            webSettings.setAllowFileAccessFromFileURLs(false);
            // 开启数据库
            webSettings.setDatabaseEnabled(true);

            // 定位的支持
            webSettings.setGeolocationEnabled(true);
            // Geolocation data is stored under the app's private "database" directory.
            webSettings.setGeolocationDatabasePath(getApplicationContext()
                    .getDir("database", Context.MODE_PRIVATE).getPath());
            // 允许js自动打开新窗口
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView rather than handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Permission is granted only when the origin's host equals the service URL's host,
                // ignoring case, and the choice is not retained.
                callback.invoke(origin, isCustomerServiceOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // These overloads carry no @Override; each one stores the callback in uploadMessage
            // and opens the picker.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openChooserActivity("");
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openChooserActivity(acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openChooserActivity(capture);
            }

            // For Android 5.0+
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                // Only the first accepted MIME type steers the picker's filter.
                openChooserActivity(fileChooserParams.getAcceptTypes()[0]);
                // Returning true tells the WebView that a result will be delivered through
                // filePathCallback.
                return true;
            }
        });

        UserBean userBean = UserUtil.getUserBean(this);
        String name = userBean.getData().getUser().getName();
        // Missing fields become empty strings, so the joined parameter always contains two
        // separators.
        name = TextUtils.isEmpty(name) ? "" : name;
        String phoneNo = userBean.getData().getAuthUser().getPhoneNo();
        phoneNo = TextUtils.isEmpty(phoneNo) ? "" : phoneNo;
        String licensePlate = userBean.getData().getUser().getLicensePlate();
        licensePlate = TextUtils.isEmpty(licensePlate) ? "" : licensePlate;
        // For example, name A, no phone number and plate B give "A++B", which is appended as-is to
        // the service URL.
        String headerParam = name + "+" + phoneNo + "+" + licensePlate;
        String url = RequestHelper.getInstance().getCustomerServiceUrl() + headerParam;
        webView.loadUrl(url);
    }

    private boolean isCustomerServiceOrigin(String origin) {
        // A null origin means the permission is denied.
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        String serviceHost = Uri.parse(RequestHelper.getInstance().getCustomerServiceUrl()).getHost();
        // A missing host on either side also denies the permission.
        return host != null && serviceHost != null && host.equalsIgnoreCase(serviceHost);
    }

    private void openChooserActivity(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        if (acceptType.contains("image")) {
            intent.setType("image/*");
        } else if (acceptType.contains("video")) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
        }
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A result is ignored when no page callback is waiting for it.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled pick or missing data yields null, which the page receives as no file
            // chosen.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    // Multi-select case: one URI is taken per clip item.
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any clip-data array with a single-element array
                // holding that URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback receives null on cancel; clearing it afterwards lets the next chooser
        // request start fresh.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
