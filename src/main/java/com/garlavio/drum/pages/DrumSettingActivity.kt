/*
 * Shows the settings screen for a connected drum and drives its firmware upgrades. onCreate picks
 * a ready DrumDeviceLink into deviceServer, then registers with DeviceManager and DrumListenerHub;
 * onDestroy removes both. Device callbacks fill the labels and feed version checks, which compare
 * the installed versions with the view model's results to show or hide the two upgrade buttons.
 * The main firmware path downloads a file and sends it with loadFile, and progress is tracked by
 * pendingFilePath. The BLE path downloads a file and hands it to prepareOta. deviceServer must be
 * set before serverChanged or any click handler runs, and it is swapped when a drum of the current
 * type connects or disconnects.
 */
package com.garlavio.drum.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.viewModels
import app.binding.DrumSettingBinding
import app.config.DownloadCache
import app.config.FileUtils2
import app.config.SmartDeviceState
import app.device.ble2.MedoDevice
import app.device2.DeviceServerRegistry
import app.dialog7.DeviceNameDialog
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.drum.view.DrumListenerHub
import app.drum2.DrumDevice
import app.drum2.DrumDeviceController
import app.drum2.DrumDeviceLink
import app.drum2.DrumServerListener
import app.obnelio.remote.DownloadCallback
import app.ext.ToastUtils
import app.ext.ensureActive
import app.ext.hide
import app.ext.show
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.drum.data.DrumDeviceSettings
import com.garlavio.drum.viewmodels.DrumViewModel
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import drum.connect.DeviceInfoHolder
import logging.Logger

@AndroidEntryPoint
class DrumSettingActivity : Hilt_DrumSettingActivity(), DeviceListener, DrumServerListener {

    /**
     * Set in onCreate before anything reads it. onQuarolioDeviceConnectStateResult may replace it.
     * Several methods cast it to DeviceMessageSender or DrumDeviceController, so those casts
     * assume the link also has those types.
     */
    internal lateinit var deviceServer: DrumDeviceLink

    internal val drumViewModel by viewModels<DrumViewModel>()

    /**
     * Written only by bindDeviceInfo. Its appVersion is the installed version that
     * checkAppVersionForUpgrade compares, and its sku and hwVersion feed checkVersionAndDownload.
     */
    private var deviceInfo: QuarolioDeviceInfo? = null

    /**
     * Written only by onVersion. While it is null, setBleVersionInfo hides the BLE upgrade view.
     */
    private var bleVersion: String? = null

    /**
     * Progress dialog for the main firmware path. The download callbacks, onAckResult and
     * onFileSentComplete update or cancel it, and its isShowing state gates several of them.
     */
    internal var upgradeDialog: LoadingProgressDialog? = null

    /**
     * Progress dialog for the BLE path. It is cancelled only when the BLE download fails.
     */
    internal var uploadDialog: LoadingProgressDialog? = null

    /**
     * The file last handed to loadFile. The transfer callbacks ignore events for any other path.
     */
    private var pendingFilePath: String? = null

    internal var upgradeResultDialog: FirmwareUpdateDialog? = null

    internal lateinit var binding: DrumSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = DrumSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleText.text = getString(R.string.control)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // First choice is the server for the current device type, taken only if it is ready and is
        // a DrumDeviceLink.
        var server = DeviceManager.getServer(DeviceManager.findDeviceByType(SmartDeviceState.deviceType))

        if (server != null && server.readyLiveData.value == true && server is DrumDeviceLink) {
            deviceServer = server
        } else if (SmartDeviceState.deviceType != "SMART_DRUM_2") {
            // With no usable first link the screen closes, unless the type is SMART_DRUM_2, which
            // falls back to a ready SMART_DRUM link.
            finish()
            return
        } else {
            server = DeviceManager.getServer(DeviceManager.findDeviceByType("SMART_DRUM"))
            if (server == null || server.readyLiveData.value != true || server !is DrumDeviceLink) {
                finish()
                return
            }
            deviceServer = server
        }
        // The RGB controls exist only for SMART_DRUM.
        if (SmartDeviceState.deviceType != "SMART_DRUM") {
            binding.rgbGroup.hide()
        }

