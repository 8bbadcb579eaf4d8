/*
 * Fetches one instructor's details by id through courseRepository and publishes the returned data
 * in instructorInfo.
 */
package com.garlavio.instructor.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import com.garlavio.data.Instructor
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.CourseApi

class InstructorViewModel(
    private val repository: CourseApi,
    private val courseRepository: CourseApi
) : ViewModel() {

    val instructorInfo = MutableLiveData<Instructor?>()
    val needLogin = MutableLiveData<Boolean>()

    fun loadInstructor(id: String) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("mentorId", id)
            }
            val info = courseRepository.getInstructorInfo(json)
            // viewModelScope runs on the main thread, so value is set directly; a null data
            // replaces any earlier instructor with null.
            instructorInfo.value = info.data
        }
    }

}
