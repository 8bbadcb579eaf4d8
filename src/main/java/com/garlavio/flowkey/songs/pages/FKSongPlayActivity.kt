/*
 * Runs the play-along screen for one song: it loads the song through FKSongPlayViewModel, shows
 * its chord and lyric lines, and pushes key, tempo, style and preset settings to the connected
 * keyboard device through `server`. onCreate inflates the binding, wires every control in
 * initViews (which also creates drumHelper), observes the view-model LiveData and starts the load.
 * A successful load runs restoreLastPosition, then setData, which fills the header views before
 * handing the song to the parent type. Device connect and disconnect go through serverChanged,
 * which switches between the connect button and the key/BPM controls and gives drumHelper the
 * player. Song state lives in songViewModel.currentSong, which getSong returns, and the style
 * marker lives in songViewModel.pickMarker.
 */
package com.garlavio.flowkey.songs.pages

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy

import com.garlavio.data.BaseResult
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.flowkey.data.FKStyleSettings
import com.garlavio.flowkey.songs.viewmodels.FKSongPlayViewModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.views.MiniKeyboardView
import com.jeremyliao.liveeventbus.LiveEventBus

import dagger.hilt.android.AndroidEntryPoint

import app.dialog.SongInfoDialog

import app.midi.DeviceTypes

import chord.theory.ChordTheory

import app.chord.AutoDrumSetting
import app.chord.ChordDisplaySettings
import app.chord.PlayLayoutSettings

import app.ext.cloneParcelable
import app.ext.gone
import app.ext.showToast
import app.ext.visible

import loading.LoadingDialogs

import app.binding.FkSongPlayBinding

import app.ui.ActionSheet

import app.g1vm.G1SongHolder

import app.ui.dialog.PostFailedDialog
import app.ui.dialog.TipsDialog

import dialog.BpmPickerDialog

import app.config.SmartDeviceState
import androidx.core.view.ViewCompat
import app.config.isTabletLayout
import app.config.isLandscape
import app.config.ColorUtils.withAlpha

import logging.Logger

import analytics.AnalyticsTracker

import chords.ChordLevelHelper

import app.settings.NoteEvent
import app.settings.ChordSoundSettings

import app.flowkey.control.DrumPlaybackController

import song.dialog.SongSettingsDialog as SongOptionsDialog

/**
 * Playback activity for a single song. Members used here but not declared in this class (server,
 * adapter, playState, weakHandler, loadingDialog, playDialog, snapHelper) come from the parent
 * type, and most overrides add work before or after calling into it.
 */
@AndroidEntryPoint
class FKSongPlayActivity : Hilt_FKSongPlayActivity() {
    companion object {

        /**
         * Returns a new, empty builder; nothing is stored until build or start is called.
         */
        fun newBuilder(context: Context): IntentBuilder = IntentBuilder(context)

        /**
         * Fluent builder for the launch intent; each setter returns the same builder so calls can
         * be chained.
         */
        class IntentBuilder(private val context: Context) {
            var song: G1Song? = null
            private var songId = 0
            private var entranceName: String? = null
            private var collectionName: String? = null

            // Writes all four extras every time, so any unset value goes out as null or 0. In this
            // class onCreate reads song_id to load the song, and buildSongAnalyticsBundle reads
            // collection_name.
            fun build(): Intent {
                return Intent(context, FKSongPlayActivity::class.java).apply {
                    putExtra("entrance_name", entranceName)
                    putExtra("song", song)
                    putExtra("song_id", songId)
                    putExtra("collection_name", collectionName)
                }
            }

            fun setCollectionName(collectionName: String?): IntentBuilder {
                this.collectionName = collectionName
                return this
            }

            fun setEntranceName(entranceName: String?): IntentBuilder {
                this.entranceName = entranceName
                return this
            }

            // If this is never called, song_id stays 0 and onCreate asks the view model to load id
            // 0.
            fun setSongId(songid: Int): IntentBuilder {
                songId = songid
                return this
            }

            fun start() {
                context.startActivity(build())
            }
        }
    }
    /**
     * Assigned in onCreate before initViews runs; touching it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: FkSongPlayBinding
    /**
     * The view model is resolved lazily on first access through the three providers built from
     * this activity.
     */
    val songViewModel: FKSongPlayViewModel by ViewModelLazy(
        FKSongPlayViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Created at the end of initViews. onCreate calls initViews before its landscape early return,
     * so the field is set in every instance that onDestroy later releases.
     */
    private lateinit var drumHelper: DrumPlaybackController

    /**
     * Set to true only by resultLauncher and never cleared here; restoreLastPosition reads it to
     * merge the device's style settings into the reloaded song's preset.
     */
    private var configChanged = false
    private var songOptionsDialog: SongOptionsDialog? = null

    // Coming back from the editor reloads the song with the device's current style.
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The order matters: mark the change, switch play mode, clear the cached song, and let
            // onPresetSelected(null) copy the device style into the current preset. The detail
            // reload then runs, and restoreLastPosition applies the same settings to the freshly
            // loaded song.
            configChanged = true
            setPlayMode(true)
            G1SongHolder.song = null
            onPresetSelected(null)
            getSong()?.let { songViewModel.loadSongDetail(it.sheetId, true) }
        }

