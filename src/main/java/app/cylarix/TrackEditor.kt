/*
 * Lays out one header icon row and one timeline row per entry of trackTypes, in two parallel
 * column layouts with 1dp dividers, and keeps them in step with the current MedoSong and incoming
 * play, record and tick events. Clicks are passed to the TrackActionListener. Play and record
 * events update playState, recordState and lastParam; those fields then decide touch locking,
 * play-line visibility and whether rows take the fixed recording width or a width derived from
 * tickPosition. tickPosition is filled from ticksToMillis and turned back into ticks with
 * millisToTicks wherever a width or track shift is needed.
 */
package app.cylarix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DemoRecordBinding
import app.binding.DemoTrackIconItemBinding
import app.binding.DemoTrackItemBinding
import app.config.ColorUtils
import app.config.DateFormatter
import app.config.MidiTickUtils
import app.ext.dpToPx
import app.ext.getScreenWidth
import app.ext.hide
import app.ext.show
import logging.Logger
import com.leff.midi.MidiTrack
import app.music.theory.InstrumentTypes
import com.garlavio.data.LooperMidiMsg
import com.garlavio.data.MedoMsgEVT
import com.garlavio.data.MedoSong
import com.garlavio.data.SongParam
import com.garlavio.data.SongTrack
import com.garlavio.doriff.R
import com.garlavio.views.DemoRecordRView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

