/*
 * Sends a string reply back through the bridge.
 */
package com.renmeria.liumayunli.view.jsbridge;

 public interface CallBackFunction {

	void onCallBack(String data);

}
