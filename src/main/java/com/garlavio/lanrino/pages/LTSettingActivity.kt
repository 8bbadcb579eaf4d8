/*
 * Shows a connected device's details and runs its MCU firmware upgrade. serverChanged asks the
 * current server for hardware info, onDeviceInfoReceived binds the reply and queries the view
 * model for the latest firmware, and the observers in onCreate show an upgrade button only when
 * the server's version is newer. Tapping the button opens a progress dialog, downloads the
 * firmware into the cache directory, then sends it to the device with sendFile, and the
 * file-transfer callbacks drive the dialog to completion or error. downloadedFilePath links
 * download and transfer, and the shared upgradeDialog is checked with isShowing before most steps.
 */
package com.garlavio.lanrino.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import app.config.FileUtils2
import app.config.SmartDeviceState
import app.config.UrlCodec
import app.binding.ActivityLTSettingsBinding
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ext.ToastUtils
import app.ext.ViewUtils
import device.protocol2.AbstractDeviceListener
import device.protocol2.DeviceListenerRegistry
import device.protocol2.DeviceSession
import app.device2.DeviceServerRegistry
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import java.io.File
import java.util.Locale

class LTSettingActivity : Hilt_LTSettingActivity(), DeviceListener {
    private lateinit var binding: ActivityLTSettingsBinding

    private var upgradeDialog: LoadingProgressDialog? = null
    private var deviceInfo: QuarolioDeviceInfoV2? = null

    private val deviceViewModel by viewModels<DeviceViewModel>()

    private var bleVersion: String? = null

