/*
 * Builds the Kodein modules that wire HTTP access from the OkHttp client through Retrofit and
 * ServiceApi up to ViewModel. One OkHttpClient singleton is shared by two Retrofit singletons that
 * differ only in base URL. Each Retrofit backs its own tagged ServiceApi singleton. The view
 * modules then give each FragmentActivity or Fragment its own ViewModel, built on either the main
 * or the muniu ServiceApi.
 */
package com.renmeria.liumayunli.network

import com.renmeria.liumayunli.base.MyApp
import com.renmeria.liumayunli.common.Common
import com.renmeria.liumayunli.utils.LogUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.kodein.di.DI
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.scoped
import org.kodein.di.singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Tags name each module and tell apart bindings of the same type, such as the two Retrofit and two
 * ServiceApi bindings.
 */
const val HTTP_CLIENT_MODULE_TAG = "http_client_module_tag"

const val RETROFIT_MUNIU_TAG = "retrofit_muniu_tag"//木牛网络请求

const val RETROFIT_TAG = "retrofit_tag"

const val API_TAG = "api_tag"

const val API_MUNIU_TAG = "api_muniu_tag"//木牛

const val VIEW_MUNIU_MODULE_TAG = "view_muniu_module_tag"//木牛网络

const val VIEW_MUNIU_MODULE_FRAGMENT_TAG = "view_muniu_module_fragment_tag"//木牛网络

const val VIEW_MODULE_TAG = "view_module_tag"

const val VIEW_MODULE_FRAGMENT_TAG = "view_module_fragment_tag"

const val CONTROL_VIEW_MODULE_FRAGMENT_TAG = "control_view_module_fragment_tag"

const val SERVICE_MODULE_TAG = "service_module_tag"//网络接口注入

const val TIME_OUT_SECONDS = 10//超时时间

/**
 * Sends each line of HTTP log output to LogUtil.e under the tag "loggingInterceptor"; the client
 * binding below sets its level.
 */
val loggingInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
        LogUtil.e(
            "loggingInterceptor",
            it
        )
    })

val httpClientModule = DI.Module(HTTP_CLIENT_MODULE_TAG) {
    // Builders are bound as providers, so every lookup returns a fresh builder and the settings of
    // one Retrofit never carry over to the other.
    bind<Retrofit.Builder>() with provider { Retrofit.Builder() }
    bind<OkHttpClient.Builder>() with provider { OkHttpClient.Builder() }

    // The untagged instance() in client() resolves the shared OkHttpClient singleton below.
    bind<Retrofit>(RETROFIT_TAG) with singleton {
        val retrofit = instance<Retrofit.Builder>()
        retrofit.baseUrl(Common.API_URL)
            .client(instance())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    /**
     * 木牛接口
     * */
    bind<Retrofit>(RETROFIT_MUNIU_TAG) with singleton {
        val muniuRetrofit = instance<Retrofit.Builder>()
        muniuRetrofit.baseUrl(Common.MUNIU_API_URL)
            .client(instance())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /*普通网络*/
    bind<OkHttpClient>() with singleton {
        var okHttpClient = instance<OkHttpClient.Builder>()
        // CommonInterceptor is added before the logger, so the logged requests show its changes;
        // setLevel changes the shared loggingInterceptor itself and returns it.
        okHttpClient.connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(CommonInterceptor()).addInterceptor(
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            ).cache(
                Cache(
                    File(
                        MyApp.getInstance().applicationContext.cacheDir.absolutePath,
                        "HttpCache"
                    ), (1024 * 1024 * 20).toLong()
                )
            )
            .build()
    }
}

val serviceModule = DI.Module(SERVICE_MODULE_TAG) {
    // Both bindings create the same ServiceApi interface, differing only in the Retrofit and so
    // the base URL behind them.
    bind<ServiceApi>(API_TAG) with singleton {
        val retrofit = instance<Retrofit>(RETROFIT_TAG)
        retrofit.create(ServiceApi::class.java)
    }
    bind<ServiceApi>(API_MUNIU_TAG) with singleton {
        val muniuRetrofit = instance<Retrofit>(RETROFIT_MUNIU_TAG)
        muniuRetrofit.create(ServiceApi::class.java)
    }
}

val viewDIModule = DI.Module(VIEW_MODULE_TAG) {
    // AndroidLifecycleScope keeps one ViewModel per FragmentActivity, and context is that
    // activity. All four view modules bind the same untagged ViewModel type, so a container can
    // import only one of them unless overriding is allowed.
    bind<ViewModel>() with scoped<FragmentActivity>(AndroidLifecycleScope).singleton {
        val api = instance<ServiceApi>(API_TAG)
        ViewModel.instance(api, context)
    }
}

val viewDIFragmentModule = DI.Module(VIEW_MODULE_FRAGMENT_TAG) {
    bind<ViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
        val api = instance<ServiceApi>(API_TAG)
        ViewModel.instance(api, context)
    }
}


/**
 * Same as viewDIModule, but the ViewModel is built on the muniu ServiceApi.
 */
val viewDIMuniuModule = DI.Module(VIEW_MUNIU_MODULE_TAG) {
    bind<ViewModel>() with scoped<FragmentActivity>(AndroidLifecycleScope).singleton {
        val api = instance<ServiceApi>(API_MUNIU_TAG)
        ViewModel.instance(api, context)
    }
}

val viewDIMuniuFragmentModule = DI.Module(VIEW_MUNIU_MODULE_FRAGMENT_TAG) {
    bind<ViewModel>() with scoped<Fragment>(AndroidLifecycleScope).singleton {
        val api = instance<ServiceApi>(API_MUNIU_TAG)
        ViewModel.instance(api, context)
    }
}
