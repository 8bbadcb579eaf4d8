/*
 * Shows and edits the settings of the connected G1 preset device: volumes, EQ and bass switches,
 * finger-light modes, one-handed mode, the picker values, auto power-off and the device name.
 * Device events reach the page through parseListener, registered with G1SessionBroadcaster, and
 * through DeviceListener connection callbacks from DeviceManager; both redraw views from the
 * device's cached preset, system settings and audio state. User edits update those cached objects
 * and then push a setter to the device. Version fields come back through view-model LiveData
 * observers, which compare server versions with the device's to decide whether upgrade buttons
 * show. Firmware files are downloaded, then sent to the device or handed to an OTA step, with
 * progress shown in dialogs. A weak handler carries the timed work: throttled volume sends
 * (message 222), a stepping reset progress bar (message 333) and delayed sends, setup or finish
 * calls.
 */
package com.garlavio.g1.pages

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import com.garlavio.DonnerApplication
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfoV2
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1EQ
import com.garlavio.g1.data.G1FingerLight
import com.garlavio.g1.data.G1PresetInfo
import com.garlavio.g1.data.G1SystemSettings
import com.garlavio.g1.data.G1Volume
import com.garlavio.g1.preset.pages.G1EQActivity
import com.garlavio.g1.viewmodels.G1SettingsViewModel
import com.garlavio.smartguitar.data.FirmwareVersionResult
import com.garlavio.ui.views.YYButton
import com.garlavio.views.PickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import analytics.AnalyticsTracker
import app.transport.DeviceMessageSender
import chord.theory.ChordTheory
import chord.theory.NoteIndexHelper
import ui2.ConfirmDialog
import app.binding.SettingsBinding
import app.dialog7.DeviceNameDialog
import app.dialog7.FirmwareUpdateDialog
import app.dialog7.LoadingProgressDialog
import app.obnelio.remote.DownloadCallback
import app.ext.aliveOrNull
import app.ext.gone
import app.ext.showToast
import app.ext.showToastRes
import app.ext.visible
import app.config.FileUtils2
import app.config.UrlCodec
import loading.LoadingDialogs.dismissLoading
import logging.Logger
import app.midi.MidiDeviceConnection
import app.midi.DeviceTypes
import picker.ListPickerDialog
import app.ui.dialog.CopyTextDialog
import app.ui.dialog.DownloadProgressDialog
import app.device2.DeviceServerRegistry
import app.preset.ButtonTabSelector
import device.transfer.DeviceController
import app.device.preset.PresetDevice
import app.device.preset.G1SessionBroadcaster
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.PresetSettingsBuilder
import device.g1.RunningState
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.device.preset.QuarolioDeviceSession
import java.io.File

/**
 * Also implements DeviceListener, so it is told when any device connects or disconnects and can
 * switch to another G1 server or close.
 */
class G1SettingsActivity : Hilt_G1SettingsActivity(), DeviceListener {
    internal lateinit var binding: SettingsBinding
    internal val viewModel by viewModels<G1SettingsViewModel>()

    /**
     * Progress dialog for the IR firmware path: it is assigned in the irUpgradeView click handler
     * and driven by file-send progress until the firmware update dialog replaces it.
     */
    private var progressDialog: LoadingProgressDialog? = null
    /**
     * Progress dialog for the Bluetooth upgrade path; download errors cancel it.
     */
    internal var resetProgressDialog: LoadingProgressDialog? = null
    internal var firmwareUpdateDialog: FirmwareUpdateDialog? = null
    internal var downloadDialog: DownloadProgressDialog? = null

    internal var device: PresetDevice? = null

    /**
     * Path of the firmware file last handed to startFirmwareUpdate; file-send callbacks for any
     * other path are ignored.
     */
    private var pendingFilePath: String? = null
    private var deviceInfo: QuarolioDeviceInfoV2? = null
    /**
     * True while the user's finger is on a volume slider; handleMsg keeps re-posting message 222
     * only while this holds.
     */
    private var isSeekDragging = false
    private var isDownloadDone = false

    /**
     * String resource ids used as keys for the six volume sliders; seekBarBinding maps each one to
     * its layout, and sendVolumeToDevice walks this list to collect every slider's value.
     */
    private val volumeSeekBarIds: List<Int> = listOf(
        R.string.master_volume,
        R.string.drum_2,
        R.string.bass,
        R.string.a_pick,
        R.string.b_pick,
        R.string.backing,
    )
    private val chordList = ChordTheory.noteNames

    /**
     * Filled in initViews with the strings "30" to "240"; a picker index is converted back to its
     * number, so index 0 means 30 and index 90 means 120.
     */
    val sleepList = ArrayList<String>()

    /**
     * Pairs of a device auto-shutdown code and its label; showAutoShutdown looks a code up here
     * and the power-off picker lists the labels in this order.
     */
    internal val autoOffList by lazy {
        listOf(
            Pair(1, getString(R.string.ten_mins)),
            Pair(2, getString(R.string.fifteen_mins)),
            Pair(3, getString(R.string.thirdty_mins)),
            Pair(0, getString(R.string.never)),
        )
    }

