/*
 * A fragment that wires a screen of buttons to single commands on the current synthesizer device
 * and shows what the device sends back. It gets the device from DeviceManager, as a registered
 * DeviceStateListener, and gets protocol events through deviceListener, registered with
 * DeviceEventDispatcher. Both are registered in onViewCreated and removed in onDestroy. Click
 * handlers set the awaitingResponse flag and the timestamp fields, which deviceListener's
 * callbacks later read to decide whether to hide the loading dialog, show a toast or time a
 * transfer. A device-info callback passes the SKU to MedoModel, whose LiveData then loads the
 * device image.
 */
package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.garlavio.base.page.BasePageFragment
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.medo.viewmodels.MedoModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.transfer.DeviceManager
import app.binding.MedoCommandTestBinding
import app.dialog7.DeviceNameDialog
import app.dialog7.LoadingProgressDialog
import app.device.bridge.DeviceEventDispatcher
import app.ext.showToast
import app.ext.showToastRes
import app.config.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingDialogs
import logging.Logger
import app.device.ble2.MedoDevice
import app.midi.DeviceTypes
import app.midi.MidiDeviceConnection
import device.settings.MedoRunningState
import okio.buffer
import okio.sink
import okio.source
import app.ui.ActionSheet
import app.ui.ActionSheet.ActionItem
import app.ui.FilePicker
import app.device2.DeviceServerRegistry
import app.transfer.DeviceListener as DeviceStateListener
import device.events.DeviceListener
import app.transport.DeviceMessageSender
import app.guitar.control.InjectableFragment
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class CommandTestFragment : InjectableFragment(), DeviceStateListener {
    /**
     * Assigned in onCreateView; every later access assumes the view was inflated first, so
     * listener callbacks that touch it rely on arriving after that.
     */
    internal lateinit var binding: MedoCommandTestBinding
    internal val viewModel by viewModels<MedoModel>()
    /**
     * The protocol endpoint that every button talks to. Handlers cast it to MedoDevice, so when it
     * is null or another type the click sends nothing.
     */
    internal var server: DeviceMessageSender? = null
    private var currentDevice: QuarolioDevice? = null
    internal var progressDialog: LoadingProgressDialog? = null

    /**
     * Set by the file-fetch buttons, cleared when a big-data transfer completes or a matching ack
     * arrives; gates the timing and loading-dialog logic in deviceListener.
     */
    internal var awaitingResponse = false
    /**
     * Start of a fetch in epoch milliseconds, taken at click time; onBigDataReceiveCompleted
     * subtracts it from the finish time.
     */
    internal var lastActionTime: Long = 0
    /**
     * Taken when the first bulk data arrives, so the second timing label leaves out the device's
     * response delay.
     */
    internal var receiveStartTime: Long = 0
    /**
     * Read and cleared in the ack and file-sent callbacks; while true, those callbacks report a
     * plain file send instead of driving progressDialog.
     */
    internal var fileSending = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MedoCommandTestBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Only synthesizer devices replace currentDevice and server; any other device type leaves the
     * previous endpoint in place.
     */
    override fun onCurrentDeviceChanged(device: QuarolioDevice) {
        super.onCurrentDeviceChanged(device)
        if (DeviceTypes.isSynthesizer(device)) {
            currentDevice = device
            server = DeviceManager.serverFor(device)
            updateConnectionState()
        }
    }

    /**
     * Undoes both registrations made in onViewCreated. Without this the singletons would keep
     * calling into a destroyed fragment and its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregisterListener(this)
        DeviceEventDispatcher.getInstance().removeListener(deviceListener)
    }


    /**
     * On a disconnect, dismisses an open progress dialog so it does not wait for progress that
     * will never come.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        if (!isConnected) {
            progressDialog?.run {
                if (isShowing) {
                    cancel()
                }
            }
        }
    }

    /**
     * Messages reach here through the weak handler installed in onViewCreated; only what == 1000
     * is acted on, and it hides the loading dialog.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        if (msg.what == 1000) {
            LoadingDialogs.hideLoading(this)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The weak handler holds the fragment without keeping it alive after it is destroyed.
        setWeakHandler(BasePageFragment.WeakFragmentHandler(this))
        // Picks up an already-selected device at once; later changes arrive through
        // onCurrentDeviceChanged.
        DeviceManager.getCurrentDevice()?.let {
            server = DeviceManager.serverFor(it)
        }
        DeviceManager.registerListener(this)
        DeviceEventDispatcher.getInstance().addListener(deviceListener)

        // Loads the image only for a successful response that has a non-null imageUrl; a failure
        // or missing URL leaves the current image as it is.
        viewModel.deviceInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null && it.isSucceed) {
                it.data?.imageUrl?.let { url ->
                    ImageLoader.requestManager(requireActivity())
                            .load(url)
                            .into(binding.deviceImageView)
                }
            }
        }
        bindClickListeners()
        updateConnectionState()
    }

    /**
     * Each handler sends at most one command or opens one picker or screen, then reports the click
     * to Sensors Analytics.
     */
    private fun bindClickListeners() {
        binding.run {
            deviceNameView.setOnClickListener(::onNoopClick)
            requestSendLength.setOnClickListener(::onSampleRateClick)
            requestMode.setOnClickListener(::onRefreshClick)
            setMode.setOnClickListener(::onLoopEnableClick)
            requestDeviceType.setOnClickListener(::onResetTrackClick)
            requestDeviceModelName.setOnClickListener(::onSaveSettingsClick)
            requestChipId.setOnClickListener(::onStopPlaybackClick)
            requestDeviceInfo.setOnClickListener(::onResetClick)
            upgradeFile.setOnClickListener(::onPickFileClick)
            upgrade.setOnClickListener(::onSyncClick)
            trackParaSet.setOnClickListener(::onPresetTwoClick)
            sampleParaSet.setOnClickListener(::onPresetFiveClick)
            // Captured by the lambda below and kept for the life of the view: clicks send 0, 1, 2,
            // 3, 4, then 0 again.
            var num = 0
            recordTrack.setOnClickListener { view ->
                (server as? MedoDevice)?.sendCommand(5, num % 5)
                num++
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Shared by the play-time, now-preset and track-param buttons
            var trackIndex = 1
            // With trackIndex starting at 1, the first click sends 1, the second 2, the fifth 0.
            // Because two other buttons advance the same counter, the sequence jumps when they are
            // mixed.
            trackPlayTimeSet.setOnClickListener { view ->
                (server as? MedoDevice)?.setTrackTime(trackIndex % 5, 100)
                trackIndex += 1
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            trackReqNowPreset.setOnClickListener { view ->
                (server as? MedoDevice)?.setInputSource(trackIndex % 6)
                trackIndex += 1
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            presetReqList.setOnClickListener(::onSaveClick)
            reqTrackPara.setOnClickListener { view ->
                (server as? MedoDevice)?.setTrackIndex(trackIndex % 5)
                trackIndex++
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            getDevFile.setOnClickListener(::onStartSendClick)
            getDevSongFile.setOnClickListener(::onStopSendClick)
            getDevSongFile2.setOnClickListener(::onEnableClick)
            loadSongByUuid.setOnClickListener(::onPickFirmwareClick)
            loadPresetByUuid.setOnClickListener(::onPickMidiFileClick)
            sendFile2.setOnClickListener(::onPickSongFileClick)
            ota.setOnClickListener(::onOtaClick)
            presetSynth.setOnClickListener(::onOpenSynthSettingsClick)
            presetDrum.setOnClickListener(::onOpenDrumCreateClick)
            songCreate.setOnClickListener(::onOpenSongCreateClick)
            btInfo.setOnClickListener(::onDisconnectClick)
            btName.setOnClickListener(::onRenameDeviceClick)
        }
    }

    /**
     * Copies the content behind a picked URI into filesDir/song.mid on the IO dispatcher and
     * returns that file, or null when the resolver cannot open the URI. Each call reuses the same
     * name, so a new copy replaces the previous one.
     */
    internal suspend fun readUriToFile(context: Context, uri: Uri): File? {
        return withContext(Dispatchers.IO) {
            context.run {
                val tempFile = File(filesDir, "song.mid")
                // Below API 24 the copy goes through a file descriptor and okio; newer versions
                // copy with plain streams.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val fis = this@run.contentResolver.openFileDescriptor(uri, "r")?.fileDescriptor
                            ?: return@run null
                    fis.let {
                        val source = FileInputStream(it).source().buffer()
                        FileOutputStream(tempFile).sink().buffer().run {
                            source.readAll(this)
                            flush()
                            source.close()
                            close()
                        }
                    }

                } else {
                    // Deleting and recreating the file starts the copy from an empty file.
                    tempFile.delete()
                    tempFile.createNewFile()
                    val ins = this@run.contentResolver.openInputStream(uri) ?: return@run null
                    val mid = BufferedInputStream(ins)
                    val out: OutputStream = FileOutputStream(tempFile)
                    var len: Int
                    val buffer = ByteArray(1024)
                    // read returns -1 at end of stream. Each pass writes only the len bytes read,
                    // so a last chunk of 300 bytes writes 300, not 1024.
                    while (mid.read(buffer).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                    out.close()
                }
                tempFile
            }

        }

    }

    /**
     * A single instance kept in a field, so the same reference can be removed in onDestroy.
     */
    private val deviceListener: DeviceListener = object : DeviceListener {
        // Each running-state update refreshes the battery label, which reads the latest settings
        // from the registry.
        override fun onMedoRunningState(server: DeviceMessageSender, state: MedoRunningState, connected: Boolean) {
            super.onMedoRunningState(server, state, connected)
            showBatteryLevel()
        }

        // Records the arrival time only for a fetch this screen started.
        override fun onBigDataReceiveStart(server: DeviceMessageSender, id: Int, file: File) {
            super.onBigDataReceiveStart(server, id, file)
            if (awaitingResponse) {
                receiveStartTime = System.currentTimeMillis()
            }
        }

        // Byte is signed, so 0xFF.toByte() is -1 and fails result > 0. The extra test counts -1
        // with 1..127 as the failure-like results that this method acts on.
        override fun onAckResult(server: DeviceMessageSender, id: Int, result: Byte) {
            super.onAckResult(server, id, result)
            if (fileSending) {
                if (result > 0 || result == 0xFF.toByte()) {
                    // Only ids 158 and 159 get the failure toast, but any ack clears fileSending
                    // while it is set.
                    if (id == 159 || id == 158) {
                        LoadingDialogs.hideLoading(this@CommandTestFragment)
                        this@CommandTestFragment.showToast("发送失败")
                    }
                }
                fileSending = false
            }
            progressDialog?.run {
                if (isShowing) {
                    // The dialog is cancelled, with an error toast, only for this fixed set of
                    // ids. Other ids leave it open, even with a nonzero result.
                    if (id == 3 || id == 10 || id == 11 || id == 266 || id == 267) {
                        cancel()
                        this@CommandTestFragment.showToastRes(R.string.update_error)
                    }
                }
            }
            if (awaitingResponse) {
                if (result > 0 || result == 0xFF.toByte()) {
                    // Only these two ids clear awaitingResponse, and only with a result in the set
                    // described above.
                    if (id == 298 || id == 155) {
                        awaitingResponse = false
                    }
                }
            }
        }

        override fun onRequestUUID(server: DeviceMessageSender, id: Int) {
            super.onRequestUUID(server, id)
            if (awaitingResponse) {
                // Uses the fragment's own server field, which the parameter named server shadows
                // in this scope.
                val device = this@CommandTestFragment.server as? MedoDevice
                device?.setTrackName(device.getDeviceName2(), true)
            }
        }

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
            // A null SKU skips the lookup; otherwise the result arrives through
            // deviceInfoLiveData.
            info.sku?.let(viewModel::fetchDeviceInfoBySku)
        }

        override fun onDeviceMode(server: DeviceMessageSender, mode: Byte) {
            super.onDeviceMode(server, mode)

        }


        // Returns whatever the default implementation returns, so this override only adds UI
        // updates.
        override fun onBigDataReceiveCompleted(server: DeviceMessageSender, id: Int, file: File): Int {
            if (awaitingResponse) {
                LoadingDialogs.hideLoading(this@CommandTestFragment)
                awaitingResponse = false
                // Milliseconds since the click. File sizes use integer division, so a 3000-byte
                // file shows as 2k.
                val time = System.currentTimeMillis() - lastActionTime
                binding.getDevFileTime.text = "获取文件时长：${time}s" + "---文件大小：" + file.length() / 1024 + "k"
                binding.getDevFileTime2.text =
                        "收到数据开始，获取文件时长：${(System.currentTimeMillis() - receiveStartTime)}ms" + "---文件大小：" + file.length() / 1024 + "k"
            }
            return super.onBigDataReceiveCompleted(server, id, file)
        }

        override fun onFileSentComplete(server: DeviceMessageSender, id: Int, filePath: String) {
            super.onFileSentComplete(server, id, filePath)
            // A plain file send takes priority: it reports success and returns before the
            // progress-dialog path runs.
            if (fileSending) {
                LoadingDialogs.hideLoading(this@CommandTestFragment)
                this@CommandTestFragment.showToast("文件发送成功：$filePath")
                fileSending = false
                return
            }
            // With no plain send pending, a completed send is treated as the end of the
            // progress-dialog flow. It pins progress at 100, closes the dialog, asks the device to
            // play a preview and dispatches device mode 0.
            progressDialog?.run {
                if (isShowing) {
                    setProgress(100f)
                    cancel()
                    (this@CommandTestFragment.server as? MedoDevice)?.playPreview()
                    DeviceEventDispatcher.getInstance().dispatchDeviceMode(server, 0)
                }
            }
        }

        override fun onFileSentFailed(server: DeviceMessageSender, id: Int, filePath: String, reason: Int) {
            super.onFileSentFailed(server, id, filePath, reason)
            if (fileSending) {
                LoadingDialogs.hideLoading(this@CommandTestFragment)
                this@CommandTestFragment.showToast("文件发送失败：$filePath")
                fileSending = false
            }
        }

        // Progress is sent/total in percent, so 512 of 2048 bytes gives 25. A total of 0 gives
        // Infinity or NaN from the float division instead of an exception.
        override fun onFileSentSize(server: DeviceMessageSender, id: Int, filePath: String, sent: Long, total: Long) {
            super.onFileSentSize(server, id, filePath, sent, total)
            Logger.log("onFileSentSize:$sent")
            progressDialog?.run {
                if (isShowing) {
                    setProgress(sent * 1.0f / total * 100)
                }
            }
        }

    }

    private fun onResetClick(view: View) = binding.run {
        (server as? MedoDevice)?.cancel()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Whatever this picker returns goes to SelectedUriDialogCallback.
     */
    private fun onPickFileClick(view: View) {
        FilePicker.from(this).mimeType("*/*")
                .callback(SelectedUriDialogCallback(this))
                .pick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSyncClick(view: View) {
        viewModel.viewModelScope.launch {
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    private fun onPresetTwoClick(view: View) {
        // The parameter sets of the two preset buttons differ only in the first argument, 2 here
        // and 5 below, followed by a zeroed 30-byte array.
        val param = TrackParam(2, 20, 50, 50, 1, 100, 100, 100, 100, 100, 100, 3, 0, 999, 0, 0, ByteArray(30))
        (server as? MedoDevice)?.sendTrackParam(param)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPresetFiveClick(view: View) {
        val param = TrackParam(5, 20, 50, 50, 1, 100, 100, 100, 100, 100, 100, 3, 0, 999, 0, 0, ByteArray(30))
        (server as? MedoDevice)?.sendTrackParam(param)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSaveClick(view: View) {
        (server as? MedoDevice)?.requestPresetList(0)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Marks a fetch as started and stamps the time before sending, so the completion callbacks can
     * match and time it.
     */
    private fun onStartSendClick(view: View) {
        awaitingResponse = true
        lastActionTime = System.currentTimeMillis()
        (server as? MedoDevice)?.run {
            setPlayMode(2, "")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    /**
     * Unlike the handler above, this also shows a loading dialog, hidden later by the completion
     * callback or by message 1000.
     */
    private fun onStopSendClick(view: View) {
        awaitingResponse = true
        lastActionTime = System.currentTimeMillis()
        (server as? MedoDevice)?.run {
            getSongProject(false)
        }
        LoadingDialogs.showLoading(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    /**
     * Same flow as the handler above, but passes true to getSongProject.
     */
    private fun onEnableClick(view: View) {
        awaitingResponse =true
        lastActionTime = System.currentTimeMillis()
        (server as? MedoDevice)?.run {
            getSongProject(true)
        }
        LoadingDialogs.showLoading(this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    private fun onPickFirmwareClick(view: View) {
        FilePicker.from(this)
            .mimeTypes(arrayOf("*/*"))
            .callback(SavedUriHandler(this))
            .pick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onPickMidiFileClick(view: View) {
        FilePicker.from(this)
            .mimeTypes(arrayOf("*/*"))
            .callback(SelectedUriHandler(this))
            .pick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Picked files go to FileImportCallback; the single and list MIME filters both allow any type.
     */
    private fun onPickSongFileClick(view: View) {
        FilePicker.from(this)
            .mimeType("*/*")
            .mimeTypes(arrayOf("*/*"))
            .callback(FileImportCallback(this))
            .pick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOtaClick(view: View) {
        showToast("ota")
        FilePicker.from(this)
            .mimeType("*/*")
            .mimeTypes(arrayOf("*/*"))
            .callback(ImportPickCallback(this))
            .pick()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOpenSynthSettingsClick(view: View) {
        val context = requireContext()
        startActivity(Intent(context, PresetSynthSettingsActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOpenDrumCreateClick(view: View) {
        val context = requireContext()
        startActivity(Intent(context, PresetDrumCreateActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onOpenSongCreateClick(view: View) {
        val context = requireContext()
        startActivity(Intent(context, SongFileCreateActivity::class.java))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onNoopClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onDisconnectClick(view: View) = binding.run {
        (server as? MedoDevice)?.stop()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRenameDeviceClick(view: View) = binding.run {
        // Seeds the dialog with the endpoint's current name, or an empty string when no endpoint
        // is set; the entered text goes to TextResultHandler.
        DeviceNameDialog(requireActivity(), server?.deviceName.orEmpty(), 6, TextResultHandler(this@CommandTestFragment), R.style.DonnerDialog).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSampleRateClick(view: View) {
        val context = requireContext()
        // The four options share id 0, so only their position or label tells them apart in
        // BitrateSelectListener.
        val items = listOf(
            ActionItem(0, "1k"),
            ActionItem(0, "2k"),
            ActionItem(0, "4k"),
            ActionItem(0, "8k")
        )
        ActionSheet(context, items, BitrateSelectListener(this)).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onRefreshClick(view: View) {
        (server as? MedoDevice)?.pause()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onLoopEnableClick(view: View) {
        (server as? MedoDevice)?.setMetronome(true)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onResetTrackClick(view: View) {
        (server as? MedoDevice)?.initialize()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onSaveSettingsClick(view: View) {
        (server as? MedoDevice)?.clearTrack()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onStopPlaybackClick(view: View) {
        (server as? MedoDevice)?.removeTrack()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Reads the active Medo server from DeviceServerRegistry, not this fragment's server. With no
     * server or no power value it shows 100%, which is 0x64.
     */
    internal fun showBatteryLevel() {
        val device = DeviceServerRegistry.findActiveMedoServer()
        val state: MedoRunningState? = device?.getSettings()
        val level = state?.power?.toInt() ?: 0x64
        binding.devicePower.text = "$level%"
    }

    /**
     * When server is a MedoDevice, the icon shows USB if it is a connected MidiDeviceConnection,
     * Bluetooth if it is otherwise connected, and disconnected if not. Other endpoint types leave
     * the icon alone. Each call also sends pause, initialize and cancel in that order.
     */
    private fun updateConnectionState() {
        server?.let {
            it as? MedoDevice
        }?.let {
            binding.connectState.setImageResource(
                    if (it is MidiDeviceConnection && it.isConnected) R.drawable.ic_usb_connected
                    else if (it.isConnected) R.drawable.ic_ble_connected
                    else R.drawable.ic_disconnect
            )
        }
        (server as? MedoDevice)?.pause()
        (server as? MedoDevice)?.initialize()
        (server as? MedoDevice)?.cancel()
        showBatteryLevel()
    }
}
