/*
 * Drives chord-practice playback of a song on a connected device and keeps two lists in step with
 * one play clock: the vertical lyric-line list (adapter, listView, snapHelper) and the horizontal
 * chord strip (chordAdapter, chordListView). The clock is playingTime plus a wall-clock anchor,
 * startSysTime; handler messages advance it, light the next chord and end the song. Device
 * callbacks route played notes into handleChordInfo, which compares them with the selected chord
 * and, on a match, schedules the next chord. setupListView must run before setData and before any
 * playback method, because they use its lateinit adapters. setData then calls
 * prepareAndPlay(true), which writes the song settings to the device and posts message 7 to start.
 */
package com.garlavio.flowkey.songs.pages

import chord.practice.RenveVoAdapter
import chord.practice.ChordLyricAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.BpmPickerDialog
import com.garlavio.data.ChordLyricChar
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.flowkey.data.FKStyleSettings
import com.garlavio.views.MiniKeyboardView
import com.garlavio.views.recycler.SnapRecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.DeviceUtils
import app.device3.ConnectedDevice
import app.device3.DeviceEventAdapter
import app.midi.DeviceTypes
import chords.ChordLevelHelper
import app.chord.AutoDrumSetting
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import app.ext.gone
import app.ext.showToast
import app.ext.visible
import app.g1vm.G1SongHolder
import app.dialog5.LevelPickerDialog
import app.ui.dialog.ConfigUpdatingDialog
import logging.Logger
import app.chord2.LyricChordDataUtils
import app.practice.ChordHintView
import app.device2.DeviceServerRegistry
import app.settings.BasicSoundSettings
import app.settings.ChordSoundSettings
import app.settings.NoteEvent
import app.settings.RunningState
import ui.SnapScrollController
import snap.SnapType
import app.flowkey.control.AutoStyleConfig
import chord.theory.ChordTheory
import midi.TickConverter
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender

/**
 * Subclasses supply the concrete views, the key offset storage and the style and instrument hooks
 * declared below; everything else about playback lives here.
 */
abstract class FKSongPlayBasicActivity : Hilt_FKSongPlayBasicActivity() {

    /**
     * The lyric lines. Its currentIndex, items and selectedChar are the shared playback cursor
     * that almost every method here reads or moves. Assigned in setupListView.
     */
    lateinit var adapter: ChordLyricAdapter
    /**
     * The chord strip adapter. currentOffset is the index into chordItems of the segment currently
     * snapped to. Assigned in setupListView.
     */
    lateinit var chordAdapter: RenveVoAdapter
    lateinit var listView: RecyclerView
    /**
     * 1 means playing, as tested by isPlaying, and 0 means stopped. Only updatePlayState writes
     * it.
     */
    var playState = 0
        private set
    lateinit var chordListView: SnapRecyclerView
    /**
     * Pixel width of one beat in the chord strip, read from resources in onCreate.
     * updateChordPlayingTime uses it to turn elapsed time inside a segment into a scroll offset.
     */
    private var beatWidth = 0f
    /**
     * The config-updating dialog. While it is showing, showChordNote does nothing, so no chords
     * are sent to the device.
     */
    var loadingDialog: ConfigUpdatingDialog? = null
        private set

    lateinit var snapHelper: SnapScrollController

    /**
     * When true, onDestroy puts the device back into the mode saved in onCreate.
     */
    var restoreMode = true

    private var deviceConnected = false

    private val reservedOffset = 90

    /**
     * Reacts only to FlowKey devices, and only while the activity is alive. On connect it adopts
     * the device's server and switches it to play mode. On disconnect it falls back to any other
     * registered FlowKey server. If there is none, it stops playback and resets both clock fields
     * to -1, so the next start begins from the song position rather than a stale time.
     */
    override fun onQuarolioDeviceConnectStateResult(
        quarolioDevice: QuarolioDevice?,
        connected: Boolean,
    ) {
        if (quarolioDevice != null && DeviceTypes.isFlowKey(quarolioDevice) && !isDestroyed) {
            if (connected) {
                server = DeviceManager.getServer(quarolioDevice) as? ConnectedDevice
                setPlayMode(true)
                deviceConnected = true
            } else {
                val deviceServer = DeviceServerRegistry.findFlowkeyServer()
                if (deviceServer == null) {
                    server = null
                    if (isPlaying()) {
                        updatePlayState(0)
                        playingTime = -1
                        startSysTime = -1
                    }
                } else {
                    server = deviceServer
                    setPlayMode(true)
                }
            }
        }
    }

    /**
     * Subclass hooks. setPickMarker and setKeyOffset receive the same style section value from
     * applySettings and showChordNote, and getKeyOffset is compared with a char's pickMarker to
     * decide whether the style must change.
     */
    abstract fun getPianoView(): View
    abstract fun getCoverView(): View
    abstract fun getKeyboardView(): View
    abstract fun getMiniKeyboard(): MiniKeyboardView
    abstract fun setPickMarker(pickMarker: Int)
    abstract fun getKeyOffset(): Int
    abstract fun setKeyOffset(keyOffset: Int)
    abstract fun onInstrumentChanged(instrumentIndex: Int)
    abstract fun onConfigUpdateStarted()
    abstract fun cancelConfigUpdate()
    abstract fun applyStyleSettings(settings: FKStyleSettings)
    abstract fun initChordViews()
    abstract fun getSong(): G1Song?
    private var savedMode = 0


    /**
     * Called from the lyric adapter's item click handler set up in setupListView. Empty by
     * default.
     */
    open fun onChordLineSelected() {

    }

    /**
     * Repeated calls with the current state return early, so pending messages are not cleared
     * twice. Entering play cancels pending song-end and seek messages and puts the adapter in edit
     * mode. Leaving play cancels the clock tick, the chord-light message and the others listed,
     * then redraws the lines at the frozen playingTime.
     */
    open fun updatePlayState(state: Int) {
        Logger.debug("updatePlayState: $state")
        if (playState == state) {
            return
        }
        playState = state
        if (isPlaying()) {
            weakHandler?.removeMessages(777)
            weakHandler?.removeMessages(888)
            adapter.editMode = true
        } else {
            weakHandler?.removeMessages(111)
            weakHandler?.removeMessages(222)
            weakHandler?.removeMessages(555)
            weakHandler?.removeMessages(888)
            adapter.editMode = false
            adapter.notifyRenveVo(playingTime)
        }
    }

    /**
     * Only state 1 counts as playing.
     */
    fun isPlaying() = playState == 1

    /**
     * Listener handed to the device layer through getStateListener. Each override first calls the
     * base implementation, then forwards the event into this activity's playback logic.
     */
    private val deviceCallback: DeviceEventAdapter =
        object : DeviceEventAdapter() {
            override fun onSwitchState(
                server: ConnectedDevice,
                velocity: Byte,
                keyIndex: Byte,
                keyCount: Int
            ) {
                super.onSwitchState(server, velocity, keyIndex, keyCount)
                // Raw key switch events go to the subclass hook. Chord matching uses onNoteList
                // instead.
                onNoteEvent(velocity, keyIndex, keyCount)
            }

            override fun onNoteList(
                server: ConnectedDevice,
                result: NoteEvent
            ) {
                super.onNoteList(server, result)
                // Each note list reported by the device is checked against the selected chord.
                handleChordInfo(result)
            }

