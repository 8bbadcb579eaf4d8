/*
 * Runs step-by-step chord play: a snapping list of lyric lines moves through chords, and events
 * from the guitar mark each chord and move play on. Device events reach the page through
 * serverListener, which is registered in onCreate and removed in onDestroy. It passes switch,
 * flag, preset and state changes to hooks that subclasses implement, and sends played notes to
 * checkPlayedNote. Selecting a line clears its results, and after a delayed post prepareNextChord
 * highlights the next chord and asks the server to emphasize it. A hit moves on after 300 ms, and
 * when a line runs out of chords play snaps to the next line or ends. The count-in repeats through
 * message 111 in handleMsg, one beat per step.
 */
package com.garlavio.g1.creation.pages

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SongDetailBinding
import app.solvara.SongHeaderBinder
import renvevo.ChordLyricAdapter
import chord.theory.ChordTheory
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1PresetInfo
import com.garlavio.smartguitar.scan.DeviceScanActivity
import app.midi.DeviceTypes
import app.config.SmartDeviceState
import app.config.DeviceUtils
import app.device2.DeviceServerRegistry
import ui2.ConfirmDialog
import app.ext.ViewUtils
import app.ext.getParcelableExtraCompat
import app.ext.showToast
import device.g1.PlayedInfo
import device.g1.RunningState
import logging.Logger
import app.chord2.LyricChordDataUtils
import app.practice.ChordHintView
import app.device.preset.G1ParseListenerAdapter
import app.device.preset.G1SessionBroadcaster
import app.device.preset.PresetDevice
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.transport.DeviceMessageSender
import ui.SnapScrollController
import snap.SnapType
import app.adapter.AdapterTypeCheck

abstract class BasicStepPlayActivity : Hilt_BasicStepPlayActivity(), DeviceListener {
    /**
     * snapHelper, listView and adapter are set only in setupListView, so it must run before any
     * method that reads them.
     */
    lateinit var snapHelper: SnapScrollController
    lateinit var listView: RecyclerView
    /**
     * Changed only through updatePlayState, which also turns the result display on or off;
     * isPlaying exposes it read-only.
     */
    private var playing = false
    val isPlaying: Boolean
        get() = playing
    /**
     * Registered while the activity is being constructed, which registerForActivityResult
     * requires; every result goes to handlePresetResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handlePresetResult(this, result)
        }
    lateinit var adapter: ChordLyricAdapter
    /**
     * Null when no connected G1 server is found; every device call uses ?. on it, so with no
     * server those commands do nothing.
     */
    var server: PresetDevice? = null
        private set
    private var connected = false
    /**
     * Lazy, so the subclass's getPlayerConfig runs on first use rather than during construction.
     */
    val playController: SongHeaderBinder by lazy {
        SongHeaderBinder(
            getPlayerConfig(), true
        )
    }
    var releaseOnDestroy = true
    private val stepHelperLazy = lazy { ChordHintView(this) }
    private val stepHelper: ChordHintView by stepHelperLazy

    abstract fun getStepPlayView(): android.view.View
    abstract fun getPlayerConfig(): SongDetailBinding

    abstract fun onServerValueChanged(value: Byte)

    abstract fun onServerIndexChanged(index: Int)

    abstract fun onListReady()

    abstract fun getCurrentSong(): G1Song?

    abstract fun onPresetChosen(wrapper: G1PresetWrapper)

    open fun onPresetSelected(preset: G1PresetInfo) {}

    open fun onPlayStateChanged(state: RunningState) {}

