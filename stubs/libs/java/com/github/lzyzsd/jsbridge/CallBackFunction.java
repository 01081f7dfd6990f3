// Stand-in for JsBridge's (com.github.lzyzsd.jsbridge) reply to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