    val brightnessButtons: List<YYButton> by lazy { binding.brightnessLayout.children.filterIsInstance<YYButton>().toList() }
    val brightnessStrings by lazy { listOf(getString(R.string.off), "1", "2", "3") }
    private val brightnessBinder = ButtonTabSelector()
    private val emphasisBinder = ButtonTabSelector()
    private val buttonTabSelector = ButtonTabSelector()
    /**
     * Forwards device parse events to the page, and each handler redraws only the views tied to
     * that event; every handler is called on the broadcaster's terms, so a new one must call super
     * like the others.
     */
    private val parseListener = object : G1ParseListenerAdapter() {

        override fun onPresetChanged(sender: DeviceMessageSender, info: G1PresetInfo) {
            super.onPresetChanged(sender, info)
            // The page reads the preset again from the device instead of using the info argument,
            // so it shows whatever the device currently caches.
            device?.let {
                applyPresetInfo(it.getPresetInfo())
            }
        }

        // A state report ends the loading indicator and triggers a full redraw; serverChanged asks
        // for this report after every device switch.
        override fun onDeviceStateChanged(sender: DeviceMessageSender, state: RunningState) {
            super.onDeviceStateChanged(sender, state)
            dismissLoading(this@G1SettingsActivity)
            syncFromDevice()
        }

        override fun onSystemSettingsChanged(sender: PresetDevice, settings: G1SystemSettings) {
            super.onSystemSettingsChanged(sender, settings)
            applySystemSettings(settings)
        }

        override fun onEqChanged(sender: DeviceMessageSender, eq: G1EQ) {
            super.onEqChanged(sender, eq)
            updateEqName(eq)
        }

        // switchIndex is shown through setSleepIndex, so only values from 30 to 240 find an entry
        // in the picker.
        override fun onSwitch(
            sender: PresetDevice,
            switchIndex: Int,
            addFilter: Boolean,
            addFilterValue: Byte,
        ) {
            super.onSwitch(sender, switchIndex, addFilter, addFilterValue)
            setSleepIndex(switchIndex)
        }

        override fun onFlagChanged(
            sender: PresetDevice,
            keyOffset: Byte,
            showSharp: Boolean,
            value: Byte,
        ) {
            super.onFlagChanged(sender, keyOffset, showSharp, value)
            setRootPickerIndex(keyOffset)

        }

        // Keeps the received info for the version comparisons done later in the LiveData
        // observers, then starts the view-model requests whose results arrive through those
        // observers.
        override fun onDeviceInfoReceived(
            sender: DeviceMessageSender,
            info: QuarolioDeviceInfoV2,
        ) {
            deviceInfo = info
            updateDeviceInfo(info)
            // The identifier strings passed below are sent exactly as written; their results are
            // read from the LiveData observed in onCreate.
            viewModel.checkFirmwareVersion(info.sku ?: "", info.hwVersion ?: ""){}
            viewModel.fetchFirmwareVersion("IRB000")
            viewModel.fetchDeviceInfoBySku("BLE003")
            // The latest versions this page reads: the Bluetooth module's and the main firmware's.
            viewModel.loadFirmwareInfo("BLE003")
            viewModel.loadLatestFirmware(info.sku ?: "")
            viewModel.fetchUserInfoByCode("VI5704") {}
        }

        // Only two list codes matter here: one ends the loading indicator, the other ends the
        // page.
        override fun onListReceived(
            sender: DeviceMessageSender,
            code: Int,
            index: Byte,
            data: List<*>?,
        ) {
            super.onListReceived(sender, code, index, data)
            progressDialog?.isShowing
            when (code) {
                68 -> {
                    dismissLoading(this@G1SettingsActivity)
                }

                // Jumps the fake progress bar to 100, stops the stepping 333 messages so they
                // cannot overwrite it, then disconnects and closes after 200 ms so the final bar
                // can be seen.
                119 -> {
                    if (downloadDialog?.isShowing == true) {
                        updateFakeProgress(100)
                    }
                    weakHandler?.removeMessages(333)

                    weakHandler?.postDelayed({
                        sender.disconnect()
                        finish()
                    }, 200L)
                }
            }
        }

        // The path check ties this to the transfer started by startFirmwareUpdate; id 3 is the id
        // that method passes to sendFile.
        override fun onFileSentComplete(sender: DeviceMessageSender, id: Int, filePath: String) {
            if (pendingFilePath == filePath) {
                if (progressDialog?.isShowing == true) {
                    isDownloadDone = true
                    progressDialog?.setProgress(100f)
                    if (id == 3) {
                        progressDialog?.cancel()
                        progressDialog = null
                        // Swaps the progress dialog for the firmware update dialog; when that
                        // dialog is dismissed, the field is cleared and finishSetup runs 1.5 s
                        // later.
                        firmwareUpdateDialog =
                            FirmwareUpdateDialog(this@G1SettingsActivity, viewModel.latestFirmwareLiveData.value)
                                .apply {
                                    setOnDismissListener {
                                        firmwareUpdateDialog = null
                                        weakHandler?.postDelayed({ device?.finishSetup() }, 1500L)
                                    }
                                    show()
                                }
                    }
                }
            }
        }

        // Converts bytes sent to a percentage, for example 512 of 2048 gives 25.
        override fun onFileSentSize(
            sender: DeviceMessageSender,
            id: Int,
            filePath: String,
            current: Long,
            total: Long,
        ) {
            if (pendingFilePath == filePath) {
                progressDialog?.setProgress(current.toFloat() / total * 100)
            }
        }
    }

    /**
     * Order matters: the binding must exist before any observer or listener can touch views, and
     * the device must be found before initViews and serverChanged use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.titleText.text = getString(R.string.control)
        // With no active G1 server the activity closes at once, before any listener is registered.
        val service = DeviceServerRegistry.findActiveG1Server() ?: return finish()
        device = service
        DeviceManager.addListener(this)
        G1SessionBroadcaster.getInstance().addListener(parseListener)

        // Each observer below only reacts to finished view-model requests; the comparisons read
        // deviceInfo, which is set just after initViews and again when the device sends its info.
        viewModel.firmwareVersion.observe(this) {
            if (it.isSucceed) {
                setBleVersionInfo(it)
            }
        }

        viewModel.latestFirmwareVersion.observe(this) {
            updateVersionText(it)
        }
        viewModel.latestFirmwareLiveData.observe(this) {
            updateIrVersion(it)
        }
        // Shows the program upgrade tip when the server's three-part version is newer than the
        // device's sound bank version, for example V1.2.3 on the device and v1.3.0 on the server
        // gives minor 3 > 2, so the tip shows.
        viewModel.firmwareVersionLiveData.observe(this){
            if (it.isSucceed) {
                val deviceVersionList = deviceInfo?.soundBankVersion?.split(".")?.map { part ->
                    try {
                        part.uppercase().replace("V", "").toInt()
                    } catch (e: Throwable) {
                        // A device part that is not a number abandons the whole check, so the tip
                        // keeps its current visibility.
                        return@observe
                    }
                }
                if (deviceVersionList != null && deviceVersionList.size == 3) {
                    it.data?.version?.let { version->
                        val versionList = version.split(".")
                        if(versionList.size==3){
                            // Compares major, then minor, then patch; the server's first part has
                            // any V removed before parsing.
                            if(versionList[0].uppercase().replace("V","").toInt() > deviceVersionList[0]
                                || (versionList[0].uppercase().replace("V","").toInt() == deviceVersionList[0] && versionList[1].toInt() >deviceVersionList[1])
                                || (versionList[0].uppercase().replace("V","").toInt() == deviceVersionList[0]  && versionList[1].toInt() ==deviceVersionList[1] && versionList[2].toInt() >deviceVersionList[2])){
                                binding.programUpgradeTips.visible()
                            }
                        }
                    }
                }
            }
        }

        // Shows the cached broadcast name before the device is asked for anything.
        device?.getSystemSettings()?.btBroadcastName?.let(binding.deviceName::setText)
        initViews()
        deviceInfo = device?.getDeviceInfo()
        viewModel.fetchDeviceInfoBySku("BLE003")
        serverChanged()
    }

    /**
     * Throws NoSuchElementException for any code not in autoOffList, since first has no default.
     */
    internal fun showAutoShutdown(value: Int) {
        binding.autoPowerOffTime.text = autoOffList.first { it.first == value }.second
    }

