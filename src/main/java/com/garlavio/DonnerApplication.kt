package com.garlavio

import android.content.Context
import androidx.startup.AppInitializer
import app.config.ForegroundTracker
import app.context.ExtensionInitializer
import app.core.AppContext
import app.core.HostConfig
import app.core.SignOutListener
import app.di.InjectedApplication
import com.garlavio.audio.AudioStartupInitializer
import com.garlavio.device.DeviceStartupInitializer
import com.garlavio.utils.DonnerToast
import com.garlavio.utils.UtilsStartupInitializer
import com.tencent.mmkv.MMKV

/**
 * The application object. It keeps the one instance for code that has no Context of its own, and
 * on create sets up the network context (host, key-value store, sign-out listener), the startup
 * initializers and the activity tracker.
 */
class DonnerApplication : InjectedApplication() {

    override fun onCreate() {
        // Set before injection and startup, so everything they run can already reach the instance
        // and the key-value store (the host and the stored session are read from it).
        app = this
        MMKV.initialize(this)
        super.onCreate()
        // The initializers are also declared for androidx.startup's provider; AppInitializer runs
        // each one once, so a second request returns the first result.
        val initializer = AppInitializer.getInstance(this)
        initializer.initializeComponent(UtilsStartupInitializer::class.java)
        initializer.initializeComponent(AudioStartupInitializer::class.java)
        initializer.initializeComponent(DeviceStartupInitializer::class.java)
        // The sp and dp helpers of app.ext read their context from here.
        ExtensionInitializer.instance.context = this
        AppContext.init(this, HostConfig.instance.proHostUrl, "", null, SignOutListener())
        ForegroundTracker.COMPANION.getInstance().registerLifecycle()
        DonnerToast.INSTANCE.register(this)
    }

    companion object {
        private lateinit var app: DonnerApplication

        /**
         * Null until onCreate has run.
         */
        fun get(): DonnerApplication? = if (::app.isInitialized) app else null

        fun getInstance(): DonnerApplication = app

        fun instance(): DonnerApplication = app

        val instance: DonnerApplication
            @JvmName("instanceValue") get() = app

        fun getApplication(): DonnerApplication = app

        fun getContext(): Context = app

        val context: Context
            @JvmName("contextValue") get() = app

        fun getAppContext(): Context = app.applicationContext
    }
}
