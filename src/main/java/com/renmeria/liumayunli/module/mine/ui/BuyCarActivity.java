/*
 * Shows the car-buying page in a WebView and lets the page close the screen by calling
 * buyCarSuccess on the "android" script object. onCreate creates the interceptor list before
 * initWebView adds to it. The page's WebViewClient offers each navigation URL to the interceptors
 * in the order they were added. The first interceptor that returns true claims the URL, and the
 * WebView does not load it. The one interceptor added here claims any URL containing "index" and
 * shows the share dialog in its place.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Build;
import android.os.Bundle;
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
import com.renmeria.liumayunli.module.mine.bean.UserBean;
import com.renmeria.liumayunli.utils.UserUtil;
import com.renmeria.liumayunli.view.WxShareDialog;

import java.util.ArrayList;

public class BuyCarActivity extends NewBaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private ArrayList<WebViewInterceptor> webViewInterceptors;
    private int userId;
    /**
     * Returning true both stops later interceptors and keeps the WebView from loading the URL.
     */
    private WebViewInterceptor webViewInterceptor = new WebViewInterceptor() {
        @Override
        public boolean onload(String url) {
            if (url.contains("index")) {
                new WxShareDialog(context, R.drawable.bg_wx_share,"网页").show();
                return true;
            }
            return false;
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("我要买车", 0);
        webViewInterceptors = new ArrayList<>();
        initWebView();
    }

    void initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Uses normal cache rules, so a cached copy may be served while it is still valid.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        addWebViewInterceptor(webViewInterceptor);

        webView.setWebChromeClient(new WebChromeClient());

        // userId stays 0 when no user is stored.
        UserBean userBean = UserUtil.getUserBean(this);
        if(userBean != null){
            userId = userBean.getData().getUser().getAuthUserId();
        }
        // Prefixing "" turns the address into a String, whatever type BuyCar returns.
        webView.loadUrl("" + RequestHelper.getInstance().BuyCar());
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Interceptors are tried in insertion order, and the loop stops at the first one
                // that returns true.
                for (WebViewInterceptor interceptor : webViewInterceptors) {
                    if (interceptor.onload(url)) return true;
                }
                // No interceptor claimed the URL, so the WebView loads it itself.
                return false;
            }
        });
    }


    @JavascriptInterface
    public void buyCarSuccess() {
        finish();
    }


    public void addWebViewInterceptor(WebViewInterceptor webViewInterceptor) {
        webViewInterceptors.add(webViewInterceptor);
    }

    public interface WebViewInterceptor {
        boolean onload(String url);
    }
}