    /**
     * Copies the device's name, serial and three firmware versions into the info rows.
     */
    private fun updateDeviceInfo(deviceInfo: QuarolioDeviceInfoV2) {
        binding.deviceType.text = deviceInfo.name
        binding.deviceSerialNumber.text = deviceInfo.serialNumber
        binding.mcuCurrentVersion.text = deviceInfo.dreamAppVersion
        binding.bleVersionView.text = deviceInfo.btAppVersion
        binding.irVersionView.text = deviceInfo.irAppVersion
        // A serial made only of '0' characters hides the serial row.
        if (deviceInfo.serialNumber?.let { serialNumber ->
                serialNumber.all {
                    it.toString() == "0"
                }
            } == true) {
            binding.sNGroup.gone()
        } else {
            binding.sNGroup.visible()
        }
    }

    /**
     * Shows or hides the EQ row and sets the switch without running its listener, which is removed
     * first so that setting isChecked does not send anything to the device.
     */
    fun setEqEnabled(enabled: Boolean) {
        if (enabled) {
            binding.eqInfoLayout.visible()
        } else {
            binding.eqInfoLayout.gone()
        }
        binding.eqSwitch.setOnCheckedChangeListener(null)
        binding.eqSwitch.isChecked = enabled
        // A user toggle updates the cached preset only if it differs, sends the new state, and
        // calls this method again, which redraws the row and binds the listener anew.
        binding.eqSwitch.setOnCheckedChangeListener { _, isChecked ->
            device?.let {
                val info = it.getPresetInfo()
                info?.generalSettings?.let { eq ->
                    if ((eq.eqSwitch.toInt() == 1) != isChecked) {
                        eq.setEqEnable(if (isChecked) 1 else 0)
                    }
                }
            }
            device?.setEqEnable(isChecked)
            setEqEnabled(isChecked)
            if (isChecked) {
                AnalyticsTracker.logEvent("EQOn")
            }
        }
    }

    /**
     * Updates the bass switch, slider enablement and slider look; the listener is removed first so
     * that setting isChecked does not start a device write.
     */
    fun setBassEnabled(enabled: Boolean) {
        binding.bassVolumeLayout.switchView.setOnCheckedChangeListener(null)
        binding.bassVolumeLayout.switchView.isChecked = enabled
        binding.bassVolumeLayout.seekBar.isEnabled = enabled
        // The disabled style uses a separate progress drawable and a thumb tinted text_4 instead
        // of text_1.
        binding.bassVolumeLayout.seekBar.progressDrawable = AppCompatResources.getDrawable(
            this,
            if (enabled) R.drawable.seekbar_style else R.drawable.seekbar_style_disable
        )
        // 修改progress的背景样式

        // 修改thumb的形状和颜色
        val thumb = AppCompatResources.getDrawable(this, R.drawable.ic_seek_circle)
        DrawableCompat.setTint(thumb!!, ContextCompat.getColor(this, if (enabled) R.color.text_1 else R.color.text_4))
        binding.bassVolumeLayout.seekBar.thumb = thumb
        binding.bassVolumeLayout.switchView.setOnCheckedChangeListener { _, isChecked ->
            setBassEnabled(isChecked)
            // The bass flag is stored inside the active preset's general settings, then the drum
            // style is resent with the current drum settings so the device applies it; nothing is
            // sent when the active preset has no drum settings.
            device?.getActivePresetInfo()?.drumStyleSettings?.let { settings ->
                device?.getActivePresetInfo()?.generalSettings?.setBassEnableWithDrum(if (isChecked) 1 else 0)
                device?.setDrumStyle(0, settings)
            }
            if (isChecked) {
                showToast(
                    this,
                    String.format("%s\n%s", getString(R.string.bass_on_2), getString(R.string.bass_on_tips))
                )
            } else {
                showToast(
                    this,
                    String.format("%s\n%s", getString(R.string.bass_off_2), getString(R.string.bass_off_tips))
                )
            }
        }

    }

    /**
     * Draws only while the download dialog is showing, so progress steps that arrive before or
     * after it are dropped.
     */
    fun updateFakeProgress(progress: Int) {
        Logger.debug("setResetFakeProgress:$progress")
        if (downloadDialog?.isShowing == true) {
            downloadDialog?.updateProgress(progress)
        }
    }

    fun setSeekDragging(dragging: Boolean) {
        isSeekDragging = dragging
    }

