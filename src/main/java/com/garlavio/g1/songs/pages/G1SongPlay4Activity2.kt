/*
 * Runs the song-play screen: it shows a song's chord and lyric list and keeps its key, tempo,
 * preset and lead-vocal MIDI file in step with a connected device. onCreate asks the view model
 * for the song detail, and restoreSongState applies it once the song live data reports success.
 * Three other live data streams drive the progress, config-update and failure dialogs. Key and BPM
 * changes pass through setKeyNameInternal and setBpmValue into applyStepPlaySettings, which builds
 * step-play settings from viewModel.currentSong and sends them to connectedServer. Message 2,
 * queued 5 seconds after resetHideTimer, shows the chord highlighter tips; stopAutoHide removes it
 * once picking starts.
 */
package com.garlavio.g1.songs.pages

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActionSheet
import analytics.AnalyticsTracker
import dialog.BpmPickerDialog
import chord.theory.ChordTheory
import com.garlavio.data.ChordLyricChar
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.data.G1SongResult
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.data.G1PresetInfo
import com.garlavio.g1.songs.viewmodels.G1SongPlay4ViewModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.SmartDeviceState
import app.config.ViewInsetsKt
import app.config.ColorUtils
import app.config.isLandscape
import app.binding.SongPlayBinding
import app.midi.DeviceTypes
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.cloneParcelable
import app.ext.ensureActive
import app.device.preset.PresetSettingsBuilder
import loading.LoadingDialogs
import logging.Logger
import device.g1.PlayedInfo
import device.g1.RunningState
import app.chord.AutoDrumSetting
import app.chord.ChordDisplaySettings
import app.chord.PlayLayoutSettings
import app.dialog.SongInfoDialog
import app.dialog.VolumeDialog
import app.g1vm.G1SongHolder
import app.ui.dialog.ConfigUpdatingDialog
import app.ui.dialog.PostFailedDialog
import app.ui.dialog.TipsDialog

class G1SongPlay4Activity2 : Hilt_G1SongPlay4Activity2() {

    companion object {
        /**
         * Returns a fresh Builder; song and entranceName are set as public properties, while
         * songId and collectionName go through chained setters.
         */
        fun create(context: Context): Builder = Builder(context)

        class Builder(val context: Context) {
            var song: G1Song? = null
            private var songId: Int = 0
            var entranceName: String? = null
            private var collectionName: String? = null

            fun setSongId(value: Int) = apply { this.songId = value }
            fun setCollectionName(value: String?) = apply { this.collectionName = value }
            // Puts all four extras into the Intent, null ones included. songId defaults to 0, the
            // same default onCreate passes to getIntExtra, so a missing id reads back as 0.
            fun build() = Intent(context, G1SongPlay4Activity2::class.java).apply {
                putExtra("entrance_name", entranceName)
                putExtra("collection_name", collectionName)
                putExtra("song", song)
                putExtra("song_id", songId)
            }

            // Starts from the builder's context; a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK, which build does not add.
            fun start() = context.startActivity(build())
        }
    }

