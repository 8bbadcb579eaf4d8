package com.garlavio.tuner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsTracker
import app.binding.ActivityTunerBinding
import app.config.AppPreferences
import app.ext.ToastUtils
import app.tuner.TuningSelector
import dialog.InstrumentPickerDialog
import com.garlavio.base.page.DonnerActivity
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import logging.Logger
import kotlin.math.log2
import kotlin.math.roundToInt

/**
 * Microphone tuner: the view model reads the microphone and tracks the pitch, and each result
 * lights the string it belongs to, moves the dial and shows whether the string has to be tightened
 * or loosened. The title names the instrument and opens the instrument picker; a tapped string turns
 * the auto switch off and is measured alone. Opened from the classroom and tools tabs, the course
 * page and the video menu.
 */
class CommonTunerActivity : Hilt_CommonTunerActivity() {

    companion object {
        /** The companion under the name the Java callers use. */
        @JvmField
        val companion: Companion = this

        fun createIntentBuilder(context: Context): IntentBuilder = IntentBuilder(context)

        fun builder(context: Context): IntentBuilder = IntentBuilder(context)
    }

    class IntentBuilder(private val context: Context) {
        private var entranceName: String? = null
        private var courseCode: String? = null
        private var instrumentCode: String? = null
        private var courseName: String? = null
        private var lessonName: String? = null

        fun setSource(source: String?): IntentBuilder {
            entranceName = source
            return this
        }

        fun setEntranceName(name: String?): IntentBuilder {
            entranceName = name
            return this
        }

        fun setCourseCode(code: String?): IntentBuilder {
            courseCode = code
            return this
        }

        fun setInstrumentCode(code: String?): IntentBuilder {
            instrumentCode = code
            return this
        }

        fun setCourseName(name: String?): IntentBuilder {
            courseName = name
            return this
        }

        fun setLessonName(name: String?): IntentBuilder {
            lessonName = name
            return this
        }

        fun createIntent(): Intent {
            val intent = Intent(context, CommonTunerActivity::class.java)
            intent.putExtra("entrance_name", entranceName ?: courseCode)
            intent.putExtra("course_name", courseName)
            intent.putExtra("lesson_name", lessonName)
            intent.putExtra("instrument_code", instrumentCode)
            return intent
        }

        fun start() {
            context.startActivity(createIntent())
        }
    }

    private val viewModel: CommonTunerViewModel by ViewModelLazy(
        CommonTunerViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private lateinit var binding: ActivityTunerBinding

    // -1 electric guitar, 0 bass, 1 acoustic guitar, 4 ukulele, 5 three-string guitar
    private var instrumentType: Int = 1

    private lateinit var stringsLayout: LinearLayout
    private val stringViews = ArrayList<TextView>()
    private var detecting = false

    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startDetection() else ToastUtils.showResToast(this, R.string.go_to_settings_to_grant_permission)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = ActivityTunerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // An instrument code from the launching intent is stored as the instrument type, as the
        // smart-guitar tuner does; unknown codes keep the saved type.
        val instrumentCode = intent?.getStringExtra("instrument_code")
        val typeFromCode = when (instrumentCode) {
            "BASS", "ELECTRICBASS" -> 0
            "UKULELEPARENT", "UKULELE" -> 4
            "ELECTRICGUITAR" -> -1
            "THREESTRINGSGUITAR" -> 5
            "ACOUSTICGUITAR" -> 1
            else -> null
        }
        typeFromCode?.let { AppPreferences.storage().putInt("key_tuner_instrument_type", it) }
        instrumentType = AppPreferences.storage().getInt("key_tuner_instrument_type", 1)
        viewModel.tuneMode = instrumentType

        // The string buttons stand in a row under the instrument's picture.
        stringsLayout = LinearLayout(this)
        stringsLayout.id = R.id.tuner_strings
        stringsLayout.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topToBottom = R.id.tuner_image
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.tuneGuitarLayout.root.addView(stringsLayout)
        refreshInstrument()

        binding.autoSwitch.isChecked = viewModel.autoCheck
        binding.back.setOnClickListener(this::onCloseClick)
        binding.title.setOnClickListener(this::onInstrumentClick)
        binding.autoSwitch.setOnCheckedChangeListener(this::onAutoDetectChanged)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startDetection()
        } else {
            recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        val params = Bundle().apply {
            putString("tool_name", "Tuner")
            putString("entrance_name", intent?.getStringExtra("entrance_name"))
        }
        AnalyticsTracker.logEvent("EnterTool", params)
    }

