package com.garlavio.video.pages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.activity.viewModels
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
 * mark complete, share), and reports the learning progress while it plays.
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
