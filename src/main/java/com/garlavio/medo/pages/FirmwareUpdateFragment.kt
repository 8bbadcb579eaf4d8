/*
 * Shows a connected device's page: its connection and battery icons, an image fetched by SKU, and
 * links to settings, LED and instruction screens. It also runs a firmware update in a fixed order.
 * A first resume with a connected active server sets waitingDeviceInfo, so the next device info
 * starts a version check. A newer version opens an upgrade dialog whose confirm runs
 * startDownload, then updateFirmware, then a file transfer. serverListener follows transfer
 * progress and the upgrade result through the shared server, filePath, progressDialog and
 * deviceMode fields. The listeners are registered in onViewCreated and removed in onDestroy.
 */
package com.garlavio.medo.pages

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.guitar.control.InjectableFragment
import app.device.bridge.DeviceEventDispatcher
import com.garlavio.DonnerApplication
import com.garlavio.base.page.BasePageFragment
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoModel
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.user.pages.SmartDeviceSelectActivity
import app.common.WebUrls
import app.binding.MedoConnectedBinding
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import device.events.DeviceListener as ServerEventListener
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.aliveFragmentOrNull
import app.ext.applyFontTo
import loading.LoadingDialogs
import logging.Logger
import app.device.ble2.MedoDevice
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import app.device2.DeviceServerRegistry
import device.settings.MedoRunningState
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import app.content.action.FirmwareUpgradeDialog
import app.config.DeviceUtils
import app.config.DownloadCache
import app.config.FileUtils2
import app.config.ImageLoader
import java.util.Locale

/**
 * Listens to DeviceManager for current-device changes, and registers serverListener separately for
 * per-device events.
 */
class FirmwareUpdateFragment : InjectableFragment(), DeviceListener {

    /**
     * Assigned only in onCurrentDeviceChanged, and only for synthesizer devices.
     */
    private var currentDevice : QuarolioDevice? = null
    private lateinit var binding: MedoConnectedBinding
    /**
     * Sender for the current device. Most uses cast it with as? MedoDevice, so those calls do
     * nothing when it is null or another type.
     */
    private var server: DeviceMessageSender? = null
    /**
     * Set in onFirstResume and cleared by the next onDeviceInfo, so one resume triggers at most
     * one firmware check.
     */
    private var waitingDeviceInfo = false
    /**
     * Keeps the last non-null SKU. Device info without a SKU leaves the earlier value in place.
     */
    private var sku: String? = null
    private var updateTipDialog: FirmwareUpgradeDialog? = null
    private var progressDialog: LoadingProgressDialog? = null
    /**
     * Path of the firmware file being sent. Transfer callbacks for any other path are ignored.
     */
    private var filePath: String? = null
    /**
     * Last mode reported by the device. startDownload turns the metronome on only when this is 0.
     */
    var deviceMode: Byte = 0
    private val medoModel by viewModels<MedoModel>()
    /**
     * Latest device info. Its appVersion is passed to the upgrade dialog.
     */
    var deviceInfo: QuarolioDeviceInfo? = null


    private fun initViews() {
        // only reads the current server; the click has no further action
        binding.deviceName.setOnClickListener {
            server
        }
        // Opens device selection, tagged with the source "connection_select".
        binding.switchIcon.setOnClickListener {
            activity?.let {
                SmartDeviceSelectActivity.createBuilder(it).source("connection_select").start()
            }
        }
        binding.controlLayout.apply {
            val textView = binding.controlLayout.text
            applyFontTo(textView)
            ViewUtils.hide(binding.controlLayout.icon)
            binding.controlLayout.text.text = getString(R.string.control)
        }

        binding.ledLayout.apply {
            applyFontTo(this.text)
            ViewUtils.hide(this.icon)
            this.text.text = getString(R.string.led_light)
        }
        binding.instructionLayout.apply {
            applyFontTo(this.text)
            ViewUtils.hide(this.icon)
            this.text.text = getString(R.string.instruction)
        }
    }

