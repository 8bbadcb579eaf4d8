/*
 * Loads the device mode list and the currently selected mode, and publishes the list through
 * LiveData with the selected entry flagged. It also sends a new mode choice to the repository.
 * Both methods launch in viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package com.garlavio.user.viewmodels

import app.account.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.DeviceModeListResult
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

class DeviceTypeSelectViewModel(
    private val userRepository: UserRepository,
) : PagingViewModel() {

    val deviceModeList = MutableLiveData<DeviceModeListResult>()

    /**
     * Both requests run at the same time. The list is published even if a request fails, but
     * entries are flagged only when both succeed.
     */
    fun loadDeviceModes() {
        viewModelScope.launch {
            // 并发请求设备模式列表和旧选中设备
            val listDeferred = async {
                userRepository.fetchDeviceModeList()
            }
            val selectedDeferred = async {
                userRepository.selectDeviceMode()
            }
            listDeferred.start()
            selectedDeferred.start()

            val listResult = listDeferred.await()
            val selectedResult = selectedDeferred.await()

            if (listResult.isSucceed && selectedResult.isSucceed) {
                val selectedCode = selectedResult.data?.code
                // For example, if the selected mode's code is "A", only items whose code is "A"
                // get isChecked set to true. Other items keep the flag they arrived with.
                listResult.data?.list?.forEach { item ->
                    if (item.code == selectedCode) {
                        item.isChecked = true
                    }
                }
            }
            deviceModeList.value = listResult
        }
    }

    /**
     * Sends a JSON body {"code": code}. The callback receives the raw repository result inside the
     * launched coroutine, once the call returns.
     */
    fun selectDeviceMode(code: String, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("code", code)
            }
            val result = userRepository.setDeviceMode(json)
            callback(result)
        }
    }
}
