/*
 * Settings screen for a connected keyboard device. It shows MCU and Bluetooth firmware versions,
 * lets the user pick velocity sensitivity, key light mode and keyboard color, and runs two upgrade
 * paths. Device events arrive through serverListener, which the base class gets from
 * getStateListener; they refresh the tabs, store device info and drive the upgrade dialog. The MCU
 * upgrade runs from the update button through downloadFile, realDownload and downloadFirmware into
 * fileDownloadListener, then updateFirmware sends the file, and the send callbacks, matched by
 * firmwarePath, report progress and completion. The Bluetooth upgrade downloads the file named in
 * latestFirmwareLiveData and hands it to prepareOta, while the version observers decide which
 * upgrade buttons show by comparing three-part versions against deviceInfo.
 */
package com.garlavio.flowkey.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.children
import chords.PadDrawableFactory
import com.garlavio.DonnerApplication
import app.transport.DeviceMessageSender as BaseQuarolioServer
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import app.device3.ConnectedDevice as FKCommandServer
import app.device3.ConnectedDevice.KeyBoardColorEnum
import com.garlavio.flowkey.viewmodels.FKSettingsViewModel
import com.garlavio.smartguitar.data.FirmwareVersionResult
import app.config.FileUtils2
import app.config.SmartDeviceState
import app.config.UrlCodec
import app.device3.DeviceEventAdapter
import app.device3.EventBroadcaster
import app.device3.QuarolioDeviceController
import app.binding.FkSettingsBinding
import app.binding.KeyboardColorItemBinding
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ext.ToastUtils
import app.ext.dpToPx
import app.ext.ensureActive
import app.ext.hide
import app.ext.show
import logging.Logger
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import app.settings.BasicSoundSettings
import app.settings.IntPair
import app.transfer.DeviceManager
import ui.TabHelper
import java.io.File

class FKSettingsActivity : Hilt_FKSettingsActivity() {

    /**
     * Supplies the velocity levels, light modes and color themes used to build the tabs, the two
     * firmware version LiveData streams, and the version and download calls.
     */
    internal val viewModel by viewModels<FKSettingsViewModel>()
    /**
     * Device callbacks for this screen; every file-transfer callback here acts only when the path
     * equals firmwarePath, so other transfers leave the upgrade dialog alone.
     */
    private val serverListener: DeviceEventAdapter = object : DeviceEventAdapter() {

        override fun onDeviceSettings(server: FKCommandServer, settings: BasicSoundSettings) {
            super.onDeviceSettings(server, settings)
            // Refreshes both the tip text and the selected velocity tab from the device's current
            // sensitivity.
            updateVelocityTab()
        }

        override fun onSimpleSetting(server: FKCommandServer, settings: IntPair) {
            super.onSimpleSetting(server, settings)
            applySettings(settings)
        }

        override fun onAckResult(server: BaseQuarolioServer, code: Int, value: Byte) {
            super.onAckResult(server, code, value)
            // Ack codes matter only while the upgrade dialog is showing; both error groups close
            // it and show the update error toast, and every other code is ignored.
            upgradeDialog?.apply {
                if (isShowing) {
                    when (code) {
                        ACK_BT_PREPARE_UPDATE_ERROR,
                        ACK_BT_UPDATE_ERROR -> {
                            upgradeDialog?.cancel()
                            ToastUtils.showToast(this@FKSettingsActivity, R.string.update_error)
                        }
                        ACK_BT_UPDATE_STATUS_ERROR,
                        ACK_BT_PREPARE_UPDATE_FLASH_ERROR -> {
                            upgradeDialog?.cancel()
                            ToastUtils.showToast(this@FKSettingsActivity, R.string.update_error)
                        }
                        else -> {}
                    }
                }
            }
        }

        override fun onFileSentComplete(server: BaseQuarolioServer, code: Int, filePath: String) {
            if ((this@FKSettingsActivity.firmwarePath == filePath)) {
                upgradeDialog?.let {
                    if (it.isShowing) {
                        // Progress is set to 100 before the dialog closes, then a
                        // FirmwareUpdateDialog built from the current MCU version result replaces
                        // it.
                        it.setProgress(100f)
                        it.cancel()
                        val firmwareUpdateDialog =
                            FirmwareUpdateDialog(
                                this@FKSettingsActivity,
                                viewModel.firmwareVersionLiveData.value
                            )
                        (server as? FKCommandServer)?.deviceInfo?.mode = "A"
                        // Dismissing the result dialog requests settings index 0, finishes the
                        // activity and then broadcasts system mode 0 for this device.
                        firmwareUpdateDialog.setOnDismissListener {
                            (server as? FKCommandServer)?.requestSettingsByIndex(0)
                            this@FKSettingsActivity.finish()
                            (server as? FKCommandServer)?.let { EventBroadcaster.getInstance().dispatchSysMode(it, 0) }
                        }
                        firmwareUpdateDialog.show()
                    }
                }
            }
        }

        override fun onFileSentFailed(server: BaseQuarolioServer, code: Int, filePath: String, reason: Int) {
            super.onFileSentFailed(server, code, filePath, reason)
            // A failed send of the firmware file only closes the dialog; no toast is shown from
            // here.
            if ((this@FKSettingsActivity.firmwarePath == filePath)) {
                upgradeDialog?.cancel()
            }
        }

        override fun onFileSentSize(
            drumServer: BaseQuarolioServer,
            code: Int,
            filePath: String,
            currentSize: Long,
            totalSize: Long
        ) {
            if ((this@FKSettingsActivity.firmwarePath == filePath)) {
                // Percent of bytes sent, e.g. 512 of 2048 gives 25f.
                upgradeDialog?.setProgress(currentSize.toFloat() / totalSize * 100)
            }
        }

        override fun onDeviceInfoReceived(server: BaseQuarolioServer, info: QuarolioDeviceInfoV2) {
            super.onDeviceInfoReceived(server, info)
            // Each device info reply updates the shown versions and starts both version lookups
            // again.
            setDeviceInfo(info)
        }

    }

