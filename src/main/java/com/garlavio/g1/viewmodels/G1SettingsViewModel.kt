package com.garlavio.g1.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.config.DownloadManager
import app.obnelio.remote.DeviceRepository
import app.obnelio.remote.DownloadCallback
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * G1 设备设置界面 ViewModel。
 *
 * 继承自 [DeviceViewModel]，额外维护两份固件版本信息状态，
 * 并提供从指定地址下载固件文件的能力。
 *
 * @property firmwareInfo [loadFirmwareInfo] 查询到的固件版本信息 LiveData。
 * @property latestFirmware [loadLatestFirmware] 查询到的固件版本信息 LiveData。
 */
class G1SettingsViewModel(repository: DeviceRepository, userRepository: UserRepository) :
    DeviceViewModel(repository, userRepository) {
    // 由 loadFirmwareInfo 写入的固件版本信息
    private val firmwareInfo = MutableLiveData<FirmwareVersionResult>()

    // 由 loadLatestFirmware 写入的固件版本信息
    private val latestFirmware = MutableLiveData<FirmwareVersionResult>()

    /**
     * 按 SKU 编码查询固件版本信息，结果写入 [firmwareVersion]。
     *
     * @param skuCode 乐器型号的 SKU 编码。
     */
    fun loadFirmwareInfo(skuCode: String) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here.
        // The job is cancelled when the ViewModel is cleared, so a late result is dropped.
        viewModelScope.launch {
            val result = repository.checkFirmwareVersion(skuCode)
            firmwareInfo.value = result
        }
    }

    /**
     * 按 SKU 编码查询固件版本信息，结果写入 [latestFirmwareVersion]。
     *
     * @param skuCode 乐器型号的 SKU 编码。
     */
    fun loadLatestFirmware(skuCode: String) {
        // This makes the same repository call as loadFirmwareInfo and differs only in the LiveData
        // it writes, so the two results can be observed separately.
        viewModelScope.launch {
            val result = repository.checkFirmwareVersion(skuCode)
            latestFirmware.value = result
        }
    }

    /**
     * 从指定 URL 下载固件文件。
     *
     * @param context 上下文。
     * @param url 固件文件的下载地址。
     * @param filePath 下载后保存的本地路径。
     * @param downloadListener 下载进度与结果回调。
     */
    fun downloadFile(
        context: Context,
        url: String,
        filePath: String,
        downloadListener: DownloadCallback,
    ) {
        // Each call builds its own manager and listener, so concurrent downloads report against
        // their own filePath and url.
        val downloadManager = DownloadManager(DownloadStatusListener(downloadListener, filePath, url))

        viewModelScope.launch {
            // The download runs on the IO dispatcher to keep blocking file and network work off
            // the main thread.
            withContext(Dispatchers.IO) {
                downloadManager.download(url, filePath)
            }
        }
    }

    /** 获取 [loadFirmwareInfo] 的查询结果。 */
    val firmwareVersion: MutableLiveData<FirmwareVersionResult>
        get() = firmwareInfo

    /** 获取 [loadLatestFirmware] 的查询结果。 */
    val latestFirmwareVersion: MutableLiveData<FirmwareVersionResult>
        get() = latestFirmware

    /**
     * 固件下载状态监听器，将底层下载状态转发给外部回调。
     */
    internal class DownloadStatusListener(
        private val downloadListener: DownloadCallback,
        private val localPath: String,
        private val url: String,
    ) : DownloadManager.DownloadListener {
        override fun onStatus(status: DownloadManager.DownloadStatus) {
            // Any status other than finished, error or progress is ignored.
            if (status is DownloadManager.FinishedStatus) {
                downloadListener.onFinished(localPath, url)
            } else if (status is DownloadManager.ErrorStatus) {
                // A failure first reports progress -1, then onError, so progress observers get a
                // sentinel before the error.
                downloadListener.onProgress(localPath, -1)
                downloadListener.onError(localPath, "下载失败")
            } else if (status is DownloadManager.ProgressStatus) {
                // toInt truncates the fraction, so 42.9 is reported as 42.
                downloadListener.onProgress(localPath, status.progress.toInt())
            }
        }
    }
}
