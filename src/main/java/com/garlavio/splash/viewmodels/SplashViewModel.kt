/*
 * Runs the launch checks as a chain on a background IO coroutine, each step starting only after
 * the previous call succeeded, and reports one boolean through statusLiveData. A failed app-keys
 * or site-region call ends the chain with false.
 */
package com.garlavio.splash.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garlavio.data.AppKeys
import com.garlavio.data.BaseResult
import com.garlavio.data.SiteRegionResult
import config.EnvironmentConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.account.UserRepository
import app.config.AppPreferences

class SplashViewModel(private val repository: UserRepository, private val userRepository: UserRepository) : ViewModel() {
    /**
     * Gets exactly one post per checkLaunchState call, and postValue is needed because the chain
     * runs off the main thread.
     */
    val statusLiveData = MutableLiveData<Boolean>()

    // Posts true when the app may continue: keys and site region loaded, and either no stored token or a valid one.
    fun checkLaunchState() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            userRepository.getAppKeys().apply {
                if (!isSucceed) {
                    statusLiveData.postValue(false)
                } else {
                    repository.getSiteRegion().apply {
                        if (!isSucceed) {
                            statusLiveData.postValue(false)
                        } else {
                            // The region is stored before any true is posted, so observers of true
                            // already find it set; a null region is passed on unchanged.
                            EnvironmentConfig.setSiteRegion(data?.siteRegion)
                            // A missing (null) or empty stored token skips validation and counts
                            // as success.
                            if (TextUtils.isEmpty(AppPreferences.preferences().getString("access_token", null))) {
                                statusLiveData.postValue(true)
                            } else {
                                repository.validateAccessToken().apply {
                                    if (isSucceed) {
                                        statusLiveData.postValue(true)
                                    } else {
                                        statusLiveData.postValue(false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
