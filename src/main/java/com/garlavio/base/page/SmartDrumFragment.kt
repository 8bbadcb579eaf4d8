/*
 * Hosts a web-based drum game and drives a native overlay of drum pads and foot pieces that light
 * up as MIDI hits arrive from a connected drum or from touches. Web events (connect requests, mode
 * changes, panel toggles, combo and label updates) come in through the WebFragment callbacks.
 * Device events come in as MIDI info, running state and connection changes. Hits are sent back to
 * the page through callJs with a timestamp from a shared play clock (baseTime minus a latency
 * estimate). Highlight resets and label hides are scheduled as delayed messages on a weak handler
 * and undone in handleMsg, keyed by message-id ranges.
 */
package com.garlavio.base.page

import analytics.AnalyticsTracker
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.drum.data.DrumRunningState
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.webview.DonnerWebView
import app.navigation.ComboEffects
import app.config.SmartDeviceState
import app.binding.FragmentDrumWebViewBinding
import ui2.ConfirmDialog
import app.drum2.DrumDeviceLink
import device.DrumMapper
import app.ext.ViewUtils
import app.ext.aliveFragmentOrNull
import app.ext.dpToPx
import app.ext.ensureActive
import logging.Logger
import midi.PlayMidiInfo
import org.json.JSONObject
import app.device2.DeviceServerRegistry
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import java.util.Locale

/**
 * Open so subclasses can extend it; all device and page wiring passes through the WebFragment
 * overrides below.
 */
open class SmartDrumFragment : WebFragment() {