    /**
     * Moves the sliders and labels to the given volumes; this sets progress in code, so the slider
     * listeners see fromUser false and send nothing back.
     */
    fun updateVolumeViews(volumes: G1Volume) {
        binding.masterVolumeLayout.seekBar.progress = volumes.masterVolume.toInt()
        binding.masterVolumeLayout.progressText.text = volumes.masterVolume.toString()
        binding.drumVolumeLayout.seekBar.progress = volumes.drumVolume.toInt()
        binding.drumVolumeLayout.progressText.text = volumes.drumVolume.toString()
        binding.bassVolumeLayout.seekBar.progress = volumes.bassVolume.toInt()
        binding.bassVolumeLayout.progress.text = volumes.bassVolume.toString()
        // For the two pick sliders and the backing slider, the device value passes through
        // NoteIndexHelper with indexes 3, 4 and 5 before it becomes a slider position; master,
        // drum and bass are used as they are.
        binding.pickVolumeLayout.seekBar.progress = NoteIndexHelper.INSTANCE.selectSecondAlt(3, volumes.aPickVolume.toInt())
        binding.pickVolumeLayout.progressText.text =
            NoteIndexHelper.INSTANCE.formatBeatLabel(3, NoteIndexHelper.INSTANCE.selectSecondAlt(3, volumes.aPickVolume.toInt()))
        binding.bPickVolumeLayout.seekBar.progress = NoteIndexHelper.INSTANCE.selectSecondAlt(4, volumes.bPickVolume.toInt())
        binding.bPickVolumeLayout.progressText.text =
            NoteIndexHelper.INSTANCE.formatBeatLabel(4, NoteIndexHelper.INSTANCE.selectSecondAlt(4, volumes.bPickVolume.toInt()))
        binding.accompanyVolumeLayout.seekBar.progress = NoteIndexHelper.INSTANCE.selectSecondAlt(5, volumes.backingVolume.toInt())
        binding.accompanyVolumeLayout.progressText.text =
            NoteIndexHelper.INSTANCE.formatBeatLabel(5, NoteIndexHelper.INSTANCE.selectSecondAlt(5, volumes.backingVolume.toInt()))
    }

    /**
     * Builds a new G1Volume from every slider's current position and sends it in one call, so
     * moving one slider also resends the other five.
     */
    private fun sendVolumeToDevice() {
        Logger.debug("setVolumeToDevice")
        val volumes = G1Volume()
        for (id in volumeSeekBarIds) {
            val seekBar = seekBarBinding(id).root.findViewById<SeekBar>(R.id.seek_bar)
            // Converts a slider position back to a device value with the index NoteIndexHelper
            // gives for the slider's resource id.
            val volume = NoteIndexHelper.INSTANCE.selectSecond(NoteIndexHelper.INSTANCE.resourceToIndex(id), seekBar.progress)
            when (id) {
                R.string.bass -> {
                    volumes.bassVolume = volume.toByte()
                }
                R.string.a_pick -> {
                    volumes.aPickVolume = volume.toByte()
                }
                R.string.b_pick -> {
                    volumes.bPickVolume = volume.toByte()
                }
                R.string.backing -> {
                    volumes.accompanyVolume = volume.toByte()
                }
                R.string.master_volume -> {
                    volumes.masterVolume = volume.toByte()
                }
                else -> {
                    // Anything not matched above is treated as the drum slider, the same fallback
                    // seekBarBinding uses.
                    volumes.drumVolume = volume.toByte()
                }
            }
        }
        device?.setVolume(volumes)
    }

    /**
     * Selects the picker row whose text equals the number; a value outside 30 to 240 gives indexOf
     * -1.
     */
    private fun setSleepIndex(keyOffset: Int) {
        binding.bpmPickerView.setIndex(sleepList.indexOf(keyOffset.toString()))
    }

    /**
     * Draws the brightness row and both mode selectors from the device's finger-light settings;
     * null leaves them unchanged.
     */
    fun updateFingerLight(setting: G1FingerLight?) {
        setting?.let {
            updateBrightness(
                setting.isEnable().toInt() == 1, setting.brightness.toInt()
            )
            brightnessBinder.selectTab(setting.normalLightMode.toInt())
            // Emphasis mode 0 selects the second tab and any other value the first, which mirrors
            // the mapping in the emphasis listener in initViews.
            emphasisBinder.selectTab(if (setting.emphasisLightMode.toInt() == 0) 1 else 0)
        }
    }

    /**
     * Highlights button 0 when the light is off; otherwise it highlights buttons 1 to level+1, so
     * level 1 highlights buttons 1 and 2 and leaves button 3 dim.
     */
    fun updateBrightness(visible: Boolean, level: Int) {
        // A level above 3 is logged and its label falls back to the "off" text, although the
        // buttons are still drawn as on.
        binding.brightnessLevel.text = if (!visible) getString(R.string.off) else (if (level > 3) {
            Logger.error("updateBrightness level error:$level")
            brightnessStrings[0]
        } else {
            brightnessStrings[level]
        })
        brightnessButtons.forEachIndexed { index, button ->
            if (visible) {
                if (index == 0) {
                    button.typeface = Typeface.DEFAULT
                    button.setTextColor(getColor(R.color.text_3))
                    button.setYYBackgroundNormalColor(getColor(R.color.button3))
                    button.setYYBackgroundColor(
                        getColor(R.color.button3)
                    )
                } else {
                    // Button index n stands for brightness n-1, so it is highlighted once the
                    // level reaches that value.
                    if(level>=(index-1)){
                        button.setYYBackgroundNormalColor(getColor(R.color.button2))
                        button.setYYBackgroundColor(
                            getColor(R.color.button2)
                        )
                        button.typeface = Typeface.DEFAULT_BOLD
                        button.setTextColor(getColor(R.color.text_1))
                    }else{
                        button.typeface = Typeface.DEFAULT
                        button.setTextColor(getColor(R.color.text_3))
                        button.setYYBackgroundNormalColor(getColor(R.color.button4))
                        button.setYYBackgroundColor(
                            getColor(R.color.button4)
                        )
                    }
                }
            } else {
                // When the light is off, only button 0 is highlighted; unlike the on case, the
                // pressed background color is left as it was.
                if (index == 0) {
                    button.setYYBackgroundNormalColor(getColor(R.color.button2))
                    button.typeface = Typeface.DEFAULT_BOLD
                    button.setTextColor(getColor(R.color.text_1))
                } else {
                    button.typeface = Typeface.DEFAULT
                    button.setTextColor(getColor(R.color.text_3))
                    button.setYYBackgroundNormalColor(getColor(R.color.button4))
                }
            }
        }
    }

    private fun updateEqName(eq: G1EQ) {
        binding.eqName.text = eq.eqName
    }

    /**
     * Records the path first so the file-send callbacks accept its progress, then waits one second
     * before sending it as file id 3 under the server's firmware name or "IR_Firmware".
     */
    fun startFirmwareUpdate(filePath: String) {
        pendingFilePath = filePath
        Logger.debug("updateFirmware filePath:$filePath")
        weakHandler?.postDelayed({
            device?.let { d ->
                d.sendFile(
                    3,
                    filePath,
                    viewModel.latestFirmwareLiveData.value?.data?.name ?: "IR_Firmware",
                    false
                )
            }
        }, 1000L)
    }

