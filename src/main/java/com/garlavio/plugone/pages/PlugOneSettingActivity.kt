/*
 * Shows settings for a connected PlugOne device and runs its MCU firmware upgrade. Startup finds a
 * device server, registers listeners and requests hardware info. Device info fills the labels and
 * starts a version check; checkMcuVersion then shows or hides the upgrade view. Upgrading shows a
 * progress dialog, makes sure a firmware URL exists, switches the device to mode B if needed,
 * downloads the file and sends it with updateFirmware. The send callbacks match on
 * upgradeFilePath, update the shared loadingDialog, and on completion mark the device as mode A
 * and close the screen.
 */
package com.garlavio.plugone.pages

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import app.binding.HushXSettingsBinding
import app.config.DownloadCache
import app.config.FileUtils2
import app.config.SmartDeviceState
import app.device2.DeviceServerRegistry
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ext.ToastUtils
import app.ext.gone
import app.ext.visible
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
import device.link.BleDeviceConnection
import device.link.DeviceEventForwarder
import device.link.DeviceRegistry
import device.link.DeviceSession

/**
 * 进入B模式后开始下载文件，下载完从A模式生效
 */
class PlugOneSettingActivity :  Hilt_PlugOneSettingActivity(), DeviceListener {

    private lateinit var binding: HushXSettingsBinding
    /**
     * 升级进度弹框
     */
    private var loadingDialog: LoadingProgressDialog? = null
    /**
     * 设备通讯实例
     */
    private lateinit var deviceServer: DeviceSession
    /**
     * 设备信息
     */
    private var deviceInfo: QuarolioDeviceInfoV2? = null
    /**
     * 蓝牙mcu版本号
     */
    private var bleVersion: String? = null
    /**
     * 当前升级的文件
     */
    private var upgradeFilePath: String? = null

    /**
     * Its firmwareVersionLiveData value is read as the cached check result by the download methods
     * and the completion dialog.
     */
    private val viewModel: DeviceViewModel by viewModels()

