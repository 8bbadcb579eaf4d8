/*
 * Shows one course's page. onCreate reads the course id from the intent and closes the screen if
 * it is empty. It then inflates the layout, subscribes to two LiveEventBus channels and builds the
 * video list adapter, whose click callbacks route to sign-in, playback or invitation-code
 * verification. Finally it calls loadVideos, which asks CourseViewModel for the course and, on the
 * reply, dismisses the loading dialog, switches between the error panel and the content, binds the
 * details and sets up the tuner icon. onDestroy reads the last result cached in the view model's
 * list LiveData to close the "SeriesEnd" timer that the first load opened.
 */
package com.garlavio.study.pages

import app.course.adapter.CourseVideoAdapter
import app.course.adapter.InstructorAdapter
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CourseHomeBinding
import com.garlavio.base.page.DonnerActivity
import com.garlavio.data.CourseDetail
import com.garlavio.data.CourseVideo
import com.garlavio.data.CourseVideosResult
import com.garlavio.doriff.R
import com.garlavio.invite.pages.VerifyInvitationCodeActivity
import com.garlavio.study.viewmodels.CourseViewModel
import com.garlavio.tuner.CommonTunerActivity
import com.garlavio.user.pages.SignInRouterActivity
import com.garlavio.video.pages.VideoActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.ImageLoader
import app.config.AppPreferences.SharedPrefsHolder
import app.config.UserSession
import dagger.hilt.android.AndroidEntryPoint
import decoration.HorizontalSpacingDecoration
import loading.LoadingDialogs
import app.ext.ViewUtils
import app.ext.getNavBarHeight

/**
 * Hilt injection happens through the generated Hilt_CourseHomeActivity base class, which also
 * supplies the view model factory used by viewModels().
 */
@AndroidEntryPoint
class CourseHomeActivity : Hilt_CourseHomeActivity() {

    /**
     * Both lateinit fields are assigned in onCreate only after the course id check passes, so no
     * code may touch them when onCreate finishes early.
     */
    private lateinit var binding: CourseHomeBinding
    private lateinit var adapter: CourseVideoAdapter
    private val viewModel: CourseViewModel by viewModels()

    /**
     * loadVideos dereferences this with !!, so it must be set before any load starts.
     */
    private var courseId: String? = null