    /**
     * The base class obtains the listener through this override; onDestroy removes the same
     * instance from EventBroadcaster.
     */
    override fun getStateListener(): DeviceEventAdapter {
        return serverListener
    }

    /**
     * Callbacks for the MCU firmware download. Each posts its work to weakHandler, so nothing
     * happens when weakHandler is null.
     */
    private val fileDownloadListener = object : DownloadCallback {
        override fun onProgress(filePath: String, percent: Int) {
            weakHandler?.post {
                upgradeDialog?.also {
                    it.setProgress(0f)
                }
            }
        }

        override fun onError(filePath: String, error: String?) {
            weakHandler?.post {
                upgradeDialog?.cancel()
                ToastUtils.showToast(
                    this@FKSettingsActivity,
                    R.string.net_work_error
                )
            }
        }

        override fun onFinished(filePath: String, url: String?) {
            weakHandler?.post {
                upgradeDialog?.setProgress(0f)
                // The downloaded file path goes straight to updateFirmware, which sends it to the
                // device.
                updateFirmware(filePath)
            }
        }
    }

    lateinit var binding: FkSettingsBinding
    /**
     * Dialog of the MCU upgrade; showUpgradeDialog creates it, and the device and download
     * callbacks update or cancel it.
     */
    internal var upgradeDialog: LoadingProgressDialog? = null
    /**
     * Dialog of the Bluetooth upgrade; the disconnect handler checks it to decide whether to
     * report an update error.
     */
    internal var bleDialog: LoadingProgressDialog? = null
    internal var resultDialog: FirmwareUpdateDialog? = null
    /**
     * Last info reported by the device, null until setDeviceInfo runs; the version comparisons and
     * checkVersionAndDownload read it.
     */
    private var deviceInfo: QuarolioDeviceInfoV2? = null
    /**
     * Path last handed to sendFile; the send callbacks compare against it to recognise their own
     * transfer.
     */
    internal var firmwarePath: String? = null

    /**
     * Both helpers are assigned in initViews, so updateVelocityTab and applySettings need
     * initViews to have run.
     */
    private lateinit var velocityTabHelper: TabHelper
    private lateinit var keyLightTabHelper: TabHelper

    internal fun setDeviceInfo(info: QuarolioDeviceInfoV2) {
        // Stored first because the version observers compare the server versions against this
        // object.
        deviceInfo = info

        binding.mcuCurrentVersion.text = info.dreamBootVersion?.lowercase()
        binding.bleVersionView.text = info.btAppVersion

        // Missing sku or hardware version is sent as blank, and the callback is empty; the screen
        // reacts to version results only through the observers set in onCreate.
        viewModel.checkFirmwareVersion(info.sku ?: "", info.hwVersion ?: "") { }
        viewModel.fetchFirmwareVersion("BLE004")
    }

