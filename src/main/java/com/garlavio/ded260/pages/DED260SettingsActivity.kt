/*
 * Shows the settings screen for a connected drum device and drives its Bluetooth firmware upgrade.
 * onCreate takes the current DrumController from DeviceServerRegistry, registers for connection
 * changes and device events, and asks the device for its info. Device events arrive through
 * serverCallback and fill the info views. They also start firmware checks in the view model, whose
 * LiveData results decide whether the MCU and BLE upgrade buttons or the "no upgrade" tips are
 * shown. A BLE upgrade downloads the newest file into the download cache, then hands it to
 * prepareOta, and progress events for the matching file path drive upgradeDialog.
 */
package com.garlavio.ded260.pages

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.WindowManager
import androidx.activity.viewModels
import app.binding.SettingsActivityBinding
import app.config.DownloadCache
import app.config.FileUtils2
import app.device2.DeviceServerRegistry
import app.dialog7.DeviceNameDialog
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import app.ded260.bridge.QuarolioBleDevice
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.ensureActive
import logging.Logger
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import picker.ListPickerDialog
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import app.ui.dialog.CopyTextDialog
import com.garlavio.DonnerApplication
import com.garlavio.ded260.viewmodels.DED260SettingsViewModel
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import com.garlavio.smartguitar.data.FirmwareVersionResult
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class DED260SettingsActivity : Hilt_DED260SettingsActivity(), DeviceListener {

    internal lateinit var binding: SettingsActivityBinding
    /**
     * Progress dialog for sending firmware to the device; onFileSentSize and onFileSentComplete
     * update it only while it is showing.
     */
    internal var upgradeDialog: LoadingProgressDialog? = null
    /**
     * Dialog shown by the BLE upgrade button; it is dismissed on download error.
     */
    internal var downloadDialog: LoadingProgressDialog? = null
    internal var pendingPopup: FirmwareUpdateDialog? = null

    internal var server: DrumController? = null
    /**
     * Path compared with the path of file-transfer events, so progress from other transfers is
     * ignored.
     */
    internal var filePath: String? = null

    //The device info
    internal var deviceInfo: QuarolioDeviceInfoV2? = null
    /**
     * Auto power-off codes paired with their labels: 1, 2 and 3 are the ten, fifteen and thirty
     * minute options, and 0 means never. The labels are read lazily because getString needs the
     * activity's resources.
     */
    internal val timeOptions: List<Pair<Int, String>> by lazy {
        listOf(
            Pair(1, getString(R.string.ten_mins)),
            Pair(2, getString(R.string.fifteen_mins)),
            Pair(3, getString(R.string.thirdty_mins)),
            Pair(0, getString(R.string.never))
        )
    }
    internal val viewModel: DED260SettingsViewModel by viewModels()
    /**
     * Set only when the matching file finishes sending while upgradeDialog is showing.
     */
    internal var fileSent: Boolean = false

    /**
     * Registered with DeviceEventHub in onCreate and removed in onDestroy, so events reach this
     * screen only between those calls.
     */
    private val serverCallback: DeviceEventAdapter = object : DeviceEventAdapter() {
        override fun onVersionReceived(server: DeviceMessageSender, deviceType: Byte, version: String) {
            super.onVersionReceived(server, deviceType, version)
            // A firmware check runs only when the sender has a serial number, but the version is
            // displayed either way.
            server.serialNumber?.let {
                viewModel.checkFirmwareVersion(it, version) { }
            }
            showServerMessage(version)
        }

        override fun onListReceived(
            server: DeviceMessageSender, listType: Int, deviceType: Byte, data: MutableList<*>,
        ) {
            super.onListReceived(server, listType, deviceType, data)
            if(upgradeDialog?.isShowing == true){
            }
        }

        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)
            checkAndStartUpgrade()
        }

        override fun onFileSentComplete(server: DeviceMessageSender, direction: Int, filePath: String) {
            if(this@DED260SettingsActivity.filePath == filePath) {
                if(upgradeDialog?.isShowing == true){
                    fileSent = true
                    upgradeDialog?.setProgress(100f)
                }
            }
        }

        // Percentage of the matching transfer, for example 512 of 2048 bytes gives 512 / 2048 *
        // 100 = 25.
        override fun onFileSentSize(server: DeviceMessageSender, direction: Int, filePath: String, size: Long, max: Long) {
            if(this@DED260SettingsActivity.filePath == filePath) {
                upgradeDialog?.setProgress(size.toFloat() / max * 100)
            }
        }

        // The info is cached first, because updateMcuUpgradeViews and setBleVersionInfo read
        // deviceInfo when the view model's results arrive. A missing sku or hwVersion is passed as
        // an empty string.
        override fun onDeviceInfoReceived(server: DeviceMessageSender, info: QuarolioDeviceInfoV2) {
            deviceInfo = info
            updateDeviceInfoViews(info)
            viewModel.apply {
                checkFirmwareVersion(info.sku ?: "", info.hwVersion ?: "") { }
                fetchFirmwareVersion("BLE003")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = SettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleTv.text = getString(R.string.control)
        // The activity closes at once if no drum server exists, before any listener is registered.
        server = DeviceServerRegistry.findDed260Server()
        val tempServer = server
        if (tempServer == null) {
            finish()
            return
        }

        DeviceManager.register(this)
        DeviceEventHub.getInstance().addListener(serverCallback)
        //初始化观察者
        viewModel.latestFirmwareLiveData.observe(this) { result ->
            if (result.isSucceed()) {
                setBleVersionInfo(result)
            }
        }
        viewModel.firmwareVersionLiveData.observe(this) { result ->
            updateMcuUpgradeViews(result)
        }

        initViews()

        // Cached info, if any, is used until onDeviceInfoReceived replaces it with the reply to
        // requestDeviceInfo in serverChanged.
        deviceInfo = server?.getDeviceInfo()

        viewModel.fetchFirmwareVersion("BLE003")
        serverChanged()
    }

    /**
     * Called when the device reports its mode. It does nothing until the sender has a non-zero
     * MTU, or while the upgrade dialog is already showing. Otherwise it opens the dialog and, one
     * second later, clicks the MCU upgrade view, which shows the USB upgrade toast.
     */
    internal fun checkAndStartUpgrade() {
        val thisServer = server as? DeviceMessageSender ?: return
        if (thisServer.mtuSize == 0) {
            return
        }
        if (upgradeDialog?.isShowing == true){
            return
        }
        upgradeDialog?.cancel()
        showUpgradeDialog()
        weakHandler?.postDelayed({
            binding.mcuUpgradeView.performClick()
        }, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        DeviceEventHub.getInstance().removeListener(serverCallback)
    }

    /**
     * Chooses between keeping the screen, switching servers or closing. A newly connected drum
     * becomes the server. When a drum disconnects, another registered drum server takes over if
     * one exists. For any other event, the screen stays open only if the device's server differs
     * from the current one, or the event is a connection, and the current server still reports
     * itself connected. In every remaining case the activity finishes.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        Logger.logcat("onQuarolioDeviceConnectStateResult:$isConnected ---device:$device ---$server")
        if (isConnected && device != null && DeviceTypes.isSmartDrum3(device) ) {
            server = DeviceServerRegistry.findDed260Server() ?: return
            serverChanged()
            return
        }
        if(!isConnected && device != null && DeviceTypes.isSmartDrum3(device)){
            DeviceServerRegistry.findDed260Server()?.let {
                server = it
                Logger.logcat("onQuarolioDeviceConnectStateResult get other device:$isConnected - ---device:$device ---$server")
                serverChanged()
                return
            }
        }
        val serverChange = DeviceManager.getServer(device)
        Logger.logcat("onQuarolioDeviceConnectStateResult get other device:$serverChange - ---device:$device ---$server")
        if(DeviceManager.getServer(device) != server || isConnected){
            if (server?.isConnected() == true) return
        }
        finish()
    }

    /**
     * time must be one of the codes in timeOptions; first throws if no entry matches.
     */
    internal fun showAutoOffTime(time: Int) {
        binding.autoPowerOffTime.text = timeOptions.first { it.first == time }.second
    }

    /**
     * Keeps the screen on while the download runs. Only the first file entry of the latest
     * firmware result is used. If there is no such entry, nothing is downloaded.
     */
    fun downloadBLEFireFileAndUpgrade() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val ret = viewModel.latestFirmwareLiveData.value
        ret?.data?.fileUrl?.getOrNull(0)?.let { fileBean ->
            viewModel.downloadFirmware(
                this,
                fileBean.url ?: "",
                DownloadCache.getCachedFile(fileBean.url ?: "", FileUtils2.getCacheDirectory(DonnerApplication.getInstance()))
                    .absolutePath,
                object : DownloadCallback {
                    // Callbacks are posted to the handler, so dialog and window changes run on the
                    // main thread.
                    override fun onError(filePath: String, error: String?) {
                        Logger.loge(error)
                        weakHandler?.post {
                            downloadDialog?.dismiss()
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            ToastUtils.showToast(this@DED260SettingsActivity, R.string.net_work_error)
                        }
                    }

                    override fun onProgress(filePath: String, percent: Int) {
                    }

                    // The OTA starts only if the activity is still active when the posted block
                    // runs. It uses the path the download reports, not the activity's filePath
                    // field.
                    override fun onFinished(filePath: String, file: String?) {
                        weakHandler?.post {
                            // only continue while the activity is still alive
                            if (this@DED260SettingsActivity.ensureActive() != null) {
                                (server as? QuarolioBleDevice)?.prepareOta(
                                    filePath,
                                    UpdateProgressListener(this@DED260SettingsActivity)
                                )
                            }
                        }
                    }

                })
        }
        Logger.logcat("downloadBLEFireFile")
    }


    internal fun updateDeviceInfoViews(info: QuarolioDeviceInfoV2) {
        binding.deviceType.text = info.name
        binding.deviceSn.text = info.serialNumber
        binding.toneCurrentVersion.text = info.soundBankVersion
        binding.bleVersionView.text = info.btAppVersion
    }

    internal fun showServerMessage(fimeware: String) {
        binding.mcuVersionView.text = fimeware
    }

    /**
     * The device's model string at index 0 is parsed into three integers after "V" is removed from
     * each part. A part that is not a number makes the catch return from this whole method,
     * because map is inline, so the views stay unchanged. The latest version is compared part by
     * part, for example latest "V1.2.10" against device "1.2.9" gives 1 = 1, 2 = 2 and 10 > 9, so
     * the upgrade button is shown. A failed result, an equal or older version, or a version
     * without three parts shows the tips instead.
     */
    internal fun updateMcuUpgradeViews(result: FirmwareVersionResult) {
        val temp = deviceInfo
        if (temp == null) {
            ViewUtils.show(binding.mcuUpgradeView)
            return
        }

        if (result.isSucceed()) {
            binding.mcuLatestVersion.text = result.data?.version
            // A missing model or one without exactly three parts hides the button, but it does not
            // show the tips.
            val soft = server?.getDeviceModelFor(0)?.split(".")?. let { list ->
                list.map { item ->
                    try {
                        item.uppercase(Locale.ROOT).replace("V", "", false).toInt()
                    } catch (e: Throwable) {
                        return
                    }
                }
            }
            if(soft == null || soft.size != 3){
                ViewUtils.hide(binding.mcuUpgradeView)
                return
            }
            val array = result.data?.version?.split(".")
            if (array != null && array.size == 3 && ( // 检查输入数组的长度是否为 3
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() > soft[0] ||
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() == soft[0] && array[1].toInt() > soft[1] ||
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() == soft[0] && array[1].toInt() == soft[1] && array[2].toInt() > soft[2] )) {
                ViewUtils.show(binding.mcuUpgradeView)
                ViewUtils.hide(binding.mcuDisableUpgradeTips)
                return
            }
        }
        ViewUtils.hide(binding.mcuUpgradeView)
        ViewUtils.show(binding.mcuDisableUpgradeTips)
    }

    /**
     * Follows the same parsing and comparison as updateMcuUpgradeViews, but against the Bluetooth
     * app version from deviceInfo. The observer calls it only for successful results.
     */
    internal fun setBleVersionInfo(result: FirmwareVersionResult) {
        val temp = deviceInfo
        if (temp == null) {
            ViewUtils.show(binding.bleUpgradeView)
            return
        }
        if (result.isSucceed()) {
            binding.bleLatestVersion.text = result.data?.version
            val hard = deviceInfo?.btAppVersion?.split(".")?. let { list ->
                list.map { item ->
                    try {
                        item.uppercase(Locale.ROOT).replace("V", "", false).toInt()
                    } catch (e: Throwable) {
                        return
                    }
                }
            }
            if(hard == null || hard.size != 3){
                ViewUtils.hide(binding.bleUpgradeView)
                return
            }
            val array = result.data?.version?.split(".")
            if (array != null && array.size == 3 && ( // 检查输入数组的长度是否为 3
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() > hard[0] ||
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() == hard[0] && array[1].toInt() > hard[1] ||
                array[0].uppercase(Locale.ROOT).replace("V", "", false).toInt() == hard[0] && array[1].toInt() == hard[1] && array[2].toInt() > hard[2] )) {

                ViewUtils.show(binding.bleUpgradeView)
                ViewUtils.hide(binding.bleDisableUpgradeTips)
                return
            }
        }
        ViewUtils.hide(binding.bleUpgradeView)
        ViewUtils.show(binding.bleDisableUpgradeTips)
    }

    private fun initViews() {
        // Tapping the icon opens the same rename dialog as tapping the name.
        binding.icon.setOnClickListener {
            binding.deviceName.performClick()
        }
        binding.deviceName.setOnClickListener {
            val deviceName = binding.deviceName.text?.toString() ?: ""
            DeviceNameDialog(
                this,
                deviceName,
                14,
                DeviceNameApplier(this),
                0, 16, null
            ).show()
        }
        binding.autoPowerOffLayout.setOnClickListener {
            val list = timeOptions.map { it.second }.toList()
            val curSelection = binding.autoPowerOffTime.text?.toString()
            // The picker opens with the label currently shown, so the device's current choice is
            // preselected.
            ListPickerDialog(
                this,
                title = null,
                selected = curSelection,
                items = list,
                DeviceItemSelector(this)
            ).show()

        }
        val spannableStr =
            SpannableString(getString(R.string.update_program_tips))
        // The underline spans the whole tip text.
        spannableStr.setSpan(
            UnderlineSpan(),
            0,
            spannableStr.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.programUpgradeTips.text = spannableStr
        binding.programUpgradeTips.movementMethod = LinkMovementMethod.getInstance()
        binding.programUpgradeTips.setOnClickListener {
            CopyTextDialog(this).show()
        }
        binding.disconnectedButton.setOnClickListener {
            (server as DeviceMessageSender).disconnect()
            finish()
        }
        // The dialog is assigned after the download starts. This works because download callbacks
        // post their dialog changes to the handler, so they run after this click handler returns.
        binding.bleUpgradeView.setOnClickListener {
            val dialog = LoadingProgressDialog(this, {}, 0, 4, null).apply { show() }
            downloadBLEFireFileAndUpgrade()
            downloadDialog = dialog
        }

        binding.mcuUpgradeView.setOnClickListener {
            ToastUtils.show(this, R.string.upgrade_need_usb_tips)
        }
    }

    /**
     * Keeps the screen on even when the dialog is already showing.
     */
    fun showUpgradeDialog() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (upgradeDialog?.isShowing == true) return
        upgradeDialog = LoadingProgressDialog(this, {}, 0, 4, null).apply { show() }
    }

    /**
     * A Bluetooth server gets the disconnect button, and any other server shows the OTG connecting
     * group. A MIDI connection hides the BLE version and upgrade rows. The device info request at
     * the end is answered through onDeviceInfoReceived.
     */
    private fun serverChanged() {
        val isConnectedBle = server is QuarolioBleDevice
        if (isConnectedBle) {
            ViewUtils.show(binding.disconnectedButton)
            ViewUtils.hide(binding.otgConnectingGroup)
        } else {
            ViewUtils.show(binding.otgConnectingGroup)
            ViewUtils.hide(binding.disconnectedButton)
        }
        if (server !is MidiDeviceConnection) {
            ViewUtils.show(binding.bleUpgradeLayout)
            ViewUtils.show(binding.bleVersionText)
        } else {
            ViewUtils.hide(binding.bleVersionText)
            ViewUtils.hide(binding.bleUpgradeLayout)
        }
        server?.requestDeviceInfo()
    }

}
