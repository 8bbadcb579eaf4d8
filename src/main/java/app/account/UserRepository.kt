/*
 * Wraps the account, sign-in and device-mode calls of NetService in coroutines that switch to
 * Dispatchers.IO. Most methods catch any Throwable, log it through Logger.f and return an empty or
 * ExceptionBaseResult object, so the caller gets a value instead of an exception. Successful
 * sign-ins go through updateUser, which saves the user info into UserSession and then calls
 * UserUpdateNotifier. Some sign-in paths then call getUserInfo to reload the profile. signout ends
 * the local session in a finally block whatever the server replies, and fetchDeviceModeList copies
 * a successful list into SmartDeviceState.
 */
package app.account

import android.webkit.CookieManager
import app.common.DeviceInfo
import app.config.AppPreferences
import app.config.SmartDeviceState
import app.config.UserSession
import logging.Logger
import app.session.UserUpdateNotifier
import com.garlavio.DonnerApplication
import com.garlavio.data.AppKeys
import com.garlavio.data.BaseResult
import com.garlavio.data.BindGoogleResult
import com.garlavio.data.BindWechatResult
import com.garlavio.data.BoundAccountsResult
import com.garlavio.data.DeviceModeListResult
import com.garlavio.data.DeviceModeSelectedResult
import com.garlavio.data.ExceptionBaseResult
import com.garlavio.data.SiteRegionResult
import com.garlavio.data.SnCodeResult
import com.garlavio.data.User
import com.garlavio.data.VerifyCodeResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.twitter.sdk.android.core.TwitterCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Keeps no state of its own apart from the injected service; the user cache, the device list and
 * the preferences it changes are the shared singletons UserSession, SmartDeviceState and
 * AppPreferences.
 */