        // These registrations are what deliver the DeviceListener and DrumServerListener callbacks
        // below. onDestroy undoes both.
        DeviceManager.addListener(this)
        DrumListenerHub.instance.addListener(this)

        // Each firmware check result re-evaluates the main upgrade button against
        // deviceInfo.appVersion.
        drumViewModel.firmwareVersionLiveData.observe(this) {
            it.success
            checkAppVersionForUpgrade(it)
        }

        // The latest BLE firmware result decides whether the BLE upgrade view is shown. A failed
        // result leaves it unchanged.
        drumViewModel.latestFirmwareLiveData.observe(this) {
            if (it.isSucceed) {
                setBleVersionInfo(it)
            }
        }
        (deviceServer as? DeviceMessageSender)?.deviceNameLiveData?.observe(this) {
            // Drops the "-BLE" suffix for display, so "Kit-BLE" shows as "Kit".
            val device = if (it?.contains("-BLE") == true) it.replace("-BLE", "") else it
            binding.deviceName.text = device
        }
        binding.rgbLayoutGo.setOnClickListener { onRgbSettingsClick(it) }
        binding.updateView.setOnClickListener { onUpgradeClick(it) }
        binding.disconnectedButton.setOnClickListener { onDisconnectClick(it) }
        binding.bleUpgradeView.setOnClickListener { onBleUpgradeClick(it) }
        binding.versionIcon.setOnClickListener { onBroadcastNameRowClick(it) }
        binding.deviceName.setOnClickListener { onBroadcastNameEditClick(it) }

        // The same suffix stripping runs on the name read directly from the link, so the label is
        // filled before the LiveData observer fires.
        var deviceName = (deviceServer as DeviceMessageSender).deviceName
        if (deviceName?.contains("-BLE") == true) {
            deviceName = deviceName.replace("-BLE", "")
        }
        binding.deviceName.text = deviceName

