// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView whose page calls the app's registered
// handlers. Once a page has loaded it gets window.WebViewJavascriptBridge.callHandler(name, data,
// callback) (and send(data, callback) for the default handler), which reaches the handler through the
// "AndroidJsBridge" JavaScript interface; the handler's onCallBack data goes back to the page's
// callback by evaluateJavascript. Handlers run on the main thread. A host can call a handler as the
// page would with callHandler(name, data, function).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},id=0;window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){var i=++id;cbs[i]=cb;AndroidJsBridge.call(n||'',d==null?'':String(d),String(i));},"
            + "send:function(d,cb){this.callHandler('',d,cb);},"
            + "_reply:function(i,d){var cb=cbs[i];delete cbs[i];if(cb)cb(d);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void call(final String handlerName, final String data, final String callbackId) {
                post(() -> callHandler(handlerName, data, reply ->
                        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(reply == null ? "" : reply) + ")", null)));
            }
        }, "AndroidJsBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Runs the handler registered under handlerName (the default handler when none is) as a page call does. */
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        (handler != null ? handler : defaultHandler).handler(data, function);
    }
}
