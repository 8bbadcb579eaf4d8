/*
 * Drives a studio screen that records and plays back a multi-track song on a connected device, and
 * keeps a scrolling timeline and per-track parameter panels in step with the device. Input comes
 * from several places: serverListener, the DeviceListener overrides, LiveEventBus topics and three
 * activity-result launchers. Each input becomes calls on the DemoRecordModel view model, the
 * TrackEditor timeline or the active MedoDevice server. The play or record position lives in
 * playbackPosition, which a repeating handler message with what 11 advances about every 20 ms and
 * device play-time events correct. The lateinit helpers are built in setupViews during
 * onViewCreated, so several handlers check isInitialized before they touch the timeline.
 */
package com.garlavio.medo.studio.pages

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import analytics.AnalyticsTracker
import com.garlavio.data.BaseResult
import com.garlavio.data.LooperMidiMsg
import com.garlavio.data.MedoMsgEVT
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongResult
import com.garlavio.data.SongParam
import com.garlavio.data.SongTrack
import com.garlavio.data.TrackParam
import com.garlavio.device.data.QuarolioDevice
import com.garlavio.device.data.QuarolioDeviceInfo
import com.garlavio.doriff.R
import com.garlavio.medo.pages.MedoSongSettingsActivity
import com.garlavio.medo.studio.viewmodels.DemoRecordModel
import com.jeremyliao.liveeventbus.LiveEventBus
import app.transfer.DeviceListener
import app.transfer.DeviceManager
import app.config.MidiTickUtils
import app.config.SmartDeviceState
import app.binding.DemoRecordBinding
import app.midi.DeviceTypes
import ui2.ConfirmDialog
import app.device.bridge.DeviceEventDispatcher
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.getParcelableExtraCompat
import app.ext.getScreenWidth
import app.ext.takeIfAlive
import device.events.DeviceListener as MedoServerListener
import androidx.lifecycle.Observer
import loading.LoadingDialogs
import logging.Logger
import app.device.ble2.MedoDevice
import app.music.theory.InstrumentTypes
import app.music.theory.KeyChecks
import app.music.theory.KeySignatures
import app.device2.DeviceServerRegistry
import app.cylarix.SampleTrackHelper
import app.cylarix.TrackEditor
import app.cylarix.TrackEditorPanel
import app.cylarix.CylaRixPanel
import app.cylarix.TrackTypeMapper
import app.transport.DeviceMessageSender
import kotlin.math.abs

class DemoRecordFragment : InjectableDemoRecordFragment(), DeviceListener {

    /**
     * Last track state reported by the device through setTrackState. tryStartPlayback reads it to
     * decide whether to load the song. Disconnecting a synthesizer puts it back to this starting
     * value of 8.
     */
    private var trackState: Int = 8
    /**
     * Assigned in onCreateView. Every view access in this class goes through it.
     */
    private lateinit var binding: DemoRecordBinding

    //时间线适配器
    private lateinit var demoTrackItemHelper: TrackEditor
    /**
     * Parameter panel for the SAMPLE track, the one whose type index is 5. Its edits are marked as
     * modified and sent to the active server.
     */
    private lateinit var trackSampleSettingHelper: TrackEditorPanel
    /**
     * Parameter panel shown for every track type other than index 5. Its edits go down the same
     * path as the sample panel's.
     */
    private lateinit var trackStandardSettingHelper: CylaRixPanel

    /**
     * The running slide animation for the settings panel. It is kept so that a new toggle can
     * cancel it before starting another.
     */
    private var timeLineAnimator: ValueAnimator? = null

    /**
     * Set from play-state events: 1 means playing, and any other value except 3 and 4 overwrites
     * it. Events 3 and 4 reset the clock but leave this field as it was.
     */
    private var playState = 0

    /**
     * Wall-clock time in milliseconds of the last local tick or resync. Each tick adds the time
     * elapsed since this value to playbackPosition.
     */
    private var lastTickTime: Long = 0

    /**
     * Position in milliseconds on the local clock. It is reset to 0 when recording or playback
     * starts, advanced by message 11 and overwritten by device play-time events when they drift
     * too far.
     */
    private var playbackPosition: Long = 0

    /**
     * Raw parameter of the last play-state event. The values 3 and 4 count as the playback state
     * used by isPlaybackState.
     */
    private var playStatus = 0

    /** 0无状态 <=0不是录制状态  >0是录制状态 */
    private var recordState = 0

    /**
     * Set by startRecording so that the next entry into record state 1 or 2 is logged with the
     * appRecord entrance instead of medoRecord. It is cleared once that event is logged.
     */
    private var startedFromApp = false

    /**
     * The view model is scoped through activity-level store, extras and factory helpers built from
     * this fragment. How far it is shared follows from those helpers.
     */
    private val viewModel: DemoRecordModel by createViewModelLazy(
        DemoRecordModel::class,
        FragmentActivityViewModelStore(this),
        FragmentActivityCreationExtras(null, this),
        FragmentActivityViewModelFactory(this),
    )

    /**
     * Width of the slide-in settings panel: the screen width less 56 dp. It is computed once, when
     * the fragment is constructed.
     */
    private val timeLineWidth: Int =
        getScreenWidth() - dpToPx(56)

