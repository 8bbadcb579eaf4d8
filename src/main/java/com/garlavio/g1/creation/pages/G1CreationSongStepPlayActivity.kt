package com.garlavio.g1.creation.pages

import app.ui.ActionSheet
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.chord.NotationStyleController
import com.garlavio.data.ChordLyricLine
import com.garlavio.data.G1PresetWrapper
import com.garlavio.data.G1Song
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.doriff.R
import com.garlavio.g1.creation.viewmodels.G1ChordStepPlayViewModel
import com.garlavio.g1.preset.pages.G1PresetSelectActivity2
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.G1CreationStepPlayBinding
import app.binding.ImageTopButtonBinding
import app.binding.SongDetailBinding
import app.device.preset.PresetSettingsBuilder
import app.midi.DeviceTypes
import app.ui.dialog.BottomConfirmDialog
import app.ui.dialog.ConfigUpdatingDialog
import app.ui.dialog.TipsDialog
import app.ext.cloneParcelable
import com.garlavio.data.BaseResult
import com.garlavio.data.G1SongResult
import app.ext.dpToPx
import app.ext.getStatusHeight
import app.ext.hide
import app.ext.setMarquee
import app.ext.show
import app.ext.showToast
import app.g1vm.G1SongHolder
import loading.LoadingDialogs
import logging.Logger
import device.g1.RunningState
import chord.theory.ChordTheory
import app.transfer.DeviceManager
import app.config.ColorUtils
import app.config.DeviceUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Step-play screen for one song. onCreate loads the sheet from the "song_id" extra, and each
 * successful liveData result goes through restoreState and bindSong. The play button, the settings
 * rows and the two switches push preset, step-play and mute settings to server. Play and preset
 * selection first need a non-null server and no missing files; otherwise a connect dialog or a
 * config update dialog is shown instead.
 */
class G1CreationSongStepPlayActivity : Hilt_G1CreationSongStepPlayActivity() {

    /**
     * Assigned in onCreate before initViews runs; because it is lateinit, any access before that
     * throws.
     */
    lateinit var binding: G1CreationStepPlayBinding

    val viewModel by viewModels<G1ChordStepPlayViewModel>()

    /**
     * Reads viewModel.song on every call rather than caching it, so callers see the song from the
     * latest load, including a reload started by resultLauncher2.
     */
    override fun getCurrentSong(): G1Song? = viewModel.song

    /**
     * Created in showUpdateConfigDialog. progressLiveData, statusEvent and device disconnects all
     * reach it through safe calls, so they do nothing while it is null.
     */
    internal var loadingDialog: ConfigUpdatingDialog? = null
    /**
     * Assigned at the end of initViews. Both callbacks passed to it only call
     * adapter.refreshSelected, so any style or key type change redraws the selected line.
     */
    private lateinit var styleController: NotationStyleController

    override fun getPlayerConfig(): SongDetailBinding = binding.songInfoLayout
    override fun getBeatIndicatorGroup(): ViewGroup = binding.countDownLayout
    override fun getStepPlayView(): View = binding.prepareSelectView

