/*
 * Shows and edits one pad's EQ in a DED260 drum kit as a row of seek bars for bass, mid, treble,
 * pitch and pan. onCreate takes the kit and EQ from the intent or from the device controller and
 * builds the bars in initViews. In preview it then draws the EQ it was given. Otherwise it
 * switches the device to the kit EQ page, and the reply reaches deviceEventListener, which redraws
 * the bars. While a bar is dragged, MSG_SEEK messages on the base-class handler keep sending its
 * value through applyEqValue to setPadEq, and a last send happens on release.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.ded260.data.DED260JaltaRexEQ
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.ded260.data.DED260CyneLixEQ
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ext.showToast
import app.ext.dpToPx
import app.ext.show
import app.ext.getParcelableExtraCompat
import app.binding.EqSettingsBinding
import app.binding.SeekbarCenterMarkBinding
import app.binding.SeekbarLeftMarkItemBinding
import app.binding.SeekbarMarkItemBinding
import app.config.NavBarHelper
import app.device2.DeviceServerRegistry
import app.jaltarex.ChasePadController
import app.jaltarex.SeekbarLayoutHelper
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import app.midi.DeviceTypes.isSmartDrum3
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import drum.pad.config.EditorType
import drum.pad.config.EqSettings
import drum.pad.config.PadLayout
import ui2.ConfirmDialog

/**
 * Registered with DeviceManager and DeviceEventHub in onCreate and unregistered in onDestroy, so
 * device callbacks reach it only while it exists.
 */
class DED260EQSettingsActivity : Hilt_DED260EQSettingsActivity(), DeviceListener {

    private lateinit var binding: EqSettingsBinding

    companion object {
        /** Message id for the repeated seek updates while dragging */
        private const val MSG_SEEK = 222

        fun builder(context: Context) = IntentBuilder(context)
        class IntentBuilder(private val context: Context) {
            var entranceName: String? = null
            var isOnlyPreview = false
            var jaltaRexEq: DED260JaltaRexEQ? = null
            var jaltaRexInfo: DED260JaltaRexInfo? = null
            fun start() {
                context.startActivity(build())
            }

            // The extra keys must match the ones onCreate reads. The EQ and kit objects travel as
            // Parcelable extras and may be null.
            fun build(): Intent {
                return Intent(
                    context,
                    DED260EQSettingsActivity::class.java
                ).apply {
                    putExtra("entrance_name", entranceName)
                    putExtra("is_only_preview", isOnlyPreview)
                    putExtra("drum_kit_eq", jaltaRexEq)
                    putExtra("drum_kit", jaltaRexInfo)
                }
            }
        }
    }

    /**
     * Set from DeviceServerRegistry in onCreate and replaced after a disconnect. Every device
     * write is skipped while it is null.
     */
    private var jaltaRexService: DrumController? = null
    var isOnlyPreview = false // 是否只是展示
        private set
    var jaltaRexEq: DED260JaltaRexEQ? = null
    var jaltaRexInfo: DED260JaltaRexInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EqSettingsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        DeviceManager.register(this)
        DeviceEventHub.instance.addListener(deviceEventListener)
        NavBarHelper.setLightStatusBar(window, false)

        jaltaRexService = DeviceServerRegistry.findDed260Server()
        jaltaRexEq = intent.getParcelableExtraCompat("drum_kit_eq", DED260JaltaRexEQ::class.java)
        jaltaRexInfo =
            intent.getParcelableExtraCompat("drum_kit", DED260JaltaRexInfo::class.java)

        // Outside preview, the controller's current kit info replaces the one from the intent. The
        // intent's kit is kept only in preview, or when the controller is null.
        if (!intent.getBooleanExtra("is_only_preview", false)) {
            jaltaRexInfo = jaltaRexService?.jaltaRexInfo
        }
        isOnlyPreview = intent.getBooleanExtra("is_only_preview", false)
        if (!isOnlyPreview && jaltaRexInfo == null) {
            jaltaRexInfo = jaltaRexService?.jaltaRexInfo
        }

        val jaltaRexName = jaltaRexInfo?.jaltaRexName
        binding.title.titleText.text = (this.getString(R.string.eq) + " - %s").format(jaltaRexName)

        // Must run before updateSeekValues, because updateSeekValues reads cyneLixHelper, which is
        // assigned only here.
        initViews()

