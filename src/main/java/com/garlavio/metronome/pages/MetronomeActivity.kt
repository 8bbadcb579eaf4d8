/*
 * Runs a metronome screen: a native engine plays the beats, set up from MetronomePrefs at start
 * and then changed by the dial, the tap area, dialogs and LiveEventBus events. Each beat callback
 * from the engine advances a beat counter, may vibrate, and posts a redraw of the row of beat dots
 * built from the "N/M" time signature text. The tap area works both as a tap-tempo pad and as a
 * drag handle that slides a bottom menu open or shut. Releasing a drag or pressing the menu button
 * snaps the menu with an animator. The engine is reached through getEngine, which rebuilds it on
 * failure, and is stopped and destroyed in onDestroy.
 */
package com.garlavio.metronome.pages

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsTracker
import app.binding.MetronomeBinding
import app.config.ForegroundTracker
import app.ext.gone
import app.ext.dpToPx
import app.metronome2.MetronomePrefs.INSTANCE as MetronomePrefs
import com.garlavio.doriff.R
import com.garlavio.main.pages.MainActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quarolio.nativelib.engine.EngineManager
import com.quarolio.nativelib.metronome.IMetronomeEngine
import dialog.RoundDialViewListener
import dialog2.BeatSelectDialog
import dialog2.NoteSelectDialog
import androidx.core.view.children
import logging.Logger

class MetronomeActivity : Hilt_MetronomeActivity() {

    /**
     * Times in ms of the most recent taps on the tap area; it holds at most four and is cleared
     * when the gap between taps exceeds six seconds.
     */
    private val tapTimes = mutableListOf<Long>()

    /**
     * Fetched on the first vibrate call and reused afterwards.
     */
    private var vibrator: Vibrator? = null
    /**
     * Copy of the vibrate-on-beat preference, updated live by the metronome_shock_changed event
     * and read on each downbeat and upbeat.
     */
    private var shockEnabled: Boolean = false

    lateinit var binding: MetronomeBinding

    private var gestureDetector: GestureDetector? = null
    /**
     * Current top margin in px of the bottom menu during a drag; it starts from the real margin
     * when a drag begins and is kept between 0 and the menu height.
     */
    private var scrollOffset: Float = 0f
    /**
     * True from the first scroll event of a gesture until ACTION_UP; the release handler only
     * snaps the menu when it is set.
     */
    private var dragging: Boolean = false
    /**
     * Whether the menu counts as open; set at the drag limits and by animateMenuTo, and read by
     * updateMenuMargin.
     */
    private var expanded: Boolean = false
    /**
     * Set while the snap animation runs; drags and menu button presses are ignored meanwhile.
     */
    private var animating: Boolean = false
    private var animator: ValueAnimator? = null


    /**
     * Synchronized so two callers can't rebuild the engine at the same time. If fetching the
     * engine throws or returns null, any old engine is destroyed (a failure there is ignored), a
     * new one is created and fetched again; the !! means a second failure throws.
     */
    @Synchronized
    fun getEngine(): IMetronomeEngine {
        return runCatching {
            EngineManager.getMetronomeEngine()
        }.getOrNull() ?: run {
            runCatching {
                EngineManager.destroyEngine()
            }
            EngineManager.createEngine(this@MetronomeActivity, 0)
            EngineManager.getMetronomeEngine()!!
        }
    }

