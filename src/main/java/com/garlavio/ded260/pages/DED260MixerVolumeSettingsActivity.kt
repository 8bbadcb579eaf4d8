/*
 * Shows one vertical seek bar per pad for a drum kit's mixer volumes and writes each change to the
 * kit's volume list and, when editing is allowed, to the connected drum controller. The kit comes
 * from the launching intent or, if absent, from the controller's current kit. Dragging is
 * throttled through the activity's message handler: a touch start posts message 222, and the final
 * value is written on touch release. The `tracking` flag and the kit held by the view model are
 * shared by the listeners, the handler and the sync step.
 */
package com.garlavio.ded260.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import app.binding.MixerSettingsBinding
import app.binding.SeekbarItemBinding
import app.config.NavBarHelper
import app.device2.DeviceServerRegistry
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import app.jaltarex.SeekbarLayoutHelper
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import app.ext.show
import app.midi.DeviceTypes
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.ded260.viewmodels.JaltaRexMixerVolumeSettingsViewModel
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import drum.pad.config.EditorType
import drum.pad.config.PadLayout

/**
 * Registers itself with DeviceManager in onCreate and unregisters in onDestroy, so connect-state
 * callbacks only arrive while the activity exists.
 */
class DED260MixerVolumeSettingsActivity : Hilt_DED260MixerVolumeSettingsActivity(), DeviceListener {

    private lateinit var binding: MixerSettingsBinding
    private var deviceService: DrumController? = null
    val viewModel: JaltaRexMixerVolumeSettingsViewModel by viewModels()
    /**
     * One flag for all seek bars; handleMsg checks it, so pending 222 messages do nothing once a
     * touch has ended.
     */
    var tracking = false
    /**
     * Order of pads across the screen; each value is also used as an index into cyneLixVolList.
     */
    private val padIndices = PadLayout.INSTANCE.getAlternatePads()

    companion object {
        fun newBuilder(context: Context): IntentBuilder {
            return IntentBuilder(context)
        }

        class IntentBuilder(private val context: Context) {
            var entranceName: String? = null
            var onlyPreview: Boolean = false
            var jaltaRex: DED260JaltaRexInfo? = null

            /**
             * The extra keys here must match the ones onCreate reads. A null jaltaRex makes
             * onCreate fall back to the device's current kit.
             */
            fun buildIntent(): Intent {
                val intent = Intent(context, DED260MixerVolumeSettingsActivity::class.java)
                intent.putExtra("entrance_name", entranceName)
                intent.putExtra("is_only_preview", onlyPreview)
                intent.putExtra("drum_kit", jaltaRex)
                return intent
            }

            fun launch() {
                context.startActivity(buildIntent())
            }
        }
    }

