/*
 * Settings screen for the metronome that shows and edits the saved volume, shock switch and timbre
 * held in MetronomePrefs. Each change is saved to the prefs and also posted on a LiveEventBus
 * channel so other screens can react. The timbre is picked in TrimbreActivity, and its post on the
 * timbre channel refreshes the label here while this screen is observing.
 */
package com.garlavio.metronome.pages

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.garlavio.doriff.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MetronomeSettingBinding
import logging.Logger
import app.metronome2.MetronomePrefs.INSTANCE as MetronomePrefs

@AndroidEntryPoint
class MetronomeSettingActivity : Hilt_MetronomeSettingActivity() {

    lateinit var binding: MetronomeSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarDefault()
        window.navigationBarColor = getColor(R.color.bg_common)
        binding = MetronomeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleLayout.titleText.text = getString(R.string.setting)


        // Volume is stored as a 0..1 float and the seek bar works in whole percent, so a saved
        // 0.75 shows as progress 75.
        binding.soundSeekBar.progress= (MetronomePrefs.soundVolume * 100).toInt()
        binding.shockSwitch.isChecked = MetronomePrefs.isShockOpen
        binding.timbreText.text = MetronomePrefs.getTrimbreLabel(this, MetronomePrefs.getTrimbre())

        // This keeps the label in sync after TrimbreActivity saves a new timbre and finishes. The
        // `!!` assumes a post on this channel never carries null.
        LiveEventBus.get<String>("metronome_trimbre_changed")
            .observe(this) { s: String? ->
                binding.timbreText.text = MetronomePrefs.getTrimbreLabel(
                    this, s!!
                )
            }

        binding.soundSeekBar.setOnSeekBarChangeListener(VolumeSeekListener())

        // The new state is posted before it is saved, so an observer reacting at once may still
        // read the old value from the prefs.
        binding.shockSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            LiveEventBus.get<Boolean>("metronome_shock_changed")
                .post(isChecked)
            MetronomePrefs.setShockOpen(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(
                buttonView
            )
        }
        binding.timbreLayout.setOnClickListener { v: View? ->
            startActivity(
                Intent(this, TrimbreActivity::class.java)
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(
                v
            )
        }
    }

    /**
     * Acts only when a drag ends, so intermediate positions are neither posted nor saved. Progress
     * 75 becomes 0.75 on both the bus and the prefs.
     */
    class VolumeSeekListener : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar != null) {
                LiveEventBus.get<Float>("metronome_volume_changed")
                    .post(seekBar.progress / 100.0f)
                Logger.log(" seekBar.progress 设置进度:" + seekBar.progress)
                MetronomePrefs.setSoundVolume(seekBar.progress / 100.0f)
            }
            // This runs even when seekBar is null and nothing was saved.
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
        }
    }
}
