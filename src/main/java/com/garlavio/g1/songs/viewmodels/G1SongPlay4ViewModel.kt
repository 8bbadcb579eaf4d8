/*
 * Plays the MIDI events of one chord from a song's MIDI file on the connected device. playChordAt
 * finds the chord starting at a note's tick, picks that chord's events, gives each a microsecond
 * time and starts a coroutine that sends them on schedule, batched or one at a time. Each event
 * that is sent is recorded in sentNoteQueue under its lock. stopPlayback cancels that coroutine
 * and flushNotes sends whatever the queue holds at once. saveSheetAsDraft asks the backend to set
 * a sheet's status to draft.
 */
package com.garlavio.g1.songs.viewmodels

import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.teldadex.TeldaDexBatcher
import app.teldadex.MidiEventBuffer
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import app.device.preset.PresetDevice
import app.practice.MidiAccompanySettings
import app.practice.SongSwipeTipsHelper
import analytics.AnalyticsTracker
import com.garlavio.data.BaseResult
import com.garlavio.data.ChordLyricChar
import com.garlavio.g1.creation.viewmodels.G1BasePlay4ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import midi.MidiFileWrapper
import midiwrapper.TimedEventWrapper
import org.json.JSONObject
import com.leff.midi.event.NoteOff as NoteOffEvent
import midi.TickConverter
import kotlin.coroutines.coroutineContext

/**
 * View model for song play4
 */
