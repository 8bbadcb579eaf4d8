/*
 * Runs the settings and firmware-update screen for a connected synthesizer-type device. onCreate
 * wires tab selectors and switches that edit a cached MedoDeviceSettings and push it whole to the
 * device, then registers this activity with DeviceManager and DeviceEventDispatcher so that device
 * callbacks fill in the version, settings and Bluetooth fields. The main firmware path runs from
 * downloadFile or checkVersionAndDownload to realDownload, then updateFirmware, then the transfer
 * callbacks, then onUpgradeResult. The updateFilePath and updateSentSuccess fields tie those
 * callbacks to the current upgrade. A separate path downloads Bluetooth firmware and hands it to
 * prepareOta.
 */
package com.garlavio.medo.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.children
import com.garlavio.DonnerApplication
import com.garlavio.data.BluetoothInfo
import com.garlavio.data.LooperMidiMsg
import com.garlavio.data.LooperState
import com.garlavio.data.MedoMsgEVT
import com.garlavio.data.SongParam
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoModel
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.ui.views.YYButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.MedoSettingsBinding
import app.transfer.DeviceListener as DeviceConnectionListener
import app.transfer.DeviceManager
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.device.bridge.DeviceEventDispatcher
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.ensureActive
import app.config.DownloadCache
import app.config.FileUtils2
import device.events.DeviceListener
import logging.Logger
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import device.settings.MedoDeviceSettings
import device.settings.MedoRunningState
import device.settings.TrackColor
import app.device2.DeviceServerRegistry
import app.device.ble2.MedoDevice
import app.device.ble2.QuarolioBleController
import app.preset.ButtonTabSelector
import app.transport.DeviceMessageSender
import java.io.File
import java.util.Locale

class MedoSettingsActivity : Hilt_MedoSettingsActivity(), DeviceConnectionListener, DeviceListener {

    private lateinit var binding: MedoSettingsBinding
    /**
     * Stored by onDeviceInfo; checkVersionAndDownload reads its sku and hwVersion and does nothing
     * while the sku is missing or empty.
     */
    private var deviceInfo: QuarolioDeviceInfo? = null

    internal val vm: MedoModel by viewModels()
    internal lateinit var deviceServer: MedoDevice
    private var updatingDialog: LoadingProgressDialog? = null
    internal var successDialog: FirmwareUpdateDialog? = null
    /**
     * Path of the firmware file last handed to the device; onFileSentSize and onFileSentComplete
     * ignore transfers for any other path.
     */
    private var updateFilePath: String? = null
    /**
     * Set only when the file at updateFilePath finished sending while the progress dialog was up;
     * onUpgradeResult acts only while it is true, and each new attempt resets it.
     */
    private var updateSentSuccess = false
    /**
     * Device firmware version from onFirmwareVersion, parsed by updateVersionText as three
     * dot-separated numbers.
     */
    private var version: String? = null
    /**
     * Latest Bluetooth info; setBleVersionInfo compares its fixVersion() against the server's
     * Bluetooth firmware version.
     */
    private var btInfo: BluetoothInfo? = null
    /**
     * Null until the device reports its settings; until then every switch and tab change edits
     * nothing and setDeviceSettings sends nothing.
     */
    private var deviceSettings: MedoDeviceSettings? = null
    /**
     * Last mode from onDeviceMode; 0 is the only value for which the update button calls
     * setMetronome(true) before downloading.
     */
    private var deviceMode = 0.toByte()
    private val midiModeTabUtils = ButtonTabSelector()
    private val pitchBendScaleTabUtils = ButtonTabSelector()
    private val gyroscopeTabUtils = ButtonTabSelector()
    internal var bleUpdatingDialog: LoadingProgressDialog? = null

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = MedoSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.title.text = getString(R.string.control)

        // The tab index i passed to the callback is written straight into midiMode, so button
        // order in the layout must match the device's value order.
        val midiModeButtons = binding.midiModeTabs.children.filterIsInstance<YYButton>().toList()
        midiModeTabUtils.bind(midiModeButtons,
            midiModeButtons.indexOfFirst {
                // The button labelled "MPE" is the tab selected first; if no button has that
                // label, indexOfFirst gives -1.
                it.text == "MPE"
            }
        ) { i ->
            deviceSettings?.midiMode = i.toByte()
            setDeviceSettings()
        }