        // Preview shows only the EQ passed in the intent. Otherwise the device is switched to the
        // kit EQ page and the kit tone. Live values then arrive through onJaltaRexEq, which redraws
        // the bars.
        if (isOnlyPreview) { // 预览，不获取鼓机的效果参数数据
            updateSeekValues()
        } else {
            // The order is page first, then tone. The EQ reply handled in deviceEventListener is
            // what fills jaltaRexEq in this mode.
            jaltaRexService?.setPage(EditorType.DRUM_KIT_EQ)
            jaltaRexService?.setTone(jaltaRexInfo?.jaltaRexIndex ?: 0)
        }
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        // Reacts only to a disconnection of a device that isSmartDrum3 accepts. Connections and
        // other devices are ignored.
        if (device == null || !isSmartDrum3(device) || isConnected) return

        // Closes the screen when no DED260 controller is left. Otherwise it binds to whichever one
        // the registry now returns.
        if (DeviceServerRegistry.findDed260Server() == null) {
            finish()
        } else {
            jaltaRexService = DeviceServerRegistry.findDed260Server()
        }
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        DeviceEventHub.instance.removeListener(deviceEventListener)
    }

    private fun initViews() {
        // The starting pad is looked up in allPads by the kit's currentCyneLix, with 0 when the
        // kit is null, so that index must be within allPads. allPads is initialized at
        // construction, before onCreate calls this.
        cyneLixHelper = ChasePadController(
            this, jaltaRexService,
            allPads[jaltaRexInfo?.currentCyneLix ?: 0].toInt(),
            isOnlyPreview, binding.cyneLixLayout, { index ->
                // 1、设置鼓垫的序号
                cyneLixHelper.setCyneLixIndex(index)
                // 2、设置当前的鼓垫
                jaltaRexInfo?.currentCyneLix = index
                // 3、更新鼓垫名称
                cyneLixHelper.refreshCyneLixName()
                // 4、更新鼓垫对应的eq参数
                refreshEqViews()
                // 5、更新设备
                if (isOnlyPreview) return@ChasePadController
                // The pad index is mirrored into the controller's simpleInfo before setPadLevel,
                // so the device receives the new pad together with the current hit pose.
                jaltaRexService?.let { service ->
                    service.simpleInfo?.apply {
                        currentCyneLix = index
                        service.setPadLevel(currentCyneLix, currentHitPose)
                    }
                }
            }, { isOn ->
                cyneLixHelper.setChaseOn(isOn)
                // In preview the chase toggle changes only the screen; otherwise setEffectOn
                // forwards it to the device.
                if (isOnlyPreview) return@ChasePadController
                jaltaRexService?.setEffectOn(isOn)
            }
        )

        // The first child is a scale column from -15 to +15 with no tag. updateSeekValues skips it
        // because its tag is not an Int.
        val layout = binding.seekItemLayout
        val maxValueItem = SeekbarMarkItemBinding.inflate(LayoutInflater.from(this))
        maxValueItem.apply {
            seekbar.max = 30
            (seekValueText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                marginEnd = dpToPx(12)
                seekValueText.layoutParams = this
            }
            valueGroup.show()
            maxValueText.text = "+15"
            minValueText.text = "-15"
            centerValueText.text = "0"
        }
        layout.addView(maxValueItem.root, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ))
        // Each EQ name gets one bar. Pitch and pan use the centered-mark layout and are preceded
        // by a 1 dp divider. The others use the left-mark layout with 30 steps.
        for (nameResId in eqNameResIds) {
            val itemView: ConstraintLayout
            when (nameResId) {
                R.string.eq_pan,
                R.string.eq_pitch -> {
                    layout.addView(
                        View(this).apply {
                            setBackgroundColor(getColor(R.color.bg_on_card3))
                        },
                        LinearLayout.LayoutParams(dpToPx(1), LinearLayout.LayoutParams.MATCH_PARENT)
                    )
                    SeekbarCenterMarkBinding.inflate(LayoutInflater.from(this)).apply {
                        when (nameResId) {
                            R.string.eq_pan -> {
                                // Pan spans 0..100 steps; minValueFor gives 0, so the shown value
                                // equals the step. Pitch spans 240 steps around a -120 offset, so
                                // step 120 shows 0.
                                seekbar.max = 100
                                valueGroup.show()
                                maxValueText.text = getString(R.string.right)
                                minValueText.text = getString(R.string.left)
                                centerValueText.text = getString(R.string.middle)
                            }

                            R.string.eq_pitch -> {
                                seekbar.max = 240
                                valueGroup.show()
                                maxValueText.text = "+120"
                                minValueText.text = "-120"
                                centerValueText.text = "0"
                            }
                        }
                        name.text = getString(nameResId)
                        itemView = root
                    }
                }

                else -> {
                    SeekbarLeftMarkItemBinding.inflate(LayoutInflater.from(this)).apply {
                        seekbar.max = 30
                        nameText.text = getString(nameResId)
                        (seekValueText.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            marginEnd = dpToPx(12)
                            seekValueText.layoutParams = this
                        }
                        nameText.layoutParams
                        itemView = root
                    }
                }
            }
            // Pitch and pan start from a base width of 100, the others from 84, and weight 1
            // shares out the leftover width.
            layout.addView(
                itemView, LinearLayout.LayoutParams(
                    if (nameResId == R.string.eq_pitch || nameResId == R.string.eq_pan) {
                        100
                    } else {
                        84
                    },
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            )
            // The tag holds the string resource id. updateSeekValues uses it to find the EQ
            // parameter and its range, so only bar items carry an Int tag.
            itemView.tag = nameResId
            val seekbar: SeekBar = itemView.findViewById(R.id.seekbar)
            seekbar.setOnSeekBarChangeListener(SeekBarListener(itemView, this, nameResId))
            if (nameResId == R.string.eq_pitch && nameResId == R.string.eq_pan) {
                layout.addView(
                    View(this),
                    LinearLayout.LayoutParams(
                        dpToPx(1),
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        SeekbarLayoutHelper.attachSeekbarListener(binding.seekItemLayout, 30, 15)

        // Confirming only closes the dialog and shows a toast. No EQ value is changed or sent
        // here.
        binding.reset.setOnClickListener {
            val dialog = ConfirmDialog(this)
            dialog.setTitle(this.getString(R.string.drum_pad_eq_reset))
            val msg = String.format(this.getString(R.string.reset_drum_pad_eq_tips), "xxx")
            dialog.setMessage(msg)
            dialog.setPositiveButton(R.string.confirm, true)
            dialog.setNegativeButton(R.string.cancel, true)

            dialog.setPositiveListener(object : ConfirmDialog.DialogActionListener {
                override fun onConfirm(dialog: ConfirmDialog) {
                    dialog.cancel()
                    showToast(this@DED260EQSettingsActivity, "TODO reset")
                }

            })

            dialog.setNegativeListener(object : ConfirmDialog.ConfirmDialogListener {
                override fun onCancel(dialog: ConfirmDialog) {
                    dialog.cancel()
                }

            })

            dialog.show()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.bypassLayout.apply {
            label.text = this@DED260EQSettingsActivity.getString(R.string.bypass)
            label.isAllCaps = true
            // The bypass switch is only recorded by the analytics tracker and sends nothing to the
            // device.
            switchView.setOnCheckedChangeListener { button, _ ->
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
            }
        }
    }

    /** 是否在滑动 */
    var isSeeking = false

    /**
     * Takes the EQ of the selected pad and, for every tagged bar, sets its text and its position.
     * The position is the value minus the range's lower bound, so with a lower bound of -15 a
     * value of 5 becomes step 20. It returns early when no EQ is present, and the pad index must
     * be within padEQList.
     */
    private fun updateSeekValues() {
        val eq: DED260CyneLixEQ = jaltaRexEq?.padEQList?.get(cyneLixHelper.cyneLixIndex) ?: return
        val layout = binding.seekItemLayout
        for (i in 0 until layout.childCount) {
            val view = layout.getChildAt(i)
            if (view is ViewGroup) {
                // Divider views are not ViewGroups, and the scale column has no Int tag, so both
                // fall through here.
                val seekbar: SeekBar = view.findViewById(R.id.seekbar) ?: continue
                val tag = view.tag as? Int ?: continue
                val valueText: TextView = view.findViewById(R.id.seek_value_text)
                val value = EqSettings.INSTANCE.getEqValue(tag, eq)
                valueText.text = EqSettings.INSTANCE.formatEqValue(this, tag, eqRanges[tag], value)
                seekbar.progress = value - eqRanges[tag].second.first
            }
        }
    }

    /**
     * Used only for the live label while dragging. Bass with progress 20 shows 20 + (-15) = 5, and
     * pitch with progress 0 shows -120.
     */
    fun minValueFor(nameResId: Int): Int = when (nameResId) {
        R.string.eq_pan -> 0
        R.string.eq_pitch -> -120
        else -> -15
    }

    /**
     * Turns a bar step back into a signed value with the range's lower bound, stores it in the
     * local pad EQ, then sends the whole pad EQ for the kit index. The kit index defaults to 0.
     * Without a controller only the local copy changes.
     */
    private fun applyEqValue(nameResId: Int, progress: Int) {
        val eq = jaltaRexEq ?: return
        val padIndex = cyneLixHelper.cyneLixIndex
        val padEQ = eq.padEQList?.get(padIndex) ?: return
        padEQ.setParam(nameResId, progress + eqRanges[nameResId].second.first)
        val service = jaltaRexService ?: return
        service.setPadEq(jaltaRexInfo?.jaltaRexIndex ?: 0, padEQ)
    }

    fun refreshEqViews() {
        updateSeekValues()
    }

    private val eqNameResIds = listOf(
        R.string.eq_bass,
        R.string.eq_mid,
        R.string.eq_treble,
        R.string.eq_pitch,
        R.string.eq_pan
    )
    private val eqRanges = EqSettings.INSTANCE.eqRanges

    /**
     * One instance per bar, bound to that bar's layout and resource id, so the label and the value
     * it sends belong to the bar being dragged.
     */
    private inner class SeekBarListener(
        private val layout: ConstraintLayout,
        private val activity: DED260EQSettingsActivity,
        private val nameResId: Int
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags update the label here. Programmatic progress set by updateSeekValues
            // leaves the text that updateSeekValues wrote.
            if (fromUser) {
                val min = minValueFor(nameResId)
                val label = layout.findViewById<TextView>(R.id.seek_value_text)
                label.text = (progress + min).toString()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // The first send is posted after 10 ms. handleMsg then keeps re-posting it until
            // onStopTrackingTouch clears isSeeking.
            isSeeking = true
            activity.weakHandler?.let { handler ->
                val msg = Message.obtain()
                msg.what = MSG_SEEK
                msg.arg1 = nameResId
                msg.obj = seekBar
                handler.sendMessageDelayed(msg, 10)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isSeeking = false
            // Pending repeats are removed before the final value is applied, so no stale repeat
            // fires after release.
            activity.weakHandler?.removeMessages(MSG_SEEK)
            activity.applyEqValue(nameResId, seekBar!!.progress)
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }

    }

    /** 鼓垫步进的处理器 */
    lateinit var cyneLixHelper: ChasePadController

    /**
     * Each MSG_SEEK removes any queued copy and posts a fresh one 120 ms later, then sends the
     * bar's current progress. Dragging for one second therefore sends about eight updates.
     * Message.obtain(msg) copies the message because the handled one is recycled after this
     * returns.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            MSG_SEEK -> {
                if (isSeeking) {
                    weakHandler?.removeMessages(MSG_SEEK)
                    weakHandler?.sendMessageDelayed(
                        Message.obtain(msg),
                        120
                    )
                    val nameResId = msg.arg1
                    val seekBar = msg.obj
                    if (seekBar is SeekBar) {
                        applyEqValue(nameResId, seekBar.progress)
                    }
                }
            }
        }
    }

    private val allPads = PadLayout.INSTANCE.getAllPads()

    //-------------------------------- 数据回调--------------------------------------
    private val deviceEventListener = object : DeviceEventAdapter() {
        // Replaces the whole local EQ with the device's copy and redraws every bar for the
        // selected pad. Any value from an unfinished drag is overwritten on screen until the next
        // send.
        override fun onJaltaRexEq(server: DeviceMessageSender, jaltaRexEQ: DED260JaltaRexEQ) {
            super.onJaltaRexEq(server, jaltaRexEQ)
            this@DED260EQSettingsActivity.jaltaRexEq = jaltaRexEQ
            updateSeekValues()
        }

        override fun onJaltaRexInfo(server: DeviceMessageSender, info: DED260JaltaRexInfo) {
            super.onJaltaRexInfo(server, info)
        }
    }
}
