/*
 * Shows the points-rules page in a WebView under a toolbar. onCreate binds the view, creates the
 * interceptor list, then calls initWebView. initWebView enables JavaScript and DOM storage,
 * registers the share interceptor and loads the rules URL with the saved token appended. The
 * static startActivity method opens this screen from a Context.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

public class MemberRuleActivity extends NewBaseActivity {
    /**
     * For any URL containing "index", this shows a WxShareDialog with the bg_wx_share image and
     * returns true. For any other URL it returns false.
     */
    private WebViewInterceptor webViewInterceptor = new WebViewInterceptor() {
        @Override
        public boolean onload(String url) {
            if (url.contains("index")) {
                WxShareDialog wxShareDialog = new WxShareDialog(context, R.drawable.bg_wx_share);
                wxShareDialog.show();
                return true;
            }
            return false;
        }
    };
    private ArrayList<WebViewInterceptor> webViewInterceptors;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("积分规则", 0);
        // The list must exist before initWebView, which adds to it through addWebViewInterceptor.
        webViewInterceptors = new ArrayList<>();
        initWebView();
    }

    void initWebView() {
        // The mixed-content setting exists only from API 21. Compatibility mode lets a secure page
        // load some insecure resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript running from file URLs may not read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        addWebViewInterceptor(webViewInterceptor);

        webView.setWebChromeClient(new WebChromeClient());
        // The token stored under the "token" key is appended directly to the base URL.
        webView.loadUrl(RequestHelper.getInstance().getVIPURL() + SPUtils.get(context, "token", ""));
        webView.setWebViewClient(new WebViewClient());
    }


    /**
     * Builds a fresh Intent with no extras, so the screen needs nothing from its caller.
     */
    public static void startActivity(Context context){
        Intent intent =new Intent();
        intent.setClass(context, MemberRuleActivity.class);
        context.startActivity(intent);
    }

    @Override protected int  getLayoutId() { return R.layout.activity_common_webview; }

    public void addWebViewInterceptor(WebViewInterceptor webViewInterceptor) {
        webViewInterceptors.add(webViewInterceptor);
    }

    /**
     * A per-URL hook; returning true means the URL was handled.
     */
    public interface WebViewInterceptor {
        boolean onload(String url);
    }
}
