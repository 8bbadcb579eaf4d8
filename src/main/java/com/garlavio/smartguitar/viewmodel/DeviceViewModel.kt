/*
 * Wraps the device and user repositories so screens can query devices, device info and firmware,
 * and download firmware files. Each request starts a coroutine in viewModelScope and hands its
 * result either to a LiveData or to a caller's callback. Before a firmware check, the SKU is
 * mapped to a firmware SKU using the instrument list held in SmartDeviceState. Downloads run on
 * the IO dispatcher, and a private adapter turns DownloadManager statuses into DownloadCallback
 * calls. Some LiveData fields are written by more than one method, so the request that finishes
 * last sets the value.
 */
package com.garlavio.smartguitar.viewmodel

import com.garlavio.data.InstrumentOption
import app.account.UserRepository
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.DeviceInfoResult
import com.garlavio.data.DeviceListResult
import com.garlavio.smartguitar.data.FirmwareVersionResult
import app.config.DownloadManager
import app.config.SmartDeviceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject
import app.obnelio.remote.DeviceRepository
import app.obnelio.remote.DownloadCallback

/**
 * The class is open, and fetchDeviceList and fetchAllDevices are open, so subclasses can replace
 * how the list is loaded.
 */
open class DeviceViewModel(
    val repository: DeviceRepository,
    val userRepository: UserRepository
) : PagingViewModel() {

    /**
     * Both fetchDeviceList and fetchAllDevices write here, so observers cannot tell which request
     * produced a value.
     */
    val deviceListLiveData = MutableLiveData<DeviceListResult>()
    val deviceInfoLiveData = MutableLiveData<DeviceInfoResult>()
    /**
     * Only checkFirmwareVersion writes this field, using the mapped SKU and a version name;
     * fetchFirmwareVersion writes latestFirmwareLiveData instead.
     */
    val firmwareVersionLiveData = MutableLiveData<FirmwareVersionResult>()
    val latestFirmwareLiveData = MutableLiveData<FirmwareVersionResult>()

    /**
     * 按skuCode获取固件版本
     */
    fun fetchFirmwareVersion(skuCode: String) {
        viewModelScope.launch {
            var result = repository.checkFirmwareVersion(skuCode)
            latestFirmwareLiveData.value = result
        }
    }

    /**
     * 检查固件版本（带当前版本号和skuCode映射）
     */
    fun checkFirmwareVersion(skuCode: String, versionName: String, callback: (FirmwareVersionResult) -> Unit) {
        viewModelScope.launch {
            Logger.log("checkFirmwareVersion: skuCode=$skuCode, versionName=$versionName")
            // 从本地设备列表中查找匹配的固件skuCode
            val findFirmwareSku: (String) -> String = { targetSkuCode ->
                val deviceList = (SmartDeviceState.deviceList as List<InstrumentOption?>?) ?: emptyList()
                var firmwareSkuCode = ""
                
                for (instrument in deviceList) {
                    // 在skuList中查找
                    val matchPair = instrument?.skuList?.withIndex()?.firstOrNull { it.value == targetSkuCode }
                    
                    // A SKU maps by index: if skuList is [A, B] and firmwareSkuList is [FA], then
                    // B matches at index 1, getOrNull(1) is null, and the result is "". The break
                    // means the first instrument that lists the SKU decides.
                    if (matchPair != null) {
                        val index = matchPair.index
                        Logger.log("checkFirmwareVersion: found skuCode=$skuCode at index=$index----${matchPair.value}")
                        
                        // 从firmwareSkuList获取对应下标的固件skuCode
                        firmwareSkuCode = instrument.firmwareSkuList?.getOrNull(index) ?: ""
                        break
                    }
                }
                firmwareSkuCode
            }
            
            // 如果有固件skuCode映射，使用它查询
            var firmwareSkuCode = findFirmwareSku(skuCode)
            
            // 如果没找到对应的固件skuCode，使用原始skuCode
            if (firmwareSkuCode.isEmpty()) {
                // An empty mapping, or no match at all, falls back to the SKU as given.
                firmwareSkuCode = skuCode
            }
            
            // 按固件skuCode和版本号查询固件
            val result = repository.checkFirmwareVersion(firmwareSkuCode, versionName)
            // The LiveData is set before the callback runs, so observers and the caller see the
            // same result.
            firmwareVersionLiveData.value = result
            
            // 通过回调返回结果
            callback(result)
        }
    }

    /**
     * 下载固件文件并通过回调通知结果
     */
    fun downloadFirmware(
        context: Context,
        url: String,
        filePath: String,
        downloadListener: DownloadCallback
    ) {
        val downloadManager = DownloadManager(DownloadStatusListener(downloadListener, filePath, url))
        viewModelScope.launch {
            // withContext moves the download call off the main thread that viewModelScope launches
            // on.
            withContext(Dispatchers.IO) {
                downloadManager.download(url, filePath)
            }
        }
    }

    /**
     * Adapts DownloadManager statuses to DownloadCallback and adds the file path to every call; it
     * adds the URL only on finish.
     */
    private class DownloadStatusListener(
        private val listener: DownloadCallback,
        private val filePath: String,
        private val url: String
    ) : DownloadManager.DownloadListener {
        override fun onStatus(status: DownloadManager.DownloadStatus) {
            when (status) {
                is DownloadManager.ProgressStatus -> {
                    listener.onProgress(filePath, status.progress.toInt())
                }
                is DownloadManager.ErrorStatus -> {
                    // On error, progress -1 is reported first, then onError with a fixed message.
                    listener.onProgress(filePath, -1)
                    listener.onError(filePath, "下载失败")
                }
                is DownloadManager.FinishedStatus -> {
                    listener.onFinished(filePath, url)
                }
                else -> {}
            }
        }
    }

    fun fetchDeviceInfoByModel(model: String?) {
        viewModelScope.launch {
            val data = JSONObject().apply {
                // With org.json, putting a null value removes the key, so a null model sends an
                // empty object.
                put("model", model)
            }
            val result: DeviceInfoResult = repository.getDeviceInfo(data)
            deviceInfoLiveData.value = result
        }
    }

    fun fetchDeviceInfoBySku(skuCode: String) {
        viewModelScope.launch {
            val data = JSONObject().apply {
                put("sku", skuCode.replace("\u00009", "").replace("\u0000", ""))
            }
            val result: DeviceInfoResult = repository.getDeviceInfo(data)
            deviceInfoLiveData.value = result
        }
    }

    open fun fetchDeviceList() {
        viewModelScope.launch {
            // The request body is an empty JSON object.
            val data = JSONObject().apply {
            }
            val result: DeviceListResult = repository.getDeviceInfoList(data)
            deviceListLiveData.value = result
        }
    }

    fun fetchUserInfoByCode(code: String, callback: (Any) -> Unit) {
        viewModelScope.launch {
            val data = JSONObject().apply {
                put("code", code)
            }
            // The result goes to the callback untyped as Any, so callers must cast it themselves.
            val result = userRepository.setDeviceMode(data)
            callback(result)
        }
    }

    open fun fetchAllDevices() {
        viewModelScope.launch {
            val data = JSONObject().apply {
            }
            // This uses a different repository call from fetchDeviceList but writes to the same
            // deviceListLiveData.
            val result: DeviceListResult = repository.showDeviceInfoList(data)
            deviceListLiveData.value = result
        }
    }
}
