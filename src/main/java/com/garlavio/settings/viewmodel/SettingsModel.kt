package com.garlavio.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import app.account.UserRepository
import com.garlavio.data.CheckVersionResult
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch

/**
 * Settings screen state: the image cache size, the app version check and sign-out.
 */
class SettingsModel(
    private val apiRepository: ApiRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val cacheSize = MutableLiveData<Long>()

    fun loadCacheSize() {
        viewModelScope.launch {
            cacheSize.value = apiRepository.getCacheSize()
        }
    }

    fun clearCache() {
        viewModelScope.launch {
            apiRepository.clearCache()
        }
    }

    fun checkVersion(callback: (CheckVersionResult) -> Unit) {
        viewModelScope.launch {
            callback(apiRepository.checkVersion())
        }
    }

    /**
     * The "signout" event goes out once the server has been told; every open screen reacts to it.
     */
    fun signOut() {
        viewModelScope.launch {
            userRepository.signout()
            LiveEventBus.get<Int>("signout").post(0)
        }
    }
}
