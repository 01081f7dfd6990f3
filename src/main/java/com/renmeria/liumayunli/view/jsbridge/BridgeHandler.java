/*
 * Receives a string sent from page script along with a function used to send a reply.
 */
package com.renmeria.liumayunli.view.jsbridge;

public interface BridgeHandler {

	void handler(String data, com.renmeria.liumayunli.view.jsbridge.CallBackFunction function);

}