    companion object {
        /**
         * Stamps requestTime and stops the drum session five seconds later, so the round trip can
         * be timed in onRunningState. It then pushes the connection payload to the page right
         * away. The weak handler is created here if missing, because the delayed reset messages
         * need it.
         */
        fun notifyConnectState(fragment: SmartDrumFragment, data: JSONObject) {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.requestTime = System.currentTimeMillis()
                // Checked when the delayed block runs rather than when it is posted, so a device
                // adopted or cleared during the five seconds is what gets stopped.
                val drumAdapter = fragment.drumDevice ?: return@postDelayed
                drumAdapter.stopSession()
            }, 5000)
            Logger.info("selectMode")
            if (fragment.getWeakHandler() == null) {
                fragment.setWeakHandler(BasePageFragment.WeakFragmentHandler(fragment))
            }
            fragment.ensureWebView()?.callJs("onConnectStateChange", data, object : DonnerWebView.Callback {
                override fun onResult(data: Any?) {
                    Logger.info("onConnectStateChange: data from web is :$data")
                }
            })
        }

        /**
         * Thin alias used as the target of the 500 ms delayed post in handleDeviceState.
         */
        fun postConnectState(fragment: SmartDrumFragment, data: JSONObject) {
            notifyConnectState(fragment, data)
        }

        /**
         * Fire-and-forget: the page's reply is ignored.
         */
        fun sendPlayToWeb(fragment: SmartDrumFragment, data: JSONObject) {
            Logger.debug("data to web is $data")
            fragment.ensureWebView()?.callJs("onPlay", data, object : DonnerWebView.Callback {
                override fun onResult(data: Any?) {}
            })
        }

        /**
         * Update listener for the dot-panel fade. The animated value is used directly as alpha,
         * and the root is hidden only when a fade-out reaches exactly 0.
         */
        fun updateDrumPanelAlpha(fragment: SmartDrumFragment, targetVisible: Boolean, it: ValueAnimator) {
            val fraction = it.animatedValue as Float
            fragment.drumBinding.drumDottingContainer.root.alpha = fraction
            if (!targetVisible && fraction == 0f) {
                ViewUtils.hide(fragment.drumBinding.drumDottingContainer.root)
            }
        }

        /**
         * Same fade logic as updateDrumPanelAlpha, applied to the walking panel root.
         */
        fun updateWalkPanelAlpha(fragment: SmartDrumFragment, targetVisible: Boolean, it: ValueAnimator) {
            val fraction = it.animatedValue as Float
            fragment.drumBinding.drumWalkingContainer.root.alpha = fraction
            if (!targetVisible && fraction == 0f) {
                ViewUtils.hide(fragment.drumBinding.drumWalkingContainer.root)
            }
        }

        /**
         * Returns true for every event so the pad consumes the whole gesture, but only ACTION_DOWN
         * triggers a simulated hit.
         */
        fun onPadTouchDown(fragment: SmartDrumFragment, index: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.onPadPress(index)
            }
            return true
        }

        /**
         * Consumes every event. Like the pad listener, it reacts only to ACTION_DOWN, which here
         * calls onPadRelease to simulate a foot-piece hit.
         */
        fun onPadTouchUp(fragment: SmartDrumFragment, index: Int, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.onPadRelease(index)
            }
            return true
        }

        /**
         * Indexed by pad position in playHitAnimation to build the asset file name, so a pad index
         * of 8 or more would be out of range.
         */
        val HIT_NAMES = arrayOf("hh", "crash", "snare", "kick", "tom1", "tom2", "tom3", "ride")
    }

    @get:JvmName("lazyComboEffect")
    private val comboEffect by lazy { ComboEffects() }

    /**
     * Assigned in onCreateView; every view access below assumes it has been inflated.
     */
    private lateinit var drumBinding: FragmentDrumWebViewBinding

    var connectDialog: ConfirmDialog? = null
    /**
     * Time the last stopSession request went out; onRunningState subtracts it to estimate the
     * round trip.
     */
    private var requestTime = 0L
    /**
     * Order and size of the dot pads. The size also bounds the 1000+ and 3000+ message ranges in
     * handleMsg.
     */
    private val padIds = DrumMapper.getGameDrumIndexes()
    /**
     * Codes for the walking-panel pieces. bindPedalViews reads the first 11 entries, and the size
     * bounds the 2000+ message range.
     */
    private val pieceIds = DrumMapper.getProcDrumIndexes()
    /**
     * Per-pad highlight colours as ARGB hex strings for Color.parseColor, indexed by the same pad
     * index as padContainer children.
     */
    private val padColors = arrayOf("#19554DFF", "#19FF482A", "#1921A6FF", "#1948C53D", "#19FF7300", "#19DF3DEF", "#191FBFAA", "#19B3BF1F")
    /**
     * Null until a connected drum server is found in onViewCreated or a matching device connects
     * in handleDeviceState.
     */
    private var drumDevice: DrumDeviceLink? = null
    /**
     * Zero point of the play clock. onModeChange resets or backdates it, and hit timestamps are
     * measured from it.
     */
    private var baseTime = System.currentTimeMillis()
    /**
     * Half of the last measured round trip, subtracted from real hit timestamps. Example: request
     * at 0 ms and state back at 80 ms gives 40.
     */
    private var latency = 0L
    /**
     * Chosen by the last panel toggle; decides whether real MIDI hits light the walking pieces or
     * the dot pads.
     */
    private var walkingMode = false
    /**
     * One animator shared by both panels, so toggling either one cancels a fade still running on
     * the other.
     */
    private var panelAnimator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        drumBinding = FragmentDrumWebViewBinding.inflate(inflater, container, false)
        setupWebView(drumBinding.webViewContainer)
        return drumBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing all four parallel rows lets bindPadViews rebuild them, since it skips building
        // while padContainer has children.
        drumBinding.drumDottingContainer.padContainer.removeAllViews()
        drumBinding.drumDottingContainer.padContainer.removeAllViews()
        drumBinding.drumDottingContainer.highlightContainer.removeAllViews()
        drumBinding.drumDottingContainer.textContainer.removeAllViews()
        drumBinding.drumDottingContainer.animContainer.removeAllViews()
        // Falls back to "SMART_DRUM" when no device type is stored.
        val deviceType = SmartDeviceState.getDeviceType() ?: "SMART_DRUM"
        val server = DeviceServerRegistry.findDrumServer(deviceType)
        if (server != null && server.isConnected()) {
            drumDevice = server
            // Stamped before stopSession so that the next onRunningState measures this request's
            // round trip.
            requestTime = System.currentTimeMillis()
            drumDevice?.stopSession()
        }
    }

    override fun onConnectRequest(arg: Any?, callback: DonnerWebView.Callback?) {
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // Only the exact value "usb" opens the USB screen; any other or missing type goes to the
        // Bluetooth scan and logs two analytics events.
        if (body.optString("type") == "usb") {
            val activity = ensureActive(activity) as? FragmentActivity ?: return
            MidiUSBConnectActivity.newBuilder(activity)
                .setDeviceType("SMART_DRUM")
                .start()
        } else {
            val activity = ensureActive(activity) as? FragmentActivity ?: return
            DeviceScanActivity.newBuilder(activity)
                .setEntrance("song_connect")
                .setAutoConnect(true)
                .setDeviceType(SmartDeviceState.getDeviceType())
                .start()
            AnalyticsTracker.logEvent("BluetoothConnectDrum", Bundle().also {
                it.putString("entrance_name", "song_connect")
            })
            AnalyticsTracker.logEvent("BluetoothConnect", Bundle().also {
                it.putString("entrance_name", "song_connect")
            })
        }
    }

    override fun onPageAttached(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onPageAttached(arg, callback)
    }

    override fun onPageDetached(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onPageDetached(arg, callback)
    }

    override fun onPlayMidiInfo(sender: DeviceMessageSender, info: PlayMidiInfo) {
        super.onPlayMidiInfo(sender, info)
        // Real hits light only the panel the page last toggled to, but they are always forwarded
        // to the page.
        if (walkingMode) {
            updateWalkingPads(info, isMock = false)
        } else {
            updatePadHits(info, isMock = false)
        }
        val now = System.currentTimeMillis()
        // Elapsed play time corrected for latency and clamped at 0. Example: 5000 ms since
        // baseTime with 40 ms latency gives 4960, while a latency larger than the elapsed time
        // gives 0.
        info.time = (now - baseTime - latency).coerceAtLeast(0L).toInt()
        sendPlayNotesToWeb(info, isMock = false)
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        Logger.info("quarolio device connect state change $connected")
        // Only SMART_DRUM devices change this page's state; other device types are ignored.
        if (device?.type != "SMART_DRUM") return
        handleDeviceState(device, connected)
    }

    override fun onDrumNote(sender: DeviceMessageSender, note: Byte) {
        super.onDrumNote(sender, note)
    }

    override fun onConnectLost(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onConnectLost(arg, callback)
        val activity = ensureActive(activity) as? FragmentActivity ?: return
        // Positive button opens the USB connect screen and negative opens the Bluetooth scan, both
        // with auto-connect. Kept in connectDialog so handleDeviceState can cancel it when the
        // connection changes.
        val dialog = ConfirmDialog(activity)
        dialog.setTitle(R.string.connection_lost)
        dialog.setMessage(R.string.connection_lost_detail)
        dialog.setPositiveButton(R.string.usb, true)
        dialog.setNegativeButton(R.string.bluetooth, false)
        dialog.setPositiveListener(object : ConfirmDialog.DialogActionListener {
            override fun onClick(dialog: ConfirmDialog) {
                dialog.dismiss()
                val act = this@SmartDrumFragment.activity ?: return
                MidiUSBConnectActivity.newBuilder(act)
                    .setDeviceType("SMART_DRUM")
                    .setAutoConnect(true)
                    .start()
            }
        })
        dialog.setNegativeListener(object : ConfirmDialog.ConfirmDialogListener {
            override fun onClick(dialog: ConfirmDialog) {
                dialog.dismiss()
                val act = ensureActive(this@SmartDrumFragment.activity) as? FragmentActivity ?: return
                DeviceScanActivity.newBuilder(act)
                    .setEntrance("song_reconnect")
                    .setAutoConnect(true)
                    .setDeviceType(SmartDeviceState.getDeviceType())
                    .start()
                AnalyticsTracker.logEvent("BluetoothConnectDrum", Bundle().also {
                    it.putString("entrance_name", "song_reconnect")
                })
                AnalyticsTracker.logEvent("BluetoothConnect", Bundle().also {
                    it.putString("entrance_name", "song_reconnect")
                })
            }
        })
        dialog.setNotNowListener(ReconnectDialogListener())
        connectDialog = dialog
        dialog.show()
    }

    override fun onRunningState(sender: DeviceMessageSender, state: DrumRunningState) {
        super.onRunningState(sender, state)
        Logger.info("来回一趟耗时" + (System.currentTimeMillis() - requestTime) + "ms")
        // Assumes this state answers the request stamped in requestTime, so halving the elapsed
        // time approximates one-way delay.
        latency = (System.currentTimeMillis() - requestTime) / 2
        // Whenever the reported sysMode is not 3, the drum is sent setKitParams(3, 0).
        if (state.sysMode.toInt() != 3) {
            drumDevice?.setKitParams(3, 0)
        }
    }

    override fun onDrumNoteLabel(arg: Any?, callback: DonnerWebView.Callback?) {
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        val index = body.opt("index") ?: return
        // The index must be a JSON integer and an existing pad position; other values, such as
        // strings or doubles, do nothing.
        if (index is Int && drumBinding.drumDottingContainer.padContainer.childCount > index) {
            val text = body.optString("value", "")
            showHitText(index, text)
            playHitAnimation(index, text)
        }
    }

    override fun onComboUpdate(arg: Any?, callback: DonnerWebView.Callback?) {
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // A missing num is shown as 1 and a missing level as 0.
        val count = body.optInt("num", 1)
        val level = body.optInt("level", 0)
        val color = body.optString("color", "")
        // The background animation is replayed only when the level differs from the last one seen;
        // the count is refreshed on every update.
        val levelChanged = comboLevel != level
        comboLevel = level

        getComboEffect().showComboCount(getBinding().comboContainer.drumComboCountView, count, color)
        if (levelChanged) {
            getComboEffect().showComboBackground(getBinding().comboContainer.drumComboAnimView, level)
        }
    }

    override fun onComboCountUpdate(arg: Any?, callback: DonnerWebView.Callback?) {
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        val count = body.optInt("num", 1)
        getComboEffect().showComboCount(drumBinding.drumWalkingContainer.comboCountView, count, null)
    }

    override fun showComboAnimation(arg: Any?, callback: DonnerWebView.Callback?) {
        getComboEffect().showFailPrompt(getBinding().animContainer)
    }

    override fun hideComboAnimation(arg: Any?, callback: DonnerWebView.Callback?) {
        getComboEffect().showSuccessPrompt(getBinding().animContainer)
    }

    override fun onDrumPanelToggle(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onDrumPanelToggle(arg, callback)
        walkingMode = false
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // Only the numeric value 1 shows the panel. Any other value hides it, and a missing value
        // returns after walkingMode has already been changed.
        val flag = body.opt("value") ?: return
        animateDrumPanel(flag == 1)
    }

    override fun onWalkingPanelToggle(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onWalkingPanelToggle(arg, callback)
        walkingMode = true
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // Same rule as the drum toggle: value 1 shows the walking panel and anything else fades it
        // out.
        val flag = body.opt("value") ?: return
        animateWalkPanel(flag == 1)
    }

    override fun onWalkingData(arg: Any?, callback: DonnerWebView.Callback?) {
        super.onWalkingData(arg, callback)
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // A missing code is passed as 0, which then depends on DrumMapper finding a piece for it.
        updateWalkingHits(body.optInt("code", 0))
    }

    override fun onModeChange(arg: Any?, callback: DonnerWebView.Callback?) {
        val data = arg as? JSONObject
        val body = data?.optJSONObject("data") ?: return
        // A missing mode returns early, so neither the clock nor the device is touched.
        val mode = body.optInt("mode", -1)
        if (mode == -1) return
        val timestamp = body.optInt("timestamp", 0)
        // Mode 0 restarts the clock at now. Mode 2 backdates it so elapsed time starts at
        // timestamp: with timestamp 1500, a hit 200 ms later reports 1700 before latency. Other
        // modes keep baseTime.
        if (mode == 0) {
            baseTime = System.currentTimeMillis()
        } else if (mode == 2) {
            baseTime = System.currentTimeMillis() - timestamp
        }
        // Every valid mode, including ones that leave the clock alone, is forwarded to the device
        // when one is linked.
        drumDevice?.setPadVelocity(mode, timestamp)
    }

    override fun onQueryConnectState(arg: Any?, callback: DonnerWebView.Callback?) {
        val response = JSONObject().apply {
            put("rc", 1)
            put("data", JSONObject().apply {
                // State is 1 only when the SMART_DRUM device has a sender that reports connected.
                // Type is "usb" when the device has MIDI device info and "bluetooth" otherwise,
                // including when no device is found.
                put("state", if (DeviceManager.getSenderOf(DeviceManager.findDevice("SMART_DRUM"))?.isConnected() == true) 1 else 0)
                put("type", if (DeviceManager.findDevice("SMART_DRUM")?.midiDeviceInfo != null) "usb" else "bluetooth")
            })
        }
        replyToWeb(callback, response)
    }

    override fun onWebEventIgnored(arg: Any?, callback: DonnerWebView.Callback?) {}

    fun playHitAnimation(index: Int, velocity: String?) {
        // Relies on animContainer children matching pad positions, as built in bindPadViews.
        val view = drumBinding.drumDottingContainer.animContainer.getChildAt(index)
        val lottie = view as? LottieAnimationView ?: return
        if (velocity == null) return
        // Example: index 2 with "good" loads drums/hitanimations/3/snare_good.json. Ratings other
        // than perfect, good or cool return without playing.
        val assetPath = when (velocity) {
            "perfect" -> "drums/hitanimations/${index + 1}/${HIT_NAMES[index]}_perfect.json"
            "good" -> "drums/hitanimations/${index + 1}/${HIT_NAMES[index]}_good.json"
            "cool" -> "drums/hitanimations/${index + 1}/${HIT_NAMES[index]}_cool.json"
            else -> return
        }
        lottie.setAnimation(assetPath)
        // Plays once; the AnimationHideListener added in bindPadViews is attached to each view
        // here.
        lottie.repeatCount = 0
        ViewUtils.show(lottie)
        lottie.playAnimation()
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        // Message ids: 1000+ resets a pad, 2000+ resets a walking piece, 3000+ hides a hit label
        val what = msg.what
        // The upper bound comes from padIds.size. Example: with 8 pads, ids 1000..1007 are pad
        // resets and 1008 falls through to the next checks.
        if (what >= 1000 && what < padIds.size + 1000) {
            val index = what - 1000
            if (drumBinding.drumDottingContainer.padContainer.childCount > index) {
                val pad = drumBinding.drumDottingContainer.padContainer.getChildAt(index) as? ImageView
                // Icon state 0 is the idle image; hits set state 1.
                pad?.setImageResource(DrumMapper.getIconRes(padIds[index], 0))
                val highlight = drumBinding.drumDottingContainer.highlightContainer.getChildAt(index)
                if (highlight != null) {
                    ViewUtils.invisible(highlight)
                }
            }
        } else if (what >= 2000 && what < pieceIds.size + 2000) {
            val index = what - 2000
            if (drumBinding.drumWalkingContainer.pieceContainer.childCount > index) {
                // Pieces are found by their tag, set to the piece code in bindPedalView, rather
                // than by child position.
                val piece = drumBinding.drumWalkingContainer.pieceContainer.findViewWithTag<ImageView>(pieceIds[index])
                piece?.setImageResource(DrumMapper.getWalkingIconRes(pieceIds[index], 0))
            }
        } else if (what >= 3000 && what < padIds.size + 3000) {
            val index = what - 3000
            val hit = drumBinding.drumDottingContainer.textContainer.getChildAt(index) as? TextView
            if (hit != null) {
                ViewUtils.invisible(hit)
            }
        }
    }

    fun handleDeviceState(device: QuarolioDevice?, connected: Boolean) {
        if (device == null) return
        // The dialog is cancelled only while the fragment is still alive.
        if (aliveFragmentOrNull(this) != null) {
            connectDialog?.cancel()
        }
        val adapter = DeviceManager.getSenderOf(device) as? DrumDeviceLink
        // A change on the device already linked either clears it on disconnect or keeps it on
        // connect, and the page is notified in both cases.
        if (adapter == drumDevice) {
            if (connected) {
                Logger.info("不可能进入这里")
            } else {
                drumDevice = null
            }
        } else {
            // A different device that connects replaces the link. One that disconnects returns
            // before the page is notified, so the linked drum's state is unchanged.
            if (connected) {
                drumDevice = adapter
            } else {
                Logger.info("已经连接了电鼓，断开了其它的电鼓设备")
                return
            }
        }
        val payload = JSONObject().apply {
            put("rc", 1)
            put("data", JSONObject().apply {
                put("state", if (connected) 1 else 0)
                put("type", if (device.midiDeviceInfo != null) "usb" else "bluetooth")
            })
        }
        // With a registered server the page is told at once; otherwise the same payload goes out
        // 500 ms later through the weak handler.
        val server = DeviceServerRegistry.findDrumServerByType(SmartDeviceState.getDeviceType())
        if (server != null) {
            notifyConnectState(this, payload)
        } else {
            if (getWeakHandler() == null) {
                setWeakHandler(BasePageFragment.WeakFragmentHandler(this))
            }
            getWeakHandler()?.postDelayed({ postConnectState(this@SmartDrumFragment, payload) }, 500)
        }
    }

    fun bindPadViews() {
        ViewUtils.show(drumBinding.drumDottingContainer.root)
        ViewUtils.hide(drumBinding.drumWalkingContainer.root)
        // Makes the build idempotent: once pads exist, later calls only switch which panel is
        // shown.
        if (drumBinding.drumDottingContainer.padContainer.childCount > 0) return
        val padding = dpToPx(6)
        // Each iteration adds one child to each of four rows with equal weight, so
        // getChildAt(index) in padContainer, highlightContainer, textContainer and animContainer
        // all refer to the same pad.
        for (index in padIds.indices) {
            val image = ImageView(requireContext()).also {
                it.setPadding(padding, padding, padding, padding)
                it.setImageResource(DrumMapper.getIconRes(padIds[index], 0))
                it.setOnTouchListener { view, event -> onPadTouchDown(this, index, view, event) }
            }
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also {
                it.weight = 1f
            }
            drumBinding.drumDottingContainer.padContainer.addView(image, params)
            val highlight = View(requireContext())
            val highlightParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also { it.weight = 1f }
            drumBinding.drumDottingContainer.highlightContainer.addView(highlight, highlightParams)
            val hit = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                textSize = 14f
                setTextColor(requireContext().getColor(R.color.text_1))
            }
            val hitParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                it.weight = 1f
                it.gravity = Gravity.CENTER
            }
            drumBinding.drumDottingContainer.textContainer.addView(hit, hitParams)
            val animation = LottieAnimationView(requireContext()).apply {
                clipToOutline = false
                scaleX = 1.4f
                scaleY = 1.4f
            }
            val animParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).also { it.weight = 1f }
            drumBinding.drumDottingContainer.animContainer.addView(animation, animParams)
            animation.addAnimatorListener(AnimationHideListener(animation))
        }
    }

    fun bindPedalViews() {
        ViewUtils.hide(drumBinding.drumDottingContainer.root)
        ViewUtils.show(drumBinding.drumWalkingContainer.root)
        // Reads pieceIds[0] through pieceIds[10], so pieceIds must hold at least 11 entries.
        // Unlike bindPadViews, this runs again in full on every toggle.
        bindPedalView(drumBinding.drumWalkingContainer.hhClosed, pieceIds[0])
        bindPedalView(drumBinding.drumWalkingContainer.hhOpen, pieceIds[1])
        bindPedalView(drumBinding.drumWalkingContainer.pedal, pieceIds[2])
        bindPedalView(drumBinding.drumWalkingContainer.crash, pieceIds[3])
        bindPedalView(drumBinding.drumWalkingContainer.snare, pieceIds[4])
        bindPedalView(drumBinding.drumWalkingContainer.rim, pieceIds[5])
        bindPedalView(drumBinding.drumWalkingContainer.tom1, pieceIds[6])
        bindPedalView(drumBinding.drumWalkingContainer.kick, pieceIds[7])
        bindPedalView(drumBinding.drumWalkingContainer.tom2, pieceIds[8])
        bindPedalView(drumBinding.drumWalkingContainer.tom3, pieceIds[9])
        bindPedalView(drumBinding.drumWalkingContainer.ride, pieceIds[10])
    }

    fun bindPedalView(view: ImageView, code: Int) {
        // This tag is what handleMsg, updateWalkingPads and updateWalkingHits look up with
        // findViewWithTag.
        view.tag = code
        view.setImageResource(DrumMapper.getWalkingIconRes(code, 0))
        view.setOnTouchListener { view, event -> onPadTouchUp(this, code, view, event) }
    }

    /**
     * Last combo level seen; onComboUpdate compares against it to decide whether to replay the
     * background.
     */
    private var comboLevel = 0

    fun showHitText(index: Int, text: String) {
        val hit = drumBinding.drumDottingContainer.textContainer.getChildAt(index) as? TextView ?: return
        val weakHandler = weakHandler()
        // Removing the pending hide first makes a new label restart the 300 ms timer. Rapid hits
        // keep the label up until 300 ms after the last one.
        weakHandler.removeMessages(index + 3000)
        // Capitalises only the first character, using the default locale: "perfect" becomes
        // "Perfect".
        val formatted = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        hit.text = formatted
        ViewUtils.show(hit)
        weakHandler.sendMessageDelayed(Message.obtain().apply { what = index + 3000 }, 300)
    }

    fun animateDrumPanel(visible: Boolean) {
        // Also makes the dot panel visible and hides the walking panel, even when this call fades
        // the dot panel out.
        bindPadViews()
        if (visible) {
            val root = drumBinding.drumDottingContainer.root
            if (root.visibility != View.VISIBLE) {
                ViewUtils.show(root)
                root.alpha = 1f
            }
        }
        val target = if (visible) 1f else 0f
        // Starts from wherever the shared animator currently is, which avoids a jump when
        // reversing mid-fade. Without an animator it starts from 0 for a fade-in and 1 for a
        // fade-out.
        val current = (panelAnimator?.animatedValue as? Float) ?: if (visible) 0f else 1f
        panelAnimator?.cancel()
        panelAnimator = ValueAnimator.ofFloat(current, target).apply {
            duration = 300
            addUpdateListener { updateDrumPanelAlpha(this@SmartDrumFragment, visible, it) }
            start()
        }
    }

    fun animateWalkPanel(visible: Boolean) {
        // Same ordering as animateDrumPanel: it binds and shows the walking panel first, then
        // fades toward the target alpha.
        bindPedalViews()
        if (visible) {
            val root = drumBinding.drumWalkingContainer.root
            if (root.visibility != View.VISIBLE) {
                ViewUtils.show(root)
                root.alpha = 1f
            }
        }
        val target = if (visible) 1f else 0f
        val current = (panelAnimator?.animatedValue as? Float) ?: if (visible) 0f else 1f
        panelAnimator?.cancel()
        panelAnimator = ValueAnimator.ofFloat(current, target).apply {
            duration = 300
            addUpdateListener { updateWalkPanelAlpha(this@SmartDrumFragment, visible, it) }
            start()
        }
    }

    fun sendPlayNotesToWeb(info: PlayMidiInfo, isMock: Boolean) {
        // Only note-on events are sent, one callJs per note. Real notes use the key "code" and
        // simulated ones use "simCode", so the page can tell them apart.
        val notes = info.notes?.filter { it.isNoteOn }
        if (notes.isNullOrEmpty()) return
        for (note in notes) {
            val payload = JSONObject().apply {
                put("rc", 1)
                put("data", JSONObject().apply {
                    put("timestamp", info.time)
                    if (isMock) {
                        put("simCode", note.midiNote)
                    } else {
                        put("code", note.midiNote)
                    }
                })
            }
            sendPlayToWeb(this, payload)
        }
    }

    fun updatePadHits(info: PlayMidiInfo, isMock: Boolean) {
        // Does nothing until bindPadViews has built the pads.
        if (!info.notes.isNullOrEmpty() && drumBinding.drumDottingContainer.padContainer.childCount != 0) {
            Logger.info("updateDrumUIDotting info:" + info.notes!![0].midiVelocity.toInt())
            val notes = info.notes!!.filter { it.isNoteOn }
            for (note in notes) {
                // Notes that DrumMapper cannot map to a game pad are skipped.
                val index = DrumMapper.findGameDrumIndex(note.midiNote.toInt()) ?: continue
                if (drumBinding.drumDottingContainer.padContainer.childCount > index) {
                    weakHandler().removeMessages(padIds.indexOf(index) + 1000)
                    val pad = drumBinding.drumDottingContainer.padContainer.getChildAt(index) as? ImageView
                    pad?.setImageResource(DrumMapper.getIconRes(index, 1))
                    val highlight = drumBinding.drumDottingContainer.highlightContainer.getChildAt(index)
                    highlight?.run {
                        // Tints the highlight cell with this pad's colour; the index must be below
                        // padColors' size of 8.
                        setBackgroundColor(Color.parseColor(padColors[index]))
                        ViewUtils.show(highlight)
                    }
                    scheduleDrumHitReset(index)
                }
            }
        }
    }

    fun updateWalkingPads(info: PlayMidiInfo, isMock: Boolean) {
        // Hits are dropped unless the walking panel is currently visible.
        if (info.notes.isNullOrEmpty() || drumBinding.drumWalkingContainer.root.visibility != View.VISIBLE) return
        Logger.info("updateDrumUIWalking info:" + info.notes!![0].midiVelocity.toInt())
        val notes = info.notes?.filter { it.isNoteOn } ?: return
        for (note in notes) {
            val index = DrumMapper.findProcDrumIndex(note.midiNote.toInt()) ?: continue
            if (drumBinding.drumWalkingContainer.pieceContainer.childCount > index) {
                weakHandler().removeMessages(pieceIds.indexOf(index) + 2000)
                val piece = drumBinding.drumWalkingContainer.pieceContainer.findViewWithTag<ImageView>(index)
                piece?.setImageResource(DrumMapper.getWalkingIconRes(index, 1))
                scheduleFootHitReset(index)
            }
        }
    }

    fun updateWalkingHits(code: Int) {
        if (drumBinding.drumWalkingContainer.root.visibility != View.VISIBLE) return
        Logger.info("updateDrumUIWalking info:$code")
        val index = DrumMapper.findProcDrumIndex(code) ?: return
        if (drumBinding.drumWalkingContainer.pieceContainer.childCount > index) {
            // Same lighting step as updateWalkingPads, but driven by a single code from the page
            // instead of MIDI notes.
            weakHandler().removeMessages(pieceIds.indexOf(index) + 2000)
            val piece = drumBinding.drumWalkingContainer.pieceContainer.findViewWithTag<ImageView>(index)
            piece?.setImageResource(DrumMapper.getWalkingIconRes(index, 1))
            scheduleFootHitReset(index)
        }
    }

    fun onPadPress(index: Int) {
        // Simulated hits are timed from baseTime without the latency correction applied to real
        // hits.
        val info = DrumMapper.buildGameSimulateEvents(index, (System.currentTimeMillis() - baseTime).toInt())
        updatePadHits(info, isMock = true)
        sendPlayNotesToWeb(info, isMock = true)
    }

    fun onPadRelease(index: Int) {
        // Builds a simulated foot-piece event and lights the walking panel without checking
        // walkingMode.
        val info = DrumMapper.buildProcSimulateEvents(index, (System.currentTimeMillis() - baseTime).toInt())
        updateWalkingPads(info, isMock = true)
        sendPlayNotesToWeb(info, isMock = true)
    }

    fun scheduleDrumHitReset(index: Int) {
        // Replacing any pending reset keeps the pad lit until 100 ms after its latest hit. A hit
        // at 0 ms and another at 60 ms resets at 160 ms.
        weakHandler().removeMessages(padIds.indexOf(index) + 1000)
        weakHandler().sendEmptyMessageDelayed(padIds.indexOf(index) + 1000, 100)
    }

    fun scheduleFootHitReset(index: Int) {
        // Same debounce as scheduleDrumHitReset, using the 2000+ range that handleMsg maps back to
        // a piece.
        weakHandler().removeMessages(pieceIds.indexOf(index) + 2000)
        weakHandler().sendEmptyMessageDelayed(pieceIds.indexOf(index) + 2000, 100)
    }

    /**
     * Returns the lazily created instance, so every combo call shares one ComboEffects.
     */
    fun getComboEffect() = comboEffect
}
