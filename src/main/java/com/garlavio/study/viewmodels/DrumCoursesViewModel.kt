/*
 * Loads drum practice content for a screen: recommendations and practice types go straight to
 * callbacks, while the paged practice list goes to a LiveData that observers read.
 * loadPracticeList uses the loading flag and the paging state from PagingViewModel to drop
 * overlapping requests and load-more requests when no further page exists.
 */
package com.garlavio.study.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.DataRepository
import app.account.HomeRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.CourseRecommendResult
import com.garlavio.data.PracticeListResult
import com.garlavio.data.PracticeTypesResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class DrumCoursesViewModel(
    private val repository: HomeRepository,
    private val songsRepository: DataRepository
) : PagingViewModel() {

    private val liveData = MutableLiveData<PracticeListResult>()
    private var loading = false

    fun getLiveData(): MutableLiveData<PracticeListResult> {
        return liveData
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    fun loadRecommendations(courseType: String?, callback: (CourseRecommendResult) -> Unit) {
        viewModelScope.launch {
            val recommendParams = JSONObject()
            // A null courseType leaves the key out, since JSONObject.put with a null value removes
            // the mapping.
            recommendParams.put("courseType", courseType)
            val recommendResult = repository.getCourseRecommend(recommendParams)
            callback.invoke(recommendResult)
        }
    }

    fun loadPracticeList(typeCode: String?, isLoadMore: Boolean) {
        viewModelScope.launch {
            // Checked inside the coroutine, which viewModelScope starts on the main thread, so
            // this check and setLoading(true) run without a suspension point between them.
            if (isLoading()) {
                return@launch
            }
            if (isLoadMore && !hasMorePage) {
                return@launch
            }
            setLoading(true)
            val practiceListParam = JSONObject()
            practiceListParam.put("typeCode", typeCode)
            // Called on both first and later pages, with isLoadMore deciding which page is
            // requested.
            practiceListParam.addPage(isLoadMore)
            val result = songsRepository.fetchPracticeList(practiceListParam)
            // Cleared before publishing, so an observer that asks for the next page straight from
            // the LiveData update is not turned away.
            setLoading(false)
            updatePagesInfoWhenResultReturned(result)
            getLiveData().value = result
        }
    }

    fun loadPracticeTypes(callback: (PracticeTypesResult) -> Unit) {
        viewModelScope.launch {
            val typesParams = JSONObject()
            // Sent with an empty parameter object.
            val result = songsRepository.fetchPracticeTypeList(typesParams)
            callback.invoke(result)
        }
    }
}