    fun selectKeyboardColor(color: KeyBoardColorEnum) {
        // The color is sent and highlighted locally at once, without waiting for a reply.
        server?.sendKeyboardColor(color.id)
        highlightKeyboardColor(color.id)
    }

    fun setKeyLight(id: Int) {
        // id is the device value taken from viewModel.lightModes, not the tab index.
        server?.sendLevel(id)
    }

    /**
     * The upgrade button and the disabled-upgrade tip are always toggled opposite to each other.
     */
    private fun setUpgradeVisibility(visible: Boolean) {
        if (visible) {
            binding.updateView.show()
            binding.mucDisableUpgradeTips.hide()
        } else {
            binding.updateView.hide()
            binding.mucDisableUpgradeTips.show()
        }
    }

    fun setVelocity(id: Int) {
        // Without basicSoundSettings nothing is sent and updateVelocityText has nothing to show;
        // otherwise the local value is updated first so the tip text reflects the new sensitivity.
        server?.basicSoundSettings?.let {
            it.velocitySensitivity = id
            server?.sendProgram(id)
        }
        updateVelocityText()
    }

    fun highlightKeyboardColor(colorId: Int) {
        // Only children tagged with a KeyBoardColorEnum, the items added in initViews, are
        // touched; the matching color gets the check icon and selected state, and any other
        // selected item is cleared.
        binding.keyboardColorTabLayout.children.forEach { view ->
            if (view.tag != null && view.tag is KeyBoardColorEnum) {
                val color = KeyboardColorItemBinding.bind(view)
                colorId.let { c ->
                    val preColor = view.tag as KeyBoardColorEnum

                    // set the new one as selected
                    if (c == preColor.id) {
                        color.checkIcon.show()
                        color.root.isSelected = true
                    } else {

                        // recover the previous selectedColor
                        if (color.root.isSelected) {
                            color.root.isSelected = false
                            color.checkIcon.hide()
                        }
                    }
                }
            }
        }
    }

    internal fun applySettings(settings: IntPair) {
        // settings.first is matched against the light mode values and settings.second is the color
        // id; a light value missing from lightModes gives index -1 to select.
        keyLightTabHelper.select(viewModel.lightModes.indexOfFirst { it.second == settings.first })
        highlightKeyboardColor(settings.second)
    }

    internal fun updateVelocityTab() {
        server?.basicSoundSettings?.let {
            binding.velocityTabTipsView.text =
                PadDrawableFactory.INSTANCE.getVelocityTips(this, it.velocitySensitivity)
            // A sensitivity missing from velocityLevels gives index -1 to select.
            velocityTabHelper.select(
                viewModel.velocityLevels.indexOfFirst { level -> level.second == it.velocitySensitivity }
            )
        }
    }

    /**
     * Updates only the tip text; the tab selection is left to the TabHelper whose tap called
     * setVelocity.
     */
    fun updateVelocityText() {
        server?.basicSoundSettings?.let {
            binding.velocityTabTipsView.text =
                PadDrawableFactory.INSTANCE.getVelocityTips(this, it.velocitySensitivity)
        }
    }

    private fun checkVersionAndDownload() {
        // Queries the MCU version again when no download URL is known yet. Only a successful
        // result with a non-empty first file URL goes on to realDownload; any other result closes
        // the upgrade dialog and shows the result's UI message.
        viewModel.checkFirmwareVersion(
            deviceInfo?.sku ?: "",
            deviceInfo?.hwVersion ?: ""
        ) {
            if (it.isSucceed) {
                if (!TextUtils.isEmpty(viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url)) {
                    realDownload()
                    return@checkFirmwareVersion
                }
            }
            upgradeDialog?.cancel()
            ToastUtils.showToast(this@FKSettingsActivity, it.msgForUi())
        }
    }