    private fun initViews() {
        window.navigationBarColor = getColor(R.color.navigation)
        // The safe call skips this when the binding has no settingLayout. Start and end padding
        // add the left and right values, and the bottom grows by the status bar height; for
        // example, with paddingStart and paddingLeft both 8, the new start padding is 16.
        binding.settingLayout?.let {
            it.setPadding(
                it.paddingStart + it.paddingLeft,
                it.paddingTop,
                it.paddingEnd + it.paddingRight,
                it.paddingBottom + getStatusHeight()
            )
        }
        binding.titleBar.back.setOnClickListener(this::onBackClick)
        setupListView(binding.lyricsList)
        // A single tap on the lyrics pauses playback when it is playing; returning false reports
        // the tap as not consumed.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (isPlaying) {
                    updatePlayState(false)
                }
                return false
            }
        })
        binding.lyricsList.setOnTouchListener(TouchForwarder(gestureDetector))
        binding.more.setOnClickListener(this::onMoreClick)
        binding.collect.setOnClickListener(this::onFavorClick)

        // The four rows share one pattern: a click on the text only calls performClick on the
        // icon, so the icon listener is the single handler for each row.
        binding.trackRow?.let {
            it.text.setPadding(4.dpToPx(), 0, 0, 0)
            it.icon.setImageResource(R.drawable.ic_check_edit_default)
            it.text.text = getString(R.string.settings)
            it.icon.setOnClickListener { v -> onCylaRixToggle(it, v) }
            it.text.setOnClickListener { v -> onCylaRixRowClick(it, v) }
        }

        binding.changeOrientationRow?.let {
            it.text.setPadding(4.dpToPx(), 0, 0, 0)
            it.icon.setImageResource(R.drawable.ic_change_orientation)
            // Tablets label this row small and phones label it large, matching the layout that
            // onOrientationClick switches to.
            it.text.text = if (DeviceUtils.isTablet(this)) getString(R.string.small) else getString(R.string.large)
            it.icon.setOnClickListener { v -> onOrientationClick(v) }
            it.text.setOnClickListener { v -> onOrientationRowClick(it, v) }
        }

        binding.restartRow?.let {
            it.text.setPadding(4.dpToPx(), 0, 0, 0)
            it.icon.setImageResource(R.drawable.ic_replay)
            it.text.text = getString(R.string.replay2)
            it.icon.setOnClickListener { v -> onReplayClick(v) }
            it.text.setOnClickListener { v -> onReplayRowClick(it, v) }
        }

        binding.presetRow?.let {
            it.text.setPadding(4.dpToPx(), 0, 0, 0)
            it.icon.setImageResource(R.drawable.ic_select_preset)
            it.text.text = getString(R.string.preset_2)
            it.icon.setOnClickListener { v -> onPresetSelectClick(v) }
            it.text.setOnClickListener { v -> onPresetRowClick(it, v) }
        }

        // One flag shared by every click on the play button. The AtomicReference lets onPlayClick
        // and the SuccessFlagResetter built there read and change the same value across clicks.
        val isFirstStart = AtomicReference<Boolean?>(true)
        binding.playButton.setOnClickListener { onPlayClick(isFirstStart, it) }
        // Setting even an empty click listener marks the list as clickable.
        binding.lyricsList.setOnClickListener { }

        // On phones the title bar text starts invisible; updateAnimationFrame later fades it in as
        // the action bar fades out.
        if (DeviceUtils.isTablet(this)) {
            binding.songInfoLayout.songTitle.setMarquee()
        } else {
            binding.titleBar.titleText.alpha = 0f
        }

        styleController = NotationStyleController(
            binding.natationStyleLayout,
            binding.chordKeyTypeLayout,
            { adapter.refreshSelected() },
            { adapter.refreshSelected() }
        )
    }

    private fun onBackClick(view: View) {
        // On tablets, back triggers the orientation row's icon instead of finishing; onBackPressed
        // does the same.
        if (DeviceUtils.isTablet(this)) {
            binding.changeOrientationRow.icon.performClick()
            return
        }
        finish()
    }

    private fun onMoreClick(view: View) {
        val list = ArrayList<ActionSheet.ActionItem>()
        val song = getCurrentSong()
        // Exactly one item is offered: edit when the current song's beCreator is set, and report
        // otherwise, including when no song is loaded.
        if (song != null && song.beCreator) {
            list.add(ActionSheet.ActionItem(R.drawable.ic_edit, getString(R.string.edit)))
        } else {
            list.add(ActionSheet.ActionItem(R.drawable.ic_report, getString(R.string.report)))
        }
        ActionSheet(this, list, MenuItemClickHandler(this)).show()
    }

    private fun onFavorClick(view: View) {
        // A null song or a null beFavor counts as not favored, so in that case the request sets
        // the favorite to true.
        viewModel.updateFavorite(!(viewModel.song?.beFavor ?: false))
    }

    private fun onCylaRixToggle(row: ImageTopButtonBinding, view: View) {
        // The visibility of trackSettingLayout holds the toggle state. The icon switches between
        // the default and selected images, and on tablets the action layout is tinted only while
        // the panel is open.
        if (binding.trackSettingLayout.visibility == View.VISIBLE) {
            binding.trackSettingLayout.hide()
            row.icon.setImageResource(R.drawable.ic_check_edit_default)
            if (DeviceUtils.isTablet(this)) {
                binding.actionLayout.setBackgroundColor(getColor(R.color.transparent))
            }
        } else {
            binding.trackSettingLayout.show()
            row.icon.setImageResource(R.drawable.ic_check_edit_sel)
            if (DeviceUtils.isTablet(this)) {
                binding.actionLayout.setBackgroundColor(getColor(R.color.navigation))
            }
        }
    }

    private fun onCylaRixRowClick(row: ImageTopButtonBinding, view: View) {
        row.icon.performClick()
    }

    private fun onOrientationClick(view: View) {
        // The sensor is disabled first so the device's physical rotation cannot immediately
        // override the orientation requested below.
        // Tablet requests portrait and phone requests landscape, so the button always flips to the
        // other layout; the row label in initViews says "small" or "large" to match.
        requestedOrientation = if (DeviceUtils.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun onOrientationRowClick(row: ImageTopButtonBinding, view: View) {
        row.icon.performClick()
    }

    private fun onReplayClick(view: View) {
        restartPlay()
    }

    private fun onReplayRowClick(row: ImageTopButtonBinding, view: View) {
        row.icon.performClick()
    }

    /**
     * Checks run in order: server, then missing preset or MIDI files, then the step-play settings
     * built from server and song. Any failure stops the method before the song is stored in
     * G1SongHolder or the selector is launched.
     */
    private fun onPresetSelectClick(view: View) {
        if (server == null) {
            showDeviceConnectDialog()
            return
        }
        if (viewModel.hasMissingFiles(viewModel.song?.preset, viewModel.song?.originalMidiFileName)) {
            showUpdateConfigDialog()
            return
        }
        server?.setPresetInfo(viewModel.song?.preset?.presetInfo)
        val settings = PresetSettingsBuilder.instance.createStepPlaySettings(server!!, viewModel.song!!)
        if (settings == null) {
            showToast(R.string.error)
            Logger.d("packStepPlay is null, song: ${viewModel.song?.sheetId}, preset: ${viewModel.song?.preset?.presetInfo?.presetName}")
            return
        }
        server?.setStepPlaySettings(settings)
        G1SongHolder.INSTANCE.setSong((viewModel.liveData.value as G1SongResult?)?.data!!.cloneParcelable())
        // The song id sent to the selector falls back to 0 when the liveData result has no data.
        G1PresetSelectActivity2.companion.with(this)
            .songId((viewModel.liveData.value as G1SongResult?)?.data?.sheetId ?: 0)
            .entranceName("g1_song_preview_detail")
            .launch(resultLauncher)
    }

    private fun onPresetRowClick(row: ImageTopButtonBinding, view: View) {
        row.icon.performClick()
    }

    /**
     * Uses the same guards as onPresetSelectClick, and also returns silently when the adapter has
     * no lines. Settings are pushed before the play state flips, so both starting and pausing send
     * them again.
     */
    private fun onPlayClick(isFirstStart: AtomicReference<Boolean?>, view: View) {
        if (server == null) {
            showDeviceConnectDialog()
            return
        }
        if (viewModel.hasMissingFiles(viewModel.song?.preset, viewModel.song?.originalMidiFileName)) {
            showUpdateConfigDialog()
            return
        }
        if (adapter.lines.isEmpty()) {
            return
        }
        server?.setPresetInfo(viewModel.song?.preset?.presetInfo)
        val settings = PresetSettingsBuilder.instance.createStepPlaySettings(server!!, viewModel.song!!)
        if (settings == null) {
            showToast(R.string.error)
            Logger.d("packStepPlay is null, song: ${viewModel.song?.sheetId}, preset: ${viewModel.song?.preset?.presetInfo?.presetName}")
            return
        }
        server?.setStepPlaySettings(settings)
        updatePlayState(!isPlaying)
        // isPlaying is read after updatePlayState, so the song detail is requested only when the
        // flag is still true and playback has just started.
        if (isFirstStart.get() == true && isPlaying) {
            viewModel.requestSongDetail { SuccessFlagResetter(isFirstStart)(it as BaseResult) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = G1CreationStepPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tablets go full screen. On R and newer, status bars are hidden through insetsController
        // and system bars through the compat controller, which shows them briefly on a swipe.
        // Older versions use FLAG_FULLSCREEN. On P and newer, the window also extends into the
        // short-edge cutout.
        if (DeviceUtils.isTablet(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                controller?.hide(WindowInsets.Type.statusBars())
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, binding.root).apply {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        } else {
            // Phones pad the decor view by the system bar insets on the left, top and right only;
            // the bottom stays 0, so content reaches under the navigation bar, whose color is set
            // in initViews and updateAnimationFrame.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(bars.left, bars.top, bars.right, 0)
                WindowInsetsCompat.CONSUMED // Consume everything
            }
        }

        // The song id defaults to 0 when the extra is missing. Both saved indexes default to 0 on
        // a fresh start; they are captured by the liveData observer, so every later successful
        // load applies the same values again.
        val mSongId = intent.getIntExtra("song_id", 0)
        val lastDataLineIndex = savedInstanceState?.getInt("last_data_line_index", 0) ?: 0
        val lastLineItemIndex = savedInstanceState?.getInt("last_line_item_index", 0) ?: 0

        initViews()
        // Only the pair's second value is compared with the song's sheetId; the first value is not
        // used here.
        LiveEventBus.get<Pair<Int, Int>>("g1_creation_like").observe(this) {
            viewModel.song?.let { song ->
                if (it.second == song.sheetId) {
                    refreshLikeIcon()
                }
            }
        }

        val mLiveData = viewModel.liveData
        mLiveData.observe(this) {
            it as G1SongResult
            LoadingDialogs.hide(this)
            if (it.isSucceed()) {
                restoreState(it.data, lastDataLineIndex, lastLineItemIndex)
            } else {
                LoadingDialogs.hide(this)
                showToast(it.msgForUi())
            }
        }

        val mProgressLiveData = viewModel.progressLiveData
        mProgressLiveData.observe(this) {
            // Each progress value is multiplied by 100 before it reaches the config updating
            // dialog.
            loadingDialog?.setProgress(it * 100)
        }

        val mStatusEvent = viewModel.statusEvent
        // Every status event closes the progress dialog. Only when viewModel.state is at least 0
        // does it react: a pair whose second value is true shows the updated tips, and anything
        // else shows an error toast and finishes the screen.
        mStatusEvent.observe(this) {
            loadingDialog?.cancel()
            if (viewModel.state >= 0) {
                if ((it as Pair<*, *>).second == true) {
                    TipsDialog(this, getString(R.string.new_config_updated_tips)).show()
                } else {
                    showToast(R.string.error)
                    finish()
                }
            }
        }

        // The loading dialog is shown before loadSheet, and the liveData observer hides it on both
        // success and failure.
        LoadingDialogs.show(this)
        viewModel.loadSheet(mSongId)
        DeviceManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bindSong(song: G1Song?) {
        // When the song has a defaultPreset, that preset replaces preset, and an empty preset name
        // is first replaced with the featured preset text.
        song?.apply {
            defaultPreset?.let {
                if (TextUtils.isEmpty(it.presetName)) {
                    it.presetName = getString(R.string.featured_preset)
                }
                preset = it
            }
        }

        refreshLikeIcon()
        super.bindSong(song)
        binding.titleBar.titleText.text = song?.sheetTitle
        if (DeviceUtils.isTablet(this)) {
            binding.titleBar.titleText.typeface = Typeface.DEFAULT_BOLD
            binding.titleBar.titleText.textSize = 18.0f
        }
        // Type 0 selects the metronome switch, which is synced to the song's metronomeEnable flag,
        // false when the song is null.
        updateMetronomeSwitch(0, viewModel.song?.metronomeEnable ?: false)
    }

    /**
     * The saved data index is shifted by adapter.padding to find the list line; for example, with
     * padding 2 and a saved index of 3, lines[5] gets the char index. An index out of range skips
     * both the char index and the snap, and snapToPosition receives the unshifted index.
     */
    fun restoreState(song: G1Song?, lastDataLineIndex: Int, lastLineItemIndex: Int) {
        bindSong(song)
        Logger.d("restore lastPlayingDataIndex: $lastDataLineIndex, lastPlayingDataItemIndex: $lastLineItemIndex")
        val index = adapter.padding + lastDataLineIndex
        if (index >= 0 && adapter.lines.size > index) {
            (adapter.lines[index] as ChordLyricLine).editCharIndex = lastLineItemIndex
            snapHelper.snapToPosition(lastDataLineIndex)
        }
    }

    override fun onListReady() {
        adjustCoverHeights(binding.cover1, binding.cover2)
    }

    /**
     * The byte from the server is turned into a root name with ChordTheory and applied to the
     * song, playController and adapter. While playing, enableScroll is posted through weakHandler
     * instead of running inline.
     */
    override fun onServerValueChanged(value: Byte) {
        getCurrentSong()?.keyName = ChordTheory.getRootNameByIndex(value)
        playController.setKey(value)
        adapter.setModeValue(getCurrentSong()?.keyName)
        if (isPlaying) {
            weakHandler?.post { enableScroll() }
        }
    }

    override fun onServerIndexChanged(value: Int) {
        // The received value is written as the BPM in three places: the preset content, the song's
        // target BPM and playController.
        getCurrentSong()?.preset?.presetContent?.bpm = value
        getCurrentSong()?.targetBpm = value
        playController.setBpm(value)
    }

    override fun onPlayStateChanged(state: RunningState) {
        super.onPlayStateChanged(state)
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, isConnected: Boolean) {
        super.onQuarolioDeviceConnectStateResult(device, isConnected)
        // Only a disconnect of a device that DeviceTypes.isFreeGuitar accepts closes the loading
        // dialog, and only when that dialog is showing.
        if (device != null && DeviceTypes.isFreeGuitar(device) && !isConnected) {
            loadingDialog?.let {
                if (it.isShowing) {
                    it.cancel()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the inverse of restoreState: with selectedIndex 5 and padding 2, the saved data
        // index is 3. When selectedIndex is negative, no char index is written, so a restore reads
        // 0.
        val firstVisiblePosition = adapter.selectedIndex
        outState.putInt("last_data_line_index", firstVisiblePosition - adapter.padding)
        if (firstVisiblePosition >= 0) {
            val line = adapter.lines[firstVisiblePosition] as ChordLyricLine
            outState.putInt("last_line_item_index", line.editCharIndex)
        }
    }

    override fun onPresetChosen(preset: G1PresetWrapper) {
        viewModel.song?.preset = preset
        // The server's preset info is cloned, updated from the chosen wrapper and set back on
        // server; nothing happens when the server or its preset info is null.
        server?.presetInfo?.cloneParcelable()?.let { info ->
            info.applyWrapper(preset)
            server?.setPresetInfo(info)
        }
        // Type 1 selects the bass switch, which is checked only when bassEnableWithDrum equals 1.
        updateMetronomeSwitch(1, server?.presetInfo?.generalSettings?.bassEnableWithDrum == 1.toByte())
        // The temperament value indexes ChordTheory.getNoteNames, with index 0 used when any part
        // of the chain is null.
        adapter.setModeValue(ChordTheory.getNoteNames()[preset.presetInfo?.generalSettings?.temperament?.toInt() ?: 0])
    }

    override fun updatePlayState(isPlay: Boolean) {
        super.updatePlayState(isPlay)
        // The action bar is shown while paused and hidden while playing, opposite to the play
        // state.
        binding.playButton.setImageResource(if (isPlaying) R.drawable.ic_pause3 else R.drawable.ic_play3)
        animateActionBar(!isPlaying)
    }

    private fun enableScroll() {
        adapter.setShowResult(true)
    }

    private fun refreshLikeIcon() {
        binding.collect.setImageResource(
            if (viewModel.song?.beFavor == true) R.drawable.ic_like_selected else R.drawable.ic_like_normal
        )
    }

    internal fun updateSongState(status: String, song: G1Song) {
        // Sets the status on the given song itself, then posts it on the update_chord_song_state
        // bus.
        song.status = status
        LiveEventBus.get<G1Song>("update_chord_song_state").post(song)
    }

    private var animator: ValueAnimator? = null
    fun animateActionBar(isShow: Boolean) {
        // Cancelling the running animator first keeps two animations from setting the same alpha
        // values at once.
        animator?.cancel()
        // When showing, the views are made visible before fading from 0 to 1. When hiding, phones
        // make the title text visible and the fade runs from 1 to 0;
        // ViewVisibilityAnimatorListener receives isShow when the animation ends.
        animator = if (isShow) {
            binding.songInfoLayout.root.show()
            binding.actionLayout.show()
            binding.collect.show()
            binding.more.show()
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            if (!DeviceUtils.isTablet(this)) {
                binding.titleBar.titleText.show()
            }
            ValueAnimator.ofFloat(1f, 0f)
        }
        animator?.apply {
            duration = 200
            addUpdateListener { updateAnimationFrame(it) }
            addListener(ViewVisibilityAnimatorListener(isShow, this@G1CreationSongStepPlayActivity))
        }?.start()
    }

    private fun updateAnimationFrame(it: ValueAnimator) {
        val fraction = it.animatedValue as Float
        binding.songInfoLayout.root.alpha = fraction
        binding.actionLayout.alpha = fraction
        binding.collect.alpha = fraction
        binding.more.alpha = fraction
        // The navigation bar alpha follows the fraction; for example, 0.5 gives (0.5 *
        // 255).toInt() = 127.
        window.navigationBarColor = ColorUtils.withAlpha(getColor(R.color.navigation), (fraction * 255).toInt())
        if (!DeviceUtils.isTablet(this)) {
            // On phones the title fades the opposite way, so at fraction 0 only the title is fully
            // visible.
            binding.titleBar.titleText.alpha = 1f - fraction
        }
    }

    override fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        when (msg.what) {
        }
    }

    override fun onBackPressed() {
        if (DeviceUtils.isTablet(this)) {
            binding.changeOrientationRow.icon.performClick()
            return
        }
        super.onBackPressed()
    }

    fun updateMetronomeSwitch(type: Int, isChecked: Boolean) {
        // The listener is removed before isChecked is set so this change does not call
        // onMetronomeChecked or onBassChecked. Without that, updateMetronomeState would call back
        // into this method again. Type 0 is the metronome, and any other type is the bass switch.
        if (type == 0) {
            binding.metronomeSwitch.setOnCheckedChangeListener(null)
            binding.metronomeSwitch.isChecked = isChecked
            binding.metronomeSwitch.setOnCheckedChangeListener { button, checked ->
                onMetronomeChecked(type, button, checked)
            }
            return
        }
        binding.bassSwitch.setOnCheckedChangeListener(null)
        binding.bassSwitch.isChecked = isChecked
        binding.bassSwitch.setOnCheckedChangeListener { button, checked ->
            onBassChecked(type, button, checked)
        }
    }

    private fun onMetronomeChecked(type: Int, button: CompoundButton, isChecked: Boolean) {
        updateMetronomeState(type, isChecked)
    }

    private fun onBassChecked(type: Int, button: CompoundButton, isChecked: Boolean) {
        updateMetronomeState(type, isChecked)
        // The toast shows two lines: the on or off title, then its tip.
        val msg = if (isChecked) {
            "%s\n%s".format(getString(R.string.bass_on_2), getString(R.string.bass_on_tips))
        } else {
            "%s\n%s".format(getString(R.string.bass_off_2), getString(R.string.bass_off_tips))
        }
        showToast(msg)
    }

    fun updateMetronomeState(type: Int, isChecked: Boolean) {
        // Type 0 stores the metronome flag on the song; any other type writes 1 or 0 to
        // bassEnableWithDrum on the server's preset info. Mute flags go to the server only while
        // playing, with bass first and metronome second.
        if (type == 0) {
            viewModel.song?.metronomeEnable = isChecked
            if (isPlaying) {
                server?.setMuteFlags(
                    server?.presetInfo?.generalSettings?.bassEnableWithDrum == 1.toByte(),
                    isChecked
                )
            }
        } else {
            server?.presetInfo?.generalSettings?.setBassEnableWithDrum(
                if (isChecked) 1 else 0)
            if (isPlaying) {
                server?.setMuteFlags(
                    isChecked,
                    viewModel.song?.metronomeEnable ?: false
                )
            }
        }
        // Ends by syncing the switch again without firing its listener.
        updateMetronomeSwitch(type, isChecked)
    }

    /**
     * 弹窗提示更新配置，用户确定后，开启更新
     */
    private fun showUpdateConfigDialog() {
        // Confirming closes the prompt, cancels any loading dialog still showing, shows a new
        // ConfigUpdatingDialog and starts the upload for the song's preset and MIDI file.
        // Cancelling only closes the prompt.
        BottomConfirmDialog(
            this,
            getString(R.string.update_song_configs_tips),
            {
                it.cancel()
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.cancel()
                }
                loadingDialog = ConfigUpdatingDialog(
                    this,
                    getString(R.string.new_config_updating),
                    true,
                    ConfirmClickListener(this)
                ).also { dlg -> dlg.show() }

                viewModel.startUpload(viewModel.song?.preset, viewModel.song?.originalMidiFileName, viewModel.song)
            },
            { it.cancel() }
        ).show()
    }

    /**
     * Any result, whatever its code, reloads the current song's sheet, which runs the liveData
     * observer again. Nothing happens when no song is loaded.
     */
    internal val resultLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val song = getCurrentSong() ?: return@registerForActivityResult
        viewModel.loadSheet(song.sheetId)
    }

    companion object {
        fun createBuilder(context: Context): IntentBuilder {
            return IntentBuilder(context)
        }

        class IntentBuilder(private val context: Context) {
            /**
             * Defaults to 0, the same value onCreate uses when "song_id" is absent.
             */
            private var songId: Int = 0
            private var collectionName: String? = null
            private var entranceName: String? = null
            private var song: G1Song? = null

            fun setSongId(songId: Int) = apply { this.songId = songId }
            fun setCollectionName(collectionName: String?) = apply { this.collectionName = collectionName }

            /**
             * Puts four extras; onCreate here reads only "song_id".
             */
            fun buildIntent(): Intent {
                return Intent(context, G1CreationSongStepPlayActivity::class.java).apply {
                    putExtra("entrance_name", entranceName)
                    putExtra("song", song)
                    putExtra("song_id", songId)
                    putExtra("collection_name", collectionName)
                }
            }

            fun launch() {
                context.startActivity(buildIntent())
            }
        }
    }
}
