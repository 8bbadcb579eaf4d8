/*
 * Drives a multi-track song recording and editing screen. onCreate reads melody ids from the
 * intent into the view model, loads the song, builds the track setting helpers and wires every
 * button, then observes play status, song and load result. Track events from the shared
 * TrackEventManager reach trackListener, which refreshes the setting panel for the selected type
 * and asks the player to redraw tracks. selectedType is shared by refreshTrackSelection and
 * trackListener, and the player is fetched from PlayerManager on each access and may be null.
 */
package com.garlavio.medo.studio.pages

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import activityresult.ActivityResultHandler
import audioengine.TrackPlayer
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongResult
import com.garlavio.data.TrackParam
import com.garlavio.doriff.R
import com.garlavio.medo.studio.viewmodels.DemoRecordModel
import commonutils.ScreenUtils
import app.ext.ToastUtils
import app.binding.DemoRecordBinding
import app.ext.dp
import launcherresult.LauncherResultHandler
import menudialog.MenuDialog
import menudialog.SongActionDialog
import playback.PlayerManager
import recordactions.BackClickListener
import recordactions.DemoRecordActionListener
import recordactions.DemoRecordClickListener
import recordactions.DemoRecordMenuListener
import recordactions.PlayStatusHandler
import recordactions.SampleSettingCallback
import recordactions.StandardSettingCallback
import recordactions.TimelineScrollListener
import resulthandler.PickResultHandler
import tipsdialog.TipsDialog
import trackevents.TrackEventManager
import trackhelper.DemoTrackItemHelper
import trackhelper.DemoTracks
import trackhelper.TrackSampleSettingHelper
import trackhelper.TrackStandardSettingHelper
import tracklistener.TrackEventListener
import tracktype.ModeUtils
import trackui.ShareMenuClickHandler
import java.io.File
import java.util.Locale

class DemoRecordActivity : Hilt_DemoRecordActivity() {

    companion object {
        /**
         * Does nothing until the song has loaded; otherwise opens a three-item menu whose handler
         * gets the song, its current status, the title list and the three lambdas below.
         */
        @JvmStatic
        fun showShareMenu(t: DemoRecordActivity) {
            val song = t.viewModelInstance.song.value
            if (song != null) {
                // A song with no publish status is treated as "PUBLIC".
                val publishStatus = song.publishStatus ?: "PUBLIC"
                // Ignores its song argument and uses the captured one; the status is uppercased
                // with Locale.ROOT so the value sent does not change with the device language.
                val sendFile: (MedoSong, String) -> Unit = { _, status ->
                    val model = t.viewModelInstance
                    val melodyId = song.melodyId
                    val upperStatus = status.uppercase(Locale.ROOT)
                    val callback = PublishStatusCallback(song, status)
                    model.changePublishStatus(melodyId, upperStatus, callback)
                }
                // Only shows a fixed toast; it neither navigates nor sends anything.
                val navigateToShare: (MedoSong) -> Unit = {
                    ToastUtils.show(t, "发送到medo")
                }
                // Opens SongActionDialog with the clicked index, this activity and the captured
                // song.
                val showSongActions: (MedoSong, Int) -> Unit = { _, index ->
                    SongActionDialog(t, SongActionHandler(index, t, song)).show()
                }
                // Index 0 is the public title and index 1 the private one; statusTitle and the
                // click handler both depend on this order.
                val groupTitles = listOf(
                        t.getString(R.string.public1),
                        t.getString(R.string.private1)
                )
                // The status entry shows the title of the song's current status
                val statusTitle = groupTitles[if (publishStatus.uppercase(Locale.ROOT) != groupTitles[0].uppercase(Locale.ROOT)) 1 else 0]
                val shareMenuItems = listOf(
                        MenuDialog.Item(R.drawable.ic_share2, t.getString(R.string.share)),
                        MenuDialog.Item(R.drawable.ic_medo_load, t.getString(R.string.load_into_medo)),
                        MenuDialog.Item(R.drawable.ic_authority_status, t.getString(R.string.change_status), statusTitle)
                )
                val clickHandler = ShareMenuClickHandler(t, navigateToShare, song, publishStatus, groupTitles, showSongActions, sendFile)
                MenuDialog(t, shareMenuItems, clickHandler).show()
            }
        }

    }