    private val jaltaRexCallback = object : DeviceEventAdapter() {
        override fun onJaltaRexInfo(server: DeviceMessageSender, info: DED260JaltaRexInfo) {
            super.onJaltaRexInfo(server, info)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MixerSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceService = DeviceServerRegistry.findDed260Server()
        // The kit is set before initViews and syncSeekBarsWithVolumes, which both read it.
        viewModel.jaltaRex = intent.getParcelableExtraCompat("drum_kit", DED260JaltaRexInfo::class.java)
        // When the preview flag is true, the bars are disabled and setPadVolume never sends to the
        // controller.
        viewModel.isVolumeEnabled = intent.getBooleanExtra("is_only_preview", false)
        if (viewModel.jaltaRex == null) {
            viewModel.jaltaRex = deviceService?.jaltaRexInfo
        }

        // In preview the title becomes the mixer label plus the kit name, filled in through %s;
        // otherwise a fixed kit-settings label.
        binding.title.titleText.text = if (viewModel.isVolumeEnabled) {
            (getString(R.string.mixer) + " - %s").format(viewModel.jaltaRex?.jaltaRexName)
        } else {
            getString(R.string.drum_kit_settings)
        }
        DeviceManager.register(this)

        // Add listener
        DeviceEventHub.getInstance().addListener(jaltaRexCallback)

        NavBarHelper.updateNavBar(window, false)
        // Only editable sessions switch the controller to the mixer page.
        if (!viewModel.isVolumeEnabled) {
            deviceService?.setPage(EditorType.DRUM_KIT_MIXER)
        }

        // initViews must run first, because the sync step binds the item views it adds.
        initViews()
        syncSeekBarsWithVolumes()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        DeviceEventHub.getInstance().removeListener(jaltaRexCallback)
    }

    private fun initViews() {
        // Each pass adds a title text and a 1dp spacer to the title row, then a weighted seek item
        // and another 1dp spacer to the item row, so items and spacers alternate.
        for (i in padIndices) {
            val textView = SeekbarLayoutHelper.createStyledTextView(this)
            textView.text = PadLayout.INSTANCE.getPadName(this, i)
            binding.seekTitleLayout.addView(textView, SeekbarLayoutHelper.createWeightLayoutParams())

            // Add space between elements in seek title layout
            val space = android.view.View(this)
            binding.seekTitleLayout.addView(space, LinearLayout.LayoutParams(1.dpToPx(), LinearLayout.LayoutParams.MATCH_PARENT))

            val itemBinding = SeekbarItemBinding.inflate(LayoutInflater.from(this))
            val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.weight = 1f
            binding.seekItemLayout.addView(itemBinding.root, layoutParams)

            if (viewModel.isVolumeEnabled) {
                itemBinding.seekbar.isEnabled = false
                itemBinding.seekbar.alpha = 0.5f
                itemBinding.seekValueText.alpha = 0.5f
            }

            // The tag carries the pad index for syncSeekBarsWithVolumes.
            itemBinding.root.tag = i
            itemBinding.seekbar.max = 100
            // Pad 6 gets a labelled scale from -6db through 0 to +6db; every other pad gets the
            // plain line group.
            if (i == 6) {
                itemBinding.valueGroup.show()
                itemBinding.maxValueText.text = "+6db"
                itemBinding.minValueText.text = "-6db"
                itemBinding.centerValueText.text = "0"
            } else {
                itemBinding.lineGroup.show()
            }

            itemBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Programmatic progress changes are skipped here; syncSeekBarsWithVolumes sets
                    // the text itself.
                    if (fromUser) {
                        itemBinding.seekValueText.text = progress.toString()
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    tracking = true
                    // Posts after 10 ms the only 222 message that carries the seek bar and pad.
                    // handleMsg then writes that bar's progress and schedules empty 222 messages
                    // every 120 ms while the touch lasts.
                    weakHandler?.let { handler ->
                        val msg = Message.obtain()
                        msg.what = 222
                        msg.arg1 = i
                        msg.obj = seekBar
                        handler.sendMessageDelayed(msg, 10)
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    tracking = false
                    // Pending 222 messages are dropped before the final value is written, so the
                    // release value is the last one set.
                    weakHandler?.removeMessages(222)
                    setPadVolume(i, seekBar!!.progress)
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            })

            // Add space between seek item layouts
            val space2 = android.view.View(this)
            binding.seekItemLayout.addView(space2, LinearLayout.LayoutParams(1.dpToPx(), LinearLayout.LayoutParams.MATCH_PARENT))
        }

        // Attach seek bar listener
        SeekbarLayoutHelper.attachSeekbarListener(binding.seekItemLayout, 100, 80)
    }

    /**
     * Returns early when there is no kit. Otherwise it stores the value at the pad's index and,
     * outside preview, sends the whole list with the kit index.
     */
    private fun setPadVolume(pad: Int, volume: Int) {
        val jaltaRex = viewModel.jaltaRex ?: return
        // The pad number from padIndices indexes cyneLixVolList directly, so the list must be long
        // enough for every index in padIndices.
        jaltaRex.cyneLixVolList[pad] = volume
        if (!viewModel.isVolumeEnabled) {
            deviceService?.setPadValues(jaltaRex.jaltaRexIndex, jaltaRex.cyneLixVolList)
        }
    }

    /**
     * Copies each pad's stored volume into its bar and label; with no kit, both show 0.
     */
    private fun syncSeekBarsWithVolumes() {
        val container = binding.seekItemLayout
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            // Spacer views have no center value text, only seek items are bound
            if (child is ViewGroup && child.findViewById<View>(R.id.center_value_text) != null) {
                val itemBinding = SeekbarItemBinding.bind(child)
                // Tag set in initViews; a view without it would fail this cast.
                val pad = itemBinding.root.tag as Int
                itemBinding.seekValueText.text = viewModel.jaltaRex?.cyneLixVolList?.get(pad)?.toString() ?: "0"
                itemBinding.seekbar.progress = viewModel.jaltaRex?.cyneLixVolList?.get(pad) ?: 0
            }
        }
    }

    /**
     * Each 222 arriving while tracking replaces any pending 222 with an empty one 120 ms later. An
     * empty message has no seek bar, so it returns at the cast without writing a volume.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        if (msg.what == 222 && tracking) {
            weakHandler?.removeMessages(222)
            weakHandler?.sendEmptyMessageDelayed(222, 120)
            val seekBar = msg.obj as? SeekBar ?: return
            val arg1 = msg.arg1
            setPadVolume(arg1, seekBar.progress)
        }
    }

    /**
     * Acts only on a SmartDrum3 device disconnecting. The activity closes when no DED260 server
     * remains; otherwise it switches to the server found.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        if (device != null && DeviceTypes.isSmartDrum3(device) && !connected) {
            if (DeviceServerRegistry.findDed260Server() == null) {
                finish()
                return
            }
            deviceService = DeviceServerRegistry.findDed260Server()
        }
    }
}
