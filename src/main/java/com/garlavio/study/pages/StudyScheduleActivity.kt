/*
 * Lets the user view and edit a learning goal: learn days per week, minutes per day, reminder on
 * or off, reminder time and reminder weekdays. A single LearnGoalInfo is the working state:
 * dialogs and weekday taps change it in place, and the update methods render it. The ViewModel's
 * load replaces it, and Save sends it back. After a successful save the screen finishes; when
 * opened from the guide it first loads the latest lesson, plays SmartVideoActivity, and then opens
 * that course. buildWeekDayViews must run before any refresh, because it creates the weekday views
 * and the index-to-day map they rely on.
 */
package com.garlavio.study.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.get
import app.binding.StudyScheduleBinding
import app.core.NetworkStatus
import app.ext.ToastUtils
import app.ext.applyFontTo
import app.ext.dpToPx
import app.ext.hide
import app.ext.refreshFontOf
import app.ext.show
import app.transfer.DeviceManager
import app.ui.dialog3.LearnCountSliderDialog
import app.ui.dialog3.TimePickerDialog
import com.garlavio.course.pages.SmartVideoActivity
import com.garlavio.data.LearnGoalInfo
import com.garlavio.doriff.R
import com.garlavio.study.viewmodels.ScheduleViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.AndroidEntryPoint
import navigation.CourseNavigator
import loading.LoadingDialogs

@AndroidEntryPoint
class StudyScheduleActivity : Hilt_StudyScheduleActivity() {
    /**
     * Scoped to this activity through the default factory.
     */
    private val viewModel: ScheduleViewModel by viewModels()
    lateinit var binding: StudyScheduleBinding

    /**
     * Read from the "is_from_guide" extra. It can be read from outside but only set here.
     */
    var isFromGuide: Boolean = false
        private set
    private var entranceName: String? = null

    /**
     * Starts as a default LearnGoalInfo so the first refreshAll has values to show. A successful
     * load replaces the whole object, so edits made before the load arrives are dropped.
     */
    private var learnGoalInfo: LearnGoalInfo = LearnGoalInfo()

    /**
     * Maps a child index in weekDayLayout to its stored day number: index 0 maps to 7, and indexes
     * 1 to 6 map to themselves.
     */
    private val weekDayViewMap = hashMapOf<Int, Int>()

    /**
     * Set just before the video launches so the result callback knows which course to open.
     */
    private var pendingCourseId: Long? = null

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDefault()
        binding = StudyScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = getString(R.string.study_schedule)

        isFromGuide = intent.getBooleanExtra("is_from_guide", false)
        entranceName = intent?.getStringExtra("entrance_name")

        if (isFromGuide) {
            // Back is locked only when the screen comes from the guide and the sender reports
            // ready; onBackPressed then ignores presses.
            val isReady = DeviceManager.getSender()?.readyLiveData?.value == true
            if (isReady) {
                backEnabled = false
                binding.titleBar.back.hide()
            }
        }

        // Must come before refreshAll, which styles these children through weekDayViewMap.
        buildWeekDayViews()
        binding.save.setOnClickListener {
            // The switch state is copied into the goal only at save time, and reminderStatus
            // mirrors it as "ON" or "OFF".
            learnGoalInfo.userReminderSet = binding.settingSwitch.isChecked
            learnGoalInfo.reminderStatus = if (learnGoalInfo.userReminderSet) "ON" else "OFF"
            viewModel.saveLearnGoal(entranceName, learnGoalInfo) {
                if (it.isSucceed()) {
                    // Posted only on success, so screens that listen for this event can reload the
                    // schedule.
                    LiveEventBus.get<Boolean>("study_schedule_update").post(true)
                    setResult(RESULT_OK)
                    if (isFromGuide) {
                        LoadingDialogs.show(this@StudyScheduleActivity)
                        // The loading dialog covers the lookup. A null id means there is no lesson
                        // to play, so the screen just closes.
                        viewModel.loadLatestLesson { id ->
                            LoadingDialogs.dismiss(this@StudyScheduleActivity)
                            if (id != null) {
                                pendingCourseId = id
                                resultLauncher.launch(
                                    SmartVideoActivity.newIntent(this)
                                        .setFrom("animation_to_course")
                                        .setFlag(false)
                                        .build()
                                )
                            } else {
                                LoadingDialogs.dismiss(this@StudyScheduleActivity)
                                finish()
                            }
                        }
                    } else finish()
                } else {
                    // On failure the screen stays open with the edits kept, so the user can retry.
                    ToastUtils.show(this, it.msgForUi())
                }
            }
        }