    private fun initMetronome() {

        // Each call goes through getEngine, so a missing engine is rebuilt before the first
        // setting is applied.
        getEngine().setBeatsPerMinute(MetronomePrefs.beatCountPerMinute)
        getEngine().setBeatsPerBar(MetronomePrefs.beatNumerator)
        getEngine().setNotePerBeat(MetronomePrefs.getNoteAccentPattern(MetronomePrefs.noteId))
        // getSampleFiles is read at indexes 0 to 2, so it must return at least three paths for the
        // chosen timbre.
        MetronomePrefs.getSampleFiles(MetronomePrefs.trimbre).let { files ->
            getEngine().loadWavFromAsset(this@MetronomeActivity, files[0], files[1], files[2])
        }
        getEngine().setVolume(MetronomePrefs.soundVolume)

        shockEnabled = MetronomePrefs.isShockOpen

        // Counts the main beats of the bar; the listener captures it, so its value carries over
        // from one callback to the next, and -1 means no beat yet. E.g. beatIndex 0 of type 0
        // resets it to -1 and then raises it to 0, which lights the first dot.
        var currentBeatNumber = -1
        getEngine().setOnBeatListener { beatType, beatIndex, isSilent ->
            if (beatIndex == 0) {
                currentBeatNumber = -1
            }
            // Subdivision clicks (type 2) leave the counter as it is and clear this flag, so every
            // dot is drawn unchecked until the next main beat.
            var isTabChecked = true
            when (beatType) {
                0 -> {

                    Logger.i(
                        "beatListener: downbeat, 当前第${beatIndex + 1}拍, ${if (isSilent) "当前拍无声音" else "当前拍有声音"}"
                    )
                    currentBeatNumber++
                    if (shockEnabled) {
                        vibrate()
                    }
                }

                1 -> {

                    Logger.i(
                        "beatListener: upbeat, 当前第${beatIndex + 1}拍, ${if (isSilent) "当前拍无声音" else "当前拍有声音"}"
                    )
                    currentBeatNumber++
                    if (shockEnabled) {
                        vibrate()
                    }
                }

                2 -> {

                    Logger.i(
                        "beatListener: subdivision, 当前第${beatIndex + 1}拍, ${if (isSilent) "当前拍无声音" else "当前拍有声音"}"
                    )
                    isTabChecked = false
                }
            }

            // post puts the dot update on the view's message queue so it runs on the UI thread,
            // whatever thread delivers the callback.
            binding.tab1Layout.post {
                updateTabStates(beatType, currentBeatNumber, isTabChecked)
            }
        }

        // These observers are tied to this activity's lifecycle; each event updates the engine or
        // the vibrate flag.
        LiveEventBus.get<Float>("metronome_volume_changed").observe(this) {
            Logger.d("Volume:$it")
            getEngine().setVolume(it)
        }

        LiveEventBus.get<Boolean>("metronome_shock_changed").observe(this) {
            shockEnabled = it
        }

        LiveEventBus.get<String>("metronome_trimbre_changed").observe(this) {

            // Reloads the three samples from the timbre folder named by the event, using the fixed
            // names 1.wav, 2.wav and 3.wav.
            getEngine().loadWavFromAsset(
                this@MetronomeActivity,
                "$it/1.wav",
                "$it/2.wav",
                "$it/3.wav"
            )
        }

        binding.beat.setOnClickListener {
            BeatSelectDialog(this, BeatListener(this)).show()
        }

        binding.musicIc.setOnClickListener {
            NoteSelectDialog(this, NoteListener(this)).show()
        }

        // The beat text must be set before rebuildTabDots runs, because the dot count comes from
        // it.
        binding.beat.text = MetronomePrefs.beatType
        binding.musicIc.setImageResource(MetronomePrefs.getNoteDrawableRes(MetronomePrefs.noteId))
        rebuildTabDots()
    }

