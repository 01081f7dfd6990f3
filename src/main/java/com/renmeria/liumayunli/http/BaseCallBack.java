/*
 * Receives a request's outcome: a result object on success, else a failure message.
 */
package com.renmeria.liumayunli.http;

public interface BaseCallBack<T> {
    void onSuccess(Object o);

    void onFail(String msg);
}