    /**
     * Only RESULT_OK is handled. The default-preset flag is copied to the current song even when
     * no preset came back, and onPresetChosen runs only if a "preset" parcel is present.
     */
    private fun handlePresetResult(activity: BasicStepPlayActivity, result: ActivityResult) {
        var wrapper: G1PresetWrapper? = null
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val isDefaultPreset = data?.getBooleanExtra("is_default_preset", false) ?: false
            activity.getCurrentSong()?.defaultPreset?.isChecked = isDefaultPreset
            if (data != null) {
                wrapper = data.getParcelableExtraCompat(
                    "preset",
                    G1PresetWrapper::class.java
                )
            }
            if (wrapper != null) {
                activity.onPresetChosen(wrapper)
            }
        }
    }

    abstract fun getBeatIndicatorGroup(): ViewGroup

    /**
     * Each override calls super first, then passes the event to this activity's hooks.
     */
    private val serverListener: G1ParseListenerAdapter = object : G1ParseListenerAdapter() {
        override fun onSwitch(server: PresetDevice, index: Int, flag: Boolean, value: Byte) {
            super.onSwitch(server, index, flag, value)
            onServerIndexChanged(index)
        }

        override fun onPlayedInfo(server: DeviceMessageSender, info: PlayedInfo) {
            super.onPlayedInfo(server, info)
            checkPlayedNote(info)
        }

        override fun onPresetChanged(server: DeviceMessageSender, preset: G1PresetInfo) {
            super.onPresetChanged(server, preset)
            onPresetSelected(preset)
        }

        override fun onDeviceStateChanged(server: DeviceMessageSender, state: RunningState) {
            super.onDeviceStateChanged(server, state)
            onPlayStateChanged(state)
        }

        override fun onFlagChanged(server: PresetDevice, value: Byte, flag: Boolean, extra: Byte) {
            super.onFlagChanged(server, value, flag, extra)
            onServerValueChanged(value)
        }
    }

    fun setupListView(listView: RecyclerView) {
        this.listView = listView
        this.listView.layoutManager = LinearLayoutManager(this)
        this.adapter = ChordLyricAdapter(
            this,
            showKeyInfo = this is G1CreationSongStepPlayActivity,
            largeText = DeviceUtils.isTablet(this)
        )
        this.listView.adapter = this.adapter
        // The snap callback's index is relative to the top padding, so the matching adapter row is
        // padding + index. Snapping back to the line already selected does not reset it. Scroll
        // state 1 shows the play view, and any other state hides it.
        this.snapHelper = SnapScrollController(
            SnapType.ROUND,
            { index, isUser, isSnap ->
                if (adapter.selectedIndex != adapter.padding + index) {
                    selectLine(index, isUser, isSnap)
                }
            },
            { _, state ->
                setPlayAreaVisible(state == 1)
            },
            20
        )
        this.snapHelper.attachToRecyclerView(this.listView)
        getStepPlayView()
        val layoutParams = getStepPlayView().layoutParams
        // Places the play view on the selected row: with padding 3 and a line height of 40 px the
        // top margin is 120 px.
        val lineHeight = resources.getDimension(R.dimen.step_play_height)
        (layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = (adapter.padding * lineHeight).toInt()
        onListReady()
    }

    /**
     * Clears the play results of the new selection. The chord search then waits for the next
     * handler turn plus 100 ms, giving the list time to settle.
     */
    private fun selectLine(lineIndex: Int, isUser: Boolean, isSnap: Boolean) {
        adapter.selectLine(lineIndex)
        LyricChordDataUtils.instance.resetPlayResults(adapter.lines[adapter.selectedIndex])
        weakHandler?.post { postPrepareChord(this) }
    }

    private fun postPrepareChord(activity: BasicStepPlayActivity) {
        activity.weakHandler?.postDelayed({
            prepareChordFromStart(activity)
        }, 100)
    }

    private fun prepareChordFromStart(activity: BasicStepPlayActivity) {
        activity.prepareNextChord(-1, true)
    }

    /**
     * Callers pass -1 to search a line from its start. When no chord is left, the list ends if
     * lines.size < lineIndex + 3. With 10 lines, lineIndex 8 ends play (10 < 11), while lineIndex
     * 7 snaps to the next line (10 < 10 is false). The snap position subtracts padding to match
     * the snap callback.
     */
    fun prepareNextChord(charIndex: Int, setEmphasis: Boolean = true) {
        val lineIndex = adapter.selectedIndex
        val nextChar = LyricChordDataUtils.instance.findNextChord(adapter.lines, lineIndex, charIndex)
        Logger.log("prepareNextChord lineIndex:" + lineIndex + "---" + nextChar?.first)
        if (nextChar == null) {
            if (adapter.lines.size < lineIndex + 3) {
                Logger.log("最后一行")
                if (isPlaying) {
                    updatePlayState(false)
                    onPlayingCompleted()
                }
                return
            }
            snapHelper.snapToPosition(lineIndex + 1 - adapter.padding)
            return
        }
        val g1Chord = ChordTheory.toG1Chord(nextChar.second.chord)
        // Emphasis is sent only for chords with a non-negative root, and only when setEmphasis is
        // true.
        if (g1Chord != null && g1Chord.root >= 0 && setEmphasis) {
            server?.setChordEmphasis(g1Chord, false)
        }
        adapter.selectChar(nextChar.first)
    }

    fun onPlayingCompleted() {
        showToast(this, R.string.playing_completed)
        restartPlay()
    }

    /**
     * Without a server this only scrolls back to the top. With a server it first clears each
     * line's editCharIndex and play results, then starts play. The start works after completion
     * because prepareNextChord stopped play before calling onPlayingCompleted.
     */
    fun restartPlay() {
        Logger.log("restart")
        if (server == null) {
            snapHelper.snapToPosition(0)
        } else {
            this.adapter.lines.forEach { line ->
                line.editCharIndex = 0
                for (charObj in line.list) {
                    charObj.playResult = 0
                }
            }
            this.updatePlayState(true)
            this.listView.scrollToPosition(0)
            this.snapHelper.snapToPosition(0)
        }
    }

    open fun bindSong(song: G1Song?) {
        song?.let {
            val controller = this.playController
            controller.setSong(it)
            // listView.height is 0 if this runs before layout. A null song is ignored.
            this.adapter.containerHeight = this.listView.height
            this.adapter.setData(it.freeContentData?.list, it.originalKey, it.keyName)
        }
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        // Message 111 is one count-in tick, and arg1 carries the beat index.
        if (msg.what == 111) {
            playCountIn(msg.arg1)
        }
    }

    /**
     * Confirming opens the device scan for the current device type; cancelling only closes the
     * dialog.
     */
    fun showDeviceConnectDialog() {
        val dialog = ConfirmDialog(this).also {
            it.setTitleRes(R.string.tips)
            it.setMessage(R.string.device_connec_tips)
            it.setPositiveButton(R.string.yes, true)
            it.setNegativeButton(R.string.cancel, false)
            it.setActionListener(object : ConfirmDialog.ConfirmDialogListener {
                override fun onConfirm(dialog: ConfirmDialog) {
                    dialog.cancel()
                    DeviceScanActivity.newBuilder(this@BasicStepPlayActivity)
                        .setDeviceType(SmartDeviceState.getDeviceType())
                        .start()
                }
            })
            it.setCancelListener(CancelDialogListener())
        }
        dialog.show()
    }

    fun setPlayAreaVisible(visible: Boolean) {
        getStepPlayView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun adjustCoverHeights(cover1: View, cover2: View) {
        val padding = adapter.padding
        val lineHeight = resources.getDimension(R.dimen.step_play_height)
        val params1 = cover1.layoutParams
        // lineHeight is truncated to an int before multiplying: with padding 3 and 40 px, cover1
        // is 80 px tall. cover2 sits three line heights down.
        params1.height = (padding - 1) * lineHeight.toInt()
        cover1.layoutParams = params1
        val params2 = cover2.layoutParams as ConstraintLayout.LayoutParams
        params2.topMargin = (3 * lineHeight).toInt()
        cover2.layoutParams = params2
    }

    open fun updatePlayState(playing: Boolean) {
        // Acts only on a real change, and only when AdapterTypeCheck.check(adapter) is false.
        if (this.playing != playing && !AdapterTypeCheck.check(adapter)) {
            this.playing = playing
            if (playing) {
                adapter.setShowResult(true)
                val lineIndex = adapter.selectedIndex
                val line = adapter.lines[lineIndex]
                // Passes one less than the line's editCharIndex; after restartPlay resets it to 0,
                // this is -1, the same value used for a fresh line.
                prepareNextChord(line.editCharIndex - 1)
            } else {
                adapter.setShowResult(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removals in onDestroy.
        G1SessionBroadcaster.instance.addListener(this.serverListener)
        DeviceManager.addDeviceListener(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.server = DeviceServerRegistry.findConnectedG1Server()
        // A beat of 1 marks play as started on the device, if one is connected.
        setServerPlayState(true)
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super<DeviceListener>.onCurrentDeviceChanged(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting releaseOnDestroy to false skips sending beat 0 when the activity is destroyed.
        if (this.releaseOnDestroy) {
            setServerPlayState(false)
        }
        G1SessionBroadcaster.instance.removeListener(this.serverListener)
        DeviceManager.removeDeviceListener(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops play when the page leaves the foreground, so no notes are scored while it is
        // hidden.
        if (this.playing) {
            Logger.log("onPause updatePlayState false")
            updatePlayState(false)
        }
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connected: Boolean) {
        device?.let {
            // Only free-guitar devices are handled, and only while this activity is alive.
            if (DeviceTypes.isFreeGuitar(it) && !this.isDestroyed) {
                if (connected) {
                    // The server is null if the device's server is not a PresetDevice.
                    this.server = DeviceManager.findServer(device) as? PresetDevice
                    setServerPlayState(true)
                    this.connected = true
                } else {
                    // On disconnect, switches to any other connected G1 server; if there is none,
                    // play stops.
                    this.server = DeviceServerRegistry.findConnectedG1Server()
                    if (this.server == null) {
                        if (playing) {
                            updatePlayState(false)
                        }
                    } else {
                        setServerPlayState(true)
                    }
                }
            }
        }
    }

    fun checkPlayedNote(info: PlayedInfo) {
        // A note counts only while playing, with a finger key pressed and a pick velocity on
        // either side.
        if (this.playing && info.fingerKeySta > 0 && (info.aPickVelocity > 0 || info.bPickVelocity > 0)) {
            this.playController.playFeedback()
            val line = this.adapter.lines[this.adapter.selectedIndex]
            val ch = line.list[line.editCharIndex]
            val index = ChordTheory.chordColorIndex(ch.chord, this.adapter.key)
            // A hit is when the chord's color index equals the level from the finger key index, or
            // when it is among the pressed line keys.
            if (index == ChordTheory.levelFromIndex(info.fingerKeyIdx.toInt()) ||
                (info.lineKeySta > 0 && info.linePressedIndices.contains(index))) {
                ch.playResult = 1
                this.adapter.notifyChordHit(line.editCharIndex)
                stepHelper.show(index)
                // The captured line is used after 300 ms, so the search starts from that line's
                // editCharIndex at that moment. A miss stays on the same chord.
                this.weakHandler?.postDelayed({ prepareChordForLine(this, line) }, 300)
            } else {
                ch.playResult = -1
                this.adapter.notifyChordHit(line.editCharIndex)
            }
        }
    }

    private fun prepareChordForLine(activity: BasicStepPlayActivity, line: ChordLyricLine) {
        activity.prepareNextChord(line.editCharIndex)
    }

    /**
     * Beat 1 means play started and beat 0 means it stopped; both do nothing without a server.
     */
    fun setServerPlayState(start: Boolean) {
        if (start) {
            server?.let { abs ->
                abs.setBeat(1)
            }
        } else {
            server?.let { abs ->
                abs.setBeat(0)
            }
        }
    }

    fun playCountIn(index: Int) {
        val container = getBeatIndicatorGroup()
        // Indices 0 to 3 are count-in beats, and index 4 hides the indicator and shows results.
        // Indicator i is fully opaque when i < index, so at index 0 all are dimmed.
        if (index >= 4) {
            ViewUtils.hide(container)
            this.adapter.setShowResult(true)
            return
        } else {
            ViewUtils.show(container)
            val count = container.getChildCount()
            for (i in 0 until count) {
                container.getChildAt(i).alpha = if (i < index) 1.0f else 0.5f
            }
            this.weakHandler?.apply {
                val msg = Message.obtain()
                msg.what = 111
                msg.arg1 = index + 1
                val tempo = this@BasicStepPlayActivity.getCurrentSong()?.preset?.presetContent?.bpm ?: 120
                // One beat in milliseconds, minus 1: at the default 120 bpm this is 500 - 1 = 499
                // ms.
                val delay = (60f / tempo * 1000).toLong() - 1
                sendMessageDelayed(msg, delay)
            }
        }
    }
}
