/*
 * Shows the VIP upgrade page in a WebView and exposes this activity to the page's script under the
 * name "android". onCreate creates the interceptor list before initWebView, because initWebView
 * adds an interceptor to that list. The page URL is the VIP address with the stored login token
 * appended. Page script can place calls, open the share dialog or close the screen through the
 * annotated methods. The toolbar's back arrow steps back through the page history before
 * finishing.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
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
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.view.WxShareDialog;

import java.util.ArrayList;

public class ApplyVIPActivity extends NewBaseActivity{
    @BindView(R.id.webView)
    WebView webView;

    private ArrayList<WebViewInterceptor> webViewInterceptors;
    /**
     * Returns true to claim a URL containing "index" after showing the share dialog, and false to
     * leave any other URL alone.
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
        // Mixed-content mode exists only from Lollipop on, hence the version guard; compatibility
        // mode lets a secure page load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Never reads cached copies, so each visit fetches the page anew.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        addWebViewInterceptor(webViewInterceptor);

        webView.setWebChromeClient(new WebChromeClient());
        // The token is read as a String with an empty default, so a missing token yields the bare
        // VIP address.
        webView.loadUrl(RequestHelper.getInstance().getVIPURL() + (String) SPUtils.get(context, "token", ""));
        // Only methods marked @JavascriptInterface are callable from the page, as
        // android.methodName().
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back walks the page history first and closes the activity only when no history
                // is left.
                if (webView.canGoBack()) webView.goBack();
                else finish();
            }
        });
    }

    @JavascriptInterface
    public void callPhone(String phone) {
        PhoneUtils.callPhone(context, phone);
    }

    @JavascriptInterface
    public void callPhone() {
        PhoneUtils.callPhone(context, "000-00000000");
    }

    @JavascriptInterface
    public void shareFriends() {
        // Page script calls in on the bridge thread; the dialog is shown on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new WxShareDialog(context, R.drawable.bg_wx_share).show();
            }
        });
    }


    @JavascriptInterface
    public void vipSignSuccess() {
        finish();
    }

    /**
     * Appends in call order; the list must already have been created in onCreate.
     */
    public void addWebViewInterceptor(WebViewInterceptor webViewInterceptor) {
        webViewInterceptors.add(webViewInterceptor);
    }

    public interface WebViewInterceptor {
        boolean onload(String url);
    }


}
