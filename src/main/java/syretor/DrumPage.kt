/*
 * Runs a drum game page that hosts a web view and mirrors its state in two native drum panels: a
 * dotting row of pads built at runtime, and a walking layout of fixed pads. Device MIDI arrives
 * through onServerEvent and onPlayMidiInfo, and local pad taps build simulated events through
 * DrumMapper. Both kinds light the matching pad and are forwarded to the web as onPlay messages,
 * timestamped in milliseconds since startTime. The web drives the page back through the overridden
 * callbacks: onSetMode moves startTime, onDrumStart and onWalkStart pick the panel and the playing
 * flag, and onHitNote and the combo callbacks show feedback. Every lit icon or hit text is cleared
 * by a delayed handler message whose what code encodes its kind and position.
 */
package syretor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FragmentDrumWebViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.garlavio.base.page.BasePageFragment
import com.garlavio.base.page.WebFragment
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.midi.pages.MidiUSBConnectActivity
import com.garlavio.doriff.R
import com.garlavio.webview.DonnerWebView
import app.navigation.ComboEffects
import app.config.SmartDeviceState
import app.transfer.DeviceManager
import ui2.ConfirmDialog
import app.drum.DrumServerHub
import app.drum.DrumServerListener
import app.ext.ViewUtils
import app.ext.aliveFragmentOrNull
import app.ext.dpToPx
import app.ext.ensureActive
import logging.Logger
import device.DrumMapper
import midi.MidiEventItem
import midi.PlayMidiInfo
import device.midi.QuarolioMidiDevice
import org.json.JSONObject
import app.device2.DeviceServerRegistry
import app.transport.DeviceMessageSender
import java.util.Locale

/**
 * Receives device MIDI and connection callbacks from the DrumServerHub instance between
 * onViewCreated and onDestroy. Its view methods all go through drumBinding, which is only assigned
 * in onCreateView.
 */
class DrumPage : WebFragment(), DrumServerListener {

    /**
     * Assigned in onCreateView; holds the web view container and both drum panels.
     */
    private lateinit var drumBinding: FragmentDrumWebViewBinding

    companion object {
        private const val DRUM_COUNT = 8
        /**
         * Asset name prefixes for playHitAnimation, one per dotting position; position i uses
         * folder i + 1.
         */
        private val DRUM_NAMES = arrayOf("hh", "crash", "snare", "kick", "tom1", "tom2", "tom3", "ride")
    }

    /**
     * One animator shared by the drum and walking panels; its last animatedValue seeds the next
     * fade, whichever panel that fade is for.
     */
    private var fadeAnimator: ValueAnimator? = null
    /**
     * Kept so that a later connect-state result can cancel the connection-lost dialog.
     */
    private var connectDialog: ConfirmDialog? = null
    /**
     * Last combo level from onComboUpdate; the background animation is replayed only when a new
     * level differs from it.
     */
    private var comboLevel = 0
    /**
     * Sender of the device currently treated as connected, or null when there is none; compared
     * with == in onQuarolioDeviceConnectStateResult.
     */
    private var currentDrumServer: QuarolioMidiDevice? = null
    /**
     * True after onWalkStart and false after onDrumStart; decides whether device MIDI lights the
     * walking panel or the dotting panel.
     */
    private var playing = false

    /**
     * Zero point for every timestamp sent to the web; starts at construction and is reset or
     * shifted by onSetMode.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Milliseconds subtracted from device-note timestamps in onPlayMidiInfo; locally simulated
     * taps are not shifted.
     */
    private var latency = 5L

    private val comboAnimator: ComboEffects by lazy { ComboEffects() }

    /**
     * The dotting pad at row position i is built from drumIds[i], and reset messages from 1000 up
     * to 1000 + size - 1 decode back to these positions.
     */
    private val drumIds = DrumMapper.getGameDrumIndexes()
    /**
     * Walking drum indexes in the order bindWalkPads binds its fixed views; each value also
     * becomes that view's tag.
     */
    private val walkIds = DrumMapper.getProcDrumIndexes()