            override fun onBatteryState(server: DeviceMessageSender, state: RunningState) {
                super.onBatteryState(server, state)
                onDeviceState(state)
            }

            override fun onMixSettings(
                server: ConnectedDevice,
                settings: ChordSoundSettings
            ) {
                super.onMixSettings(server, settings)
                // Until prepareAndPlay(true) has written the song's chord settings, mix settings
                // from the device only refresh the style. Applying their key and bpm earlier would
                // overwrite the song's own values before they were sent.
                if (!isSettingsReady) {
                    server.styleSettings?.let { applyStyleSettings(it) }
                    return
                }
                applySettings(settings)
            }

            override fun onDeviceSettings(
                server: ConnectedDevice,
                settings: BasicSoundSettings
            ) {
                super.onDeviceSettings(server, settings)
                // Key changes from the device are ignored for the same reason until the song
                // settings are ready.
                if (!isSettingsReady) return
                onKeyChanged(settings.key.toByte())
            }

            override fun onFileListReceived(server: DeviceMessageSender, list: MutableList<Any?>) {
                super.onFileListReceived(server, list)
            }

            override fun onKeyNotes(
                server: ConnectedDevice,
                notes: MutableList<Any?>,
                type: Byte
            ) {
                super.onKeyNotes(server, notes, type)
                // The reported notes are lit on the mini keyboard.
                pressKeys(notes.map { it as Byte }.toSet(), true)
            }

            override fun onFileSentComplete(
                server: DeviceMessageSender,
                fileType: Int,
                filePath: String,
            ) {
                super.onFileSentComplete(server, fileType, filePath)
                filePath == this@FKSongPlayBasicActivity.filePath
            }

            override fun onStyleSettings(server: ConnectedDevice, settings: FKStyleSettings) {
                super.onStyleSettings(server, settings)
                applyStyleSettings(settings)
            }

        }
    /**
     * Becomes true only at the end of prepareAndPlay(true), after both style and chord settings
     * existed and the song was sent.
     */
    private var isSettingsReady = false

    /**
     * Ignored while paused or before any lines are loaded, because the keyboard has nothing to
     * relate to yet.
     */
    private fun pressKeys(notes: Set<Byte>, highLight: Boolean) {
        if (isPause || !::adapter.isInitialized || adapter.items.isEmpty()) {
            return
        }
        getMiniKeyboard().setPressingKeysByMidi(notes.map { it.toInt() })
    }

    /**
     * The device's style section is used both as pick marker and as key offset. Bpm and original
     * key then go through the same paths as a user change, so lists, labels and presets update
     * identically.
     */
    open fun applySettings(settings: ChordSoundSettings) {
        setPickMarker(settings.styleSection)
        setKeyOffset(settings.styleSection)
        onBpmChanged(settings.bpm)
        onKeyChanged(settings.originalKey.toByte())
    }

    open fun onDeviceState(state: RunningState) {
    }

    open fun onNoteEvent(vel: Byte, keyIndex: Byte, keyCount: Int) {
    }

    /**
     * The key index becomes a root name such as "C", which both adapters and an open bpm dialog
     * take. The dialog falls back to "C" when the song has no target key. Afterwards all preset
     * check marks are cleared and the key label is repainted.
     */
    open fun onKeyChanged(index: Byte) {
        getSong()?.apply {
            targetKeyName = ChordTheory.getRootNameByIndex(index)
            adapter.changeTargetKey(targetKeyName)
            chordAdapter.setTargetKey(targetKeyName)
            if (playDialog?.isShowing == true) {
                playDialog?.setRootIndex(this.targetKeyName ?: "C")
            }
        }
        resetDefaultPreset()
        updateKeyTypeView(index)
    }

    /**
     * Keeps the musical position across a tempo change. The current time is converted to ticks at
     * the old tempo, the song's play times are recomputed for the new bpm, and the ticks are
     * converted back at the new tempo. 60000000 / bpm is microseconds per beat, for example 500000
     * at 120 bpm and 1000000 at 60 bpm.
     */
    open fun onBpmChanged(bpm: Int) {
        // the current position in ticks, so it can be mapped back to time at the new tempo
        val ticks = if (playingTime >= 0) {
            // While playing, the live position is the stored time plus the wall time since the
            // anchor. Otherwise it is the stored time alone.
            val time = if (isPlaying() && startSysTime >= 0) {
                System.currentTimeMillis() - startSysTime + playingTime
            } else {
                playingTime
            }
            TickConverter.msToTicks(time, getSong()?.targetBpm ?: 60, 96)
        } else {
            -1.0
        }
        // initTickLength only fills tickLength while it is still zero.
        initTickLength()
        getSong()?.preset?.presetContent?.bpm = bpm
        getSong()?.targetBpm = bpm
        // Note and line start times are recomputed from the new target bpm, so the converted
        // playingTime below lines up with them.
        LyricChordDataUtils.instance.computePlayTimes(getSong())
        if (playingTime >= 0) {
            playingTime = TickConverter.ticksToTime(ticks.toLong(), 60000000 / bpm, 96).toLong()
            // Re-anchoring makes the running clock continue from the converted position instead of
            // adding time elapsed under the old tempo.
            startSysTime = System.currentTimeMillis()
        }
        findViewById<TextView>(R.id.song_bpm)?.text = "$bpm Bpm"
        resetDefaultPreset()
        if (playDialog?.isShowing == true) {
            playDialog?.setBpmIndex(bpm)
        }
    }

    open fun onPresetSelected(preset: G1PresetWrapper?) {}

