/*
 * Copies each outgoing request, adds a token header from SPUtils only when non-empty, plus fixed
 * platform and mobile-request headers, then proceeds; addHeader appends, so same-named existing
 * headers remain.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.base.MyApp
import com.renmeria.liumayunli.utils.SPUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class CommonInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = SPUtils.get(MyApp.getInstance(), "token", "").toString()

        if (token.isNotEmpty()) {
            builder.addHeader("token", token)
        }
        builder.addHeader("platform", "Android")
        builder.addHeader("mobile-request", "true")

        return chain.proceed(builder.build())
    }

}
