package com.garlavio.video.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import android.graphics.Typeface
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.ext.ViewUtils
import app.pager.PageAdapter
import app.video.pages.VideoChordsFragment
import app.video.pages.VideoWebFragment
import com.garlavio.doriff.R
import java.util.concurrent.atomic.AtomicReference
import helper.ViewPagerHelper
import app.ext.ScaleUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.binding.VideoBinding
import com.garlavio.data.CourseDetail
import com.garlavio.data.CourseVideo
import com.garlavio.data.VideoDetail
import com.garlavio.video.viewmodels.VideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogUtil
import loading.LoadingDialogs

/**
 * Course video page: plays one lesson video, shows its details and menus (tuner, metronome,
 * mark complete, share), its course's other videos, its chords and its tabs, and reports the
 * learning progress while it plays.
 */
@AndroidEntryPoint
class VideoActivity : Hilt_VideoActivity() {

    companion object {
        /**
         * Opens the page for one video; the course, when known, supplies the list of its videos.
         */
        fun start(
            context: Context,
            video: CourseVideo,
            course: CourseDetail? = null,
            entranceName: String?,
            originPage: String? = null
        ) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("video", video)
            intent.putExtra("course", course)
            intent.putExtra("entrance_name", entranceName)
            intent.putExtra("video_origin_page", originPage)
            context.startActivity(intent)
        }
    }

    lateinit var binding: VideoBinding
    val viewModel: VideoViewModel by viewModels()

    private var videoView: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDark()
        binding = VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val video = intent.getParcelableExtra<CourseVideo>("video")
        val course = intent.getParcelableExtra<CourseDetail>("course")
        viewModel.currentVideo = video
        course?.let { viewModel.courseVideos.value = if (it.list.isNullOrEmpty()) it.videoList else it.list }
        binding.videoTitle.text = video?.videoTitle
        initTabs(course)

        binding.videoInfoIcon.setOnClickListener { setInfoPanelVisible(true) }
        binding.infoLayout.closeIcon.setOnClickListener { setInfoPanelVisible(false) }
        binding.tunerGuideCover.setOnClickListener { it.visibility = View.GONE }

        viewModel.videoDetail.observe(this) { detail ->
            LoadingDialogs.dismiss(this)
            if (detail != null) bindDetail(detail)
        }
        viewModel.succeeded.observe(this) { done ->
            if (done == true) viewModel.currentVideo?.videoIsCompleted = true
        }

        LoadingDialogs.showLoading(this)
        // A failed detail shows the error view; its try again reloads the detail.
        viewModel.loadVideoDetail(video?.videoId) { result ->
            if (!result.isSucceed) {
                LoadingDialogs.dismiss(this)
                DialogUtil.showError(this, 0, 0, RefreshAction(this))
            }
        }
    }

    /**
     * The pages under the video: the course (its videos; a tap plays another), the video's chords
     * and its tabs, with their titles in the tab strip.
     */
    private fun initTabs(course: CourseDetail?) {
        val courseTitle = getString(R.string.course)
        val chordsTitle = getString(R.string.chords)
        val tabsTitle = getString(R.string.tabs)
        val courseFragment = CourseDetailFragment()
        courseFragment.setListener(object : CourseDetailFragment.CourseDetailListener {
            override fun onVideoSelected(data: CourseVideo) = playVideo(data)
            override fun onVideoAction(data: CourseVideo) = playVideo(data)
        })
        binding.pages.adapter = PageAdapter(this, listOf<() -> Fragment>(
            { courseFragment.also { f -> course?.let { binding.pages.post { f.bindCourseDetail(it) } } } },
            { VideoChordsFragment() },
            { VideoWebFragment() }
        ))
        val font = ScaleUtils.spToPx(25)
        val bold = Typeface.defaultFromStyle(Typeface.BOLD)
        val first = AtomicReference<Float?>(ViewUtils.measureTextWidth(courseTitle, font, bold).toFloat())
        val last = AtomicReference<Float?>(ViewUtils.measureTextWidth(tabsTitle, font, bold).toFloat())
        val indicator = LinePagerIndicator(this).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = first.get() ?: 0f
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = VideoTabAdapter(listOf(courseTitle to courseFragment, chordsTitle to null, tabsTitle to null), first, this, indicator, last)
        binding.tabsIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.tabsIndicator, binding.pages)
    }

    /** Plays another video of the course in this page. */
    fun playVideo(video: CourseVideo) {
        viewModel.reportProgress()
        videoView?.stopPlayback()
        viewModel.processMillisecond = 0L
        viewModel.currentVideo = video
        binding.videoTitle.text = video.videoTitle
        LoadingDialogs.showLoading(this)
        viewModel.loadVideoDetail(video.videoId) { result ->
            if (!result.isSucceed) {
                LoadingDialogs.dismiss(this)
                DialogUtil.showError(this, 0, 0, RefreshAction(this))
            }
        }
    }

    private fun bindDetail(detail: VideoDetail) {
        binding.videoTitle.text = detail.videoTitle
        binding.infoLayout.intro.text = detail.intro
        binding.infoLayout.instructor.text = detail.mentorName
        binding.infoLayout.lessonType.text = detail.lessonType
        binding.menus.root.bindDetail(detail, MenuItemListener(this))
        binding.infoLayout.menus.root.bindDetail(detail, MenuItemListener(this))
        val url = detail.superPlayerInfo?.videoVodUrl ?: return
        play(url, detail.videoProcessMillisecond)
    }

    /** Plays the lesson in the video container, from the last reported position. */
    private fun play(url: String, fromMillisecond: Int) {
        val view = videoView ?: VideoView(this).also {
            binding.videoContainer.addView(
                it,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            videoView = it
        }
        view.setOnPreparedListener { player ->
            viewModel.durationLiveData.value = player.duration.toLong()
            if (fromMillisecond > 0) view.seekTo(fromMillisecond)
            view.start()
        }
        view.setOnCompletionListener {
            viewModel.processMillisecond = view.duration.toLong()
            viewModel.reportProgress()
            viewModel.finishCurrentVideo()
        }
        view.setVideoURI(Uri.parse(url))
    }

    fun setInfoPanelVisible(visible: Boolean) {
        binding.infoLayout.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun markCompleteFrom() {
        viewModel.markVideoCompleted()
    }

    fun shareVideo() {
        val title = viewModel.videoDetail.value?.videoTitle ?: viewModel.currentVideo?.videoTitle
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, title)
        startActivity(Intent.createChooser(intent, title))
    }

    fun showTopBar(show: Boolean) {
        binding.toolbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        videoView?.let {
            viewModel.processMillisecond = it.currentPosition.toLong()
            it.pause()
        }
        viewModel.reportProgress()
    }

    override fun onDestroy() {
        videoView?.stopPlayback()
        viewModel.reportProgress(true)
        super.onDestroy()
    }
}
