/*
 * Sends a string to page script, optionally with a callback for its reply.
 */
package com.renmeria.liumayunli.view.jsbridge;

public interface WebViewJavascriptBridge {
	
	void send(String data);

	void send(String data, com.renmeria.liumayunli.view.jsbridge.CallBackFunction responseCallback);

}
