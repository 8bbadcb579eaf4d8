/*
 * Lists every timbre name from MetronomePrefs as a tappable row, marking the saved one with an
 * icon. A tap saves that timbre, posts it on the timbre channel, and closes the screen.
 */
package com.garlavio.metronome.pages

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garlavio.doriff.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TrimbreBinding
import app.binding.TrimbreItemBinding
import app.ext.dpToPx
import app.metronome2.MetronomePrefs.INSTANCE as MetronomePrefs

@AndroidEntryPoint
class TrimbreActivity : Hilt_TrimbreActivity() {
    lateinit var binding : TrimbreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        window.navigationBarColor = getColor(R.color.bg_common)
        binding = TrimbreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleLayout.titleText.text = getString(R.string.timbre)

        populateTrimbreList()
    }

    fun populateTrimbreList() {
        val trimbreList: List<String> = MetronomePrefs.trimbreNames
        val selectTrimbre: String = MetronomePrefs.getTrimbre()
        // If the saved timbre is missing from the list, the first row is marked instead.
        val selectIndex = if (trimbreList.indexOf(selectTrimbre) >= 0)
            trimbreList.indexOf(selectTrimbre)
        else 0

        // The container is cleared first so that calling this again rebuilds the rows instead of
        // appending duplicates.
        binding.container.removeAllViews()

        for (index in trimbreList.indices) {
            val itemBinding = TrimbreItemBinding.inflate(layoutInflater, null, false)

            val item = trimbreList[index]

            itemBinding.text.text = MetronomePrefs.getTrimbreLabel(this, item)
            itemBinding.selectedIcon.visibility = if (selectIndex == index) View.VISIBLE else View.GONE

            binding.container.addView(itemBinding.root)

            // Dividers go only between rows, so n timbres give n−1 dividers.
            if (index != trimbreList.size - 1) {
                val divideLine = View(this)
                val marginStart24 = dpToPx(24)
                val marginHeight1 = 1.dpToPx
                // A width of -1 is MATCH_PARENT. The line is 1dp high and indented 24dp from the
                // start.
                val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, marginHeight1)
                params.marginStart = marginStart24
                divideLine.setBackgroundColor(Color.parseColor("#1A2C3353"))
                divideLine.layoutParams = params
                binding.container.addView(divideLine)
            }

            // The item is captured per row. Posting on the timbre channel updates the label in
            // MetronomeSettingActivity before this screen finishes.
            itemBinding.root.setOnClickListener { v: View? ->
                MetronomePrefs.setTrimbre(item)
                LiveEventBus.get<String>("metronome_trimbre_changed").post(item)
                finish()

                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
