package com.garlavio.medo.studio.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import audio.AudioUtils
import com.garlavio.doriff.R
import com.garlavio.medo.studio.viewmodels.AudioCropViewModel
import com.garlavio.views.SoundWaveView
import app.config.DateFormatter
import app.config.MediaPicker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AudioCropBinding
import app.ext.ToastUtils
import app.ext.getParcelableExtraCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.Observer
import logging.Logger
import loading.LoadingDialogs
import java.io.FileInputStream
import kotlin.math.roundToLong

@AndroidEntryPoint
class AudioCropActivity : Hilt_AudioCropActivity() {
    /**
     * Screen that loads an audio source, draws its waveform, lets the user mark a start and end on
     * it, previews that range with a MediaPlayer and returns the cropped file's path as the
     * activity result.
     */
    private val viewModel: AudioCropViewModel by viewModels()

    private lateinit var binding: AudioCropBinding

    /**
     * Created in loadSource and released in onDestroy; every other use goes through the safe-call
     * operator, so calls made before it exists do nothing.
     */
    private var player: MediaPlayer? = null

    private var fileStream: FileInputStream? = null

    /**
     * Set only by the player's OnPreparedListener; startPlayback does nothing and updateSelection
     * skips its seek until this is true.
     */
    private var prepared = false

    /**
     * Selection bounds in milliseconds, written by updateSelection; startPlayback and the
     * message-11 poll use them to keep playback inside the selection.
     */
    private var playStartMs = 0L
    private var playEndMs = 0L

    companion object {
        /**
         * Collects the launch extras; only path has a setter here, so the other two are put as
         * null extras, which onCreate treats the same as absent.
         */
        class Builder(private val context: Context) {
            private var entranceName: String? = null
            private var path: String? = null
            private var uri: Uri? = null

            /**
             * These keys must match the ones onCreate reads.
             */
            fun buildIntent(): Intent {
                val itt = Intent(context, AudioCropActivity::class.java)
                itt.putExtra("entrance_name", entranceName)
                itt.putExtra("path", path)
                itt.putExtra("uri", uri)
                return itt
            }

            fun setPath(path: String): Builder {
                this.path = path
                return this
            }

            /**
             * On success the result intent carries the cropped file under "path".
             */
            fun launch(launcher: ActivityResultLauncher<Intent>) {
                launcher.launch(buildIntent())
            }
        }

        fun builder(context: Context): Builder {
            return Builder(context)
        }
    }


    /**
     * Runs every time durationResult emits, so listeners and the initial selection are set again
     * on each new duration value.
     */
    private fun setupViews() {
        binding.soundWaveView.setOnEventListener(object : SoundWaveView.OnEventListener {
            // start and end are percentages of the duration, from 0 to 100.
            override fun onStartEndChange(start: Float, end: Float, touchUpOrCancel: Boolean) {
                updateSelection(start, end)
            }

            override fun onSeekPlayTime(time: Long, touchUpOrCancel: Boolean) {
                Logger.debug("onSeekPlayTime:$time")
                // Seeks only when the finger lifts, not on every drag step.
                if (touchUpOrCancel) {
                    player?.seekTo(time.toInt())
                }
            }
        })

        // Falls back to 1 ms when no duration is known yet.
        weakHandler?.post {
            binding.soundWaveView.setPlayDuration(viewModel.durationResult.value ?: 1L)
        }
        binding.cancel.setOnClickListener {
            finish()
        }

        binding.save.setOnClickListener {
            // Converts handle percentages to milliseconds; for a 60 000 ms clip with handles at 20
            // and 30, start is 12 000 and end is 18 000, so the 6 000 ms span is rejected.
            val start = (binding.soundWaveView.getStartProgress() / 100f) * viewModel.durationResult.value!!
            val end = (binding.soundWaveView.getEndProgress() / 100f) * viewModel.durationResult.value!!
            // The cropped clip may be at most 5 seconds long
            if (end - start > 5_000f) {
                ToastUtils.showToast(this, R.string.crop_max_time_tips)
                return@setOnClickListener
            }
            // The croppedResult observer dismisses this dialog.
            LoadingDialogs.show(this)
            viewModel.cropAudio(start, end)
        }

        binding.playView.setOnClickListener {
            if (player?.isPlaying != true) {
                startPlayback()
            } else {
                pausePlayback()
            }
        }
        val duration = viewModel.durationResult.value ?: 0L
        val max = (viewModel.durationResult.value ?: 0L)
        // Expresses 500 ms as a percentage of the duration; a 10 000 ms clip gives 5.
        binding.soundWaveView.setMinInterval(500f / max * 100f)
        // The first selection starts at 0 and covers at most 5 seconds: 20 000 ms gives 25, and
        // anything under 5 000 ms selects the whole clip.
        val per = if (duration < 5_000L) {
            100f
        } else {
            (5_000f / duration) * 100f
        }
        // updateSelection fills the labels and play bounds, and setEndProgress moves the end
        // handle to the same percentage.
        updateSelection(0f, per)
        binding.soundWaveView.setEndProgress(per)

    }

