/*
 * Shows the service contract document in a WebView that loads a fixed address with JavaScript
 * enabled.
 */
package com.renmeria.liumayunli.module.wallet.ui;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;

/**
 * 服务合同预览
 */
public class WalletServiceContractActivity extends NewBaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setUpToolbar("服务合同预览", 0);
        initWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    /**
     * Must run after ButterKnife.bind in onCreate, since webView stays null until binding sets it.
     */
    void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.contract-files.example/oitFile/file/serviceContract.pdf");
    }

}