    lateinit var binding: SongPlayBinding
    val viewModel: G1SongPlay4ViewModel by viewModels()
    /**
     * Holds the last VolumeDialog so connect-state changes and preset loads can refresh it while
     * it is showing; other classes can read it but not assign it.
     */
    var moreMenuDialog: VolumeDialog? = null
        private set
    /**
     * Holds the last ActionSheet or SongInfoDialog; handleMsg reads it only to check whether it is
     * showing.
     */
    private var menuDialog: Dialog? = null
    /**
     * Last press value received with device tick 9; compared so the lead-sing UI changes only when
     * the value differs.
     */
    private var leadSingStatus: Int = 0
    /**
     * True while a reload after editing is in flight, so restoreSongState merges the device's
     * current preset info into the fetched song; the song observer clears it.
     */
    private var restoringData: Boolean = false

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val configLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onConfigResult(it) }
    internal val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onEditResult(result) }

    /**
     * Ignores the result code. Hides the chord view and clears the shared G1SongHolder song.
     * onPresetSelected(null) copies the device preset into the current song, and then the detail
     * is fetched again with the second flag true. The song observer then runs restoreSongState
     * with restoringData set.
     */
    private fun onEditResult(result: ActivityResult) {
        restoringData = true
        setChordViewHidden(true)
        G1SongHolder.song = null
        onPresetSelected(null)
        song?.sheetId?.let {
            viewModel.getDetail(it, true)
        }
    }

    /**
     * The binding must be inflated and set before initViews, because initViews reads binding views
     * and their layout params.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SongPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enableEdgeToEdge()
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller?.isAppearanceLightStatusBars = false

        val songId = intent.getIntExtra("song_id", 0)
        // A data-line index without header rows; 0 on first launch. If onSaveInstanceState stored
        // currentIndex 7 minus headerCount 2, this is 5.
        val lineIndex = savedInstanceState?.getInt("last_data_line_index", 0) ?: 0

        initViews()
        // When landscape is forced but the current configuration is portrait, the early return
        // skips the observers and the fetch in this pass, so the song is loaded only by the
        // landscape instance.
        if (PlayLayoutSettings.INSTANCE.isLandscape) {
            val isLandscape = isLandscape()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            if (!isLandscape) {
                // The activity is recreated in landscape
                return
            }
        }
        viewModel.setupViews(binding.chordLottieLayout.root, binding.lyricLottieLayout.root, binding.lyricLottieLayout.swipeCheckView, binding.swipeActionView)
        // The event is cast to Pair; onLikeChanged compares its second element with the current
        // sheetId.
        LiveEventBus.get<Any>("g1_creation_like").observe(this) { onLikeChanged(it as Pair<*, *>) }
        // On success, restores the song at the saved line; on failure, shows the view model's
        // message. Either way the restoring flag is cleared, so a failed reload after editing does
        // not leave it set.
        viewModel.getSongLiveData().observe(this, ObserverFunctionWrapper { result: G1SongResult ->
            LoadingDialogs.hide(this)
            if (result.isSucceed()) {
                restoreSongState(result.data, lineIndex)
            } else {
                LoadingDialogs.hide(this)
                ToastUtils.show(this, result.msgForUi())
            }
            setRestoring(false)
        })
        // The value is multiplied by 100 before it reaches the dialog, so 0.25 shows as 25.
        viewModel.getProgressLiveData().observe(this, ObserverFunctionWrapper { progress: Float ->
            loadingDialog?.setProgress(progress * 100)
        })
        // -1 leaves the screen as it is. 1 shows a tip, and after 1200 ms dismisses it and starts
        // playback with load=true. Any other value, including the 0 posted on a device disconnect,
        // shows the failure dialog and closes the activity after 1500 ms.
        viewModel.getCompleteLiveData().observe(this, ObserverFunctionWrapper { state: Any? ->
            loadingDialog?.cancel()
            when (state) {
                -1 -> {
                    // Nothing to do
                }
                1 -> {
                    val tips = TipsDialog(this, getString(R.string.new_config_updated_tips))
                    weakHandler?.postDelayed({
                        tips.cancel()
                        startPlayback(true)
                    }, 1200)
                    tips.show()
                }
                else -> {
                    PostFailedDialog(this, getString(R.string.config_update_failed)).show()
                    weakHandler?.postDelayed({
                        finish()
                    }, 1500)
                }
            }
        })
        // Uses the same state codes as the complete stream, but here both dialogs only close
        // themselves: playback is not started and the activity stays open.
        viewModel.getExtraLiveData().observe(this, ObserverFunctionWrapper { state: Any? ->
            loadingDialog?.cancel()
            when (state) {
                -1 -> {
                    // Nothing to do
                }
                1 -> {
                    val tips = TipsDialog(this, getString(R.string.new_config_updated_tips))
                    weakHandler?.postDelayed({ tips.cancel() }, 1200)
                    tips.show()
                }
                else -> {
                    val dialog = PostFailedDialog(this, getString(R.string.config_update_failed))
                    weakHandler?.postDelayed({ dialog.cancel() }, 1500)
                    dialog.show()
                }
            }
        })
        // The loading dialog is shown before the fetch and hidden by the song observer.
        // serverChanged then sets the initial connect-button and key/BPM visibility.
        LoadingDialogs.show(this)
        viewModel.getDetail(songId)
        serverChanged()
    }

    private fun initViews() {
        window.navigationBarColor = getColor(R.color.navigation)
        // In landscape the system bars are hidden: through the insets controller on API 30 and
        // above, and through FLAG_FULLSCREEN below that. On API 28 and above, content may also
        // extend into short-edge display cutouts.
        if (isLandscape()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //隐藏状态栏
                window.insetsController?.hide(WindowInsets.Type.statusBars())

                //开启全屏布局
                WindowCompat.setDecorFitsSystemWindows(window, false)

                val controller = WindowInsetsControllerCompat(window, binding.root)
                controller.hide(WindowInsetsCompat.Type.systemBars())
                // 手势返回时保持沉浸
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            val decorView = window.decorView
            // In portrait, edge-to-edge drawing puts content under the status bar, so the top
            // system-bar inset becomes the chord layout's top margin. Assigning layoutParams back
            // requests a new layout pass.
            ViewInsetsKt.applyInsetsWhenAttached(decorView) { _, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (binding.chordLottieLayout.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = systemInsets.top
                    binding.chordLottieLayout.root.layoutParams = this
                }
            }
        }
        binding.back.setOnClickListener(this::onEndClick)
        binding.keyType.setOnClickListener(this::onBpmOrKeyClick)
        // The BPM label forwards its tap to the key button, so both open the same dialog or device
        // scan.
        binding.songBpm.setOnClickListener(this::onKeyButtonClick)
        setupListView(binding.lyricsList)
        binding.more.setOnClickListener(this::onMoreClick)
        binding.collect.setOnClickListener(this::onFavoriteClick)
        binding.lyricsList.setOnClickListener(this::onTrackedClick)
        // Nullable because this view exists only in some layout variants of the binding.
        binding.moreSettings?.setOnClickListener(this::onOptionsClick)
        binding.connect.setOnClickListener(this::onConnectClick)
        binding.songInfoIcon.setOnClickListener(this::onSettingsClick)
    }

    /**
     * Message 2 comes only from resetHideTimer. The tips stay hidden while bpmDialog,
     * moreMenuDialog or menuDialog is on screen, and each of those dialogs calls resetHideTimer
     * when dismissed to schedule another try.
     */
    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        // 2: delayed refresh of the chord highlight
        if (msg.what == 2) {
            if (bpmDialog?.isShowing == true || moreMenuDialog?.isShowing == true || menuDialog?.isShowing == true) return
            viewModel.chordHighlighter.showTips()
        }
    }

    override fun setupViews() {
        bindCover(null, binding.cover2)
    }

    /**
     * The key index comes from viewModel.currentSong, not from the parameter. A key name that is
     * missing from noteNames gives indexOf -1, which is passed on as byte -1.
     */
    override fun setData(song: G1Song?) {
        binding.songTitle.text = song?.sheetTitle
        binding.playType.text = if (song?.isPlayType4 == true) getString(R.string.free_play) else getString(R.string.band_mode)
        // An alpha of 51 out of 255 gives the key_d colour at about 20 percent opacity.
        binding.playType.setYYBackgroundNormalColor(ColorUtils.withAlpha(getColor(R.color.key_d), 51))
        updateKeyType(ChordTheory.noteNames.indexOf(viewModel.currentSong?.keyName ?: "C").toByte())
        binding.songBpm.text = "${song?.targetBpm} Bpm"
        // Sends the song's target BPM to the device's audio state, or 120 when the song or its
        // target BPM is null.
        connectedServer?.audioState?.setBpm(song?.targetBpm ?: 120)
        updateLikeIcon()

        // TextUtils.isEmpty treats null as empty, so the lead-sing button appears only for songs
        // with a lead MIDI file name.
        if (TextUtils.isEmpty(song?.leadMidiFileName)) {
            ViewUtils.hide(binding.leadSingLayout)
        } else {
            ViewUtils.show(binding.leadSingLayout)
        }
        binding.leadSingLayout.setOnClickListener(this::onLeadSingClick)
        super.setData(song)
    }

    /**
     * The back key ends the SongEnd timer, while onEndClick logs a plain SongEnd event; the two
     * exits report differently.
     */
    override fun onBackPressed() {
        AnalyticsTracker.trackTimerEnd2("SongEnd", buildTrackingBundle())
        super.onBackPressed()
    }

    /**
     * Runs at creation and on every device connect-state callback. The key/BPM controls show only
     * when connectedServer is non-null; otherwise the connect button shows.
     */
    private fun serverChanged() {
        if (connectedServer == null) {
            ViewUtils.hide(binding.keyAndBpmGroup)
            ViewUtils.show(binding.connect)
        } else {
            ViewUtils.show(binding.keyAndBpmGroup)
            ViewUtils.hide(binding.connect)
        }
    }

    private fun onLeadSingClick(view: View) {
        // This checks isConnected, while onBpmOrKeyClick only checks for a non-null server.
        if (connectedServer?.isConnected() == true) {
            syncLeadMidiConfig()
        } else {
            AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply { putString("entrance_name", "song_connect") })
            DeviceScanActivity.newBuilder(this)
                .setDeviceType(SmartDeviceState.getDeviceType())
                .setEntranceName("song_connect")
                .start()
        }
    }

    private fun onEndClick(view: View) {
        // finish only schedules destruction, so the bundle built afterwards still reads this
        // activity's state.
        finish()
        AnalyticsTracker.logEvent("SongEnd", buildTrackingBundle())
    }

    /**
     * 歌曲详细信息
     */
    private fun onSettingsClick(view: View) {
        viewModel.chordHighlighter.hideTips()
        showSongInfoDialog()
    }

    fun showSongInfoDialog() {
        // Without a song no dialog opens. The dialog is kept in menuDialog so handleMsg holds back
        // the tips while it is visible.
        val song = song ?: return
        val dialog = SongInfoDialog(this, song)
        menuDialog = dialog
        dialog.setOnDismissListener {
            resetHideTimer()
        }
        dialog.show()
    }

    /**
     * 设置速度和调性
     */
    private fun onKeyButtonClick(view: View) {
        binding.keyType.performClick()
    }

    /**
     * Without any server, the tap opens device scanning instead of the key/BPM dialog. Tips are
     * hidden only on the path that opens the dialog.
     */
    private fun onBpmOrKeyClick(view: View) {
        if (connectedServer == null) {
            AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply { putString("entrance_name", "song_connect") })
            DeviceScanActivity.newBuilder(this)
                .setEntranceName("song_connect")
                .setDeviceType(SmartDeviceState.getDeviceType())
                .start()
            return
        }
        viewModel.chordHighlighter.hideTips()
        showPlaySettingsDialog()
    }

    private fun onMoreClick(view: View) {
        viewModel.chordHighlighter.hideTips()
        val items = mutableListOf<ActionSheet.ActionItem>()
        // Exactly one entry is offered: Edit for the song's creator and Report for everyone else.
        if (song?.beCreator == true) {
            items.add(ActionSheet.ActionItem(R.drawable.ic_edit, getString(R.string.edit)))
        } else {
            items.add(ActionSheet.ActionItem(R.drawable.ic_report, getString(R.string.report)))
        }
        val dialog = ActionSheet(this, items, MoreMenuListener(this))
        menuDialog = dialog
        dialog.show()
    }

    private fun onFavoriteClick(view: View) {
        viewModel.chordHighlighter.hideTips()
        // A null favourite flag counts as false, so the tap sets the song as a favourite.
        viewModel.setFavor(!(viewModel.currentSong?.beFavor ?: false))
    }

    private fun onOptionsClick(view: View) {
        viewModel.chordHighlighter.hideTips()
        val song = song ?: return
        // The callbacks each receive this activity. The dialog is kept in moreMenuDialog so device
        // events can refresh it and handleMsg can hold back the tips.
        val dialog = VolumeDialog(
            this, song, isLandscape(),
            ResetPlaybackOnDialog(this),
            ResetPlaybackOnDialogSecond(this),
            AutoDrumToggleListener(this),
            BassToggleListener(this),
            ExitFullscreenAction(this),
            PresetSelectAction(this),
            BackingVolumeHandler(this),
            MetronomeVolumeHandler(this),
            DrumVolumeHandler(this),
            VolumeChangeHandler(this)
        )
        moreMenuDialog = dialog
        dialog.setOnDismissListener {
            resetHideTimer()
        }
        dialog.show()
    }

    /**
     * Puts the adapter in edit mode and refreshes it against the current playingTime.
     */
    private fun restoreLyricState() {
        adapter.editMode = true
        adapter.notifyRenveVo(playingTime)
    }

    override fun onKeyChanged(value: Byte) {
        super.onKeyChanged(value)
        if (isPlaying()) {
            // Posted rather than called directly, so it runs after the base class finishes its key
            // change and the current message completes.
            weakHandler?.post(::restoreLyricState)
        }
    }

    override fun onNoteChanged(item: ChordLyricChar) {
        super.onNoteChanged(item)
        // Plays the chord only when the song has a MIDI file wrapper.
        song?.midiFileWrapper?.let {
            viewModel.playChordAt(it, item)
        }
    }

    override fun onDeviceTickChanged(value: Int, press: Int, bpm: Int) {
        // Only tick type 9 is handled here; press carries the lead-sing state, and repeats of the
        // same value are dropped.
        if (value == 9 && leadSingStatus != press) {
            setLeadSingStatus(press)
        }
    }

    fun setLeadSingStatus(status: Int) {
        leadSingStatus = status
        // Status 0 means idle: the button colour is restored and the animation is cancelled and
        // rewound to frame 0. Any other value colours the button and plays the animation.
        if (status == 0) {
            binding.leadSingLayout.setBackgroundColor(getColor(R.color.button3))
            binding.leadInLineAnimView.cancelAnimation()
            binding.leadInLineAnimView.setProgress(0f)
        } else {
            binding.leadSingLayout.setBackgroundColor(getColor(R.color.theme1))
            binding.leadInLineAnimView.playAnimation()
        }
    }

    override fun onDeviceStateChanged(state: RunningState) {
        super.onDeviceStateChanged(state)
    }

    override fun getHeaderView(): View {
        return binding.prepareSelectView
    }

    fun setKeyNameInternal(name: String, update: Boolean = true) {
        // setKeyNameInternal and setBpmValue let callers skip the device update, so the reset
        // callback can apply BPM and key and send the settings once.
        onKeyChanged(ChordTheory.noteNames.indexOf(name).toByte())
        if (update) {
            applyStepPlaySettings()
        }
    }

    fun setBpmValue(bpm: Int, updateState: Boolean = true) {
        onDeviceBpmChanged(bpm)
        if (updateState) {
            applyStepPlaySettings()
        }
    }

    fun applyStepPlaySettings() {
        if (connectedServer != null) {
            // When a server is present, currentSong must be non-null because of the !!. A null
            // settings result sends nothing.
            val settings = PresetSettingsBuilder.instance.createStepPlaySettings(connectedServer!!, viewModel.currentSong!!)
            if (settings != null) {
                connectedServer?.setStepPlaySettings(settings)
            }
        }
    }

    fun showPlaySettingsDialog() {
        val isLandscape = isLandscape()
        // Opens with the song's target BPM and key name, falling back to "120" and "C". Key
        // changes are ignored while there is no song.
        val dialog = BpmPickerDialog(
            this, isLandscape,
            (viewModel.currentSong?.targetBpm ?: 120).toString(),
            viewModel.currentSong?.targetKeyName ?: "C",
            true,
            { _, bpm -> setBpmValue(bpm.toInt()) },
            { _, keyName ->
                if (song != null) {
                    setKeyNameInternal(keyName)
                }
            },
            { _ ->
                song?.let { current ->
                    bpmDialog?.setBpmIndex(current.bpm)
                    current.keyName?.let { bpmDialog?.setRootIndex(it) }
                    setBpmValue(current.bpm, false)
                    setKeyNameInternal(current.keyName ?: "C", true)
                }
            })
        dialog.setResetEnabled(true)
        bpmDialog = dialog
        dialog.setOnDismissListener {
            resetHideTimer()
        }
        dialog.show()
    }

    override fun onPlayInfo(playedInfo: PlayedInfo) {
        super.onPlayInfo(playedInfo)
        // Counts as playing only when not paused, fingerKeySta is 0 or more, and either pick
        // velocity is non-zero; for example, aPick 0 and bPick 40 qualifies.
        if (!isPause && playedInfo.fingerKeySta >= 0 && (playedInfo.aPickVelocity != 0.toByte() || playedInfo.bPickVelocity != 0.toByte())) {
            if (adapter.items.isEmpty()) return
            // The flag is cleared before fetchSong and set again on failure, so the fetch runs
            // once per success but is retried on the next pick after a failure.
            if (viewModel.chordsEnabled) {
                viewModel.chordsEnabled = false
                viewModel.fetchSong {
                    if (!it.isSucceed()) viewModel.chordsEnabled = true
                }
            }
            // A one-shot: the first qualifying pick logs SongStart and starts the SongCompleted
            // timer.
            if (viewModel.lyricsEnabled) {
                AnalyticsTracker.logEvent("SongStart", buildTrackingBundle())
                viewModel.lyricsEnabled = false
                AnalyticsTracker.trackTimerStart2("SongCompleted")
            }
            // Every qualifying pick cancels the pending tips message and hides the tips.
            stopAutoHide()
        }
    }

    override fun stopAndRestart() {
        super.stopAndRestart()
        // Closes the timer that the first pick in onPlayInfo started.
        AnalyticsTracker.trackTimerEnd2("SongCompleted", buildTrackingBundle())
    }

    override fun restartPlayback() {
        super.restartPlayback()
        // Keeps the SongStart branch in onPlayInfo closed after a restart.
        viewModel.lyricsEnabled = false
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        super.onQuarolioDeviceConnectStateResult(device, isConnected)
        // If a free-guitar device disconnects while a loading or updating dialog is showing,
        // posting 0 makes the complete observer show the failure dialog and close the screen.
        if (device != null && DeviceTypes.isFreeGuitar(device) && !isConnected) {
            if (loadingDialog?.isShowing == true) {
                loadingDialog?.cancel()
                viewModel.getCompleteLiveData().postValue(0)
            }
        }

        if (moreMenuDialog?.isShowing == true) moreMenuDialog?.refreshFromPreset()
        serverChanged()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a data index without headers, so restoreSongState can add headerCount back.
        outState.putInt("last_data_line_index", adapter.currentIndex - adapter.headerCount)
    }

    override fun updatePlayState(state: Int) {
        // Any state other than 1 stops view-model playback, even when the state has not changed;
        // the base class is told only about actual changes.
        if (state != 1) {
            viewModel.stopPlayback()
        }
        if (playState == state) return
        super.updatePlayState(state)
    }

    override fun onPresetSelected(preset: G1PresetWrapper?) {
        // With null, the device's presetInfo goes into the song: it is cloned when the song has no
        // preset, and merged into the existing one otherwise. Nothing happens without a server or
        // presetInfo, and super is not called on this path.
        if (preset == null) {
            connectedServer?.presetInfo?.also { info ->
                if (viewModel.currentSong?.preset == null) {
                    viewModel.currentSong?.preset = info.toPresetWrapper().cloneParcelable()
                } else {
                    viewModel.currentSong?.preset?.updatePresetInfo(info)
                }
            }
        } else if (viewModel.currentSong != null) {
            viewModel.currentSong?.preset = preset
            super.onPresetSelected(preset)
            connectedServer?.setPresetWrapper(preset)
            connectedServer?.let { server ->
                val settings = PresetSettingsBuilder.instance.createStepPlaySettings(server, viewModel.currentSong!!)
                if (settings != null) {
                    connectedServer?.setStepPlaySettings(settings)
                }
            }
        }
    }

    override fun onPresetLoaded(p: G1PresetInfo) {
        // Clears the device selection and refreshes an open VolumeDialog before playback restarts
        // with load=true.
        connectedServer?.resetSelection()
        if (moreMenuDialog?.isShowing == true) moreMenuDialog?.refreshFromPreset()
        startPlayback(true)
    }

    override fun startPlayback(load: Boolean) {
        // A song without preset content takes a clone of the device preset. Its BPM is reset to
        // the target (default 120), the target key to the song's key, and both labels are
        // refreshed.
        if (viewModel.currentSong?.preset == null || viewModel.currentSong?.preset?.presetContent == null) {
            connectedServer?.presetInfo?.also {
                viewModel.currentSong?.preset = it.toPresetWrapper().cloneParcelable()
                binding.keyType.text = viewModel.currentSong?.keyName
                viewModel.currentSong?.preset?.presetContent?.bpm = viewModel.currentSong?.targetBpm ?: 120
                viewModel.currentSong?.targetKeyName = viewModel.currentSong?.keyName ?: "C"
                updateKeyType(ChordTheory.noteNames.indexOf(viewModel.currentSong?.keyName ?: "C").toByte())
                binding.songBpm.text = "${viewModel.currentSong?.targetBpm} Bpm"
            }
        }
        // A null result from ensureActive ends the call before any adapter or device update.
        ensureActive() ?: return
        adapter.changeTargetKey(viewModel.currentSong?.targetKeyName)
        connectedServer?.setPresetWrapper(viewModel.currentSong?.preset)
        // While a config update is pending, the updating dialog is shown instead of starting
        // playback.
        if (connectedServer != null && viewModel.isConfigPending()) {
            showUpdatingDialog()
            return
        }
        // The tips timer restarts only when no loading dialog is on screen.
        if (loadingDialog?.isShowing != true) {
            resetHideTimer()
        }
        super.startPlayback(load)
    }

    override fun onUpdateCancelled() {
        viewModel.cancelUpdate()
    }

    override fun showLoading() {
        viewModel.dismissLoading()
    }

    /**
     * Builds the analytics parameters for the SongStart, SongEnd and SongCompleted events from the
     * current song, display settings and device state.
     */
    private fun buildTrackingBundle(): Bundle = Bundle().apply {
        this.putInt("song_id", song?.sheetId ?: 0)
        this.putString("song_name", song?.sheetTitle)
        this.putString("song_author", song?.creatorName)
        this.putString("song_genre", song?.genre)
        this.putString("song_type", "Free-Play")

        // A preset id above 0 is reported as the official config when it equals the default
        // preset's id (12 and 12, for example), and by its own name otherwise; id 0 or none
        // reports null.
        if ((song?.preset?.presetId ?: 0) > 0) {
            if (song?.preset?.presetId == song?.defaultPreset?.presetId) {
                putString("preset_name", getString(R.string.official_config))
            } else {
                putString("preset_name", song?.preset?.presetName)
            }
        } else {
            putString("preset_name", null)
        }
        this.putBoolean("is_new", song?.beNew ?: false)
        this.putString("release_date", AnalyticsTracker.getProductName(song?.publishTime ?: 0L))
        this.putString("collection_name", intent.getStringExtra("collection_name"))
        this.putString("notation_style", if (ChordDisplaySettings.INSTANCE.chordShowType == 0) "Chord" else "Number")
        this.putString("chord_display", if (ChordDisplaySettings.INSTANCE.chordKeyShowType == 0) "Original" else "Current")
        this.putBoolean("is_autodrums_on", AutoDrumSetting.INSTANCE.autoDrumOpen)
        this.putBoolean("is_landscape_on", isLandscape())
        // Reports true unless singleHandMode is exactly 0, so a missing server or missing settings
        // also counts as one-handed.
        this.putBoolean("is_one_handed_on", !(connectedServer?.systemSettings?.singleHandMode == 0.toByte()))
        this.putString(
            "eq_name",
            if (connectedServer?.activePresetInfo?.generalSettings?.eqEnable == 1.toByte()) {
                connectedServer?.activePresetInfo?.eqList?.getOrNull(0)?.eqName
            } else {
                ""
            }
        )
    }

    private fun syncLeadMidiConfig() {
        // When the device's current file differs from the song's lead MIDI file, any open loading
        // dialog is closed and a cancellable updating dialog takes its place. Cancelling it calls
        // onUpdateCancelled. Storing it in loadingDialog lets the progress and complete observers
        // update and close it.
        if (connectedServer?.currentFileName != viewModel.currentSong?.leadMidiFileName) {
            loadingDialog?.also { if (it.isShowing) it.cancel() }
            ConfigUpdatingDialog(this, getString(R.string.new_config_updating), true) {
                onUpdateCancelled()
                it.cancel()
            }.also {
                it.show()
                loadingDialog = it
            }
            viewModel.sendLeadMidiFile()
        } else {
            // When the names match, the file is deleted on the device instead; the !! requires a
            // non-null lead MIDI file name here.
            connectedServer?.deleteLocalFile(viewModel.currentSong?.leadMidiFileName!!)
        }
    }

    fun resetHideTimer() {
        // Removing any pending message first keeps only one tips message queued, due 5000 ms after
        // the latest call.
        weakHandler?.removeMessages(2)
        weakHandler?.sendEmptyMessageDelayed(2, 5000)
    }

    override fun onSnapChanged(lineNumber: Int, lyricsList: RecyclerView) {
        super.onSnapChanged(lineNumber, lyricsList)
        if (lineNumber == 1) {
            viewModel.chordHighlighter.hideTips()
        }
    }

    fun stopAutoHide() {
        weakHandler?.removeMessages(2)
        viewModel.chordHighlighter.hideTips()
    }

    /**
     * The view model's current song is the single source that song reads return here.
     */
    override fun getSong(): G1Song? = viewModel.currentSong

    private fun onConfigResult(result: ActivityResult) {
        resetHideTimer()
    }

    private fun onLikeChanged(event: Pair<*, *>) {
        val current = viewModel.currentSong
        // The bus event's second element is read as a numeric sheet id; only an event for the song
        // on screen updates the icon.
        if (current != null && (event.second as Number).toInt() == current.sheetId) updateLikeIcon()
    }

    private fun updateLikeIcon() {
        binding.collect.setImageResource(
            if (viewModel.currentSong?.beFavor == true) R.drawable.ic_like_selected else R.drawable.ic_like_normal
        )
    }

    internal fun updateSongState(status: String, song: G1Song) {
        // Changes the status on the given song object itself before posting it on the event bus.
        song.status = status
        LiveEventBus.get<G1Song>("update_chord_song_state").post(song)
    }

    private fun onConnectClick(view: View) {
        viewModel.chordHighlighter.hideTips()
        AnalyticsTracker.logEvent("BluetoothConnect", Bundle().apply { putString("entrance_name", "song_connect") })
        DeviceScanActivity.newBuilder(this)
            .setDeviceType(SmartDeviceState.getDeviceType())
            .setEntranceName("song_connect")
            .start()
    }

    // Consumes clicks on the lyrics list
    private fun onTrackedClick(view: View) {

    }

    /**
     * 恢复歌曲数据和播放位置
     */
    fun restoreSongState(song: G1Song?, lastPlayIndex: Int) {
        // During a reload after editing, the device's current preset info is merged into the
        // fetched song's preset before it is shown.
        if (restoringData) connectedServer?.presetInfo?.also { newPreset -> song?.preset?.updatePresetInfo(newPreset) }
        setData(song)
        Logger.log("restore lastPlayingDataIndex: $lastPlayIndex")
        // Example: headerCount 2 and lastPlayIndex 5 give item 7. The item is moved only when the
        // list has more than 7 items. Its edit char index is set to 0, and the snap uses the index
        // without headers.
        val hitIndex = adapter.headerCount + lastPlayIndex
        if (adapter.items.size > hitIndex) {
            adapter.items[hitIndex].setEditCharIndex(0)
            snapHelper.snapToPosition(lastPlayIndex)
        }
    }

    fun setRestoring(restore: Boolean) {
        // Called by the song observer with false after every load result.
        this.restoringData = restore
    }
}