    /**
     * Registered at construction because activity result launchers must exist before the activity
     * starts. Its callback is empty, so the list is refreshed through the
     * "invitation_code_verified" event rather than through this result.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Fills the header, instructors, video list and intro from one CourseDetail. The isDestroyed
     * guard drops replies that arrive after the screen has closed.
     */
    private fun bindCourseDetail(data: CourseDetail) {
        if (isDestroyed) {
            return
        }

        binding.courseTitle.text = data.getCourseTitle()
        ImageLoader.with(this)
            .load(data.getCourseImageUrl())
            .placeholder(R.drawable.ic_banner_placeholder)
            .into(binding.courseImage)

        // Keeps the banner at a 375:211 width-to-height ratio whatever the screen width.
        ViewUtils.resizeByRatio(binding.courseImage, 375, 211)

        setTags(
            listOf(
                "${data.getInstrumentName()}",
                "${data.getLessonType()}"
            )
        )

        binding.instructorList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Falls back to an empty list when the mentor list is null or is not a MutableList.
        binding.instructorList.adapter = InstructorAdapter(this, (data.getMentorList() as? MutableList<*>) ?: arrayListOf<Any>())
        // The fallback to videoList happens only when list is non-null and empty. A null list is
        // passed through as null.
        adapter.setVideos(if (data.list?.isEmpty() == true) data.videoList else data.list)

        // Expanding restores the full intro and hides the button for good, because no path shows
        // it again until the next bind.
        binding.readMore.setOnClickListener {
            binding.desc.setText(data.getCourseIntro())
            binding.readMoreLayout.visibility = View.GONE
        }

        // Hidden when the intro is null or empty.
        binding.desc.visibility =
            if (TextUtils.isEmpty(data.getCourseIntro())) View.GONE else View.VISIBLE
        binding.desc.setText(data.getCourseIntro())

        // Once laid out, cut a longer intro down to its first two lines and show the expand button
        binding.desc.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the trimming runs once per bind rather than on every later
                    // layout pass.
                    binding.desc.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    if (binding.desc.lineCount > 2) {
                        val text = "${data.getCourseIntro()?.subSequence(binding.desc.getLayout()
                            .getLineStart(1), binding.desc.getLayout()
                            .getLineEnd(1))}"
                        val text1 = "${data.getCourseIntro()?.subSequence(binding.desc.getLayout()
                            .getLineStart(0), binding.desc.getLayout()
                            .getLineEnd(0))}"
                        binding.readMoreLayout.visibility = View.VISIBLE
                        binding.desc.setText(
                            data.getCourseIntro()
                                ?.substring(0, text1.length + text.length - 2))
                    }
                }

            })
    }

    /**
     * The flag is inverted in meaning: true shows the network error panel and hides the content,
     * and false does the reverse.
     */
    private fun showLoadingView(show: Boolean) {
        if (show) {
            binding.netWorkError.root.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.netWorkError.root.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * visible is the load's success flag: success shows the content, failure shows the error
     * panel. Either way the blocking loading dialog opened in onCreate is dismissed.
     */
    private fun setLoadingVisible(visible: Boolean) {
        LoadingDialogs.dismiss(this)
        showLoadingView(!visible)
    }

    fun hideTunerMenuHint() {
        binding.tunerGuideCover.visibility = View.GONE
        binding.tunerGuide.visibility = View.GONE
    }

    /**
     * Does nothing unless the tuner icon is showing. The icon's bounds are converted from its own
     * coordinates into rootLayout's so the hint can be positioned by margins there.
     */
    fun showTunerMenuHint() {
        if (binding.titleLayout.menuIcon.visibility != View.VISIBLE) {
            return
        }
        val targetRect = Rect()
        val tunerMenu = binding.titleLayout.menuIcon
        tunerMenu.getDrawingRect(targetRect)
        binding.rootLayout.offsetDescendantRectToMyCoords(tunerMenu, targetRect)

        val tunerMenuLp = binding.tunerGuide.layoutParams as ViewGroup.MarginLayoutParams
        // The hint is placed just under the tuner icon in binding.rootLayout's coordinates, shifted up by
        // the navigation bar height.
        tunerMenuLp.topMargin = targetRect.bottom - getNavBarHeight()
        tunerMenuLp.leftMargin = targetRect.left
        binding.tunerGuideCover.visibility = View.VISIBLE
        binding.tunerGuide.visibility = View.VISIBLE
        // Auto-dismisses after 4 seconds. Tapping the cover dismisses it sooner.
        DonnerActivity.WeakHandler(this).postDelayed({ hideTunerMenuHint() }, 4000)
    }

    /**
     * trackCourseEnd is true only for the first load from onCreate. Retry and invitation reloads
     * do not restart the "SeriesEnd" timer.
     */
    fun loadVideos(trackCourseEnd: Boolean = false) {
        // Precondition: courseId set in onCreate, otherwise the !! throws.
        viewModel.loadCourseById(this.courseId!!) {
            setLoadingVisible(it.isSucceed())
            if (it.isSucceed()) {
                val data = it.data!!
                this.bindCourseDetail(data)

                if (trackCourseEnd) {
                    AnalyticsTracker.trackTimerStart2("SeriesEnd")
                }

                // Show the tuner entry; the hint pointing at it appears once per instrument
                if (data.hasTuner() == true) {
                    binding.titleLayout.menuIcon.visibility = View.VISIBLE
                    val ic = data.instrumentCode
                    if (ic != null) {
                        val tunerGuideKey = "video_use_tuner_guide_$ic"
                        // The flag is written before the hint is posted, so each instrument code
                        // shows the hint at most once, even if the screen closes within the 500 ms
                        // delay.
                        SharedPrefsHolder.prefs().getBoolean(tunerGuideKey, false).let {
                            if (!it) {
                                SharedPrefsHolder.prefs().putBoolean(tunerGuideKey, true)
                                DonnerActivity.WeakHandler(this).postDelayed({ showTunerMenuHint() }, 500)
                            }
                        }
                    }
                } else {
                    binding.titleLayout.menuIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The tags argument is ignored, and the tags view is always hidden.
     */
    fun setTags(tags: List<String>) {
        ViewUtils.hide(binding.tags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val courseId = intent.getStringExtra("course_id")
        // A missing or empty course_id extra closes the screen before any layout or observers are
        // set up.
        if (TextUtils.isEmpty(courseId)) {
            finish()
            return
        }
        this.courseId = courseId

        binding = CourseHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Progress events are forwarded to the adapter. Invitation verification triggers a reload
        // without analytics.
        LiveEventBus.get<CourseVideo>("video_progress").observe(this) { data ->
            adapter.updateVideoProgress(data)
        }
        LiveEventBus.get<Unit>("invitation_code_verified").observe(this) {
            loadVideos()
        }

        binding.titleLayout.titleText.text = getString(R.string.course)
        binding.titleLayout.menuIcon.setImageResource(R.drawable.ic_toobar_tuner)
        binding.titleLayout.menuIcon.setOnClickListener {
            // Uses the last cached result. The instrument code is passed only when that result
            // succeeded with data, otherwise null.
            val result = viewModel.getListLiveData().value as? CourseVideosResult
            val data = result?.data
            val instrumentCode: String? =
                if (result?.isSucceed() == true && data != null) data.instrumentCode else null
            val builder = CommonTunerActivity.createIntentBuilder(this)
                .setCourseCode("coursepage")
                .setInstrumentCode(instrumentCode)
            // The course name is read without the success check, so it can be set even from a
            // failed result that carries data.
            val courseName = (viewModel.getListLiveData().value as? CourseVideosResult)?.data?.getCourseTitle()
            builder
                .setCourseName(courseName)
                .start()
        }

        binding.courseList.setHasFixedSize(true)
        binding.courseList.layoutManager = LinearLayoutManager(this)
        binding.courseList.isNestedScrollingEnabled = false
        // The first callback handles taps on a video and the second handles its unlock action.
        // Both send signed-out users to sign-in with source "coursepage".
        adapter = CourseVideoAdapter(
            this,
            { item ->
                val video = item as CourseVideo
                if (UserSession.isLoggedIn()) {
                    // Playable videos open VideoActivity with the cached course detail. Locked
                    // ones start invitation verification tagged "lessonentrance", whereas the
                    // unlock action uses "unlockingguide".
                    if (video.videoVisible) {
                        VideoActivity.start(this,
                            video,
                            (viewModel.getListLiveData().value as? CourseVideosResult)?.data,
                            "coursepage",
                            intent.getStringExtra("video_origin_page"))
                    } else {
                        VerifyInvitationCodeActivity.Companion
                            .IntentBuilder(this)
                            .setLessonName(video.videoTitle)
                            .setEntranceName("lessonentrance")
                            .launch(resultLauncher)
                    }
                } else {
                    SignInRouterActivity
                        .builder(this).setSource("coursepage").start()
                }
            },
            { item ->
                val video = item as CourseVideo
                if (UserSession.isLoggedIn()) {
                    VerifyInvitationCodeActivity.Companion
                        .IntentBuilder(this)
                        .setLessonName(video.videoTitle)
                        .setEntranceName("unlockingguide")
                        .launch(resultLauncher)
                } else {
                    SignInRouterActivity
                        .builder(this).setSource("coursepage").start()
                }
            })
        binding.courseList.adapter = adapter
        binding.courseList.addItemDecoration(BottomSpaceDecoration())

        binding.instructorList.addItemDecoration(HorizontalSpacingDecoration())

        // An empty listener makes the banner clickable, so taps on it do nothing.
        binding.courseImage.setOnClickListener {}

        binding.netWorkError.tryAgain.setOnClickListener {
            loadVideos()
        }
        binding.tunerGuideCover.setOnClickListener {
            hideTunerMenuHint()
        }
        // This dialog stays up until the first load's callback reaches setLoadingVisible.
        LoadingDialogs.show(this)
        loadVideos(true)

        // Applied after the default title, so a "guide" origin overrides it.
        if (intent.getStringExtra("video_origin_page") == "guide") {
            binding.titleLayout.titleText.text = getString(R.string.guides_course)
        }
    }

    override fun onDestroy() {
        // The timer end is reported only if a result was cached. A failed load still reports, with
        // null series fields.
        val result = viewModel.getListLiveData().value as? CourseVideosResult
        if (result != null) {
            val origin = intent.getStringExtra("video_origin_page")
            AnalyticsTracker.trackTimerEnd2("SeriesEnd", Bundle().also {
                it.putString("series_id", result.data?.getCourseId())
                it.putString("series_name", result.data?.getCourseTitle())
                // An empty or missing origin falls back to "course".
                it.putString("series_type",
                    if (TextUtils.isEmpty(origin)) "course" else origin)
            })
        }
        super.onDestroy()
    }

    companion object {

        /**
         * course_id falls back to courseDetail's id when courseId is null or empty. If both are
         * absent, onCreate closes the screen.
         */
        fun start(
            context: Context,
            courseDetail: CourseDetail? = null,
            courseId: String? = null,
            entranceName: String? = null,
            videoOriginPage: String? = null,
        ) {
            val intent = Intent(context, CourseHomeActivity::class.java)
            intent.putExtra("course_detail", courseDetail)
            intent.putExtra("entrance_name", entranceName)
            intent.putExtra("video_origin_page", videoOriginPage)

            var courseIdStr = courseId
            if (TextUtils.isEmpty(courseId)) {
                courseIdStr = courseDetail?.getCourseId()
            }
            intent.putExtra("course_id", courseIdStr)

            context.startActivity(intent)
        }
    }
}
