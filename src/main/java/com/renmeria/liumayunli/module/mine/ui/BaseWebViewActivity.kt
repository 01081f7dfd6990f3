/*
 * Shows a web page in a WebView under a toolbar. onCreate binds the views, then initData reads the
 * title and URL from the launching Intent and wires the toolbar back arrow, and initSetting
 * configures the WebView and loads that URL. initData must run before initSetting because the load
 * uses the url field it fills. An inner WebViewClient keeps link navigation inside this WebView
 * and, when no title was passed, copies the page title into the toolbar after each page finishes.
 */
package com.renmeria.liumayunli.module.mine.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.NewBaseActivity

class BaseWebViewActivity : NewBaseActivity() {
    /**
     * Empty means no title was supplied, so the page's own title is shown once it loads.
     */
    var strTitle: String = ""
    var url: String = ""
    lateinit var webView: WebView
    lateinit var textView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both views must be bound before initData, which writes textView.
        webView = findViewById(R.id.webView)
        textView = findViewById(R.id.toolbar_title)

        initData()
        initSetting()
    }

    @SuppressLint("JavascriptInterface")
    private fun initSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        //开启 DOM storage API 功能
        webSettings.domStorageEnabled = true
        // Page loads skip the cache, and clearCache below empties existing data, so each open
        // fetches fresh content.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setAppCacheEnabled(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口

        webView.webChromeClient = WebChromeClient()
        // Page scripts can reach this activity as the JavaScript object named android.
        webView.addJavascriptInterface(this, "android")
        webView.webViewClient = BaseWebViewClient()
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.userAgentString = webSettings.userAgentString.toString()
        webView.clearCache(true)
        webView.loadUrl(url)
    }

    private fun initData() {
        // A missing extra becomes an empty string for both fields.
        strTitle = intent.getStringExtra(KEY_TITLE) ?: ""
        url = intent.getStringExtra(KEY_URL) ?: ""
        if (strTitle.isNotEmpty()) {
            textView.text = strTitle
        }
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_white)
        toolbar.setNavigationOnClickListener { onNavigationBack() }
    }

    private fun onNavigationBack() {
        // The back arrow steps through page history first and only closes the screen when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
            finish()
        }
    }

    companion object {
        val KEY_URL = "key_url"
        val KEY_TITLE = "key_title"
    }

    inner class BaseWebViewClient : WebViewClient() {
        /**
         * Returning true after loading the URL here keeps navigation inside this WebView; with a
         * null view the load is skipped but still swallowed.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (view != null) {
                val string = request!!.url.toString()
                view.loadUrl(string)
            }
            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (TextUtils.isEmpty(strTitle)) {
                textView.text = view?.title
            }
        }
    }

    override fun getLayoutId(): Int
        = R.layout.activity_common_webview

}
