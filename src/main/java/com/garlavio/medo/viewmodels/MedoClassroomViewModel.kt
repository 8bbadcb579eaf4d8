/*
 * Requests course recommendations from HomeRepository, choosing the course type from a flag, and
 * passes the result to a caller-supplied callback from a coroutine in viewModelScope.
 */
package com.garlavio.medo.viewmodels

import androidx.lifecycle.viewModelScope
import app.account.HomeRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.CourseRecommendResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class MedoClassroomViewModel(private val repository: HomeRepository) : PagingViewModel() {

    /**
     * isGuide true sends courseType GUIDE and false sends COURSE; the callback never runs if
     * viewModelScope is cancelled before the repository returns.
     */
    fun fetchCourseRecommend(isGuide: Boolean, callback: (CourseRecommendResult) -> Unit) {
        val queryParam = JSONObject().apply {
            if (isGuide) {
                put("courseType", "GUIDE")
            } else {
                put("courseType", "COURSE")
            }
        }
        viewModelScope.launch {
            callback(repository.getCourseRecommend(queryParam))
        }
    }
}
