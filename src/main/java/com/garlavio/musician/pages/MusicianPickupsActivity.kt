/*
 * Full-screen screen with a column of twenty numbered gear rows, one highlighted, and a grid of
 * arc sliders. After creation, delayed tasks on weakHandler re-highlight different gears over
 * several seconds by relabelling the existing rows rather than moving them. The sliders are laid
 * out three per row and show random values.
 */
package com.garlavio.musician.pages

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import com.garlavio.doriff.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.ArcProgressItemBinding
import app.binding.MusicianPickupsBinding
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.refreshFontOf
import app.config.AppSettingsHelper as SystemUiHelper

class MusicianPickupsActivity : Hilt_MusicianPickupsActivity() {
    lateinit var binding: MusicianPickupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()

        binding = MusicianPickupsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SystemUiHelper.setFullScreen(this)
        SystemUiHelper.hideSystemUi(this)

        SystemUiHelper.setStatusBarDark(this, true)

        binding.backButton.setOnClickListener { v: View? ->
            finish()

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        populateGearWheel()
        populateSliderRows(
            listOf(
                Pair(0, 100),
                Pair(-100, 100),
                Pair(50, 100)
            )
        )

    }

    /**
     * The initial highlight is row 3, the same fourth-row position highlightGear keeps. If
     * weakHandler is null, none of the five timed re-highlights run.
     */
    fun populateGearWheel() {
        binding.gearList.removeAllViews()

        val itemCount = 20
        val selectedIndex = 3
        for (i in 0..<itemCount) {
            val view = TextView(this)
            view.refreshFontOf()
            view.gravity = Gravity.CENTER
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                40.dpToPx
            )
            view.text = i.toString()
            view.tag = i

            if (i == selectedIndex) {
                view.setTextColor(getColor(R.color.text_1))
                view.setBackgroundColor(getColor(R.color.button1))
                view.applyFontTo()
            } else {
                view.setTextColor(getColor(R.color.text_4))
                view.setBackgroundColor(getColor(R.color.transparent))
                view.refreshFontOf()
            }

            binding.gearList.addView(view)
        }

        weakHandler?.postDelayed({ highlightGear(10) }, 3000)
        weakHandler?.postDelayed({ highlightGear(0) }, 4000)
        weakHandler?.postDelayed({ highlightGear(1) }, 5000)
        weakHandler?.postDelayed({ highlightGear(19) }, 6000)
        weakHandler?.postDelayed({ highlightGear(17) }, 7000)
    }

    /**
     * Adding 17 is taking 3 away modulo 20. For selectedIndex 1 the rows read 18, 19, 0, 1, 2 and
     * so on, and for 19 they read 16, 17, 18, 19. The arithmetic assumes exactly twenty rows, as
     * populateGearWheel creates.
     */
    fun highlightGear(selectedIndex: Int) {
        // the list starts three gears before the selected one, so it lands on the fourth row
        var index = (selectedIndex + 17) % 20
        val count = binding.gearList.childCount

        for (i in 0..<count) {
            val child = binding.gearList[i]
            val view = child as TextView

            view.text = index.toString()

            if (index == selectedIndex) {
                view.setTextColor(getColor(R.color.text_1))
                // Text size is set only here, so the rows keep their default size until the first
                // delayed highlight runs.
                view.textSize = 16f
                view.setBackgroundColor(getColor(R.color.button1))
                view.applyFontTo()
            } else {
                view.setTextColor(getColor(R.color.text_4))
                view.textSize = 14f
                view.setBackgroundColor(getColor(R.color.transparent))
                view.refreshFontOf()
            }

            index++
            index %= 20
        }
    }


    /**
     * One slider per entry, three to a row; only the number of entries is used, the shown values are random.
     */
    fun populateSliderRows(valueStateList: List<Pair<Int, Int>>) {
        binding.toneList.removeAllViews()

        var row: LinearLayout? = null

        for (i in valueStateList.indices) {
            // Every third entry starts a new row with a weight sum of 3. For example, 3 entries
            // make one row and 4 make two.
            if (i % 3 == 0) {
                row = LinearLayout(this)
                row.weightSum = 3f

                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                params.weight = 1f

                row.layoutParams = params
                binding.toneList.addView(row)
            }


            val slider = ArcProgressItemBinding.inflate(layoutInflater, null, false)

            // With zero width and weight 1 against a sum of 3, each slider takes a third of its
            // row, even in a last row holding only one or two sliders.
            val sliderViewParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            sliderViewParams.weight = 1f

            slider.root.layoutParams = sliderViewParams

            // The value is a random float in 0 up to 100.
            val value = (Math.random() * 100).toFloat()
            slider.arcProgress.setProgress(value)

            slider.progressText.text = value.toString()

            slider.name.text = value.toString()

            // Index 0 always creates a row first, so row is non-null here.
            row!!.addView(slider.root)

        }
    }
}
