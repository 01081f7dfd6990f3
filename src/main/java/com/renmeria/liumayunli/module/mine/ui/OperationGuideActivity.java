/*
 * Shows a guide screen of static text blocks plus a web page. onCreate sets the toolbar title,
 * binds the views, bolds and recolors the opening characters of nine text views, and then
 * configures a WebView and loads the guide URL from RequestHelper into it.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.http.RequestHelper;

public class OperationGuideActivity extends NewBaseActivity{

    @BindView(R.id.txt_1_1)
    TextView txt11;
    @BindView(R.id.txt_1_2)
    TextView txt12;
    @BindView(R.id.txt_1_3)
    TextView txt13;
    @BindView(R.id.txt_2_1)
    TextView txt21;
    @BindView(R.id.txt_2_2)
    TextView txt22;
    @BindView(R.id.txt_4_1)
    TextView txt41;
    @BindView(R.id.txt_4_2)
    TextView txt42;
    @BindView(R.id.txt_4_3)
    TextView txt43;
    @BindView(R.id.txt_4_4)
    TextView txt44;
    @BindView(R.id.webview_opration)
    WebView webView;
    /**
     * Layout resource requested by NewBaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_operation_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar("司机操作指南",0);
        // Binding has to run before initView and initWebView, since both read the bound fields.
        ButterKnife.bind(this);
        initView();
        initWebView();
    }

    void initView(){
        // Each call styles characters from start up to, but not including, end; for txt11 that is
        // the first ten.
        setTextStyle(txt11,0,10);
        setTextStyle(txt12,0,11);
        setTextStyle(txt13,0,10);
        setTextStyle(txt21,0,12);
        setTextStyle(txt22,0,12);
        setTextStyle(txt41,0,11);
        setTextStyle(txt42,0,12);
        setTextStyle(txt43,0,11);
        setTextStyle(txt44,0,5);
    }

    /**
     * Applies gray color, a 13 dip size and bold to the range [start, end); setSpan throws if end
     * exceeds the view's text length, so each range must fit the text set in the layout.
     */
    void setTextStyle(TextView textView, int start, int end){
        String allText=textView.getText().toString();
        SpannableString spannableString=new SpannableString(allText);
        // 获取以下内容的颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray_666666));
        // 获取以下改变字体大小后的样式
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        // 加粗字体
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // EXCLUSIVE_INCLUSIVE lets text later typed at the range's end pick up the color, while
        // size and bold stay limited to the original range.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    @SuppressLint("JavascriptInterface")
    void initWebView(){
        WebSettings settings;
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            // 以兼容模式加载混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 设置支持HTML5本地存储
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Pages loaded from file URLs may not read other file or cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        //加载web资源
        webView.loadUrl(RequestHelper.getInstance().driverOperationGuide());
        // Exposes this activity to page JavaScript under the name "android".
        webView.addJavascriptInterface(this,"android");
        //覆盖webView默认通过第三方或者是系统浏览器打开网页的行为，使得网页可以在webView中打开
        webView.setWebViewClient(new WebViewClient());
    }

}
