/*
 * Runs a repository request in the view model's coroutine scope and passes the reply to a callback
 * as a JSONObject.
 */
package com.garlavio.course.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ApiRepository
import com.google.gson.Gson
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class SmartCourseViewModel(private val commonRepository: ApiRepository) : PagingViewModel() {
    val liveData = MutableLiveData<Any>()

    fun requestCourse(url: String, jsonObject: JSONObject, callback: (JSONObject) -> Unit) {
        viewModelScope.launch {
            val gson = commonRepository.commonRequest(url,jsonObject)
            // Round-trips the result through Gson text so that whatever object commonRequest
            // returns becomes an org.json JSONObject.
            val jsonStr = Gson().toJson(gson)
            callback.invoke(JSONObject(jsonStr))
        }
    }
}
