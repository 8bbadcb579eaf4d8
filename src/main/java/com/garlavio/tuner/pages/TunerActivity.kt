/*
 * Runs the tuner page. Pitch readings come from a connected Bluetooth device or, when none is
 * ready, from a microphone tuner engine, and the page shows how far the current string is from its
 * target on a dial, a row of string buttons and an animated peg hint. onCreate picks the input
 * source, restores the saved instrument type, builds the string buttons through refreshInstruments
 * and wires the controls. Both sources end in onPitchDetected, which throttles readings, switches
 * strings in auto mode and schedules a reset three seconds later. The selection state
 * (instrumentType, selectedString, autoDetect) is shared by the layout, labelling, audio and
 * engine calls, so most changes go through setInstrumentType, setInstrumentString and the auto
 * switch handler, which redraw from it. The Builder picks a portrait or landscape subclass, and
 * sizes, margins and system bars follow that choice.
 */
package com.garlavio.tuner.pages

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import analytics.AnalyticsTracker
import com.garlavio.base.page.DonnerActivity
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.main.pages.MainActivity
import com.garlavio.smartguitar.bluetooth.BleCentralConnection
import com.garlavio.smartguitar.bluetooth.BleCentralListener
import com.quarolio.nativelib.BleCentralTunningSelT
import com.quarolio.nativelib.RanUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.config.AppPreferences
import app.config.AppSettingsHelper
import app.config.ForegroundTracker
import app.binding.ActivityTunerBinding
import dialog.InstrumentPickerDialog
import app.ext.dpToPx
import app.ext.refreshFontOf
import app.ext.screenWidth
import app.ext.ToastUtils
import app.tuner.TuningSelector
import com.quarolio.nativelib.engine.EngineManager
import com.quarolio.nativelib.engine.EngineType
import com.quarolio.nativelib.tuner.ITunerEngine
import kotlin.math.abs
import app.fretboard.sync.FretboardListenerHub
import logging.Logger
import tools.ToolSession
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import tuning.TunerSession

/**
 * Implements both device listener interfaces so that device state, tuning selection and connection
 * changes reach the page. onCreate registers it for them only on the device path.
 */
open class TunerActivity : Hilt_TunerActivity(), BleCentralListener, DeviceListener {

    companion object {
        /**
         * Entry point for callers. Nothing is launched until start or createIntent is called on
         * the returned Builder.
         */
        fun create(context: Context): Builder {
            return Builder(context)
        }

        /**
         * Collects launch options and turns them into an Intent. The landscape flag decides which
         * subclass is started, and so which isPortrait branch the page takes for sizes and system
         * bars.
         */
        class Builder(private val context: Context) {
            private var title: String? = null
            private var instrumentCode: String? = null
            private var courseName: String? = null
            private var lessonName: String? = null
            private var landscape: Boolean = false
            /**
             * Sent as the entrance_name extra. A null passed to setEntranceName falls back to this
             * same default.
             */
            private var entranceName: String = "coursepage"

            /** Where the tuner was opened from; the course page unless a caller says otherwise. */
            fun setEntranceName(name: String?): Builder {
                entranceName = name ?: "coursepage"
                return this
            }

            fun setTitle(title: String?): Builder {
                this.title = title
                return this
            }

            fun setLandscape(landscape: Boolean): Builder {
                this.landscape = landscape
                return this
            }

            /**
             * Takes a code such as BASS or UKULELE. onCreate maps known codes to an instrument
             * type and ignores any other value, so an unknown or null code leaves the saved type
             * in place.
             */
            fun setInstrumentCode(code: String?): Builder {
                instrumentCode = code
                return this
            }

            /**
             * Every extra is written, even when its value is null. Of these extras, onCreate reads
             * instrument_code, and acts on it only when it is non-null.
             */
            fun createIntent(): Intent {
                val intent = if (landscape) {
                    Intent(context, TunerActivityLandscape::class.java)
                } else {
                    Intent(context, TunerActivityPortrait::class.java)
                }
                intent.putExtra("entrance_name", entranceName)
                intent.putExtra("course_name", courseName)
                intent.putExtra("lesson_name", lessonName)
                intent.putExtra("instrument_code", instrumentCode)

                return intent
            }

            /**
             * Launches with the Builder's context as given and adds no intent flags.
             */
            fun start() {
                context.startActivity(createIntent())
            }
        }
    }

    /**
     * Assigned in onCreate before any view work. Every method that touches views assumes it is
     * already initialised.
     */
    private lateinit var binding: ActivityTunerBinding

    /**
     * True while the page picks the string itself from each reading. onStringClick clears it, and
     * the auto switch sets or clears it.
     */
    private var autoDetect: Boolean = true
    // -1 electric guitar, 0 bass, 1 acoustic guitar, 4 ukulele, 5 three-string guitar
    private var instrumentType: Int = 1
    /**
     * Index of the highlighted string, or -1 for none. It is the key into stringViews and chooses
     * the picture, the note text and the indicator position.
     */
    private var selectedString: Int = -1

    /**
     * Stays false until onCreate has built the string views and wired the switch, so device state
     * callbacks that arrive earlier are ignored.
     */
    private var tunerReady: Boolean = false

    /**
     * Time of the last accepted reading, used to drop readings that arrive within 16 ms of it.
     */
    private var lastPickTime: Long = 0
    /**
     * Maps a string index to its button container. refreshInstruments rebuilds it from scratch for
     * each instrument, always with keys 0 until the string count.
     */
    private val stringViews: HashMap<Int, FrameLayout> = HashMap()

    /**
     * Plays the reference note. Only one player is kept, and it is stopped and released before the
     * next clip and in onDestroy.
     */
    private var player: MediaPlayer? = null
    /**
     * Whether a Bluetooth connection is ready. It gates the device callbacks and decides whether
     * string choices are sent to the device.
     */
    private var deviceConnected = false

    /**
     * Built from their frame lists on first use and reused afterwards.
     */
    private var lighterAnimation: AnimationDrawable? = null
    private var tighterAnimation: AnimationDrawable? = null

    // The microphone path's engine, while it listens.
    private var tunerEngine: ITunerEngine? = null

    /**
     * Handles a state change from the device. A state of 6 turns the auto switch on. Any other
     * value is treated as a string index and clicks that string's view, which runs onStringClick
     * as if the user had tapped it, including sending the index back to the device. An index with
     * no view does nothing. Turning the switch on when it is already on fires no listener.
     */
    override fun onStateChanged(device: QuarolioDevice, state: Int) {
        super.onStateChanged(device, state)
        if (isDestroyed || !tunerReady || !deviceConnected) return
        if (state == 6) {
            binding.autoSwitch.isChecked = true
        } else {
            stringViews[state]?.performClick()
        }
    }

    /**
     * Converts a device reading with a non-zero result for onPitchDetected. The tuning line
     * becomes the string index, and delta is scaled by 50/8 into cents, so a delta of 4 gives 25
     * cents and -8 gives -50. Probability is fixed at 1 so the reading always passes the 0.3 gate.
     * Note name, octave and target frequency are left empty or zero.
     */
    override fun onTuningSelectionChanged(device: QuarolioDevice, t: BleCentralTunningSelT?) {
        super.onTuningSelectionChanged(device, t)
        if (t != null && t.tunningResult.toInt() != 0) {
            onPitchDetected("", "", 0, 0f, t.tunningLine.toInt(), t.delta / 8f * 50, t.freq.toFloat(), 1f)
        }
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice) {}