    /**
     * Assigned in onCreate before any listener or observer can run; reading it earlier throws.
     */
    lateinit var binding: DemoRecordBinding
    /**
     * The view model is created on the first read of value, which viewModelInstance performs.
     */
    val viewModel = ViewModelLazy(
            DemoRecordModel::class,
            ViewModelStoreProvider(this),
            DefaultViewModelFactoryProvider(this),
            CreationExtrasProvider(this)
    )
    var animator: ValueAnimator? = null
    /**
     * Computed once when the activity is constructed, then used as both the width and the negative
     * start margin of the settings panel.
     */
    val trackWidth = ScreenUtils.getScreenWidth() - 56.dp
    /**
     * Starts as "LEAD" and is mapped with ModeUtils.typeOf before being compared with a track
     * type.
     */
    var selectedType = "LEAD"
    /**
     * Launchers are registered in field initializers, which run before the activity starts, as
     * registerForActivityResult requires.
     */
    val firstLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 6))
    val secondLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultHandler(this, 9))
    val thirdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickResultHandler(this, 6))
    val viewModelInstance: DemoRecordModel
        get() = viewModel.value
    lateinit var trackSampleSettingHelper: TrackSampleSettingHelper
    lateinit var trackStandardSettingHelper: TrackStandardSettingHelper
    lateinit var demoTrackItemHelper: DemoTrackItemHelper
    /**
     * Looked up again on every access, so calls go through ?. and are skipped when no player
     * exists.
     */
    val player: TrackPlayer?
        get() = PlayerManager.getPlayer()


    /**
     * Events for any track type other than the selected one are ignored.
     */
    val trackListener = object : TrackEventListener {
        override fun onTrackChanged(event: TrackParam) {
            if (ModeUtils.typeOf(selectedType) == event.trackType) {
                // Track type 5 is edited in the sample panel, all others in the standard panel
                if (event.trackType == 5) {
                    binding.trackStandardLayout.root.visibility = View.GONE
                    binding.trackSampleLayout.root.visibility = View.VISIBLE
                    trackSampleSettingHelper.setTrackParam(event)
                } else {
                    binding.trackStandardLayout.root.visibility = View.VISIBLE
                    binding.trackSampleLayout.root.visibility = View.GONE
                    val helper = trackStandardSettingHelper
                    helper.trackParam = event
                    helper.selectQuantization(helper.quantizationView, event.quantization, false)
                    // Index 0 takes volume, 1 reverb and 2 delay; refresh must follow so the bars
                    // show the new values.
                    val seekbarItems = helper.standardSeekbarsUtils.seekbarItems
                    seekbarItems[0].value = event.volume
                    seekbarItems[1].value = event.reverb
                    seekbarItems[2].value = event.delay
                    helper.standardSeekbarsUtils.refresh()
                }
            }
        }

        override fun onNameChanged(trackId: Int, name: String) {
        }

        override fun onBeat(event: Byte, sampleBox: List<String>) {
            // A beat value of 0 updates track indices 0 through 5; any other value updates only
            // that index, so 3 updates track 3 alone.
            if (event.toInt() == 0) {
                for (i in 0 until 6) {
                    player?.updateTrack(i)
                }
            } else {
                player?.updateTrack(event.toInt())
            }
        }

        override fun onFileSaved(trackId: Int, file: File) {
        }

        override fun onStart() {
        }

        override fun onError(message: String?) {
        }

        override fun onStop() {
        }

        override fun onPause(message: String?) {
        }

        override fun onResume() {
        }

        override fun onReset() {
        }

        override fun onSeek() {
        }

        override fun onMute(message: String?) {
        }
    }

    /**
     * The elvis operator binds tighter than ==, so a song not yet loaded counts as melodyId 0;
     * true only when both intent ids and the song's id are 0.
     */
    fun isNewMelody(): Boolean {
        return viewModelInstance.melodyId == 0L && viewModelInstance.melodySid == 0L && viewModelInstance.song.value?.melodyId ?: 0L == 0L
    }

    /**
     * Call after changing selectedType so that the item highlight and the player's track follow
     * it.
     */
    fun refreshTrackSelection() {
        demoTrackItemHelper.setSelectedType(selectedType)
        player?.updateTrack(ModeUtils.typeOf(selectedType))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DemoRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val model = viewModelInstance
        // Missing extras default to 0, which makes isNewMelody true.
        model.melodyId = intent.getLongExtra("melody_id", 0L)
        model.melodySid = intent.getLongExtra("melody_sid", 0L)
        model.loadSong()
        // Keeps the time line in the middle of the screen
        val overlayParams = binding.timeLine.layoutParams as ConstraintLayout.LayoutParams
        // For a screen 1080 px wide this gives 540 px minus 2 dp.
        overlayParams.marginStart = ScreenUtils.getScreenWidth() / 2 - 2.dp
        binding.timeLine.layoutParams = overlayParams
        // Set only once here and not revisited when the song arrives later.
        binding.infoMenu.visibility = if (isNewMelody()) View.GONE else View.VISIBLE
        trackSampleSettingHelper = TrackSampleSettingHelper(this, binding.trackSampleLayout, SampleSettingCallback(this))
        trackStandardSettingHelper = TrackStandardSettingHelper(this, binding.trackStandardLayout, StandardSettingCallback(this))
        val tracks = ArrayList<String>()
        // The helper receives its own copy of the type names, not DemoTracks.typeNames itself.
        tracks.addAll(DemoTracks.typeNames)
        demoTrackItemHelper = DemoTrackItemHelper(this, tracks, binding, TrackTypeSelectHandler(this))
        // Must follow the creation of demoTrackItemHelper, which it uses.
        refreshTrackSelection()
        // The settings panel starts hidden off the left edge
        val trackIconParams = binding.settingScrollView.layoutParams as ConstraintLayout.LayoutParams
        trackIconParams.width = trackWidth
        // A start margin equal to minus the width places the whole panel off screen.
        trackIconParams.marginStart = -trackWidth
        // Each listener class is shared by three buttons, and the second argument tells them
        // apart.
        binding.editIcon.setOnClickListener(DemoRecordClickListener(this, 0))
        binding.recordIcon.setOnClickListener(DemoRecordActionListener(this, 0))
        binding.playIcon.setOnClickListener(DemoRecordMenuListener(this, 0))
        binding.saveMenu.setOnClickListener(DemoRecordClickListener(this, 1))
        binding.infoMenu.setOnClickListener(DemoRecordActionListener(this, 1))
        binding.settingMenu.setOnClickListener(DemoRecordMenuListener(this, 1))
        binding.shareMenu.setOnClickListener(DemoRecordClickListener(this, 2))
        binding.clearLead.setOnClickListener(DemoRecordActionListener(this, 2))
        binding.scrollView.setOnScrollChangeListener(TimelineScrollListener.INSTANCE)
        viewModelInstance.playStatus.observe(this, FunctionObserver(PlayStatusHandler(this)))
        // Enabled from the start, so every back press is handled here.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only unsaved edits trigger the confirmation; otherwise the screen closes at
                // once.
                if (viewModelInstance.hasEdited) {
                    val dialog = TipsDialog(this@DemoRecordActivity)
                    dialog.setMessage(R.string.discard_creation_tips)
                    dialog.setNegativeButton(R.string.cancel, true)
                    dialog.setPositiveButton(R.string.confirm, false)
                    dialog.setOnNegativeClick(CancelDialogCallback())
                    dialog.setOnPositiveClick(FinishDialogCallback(this@DemoRecordActivity))
                    dialog.show()
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(backCallback)
        // The title bar back icon uses the same callback, so both back paths show the same prompt.
        binding.titleBar.leftIcon.setOnClickListener(BackClickListener(backCallback, 0))
        viewModelInstance.song.observe(this, FunctionObserver { song: MedoSong ->
            demoTrackItemHelper.updateSong(song)
        })
        // A failed result or one without data shows its message and closes the screen.
        viewModelInstance.songResult.observe(this, FunctionObserver { result: MedoSongResult ->
            if (!result.isSucceed || result.data == null) {
                ToastUtils.show(this, result.msgForUi())
                finish()
            }
        })
        // Paired with removeListener in onDestroy so the shared manager stops delivering events to
        // a destroyed activity.
        TrackEventManager.getInstance().addListener(trackListener)
        player?.initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        TrackEventManager.getInstance().removeListener(trackListener)
    }
}