    // version diff
    internal fun checkMucUpgrade(result: FirmwareVersionResult) {
        // check MCU Version
        if (result.isSucceed) {
            // The MCU update button shows only when the server version is newer than
            // dreamBootVersion, comparing major, minor and patch in order. Example: device
            // "V1.2.3" parses to [1, 2, 3]; server "1.3.0" has equal major and minor 3 > 2, so it
            // shows; server "1.2.3" falls through and hides it.
            binding.mcuLatestVersion.text = result.data?.version
            var current: List<Int>? = null
            deviceInfo?.let {
                val deviceVersion = it.dreamBootVersion ?: return@let
                val v = deviceVersion.split(".")
                // Each part is uppercased, stripped of "V" and parsed; because map is inline, the
                // return in catch leaves checkMucUpgrade itself, so a non-numeric part keeps the
                // current visibility.
                current = v.map {
                    try {
                        it.uppercase().replace("V", "").toInt()
                    } catch (e: Throwable) {
                        return
                    }
                }
            }

            // A missing device version, or one without exactly three parts, hides the button.
            current?.let {
                if (it.size != 3) {
                    setUpgradeVisibility(false)
                    return
                }
            } ?: run {
                setUpgradeVisibility(false)
                return
            }

            // Only the major part of the server version is stripped of "V"; minor and patch are
            // parsed as plain numbers, and a version without three parts falls through to hide the
            // button.
            result.data?.version?.split(".")?.let {
                if (it.size == 3) {
                    val majorVersion =
                        it[0].uppercase().replace("V", "").toInt()
                    if (majorVersion > current!![0]) {
                        setUpgradeVisibility(true)
                        return
                    }
                    if ((majorVersion == current!![0]) && ((it[1].toInt()) > current!![1])) {
                        setUpgradeVisibility(true)
                        return
                    }
                    if ((majorVersion == current!![0]) &&
                        (it[1].toInt() == current!![1]) &&
                        ((it[2].toInt()) > current!![2])
                    ) {
                        setUpgradeVisibility(true)
                        return
                    }
                }
            }
        }
        // Reached on a failed result, on a server version that is not newer, or on one not in
        // three parts.
        setUpgradeVisibility(false)
    }

    internal fun setBleVersionInfo(result: FirmwareVersionResult) {
        // check BLE Version
        if (result.isSucceed) {
            // Same three-part comparison as checkMucUpgrade, applied to btAppVersion and driving
            // bleUpgradeView and bleDisableUpgradeTips. When the device version is missing or
            // malformed, only the button is hidden and the tip keeps its state.
            binding.bleLatestVersion.text = result.data?.version
            var current: List<Int>? = null
            deviceInfo?.let {
                val deviceVersion = it.btAppVersion ?: return@let
                val v = deviceVersion.split(".")
                current = v.map {
                    try {
                        it.uppercase().replace("V", "").toInt()
                    } catch (e: Throwable) {
                        return
                    }
                }
            }

            current?.let {
                if (it.size != 3) {
                    binding.bleUpgradeView.hide()
                    return
                }
            } ?: run {
                binding.bleUpgradeView.hide()

                return
            }

            result.data?.version?.split(".")?.let {
                if (it.size == 3) {
                    val majorVersion =
                        it[0].uppercase().replace("V", "").toInt()
                    if (majorVersion > current!![0]) {
                        binding.bleUpgradeView.show()
                        binding.bleDisableUpgradeTips.hide()

                        return
                    }
                    if ((majorVersion == current!![0]) &&
                        ((it[1].toInt()) > current!![1])
                    ) {
                        binding.bleUpgradeView.show()
                        binding.bleDisableUpgradeTips.hide()
                        return
                    }
                    if ((majorVersion == current!![0]) &&
                        (it[1].toInt() == current!![1]) &&
                        ((it[2].toInt()) > current!![2])
                    ) {
                        binding.bleUpgradeView.show()
                        binding.bleDisableUpgradeTips.hide()
                        return
                    }
                }
            }
        }

        // The onCreate observer only forwards successful results, so from there this point means
        // an older, equal or unparsable server version.
        binding.bleUpgradeView.hide()
        binding.bleDisableUpgradeTips.show()
    }

    private fun showUpgradeDialog() {
        // Returns early while a dialog is showing, so repeated taps do not open a second one.
        if (upgradeDialog?.isShowing == true) {
            return
        }

        upgradeDialog = LoadingProgressDialog(this, { }).also { dialog ->
            dialog.show()
        }
    }

