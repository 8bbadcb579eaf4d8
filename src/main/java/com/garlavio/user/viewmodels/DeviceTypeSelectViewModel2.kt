/*
 * Fetches the device mode list and the selected mode at the same time and flags the matching
 * entry. It publishes the result to LiveData and also appends it to an observable instrument
 * option list. A mode change goes to the repository as a JSON body, and its result is handed to a
 * caller-supplied callback.
 */
package com.garlavio.user.viewmodels

import app.account.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.DeviceModeListResult
import com.garlavio.data.InstrumentOption
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.music.remote.SongRepository
import org.json.JSONObject
import state.StateLists

class DeviceTypeSelectViewModel2(
    private val userRepository: UserRepository,
    private val g1Repository: SongRepository,
) : PagingViewModel() {

    val deviceModeList = MutableLiveData<DeviceModeListResult>()

    /**
     * Filled only by loadDeviceModes. It starts empty and nothing here clears it, so each
     * successful load appends the fetched items after any already present.
     */
    val instrumentOptions = StateLists.toStateList(mutableListOf<InstrumentOption>())

    fun loadDeviceModes() {
        viewModelScope.launch {
            // 并发请求设备模式列表和旧选中设备
            val listDeferred = async {
                userRepository.fetchDeviceModeList()
            }
            val selectedDeferred = async {
                userRepository.fetchSelectedDeviceMode()
            }
            listDeferred.start()
            selectedDeferred.start()

            val listResult = listDeferred.await()
            val selectedResult = selectedDeferred.await()

            // Flags are set only when both requests succeed. If only the selection request fails,
            // the list is still published and appended without flags.
            if (listResult.isSucceed && selectedResult.isSucceed) {
                val selectedCode = selectedResult.data?.code
                listResult.data?.list?.forEach { item ->
                    if (item.code == selectedCode) {
                        // A match sets both checked and checkState to true. Items that don't match
                        // keep the values they arrived with.
                        item.checked = true
                        item.checkState = true
                    }
                }
            }
            // Published whether or not the request succeeded, so observers must check isSucceed
            // themselves.
            deviceModeList.value = listResult
            if (listResult.isSucceed) {
                instrumentOptions.addAll(listResult.data?.list.orEmpty())
            }
        }
    }

    /**
     * Sends {"code": code}. The callback receives the raw result after the request returns.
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