    private fun setupScrollGesture() {
        // Passes every event to the gesture detector and returns false, so the view still handles
        // the event itself and taps still reach its click listener.
        binding.tabView.setOnTouchListener { _, event ->
            Logger.d("setOnTouchListener:" + event.action)
            gestureDetector?.onTouchEvent(event)
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val distanceY = event.y
                    Logger.d("distanceY:$distanceY")
                }

                MotionEvent.ACTION_UP -> {
                    // Only the end of a drag is handled here. At either limit the margin is simply
                    // applied again; anywhere in between, the menu is animated to the nearer end.
                    if (dragging) {
                        scrollOffset = 0f
                        dragging = false
                        val scrollHeight =
                            binding.moreInfoLayout.height + binding.openIcon.height + 10.dpToPx
                        val layoutParams =
                            binding.bottomMoreIcon.layoutParams as ConstraintLayout.LayoutParams
                        if (layoutParams.topMargin == scrollHeight || layoutParams.topMargin == 0) {
                            updateMenuMargin()
                        } else {
                            animateMenuTo(layoutParams.topMargin)
                        }
                        onMenuStateChanged(showMenu = true)
                    }
                }
            }
            return@setOnTouchListener false
        }

        gestureDetector =
            GestureDetector(this@MetronomeActivity, object :
                GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    moveEvent: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // Scrolls that have no start event, or that come during the snap animation,
                    // are ignored.
                    if (e1 == null || animating) {
                        return false
                    }
                    // On the first scroll of a drag, the offset starts from the menu's current
                    // margin rather than from zero.
                    if (!dragging) {
                        val layoutParams =
                            binding.bottomMoreIcon.layoutParams as ConstraintLayout.LayoutParams
                        scrollOffset = layoutParams.topMargin.toFloat()
                        dragging = true
                    }
                    // distanceY is the previous y minus the current y, so moving the finger down
                    // makes it negative and opens the menu further.
                    scrollOffset -= distanceY
                    val scrollHeight =
                        (binding.moreInfoLayout.height + binding.openIcon.height + 10.dpToPx).toFloat()
                    if (scrollOffset >= scrollHeight) {
                        scrollOffset = scrollHeight
                        expanded = true
                    } else if (scrollOffset <= 0f) {
                        scrollOffset = 0f
                        expanded = false
                    }
                    Logger.d("distanceY:$distanceY----scrollHeight:$scrollOffset")

                    // The cover's opacity falls as the menu opens: with a 300 px range, an offset
                    // of 150 gives 0.5 and a fully open menu gives 0.
                    val alpha = (scrollHeight - scrollOffset) / scrollHeight
                    binding.moreCoverBg.alpha = alpha

                    val layoutParams =
                        binding.bottomMoreIcon.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.topMargin = scrollOffset.toInt()
                    binding.bottomMoreIcon.layoutParams = layoutParams
                    binding.moreInfo.setImageResource(
                        if (layoutParams.topMargin == 0) R.drawable.ic_metronome_show_menu else R.drawable.ic_metronome_close_menu
                    )
                    return true
                }
            })
    }

    open fun onMenuStateChanged(showMenu: Boolean) {
    }

    /**
     * Clears both rows and, unless the beat text is empty, adds one 18 dp dot per beat, taken from
     * the numerator of the "N/M" text, which must parse as an integer. The first six dots go into
     * tab1Layout and any others into tab0Layout, which is shown only above six beats; e.g. "8/4"
     * gives six dots and two.
     */
    fun rebuildTabDots() {
        binding.tab1Layout.removeAllViews()
        binding.tab0Layout.removeAllViews()
        if (TextUtils.isEmpty(binding.beat.text)) {
        } else {
            val removeTab1Margin = 45
            val tabSizeSmall = 18
            val tabPadding = 6
            val beatNumerator =
                binding.beat.text.split("/")[0]
            val beatNum = beatNumerator.toInt()
            binding.tab0Layout.visibility = if (beatNum > 6) View.VISIBLE else View.GONE
            // One LayoutParams object, 45 dp wide, is used for the frame of every dot.
            val layoutParams =
                LinearLayout.LayoutParams(removeTab1Margin.dpToPx, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            for (i in 0..<beatNum) {
                val imageParams = FrameLayout.LayoutParams(tabSizeSmall.dpToPx, tabSizeSmall.dpToPx)
                imageParams.gravity = Gravity.CENTER
                val imageView = ImageView(this@MetronomeActivity)
                imageView.setPadding(
                    tabPadding.dpToPx,
                    tabPadding.dpToPx,
                    tabPadding.dpToPx,
                    tabPadding.dpToPx
                )
                imageView.layoutParams = imageParams
                imageView.setBackgroundResource(R.drawable.bg_selector_tab_circle)
                val layout = FrameLayout(this@MetronomeActivity)
                layout.layoutParams = layoutParams
                layout.addView(imageView)
                if (i < 6) binding.tab1Layout.addView(layout)
                else binding.tab0Layout.addView(layout)
            }
        }
    }

    /**
     * Marks the dot for currentBeatNumber and unmarks all others; when checked is false, every dot
     * is unmarked. Up to six beats, index i maps to tab1Layout child i. Above six, indexes below
     * tab0Layout's count map to tab0Layout, and the rest map to tab1Layout shifted down by that
     * count. With eight dots, beats 0 and 1 use tab0Layout children 0 and 1, and beats 2 to 7 use
     * tab1Layout children 0 to 5.
     */
    private fun updateTabStates(beatType: Int, currentBeatNumber: Int, checked: Boolean) {
        val totalSize = binding.tab0Layout.childCount + binding.tab1Layout.childCount
        for (i in 0 until totalSize) {
            if (totalSize <= 6) {
                val imageView =
                    (binding.tab1Layout.getChildAt(i) as? FrameLayout)?.getChildAt(0) as? ImageView
                imageView?.apply {
                    setTabIconState(
                        imageView = this, isChecked = currentBeatNumber == i && checked
                    )
                }
            } else {
                if (i < binding.tab0Layout.childCount) {
                    val imageView =
                        (binding.tab0Layout.getChildAt(i) as? FrameLayout)?.getChildAt(0) as? ImageView
                    imageView?.apply {
                        setTabIconState(this, currentBeatNumber == i && checked)
                    }

                    // Unmarks tab1Layout child i early in the loop; a later pass, at index i plus
                    // tab0Layout's count, sets its final state.
                    val otherImageView =
                        (binding.tab1Layout.getChildAt(i) as? FrameLayout)?.getChildAt(0) as? ImageView
                    otherImageView?.apply {
                        setTabIconState(this, false)
                    }
                } else {
                    // Here i is past tab0Layout's last child, so getChildAt returns null and only
                    // the tab1Layout dot changes.
                    val imageView =
                        (binding.tab0Layout.getChildAt(i) as? FrameLayout)?.getChildAt(0) as? ImageView
                    imageView?.apply {
                        setTabIconState(this, false)
                    }

                    val otherImageView = (binding.tab1Layout.getChildAt(
                        i - binding.tab0Layout.childCount
                    ) as? FrameLayout)?.getChildAt(0) as? ImageView
                    otherImageView?.apply {
                        setTabIconState(this, currentBeatNumber == i && checked)
                    }
                }
            }
        }
    }

    /**
     * A checked dot is shown disabled and at 24 dp, an unchecked one enabled and at 18 dp, so the
     * enabled state is what changes the dot's background drawable.
     */
    private fun setTabIconState(imageView: ImageView, isChecked: Boolean) {
        val tabSizeLarge = 24
        val tabSizeSmall = 18
        imageView.isEnabled = !isChecked
        val layoutParams = imageView.layoutParams
        if (isChecked) {
            layoutParams.height = tabSizeLarge.dpToPx
            layoutParams.width = tabSizeLarge.dpToPx
        } else {
            layoutParams.height = tabSizeSmall.dpToPx
            layoutParams.width = tabSizeSmall.dpToPx
        }
        imageView.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        window.navigationBarColor = getColor(R.color.bg_common)
        binding = MetronomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.lineBelowTitle.gone()
        binding.coverView.setOnClickListener {
            //空实现遮罩拦截点击事件
        }
        // The menu button runs the same snap as a drag release, starting from the current margin;
        // at either limit this toggles the menu.
        binding.moreInfo.setOnClickListener {
            if (animating) return@setOnClickListener
            (binding.bottomMoreIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                animateMenuTo(layoutParams.topMargin)
                onMenuStateChanged(showMenu = false)
            }
        }

        // Must run after binding is set, because it reads and wires views.
        initMetronome()

        binding.dial.setOnRoundDialViewListener(object : RoundDialViewListener {
            override fun onValueChanged(value: Int) {
                MetronomePrefs.beatCountPerMinute = value
                getEngine().setBeatsPerMinute(value)
                binding.dial.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }

            override fun onCenterClick() {
                // Stopping also resets every dot to its idle look, since no further beat callback
                // will clear the dot that was lit last.
                if (getEngine().isRunning) {
                    getEngine().stop()
                    refreshTabIcons()
                    binding.dial.findViewById<ImageView>(R.id.meter_icon)
                        ?.setImageResource(R.drawable.ic_metronome_panel_normal)
                } else {
                    getEngine().start()
                    binding.dial.findViewById<ImageView>(R.id.meter_icon)
                        ?.setImageResource(R.drawable.ic_metronome_panel_selected)
                }
            }
        })

        binding.settingIc.setOnClickListener {
            startActivity(
                Intent(
                    this@MetronomeActivity,
                    MetronomeSettingActivity::class.java
                )
            )
        }

        binding.tab.setOnClickListener {
            binding.tabView.performClick()
        }

        // Tap tempo: BPM = (taps - 1) * 60000 / span in ms, over the last four taps at most,
        // clamped to 10..300. E.g. four taps spanning 1500 ms give 3 * 1000 / 1500 * 60 = 120.
        binding.tabView.setOnClickListener {

            // Removing the oldest time before adding the new one keeps at most four times in the
            // list.
            if (tapTimes.size == 4) {
                tapTimes.removeAt(0)
            }

            // A pause of more than six seconds starts a new measurement from this tap.
            if (tapTimes.isNotEmpty() && System.currentTimeMillis() - tapTimes.last() > 6000) {
                tapTimes.clear()
            }
            tapTimes.add(System.currentTimeMillis())

            if (tapTimes.size >= 2) {
                // Two taps in the same millisecond divide by zero and give infinity; toInt turns
                // that into Int.MAX_VALUE, and the clamp turns it into 300.
                val bpm =
                    ((1000f * (tapTimes.size - 1)) / (tapTimes.last() - tapTimes.first()) * 60).toInt()
                    .let {
                        if (it < 10) {
                            10
                        } else if (it > 300) {
                            300
                        } else {
                            it
                        }
                    }
                Logger.d("BPM:$bpm----${tapTimes.last() - tapTimes.first()}")
                // Shows the value on the dial and stores it in the preferences.
                binding.dial.setValue(bpm)
                MetronomePrefs.beatCountPerMinute = bpm
            }
        }

        setupScrollGesture()

        // Shows the stored tempo on the dial at start.
        binding.dial.setValue(MetronomePrefs.beatCountPerMinute)

        val bundle = Bundle()
        bundle.putString("tool_name", "Metronome")
        AnalyticsTracker.logEvent("EnterTool", bundle)
    }

    /**
     * Cancels any running vibration first, so vibrations from quick beats don't pile up. On API 26
     * and above it plays a one-shot effect at the given amplitude (1..255); below that, only the
     * duration is used.
     */
    private fun vibrate(duration: Long = 50L, amplitude: Int = 100) {
        vibrator = vibrator ?: getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator!!.takeIf { it.hasVibrator() }?.apply {
            cancel() //取消还在运行的震动
            val vibrationEffect: VibrationEffect
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrationEffect = VibrationEffect.createOneShot(duration, amplitude)
                vibrate(vibrationEffect)
            } else {
                //过期的震动API
                vibrate(duration)
            }
        }
    }

    private fun refreshTabIcons() {
        resetTabIcons(binding.tab0Layout)
        resetTabIcons(binding.tab1Layout)
    }

    private fun resetTabIcons(tabLayout: LinearLayout) {
        val tabSize = 18
        tabLayout.children.forEach { frameLayout ->
            (frameLayout as? FrameLayout)?.getChildAt(0)?.let { view ->
                (view as? ImageView)?.apply {
                    setImageResource(0)
                    isEnabled = true
                    val params = layoutParams
                    params.height = tabSize.dpToPx
                    params.width = tabSize.dpToPx
                    layoutParams = params
                }

            }
        }
    }

    override fun finish() {
        // When the tracker lists only this activity, the main screen is started before this one
        // finishes.
        if (ForegroundTracker.getInstance().getActivities().size == 1) {
            startActivity(Intent(this@MetronomeActivity, MainActivity::class.java))
        }
        super.finish()
    }

    /**
     * Sets tabView's top margin to the full menu height when expanded, or to 0 when not.
     */
    private fun updateMenuMargin() {
        //更新菜单尺寸
        (binding.tabView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin =
                if (expanded) binding.moreInfoLayout.height + binding.openIcon.height + 10.dpToPx else 0
            binding.tabView.layoutParams = it
        }
    }


    /**
     * Snaps the menu from startPosition px. At 0 the menu opens, and at the full height it closes;
     * in between it goes to the nearer end. The duration scales with the distance left, with 300
     * ms for the full range: with a 300 px range, a start of 200 opens in 100 ms and a start of
     * 100 closes in 100 ms.
     */
    private fun animateMenuTo(startPosition: Int) {
        animating = true
        val scrollHeight =
            binding.moreInfoLayout.height + binding.openIcon.height + 10.dpToPx
        expanded = if (startPosition == 0 || startPosition == scrollHeight) {
            //0和满值时，根据菜单开关状态决定
            startPosition == 0
        } else {
            //处于其他值，根据距离最大值和最小值的远近决定距离值哪个更近
            startPosition * 2 > scrollHeight
        }
        val animatorDuration =
            (if (expanded) (scrollHeight.toFloat() - startPosition)
                .toFloat() else startPosition.toFloat()) / scrollHeight.toFloat() * 300
        animator?.cancel()
        val layoutParams = binding.bottomMoreIcon.layoutParams as ConstraintLayout.LayoutParams
        binding.moreInfo.setImageResource(
            if (expanded) R.drawable.ic_metronome_close_menu else R.drawable.ic_metronome_show_menu
        )
        // Animates the open fraction, starting at startPosition divided by the range and ending at
        // 1 or 0.
        animator = ValueAnimator.ofFloat(
            startPosition / scrollHeight.toFloat(),
            if (expanded) 1f else 0f
        ).also {
            it.addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                // The cover fades only over the first tenth of progress: at 0.05 its opacity is
                // 0.5, and above 0.1 it stays at 0.
                val alpha = if (progress <= 0.1f) 10 * progress else 1f
                binding.moreCoverBg.alpha = 1 - alpha
                layoutParams.topMargin =
                    ((binding.moreInfoLayout.height + binding.openIcon.height + 10.dpToPx) * progress).toInt()
                binding.bottomMoreIcon.layoutParams = layoutParams
                // animating is cleared on the frame whose play time reaches the duration, which
                // lets drags and button presses through again.
                if (animator.currentPlayTime > animatorDuration - 1) {
                    animating = false
                }
            }
            it.duration = animatorDuration.toLong()
            it.start()
        }
        // Runs at once, not at the end of the animation, so tabView jumps to its final margin
        // while bottomMoreIcon is still animating.
        updateMenuMargin()
    }

    /**
     * getEngine rebuilds the engine if it can't be fetched, so a missing engine is created here
     * before being destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (getEngine().isRunning) {
            getEngine().stop()
        }
        EngineManager.destroyEngine()
    }
}
