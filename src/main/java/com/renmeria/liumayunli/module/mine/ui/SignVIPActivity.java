/*
 * Shows the VIP upgrade agreement in a WebView and lets the page close the screen through a
 * JavaScript bridge. initWebView turns on JavaScript and DOM storage, loads the agreement address
 * with the stored token appended, and exposes this activity to page scripts under the name
 * android. vipSignSuccess is the method the page can call, and it finishes the activity. A
 * WebViewInterceptor that shows a share dialog for URLs containing "index" is added to
 * webViewInterceptors.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.RequestHelper;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.WxShareDialog;

import java.util.ArrayList;

public class SignVIPActivity extends NewBaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Created in onCreate before initWebView, because initWebView adds to it and would fail on a
     * null list.
     */
    private ArrayList<WebViewInterceptor> webViewInterceptors;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("升级为VIP", 0);
        webViewInterceptors = new ArrayList<>();
        initWebView();
    }

    void initWebView() {
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        addWebViewInterceptor(webViewInterceptor);
        webView.setWebChromeClient(new WebChromeClient());
        // The token saved in SPUtils is appended to the agreement address as-is, with an
        // empty-string default.
        webView.loadUrl(RequestHelper.getInstance().getVIPProtocolURL()+(String) SPUtils.get(context, "token", ""));
        // Page scripts reach this activity's @JavascriptInterface methods through the name
        // android, for example android.vipSignSuccess().
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient());

    }
    /**
     * Only methods with this annotation can be called from page JavaScript; the page calls this
     * one when signing succeeds.
     */
    @JavascriptInterface
    public void vipSignSuccess() {
        Log.e("vipSignSuccess", "vipSignSuccess: " );
        finish();
    }

    public void addWebViewInterceptor(WebViewInterceptor interceptor) {
        webViewInterceptors.add(interceptor);
    }

    /**
     * Built by a field initializer, so it already exists when initWebView adds it to the list.
     * Returning true means the URL was handled here. Example: any URL containing "index" opens the
     * share dialog and returns true; every other URL returns false.
     */
    private WebViewInterceptor webViewInterceptor = new WebViewInterceptor() {
        @Override
        public boolean onload(String url) {
            if (url.contains("index")) {
                new WxShareDialog(context, R.drawable.bg_wx_share).show();
                return true;
            }
            return false;
        }
    };

    public interface WebViewInterceptor {
        boolean onload(String url);
    }
}