    private fun downloadBLEFireFileAndUpgrade() {
        // Reads latestFirmwareLiveData, the Bluetooth version result, not firmwareVersionLiveData;
        // without a first file URL nothing is downloaded.
        viewModel.latestFirmwareLiveData.value?.data?.fileUrl?.getOrNull(0)?.let {
            binding.bleVersionText.show()
            viewModel.downloadFirmware(
                this@FKSettingsActivity,
                it.url ?: "",
                File(
                    FileUtils2.getCacheDirectory(DonnerApplication.getInstance()),
                    UrlCodec.encode2(it.url)
                ).absolutePath,
                object : DownloadCallback {
                    override fun onProgress(filePath: String, percent: Int) {
                    }

                    override fun onError(filePath: String, error: String?) {
                        Logger.error(error)
                        weakHandler?.post {
                            bleDialog?.cancel()
                            ToastUtils.showToast(
                                this@FKSettingsActivity,
                                R.string.net_work_error
                            )
                        }
                    }

                    override fun onFinished(filePath: String, url: String?) {
                        weakHandler?.post {
                            // The OTA step runs only while ensureActive returns non-null and only
                            // when the server is a QuarolioDeviceController.
                            if (this@FKSettingsActivity.ensureActive() != null) {
                                val controller = server as? QuarolioDeviceController
                                controller?.prepareOta(filePath, FirmwareUpdateCallback(this@FKSettingsActivity))
                            }
                        }
                    }
                }
            )
        }

        // Logged whether or not a download was started.
        Logger.info("downloadBLEFireFile")
    }

    private fun downloadFile() {
        // Downloads directly when the MCU result already holds a first file URL, otherwise queries
        // the version again through checkVersionAndDownload.
        val url = viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url
        if (TextUtils.isEmpty(url)) {
            checkVersionAndDownload()
        } else {
            realDownload()
        }
    }

    private fun initViews() {

        binding.run {

            updateView.setOnClickListener {
                // With no server the tap is ignored and no dialog appears.
                if (server != null) {
                    showUpgradeDialog()
                    downloadFile()
                }
            }

            disconnectedButton.setOnClickListener {
                (server as BaseQuarolioServer).disconnect()
                this@FKSettingsActivity.finish()
            }

            bleUpgradeView.setOnClickListener {
                // A new Bluetooth dialog is created on each tap, replacing the earlier reference.
                bleDialog = LoadingProgressDialog(
                    this@FKSettingsActivity,
                    { }
                ).apply {
                    show()
                }
                downloadBLEFireFileAndUpgrade()
            }
        }

        // Tabs are labelled from the string resource in each pair's first value; a tap passes the
        // pair's second value, the device value, to setVelocity.
        binding.velocityTabLayout.also { tabLayout ->
            velocityTabHelper = TabHelper(
                tabLayout,
                viewModel.velocityLevels.map { getString(it.first) }
            ) { index ->
                setVelocity(viewModel.velocityLevels[index].second)
            }
        }

        // Same pairing as the velocity tabs: labels from first, setKeyLight receives second.
        binding.keyTabLayout.also { tabLayout ->
            keyLightTabHelper = TabHelper(
                tabLayout,
                viewModel.lightModes.map { getString(it.first) }
            ) { index ->
                setKeyLight(viewModel.lightModes[index].second)
            }
        }
        keyLightTabHelper.refresh()

        // One item per color theme, 48dp tall with weight 1 so all items share the row width
        // equally; the enum is stored as the tag for the click handler and highlightKeyboardColor.
        viewModel.colorThemes.forEach {
            val view = KeyboardColorItemBinding.inflate(layoutInflater)
            view.root.tag = it
            view.colorView.background =
                PadDrawableFactory.INSTANCE.createPadDrawable(this, it.id, false, getColor(R.color.bg_card))
            view.root.setOnClickListener { v ->
                val color = v.tag as KeyBoardColorEnum
                selectKeyboardColor(color)
            }
            binding.keyboardColorTabLayout.addView(
                view.root,
                LinearLayout.LayoutParams(0, dpToPx(48)).apply {
                    weight = 1f
                }
            )
        }
    }