    /**
     * Tracks the link state as it changes, so later device callbacks and string taps follow the
     * current connection.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice, isConnected: Boolean) {
        deviceConnected = isConnected
    }

    /**
     * When the foreground tracker lists a single activity, the main page is started before this
     * one closes, so closing the tuner lands on the main page instead of leaving no page open.
     */
    override fun finish() {
        val launchedActivityCount = ForegroundTracker.getInstance().activities.size
        if (launchedActivityCount == 1) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        super.finish()
    }

    /**
     * Order matters here. The binding must exist before refreshInstruments runs. The auto switch
     * is set before its listener is attached, so no change callback fires on start. markReady
     * comes after the wiring, so device state callbacks act only on a fully built page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait only. In landscape, setupFullscreen hides the system bars instead.
        if (isPortrait()) {
            setStatusBarDark(R.color.tuner_top_color)
            window?.navigationBarColor = getColor(R.color.tuner_bottom_color)
        }

        binding = ActivityTunerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // A ready Bluetooth connection decides the input source. Without one, the microphone path
        // is taken and the device listeners are not registered here.
        val current = DeviceManager.getCurrentId()
        val connection = DeviceManager.getSender(current) as? BleCentralConnection
        if (connection != null) {
            deviceConnected = connection.readyLiveData.value == true
        }
        if (connection != null && deviceConnected) {
            // Device path: the device is put in mode 0 and sent tuning selection 6. This is the
            // same value onAutoDetectChanged sends when auto mode is turned on, and it matches
            // autoDetect starting as true.
            TunerSession.start()
            RanUtils.selectMode(connection.connectionId, 0)
            RanUtils.setTunningSel(connection.connectionId, 6)
            FretboardListenerHub.INSTANCE.addListener(this)
            DeviceManager.addListener(this)
        } else {
            // The microphone path: once the microphone is allowed, the tuner engine listens to it.
            permissionResult = { granted, _ ->
                if (granted) startTunerEngine() else ToastUtils.showResToast(this, R.string.go_to_settings_to_grant_permission)
            }
            // If permission is refused, only a toast pointing to settings is shown, and the page
            // stays open without an engine.
            multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        }

        // An instrument code from the launcher is mapped to a type and saved, so it overrides the
        // stored choice for this visit and later ones. UKULELEPARENT and UKULELE both give 4, and
        // BASS and ELECTRICBASS both give 0.
        intent?.let {
            val instrumentCode = it.getStringExtra("instrument_code")
            instrumentCode?.let {
                val instrumentType: Int? = when (instrumentCode) {
                    "BASS" -> 0
                    "UKULELEPARENT" -> 4
                    "UKULELE" -> 4
                    "ELECTRICGUITAR" -> -1
                    "THREESTRINGSGUITAR" -> 5
                    "ACOUSTICGUITAR" -> 1
                    "ELECTRICBASS" -> 0
                    else -> null
                }
                // Unknown codes map to null and leave the saved type untouched.
                instrumentType?.let { type ->
                    AppPreferences.storage().putInt("key_tuner_instrument_type", type)
                }
            }
        }

        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Read back from storage, so it reflects any code saved just above. If nothing was ever
        // saved, the default 1 is used.
        this.instrumentType = AppPreferences.storage().getInt("key_tuner_instrument_type", 1)
        // Builds the string views for the type and resets the selection to -1, before the switch
        // and listeners are wired.
        refreshInstruments()

        // Set before the listener below is attached, so onAutoDetectChanged does not run during
        // startup.
        binding.autoSwitch.isChecked = autoDetect
        binding.back.setOnClickListener(this::onCloseClick)
        binding.title.setOnClickListener(this::onInstrumentClick)
        binding.autoSwitch.setOnCheckedChangeListener(this::onAutoDetectChanged)
        // From here on, onStateChanged may act on device state.
        markReady()

        setupFullscreen()

        val params = Bundle().apply {
            putString("tool_name", "Tuner")
        }
        // Logs entry into the tool, with the tool name as the only parameter.
        AnalyticsTracker.logEvent("EnterTool", params)
    }

    /**
     * Tears down in reverse of setup. Pending reset messages are dropped so handleMsg cannot touch
     * views after destruction, the reference player is stopped and released, and the engine is
     * destroyed only when startTunerEngine created one. The two listener removals run on both the
     * device and the microphone path.
     */
    override fun onDestroy() {
        super.onDestroy()
        weakHandler?.removeCallbacksAndMessages(null)
        weakHandler = null
        player?.stop()
        player?.release()
        player = null

        ToolSession.close()
        if (tunerEngine != null) {
            tunerEngine = null
            EngineManager.destroyEngine()
        }
        FretboardListenerHub.INSTANCE.removeListener(this)
        DeviceManager.removeListener(this)
        TunerSession.stop()
    }

