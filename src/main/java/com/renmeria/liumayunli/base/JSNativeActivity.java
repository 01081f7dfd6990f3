/*
 * Loads a local asset page into a plain WebView and exposes this activity to the page's script as
 * the object named java. The page calls the annotated methods directly to log out, store, read and
 * delete SPUtils strings, place a call and get screen sizes. WebView runs these methods off the UI
 * thread. logoutAPP and parameterFunction therefore post their UI work with runOnUiThread, while
 * the other methods call helpers directly.
 */
package com.renmeria.liumayunli.base;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.utils.DensityUtil;
import com.renmeria.liumayunli.utils.PhoneUtils;
import com.renmeria.liumayunli.utils.SPUtils;

public class JSNativeActivity extends NewBaseActivity {

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_js_native;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initWebView();
    }

    void initWebView() {
        // JavaScript must be enabled for the page to reach the java object.
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl("file:///android_asset/web.html");
        webView.addJavascriptInterface(this, "java");
    }

    @JavascriptInterface
    public void logoutAPP() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Common.Companion.logout(JSNativeActivity.this);
            }
        });
    }

    @JavascriptInterface
    public void setDataToAPP(final String key, final String value) {
        SPUtils.put(JSNativeActivity.this, key, value);
    }

    @JavascriptInterface
    public String getDataFromAPP(final String key) {
        // The value is cast to String, so the entry is expected to be stored as a string, as
        // setDataToAPP does; the page receives it as the call's return value.
        String value = (String) SPUtils.get(JSNativeActivity.this, key, "");
        return value;
    }

    @JavascriptInterface
    public void deleteDataFromAPP(final String key) {
        SPUtils.remove(JSNativeActivity.this, key);
    }

    @JavascriptInterface
    public void callPhone(final String phone) {
        PhoneUtils.callPhone(this, phone);
    }

    @JavascriptInterface
    public String getScreenWidth() {
        // Returned as a string so the page receives text.
        return DensityUtil.getScreenWidth(this) + "";
    }

    @JavascriptInterface
    public String getScreenHeight() {
        return DensityUtil.getScreenHeight(this) + "";
    }

    @JavascriptInterface
    public void parameterFunction(String string) {
        // The argument is ignored; only a fixed toast is shown, on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("JS调用java，且传参");
            }
        });
    }

}