    /**
     * Hit highlights in #AARRGGBB form with alpha 0x19 (about 10% opacity), indexed in
     * updateDrumDotting by the drum index found for a note.
     */
    private val hitColors: Array<String> = arrayOf(
        "#19554DFF",
        "#19FF482A",
        "#1921A6FF",
        "#1948C53D",
        "#19FF7300",
        "#19DF3DEF",
        "#191FBFAA",
        "#19B3BF1F")

    /**
     * Builds one column per drumIds position across four rows (pad, gap highlight, hit text,
     * Lottie). Each child has weight 1, so child i of every row sits in the same column. It also
     * shows the dotting panel and hides the walking one, even when the rows already exist.
     */
    private fun buildDrumPads() {
        val binding = drumBinding.drumDottingContainer
        ViewUtils.show(binding.root)

        ViewUtils.hide(drumBinding.drumWalkingContainer.root)

        // Filled rows mean the pads were already built for this view; onViewCreated empties the
        // rows, so a new view rebuilds them.
        if (binding.padRow.childCount > 0) return
        val padMargin = dpToPx(6)

        for (i in drumIds.indices) {
            val pad = ImageView(requireContext()).apply {
                setPadding(padMargin, padMargin, padMargin, padMargin)
                setImageResource(DrumMapper.getIconRes(drumIds[i], 0))
                // Only ACTION_DOWN triggers a hit, so a tap fires once; returning true consumes
                // every event of the gesture. The row position i is passed on, not drumIds[i].
                setOnTouchListener { _, ev ->
                    if (ev.action == MotionEvent.ACTION_DOWN) {
                        onCyneLixPressed(i)
                    }
                    true
                }
            }
            binding.padRow.addView(pad, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            })

            // Plain cell coloured per hit in updateDrumDotting and made invisible again by
            // handleMsg.
            val dot = View(requireContext())
            binding.gapRow.addView(dot, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            })