    /**
     * Activity-result launchers have to be registered before the fragment is created, so all three
     * are property initializers. This one returns edited song parameters under the key song_param.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSongParamResult(it)
    }

    /**
     * Returns from SongEditInfoActivity. onSongEditResult copies the edited metadata into the
     * loaded song.
     */
    private val songEditLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onSongEditResult(it) }

    /**
     * Returns from TrackSelectActivity with the chosen track under the key track.
     */
    private val trackSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTrackSelectResult(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout with the fragment's own layoutInflater and without a parent, so the
        // container argument is not used.
        binding = DemoRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCurrentDeviceChanged(device: QuarolioDevice?) {
        super.onCurrentDeviceChanged(device)
    }

    /**
     * Removes the two listeners that onViewCreated registered, so the device callbacks stop
     * reaching this fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeListener(this)
        DeviceEventDispatcher.getInstance().removeListener(serverListener)
    }

    override fun onDetach() {
        // Hides any loading dialog this fragment still has open before it leaves its activity.
        LoadingDialogs.hide(this)
        super.onDetach()
    }

    override fun onQuarolioDeviceConnectStateResult(device: QuarolioDevice?, connect: Boolean) {
        // Only connection changes for synthesizer devices matter here; every other device, or a
        // null one, is ignored.
        if (device == null || !DeviceTypes.isSynthesizer(device)) {
            return
        }
        if (connect) {
            // On reconnect, an interrupted transfer is resumed by retrying the step that started
            // it. With a save pending, the transfer flag is cleared and saveSong runs again.
            // Otherwise the loading dialog is hidden and tryStartPlayback reloads the song state.
            if (viewModel.isSaving()) {
                if (viewModel.isTransferring()) {
                    viewModel.setTransferring(false)
                    saveSong()
                }
            } else {
                if (viewModel.isTransferring()) {
                    viewModel.setTransferring(false)
                    LoadingDialogs.hide(this)
                    tryStartPlayback()
                }
            }
        } else {
            // On disconnect, the track state returns to its starting value and the play line
            // stops. The isInitialized check covers a disconnect that arrives before setupViews
            // has run.
            trackState = 8
            if (::demoTrackItemHelper.isInitialized) {
                demoTrackItemHelper.updatePlayLine(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume retries loading or resuming the song. tryStartPlayback returns at once
        // while the fragment reports it is paused.
        tryStartPlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and removed in onDestroy, so device connection callbacks reach this
        // fragment for the rest of its life.
        DeviceManager.addListener(this)
        setupViews()
        // Runs each time the song detail changes. It hides the loading dialog and posts -1 to
        // songState when a loaded song turns null while the screen is active. It then pushes the
        // song into the timeline and panels and resumes the server. If the melodyId is nonzero it
        // also asks for the states of tracks 1 to 5.
        viewModel.songDetail()
            .observe(viewLifecycleOwner, object : Observer<MedoSong?> {
                override fun onChanged(song: MedoSong?) {
                    LoadingDialogs.hide(this@DemoRecordFragment)
                    if (viewModel.isSongLoaded() && !isPause() && song == null) {
                        Logger.debug("songDetailLiveData songState -1")
                        viewModel.songState().postValue(-1)
                    }
                    applyTrackParams()
                    val medoServer = getServer()
                    medoServer?.resume()
                    // A null song or a melodyId of 0 skips the track-state request.
                    if ((song?.melodyId ?: 0L) != (0L)) {
                        requestTrackStates()
                    }
                }
            })

        viewModel.songResult().observe(
            viewLifecycleOwner,
            object : Observer<BaseResult> {
                override fun onChanged(result: BaseResult) {
                    // A successful MedoSongResult that carries data keeps the dialog up; the
                    // songDetail observer hides it once the song arrives. Any other result hides
                    // the dialog here.
                    if (result is MedoSongResult && result.isSucceed() && result.data != null) {
                    } else {
                        LoadingDialogs.hide(this@DemoRecordFragment)
                    }
                }
            },
        )

        viewModel.trackParamUpdates().observe(
            viewLifecycleOwner,
            object : Observer<TrackParam> {
                override fun onChanged(value: TrackParam) {
                    // A parameter update is applied only when its trackType matches the index of
                    // the track type being edited. SAMPLE goes to the sample panel and every other
                    // type goes to the standard panel.
                    if (InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType()) == value.trackType.toInt()) {
                        val isSampleTrackType = viewModel.currentTrackType() == "SAMPLE"
                        if (isSampleTrackType) {
                            trackSampleSettingHelper.setTrackParam(value)
                        } else {
                            trackStandardSettingHelper.setTrackParam(value)
                        }
                    }
                }
            },
        )

        // Adding and editing a song track are handled the same way: both trigger
        // onSongTrackChanged, which ignores which of the two it was.
        LiveEventBus.get<SongTrack>("song_track_add")
            .observe(viewLifecycleOwner, object : Observer<SongTrack> {
                override fun onChanged(value: SongTrack) {
                    onSongTrackChanged(value, true)
                }
            })

        LiveEventBus.get<SongTrack>("song_track_edit")
            .observe(viewLifecycleOwner, object : Observer<SongTrack> {
                override fun onChanged(value: SongTrack) {
                    onSongTrackChanged(value, false)
                }
            })

        // These four topics are bound to the fragment's lifecycle, not the view's, so they can
        // fire without a view. Each handler therefore returns early until demoTrackItemHelper
        // exists.
        LiveEventBus.get<Boolean>("medo_recording").observe(this) {
            onRecordingEvent(it)
        }

        LiveEventBus.get<Any>("medo_record_finished").observe(this) {
            onRecordFinished(it)
        }

        LiveEventBus.get<Int>("medo_sample_record_reload").observe(this) {
            onSampleReloadEvent(it)
        }

        LiveEventBus.get<Any>("medo_sample_record_mic_rec_ready").observe(this) {
            onMicReadyEvent(it)
        }

        // Renames the edited track on the timeline. onSongTrackEditInfo needs a non-null track
        // here.
        LiveEventBus.get<SongTrack>("song_track_edit_info")
            .observe(viewLifecycleOwner) { onSongTrackEditInfo(it) }

        // Device events for record, play, BPM, track and transfer flow through serverListener from
        // here until onDestroy removes it.
        DeviceEventDispatcher.getInstance().addListener(serverListener)
    }

    /**
     * 设置
     */
    private fun setupViews() {
        // Moves the play-line marker so that its left edge sits 4 dp left of the screen centre.
        // For a 1080 px screen and a 4 dp value of 12 px, marginStart becomes 528.
        binding.timeLine.apply {
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            lp.marginStart = getScreenWidth() / 2 - dpToPx(4)
            this.layoutParams = lp
        }
        // Each `getContext() ?: return` leaves setupViews entirely when there is no context. The
        // helpers not yet built then stay uninitialized, which is why later code checks
        // isInitialized.
        TrackEditorPanel(
            getContext() ?: return,
            binding.trackSampleLayout
        ) { trackParam ->
            viewModel.setModified(true)
            getServer()?.sendTrackParam(trackParam as TrackParam)
        }.apply {
            trackSampleSettingHelper = this
        }

        CylaRixPanel(
            getContext() ?: return,
            binding.trackStandardLayout
        ) { trackParam: TrackParam ->
            viewModel.setModified(true)
            getServer()?.sendTrackParam(trackParam)
        }.apply {
            trackStandardSettingHelper = this
        }

        // The timeline is built from every track name TrackTypeMapper provides. Its listener links
        // the track row taps back to the view model and the device.
        TrackEditor(
            getContext() ?: return,
            ArrayList(TrackTypeMapper.INSTANCE.getTrackNames()),
            binding,
            object : TrackEditor.TrackActionListener {
                override
                // Selecting a track updates the current type and panels, then passes the type's
                // index to setTempo on the server found by findMedoServer.
                fun onTrackSelected(type: String) {
                    viewModel.setCurrentTrackType(type)
                    this@DemoRecordFragment.updateTrackViews()
                    val medoServer = DeviceServerRegistry.findMedoServer()
                    val tt = InstrumentTypes.INSTANCE.trackTypeToIndex(type)
                    medoServer?.setTempo(tt)
                    // In edit mode (editIcon selected), selecting a track only switches to it.
                    // Otherwise TrackSelectActivity opens to choose a preset for that type, and a
                    // StudioPresetChange analytics event is logged with the current preset id and
                    // name when there is one.
                    if (binding.editIcon.isSelected) {
                        Logger.debug("产品要求直接切换即可，无需跳转选择")
                    } else {
                        TrackSelectActivity.Companion().launch(trackSelectLauncher, getContext() ?: return, type, viewModel.currentTrack())

                        val tracker = AnalyticsTracker
                        val sensorsBundle =
                            Bundle().apply {
                                putString("connect_type", tracker.getConnectionType())
                                putString("product_type", SmartDeviceState.deviceType)
                                putString("track_type", viewModel.currentTrackType())
                                val track = viewModel.currentTrack()
                                if (track != null) {
                                    putLong("preset_id", track.trackId)
                                    putString("preset_name", track.title)
                                }
                            }
                        tracker.logEvent("StudioPresetChange", sensorsBundle)
                    }
                }

                // Track actions go through switchTrackType with withBack true, which sends
                // setTempo only and leaves the local track type as it is.
                override fun onTrackAction(type: String) {
                    switchTrackType(type, true)
                }
            },
        ).apply {
            demoTrackItemHelper = this
            updateTrackViews()
        }

        // The settings panel starts exactly one panel-width off the left edge, fully hidden.
        // animateTimeLine slides its marginStart between -timeLineWidth and 0.
        binding.settingScrollView.apply {
            val lp = this.layoutParams as ConstraintLayout.LayoutParams
            lp.width = timeLineWidth
            lp.marginStart = -timeLineWidth
        }

        // Toggles edit mode and slides the settings panel in when selected or out when deselected.
        binding.editIcon.setOnClickListener { v: View ->
            val isSelected = !binding.editIcon.isSelected
            binding.editIcon.isSelected = isSelected
            animateTimeLine(isSelected)
        }

        binding.recordIcon.setOnClickListener { v: View ->
            startRecording()
        }

        binding.playIcon.setOnClickListener { v: View ->
            togglePlayback()
        }

        // The SongReset event is logged before the confirmation dialog appears, so it is recorded
        // even when the user answers no.
        binding.reset.setOnClickListener { v: View ->
            val sensorsBundle = Bundle().apply {
                val tracker = AnalyticsTracker
                putString("connect_type", tracker.getConnectionType())
                putString("product_type", SmartDeviceState.deviceType)
            }
            AnalyticsTracker.logEvent("SongReset", sensorsBundle)

            // Both outcomes of the reset dialog are handled by the listener objects passed to it;
            // this block only shows the dialog.
            val context: Context = getContext() ?: return@setOnClickListener
            ConfirmDialog(context).apply {
                setTitleRes(R.string.demo_reset_tips)
                setMessageRes(R.string.can_not_de_undone)
                setPositiveButton(R.string.yes, true)
                setNegativeButton(R.string.no, false)
                setOnNegativeListener(DismissOnlyListener())
                setOnPositiveListener(CancelAndStopListener())
            }.show()
        }

        // The new-demo dialog has separate handlers for close, no and yes, and the fragment is
        // given to the two that act on the song.
        binding.newDemo.setOnClickListener { v: View ->
            val context: Context = getContext() ?: return@setOnClickListener
            ConfirmDialog(context).apply {
                setTitleRes(R.string.create_new_demo)
                setMessageRes(R.string.save_song_changed_tips)
                setPositiveButton(R.string.yes, true)
                setNegativeButton(R.string.no, false)
                setOnCloseListener(DismissOnlyOptionListener())
                setOnNegativeListener(CancelStopAndResetListener(this@DemoRecordFragment))
                setOnPositiveListener(ConfirmClickListener(this@DemoRecordFragment))
            }.show()
        }

        // Any missing metadata routes saving through the info editor first: an empty title, an
        // empty description, or neither an image URL nor an image path. The editor is opened with
        // onlyEdit false, and onSongEditResult saves afterwards. A song that is complete, or null,
        // is saved directly.
        binding.saveMenu.setOnClickListener { v: View ->
            val song = viewModel.songDetail().value
            if (song != null && (TextUtils.isEmpty(song.title) || TextUtils.isEmpty(song.description) || (TextUtils.isEmpty(song.imageUrl) && TextUtils.isEmpty(song.imagePath)))) {
                SongEditInfoActivity.builder(
                    getContext() ?: return@setOnClickListener
                )
                    .song(viewModel.songDetail().value)
                    .onlyEdit(false)
                    .fromType(0)
                    .entranceName("demo_record_page")
                    .start(songEditLauncher)
            } else {
                saveSong()
            }
        }

        // Opens the same editor with onlyEdit true, so its result updates the metadata without
        // saving.
        binding.infoMenu.setOnClickListener { v: View ->
            SongEditInfoActivity.builder(getContext() ?: return@setOnClickListener)
                .song(viewModel.songDetail().value)
                .onlyEdit(true)
                .fromType(0)
                .entranceName("demo_record_page")
                .start(songEditLauncher)
        }

        // Opens song settings with the loaded song's parameters, or a default SongParam when the
        // song has none. The song is marked modified even when no song is loaded and nothing
        // opens.
        binding.settingMenu.setOnClickListener { v: View ->
            if (viewModel.songDetail().value != null) {
                val song1 = viewModel.songDetail()
                MedoSongSettingsActivity.create(getContext() ?: return@setOnClickListener)
                    .setSongParam(song1.value?.songInfo?.param ?: SongParam())
                    .setMelodyId(viewModel.savedMelodyId)
                    .launch(settingsLauncher)
            }
            viewModel.setModified(true)
        }

        // The ClearTrack event records the current track type in lower case. It is logged before
        // the confirmation, and the actual clear is left to the dialog's positive listener.
        binding.clearTrack.setOnClickListener { v: View ->
            val sensorsBundle = Bundle().apply {
                val tracker = AnalyticsTracker
                putString("connect_type", tracker.getConnectionType())
                putString("product_type", SmartDeviceState.deviceType)
                putString("clear_track", viewModel.currentTrackType().lowercase())
            }
            AnalyticsTracker.logEvent("ClearTrack", sensorsBundle)

            val context: Context = getContext() ?: return@setOnClickListener
            ConfirmDialog(context).apply {
                val str = getString(R.string.loop_clear_tips)
                // If there is no activity, the click handler returns from inside apply and the
                // dialog is never shown.
                val s = String.format(str, InstrumentTypes.INSTANCE.getTrackTypeName(getActivity() ?: return@setOnClickListener, viewModel.currentTrackType()))
                setTitleText(s)
                setMessageRes(R.string.can_not_de_undone)
                setPositiveButton(R.string.yes, true)
                setNegativeButton(R.string.no, false)
                setOnNegativeListener(DismissOnlyCancelListener())
                setOnPositiveListener(SendResultListener(this@DemoRecordFragment))
            }.show()
        }

        // The timeline's time label follows the horizontal scroll offset.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            demoTrackItemHelper.updateTimeText(scrollX)
        }
    }

    /**
     * Ignored while the fragment is not alive or before the timeline exists. A null track posted
     * here would throw on the `!!`.
     */
    private fun onSongTrackEditInfo(o: SongTrack?) {
        if (this.takeIfAlive() != null && ::demoTrackItemHelper.isInitialized) {
            demoTrackItemHelper.renameTrack(o!!)
        }
    }

    private fun onRecordingEvent(o: Boolean?) {
        if (!::demoTrackItemHelper.isInitialized) { return}
        demoTrackItemHelper.updatePlayLine(true)
    }

    private fun onRecordFinished(o: Any?) {
        if (!::demoTrackItemHelper.isInitialized) { return}
        demoTrackItemHelper.updatePlayLine(false)
    }

    private fun onSampleReloadEvent(o: Int?) {
        if (!::demoTrackItemHelper.isInitialized) { return}
        tryStartPlayback()
    }

    private fun onMicReadyEvent(o: Any?) {
        if (!::demoTrackItemHelper.isInitialized) { return}
        tryStartPlayback()
    }

    /**
     * 播放开关
     */
    private fun togglePlayback() {
        // While recordState is 1 the toggle refuses and shows a recording toast. Otherwise the
        // pending tick message is dropped, and the branch follows the local isPlaying flag: when
        // playing, the active server goes to MedoDevice.DeviceCommands.disconnect; when not,
        // stopRecording is sent to the active server. The new play state comes back later through
        // onPlayStateChanged.
        if (recordState == 1) {
            ToastUtils.showToast(this, R.string.recording)
            return
        }
        weakHandler().removeMessages(11)
        if (this.isPlaying()) {
            Logger.debug("播放暂停")
            getServer()?.let {
                MedoDevice.DeviceCommands.disconnect(it)
            }
        } else {
            Logger.debug("播放")
            DeviceServerRegistry.findActiveMedoServer()?.stopRecording()
        }
    }

    /**
     * 防止连点
     */
    private fun enableRecordButton() {
        // Called one second after a record tap (see startRecording), so a double tap cannot send
        // the command twice.
        binding.recordIcon.isEnabled = true
    }

    private fun getServer(): MedoDevice? {
        // Every use of getServer resolves the active MedoDevice at call time and may get null, so
        // its callers use safe calls or return.
        return DeviceServerRegistry.findActiveMedoServer()
    }

    /**
     * 歌曲参数设置之后的回调
     */
    private fun onSongParamResult(it: ActivityResult) {
        // The launcher's result is read only for a song_param extra; a cancelled result or one
        // without it changes nothing.
        val songParam: SongParam? = it.data?.getParcelableExtraCompat("song_param", SongParam::class.java)
        if (songParam != null) {
            applySongParam(songParam)
        }
    }

    /**
     * 歌曲信息发生变动后的回调
     */
    private fun onSongEditResult(it: ActivityResult) {
        // On RESULT_OK the edited image, title, artist, tags and description are copied into the
        // song already held by the view model, in place. Without an extra the song is left
        // unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.setModified(true)
            val song: MedoSong? = it.data?.getParcelableExtraCompat("song", MedoSong::class.java)
            if (song != null) {
                val value = viewModel.songDetail().value
                if (value != null) {
                    value.setImageUrl(song.imageUrl)
                    value.setImagePath(song.imagePath)
                    value.setTitle(song.title)
                    value.setArtist(song.artist)
                    value.tagList = song.tagList
                    value.description = song.description
                    viewModel.setModified(true)
                }
            }
            val i = it.data
            // An is_only_edit flag that is missing, or an intent that is missing, both count as
            // true, so a save follows only when the editor sends false explicitly.
            val isOnlyEdit = i?.getBooleanExtra("is_only_edit", true) ?: true
            if (!isOnlyEdit) {
                saveSong()
            }
        }
    }

    /**
     * 切换轨道的时候
     */
    private fun onTrackSelectResult(it: ActivityResult) {
        // A cancelled selection does nothing. A null track extra is passed on and then ignored by
        // switchTrack.
        if (it.resultCode == Activity.RESULT_OK) {
            val track: SongTrack? = it.data?.getParcelableExtraCompat("track", SongTrack::class.java)
            switchTrack(track)
        }
    }

    private fun applySongParam(param: SongParam?) {
        // Applies the new parameters to the loaded song and to the device, and marks the song
        // modified even when no song is loaded.
        if (param == null) { return}
        val song = viewModel.songDetail().value

        if (song != null) {
            val oldBpm = song.bpm
            // The tone and keyMode values are indexes that KeySignatures turns into a scale name
            // and a note name. A tempoSwitch of 1 maps to "ON" and any other value to "OFF".
            song.bpmSet = param.bpm.toInt()
            song.musicMode = KeySignatures.INSTANCE.scaleNameAt(param.tone.toInt())
            song.tempoStatus = if (param.tempoSwitch.toInt() == 1) "ON" else "OFF"
            song.tonalityKey = KeySignatures.INSTANCE.indexToNoteName(param.keyMode.toInt())
            song.songInfo?.param = param
            getServer()?.setSongParam(param)
            // The timeline's BPM is reset only when song.bpm reads differently after bpmSet is
            // written, which saves a redraw when the tempo is unchanged.
            if (oldBpm != song.bpm) {
                demoTrackItemHelper.setBpm(param.bpm.toInt())
            }
        }
        viewModel.setModified(true)
    }

    private fun requestTrackStates() {
        // Sends setTrackIndex for each index from 1 to 5 in turn. Each call repeats the null
        // check, so nothing is sent without an active server.
        for (index in 1..5) {
            getServer()?.setTrackIndex(index)
        }
    }

    private fun updateTimerForState() {
        // Stops the tick message when nothing is playing, recording or in playback. It never
        // starts the timer; onRecordStateChanged and play-time events do that.
        val needTimer = (this.isPlaying() || isRecordingState() || isPlaybackState())
        if (!needTimer) {
            weakHandler().removeMessages(11)
        }
    }

    private fun isPlaybackState(): Boolean {
        // 3 and 4 are the two play-state values that onPlayStateChanged treats as a restart of the
        // clock without changing playState.
        return playStatus == 3 || playStatus == 4
    }

    private fun onPlayStateChanged(edm: MedoMsgEVT) {
        Logger.debug("playStateChanged:$edm")
        // Param 1 restarts the local clock and sets playState to 1. Params 3 and 4 restart the
        // clock only. Any other value just stores playState, which makes isPlaying false.
        if (edm.param == 1) {
            playbackPosition = 0L
            lastTickTime = System.currentTimeMillis()
            playState = edm.param
        } else if (edm.param == 3 || edm.param == 4) {
            playbackPosition = 0L
            lastTickTime = System.currentTimeMillis()
        } else {
            playState = edm.param
        }
        playStatus = edm.param
        updateTimerForState()
        demoTrackItemHelper.onPlayEvent(edm)
    }

    /**
     * 点击录制按钮
     */
    private fun startRecording() {
        // Only a tap made outside record states 1 and 2 marks the next recording as started from
        // the app.
        if (recordState != 1 && recordState != 2) {
            startedFromApp = true
        }
        playbackPosition = 0
        weakHandler().removeMessages(11)
        viewModel.setModified(true)
        // With no active server, the tap only resets the position and marks the song modified.
        val medoServer = getServer() ?: return
        // In state 2 the tap sends startPlayback. In any other state except 1 it sends
        // startRecording. Both return before the lower block, so that block runs only when a tap
        // arrives with recordState already 1.
        if (recordState != 1) {
            if (recordState == 2) {
                medoServer.startPlayback()
            } else {
                playbackPosition = 0
                medoServer.startRecording()
            }
            return
        }
        // With recording under way, the current track's index is re-sent through setTempo, the
        // panels are refreshed and the button is locked for 1000 ms.
        DeviceServerRegistry.findMedoServer()?.setTempo(InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType()))
        updateTrackViews()
        binding.recordIcon.isEnabled = false
        weakHandler().postDelayed({
            enableRecordButton()
        }, 1000)
    }

    private fun isPlaying() = playState == 1

    private fun onRecordStateChanged(edm: MedoMsgEVT) {
        // RecordMidi is logged once, on entry into record state 1 or 2 from any other state. It
        // notes whether recording started from the app or from the device, then clears
        // startedFromApp.
        if (recordState != 1 && recordState != 2 && (edm.param == 1 || edm.param == 2)) {
            val tracker = AnalyticsTracker
            val bundle = Bundle().apply {
                putString("connect_type", tracker.getConnectionType())
                putString("product_type", SmartDeviceState.deviceType)
                putString("track_type", viewModel.currentTrackType().lowercase())
                putString("record_entrance", if (startedFromApp) "appRecord" else "medoRecord")
            }
            tracker.logEvent("RecordMidi", bundle)
            startedFromApp = false
        }

        // The existing doc on recordState describes the meaning of its sign. State 1 also resets
        // the position and starts the 20 ms tick loop at once.
        recordState = edm.param
        updateTimerForState()
        if (edm.param == 1) {
            playbackPosition = 0
            lastTickTime = System.currentTimeMillis()
            weakHandler().sendEmptyMessage(11)
        }

        demoTrackItemHelper.onRecordEvent(edm)
    }

    private fun onSongTrackChanged(o: SongTrack?, p: Boolean) {
        // Whether a track was added or edited, the same request goes out: setTrackIndex(5) on the
        // active server. Both arguments are unused.
        getServer()?.setTrackIndex(5)
    }

    private fun removeDefaultTrackFile(trackIndex: Int) {
        // trackIndex only gates the work to the range 1 to 5. Which file is removed depends on the
        // current track type instead. For BASS, the first entry whose fileName contains
        // BassTrack.mid is dropped.
        if (trackIndex in 1..5) {
            viewModel.setModified(true)
            val value = viewModel.songDetail().value
            if (value != null) {
                val songInfo = value.songInfo
                if (songInfo != null) {
                    val beforeFileList = songInfo.list
                    // The file list is filtered on a copy and then assigned back, so songInfo.list
                    // is replaced, not mutated while being iterated.
                    val clonedFileList = beforeFileList?.toMutableList()
                    val iter = clonedFileList?.iterator()
                    if (iter != null) {
                        while (iter.hasNext()) {
                            val item = iter.next()
                            val trackFileName: String? =
                                when (viewModel.currentTrackType()) {
                                    "SAMPLE" -> "SampleTrack.mid"
                                    "BASS" -> "BassTrack.mid"
                                    "DRUM" -> "DrumTrack.mid"
                                    "LEAD" -> "LeadTrack.mid"
                                    "CHORD" -> "ChordTrack.mid"
                                    else -> null
                                }
                            // For a track type with no file name, every item is skipped and the
                            // list is reassigned unchanged.
                            if (trackFileName == null) {
                                continue
                            }
                            if (item.fileName?.contains(trackFileName) == true) {
                                iter.remove()
                                break
                            }
                        }
                    }
                    if (clonedFileList != null) {
                        songInfo.list = clonedFileList
                    }
                }
            }

            // The song data is changed even before the timeline exists; only the removal of the
            // timeline row needs it.
            if (!::demoTrackItemHelper.isInitialized) { return}
            demoTrackItemHelper.removeTrack(viewModel.currentTrackType())
        }
    }

    override
    fun handleMsg(msg: Message) {
        super.handleMsg(msg)
        // 11: 每20ms推进一次本地计时
        if (msg.what == 11) {
            // Removing the pending message before posting the next keeps exactly one tick queued,
            // even if other code also sent message 11.
            weakHandler().removeMessages(11)
            weakHandler().sendEmptyMessageDelayed(11, 20L)
            val currentTimeMillis = System.currentTimeMillis()
            // Adds the real elapsed time rather than a fixed 20 ms, so a late tick does not slow
            // the clock. With lastTickTime 1000 and now 1023, the position grows by 23.
            playbackPosition += (currentTimeMillis - lastTickTime)
            val m = playbackPosition
            lastTickTime = currentTimeMillis
            if (recordState > 0) {
                if (recordState == 1) {
                    // 录制状态
                    demoTrackItemHelper.updateRecordTick(viewModel.currentTrackType(), playbackPosition.toInt(), true)
                } else {
                    // In record state 2 the position is capped at the timeline's tickPosition.
                    // With tickPosition 4000 and a position of 4100, the tick shown is 4000.
                    var maxTick = demoTrackItemHelper.tickPosition
                    if (m <= maxTick) {
                        maxTick = m.toInt()
                    }
                    demoTrackItemHelper.updateRecordTick(viewModel.currentTrackType(), maxTick, true)
                }
            } else {
                if (playState > 0) {
                    // During playback the line stops moving once the position reaches
                    // tickPosition, but the tick message keeps being rescheduled.
                    if (m >= demoTrackItemHelper.tickPosition) {// 到达结束位置
                        Logger.warn("超过播放时间了")
                    } else {
                        demoTrackItemHelper.onTickChanged(viewModel.currentTrackType(), playbackPosition.toInt())
                    }
                }
            }
        }
    }

    private fun updateTrackViews() {
        // 更新选择
        demoTrackItemHelper.selectTrackType(viewModel.currentTrackType())

        // If there is no activity, the method returns here, after the track selection has changed
        // and before the panel visibility is updated.
        binding.clearTrack.text = String.format(
            getString(R.string.clear_track_type_loop),
            InstrumentTypes.INSTANCE.getTrackTypeName(
                activity ?: return,
                viewModel.currentTrackType(),
            ),
        )

        // Type index 5 shows the sample panel; every other index shows the standard panel.
        if (InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType()) == 5) {
            ViewUtils.hide(binding.trackStandardLayout.root)
            ViewUtils.show(binding.trackSampleLayout.root)
        } else {
            ViewUtils.show(binding.trackStandardLayout.root)
            ViewUtils.hide(binding.trackSampleLayout.root)
        }
    }

    /**
     * 设备事件的回调：录制状态、播放状态、bpm、播放时间、轨道清除等
     */
    private val serverListener = object : MedoServerListener {
        // For commands 298 and 155, a result above zero or equal to -1 ends a pending transfer. If
        // no save is pending, songState gets -1. If a save is pending, only the loading dialog is
        // hidden.
        override fun onAckResult(server: DeviceMessageSender, cmd: Int, result: Byte) {
            super.onAckResult(server, cmd, result)
            if (!viewModel.isSaving() && viewModel.isTransferring() && (result > 0 || result.toInt() == -1) && (cmd == 298 || cmd == 155)
            ) {
                viewModel.setTransferring(false)
                viewModel.songState().postValue(-1)
                Logger.debug("onAckResult songState -1")
            }
            if (viewModel.isSaving() && viewModel.isTransferring() && (result > 0 || result.toInt() == -1) && (cmd == 298 || cmd == 155)
            ) {
                viewModel.setTransferring(false)
                LoadingDialogs.hide(this@DemoRecordFragment)
            }
        }

        // A failed bulk receive always clears the transfer flag and the dialog. It marks songState
        // -1 only when the transfer was not part of a save.
        override fun onBigDataReceiveFailed(server: DeviceMessageSender) {
            LoadingDialogs.hide(this@DemoRecordFragment)
            viewModel.setTransferring(false)
            if (!viewModel.isSaving()) {
                Logger.debug("onBigDataReceiveFailed songState -1")
                viewModel.songState().postValue(-1)
            }
        }

        override fun onDeviceInfo(server: DeviceMessageSender, info: QuarolioDeviceInfo) {
            super.onDeviceInfo(server, info)
        }

        // A transfer that stops while the flag is still set is treated as incomplete: the dialog
        // is hidden and the flag is cleared.
        override fun onFileTransportStop(server: DeviceMessageSender) {
            super.onFileTransportStop(server)
            if (viewModel.isTransferring()) {
                LoadingDialogs.hide(this@DemoRecordFragment)
                viewModel.setTransferring(false)
                Logger.warn("文件接收不全")
            }
        }

        override fun onLooperDispMsg(server: DeviceMessageSender, msg: LooperMidiMsg) {
            super.onLooperDispMsg(server, msg)
            // Looper messages are applied to the timeline only while the fragment is alive.
            if (this@DemoRecordFragment.takeIfAlive() != null) {
                demoTrackItemHelper.applyRecordedMsg(msg)
            }
        }

        // The flags are checked in a fixed order and only the first one that is set is handled, so
        // an event with several flags takes the earliest branch.
        override fun onMedoEVT(server: DeviceMessageSender, evt: MedoMsgEVT) {
            super.onMedoEVT(server, evt)
            if (evt.isNowTrack) {
                val activeTrack = InstrumentTypes.INSTANCE.indexToTrackType(evt.param)
                val currentTrack = viewModel.currentTrackType()
                // When the device moves to a different track, any unpaired notes left in that
                // track's MIDI data are dropped first. The screen then switches with withBack
                // false, which sets the device index and the local type. If the track matches, the
                // current index is simply sent again.
                if (activeTrack != currentTrack) {
                    // remove unpaired notes
                    viewModel.songDetail().value?.let { song ->
                        song.songInfo?.midiTrackMap?.get(evt.param)?.let { track ->
                            MidiTickUtils.removeUnpairedNotes(track)
                        }
                    }

                    switchTrackType(InstrumentTypes.INSTANCE.indexToTrackType(evt.param), false)
                } else {
                    val medoServer = DeviceServerRegistry.findMedoServer()
                    medoServer?.setTrackIndex(InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType()))
                }
            } else if (evt.isSongReset) {
                // After a device reset the song is reset in the view model and, unless the screen
                // is paused, tryStartPlayback loads it again.
                viewModel.resetSong()
                if (!isPause()) {
                    tryStartPlayback()
                }
            } else if (evt.isBpmUpdated) {
                demoTrackItemHelper.setBpm(evt.param)
            } else if (evt.isSongRecStateChanged) {
                onRecordStateChanged(evt)
            } else if (evt.isSongPlayStateChanged) {
                onPlayStateChanged(evt)
            } else if (evt.isSongPlayTimeChanged) {
                // The local tick is cancelled so the device time can be checked first.
                weakHandler().removeMessages(11)
                // The local position is replaced when it is 0 or when the device time drifts past
                // 200. With a position of 1000, a device time of 1150 is kept local, 1250 resyncs,
                // and 800 also resyncs because 1000 - 200 >= 800.
                if (playbackPosition == 0L ||
                    ((playbackPosition - 200 >= evt.param) ||
                        playbackPosition + 200 < evt.param)
                ) {
                    playbackPosition = evt.param.toLong()
                    lastTickTime = System.currentTimeMillis()
                    demoTrackItemHelper.onTickChanged(viewModel.currentTrackType(), playbackPosition.toInt())
                }
                // The 20 ms tick resumes only while playing, recording or in playback state.
                if (this@DemoRecordFragment.isPlaying() || isRecordingState() || isPlaybackState()) {
                    weakHandler().sendEmptyMessageDelayed(11, 20L)
                }
            } else if (evt.isTrackClear) {
                // A clear with param 0 resets the whole timeline. Any other param is handled as a
                // clear of one track.
                if (evt.param == 0) {
                    resetPlayback()
                } else {
                    handleTrackClear(evt.param)
                }
            } else if (evt.isLooperTotalTimes) {
                // The looper's total time is passed to the timeline's seekToPosition.
                demoTrackItemHelper.seekToPosition(evt.param)
            }
        }

        override fun onSongParam(server: DeviceMessageSender, songParam: SongParam, withAck: Boolean) {
            super.onSongParam(server, songParam, withAck)
            demoTrackItemHelper.applySongParam(songParam)
        }

        override fun onTrackParam(server: DeviceMessageSender, param: TrackParam, withAck: Boolean) {
            super.onTrackParam(server, param, withAck)
            // Like the observer in onViewCreated, only parameters for the track type being edited
            // are applied.
            if (InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType()) == param.trackType.toInt()) {
                applyTrackParam(param)
            }
        }

        override fun onTrackStateChanged(server: DeviceMessageSender, trackIndex: Byte, trackState: Byte) {
            super.onTrackStateChanged(server, trackIndex, trackState)
            // The state is stored even when the fragment is paused, because tryStartPlayback reads
            // it later.
            setTrackState(trackState.toInt())
            val fragment = this@DemoRecordFragment.takeIfAlive()
            // The error toast is shown only to a live, unpaused fragment, and only when
            // KeyChecks.isANote accepts the state value.
            if (fragment != null && !fragment.isPause() && KeyChecks.INSTANCE.isANote(trackState.toInt())) {
                // 录音失败
                ToastUtils.showToast(
                    this@DemoRecordFragment,
                    R.string.error_occur,
                )
            }
        }
    }

    private fun isRecordingState(): Boolean {
        // Record states 1 and 2 both keep the tick timer alive in updateTimerForState and the
        // play-time handler.
        return recordState == 1 || recordState == 2
    }

    private fun animateTimeLine(show: Boolean) {
        // Cancelling first lets a fast second tap reverse the slide from wherever the panel is
        // now.
        timeLineAnimator?.cancel()

        if (show) {
            // The play-line marker is hidden as soon as the panel starts opening. It is shown
            // again only when the closing slide reaches exactly -1.
            ViewUtils.hide(binding.timeLine)
        }
        demoTrackItemHelper.setExpanded(show)

        val lp = binding.settingScrollView.layoutParams as ConstraintLayout.LayoutParams
        // The animation starts from the panel's current offset as a fraction of its width, so the
        // duration scales with the distance left. Fully hidden at -timeLineWidth gives a from of
        // -1 and a duration of 100 ms to open; halfway at -0.5 gives 50 ms.
        val from = lp.marginStart.toFloat() / timeLineWidth
        val to = if (show) {
            0f
        } else {
            -1f
        }

        val valueAnimator = ValueAnimator.ofFloat(
            from,
            to,
        )
        valueAnimator.apply {
            duration = ((abs(from - to)) * 100).toLong()
            addUpdateListener {
                val value = this.animatedValue as Float
                // Each frame writes the new margin back to the same layout params and reassigns
                // them, so the layout is applied again.
                lp.marginStart = (value * timeLineWidth).toInt()
                binding.settingScrollView.layoutParams = lp
                if (!show) {
                    if (value == -1f) {
                        ViewUtils.show(binding.timeLine)
                    }
                }
            }
            timeLineAnimator = this
        }.start()
    }

    /**
     * 加载歌曲的时候
     */
    private fun applyTrackParams() {
        // Does nothing until a song is loaded. The timeline takes the song, then the active
        // server's looperTime as the play length (0 without a server), and then the panels are
        // refreshed.
        val song = viewModel.songDetail().value ?: return

        demoTrackItemHelper.setSong(song)
        val tick = DeviceServerRegistry.findActiveMedoServer()?.settings?.looperTime ?: 0
        demoTrackItemHelper.setPlayTick(tick)

        updateTrackViews()

        // The first stored parameter set whose trackType matches the current type's index is
        // shown. If none matches, the panels keep their previous values.
        val param: TrackParam? =
            song.songInfo?.trackParams?.firstOrNull {
                it.trackType.toInt() == InstrumentTypes.INSTANCE.trackTypeToIndex(viewModel.currentTrackType())
            }
        if (param != null) {
            applyTrackParam(param)
        }
    }

    private fun switchTrack(b: SongTrack?) {
        // A null track, or one with the same trackId as the current track, is ignored, so no
        // loading dialog appears for a repeat choice.
        if (b == null) {
            return
        }
        val current = viewModel.currentTrack()
        if (current != null && b.trackId == current.trackId) {
            return
        }

        LoadingDialogs.show(this)

        // The view model reports the outcome through a callback, and the UI work is posted to
        // weakHandler. It hides the dialog and toasts success or error. On success,
        // SampleTrackHelper also receives SAMPLE tracks, and the track is broadcast on
        // medo_demo_switch_track.
        viewModel.switchTrack(b) { success: Boolean ->
            weakHandler().post {
                LoadingDialogs.hide(this@DemoRecordFragment)
                ToastUtils.showToast(
                    this@DemoRecordFragment,
                    if (success) {
                        R.string.switched_successfully
                    } else {
                        R.string.error_occur
                    },
                )

                if (success) {
                    if (b.category == "SAMPLE") {
                        SampleTrackHelper.INSTANCE.setSample(b)
                    }

                    LiveEventBus.get<SongTrack>("medo_demo_switch_track")
                        .post(b)
                }
            }
        }
    }

    /**
     * 根据轨道类型显示对应的参数面板并更新参数
     */
    private fun applyTrackParam(trackParam: TrackParam) {
        // Visibility follows the parameter's own trackType, not the current type, and index 5
        // selects the sample panel.
        if (trackParam.trackType.toInt() == 5) {
            ViewUtils.hide(binding.trackStandardLayout.root)
            ViewUtils.show(binding.trackSampleLayout.root)
            trackSampleSettingHelper.setTrackParam(trackParam)
        } else {
            ViewUtils.show(binding.trackStandardLayout.root)
            ViewUtils.hide(binding.trackSampleLayout.root)
            trackStandardSettingHelper.setTrackParam(trackParam)
        }
    }

    fun setTrackState(state: Int) {
        // Called from onTrackStateChanged and kept public so code outside this class can also set
        // the state.
        trackState = state
    }

    /**
     * 切换轨道类型
     */
    fun switchTrackType(type: String, withBack: Boolean) {
        // With withBack true, only setTempo is sent and the local type stays unchanged; this is
        // the path for timeline actions. With withBack false, setTrackIndex is sent and the local
        // type and panels follow; this is the path for device track events.
        DeviceServerRegistry.findMedoServer()?.let {
            if (withBack) {
                it.setTempo(InstrumentTypes.INSTANCE.trackTypeToIndex(type))
            }
            if (!withBack) {
                it.setTrackIndex(InstrumentTypes.INSTANCE.trackTypeToIndex(type))
            }
        }
        if (!withBack) {
            viewModel.setCurrentTrackType(type)
            updateTrackViews()
        }
    }

    private fun resetPlayback() {
        // Before the timeline exists, the looper time is not reset either.
        if (!::demoTrackItemHelper.isInitialized) { return}
        val s = getServer()
        // The looper time is zeroed so that a later applyTrackParams sets a play tick of 0.
        s?.settings?.looperTime = 0
        demoTrackItemHelper.reset()
    }

    private fun handleTrackClear(trackIndex: Int) {
        removeDefaultTrackFile(trackIndex)
    }

    private fun saveSong() {
        // The loading dialog stays up until the view model's save callback runs.
        LoadingDialogs.show(this)
        viewModel.saveSong { result: BaseResult ->
            LoadingDialogs.hide(this@DemoRecordFragment)
            if (result.isSucceed()) {
                ToastUtils.showToast(
                    this@DemoRecordFragment,
                    R.string.saved_successfully,
                )

                // After a successful save the view model may ask to start over. The active server
                // is then reset and a new song begins.
                if (viewModel.shouldResetAfterSave()) {
                    DeviceServerRegistry.findActiveMedoServer()?.reset()
                    viewModel.startNewSong()
                }
            } else if (result.rc == -2) {
                ToastUtils.showToast(
                    this@DemoRecordFragment,
                    R.string.upload_failed,
                )
            } else {
                ToastUtils.showToastText(
                    this@DemoRecordFragment,
                    result.msgForUi(),
                )
            }
            // The save request is cleared after every outcome, success or failure.
            viewModel.setSaveRequested(false)
        }
    }

    private fun tryStartPlayback() {
        // Called from onResume, reconnects, reload events and itself. It does nothing while the
        // fragment is paused.
        if (isPause()) { return}
        // If a transfer is under way or the song is loaded, the song is pushed into the views, the
        // track states are requested and the server resumes. Otherwise a trackState that
        // KeyChecks.isHighNote accepts starts a song load.
        if (viewModel.isTransferring() || viewModel.isSongLoaded()) {
            applyTrackParams()
            requestTrackStates()
            val server = getServer()
            server?.resume()
        } else if (KeyChecks.INSTANCE.isHighNote(trackState)) {
            LoadingDialogs.show(this)
            viewModel.loadSong()
        } else {
            // Until one of those conditions holds, the check runs again every 500 ms through
            // weakHandler. It stops at the first call that finds the fragment paused.
            weakHandler().postDelayed(
                { tryStartPlayback() },
                500L,
            )
        }
    }

    companion object {
        /**
         * These accessors let other code in the module reach the view model, binding and active
         * server, which are private to this fragment.
         */
        internal fun getViewModel(fragment: DemoRecordFragment): DemoRecordModel = fragment.viewModel

        internal fun getBinding(fragment: DemoRecordFragment): DemoRecordBinding = fragment.binding

        internal fun getMedoServer(fragment: DemoRecordFragment): MedoDevice? = fragment.getServer()
    }
}
