/*
 * Loads the device list for one fixed spu value into deviceList and submits a code through the
 * user repository. The code's result goes back through a callback, not through LiveData.
 */
package com.garlavio.musician.viewmodles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import com.garlavio.data.DeviceListResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.obnelio.remote.DeviceRepository
import app.account.UserRepository

@HiltViewModel
class MusicianModel @Inject constructor(
    val repository: DeviceRepository,
    val userRepository: UserRepository,
) : ViewModel() {

    val deviceList = MutableLiveData<DeviceListResult>()

    val codeResult = MutableLiveData<BaseResult>()


    fun loadDeviceList() {
        Logger.d("getDeviceInfo")
        viewModelScope.launch {
            val params = JSONObject()
            params.put("spu", "DODN6428")
            this@MusicianModel.deviceList.value =
                repository.getDeviceInfoList(params)
        }
    }


    fun submitCode(code: String, callback: (BaseResult?) -> Unit) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("code", code)
            // The callback runs inside viewModelScope, so it is skipped if the model is cleared
            // before the request returns.
            callback(userRepository.setDeviceMode(params))
        }
    }
}