        binding.learnDayCountLayout.settingItemText.text = getString(R.string.learning_day_per_week)
        binding.learnDayCountLayout.root.setOnClickListener {
            // Day slider (mode 1) runs from 3 to 7 days in steps of 1, starting from the current
            // goal.
            val max = 7
            LearnCountSliderDialog(
                this, 1, 3, max,
                learnGoalInfo.goalWeeklyLearnDayCount
            ) {
                // Changes only the in-memory goal; nothing is stored until Save.
                learnGoalInfo.goalWeeklyLearnDayCount = it
                updateLearnDaysText()
            }.show()
        }

        binding.reminderTimeLayout.settingItemText.text = getString(R.string.reminder_time)
        binding.reminderTimeLayout.root.setOnClickListener {
            // Opens at "10:00" when no time is set, and stores the picked hour and minutes as
            // "hour:mins".
            TimePickerDialog(
                this,
                if (TextUtils.isEmpty(learnGoalInfo.reminderReminderTime)) "10:00"
                else learnGoalInfo.reminderReminderTime!!
            ) { hour: String, mins: String ->
                learnGoalInfo.reminderReminderTime = "$hour:$mins"
                updateReminderTimeText()
            }.show()
        }

        binding.learnMin.settingItemText.text = getString(R.string.learning_mins)
        binding.learnMin.root.setOnClickListener {
            // Minute slider in mode 0, ranging from 10 to 60 and starting from the current daily
            // goal.
            LearnCountSliderDialog(
                this, 0, 10, 60,
                learnGoalInfo.goalDailyLearnMinCount
            ) {
                learnGoalInfo.goalDailyLearnMinCount = it
                updateLearnMinText()
            }.show()
        }

        // The weekday row and the reminder time row are shown or hidden together. This also runs
        // when updateReminderSwitch changes isChecked, so the loaded status controls their
        // visibility.
        binding.settingSwitch.setOnCheckedChangeListener { v, b ->
            if (b)
                binding.weekDayLayout.show()
            else
                binding.weekDayLayout.hide()
            if (b)
                binding.reminderTimeLayout.root.show()
            else binding.reminderTimeLayout.root.hide()
        }

