package com.garlavio.study.pages

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ClassroomBinding
import app.binding.CourseGuidesActivityBinding
import app.comment.CourseRecommendAdapter
import app.config.MessageView
import app.ext.showToast
import com.garlavio.data.CourseDetail
import com.garlavio.data.CourseRecommendResult
import com.garlavio.doriff.R
import com.garlavio.study.viewmodels.CoursesViewModel

/**
 * The courses that the library opens: every course of the caller's instrument, in their groups;
 * a course opens its course page, and an empty list says so.
 */
class CoursesActivity : Hilt_CoursesActivity() {

    private val viewModel: CoursesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CourseGuidesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleView.setText(R.string.courses)
        binding.titleBar.back.setOnClickListener { finish() }
        val list = ClassroomBinding.inflate(layoutInflater, binding.container, true)
        val empty = MessageView(list.emptyLayout)
        empty.setContentRes(R.string.no_result_tips)
        empty.setVisible(false)
        list.list.layoutManager = LinearLayoutManager(this)
        viewModel.coursesLiveData.observe(this) { value ->
            val result = value as CourseRecommendResult
            if (!result.isSucceed()) {
                showToast(this, result.msgForUi())
                return@observe
            }
            val courses = result.data?.list.orEmpty().flatMap { it.courseList.orEmpty() }
            list.list.adapter = CourseRecommendAdapter(courses) { course: CourseDetail ->
                CourseHomeActivity.start(this, null, course.courseId, "library", "courses")
            }
            empty.setVisible(courses.isEmpty())
        }
        viewModel.loadCourses()
    }
}