        // Needs deviceServer assigned above. It sends the session start commands to the device.
        serverChanged()
    }

    private fun onRgbSettingsClick(view: View) {
        DrumRGBSettingsActivity.Companion().createLauncher(this).launch()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onUpgradeClick(view: View) {
        val deviceServer = deviceServer
        // The main upgrade runs only for a DrumDeviceController whose inner device object is null.
        // Every other case shows the USB hint toast.
        if (deviceServer is DrumDeviceController) {
            if ((deviceServer as DeviceMessageSender).device?.device != null) {
                ToastUtils.showToast(this, R.string.upgrade_need_usb_tips)
            } else {
                // The dialog is created first so the download callbacks have something to update
                // or cancel.
                showUpgradeDialog()
                downloadFile()
            }
        } else {
            ToastUtils.showToast(this, R.string.upgrade_need_usb_tips)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDisconnectClick(view: View) {
        (deviceServer as DeviceMessageSender).disconnect()
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBleUpgradeClick(view: View) {
        // The dialog is stored in uploadDialog after the download starts. A BLE download error
        // cancels it, and a missing firmware entry starts no download at all.
        val loadingDialog = LoadingProgressDialog(this, {}, 0, 4, null)
        loadingDialog.show()
        downloadBLEFireFileAndUpgrade()
        uploadDialog = loadingDialog
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBroadcastNameRowClick(view: View) {
        // Tapping the row forwards to the name label, which opens the rename dialog.
        binding.deviceName.performClick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onBroadcastNameEditClick(view: View) {
        val currentName = binding.deviceName.text?.toString().orEmpty()
        // Opens the rename dialog prefilled with the name currently shown.
        DeviceNameDialog(this, currentName, 14, DeviceNameCallback(this), 0, 16, null).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onLightSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Sends the switch state through setTempo as 1 or 0. The RGB settings row is visible only
        // while the switch is on.
        deviceServer.setTempo(if (isChecked) 1 else 0)
        binding.rgbLayoutGo.visibility = if (isChecked) View.VISIBLE else View.GONE
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Stores the info for the later version checks and fills the labels. It then requests a
     * firmware check, passing an empty string for a null sku or hwVersion.
     */
    private fun bindDeviceInfo(info: QuarolioDeviceInfo) {
        deviceInfo = info
        binding.deviceType.text = info.name
        binding.deviceSN.text = info.serialNumber
        binding.deviceVersionView.text = info.appVersion?.lowercase()
        drumViewModel.checkFirmwareVersion(info.sku.orEmpty(), info.hwVersion.orEmpty()) {}
    }

    /**
     * Recording the path first lets onFileSentSize and onFileSentComplete match this transfer by
     * path.
     */
    fun updateFirmware(filePath: String) {
        pendingFilePath = filePath
        val fileName = FileUtils2.getFileName(filePath)
        deviceServer.loadFile(0, filePath, fileName.orEmpty(), true)
    }

    fun updateLayoutState() {
    }

    fun updateLightSwitch(isOn: Boolean) {
        // The listener is detached while isChecked is set, so a value coming from the device does
        // not run onLightSwitchChanged and echo setTempo back. It is reattached afterwards.
        binding.rgbSwitch.setOnCheckedChangeListener(null)
        binding.rgbSwitch.isChecked = isOn
        binding.rgbSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onLightSwitchChanged(buttonView, isChecked)
        }
    }

    /**
     * Re-runs the version check when no download URL is known yet. It proceeds only if the result
     * succeeded and the first fileUrl entry now has a non-empty url; otherwise it cancels the
     * dialog and shows the result's message.
     */
    private fun checkVersionAndDownload() {
        drumViewModel.checkFirmwareVersion(deviceInfo?.sku.orEmpty(), deviceInfo?.hwVersion.orEmpty()) { result ->
            if (result.isSucceed && !drumViewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url.isNullOrEmpty()) {
                realDownload()
            } else {
                upgradeDialog?.cancel()
                ToastUtils.showToast(this, result.msgForUi())
            }
        }
    }

    /**
     * Callback for the main firmware download. Each event is posted through weakHandler before it
     * touches the dialog. A finished download goes to updateFirmware, which starts the transfer to
     * the device.
     */
    private val downloadCallback = object : DownloadCallback {
        override fun onError(filePath: String, errorMessage: String?) {
            weakHandler?.post {
                upgradeDialog?.cancel()
                ToastUtils.showToast(this@DrumSettingActivity, R.string.net_work_error)
            }
        }

        override fun onProgress(filePath: String, percent: Int) {
            weakHandler?.post { upgradeDialog?.setProgress(0f) }
        }

        override fun onFinished(filePath: String, message: String?) {
            weakHandler?.post {
                upgradeDialog?.setProgress(0f)
                updateFirmware(filePath)
            }
        }
    }

    /**
     * BLE upgrade: downloads the first fileUrl entry of latestFirmwareLiveData into a cache path
     * built by normalizeCachedFile. When that entry is null, only the log line runs.
     */
    private fun downloadBLEFireFileAndUpgrade() {
        val latest = drumViewModel.latestFirmwareLiveData.value
        val firmware = latest?.data?.fileUrl?.getOrNull(0)
        if (firmware != null) {
            binding.bleVersionText.show()
            drumViewModel.downloadFirmware(
                this,
                firmware.url.orEmpty(),
                DownloadCache
                    .normalizeCachedFile(firmware.url.orEmpty(), FileUtils2.getCacheDirectory(DonnerApplication.instance))
                    .absolutePath,
                object : DownloadCallback {
                    override fun onError(filePath: String, errorMessage: String?) {
                        Logger.logError(errorMessage)
                        weakHandler?.post {
                            uploadDialog?.cancel()
                            ToastUtils.showToast(this@DrumSettingActivity, R.string.net_work_error)
                        }
                    }

                    override fun onProgress(filePath: String, percent: Int) {}

                    override fun onFinished(filePath: String, message: String?) {
                        weakHandler?.post {
                            // prepareOta runs only while ensureActive returns non-null, and only
                            // when deviceServer is a DrumDevice.
                            if (ensureActive(this@DrumSettingActivity) != null) {
                                (deviceServer as? DrumDevice)?.prepareOta(filePath, FirmwareUpgradeListener(this@DrumSettingActivity))
                            }
                        }
                    }
                },
            )
        }
        Logger.log("downloadBLEFireFile")
    }

    private fun downloadFile() {
        // Uses the cached check result when its first URL is present. Otherwise it asks the server
        // again first.
        val downloadUrl = drumViewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url
        if (downloadUrl.isNullOrEmpty()) {
            checkVersionAndDownload()
        } else {
            realDownload()
        }
    }

    /**
     * Outside mode "B", it posts the link's device info on the event bus for SMART_DRUM_2, sends
     * setKitIndex(0x30) and waits 2000 ms before downloading. In mode "B" it downloads at once.
     * Callers reach this only through onUpgradeClick's DrumDeviceController branch, which keeps
     * the cast valid.
     */
    internal fun realDownload() {
        val deviceMode = (deviceServer as? DrumDeviceController)?.deviceInfo5?.mode
        if (deviceMode != "B") {
            if (SmartDeviceState.deviceType == "SMART_DRUM_2") {
                LiveEventBus.get<Any>("donner_beat_upgrade").post(deviceServer.deviceInfo)
            }
            (deviceServer as DrumDeviceController).setKitIndex(0x30)
            weakHandler?.postDelayed({ downloadFirmwareFile() }, 2000)
        } else {
            downloadFirmwareFile()
        }
    }

    /**
     * Reapplies the visibility rules for the link's type, then sends the session start commands.
     * It runs once in onCreate and again on each link swap.
     */
    private fun serverChanged() {
        if (deviceServer is DrumDevice) {
            binding.disconnectedButton.show()
            binding.otgConnectingGroup.hide()
            binding.updateView.hide()
        } else {
            binding.otgConnectingGroup.show()
            binding.disconnectedButton.hide()
        }
        if (deviceServer !is MidiDeviceConnection) {
            binding.bleUpgradeLayout.show()
        } else {
            binding.bleUpgradeLayout.hide()
        }
        updateLayoutState()
        (deviceServer).stopPlayback()
        deviceServer.startRecording()
        deviceServer.setBrightness(0)
        deviceServer.reset()
        deviceServer.startSession()
    }

    /**
     * Parses bleVersion such as "V1.2.3" into [1, 2, 3]. A non-numeric part makes the return
     * inside onFailure leave the whole method with visibility unchanged; fewer or more than 3
     * parts hides the view.
     */
    internal fun setBleVersionInfo(result: FirmwareVersionResult) {
        if (result.isSucceed) {
            val mainVersionList = bleVersion?.split(".")?.map {
                runCatching { it.uppercase().replace("V", "").toInt() }.onFailure {
                    return
                }.getOrNull()!!
            }
            if (mainVersionList == null || mainVersionList.size != 3) {
                binding.bleUpgradeView.hide()
                return
            }
            // Only the major part of the latest version has "V" stripped. The minor and patch
            // parts are parsed with toInt as they are.
            result.data?.version?.split(".")?.let { versionList ->
                if (versionList.size == 3) {
                    val xversionInt = versionList[0].uppercase().replace("V", "").toInt()
                    // Checks major, then minor, then patch. Installed 1.2.3 against latest V1.3.0
                    // passes on minor (3 > 2) and shows the view; an equal version falls through
                    // to hide.
                    if (xversionInt > mainVersionList[0] ||
                        xversionInt == mainVersionList[0] && versionList[1].toInt() > mainVersionList[1] ||
                        xversionInt == mainVersionList[0] &&
                        versionList[1].toInt() == mainVersionList[1] &&
                        versionList[2].toInt() > mainVersionList[2]
                    ) {
                        binding.bleUpgradeView.show()
                        return
                    }
                }
            }
        }
        // Reached when the result failed, the latest version does not have three parts, or it is
        // not newer.
        binding.bleUpgradeView.hide()
    }

    fun updateUpgradeButton(visible: Boolean) {
        // A DrumDevice link never shows the main upgrade button, whatever the version check found.
        if (deviceServer is DrumDevice || !visible) {
            binding.updateView.hide()
        } else {
            binding.updateView.show()
        }
    }

    private fun showUpgradeDialog() {
        // A new dialog is made only when none is showing, so repeated calls never stack dialogs.
        if (upgradeDialog == null || upgradeDialog?.isShowing == false) {
            LoadingProgressDialog(this, {}, 0, 4, null).also {
                it.show()
                upgradeDialog = it
            }
        }
    }

    /**
     * Downloads the first fileUrl entry of the current firmware check into its cache path,
     * reporting through downloadCallback. A null entry does nothing.
     */
    fun downloadFirmwareFile() {
        val latest = drumViewModel.firmwareVersionLiveData.value
        val firmware = latest?.data?.fileUrl?.getOrNull(0)
        if (firmware != null) {
            drumViewModel.downloadFirmware(
                this,
                firmware.url.orEmpty(),
                DownloadCache
                    .normalizeCachedFile(firmware.url.orEmpty(), FileUtils2.getCacheDirectory(DonnerApplication.instance))
                    .absolutePath,
                downloadCallback,
            )
        }
    }

    /**
     * Uses the same three-part comparison as setBleVersionInfo, against deviceInfo.appVersion.
     * Installed 2.0.9 against v2.1.0 shows the button; a null deviceInfo hides it.
     */
    fun checkAppVersionForUpgrade(result: FirmwareVersionResult) {
        if (result.isSucceed) {
            val mainVersionList = deviceInfo?.appVersion?.split(".")?.map {
                runCatching { it.uppercase().replace("V", "").toInt() }.onFailure {
                    return
                }.getOrNull()!!
            }
            if (mainVersionList == null || mainVersionList.size != 3) {
                updateUpgradeButton(false)
                return
            }
            result.data?.version?.split(".")?.let { versionList ->
                if (versionList.size == 3) {
                    val xversionInt = versionList[0].uppercase().replace("V", "").toInt()
                    if (xversionInt > mainVersionList[0] ||
                        xversionInt == mainVersionList[0] && versionList[1].toInt() > mainVersionList[1] ||
                        xversionInt == mainVersionList[0] &&
                        versionList[1].toInt() == mainVersionList[1] &&
                        versionList[2].toInt() > mainVersionList[2]
                    ) {
                        updateUpgradeButton(true)
                        return
                    }
                }
            }
        }
        updateUpgradeButton(false)
    }

    /**
     * Unregisters from both sources that onCreate registered with.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        DrumListenerHub.instance.removeListener(this)
    }

    /**
     * Stores and displays the BLE version, then fetches the latest firmware under the fixed
     * identifier "BLE694" for comparison.
     */
    override fun onVersion(drumServer: DeviceMessageSender, version: String) {
        super.onVersion(drumServer, version)
        bleVersion = version
        if (!TextUtils.isEmpty(version)) {
            binding.bleVersionView.text = version
        }
        drumViewModel.fetchFirmwareVersion("BLE694")
    }

    /**
     * While the upgrade dialog is up, flag 10 or 11 ends the upgrade with the update_error toast.
     * Other flags are ignored here.
     */
    override fun onAckResult(server: DeviceMessageSender, flag: Int, cmd: Byte) {
        super.onAckResult(server, flag, cmd)
        if (upgradeDialog != null && upgradeDialog!!.isShowing) {
            if (flag == 11 || flag == 10) {
                upgradeDialog?.cancel()
                ToastUtils.showToast(this, R.string.update_error)
            }
        }
    }

    /**
     * Applies device settings. The switch goes through updateLightSwitch, so no command is sent
     * back.
     */
    override fun onDeviceSettings(server: DeviceMessageSender, setting: DrumDeviceSettings) {
        super.onDeviceSettings(server, setting)
        updateLightSwitch(setting.lightEnable.toInt() == 1)
        binding.deviceName.text = setting.btBroadcastName
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        super.onDeviceInfo(server, info)
        // In mode "B", the sku is taken from DeviceInfoHolder when it holds info.
        if (DeviceInfoHolder.deviceInfo != null && info.mode == "B") {
            info.sku = DeviceInfoHolder.deviceInfo?.sku
        }
        bindDeviceInfo(info)
        // State is requested only outside mode "B".
        if (info.mode != "B") {
            deviceServer.requestState()
        }
        if (server is DrumDeviceController) {
            // A controller in mode "B" with no inner device object resumes the upgrade by itself.
            // It shows the dialog and clicks updateView after 1000 ms. An already showing dialog
            // returns early, so repeated info events do not restart it.
            if ((server as DeviceMessageSender).device?.device == null && info.mode == "B") {
                if (upgradeDialog != null && upgradeDialog!!.isShowing) {
                    return
                }
                upgradeDialog?.cancel()
                showUpgradeDialog()
                weakHandler?.postDelayed({ binding.updateView.performClick() }, 1000)
            }
        }
    }

    /**
     * A drum of the current type that connects becomes the link. One that disconnects is replaced
     * by the registry's drum server for that type, when it has one.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        if (connected && device != null && DeviceTypes.isAnyDrum(device)) {
            if (SmartDeviceState.deviceType == device.type) {
                deviceServer = DeviceManager.getServer(device) as DrumDeviceLink
                serverChanged()
                return
            }
        }
        if (!connected && device != null && DeviceTypes.isAnyDrum(device)) {
            if (SmartDeviceState.deviceType == device.type) {
                DeviceServerRegistry.findDrumServerByType(SmartDeviceState.deviceType)?.let {
                    deviceServer = it
                    serverChanged()
                    return
                }
            }
        }
        // Reached with no replacement found. Losing the link in use closes the screen.
        if (DeviceManager.getServer(device) == deviceServer && !connected) {
            finish()
        }
        if (connected && device != null && DeviceTypes.isAnyDrum(device)) {
            if (deviceServer !is DrumDevice && SmartDeviceState.deviceType == device.type) {
                // no-op
            }
        }
    }

    /**
     * Only the transfer started by updateFirmware counts, and only while its dialog is showing.
     * The link's mode is set to "A", and dismissing the result dialog closes the screen and
     * reports mode 0.
     */
    override fun onFileSentComplete(server: DeviceMessageSender, scene: Int, filePath: String) {
        if (pendingFilePath != filePath) return
        if (upgradeDialog != null && upgradeDialog!!.isShowing) {
            upgradeDialog?.setProgress(100f)
            upgradeDialog?.cancel()
            (deviceServer as? MedoDevice)?.playPreview()
            val resultDialog = FirmwareUpdateDialog(this, drumViewModel.firmwareVersionLiveData.value, 0, 4, null)
            (server as? DrumDeviceController)?.deviceInfo5?.mode = "A"
            resultDialog.setOnDismissListener {
                finish()
                DrumListenerHub.instance.notifyDeviceMode(server, 0)
            }
            resultDialog.show()
        }
    }

    override fun onFileSentSize(drumServer: DeviceMessageSender, scene: Int, filePath: String, size: Long, total: Long) {
        if (pendingFilePath != filePath) return
        // The fraction is computed in Float: 512 of 2048 bytes gives 25.
        upgradeDialog?.setProgress(size.toFloat() / total * 100)
    }
}
