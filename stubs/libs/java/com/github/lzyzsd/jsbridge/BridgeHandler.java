// Stand-in for JsBridge's (com.github.lzyzsd.jsbridge) handler of one named call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
