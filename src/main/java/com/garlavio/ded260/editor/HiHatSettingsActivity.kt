/*
 * Shows a three-step hi-hat setup screen and moves a marker along a range graphic as the device
 * reports values. onCreate inflates the binding, registers the device callback with the event hub,
 * looks up the DED260 server as presenter, then sets up views and tells the presenter which editor
 * page is open. Preset index events from the hub reach updateHiHatPosition, which sets the value
 * text and the marker's margin. When a smart-drum-3 connection reports false, the screen closes if
 * no DED260 server remains. onDestroy unregisters from DeviceManager and removes the callback.
 */
package com.garlavio.ded260.editor

import app.transport.DeviceMessageSender
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlavio.ded260.data.DED260JaltaRexInfo
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import app.midi.DeviceTypes
import app.binding.HiHatSettingsBinding
import drum.pad.config.EditorType
import app.device2.DeviceServerRegistry
import app.config.NavBarHelper
import app.ded260.bridge.DeviceEventAdapter
import app.ded260.bridge.DeviceEventHub
import app.ded260.bridge.DrumController
import app.transfer.DeviceListener
import app.transfer.DeviceManager

@AndroidEntryPoint
class HiHatSettingsActivity : Hilt_HiHatSettingsActivity(), DeviceListener {

    lateinit var binding: HiHatSettingsBinding
    /**
     * Every use goes through a safe call, so device actions are skipped when no DED260 server is
     * found; it is looked up again after a disconnect.
     */
    var presenter: DrumController? = null
    /**
     * Kept in a field so the same instance added in onCreate is the one removed in onDestroy.
     */
    val deviceCallback = object : DeviceEventAdapter() {
        override fun onJaltaRexInfo(server: DeviceMessageSender, info: DED260JaltaRexInfo) {
            super.onJaltaRexInfo(server, info)
        }

        override fun onPresetIndex(server: DeviceMessageSender, data: Int) {
            super.onPresetIndex(server, data)
            // The preset index is used directly as the marker value.
            updateHiHatPosition(data)
        }
    }

    private fun initViews() {
        binding.titleBar.titleText.text = getString(R.string.hihat_settings)
        binding.step1Layout.tipText.text = getString(R.string.hit_hat_step_1_tips)
        binding.step2Layout.tipText.text = getString(R.string.hit_hat_step_2_tips)
        binding.step3Layout.tipText.text = getString(R.string.hit_hat_step_3_tips)

        // The step_with_num format string is filled with each step's number.
        binding.step1Layout.stepText.text = String.format(getString(R.string.step_with_num), 1)
        binding.step2Layout.stepText.text = String.format(getString(R.string.step_with_num), 2)
        binding.step3Layout.stepText.text = String.format(getString(R.string.step_with_num), 3)
        // Flushes the presenter's queue, then reports the click to analytics.
        binding.calibrateButton.setOnClickListener { view ->
            presenter?.flushQueue()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Place the closed marker at its fixed ratio of the range graphic's height.
        binding.closeIcon.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the margin change, which triggers another layout pass, does not
                // rerun this.
                binding.closeIcon.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.rangeIcon.height
                val layoutParams = binding.closeIcon.layoutParams as ConstraintLayout.LayoutParams
                // With a range height of 1000 and an icon height of 20, this gives 196 - 10 = 186.
                layoutParams.bottomMargin = (0.19685039f * height).toInt() - binding.closeIcon.height / 2
                binding.closeIcon.layoutParams = layoutParams
            }
        })
        // Place the open marker at its fixed ratio of the range graphic's height.
        binding.openIcon.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.openIcon.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = binding.rangeIcon.height
                val layoutParams = binding.openIcon.layoutParams as ConstraintLayout.LayoutParams
                // With the same sizes, this gives 779 - 10 = 769.
                layoutParams.topMargin = (0.77952754f * height).toInt() - binding.openIcon.height / 2
                binding.openIcon.layoutParams = layoutParams
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HiHatSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DeviceManager.getPendingTrack(this)
        // Added after the binding exists, so an early event cannot reach an uninitialised binding.
        DeviceEventHub.getInstance().addListener(deviceCallback)
        NavBarHelper.setStatusBarLight(window, false)
        presenter = DeviceServerRegistry.findDed260Server()
        initViews()
        // Both calls are skipped when no server was found.
        presenter?.setPage(EditorType.EDITOR_HI_HAT_SETTING)
        presenter?.saveState()
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregister(this)
        DeviceEventHub.getInstance().removeListener(deviceCallback)
    }

    /**
     * Only a false result for a smart-drum-3 device is handled; other results are ignored.
     */
    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, result: Boolean) {
        if (device != null && DeviceTypes.isSmartDrum3(device)) {
            if (!result) {
                // Closes the screen when no server is left, otherwise picks up the one now
                // registered.
                if (DeviceServerRegistry.findDed260Server() == null) {
                    finish()
                } else {
                    presenter = DeviceServerRegistry.findDed260Server()
                }
            }
        }
    }

    // The hi-hat value runs from 0 to 127; the marker moves up the range graphic accordingly.
    fun updateHiHatPosition(value: Int) {
        // Before the first layout this height is 0, so the margin is just minus half the icon's
        // height.
        val height = binding.rangeIcon.height
        binding.value.text = value.toString()
        val layoutParams = binding.valuePositionIcon.layoutParams as ConstraintLayout.LayoutParams
        // For a height of 1000 and a value of 64: 1000 × 64 / 127 = 503.9, truncated to 503, minus
        // 10 gives 493. Values are not clamped.
        layoutParams.bottomMargin =
            (height * (value.toFloat() / 127.0f)).toInt() - binding.valuePositionIcon.height / 2
        binding.valuePositionIcon.layoutParams = layoutParams
    }
}