    /**
     * Shows the server's IR version and shows the upgrade button only when it is newer than the
     * device's three-part IR version.
     */
    private fun updateIrVersion(result: FirmwareVersionResult) {
        if(result.isSucceed){
            binding.irLatestVersion.text = result.data?.version
            // A device part that is not a number returns before any visibility change, leaving the
            // upgrade button as it was.
            val deviceVersionList = deviceInfo?.irAppVersion?.split(".")?.map {
                try {
                    it.uppercase().replace("V", "").toInt()
                } catch (e: Throwable) {
                    return
                }
            }
            // A missing or non three-part device version hides the upgrade button.
            if(deviceVersionList==null||deviceVersionList.size!=3){
                binding.irUpgradeView.gone()
                return
            }
            result.data?.version?.let { version->
                val versionList = version.split(".")
                if(versionList.size==3){
                    if(versionList[0].uppercase().replace("V","").toInt() >  deviceVersionList[0]
                        || (versionList[0].uppercase().replace("V","").toInt() ==  deviceVersionList[0]  && versionList[1].toInt() > deviceVersionList[1])
                        || (versionList[0].uppercase().replace("V","").toInt() ==  deviceVersionList[0] && versionList[1].toInt() == deviceVersionList[1] && versionList[2].toInt() > deviceVersionList[2])){
                        binding.irUpgradeView.visible()
                        binding.irDisableUpgradeTips.gone()
                        return
                    }
                }
            }
        }
        // Reached when the request failed or the server version is not newer.
        binding.irUpgradeView.gone()
    }

    /**
     * Rebuilds the volume sliders, EQ switch, bass switch and EQ name from the given preset;
     * master volume comes from system settings, and nothing changes unless both are present.
     */
    private fun applyPresetInfo(preset: G1PresetInfo?) {
        val d = device
        val sounds = d?.getSystemSettings()
        if (preset != null && sounds != null) {
            updateVolumeViews(
                G1Volume(
                    sounds.masterVolume,
                    (preset.generalSettings?.drumVolume ?: 0).toByte(),
                    (preset.generalSettings?.bassVolume ?: 0).toByte(),
                    (preset.generalSettings?.guitarAVolume ?: 0).toByte(),
                    (preset.generalSettings?.guitarBVolume ?: 0).toByte(),
                    (preset.generalSettings?.backingVolume ?: 0).toByte(),
                )

            )
            setEqEnabled(preset.generalSettings?.eqSwitch?.toInt() == 1)
            setBassEnabled(preset.generalSettings?.bassSwitch?.toInt() == 1)
            // Only the first EQ in the preset's list names the EQ row.
            preset.eqList?.takeIf { it.isNotEmpty() }?.getOrNull(0)?.let{
                updateEqName(it)
            }
        }
    }

    /**
     * Redraws volumes, auto power-off, finger lights and the one-handed selector from system
     * settings; null input is ignored.
     */
    private fun applySystemSettings(settings: G1SystemSettings?) {
        if (settings == null) return
        applyVolumes()
        showAutoShutdown(settings.autoShutdown.toInt())
        updateFingerLight(settings.fingerLight)
        // Device mode 0 selects the third tab, 1 the first and 2 the second; the one-handed
        // listener in initViews maps the tabs back the same way, and other values leave the tab as
        // it was.
        when (settings.singleHandMode.toInt()) {
            0 -> {
                buttonTabSelector.selectTab(2)
            }

            1 -> {
                buttonTabSelector.selectTab(0)
            }

            2 -> {
                buttonTabSelector.selectTab(1)
            }
        }

    }

    private fun setRootPickerIndex(keyOffset: Byte) {
        binding.rootPickerView.setIndex(keyOffset.toInt())
    }

    /**
     * Same volume rebuild as applyPresetInfo, but it always reads the preset from the device, so
     * it can be called with no arguments.
     */
    fun applyVolumes() {
        val preset = device?.getPresetInfo()
        val sounds = device?.getSystemSettings()
        if (preset != null && sounds != null) {
            updateVolumeViews(
                G1Volume(
                    sounds.masterVolume,
                    (preset.generalSettings?.drumVolume ?: 0).toByte(),
                    (preset.generalSettings?.bassVolume ?: 0).toByte(),
                    (preset.generalSettings?.guitarAVolume ?: 0).toByte(),
                    (preset.generalSettings?.guitarBVolume ?: 0).toByte(),
                    (preset.generalSettings?.backingVolume ?: 0).toByte(),
                )
            )
        }
    }

