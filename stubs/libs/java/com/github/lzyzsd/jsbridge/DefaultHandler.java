// Stand-in for JsBridge's (com.github.lzyzsd.jsbridge) handler of calls that name no registered
// handler; like the app's own look-alike (view.jsbridge.DefaultHandler) it answers with a fixed string.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