    /**
     * Keeps the screen on during practice and remembers the device's current system mode before
     * switching to play mode, so onDestroy can restore it. The two lifecycle-bound bus observers
     * keep the song's own preset list in step with deletes and renames made elsewhere.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val deviceServer = server
        // Defaults to 0 when no device or running state is available.
        savedMode = deviceServer?.runningState?.sysMode?.toInt() ?: 0
        setPlayMode(true)
        beatWidth = resources.getDimension(R.dimen.chord_beat_width)
        // A deleted preset is removed only when the list is actually mutable; otherwise the cast
        // yields null and nothing changes.
        LiveEventBus.get<Int>("preset_delete")
                .observe(this) { presetId: Int? ->
                    val preset = getSong()?.specificPresetList?.find { i -> i.presetId == presetId }
                    if (preset != null) {
                        (getSong()?.specificPresetList as? MutableList<G1PresetWrapper>)?.remove(preset)
                    }
                }
        // Renames every preset matching the id in place; an unknown id does nothing.
        LiveEventBus.get<G1PresetWrapper>("preset_name_edit")
                .observe(this) {
                    getSong()?.specificPresetList?.find { i -> i.presetId == it.presetId }?.apply {
                        this.presetName = it.presetName
                    }
                }
    }

    /**
     * Handles the result of a launched preset screen. Whatever the result, it first clears the
     * shared song holder and re-applies the device's key and bpm. On OK with changed parameters,
     * the song's preset name and id and the device style name are cleared. Otherwise the returned
     * preset is reported, or null when absent. On cancel, null is reported.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        G1SongHolder.song = null
        if (server != null) {
            server?.chordSettings?.apply {
                onKeyChanged(originalKey.toByte())
                onBpmChanged(bpm)
            }
        }
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing extra counts as not default.
            val isDefault = it.data?.getBooleanExtra("is_default_preset", false) ?: false
            getSong()?.defaultPreset?.isChecked = isDefault
            if (it.data?.getBooleanExtra("is_params_changed", false) == true) {
                getSong()?.preset?.presetName = ""
                getSong()?.preset?.presetId = 0
                server?.styleSettings?.setName("")
                onPresetSelected(null)
                return@registerForActivityResult
            }
            val preset = it.data?.getParcelableExtraCompat("preset", G1PresetWrapper::class.java)
            if (preset == null) {
                onPresetSelected(null)
                return@registerForActivityResult
            }
            it.data?.getParcelableExtraCompat("preset", G1PresetWrapper::class.java)?.let { wrapper ->
                onPresetSelected(wrapper)
                // A preset flagged for saving is appended to the song, creating the list when
                // null. The flag is then cleared. Every preset of the view model's current song is
                // stopped and all but the new one unchecked. The default preset is unchecked and
                // stopped as well unless the result marked it as default.
                if (wrapper.isSave2Song && this is FKSongPlayActivity){
                    if (getSong()?.specificPresetList == null) {
                        // 空时设置
                        getSong()?.specificPresetList = arrayListOf()
                    }
                    val list = getSong()?.specificPresetList as? MutableList<G1PresetWrapper>
                    list?.add(wrapper)
                    wrapper.isSave2Song = false
                    val activity = this as FKSongPlayActivity
                    activity.songViewModel.currentSong?.specificPresetList?.apply {
                        forEach {
                            // 排他更换
                            if (it != wrapper) {
                                it.isChecked = false
                            }
                            // 排他停止
                            it.playState = 0
                        }
                    }
                    if (!isDefault) {
                        activity.songViewModel.currentSong?.defaultPreset?.isChecked = false
                        activity.songViewModel.currentSong?.defaultPreset?.playState = 0
                    }
                }
            }
        } else {
            onPresetSelected(null)
        }
    }

    /**
     * Scrolls both lists and the line snapper to the top and sets the clock to 0 with no anchor,
     * so nothing advances yet. The 100 ms delayed post refreshes both adapters and then calls
     * prepareAndPlay(false), which starts playback or waits on a leading chordless beat.
     */
    open fun restart() {
        Logger.debug("restart")
        listView.scrollToPosition(0)
        chordListView.scrollToPosition(0)
        snapHelper.snapToPosition(0)

        playingTime = 0L
        startSysTime = -1
        chordListView.snapToPosition(0)
        weakHandler?.postDelayed({
            adapter.notifyDataSetChanged()
            chordAdapter.notifyDataSetChanged()
            prepareAndPlay(false)
        }, 100L)
    }

