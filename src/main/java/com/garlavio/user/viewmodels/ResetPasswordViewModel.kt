/*
 * Runs the password-reset flow by email or phone: each method builds a JSON request body, sends it
 * through UserRepository in a viewModelScope coroutine, and hands back the result. Send-code and
 * reset calls publish to LiveData fields for the screen to observe, while the two check calls
 * return through a callback supplied by the caller. Both code-sending paths share one
 * AppPreferences timestamp key. The phone paths add the phone number only when no user is logged
 * in.
 */
package com.garlavio.user.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.config.AppPreferences
import app.config.UserSession
import com.garlavio.data.BaseResult
import kotlinx.coroutines.launch
import config.EnvironmentConfig
import org.json.JSONObject

class ResetPasswordViewModel(private val repository: UserRepository) : ViewModel() {

    val emailCodeResult = MutableLiveData<BaseResult>()
    /**
     * Typed Any because it receives whatever repository.resetPassword returns, not necessarily a
     * BaseResult.
     */
    val resetByEmailResult = MutableLiveData<Any>()
    val phoneCodeResult = MutableLiveData<BaseResult>()
    val resetByPhoneResult = MutableLiveData<Any>()

    /**
     * 账号密码修改、邮箱密码修改
     * 发送账号或邮箱验证码
     **/
    fun sendEmailCode(email: String?) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // A null or empty email leaves the key out entirely, so the request goes without
                // an email field.
                if (!TextUtils.isEmpty(email)) put("email", email)
            }
            val result: BaseResult = repository.sendResetEmailCode(json)
            if (result.isSucceed) {
                val now = System.currentTimeMillis()
                // Written only on success; sendPhoneCode writes the same key, so it holds the time
                // of the latest successful send from either path.
                AppPreferences.read().putLong("sent_verify_code_time", now)
            }
            // The result is published on both success and failure, so observers must check
            // isSucceed themselves.
            emailCodeResult.value = result
        }
    }

    /**
     * 邮箱密码重置
     **/
    fun resetPasswordByEmail(email: String?, verificationCode: String?, newPassword: String) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                if (!TextUtils.isEmpty(email)) put("email", email)
                // With org.json, putting a null value removes the key, so a null code is sent as a
                // missing field rather than as JSON null.
                put("verificationCode", verificationCode)
                put("newUserPassword", newPassword)
            }
            val result = repository.resetPassword(json)
            resetByEmailResult.value = result
        }
    }

    /**
     * activity级别的邮箱校验
     * @param email 邮箱
     * @param verificationCode 验证码
     */
    fun checkEmailCode(email: String?, verificationCode: String?, callback: (BaseResult) -> Unit) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // Unlike sendEmailCode, email is put without an emptiness check.
                put("email", email)
                put("verificationCode", verificationCode)
            }
            val result = repository.checkVerifyCode(json)
            callback(result)
        }
    }

    /**
     * 发送手机验证码
     **/
    fun sendPhoneCode(phone: String?) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // 未登录时为手机号重置，需上传phone
                if (!UserSession.isLoggedIn() && !TextUtils.isEmpty(phone)) {
                    // The empty-string fallback only satisfies the nullable type, since isEmpty
                    // has already excluded null.
                    put("phone", EnvironmentConfig.checkTnNumber(phone ?: ""))
                }
            }
            val result: BaseResult = repository.sendResetPhoneCode(json)
            if (result.isSucceed) {
                val now = System.currentTimeMillis()
                AppPreferences.read().putLong("sent_verify_code_time", now)
            }
            phoneCodeResult.value = result
        }
    }

    /**
     * 手机密码重置
     */
    fun resetPasswordByPhone(phone: String?, verificationCode: String?, newPassword: String) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // 未登录时为手机重置，需上传phone
                if (!UserSession.isLoggedIn() && !TextUtils.isEmpty(phone)) {
                    put("phone", EnvironmentConfig.checkTnNumber(phone ?: ""))
                }
                put("verificationCode", verificationCode)
                put("newUserPassword", newPassword)
            }
            val result = repository.resetPasswordByPhone(json)
            resetByPhoneResult.value = result
        }
    }

    /**
     * activity级别的手机校验
     * @param phone 手机号
     * @param verificationCode 验证码
     */
    fun checkPhoneCode(phone: String?, verificationCode: String?, callback: (BaseResult) -> Unit) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // 未登录时为手机重置，需上传phone
                if (!UserSession.isLoggedIn() && !TextUtils.isEmpty(phone)) {
                    put("phone", EnvironmentConfig.checkTnNumber(phone ?: ""))
                }
                put("verificationCode", verificationCode)
            }
            // Phone codes are checked through resetPhoneVerifyCode, not the checkVerifyCode call
            // used for email.
            val result = repository.resetPhoneVerifyCode(json)
            callback(result)
        }
    }

}
