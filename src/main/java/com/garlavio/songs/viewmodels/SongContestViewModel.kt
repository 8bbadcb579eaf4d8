/*
 * Loads contests from the repository and publishes them through three LiveData: the details of a
 * single contest, the current contest list, and pages of past contests. A loading flag gates
 * past-contest paging, so only one page request runs at a time. Paging state is read and updated
 * through hasMorePage, addPage and updatePagesInfoWhenResultReturned.
 */
package com.garlavio.songs.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.DataRepository
import common.ErrorCode
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.ContestListResult
import com.garlavio.data.ContestResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class SongContestViewModel(private val repository: DataRepository): PagingViewModel() {
    /**
     * True while a past-contest page request is in flight. It is set before launching and cleared
     * after the page is published.
     */
    private var loading = false
    val contestListLiveData: MutableLiveData<ContestListResult> =MutableLiveData()
    val pagesLiveData:MutableLiveData<ContestListResult> = MutableLiveData()//往期比赛列表
    val contestLiveData:MutableLiveData<ContestResult> = MutableLiveData()//比赛详情

    /**
     * fetch data
     */
    fun loadContest(contestId: String) {
        viewModelScope.launch {
            val requestDataJO = JSONObject().apply {
                put("contestId", contestId)
            }
            val mContestResult = repository.fetchContestDetail(requestDataJO)
            // The cast throws ClassCastException if the repository returns anything other than a
            // ContestResult.
            contestLiveData.value = mContestResult as ContestResult
        }
    }

    fun loadContestList() {
        viewModelScope.launch {
            val requestDataJO = JSONObject()
            val contestListResult = repository.fetchContestList(requestDataJO)
            contestListLiveData.value = contestListResult as ContestListResult
        }
    }

    /**
     * 加载往期比赛列表
     */
    fun loadNextPage(resetPage: Boolean, callback: ((ErrorCode) -> Unit)?) {
        // A call made while a page is loading gets ALREADY_LOADING and starts no request.
        if (loading) {
            callback?.invoke(ErrorCode.ALREADY_LOADING)
            return
        }
        if(!hasMorePage && resetPage){
            callback?.invoke(ErrorCode.NO_MORE_DATA)
            return
        }
        loading = true
        viewModelScope.launch {
            val requestDataJO = JSONObject()
            requestDataJO.addPage(resetPage)
            val contestListResult = repository.fetchContestHistoryList(requestDataJO)
            // Paging info is updated before the LiveData is set, so observers already see the new
            // hasMorePage state.
            updatePagesInfoWhenResultReturned(contestListResult as ContestListResult)
            pagesLiveData.value = contestListResult
            loading = false
        }
    }
}
