/*
 * Backs the account screens: sign-in and sign-up, profile loading and editing, avatar upload,
 * cache size, and phone or email binding. Each action launches a coroutine in viewModelScope and
 * calls a suspending repository method. It hands the result back through a MutableLiveData field,
 * a callback from the caller, or a post to the "signin" or "signout" LiveEventBus channel. Sign-in
 * methods set loginType or fromSignup on the returned User before posting, so subscribers can tell
 * which route produced it. The coroutines are cancelled when the view model is cleared, so a
 * result that arrives after that is never delivered.
 */
package com.garlavio.user.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.User
import com.garlavio.data.VerifyCodeResult
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.AppPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.account.ApiRepository
import app.account.BindRepository
import app.account.MessageRepository
import app.account.UserRepository

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val repository: UserRepository,
    private val commonRepository: ApiRepository,
    private val notificationRepository: MessageRepository,
    private val inviteRepository: BindRepository
) : PagingViewModel() {

    val baseResultLiveData = MutableLiveData<BaseResult>()

    val userLiveData = MutableLiveData<User?>()
    val logoutLiveData = MutableLiveData<Boolean>()
    val editInfoLiveData = MutableLiveData<Any?>()
    val cacheSizeLiveData = MutableLiveData<Any?>()
    val userInfoLiveData = MutableLiveData<Any?>()
    val feedbackLiveData = MutableLiveData<Any?>()
    val verifyLiveData = MutableLiveData<Any?>()

    val bindLiveData = MutableLiveData<Any?>()

    /**
     * Created once per view model and returned by uploadListener(), so every caller gets the same
     * listener, bound to this instance.
     */
    private val viewModelObserver = UploadImageListener(this)

    /**
     * Read by the extension functions of this package (send code, feedback, SN code, avatar).
     */
    val userRepository: UserRepository get() = repository
    val apiRepository: ApiRepository get() = commonRepository

    /**
     * State of the account-info screen: the loaded user, the result of a profile edit, the
     * avatar upload progress (101 done, -1 failed) and the avatar picked but not yet saved.
     */
    val finishEvent = MutableLiveData<Boolean>()
    val statusCode = MutableLiveData<Int>()
    val latestUser = MutableLiveData<User>()
    val updateResult = MutableLiveData<User>()
    var pendingAvatarPath: String? = null
    var pendingAvatarUrl: String? = null

    /**
     * Lets the package's extension functions start work in viewModelScope, so that work is
     * cancelled together with the rest when the view model is cleared.
     */
    fun execute(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = block)
    }

    /**
     * The async argument is not read; the fetch always runs in a coroutine.
     */
    fun loadUserInfo(async: Boolean = true) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly, rather than
            // calling postValue, happens on the main thread.
            latestUser.value = repository.getUserInfo()
        }
    }

    fun updateProfile(data: JSONObject) {
        viewModelScope.launch {
            updateResult.value = repository.editUserInfo(data)
        }
    }

    /**
     * Returns the statusCode instance itself, so observers of either one see the same updates.
     */
    fun uploadProgress(): MutableLiveData<Int> = statusCode

    fun uploadListener() = viewModelObserver

    /**
     * The uploaded avatar's URL, sent with the next profile save.
     */
    fun saveAvatarUrl(url: String?) {
        pendingAvatarUrl = url
    }

    /**
     * Whether the privacy policy and service agreement box is ticked on the sign-in screens.
     */
    val privacyAgreed = MutableLiveData<Boolean>()

    var phoneNumber: String? = null
    var emailAddress: String? = null


    fun loginWithGoogle(data: JSONObject) {
        viewModelScope.launch {
            val user = repository.signinGoogle(data)
            // loginType values set in this class: 0 for password and email-code sign-in, 2 for
            // Google, 3 for phone code and 5 for WeChat.
            user.loginType = 2
            LiveEventBus.get<User>("signin").post(user)
        }
    }

    fun signOut() {
        viewModelScope.launch {
            // Runs first. logoutLiveData and the "signout" post fire only after the repository
            // call returns; if it throws, neither fires.
            repository.signout()
            logoutLiveData.value = true
            LiveEventBus.get<Int>("signout").post(0)
        }
    }

    fun signupPrepare(data: JSONObject) {
        viewModelScope.launch {
            val result = repository.signupPrepare(data)
            // The timestamp is stored only on success. resendVerifyCode writes the same key, so
            // the stored time is always that of the latest successful send from either method.
            if (result.isSucceed()) {
                // Remember when the verification code was sent
                AppPreferences.instance().putLong("sent_verify_code_time", System.currentTimeMillis())
            }
            baseResultLiveData.value = result
        }
    }

    /**
     * Sign-up code sent again from the code screen; its result has its own LiveData so the sign-up
     * form, observing baseResultLiveData, does not react to it.
     */
    val resendCodeResult = MutableLiveData<BaseResult>()

    fun resendVerifyCode(data: JSONObject) {
        viewModelScope.launch {
            val result = repository.signupPrepare(data)
            if (result.isSucceed()) {
                AppPreferences.instance().putLong("sent_verify_code_time", System.currentTimeMillis())
            }
            resendCodeResult.value = result
        }
    }

    fun signupVerifyCode(data: JSONObject) {
        viewModelScope.launch {
            val user = repository.signupVerifyCode(data)
            // Only this method sets fromSignup to true and only signin sets it to false; the other
            // sign-in methods leave it as the repository returned it.
            user.fromSignup = true
            LiveEventBus.get<User>("signin").post(user)
        }
    }

    fun loginWithPhoneCode(jsonObject: JSONObject) {
        viewModelScope.launch {
            val user = repository.signinWithPhoneCode(jsonObject)
            user.loginType = 3
            LiveEventBus.get<User>("signin").post(user)
        }
    }

    fun saveImage(context: Context, path: String) {
        uploadAvatar(context, path)
    }

    fun loadCacheSize() {
        viewModelScope.launch {
            cacheSizeLiveData.value = commonRepository.getCacheSize()
            Logger.log("cache size is ${cacheSizeLiveData.value}")
        }
    }

    /**
     * The callback runs on the main thread inside the coroutine. It is skipped if the repository
     * call throws or the scope is cancelled first.
     */
    fun verifyPhoneCode(code: String, phone: String, result: (BaseResult) -> Unit) {
        viewModelScope.launch {
            val data = JSONObject()
            data.put("phone", phone)
            data.put("verificationCode", code)
            result(repository.checkBindingVerifyCode(data))
        }
    }

    fun editUserInfo(data: JSONObject) {
        viewModelScope.launch {
            // Makes the same repository call as updateProfile but publishes to editInfoLiveData
            // instead of updateResult, so the two screens observe their results separately.
            editInfoLiveData.value = repository.editUserInfo(data)
        }
    }

    fun bindEmail(email: String, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            // JSONObject.put returns the same object, so the request body here is just {"email":
            // email}.
            callback(repository.addEmailPrepare(JSONObject().put("email", email)))
        }
    }

    @JvmOverloads
    fun verifyIdentity(
        phone: String,
        identityType: String = "WECHAT",
        callback: (VerifyCodeResult) -> Unit
    ) {
        sendPhoneCode(phone, identityType) { callback(it as VerifyCodeResult) }
    }

    fun refreshUser(async: Boolean = true) {
        viewModelScope.launch {
            val user = repository.getUserInfo()
            // Makes the same fetch as loadUserInfo but publishes to userLiveData rather than
            // latestUser.
            userLiveData.value = user
        }
    }

    fun signin(data: JSONObject) {
        viewModelScope.launch {
            val user = repository.signin(data)
            user.fromSignup = false
            user.loginType = 0
            LiveEventBus.get<User>("signin").post(user)
        }
    }

    fun loginWithWechat(wechatCode: String, phoneNumber: String?, verificationCode: String?) {
        viewModelScope.launch {
            val data = JSONObject()
            data.put("code", wechatCode)
            // The optional fields are added only when non-null. If both are null, the request
            // carries just "code", for example {"code": "abc"}.
            phoneNumber?.let { data.put("phone", it) }
            verificationCode?.let { data.put("verificationCode", it) }
            val user = repository.signinWechat(data)
            user.loginType = 5
            LiveEventBus.get<User>("signin").post(user)
        }
    }

    fun loginWithEmailCode(jsonObject: JSONObject) {
        viewModelScope.launch {
            val user = repository.signinWithEmailCode(jsonObject)
            user.loginType = 0
            LiveEventBus.get<User>("signin").post(user)
        }
    }
}
