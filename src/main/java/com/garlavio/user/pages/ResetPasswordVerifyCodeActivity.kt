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
import com.garlavio.doriff.R
import com.garlavio.user.viewmodels.ResetPasswordViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import logging.Logger

/**
 * Password reset by email: takes the six-character code sent to the "email" extra (or the signed-in
 * account's email) and, once the server accepts it, opens the final screen. The email variant of
 * [ResetPasswordVerifyCodePhoneActivity].
 */
class ResetPasswordVerifyCodeActivity : Hilt_ResetPasswordVerifyCodeActivity() {
    private lateinit var binding: VerifyCodeBinding

    private val viewModel: ResetPasswordViewModel by viewModels()

    private var email: String? = null

    override fun finish() {
        hideKeyboardsInThisPage()
        super.finish()
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            100 -> updateResendCountdown()
        }
    }

    /**
     * Seconds left of the 60-second window since the last send stored in preferences.
     */
    private fun remainingSeconds(): Long {
        val lastSeconds = AppPreferences.getPreferences().getLong("sent_verify_code_time", 0)
        return 60 - (System.currentTimeMillis() - lastSeconds) / 1000
    }

    private fun updateResendCountdown() {
        val seconds = remainingSeconds()
        if (seconds > 0) {
            binding.resend.alpha = 0.5f
            binding.resend.isClickable = false
            binding.resend.text = getText(R.string.resend).toString() + "(${seconds}s)"
            weakHandler?.removeMessages(100)
            weakHandler?.sendEmptyMessageDelayed(100, 1000)
        } else {
            binding.resend.alpha = 1f
            binding.resend.isClickable = true
            binding.resend.text = getText(R.string.resend)
        }
    }

    private fun displayEmail(): String = email ?: UserSession.getUser()?.email ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarDark()

        binding = VerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        email = intent?.getStringExtra("email")
        binding.title.root.setTitleText(R.string.verification_code)
        binding.tips.setText(R.string.register_wait_code_tips)
        binding.enterCodeTips.text = getString(R.string.please_enter_verification_code)

        LiveEventBus.get<Unit>("reset_password_succeed").observe(this, ::onResetPasswordSucceed)

        viewModel.emailCodeResult.observe(this) {
            Logger.log("Code resent result.$it")
            if (it.isSucceed) {
                ToastUtils.showResToast(this, R.string.code_resent_succeed, 0)
                updateResendCountdown()
            } else {
                ToastUtils.showTextToast(this, it.msgForUi() ?: "error", 0)
            }
        }

        binding.inputCode.setOnVerificationCodeChangedListener(object : TextInputListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun onInputCompleted(s: CharSequence?) {
                val input = binding.inputCode.text.toString()
                if (!TextUtils.isEmpty(input) && input.trim().length == 6) {
                    hideKeyboardsInThisPage()
                    verifyCode(input.trim())
                }
            }
        })

        binding.resend.setOnClickListener {
            onSendCodeClick(it)
        }

        // The email entry screen has just sent a code; only a page opened without a running
        // countdown (the signed-in path) sends one itself.
        if (remainingSeconds() <= 0) {
            viewModel.sendEmailCode(displayEmail())
        }
        updateResendCountdown()
    }

    private fun onSendCodeClick(view: View) {
        viewModel.sendEmailCode(displayEmail())
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun verifyCode(code: String) {
        viewModel.checkEmailCode(displayEmail(), code) {
            if (it.isSucceed) {
                navigateToFinalPage(code)
            } else {
                ToastUtils.showTextToast(this, it.msgForUi() ?: "error", 0)
            }
        }
    }

    private fun navigateToFinalPage(code: String) {
        startActivity(
            Intent(this, ResetPasswordFinalActivity::class.java)
                .putExtra("email", displayEmail())
                .putExtra("verify_code", code)
        )
    }

    private fun onResetPasswordSucceed(unit: Unit) {
        finish()
    }
}