    /**
     * Receives device events for the current server; every UI reaction here goes through
     * upgradeDialog, so events that arrive while no upgrade dialog is showing mostly do nothing.
     */
    private val serverListener: AbstractDeviceListener = object : AbstractDeviceListener() {
        override fun onListReceived(server: DeviceMessageSender, command: Int, value: Byte, items: MutableList<*>?) {
            super.onListReceived(server, command, value, items)
            // The double negation reduces to command being 10 or 11; a list reply for either
            // command during an upgrade is treated as a failed update.
            if (upgradeDialog?.isShowing == true && !(command != 10 && command != 11)) {
                upgradeDialog?.cancel()
                ToastUtils.showToast(this@LTSettingActivity, R.string.update_error)
            }
        }

        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)
        }

        override fun onFileSentComplete(server: DeviceMessageSender, fileId: Int, filePath: String) {
            // Transfer events for any file other than the one this activity downloaded are
            // ignored.
            if (downloadedFilePath == filePath) {
                if (upgradeDialog?.isShowing == true) {
                    upgradeDialog?.setProgress(100F)
                    upgradeDialog?.cancel()
                    FirmwareUpdateDialog(
                        this@LTSettingActivity,
                        deviceViewModel.firmwareVersionLiveData.value, R.style.DonnerDialog,
                    ).also {
                        (server as? DeviceSession)?.deviceInfo?.mode = "A"
                        // Closing the result dialog ends this screen and broadcasts mode 0 for the
                        // same server.
                        it.setOnDismissListener {
                            finish()
                            DeviceListenerRegistry.getInstance().notifyDeviceMode(server, 0)
                        }
                    }.show()
                }
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, errorCode: Int, filePath: String, fileId: Int) {
            super.onFileSentFailed(server, errorCode, filePath, fileId)
            // Only error code 0 closes the dialog with an error toast; other codes leave the
            // dialog as it is.
            if (errorCode == 0) {
                if (upgradeDialog?.isShowing == true) {
                    upgradeDialog?.cancel()
                    ToastUtils.showToast(this@LTSettingActivity, R.string.update_error)
                }
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, id: Int, filePath: String, sentByteCount: Long, totalSize: Long) {
            if (downloadedFilePath == filePath) {
                // Converts bytes to a percentage, e.g. 512 of 2048 bytes sent gives 25. With
                // totalSize 0 the float division yields NaN or Infinity rather than throwing.
                upgradeDialog?.setProgress(sentByteCount.toFloat() / (totalSize) * 100f)
            }
        }

        override fun onDeviceInfoReceived(server: DeviceMessageSender, info: QuarolioDeviceInfoV2) {
            super.onDeviceInfoReceived(server, info)
            bindDeviceInfo(info)
            // A session in mode "B" with no underlying device resumes the upgrade by itself: it
            // opens the dialog and, one second later, clicks the upgrade button as if the user had
            // tapped it.
            if (server.device?.device == null && info.mode == "B") {
                if (upgradeDialog?.isShowing == true) {
                    // An upgrade already showing its dialog is not restarted by repeated info
                    // replies.
                    return
                }
                upgradeDialog?.cancel()
                showUpgradeDialog()
                weakHandler?.postDelayed({
                    binding.mcuUpgradeView.performClick()
                }, 1000)
            }
        }
    }

    override fun getConnectionListener(): AbstractDeviceListener = serverListener

    /**
     * Set by updateFirmware just before sending, and compared against in onFileSentComplete and
     * onFileSentSize.
     */
    private var downloadedFilePath: String? = null

    /**
     * Download events are posted through weakHandler; if it is null, the event is dropped and the
     * dialog is not updated.
     */
    private val downloadListener = object : DownloadCallback {
        override fun onError(filePath: String, message: String?) {
            weakHandler?.post {
                upgradeDialog?.cancel()
                ToastUtils.showToast(this@LTSettingActivity, R.string.net_work_error)
            }
        }

        override fun onProgress(filePath: String, progress: Int) {
            weakHandler?.post {
                // Download progress is not shown; the bar stays at 0 until the device transfer
                // reports its own sizes.
                upgradeDialog?.setProgress(0f)
            }
        }

        override fun onFinished(filePath: String, message: String?) {
            weakHandler?.post {
                upgradeDialog?.setProgress(0f)
                updateFirmware(filePath)
            }
        }
    }

    private fun openFirmwareDownload() {
        // Only the first fileUrl entry is used; without one the method returns and the dialog
        // stays open.
        val fileUrl = deviceViewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0) ?: return
        val url = fileUrl.url ?: ""
        // The cache file name is derived from the URL, so the same URL always maps to the same
        // local path.
        val filePath = File(FileUtils2.getCacheDirectory(DonnerApplication.instance()), UrlCodec.encode2(fileUrl.url)).absolutePath
        deviceViewModel.downloadFirmware(this, url, filePath, downloadListener)
    }

    private fun bindDeviceInfo(info: QuarolioDeviceInfoV2) {
        deviceInfo = info
        bleVersion = info.btAppVersion

        binding.deviceType.text = info.name
        binding.deviceSerialNumber.text = info.serialNumber
        binding.mcuVersionView.text = info.dreamAppVersion?.uppercase(Locale.ROOT)

        val sku = info.sku ?: ""
        val hwVersion = info.hwVersion ?: ""
        // The callback is empty; the result reaches checkMcuVersion through the
        // firmwareVersionLiveData observer registered in onCreate.
        deviceViewModel.checkFirmwareVersion(sku, hwVersion) { }
    }

    private fun setMcuUpgradeVisible(visible: Boolean) {
        if (!visible) {
            ViewUtils.hide(binding.mcuUpgradeView)
        } else {
            ViewUtils.show(binding.mcuUpgradeView)
        }
    }

    private fun checkMcuVersion(result: FirmwareVersionResult) {
        if (result.isSucceed) {
            // Turns e.g. "V1.2.3" into [1, 2, 3]; if any part is not a number, the method returns
            // and leaves the button's visibility unchanged.
            val version: List<Int>? = try {
                deviceInfo?.dreamAppVersion?.split(".")?.map {
                    val version = it.uppercase(Locale.ROOT).replace("V", "").toInt()
                    version
                }
            } catch (e: Throwable) {
                return
            }

            if (version == null || version.size != 3) {
                setMcuUpgradeVisible(false)
                return
            }
            // The server version must also have exactly three parts; otherwise the button is
            // hidden below.
            val latest = result.data?.version?.split(".")
            if (latest != null && latest.size == 3) {
                binding.mcuLatestVersion.text = result.data!!.version
                // Compares major, then minor, then patch; only the major part has "V" stripped.
                // For example, latest "v1.3.0" against current 1.2.9 has an equal major and a
                // greater minor, so the button is shown.
                if (
                    latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() > version[0] ||
                    (latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() == version[0] &&
                            latest[1].toInt() > version[1]) ||
                    (latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() == version[0] &&
                            latest[1].toInt() == version[1] && latest[2].toInt() > version[2])
                ) {
                    setMcuUpgradeVisible(true)
                    return
                }
            }
        }
        // Reached when the request failed, the server version is malformed, or it is not newer
        // than the current version.
        setMcuUpgradeVisible(false)
    }

    /**
     * 点击检查更新按钮
     */
    private fun checkVersionAndDownload() {
        val sku = deviceInfo?.sku ?: ""
        val hwVersion = deviceInfo?.hwVersion ?: ""
        // Proceeds to download only if the fresh result succeeded and carries a non-empty first
        // URL; otherwise the dialog is closed and the result's message is shown.
        deviceViewModel.checkFirmwareVersion(sku, hwVersion) { result ->
            if (result.isSucceed &&
                !TextUtils.isEmpty(deviceViewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url)
            ) {
                realDownload()
            } else {
                upgradeDialog?.cancel()
                ToastUtils.showToastText(this, result.msgForUi())
            }
        }
    }

    /**
     * Reuses the already loaded version result when it has a URL and queries the server again only
     * when it does not.
     */
    private fun downloadFile() {
        val fileUrl = deviceViewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url
        if (TextUtils.isEmpty(fileUrl)) {
            checkVersionAndDownload()
            return
        }
        realDownload()
    }

    private fun realDownload() {
        // In mode "B" the download starts at once; otherwise settings index 48 is requested first
        // and the download waits two seconds.
        if (server?.deviceInfo?.mode == "B") {
            openFirmwareDownload()
        } else {
            server?.requestSettingsByIndex(48)
            weakHandler?.postDelayed({
                openFirmwareDownload()
            }, 2000)
        }
    }

    /**
     * Uses the same parsing and three-part comparison as checkMcuVersion, but for bleVersion and
     * the BLE button, and it does not set any latest-version text.
     */
    private fun setBleVersionInfo(result: FirmwareVersionResult) {
        if (result.isSucceed) {
            val version: List<Int>? = try {
                bleVersion?.split(".")?.map {
                    val version = it.uppercase(Locale.ROOT).replace("V", "").toInt()
                    version
                }
            } catch (ignored: Throwable) {
                return
            }

            if (version == null || version.size != 3) {
                ViewUtils.hide(binding.bleUpgradeView)
                return
            }

            val latest = result.data?.version?.split(".")
            if (latest != null && latest.size == 3) {
                if (
                    latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() > version[0] ||
                    (latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() == version[0] &&
                            latest[1].toInt() > version[1]) ||
                    (latest[0].uppercase(Locale.ROOT).replace("V", "").toInt() == version[0] &&
                            latest[1].toInt() == version[1] && latest[2].toInt() > version[2])
                ) {
                    ViewUtils.show(binding.bleUpgradeView)
                    return
                }
            }
        }
        ViewUtils.hide(binding.bleUpgradeView)
    }

    private fun showUpgradeDialog() {
        // Keeps a single dialog; upgradeDialog is replaced only when a new one is actually shown.
        if (upgradeDialog?.isShowing == true) {
            return
        }
        LoadingProgressDialog(this, { }, R.style.DonnerDialog).also {
            it.show()
            upgradeDialog = it
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStatusBarDefault()
        binding = ActivityLTSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleView.text = getString(R.string.control)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Without a server the screen closes before any observer or click listener is registered.
        if (server == null) {
            finish()
            return
        }
        deviceViewModel.firmwareVersionLiveData.observe(this, FunctionObserver {
            it.success
            checkMcuVersion(it)
        })
        // Failed latest-firmware results are ignored, so the BLE button keeps its previous state.
        deviceViewModel.latestFirmwareLiveData.observe(this, FunctionObserver {
            if (it.isSucceed) {
                setBleVersionInfo(it)
            }
        })
        binding.mcuUpgradeView.setOnClickListener {
            server
            // The dialog is opened before the download starts so the download callbacks can update
            // and cancel it.
            showUpgradeDialog()
            downloadFile()
        }
        binding.disconnectedButton.setOnClickListener {
            (server as DeviceMessageSender).disconnect()
            finish()
        }
        // Starts the first info request; its reply arrives in onDeviceInfoReceived, which binds
        // the views and triggers the version check.
        serverChanged()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        // A newly connected device of the current type becomes the server. On a disconnect of that
        // type, the screen switches to the looper server or closes if there is none.
        if (connected && SmartDeviceState.deviceType == device?.type) {
            server = DeviceManager.findServer(device) as DeviceSession
            serverChanged()
            return
        }
        if (!connected && SmartDeviceState.deviceType == device?.type) {
            if (DeviceServerRegistry.findLooperServer() == null) {
                finish()
                return
            }
            val looperServer = DeviceServerRegistry.findLooperServer()
            if (looperServer != null) {
                server = looperServer
                serverChanged()
                return
            }
        }
        // Any other disconnect closes the screen only if it belongs to the current server.
        if (DeviceManager.findServer(device) == server && !connected) {
            finish()
        }
    }

    override fun serverChanged() {
        // Puts the view back into the connecting state and re-requests battery level, LED mode 0
        // and hardware info from the new server.
        ViewUtils.show(binding.otgConnectingGroup)
        ViewUtils.hide(binding.disconnectedButton)
        server?.requestBatteryLevel()
        server?.setLedMode(0)
        server?.requestHardwareInfo()
    }

    fun updateFirmware(filePath: String) {
        // The path is recorded before sending so that the transfer callbacks can match events to
        // this file.
        downloadedFilePath = filePath
        server?.let {
            val fileName = FileUtils2.getFileName(filePath)
            it.sendFile(0, filePath, fileName ?: "", true)
        }
    }
}