    /**
     * 设备回调，处理升级进度及设备信息
     */
    private val deviceEvent = object : DeviceEventForwarder() {
        // A list reply of request type 10 or 11 that arrives while the progress dialog is open
        // ends the upgrade with an error toast.
        override fun onListReceived(
            server: DeviceMessageSender,
            requestType: Int,
            currentIndex: Byte,
            list: MutableList<*>?
        ) {
            super.onListReceived(server, requestType, currentIndex, list)
            if (loadingDialog?.isShowing == true) {
                if(requestType == 10||requestType == 11){//升级相关请求
                    loadingDialog?.cancel()
                    ToastUtils.showToast(this@PlugOneSettingActivity,R.string.update_error)
                }
            }
        }

        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)
        }

        /**
         * 升级文件发送完成
         */
        override fun onFileSentComplete(
            server: DeviceMessageSender,
            sendType: Int,
            filePath: String
        ) {
            // Only the file this screen sent counts, and only while the dialog is open, so other
            // transfers or a repeated completion do nothing.
            if (upgradeFilePath == filePath && loadingDialog?.isShowing == true) {
                loadingDialog?.setProgress(100f)//100%
                loadingDialog?.cancel()
                val dialog = FirmwareUpdateDialog(this@PlugOneSettingActivity,viewModel.firmwareVersionLiveData.value, 0, 4, null)
                (server as? DeviceSession)?.apply {
                    // Only the locally cached info is set to mode A, and only when the server is a
                    // DeviceSession.
                    getDeviceInfo()?.mode = "A"
                }
                // Dismissing the result dialog closes the screen and then notifies the registry of
                // mode 0.
                dialog.setOnDismissListener {
                    finish()
                    DeviceRegistry.instance.notifyDeviceMode(server, 0)
                }
                dialog.show()
            }
        }

        /**
         * 升级文件发送失败
         */
        override fun onFileSentFailed(
            server: DeviceMessageSender,
            sendType: Int,
            filePath: String,
            failedReason: Int
        ) {
            super.onFileSentFailed(server, sendType, filePath, failedReason)
            // Send type 0 is the type updateFirmware uses, so failures of other transfers leave
            // the dialog alone.
            if(sendType == 0){
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.cancel()
                    ToastUtils.showToast(this@PlugOneSettingActivity,R.string.update_error)
                }
            }
        }

        /**
         * 升级文件发送进度
         */
        override fun onFileSentSize(
            server: DeviceMessageSender,
            sendType: Int,
            filePath: String,
            fileSentSize: Long,
            fileTotalSize: Long
        ) {
            if (upgradeFilePath == filePath) {
                // Percent is sent over total times 100: 512 of 2048 bytes gives 25f.
                loadingDialog?.setProgress((fileSentSize.toFloat() / fileTotalSize) * 100)
            }
        }

        override fun onDeviceInfoReceived(
            server: DeviceMessageSender,
            info: QuarolioDeviceInfoV2
        ) {
            super.onDeviceInfoReceived(server, info)
            updateDeviceInfo(info)//设备v2版本部分信息获取
            val device = server.device
            // Only when the server's device has no inner device does a mode-B report start the
            // upgrade automatically; an open dialog means one is already running.
            if (device?.device == null) {
                if (info.mode == "B") {//设备进入升级模式下检测升级包并下载
                    if (loadingDialog?.isShowing == true) return
                    loadingDialog?.cancel()
                    showUpgradeDialog()
                    //下载升级包
                    weakHandler?.postDelayed({
                        // The simulated click goes through the normal click handler.
                        // showUpgradeDialog is a no-op because the dialog is already open, so only
                        // downloadFile does work.
                        binding.mcuUpgradeView.performClick()
                    },1000)
                }
            }
        }
    }

    /**
     * 下载回调
     */
    private val downloadCallback = object : DownloadCallback {
        // Every callback posts through weakHandler, so if weakHandler is null the dialog update is
        // skipped.
        override fun onError(filePath: String, error: String?) {
            weakHandler?.post {
                loadingDialog?.cancel()
                ToastUtils.showToast(this@PlugOneSettingActivity,R.string.net_work_error)
            }
        }

        override fun onProgress(filePath: String, progress: Int) {
            weakHandler?.post {
                loadingDialog?.setProgress(0f)
            }
        }

        // The downloaded path becomes upgradeFilePath in updateFirmware, which the send callbacks
        // compare against.
        override fun onFinished(filePath: String, result: String?) {
            weakHandler?.post {
                loadingDialog?.setProgress(0f)
                updateFirmware(filePath)//发送固件
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = HushXSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.titleText.text = getString(R.string.control)
        /**
         * 屏幕常亮设置
         */
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // With no PlugOne server the screen closes before any listener is registered, because
        // deviceServer would stay uninitialised.
        val server = DeviceServerRegistry.findPlugOneServer()
        if (server == null) {
            finish()
            return
        } else {
            deviceServer = server
        }
        // Both registrations are undone in onDestroy.
        DeviceManager.register(this)
        DeviceRegistry.instance.addListener(deviceEvent)
        /**
         * mcu升级
         */
        viewModel.firmwareVersionLiveData.observe(this) { response ->
            response.success
            checkMcuVersion(response)
        }
        viewModel.latestFirmwareLiveData.observe(this) { response ->
            if (response.isSucceed) setBleVersionInfo(response)
        }
        // showUpgradeDialog must run first so downloadFile's error paths have a dialog to cancel.
        binding.mcuUpgradeView.setOnClickListener(View.OnClickListener {
            showUpgradeDialog()
            downloadFile()
        })
        binding.disconnectedButton.setOnClickListener(View.OnClickListener {
            (deviceServer as DeviceMessageSender).disconnect()
            finish()
        })
        // Sets the layout for the connection type and sends the first device requests.
        serverChanged()
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super<DeviceListener>.onCurrentDeviceChanged(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        DeviceRegistry.instance.removeListener(deviceEvent)
    }

    override fun onQuarolioDeviceConnectStateResult(
        device: QuarolioDevice?,
        isConnect: Boolean
    ) {
        // A newly connected PlugOne of the selected type replaces deviceServer, and the page is
        // set up again for it.
        if (isConnect && device != null && DeviceTypes.isPlugOne(device) && SmartDeviceState.getDeviceType() == device.type) {
            deviceServer = DeviceManager.getServer(device) as DeviceSession
            serverChanged()
            return
        }
        // When a device of the selected type disconnects, another PlugOne server is used if one is
        // found.
        if (!isConnect && SmartDeviceState.getDeviceType() == device?.type) {
            val server = DeviceServerRegistry.findPlugOneServer()
            if (server != null) {
                deviceServer = server
                serverChanged()
                return
            }
        }
        // Otherwise the screen closes only when the disconnected server is the one in use.
        val server = DeviceManager.getServer(device)
        if (server == deviceServer && !isConnect) {
            finish()
        }
    }

    fun updateFirmware(filePath: String) {
        upgradeFilePath = filePath
        // Send type 0 is what onFileSentFailed filters on. A null file name is sent as an empty
        // string.
        deviceServer.sendFile(0, filePath, FileUtils2.getFileName(filePath) ?: "", true)
    }

    private fun updateDeviceInfo(info: QuarolioDeviceInfoV2) {
        deviceInfo = info
        bleVersion = info.btAppVersion
        binding.deviceType.text = info.name
        binding.deviceSerialNumber.text = info.serialNumber
        binding.mcuVersionView.text = info.dreamAppVersion?.uppercase()
        // Null SKU or hardware version is sent as an empty string. The comparison itself runs in
        // checkMcuVersion, from the firmwareVersionLiveData observer.
        viewModel.checkFirmwareVersion(info.sku?:"", info.getHWVersion()?:"") {}
    }

    private fun setMcuUpgradeVisible(visible: Boolean) {
        if (visible) {
            visible(binding.mcuUpgradeView)
        } else {
            gone(binding.mcuUpgradeView)
        }
    }

    private fun checkMcuVersion(response: FirmwareVersionResult) {
        if (response.isSucceed) {
            // The local version is split on dots, and each part is uppercased and stripped of V
            // before parsing. If any part fails to parse, the non-local return leaves the whole
            // method and the upgrade view keeps its state.
            val localVersion = deviceInfo?.run {
                dreamAppVersion?.split(".")?.map {
                    val intOrNull = kotlin.runCatching { it.uppercase().replace("V", "").toInt() }.getOrNull()
                    intOrNull ?: return
                }
            }
            // A local version with anything other than three parts hides the upgrade view.
            if (localVersion?.size != 3) {//本地版本解析错误，不升级
                setMcuUpgradeVisible(false)
                return
            }
            val version = response.data?.version
            if (version != null) {
                val serverVersion = version.split(".")
                if (serverVersion.size == 3) {
                    binding.mcuLatestVersion.text = version
                    // The parts are compared in order, and the first part where the server is
                    // higher shows the view. For example, local V1.2.3 gives [1,2,3]; server 1.3.0
                    // has equal major and 3 > 2, so the view is shown. Server 1.2.3 falls through
                    // and the view is hidden.
                    val serverV0 = serverVersion[0].uppercase().replace("V", "").toInt()
                    if (serverV0 > localVersion[0]) {//mcu版本高
                        setMcuUpgradeVisible(true)
                        return
                    }
                    if (serverV0 == localVersion[0] && serverVersion[1].toInt() > localVersion[1]) {//mcu版本高
                        setMcuUpgradeVisible(true)
                        return
                    }
                    if (serverV0 == localVersion[0] && serverVersion[1].toInt() == localVersion[1] && serverVersion[2].toInt() > localVersion[2]) {//mcu版本高
                        setMcuUpgradeVisible(true)
                        return
                    }
                }
            }
        }
        setMcuUpgradeVisible(false)
    }

    private fun checkVersionAndDownload() {
        // On a failed check or an empty first URL, the dialog is cancelled and the result's own
        // message is shown.
        viewModel.checkFirmwareVersion(deviceInfo?.sku ?: "", deviceInfo?.getHWVersion() ?: "") {
            if (it.isSucceed) {
                val url = viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)?.url
                if (!TextUtils.isEmpty(url)) {
                    realDownload()
                    return@checkFirmwareVersion
                }
            }
            loadingDialog?.cancel()
            ToastUtils.showToast(this@PlugOneSettingActivity, it.msgForUi())
        }
    }

    /**
     * 校验url是否存在，不存在重新请求
     */
    private fun downloadFile() {
        // Only the first fileUrl entry is used. Without a URL the version check is repeated before
        // downloading.
        val url = viewModel.firmwareVersionLiveData.value?.data?.fileUrl?.getOrNull(0)
        val urlStr = url?.url
        if (TextUtils.isEmpty(urlStr)) {
            checkVersionAndDownload()
        } else {
            realDownload()
        }
    }

    private fun startDownload(){
        val response = viewModel.firmwareVersionLiveData.value
        response?.data?.fileUrl?.getOrNull(0)?.let { firmware ->
            val url = firmware.url ?: ""
            // The cache file path is derived from the firmware URL and the app cache directory.
            val fileName = DownloadCache.normalizeCachedFile(firmware.url ?: "", FileUtils2.getCacheDirectory(DonnerApplication.instance)).absolutePath
            viewModel.downloadFirmware(this, url, fileName ,downloadCallback)
        }
    }

    private fun realDownload(){
        val mode: String? = deviceServer.getDeviceInfo()?.mode
        // Any mode other than B, including null, triggers the switch request. The download then
        // starts after a fixed 2000 ms delay instead of waiting for a mode reply.
        if (mode != "B") {
            deviceServer.requestSettingsByIndex(48)//切换B模式
            weakHandler?.postDelayed({
                startDownload()
            },2000)
        } else {
            startDownload()
        }
    }

    private fun serverChanged() {
        // Over Bluetooth the disconnect button is shown, and the OTG group and MCU upgrade view
        // are hidden. A later checkMcuVersion result can show that view again.
        if (deviceServer is BleDeviceConnection) {//蓝牙连接隐藏OTG相关字段
            visible(binding.disconnectedButton)
            gone(binding.otgConnectingGroup)
            gone(binding.mcuUpgradeView)
        } else {
            visible(binding.otgConnectingGroup)
            gone(binding.disconnectedButton)
        }
        // These requests are sent again on every server change, so the page reflects the current
        // connection.
        deviceServer.requestBatteryLevel()
        deviceServer.setLedMode(0)
        deviceServer.requestHardwareInfo()
    }

    private fun setBleVersionInfo(response: FirmwareVersionResult) {
        if (response.isSucceed) {
            // Uses the same parsing and three-part comparison as checkMcuVersion, but on
            // bleVersion and bleUpgradeView, fed by latestFirmwareLiveData. Unlike
            // checkMcuVersion, it never writes a latest-version label.
            val localVersion = bleVersion?.run {
                split(".").map {
                    val intOrNull = kotlin.runCatching { it.uppercase().replace("V", "").toInt() }.getOrNull()
                    intOrNull ?: return
                }
            }
            if (localVersion?.size != 3) {//本地版本解析错误，不升级
                gone(binding.bleUpgradeView)
                return
            }
            val version = response.data?.version
            if (version != null) {
                val serverVersion = version.split(".")
                if (serverVersion.size == 3) {
                    val serverV0 = serverVersion[0].uppercase().replace("V", "").toInt()
                    if (serverV0 > localVersion[0]) {//ble版本高
                        visible(binding.bleUpgradeView)
                        return
                    }
                    if (serverV0 == localVersion[0] && serverVersion[1].toInt() > localVersion[1]) {//ble版本高
                        visible(binding.bleUpgradeView)
                        return
                    }
                    if (serverV0 == localVersion[0] && serverVersion[1].toInt() == localVersion[1] && serverVersion[2].toInt() > localVersion[2]) {//ble版本高
                        visible(binding.bleUpgradeView)
                        return
                    }
                }
            }
        }
        gone(binding.bleUpgradeView)
    }

    private fun showUpgradeDialog() {
        // The click handler and the mode-B auto upgrade both call this method, so the guard keeps
        // a second dialog from being stacked.
        if (loadingDialog?.isShowing == true) return
        val dialog = LoadingProgressDialog(this@PlugOneSettingActivity, {}, 0, 4, null)
        dialog.show()
        loadingDialog = dialog
    }


}