class UserRepository(private val service: NetService) {
    suspend fun sendSigninEmailCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            // If the request throws, the caller gets a plain BaseResult(), whereas the reset and
            // change methods below fall back to ExceptionBaseResult().
            kotlin.runCatching { service.requestSigninEmailVerificationCode(params) }
                .onFailure { Logger.f(it, "boltbolt...signinWithEmailVerificationCode error") }.getOrElse { BaseResult() }
        }
    }

    suspend fun sendSigninPhoneCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.requestSigninPhoneVerificationCode(params) }
                .onFailure { Logger.f(it, "boltbolt...requestSigninPhoneVerificationCode error") }.getOrElse { BaseResult() }
        }
    }

    /**
     * Returns a VerifyCodeResult instead of BaseResult, so a failure yields an empty
     * VerifyCodeResult().
     */
    suspend fun sendBindingPhoneCode(params: JSONObject): VerifyCodeResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.requestSigninPhoneVerificationCode4Binding(params) }
                .onFailure { Logger.f(it, "boltbolt...requestSigninPhoneVerificationCode4Binding error") }.getOrElse { VerifyCodeResult() }
        }
    }

    /**
     * Does not change the cached user; any exception becomes ExceptionBaseResult().
     */
    suspend fun resetPassword(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.resetPassword(params) }
                .onFailure { Logger.f(it, "boltbolt...resetPassword error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun sendResetEmailCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.resetPasswordAskSendCodeMail(params) }
                .onFailure { Logger.f(it, "boltbolt...resetPasswordAskSendCodeMail error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun sendResetPhoneCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.resetPasswordAskSendCodePhone(params) }
                .onFailure { Logger.f(it, "boltbolt...resetPasswordAskSendCodePhone error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun resetPasswordByPhone(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.resetPasswordByPhone(params) }
                .onFailure { Logger.f(it, "boltbolt...resetPasswordByPhone error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun resetPhoneVerifyCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.resetVerifyCodePhone(params) }
                .onFailure { Logger.f(it, "boltbolt...resetVerifyCodePhone error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    /**
     * Saves only when the user, its data and its userInfo are all non-null; otherwise the user
     * already cached in UserSession stays as it was.
     */
    private fun cacheUserInfo(user: User?) {
        user?.data?.userInfo?.let { UserSession.saveUser(it) }
    }

    /**
     * Only returns the server's reply; unlike fetchDeviceModeList, nothing is stored in
     * SmartDeviceState.
     */
    suspend fun selectDeviceMode(params: JSONObject = JSONObject()): DeviceModeSelectedResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.selectedMode(params) }
                .onFailure { Logger.f(it, "boltbolt...selectedMode  error") }.getOrElse { DeviceModeSelectedResult() }
        }
    }

    suspend fun setDeviceMode(params: JSONObject): DeviceModeSelectedResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.setDeviceMode(params) }
                .onFailure { Logger.f(it, "boltbolt...setDeviceMode  error") }.getOrElse { DeviceModeSelectedResult() }
        }
    }

    /**
     * On success the sign-in reply is cached and announced first, and then getUserInfo loads the
     * full profile, which caches and announces the user a second time.
     */
    suspend fun signin(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signin(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                            // getUserInfo catches its own errors, so a failed profile fetch does
                            // not turn a successful sign-in into User(); its return value is
                            // discarded, and this method returns the sign-in reply.
                            getUserInfo()
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signin error") }.getOrElse { User() }
        }
    }

    /**
     * Unlike signin, this path caches only the user returned by the sign-in reply and does not
     * call getUserInfo afterwards.
     */
    suspend fun signinGoogle(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signinGoogle(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signinGoogle error") }.getOrElse { User() }
        }
    }

    /**
     * Same flow as signinGoogle: cache and notify on success, no profile reload.
     */
    suspend fun signinWechat(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signinWechat(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signinWechat error") }.getOrElse { User() }
        }
    }

    /**
     * Same flow as signinGoogle, with no profile reload after the email code sign-in.
     */
    suspend fun signinWithEmailCode(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signinWithEmailVerificationCode(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signinWithEmailVerificationCode error") }.getOrElse { User() }
        }
    }

    /**
     * Like signin, a successful phone code sign-in caches the reply and then reloads the profile
     * through getUserInfo.
     */
    suspend fun signinWithPhoneCode(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signinWithPhoneVerificationCode(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                            getUserInfo()
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signupPhoneVerifyCode verify code error") }.getOrElse { User() }
        }
    }

    suspend fun signout(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // The analytics logout runs before the network call, so it happens even when the
                // server request fails.
                SensorsDataAPI.sharedInstance().logout()
                // The apply block runs only if service.signout() returns; if it throws, the cookie
                // flush and the Twitter and Google sign-outs are skipped, and the catch returns
                // ExceptionBaseResult().
                return@withContext service.signout().apply {
                    CookieManager.getInstance().flush()
                    TwitterCore.getInstance().sessionManager.clearActiveSession()
                    // If DonnerApplication.get() returns null, the !! throws inside the try, and
                    // the catch turns a completed server sign-out into ExceptionBaseResult().
                    GoogleSignIn.getClient(
                            DonnerApplication.get()!!,
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                    .requestEmail()
                                    .requestIdToken(DeviceInfo.getGoogleClientId())
                                    .build()
                    )
                            .signOut()
                }
            } catch (t: Throwable) {
                Logger.f(t, "boltbolt...signout error")
                ExceptionBaseResult()
            } finally {
                // The finally block runs on success and on failure, so the local logout always
                // happens: the last update time is reset to 0 and the cached user is cleared.
                AppPreferences.prefs().putLong("user_last_update_time", 0L)
                clearUserInfo()
                System.out.println(UserSession.getUser())
            }
        }
    }

    /**
     * Any exception becomes ExceptionBaseResult().
     */
    suspend fun signupPrepare(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.signupPrepare(params) }
                .onFailure { Logger.f(it, "boltbolt...signup prepare error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    /**
     * On success it follows the signin flow: cache the reply, then reload the profile through
     * getUserInfo.
     */
    suspend fun signupVerifyCode(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.signupVerifyCode(params)
                    .apply {
                        if (isSucceed()) {
                            updateUser(this)
                            getUserInfo()
                        }
                    }
            }
                .onFailure { Logger.f(it, "boltbolt...signup verify code error") }.getOrElse { User() }
        }
    }

    /**
     * Returns the server's reply unchanged, or an empty SnCodeResult() if the request throws.
     */
    suspend fun querySnCode(params: JSONObject): SnCodeResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.snCodeQuery(params) }
                .onFailure { Logger.f(it, "boltbolt...snCodeQuery error") }.getOrElse { SnCodeResult() }
        }
    }

    /**
     * A thrown error gives a plain BaseResult(), not ExceptionBaseResult().
     */
    suspend fun validateAccessToken(): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.accessTokenValidate() }
                .onFailure { Logger.f(it, "boltbolt...accessTokenValidate error") }.getOrElse { BaseResult() }
        }
    }

    suspend fun addEmailPrepare(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.addEmailPrepare(params) }
                .onFailure { Logger.f(it, "boltbolt...addEmailPrepare error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun addEmailVerifyCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.addEmailVerifyCode(params) }
                .onFailure { Logger.f(it, "boltbolt...addEmailVerifyCode error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    /**
     * Has no runCatching, so any exception from AnswerQuestionCall.call() reaches the caller; the
     * return type is whatever call() returns.
     */
    suspend fun checkAccount(account: String) =
        withContext(Dispatchers.IO) { AnswerQuestionCall(service, account).call() }

    /**
     * A successful bind does not refresh the cached user; callers that need new account data must
     * call getUserInfo or getBoundAccounts.
     */
    suspend fun bindGoogle(params: JSONObject): BindGoogleResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.bindGoogle(params) }
                .onFailure { Logger.f(it, "boltbolt...bindGoogle error") }.getOrElse { BindGoogleResult() }
        }
    }

    /**
     * Same as bindGoogle: the reply is returned and no cached state is changed.
     */
    suspend fun bindWechat(params: JSONObject): BindWechatResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.bindWechat(params) }
                .onFailure { Logger.f(it, "boltbolt...bindWechat error") }.getOrElse { BindWechatResult() }
        }
    }

    /**
     * The prepare step and changeEmailVerifyCode below both fall back to ExceptionBaseResult().
     */
    suspend fun changeEmailPrepare(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.changeEmailPrepare(params) }
                .onFailure { Logger.f(it, "boltbolt...changeEmailPrepare error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun changeEmailVerifyCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.changeEmailVerifyCode(params) }
                .onFailure { Logger.f(it, "boltbolt...changeEmailVerifyCode error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun changePassword(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.changePassword(params) }
                .onFailure { Logger.f(it, "boltbolt...changePassword error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    /**
     * Falls back to ExceptionBaseResult(), whereas checkBindingVerifyCode falls back to a plain
     * BaseResult().
     */
    suspend fun checkVerifyCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.checkVerifyCode(params) }
                .onFailure { Logger.f(it, "boltbolt...checkVerifyCode error") }.getOrElse { ExceptionBaseResult() }
        }
    }

    suspend fun checkBindingVerifyCode(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.checkVerifyCode4Binding(params) }
                .onFailure { Logger.f(it, "boltbolt...checkVerifyCode4Binding error") }.getOrElse { BaseResult() }
        }
    }

    /**
     * Called from the finally block of signout, so the cached user is removed even when the server
     * call failed.
     */
    private fun clearUserInfo() {
        UserSession.clearUser()
    }

    suspend fun fetchDeviceModeList(params: JSONObject = JSONObject()): DeviceModeListResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                // On success the stored list is replaced; if data or list is null it becomes an
                // empty list, which clears any earlier devices. A failure or a thrown error leaves
                // SmartDeviceState as it was.
                service.deviceModeList(params)
                    .apply { if (isSucceed()) SmartDeviceState.setDeviceList(this.data?.list ?: emptyList<Any>()) }
            }
                .onFailure { Logger.f(it, "boltbolt...deviceModeList  error") }
                .getOrElse { DeviceModeListResult() }
        }
    }

    /**
     * Returns the edited user but does not pass it to updateUser, so UserSession and the listeners
     * are not updated by this call.
     */
    suspend fun editUserInfo(params: JSONObject): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.editUserInfo(params) }
                .onFailure { Logger.f(it, "boltbolt...editUserInfo error") }.getOrElse { User() }
        }
    }

    /**
     * Any exception is logged and a plain BaseResult() is returned.
     */
    suspend fun submitFeedback(params: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.feedback(params) }
                .onFailure { Logger.f(it, "boltbolt...jsonObject: JSONObject error") }.getOrElse { BaseResult() }
        }
    }

    /**
     * A failure gives an empty AppKeys(), so callers must handle missing keys.
     */
    suspend fun getAppKeys(): AppKeys {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.getAppKeys() }
                .onFailure { Logger.f(it, "boltbolt...getAppKey error") }.getOrElse { AppKeys() }
        }
    }

    /**
     * Read only; the reply is not cached.
     */
    suspend fun getBoundAccounts(): BoundAccountsResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.getBoundAccounts() }
                .onFailure { Logger.f(it, "boltbolt...getBoundAccounts error") }.getOrElse { BoundAccountsResult() }
        }
    }

    /**
     * Like checkAccount, there is no error handling here, so exceptions from
     * OtherUserInfoCall.call() propagate to the caller.
     */
    suspend fun queryAccount(account: String) =
        withContext(Dispatchers.IO) { OtherUserInfoCall(service, account).call() }

    /**
     * Returns an empty SiteRegionResult() if the request throws.
     */
    suspend fun getSiteRegion(): SiteRegionResult {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching { service.getSiteRegion() }
                .onFailure { Logger.f(it, "boltbolt...getSiteRegion error") }.getOrElse { SiteRegionResult() }
        }
    }

    /**
     * With the default params an empty JSON object is sent; the sign-in methods call it this way
     * right after a successful sign-in.
     */
    suspend fun getUserInfo(params: JSONObject = JSONObject()): User {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                service.getUserInfo(params)
                    .apply { updateUser(this) }
            }
                .onFailure { Logger.f(it, "boltbolt...getUserInfo error") }.getOrElse { User() }
        }
    }

    /**
     * Caches before notifying, so listeners that read UserSession during notifyUpdated already see
     * the new user.
     */
    private fun updateUser(user: User) {
        cacheUserInfo(user)
        UserUpdateNotifier.notifyUpdated(user)
    }
}