        // As with MIDI mode, the tab index becomes pitchBendScale directly.
        val pitchBendScaleButtons = binding.pitchBendScaleTabs.children.filterIsInstance<YYButton>().toList()
        pitchBendScaleTabUtils.bind(pitchBendScaleButtons,
            pitchBendScaleButtons.indexOfFirst {
                it.text == "0%"
            }){ i ->
            deviceSettings?.pitchBendScale = i.toByte()
            setDeviceSettings()
        }

        val gyroscopeButtons = binding.gyroscopeTabs.children.filterIsInstance<YYButton>().toList()
        gyroscopeTabUtils.bind(gyroscopeButtons,
            gyroscopeButtons.indexOfFirst {
                // Unlike the other selectors, the stored value comes from the tapped button's
                // label, not from i: absolute position gives 1, relative position gives 2, any
                // other label gives 0.
                it.text == getString(R.string.relative_position)
            }
        ) { i ->
            deviceSettings?.let {
                val button = gyroscopeButtons[i]
                it.qmiCtrlMode = when (button.text) {
                    getString(R.string.absolute_position) -> 1
                    getString(R.string.relative_position) -> 2
                    else -> 0
                }.toByte()
            }
            setDeviceSettings()
        }

        // Each switch stores 1 or 0 in its settings field and sends the whole settings object at
        // once.
        binding.soundsWithUsbSwitch.setOnCheckedChangeListener { compoundButton, b ->
            deviceSettings?.soundWithUsbEnable = (if (b) 1 else 0).toByte()
            setDeviceSettings()
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

        binding.autoPowerOffSwitch.setOnCheckedChangeListener { compoundButton, b ->
            deviceSettings?.autoPowerOffEnable = (if (b) 1 else 0).toByte()
            setDeviceSettings()
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

        binding.hopticFeedbackSwitch.setOnCheckedChangeListener { compoundButton, b ->
            deviceSettings?.hopticFeedbackEnable = (if (b) 1 else 0).toByte()
            setDeviceSettings()
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton)
        }

        // Runs after the listeners are bound but before any device call. The screen closes unless
        // the synthesizer's server exists, reports ready and is a MedoDevice. Because deviceServer
        // is lateinit, nothing may touch it before this point.
        val server = DeviceManager.getServerFor(DeviceManager.getDeviceByType("SYNTHESIZER"))
        if (server == null || server.readyLiveData.value != true || server !is MedoDevice) {
            finish()
            return
        }
        this.deviceServer = server
        // Registration comes after the check so callbacks never arrive before deviceServer is set;
        // onDestroy undoes both.
        DeviceManager.addListener(this)
        DeviceEventDispatcher.getInstance().addListener(this)
        val data = vm.firmwareVersionLiveData
        // Each new firmware lookup result decides whether the update button shows, by comparing it
        // with the stored device version.
        data.observe(this) {
            updateVersionText(it)
        }
        // A second tap while the progress dialog is showing is ignored. Otherwise a new dialog is
        // shown and the download begins, reusing the cached lookup when it already has a file URL.
        binding.updateView.setOnClickListener { view ->
            updateSentSuccess = false
            if (updatingDialog != null && updatingDialog?.isShowing == true) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            val dialog = LoadingProgressDialog(this@MedoSettingsActivity, {}, R.style.DonnerDialog)
            dialog.show()
            if (deviceMode.toInt() == 0){
                deviceServer.setMetronome(true)
            }
            downloadFile()
            updatingDialog = dialog
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.bleUpgradeView.setOnClickListener { view ->
            downloadBLEFireFileAndUpgrade()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Disconnects the current server before leaving the screen.
        binding.disconnectedButton.setOnClickListener { view ->
            (deviceServer as DeviceMessageSender).disconnect()
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        val data1 = vm.latestFirmwareLiveData
        // Only successful lookups reach setBleVersionInfo, so a failed lookup leaves the Bluetooth
        // upgrade button as it was.
        data1.observe(this) {
            if (it.isSucceed) {
                setBleVersionInfo(it)
            }
        }
        // Applies the server-dependent layout and reset sequence for the server chosen above.
        serverChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        DeviceEventDispatcher.getInstance().removeListener(this)
    }

    /**
     * Looks up the firmware for the stored sku and hardware version. If the lookup succeeds and
     * the view model's result then has a first file URL, the download starts; otherwise the
     * progress dialog is cancelled and the result's message is shown. With no sku, no request is
     * made and the caller's dialog stays open.
     */
    private fun checkVersionAndDownload() {
        if (!TextUtils.isEmpty(deviceInfo?.sku)) {
            deviceInfo?.apply {
                vm.checkFirmwareVersion(sku ?: "", hwVersion ?: "") {
                    if (it.isSucceed && !TextUtils.isEmpty(vm.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url)) {
                        realDownload()
                    } else {
                        updatingDialog?.cancel()
                        ToastUtils.showToast(this@MedoSettingsActivity, it.msgForUi())
                    }
                }
            }
        }
    }

    /**
     * Downloads the first listed firmware file into the app cache. The target path is built from
     * the URL by DownloadCache.normalizeCachedFile. Every callback is posted through weakHandler
     * before touching dialogs, and a finished download goes on to updateFirmware.
     */
    private fun realDownload() {
        val fileUrl = vm.firmwareVersionLiveData.value?.data?.fileUrl
        if (fileUrl != null) {
            // Only the first file entry is used; an empty list counts as no file.
            val firmwareFileBean = fileUrl.getOrNull(0)
            if (firmwareFileBean != null) {
                val firmwareUrl = firmwareFileBean.url ?: ""
                vm.downloadFirmware(this, firmwareUrl, DownloadCache.normalizeCachedFile(firmwareFileBean.url ?: "", FileUtils2.getCacheDirectory(
                    DonnerApplication.instance
                )).absolutePath, object : DownloadCallback {
                    override fun onError(filePath: String, msg: String?) {
                        weakHandler?.post {
                            updatingDialog?.cancel()
                            ToastUtils.showToast(this@MedoSettingsActivity, R.string.net_work_error)
                        }
                    }

                    override fun onProgress(filePath: String, progress: Int) {
                        weakHandler?.post {
                            updatingDialog?.setProgress(0F)
                        }
                    }

                    override fun onFinished(filePath: String, filePath2: String?) {
                        weakHandler?.post {
                            updatingDialog?.setProgress(0F)
                            updateFirmware(filePath)
                        }
                    }
                })
            }
        }
    }

    /**
     * Skips the version request when the cached lookup already holds a non-empty first URL.
     * Otherwise checkVersionAndDownload runs the lookup first and then downloads.
     */
    private fun downloadFile() {
        Logger.writer.log("downloadFile")
        val fileUrl = vm.firmwareVersionLiveData.value?.data?.fileUrl
        val firmwareUrl = fileUrl?.getOrNull(0)?.url
        if (TextUtils.isEmpty(firmwareUrl)) {
            checkVersionAndDownload()
        } else {
            realDownload()
        }
    }

    /**
     * Records the path before sending so that the transfer progress and completion callbacks can
     * tell this file apart. The transfer starts 1000 ms later with id 0 and the file's name, or an
     * empty name if none can be derived.
     */
    fun updateFirmware(filePath: String) {
        this.updateFilePath = filePath
        Logger.writer.log("updateFirmware filePath:$filePath")
        weakHandler?.postDelayed({
            val fileName = FileUtils2.getFileName(filePath)
            deviceServer.sendTransfer(0, filePath, fileName ?: "", true)
        }, 1000)
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    override fun onAckResult(server: DeviceMessageSender, cmdId: Int, cause: Byte) {
        super.onAckResult(server, cmdId, cause)
        // Only matters during an upgrade: a non-zero cause for command ids 10, 11, 266 or 267 ends
        // it with an error toast.
        if (updatingDialog != null && updatingDialog?.isShowing == true) {
            if ((cmdId == 10 || cmdId == 11 || cmdId == 266 || cmdId == 267) && cause != 0.toByte()) {
                updatingDialog?.cancel()
                ToastUtils.showToast(this@MedoSettingsActivity, R.string.update_error)
            }
        }
    }

    override fun onBTInfo(server: DeviceMessageSender, info: BluetoothInfo, isAuth: Boolean) {
        super.onBTInfo(server, info, isAuth)
        // Kept so that the next latestFirmwareLiveData result can be compared with it; the
        // Bluetooth firmware lookup is asked for on every report.
        this.btInfo = info
        if (!TextUtils.isEmpty(info.fixVersion())) {
            binding.bleVersionView.text = info.fixVersion()
        }
        vm.fetchFirmwareVersion("BLE000")
    }

    override fun onBigDataReceiveCompleted(server: DeviceMessageSender?, type: Int, file: File): Int {
        return super.onBigDataReceiveCompleted(server, type, file)
    }

    override fun onBigDataReceiveFailed(server: DeviceMessageSender?) {
        super.onBigDataReceiveFailed(server)
    }

    override fun onBigDataReceiveStart(server: DeviceMessageSender?, type: Int, file: File?) {
        super.onBigDataReceiveStart(server, type, file)
    }

    override fun onBigDataReceivedSize(server: DeviceMessageSender?, type: Int, file: File?, currentStartIndex: Long, dataLength: Long) {
        super.onBigDataReceivedSize(server, type, file, currentStartIndex, dataLength)
    }

    /**
     * Shows the Bluetooth upgrade button only when the server version is strictly newer, comparing
     * major, then minor, then patch. For example, device "V1.2.3" becomes [1, 2, 3], and server
     * "V1.3.0" shows the button on minor 3 > 2, while server "1.2.3" hides it.
     */
    private fun setBleVersionInfo(it: com.garlavio.smartguitar.data.FirmwareVersionResult) {
        if (it.isSucceed) {
            // A device segment that fails to parse returns from the whole function at once,
            // leaving the button's visibility unchanged; "V" or "v" is stripped from every
            // segment.
            val list = btInfo?.fixVersion()?.split(".")?.map { str ->
                try {
                    str.uppercase(Locale.ROOT).replace("V", "").toInt()
                } catch (e: Throwable) {
                    return
                }
            }
            if (list?.size == 3) {
                val versionBean = it.data
                if (versionBean != null) {
                    versionBean.version?.also { str ->
                        val split = str.split(".")
                        if (split.size == 3) {
                            // On the server string only the major part has "V" stripped; the minor
                            // and patch parts must already be plain numbers.
                            if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() > list[0]) {
                                ViewUtils.show(binding.bleUpgradeView)
                            } else if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() == list[0] && split[1].toInt() > list[1]){
                                ViewUtils.show(binding.bleUpgradeView)
                            } else if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() == list[0] && split[1].toInt() == list[1] && split[2].toInt() > list[2]){
                                ViewUtils.show(binding.bleUpgradeView)
                            } else {
                                ViewUtils.hide(binding.bleUpgradeView)
                            }
                        } else {
                            ViewUtils.hide(binding.bleUpgradeView)
                        }
                    } ?: ViewUtils.hide(binding.bleUpgradeView)

                } else {
                    ViewUtils.hide(binding.bleUpgradeView)
                }
            } else {
                ViewUtils.hide(binding.bleUpgradeView)
            }
        }else {
            ViewUtils.hide(binding.bleUpgradeView)
        }
    }

    /**
     * Keeps the screen on, downloads the first Bluetooth firmware file from the latest lookup, and
     * then starts an OTA. The OTA starts only if the activity is still active and the server is a
     * QuarolioBleController. Download progress is not shown. If there is no file URL, only the log
     * line runs and the screen-on flag stays set.
     */
    private fun downloadBLEFireFileAndUpgrade() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val fileUrl = vm.latestFirmwareLiveData.value?.data?.fileUrl
        if (fileUrl != null) {
            val firmwareFileBean = fileUrl.getOrNull(0)
            if (firmwareFileBean != null) {
                val firmwareUrl = firmwareFileBean.url ?: ""
                vm.downloadFirmware(this, firmwareUrl, DownloadCache.normalizeCachedFile(firmwareFileBean.url ?: "", FileUtils2.getCacheDirectory(
                    DonnerApplication.instance
                )).absolutePath, object : DownloadCallback {
                    override fun onError(filePath: String, msg: String?) {
                        Logger.writer.error(msg)
                        weakHandler?.post {
                            ToastUtils.showToast(this@MedoSettingsActivity, R.string.net_work_error)
                        }
                    }

                    override fun onProgress(filePath: String, progress: Int) {
                    }

                    override fun onFinished(filePath: String, filePath2: String?) {
                        weakHandler?.post {
                            ensureActive(this@MedoSettingsActivity)?.let {
                                val server = deviceServer as? QuarolioBleController
                                server?.prepareOta(filePath, BleUpdateCallback(this@MedoSettingsActivity))
                            }
                        }
                    }
                })
            }
        }
        Logger.writer.log("downloadBLEFireFile")
    }