        // A failed load keeps the current goal but still refreshes the views.
        viewModel.liveData.observe(this) {
            if (it.isSucceed()) {
                it.data?.let { info ->
                    learnGoalInfo = info
                }
            }
            refreshAll()
        }
        // Shows the defaults at once, before the load result arrives.
        refreshAll()
        viewModel.loadSchedule()
    }

    private fun refreshAll() {
        updateLearnDaysText()
        updateLearnMinText()
        updateReminderSwitch()
        updateWeekDayViews()
        updateReminderTimeText()
    }

    private fun buildWeekDayViews() {
        val icLayout = binding.weekDayLayout
        weekDayViewMap.clear()
        repeat(7) { index ->
            // Sunday is shown first but stored as day 7
            val translateId = if (index == 0) 7 else index
            // For example, index 0 (Sunday) stores 7 and index 1 (Monday) stores 1.
            weekDayViewMap[index] = translateId

            TextView(this).apply {
                setText(
                    when (index) {
                        0 -> R.string.week_sun
                        1 -> R.string.week_mon
                        2 -> R.string.week_tue
                        3 -> R.string.week_wed
                        4 -> R.string.week_thu
                        5 -> R.string.week_fri
                        else -> R.string.week_sat
                    }
                )
                refreshFontOf()
                gravity = Gravity.CENTER
                // Zero width with weight 1 splits the row evenly across the seven labels, with an
                // 8 dp gap after every label but the last.
                layoutParams = LinearLayout.LayoutParams(0, dpToPx(28)).apply {
                    weight = 1f
                    gravity = Gravity.CENTER
                    if (index != 6) marginEnd = dpToPx(8)
                }
                setBackgroundResource(R.drawable.bg_week_uncheck)
                setTextColor(getColor(R.color.theme7))
                setOnClickListener {
                    // Passes the stored day number, not the child index.
                    toggleWeekDay(it as TextView, translateId)
                }
                icLayout.addView(this)
            }
        }
    }

    /**
     * Days are kept as strings in reminderWeeklyDays, and the list is created if it is null.
     * Tapping Sunday adds "7", and tapping it again removes it. If the list is not a MutableList,
     * the cast yields null and nothing changes.
     */
    private fun toggleWeekDay(view: TextView?, day: Int) {
        if (view == null) return
        if (learnGoalInfo.reminderWeeklyDays == null)
            learnGoalInfo.reminderWeeklyDays = arrayListOf()
        (learnGoalInfo.reminderWeeklyDays as? MutableList<String>)?.run {
            if (contains(day.toString())) remove(day.toString())
            else add(day.toString())

        }
        updateWeekDayView(view, day)
    }

    /**
     * A selected day gets the filled background and the applied font; an unselected day gets the
     * unchecked background and the theme color.
     */
    private fun updateWeekDayView(view: TextView?, day: Int) {
        if (view == null) return
        if ((learnGoalInfo.reminderWeeklyDays as? MutableList<String>)?.contains(day.toString()) == true) {
            view.setTextColor(getColor(R.color.text_1))
            view.setBackgroundResource(R.drawable.bg_button_song)
            view.applyFontTo()
        } else {
            view.setTextColor(getColor(R.color.theme7))
            view.setBackgroundResource(R.drawable.bg_week_uncheck)
            view.refreshFontOf()
        }
    }

    private fun updateWeekDayViews() {
        val icLayout = binding.weekDayLayout
        // An index missing from the map falls back to 0, which toggleWeekDay never stores, so that
        // view shows as unselected.
        repeat(icLayout.childCount) {
            val view = (icLayout[it] as? TextView)
            updateWeekDayView(view, weekDayViewMap[it] ?: 0)
        }
    }

    private fun updateLearnDaysText() {
        // Inserts the weekly day count into the learn_days_count format string.
        binding.learnDayCountLayout.settingItemText2.text =
            String.format(getString(R.string.learn_days_count), learnGoalInfo.goalWeeklyLearnDayCount)
    }

    private fun updateLearnMinText() {
        binding.learnMin.settingItemText2.text =
            String.format(getString(R.string.learn_min_count), learnGoalInfo.goalDailyLearnMinCount)
    }

    private fun updateReminderSwitch() {
        // Setting isChecked triggers the switch listener when the value changes, which also
        // updates row visibility.
        binding.settingSwitch.isChecked = learnGoalInfo.isReminderStatusOn
    }

    private fun updateReminderTimeText() {
        // Uses the same "10:00" fallback as the time picker.
        binding.reminderTimeLayout.settingItemText2.text =
            if (TextUtils.isEmpty(learnGoalInfo.reminderReminderTime)) "10:00"
            else learnGoalInfo.reminderReminderTime
    }

    /**
     * Registered as a property initializer, so it is registered before the activity starts, as the
     * Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (!NetworkStatus.isNetworkAvailable()) {
            // Without a network the screen stays open and the pending course is not opened.
            ToastUtils.show(this, R.string.net_work_error)
            return@registerForActivityResult
        }

        pendingCourseId?.let {
            CourseNavigator.openCourse(
                this,
                it
            )
        }

        finish()
    }

    /**
     * Set to false only in onCreate's guide path.
     */
    private var backEnabled = true

    override fun onBackPressed() {
        // While backEnabled is false, back presses do nothing.
        if (backEnabled) {
            super.onBackPressed()
        }
    }
}