class G1SongPlay4ViewModel(
    repository: SongRepository,
    resRepository: MusicRepository
) : G1BasePlay4ViewModel(repository, resRepository) {

    var lyricsEnabled = true
    var chordsEnabled = true
    /**
     * The coroutine of the chord now playing; each playChordAt replaces it and stopPlayback clears
     * it.
     */
    private var playJob: Job? = null
    // Notes sent during playback, guarded by synchronized blocks
    private val sentNoteQueue = MidiEventBuffer()

    val chordHighlighter = SongSwipeTipsHelper()

    init {
        AnalyticsTracker.instance.trackTimerStart2("SongEnd")
    }

    /**
     * Cancel the running chord playback and flush the sent notes
     */
    fun stopPlayback() {
        // Cancelling before the flush stops the coroutine from sending more events while the queue
        // is drained; nulling makes a second call do nothing but flush.
        playJob?.cancel()
        playJob = null
        // Flush any remaining note-off events
        flushNotes()
    }

    /**
     * Flush all buffered note-off events immediately
     */
    fun flushNotes() {
        // The lock keeps a playback coroutine from adding events between the drain and the send.
        // The method returns early when there is no player or nothing to drain.
        synchronized(sentNoteQueue) {
            val device = player ?: return
            val events = sentNoteQueue.drainEvents()
            if (events.isEmpty()) return

            if (device.isReadyForTransfer()) {
                // All drained events share one timestamp, the current elapsed time in
                // microseconds, so they go out now instead of at their scheduled times.
                val nowUs = SystemClock.elapsedRealtime() * 1000
                events.map { TimedEventWrapper(it, nowUs) }
                    .let { events ->
                        TeldaDexBatcher.batch(events, device.maxPacketSize)
                    }
                    .forEach { batch ->
                        device.sendStandardMidiEvents(
                            0f,
                            nowUs / 1000,
                            batch.events
                        )
                    }
            } else {
                // Fall back to single packets
                events.forEach { event ->
                    device.sendStandardMidiEvent(event, true)
                }
            }
        }
    }

    fun setupViews(tipsLabelsBar: LinearLayout, sessionController: ConstraintLayout, btnBackToStart: AppCompatImageView, lyricsContainer: View) {
        chordHighlighter.bind(tipsLabelsBar, sessionController, btnBackToStart, lyricsContainer)
    }

    /**
     * If the chord of the given [note] exists in the song, then plays it by pressing the MIDI keys.
     */
    fun playChordAt(midiFileWrapper: MidiFileWrapper, note: ChordLyricChar) {
        // Check if MIDI accompaniment is enabled
        if (!MidiAccompanySettings.instance.isMidiAccompanyEnabled()) {
            return
        }

        val chords = currentSong?.chordList
        if (chords.isNullOrEmpty()) {
            return
        }

        // Note and chord ticks are read as 96 per quarter note and scaled to the file's
        // resolution; for example, resolution 480 gives ratio 5, so tick 192 becomes 960.
        val midiRatio = midiFileWrapper.midiFile.resolution / 96f
        val startTicks = note.startTicks * midiRatio

        val songBPM = currentSong?.bpm ?: 120

        // 60000000 / songBPM is microseconds per quarter note, so 120 bpm gives 500000. The result
        // is multiplied by 1000 here and divided by 1000 again at startTime.
        val millis = TickConverter.ticksToMillis(
            note.startTicks.toLong(),
            60000000 / songBPM,
            96
        ) * 1000

        // Ends any earlier chord and flushes its events before this one starts.
        stopPlayback()

        playJob = viewModelScope.launch(Dispatchers.Default) {
            // Find the chord item starting at the given tick
            val chord = chords.firstOrNull { it.startTicks * midiRatio == startTicks } ?: return@launch

            val endTicks = chord.endTicks * midiRatio
            // Skip chords that end before they start
            if (endTicks < startTicks) return@launch

            // Keeps events from startTicks up to endTicks, plus note-offs exactly at endTicks, and
            // drops note-offs exactly at startTicks, so the chord's own notes are released at its
            // end.
            val events = midiFileWrapper.events
                .asSequence()
                .filterNot {
                    // drop events before the chord start and note-offs at the start
                    it.event.tick < startTicks
                            || it.event.tick == startTicks.toLong() && it.event is NoteOffEvent
                }
                .filter(
                    // keep events before the chord end and note-offs at the end
                    { it.event.tick < endTicks || it.event.tick == endTicks.toLong() && it.event is NoteOffEvent }
                ).let { events ->
                    val timeDivision = midiFileWrapper.midiFile.resolution
                    // Each event's time is set from its tick, the file resolution and the song
                    // tempo. The value is a ticksToMillis result times 1000 and is passed to
                    // setTimeUs.
                    events.map { event ->
                        val nanos = (TickConverter.ticksToMillis(
                            event.event.tick,
                            60000000 / (currentSong?.bpm ?: 120),
                            timeDivision
                        ) * 1000).toLong()
                        event.setTimeUs(nanos)
                        event
                    }.toList()
                }

            // With no player, the picked events are not sent.
            val device = player ?: return@launch

            // Each send waits until nowMs plus the event's time remaining after startTime, the
            // chord start in milliseconds.
            val nowMs = SystemClock.elapsedRealtime()
            val startTime = (millis / 1000).toLong()

            // A device ready for transfer gets batched packets, and any other device gets one
            // packet per event.
            if (device.isReadyForTransfer()) {
                playChordNotes(device, events, startTime, nowMs)
            } else {
                stopChordNotes(device, events, startTime, nowMs)
            }
        }
    }

    /**
     * Splits events into batches no larger than the device's maxPacketSize and waits for each
     * batch's due time. Under the queue lock it sends the batch, passing the last event's tick as
     * the float argument, and records the batch for flushNotes.
     */
    private suspend fun playChordNotes(
        device: PresetDevice,
        events: List<TimedEventWrapper>,
        startTime: Long,
        nowMs: Long
    ) {
        TeldaDexBatcher.batch(events, device.maxPacketSize).forEach { batch ->
            waitUntil(nowMs + batch.remainingTimeMs(startTime))
            synchronized(sentNoteQueue) {
                val millis = batch.events.last().event.tick.toFloat()
                device.sendStandardMidiEvents(
                    millis,
                    batch.startTimeUs / 1000,
                    batch.events
                )
                sentNoteQueue.addEvents(batch.events)
            }
        }
    }

    /**
     * Sorts the events by schedule and waits until each one is due. Under the queue lock it sends
     * the event alone with flag false and records it for flushNotes.
     */
    private suspend fun stopChordNotes(
        device: PresetDevice,
        events: List<TimedEventWrapper>,
        startTime: Long,
        nowMs: Long
    ) {
        // Single packets with precise timing
        TeldaDexBatcher.sortScheduled(events).let { sorted ->
            sorted.forEach { scheduled ->
                waitUntil(nowMs + scheduled.remainingTimeMs(startTime))
                synchronized(sentNoteQueue) {
                    device.sendStandardMidiEvent(
                        scheduled.wrapper.event,
                        false
                    )
                    sentNoteQueue.addEvents(listOf(scheduled.wrapper))
                }
            }
        }
    }

    /**
     * Save the practice sheet as draft in the backend
     */
    fun saveSheetAsDraft(sheetId: Int, callback: (BaseResult) -> Unit) {
        // Runs in viewModelScope, so if the view model is cleared first the request is cancelled
        // and the callback may never run.
        viewModelScope.launch {
            val params = JSONObject().apply {
                put("sheetId", sheetId)
                put("status", "DRAFT")
            }
            val result = getRepository().changeSongStatus(params)
            callback(result)
        }
    }

    /**
     * Wait until the specified elapsed time
     */
    private suspend fun waitUntil(targetTimeMs: Long) {
        // For example, a target of 1500 at now 1200 waits 300 ms, and a target already past skips
        // the delay. ensureActive then throws if playback was cancelled, so nothing more is sent.
        val now = SystemClock.elapsedRealtime()
        val timeDiff = targetTimeMs - now
        if (timeDiff > 0) {
            delay(timeDiff)
        }
        coroutineContext.ensureActive()
    }

    /**
     * Flushes, stops playback (which flushes again), then calls super and restores the player's
     * preset snapshot with true.
     */
    override fun onCleared() {
        flushNotes()
        stopPlayback()
        super.onCleared()
        player?.restorePresetSnapshot(true)
    }
}
