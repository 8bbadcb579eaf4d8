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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsTracker
import app.binding.ActivityTunerBinding
import app.config.AppPreferences
import com.garlavio.base.page.DonnerActivity
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import logging.Logger

/**
 * Microphone tuner: the view model reads the microphone and tracks the pitch, and each result
 * moves the dial and shows whether the string has to be tightened or loosened. Opened from the
 * classroom and tools tabs, the course page and the video menu.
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

    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startDetection()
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

        binding.title.text = getString(R.string.tuner)
        binding.autoSwitch.isChecked = viewModel.autoCheck
        binding.back.setOnClickListener(this::onCloseClick)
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
        }
    }

    private fun onCloseClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onAutoDetectChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.autoCheck = isChecked
        if (isChecked) viewModel.selectedString = -1
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * A new instrument type (or, in manual mode, string) picked by the user; detection restarts so
     * the native tracker uses the new tuning.
     */
    fun handleInstrumentSelected(stringIndex: Int) {
        if (viewModel.autoCheck) {
            instrumentType = stringIndex
            AppPreferences.storage().putInt("key_tuner_instrument_type", stringIndex)
            viewModel.tuneMode = stringIndex
            viewModel.stopDetection()
            startDetection()
        } else {
            viewModel.selectedString = stringIndex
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
        binding.dialView.setValue(cents.toFloat(), matched, true)
        binding.tuneChordText.visibility = View.VISIBLE
        binding.tuneChordText.text = (pitchIndex + 1).toString()
        binding.tuneTips.text = when {
            matched -> ""
            cents < 0 -> getString(R.string.tighten_a_bit)
            else -> getString(R.string.loosen_a_bit)
        }
        weakHandler?.removeMessages(10)
        weakHandler?.sendEmptyMessageDelayed(10, 3000L)
    }
}
