/*
 * Lets the user give each of 11 light slots on a drum kit a color from the device palette,
 * previews the choice on drum images, and sends it to the connected device. onCreate fills colors
 * in one of three ways: from the server by drum id, from a comma-separated intent extra, or with
 * DEFAULT_COLOR in every slot. It then builds the palette and drum views and sends the whole list
 * once. Tapping a drum sets selectedIndex. A later palette tap writes that palette index into
 * colors, redraws the drums and sends only that slot. The menu icon saves the list as a
 * comma-joined string, creating it or updating it depending on whether drumId is set.
 */
package com.garlavio.drum.pages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import app.binding.ActivityObneLioEditBinding
import app.config.AppPreferences
import app.config.DeviceUtils
import app.config.AppSettingsHelper
import app.drum2.DrumDeviceLink
import app.ext.ViewUtils
import app.ext.dpToPx
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import com.garlavio.base.view.RoundedImageView
import com.garlavio.doriff.R
import com.garlavio.drum.data.ObneLioColor
import com.garlavio.drum.viewmodels.DrumRGBSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceModel
import logging.Logger

@AndroidEntryPoint
class ObneLioEditActivity: Hilt_ObneLioEditActivity() {
    internal lateinit var binding: ActivityObneLioEditBinding
    internal var drumId: String? = null
    /**
     * Maps each slot index to a palette index in DeviceModel.INSTANCE.colors. The code expects 11
     * entries: slot 5 is the kick and slot 1 has no view of its own.
     */
    internal var colors = mutableListOf<Int>()
    /**
     * Slot of the drum tapped last. It stays null until a drum is tapped, and palette taps do
     * nothing while it is null.
     */
    private var selectedIndex: Int? = null
    /**
     * Check-mark overlays in palette order, each tagged with its color string so
     * highlightSelectedColor can match them.
     */
    private val colorViews = mutableListOf<View>()
    private val drumViews = mutableListOf<ImageView>()
    /**
     * Stays null when there is no current device. Every send goes through a safe cast to
     * DrumDeviceLink, so a sender of any other type sends nothing.
     */
    private var lightController: DeviceMessageSender? = null
    private val viewModel by viewModels<DrumRGBSettingsViewModel>()

