/*
 * Shows the detail page for one track. onCreate reads the track id from the launching intent,
 * shows a loading dialog and asks MedoTrackModel to load the track. The trackResult observer then
 * fills in the cover images, titles, follow button and report menu. Button handlers read the
 * latest trackResult value, so they return or pass nulls until a load succeeds. Remix asks the
 * view model to send the track to the connected device. When sendState reports success, the page
 * opens MainActivity after 500 ms and posts the track on the event bus.
 */
package com.garlavio.medo.pages

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.garlavio.data.SongTrack
import com.garlavio.data.SongTrackResult
import com.garlavio.doriff.R
import com.garlavio.main.pages.MainActivity
import com.garlavio.medo.viewmodels.MedoTrackModel
import com.garlavio.smartguitar.scan.DeviceScanActivity
import com.garlavio.user.pages.SignInActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.glide.transformations.BlurTransformation
import app.content.action.DisconnectDialogHelper
import analytics.AnalyticsTracker
import app.device.bridge.DeviceEventDispatcher
import app.comment.SongTrackAdapter2
import app.config.ImageLoader
import app.config.SmartDeviceState
import app.config.UserSession
import app.binding.MedoTrackBinding
import app.device2.DeviceServerRegistry
import ui2.ConfirmDialog
import app.ext.ToastUtils
import app.ext.ViewUtils
import app.ext.dpToPx
import app.ext.getNavBarHeight
import loading.LoadingDialogs
import logging.Logger
import app.navigation.DividerDecoration
import app.ui.ActionSheet
import styling.ViewStyler
import app.music.theory.InstrumentTypes
import app.cylarix.SampleTrackHelper

@AndroidEntryPoint
class MedoTrackDetailActivity : Hilt_MedoTrackDetailActivity() {

    companion object {
        /**
         * Builder-style entry point: callers chain setTrackId and setPosition, then call launch or
         * createIntent.
         */
        fun newLauncher(context: Context) = Launcher(context)

        class Launcher(private val context: Context) {
            // Zero means no track, and onCreate finishes the activity when it receives 0, so
            // setTrackId must be called before launch.
            private var trackId: Long = 0L
            // The default of -1 matches the fallback onCreate uses when the extra is absent.
            private var position = -1
            private var entranceName: String? = null

            fun setTrackId(id: Long) = apply { this.trackId = id}
            fun setPosition(number: Int) = apply { this.position = number }

            fun launch() = context.startActivity(createIntent())
            // The extra keys must match what onCreate reads: track_id as a Long and
            // position_number as an Int.
            fun createIntent() : Intent {
                val intent = Intent(context, MedoTrackDetailActivity::class.java)
                intent.putExtra("entrance_name", this.entranceName)
                intent.putExtra("track_id", this.trackId)
                intent.putExtra("position_number", this.position)
                return intent
            }
        }
    }

    /**
     * Its trackResult value is the current track for every handler here, and it stays null until
     * loadTrack delivers a result.
     */
    internal val viewModel by viewModels<MedoTrackModel>()
    /**
     * Registered with DeviceEventDispatcher in onCreate after the track load starts, and removed
     * again in onDestroy.
     */
    private val trackListener = DeviceEventListener()
    private var trackId: Long = 0L

    private var position = -1

    private lateinit var binding: MedoTrackBinding

    fun onPlayPauseClick(view: View) {
        ToastUtils.showToast(this,"播放或者暂停")
    }

    /**
     * Shows a toast, then tries to set this track's preset on the active device through
     * startSynthesis.
     */
    fun onPlaySongClick(view: View) {
        ToastUtils.showToast(this,"播放歌曲")
        startSynthesis()
    }

    fun onOpenCreateClick(view: View) {
        ToastUtils.showToast(this,"打开创作页面")
    }