    override fun onDeviceFirmwareSku(server: DeviceMessageSender?, sku: String?) {
        super.onDeviceFirmwareSku(server, sku)
    }

    override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
        // The empty callback means only the observed firmwareVersionLiveData reacts to this
        // lookup, updating the update button.
        this.deviceInfo = info
        vm.checkFirmwareVersion(info.sku ?: "", info.hwVersion ?: "", {})
    }

    override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
        super.onDeviceMode(server, mode)
        this.deviceMode = mode
        // Any non-zero mode starts an upgrade by itself unless a progress or success dialog is
        // already open. In that case the dialog is replaced, and the download begins 1000 ms later
        // with the sent flag cleared.
        if (mode.toInt() != 0) {
            if (updatingDialog?.isShowing == true) {
                return
            }
            if (successDialog?.isShowing == true) {
                return
            }
            updatingDialog?.cancel()
            showUpgradeDialog()
            weakHandler?.postDelayed({
                updateSentSuccess = false
                downloadFile()
            }, 1000)
        }
    }

    override fun onFileSendMaxLength(server: DeviceMessageSender?, length: Int) {
        super.onFileSendMaxLength(server, length)
    }

    override fun onFileSentComplete(server: DeviceMessageSender, id: Int, filePath: String) {
        // Marks the upgrade file as fully sent, but only for the file recorded by updateFirmware
        // and only while its dialog is up; this is what lets onUpgradeResult proceed.
        if (this.updateFilePath == filePath && updatingDialog != null && updatingDialog?.isShowing == true) {
            updateSentSuccess = true
            updatingDialog?.setProgress(100F)
        }
    }

    override fun onFileSentFailed(server: DeviceMessageSender?, id: Int, filePath: String?, error: Int) {
        super.onFileSentFailed(server, id, filePath, error)
    }

    override fun onFileSentSize(server: DeviceMessageSender, id: Int, filePath: String, currentStartIndex: Long, dataLength: Long) {
        if (this.updateFilePath == filePath) {
            // Progress is the start index over the total length as a percentage: a start index of
            // 512 with a length of 2048 shows 25.
            updatingDialog?.setProgress(currentStartIndex.toFloat() / dataLength * 100)
        }
    }

    override fun onFileTransportStop(server: DeviceMessageSender?) {
        super.onFileTransportStop(server)
    }

    override fun onFirmwareVersion(server: DeviceMessageSender, version: String) {
        super.onFirmwareVersion(server, version)
        // Stored for updateVersionText and shown as-is; the update button is only re-evaluated the
        // next time firmwareVersionLiveData changes.
        this.version = version
        binding.deviceVersionView.setText(version)
    }

    override fun onLooperDispMsg(server: DeviceMessageSender?, loopMidiMsg: LooperMidiMsg?) {
        super.onLooperDispMsg(server, loopMidiMsg)
    }

    override fun onLooperPlayState(server: DeviceMessageSender?, state: LooperState?) {
        super.onLooperPlayState(server, state)
    }

    override fun onMedoDeviceSettings(server: DeviceMessageSender, settings: MedoDeviceSettings) {
        super.onMedoDeviceSettings(server, settings)
        // Replaces the cached settings that all later UI edits change. Setting isChecked in
        // updateSettings fires the onCreate switch listeners whenever a state actually changes,
        // and those call setDeviceSettings.
        this.deviceSettings = settings
        updateSettings()
    }

    override fun onMedoEVT(server: DeviceMessageSender?, evt: MedoMsgEVT?) {
        super.onMedoEVT(server, evt)
    }

    override fun onMedoRunningState(server: DeviceMessageSender?, state: MedoRunningState?, isPlaying: Boolean) {
        super.onMedoRunningState(server, state, isPlaying)
    }

    override fun onMidi(server: DeviceMessageSender?, bytes: ByteArray?) {
        super.onMidi(server, bytes)
    }

    override fun onMidiStreamEvt(server: DeviceMessageSender?, evt: Byte, id: Byte) {
        super.onMidiStreamEvt(server, evt, id)
    }

    override fun onModeName(server: DeviceMessageSender?, name: String?) {
        super.onModeName(server, name)
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        Logger.writer.log("onQuarolioDeviceConnectStateResult:" + isConnected + " ---device:" + device + " ---" + deviceServer)
        // A synthesizer that connects becomes the current server. One that disconnects is replaced
        // by any other Medo server the registry still knows.
        if (isConnected && device != null && DeviceTypes.isSynthesizer(device)) {
            deviceServer = DeviceManager.getServerFor(device) as MedoDevice
            serverChanged()
            return
        } else if (!isConnected && device != null && DeviceTypes.isSynthesizer(device)) {
            val findMedoServer = DeviceServerRegistry.findMedoServer()
            if (findMedoServer != null) {
                deviceServer = findMedoServer
                Logger.writer.log("onQuarolioDeviceConnectStateResult get other device:" + isConnected + " - ---device:" + device + " ---" + findMedoServer)
                serverChanged()
                return
            }
        }
        val server = DeviceManager.getServerFor(device)
        Logger.writer.log("onQuarolioDeviceConnectStateResult get other device:" + server + " - ---device:" + device + " ---" + deviceServer)
        // In the other cases the screen stays open only while the current server is still
        // connected, and only for a connect event or a device whose server differs from the
        // current one; everything else closes the screen.
        if (DeviceManager.getServerFor(device) != deviceServer || isConnected) {
            if (deviceServer.isConnected) {
                return
            }
        }
        finish()
    }

    /**
     * Called on start and after every server switch. It shows the disconnect button for Bluetooth
     * controllers and the OTG group otherwise, runs the server through its reset calls, and hides
     * the Bluetooth version and upgrade rows for MidiDeviceConnection servers.
     */
    private fun serverChanged() {
        if (deviceServer is QuarolioBleController) {
            ViewUtils.show(binding.disconnectedButton)
            ViewUtils.hide(binding.otgConnectingGroup)
        } else {
            ViewUtils.show(binding.otgConnectingGroup)
            ViewUtils.hide(binding.disconnectedButton)
        }
        deviceServer.removeTrack()
        deviceServer.cancel()
        deviceServer.pause()
        deviceServer.initialize()
        deviceServer.resetDevice()
        deviceServer.stop()
        if (deviceServer is MidiDeviceConnection) {
            ViewUtils.hide(binding.bleVersionText)
            ViewUtils.hide(binding.bleUpgradeLayout)
        } else {
            ViewUtils.show(binding.bleUpgradeLayout)
            ViewUtils.show(binding.bleVersionText)
        }
    }

    override fun onReceiveFailed(server: DeviceMessageSender?, id: Int, file: File?, filePath: String?) {
        super.onReceiveFailed(server, id, file, filePath)
    }

    override fun onRequestUUID(server: DeviceMessageSender?, id: Int) {
        super.onRequestUUID(server, id)
    }

    override fun onSongParam(server: DeviceMessageSender?, songParam: SongParam?, isUsb: Boolean) {
        super.onSongParam(server, songParam, isUsb)
    }

    override fun onTrackAllPresetUuids(server: DeviceMessageSender?, uuids: List<String>?) {
        super.onTrackAllPresetUuids(server, uuids)
    }

    override fun onTrackColors(server: DeviceMessageSender, colors: List<Int>, isNotify: Boolean) {
        super.onTrackColors(server, colors, isNotify)
    }

    override fun onTrackNowPresetUUIDs(server: DeviceMessageSender?, trackId: Byte, uuids: List<String?>) {
        super.onTrackNowPresetUUIDs(server, trackId, uuids)
    }

    override fun onTrackParam(server: DeviceMessageSender?, trackParam: TrackParam?, isUsb: Boolean) {
        super.onTrackParam(server, trackParam, isUsb)
    }

    override fun onTrackStateChanged(server: DeviceMessageSender?, trackId: Byte, state: Byte) {
        super.onTrackStateChanged(server, trackId, state)
    }

    override fun onUpgradeResult(server: DeviceMessageSender, result: Byte) {
        super.onUpgradeResult(server, result)
        // The upgrade result is acted on only after the firmware file was fully sent in this
        // session; a non-zero result there is a failed upgrade.
        if (updateSentSuccess) {
            if (result != 0.toByte()) {
                updateSentSuccess = false
                updatingDialog?.cancel()
                ToastUtils.showToast(this@MedoSettingsActivity, R.string.update_error)
                return
            }
            // On success, previews, closes both dialogs, and shows the result dialog with the
            // current lookup data. Dismissing it closes the screen and sends mode 0 through
            // DeviceEventDispatcher to all its listeners.
            deviceServer.playPreview()
            updatingDialog?.cancel()
            successDialog?.cancel()
            val dialog = FirmwareUpdateDialog(this@MedoSettingsActivity, vm.firmwareVersionLiveData.value, R.style.DonnerDialog)
            dialog.setOnDismissListener {
                updateSentSuccess = false
                finish()
                DeviceEventDispatcher.getInstance().dispatchDeviceMode(server, 0)
                successDialog = null
            }
            dialog.show()
            successDialog = dialog
        }
    }

    /**
     * Used by onDeviceMode; it keeps the screen on and reuses a dialog that is already showing
     * instead of stacking a second one.
     */
    private fun showUpgradeDialog() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (updatingDialog?.isShowing == true) {
            return
        }
        val dialog = LoadingProgressDialog(this@MedoSettingsActivity, {}, R.style.DonnerDialog)
        dialog.show()
        updatingDialog = dialog
    }

    /**
     * Sends the full cached settings object, never one field at a time; nothing is sent before the
     * first onMedoDeviceSettings.
     */
    private fun setDeviceSettings() {
        deviceSettings?.also {
            deviceServer.setDeviceSettings(it)
        }
    }

    private fun updateSettings() {
        deviceSettings?.also {
            binding.autoPowerOffSwitch.isChecked = it.isAutoPowerOffEnable
            binding.soundsWithUsbSwitch.isChecked = it.isSoundWithUsbEnable
            binding.hopticFeedbackSwitch.isChecked = it.isHopticFeedbackEnable
            // Tabs are selected by the raw byte values, so each value must fall within its
            // selector's button range.
            midiModeTabUtils.selectTab(it.midiMode.toInt())
            pitchBendScaleTabUtils.selectTab(it.pitchBendScale.toInt())
            gyroscopeTabUtils.selectTab(it.qmiCtrlMode.toInt())
        }
    }

    /**
     * @param it api 返回的firmware 信息
     */
    private fun updateVersionText(it: com.garlavio.smartguitar.data.FirmwareVersionResult) {
        // Uses the same strictly-newer rule as setBleVersionInfo, but compares with the device's
        // main firmware version and toggles the firmware update button. A failed lookup or a
        // version that is not three parts hides it, and a bad device segment returns without any
        // change.
        if (it.isSucceed) {
            val list = version?.split(".")?.map { str ->
                try {
                    str.uppercase(Locale.ROOT).replace("V", "").toInt()
                } catch (e: Throwable) {
                    return
                }
            }
            if (list?.size == 3) {
                val versionBean = it.data
                if (versionBean != null) {
                    versionBean.version?.also { str ->
                        val split = str.split(".")
                        if (split.size == 3) {
                            if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() > list[0]) {
                                ViewUtils.show(binding.updateView)
                            } else if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() == list[0] && split[1].toInt() > list[1]){
                                ViewUtils.show(binding.updateView)
                            } else if (split[0].uppercase(Locale.ROOT).replace("V", "").toInt() == list[0] && split[1].toInt() == list[1] && split[2].toInt() > list[2]){
                                ViewUtils.show(binding.updateView)
                            } else {
                                ViewUtils.hide(binding.updateView)
                            }
                        } else {
                            ViewUtils.hide(binding.updateView)
                        }
                    } ?: ViewUtils.hide(binding.updateView)

                } else {
                    ViewUtils.hide(binding.updateView)
                }
            } else {
                ViewUtils.hide(binding.updateView)
            }
        }else {
            ViewUtils.hide(binding.updateView)
        }
    }
}
