package com.garlavio.user.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import config.EnvironmentConfig

/**
 * Entry to sign-in from anywhere in the app: opens the sign-in screen of the current region
 * (phone and WeChat sign-in in China, email and third-party sign-in elsewhere), hands it the
 * launching extras and closes itself.
 */
class SignInRouterActivity : Hilt_SignInRouterActivity() {

    companion object {
        fun with(context: Context) = Builder(context)

        fun create(context: Context) = Builder(context)

        fun from(context: Context) = Builder(context)

        fun builder(context: Context) = Builder(context)

        class Builder(private val context: Context) {
            private var source: String? = null
            private var clearTask = false

            /**
             * Where sign-in was asked for, passed on as the "source" extra.
             */
            fun setSource(source: String?): Builder {
                this.source = source
                return this
            }

            /**
             * Starts sign-in in a new task, clearing every other screen (used after sign-out).
             */
            fun clearTask(clearTask: Boolean): Builder {
                this.clearTask = clearTask
                return this
            }

            fun buildIntent(): Intent {
                val intent = Intent(context, SignInRouterActivity::class.java)
                    .putExtra("source", source)
                if (clearTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                return intent
            }

            fun start() {
                context.startActivity(buildIntent())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val target = if (EnvironmentConfig.isChinaRegion()) {
            SignInCNActivity::class.java
        } else {
            SignInActivity::class.java
        }
        val intent = Intent(this, target)
        // The extras (source) travel on unchanged.
        getIntent()?.extras?.let { intent.putExtras(it) }
        startActivity(intent)
        finish()
        // No transition: the router itself is never seen.
        overridePendingTransition(0, 0)
    }
}