    /**
     * Preparation is asynchronous, so the player is returned before it can play and the prepared
     * flag flips later in the callback.
     */
    private fun createPlayer(): MediaPlayer {
        val player = MediaPlayer()
        val stream: FileInputStream? = AudioUtils.INSTANCE.openSource(this, viewModel.sourcePath)
        player.setDataSource(stream?.fd)
        player.setOnPreparedListener {
            this@AudioCropActivity.prepared = true
            Logger.debug("OnPrepared")
        }
        player.setOnSeekCompleteListener {
            Logger.debug("OnSeekComplete")
        }
        // At the end of the clip it shows the full duration, stops polling, rewinds to 0 and
        // resets the play button through pausePlayback.
        player.setOnCompletionListener {
            Logger.debug("OnCompletion")
            binding.soundWaveView.setPlayingTime(player.duration.toLong())
            weakHandler?.removeMessages(11)
            this@AudioCropActivity.player?.seekTo(0)
            pausePlayback()
        }
        player.prepareAsync()
        return player
    }

    /**
     * Stores the source on the view model before registering observers and starting loads, because
     * the loads read viewModel.path and uri.
     */
    private fun loadSource(path: String?, uri: Uri?) {
        viewModel.path = path
        viewModel.uri = uri

        // Success returns the cropped path with RESULT_OK and closes; failure leaves the screen
        // open with a message.
        viewModel.croppedResult.observe(this, object : Observer<Pair<Boolean, String>> {
            override fun onChanged(value: Pair<Boolean, String>) {
                LoadingDialogs.dismiss(this@AudioCropActivity)
                if (value.first) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("path", value.second))
                    finish()
                } else {
                    ToastUtils.showMessage(this@AudioCropActivity, "crop failed")
                }
            }
        })

        viewModel.durationResult.observe(this, object : Observer<Long> {
            override fun onChanged(value: Long) {
                setupViews()
            }
        })

        // The waveform is downsampled by a fixed stride: 1 000 samples and 100 bars give a step of
        // 10, so indices 0, 10 up to 990 are used, each truncated to a whole number.
        viewModel.waveform.observe(this, object : Observer<List<Number>> {
            override fun onChanged(value: List<Number>) {
                LoadingDialogs.dismiss(this@AudioCropActivity)
                // An empty waveform counts as a failed import, and the screen closes through the
                // cancel button.
                if (value.isEmpty()) {
                    ToastUtils.showToast(this@AudioCropActivity, R.string.import_failed_tips)
                    binding.cancel.performClick()
                    return
                }
                val barCount = binding.soundWaveView.getBarCount()
                val step = value.size / barCount
                val newList = ArrayList<Float>()
                var max = 0f
                for (i in 0 until barCount) {
                    newList.add(value[i * step].toInt().toFloat())
                    if (max < newList[newList.size - 1]) {
                        max = newList[newList.size - 1]
                    }
                }
                binding.soundWaveView.setDataList(newList)
                binding.soundWaveView.setMidIndex(barCount / 2)
            }
        })
        // The waveform observer dismisses this dialog.
        LoadingDialogs.show(this)
        viewModel.loadDuration()
        weakHandler?.post {
            viewModel.loadWaveform(binding.soundWaveView.getBarCount())
        }
        player = createPlayer()
        // Starts the position poll even before playback begins.
        scheduleProgressUpdate()
    }

    /**
     * Cancels any pending message 11 so the poll stops with the player.
     */
    private fun pausePlayback() {
        player?.pause()
        weakHandler?.removeMessages(11)
        binding.playView.setImageResource(R.drawable.ic_play3)
        binding.soundWaveView.setPlayState(0)
    }

    // Message 11 polls the playback position every 50 ms
    private fun scheduleProgressUpdate() {
        weakHandler?.removeMessages(11)
        weakHandler?.sendEmptyMessageDelayed(11, 50)
    }

    /**
     * Converts percentages to milliseconds with rounding; 12.5 of an 8 000 ms clip gives 1 000 ms.
     * The end is raised to at least 500 ms, a running preview is paused, and the player is moved
     * to the new start once prepared.
     */
    private fun updateSelection(start: Float, end: Float) {
        val startMs = (start / 100f * viewModel.durationResult.value!!.toFloat()).roundToLong()
        binding.startTime.text = DateFormatter.formatSeconds(startMs)

        var endMs = (end / 100f * viewModel.durationResult.value!!.toFloat()).roundToLong()
        if (endMs < 500L) {
            endMs = 500L
        }
        binding.endTime.text = DateFormatter.formatSeconds(endMs)
        playStartMs = startMs
        playEndMs = endMs
        if (player?.isPlaying == true) {
            pausePlayback()
        }
        Logger.debug("playStartDuration:$playStartMs")
        Logger.debug("playEndDuration:$playEndMs")
        if (prepared) {
            player?.seekTo(startMs.toInt())
        }
    }

    /**
     * Playback is started first and only then checked against the selection; with a range of 1 000
     * to 3 000 ms and a position of 3 200, it seeks back to 1 000.
     */
    private fun startPlayback() {
        if (!prepared) {
            return
        }
        player?.let {
            it.start()
            when {
                playStartMs > it.currentPosition -> {
                    it.seekTo(playStartMs.toInt())
                }

                playEndMs <= it.currentPosition -> {
                    it.seekTo(playStartMs.toInt())
                }
            }
            scheduleProgressUpdate()
            binding.playView.setImageResource(R.drawable.ic_pause3)
            binding.soundWaveView.setPlayState(1)
        }
    }

    /**
     * Each message 11 pushes the current position to the wave view. It pauses once the end of the
     * selection is reached and reschedules itself only while playing, so polling stops otherwise.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)

        if (msg.what == 11) {
            player?.let {
                val pos: Int = it.currentPosition
                Logger.debug("currentPosition:$pos")
                binding.soundWaveView.setPlayingTime(pos.toLong())
                when {
                    playEndMs <= pos -> {
                        pausePlayback()
                    }

                    it.isPlaying -> {
                        scheduleProgressUpdate()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AudioCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.titleText.text = getString(R.string.trim_sample)
        binding.title.back.setImageResource(R.drawable.ic_back_close)
        val path = intent.getStringExtra("path")
        val uri = intent.getParcelableExtraCompat("uri", Uri::class.java)
        // With neither a path nor a uri, the user picks a single file instead.
        if (TextUtils.isEmpty(path) && uri == null) {
            // No source given: let the user pick one and accept it only if it is longer than 0.5 s
            MediaPicker.instance.with(this).multiSelect(false).listener(object : MediaPicker.Listener {
                override fun onPicked(list: List<*>?) {
                    @Suppress("UNCHECKED_CAST")
                    val uris = list as List<Uri?>?
                    if (!uris.isNullOrEmpty()) {
                        viewModel.viewModelScope.launch {
                            // The track duration is in microseconds and is read off the main
                            // thread; a missing format gives 0, which is then rejected.
                            val durationUs = withContext(Dispatchers.IO) {
                                AudioUtils.INSTANCE.readTrackFormat(uris[0].toString())?.getLong(MediaFormat.KEY_DURATION) ?: 0L
                            }
                            weakHandler?.post {
                                // 500 000 µs is 0.5 s, so only clips longer than half a second are
                                // loaded.
                                if (durationUs > 500_000) {
                                    loadSource(null, uris[0])
                                } else {
                                    ToastUtils.showToast(this@AudioCropActivity, R.string.import_failed_tips)
                                    finish()
                                }
                            }
                        }
                    } else {
                        // Closes the screen when the pick is empty or cancelled.
                        finish()
                    }
                }
            }).start()
        } else {
            loadSource(path, uri)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pauses before releasing the player, and ignores any error from closing the stream.
        if (player?.isPlaying == true) {
            player?.pause()
        }
        player?.release()
        try {
            fileStream?.close()
        } catch (e: Exception) {
        }
    }

}