    private val serverListener: ServerEventListener = object : ServerEventListener {
        // Becomes true only when the firmware file finishes sending while the progress dialog is
        // showing. It gates onUpgradeResult and is reset on failure or when the result dialog is
        // dismissed.
        private var updateSentSuccess: Boolean = false

        override fun onAckResult(server: DeviceMessageSender, code: Int, result: Byte) {
            super.onAckResult(server, code, result)
            progressDialog?.apply {
                // Acks matter only during an update and only for the four listed codes. A zero
                // result leaves the dialog open, and any other result cancels it and shows an
                // error.
                if (!this.isShowing) return
                if (code != 10 && code != 11 && code != 266 && code != 267) return
                if (result != 0.toByte()) {
                    cancel()
                    ToastUtils.showToast(this@FirmwareUpdateFragment, R.string.update_error)
                }
            }

        }

        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)
            deviceMode = mode
        }

        override fun onFileSentSize(
            server: DeviceMessageSender,
            code: Int,
            filePath: String,
            sent: Long,
            total: Long,
        ) {
            if (filePath == this@FirmwareUpdateFragment.filePath){
                // Progress is a percentage. For example, 512 of 2048 bytes gives 0.25, which shows
                // as 25.
                val fraction = sent.toFloat()/total
                progressDialog?.setProgress(fraction * 100)
            }
        }

        override fun onFileSentComplete(server: DeviceMessageSender, code: Int, filePath: String) {
            // A completion counts only for the current firmware file while the dialog is visible.
            // Otherwise a later upgrade result is ignored.
            if (filePath == this@FirmwareUpdateFragment.filePath && progressDialog?.isShowing == true) {
                updateSentSuccess = true
                progressDialog?.setProgress(100f)
            }

        }

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
            deviceInfo = info
            // A SKU also triggers a fetch of the device image through deviceInfoLiveData.
            info.sku?.let {
                sku = it
                medoModel.fetchDeviceInfoBySku(it)
            }
            if (waitingDeviceInfo){
                waitingDeviceInfo = false
                // The check needs a known SKU. A missing hardware version is passed as an empty
                // string.
                if (!TextUtils.isEmpty(sku)){
                    medoModel.checkFirmwareVersion(
                        info.sku!!, info.hwVersion?:"", FirmwareCheckHandler(this@FirmwareUpdateFragment, info)
                    )
                }
            }
        }

        override fun onMedoRunningState(
            server: DeviceMessageSender,
            state: MedoRunningState,
            fromTransport: Boolean
        ) {
            super.onMedoRunningState(server, state, fromTransport)
            updateBatteryIcon(state)
        }

        override fun onUpgradeResult(server: DeviceMessageSender, result: Byte) {
            // A result with no completed transfer before it is ignored.
            if (updateSentSuccess){
                if (result != 0.toByte()) {
                    updateSentSuccess = false
                    progressDialog?.cancel()
                    ToastUtils.showToast(this@FirmwareUpdateFragment, R.string.update_error)
                    return
                }
                // On success, the device mode is reset to 0 before the preview plays and the
                // result dialog replaces the progress dialog.
                DeviceEventDispatcher.INSTANCE.dispatchDeviceMode(server, 0)
                progressDialog?.let {
                    if (it.isShowing) {
                        (this@FirmwareUpdateFragment.server as MedoDevice).playPreview()
                        progressDialog?.cancel()
                        activity?.let { activity ->
                            val firmwareUpdateDialog =
                                FirmwareUpdateDialog(
                                    activity,
                                    medoModel.firmwareVersionLiveData.value,
                                    R.style.DonnerDialog
                                )
                            // Dismissing the result dialog closes the update cycle: the flag is
                            // cleared and mode 0 is dispatched again.
                            firmwareUpdateDialog.setOnDismissListener {
                                updateSentSuccess = false
                                DeviceEventDispatcher.INSTANCE.dispatchDeviceMode(
                                    server,
                                    0
                                )
                            }
                            firmwareUpdateDialog.show()
                        }
                    }
                }
            }
        }
    }

    override fun onFirstResume() {
        super.onFirstResume()
        val activeServer = DeviceServerRegistry.findActiveMedoServer()
        // Only a connected active server starts the wait. It is paused and then cancelled right
        // away.
        if (activeServer != null && activeServer.isConnected()) {
            // the firmware check runs once the next device info arrives
            waitingDeviceInfo = true
            activeServer.pause()
            activeServer.cancel()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MedoConnectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Installed before any download starts, because the download callbacks post through
        // getWeakHandler().
        setWeakHandler(BasePageFragment.WeakFragmentHandler(this))
        val current = DeviceManager.getCurrentDevice()
        if (current != null) {
            // With no current device, server stays null until onCurrentDeviceChanged sets it.
            server = DeviceManager.getSender(current)
        }
        DeviceManager.addListener(this)
        DeviceEventDispatcher.INSTANCE.addListener(serverListener)
        binding.controlLayout.root.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, MedoSettingsActivity::class.java))
            }
        }
        binding.ledLayout.root.setOnClickListener {
            context?.let {
                startActivity(
                    Intent(it, MedoLightRGBSetActivity::class.java)
                )
            }
        }
        binding.instructionLayout.root.setOnClickListener {
            DeviceUtils.openWebUrl(WebUrls.AssetUrls.medoIntroUrl, true)
        }
        // The device image loads only from a successful response that has an imageUrl.
        medoModel.deviceInfoLiveData.observe(viewLifecycleOwner) { response ->
            if (response != null && response.isSucceed) {
                response.data?.imageUrl?.let {
                    ImageLoader.with(requireActivity())
                        .load(it)
                        .into(binding.deviceImage)
                }

            }
        }
        // Runs after the binding is inflated, since both methods write to its views.
        initViews()
        refreshDeviceState()
    }

    /**
     * Shows the upgrade dialog only when the server's version is newer in major, then minor, then
     * patch order. Each part of the current version is uppercased, has V removed and is parsed.
     * Any part that fails to parse ends the whole method, because the return inside the inline map
     * leaves the method. Both versions need exactly three parts, and only the new major part has V
     * stripped. Example: current "V1.2.9" and new "v1.3.0" give equal majors and minor 3 > 2, so
     * the dialog shows. "1.2.9" against itself shows nothing.
     */
    fun showUpgradeDialogIfNewer(
        currentVersion: String,
        result: FirmwareVersionResult
    ) {
        if (!result.isSucceed) {
            return
        }
        val currentVersionArray = currentVersion.split(".").map {
            try {
                it.uppercase(Locale.ROOT).replace("V", "").toInt()
            } catch (ignore: Throwable) {
                return
            }
        }
        if (currentVersionArray.size != 3) return
        val newVersion = result.data?.version
        val newVersionArray = newVersion?.split(".")
        if (newVersionArray == null || newVersionArray.size != 3) return
        val updateToken = newVersionArray[0].uppercase(Locale.ROOT).replace(
            "V",
            ""
        ).toInt()
        if (
            updateToken > currentVersionArray[0]
            ||
            (updateToken == currentVersionArray[0] &&
                    newVersionArray[1].toInt() > currentVersionArray[1])
            ||
            (updateToken == currentVersionArray[0] &&
                    newVersionArray[1].toInt() == currentVersionArray[1] &&
                    newVersionArray[2].toInt() > currentVersionArray[2])
        ) {
            (server as? MedoDevice)?.let { MedoDevice.DeviceCommands.sendVersionQuery(it) }
            // The fragment must still be alive, since the result may arrive after it has been
            // left.
            if (aliveFragmentOrNull() == null) return
            context?.let {
                // Confirming cancels this dialog and starts the download.
                FirmwareUpgradeDialog(it, result.data, deviceInfo?.appVersion, { dialogInterface ->
                    (dialogInterface as FirmwareUpgradeDialog).cancel()
                    startDownload()
                }).apply {
                    show()
                    updateTipDialog = this
                }
            }
        }
    }

    /**
     * Only synthesizer devices replace the server. Other device types keep the current page state.
     */
    override fun onCurrentDeviceChanged(current: QuarolioDevice) {
        super.onCurrentDeviceChanged(current)
        if (DeviceTypes.isSynthesizer(current)) {
            currentDevice = current
            server = DeviceManager.getSender(current)
            refreshDeviceState()
        }
    }

    private fun refreshDeviceState() {
        // The icon is USB when the server is a connected MidiDeviceConnection, BLE when it is
        // connected any other way, and disconnected otherwise. With no MedoDevice, the icon stays
        // unchanged.
        val medoDevice = server as? MedoDevice
        if (medoDevice != null){
            binding.connectState.setImageResource(
                if (server is MidiDeviceConnection && medoDevice.isConnected()){
                    R.drawable.ic_usb_connected
                }else if (medoDevice.isConnected()) {
                    R.drawable.ic_ble_connected
                } else {
                    R.drawable.ic_disconnect
                }
            )
        }
        (server as? MedoDevice)?.pause()
        (server as? MedoDevice)?.initialize()
        (server as? MedoDevice)?.cancel()
        // Battery state comes from the active Medo server found in the registry, not from the
        // server field.
        val medoDeviceSettings = DeviceServerRegistry.findActiveMedoServer()?.settings
        updateBatteryIcon(medoDeviceSettings)
    }

    private fun updateBatteryIcon(medoDeviceSettings: MedoRunningState?) {
        // A null state leaves the icon as it is.
        if (medoDeviceSettings == null) return
        // Charging takes priority over the power level.
        if (medoDeviceSettings.chargeState == 0x01.toByte()) {
            binding.powerStateIcon.setImageResource(R.drawable.ic_battery_charging)
        } else {
            // Example: power 45 shows medium, 20 shows low, and 95 shows full. Negative values
            // also fall to the else branch and show full.
            when (medoDeviceSettings.power.toInt()) {
                in 31..80 -> R.drawable.ic_battery_midium
                in 0..30 -> R.drawable.ic_battery_low
                else -> R.drawable.ic_battery_full
            }.let {
                binding.powerStateIcon.setImageResource(it)
            }
        }
    }

    /**
     * Shows the progress dialog first, then takes the first file URL from the last firmware check.
     * The file downloads into the app cache, and the callbacks post back through the weak handler
     * before they touch the dialog.
     */
    internal fun startDownload() {
        Logger.debug("realDownload")
        val activity = activity ?: return
        val progressDialog = LoadingProgressDialog(activity, {}, R.style.DonnerDialog)
        progressDialog.show()
        this.progressDialog = progressDialog
        val value = medoModel.firmwareVersionLiveData.value
        val firmwareUrl = value?.data?.fileUrl?.getOrNull(0) ?: return

        // The metronome is enabled only when the last reported mode is 0.
        if (deviceMode == 0.toByte()) {
            (server as? MedoDevice)?.let {
                it.setMetronome(true)
            }
        }
        // The destination is the cache file that DownloadCache derives from the URL inside the
        // application's cache directory.
        medoModel.downloadFirmware(
            context ?: return,
            firmwareUrl.url ?: "",
            DownloadCache.normalizeCachedFile(
                firmwareUrl.url ?: "",
                FileUtils2.getCacheDirectory(
                    DonnerApplication.instance
                )
            ).absolutePath,
            object : DownloadCallback {
                // A download error cancels the dialog and shows a network error.
                override fun onError(filePath: String, message: String?) {
                    getWeakHandler()?.post {
                        this@FirmwareUpdateFragment.progressDialog?.cancel()
                        ToastUtils.showToast(this@FirmwareUpdateFragment, R.string.net_work_error)
                    }
                }

                override fun onProgress(filePath: String, progress: Int) {
                    getWeakHandler()?.post {
                        this@FirmwareUpdateFragment.progressDialog?.setProgress(0f)
                    }
                }

                // Progress resets to 0 so the dialog can then show the transfer phase, which
                // onFileSentSize drives.
                override fun onFinished(filePath: String, url: String?) {
                    getWeakHandler()?.post {
                        this@FirmwareUpdateFragment.progressDialog?.setProgress(0f)
                        updateFirmware(filePath)
                    }
                }

            })
    }

    fun updateFirmware(filePath: String) {
        // Stored before sending, so that the transfer callbacks for this path match.
        this.filePath = filePath
        Logger.debug("updateFirmware filePath:" + filePath)
        (server as? MedoDevice)?.sendTransfer(
            0,
            filePath,
            FileUtils2.getFileName(filePath) ?: "",
            true
        )
    }

    /**
     * Message 1000 dismisses the loading dialog shown for this fragment.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            1000 -> {
                LoadingDialogs.dismiss(this@FirmwareUpdateFragment)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations from onViewCreated, so neither dispatcher keeps calling back
        // into this fragment.
        DeviceManager.removeListener(this)
        DeviceEventDispatcher.INSTANCE.removeListener(serverListener)
    }

    /**
     * Connection changes reported through this callback cause no action here.
     */
    override fun onQuarolioDeviceConnectStateResult(
        server: QuarolioDevice?,
        isConnected: Boolean
    ) {
    }

    /**
     * Any upgrade or progress dialog still showing is cancelled before the fragment detaches, so
     * neither is left open.
     */
    override fun onDetach() {
        updateTipDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
        progressDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
        super.onDetach()
    }
}