    /**
     * With no device, hides key/BPM and shows the connect button. With a device, it first hands it
     * to drumHelper as the player and then swaps the views. Runs at the end of onCreate and after
     * every connect-state result.
     */
    private fun serverChanged() {
        if (server == null) {
            binding.keyAndBpmGroup.gone()
            binding.connect.visible()
        } else {
            drumHelper.setPlayer(server)
            binding.keyAndBpmGroup.visible()
            binding.connect.gone()
        }
    }

    /**
     * Opens the combined tempo/key picker. If no song or target is set, it falls back to "120" and
     * "C". The dialog is stored in playDialog so the reset callback can move its pickers.
     */
    fun showTempoKeyDialog() {
        val isPad = isTabletLayout()
        val valueOf = songViewModel.currentSong?.targetBpm?.toString() ?: "120"
        val rootIndex = songViewModel.currentSong?.targetKeyName ?: "C"
        val dialog = BpmPickerDialog(
            this@FKSongPlayActivity,
            isPad,
            valueOf,
            rootIndex,
            true,
            { _, bpm ->
                this@FKSongPlayActivity.setBpm(bpm.toInt())
            },
            { _, keyName ->
                if (this@FKSongPlayActivity.getSong() != null) {
                    // Key picks are ignored while no song is loaded; tempo picks are applied
                    // either way.
                    this@FKSongPlayActivity.setKeyByName(keyName)
                }
            },
            { _ ->
                this@FKSongPlayActivity.getSong()?.let { song ->
                    this@FKSongPlayActivity.playDialog?.setBpmIndex(song.bpm)
                    // Reset restores the song's own bpm and keyName: it moves the picker, applies
                    // them locally and sends them to the device. A null keyName leaves the root
                    // picker unchanged but still applies "C".
                    song.keyName?.let { keyName ->
                        this@FKSongPlayActivity.playDialog?.setRootIndex(keyName)
                    }
                    this@FKSongPlayActivity.setBpm(song.bpm)
                    this@FKSongPlayActivity.setKeyByName(song.keyName ?: "C", true)
                }
            }
        )
        dialog.setResetEnabled(true)
        this@FKSongPlayActivity.playDialog = dialog
        dialog.show()
    }

    fun showSongInfoDialog() {
        this@FKSongPlayActivity.getSong()?.let { song ->
            SongInfoDialog(this@FKSongPlayActivity, song).show()
        }
    }

    /**
     * Called from setData, and from onCreate whenever a "g1_creation_like" event carries the
     * current sheetId.
     */
    fun refreshFavorIcon() {
        binding.like.setImageResource(
            if (songViewModel.currentSong?.beFavor == true)
                R.drawable.ic_like_selected
            else R.drawable.ic_like_normal
        )
    }

    /**
     * A key offset (pickMarker) of 0 shows style A and any other value shows style B; the
     * styleType button toggles between 0 and 1.
     */
    fun refreshStyleIcon() {
        binding.styleTypeIcon.setImageResource(
            if (getKeyOffset() == 0) R.drawable.ic_style_a else R.drawable.ic_style_b
        )
    }

    /**
     * A single tap on the lyric list reaches here and shows the chord list; handleChordInfo hides
     * it again once chord info arrives. chordList is nullable, so layouts without it are skipped.
     */
    override fun onChordLineSelected() {
        super.onChordLineSelected()
        if (binding.chordList?.isVisible == true) {
            return
        }
        binding.chordList?.visible()
    }