class TrackEditor(
    private val context: Context,
    private val trackTypes: List<String>,
    private val binding: DemoRecordBinding,
    private val listener: TrackActionListener
) {
    /**
     * Parallel to trackTypes and to headerRows: index i of each list is built for trackTypes[i],
     * and each row carries that type as its tag.
     */
    private val trackRows = mutableListOf<DemoTrackItemBinding>()
    private val headerRows = mutableListOf<DemoTrackIconItemBinding>()
    /**
     * Read by the scroll view's touch listener; recomputed only in updateTouchEnabled.
     */
    private var touchEnabled = true
    private val halfWidth = getScreenWidth() / 2
    /**
     * The three sizes set row geometry. For example, with halfWidth 540, buttonWidth 154 and
     * margin 22, the info part is 540-154-11 = 375 px and the record view starts at 540+11 = 551
     * px.
     */
    private val buttonWidth = (8 * 7).dpToPx()
    private val margin = 8.dpToPx()

    private var expanded = false
    private var song: MedoSong? = null
    /**
     * Assigned from ticksToMillis results and only ever grows during updateRecordTick; the setter
     * is private, so outside code moves it through seek, song, bpm and record calls.
     */
    var tickPosition = 0
        private set
    private var playTick = 0
    /**
     * The raw param of the last play event, including 3 and 4, which playState never takes.
     */
    private var lastParam = 0
    private var playState = 0
    private var recordState = 0
    private var anchorView: View? = null
    private var selectedType: String? = null
    /**
     * Index form of selectedType, captured when recording starts (record param 1) and used by
     * seekToTick to pick the row whose end tick moves.
     */
    private var selectedTrackType = 0
    private var maxTicks = 0

    interface TrackActionListener {
        fun onTrackSelected(trackType: String)
        fun onTrackAction(trackType: String)
    }

    /**
     * Headers and rows must both be built here, before any song or event call, because every later
     * method iterates trackRows or headerRows.
     */
    init {
        buildHeaders()
        buildRows()
        // Returning true consumes the touch, so the timeline cannot be scrolled by hand while
        // touchEnabled is false.
        binding.scrollView.setOnTouchListener { _, _ -> !touchEnabled }
    }

    private fun buildHeaders() {
        val container = binding.trackIconLayout
        // Clearing first makes a rebuild replace the rows instead of appending a second set.
        container.removeAllViews()

        val divider = View(context)
        divider.setBackgroundColor(divider.context.getColor(R.color.divider_line))
        container.addView(divider, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx()))

        for (i in trackTypes.indices) {
            val row = DemoTrackIconItemBinding.inflate(LayoutInflater.from(context))
            row.root.setOnClickListener {
                listener.onTrackSelected(trackTypes[i])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            headerRows.add(row)
            row.root.tag = trackTypes[i]
            container.addView(row.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

            val d = View(context)
            d.setBackgroundColor(d.context.getColor(R.color.divider_line))
            container.addView(d, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx()))

            row.trackTypeIcon.setImageResource(TrackTypeMapper.INSTANCE.getTrackIcon(trackTypes[i]))
        }
        // Raises the header column above its siblings in the parent's drawing order.
        container.bringToFront()
    }

    private fun buildRows() {
        val container = binding.trackInfoLayout
        container.removeAllViews()

        val divider = View(context)
        divider.setBackgroundColor(divider.context.getColor(R.color.divider_line))
        container.addView(divider, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx()))

        for (i in trackTypes.indices) {
            val row = DemoTrackItemBinding.inflate(LayoutInflater.from(context))
            // The info part and the record view share one screen width: their widths add up to
            // halfWidth - buttonWidth + halfWidth.
            val infoParams = row.infoLayout.layoutParams as ConstraintLayout.LayoutParams
            infoParams.width = halfWidth - buttonWidth - margin / 2
            row.infoLayout.layoutParams = infoParams

            trackRows.add(row)
            row.root.tag = trackTypes[i]

            val recordParams = row.recordView.layoutParams
            recordParams.width = halfWidth + margin / 2
            row.recordView.layoutParams = recordParams
            row.recordView.tag = trackTypes[i]

            // Keeps only the first row's record view.
            if (anchorView == null) {
                anchorView = row.recordView
            }

            val trackColor = context.getColor(TrackTypeMapper.INSTANCE.getTrackColor(trackTypes[i]))
            row.recordView.setColor(trackColor)
            row.recordView.setType(trackTypes[i])

            // Two click targets per row: the whole row reports an action, while the info area
            // reports a selection.
            row.root.setOnClickListener {
                listener.onTrackAction(trackTypes[i])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            row.infoLayout.setOnClickListener {
                listener.onTrackSelected(trackTypes[i])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            container.addView(row.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))

            val d = View(context)
            d.setBackgroundColor(d.context.getColor(R.color.divider_line))
            container.addView(d, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1.dpToPx()))

            row.trackTypeText.text = InstrumentTypes.INSTANCE.getTrackTypeName(context, trackTypes[i])
        }
    }

    /**
     * The bpm is written both to song.bpmSet and to the stored song param, then tickPosition and
     * the time label are recomputed at the new tempo before widths and row views follow. With no
     * song, only the labels, widths and rows are touched.
     */
    fun setBpm(newBpm: Int) {
        song?.bpmSet = newBpm
        song?.songInfo?.param?.bpm = newBpm.toShort()
        val ticks = MidiTickUtils.songDurationTicks(song)
        tickPosition = MidiTickUtils.ticksToMillis(ticks, newBpm, 480)
        binding.currentTime.text = DateFormatter.formatDuration(
            MidiTickUtils.ticksToMillis(MidiTickUtils.scaleTenths(binding.scrollView.scrollX).toLong(), newBpm, 480))
        updateWidths()
        for (row in trackRows) {
            row.recordView.setBpm(newBpm)
        }
    }

    /**
     * The counters are zeroed even when there is no song. After that, it returns early with no
     * song info, and also after trimming when presetList is null or empty; in that case the row
     * views keep their drawn tracks.
     */
    fun reset() {
        maxTicks = 0
        tickPosition = 0
        playTick = 0
        val info = song?.songInfo ?: return
        info.midiTrackMap?.clear()
        // Keeps at most the first five list entries; shorter lists are left as they are.
        if ((info.list?.size ?: 0) > 5) {
            info.list = info.list?.subList(0, 5)
        }
        val presetList = song?.songInfo?.presetList
        if (presetList == null || presetList.isEmpty()) {
            return
        }
        for (row in trackRows) {
            row.recordView.clearTrack()
        }
        updateWidths()
        scrollContent(0)
        updatePlayLine(false)
    }

    /**
     * Linear search by record view tag; returns null for a type with no row.
     */
    fun findRecordView(trackType: String): DemoRecordRView? {
        for (row in trackRows) {
            if (trackType == row.recordView.tag) {
                return row.recordView
            }
        }
        return null
    }

    /**
     * Turns the horizontal scroll offset into ticks with scaleTenths, then into time at the song
     * bpm, or 120 without a song, and shows it.
     */
    fun updateTimeText(scrollX: Int) {
        val ticks = MidiTickUtils.scaleTenths(scrollX).toLong()
        val ms = MidiTickUtils.ticksToMillis(ticks, song?.bpm ?: 120, 480)
        binding.currentTime.text = DateFormatter.formatDuration(
            MidiTickUtils.ticksToMillis(MidiTickUtils.scaleTenths(scrollX).toLong(), song?.bpm ?: 120, 480))
    }

    fun scrollContent(x: Int, y: Int = 0) {
        binding.scrollView.scrollTo(x, y)
    }

    fun setPlayTick(tick: Int) {
        // Ticks past tickPosition are ignored, so the play line never passes the end of the song.
        if (tick > tickPosition) return
        playTick = tick
        updatePlayLine(false)
    }

    fun setSong(newSong: MedoSong?) {
        song = newSong
        updateTrackTitles()
        val ticks = MidiTickUtils.songDurationTicks(song)
        tickPosition = MidiTickUtils.ticksToMillis(ticks, song?.bpm ?: 120, 480)
        updateWidths()
        // Each row is reset, given the new bpm and reset again, then loaded with the map entry for
        // its type; a missing song or entry passes null.
        for (row in trackRows) {
            row.recordView.reset()
            row.recordView.setBpm(newSong?.bpm ?: 120)
            row.recordView.reset()
            val trackMap = newSong?.songInfo?.midiTrackMap?.get(
                InstrumentTypes.INSTANCE.trackTypeToIndex(row.recordView.tag as? String))
            row.recordView.setTrack(trackMap, true, 0, null, ticks)
        }
        val scrollTicks = MidiTickUtils.ticksToMillis(
            MidiTickUtils.scaleTenths(binding.scrollView.scrollX).toLong(), song?.bpm ?: 120, 480)
        // Clamps the label to the song length. For example, a scroll offset worth 9000 against a
        // tickPosition of 8000 shows 8000.
        val displayMs = if (scrollTicks > tickPosition) tickPosition else scrollTicks
        binding.currentTime.text = DateFormatter.formatDuration(displayMs)
    }

    /**
     * Row width is the song length in pixels (tenthsToFloat) plus halfWidth + margin/2. That extra
     * equals the record view width set in buildRows, so a zero-length song keeps the initial
     * width. With no song and no recording, nothing changes.
     */
    fun updateWidths() {
        // Record states 1 and 2 are the states that onRecordEvent treats as recording.
        if (recordState == 1 || recordState == 2) {
            // While recording, rows are widened to a fixed maximum length
            maxTicks = MidiTickUtils.ticksToMillis(245760L, song?.bpm ?: 120, 480)
            val width = (MidiTickUtils.tenthsToFloat(245760L) + halfWidth + margin / 2).toInt()
            for (row in trackRows) {
                val params = row.recordView.layoutParams
                // The first row that already has the target width ends the whole method, so later
                // rows and the container keep their current params.
                if (row.recordView.width != width) {
                    params.width = width
                    Logger.writer.write("width:$width")
                    row.recordView.layoutParams = params

                    val rootParams = row.root.layoutParams
                    rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    Logger.writer.write("width:${width + row.infoLayout.width}")
                    row.root.layoutParams = rootParams
                    continue
                }
                return
            }
            val containerParams = binding.trackInfoLayout.layoutParams
            containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.trackInfoLayout.layoutParams = containerParams
        } else if (song != null) {
            // tickPosition is turned back into ticks so the width follows the current song end.
            val ticks = MidiTickUtils.millisToTicks(tickPosition.toLong(), song?.bpm ?: 120, 480).toLong()
            Logger.writer.write("reset width maxTicks:$ticks")
            val width = (MidiTickUtils.tenthsToFloat(ticks) + halfWidth + margin / 2).toInt()
            for (row in trackRows) {
                val params = row.recordView.layoutParams
                params.width = width
                row.recordView.layoutParams = params
                val rootParams = row.root.layoutParams
                rootParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                row.root.layoutParams = rootParams
            }
            val containerParams = binding.trackInfoLayout.layoutParams
            containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.trackInfoLayout.layoutParams = containerParams
        }
    }

    fun setTimelineVisible(visible: Boolean) {
        // 0 and 8 are View.VISIBLE and View.GONE.
        binding.sampleRecordingView.visibility = if (visible) 0 else 8
    }

    fun updateHeaderSelection() {
        val alpha = 40
        val trackColor = context.getColor(TrackTypeMapper.INSTANCE.getTrackColor(selectedType))
        val highlightColor = ColorUtils.withAlpha(trackColor, alpha)

        for (headerRow in headerRows) {
            // isSelected compares the type exactly, but the highlight below compares the
            // upper-cased type, so only tags stored in upper case get the tint. Unselected headers
            // use button1 when expanded and transparent otherwise.
            headerRow.root.isSelected = selectedType == headerRow.root.tag
            headerRow.root.setBackgroundColor(
                if (selectedType?.uppercase(Locale.ROOT) == headerRow.root.tag) highlightColor
                else if (expanded) context.getColor(R.color.button1) else context.getColor(R.color.transparent))
        }
    }

    fun updateTrackTitles() {
        val tracks = song?.trackList
        // Without a track list the current titles are kept.
        if (tracks == null || tracks.isEmpty()) return

        for (row in trackRows) {
            // The first track whose category matches the row tag, ignoring case, wins; a null
            // title falls back to the category label.
            for (track in tracks) {
                if (track.category?.lowercase(Locale.ROOT) ==
                    row.root.tag.toString().lowercase(Locale.ROOT)) {
                    row.trackName.text = track.title ?: InstrumentTypes.INSTANCE.getTrackLabel(context, track.category)
                    break
                }
            }
        }
    }

    /**
     * Relies on isSelected as last set by updateHeaderSelection, so the settings mark appears only
     * on the selected header while expanded.
     */
    fun updateHeaderVisibility() {
        for (row in headerRows) {
            row.settingChecked.visibility =
                if (row.root.isSelected && expanded) 0 else 8
        }
    }

    /**
     * Clears the view and drops the map entry for the type; tickPosition is not changed here, so
     * updateWidths keeps the current length.
     */
    fun removeTrack(trackType: String) {
        val recordView = findRecordView(trackType)
        recordView?.clearTrack()
        song?.songInfo?.midiTrackMap?.remove(InstrumentTypes.INSTANCE.trackTypeToIndex(trackType))
        val ticks = MidiTickUtils.songDurationTicks(song)
        MidiTickUtils.ticksToMillis(ticks, song?.bpm ?: 120, 480)
        updateWidths()
    }

    fun updateTouchEnabled() {
        // Touch is off while recording (state 1 or 2), while playing (playState 1), or while the
        // last play param was 3 or 4.
        touchEnabled = !(recordState == 1 || recordState == 2 || playState == 1 ||
                lastParam == 3 || lastParam == 4)
    }

    /**
     * Does nothing while the line is not visible, which is why callers show the line first. The
     * line's start margin is the playTick offset plus halfWidth - buttonWidth, so tick 0 sits at
     * halfWidth - buttonWidth.
     */
    fun updatePlayLine(reset: Boolean) {
        val x = MidiTickUtils.millisToTickFloat(playTick.toLong(), song?.bpm ?: 120).toInt()
        if (binding.playTimeLine.visibility != View.VISIBLE) return
        val params = binding.playTimeLine.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = x + halfWidth - buttonWidth
        binding.playTimeLine.layoutParams = params
    }

    /**
     * Matches by musicFileUuid and copies only the title; an unknown track changes nothing.
     */
    fun renameTrack(track: SongTrack) {
        val tracks = song?.trackList ?: return
        val existing = tracks.firstOrNull { it.musicFileUuid == track.musicFileUuid }
        if (existing != null) {
            existing.title = track.title
            updateTrackTitles()
        }
    }

    /**
     * Header selection is refreshed before updateHeaderVisibility, which reads the isSelected it
     * sets. Each row gets a tint and a loop state; the last flag tells the view whether recording
     * is under way.
     */
    fun selectTrackType(type: String) {
        Logger.writer.write("updateSelectedType:$type")
        selectedType = type
        val ticks = MidiTickUtils.songDurationTicks(song)
        updateHeaderSelection()

        val alpha = 40
        val trackColor = context.getColor(TrackTypeMapper.INSTANCE.getTrackColor(type))
        val highlightColor = ColorUtils.withAlpha(trackColor, alpha)

        for (row in trackRows) {
            val isSelected = type == row.recordView.tag
            row.recordView.isSelected = isSelected
            // 0 is a fully transparent color, clearing the tint on unselected rows.
            row.root.setBackgroundColor(if (isSelected) highlightColor else 0)
            if (isSelected) {
                row.recordView.setLoopState(true, ticks, recordState == 1 || recordState == 2)
            } else {
                row.recordView.setLoopState(false, ticks, recordState == 1 || recordState == 2)
            }
        }
        updateHeaderVisibility()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        updateHeaderVisibility()
        updateHeaderSelection()
    }

    /**
     * The tick is rounded to a bar first, and every stored track is shifted to end there. Only the
     * row matching selectedTrackType gets the new end tick.
     */
    fun seekToTick(tick: Long) {
        val roundedTick = MidiTickUtils.roundToBar(tick)
        tickPosition = MidiTickUtils.ticksToMillis(roundedTick, song?.bpm ?: 120, 480)

        val trackMap = song?.songInfo?.midiTrackMap
        if (trackMap != null) {
            for (track in trackMap.values) {
                clampTrackStart(track, roundedTick)
            }
        }
        for (row in trackRows) {
            if (row.recordView.tag == InstrumentTypes.INSTANCE.indexToTrackType(selectedTrackType)) {
                row.recordView.setEndTick(roundedTick)
                break
            }
        }
    }

    /**
     * Shifts by the gap between the target and the last event. For example, last event 1500 and
     * target 1920 gives an offset of +420. Tracks whose last event is at 0 or before are left
     * unshifted.
     */
    private fun clampTrackStart(track: MidiTrack, tick: Long) {
        val lastTick = MidiTickUtils.lastEventTick(track)
        if (lastTick > 0) {
            track.shiftTicks(tick - lastTick)
        }
    }

    /**
     * Ignored without a song, so setBpm always runs against a loaded song here.
     */
    fun applySongParam(param: SongParam) {
        if (song != null) {
            song?.songInfo?.param = param
            setBpm(param.bpm.toInt())
        }
    }

    fun onPlayEvent(event: MedoMsgEVT) {
        // Params 3 and 4 are recorded only in lastParam, so playState keeps its previous play or
        // pause value.
        if (event.param != 3 && event.param != 4) {
            playState = event.param
        }
        lastParam = event.param
        when (event.param) {
            1 -> {
                binding.playIcon.setImageResource(R.drawable.ic_pause)
                binding.playTimeLine.hide()
            }
            2 -> {
                binding.playIcon.setImageResource(R.drawable.ic_play)
                binding.playTimeLine.show()
                // The line is shown before updatePlayLine, which returns early while it is hidden.
                updatePlayLine(true)
            }
            3 -> binding.playTimeLine.hide()
            4 -> binding.playTimeLine.hide()
            else -> {
                binding.playTimeLine.show()
                binding.playIcon.setImageResource(R.drawable.ic_play)
                updatePlayLine(true)
            }
        }
        updateTouchEnabled()
    }

    /**
     * playState picks the icon: 1 shows pause, anything else shows play. The tick, converted with
     * millisToTickFloat, becomes the scroll offset, which keeps the current position under the
     * fixed play line.
     */
    fun onTickChanged(trackType: String, tick: Int) {
        playTick = tick
        when (playState) {
            1 -> binding.playIcon.setImageResource(R.drawable.ic_pause)
            2 -> binding.playIcon.setImageResource(R.drawable.ic_play)
            3, 4 -> { }
            else -> binding.playIcon.setImageResource(R.drawable.ic_play)
        }
        val playMs = MidiTickUtils.millisToTickFloat(tick.toLong(), song?.bpm ?: 120).toInt()
        scrollContent(playMs)
    }

    /**
     * recordState is stored before anything else, because the per-row playback flag,
     * updateTouchEnabled and updateWidths all read it.
     */
    fun onRecordEvent(event: MedoMsgEVT) {
        recordState = event.param
        val totalTicks = MidiTickUtils.songDurationTicks(song)

        binding.recordIcon.setImageResource(when (event.param) {
            1 -> R.drawable.ic_dub
            2 -> R.drawable.ic_record_stop
            else -> R.drawable.ic_record
        })

        when (event.param) {
            1 -> {
                // Stores the selected type as an index for later use by seekToTick.
                selectedTrackType = InstrumentTypes.INSTANCE.trackTypeToIndex(selectedType)
                binding.playTimeLine.hide()
            }
            2 -> {
                val ticks = MidiTickUtils.songDurationTicks(song)
                tickPosition = MidiTickUtils.ticksToMillis(ticks, song?.bpm ?: 120, 480)
                binding.playTimeLine.hide()
            }
            else -> {
                // On stop or any other state, the length is recomputed from the recorded song and
                // the play line returns at playTick.
                tickPosition = MidiTickUtils.ticksToMillis(totalTicks, song?.bpm ?: 120, 480)
                binding.playTimeLine.show()
                updatePlayLine(true)
            }
        }

        for (row in trackRows) {
            val isSelected = selectedType == row.recordView.tag
            // Rows go into playback mode only when not recording; the selected row is marked so it
            // can act differently.
            row.recordView.setPlaybackState(recordState != 1 && recordState != 2, totalTicks, isSelected)
        }
        updateTouchEnabled()
        updateWidths()
    }

    /**
     * tickPosition only grows here, so it tracks the furthest tick reached. Only the row for
     * trackType scrolls its own content.
     */
    fun updateRecordTick(trackType: String, tick: Int, isPlayback: Boolean) {
        updateTouchEnabled()
        if (tickPosition < tick) {
            tickPosition = tick
        }
        for (row in trackRows) {
            if (row.recordView.tag == trackType) {
                row.recordView.scrollToBeat(tick)
                break
            }
        }
        scrollContent(MidiTickUtils.millisToTickFloat(tick.toLong(), song?.bpm ?: 120).toInt())
        playTick = tick
    }

    /**
     * Creates the map and the track for msgEvt.trackType on first use, then replaces its events
     * with the message's. Afterwards the track is shifted so its last event lands on tickPosition
     * in ticks. For example, tickPosition worth 3840 ticks with the last event at 3000 shifts by
     * +840.
     */
    fun applyRecordedMsg(msgEvt: LooperMidiMsg) {
        val info = song?.songInfo ?: return
        if (info.midiTrackMap == null) {
            info.midiTrackMap = HashMap()
        }
        val trackMap = info.midiTrackMap ?: return
        var track = trackMap[msgEvt.trackType]
        if (track == null) {
            track = MidiTrack()
            trackMap[msgEvt.trackType] = track
        }
        MidiTickUtils.replaceMsgEvents(track, msgEvt)
        val ticks = MidiTickUtils.millisToTicks(tickPosition.toLong(), song?.bpm ?: 120, 480)
        track.shiftTicks(ticks - MidiTickUtils.lastEventTick(track))
        // The end tick passed on is the sum of the message's start and end ticks.
        updateTrackRecord(msgEvt.trackType, track, msgEvt.endMidiTick + msgEvt.startMidiTick, true, MidiTickUtils.noteRange(msgEvt) as Pair<Int, Int>)
    }

    /**
     * Widths are updated before the view is loaded so it draws into its new size; the current tick
     * comes from tickPosition.
     */
    fun updateTrackRecord(trackType: Int, track: MidiTrack, endTick: Int, addNotes: Boolean, noteRange: Pair<Int, Int>) {
        updateWidths()
        for (row in trackRows) {
            if (row.recordView.tag == InstrumentTypes.INSTANCE.indexToTrackType(trackType)) {
                val currentTick = MidiTickUtils.millisToTicks(tickPosition.toLong(), song?.bpm ?: 120, 480)
                row.recordView.setTrack(track, false, endTick.toLong(), noteRange, currentTick.toLong())
                break
            }
        }
    }

    /**
     * Converts a position to ticks at the song bpm, or 120, and seeks there; seekToTick then
     * rounds to a bar.
     */
    fun seekToPosition(position: Int) {
        val ticks = MidiTickUtils.millisToTicks(position.toLong(), song?.bpm ?: 120, 480)
        seekToTick(ticks.toLong())
    }
}