            val textView = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                includeFontPadding = false
                textSize = 14f
                setTextColor(requireContext().getColor(R.color.text_1))
            }
            binding.textRow.addView(textView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
                gravity = Gravity.CENTER
            })

            // Scaled up 1.4x around its column; playHitAnimation shows it and HitAnimListener
            // hides it after each play.
            val lottieView = LottieAnimationView(requireContext()).apply {
                clipToOutline = false
                scaleX = 1.4f
                scaleY = 1.4f
            }
            binding.lottieRow.addView(lottieView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            })
            lottieView.addAnimatorListener(HitAnimListener(lottieView))
        }
    }

    // Hides the hit animation once it has finished playing
    private class HitAnimListener(private val targetView: LottieAnimationView) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            ViewUtils.hide(targetView)
        }
    }

    /**
     * Negative action of the connection-lost dialog: closes it without opening the USB connect
     * screen.
     */
    private class ConnectionLostCancelListener : ConfirmDialog.DialogActionListener {
        override fun onAction(dialog: ConfirmDialog) {
            dialog.dismiss()
        }
    }

    /**
     * The tag is the walkIds value, and findViewWithTag looks the view up by this key in
     * updateWalkDotting, updateWalkingUI and handleMsg; taps pass the same value on.
     */
    private fun bindPadView(view: ImageView, drumIndex: Int) {
        view.tag = drumIndex
        view.setImageResource(DrumMapper.getWalkingIconRes(drumIndex, 0))
        view.setOnTouchListener { _, ev ->
            if (ev.action == MotionEvent.ACTION_DOWN) {
                onWalkPadPressed(drumIndex)
            }
            true
        }
    }

    /**
     * Binds the fixed walking views to walkIds positions 0 to 10 in order and swaps the visible
     * panel. It runs on every animateWalkPanel call, rebinding the same values each time.
     */
    private fun bindWalkPads() {
        ViewUtils.hide(drumBinding.drumDottingContainer.root)
        ViewUtils.show(drumBinding.drumWalkingContainer.root)
        if (walkIds.size < 10) throw Exception("走谱数据不对")
        bindPadView(drumBinding.drumWalkingContainer.hhClosed, walkIds[0])
        bindPadView(drumBinding.drumWalkingContainer.hhOpen, walkIds[1])
        bindPadView(drumBinding.drumWalkingContainer.pedal, walkIds[2])
        bindPadView(drumBinding.drumWalkingContainer.crash, walkIds[3])
        bindPadView(drumBinding.drumWalkingContainer.snare, walkIds[4])
        bindPadView(drumBinding.drumWalkingContainer.rim, walkIds[5])
        bindPadView(drumBinding.drumWalkingContainer.tom1, walkIds[6])
        bindPadView(drumBinding.drumWalkingContainer.kick, walkIds[7])
        bindPadView(drumBinding.drumWalkingContainer.tom2, walkIds[8])
        bindPadView(drumBinding.drumWalkingContainer.tom3, walkIds[9])
        bindPadView(drumBinding.drumWalkingContainer.ride, walkIds[10])
    }

    /**
     * Sends one onPlay message per note-on, each carrying the shared info.time. Simulated taps use
     * the key simCode and device notes use code; for example, device note 38 at 1200 ms gives
     * {rc:1, data:{timestamp:1200, code:38}}. Null notes send nothing.
     */
    private fun sendMidiToWeb(info: PlayMidiInfo, isLocalSimulation: Boolean) {
        val notes = info.notes?.filter { it.isNoteOn } ?: return
        for (note in notes) {
            val msg = JSONObject().apply {
                put("rc", 1)
                put("data", JSONObject().apply {
                    put("timestamp", info.time)
                    if (isLocalSimulation) {
                        put("simCode", note.midiNote)
                    } else {
                        put("code", note.midiNote)
                    }
                })
            }
            postPlayData(msg)
        }
    }

    /**
     * Drops the message when ensureWebView() returns null; the web's reply is ignored.
     */
    private fun postPlayData(msg: JSONObject) {
        Logger.debug("data to web is $msg")
        ensureWebView()?.send("onPlay", msg, object : DonnerWebView.Callback {
            override fun onResult(value: Any?) {}
        })
    }

    /**
     * Handles a tap on a dotting position. It builds simulated events stamped with milliseconds
     * since startTime (no latency shift), lights the pad the same way device notes do, and
     * forwards the events as simCode.
     */
    private fun onCyneLixPressed(index: Int) {
        val playInfo = DrumMapper.buildGameSimulateEvents(index, (System.currentTimeMillis() - startTime).toInt())
        updateDrumDotting(playInfo, true)
        sendMidiToWeb(playInfo, true)
    }

    /**
     * Walking counterpart of onCyneLixPressed; index here is the walkIds value taken from the
     * tapped view.
     */
    private fun onWalkPadPressed(index: Int) {
        val playInfo = DrumMapper.buildProcSimulateEvents(index, (System.currentTimeMillis() - startTime).toInt())
        updateWalkDotting(playInfo, true)

        sendMidiToWeb(playInfo, true)
    }

    /**
     * Creates weakHandler if it is still null, then pushes the state to the web and logs the
     * reply.
     */
    private fun sendConnectState(data: JSONObject) {
        Logger.info("selectMode")
        if (weakHandler == null) {
            weakHandler = BasePageFragment.WeakFragmentHandler(this)
        }
        ensureWebView()?.send("onConnectStateChange", data, object : DonnerWebView.Callback {
            override fun onResult(value: Any?) {
                Logger.info("onConnectStateChange: data from web is :$value")
            }
        })
    }

    /**
     * Restarts a 100 ms timer for the dotting pad by removing the pending reset first, so hits at
     * 0 and 60 ms keep the pad lit until 160 ms. The what code is 1000 plus the position of index
     * in drumIds.
     */
    private fun scheduleDrumReset(index: Int) {
        weakHandler().removeMessages(drumIds.indexOf(index) + 1000)
        weakHandler().sendEmptyMessageDelayed(drumIds.indexOf(index) + 1000, 100)
    }

    /**
     * Same restartable timer for the walking panel, with what code 2000 plus the position of index
     * in walkIds; handleMsg turns that position back into the tag value.
     */
    private fun scheduleWalkReset(index: Int) {
        weakHandler().removeMessages(walkIds.indexOf(index) + 2000)
        weakHandler().sendEmptyMessageDelayed(walkIds.indexOf(index) + 2000, 100)
    }

    /**
     * Fades the dotting panel toward alpha 1 or 0 over 300 ms. buildDrumPads runs first, and it
     * already shows this panel and hides the walking one.
     */
    private fun animateDrumPanel(show: Boolean) {
        buildDrumPads()

        if (show) {
            if (drumBinding.drumDottingContainer.root.visibility != View.VISIBLE) {
                ViewUtils.show(drumBinding.drumDottingContainer.root)
                drumBinding.drumDottingContainer.root.alpha = 1f
            }
        }
        // Starts from the alpha of the animation being interrupted, so a reversed fade does not
        // jump; a hide cancelled at 0.4 makes the show run from 0.4 to 1. With no earlier
        // animator, a show starts from 0 and a hide from 1.
        val currentAlpha = (fadeAnimator?.animatedValue as? Float) ?: (if (show) 0f else 1f)
        fadeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(currentAlpha, if (show) 1f else 0f).apply {
            duration = 300
            addUpdateListener { anim ->
                val alphaFromAnimation = anim.animatedValue as Float
                drumBinding.drumDottingContainer.root.alpha = alphaFromAnimation
                // The panel is hidden once the animated alpha reaches exactly 0, normally on the
                // final frame of a hide; a hide cancelled before then leaves it visible at partial
                // alpha.
                if (!show && alphaFromAnimation == 0f) {
                    ViewUtils.hide(drumBinding.drumDottingContainer.root)
                }
            }
        }
        animator.start()
        fadeAnimator = animator
    }


    /**
     * Plays the asset for one accuracy in the Lottie view at index; any accuracy other than
     * perfect, cool or good plays nothing. For example, index 2 with "cool" loads
     * drums/hitanimations/3/snare_cool.json.
     */
    private fun playHitAnimation(index: Int, accuracy: String?) {
        val lottieRow = drumBinding.drumDottingContainer.lottieRow
        val lottieView = lottieRow.getChildAt(index) as? LottieAnimationView ?: return

        val lottieResName = when (accuracy) {
            "perfect" -> "drums/hitanimations/${index + 1}/${DRUM_NAMES[index]}_perfect.json"
            "cool" -> "drums/hitanimations/${index + 1}/${DRUM_NAMES[index]}_cool.json"
            "good" -> "drums/hitanimations/${index + 1}/${DRUM_NAMES[index]}_good.json"
            else -> return
        }
        lottieView.setAnimation(lottieResName)
        // Zero repeats means a single play, after which HitAnimListener hides the view.
        lottieView.setRepeatCount(0)
        ViewUtils.show(lottieView)
        lottieView.playAnimation()
    }

    /**
     * Shows the accuracy text under a position for 300 ms, removing the pending hide for that
     * position first so rapid hits restart the timer. The first letter is title-cased with the
     * default locale, so "perfect" becomes "Perfect"; an empty value shows blank text but still
     * schedules the hide.
     */
    private fun showHitText(index: Int, text: String) {
        val hitTextRow = drumBinding.drumDottingContainer.textRow
        val textView = hitTextRow.getChildAt(index) as? TextView ?: return
        val handlerToken = 3000 + index
        weakHandler().removeMessages(handlerToken)
        val modifiedText = text.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        textView.text = modifiedText
        ViewUtils.show(textView)
        val message = Message.obtain().apply {
            what = handlerToken
        }
        weakHandler().sendMessageDelayed(message, 300)
    }

    /**
     * Walking-panel twin of animateDrumPanel that shares fadeAnimator with it; bindWalkPads runs
     * first and already swaps the visible panel.
     */
    private fun animateWalkPanel(show: Boolean) {
        bindWalkPads()
        if (show) {
            if (drumBinding.drumWalkingContainer.root.visibility != View.VISIBLE) {
                ViewUtils.show(drumBinding.drumWalkingContainer.root)
                drumBinding.drumWalkingContainer.root.alpha = 1f
            }
        }
        val currentAlpha =
            (fadeAnimator?.animatedValue as? Float) ?: (if (show) 0f else 1f)
        fadeAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(currentAlpha, if (show) 1f else 0f).apply {
            duration = 300
            addUpdateListener { anim ->
                val alphaFromAnimation = anim.animatedValue as Float
                drumBinding.drumWalkingContainer.root.alpha = alphaFromAnimation
                if (!show && alphaFromAnimation == 0f) {
                    ViewUtils.hide(drumBinding.drumWalkingContainer.root)
                }
            }
        }
        animator.start()
        fadeAnimator = animator
    }

    /**
     * Lights the dotting pad of each note-on. DrumMapper maps the MIDI note to a drum index, which
     * serves directly as the child position in padRow and gapRow and as the hitColors index, and a
     * reset is then scheduled. Nothing happens until buildDrumPads has filled padRow.
     */
    private fun updateDrumDotting(info: PlayMidiInfo, isFromLocal: Boolean) {
        val notes: List<PlayMidiInfo.MidiNote>? = info.notes
        if (!notes.isNullOrEmpty()) {
            val binding = drumBinding.drumDottingContainer
            val view = binding.padRow

            if (view.childCount == 0) return
            Logger.info("updateDrumUIDotting info:" + notes.get(0).midiVelocity.toInt())
            for (note in notes.filter { it.isNoteOn }) {
                val drumIndex = DrumMapper.findGameDrumIndex(note.midiNote.toInt())
                if (drumIndex != null) {
                    // Notes that map past the built pads are skipped.
                    if (view.childCount <= drumIndex) continue

                    weakHandler().removeMessages(drumIds.indexOf(drumIndex) + 1000)
                    (view.getChildAt(drumIndex) as? ImageView)?.setImageResource(
                        DrumMapper.getIconRes(
                            drumIndex,
                            1
                        )
                    )
                    binding.gapRow.getChildAt(drumIndex)?.apply {

                        setBackgroundColor(Color.parseColor(hitColors.get(drumIndex)))
                        ViewUtils.show(this)
                    }
                    scheduleDrumReset(drumIndex)
                }
            }
        }
    }

    /**
     * Lights the walking pad for one code sent by the web. It does nothing while the walking panel
     * is hidden or when the code maps to no drum; the index found is the tag value of the view.
     */
    private fun updateWalkingUI(code: Int) {
        val binding = drumBinding.drumWalkingContainer
        if (binding.root.visibility != View.VISIBLE) return
        Logger.info("updateDrumUIWalking info:" + code)
        val index = DrumMapper.findProcDrumIndex(code)
        if (index == null) return

        if (binding.pieceContainer.childCount <= index) return
        weakHandler().removeMessages(walkIds.indexOf(index) + 2000)
        binding.pieceContainer.findViewWithTag<ImageView>(index)?.setImageResource(
            DrumMapper.getWalkingIconRes(
                index,
                1
            )
        )

        scheduleWalkReset(index)
    }

    /**
     * Lights a walking pad for each note-on. findProcDrumIndex gives a walkIds value, which is the
     * tag of the view to switch to its active icon. The whole update is skipped while the walking
     * panel is hidden.
     */
    private fun updateWalkDotting(info: PlayMidiInfo, isFromLocal: Boolean) {
        val notes: List<PlayMidiInfo.MidiNote>? = info.notes
        if (!notes.isNullOrEmpty()) {
            val binding = drumBinding.drumWalkingContainer
            if (binding.root.visibility != View.VISIBLE) return
            Logger.info("updateDrumUIWalking info:" + notes.get(0).midiVelocity.toInt())
            for (note in notes.filter { it.isNoteOn }) {
                val index = DrumMapper.findProcDrumIndex(note.midiNote.toInt())
                if (index != null) {
                    if (binding.pieceContainer.childCount <= index) continue

                    weakHandler().removeMessages(walkIds.indexOf(index) + 2000)
                    binding.pieceContainer.findViewWithTag<ImageView>(index)?.setImageResource(
                        DrumMapper.getWalkingIconRes(index, 1)
                    )
                    scheduleWalkReset(index)
                }
            }
        }
    }

    /**
     * Expects {"data":{"code":n}}; a missing code becomes 0 and is looked up like any other code.
     */
    override fun onWalkingData(data: Any?, callback: DonnerWebView.Callback?) {
        super.onWalkingData(data, callback)
        val jsonObject = data as? JSONObject ?: return
        val dataObject = jsonObject.optJSONObject("data") ?: return
        val code = dataObject.optInt("code", 0)
        updateWalkingUI(code)
    }

    /**
     * Opens the USB MIDI connect screen for the current device type, but only while ensureActive
     * returns the activity.
     */
    override fun onOpenUsbConnect(data: Any?, callback: DonnerWebView.Callback?) {
        val context = ensureActive(activity) ?: return
        MidiUSBConnectActivity.newBuilder(context).setDeviceType(SmartDeviceState.getDeviceType()).start()
    }

    /**
     * Answers the web with the connection of the current-type device. state is 1 when its sender
     * reports connected and 0 otherwise, including when no device is found; type is usb when the
     * device has midiDeviceInfo and bluetooth otherwise.
     */
    override fun onQueryDeviceState(data: Any?, callback: DonnerWebView.Callback?) {
        val rc = JSONObject().apply {
            put("rc", 1)
            put("data", JSONObject().apply {
                put("state", if (DeviceManager.getSenderFor(DeviceManager.findDevice(SmartDeviceState.getDeviceType()))?.isConnected() == true) 1 else 0)
                put("type", if (DeviceManager.findDevice(SmartDeviceState.getDeviceType())?.midiDeviceInfo != null) "usb" else "bluetooth")
            })
        }
        sendResponse(callback, rc)
    }

    /**
     * Handles notes from a device: playing selects the walking or dotting panel, and time is then
     * overwritten before forwarding with the key code. The new time is milliseconds since
     * startTime minus latency, clamped at 0, so 1000 ms elapsed gives 995 and 3 ms gives 0. The
     * PlayMidiInfo passed in is itself modified.
     */
    override fun onPlayMidiInfo(
        drumServer: DeviceMessageSender,
        playMidiInfo: PlayMidiInfo
    ) {
        super.onPlayMidiInfo(drumServer, playMidiInfo)
        if (playing) {
            updateWalkDotting(playMidiInfo, false)
        } else {
            updateDrumDotting(playMidiInfo, false)
        }
        playMidiInfo.time = ((System.currentTimeMillis() - startTime) - latency)
            .coerceAtLeast(0L)
            .toInt()

        sendMidiToWeb(playMidiInfo, false)
    }

    /**
     * Resets the clock from the web. Mode 0 starts it now, and mode 2 resumes from timestamp by
     * backdating startTime, so with timestamp 12000 the next elapsed value reads about 12000.
     * Other modes leave startTime unchanged, and a missing mode returns.
     */
    override fun onSetMode(data: Any?, callback: DonnerWebView.Callback?) {
        val mode = (data as? JSONObject)?.optJSONObject("data") ?: return
        val m = mode.optInt("mode", -1)
        if (m == -1) return

        val v = mode.optInt("timestamp", 0)
        if (m == 0) {
            startTime = System.currentTimeMillis()
        } else if (m == 2) {
            startTime = System.currentTimeMillis() - v
        }
    }

    /**
     * Converts raw events to MIDI data, dropping items whose toMidiData is null; every element
     * must be a MidiEventItem or the cast throws. An empty result forwards nothing, and the time
     * set here is replaced in onPlayMidiInfo.
     */
    override fun onServerEvent(
        server: DeviceMessageSender,
        events: List<*>,
    ) {
        val printList = events.mapNotNull { (it as MidiEventItem).toMidiData() }
        if (printList.isNotEmpty()) {
            Logger.info("onMidiStandardEvents:$printList")

            onPlayMidiInfo(
                server, PlayMidiInfo((System.currentTimeMillis() - startTime).toInt(), printList)
            )
        }
    }

    /**
     * Asks the user to reconnect. The positive USB button dismisses the dialog and opens the
     * connect screen with auto connect.
     */
    override fun onConnectionLost(data: Any?, callback: DonnerWebView.Callback?) {
        super.onConnectionLost(data, callback)
        val context = ensureActive(activity) ?: return
        val cancelDialog = ConfirmDialog(context).apply {
            setTitleRes(R.string.connection_lost)
            setMessageRes(R.string.ded_connection_lost_detail)
            setPositiveButton(R.string.usb, true)
            setPositiveListener(object : ConfirmDialog.DialogActionListener {
                override fun onAction(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    // Runs when the button is pressed, possibly after the page has gone, so
                    // activity is checked again.
                    val ctx = activity ?: return
                    MidiUSBConnectActivity.newBuilder(ctx).setDeviceType(SmartDeviceState.getDeviceType()).setAutoConnect(true).start()

                }
            })
            setNegativeListener(ConnectionLostCancelListener())
        }
        connectDialog = cancelDialog
        cancelDialog.show()

    }

    /**
     * Shows feedback for a judged hit from {"data":{"index":i,"value":accuracy}}. Only an index
     * stored as an Int and within the built pad row is used; the text is shown for any value, and
     * the animation only for the three known accuracies.
     */
    override fun onHitNote(data: Any?, callback: DonnerWebView.Callback?) {
        val json = data as? JSONObject ?: return
        val dataObj = json.optJSONObject("data") ?: return
        val index = dataObj.opt("index") ?: return
        index.let {
            val idx = index as? Int ?: return
            if (drumBinding.drumDottingContainer.padRow.childCount > idx) {
                val accuracy = dataObj.optString("value", "")
                showHitText(idx, accuracy)
                playHitAnimation(idx, accuracy)
            }
        }
    }

    /**
     * Relays connect changes of current-type devices to the web while tracking one device. When
     * the sender equals currentDrumServer, a disconnect clears it. A different device connecting
     * replaces it, while a different device disconnecting returns without a report. A shown
     * connection-lost dialog is cancelled first if the fragment is alive.
     */
    override fun onQuarolioDeviceConnectStateResult(
        device: QuarolioDevice?,
        isConnected: Boolean
    ) {
        Logger.info("quarolio device connect state change " + isConnected)
        if (device?.type != SmartDeviceState.getDeviceType()) return

        if (aliveFragmentOrNull(this) != null) {
            connectDialog?.cancel()
        }
        val midiDevice = DeviceManager.getSenderFor(device)
        // Null when the sender is not a QuarolioMidiDevice; with no tracked device either, null
        // equals null and the first branch is taken.
        val currentDeviceSender = midiDevice as? QuarolioMidiDevice

        if (currentDeviceSender == currentDrumServer) {
            if (!isConnected) {
                currentDrumServer = null
            } else {
                Logger.info("不可能进入这里")
            }
        } else {
            if (isConnected) {
                currentDrumServer = currentDeviceSender
            } else {
                Logger.info("已经连接了电鼓，断开了其它的电鼓设备")
                return
            }
        }
        val msg = JSONObject().apply {
            put("rc", 1)
            put("data", JSONObject().apply {
                put("state", if (isConnected) 1 else 0)
                put("type", if (device?.midiDeviceInfo == null) "bluetooth" else "usb")
            })
        }

        // Without a registered wire drum server, the state is sent after 500 ms instead of at
        // once, on a handler created here if needed.
        val server = DeviceServerRegistry.findWireDrumServer()
        if (server != null) {
            sendConnectState(msg)
        } else {
            if (weakHandler == null) {
                weakHandler = BasePageFragment.WeakFragmentHandler(this)
            }
            weakHandler?.postDelayed({ sendConnectState(msg) }, 500)
        }
    }

    /**
     * Empties the four dotting rows so that buildDrumPads rebuilds them for this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        drumBinding.drumDottingContainer.padRow.removeAllViews()
        drumBinding.drumDottingContainer.padRow.removeAllViews()
        drumBinding.drumDottingContainer.gapRow.removeAllViews()
        drumBinding.drumDottingContainer.textRow.removeAllViews()
        drumBinding.drumDottingContainer.lottieRow.removeAllViews()

        // Paired with removeListener in onDestroy, not onDestroyView, so events can arrive while
        // the view is gone. The hub is the one its companion makes on first use (its static field
        // stays null until then; the cast makes Kotlin read the Companion field, not the class).
        (DrumServerHub.Companion as DrumServerHub.Companion).getInstance().addListener(this)
    }

    override fun onClearState(data: Any?, callback: DonnerWebView.Callback?) {}

    /**
     * Shows the combo count on the walking panel's counter with no colour; a missing num shows 1.
     */
    override fun onComboUpdateBasic(data: Any?, callback: DonnerWebView.Callback?) {
        val dataField = (data as? JSONObject)?.optJSONObject("data") ?: return
        val comboCount = dataField.optInt("num", 1)
        comboAnimator.showComboCount(drumBinding.drumWalkingContainer.comboCountView, comboCount, null)
    }

    /**
     * Updates the combo count in the web binding's container with the web's colour, empty if
     * absent. The background is replayed only when level changes, so levels 0, 2, 2 trigger one
     * background, for level 2.
     */
    override fun onComboUpdate(data: Any?, callback: DonnerWebView.Callback?) {
        val dataField = (data as? JSONObject)?.optJSONObject("data") ?: return
        val comboCount = dataField.optInt("num", 1)
        val newLevel = dataField.optInt("level", 0)
        val color = dataField.optString("color", "")
        val levelChanged = comboLevel != newLevel
        comboLevel = newLevel

        comboAnimator.showComboCount(webBinding().comboContainer.drumComboCountView, comboCount, color)
        if (levelChanged) {
            comboAnimator.showComboBackground(webBinding().comboContainer.drumComboAnimView, comboLevel)
        }
    }

    /**
     * Shows the failure prompt in the web binding's animation container.
     */
    override fun onHideAnim(data: Any?, callback: DonnerWebView.Callback?) {
        comboAnimator.showFailPrompt(webBinding().animContainer)
    }

    /**
     * playing is cleared before the payload is parsed, so even malformed data switches device MIDI
     * to the dotting panel. Only an Int value of 1 shows the panel; any other value, including the
     * string "1", fades it out.
     */
    override fun onDrumStart(data: Any?, callback: DonnerWebView.Callback?) {
        super.onDrumStart(data, callback)
        playing = false
        val recv = data as? JSONObject ?: return
        val dataField = recv.optJSONObject("data") ?: return
        val value = dataField.opt("value") ?: return

        animateDrumPanel(value == 1)
    }

    /**
     * playing is set before parsing, so device MIDI goes to the walking panel from here on. An Int
     * value of 1 fades the panel in, and any other value fades it out.
     */
    override fun onWalkStart(data: Any?, callback: DonnerWebView.Callback?) {
        super.onWalkStart(data, callback)
        playing = true
        val recv = data as? JSONObject ?: return
        val dataField = recv.optJSONObject("data") ?: return
        val value = dataField.opt("value") ?: return

        animateWalkPanel(value == 1)
    }

    /**
     * Creates drumBinding and attaches the web view into its container; every other view method
     * depends on this having run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        drumBinding = FragmentDrumWebViewBinding.inflate(inflater, container, false)

        attachWebView(drumBinding.webViewContainer)
        return drumBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        (DrumServerHub.Companion as DrumServerHub.Companion).getInstance().removeListener(this)
    }

    /**
     * Shows the success prompt in the same animation container that onHideAnim uses.
     */
    override fun onShowAnim(data: Any?, callback: DonnerWebView.Callback?) {
        comboAnimator.showSuccessPrompt(webBinding().animContainer)
    }

    /**
     * Decodes the what codes set by scheduleDrumReset, scheduleWalkReset and showHitText back to
     * row positions and restores the idle state; codes outside these ranges only reach super.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        val msgWhat = msg.what
        // 1000+: reset a dotting pad icon, 2000+: reset a walking pad icon, 3000+: hide a hit text
        if (msgWhat in 1000 until (1000 + drumIds.size)) {
            // Restores the idle icon for this position from drumIds and makes its highlight cell
            // invisible.
            val drumIndex = msgWhat - 1000
            drumBinding.drumDottingContainer.apply {
                if (padRow.childCount <= drumIndex) return@apply
                (padRow.getChildAt(drumIndex) as? ImageView)?.setImageResource(
                    DrumMapper.getIconRes(drumIds[drumIndex], 0)
                )
                gapRow.getChildAt(drumIndex)?.let(ViewUtils::invisible)
            }
            return
        }
        if (msgWhat in 2000 until (2000 + walkIds.size)) {
            val drumIndex = msgWhat - 2000
            drumBinding.drumWalkingContainer.apply {
                if (pieceContainer.childCount <= drumIndex) return@apply
                // The lookup is by tag, which is set to the walkIds value at this position.
                pieceContainer.findViewWithTag<ImageView>(walkIds[drumIndex])?.apply {
                    setImageResource(
                        DrumMapper.getWalkingIconRes(
                            walkIds[drumIndex], 0
                        )
                    )
                }
            }
            return
        }
        if (msgWhat in 3000 until (3000 + drumIds.size)) {
            val index = msgWhat - 3000
            val textView =
                drumBinding.drumDottingContainer.textRow.getChildAt(index) as? TextView ?: return
            textView.let(ViewUtils::invisible)
            return
        }
    }

}