    /**
     * Skips the parent update when the state has not changed, so repeated reports of the same
     * state do no work.
     */
    override fun updatePlayState(playState: Int) {
        if (this@FKSongPlayActivity.playState == playState) {
            return
        }
        super.updatePlayState(playState)
    }

    /**
     * Mutates the given song before posting it, so the caller and every bus observer see the new
     * status on the same object.
     */
    internal fun broadcastSongStatus(status: String, song: G1Song) {
        song.status = status
        LiveEventBus.get<G1Song>("update_chord_song_state").post(song)
    }

    /**
     * After the parent applies the settings, drumHelper gets them with a fixed second argument of
     * 0.
     */
    override fun applySettings(settings: ChordSoundSettings) {
        super.applySettings(settings)
        drumHelper.onSettingChanged(settings, 0)
    }

    override fun onInstrumentChanged(id: Int) {
        refreshStyleIcon()
    }

    /**
     * Keeps drum playback on the same tempo as the parent's BPM handling.
     */
    override fun onBpmChanged(it: Int) {
        super.onBpmChanged(it)
        drumHelper.onBpmChanged(it)
    }

    /**
     * While playing, the list is refreshed on the handler in edit mode at the current playingTime,
     * so the lines re-render for the new key.
     */
    override fun onKeyChanged(it: Byte) {
        super.onKeyChanged(it)
        if (isPlaying()) {
            weakHandler?.post {
                adapter.editMode = true
                adapter.notifyRenveVo(playingTime)
            }
        }
    }

    /**
     * Every note event also goes to drumHelper as an Int key after the parent handles it.
     */
    override fun onNoteEvent(index: Byte, key: Byte, velocity: Int) {
        super.onNoteEvent(index, key, velocity)
        drumHelper.onPlayStateChanged(index, key.toInt(), velocity)
    }

    /**
     * A null preset means "adopt the device's current style": it creates a cloned preset from
     * getStyleSettings, or updates the existing one, and sends nothing. A non-null preset is
     * stored, passed to the parent, and sent to the device together with the song's sound
     * settings. With no device, only the assignment and the parent call take effect.
     */
    override fun onPresetSelected(preset: G1PresetWrapper?) {
        if (preset == null) {
            server?.getStyleSettings()?.let {
                if (songViewModel.currentSong?.preset == null) {
                    val wrapper = it.toPresetWrapper()
                    songViewModel.currentSong?.preset = wrapper.cloneParcelable()
                } else {
                    songViewModel.currentSong?.preset?.updatePresetInfo(it)
                }
            }
        } else {
            songViewModel.currentSong?.preset = preset
            super.onPresetSelected(preset)
            server?.sendSong(songViewModel.currentSong)
            server?.chordSoundSettings?.let {
                it.setBpm(
                    getSong()?.targetBpm ?: getSong()?.bpm ?: 120
                )
                // Keys are indices into ChordTheory.getNoteNames(); a name missing from that list
                // gives indexOf's -1.
                it.setOriginalKey(
                    ChordTheory.getNoteNames()
                        .indexOf(getSong()?.originalKey ?: "C")
                )
                it.setKey(
                    ChordTheory.getNoteNames().indexOf(getSong()?.targetKeyName ?: "C")
                )
                it.setDrumBassControl(0)

                // A null or empty time signature becomes "4/4". For "6/8", parts gives 6 beats per
                // measure and a beat unit of 8.
                val timeSignature = if (TextUtils.isEmpty(getSong()?.timeSignature)) {
                    "4/4"
                } else {
                    getSong()?.timeSignature ?: "4/4"
                }
                val parts = timeSignature.split("/")
                it.setBeatsPerMeasure(parts[0].toInt())
                it.setBeatUnit(parts[1].toInt())
                it.setPlayDifficulty(ChordLevelHelper.pressKeyLevel)
                server?.sendChordSoundSettings(it)
            }
        }
    }

    /**
     * Ignores the passed settings and restarts playback in auto mode; prepareAndPlay picks up the
     * settings from the device when it has to.
     */
    override fun applyStyleSettings(it: FKStyleSettings) {
        prepareAndPlay(true)
    }

    override fun cancelConfigUpdate() {
        songViewModel.reset()
    }

