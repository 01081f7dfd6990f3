/*
 * Shows a web-based customer-service chat in a WebView. The address is the service URL from
 * RequestHelper with the user's name, plate and phone appended. initWebView keeps link navigation
 * inside the WebView, grants geolocation only to pages whose scheme and host match the service
 * URL, and sends page file-upload requests to a system content picker. The picker's result comes
 * back in onActivityResult, which passes it to whichever stored upload callback is set and clears
 * it.
 */
package com.renmeria.liumayunli.module.ShoppingMall.ui;

import android.annotation.TargetApi;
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

/**
 * 联系加油客服h5聊天
 */
public class OilCustomerServiceActivity extends NewBaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Callback from the single-Uri openFileChooser path. It is null when no request is pending.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Callback from onShowFileChooser, which takes an array. When set, onActivityResult gives it
     * priority.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that identifies picker results as belonging to this screen.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("联系加油客服",0);
        initWebView();
    }

    void initWebView() {
        // Mixed content lets an HTTPS page load HTTP resources. The setter exists only from
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setAllowFileAccessFromFileURLs(false);//不允许从文件访问其他文件的元素
        settings.setDatabaseEnabled(true); //开启数据库
        settings.setGeolocationEnabled(true); //定位  h5要用

        // Location data is kept in the app-private "database" directory.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());//设置定位的数据库路径

        settings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新窗口

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every navigated URL inside this WebView rather than handing it to another
                // app.
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows location only when isServiceOrigin matches. The final false means the
                // decision is not retained, so each prompt is checked again.
                callback.invoke(origin, isServiceOrigin(origin), false);//客服页面启用定位

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            // These overloads carry no @Override, so they take effect only if the WebView calls
            // them by name. Each stores its callback in uploadMessage; the empty accept type here
            // gives the all-types filter.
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
                openChooserActivity(acceptType);
            }

            // For Android 5.0+
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true commits this code to answering filePathCallback later, which
                // onActivityResultAboveL does. Only the first accept type sets the picker filter.
                uploadMessageAboveL = filePathCallback;
                openChooserActivity(fileChooserParams.getAcceptTypes()[0]);
                return true;
            }
        });

        // Each of the three user fields becomes "" when empty, and then they are joined with "+".
        // Name A, plate B and phone C give "A+B+C"; a missing plate gives "A++C". The result is
        // appended to the service URL as is.
        UserBean userBean = UserUtil.getUserBean(this);
        String userName = userBean.getData().getUser().getName();

        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }

        String phoneNo = userBean.getData().getAuthUser().getPhoneNo();
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = "";
        }
        String licensePlate = userBean.getData().getUser().getLicensePlate();
        if (TextUtils.isEmpty(licensePlate)) {
            licensePlate = "";
        }
        licensePlate = userName + "+" + licensePlate + "+" + phoneNo;

        webView.loadUrl(RequestHelper.getInstance().getOilCustomerServiceUrl() + licensePlate);
    }


    /**
     * A null origin is rejected. Otherwise only scheme and host are compared, ignoring case, port
     * and path: an origin that differs only in letter case passes, while one with another scheme
     * fails.
     */
    private boolean isServiceOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri serviceUri = Uri.parse(String.valueOf(RequestHelper.getInstance().getOilCustomerServiceUrl()));
        Uri originUri = Uri.parse(origin);
        String serviceHost = serviceUri.getHost();
        String serviceScheme = serviceUri.getScheme();
        return serviceHost != null && serviceHost.equalsIgnoreCase(originUri.getHost())
                && serviceScheme != null && serviceScheme.equalsIgnoreCase(originUri.getScheme());
    }

    /**
     * A type containing "image" wins over "video"; any other value, including empty, allows all
     * types.
     */
    private void openChooserActivity(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (acceptType.contains("image")) {
            i.setType("image/*");
        } else if (acceptType.contains("video")) {
            i.setType("video/*");
        } else {
            i.setType("*/*");
        }
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);


        // Returns at once if no upload callback is waiting. A cancelled pick or a missing intent
        // gives null, which is still delivered so the page can make a new request.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // The array callback is used whenever it is set, and the single-Uri one only when it
            // is not.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        // results stays null on cancel. Multiple picks fill the array from ClipData, but a
        // non-null data string then replaces it with that single Uri.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Delivered and then cleared, so each request gets exactly one answer.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    protected int getLayoutId() {
        // A shared WebView layout. It must contain R.id.webView for the binding in onCreate.
        return R.layout.activity_common_webview;
    }
}