    /**
     * Leaves the device in the mode it had before this screen unless restoreMode was turned off.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (restoreMode) {
            setPlayMode(false)
        }

    }

    /**
     * Cancels any dialog still showing so only one is on screen. The new dialog's cancel action
     * calls cancelConfigUpdate before closing. onConfigUpdateStarted is called after the dialog is
     * shown.
     */
    open fun showConfigUpdating() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.cancel()
            }
        }
        val dialog = ConfigUpdatingDialog(
            this,
            getString(R.string.new_config_updating),
            true
        ) {
            cancelConfigUpdate()
            it.cancel()
        }

        dialog.show()
        loadingDialog = dialog
        onConfigUpdateStarted()
    }

    /**
     * Only state 1 from the line snap controller pauses playback; every other state is ignored.
     */
    fun onSnapStateChanged(state: Int){
        if (state != 1) {
            return
        }
        pausePlay()
    }

    /**
     * Creates both adapters and the line snap controller; it must run before setData or any
     * playback call. When the line snapped to is already the current one and a device is
     * connected, a real drag re-snaps the chord strip back to its current offset. Any other snap
     * goes to snapToPosition. chordListView is only assigned when the layout contains
     * R.id.chord_list.
     */
    open fun setupListView(listView: RecyclerView) {
        this.listView = listView
        listView.layoutManager = object : LinearLayoutManager(this) {}
        val isPlayActivity = this is FKSongPlayActivity
        adapter = ChordLyricAdapter(
            this,
            title = "",
            headerCount = 0,
            showNotation = isPlayActivity,
            largeText = DeviceUtils.getConfig(this),
            whenOnItemClicked = {
                onChordLineSelected()
            }
        )
        listView.adapter = adapter
        snapHelper = SnapScrollController(
            SnapType.ROUND,
            { position, isFromDrag, fakeDrag ->
                if (adapter.currentIndex == adapter.headerCount + position) {
                    if (server != null && isFromDrag && !fakeDrag) {
                        val firstIndex = chordAdapter.currentOffset
                        weakHandler?.post {
                            chordListView.setForceDragging(false)
                            chordListView.snapToPosition(firstIndex - chordAdapter.headerCount)
                        }
                    }
                } else {
                    snapToPosition(position, isFromDrag, fakeDrag)
                }
            },
            { _, state -> onSnapStateChanged(state) },
            1
        ).also { it.attachToRecyclerView(listView) }
        val cover2 = getCoverView()
        val lineHeight = resources.getDimension(R.dimen.step_play_height)
        (getCoverView().layoutParams as? ConstraintLayout.LayoutParams)?.let {
            it.topMargin =
                (adapter.headerCount * lineHeight).toInt() + listView.paddingTop - dpToPx(2)
        }
        findViewById<SnapRecyclerView>(R.id.chord_list)?.let {
            chordListView = it
            it.setOnSnapListener(object : SnapRecyclerView.OnSnapListener {
                override fun onScrollStateChanged(scrollState: Int) {
                }

                override fun onSnapped(
                    position: Int,
                    isFromDrag: Boolean,
                    isForceDragging: Boolean,
                    hasNext: Boolean
                ) {
                    // Chord strip snaps go to onChordViewSnap, which keeps the lyric list in step.
                    onChordViewSnap(position, isFromDrag, isForceDragging)
                }
            })
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            chordAdapter = RenveVoAdapter(
                this,
                null,
                null,
                isPlayActivity,
                DeviceUtils.getConfig(this),
                true
            )
            // The chord strip snaps with FLOOR, so a position between items settles on the earlier
            // one.
            it.setSnapMarginEndSize(1)
            it.setSnapType(SnapType.FLOOR)
            it.adapter = chordAdapter
        }
        // Runs after both adapters exist, so subclasses can configure them.
        initChordViews()
    }

    /**
     * Sizes the keyboard view to (headerCount - 1) line heights and pins the cover three line
     * heights from the top.
     */
    fun adjustCoverHeight(keyboardView: View?, cover2: View) {
        var totalLine = adapter.headerCount
        keyboardView?.layoutParams?.let {
            it.height = (totalLine - 1) * resources.getDimension(R.dimen.step_play_height).toInt()
            keyboardView.layoutParams = it
        }
        val params = cover2.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = (3 * resources.getDimension(R.dimen.step_play_height)).toInt()
        cover2.layoutParams = params
    }

    /**
     * Does nothing without a song. getLineStartTicks is called for its side effect of filling
     * tickLength; then the state becomes playing and the first chord is scheduled.
     */
    fun startPlaying() {
        if (this.getSong() == null) {
            return
        }
        getLineStartTicks()
        updatePlayState(1)
        prepareFirstChord()
    }

    /**
     * Walks from the current line onward, clearing every note's play marks, and stops at the first
     * chord it can schedule. A leading chordless beat that covers playingTime starts the 33 ms
     * clock tick, then schedules the next chord at its own start. Otherwise the first chord
     * covering playingTime, or the first chord at all when playingTime <= 0, becomes the clock
     * position and is lit at once. Lines before the current one are left untouched.
     */
    fun prepareFirstChord() {
        Logger.debug("prepareFirstChord:${adapter.selectedChar}--playingTime:$playingTime")
        chordAdapter.resetPlayStates()
        var beatGear = false
        val targetBpm = getSong()?.targetBpm ?: 120
        // Milliseconds per beat: 120 bpm gives 500 ms, so a note with beat 2 covers 1000 ms from
        // its startTime.
        val beatDuration = 60 * 1000L / targetBpm
        for (i in adapter.currentIndex until adapter.items.size) {
            val line = adapter.items[i]
            // Every visited line restarts its edit cursor at its first char.
            line.setEditCharIndex(0)
            for (note in line.list) {
                // 清空所有的note播放状态
                note.playResult = 0
                note.playState = 0
                // a leading beat without a chord starts the clock and waits for the next chord
                if (!beatGear && TextUtils.isEmpty(note.chord?.note) && note.shouldUseBeat) {
                    if (playingTime <= 0 || (note.startTime <= playingTime && playingTime < note.startTime + beatDuration * note.beat)) {
                        startSysTime = System.currentTimeMillis()
                        weakHandler?.sendEmptyMessageDelayed(222, 33L)
                        beatGear = true
                        continue
                    }
                }
                if (!TextUtils.isEmpty(note.chord?.note)) {
                    if (beatGear) {
                        if (adapter.selectedChar == null) {
                            adapter.selectedChar = note
                        }
                        showChordNote(note)
                        // The chord is lit after the delay between its start and the current
                        // position, while the already started tick keeps the lists moving.
                        sendAnimMsgDelay(note, i, note.startTime - playingTime)
                        return
                    }
                    // When a position is set, chords not covering it are skipped. For example,
                    // with playingTime 3000, a 500 ms beat and a chord starting at 2000 with beat
                    // 2, the chord covers 2000 to 3000 and is skipped.
                    if (playingTime > 0 && (note.startTime > playingTime || playingTime >= note.startTime + beatDuration * note.beat)) {
                        continue
                    }
                    if (adapter.selectedChar == null) {
                        adapter.selectedChar = note
                    }
                    showChordNote(note)
                    // Jumping the clock to the chord start means a position inside a chord replays
                    // it from its beginning.
                    playingTime = note.startTime
                    startSysTime = System.currentTimeMillis()
                    updatePlayingTime()
                    sendAnimMsgDelay(note, i, 0L)
                    return
                }
            }
        }
    }

    /**
     * With fetched true, both device settings objects must exist or the call returns without
     * marking settings ready. Then the song is sent and the chord settings are filled from it and
     * written back. Every call then clears play marks of notes after playingTime. If the current
     * strip segment is a chordless beat, the clock is parked on it and playback waits for input;
     * otherwise message 7 starts playback.
     */
    open fun prepareAndPlay(fetched: Boolean) {
        if (fetched) {
            if (server?.styleSettings == null) {
                return
            }
            if (server?.chordSettings == null) {
                return
            }
            server?.sendSong(getSong() ?: return)
            server?.chordSettings?.apply {
                // Target bpm wins over the song's bpm, and 120 is used when both are absent.
                this.bpm = getSong()?.targetBpm ?: getSong()?.bpm ?: 120
                this.originalKey =
                    ChordTheory.noteNames.indexOf(getSong()?.originalKey ?: "C")
                this.key =
                    ChordTheory.noteNames.indexOf(getSong()?.targetKeyName ?: "C")
                this.styleSection = 0
                val timeSign = if (TextUtils.isEmpty(getSong()?.timeSignature)) {
                    "4/4"
                } else {
                    getSong()?.timeSignature ?: "4/4"
                }
                // An empty or absent signature becomes "4/4"; "3/4", for example, yields 3 beats
                // per measure and beat unit 4.
                val timeSignListList = timeSign.split("/")
                this.beatsPerMeasure = timeSignListList[0].toInt()
                this.beatUnit = timeSignListList[1].toInt()
                this.playDifficulty = ChordLevelHelper.pressKeyLevel
                server?.chordSettings = this
            }
            isSettingsReady = true
        }

        // 重置所有拍的状态
        adapter.items.forEach { line ->
            line.list.forEach {
                // Notes at or before the position keep their results, so already played chords
                // stay marked.
                if (it.startTime > playingTime) {
                    it.playResult = 0
                    it.playState = 0
                }
            }
        }

        val seg = chordAdapter.currentOffset
        val segment = chordAdapter.chordItems[seg]
        if (segment.shouldUseBeat) {
            Logger.debug("prepareConfigsAndPlay: 清唱开头，等待拨片弹奏后开始播放")
            playingTime = segment.startTime
            adapter.editMode = true
            // Nothing is posted here; the handler only restarts playback when a later note event
            // arrives while not playing.
            adapter.notifyRenveVo(playingTime)
            chordAdapter.updatePlayStateByTime(playingTime, 1)
            return
        }

        // Removing first keeps at most one start message pending.
        weakHandler?.removeMessages(7)
        weakHandler?.sendEmptyMessage(7)
    }

    var filePath: String? = null

    /**
     * Wall-clock anchor of the play clock; -1 means the clock is not running. The live position is
     * playingTime + now - startSysTime.
     */
    private var startSysTime = -1L
    /**
     * Song position in milliseconds, the value note and segment start and end times are compared
     * with. -1 means no position yet.
     */
    var playingTime = -1L
        private set
    /**
     * Milliseconds per tick, filled once by initTickLength and used by getLineStartTicks.
     */
    private var tickLength = 0f

    /**
     * Derived from microseconds per beat at 96 ticks per beat, for example 500000 µs at the
     * default 120 bpm.
     */
    fun initTickLength() {
        if (tickLength == 0f) {
            tickLength =
                TickConverter.msPerTick((60000000L / (getSong()?.targetBpm ?: 120)).toInt(), 96)
        }
    }

    /**
     * Keeps the lyric list on the line that contains playingTime. When the time lies outside the
     * current line, it searches backward, stopping at index 1, for the first line starting at or
     * before it, or forward for the first non-empty line whose range contains it. It snaps there
     * with a post and resets that line's edit cursor. Otherwise the current line is redrawn. The
     * chord strip is updated on every path. The current line must contain at least one note.
     */
    fun updatePlayingTime() {
        var currentLineIndex = adapter.currentIndex
        val lines = adapter.items
        val currentLine = lines[currentLineIndex]
        if (currentLine.startTime > playingTime || playingTime >= currentLine.list[currentLine.list.size - 1].endTime) {
            if (playingTime < currentLine.startTime) {
                for (inx in currentLineIndex - 1 downTo 1) {
                    val line = lines[inx]
                    if (playingTime >= line.startTime) {
                        Logger.debug("updatePlayingTime: snap to position $inx")
                        weakHandler?.post {
                            snapHelper.snapToPosition(inx - adapter.headerCount)
                        }
                        // Moving back also clears the play marks of the line moved to, so it can
                        // be played again.
                        line.setEditCharIndex(-1)
                        line.list.forEach {
                            it.playState = 0
                            it.playResult = 0
                        }
                        updateChordPlayingTime()
                        return
                    }
                }
            } else {
                for (index in (currentLineIndex + 1) until lines.size) {
                    val line = lines[index]
                    if (line.list.isNotEmpty() && playingTime >= line.startTime) {
                        if (playingTime <= line.list[line.list.size - 1].endTime) {
                            Logger.debug("updatePlayingTime: snap to next position $index")
                            line.setEditCharIndex(-1)
                            weakHandler?.post {
                                snapHelper.snapToPosition(index - adapter.headerCount)
                            }
                            updateChordPlayingTime()
                            return
                        }
                    }
                }
            }
        }
        adapter.notifyRenveVo(playingTime)

        updateChordPlayingTime()
    }

    /**
     * Finds the chord segment containing playingTime, searching forward or backward from the
     * current offset when needed, and scrolls the strip so the segment is shifted by the elapsed
     * fraction of its width. Example: a segment from 1000 to 2000 ms with beat 2, beatWidth 40 px
     * and playingTime 1500 gives 0.5 × 40 × 2 = 40 px. The item is then placed 40 px before the
     * start edge.
     */
    fun updateChordPlayingTime() {
        val list = chordAdapter.chordItems
        val selectedIndex = chordAdapter.currentOffset
        var currentSegment = list[selectedIndex]
        var currentIndex = selectedIndex
        if (currentSegment.startTime > playingTime || playingTime >= currentSegment.endTime) {
            if (playingTime >= currentSegment.startTime) {
                // 从selectedIndex向后遍历寻找
                for (i in currentIndex + 1 until list.size) {
                    val segment = list[i]
                    if (playingTime >= segment.startTime && playingTime < segment.endTime) {
                        currentIndex = i
                        currentSegment = chordAdapter.chordItems[i]
                        break
                    }
                }
            } else {
                // 从selectedIndex向前遍历寻找
                for (i in currentIndex - 1 downTo 1) {
                    val segment = list[i]
                    if (playingTime >= segment.startTime) {
                        currentIndex = i
                        currentSegment = chordAdapter.chordItems[i]
                        break
                    }
                }
            }
        }

        val itemOffset =
            ((playingTime - currentSegment.startTime) / (currentSegment.endTime - currentSegment.startTime).toFloat()) * beatWidth * currentSegment.beat
        Logger.debug("updateChordPlayingTime: selectedIndex:$currentIndex, itemOffset:$itemOffset")
        chordAdapter.updatePlayStateByTime(playingTime, 1)
        chordListView.scrollToPositionWithOffset(
            currentIndex,
            -itemOffset.toInt()
        )
    }

    /**
     * Handles a settled snap of the lyric list. A stopped player loses its clock anchor and
     * pending chord messages. On a real drag the chord strip follows: to the first chord of the
     * target line, or to a chord found nearby. Those fallbacks return early and skip
     * prepareAndPlay and the selection update. Finally, while playing, a selected chord still in
     * the current line replays its result state after a post.
     */
    fun snapToPosition(
        position: Int,
        isFromDrag: Boolean,
        fakeDrag: Boolean,
    ) {
        Logger.debug("onSnap2Position position:$position isFromDrag:$isFromDrag isFakeDrag:$fakeDrag")
        val lineIndex = adapter.headerCount + position
        adapter.setEditCharIndex(-1,false)
        if (!isPlaying()) {
            startSysTime = -1
            weakHandler?.removeMessages(555)
            weakHandler?.removeMessages(222)
        }
        // A drag, or any snap while stopped, clears the selection so the next chord is chosen
        // again from the new position.
        if (isFromDrag || !isPlaying()) {
            adapter.selectedChar = null
        }
        if (isFromDrag && !fakeDrag) {
            val lines = adapter.items
            lines.getOrNull(lineIndex)?.let {
                val firstClc = findChordNote(it)
                if (firstClc != null) {
                    val needMidiTick = firstClc.startTime
                    // The range stops at size - 2, so the last strip item is never matched.
                    for (i in chordAdapter.headerCount..(chordAdapter.chordItems.size - 2)) {
                        if (needMidiTick == chordAdapter.chordItems[i].startTime) {
                            Logger.debug("onSnap2Position chordIndex:$i")
                            weakHandler?.post {
                                chordListView.snapToPosition(i - chordAdapter.headerCount)
                                playingTime = needMidiTick
                                chordAdapter.notifyDataSetChanged()
                            }
                            break
                        }
                    }
                } else {
                    // 向左寻找
                    if (lineIndex > 0) {
                        val lastLine = lines[lineIndex - 1]
                        var targetChar: ChordLyricChar? = null
                        // The last beat-counted char of the previous line is taken; when none is
                        // beat-counted, the loop ends on the first char.
                        for (i in lastLine.list.size - 1 downTo 0) {
                            targetChar = lastLine.list[i]
                            if (targetChar.isEnableBeatCount) {
                                break
                            }
                        }
                        if (targetChar != null) {
                            if (!TextUtils.isEmpty(targetChar.chord?.note)) {
                                scheduleCharSnap(targetChar, lineIndex - 1)
                                return
                            }
                        }
                    }
                    Logger.debug("onSnap2Position 没有和弦")
                    // Next the first chord in a following line, then in an earlier line.
                    for (i in lineIndex + 1 until lines.size) {
                        findChordNote(
                            lines[i]
                        )?.let {
                            scheduleCharSnap(it, i)
                            return
                        }
                    }
                    for (i in lineIndex - 1 downTo 0) {
                        findChordNote(
                            lines[i]
                        )?.let {
                            scheduleCharSnap(it, i)
                            return
                        }
                    }
                    // Last resort: the first char in the song that is a chordless beat or carries
                    // a chord.
                    for (line in lines) {
                        for (i in line.list.indices) {
                            val lastChar = line.list[i]
                            if (lastChar.shouldUseBeat) {
                                scheduleCharSnap(lastChar, i)
                                return
                            }
                            if (!TextUtils.isEmpty(lastChar.chord?.note)) {
                                scheduleCharSnap(lastChar, i)
                                return
                            }
                        }
                    }
                    Logger.error("异常情况，不应该进入")
                }
            }
            prepareAndPlay(false)
        }
        // Runs only when no fallback above returned.
        adapter.updateSelectionAt(position)

        if (isPlaying()) {
            Logger.debug("onSnap2Position 1:${adapter.selectedChar}")
            var currentLineIndex = adapter.currentIndex
            val oldChar: ChordLyricChar? = adapter.selectedChar

            var include = false

            if (oldChar != null) {
                adapter.items[currentLineIndex].list.forEach {
                    if (oldChar == it) {
                        include = true
                    }
                }
            }

            // The replay is only needed when the selected char is in the line now current.
            if (!include) {
                Logger.debug("不在同一行，补充动画不需要播放")
                return
            }
            weakHandler?.post {
                currentLineIndex = adapter.currentIndex
                Logger.debug("onSnap2Position 2:${adapter.selectedChar}-----$currentLineIndex")
                val note = adapter.selectedChar
                if (note != null) {
                    // A result of -1 updates the edit view; a result of 1 does so after 120 ms and
                    // also shows the chord hint; an unplayed char with play state 0 gets its play
                    // result applied.
                    if (note.playResult != 0) {
                        if (note.playResult == -1) {
                            adapter.onEditCharChanged(currentLineIndex, note)
                        }
                        if (note.playResult == 1) {
                            weakHandler?.postDelayed({
                                Logger.debug("onSnap2Position 3:${adapter.selectedChar}")
                                adapter.onEditCharChanged(currentLineIndex, note)
                                playChordNote(ChordTheory.chordColorIndex(note.chord, adapter.key), note)
                            }, 120L)
                        }
                    } else {
                        if (note.playState == 0) {
                            adapter.onCharPlayResult(currentLineIndex, note)
                        }
                    }
                    adapter.notifyRenveVo(playingTime)
                }
            }
        }
    }

    /**
     * Posted so the lyric list and chord strip move together on the next loop. The line is snapped
     * first. The strip is snapped to the segment with the char's start time, and the clock jumps
     * there. If no segment matches, only the line moves.
     */
    fun scheduleCharSnap(char: ChordLyricChar, lineIndex: Int) {
        weakHandler?.post {
            val startTime = char.startTime
            snapHelper.snapToPosition(lineIndex - adapter.headerCount)
            for (i in chordAdapter.headerCount..(chordAdapter.chordItems.size - 2)) {
                if (startTime == chordAdapter.chordItems[i].startTime) {
                    chordListView.setForceDragging(false)
                    Logger.debug("onSnap2Position chordIndex:$i")
                    chordListView.snapToPosition(i - chordAdapter.headerCount)
                    playingTime = startTime
                    chordAdapter.notifyDataSetChanged()
                    break
                }
            }
        }
    }

    /**
     * The chord last sent by showChordNote; updatePianoTips reads it.
     */
    var currentChar: ChordLyricChar? = null
        private set
    /**
     * Created on first use, since not every path shows chord hints.
     */
    val keyboardHelper by lazy {
        ChordHintView(this)
    }

    /**
     * 包含和弦片段的匹配
     */
    fun isChordMatching(
        targetChar: ChordLyricChar,
        result: NoteEvent,
    ): Boolean {
        // A match needs three things: the event's key index equals the root index from note and
        // accidental, the event's velocity byte equals the chord type's index (type "M" when
        // absent), and the event is a note-on.
        if (result.keyIndex == ChordTheory.indexOfChord(
                targetChar.chord?.note, targetChar.chord?.accidental
            ) && ChordTheory.INSTANCE.chordTypes.indexOf(targetChar.chord?.chordType ?: "M") == result.velocity
            && result.isNoteOn
        ) {
            return true
        }
        return false
    }

    /**
     * Lights the full piano for the current chord at the stored press level, using the song's key
     * name or "C".
     */
    fun updatePianoTips() {
        currentChar?.apply {
            val view = getMiniKeyboard()
            this.chord?.apply {
                val level = ChordLevelHelper.pressKeyLevel
                val noteLight =
                    ChordLevelHelper.instance.getChordLights(
                        this.chordName,
                        getSong()?.keyName ?: "C",
                        level
                    )
                view.setFullPianoTipsKeys(noteLight)
            }
        }
    }

    /**
     * Example: a line starting at 2000 ms with a tickLength of 5 gives 400 ticks.
     */
    fun getLineStartTicks(): Int {
        initTickLength()
        val ticks = (getLineStartTime() / tickLength).toInt()
        Logger.debug("getLineStartTicks: $ticks")
        return ticks
    }

    /**
     * Uses the line at the adapter's current index; lines must be loaded.
     */
    fun getLineStartTime(): Long {
        return adapter.items[adapter.currentIndex].startTime
    }

    /**
     * Ignored while paused or before lines load. When stopped, any event restarts playback through
     * message 7. When playing and the selected chord is already played, the input is matched
     * against the following chord. A match in another line is shown only and the list snaps there.
     * Otherwise an unplayed selected chord is matched directly, and a wrong note-on re-sends it to
     * the device.
     */
    open fun handleChordInfo(info: NoteEvent) {
        if (isPause || !::adapter.isInitialized || adapter.items.isEmpty()) {
            return
        }

        if (!isPlaying()) {
            weakHandler?.removeMessages(7)
            weakHandler?.sendEmptyMessage(7)
            return
        }
        val targetChar = adapter.selectedChar ?: return
        val lineIndex = adapter.currentIndex
        val targetMidiTick = ChordTheory.chordColorIndex(targetChar.chord, adapter.key)
        if (adapter.selectedChar?.playResult == 1) {
            // the current chord was already played, so the input is matched against the next one
            val next = findNextNote(targetChar, lineIndex) ?: return
            if (isChordMatching(next.second, info)) {
                val nextMidiTick = ChordTheory.chordColorIndex(next.second.chord, adapter.key)
                if (next.first == lineIndex) {
                    onRenveVoSuccess(next.first, next.second, nextMidiTick)
                    return
                }
                onRenveVoSuccess(next.first, next.second, nextMidiTick, true)
                weakHandler?.post {
                    snapHelper.snapToPosition(next.first - adapter.headerCount)
                }
            } else if (info.isNoteOn) {
                // A wrong note-on after a played chord moves the clock 12 ms past that chord and
                // schedules the next chord's light again from there.
                playingTime = targetChar.startTime + 12
                startSysTime = System.currentTimeMillis()
                prepareChordLightDelay(targetChar, lineIndex)
            }
        } else {
            if (isChordMatching(targetChar, info)) {
                onRenveVoSuccess(lineIndex, targetChar, targetMidiTick)
                return
            }
            if (info.isNoteOn) {
                showChordNote(targetChar)
            }
        }
    }

    /**
     * Computes the live position from the clock. When no chord follows, it cancels any pending
     * chord light and schedules song end at the end of the last non-empty line's final note.
     * Otherwise it sends the next chord now and schedules its light at its start. A negative delay
     * delivers the message as soon as possible.
     */
    fun prepareChordLightDelay(
        lastNote: ChordLyricChar,
        lineIndex: Int,
    ) {
        val currentTime =
            playingTime + System.currentTimeMillis() - startSysTime

        val next = findNextNote(lastNote, lineIndex)
        Logger.debug("prepareChordLightDelay currentTime:$currentTime ------next:${next?.second}")
        if (next == null) {
            weakHandler?.removeMessages(555)
            val lines = adapter.items
            // the song ends with the last note of the last non-empty line
            for (index in lines.size - 1 downTo 0) {
                val line = lines[index]
                if (line.list.isEmpty()) {
                    continue
                }
                val finalNote = line.list[line.list.size - 1]
                weakHandler?.let { handler ->
                    val message = Message.obtain()
                    message.what = 777
                    message.obj = finalNote
                    message.arg1 = lines.size - 1
                    handler.sendMessageDelayed(message, finalNote.endTime - currentTime)
                }
                return
            }
            return
        }
        showChordNote(next.second)
        prepareNotePlayStateAnim(next.second, next.first, currentTime)
    }

    /**
     * Only one chord-light message is pending at a time. The note's result is cleared so it can be
     * judged again. Example: a note starting at 5000 with currentTime 4200 is lit in 800 ms.
     */
    fun prepareNotePlayStateAnim(
        note: ChordLyricChar,
        lineIndex: Int,
        currentTime: Long,
    ) {
        Logger.debug("prepareNotePlayStateAnim note:$note")

        weakHandler?.removeMessages(555)
        weakHandler?.let { handler ->
            val message = Message.obtain().apply {
                what = 555
                obj = note
                note.playResult = 0
                arg1 = lineIndex
            }
            val delay = note.startTime - currentTime
            Logger.debug("delay :555:$delay")
            handler.sendMessageDelayed(message, delay)
        }
    }

    /**
     * Same as prepareNotePlayStateAnim but with a delay given by the caller, and without clearing
     * the note's result.
     */
    fun sendAnimMsgDelay(note: ChordLyricChar, lineIndex: Int, delay: Long) {
        Logger.debug("sendAnimMsgDelay delay:$delay")
        weakHandler?.removeMessages(555)
        weakHandler?.let { handler ->
            val message = Message.obtain()
            message.obj = note
            message.arg1 = lineIndex
            message.what = 555
            handler.sendMessageDelayed(message, delay)
        }
    }


    /**
     * When showing, key and bpm changes are mirrored into it.
     */
    var playDialog: BpmPickerDialog? = null

    private var lastPosition = -1

    override fun onPause() {
        super.onPause()
    }

    /**
     * Stopping goes through updatePlayState, so pending clock and chord messages are cancelled.
     */
    fun pausePlay() {
        Logger.debug("pausePlay")
        if (isPlaying()) {
            updatePlayState(0)
        }
    }

    /**
     * Handles a settled snap of the chord strip. A drag onto a chordless beat is redirected to the
     * nearest chord after it, then before it, else to position 0. beatCountPending makes the next
     * snap skip this redirect. Otherwise the clock jumps to the item, a drag restarts playback
     * after 100 ms, and the lyric list moves to the line containing the segment.
     */
    fun onChordViewSnap(toPosition: Int, isFromDrag: Boolean, fakeDrag: Boolean) {
        Logger.debug("chordViewSnap position:$toPosition isFromDrag:$isFromDrag")
        val itemList = chordAdapter.chordItems
        val item = itemList.getOrNull(toPosition - chordAdapter.headerCount)
        if (!beatCountPending && isFromDrag && item != null && item.isEnableBeatCount && TextUtils.isEmpty(
                item.chord?.note
            )
        ) {
            // a beat without a chord cannot be selected, move to the nearest item with a chord
            beatCountPending = true
            // 当前beat 向后遍历
            for (i in toPosition + 1 - chordAdapter.headerCount until itemList.size) {
                if (!TextUtils.isEmpty(itemList[i].chord?.note)) {
                    weakHandler?.post {
                        chordListView.setForceDragging(false)
                        chordListView.snapToPosition(i - chordAdapter.headerCount)
                        playingTime = itemList[i].startTime
                        chordAdapter.notifyDataSetChanged()
                    }
                    return
                }
            }
            // 当前beat 向前寻找
            for (i in toPosition - 1 - chordAdapter.headerCount downTo 0) {
                if (!TextUtils.isEmpty(itemList[i].chord?.note)) {
                    weakHandler?.post {
                        chordListView.setForceDragging(false)
                        chordListView.snapToPosition(i - chordAdapter.headerCount)
                        playingTime = itemList[i].startTime
                        chordAdapter.notifyDataSetChanged()
                    }
                    return
                }
            }
            weakHandler?.post {
                chordListView.setForceDragging(false)
                chordListView.snapToPosition(0)
            }
            return
        }
        beatCountPending = false
        // Fake drags keep the adapter's offset.
        if (!fakeDrag) {
            chordAdapter.updateOffset(toPosition)
        }
        item?.let {
            playingTime = it.startTime
            if (isFromDrag) {
                weakHandler?.postDelayed({
                    prepareAndPlay(false)
                }, 100L)
            }
        }
        if (isFromDrag) {
            val segment = itemList[chordAdapter.currentOffset]
            val offset = chordAdapter.currentOffset
            Logger.debug("chordViewSnap position:$toPosition---:$segment----$offset")
            val line = adapter.items[adapter.currentIndex]
            // When the segment lies in the current line and the line snapper already targets it,
            // only the line is refreshed.
            if (line.startTime <= segment.startTime && line.list[line.list.size - 1].endTime > segment.startTime) {
                Logger.debug("无需换行")
                if (snapHelper.targetPosition == adapter.currentIndex + adapter.headerCount) {
                    adapter.refreshCurrentLine()
                    return
                }
            }
            var snap2Index = -1
            val lines = adapter.items
            // Lines are searched from the first content line up to the one before last; if none
            // contains the segment the current line is just refreshed.
            for (i in adapter.headerCount until lines.size - 1) {
                if (lines[i].startTime <= segment.startTime && lines[i].list[lines[i].list.size - 1].endTime > segment.startTime) {
                    Logger.debug("snap2Index:$snap2Index")
                    snap2Index = i
                    break
                }
            }
            if (snap2Index >= 0) {
                weakHandler?.post {
                    snapHelper.prepareSnap(false)
                    snapHelper.snapToPosition(snap2Index - adapter.headerCount)
                }
            } else {
                adapter.refreshCurrentLine()
            }

        }
    }

    /**
     * Sends a chord to the device and updates the tips; skipped while the config dialog is
     * showing. With auto style on, or in the preview activity, a char with a pick marker other
     * than the current one switches the style section first. The drum variant is sent only with
     * auto drum on and a drum marker of 0 or more.
     */
    fun showChordNote(char: ChordLyricChar) {
        if (loadingDialog?.isShowing == true) return
        currentChar = char
        if ((AutoStyleConfig.instance.autoStyleOpen || this is FKSongPreviewActivity)
            && char.pickMarker >= 0 && char.pickMarker != getKeyOffset()
        ) {
            setPickMarker(char.pickMarker)
            setKeyOffset(char.pickMarker)
        }

        if (AutoDrumSetting.getInstance().getAutoDrumOpen() && char.drumMarker >= 0) {
            server?.sendChordLyricCharAt(
                char, getKeyOffset(), getDrumType(char)
            )
        } else {
            server?.sendChordLyricChar(char, getKeyOffset())
        }
        updatePianoTips()
    }

    // maps the drum marker and fill flag of a char to the drum type sent to the device
    fun getDrumType(char: ChordLyricChar): Int {
        return when (char.drumMarker) {
            -1 -> 0
            // With a fill, marker 0 gives 2, not 4; markers 1 and 2 give 1 instead of 3.
            0 -> if (char.drumFill) 2 else 4
            1, 2 -> if (char.drumFill) 1 else 3
            else -> 0
        }
    }

    /**
     * Stops playback, clears the clock and tells the user. The posted restart then rewinds to the
     * top and calls prepareAndPlay(false), so playback begins again unless the first segment is a
     * chordless beat.
     */
    fun onPlayingCompleted() {
        pausePlay()
        playingTime = -1
        startSysTime = -1
        showToast(this, R.string.playing_completed)
        weakHandler?.post {
            restart()
        }
    }

    companion object

    /**
     * Set when a drag onto a chordless beat is redirected, so the snap that follows is not
     * redirected again.
     */
    private var beatCountPending = false

    /**
     * Marks the note as played and selects it. Unless onlyShow is set, it updates the line view
     * and shows the chord hint. It then cancels a pending seek, restarts the 33 ms tick with the
     * clock 12 ms past the note's start, and schedules the next chord.
     */
    fun onRenveVoSuccess(lineIndex: Int, note: ChordLyricChar, midiTick: Int, onlyShow: Boolean = false) {
        if (adapter.selectedChar != note) {
            adapter.selectedChar = note
        }
        Logger.debug("renveVoSuccess lineIndex:$lineIndex----note:$note")
        note.playResult = 1
        if (onlyShow.not()) {
            // 更新视图
            adapter.onEditCharChanged(lineIndex, note)
        }
        if (onlyShow.not()) {
            playChordNote(midiTick,note)
        }
        weakHandler?.removeMessages(888)
        weakHandler?.sendEmptyMessageDelayed(222, 33L)
        playingTime = note.startTime + 12
        startSysTime = System.currentTimeMillis()
        prepareChordLightDelay(note, lineIndex)
    }

    fun playChordNote(midiTick: Int, note: ChordLyricChar) {
        // The value is a chord color index computed by ChordTheory.chordColorIndex in every caller
        // shown.
        keyboardHelper.show(midiTick)
    }

    /**
     * In the starting line it returns the first chord char after lastNote with a later start time;
     * in any later line, its first chord char. The result pairs the line index with the char, or
     * is null at the song's end. Example: with lastNote at 1000 ms and chords at 1000 and 1500 in
     * that line, the one at 1500 is returned.
     */
    fun findNextNote(lastNote: ChordLyricChar, lineIndex: Int): Pair<Int, ChordLyricChar>? {
        val lines = adapter.items
        for (i in lineIndex until lines.size) {
            val simpleLine = lines[i]
            Logger.debug("find lineIndex:$lineIndex")
            for (j in 0 until simpleLine.list.size) {
                val note = simpleLine.list[j]
                if (!TextUtils.isEmpty(note.chord?.note)) {
                    if (lineIndex == i && lastNote != note
                            && note.startTime > lastNote.startTime
                    ) {
                        return Pair(i, note)
                    }
                    if (lineIndex != i) {
                        return Pair(i, note)
                    }
                }
            }
        }
        return null
    }

    /**
     * The first char from start onward whose chord has a non-empty note, or null when the line has
     * none.
     */
    fun findChordNote(line: ChordLyricLine, start: Int = 0): ChordLyricChar? {
        var index = start
        val size = line.list.size
        while (index < size) {
            val note = line.list[index]
            if (!TextUtils.isEmpty(note.chord?.note)) {
                return note
            }
            index++
        }
        return null
    }

    /**
     * true switches the device to mode 2; false restores the mode saved in onCreate.
     */
    fun setPlayMode(mode: Boolean) {
        if (mode) {
            // 演奏伴奏
            server?.setPlayMode(2)
            return
        } else {
            server?.setPlayMode(savedMode)
        }
    }

    fun resetDefaultPreset() {
        getSong()?.apply {
            defaultPreset?.isChecked = false
            specificPresetList?.forEach {
                it.isChecked = false
            }
        }
    }

    fun updateKeyTypeView(index: Byte) {
        val keyName = ChordTheory.getRootNameByIndex(index)
        findViewById<TextView?>(R.id.key_type)?.let { tv ->
            tv.text = keyName
            tv.setTextColor(ChordTheory.chordColorByName(keyName, null))
        }
    }

    /**
     * The list must already be laid out, because its height is handed to the adapter. Both
     * adapters receive the song's original key as both source and target. prepareAndPlay(true)
     * runs even when song is null.
     */
    open fun setData(song: G1Song?) {
        Logger.debug("setData")
        if (song != null) {
            adapter.setViewHeight(listView.height)
            adapter.setLines(song.freeContentData?.list, song.originalKey, song.originalKey)
            chordAdapter.setData(song.chordList, song.originalKey, song.originalKey)
        }
        prepareAndPlay(true)
    }

    /**
     * Exactly one of the piano view and the keyboard view is visible afterwards.
     */
    fun switchKeyboardView(showPiano: Boolean) {
        if (showPiano) {
            getPianoView().visible()
            getKeyboardView().gone()
            return
        }
        getPianoView().gone()
        getKeyboardView().visible()
    }

    /**
     * A chosen level is sent to the device, stored in ChordLevelHelper, used to recompute the
     * piano tips and passed to onInstrumentChanged.
     */
    fun showPressLevelDialog() {
        LevelPickerDialog(this, ChordLevelHelper.pressKeyLevel, { dialog, level ->
            server?.setPressKeyLevel(level)
            dialog.updateSelection(level)
            ChordLevelHelper.instance.setPressKeyLevel(level)
            updatePianoTips()
            onInstrumentChanged(level)
        }, DeviceUtils.isTablet(this)).show()
    }

    // message 7 starts playback, 222 advances the play clock, 555 lights the next chord,
    // 777 ends the song and 888 moves the clock to the start of a note
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
            7 -> startPlaying()
            // Reposts itself every 33 ms, so the clock runs until the message is removed. Each
            // tick adds the wall time since the anchor, then re-anchors. Example: anchor 10000,
            // now 10033 adds 33 ms.
            222 -> {
                Logger.debug("handleMsg: 222, playingTime:$playingTime, startSysPlayTime:$startSysTime")
                weakHandler?.removeMessages(222)
                weakHandler?.sendEmptyMessageDelayed(222, 33L)
                val currentTimeMillis = System.currentTimeMillis()
                playingTime += currentTimeMillis - startSysTime
                startSysTime = currentTimeMillis
                updatePlayingTime()
            }
            // Only acts while playing. It stops the tick and parks the clock at the chord's start,
            // then selects and marks the chord. The clock stays still until a later call, such as
            // onRenveVoSuccess, posts the tick again.
            555 -> {
                val note = msg.obj as? ChordLyricChar
                if (note != null) {
                    Logger.debug("handleMsg: 555, playingTime:$playingTime, startSysPlayTime:$startSysTime ---note:$note")
                    if (isPlaying()) {
                        weakHandler?.removeMessages(222)
                        playingTime = note.startTime
                        startSysTime = System.currentTimeMillis()
                        adapter.selectedChar = note
                        adapter.onCharPlayResult(msg.arg1, note)
                        updatePlayingTime()
                    }
                }
            }
            // Removing pending copies first means the song ends only once.
            777 -> {
                weakHandler?.removeMessages(777)
                onPlayingCompleted()
            }
            // Stops the tick and places the clock 1 ms past the note's start; the tick is not
            // restarted here.
            888 -> {
                weakHandler?.removeMessages(888)
                weakHandler?.removeMessages(222)
                val note = msg.obj as? ChordLyricChar
                if (note != null) {
                    Logger.debug("handleMsg: 888, playingTime:$playingTime, startSysPlayTime:$startSysTime ---note:$note")
                    playingTime = note.startTime + 1L
                    startSysTime = System.currentTimeMillis()
                    updatePlayingTime()
                }
            }
        }
    }

    /**
     * The device layer gets the single deviceCallback instance defined above.
     */
    override fun getStateListener(): DeviceEventAdapter {
        return deviceCallback
    }

}