    companion object {
        private const val DEFAULT_COLOR = 8
        // Drawable name prefixes indexed by slot. refreshDrumImages appends the 1-based palette
        // index, and it skips slot 5, which holds the empty entry.
        val drumNames = arrayOf("hh", "hh", "crash", "ride", "snare", "", "tom1", "tom1", "tom3", "tom3", "ride")

        class IntentBuilder(private val context: Context) {
            private var entranceName: String? = null
            private var drumId: String? = null
            private var defaultColors: String? = null

            fun setDrumId(drumId: String?): IntentBuilder {
                this.drumId = drumId
                return this
            }

            fun setDefaultColors(defaultColors: String): IntentBuilder {
                this.defaultColors = defaultColors
                return this
            }

            // The extra keys must match what onCreate reads: drum_id and default_colors.
            fun buildIntent(): Intent {
                return Intent(this.context, ObneLioEditActivity::class.java).let {
                    it.putExtra("entrance_name", this.entranceName)
                    it.putExtra("drum_id", this.drumId)
                    it.putExtra("default_colors", this.defaultColors)
                }
            }

            fun start() {
                context.startActivity(buildIntent())
            }
        }

        fun newBuilder(context: Context): IntentBuilder {
            return IntentBuilder(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        AppSettingsHelper.hideNavigationBar(this)

        // The sender is created once here and switched to mode 1. onDestroy switches it back to
        // mode 0, so those two calls stay paired.
        val currentDevice = DeviceManager.currentDevice()
        if (currentDevice != null) {
            lightController = DeviceManager.createSender(currentDevice)
        }
        (lightController as? DrumDeviceLink)?.setMode(1)

        binding = ActivityObneLioEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            onBackPressed()
        }
        drumId = intent?.getStringExtra("drum_id")
        if (drumId != null) {
            // initViews and syncColors run only when the fetch succeeds. After a failure the page
            // has no palette and no drum handlers.
            viewModel.fetchDrumLights(drumId!!) {
                if (it.isSucceed) {
                    // When the response has no lightColors, every slot starts at DEFAULT_COLOR,
                    // as when the page has neither a drum id nor default colors.
                    it.data?.lightColors?.let { lightColors ->
                        colors = lightColors.split(",").map { item ->
                            item.toInt()
                        }.toMutableList()
                    } ?: run { colors = MutableList(11) { DEFAULT_COLOR } }
                    initViews()
                    syncColors()
                }
            }
        } else {
            val defaultColors = intent?.getStringExtra("default_colors")
            if (defaultColors != null) {
                val list = defaultColors.split(",")
                if (list.size != 11) {
                    finish()
                    return
                }
                // Unlike the fetched string, this one is checked for exactly 11 entries before
                // parsing, and the activity finishes otherwise. A non-numeric entry still makes
                // toInt throw.
                colors = defaultColors.split(",")
                    .map { it.toInt() }
                    .toMutableList()
            } else {
                colors = mutableListOf<Int>().apply {
                    repeat(11) {
                        add(DEFAULT_COLOR)
                    }
                }
            }
            initViews()
            syncColors()
        }

        // Runs without waiting for the fetch, so the tips panel shows first. The first drum tap
        // swaps it for the palette.
        togglePanels(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        (lightController as? DrumDeviceLink)?.setMode(0)
    }

    /**
     * Must run after colors is filled, because setupDrumViews draws every drum from colors
     * straight away.
     */
    internal fun initViews() {
        setupColorViews()
        setupDrumViews()
        // Slot 1 has no drum view, so it takes the value of slot 0 (the hihat) before saving. For
        // example, a list starting 3,8,… is saved as 3,3,…. With no drumId the list is saved as
        // new; otherwise it is updated under that id.
        binding.menuIcon.setOnClickListener {
            // 将1替换为0
            if (colors.size == 11) {
                colors[1] = colors[0]
                if (drumId == null) {
                    viewModel.saveLightColors(
                        colors.joinToString(","),
                        SaveResultCallback(this)
                    )
                } else {
                    viewModel.updateDrumLights(
                        drumId!!,
                        colors.joinToString(","),
                        ToastResultCallback(this)
                    )
                }
            } else {
                // Nothing is saved when the size is wrong.
                Logger.log("colors不是11个")
            }
        }
    }

    /**
     * Builds a round swatch with a hidden check mark for each palette entry, and centers the row
     * only when its full width fits.
     */
    private fun setupColorViews() {
        val horizontalPadding = 12
        val itemWidth = 48
        val itemSpacing = 16
        val colorsLayout = binding.colorsLayout
        if (colorsLayout.isLaidOut && !colorsLayout.isLayoutRequested) {
            // With 10 palette entries, for example, the row needs 10*48 + 9*16 + 2*12 = 648 dp.
            // The row is centered only if that width, converted to px, is no wider than the
            // layout.
            val totalWidth =
                DeviceModel.INSTANCE.colors.size * itemWidth + (DeviceModel.INSTANCE.colors.size - 1) * itemSpacing + 2 * horizontalPadding
            if (dpToPx(totalWidth) <= colorsLayout.width) {
                (binding.colorList.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                binding.colorList.gravity = Gravity.CENTER
            }
        } else {
            // The width is not known before layout, so the same check waits for the next layout
            // pass. The listener removes itself so it runs only once.
            colorsLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    val view = (v ?: return)
                    view.removeOnLayoutChangeListener(this)
                    val totalWidth =
                        DeviceModel.INSTANCE.colors.size * itemWidth + (DeviceModel.INSTANCE.colors.size - 1) * itemSpacing + 2 * horizontalPadding
                    if (dpToPx(totalWidth) <= view.width) {
                        (binding.colorList.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        binding.colorList.gravity = Gravity.CENTER
                    }
                }
            })
        }
        binding.colorList.setPadding(dpToPx(horizontalPadding), 0, dpToPx(horizontalPadding), 0)
        for ((index, colorName) in DeviceModel.INSTANCE.colors.withIndex()) {
            val colorSize = dpToPx(itemWidth)
            val colorItemView = RelativeLayout(this)
            val colorDrawable = ColorDrawable(Color.parseColor(colorName))
            val color = RoundedImageView(this).apply {
                setImageDrawable(colorDrawable)
                radius = colorSize / 2f
            }
            val checked = ImageView(this).apply {
                tag = colorName
                setImageResource(R.drawable.ic_drum_color_checked)
            }
            // Check marks start hidden, and highlightSelectedColor shows only the matching one.
            ViewUtils.setInvisible(checked)
            colorViews.add(checked)
            colorItemView.addView(
                color,
                RelativeLayout.LayoutParams(colorSize, colorSize)
            )
            colorItemView.addView(
                checked,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
                }
            )
            // Stores the tapped palette index in the selected slot. It then sends a one-entry list
            // holding just that slot and color, not all 11.
            colorItemView.setOnClickListener {
                selectedIndex?.apply {
                    colors[this] = index
                    highlightSelectedColor(colorName)
                    refreshDrumImages()
                    // 只发送当前修改的那一个颜色
                    val lightColors = mutableListOf<ObneLioColor>()
                    lightColors.add(ObneLioColor().also { lightColor ->
                        lightColor.idx = this.toByte()
                        lightColor.colorType = index.toByte()
                    })
                    (lightController as? DrumDeviceLink)?.setLightColors(lightColors)
                }
            }
            binding.colorList.addView(colorItemView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Spacing goes only between items, matching the (count - 1) * itemSpacing term in
                // the width sum.
                if (index > 0) {
                    marginStart = dpToPx(itemSpacing)
                }
            })
        }
    }

    /**
     * Tags hold slot indexes that act as keys into colors and drumNames. No view takes tag 1.
     */
    private fun setupDrumViews() {
        binding.hihat.tag = 0
        binding.crash1.tag = 2
        binding.ride.tag = 3
        binding.snare.tag = 4
        binding.kick.tag = 5
        binding.tom1.tag = 6
        binding.tom2.tag = 7
        binding.tom3.tag = 8
        binding.tom4.tag = 9
        binding.crash2.tag = 10
        drumViews.add(binding.hihat)
        drumViews.add(binding.crash1)
        drumViews.add(binding.ride)
        drumViews.add(binding.snare)
        drumViews.add(binding.kick)
        drumViews.add(binding.tom1)
        drumViews.add(binding.tom2)
        drumViews.add(binding.tom3)
        drumViews.add(binding.tom4)
        drumViews.add(binding.crash2)
        drumViews.forEach {
            it.setOnClickListener { v ->
                AppPreferences
                    .edit()
                    .putBoolean("drum_edit_color_tips_shown", true)
                // The first drum tap replaces the tips with the palette, and later taps keep the
                // palette shown.
                togglePanels(false)
                // A tapped drum becomes the target slot for later palette taps.
                selectedIndex = v.tag as Int?
                refreshDrumImages()
                selectedIndex?.apply {
                    // Shows the check mark on the drum's current color. For example, colors[4] = 2
                    // checks the third palette entry.
                    highlightSelectedColor(DeviceModel.INSTANCE.colors[colors[this]])
                }
            }
        }
        refreshDrumImages()
    }

    /**
     * Sends all slots as (slot, palette index) pairs through sendLightPattern. syncColors sends
     * the same pairs through setLightColors.
     */
    internal fun uploadColors() {
        val lightColors = mutableListOf<ObneLioColor>()
        colors.forEachIndexed { index, value ->
            lightColors.add(ObneLioColor(index.toByte(), value.toByte()))
        }
        if (lightColors.isNotEmpty()) {
            (lightController as? DrumDeviceLink)?.sendLightPattern(lightColors)
        }
    }

    /**
     * Called right after colors is first filled, so the device shows what the page shows. Both
     * values are converted with toByte.
     */
    internal fun syncColors() {
        val lightColors = mutableListOf<ObneLioColor>()
        colors.forEachIndexed { index, value ->
            lightColors.add(ObneLioColor(index.toByte(), value.toByte()))
        }
        if (lightColors.isNotEmpty()) {
            (lightController as? DrumDeviceLink)?.setLightColors(lightColors)
        }
    }

    /**
     * Matching is by color string, so palette entries with equal strings would all be checked
     * together.
     */
    private fun highlightSelectedColor(colorName: String) {
        colorViews.forEach {
            if (it.tag == colorName) {
                ViewUtils.setVisible(it)
            } else {
                ViewUtils.setInvisible(it)
            }
        }
    }

    private fun refreshDrumImages() {
        drumViews.forEach {
            // The kick is skipped, so its image is never recolored or dimmed.
            if (it.tag != 5) {
                val colorIndex = colors[it.tag as Int]
                // For example, slot 6 with colors[6] = 2 looks up the drawable tom1_3.
                // getIdentifier returns 0 when no drawable has that name.
                val id = resources.getIdentifier("${drumNames[it.tag as Int]}_${colorIndex+1}", "drawable", packageName)
                it.setImageDrawable(resources.getDrawable(id, theme))
                // Every drum except the selected one is dimmed to 30%, so all of them are dimmed
                // before any selection.
                if (it.tag != selectedIndex) {
                    it.alpha = 0.3f
                } else {
                    it.alpha = 1.0f
                }
            }
        }
    }

    /**
     * The height is set on every call: 300 dp on tablets and 96 dp otherwise. showTips decides
     * whether the tips or the palette is visible, never both.
     */
    private fun togglePanels(showTips: Boolean) {
        val layoutParams = (binding.colorsParentLayout.layoutParams).apply {
            height = if(DeviceUtils.isTablet()) dpToPx(300) else dpToPx(96)
        }
        binding.colorsParentLayout.layoutParams = layoutParams
        if (showTips) {
            ViewUtils.setGone(binding.colorsLayout)
            ViewUtils.setVisible(binding.tipsLayout)
        } else {
            ViewUtils.setVisible(binding.colorsLayout)
            ViewUtils.setGone(binding.tipsLayout)
        }
    }
}