    private fun startDetection() {
        detecting = true
        viewModel.startDetection(CentsUpdateHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        weakHandler?.removeCallbacksAndMessages(null)
        weakHandler = null
        viewModel.stopDetection()
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        // Message 10 is the idle timeout: after 3 seconds without a reading the dial is cleared.
        if (msg.what == 10) {
            binding.dialView.setValue(-1000.0f, false, false)
            binding.tuneTips.text = ""
            binding.tuneChordText.visibility = View.GONE
            if (viewModel.autoCheck) highlight(-1, false)
        }
    }

    private fun onCloseClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onInstrumentClick(v: View) {
        InstrumentPickerDialog(this, instrumentType, StringSelectHandler(this)).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onAutoDetectChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.autoCheck = isChecked
        if (isChecked) {
            viewModel.selectedString = -1
            highlight(-1, false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * A new instrument type picked by the user: the title, picture and strings follow it, and
     * detection restarts so the tracker uses the new tuning.
     */
    fun handleInstrumentSelected(type: Int) {
        instrumentType = type
        AppPreferences.storage().putInt("key_tuner_instrument_type", type)
        viewModel.tuneMode = type
        viewModel.selectedString = -1
        refreshInstrument()
        if (detecting) {
            viewModel.stopDetection()
            startDetection()
        }
    }

    /** A tapped string turns auto detection off; the readings are then measured against it alone. */
    private fun onStringClick(index: Int, v: View) {
        binding.autoSwitch.isChecked = false
        viewModel.selectedString = index
        highlight(index, false)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun refreshInstrument() {
        binding.title.text = getString(
            when (instrumentType) {
                0 -> R.string.bass
                1 -> R.string.acoustic_guitar
                4 -> R.string.ukulele
                5 -> R.string.three_string_guitar
                else -> R.string.electric_guitar
            }
        )
        binding.tuneGuitarLayout.tunerImage.setImageResource(
            when (instrumentType) {
                0 -> R.drawable.ic_tuner_bass
                1 -> R.drawable.ic_tuner_acoustic_guitar
                4 -> R.drawable.ic_tuner_ukulele
                5 -> R.drawable.ic_tuner_3string_guitar
                else -> R.drawable.ic_tuner_e_guitar
            }
        )
        stringsLayout.removeAllViews()
        stringViews.clear()
        val count = when (instrumentType) {
            0, 4 -> 4
            5 -> 3
            else -> 6
        }
        val tuning = TuningSelector.instance.selectTuning(instrumentType)
        for (i in 0 until count) {
            val textView = TextView(this)
            textView.text = noteName(tuning.getFrequency(i))
            textView.textSize = 18f
            textView.setPadding(24, 12, 24, 12)
            textView.setOnClickListener { onStringClick(i, it) }
            stringsLayout.addView(textView)
            stringViews.add(textView)
        }
        highlight(-1, false)
    }

    /** The note letter of a string's frequency, as the strings are labelled. */
    private fun noteName(frequency: Double): String {
        val notes = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")
        return notes[Math.floorMod((69 + 12 * log2(frequency / 440.0)).roundToInt(), 12)]
    }

    /** Lights one string (accent, or the matched mark when in tune) and dims the others. */
    private fun highlight(index: Int, matched: Boolean) {
        stringViews.forEachIndexed { i, view ->
            view.isSelected = i == index
            view.setBackgroundResource(
                when {
                    i != index -> R.drawable.bg_tuner_string_unselected_landscape
                    matched -> R.drawable.ic_string_matched_landscape
                    else -> R.drawable.bg_tuner_string_selected_landscape
                }
            )
            view.setTextColor(getColor(if (i == index) R.color.tuner_accent_color else R.color.tool_tuner_text_landscape))
        }
    }

    /**
     * One pitch reading: the string it belongs to and how far off it is, in cents.
     */
    fun dispatchPitchDetected(
        name: String?,
        note: String?,
        octave: Int,
        targetFrequency: Float,
        pitchIndex: Int,
        cents: Int,
        frequency: Float,
        probability: Float
    ) {
        Logger.d("CommonTuner string $pitchIndex, cents $cents")
        if (weakHandler == null) {
            weakHandler = DonnerActivity.WeakHandler(this)
        }
        // Within 4 cents counts as in tune, as on the smart-guitar tuner.
        val matched = cents in -4..4
        highlight(pitchIndex, matched)
        binding.dialView.setValue(cents.toFloat(), matched, true)
        binding.tuneChordText.visibility = if (matched) View.VISIBLE else View.GONE
        binding.tuneChordText.text = stringViews.getOrNull(pitchIndex)?.text ?: ""
        binding.tuneTips.text = when {
            matched -> ""
            cents < 0 -> getString(R.string.tighten_a_bit)
            else -> getString(R.string.loosen_a_bit)
        }
        weakHandler?.removeMessages(10)
        weakHandler?.sendEmptyMessageDelayed(10, 3000L)
    }
}
