/*
 * Sets up app-wide state at startup: it enables multidex before anything else, builds the Kodein
 * container lazily from the service, HTTP-client and AndroidX modules, and starts the push and map
 * SDKs. The "privacy_agree" flag read through SPUtils decides what starts. If the flag is set and
 * this is the main process, push starts on a worker thread and the map SDK starts at once. If the
 * flag is not set, one re-check after 8 seconds may start only the map SDK.
 */
package com.renmeria.liumayunli.base

import android.app.Application
import android.content.Context
import android.os.Handler
import androidx.multidex.MultiDex
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.umeng.commonsdk.UMConfigure
import com.renmeria.liumayunli.common.PushHelper
import com.renmeria.liumayunli.network.httpClientModule
import com.renmeria.liumayunli.network.serviceModule
import com.renmeria.liumayunli.utils.SPUtils
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.androidXModule

class App : Application(), DIAware {
    override val di by DI.lazy {
        import(serviceModule)
        import(httpClientModule)
        import(androidXModule(this@App))
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded before any SDK setup touches them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        initTinker()
        UMConfigure.setLogEnabled(true)
        //预初始化
        PushHelper.preInit(this)
        initPushSDK()
    }


    /**
     * 初始化推送SDK
     */
    private fun initPushSDK() {
        // Defaults to false when the key is absent, and the cast expects the stored value to be a
        // Boolean.
        val isPermission = SPUtils.get(this, "privacy_agree", false) as Boolean
        // When the flag is set but this is not the main process, neither branch runs and nothing
        // is started.
        if (isPermission && PushHelper.isMainProcess(this)) {
            //子线程启动推送
            val thread = Thread { PushHelper.init(applicationContext) }
            thread.start()
            initBaiduMap()
        } else if (!isPermission) {
            // This is a single re-check. If the user agrees more than 8 seconds after launch, the
            // map SDK is not started in this process.
            Handler().postDelayed({
                val isPermissionInner =
                    SPUtils.get(applicationContext, "privacy_agree", false) as Boolean
                if (isPermissionInner) {
                    initBaiduMap()
                }
            }, 8000)
        }
    }

    private fun initBaiduMap() {
        SDKInitializer.initialize(this)
        // Sets the coordinate type right after initialize, so later map calls use BD09LL
        // coordinates.
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }

    private fun initTinker() {

    }


}