    /**
     * shouldPlay works as a one-shot flag. It is cleared before runWithCallback and set back only
     * when the result is not a successful BaseResult, so the next chord info retries. SongStart is
     * logged on every callback, whatever the outcome.
     */
    override fun handleChordInfo(result: NoteEvent) {
        super.handleChordInfo(result)
        if (songViewModel.shouldPlay) {
            songViewModel.shouldPlay = false
            songViewModel.runWithCallback {
                if ((it as? BaseResult)?.isSucceed != true) {
                    songViewModel.shouldPlay = true
                }
                AnalyticsTracker.logEvent("SongStart", buildSongAnalyticsBundle())
            }
        }
        if (binding.chordList?.isVisible == true) {
            binding.chordList?.gone()
        }
    }

    /**
     * When the song has no preset, one is built from the device's style settings and the tempo and
     * key views are reset. With no device there is still no preset, so nothing plays. While the
     * view model reports pending resources, the config update dialog is shown instead; on status 1
     * the statusLiveData observer calls this method again.
     */
    override fun prepareAndPlay(isAuto: Boolean) {
        if (songViewModel.currentSong?.preset == null) {
            server?.getStyleSettings()?.let { settings ->
                val wrapper = settings.toPresetWrapper()
                songViewModel.currentSong?.preset = wrapper.cloneParcelable()
                binding.keyType.text = songViewModel.currentSong?.keyName
                songViewModel.currentSong?.preset?.presetContent?.bpm =
                    songViewModel.currentSong?.targetBpm ?: 120
                // Creating the preset resets targetKeyName to the song's original keyName, which
                // drops any earlier target key.
                songViewModel.currentSong?.targetKeyName = songViewModel.currentSong?.keyName ?: "C"
                updateKeyTypeView((ChordTheory.getNoteNames().indexOf(songViewModel.currentSong?.keyName ?: "C")).toByte())
                binding.songBpm.text = (songViewModel.currentSong?.targetBpm?.toString() ?: "null") + " Bpm"
            }
        }
        if (songViewModel.currentSong?.preset == null) {
            return
        }
        if (server != null && songViewModel.hasResList()) {
            showConfigUpdating()
            return
        }
        super.prepareAndPlay(isAuto)
        // Re-syncs the drums to the target tempo, or 120, after the parent starts playback, with
        // the second argument set to true.
        drumHelper.onBpmChanged(songViewModel.currentSong?.targetBpm ?: 120, true)
    }

    /**
     * Shows the difficulty label that ChordLevelHelper gives for the passed value, the same lookup
     * setData uses with pressKeyLevel.
     */
    fun onBpmChangedFromBase(it: Int) {
        binding.levelText.text = ChordLevelHelper.instance.getLevelDifficultyText(this@FKSongPlayActivity, it)
    }

    /**
     * The key offset and the style marker share songViewModel.pickMarker, so setStyle and
     * setKeyOffset overwrite each other.
     */
    override fun getKeyOffset(): Int {
        return songViewModel.pickMarker
    }

    override fun setKeyOffset(keyOffset: Int) {
        songViewModel.pickMarker = keyOffset
    }