    /**
     * Message 10 is the reset that onPitchDetected schedules three seconds after each accepted
     * reading, so it arrives only after three seconds with no newer reading. In auto mode it drops
     * the selection entirely. In manual mode it keeps the chosen string but clears the dial, the
     * hint text and the peg animation.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        if (msg.what == 10) {
            if (autoDetect) {
                setInstrumentString(-1)
            } else {
                // -1000 with both flags false is the same call setInstrumentString uses to show
                // "no reading".
                binding.dialView.setValue(-1000.0F, false, false)
                binding.tuneTips.text = ""
                binding.tuneChordText.text = getNoteName()
                binding.tuneChordText.visibility = View.GONE
                binding.tuneGuitarLayout.modulationIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Goes through finish, so the main page is opened when this is the last tracked activity.
     */
    private fun onCloseClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The dialog receives the current type so it can mark it, and it calls setInstrumentType with
     * the user's choice.
     */
    private fun onInstrumentClick(v: View) {
        val instrumentDialog = InstrumentPickerDialog(this, instrumentType, ::setInstrumentType)
        instrumentDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Runs for user toggles and for programmatic changes to the switch, including the one
     * onStringClick makes. Turning auto on while connected resends selection 6 to the device. In
     * every case the selection resets to -1 and the engine is told the new mode.
     */
    private fun onAutoDetectChanged(buttonView: CompoundButton, isChecked: Boolean) {
        autoDetect = isChecked
        if (isChecked && deviceConnected) {
            // The connection is looked up again on each use, so a missing sender or one of another
            // type just skips the send.
            val current = DeviceManager.getCurrentId()
            val connection = DeviceManager.getSender(current) as? BleCentralConnection
            if (connection != null) {
                RanUtils.setTunningSel(connection.connectionId, 6)
            }
        }
        setInstrumentString(-1)
        updateEngineString()
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * The engine reports each pitch on its own thread; the page takes it on the main thread, on the
     * string whose reference frequency it was measured against. One engine runs at a time, so any
     * other is ended first.
     */
    private fun startTunerEngine() {
        // Guards against the permission result arriving after the page has been destroyed.
        if (isDestroyed) return
        EngineManager.destroyEngine()
        EngineManager.createEngine(this, EngineType.TUNER)
        val engine = EngineManager.getTunerEngine()
        // For each reading, the page picks the string whose reference frequency in the current
        // tuning is closest to the engine's target frequency. For example, if strings 4 and 5
        // referenced 110 and 82.4, a target of 110 would pick 4. With no string views, the result
        // is -1. The deviation is passed on as cents, and the magnitude as the probability that is
        // checked against 0.3.
        engine.setPitchCallback { name, fullName, octave, frequency, _, targetFrequency, deviation, magnitude ->
            runOnUiThread {
                // Skips readings that are handled after the page is destroyed, since runOnUiThread
                // may run the block later.
                if (!isDestroyed) {
                    val tuning = TuningSelector.instance.selectTuning(instrumentType)
                    val string = stringViews.keys.minByOrNull { abs(tuning.getFrequency(it) - targetFrequency) } ?: -1
                    onPitchDetected(name, fullName, octave, targetFrequency, string, deviation, frequency, magnitude)
                }
            }
        }
        // Stored before start so that updateEngineString, called next, reaches this engine, and
        // the engine begins with the current instrument and mode.
        tunerEngine = engine
        updateEngineString()
        engine.start()
    }

    /** The engine measures against the picked string, or in auto mode finds the string itself. */
    private fun updateEngineString() {
        // Does nothing until an engine exists, and the device path never creates one.
        // getInstrumentIndex turns type -1 into 1, so the engine gets the same instrument index
        // for it as for type 1.
        tunerEngine?.setInstrument(getInstrumentIndex(), if (autoDetect) -1 else selectedString)
    }

    /**
     * Shared sink for both inputs. A reading is dropped when manual mode has no string chosen,
     * when its probability is under 0.3, or when it comes within 16 ms of the last accepted one.
     * In auto mode, a reading for a different string moves the selection first, so the highlight,
     * picture and dial below all refer to the detected string.
     */
    private fun onPitchDetected(
        name: String,
        note: String,
        octave: Int,
        targetFrequency: Float,
        pitchIndex: Int,
        cents: Float,
        frequency: Float,
        probability: Float
    ) {
        if (!autoDetect && selectedString < 0) return
        Logger.write("pickAudio name  amplitude $probability")
        if (probability < 0.3) return
        val current = System.currentTimeMillis()
        // Example: readings at 100, 110 and 120 ms are accepted at 100, dropped at 110 (10 ms
        // later) and accepted at 120 (20 ms later).
        if (current - lastPickTime < 16) return
        lastPickTime = System.currentTimeMillis()
        // The reset handler is created lazily, on the first accepted reading, and onDestroy sets
        // it back to null.
        if (weakHandler == null) {
            weakHandler = DonnerActivity.WeakHandler(this)
        }
        // A pitchIndex of -1 here clears the selection, and the highlight code below then finds no
        // view to style.
        if (autoDetect && pitchIndex != selectedString) {
            setInstrumentString(pitchIndex)
        }
        // Example: -3.5 cents shows the matched style, while -4.5 shows the tighten hint with the
        // selected style.
        val matched = isInTune(cents)
        binding.dialView.setValue(cents, matched, true)
        binding.tuneChordText.visibility = if (matched) View.VISIBLE else View.GONE
        if (matched) {
            // 4 is View.INVISIBLE: the peg icon is hidden but keeps its space, unlike the GONE
            // used on reset.
            if (binding.tuneGuitarLayout.modulationIcon.visibility != 4) {
                binding.tuneGuitarLayout.modulationIcon.visibility = 4
            }
            binding.tuneTips.text = ""
            stringViews[selectedString]?.getChildAt(0)?.setBackgroundResource(getMatchedIndicatorDrawable())
            (stringViews[selectedString]?.getChildAt(0) as TextView?)?.setTextColor(getColor(R.color.white))
        } else {
            stringViews[selectedString]?.getChildAt(0)?.setBackgroundResource(getSelectedIndicatorDrawable())
            (stringViews[selectedString]?.getChildAt(0) as TextView?)?.setTextColor(getColor(getAccentColor()))
            // Negative cents give the tighten hint and positive cents the loosen hint. A value of
            // exactly 0 never reaches this branch, because it counts as in tune.
            if (cents < 0) {
                binding.tuneTips.text = getString(R.string.tighten_a_bit)
                // Acoustic strings 0–2 and ukulele strings 0–1 are the ones laid out in the right
                // column, with the indicator pinned to the right edge in layoutIndicator. For
                // these strings the two animations are swapped to match that side.
                if ((instrumentType == 1 && selectedString < 3)
                    || (instrumentType == 4 && selectedString < 2)) {
                    playLighterAnimation()
                } else {
                    playTighterAnimation()
                }
            } else {
                binding.tuneTips.text = getString(R.string.loosen_a_bit)
                if ((instrumentType == 1 && selectedString < 3)
                    || (instrumentType == 4 && selectedString < 2)) {
                    playTighterAnimation()
                } else {
                    playLighterAnimation()
                }
            }
        }
        // Replacing the pending message means the reset fires three seconds after the last
        // accepted reading, not the first.
        weakHandler?.removeMessages(10)
        weakHandler?.sendEmptyMessageDelayed(10, 3000L)
    }

    /**
     * Plays the bundled clip for an engine instrument index and a string. The previous player is
     * stopped and released first, so clips never overlap. A pair with no clip, or an instrument
     * not listed, maps to 0 and plays nothing. onStringClick passes getInstrumentIndex, so type -1
     * arrives as 1 and uses the guitar clips, and the three-string type 5 reuses the first three
     * guitar clips.
     */
    private fun playStandardAudio(instrument: Int, string: Int) {
        player?.let {
            it.stop()
            it.release()
            player = null
        }
        Logger.write("start play standard audio instrument $instrument, string $string")
        val resId = when (instrument) {
            0 -> when (string) {
                0 -> R.raw.bass_0
                1 -> R.raw.bass_1
                2 -> R.raw.bass_2
                3 -> R.raw.bass_3
                else -> 0
            }

            1 -> when (string) {
                0 -> R.raw.guitar_0
                1 -> R.raw.guitar_1
                2 -> R.raw.guitar_2
                3 -> R.raw.guitar_3
                4 -> R.raw.guitar_4
                5 -> R.raw.guitar_5
                else -> 0
            }

            4 -> when (string) {
                0 -> R.raw.ukelele_0
                1 -> R.raw.ukelele_1
                2 -> R.raw.ukelele_2
                3 -> R.raw.ukelele_3
                else -> 0
            }

            5 -> when (string) {
                0 -> R.raw.guitar_0
                1 -> R.raw.guitar_1
                2 -> R.raw.guitar_2
                else -> 0
            }

            else -> 0
        }
        // MediaPlayer.create can return null; in that case the ?. calls below do nothing.
        if (resId != 0) {
            player = MediaPlayer.create(applicationContext, resId)
            player?.setOnCompletionListener(this::onPlaybackComplete)
            player?.start()
        }
    }

    private fun onPlaybackComplete(mediaPlayer: MediaPlayer) {
    }

    /**
     * Clears every edge constraint and the four side margins, so a view can be re-anchored without
     * old constraints still pulling on it. For example, an indicator that was pinned to the
     * parent's right edge for one string would otherwise keep that constraint when moved to a
     * left-column string.
     */
    private fun resetConstraints(layoutParams: ConstraintLayout.LayoutParams) {
        layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams.startToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
        layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET
        layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        layoutParams.leftMargin = 0
        layoutParams.topMargin = 0
        layoutParams.rightMargin = 0
        layoutParams.bottomMargin = 0
    }

    /**
     * Chooses the instrument picture with the selected string marked, or the plain picture when no
     * string is selected. The aspect ratio is set first, because the ukulele art uses a slightly
     * different ratio. A type not listed gives resource 0.
     */
    private fun updateInstrumentImage() {
        val layoutParams = binding.tuneGuitarLayout.tunerImage.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = if (instrumentType == 4) "1128:1590" else "1125:1587"
        val drawable = when (instrumentType) {
            0 -> when (selectedString) {
                0 -> R.drawable.ic_tuner_bass_0
                1 -> R.drawable.ic_tuner_bass_1
                2 -> R.drawable.ic_tuner_bass_2
                3 -> R.drawable.ic_tuner_bass_3
                else -> R.drawable.ic_tuner_bass
            }
            1 -> when (selectedString) {
                0 -> R.drawable.ic_tuner_acoustic_guitar_0
                1 -> R.drawable.ic_tuner_acoustic_guitar_1
                2 -> R.drawable.ic_tuner_acoustic_guitar_2
                3 -> R.drawable.ic_tuner_acoustic_guitar_3
                4 -> R.drawable.ic_tuner_acoustic_guitar_4
                5 -> R.drawable.ic_tuner_acoustic_guitar_5
                else -> R.drawable.ic_tuner_acoustic_guitar
            }
            -1 -> when (selectedString) {
                0 -> R.drawable.ic_tuner_e_guitar_0
                1 -> R.drawable.ic_tuner_e_guitar_1
                2 -> R.drawable.ic_tuner_e_guitar_2
                3 -> R.drawable.ic_tuner_e_guitar_3
                4 -> R.drawable.ic_tuner_e_guitar_4
                5 -> R.drawable.ic_tuner_e_guitar_5
                else -> R.drawable.ic_tuner_e_guitar
            }
            4 -> when (selectedString) {
                0 -> R.drawable.ic_tuner_ukulele_0
                1 -> R.drawable.ic_tuner_ukulele_1
                2 -> R.drawable.ic_tuner_ukulele_2
                3 -> R.drawable.ic_tuner_ukulele_3
                else -> R.drawable.ic_tuner_ukulele
            }
            5 -> when (selectedString) {
                0 -> R.drawable.ic_tuner_3string_guitar_0
                1 -> R.drawable.ic_tuner_3string_guitar_1
                2 -> R.drawable.ic_tuner_3string_guitar_2
                else -> R.drawable.ic_tuner_3string_guitar
            }
            else -> 0
        }
        binding.tuneGuitarLayout.tunerImage.setImageResource(drawable)
    }

    /**
     * Moves the highlight. The old string's button returns to the unselected style, and the new
     * one gets the selected style. Then the picture, the indicator size and the indicator position
     * follow the new selection. Passing -1 leaves no highlight and blanks the dial. The note text
     * is filled in but hidden, and onPitchDetected shows it only when the string is in tune.
     */
    private fun setInstrumentString(pitchIndex: Int, skipUpdate: Boolean = false) {
        if (selectedString >= 0) {
            stringViews[selectedString]?.getChildAt(0)?.setBackgroundResource(getUnselectedBackground())
            (stringViews[selectedString]?.getChildAt(0) as TextView?)?.setTextColor(getColor(getUnselectedTextColor()))
        }
        if (selectedString != pitchIndex) {
            selectedString = pitchIndex
        }

        stringViews[selectedString]?.getChildAt(0)?.setBackgroundResource(getSelectedIndicatorDrawable())
        (stringViews[selectedString]?.getChildAt(0) as TextView?)?.setTextColor(getColor(getAccentColor()))
        // The picture and the indicator both read selectedString, so they must run after it is
        // updated.
        updateInstrumentImage()
        // Size is set before position. When a string is selected, layoutIndicator assigns the same
        // params object back to the view, and that assignment applies the new size as well.
        resizeIndicator()
        layoutIndicator()
        if (pitchIndex == -1) {
            binding.dialView.setValue(-1000.0F, false, false)
        }
        if (binding.tuneGuitarLayout.modulationIcon.visibility != View.GONE) {
            binding.tuneGuitarLayout.modulationIcon.visibility = View.GONE
        }
        binding.tuneTips.text = ""
        binding.tuneChordText.text = getNoteName()
        binding.tuneChordText.visibility = View.GONE
    }

    /**
     * Saved at once, so the choice carries into the next visit. The string views are rebuilt, with
     * the selection reset to -1 by refreshInstruments, and the engine is given the new instrument.
     */
    private fun setInstrumentType(type: Int) {
        instrumentType = type
        AppPreferences.storage().putInt("key_tuner_instrument_type", instrumentType)
        refreshInstruments()
        updateEngineString()
    }

    /**
     * Opens the gate that onStateChanged checks.
     */
    private fun markReady() {
        tunerReady = true
    }

    /**
     * Landscape only: hides the status and navigation bars and turns on immersive mode. Nothing
     * happens when the layout has no body view or the page is portrait.
     */
    private fun setupFullscreen() {
        val bodyView = findViewById<ViewGroup>(R.id.body) ?: return
        if (isPortrait()) return
        AppSettingsHelper.hideStatusBar(this)
        AppSettingsHelper.hideNavigationBar(this)
        AppSettingsHelper.setImmersive(this, true)
    }

    /**
     * Anchors the peg animation to the selected string's button, with per-instrument offsets
     * scaled by getScaleFactor. For bass, electric and three-string, it sits at the string's start
     * and is tilted 25 degrees. For acoustic and ukulele, it is pinned to the parent's right or
     * left edge on the string's row. The loops stop at the selected index, and the !! holds
     * because refreshInstruments fills every index below the map size. With no selection, no index
     * matches, so the constraints stay cleared and the params are not reassigned.
     */
    private fun layoutIndicator() {
        val indicatorView = binding.tuneGuitarLayout.modulationIcon
        indicatorView.bringToFront()
        // Rotation is reset each time because only some instruments tilt the icon; otherwise a
        // tilt would carry over to acoustic or ukulele.
        indicatorView.rotation = 0f
        val layoutParams = indicatorView.layoutParams as ConstraintLayout.LayoutParams
        resetConstraints(layoutParams)
        val scaleFactor = getScaleFactor()
        when (instrumentType) {
            0 -> {
                indicatorView.rotation = 25f
                // Example: a portrait width of 1080 px gives a scale of 2.88, so the side margin
                // is 115 px and the top margin 34 px.
                val sideMargin = (40 * scaleFactor).toInt()
                val topMargin = (12 * scaleFactor).toInt()
                for (i in 0 until stringViews.size) {
                    if (i == selectedString) {
                        val targetView = stringViews[i]!!
                        layoutParams.startToStart = targetView.id
                        layoutParams.topToTop = targetView.id
                        layoutParams.leftMargin = sideMargin
                        layoutParams.topMargin = topMargin
                        indicatorView.layoutParams = layoutParams
                        break
                    }
                }
            }
            1 -> {
                val sideMargin = (getStringMargin() * scaleFactor).toInt()
                for (i in 0 until stringViews.size) {
                    if (i == selectedString) {
                        val targetView = stringViews[i]!!
                        // Strings 0–2 are laid out in the right column, so the icon is pinned to
                        // the parent's right edge with getStringMargin as the gap. Strings 3–5 are
                        // in the left column and use the left edge.
                        if (i < 3) {
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.topToTop = targetView.id
                            layoutParams.rightMargin = sideMargin
                        } else {
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.topToTop = targetView.id
                            layoutParams.leftMargin = sideMargin
                        }
                        indicatorView.layoutParams = layoutParams
                        break
                    }
                }
            }
            -1 -> {
                indicatorView.rotation = 25f
                val sideMargin = (40 * scaleFactor).toInt()
                for (i in 0 until stringViews.size) {
                    if (i == selectedString) {
                        val targetView = stringViews[i]!!
                        layoutParams.startToStart = targetView.id
                        layoutParams.topToTop = targetView.id
                        layoutParams.leftMargin = sideMargin
                        indicatorView.layoutParams = layoutParams
                        break
                    }
                }
            }
            4 -> {
                for (i in 0 until stringViews.size) {
                    if (i == selectedString) {
                        val targetView = stringViews[i]!!
                        when {
                            (i < 2) -> {
                                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParams.topToTop = targetView.id
                                layoutParams.rightMargin = (59 * scaleFactor).toInt()
                            }
                            else -> {
                                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParams.topToTop = targetView.id
                                layoutParams.leftMargin = (52 * scaleFactor).toInt()
                            }
                        }
                        indicatorView.layoutParams = layoutParams
                        break
                    }
                }
            }
            5 -> {
                indicatorView.rotation = 25f
                val sideMargin = (36 * scaleFactor).toInt()
                val topMargin = (10 * scaleFactor).toInt()
                for (i in 0 until stringViews.size) {
                    if (i == selectedString) {
                        val targetView = stringViews[i]!!
                        layoutParams.startToStart = targetView.id
                        layoutParams.topToTop = targetView.id
                        layoutParams.topMargin = topMargin
                        layoutParams.leftMargin = sideMargin
                        indicatorView.layoutParams = layoutParams
                        break
                    }
                }
            }
        }
    }

    /**
     * Writes the indicator size into the live params object without assigning it back to the view.
     */
    private fun resizeIndicator() {
        val indicatorView = binding.tuneGuitarLayout.modulationIcon
        val layoutParams = indicatorView.layoutParams
        layoutParams.width = getIndicatorSize()
        layoutParams.height = getIndicatorSize()
    }

    /**
     * Sets the label for one string button. It uses the same table as getNoteName but is keyed by
     * the index passed in, because refreshInstruments labels every string, not just the selected
     * one. Indices that an instrument does not have get an empty label.
     */
    private fun setStringLabel(pitchIndex: Int, textView: TextView) {
        textView.text = when (pitchIndex) {
            0 -> when (instrumentType) {
                -1 -> "E"
                1 -> "E"
                5 -> "E"
                0 -> "G"
                4 -> "A"
                else -> ""
            }
            1 -> when (instrumentType) {
                -1 -> "B"
                1 -> "B"
                5 -> "B"
                0 -> "D"
                4 -> "E"
                else -> ""
            }
            2 -> when (instrumentType) {
                -1 -> "G"
                1 -> "G"
                5 -> "G"
                0 -> "A"
                4 -> "C"
                else -> ""
            }
            3 -> when (instrumentType) {
                -1 -> "D"
                1 -> "D"
                0 -> "E"
                4 -> "G"
                else -> ""
            }
            4 -> when (instrumentType) {
                -1 -> "A"
                1 -> "A"
                else -> ""
            }
            5 -> when (instrumentType) {
                -1 -> "E"
                1 -> "E"
                else -> ""
            }
            else -> ""
        }
    }

    /**
     * Positions the string buttons around the instrument picture, with one branch per instrument
     * type. Dimensions are given for a 375-unit-wide screen and scaled by the real width. Each
     * button after the first is anchored to an earlier one by id, so all of them must sit in the
     * same parent with ids tuner_string_0 onward, as refreshInstruments sets up. A type with no
     * branch leaves the buttons unconstrained.
     */
    private fun layoutStringViews() {
        when (instrumentType) {
            // Bass: string 0 sits at the top left, and each next string goes below the previous
            // one with its end pulled in by marginEnd, which gives a slanted column. Example: at
            // 1080 px the scale is 2.88, so marginTop is 34, firstMarginStart 207 and marginEnd
            // 43.
            0 -> {
                val layout = binding.tuneGuitarLayout
                val scaleFactor = screenWidth / 375f
                val marginTop = (12f * scaleFactor).toInt()
                val firstMarginStart = (72f * scaleFactor).toInt()
                val marginEnd = (15f * scaleFactor).toInt()
                var stringView = layout.root.findViewById<View>(R.id.tuner_string_0)
                var layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = marginTop
                    layoutParams.leftMargin = firstMarginStart
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_1)
                if (stringView != null) {
                    layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        resetConstraints(layoutParams)
                        layoutParams.endToEnd = R.id.tuner_string_0
                        layoutParams.topToBottom = R.id.tuner_string_0
                        layoutParams.rightMargin = marginEnd
                        layoutParams.topMargin = marginTop
                        stringView.layoutParams = layoutParams
                    }
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_2)
                if (stringView != null) {
                    layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        resetConstraints(layoutParams)
                        layoutParams.endToEnd = R.id.tuner_string_1
                        layoutParams.topToBottom = R.id.tuner_string_1
                        layoutParams.rightMargin = marginEnd
                        layoutParams.topMargin = marginTop
                        stringView.layoutParams = layoutParams
                    }
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_3)
                if (stringView != null) {
                    layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        resetConstraints(layoutParams)
                        layoutParams.endToEnd = R.id.tuner_string_2
                        layoutParams.topToBottom = R.id.tuner_string_2
                        layoutParams.rightMargin = marginEnd
                        layoutParams.topMargin = marginTop
                        stringView.layoutParams = layoutParams
                    }
                }
            }
            // Ukulele: string 1 sits at the top right with 0 below it, and string 2 is level with
            // 1 on the left with 3 below it. Widths from 1300 to 10000 px use the larger gap of
            // 46. Example: 1440 px gives a scale of 3.84, a spacing of 176, a first top margin of
            // 253 and a side margin of 69.
            4 -> {
                val layout = binding.tuneGuitarLayout
                val dynamicSize = if (screenWidth in 1300..10000) {
                    46f
                } else {
                    37f
                }
                val scaleFactor = screenWidth / 375f
                val firstMarginTop = (66f * scaleFactor).toInt()
                val spacing = (dynamicSize * scaleFactor).toInt()
                val sideMargin = (18f * scaleFactor).toInt()
                var stringView = layout.root.findViewById<View>(R.id.tuner_string_1)
                var layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = firstMarginTop
                    layoutParams.rightMargin = sideMargin
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_0)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_1
                    layoutParams.endToEnd = R.id.tuner_string_1
                    layoutParams.topToBottom = R.id.tuner_string_1
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_2)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = R.id.tuner_string_1
                    layoutParams.topToTop = R.id.tuner_string_1
                    layoutParams.leftMargin = sideMargin
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_3)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_2
                    layoutParams.endToEnd = R.id.tuner_string_2
                    layoutParams.topToBottom = R.id.tuner_string_2
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
            }
            // Acoustic guitar: the right column from the top is 2, 1, 0 and the left column is 3,
            // 4, 5, with 3 level with 2. Unlike the other branches, this one uses getScaleFactor,
            // so landscape scales against 875, and the gap between rows is getStringTextSize
            // rather than a fixed number. Example in portrait at 1080 px: scale 2.88, top margin
            // 152, spacing 48 and side margin 51.
            1 -> {
                val layout = binding.tuneGuitarLayout
                val scaleFactor = getScaleFactor()
                val topMargin = (getIndicatorOffset() * scaleFactor).toInt()
                val spacing = (getStringTextSize() * scaleFactor).toInt()
                val sideMargin = (18f * scaleFactor).toInt()
                var stringView = layout.root.findViewById<View>(R.id.tuner_string_2)
                var layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = topMargin
                    layoutParams.rightMargin = sideMargin
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_1)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_2
                    layoutParams.endToEnd = R.id.tuner_string_2
                    layoutParams.topToBottom = R.id.tuner_string_2
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_0)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_2
                    layoutParams.endToEnd = R.id.tuner_string_2
                    layoutParams.topToBottom = R.id.tuner_string_1
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_3)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = R.id.tuner_string_2
                    layoutParams.topToTop = R.id.tuner_string_2
                    layoutParams.leftMargin = sideMargin
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_4)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_3
                    layoutParams.endToEnd = R.id.tuner_string_3
                    layoutParams.topToBottom = R.id.tuner_string_3
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_5)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = R.id.tuner_string_4
                    layoutParams.endToEnd = R.id.tuner_string_4
                    layoutParams.topToBottom = R.id.tuner_string_4
                    layoutParams.topMargin = spacing
                    stringView.layoutParams = layoutParams
                }
            }
            // Three strings step down and inward from string 0 at the top left. Each one is 57
            // units lower and its end 22 units left of the previous one's end. Because topToTop is
            // used with a margin, the step is measured from the previous button's top, not its
            // bottom.
            5 -> {
                val layout = binding.tuneGuitarLayout
                val scaleFactor = screenWidth / 375f
                val firstMarginStart = (80f * scaleFactor).toInt()
                val marginEnd = (22f * scaleFactor).toInt()
                val marginTop = (57f * scaleFactor).toInt()
                var stringView = layout.root.findViewById<View>(R.id.tuner_string_0)
                var layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftMargin = firstMarginStart
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_1)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_0
                    layoutParams.topToTop = R.id.tuner_string_0
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_2)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_1
                    layoutParams.topToTop = R.id.tuner_string_1
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
            }
            -1 -> {
                // Electric guitar: the same stepped chain as the three-string branch, but six
                // strings long, with a start of 90, an inward step of 13 and a downward step of
                // 43. Example at 1080 px: a start of 259 and steps of 37 inward and 123 down.
                val layout = binding.tuneGuitarLayout
                val scaleFactor = screenWidth / 375f
                val firstMarginStart = (90f * scaleFactor).toInt()
                val marginEnd = (13f * scaleFactor).toInt()
                val marginTop = (43f * scaleFactor).toInt()
                var stringView = layout.root.findViewById<View>(R.id.tuner_string_0)
                var layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.leftMargin = firstMarginStart
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_1)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_0
                    layoutParams.topToTop = R.id.tuner_string_0
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_2)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_1
                    layoutParams.topToTop = R.id.tuner_string_1
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_3)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_2
                    layoutParams.topToTop = R.id.tuner_string_2
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_4)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_3
                    layoutParams.topToTop = R.id.tuner_string_3
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
                stringView = layout.root.findViewById<View>(R.id.tuner_string_5)
                layoutParams = stringView.layoutParams as? ConstraintLayout.LayoutParams
                if (layoutParams != null) {
                    resetConstraints(layoutParams)
                    layoutParams.endToEnd = R.id.tuner_string_4
                    layoutParams.topToTop = R.id.tuner_string_4
                    layoutParams.rightMargin = marginEnd
                    layoutParams.topMargin = marginTop
                    stringView.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Only the landscape subclass counts as landscape; the portrait subclass and the base class
     * itself both take the portrait branch.
     */
    private fun isPortrait(): Boolean = this !is TunerActivityLandscape

    /**
     * Unscaled gap between the acoustic indicator and the screen edge; layoutIndicator multiplies
     * it by getScaleFactor.
     */
    private fun getStringMargin(): Int {
        return if (isPortrait()) 60 else 47
    }

    /**
     * Used by layoutStringViews as the unscaled gap between acoustic guitar rows. Widths from 1300
     * to 10000 px get the larger value.
     */
    private fun getStringTextSize(): Float {
        return if (isPortrait()) {
            if (screenWidth in 1300..10000) 24f else 17f
        } else {
            if (screenWidth in 1300..10000) 12f else 10f
        }
    }

    private fun getUnselectedBackground(): Int {
        return R.drawable.bg_tuner_string_unselected_landscape
    }

    private fun getUnselectedTextColor(): Int {
        return R.color.tool_tuner_text_landscape
    }

    /**
     * Unscaled top margin of the first acoustic guitar string: 53 in portrait and 35 in landscape.
     */
    private fun getIndicatorOffset(): Float {
        if (isPortrait()) {
            53f
        }
        if (isPortrait()) {
            return 53f
        }
        return 35f
    }

    /**
     * Example: 1080 px in portrait gives 2.88, and 1750 px in landscape gives 2.0.
     */
    private fun getScaleFactor(): Float {
        return screenWidth / (if (isPortrait()) 375f else 875f)
    }

    // Within ±4 cents counts as in tune.
    private fun isInTune(cents: Float): Boolean {
        // Both bounds are inclusive, so exactly -4 or 4 cents still counts as matched.
        return cents >= -4f && cents <= 4f
    }

    private fun getIndicatorSize(): Int {
        return dpToPx(if (isPortrait()) 40 else 25)
    }

    /**
     * Size of each button container. The label inside is 3 dp smaller on each axis and centred,
     * leaving a thin margin of container around it.
     */
    private fun getStringViewSize(): Int {
        return dpToPx(if (isPortrait()) 45 else 33)
    }

    private fun getAccentColor(): Int {
        return R.color.tuner_accent_color
    }

    private fun getMatchedIndicatorDrawable(): Int {
        return R.drawable.ic_string_matched_landscape
    }

    private fun getSelectedIndicatorDrawable(): Int {
        return R.drawable.bg_tuner_string_selected_landscape
    }

    /**
     * Rebuilds everything that depends on instrumentType: the title, one button per string, the
     * picture and the button layout, and then it clears the selection. Old buttons are removed
     * from the parent before the map is cleared, so no stale button stays on screen. Types other
     * than 0, 1, 4 and 5 fall through to the electric guitar title and six strings.
     */
    private fun refreshInstruments() {
        val title = binding.title
        title.text = if (instrumentType == 0) {
            getString(R.string.bass)
        } else if (instrumentType == 1) {
            getString(R.string.acoustic_guitar)
        } else if (instrumentType == 4) {
            getString(R.string.ukulele)
        } else if (instrumentType == 5) {
            getString(R.string.three_string_guitar)
        } else {
            getString(R.string.electric_guitar)
        }
        // Must match the strings each layoutStringViews branch positions: 4 for bass and ukulele,
        // 6 for acoustic and electric, and 3 for the three-string type.
        val stringCount = if (instrumentType == 0) {
            4
        } else if (instrumentType == 1) {
            6
        } else if (instrumentType == 4) {
            4
        } else if (instrumentType == 5) {
            3
        } else {
            6
        }
        for (view in stringViews.values) {
            binding.tuneGuitarLayout.root.removeView(view)
        }
        stringViews.clear()
        val lineViewSize = getStringViewSize()
        for (i in 0 until stringCount) {
            val container = FrameLayout(this)
            val layoutParams = ConstraintLayout.LayoutParams(lineViewSize, lineViewSize)
            container.layoutParams = layoutParams
            // The fixed tuner_string_N ids are needed because layoutStringViews finds the buttons
            // and chains their constraints by these ids. Only indices 0 to 5 have one.
            container.id = when (i) {
                0 -> R.id.tuner_string_0
                1 -> R.id.tuner_string_1
                2 -> R.id.tuner_string_2
                3 -> R.id.tuner_string_3
                4 -> R.id.tuner_string_4
                5 -> R.id.tuner_string_5
                else -> 0
            }
            val textView = TextView(this)
            container.addView(textView)
            textView.refreshFontOf()
            textView.setBackgroundResource(getUnselectedBackground())
            textView.gravity = Gravity.CENTER
            textView.setTextColor(getColor(getUnselectedTextColor()))
            textView.setTextSize(18f)
            val textLayoutParams = FrameLayout.LayoutParams(
                lineViewSize - dpToPx(3),
                lineViewSize - dpToPx(3)
            )
            textLayoutParams.gravity = Gravity.CENTER
            textView.layoutParams = textLayoutParams
            setStringLabel(i, textView)
            // Each listener captures its own index i, so a tap reports the string it was built
            // for.
            container.setOnClickListener { view ->
                onStringClick(i, view)
            }
            stringViews[i] = container
        }
        // The buttons must be in the parent before layoutStringViews runs, because it looks them
        // up there by id.
        for (view in stringViews.values) {
            binding.tuneGuitarLayout.root.addView(view)
        }
        updateInstrumentImage()
        layoutStringViews()
        // Ends with no selection, so a previous instrument's string index never carries over.
        setInstrumentString(-1, false)
    }

    /**
     * A tap switches to manual mode. Unchecking the switch fires onAutoDetectChanged straight
     * away, which resets the selection to -1. The calls below then play the reference clip, select
     * the tapped string, point the engine at it and, when connected, send the index to the device.
     */
    private fun onStringClick(index: Int, v: View) {
        if (autoDetect) {
            binding.autoSwitch.isChecked = false
            autoDetect = false
        }
        playStandardAudio(getInstrumentIndex(), index)
        setInstrumentString(index)
        updateEngineString()
        if (deviceConnected) {
            Logger.write("QuarolioServer", "index:$index")
            val current = DeviceManager.getCurrentId()
            val connection = DeviceManager.getSender(current) as? BleCentralConnection
            if (connection != null) {
                RanUtils.setTunningSel(connection.connectionId, index)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Gives the engine and clip index for the current type. Any type not listed, including -1,
     * becomes 1.
     */
    private fun getInstrumentIndex(): Int {
        return when (instrumentType) {
            0 -> 0
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> 1
        }
    }

    /**
     * Portrait variant of the page; isPortrait treats it as portrait because it is not the
     * landscape class.
     */
    class TunerActivityPortrait : TunerActivity()

    /**
     * Landscape variant of the page. isPortrait and the size helpers switch on this class, and
     * setupFullscreen hides the system bars for it.
     */
    class TunerActivityLandscape : TunerActivity()

    /**
     * Shows the peg icon and plays the looping "lighter" frames in it. The drawable is built once,
     * with 51 frames of 40 ms each, about 2 s per loop. The frames are swapped in only when the
     * icon is showing something else, so repeated calls during one hint keep the loop going
     * instead of restarting it.
     */
    private fun playLighterAnimation() {
        /**
         * 0 is View.VISIBLE; onPitchDetected and setInstrumentString hide the icon again.
         */
        if (binding.tuneGuitarLayout.modulationIcon.visibility != 0) {
            binding.tuneGuitarLayout.modulationIcon.visibility = 0
        }
        if (lighterAnimation == null) {
            lighterAnimation = AnimationDrawable()
            addLighterFrame(40, R.drawable.ic_lighter_00019)
            addLighterFrame(40, R.drawable.ic_lighter_00020)
            addLighterFrame(40, R.drawable.ic_lighter_00021)
            addLighterFrame(40, R.drawable.ic_lighter_00022)
            addLighterFrame(40, R.drawable.ic_lighter_00023)
            addLighterFrame(40, R.drawable.ic_lighter_00024)
            addLighterFrame(40, R.drawable.ic_lighter_00025)
            addLighterFrame(40, R.drawable.ic_lighter_00026)
            addLighterFrame(40, R.drawable.ic_lighter_00027)
            addLighterFrame(40, R.drawable.ic_lighter_00028)
            addLighterFrame(40, R.drawable.ic_lighter_00029)
            addLighterFrame(40, R.drawable.ic_lighter_00030)
            addLighterFrame(40, R.drawable.ic_lighter_00031)
            addLighterFrame(40, R.drawable.ic_lighter_00032)
            addLighterFrame(40, R.drawable.ic_lighter_00033)
            addLighterFrame(40, R.drawable.ic_lighter_00034)
            addLighterFrame(40, R.drawable.ic_lighter_00035)
            addLighterFrame(40, R.drawable.ic_lighter_00036)
            addLighterFrame(40, R.drawable.ic_lighter_00037)
            addLighterFrame(40, R.drawable.ic_lighter_00038)
            addLighterFrame(40, R.drawable.ic_lighter_00039)
            addLighterFrame(40, R.drawable.ic_lighter_00040)
            addLighterFrame(40, R.drawable.ic_lighter_00041)
            addLighterFrame(40, R.drawable.ic_lighter_00042)
            addLighterFrame(40, R.drawable.ic_lighter_00043)
            addLighterFrame(40, R.drawable.ic_lighter_00044)
            addLighterFrame(40, R.drawable.ic_lighter_00045)
            addLighterFrame(40, R.drawable.ic_lighter_00046)
            addLighterFrame(40, R.drawable.ic_lighter_00047)
            addLighterFrame(40, R.drawable.ic_lighter_00048)
            addLighterFrame(40, R.drawable.ic_lighter_00049)
            addLighterFrame(40, R.drawable.ic_lighter_00050)
            addLighterFrame(40, R.drawable.ic_lighter_00051)
            addLighterFrame(40, R.drawable.ic_lighter_00052)
            addLighterFrame(40, R.drawable.ic_lighter_00053)
            addLighterFrame(40, R.drawable.ic_lighter_00054)
            addLighterFrame(40, R.drawable.ic_lighter_00055)
            addLighterFrame(40, R.drawable.ic_lighter_00056)
            addLighterFrame(40, R.drawable.ic_lighter_00057)
            addLighterFrame(40, R.drawable.ic_lighter_00058)
            addLighterFrame(40, R.drawable.ic_lighter_00059)
            addLighterFrame(40, R.drawable.ic_lighter_00060)
            addLighterFrame(40, R.drawable.ic_lighter_00061)
            addLighterFrame(40, R.drawable.ic_lighter_00062)
            addLighterFrame(40, R.drawable.ic_lighter_00063)
            addLighterFrame(40, R.drawable.ic_lighter_00064)
            addLighterFrame(40, R.drawable.ic_lighter_00065)
            addLighterFrame(40, R.drawable.ic_lighter_00066)
            addLighterFrame(40, R.drawable.ic_lighter_00067)
            addLighterFrame(40, R.drawable.ic_lighter_00068)
            addLighterFrame(40, R.drawable.ic_lighter_00069)
            lighterAnimation?.isOneShot = false
        }
        if (binding.tuneGuitarLayout.modulationIcon.getDrawable() != lighterAnimation) {
            binding.tuneGuitarLayout.modulationIcon.setImageDrawable(lighterAnimation)
            // A drawable that is already running is left as it is; otherwise run() sets its frame
            // sequence going.
            if (lighterAnimation != null && lighterAnimation!!.isRunning) {
                return
            }
            lighterAnimation?.run()
        }
    }

    /**
     * A frame whose resource fails to load is skipped, so the loop may be shorter but never holds
     * a null frame. It must be called only while lighterAnimation is non-null.
     */
    private fun addLighterFrame(duration: Int, resourceId: Int) {
        val drawable = ResourcesCompat.getDrawable(this.resources, resourceId, this.theme)
        if (drawable != null) {
            lighterAnimation!!.addFrame(drawable, duration)
        }
    }

    /**
     * Mirror of playLighterAnimation using the tighter frames. It leaves isOneShot at the
     * AnimationDrawable default, which loops.
     */
    private fun playTighterAnimation() {
        if (binding.tuneGuitarLayout.modulationIcon.visibility != 0) {
            binding.tuneGuitarLayout.modulationIcon.visibility = 0
        }
        if (tighterAnimation == null) {
            tighterAnimation = AnimationDrawable()
            addTighterFrame(40, R.drawable.ic_tighter_00019)
            addTighterFrame(40, R.drawable.ic_tighter_00020)
            addTighterFrame(40, R.drawable.ic_tighter_00021)
            addTighterFrame(40, R.drawable.ic_tighter_00022)
            addTighterFrame(40, R.drawable.ic_tighter_00023)
            addTighterFrame(40, R.drawable.ic_tighter_00024)
            addTighterFrame(40, R.drawable.ic_tighter_00025)
            addTighterFrame(40, R.drawable.ic_tighter_00026)
            addTighterFrame(40, R.drawable.ic_tighter_00027)
            addTighterFrame(40, R.drawable.ic_tighter_00028)
            addTighterFrame(40, R.drawable.ic_tighter_00029)
            addTighterFrame(40, R.drawable.ic_tighter_00030)
            addTighterFrame(40, R.drawable.ic_tighter_00031)
            addTighterFrame(40, R.drawable.ic_tighter_00032)
            addTighterFrame(40, R.drawable.ic_tighter_00033)
            addTighterFrame(40, R.drawable.ic_tighter_00034)
            addTighterFrame(40, R.drawable.ic_tighter_00035)
            addTighterFrame(40, R.drawable.ic_tighter_00036)
            addTighterFrame(40, R.drawable.ic_tighter_00037)
            addTighterFrame(40, R.drawable.ic_tighter_00038)
            addTighterFrame(40, R.drawable.ic_tighter_00039)
            addTighterFrame(40, R.drawable.ic_tighter_00040)
            addTighterFrame(40, R.drawable.ic_tighter_00041)
            addTighterFrame(40, R.drawable.ic_tighter_00042)
            addTighterFrame(40, R.drawable.ic_tighter_00043)
            addTighterFrame(40, R.drawable.ic_tighter_00044)
            addTighterFrame(40, R.drawable.ic_tighter_00045)
            addTighterFrame(40, R.drawable.ic_tighter_00046)
            addTighterFrame(40, R.drawable.ic_tighter_00047)
            addTighterFrame(40, R.drawable.ic_tighter_00048)
            addTighterFrame(40, R.drawable.ic_tighter_00049)
            addTighterFrame(40, R.drawable.ic_tighter_00050)
            addTighterFrame(40, R.drawable.ic_tighter_00051)
            addTighterFrame(40, R.drawable.ic_tighter_00052)
            addTighterFrame(40, R.drawable.ic_tighter_00053)
            addTighterFrame(40, R.drawable.ic_tighter_00054)
            addTighterFrame(40, R.drawable.ic_tighter_00055)
            addTighterFrame(40, R.drawable.ic_tighter_00056)
            addTighterFrame(40, R.drawable.ic_tighter_00057)
            addTighterFrame(40, R.drawable.ic_tighter_00058)
            addTighterFrame(40, R.drawable.ic_tighter_00059)
            addTighterFrame(40, R.drawable.ic_tighter_00060)
            addTighterFrame(40, R.drawable.ic_tighter_00061)
            addTighterFrame(40, R.drawable.ic_tighter_00062)
            addTighterFrame(40, R.drawable.ic_tighter_00063)
            addTighterFrame(40, R.drawable.ic_tighter_00064)
            addTighterFrame(40, R.drawable.ic_tighter_00065)
            addTighterFrame(40, R.drawable.ic_tighter_00066)
            addTighterFrame(40, R.drawable.ic_tighter_00067)
            addTighterFrame(40, R.drawable.ic_tighter_00068)
            addTighterFrame(40, R.drawable.ic_tighter_00069)
        }
        if (binding.tuneGuitarLayout.modulationIcon.getDrawable() != tighterAnimation) {
            binding.tuneGuitarLayout.modulationIcon.setImageDrawable(tighterAnimation)
            if (tighterAnimation != null && tighterAnimation!!.isRunning) {
                return
            }
            tighterAnimation?.run()
        }
    }

    /**
     * Same as addLighterFrame, for tighterAnimation, which must be non-null when this is called.
     */
    private fun addTighterFrame(duration: Int, resourceId: Int) {
        val drawable = ResourcesCompat.getDrawable(this.resources, resourceId, this.theme)
        if (drawable != null) {
            tighterAnimation!!.addFrame(drawable, duration)
        }
    }

    /**
     * Returns the note name of the selected string for the in-tune text. A selection of -1, or any
     * index the instrument does not have, gives an empty string. It uses the same table as
     * setStringLabel but reads selectedString.
     */
    fun getNoteName(): String {
        return when {
            selectedString == 0 -> return when (instrumentType) {
                -1 -> "E"
                1 -> "E"
                5 -> "E"
                0 -> "G"
                4 -> "A"
                else -> ""
            }
            selectedString == 1 -> return when (instrumentType) {
                -1 -> "B"
                1 -> "B"
                5 -> "B"
                0 -> "D"
                4 -> "E"
                else -> ""
            }
            selectedString == 2 -> return when (instrumentType) {
                -1 -> "G"
                1 -> "G"
                5 -> "G"
                0 -> "A"
                4 -> "C"
                else -> ""
            }
            selectedString == 3 -> return when (instrumentType) {
                -1 -> "D"
                1 -> "D"
                5 -> ""
                0 -> "E"
                4 -> "G"
                else -> ""
            }
            selectedString == 4 -> return when (instrumentType) {
                -1 -> "A"
                1 -> "A"
                5 -> ""
                else -> ""
            }
            selectedString == 5 -> return when (instrumentType) {
                -1 -> "E"
                1 -> "E"
                5 -> ""
                else -> ""
            }
            else -> return ""
        }
    }
}
