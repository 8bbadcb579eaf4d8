package com.garlavio.instructor.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.data.BaseResult
import com.garlavio.data.InstructorInfo
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.CourseApi
import repository.InstructorRepository

class InstructorViewModel(
    private val repository: InstructorRepository,
    private val courseRepository: CourseApi
) : ViewModel() {

    val instructorInfo = MutableLiveData<InstructorInfo?>()
    val needLogin = MutableLiveData<BaseResult?>()

    /**
     * Posts whatever data the course call returns, so observers can receive null and must handle
     * it; the repository field is not used here.
     */
    fun loadInstructor(id: String) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("mentorId", id)
            }
            val info = courseRepository.getInstructorInfo(json)
            instructorInfo.value = info.data
        }
    }

}