    /**
     * Tablets go full screen: API 30+ hides the system bars through the insets controllers, with
     * swipe to show them briefly, older versions use FLAG_FULLSCREEN, and API 28+ also lays out
     * into short-edge cutouts. Phones keep their bars and only push the top bar down.
     */
    fun initViews() {
        window.navigationBarColor = getColor(R.color.navigation)
        if (isTabletLayout()) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, binding.root).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            if (sdkInt >= 28) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            // Keep the top bar below the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val params = binding.topBar?.layoutParams as ConstraintLayout.LayoutParams
                // The top margin follows the current system bar inset, so the top bar sits right
                // under the status bar on each inset pass.
                params.topMargin = systemBars.top
                binding.topBar?.layoutParams = params
                insets
            }
        }
        binding.back.setOnClickListener {
            finish()
        }
        // Without a device, tapping the key opens the device scanner and logs the connect
        // entrance; with a device, it opens the tempo/key dialog. The BPM label forwards its
        // clicks here.
        binding.keyType.setOnClickListener {
            if (server == null) {
                DeviceScanActivity.newBuilder(this)
                    .setDeviceType(SmartDeviceState.getDeviceType())
                    .setEntranceName("song_connect")
                    .start()
                AnalyticsTracker.logEvent("BluetoothConnect", Bundle().also {
                    it.putString("entrance_name", "song_connect")
                })
                return@setOnClickListener
            }
            showTempoKeyDialog()
        }
        binding.songBpm.setOnClickListener {
            binding.keyType.performClick()
        }
        setupListView(binding.lyricsList)
        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // Returning false leaves the tap unconsumed, so the list still handles its own touch.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                this@FKSongPlayActivity.onChordLineSelected()
                return false
            }
        }
        val detector = GestureDetector(this, gestureListener)
        binding.lyricsList.setOnTouchListener(GestureTouchListener(detector))
        binding.more.setOnClickListener {
            val items = arrayListOf<ActionSheet.ActionItem>()
            // Creators get an edit action and everyone else a report action; MenuItemClickHandler
            // handles the chosen item.
            if (getSong()?.beCreator == true) {
                items.add(ActionSheet.ActionItem(R.drawable.ic_edit, getString(R.string.edit)))
            } else {
                items.add(ActionSheet.ActionItem(R.drawable.ic_report, getString(R.string.report)))
            }
            ActionSheet(this, items, MenuItemClickHandler(this)).show()
        }
        binding.like.setOnClickListener {
            // Requests the opposite of the current favorite state; a null song or a null flag
            // counts as not favorite, so the request is true.
            songViewModel.refreshSong(songViewModel.currentSong?.beFavor != true)
        }
        binding.settings?.setOnClickListener {
            // No loaded song means the options dialog is not built at all.
            val song = this@FKSongPlayActivity.getSong() ?: return@setOnClickListener
            songOptionsDialog = SongOptionsDialog(
                this@FKSongPlayActivity,
                song,
                PlayLayoutSettings.getInstance().isLandscape,
                PlaybackResetHandler(this@FKSongPlayActivity),
                PlaybackRestartHandler(this@FKSongPlayActivity),
                AutoDrumToggleHandler(this@FKSongPlayActivity),
                NoOpDialogHandler,
                OrientationResetHandler(this@FKSongPlayActivity),
                PresetSelectHandler(this@FKSongPlayActivity)
            )
            songOptionsDialog?.show()
        }
        binding.connect.setOnClickListener {
            AnalyticsTracker.logEvent("BluetoothConnect", Bundle().also {
                it.putString("entrance_name", "song_connect")
            })
            DeviceScanActivity.newBuilder(this)
                .setDeviceType(SmartDeviceState.getDeviceType())
                .setEntranceName("song_connect")
                .start()
        }
        binding.info.setOnClickListener {
            showSongInfoDialog()
        }
        binding.keyboardShowIcon.setOnClickListener {
            switchKeyboardView(true)
        }
        binding.keyboardHideIcon.setOnClickListener {
            switchKeyboardView(false)
        }
        binding.keyboardSwitch.setOnClickListener {
            // Toggles based on whether the keyboard group is visible right now.
            switchKeyboardView(!getPianoView().isVisible)
        }
        // Gets the server as it is at this moment, which may be null; serverChanged supplies the
        // player later through setPlayer.
        drumHelper = DrumPlaybackController(
            this,
            server,
            binding.drumOpenLayout,
            binding.drumEnd,
            binding.drumFill
        )
        binding.styleType.setOnClickListener {
            // 0 becomes 1, and any nonzero marker becomes 0.
            setStyle(if (getKeyOffset() == 0) 1 else 0)
        }
    }

    override fun getMiniKeyboard(): MiniKeyboardView = binding.keyboardView

    override fun initChordViews() {
        adjustCoverHeight(null, binding.cover2)
    }

    override fun getPianoView(): View = binding.keyboardViewGroup

    override fun setPickMarker(value: Int) {
        songViewModel.pickMarker = value
    }

    /**
     * Fills the title, mode badge, key, BPM and level from the song before calling the parent. The
     * key and BPM are read from currentSong rather than the parameter.
     */
    override fun setData(song: G1Song?) {
        binding.songTitle.text = song?.sheetTitle
        binding.testFailed?.text = getString(if (song?.isPlayType4() == true) R.string.free_play else R.string.band_mode)
        // An alpha of 51 out of 255 gives the badge background about 20% opacity.
        binding.testFailed?.setBackgroundColor(withAlpha(getColor(R.color.key_d), 51))
        updateKeyTypeView((ChordTheory.getNoteNames().indexOf(songViewModel.currentSong?.keyName ?: "C")).toByte())
        binding.songBpm.text = (songViewModel.currentSong?.targetBpm?.toString() ?: "null") + " Bpm"
        // Only updates the device-side settings object; nothing is sent from here.
        server?.chordSoundSettings?.setBpm(song?.targetBpm ?: 120)
        binding.levelText.text = ChordLevelHelper.instance.getLevelDifficultyText(
            this@FKSongPlayActivity, ChordLevelHelper.pressKeyLevel
        )
        refreshFavorIcon()
        super.setData(song)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Order: bind views, go edge to edge with light status bar icons off, read the song id and the
     * saved line index, wire the views, then handle orientation before any observers or loading
     * start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FkSongPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = false
        val songId = intent.getIntExtra("song_id", 0)
        // The saved index does not count header rows; restoreLastPosition adds headerCount back.
        val lastDataIndex = savedInstanceState?.getInt("last_data_line_index", 0) ?: 0
        initViews()
        if (PlayLayoutSettings.getInstance().isLandscape) {
            val isLandscape = isLandscape()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Setting requestedOrientation while in portrait makes the system recreate the
            // activity, so the setup goes on only in the landscape instance.
            if (!isLandscape) {
                return
            }
        }
        LiveEventBus.get<Pair<Int, Any?>>("g1_creation_like").observe(this) { pair ->
            val song = songViewModel.currentSong
            // Only like events for the sheet on screen refresh the icon.
            if (song != null && pair.first == song.sheetId) {
                this@FKSongPlayActivity.refreshFavorIcon()
            }
        }
        // On success, the stored line index is restored along with the data; otherwise the loading
        // dialog closes and the result's message is shown as a toast.
        songViewModel.songResult.observe(this, FunctionObserver { result: G1SongResult ->
            LoadingDialogs.dismiss(this@FKSongPlayActivity)
            if (result.isSucceed) {
                restoreLastPosition(result.data, lastDataIndex)
                return@FunctionObserver
            }
            LoadingDialogs.dismiss(this@FKSongPlayActivity)
            showToast(result.msgForUi())
        })
        songViewModel.progressLiveData.observe(this, FunctionObserver { progress: Float ->
            loadingDialog?.setProgress(progress * 100)
        })
        // Config update status: -1 does nothing; 1 shows a tip, then after 1200 ms closes it and
        // starts playback; any other value, including the 0 posted on reconnect, shows a failure
        // dialog and finishes the activity after 1500 ms.
        songViewModel.statusLiveData.observe(this, FunctionObserver { status: Any? ->
            loadingDialog?.cancel()
            when (status) {
                -1 -> {
                }
                1 -> {
                    val tipsDialog = TipsDialog(this@FKSongPlayActivity, this@FKSongPlayActivity.getString(R.string.new_config_updated_tips))
                    weakHandler?.postDelayed({
                        tipsDialog.cancel()
                        prepareAndPlay(true)
                    }, 1200L)
                    tipsDialog.show()
                }
                else -> {
                    PostFailedDialog(this@FKSongPlayActivity, this@FKSongPlayActivity.getString(R.string.config_update_failed)).show()
                    weakHandler?.postDelayed({ finish() }, 1500L)
                }
            }
        })
        // Same status codes as above, but success and failure only show a dialog that closes
        // itself; nothing is played or finished.
        songViewModel.uploadDoneLiveData.observe(this, FunctionObserver { status: Any? ->
            loadingDialog?.cancel()
            when (status) {
                -1 -> {
                }
                1 -> {
                    val tipsDialog = TipsDialog(this@FKSongPlayActivity, this@FKSongPlayActivity.getString(R.string.new_config_updated_tips))
                    weakHandler?.postDelayed({ tipsDialog.cancel() }, 1200L)
                    tipsDialog.show()
                }
                else -> {
                    val failedDialog = PostFailedDialog(this@FKSongPlayActivity, this@FKSongPlayActivity.getString(R.string.config_update_failed))
                    weakHandler?.postDelayed({ failedDialog.cancel() }, 1500L)
                    failedDialog.show()
                }
            }
        })
        // This dialog is dismissed by the songResult observer.
        LoadingDialogs.show(this)
        songViewModel.loadSongDetail(songId)
        serverChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the parent's teardown; drumHelper always exists here because initViews ran in
        // onCreate.
        drumHelper.release()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isFirstConnect: Boolean) {
        super.onQuarolioDeviceConnectStateResult(device, isFirstConnect)
        // A FlowKey that reconnects (not a first connect) while the loading dialog is up cancels
        // it and posts 0. The statusLiveData observer treats 0 as a failure and finishes after
        // 1500 ms.
        if (device != null && DeviceTypes.isFlowKey(device) && !isFirstConnect && loadingDialog?.isShowing == true) {
            loadingDialog?.cancel()
            songViewModel.statusLiveData.postValue(0)
        }
        serverChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the line index without headers. For example, currentIndex 5 with headerCount 2
        // saves 3.
        outState.putInt("last_data_line_index", adapter.currentIndex - adapter.headerCount)
    }

    override fun onConfigUpdateStarted() {
        // The config update starts by asking the view model for the file URLs.
        songViewModel.fetchFileUrls()
    }

    /**
     * Builds the SongStart analytics payload from the current song and the global display and drum
     * settings; song_type is always "Free-Play".
     */
    internal fun buildSongAnalyticsBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("entrance_name", "challenge")
        bundle.putInt("song_id", getSong()?.sheetId ?: 0)
        bundle.putString("song_name", getSong()?.sheetTitle)
        bundle.putString("song_author", getSong()?.creatorName)
        bundle.putString("song_genre", getSong()?.genre)
        bundle.putString("song_type", "Free-Play")
        // A presetId above 0 that matches the default preset is logged under the official label,
        // any other positive id under its own name, and 0 or a missing preset as null.
        if ((getSong()?.preset?.presetId ?: 0) > 0) {
            if (getSong()?.preset?.presetId == getSong()?.defaultPreset?.presetId) {
                bundle.putString("preset_name", getString(R.string.official_config))
            } else {
                bundle.putString("preset_name", getSong()?.preset?.presetName)
            }
        } else {
            bundle.putString("preset_name", null)
        }
        bundle.putBoolean("is_new", getSong()?.beNew ?: false)
        bundle.putString("release_date", AnalyticsTracker.formatDate(getSong()?.publishTime ?: 0L))
        bundle.putString("collection_name", intent.getStringExtra("collection_name"))
        val displaySetting = ChordDisplaySettings.getInstance()
        bundle.putString("notation_style", if (displaySetting.chordShowType == 0) "Chord" else "Number")
        bundle.putString("chord_display", if (displaySetting.chordKeyShowType == 0) "Original" else "Current")
        bundle.putBoolean("is_autodrums_on", AutoDrumSetting.getInstance().autoDrumOpen)
        // is_landscape_on reports isTabletLayout, not the orientation setting.
        bundle.putBoolean("is_landscape_on", isTabletLayout())
        return bundle
    }

    fun setBpm(bpm: Int, syncToDevice: Boolean = true) {
        // Applies locally first (parent, drums) and sends to the device only when syncToDevice is
        // true.
        onBpmChanged(bpm)
        if (syncToDevice) {
            server?.sendBpm(bpm)
        }
    }

    override fun getCoverView(): View = binding.prepareSelectView

    /**
     * Stores the marker, sends the mode to the device, and refreshes the style icon, which is all
     * onInstrumentChanged does.
     */
    fun setStyle(style: Int) {
        setPickMarker(style)
        server?.sendStyleMode(style)
        onInstrumentChanged(style)
    }

    override fun getKeyboardView(): View = binding.keyboardShowIcon

    fun restoreLastPosition(song: G1Song?, lastIndex: Int) {
        // Only after a return from the editor does the device's style get merged into the loaded
        // song's preset.
        if (configChanged) {
            server?.getStyleSettings()?.let { settings ->
                if (song != null) {
                    song.preset?.updatePresetInfo(settings)
                }
            }
        }
        setData(song)
        Logger.d("restore lastPlayingDataIndex: $lastIndex")
        // The adapter index includes headers. For headerCount 1 and lastIndex 3, item 4 is reset
        // and the snap goes to 3; if the list is shorter, nothing moves.
        val lineIndex = adapter.headerCount + lastIndex
        if (adapter.items.size > lineIndex) {
            (adapter.items[lineIndex] as ChordLyricLine).editCharIndex = 0
            snapHelper.snapToPosition(lastIndex)
        }
    }

    fun setKeyByName(name: String, syncToDevice: Boolean = true) {
        // An unknown name gives index -1, which is applied locally and sent as-is.
        val indexOf = ChordTheory.getNoteNames().indexOf(name)
        onKeyChanged(indexOf.toByte())
        if (syncToDevice) {
            server?.setKey(indexOf)
        }
    }

    /**
     * Every caller in this class reads the song from the view model, so it survives recreation
     * along with the view model.
     */
    override fun getSong(): G1Song? = songViewModel.currentSong
}
