package app.flowkey.control

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import app.device3.ConnectedDevice
import app.ext.gone
import app.ext.visible
import androidx.core.view.children
import logging.Logger
import midi.TickConverter
import app.settings.ChordSoundSettings
import com.garlavio.doriff.R
import com.garlavio.ui.views.YYRadialGradientView
import com.garlavio.ui.views.YYSweepGradientView
import com.garlavio.views.CircleProgressView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Simple controller that:
 * - animates bass / bass-fill views
 * - listens MCU drum events (drumPlayStateChanged)
 * - listens local click / button events and dispatches to player / enters corresponding area
 */
internal class DrumPlaybackController(
    private val context: Context,
    private var player: ConnectedDevice?,
    private val drumOpenLayout: ViewGroup,
    private val drumEndLayout: ViewGroup,
    private val drumFillLayout: View
) {
    /**
     * Timing is derived from bpm. At 120 bpm a beat is 500 ms and a four-beat bar is 2000 ms.
     */
    private var bpm: Int
    private var beatDuration: Float // beat length (ms)
    private var barDuration: Float // bar length (ms)
    /**
     * Milliseconds already played in the current bar before startTime; updateProgress adds the
     * time since startTime to it.
     */
    private var pausedOffset: Long = 0
    private var tickCount = 0

    // Animated views (may be absent from the layouts)
    private val playRadialView: YYRadialGradientView?
    private val fillRadialView: YYRadialGradientView?
    private val fillStrokeView: YYSweepGradientView?
    lateinit var progressView: CircleProgressView

    /**
     * -1 matches no PlayState code, so isPlaying() is false until a state arrives.
     */
    private var playState = -1
    private var startTime: Long = 0
    private var animator: ValueAnimator? = null
    private var handler: Handler? = null

    private val MessagePlayAlpha = 1111
    private val MessageProgressSendEmptyMessageDelay = 2

    init {
        // A missing or non-positive bpm falls back to 120, so the divisions below never divide by
        // zero.
        this.bpm = player?.soundSettings()?.getBpm()?.takeIf { it > 0 } ?: 120
        this.beatDuration = 60000f / bpm
        this.barDuration = beatDuration * 4f

        // Find views (if layouts don't include some views, findViewById may be null — code will null-check)
        this.playRadialView = drumOpenLayout.findViewById<YYRadialGradientView?>(R.id.drum_play_radial_view)
        this.fillRadialView = drumFillLayout.findViewById<YYRadialGradientView?>(R.id.drum_fill_radial_view)
        this.fillStrokeView = drumFillLayout.findViewById<YYSweepGradientView?>(R.id.drum_fill_stroke_view)


        // Throws NoSuchElementException if drumOpenLayout has no direct CircleProgressView child.
        progressView = drumOpenLayout.children.first { it is CircleProgressView } as CircleProgressView

        // Handler on the main looper
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MessagePlayAlpha -> {
                        // Intro finished: hide the play view and start the progress loop
                        playRadialView?.let {
                            // The intro animator is kept in the view tag so it can be cancelled
                            // here and in resetViews.
                            val va = it.tag as? ValueAnimator
                            va?.cancel()
                        }
                        playRadialView?.alpha = 0f
                        // Restarts the bar from zero once the intro delay of one bar has passed.
                        pausedOffset = 0
                        startTime = SystemClock.elapsedRealtime()
                        updateProgress()
                    }

                    MessageProgressSendEmptyMessageDelay -> updateProgress()
                }
            }
        }


        drumFillLayout.setOnClickListener { v ->
            if (player == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            if (this.isPlaying()) {
                // Fill only meaningful during playback; not counted as global in/out state
                dispatchPlayState(ConnectedDevice.PlayState.FILL.code())
            } else {
                Logger.instance.debug("drumFillLayout click but not playing, ignore")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // drumOpenLayout (play area):
        drumOpenLayout.setOnClickListener { v ->
            if (player == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            if (this.isPlaying()) {
                dispatchPlayState(ConnectedDevice.PlayState.STOP.code())
                // The state is set locally because dispatchPlayState resets views for STOP but
                // does not change playState.
                playState = ConnectedDevice.PlayState.STOP.code()
            } else {
                dispatchPlayState(ConnectedDevice.PlayState.IN.code())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // drumEndLayout (end area):
        drumEndLayout.setOnClickListener { v ->
            if (player == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            Logger.instance.debug("drumEndLayout isPlaying:" + this.isPlaying())
            if (this.isPlaying()) {
                // when click send DrumMessage to MCU
                dispatchPlayState(ConnectedDevice.PlayState.OUT.code())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        progressView.setLineWidth(0f)

        // Reset state
        resetViews()

        // Initial sync from previously cached device settings:
        // If device already available, read from ChordSoundSettings and set minimal state (does not dispatch)
        if (player != null) {
            val setting = player!!.soundSettings()
            if (setting != null) {
                val curDrumState = setting.getDrumBassControl()
                // set internal state and UI initial frame for matching device state
                onPlayStateChanged(0.toByte(), curDrumState, TickConverter.msToTicks((beatDuration * 2).toLong(), bpm, 96).toInt())
            }
        }
    }

    // -------------------- Public API for MainActivity --------------------
    // Public API for external device/dispatch
    fun setPlayer(player: ConnectedDevice?) {
        this.player = player
        // sync current bpm
        val setting = if (player != null) player.soundSettings() else null
        // A null setting keeps the current bpm; applyBpm also ignores values of zero or below.
        val newBpm = if (setting != null) setting.getBpm() else this.bpm
        applyBpm(newBpm)
    }

    fun onSettingChanged(setting: ChordSoundSettings, instrumentId: Int) {
        onBpmChanged(setting.getBpm())
        val newDrum = setting.getDrumBassControl()
        // Returns early when the state is unchanged, so a repeated setting does not restart the
        // intro or fill animations.
        if (this.playState == newDrum) { //  already set
            return
        }
        val ticks = TickConverter.msToTicks((beatDuration * 2).toLong(), bpm, 96).toInt()
        onPlayStateChanged(instrumentId.toByte(), newDrum, ticks)
    }

    /**
     * Public API: called by MainActivity when DrumTapMsg or others need to switch play state.
     * state maps to ConnectedDevice.PlayState ordinal/int values.
     */
    fun dispatchPlayState(state: Int) {
        if (state == ConnectedDevice.PlayState.IN.code()) {
            // Avoid duplicate processing if already in IN
            if (this.playState == ConnectedDevice.PlayState.IN.code()) {
                // redundant
                return
            }
            // A repeated IN is dropped above so that the running intro is not restarted.
            progressView.setProgress(0f)
            val beats = 2
            // ms = beatDuration * beats
            val durationMs = (beatDuration * beats).toLong()
            val ticks = TickConverter.msToTicks(durationMs, bpm, 96).toInt()
            // At 120 bpm, two beats last 1000 ms, which are converted to ticks and passed to
            // prepareIn.
            prepareIn(ticks)
        } else if (state == ConnectedDevice.PlayState.OUT.code()) {
            // When dispatching local OUT (per to MCU), do not update UI here. wait for MCU callback
            // Do nothing locally
        } else if (state == ConnectedDevice.PlayState.STOP.code()) {
            // Only the views are reset here. playState is left unchanged and is updated by the
            // device callback.
            resetViews()
        } else if (state == ConnectedDevice.PlayState.FILL.code()) {
            // Local fill: start 2-beat animation immediately
            resetViews()
            fillStrokeView?.let { stroke ->
                // start at top and sweep
                stroke.setStartDegrees(-90f)
                // The animator runs 0→1→0 over two beats, so the stroke sweeps a full turn and
                // back again.
                val anim = createAnimator((beatDuration * 2).toLong(), false)
                anim.addUpdateListener { a ->
                    val cur = a.animatedValue as Float
                    // Skips drawing once the view is detached, because the animator may still be
                    // running.
                    if (stroke.isAttachedToWindow) {
                        stroke.setStartDegrees(-90f + 360f * cur)
                    }
                }
                stroke.visible()
                stroke.tag = anim
                anim.start()
            }
        }
        // The state is always sent to the device, including OUT, for which no local UI change is
        // made.
        player?.sendPlayState(state)
    }

    /**
     * MCU event callback. `ticks` represent 1/96 note units.
     * eventType is currently unused.
     */
    fun onPlayStateChanged(eventType: Byte, playState: Int, ticks: Int) {
        // keep local bpm synced with latest settings (if provided)
        val setting = if (player != null) player!!.soundSettings() else null
        // The bpm is refreshed from settings before ticks are used, so durations follow the
        // current tempo.
        val newBpm = if (setting != null) setting.getBpm() else this.bpm
        applyBpm(newBpm)

        // The new state is stored before branching, so isPlaying() reflects it even for OUT, which
        // returns with no UI change.
        this.playState = playState
        Logger.instance.debug("drumPlayStateChanged eventType:$playState")
        if (playState == ConnectedDevice.PlayState.IN.code()) {
            prepareIn(ticks)
            return
        }
        if (playState == ConnectedDevice.PlayState.IN_DIRECT.code()) {
            // Play directly without IN transition: Start progress and play animation directly
            // reset
            resetViews()
            
            // hide the intro view and stop its animation
            playRadialView?.let { r ->
                r.alpha = 0f
                val va = r.tag as? ValueAnimator
                va?.cancel()
            }

            pausedOffset = 0
            startTime = SystemClock.elapsedRealtime()
            updateProgress()
            return
        }
        if (playState == ConnectedDevice.PlayState.OUT.code()) {
            return
        }
        if (playState == ConnectedDevice.PlayState.STOP.code()) {
            resetViews()
            return
        }
        if (playState == ConnectedDevice.PlayState.FILL.code()) {
            // Fill is not globally meaningful: immediately start fill animation
            clearFillViews()
            // The fill lasts half a bar, for example 1000 ms at 120 bpm in 4/4. Ticks are not used
            // for this.
            val showMs = barDuration / 2
            Logger.instance.debug("ticksToMs:$showMs")
            animator = createAnimator(showMs.toLong(), false)
            animator!!.addUpdateListener { a ->
                // fade the fill radial view
                fillRadialView?.let {
                    if (it.isAttachedToWindow) {
                        val anim = a.animatedValue as Float
                        it.alpha = anim
                    }
                }
            }
            animator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // After the fill, restart the progress loop if still in FILL
                    if (this@DrumPlaybackController.playState == ConnectedDevice.PlayState.FILL.code()) {
                        fillRadialView?.gone()
                        // reset play-layer timing and draw the playhead/progress at correct position
                        pausedOffset = 0
                        startTime = SystemClock.elapsedRealtime()
                        updateProgress()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            fillRadialView?.visible()
            fillStrokeView?.visible()
            fillRadialView?.tag = animator
            animator!!.start()
        }
    }

    /** The view to animate when bass fill occurs */
    fun getFillView(): YYRadialGradientView? {
        return this.fillRadialView
    }

    /** The view where the play sequencer/progress is rendered */
    fun getPlayView(): YYRadialGradientView? {
        return this.playRadialView
    }

    /** Reflects whether bass is in an active/playing state (in, playing, or fill) */
    fun isPlaying(): Boolean {
        return (this.playState == ConnectedDevice.PlayState.IN.code() ||
                this.playState == ConnectedDevice.PlayState.IN_DIRECT.code() ||
                this.playState == ConnectedDevice.PlayState.FILL.code())
    }

    /** Update bpm display / progress when bpm changed */
    fun onBpmChanged(bpm: Int, force: Boolean = false) {
        Logger.instance.debug("bpmChanged:$bpm")
        val changed = applyBpm(bpm)
        // If value did not change and not force, ignore redundant updates
        if (!changed && !force) return
        if (this.playState == ConnectedDevice.PlayState.IN_DIRECT.code()) {
            // If currently playing, immediately update the progress animation
            val now = SystemClock.elapsedRealtime()
            val segmentElapsed = now - startTime
            // The elapsed position is kept modulo the new bar length, so the playhead stays inside
            // the bar when bpm changes. For example, 2500 ms in a 2000 ms bar becomes 500 ms.
            pausedOffset = (pausedOffset + segmentElapsed) % barDuration.toLong()
            startTime = now
            updateProgress()
        }
    }

    /** Recalculate timing fields from bpm. Returns true if bpm or bar length changed */
    private fun applyBpm(newBpm: Int): Boolean {
        val b = if (newBpm > 0) newBpm else this.bpm
        // The meter numerator comes from the drum style; a missing or non-positive value defaults
        // to 4.
        val meter = player?.styleSettings?.getDrumStyle()?.getMeterNumerator()?.takeIf { it > 0 } ?: 4
        val beatDur = 60000f / b
        // The bar length is clamped to at least 1 ms, so the modulo and division in updateProgress
        // stay defined.
        val barDur = (beatDur * meter).coerceAtLeast(1f)
        // The comparison is made before the fields are overwritten; onBpmChanged relies on the
        // result to skip redundant updates.
        val changed = b != this.bpm || barDur != this.barDuration
        this.bpm = b
        this.beatDuration = beatDur
        this.barDuration = barDur
        return changed
    }

    private fun prepareIn(ticks: Int) {
        Logger.instance.debug("prepareIn ticks：$ticks")
        // resetViews clears all pending handler messages, so an earlier intro or progress loop
        // cannot fire.
        resetViews()
        // calculate the duration based on ticks(using TickConverter):
        val bpmVal = bpm
        // The fade uses the tick duration, but the switch to progress waits a full bar, so the two
        // timings can differ.
        val durationMs = TickConverter.ticksToMs(
            ticks,
            TickConverter.tempoOf(bpmVal).toInt(), 96
        ).toLong()

        val animator = createAnimator(durationMs, false)
        animator.addUpdateListener { v ->
            val progress = v.animatedValue as Float

            playRadialView?.let {
            if (it.isAttachedToWindow) {
                    it.alpha = progress
                }
            }
        }
        playRadialView?.visible()

        playRadialView?.tag = animator
        progressView.setProgress(0f)
        animator.start()

        handler?.run {
            removeMessages(MessageProgressSendEmptyMessageDelay)
            // The stored progress loop is cancelled and MessagePlayAlpha is queued to start the
            // bar after one bar length.
            sendEmptyMessageDelayed(MessagePlayAlpha, barDuration.toLong())
        }
    }

    private fun updateProgress() {
        val now = SystemClock.elapsedRealtime()
        val current = (pausedOffset + (now - startTime)).toFloat()
        // The value is the fraction of the current bar, in [0, 1), and is shown as a percentage.
        val progress = (current % barDuration) / barDuration

        if(progressView.visibility != View.VISIBLE)   progressView.visible()
        progressView.setProgress(progress * 100f)
        handler?.removeMessages(MessageProgressSendEmptyMessageDelay)
        // The progress loop re-posts itself about every 30 ms until resetViews or release removes
        // the messages.
        handler?.sendEmptyMessageDelayed(MessageProgressSendEmptyMessageDelay, 30)
    }


    private fun createAnimator(durationMs: Long, repeat: Boolean): ValueAnimator {
        // Every animator goes 0→1→0, so alpha fades in and back out. The duration is at least 1
        // ms.
        val animator = ValueAnimator.ofFloat(0f, 1f, 0f)
        animator.repeatCount = if (repeat) ValueAnimator.INFINITE else 0
        animator.duration = durationMs.coerceAtLeast(1)
        return animator
    }

    private fun clearFillViews() {
        fillRadialView?.gone()
        // The progress view is hidden too and is shown again by updateProgress after the fill
        // ends.
        progressView.gone()
        fillRadialView?.tag?.let { tag ->
            val va = tag as? ValueAnimator
            va?.cancel()
        }
        fillStrokeView?.gone()
        fillStrokeView?.tag?.let { tag ->
            val va = tag as? ValueAnimator
            va?.cancel()
        }
    }

    fun resetViews() {
        playRadialView?.let {
            it.gone()
            val va = it.tag as? ValueAnimator
            va?.cancel()
        }

        fillRadialView?.let {
            it.gone()
            val va = it.tag as? ValueAnimator
            va?.cancel()
        }

        fillStrokeView?.let {
            it.gone()
            val va = it.tag as? ValueAnimator
            va?.cancel()
        }

        progressView.setProgress(0f)

        // Cancels both the intro-end message and the progress loop.
        handler?.removeCallbacksAndMessages(null)

        pausedOffset = 0
        animator = null
        tickCount = 0
        val setting = player?.soundSettings()
        // Recalculates timing, since the meter or bpm may have changed since the last reset.
        applyBpm(if (setting != null) setting.getBpm() else this.bpm)
    }

    fun release() {
        resetViews()
        handler?.removeCallbacksAndMessages(null)
        // After this, handler calls are skipped through the safe calls, so release cannot be
        // undone by the handler.
        handler = null
    }

}
