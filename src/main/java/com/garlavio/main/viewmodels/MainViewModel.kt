/*
 * Serves the main screen by wrapping repository calls in viewModelScope coroutines. Most calls
 * hand the raw result to a caller-supplied callback, whether or not the request succeeded. Some
 * calls instead write their results into shared singletons: InstrumentRegistry, SmartDeviceState
 * and AppPreferences. fetchSelectedDeviceMode also stores the chosen code in selectedCode.
 * Callbacks run in viewModelScope, which is cancelled when the ViewModel is cleared. A callback
 * never fires if its screen has gone by then.
 */
package com.garlavio.main.viewmodels

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.core.HostConfig
import com.garlavio.data.ActivityPopupListResult
import com.garlavio.data.CheckVersionResult
import com.garlavio.data.DeviceModeSelectedResult
import com.garlavio.data.GuidedResult
import com.garlavio.data.LearnGoalInfoResult
import app.account.ApiRepository
import app.account.BindRepository
import app.account.CourseApi
import app.account.UserRepository
import app.config.AppPreferences
import app.config.InstrumentRegistry
import app.config.SmartDeviceState
import app.config.UserSession
import app.push.huawei.HmsPushHelper

class MainViewModel(
    private val repository: ApiRepository,
    private val courseRepository: CourseApi,
    private val inviteRepository: BindRepository,
    private val userRepository: UserRepository,
    private val commonRepository: ApiRepository
    ) : ViewModel() {

    val indexLiveData = MutableLiveData(0)
    /**
     * Read once when the ViewModel is constructed, so later login or logout does not change it.
     */
    private val featureEnabled = UserSession.isLoggedIn()

    val deviceModeLiveData = MutableLiveData<Any?>()
    /** How the user chose to connect the synthesizer (2: over Bluetooth). */
    val connectState = MutableLiveData<Int>()
    /**
     * Null until fetchSelectedDeviceMode gets a successful response, and only that method assigns
     * it.
     */
    var selectedCode: String? = null



    fun fetchConfig(callback: (ActivityPopupListResult) -> Unit) {
        viewModelScope.launch {
            callback(repository.getActivityPopup())
        }
    }




    fun fetchSettings(callback: (CheckVersionResult) -> Unit) {
        viewModelScope.launch {
            callback(repository.checkVersion())
        }
    }

    /**
     * The registry is loaded only when the response succeeds and carries a non-null list, so a
     * failed call leaves the previous options in place.
     */
    fun loadInstrumentOptions() {
        viewModelScope.launch {
            val response = userRepository.fetchDeviceModeList()
            if (response.isSucceed) {
                response.data?.list?.let { InstrumentRegistry.instance.loadOptions(it) }
            }
        }
    }



    fun fetchGuidedCourses(callback: (GuidedResult) -> Unit) {
        viewModelScope.launch {
            callback(courseRepository.guideQuery())
        }
    }

    fun fetchCourseInfo(callback: (LearnGoalInfoResult) -> Unit) {
        viewModelScope.launch {
            callback(courseRepository.userLearnInfo(JSONObject()))
        }
    }


    /**
     * On success the code and mode data are stored before the callback runs. The callback still
     * gets the response when it failed.
     */
    fun fetchSelectedDeviceMode(callback: (DeviceModeSelectedResult) -> Unit) {
        viewModelScope.launch {
            val response = userRepository.selectDeviceMode()
            if (response.isSucceed) {
                selectedCode = response.data?.code
                response.data.let { SmartDeviceState.setModeInfo(it) }
            }
            callback(response)
        }
    }

    fun refreshUserInfo() {
        viewModelScope.launch {
            // Login is checked when the coroutine runs, not at construction. The user-info result
            // is discarded here.
            if (UserSession.isLoggedIn()) {
                userRepository.getUserInfo()
            }
        }
    }

    fun fetchWebVersion() {
        viewModelScope.launch {
            // A null body is skipped. Malformed JSON is caught by runCatching and ignored, so the
            // stored web_version keeps its previous value.
            val raw = commonRepository.fetchUrl(HostConfig.instance.appVersionUrl)
            if (raw != null) {
                runCatching {
                    val json = JSONObject(raw)
                    // optString returns an empty string when "version" is absent, and that empty
                    // string is what gets stored.
                    AppPreferences.preferences.putString("web_version", json.optString("version"))
                }.onFailure { /* silent */ }
            }
        }
    }


    fun activateDevice(code: String, callback: (DeviceModeSelectedResult) -> Unit) {
        viewModelScope.launch {
            // The request body is a single field, for example {"code":"abc"} for code "abc".
            val payload = JSONObject().apply { put("code", code) }
            callback(userRepository.setDeviceMode(payload))
        }
    }

    fun uploadPushToken(token: String?) {
        // A null token sends nothing.
        token?.let {
            viewModelScope.launch {
                val payload = JSONObject().apply {
                    put("token", it)
                    // Both checks must hold to add the suffix, so BRAND "HUAWEI" is sent as
                    // "HUAWEI_h". Otherwise the plain brand is sent.
                    val brandSuffix = if (HmsPushHelper.INSTANCE.isTokenReady && HmsPushHelper.INSTANCE.isHuaweiDevice()) "_h" else ""
                    put("phoneBrand", Build.BRAND + brandSuffix)
                }
                repository.uploadPushToken(payload)
            }
        }
    }
}
