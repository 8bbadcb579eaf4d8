/*
 * Fetches course videos through CourseApi and publishes them on two LiveData streams:
 * loadCourseById fills listLiveData and also hands the result to a callback, while loadVideos
 * pages through course history into videosLiveData. Both paths fill blank instrumentName and
 * lessonType on each list item from the enclosing result data before publishing. A loading flag,
 * shared with setLoading, makes loadVideos return early while it is set.
 */
package com.garlavio.study.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.CourseApi
import com.garlavio.data.CourseVideosResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class CourseViewModel(repository: CourseApi) : RepositoryViewModel(repository) {

    private val repository3: CourseApi = repository
    /**
     * Guards loadVideos; cleared after the result is published, or from outside through
     * setLoading.
     */
    private var loading = false
    private val videosLiveData = MutableLiveData<CourseVideosResult>()
    private val listLiveData = MutableLiveData<CourseVideosResult>()

    fun getVideosLiveData(): MutableLiveData<CourseVideosResult> {
        return videosLiveData
    }

    fun loadCourseById(courseId : String, callback: (result: CourseVideosResult) -> Unit) {
        viewModelScope.launch {
            val parameter = JSONObject()
            // An empty or null id sends no courseId key at all.
            if (!TextUtils.isEmpty(courseId)) {
                parameter.put("courseId", courseId)
            }
            val result = repository3.getCourseVideos(parameter)
            if (result.isSucceed) {
                result.data?.apply {
                    list?.forEach {
                        // Item values win; blank ones inherit from the parent data, and if
                        // lessonType is still blank after that, the parent's courseLessonType is
                        // tried next.
                        if (TextUtils.isEmpty(it.instrumentName)) {
                            it.instrumentName = this.instrumentName
                        }
                        if (TextUtils.isEmpty(it.lessonType)) {
                            it.lessonType = this.lessonType
                        }
                        if (TextUtils.isEmpty(it.lessonType)) {
                            it.lessonType = this.courseLessonType
                        }
                    }
                }
            }

            // Published and called back even when the request failed, so observers must check
            // isSucceed themselves.
            listLiveData.value = result
            callback.invoke(result)
        }
    }

    fun getListLiveData(): MutableLiveData<CourseVideosResult> {
        return listLiveData
    }

    //loadVideos
    fun loadVideos(isLoadMore: Boolean = false) {
        if (loading) return
        // Load-more requests stop once hasMorePage is false; a first-page load always proceeds
        // past this check.
        if(isLoadMore && !hasMorePage){
            return
        }
        viewModelScope.launch {
            loading = true
            val getVideosParameter = JSONObject()
            // A first-page load sends an empty parameter object with no page fields.
            if (isLoadMore) {
                getVideosParameter.addPage(isLoadMore)
            }
            val result = repository3.getCourseHistory(getVideosParameter)
            if (result.isSucceed) {
                result.data?.apply {
                    this.list?.forEach {
                        if (TextUtils.isEmpty(it.instrumentName)) {
                            it.instrumentName = this.instrumentName
                        }
                        if (TextUtils.isEmpty(it.lessonType)) {
                            it.lessonType = this.lessonType
                        }
                        // Unlike loadCourseById, the last fallback here uses the item's own
                        // courseLessonType rather than the parent's.
                        if (TextUtils.isEmpty(it.lessonType)) {
                            it.lessonType = it.courseLessonType
                        }
                    }
                }
            }
            // Page bookkeeping is updated before observers see the result, and loading is cleared
            // only after both.
            updatePagesInfoWhenResultReturned(result)
            videosLiveData.value = result
            loading = false
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun resetData() {
        super.resetData()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the ViewModel also runs resetData, which here only delegates to the parent.
        resetData()
    }
}
