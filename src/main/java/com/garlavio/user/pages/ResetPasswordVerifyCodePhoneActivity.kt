/*
 * Runs the phone step of a password reset. It shows the target number and requests an SMS code as
 * soon as the screen opens, then checks the six-digit code the user types and opens the final
 * reset screen with the phone and code. A 60-second resend countdown is rebuilt from the time
 * stored under sent_verify_code_time and ticks by posting message 100 to the activity's handler
 * once a second. Send results arrive through the view model's phoneCodeResult LiveData, while the
 * check result comes back through a callback. A "reset_password_succeed" event closes this screen.
 */
package com.garlavio.user.pages

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import app.binding.VerifyCodeBinding
import app.config.AppPreferences
import app.config.UserSession
import app.ext.ToastUtils
import app.text.TextInputListener
import com.garlavio.data.BaseResult
import com.garlavio.doriff.R
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import config.EnvironmentConfig
import logging.Logger

@AndroidEntryPoint
class ResetPasswordVerifyCodePhoneActivity : Hilt_ResetPasswordVerifyCodePhoneActivity() {
    private lateinit var binding: VerifyCodeBinding

    private val viewModel: ResetPasswordViewModel by viewModels()

    /**
     * Phone number from the launching intent; when it is null, each use falls back to the
     * signed-in user's mobile phone, then to an empty string.
     */
    private var phone: String? = null

    /**
     * Hides the keyboard before the window goes away.
     */
    override fun finish() {
        hideKeyboardsInThisPage()
        super.finish()
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            100 -> {
                updateResendCountdown()
            }
        }
    }

    private fun updateResendCountdown() {
        val lastSeconds = AppPreferences.preferences.getLong(
            "sent_verify_code_time", 0
        )
        // Integer seconds left in a 60-second window. For example, a send 45.5 s ago gives 60 - 45
        // = 15 and shows "(15s)". A stored 0 gives a large negative value, so the button is
        // enabled.
        val seconds = 60 - (System.currentTimeMillis() - lastSeconds) / 1000
        if (seconds > 0) {
            binding.resend.alpha = 0.5f
            binding.resend.isClickable = false
            binding.resend.text = getText(R.string.resend).toString() + "(${seconds}s)"
            // Clearing pending ticks first keeps only one tick queued, so calls from onCreate and
            // from a send result never stack into a faster countdown.
            weakHandler?.removeMessages(100)
            weakHandler?.sendEmptyMessageDelayed(
                100,
                1000
            )
        } else {
            binding.resend.alpha = 1f
            binding.resend.isClickable = true
            binding.resend.text = getText(R.string.resend)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarDark()

        binding = VerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        phone = intent?.getStringExtra("phone")
        binding.title.root.setTitleText(R.string.verification_code)

        val displayPhone = phone ?: UserSession.getUser()?.mobilePhone ?: ""
        val sendTipsString = getString(R.string.send_phone_verify_code_tips)
        // Drops a leading "+86" so the tip always shows exactly one prefix. For example, "+86123"
        // and "123" both display as "+86 123".
        val phoneWithoutCode = if (displayPhone.startsWith("+86")) {
            displayPhone.substring(3)
        } else {
            displayPhone
        }
        val fullPhoneWithCode = "+86 $phoneWithoutCode"
        binding.tips.text = String.format(sendTipsString, fullPhoneWithCode)
        binding.enterCodeTips.text = getString(R.string.please_enter_phone_verification_code)

        LiveEventBus.get<Unit>("reset_password_succeed").observe(
            this,
            ::onResetPasswordSucceed
        )

        // The first result comes from the automatic send in onCreate, so no "resent" toast for it
        var isFirstResult = true
        // On a failed send, the server message is shown and the countdown is not refreshed.
        viewModel.phoneCodeResult.observe(this) {
            Logger.log("Code resent result.$it")
            if (it.isSucceed) {
                if (!isFirstResult) {
                    ToastUtils.showResToast(this, R.string.code_resent_succeed)
                } else {
                    isFirstResult = false
                }
                updateResendCountdown()
            } else {
                ToastUtils.showToast(this, it.msgForUi())
            }
        }

        // 初始化输入框
        binding.inputCode.setOnVerificationCodeChangedListener(object : TextInputListener {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onInputCompleted(s: CharSequence?) {
                val input = binding.inputCode.text.toString()
                // Only exactly six characters, after trimming, start a check; shorter or padded
                // input waits for more typing.
                if (!TextUtils.isEmpty(input) && input.trim().length == 6) {
                    hideKeyboardsInThisPage()
                    verifyCode(input.trim())
                }
            }
        })

        binding.resend.setOnClickListener {
            onSendCodeClick(it)
        }

        // The first send passes the number unchanged, while resend and check pass it through
        // EnvironmentConfig.mobilePhone.
        viewModel.sendPhoneCode(displayPhone)
        // Shows any window still left from an earlier send right away, before the send result
        // arrives.
        updateResendCountdown()
    }

    private fun onSendCodeClick(view: View) {
        val displayPhone = phone ?: UserSession.getUser()?.mobilePhone ?: ""
        viewModel.sendPhoneCode(EnvironmentConfig.mobilePhone(displayPhone))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun verifyCode(code: String) {
        val displayPhone = phone ?: UserSession.getUser()?.mobilePhone ?: ""
        viewModel.checkPhoneCode(
            phone = EnvironmentConfig.mobilePhone(displayPhone),
            verificationCode = code
        ) {
            // Only a successful check moves on; a failure shows the server message and keeps the
            // user here to retry.
            if (it.isSucceed) {
                navigateToFinalPage(code)
            } else {
                ToastUtils.showToast(this@ResetPasswordVerifyCodePhoneActivity, it.msgForUi())
            }
        }
    }

    /**
     * Forwards the intent's phone extra, which can be null, rather than the fallback number.
     */
    private fun navigateToFinalPage(code: String) {
        startActivity(
            Intent(this, ResetPasswordFinalActivity::class.java).putExtra(
                "phone",
                phone
            ).putExtra("verify_code", code)
        )
    }

    private fun onResetPasswordSucceed(unit: Unit) {
        finish()
    }
}