    fun onReportClick(view: View) {
        showReportDialog()
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onFollowClick(view: View) {
        // Returns silently before the track is loaded. It passes the negation of hasFollow, so an
        // unfollowed author leads to checkUserFollow and a followed one to loadUserInfo.
        val trackData = this.viewModel.trackResult.value?.data ?: return
        toggleFollow(trackData.userId, !trackData.hasFollow)
    }

    fun onAuthorClick(view: View) {
        val trackData = this.viewModel.trackResult.value?.data
        val userId = trackData?.userId
        // userId is null when the track has not loaded, and it is passed on as is.
        UserProfileActivity.createLauncher(this).setUserId(userId).start()
    }

    fun onRemixClick(view: View) {
        // startRemix may only show a dialog, but the PresetRemix analytics event is still logged
        // whenever a track is loaded.
        startRemix()
        val track = this.viewModel.trackResult.value?.data ?: return
        val bundle = Bundle()
        bundle.putString("connect_type", AnalyticsTracker.getConnectType())
        bundle.putLong("preset_id", track.trackId)
        bundle.putString("preset_name", track.title)
        bundle.putString("preset_type", track.category)
        bundle.putString("product_type", SmartDeviceState.getProductType())
        AnalyticsTracker.logEvent("PresetRemix", bundle)
    }

    private fun startRemix() {
        // First check: an active server must exist and report connected. Otherwise the disconnect
        // dialog offers to open the device scan.
        val activeDevice = DeviceServerRegistry.findActiveMedoServer()
        if (activeDevice == null || !activeDevice.isConnected) {
            DisconnectDialogHelper.instance.showDisconnectedDialog(this) {
                DeviceScanActivity.newBuilder(this)
                    .launch()
            }
            return
        }

        // Second check: findMedoServer must return a device. Otherwise the scan opens filtered to
        // the SYNTHESIZER type.
        val device = DeviceServerRegistry.findMedoServer()
        if (device == null) {
            DeviceScanActivity.newBuilder(this).setDeviceType("SYNTHESIZER").launch()
            return
        }

        val alertTipsDialog = ConfirmDialog(this)
        alertTipsDialog.setTitleText(R.string.remix_alert_tips)
        alertTipsDialog.setPositiveButton(R.string.confirm, false)
        alertTipsDialog.setNegativeButton(R.string.cancel, true)
        alertTipsDialog.setActionListener(object : ConfirmDialog.DialogActionListener {
            // Confirming closes the dialog, starts the send and shows a loading dialog. The
            // sendState observer in onCreate dismisses that dialog on failure, and goToMain
            // dismisses it on success.
            override fun onAction(dialog: ConfirmDialog) {
                dialog.cancel()
                this@MedoTrackDetailActivity.viewModel.sendTrackToDevice()
                LoadingDialogs.show(this@MedoTrackDetailActivity)
            }
        })
        alertTipsDialog.setCancelListener(CancelDialogListener(alertTipsDialog))
        alertTipsDialog.show()
    }

    fun onFollowUpdate(event: Pair<*, *>) {
        // The event is a Pair of user id and follow state. Only events for this track's author
        // change the button, and the second element is cast to Boolean.
        if (this.viewModel.trackResult.value?.data?.userId == event.first) {
            updateFollowState(event.second as Boolean)
        }
    }

    private fun toggleFollow(userId: String?, isFollowed: Boolean) {
        // Null or empty ids stop here, which lets the later non-null assertions hold.
        if (TextUtils.isEmpty(userId)) {
            return
        }

        // Users who are not signed in are sent to sign in and the follow state is left unchanged.
        if (!UserSession.isLoggedIn()) {
            SignInActivity.start(this)
            return
        }

        // The requested state picks the view model call. Each call gets a callback holding the id
        // and this activity.
        if (isFollowed) {
            this.viewModel.checkUserFollow(userId!!, FollowStateCallback(userId, this))
        } else {
            this.viewModel.loadUserInfo(userId!!, UnfollowStateCallback(userId, this))
        }
    }

    fun startSynthesis() {
        // Each guard returns quietly: no loaded track, no category, or no active server.
        val track = this.viewModel.trackResult.value?.data ?: return
        val trackTypeValue = track.category ?: return
        val activeDevice = DeviceServerRegistry.findActiveMedoServer() ?: return

        // A null presetInfo is logged as an error and nothing is sent to the device.
        if (this.viewModel.presetInfo == null) {
            Logger.error("解析失败")
            return
        }

        // The category string is mapped to an index by InstrumentTypes. The preset uuid must be
        // non-null, or the assertion throws.
        val trackType = InstrumentTypes.INSTANCE.trackTypeToIndex(trackTypeValue)
        val presetInfo = this.viewModel.presetInfo!!
        val trackId = presetInfo.uuid!!
        activeDevice.setTrackPreset(trackType, trackId, true)
    }

    /**
     * The same URL is loaded three times: blurred with radius 25 for the background, and with a
     * placeholder for the main cover and the bottom bar cover.
     */
    private fun loadBanner(url: String?) {
        //背景图 高斯模糊
        ImageLoader.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25)))
            .into(binding.bgImage)
        //封面图
        ImageLoader.with(this)
            .load(url)
            .placeholder(R.drawable.ic_banner_placeholder)
            .into(binding.songImage)
        //底部控制栏 封面图
        ImageLoader.with(this)
            .load(url)
            .placeholder(R.drawable.ic_banner_placeholder)
            .into(binding.playBottomLayout.songCover)
    }

    private fun initViews() {
        //关注按钮
        binding.topFollow.setOnClickListener { onFollowClick(it) }
        binding.artistName.setOnClickListener { onAuthorClick(it) }
        binding.loadMedo.setOnClickListener { onRemixClick(it) }

        //button播放和暂停
        with(binding.playView) {
            // playView and citationView use the same button layout and are styled the same except
            // for label and icon.
            buttonName.text = getString(R.string.play)
            buttonName.setTextColor(getColor(R.color.text_10))
            ViewStyler.setBackgroundColor(root, getColor(R.color.white))
            buttonIcon.setImageResource(R.drawable.ic_play_dark)
        }
        binding.playBottomLayout.play.setOnClickListener{ onPlayPauseClick(it) }

        //button引用
        with(binding.citationView) {
            buttonName.text = getString(R.string.citation)
            buttonName.setTextColor(getColor(R.color.text_10))
            ViewStyler.setBackgroundColor(root, getColor(R.color.white))
            buttonIcon.setImageResource(R.drawable.ic_citation)
        }

        binding.playView.root.setOnClickListener { onPlaySongClick(it) }
        binding.citationView.root.setOnClickListener { onOpenCreateClick(it) }
        binding.moreMenu.setOnClickListener { onReportClick(it) }

        // Vertical list that starts with an empty adapter. The divider uses the line color and 14
        // dp converted by dpToPx.
        binding.songTrackList.layoutManager = LinearLayoutManager(this)
        binding.songTrackList.addItemDecoration(DividerDecoration(this, getColor(R.color.line), dpToPx(14)))
        binding.songTrackList.adapter = SongTrackAdapter2(this, ArrayList(), null)

        // top action bar
        val topBarParams = binding.back.layoutParams as ConstraintLayout.LayoutParams
        // The back button and the top title are moved down by getNavBarHeight so they sit below
        // the transparent status bar set in onCreate.
        topBarParams.topMargin = getNavBarHeight()
        binding.back.layoutParams = topBarParams
        val topSongParams = binding.topSongName.layoutParams as ConstraintLayout.LayoutParams
        topSongParams.topMargin = getNavBarHeight()
        binding.topSongName.layoutParams = topSongParams
        binding.back.setOnClickListener { onBackClick(it) }
    }

    internal fun bindTrack(track: SongTrack?) {
        // Null data from a successful result leaves the views untouched.
        track ?: return
        loadBanner(track.imageUrl)
        binding.name.text = track.title
        binding.artistName.setText(track.userNickName)
        binding.playBottomLayout.songName.text= track.title
        //如果是自己的音乐没有关注按钮
        binding.topFollow.visibility =
            if (UserSession.isCurrentUser(track.userId) || TextUtils.isEmpty(track.userId)) View.GONE else View.VISIBLE
        // 其他用户和非官方作品显示举报按钮
        binding.moreMenu.visibility =
            if (UserSession.isCurrentUser(track.userId) || track.isOfficial) View.GONE else View.VISIBLE
        // Recomputes the follow button visibility just set: it stays hidden when the author is
        // already followed, when the track is the current user's own, or when the author id is
        // empty.
        updateFollowState(track.hasFollow)
        //top 样例标题
        binding.topSongName.text = track.title
    }

    /**
     * Called from bindTrack and from follow bus events. It also writes the new state into the
     * cached track, so the next click toggles from it.
     */
    internal fun updateFollowState(isFollowed: Boolean) {
        val userId = this.viewModel.trackResult.value?.data?.userId
        val hide = UserSession.isCurrentUser(userId) || TextUtils.isEmpty(userId)

        this.viewModel.trackResult.value?.data?.hasFollow = isFollowed
        if (isFollowed || hide) {
            ViewUtils.hide(binding.topFollow)
        } else {
            ViewUtils.show(binding.topFollow)
        }

        // When followed, the icon is dropped and the label becomes following_ed. When not
        // followed, the add-follow icon sits at the start of the label.
        val topIcon = AppCompatResources.getDrawable(this, R.drawable.ic_add_follow)

        this.binding.topFollow.text = getString(if (isFollowed) R.string.following_ed else R.string.follow)
        this.binding.topFollow.setCompoundDrawablesWithIntrinsicBounds(
                if (isFollowed) null else topIcon, null, null, null)
    }

    fun showReportDialog() {
        val userId = this.viewModel.trackResult.value?.data?.userId
        // Owners cannot report their own track. Because null equals null, this also returns when
        // neither id is known.
        if (userId == UserSession.user?.userId) {
            return
        }

        val actionItems = ArrayList<ActionSheet.ActionItem>()
        actionItems.add(ActionSheet.ActionItem(R.drawable.ic_report, getString(R.string.report)))
        // The sheet has one item. The listener closes the sheet and matches on the icon resource,
        // so the icon id serves as the action key.
        val listener: (ActionSheet.ActionItem, ActionSheet) -> Unit = { actionItem, dialog ->
            dialog.cancel()
            when (actionItem.iconRes) {
                R.drawable.ic_report -> {
                    // post_id carries the track id as a string, or null if the track is not
                    // loaded.
                    startActivity(Intent(this, ReportActivity::class.java).putExtra("post_id", this.viewModel.trackResult.value?.data?.trackId?.toString())
                        .putExtra("report_from_type", "TRACK"))
                }
            }
        }

        ActionSheet(this, actionItems, listener).show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MedoTrackBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // 透明状态栏
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The status bar is transparent, so the main cover is pushed down by the nav bar height
        // plus 52 dp.
        this.window.statusBarColor = Color.TRANSPARENT
        val songImageParams = binding.songImage.layoutParams as ConstraintLayout.LayoutParams
        songImageParams.topMargin = getNavBarHeight() + dpToPx(52)
        binding.songImage.layoutParams = songImageParams

        // A null intent or missing extra becomes 0, which finishes the activity before any views,
        // observers or listeners are set up.
        this.trackId = intent?.getLongExtra("track_id", 0L) ?: 0L
        if (this.trackId == 0L) {
            finish()
            Logger.warn("trackId为0")
            return
        }

        this.position = intent?.getIntExtra("position_number", -1) ?: -1
        initViews()

        // The loading dialog stays until the first trackResult emission. A failed result only
        // dismisses it and leaves the views unfilled.
        LoadingDialogs.show(this)

        this.viewModel.trackResult.observe(this, Observer { result: SongTrackResult ->
            LoadingDialogs.dismiss(this)
            if (result.isSucceed) {
                bindTrack(result.data)
            }
        })

        this.viewModel.loadTrack(this.trackId)
        DeviceEventDispatcher.getInstance().addListener(this.trackListener)

        // sendState reports the outcome of sendTrackToDevice from the remix dialog. False
        // dismisses the loading dialog and shows an error toast.
        this.viewModel.sendState.observe(this, Observer { succeed: Boolean ->
                    if (!succeed) {
                        LoadingDialogs.dismiss(this)
                        ToastUtils.showToastRes(this, R.string.error_occur)
                        return@Observer
                    }

                    // When weakHandler is null, the observer returns and the loading dialog is
                    // left showing.
                    val handler = this.weakHandler ?: return@Observer

                    // On success, waits 500 ms before leaving for the main screen.
                    handler.postDelayed(
                            {
                                goToMain(this)
                            },
                            500
                    )
        })

        // Observed with this activity as lifecycle owner, so follow updates from other screens
        // reach the button while this page is alive.
        LiveEventBus.get<Pair<*, *>>("update_follow").observe(this) { p: Pair<*, *> ->
                    onFollowUpdate(p)
        }

    }

    /**
     * Dismisses the loading dialog, opens MainActivity and posts a Pair of 0 and null on
     * go_to_main_medo_studio. A SAMPLE track is also stored in SampleTrackHelper before the track
     * is posted on medo_track_loaded_from_net.
     */
    private fun goToMain(activity: MedoTrackDetailActivity) {
        LoadingDialogs.dismiss(activity)
        activity.startActivity(Intent(activity, MainActivity::class.java))

        LiveEventBus.get<Pair<Int, Any?>>("go_to_main_medo_studio").post(Pair(0, null))
        if(activity.viewModel.trackResult.value?.data?.category=="SAMPLE"){
            SampleTrackHelper.INSTANCE.setSample(activity.viewModel.trackResult.value?.data)
        }
        LiveEventBus.get<SongTrack?>("medo_track_loaded_from_net").post(activity.viewModel.trackResult.value?.data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the device listener added in onCreate.
        DeviceEventDispatcher.getInstance().removeListener(this.trackListener)
    }
}