    internal fun realDownload() {
        // Outside mode "B" the device is first sent requestSettingsByIndex(48) and the download
        // starts 2000 ms later on weakHandler; in mode "B" it starts at once.
        if (server?.deviceInfo?.mode != "B") {
            server?.requestSettingsByIndex(48)
            weakHandler?.postDelayed(::downloadFirmware, 2000L)
            return
        }

        downloadFirmware()
    }

    private fun downloadFirmware() {
        // Does nothing without a first file URL in the MCU result; progress and completion go to
        // fileDownloadListener.
        viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.let {
            viewModel.downloadFirmware(
                this@FKSettingsActivity,
                it.url ?: "",
                File(
                    FileUtils2.getCacheDirectory(DonnerApplication.getInstance()),
                    UrlCodec.encode2(it.url)
                ).absolutePath,
                fileDownloadListener
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = FkSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.title.text = getString(R.string.more_settings)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Without a server the screen closes at once, before any observer or view setup.
        if (server == null) {
            finish()
            return
        }

        // Observers are registered before setDeviceInfo starts the version lookups below; only
        // successful Bluetooth results are passed on.
        viewModel.firmwareVersionLiveData.observe(this, FunctionObserver { checkMucUpgrade(it) })
        viewModel.latestFirmwareLiveData.observe(
            this,
            FunctionObserver { if (it.isSucceed) setBleVersionInfo(it) }
        )

        // initViews runs last, so the tab helpers do not exist yet while serverChanged and
        // setDeviceInfo run.
        serverChanged()
        server?.deviceInfo?.let { setDeviceInfo(it) }
        initViews()
    }

    /**
     * Adapts the layout to the current server's type, then sends flush, battery level request,
     * start and reset; it runs again when a matching device reconnects.
     */
    private fun serverChanged() {

        // ble
        if (server !is MidiDeviceConnection) {
            // The Bluetooth version section is hidden only for a MidiDeviceConnection.
            binding.bleContentLayout.show()
        } else {
            binding.bleContentLayout.hide()
        }

        // usb host
        if (server is QuarolioDeviceController) {
            // Only a QuarolioDeviceController gets the disconnect button; other servers show the
            // OTG connecting group instead.
            binding.disconnectedButton.show()
            binding.otgConnectingGroup.hide()
        } else {
            binding.otgConnectingGroup.show()
            binding.disconnectedButton.hide()
        }
        server?.flush()

        server?.sendBatteryLevelRequest()
        server?.sendStart()
        server?.sendReset()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        EventBroadcaster.getInstance().removeListener(serverListener)
    }

    override fun onQuarolioDeviceConnectStateResult(
        quarolioDevice: QuarolioDevice?,
        isConnected: Boolean
    ) {
        super.onQuarolioDeviceConnectStateResult(quarolioDevice, isConnected)
        // A connection of a FlowKey device whose type matches the selected device type reapplies
        // serverChanged and keeps the screen open.
        if (isConnected &&
            quarolioDevice != null &&
            DeviceTypes.isFlowKey(quarolioDevice) &&
            SmartDeviceState.selectedDeviceType() == quarolioDevice.type
        ) {
            serverChanged()
            return
        }
        // Disconnection of the device behind the current server closes the screen, with an update
        // error toast first if either upgrade dialog is still showing.
        if ((DeviceManager.getConnectedDevice(quarolioDevice) == server) && !isConnected) {

            // still showing the dialog after disconnect, means error
            if ((upgradeDialog?.isShowing == true) || (bleDialog?.isShowing == true)) {
                ToastUtils.showToast(this, R.string.update_error)
            }

            finish()
        }
    }

    fun updateFirmware(filePath: String) {
        // Recorded before sending so the transfer callbacks in serverListener can recognise this
        // file.
        firmwarePath = filePath
        server?.let {
            // The name sent is the path's file name, or blank if getFileName returns null.
            it.sendFile(
                10,
                filePath,
                FileUtils2.getFileName(filePath) ?: "",
                false
            )
        }
    }
    companion object {

        /**
         * Ack codes that onAckResult treats as upgrade errors, closing the dialog with a toast.
         */
        private const val ACK_BT_PREPARE_UPDATE_ERROR = 0x0A
        private const val ACK_BT_PREPARE_UPDATE_FLASH_ERROR = 0x0B
        private const val ACK_BT_UPDATE_ERROR = 0x14
        private const val ACK_BT_UPDATE_STATUS_ERROR = 0x15
    }

}