    /**
     * Keeps the screen on during the download and uses only the first file URL of the latest IR
     * firmware; with no URL nothing is downloaded.
     */
    fun downloadFirmwareForIr() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (viewModel.latestFirmwareLiveData.value?.data?.fileUrl?.getOrNull(0))?.let {
            // The file is saved in the app's download directory under a name derived from its URL,
            // so downloading the same URL again reuses that name.
            viewModel.downloadFirmware(
                this,
                it.url ?: "",
                File(
                    FileUtils2.getDownloadDir(
                        DonnerApplication.getInstance()
                    ),
                    UrlCodec.toFileName(it.url)
                ).absolutePath, object : DownloadCallback {
                    // Callbacks hop onto the weak handler, so they run on the main thread after
                    // the click handler has stored progressDialog.
                    override fun onFinished(filePath: String, url: String?) {
                        weakHandler?.post {
                            progressDialog?.setProgress(0f)
                            startFirmwareUpdate(filePath)
                        }
                    }

                    override fun onProgress(filePath: String, progress: Int) {
                        weakHandler?.post {
                            progressDialog?.setProgress(0f)
                        }
                    }

                    // A failed download closes the progress dialog and shows a network error
                    // toast; the screen-on flag stays set.
                    override fun onError(filePath: String, errorMessage: String?) {
                        weakHandler?.post {
                            progressDialog?.cancel()
                            showToastRes(this@G1SettingsActivity, R.string.net_work_error)
                        }
                    }
                })
        }
        Logger.debug("downloadBLEFireFile")
    }

    /**
     * Binds every control; each listener edits the device's cached settings object and then sends
     * it, so redraws read back what was sent.
     */
    private fun initViews() {
        binding.nameLayout.setOnClickListener {
            binding.deviceName.performClick()
        }
        binding.deviceName.setOnClickListener {
            DeviceNameDialog(
                this,
                binding.deviceName.text?.toString()
                    ?: "",
                14,
                NameUpdater(this), 0, 16, null
            ).show()
        }
        // Must run before the sliders are drawn, since it sets each slider's max and its listener.
        for (seekBindId in volumeSeekBarIds) {
            initSeekBar(seekBindId)
        }
        // Lists the auto power-off labels, with the current label passed in as the selection.
        binding.autoPowerOffLayout.setOnClickListener {
            ListPickerDialog(
                this,
                null,
                binding.autoPowerOffTime.text?.toString(),
                autoOffList.map { it.second }.toMutableList(),
                SettingSelectionHandler(this)
            ).show()
        }
        // Tab index becomes the normal light mode as it is, and the whole finger-light object is
        // resent.
        brightnessBinder.bind(
            binding.lightRegularLayout.children.filter { it is YYButton }.map { it as YYButton }.toList(), 0
        ) { index ->
            device?.getSystemSettings()?.fingerLight?.let { light ->
                light.normalLightMode = index.toByte()
                device?.setFingerLight(light)
            }
        }
        // Tab 0 stores emphasis mode 1 and any other tab stores 0, the inverse of
        // updateFingerLight.
        emphasisBinder.bind(
            binding.lightEmphasisLayout.children.filter { it is YYButton }.map { it as YYButton }.toList(), 0
        ) { index ->
            device?.getSystemSettings()?.fingerLight?.let { light ->
                light.emphasisLightMode = (if (index == 0) 1 else 0).toByte()
                device?.setFingerLight(light)
            }
        }
        brightnessButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                device?.getSystemSettings()?.fingerLight?.let { light ->
                    if (index > 0) {
                        // Button n above 0 switches the light on with brightness n-1, so button 3
                        // sends brightness 2; button 0 switches it off and keeps the stored
                        // brightness.
                        light.setIsEnable(1)
                        light.brightness = (index - 1).toByte()
                        device?.setFingerLight(light)
                    } else {
                        light.setIsEnable(0)
                        device?.setFingerLight(light)
                    }
                    updateBrightness(light.isEnable().toInt() == 1, light.brightness.toInt())
                }
            }
        }
        // Tab 0 sends one-handed mode 1, tab 1 sends 2 and any other tab sends 0, and the first
        // two also log an analytics event with the pick name.
        buttonTabSelector.bind(
            binding.oneHandedLayout.children.filter { it is YYButton }.map { it as YYButton }.toList(), 0
        ) { index ->
            device?.let { device ->
                val oneHandMode = when (index) {
                    0 -> {
                        val param = Bundle()
                        param.putString("one_hand_name", "A Pick")
                        AnalyticsTracker.logEventWithParams("OneHandClick", param)
                        1.toByte()
                    }

                    1 -> {
                        val param = Bundle()
                        param.putString("one_hand_name", "B Pick")
                        AnalyticsTracker.logEventWithParams("OneHandClick", param)
                        2.toByte()
                    }

                    else -> {
                        0.toByte()
                    }
                }
                device.getSystemSettings()?.singleHandMode = oneHandMode

                // The mode is written into the cached system settings first, because the full
                // sound settings sent to the device are built from that cache.
                PresetSettingsBuilder.instance.createSoundSettings(device)?.let {
                    device.setSoundSettings(it)
                }
            }
        }
        // Underlines the whole tip text; tapping it opens a copy dialog.
        binding.programUpgradeTips.apply {
            val mSpan =
                SpannableString(getString(R.string.update_program_tips))
            mSpan.setSpan(UnderlineSpan(), 0, mSpan.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            this.text = mSpan
        }
        binding.programUpgradeTips.movementMethod = LinkMovementMethod.getInstance()
        binding.programUpgradeTips.setOnClickListener {
            CopyTextDialog(this).show()
        }
        // Shows the progress dialog before the download starts; downloadFirmwareForIr only reads
        // the field from posted callbacks, so assigning it afterwards still works.
        binding.irUpgradeView.setOnClickListener {
            val dialog = LoadingProgressDialog(this, {})
            dialog.show()
            downloadFirmwareForIr()
            progressDialog = dialog
        }
        binding.disconnectedButton.setOnClickListener {
            // The bus event is posted before the disconnect so listeners know this disconnect was
            // asked for by the user.
            LiveEventBus.get<String>("manual_disconnect_ble_device")
                .post("FREE_GUITAR")
            (device as DeviceMessageSender).disconnect()
            finish()
        }
        // Same pattern as the IR button, but the dialog is kept in resetProgressDialog and the
        // Bluetooth firmware path is used.
        binding.bleUpgradeView.setOnClickListener {
            val dialog = LoadingProgressDialog(this, {})
            dialog.show()
            downloadBLEFireFileAndUpgrade()
            resetProgressDialog = dialog
        }
        // The bpm picker rows are the numbers 30 to 240 as strings.
        for (i in 30..240) {
            sleepList.add(i.toString())
        }
        binding.bpmPickerView.stepTextAlpha = 0.6f
        binding.bpmPickerView.setList(this.sleepList)
        binding.bpmPickerView.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(index: Int) {
                device?.let { device ->
                    val value = sleepList[index].toInt()
                    // The chosen bpm is written to both the audio state and the preset, then the
                    // full sound settings are rebuilt from the device and sent.
                    device.getAudioState()?.bpm = value
                    device.getPresetInfo()?.generalSettings?.bpm = value
                    setSleepIndex(value)
                    PresetSettingsBuilder.instance.createSoundSettings(device)?.let { settings ->
                        device.setSoundSettings(settings)
                    }
                }
            }
        })

        // The picker index is stored directly as the temperament value and then the full sound
        // settings are resent.
        binding.rootPickerView.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(index: Int) {
                this@G1SettingsActivity.device?.let { device ->
                    device.getAudioState()?.temperament = index.toByte()
                    device.getPresetInfo()?.generalSettings?.setTemperament(index)
                    setRootPickerIndex(index.toByte())
                    PresetSettingsBuilder.instance.createSoundSettings(device)?.let { settings ->
                        device.setSoundSettings(settings)
                    }
                }
            }
        })
        binding.rootPickerView.stepTextAlpha = 0.6f
        binding.rootPickerView.setList(chordList)
        binding.eqInfoLayout.setOnClickListener {
            startActivity(Intent(this, G1EQActivity::class.java))
        }

        // The reset only starts after the user confirms; the primary button's listener gets this
        // activity so it can drive the reset dialogs.
        binding.factoryResetButton.setOnClickListener {
            val dialog = ConfirmDialog(this)
            dialog.setTitleText(R.string.tips2)
            dialog.setMessageText(R.string.reset_alert_note)
            dialog.setPrimaryButtonText(R.string.yes, true)
            dialog.setSecondaryButtonText(R.string.cancel, true)
            dialog.setSecondaryClickListener(CancelDialogListener())
            dialog.setPrimaryClickListener(ResetProgressListener(this))
            dialog.show()
        }
    }

    /**
     * Maps a slider's string id to its layout binding; unknown ids fall back to the drum slider.
     */
    fun seekBarBinding(tag: Int): ViewBinding = when (tag) {
        R.string.drum_2 -> binding.drumVolumeLayout
        R.string.bass -> binding.bassVolumeLayout
        R.string.a_pick -> binding.pickVolumeLayout
        R.string.b_pick -> binding.bPickVolumeLayout
        R.string.backing -> binding.accompanyVolumeLayout
        R.string.master_volume -> binding.masterVolumeLayout
        else -> binding.drumVolumeLayout
    }

    /**
     * Sets the slider's title and its maximum from NoteIndexHelper, with index 1 to 5 for drum,
     * bass, pick A, pick B and backing and 0 for anything else, including master.
     */
    fun initSeekBar(tag: Int) {
        val seekBinding = seekBarBinding(tag)
        val seekBar = seekBinding.root.findViewById<SeekBar>(R.id.seek_bar)
        val text = seekBinding.root.findViewById<TextView>(R.id.seek_bar_name)
        text.text = getString(tag)
        seekBar.max = NoteIndexHelper.INSTANCE.getBeatCount(
            when (tag) {
                R.string.drum_2 -> 1
                R.string.bass -> 2
                R.string.a_pick -> 3
                R.string.b_pick -> 4
                R.string.backing -> 5
                else -> 0
            }
        )
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic changes are ignored. For user drags only the value label is
                // refreshed here, and the device receives values from sendVolumeToDevice.
                if (fromUser) {
                    val info = device?.getPresetInfo()
                    val sounds = device?.getSystemSettings()
                    if (info != null && sounds != null) {
                        val volumes = G1Volume(
                            sounds.masterVolume,
                            (info.generalSettings?.drumVolume ?: 0).toByte(),
                            (info.generalSettings?.bassVolume ?: 0).toByte(),
                            (info.generalSettings?.guitarAVolume ?: 0).toByte(),
                            (info.generalSettings?.guitarBVolume ?: 0).toByte(),
                            (info.generalSettings?.backingVolume ?: 0).toByte(),
                        )
                        // The label uses the raw slider position while the device value goes
                        // through selectSecond, so both come from the same index.
                        val pickId = NoteIndexHelper.INSTANCE.resourceToIndex(tag)
                        val volume =
                            NoteIndexHelper.INSTANCE.selectSecond(pickId, progress)
                        val text = NoteIndexHelper.INSTANCE.formatBeatLabel(pickId, progress)
                        when (tag) {
                            R.string.bass -> {
                                volumes.bassVolume = volume.toByte()
                                binding.bassVolumeLayout.progress.text = text
                            }
                            R.string.a_pick -> {
                                volumes.aPickVolume = volume.toByte()
                                binding.pickVolumeLayout.progressText.text = text
                            }
                            R.string.b_pick -> {
                                volumes.bPickVolume = volume.toByte()
                                binding.bPickVolumeLayout.progressText.text = text
                            }
                            R.string.backing -> {
                                volumes.accompanyVolume = volume.toByte()
                                binding.accompanyVolumeLayout.progressText.text = text
                            }
                            R.string.master_volume -> {
                                volumes.masterVolume = volume.toByte()
                                binding.masterVolumeLayout.progressText.text = text
                            }
                            else -> {
                                volumes.drumVolume = volume.toByte()
                                binding.drumVolumeLayout.progressText.text = text
                            }
                        }
                    }
                }
            }

            // Starts the send loop: message 222 fires after 10 ms, and handleMsg then resends the
            // volumes every 120 ms while dragging lasts.
            override fun onStartTrackingTouch(bar: SeekBar?) {
                setSeekDragging(true)
                weakHandler?.removeMessages(222)
                weakHandler?.sendEmptyMessageDelayed(222, 10)
            }

            // Stops the loop and sends the final positions once, so the last value always reaches
            // the device.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                setSeekDragging(false)
                weakHandler?.removeMessages(222)
                sendVolumeToDevice()
            }
        })
    }

    /**
     * Runs at startup and after each device switch; after the button rules it asks the device for
     * its state, whose reply reaches onDeviceStateChanged, which redraws the page.
     */
    private fun serverChanged() {
        //设备升级和断开连接只有蓝牙设备才支持
        if (device is DeviceController) {
            binding.disconnectedButton.visible()
            binding.otgConnectingGroup.gone()
        } else {
            binding.otgConnectingGroup.visible()
            binding.disconnectedButton.gone()
        }
        //有线MIDI升级功能不开通
        if (device !is MidiDeviceConnection) {
            binding.bleUpgradeLayout.visible()
        } else {
            binding.bleUpgradeLayout.gone()
        }

        device?.requestDeviceState()
        device?.finishSetup()
    }

    /**
     * Without device info the upgrade button is shown at once, with no version comparison.
     */
    private fun setBleVersionInfo(result: FirmwareVersionResult) {
        if(deviceInfo==null){
            binding.bleUpgradeView.visible()
            return
        }
        if(result.isSucceed){
            binding.bleLatestVersion.text = result.data?.version
            // Same three-part comparison as updateIrVersion, but on the Bluetooth version; a part
            // that is not a number leaves the button as it was.
            val deviceVersionList = deviceInfo?.btAppVersion?.split(".")?.map {
                try {
                    it.uppercase().replace("V", "").toInt()
                } catch (e: Throwable) {
                    return
                }
            }
            if(deviceVersionList==null||deviceVersionList.size!=3){
                binding.bleUpgradeView.gone()
                return
            }
            result.data?.version?.let { version->
                val versionList = version.split(".")
                if(versionList.size==3){
                    if(versionList[0].uppercase().replace("V","").toInt() >  deviceVersionList[0]
                        || (versionList[0].uppercase().replace("V","").toInt() ==  deviceVersionList[0]  && versionList[1].toInt() > deviceVersionList[1])
                        || (versionList[0].uppercase().replace("V","").toInt() ==  deviceVersionList[0] && versionList[1].toInt() == deviceVersionList[1] && versionList[2].toInt() > deviceVersionList[2])){
                        binding.bleUpgradeView.visible()
                        binding.bleDisableUpgradeTips.gone()
                        return
                    }
                }
            }
        }
        binding.bleUpgradeView.gone()
    }

    /**
     * Writes the latest main firmware version only when the device's own version parses into three
     * numbers; it never changes any upgrade visibility.
     */
    private fun updateVersionText(result: FirmwareVersionResult) {
        if(result.isSucceed){
            val deviceVersionList = deviceInfo?.dreamAppVersion?.split(".")?.map {
                try {
                    it.uppercase().replace("V", "").toInt()
                } catch (e: Throwable) {
                    return
                }
            }
            if(deviceVersionList==null||deviceVersionList.size!=3){
                return
            }
            binding.mcuLatestVersion.text = result.data?.version
        }
    }

    /**
     * Keeps the screen on, downloads the first file URL of the Bluetooth firmware and, once
     * finished, hands the file to the device's OTA step.
     */
    private fun downloadBLEFireFileAndUpgrade() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (viewModel.firmwareVersion.value?.data?.fileUrl?.getOrNull(0))?.let {
            viewModel.downloadFile(
                this,
                it.url ?: "",
                File(
                    FileUtils2.getDownloadDir(
                        DonnerApplication.getInstance()
                    ),
                    UrlCodec.toFileName(it.url)
                ).absolutePath, object : DownloadCallback {
                    override fun onFinished(filePath: String, url: String?) {
                        weakHandler?.post {
                            // The OTA step runs only if the activity is still alive and the device
                            // is a QuarolioDeviceSession; otherwise the file is left downloaded.
                            if (aliveOrNull(this@G1SettingsActivity) != null) {
                                (device as? QuarolioDeviceSession)?.prepareOta(
                                    filePath,
                                    FirmwareUpdateListener(this@G1SettingsActivity)
                                )
                            }
                        }
                    }

                    override fun onProgress(filePath: String, progress: Int) {

                    }

                    override fun onError(filePath: String, errorMessage: String?) {
                        Logger.warn(errorMessage)
                        weakHandler?.post {
                            resetProgressDialog?.cancel()
                            showToastRes(this@G1SettingsActivity, R.string.net_work_error)
                        }
                    }
                })
        }
        Logger.debug("downloadBLEFireFile")
    }

    /**
     * Handles the two timed loops: 222 resends volumes while a slider is held, and 333 steps the
     * reset progress bar.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        if (msg.what == 222) {
            // Removing before re-posting keeps at most one pending 222; once dragging stops, the
            // message falls through and nothing is sent.
            if (isSeekDragging) {
                weakHandler?.removeMessages(222)
                weakHandler?.sendEmptyMessageDelayed(222, 120)
                sendVolumeToDevice()
                return
            }
        }

        if (msg.what == 333) {//reset process
            weakHandler?.removeMessages(333)
            updateFakeProgress(msg.arg1)
            // Each step shows arg1 and schedules arg1+1 after 98 ms, stopping at 99, so a run from
            // 0 takes about 9.7 s and 100 is only shown by the list event in parseListener.
            if (msg.arg1 < 99) {
                val nextMsg = Message.obtain()
                nextMsg.what = 333
                nextMsg.arg1 = msg.arg1 + 1
                weakHandler?.sendMessageDelayed(nextMsg, 98L)
            }
        }
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    /**
     * Unregisters both listeners so the broadcaster and DeviceManager stop calling into this
     * activity after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        G1SessionBroadcaster.getInstance().removeListener(parseListener)
    }

    /**
     * Keeps the page tied to a live G1 device: a newly connected Free Guitar device becomes
     * current, a lost one is replaced by another G1 server of the same type if there is one, and
     * otherwise the page stays open only while its current device is connected.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        Logger.debug("onQuarolioDeviceConnectStateResult:$isConnected ---device:$device ---${this.device}")
        if (isConnected && device != null && DeviceTypes.isFreeGuitar(device)) {
            this.device = DeviceManager.getServer(device) as PresetDevice
            serverChanged()
            return
        }
        if (!isConnected && device != null && DeviceTypes.isFreeGuitar(device)) {
            val currentDevice = DeviceServerRegistry.findG1ServerByType(device.type)
            if (currentDevice != null) {
                this.device = currentDevice
                Logger.debug("onQuarolioDeviceConnectStateResult get other device:$isConnected - ---device:$device ---${this.device}")
                serverChanged()
                return
            }
        }
        val currentDevice = DeviceManager.getServer(device)
        Logger.debug("onQuarolioDeviceConnectStateResult get other device:$currentDevice - ---device:$device ---${this.device}")
        // When the event is a disconnect and the lookup returns the current device, the check is
        // skipped and the page closes; in every other case the page stays if the current device
        // still reports connected.
        if (DeviceManager.getServer(device) != this.device || isConnected) {
            if (this.device?.isConnected == true) {
                return
            }
        }
        finish()
    }

    /**
     * Redraws from the device on each resume so edits made in another screen, such as the EQ page,
     * are shown.
     */
    override fun onResume() {
        super.onResume()
        syncFromDevice()
    }

    /**
     * Order of redraws: preset, then system settings, then the audio state's bpm and temperament
     * for the two pickers.
     */
    private fun syncFromDevice() {
        val d = device ?: return
        applyPresetInfo(d.getPresetInfo())
        applySystemSettings(d.getSystemSettings())
        d.getAudioState()?.let { system ->
            setSleepIndex(system.bpm)
            setRootPickerIndex(system.temperament)
        }
    }

}
