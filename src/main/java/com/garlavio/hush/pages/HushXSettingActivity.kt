/*
 * Shows the connected Hush device's name, serial number and MCU and BLE versions, and runs the MCU
 * firmware upgrade. onCreate takes a connected server, registers listeners and calls serverChanged
 * to request battery, LED mode and hardware info. Device info received through serverListener
 * fills the views and starts a version check, whose LiveData result decides whether the upgrade
 * view is shown. Clicking that view opens the progress dialog, downloads the file and sends it to
 * the device with list id 0. serverListener then matches transfer events by the stored filePath,
 * and all listeners added in onCreate are removed in onDestroy.
 */
package com.garlavio.hush.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import app.binding.HushXSettingsBinding
import app.config.DownloadCache
import app.config.FileUtils2
import app.config.SmartDeviceState
import app.device.ble.BleDeviceApi
import app.device.ble.BleDeviceConnection
import app.device.ble.DeviceEventForwarder
import app.device.ble.MessageQueueHolder
import app.device2.DeviceServerRegistry
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.midi.DeviceTypes
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.smartguitar.viewmodel.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HushXSettingActivity : Hilt_HushXSettingActivity(), DeviceListener {

    /**
     * Created in onCreate before any listener is registered, because both device listeners and
     * serverChanged write to its views.
     */
    private lateinit var binding : HushXSettingsBinding
    /**
     * Shared by the download callbacks and the transfer events; several handlers only act while it
     * is showing.
     */
    private var progressDialog: LoadingProgressDialog? = null
    private val viewModel by viewModels<DeviceViewModel>()
    /**
     * Replaced whenever a matching device reconnects, so later requests and sendFile go to the
     * current server.
     */
    private lateinit var deviceServer: BleDeviceApi
    private var deviceInfo: QuarolioDeviceInfoV2? = null
    /**
     * Set from the device info's btAppVersion and compared in setBleVersionInfo against
     * latestFirmwareLiveData.
     */
    private var bleVersion: String? = null
    /**
     * Path of the file last passed to sendFile, used to ignore transfer events for other files.
     */
    private var filePath: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setStatusBarDefault()
        this.binding = HushXSettingsBinding.inflate(this.layoutInflater)
        this.setContentView(this.binding.root)

        this.binding.title.titleText.text = this.getString(R.string.control)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) // keep screen on

        val server = DeviceServerRegistry.findConnectedHushServer()
        // With no connected Hush server there is nothing to show, so the screen closes before
        // registering any listener.
        if (server == null) {
            finish()
            return
        }
        this.deviceServer = server

        // Both registrations are undone in onDestroy; without that, the listeners would keep
        // calling into a destroyed activity.
        DeviceManager.addListener(this)
        MessageQueueHolder.getInstance().addListener(this.serverListener)

        this.viewModel.firmwareVersionLiveData.observe(this) { result ->
            result.success
            this.showMcuUpgradeIfNewer(result)
        }

        this.viewModel.latestFirmwareLiveData.observe(this) { result ->
            if (result.isSucceed()) {
                setBleVersionInfo(result)
            }
        }

        // The dialog opens first so the download and transfer callbacks have a progress bar to
        // update.
        this.binding.mcuUpgradeView.setOnClickListener {
            showUpgradeDialog()
            downloadFile()
        }

        // The cast assumes every BleDeviceApi returned here is also a DeviceMessageSender.
        this.binding.disconnectedButton.setOnClickListener {
            (this.deviceServer as DeviceMessageSender).disconnect()
            finish()
        }

        // Runs once at start and again each time deviceServer is swapped.
        this.serverChanged()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        // Reconnect of a drum whose type matches the stored device type: adopt its server instead
        // of closing.
        if (connected && device != null && DeviceTypes.isAnyDrum(device) &&
            SmartDeviceState.getDeviceType() == device.type) {
            this.deviceServer = DeviceManager.getServerFor(device) as BleDeviceApi
            this.serverChanged()
            return
        }

        // If the disconnected device had the stored type but another Hush server is still
        // connected, switch to that one.
        if (!connected && SmartDeviceState.getDeviceType() == device?.type) {
            val server = DeviceServerRegistry.findConnectedHushServer()
            if (server != null) {
                this.deviceServer = server
                this.serverChanged()
                return
            }
        }

        // Otherwise the screen closes only when the disconnected device maps to the server in use;
        // other devices' events are ignored.
        val server = DeviceManager.getServerFor(device)
        if (server == deviceServer && !connected) {
            this.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        DeviceManager.removeListener(this)
        MessageQueueHolder.getInstance().removeListener(this.serverListener)
    }

    /**
     * Receives device events from MessageQueueHolder for the lifetime of the activity.
     */
    private val serverListener: DeviceEventForwarder = object : DeviceEventForwarder() {
        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)
        }

        override fun onListReceived(server: DeviceMessageSender, listType: Int, fileType: Byte, fileNames: List<Any?>) {
            super.onListReceived(server, listType, fileType, fileNames)

            val progressShowing = progressDialog?.isShowing ?: false
            // List replies only matter during an upgrade; with no dialog showing they are ignored.
            if (!progressShowing) return

            when (listType) {
                // List types 10 and 11 received mid-upgrade are treated as failure: the dialog
                // closes and an error toast appears.
                10, 11 -> {
                    progressDialog?.cancel()
                    ToastUtils.showToast(this@HushXSettingActivity, R.string.update_error)
                }
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, listId: Int, filePath: String) {
            // Only the file this screen sent counts, so other transfers cannot close the dialog or
            // open the result dialog.
            if (this@HushXSettingActivity.filePath == filePath) {
                val showing = progressDialog?.isShowing ?: false
                if (!showing) return

                progressDialog?.setProgress(100f)
                progressDialog?.cancel()
                val dialog = FirmwareUpdateDialog(this@HushXSettingActivity, viewModel.firmwareVersionLiveData.value, 0, 4, null)
                val bleDevice = server as? BleDeviceApi
                val info = bleDevice?.deviceInfo
                // The server's cached device info is set to mode "A" before the result dialog
                // opens.
                info?.mode = "A"
                // Closing the result dialog ends the screen and reports device mode 0 to every
                // queue listener.
                dialog.setOnDismissListener {
                    this@HushXSettingActivity.finish()
                    MessageQueueHolder.getInstance().notifyDeviceMode(server, 0)
                }
                dialog.show()
            }
        }

        override fun onFileSentSize(server: DeviceMessageSender, listId: Int, filePath: String, sentSize: Long, totalSize: Long) {
            if (this@HushXSettingActivity.filePath == filePath) {
                // Sent bytes as a percentage, e.g. 512 of 2048 bytes gives 25f.
                progressDialog?.setProgress(sentSize.toFloat() / totalSize * 100)
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, listId: Int, filePath: String, reason: Int) {
            super.onFileSentFailed(server, listId, filePath, reason)

            when (listId) {
                // List id 0 is the id updateFirmware sends with, so only firmware transfer
                // failures close the dialog.
                0 -> {
                    val showing = progressDialog?.isShowing ?: false
                    if (!showing) return

                    progressDialog?.cancel()
                    ToastUtils.showToast(this@HushXSettingActivity, R.string.update_error)
                }
            }
        }

        override fun onDeviceInfoReceived(server: DeviceMessageSender, deviceInfo: QuarolioDeviceInfoV2) {
            super.onDeviceInfoReceived(server, deviceInfo)
            showDeviceInfo(deviceInfo)

            val activeDevice = server.device
            // When the server has no underlying device and the info reports mode "B", the upgrade
            // starts on its own.
            if (activeDevice?.device == null && deviceInfo.mode == "B") {
                val showing = progressDialog?.isShowing ?: false
                // A dialog already showing means an upgrade is running, so it is not restarted.
                if (showing) {
                    return
                }
                progressDialog?.cancel()
                showUpgradeDialog()
                // The one-second delay then clicks the upgrade view, which reopens the dialog
                // check and calls downloadFile.
                weakHandler?.postDelayed({
                    this@HushXSettingActivity.binding.mcuUpgradeView.performClick()
                }, 1000L)
            }
        }
    }

    /**
     * Each callback posts its work through weakHandler; if that handler is null, nothing happens.
     */
    private val firmwareCallback: DownloadCallback = object : DownloadCallback {
        override fun onProgress(filePath: String, progress: Int) {
            weakHandler?.post {
                // Download progress is not shown; the bar stays at 0 until onFileSentSize reports
                // the device transfer.
                progressDialog?.setProgress(0f)
            }
        }

        override fun onFinished(filePath: String, msg: String?) {
            weakHandler?.post {
                progressDialog?.setProgress(0f)
                // A finished download goes straight to the device transfer.
                updateFirmware(filePath)
            }
        }

        override fun onError(filePath: String, msg: String?) {
            weakHandler?.post {
                progressDialog?.cancel()
                ToastUtils.showToast(this@HushXSettingActivity, R.string.net_work_error)
            }
        }
    }

    fun updateFirmware(filePath: String) {
        this.filePath = filePath
        val name = FileUtils2.getFileName(filePath)
        // A null file name becomes an empty string; list id 0 ties failures to onFileSentFailed's
        // firmware branch.
        this.deviceServer.sendFile(0, filePath, name ?: "", true)
    }

    // 下载固件升级文件
    private fun downloadFirmwareFile() {
        viewModel.run {
            // Only the first file URL of the latest version check is downloaded; without one,
            // nothing starts.
            val fileInfo = firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)
            fileInfo?.run {
                downloadFirmware(
                    this@HushXSettingActivity,
                    url.orEmpty(),
                    DownloadCache.normalizeCachedFile(
                        url.orEmpty(),
                        FileUtils2.getCacheDirectory(DonnerApplication.getInstance())
                    ).absolutePath,
                    firmwareCallback
                )
            }
        }
    }

    private fun showDeviceInfo(deviceInfo: QuarolioDeviceInfoV2) {
        this.deviceInfo = deviceInfo
        this.bleVersion = deviceInfo.btAppVersion
        this.binding.deviceType.text = deviceInfo.name
        this.binding.deviceSerialNumber.text = deviceInfo.serialNumber
        this.binding.mcuVersionView.text = deviceInfo.getDreamAppVersion()?.uppercase()

        // The empty callback is enough here because the result also arrives through
        // firmwareVersionLiveData, observed in onCreate.
        this.viewModel.checkFirmwareVersion(deviceInfo.sku ?: "", deviceInfo.getHWVersion() ?: "") {
        }
    }

    private fun setUpgradeVisible(visible: Boolean) {
        if (!visible) {
            ViewUtils.hide(this@HushXSettingActivity.binding.mcuUpgradeView)
        } else {
            ViewUtils.show(this@HushXSettingActivity.binding.mcuUpgradeView)
        }
    }

    private fun showMcuUpgradeIfNewer(result: FirmwareVersionResult) {
        if (!result.isSucceed()) {
            this.setUpgradeVisible(false)
            return
        }

        // Parses e.g. "V1.2.10" into [1, 2, 10]; any non-numeric part returns from the whole
        // method and leaves the view as it was.
        val currentVersion = this.deviceInfo?.getDreamAppVersion()?.split(".")?.map {
            runCatching { return@map it.uppercase().replace("V", "").toInt() }.getOrElse {
                return
            }
        }

        if (currentVersion == null || currentVersion.size != 3) {
            this.setUpgradeVisible(false)
            return
        }

        // The server version must also split into exactly three parts, else the upgrade view is
        // hidden.
        val latestInfo = result.data?.version?.split(".").takeIf { it?.size == 3 } ?: run {
            this.setUpgradeVisible(false)
            return
        }

        this.binding.mcuLatestVersion.text = result.data?.version

        val latestMajor = latestInfo[0].uppercase().replace("V", "").toInt()
        val latestMinor = latestInfo[1].toInt()
        val latestUlter = latestInfo[2].toInt()

        // Compares major, then minor, then patch, e.g. latest 1.3.0 against current 1.2.10 is
        // newer because 3 > 2.
        val needUpgrade = latestMajor > currentVersion[0] ||
                (latestMajor == currentVersion[0] && latestMinor > currentVersion[1]) ||
                (latestMajor == currentVersion[0] && latestMinor == currentVersion[1] && latestUlter > currentVersion[2])
        this.setUpgradeVisible(needUpgrade)
    }

    private fun checkVersionAndDownload() {
        this.viewModel.checkFirmwareVersion(
            this.deviceInfo?.sku ?: "",
            this.deviceInfo?.getHWVersion() ?: ""
        ) {
            // The download starts only if the fresh check succeeded and returned a first file URL;
            // otherwise the dialog closes and the server's message is shown.
            if (it.isSucceed() && !TextUtils.isEmpty(viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url)) {
                realDownload()
            } else {
                progressDialog?.cancel()
                ToastUtils.showToast(this, it.msgForUi())
            }
        }
    }

    private fun downloadFile() {
        // With no file URL from an earlier check, a new check runs first and downloads from its
        // callback.
        if (TextUtils.isEmpty(this.viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url)) {
            checkVersionAndDownload()
            return
        }
        realDownload()
    }

    private fun realDownload() {
        // Unless the device already reports mode "B", settings index 48 is requested and the
        // download waits two seconds.
        if (this.deviceServer.deviceInfo?.mode != "B") {
            deviceServer.requestSettingsByIndex(48)
            weakHandler?.postDelayed({
                this@HushXSettingActivity.downloadFirmwareFile()
            }, 2000L)
        } else {
            downloadFirmwareFile()
        }
    }

    private fun serverChanged() {
        // On a BLE connection the disconnect button is offered and the MCU upgrade view is hidden;
        // other connections show the OTG group.
        if (deviceServer is BleDeviceConnection) {
            // current connected device is BLE
            ViewUtils.show(this.binding.disconnectedButton)
            ViewUtils.hide(this.binding.otgConnectingGroup)
            ViewUtils.hide(this.binding.mcuUpgradeView)
        } else {
            // current connected device is OTG
            ViewUtils.show(this.binding.otgConnectingGroup)
            ViewUtils.hide(this.binding.disconnectedButton)
        }

        // These requests go to the current server each time it changes, refreshing battery, LED
        // mode and hardware details.
        this.deviceServer.requestBatteryLevel()
        this.deviceServer.setLedMode(0)
        this.deviceServer.requestHardwareInfo()
    }

    private fun setBleVersionInfo(result: FirmwareVersionResult) {
        if (result.isSucceed()) {
            // check is need update
            val currentVersion = this.bleVersion?.split(".")?.map {
                runCatching { return@map it.uppercase().replace("V", "").toInt() }.getOrElse {
                    return
                }
            }

            if (currentVersion == null || currentVersion.size != 3) {
                ViewUtils.hide(this.binding.bleUpgradeView)
                return
            }

            val latestInfo = result.data?.version?.split(".").takeIf { it?.size == 3 } ?: run {
                ViewUtils.hide(this.binding.bleUpgradeView)
                return
            }

            val latestMajor = latestInfo[0].uppercase().replace("V", "").toInt()
            val latestMinor = latestInfo[1].toInt()
            val latestUlter = latestInfo[2].toInt()

            val needUpgrade = latestMajor > currentVersion[0] ||
                    (latestMajor == currentVersion[0] && latestMinor > currentVersion[1]) ||
                    (latestMajor == currentVersion[0] && latestMinor == currentVersion[1] && latestUlter > currentVersion[2])

            // Only a newer server version shows the BLE upgrade view; a failed result or an equal
            // or older version falls through to hide it.
            if (needUpgrade) {
                ViewUtils.show(this.binding.bleUpgradeView)
                return
            }
        }

        ViewUtils.hide(this.binding.bleUpgradeView)
    }

    private fun showUpgradeDialog() {
        // Guard against stacking dialogs: a second click or the automatic restart reuses the one
        // showing.
        if (progressDialog?.isShowing == true) return

        progressDialog = LoadingProgressDialog(this, {
        }, 0, 4, null)
        progressDialog?.show()
    }

}
