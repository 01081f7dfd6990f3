/*
 * Shows the driver point rules as a web page. startActivity opens the screen, and onCreate sets
 * the toolbar title, finds the WebView and calls initWebView. initWebView configures the settings,
 * attaches the chrome and page clients, and loads the address returned by RequestHelper's
 * driverPointRule. The page runs with JavaScript and DOM storage enabled.
 */
package com.renmeria.liumayunli.module.source;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.RequestHelper;

public class PointRuleActivity extends NewBaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_rule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("积分规则", 0);

        webView = findViewById(R.id.webview_point_rule);

        initWebView();
    }

    /**
     * Static launcher that builds an explicit intent with no extras, so the screen takes no
     * arguments.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PointRuleActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    void initWebView() {
        // Mixed content mode only exists from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(RequestHelper.getInstance().driverPointRule());
        // From API 17 the activity is exposed to page scripts under the name android.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(this, "android");
        }
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // going to another app.
        webView.setWebViewClient(new WebViewClient());
    }

}
