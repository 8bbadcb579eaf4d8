/*
 * Loads pages of another user's track list from the repository, one request at a time. Each result
 * updates the paging state inherited from PagingViewModel and is then handed to the caller's
 * callback.
 */
package com.garlavio.medo.viewmodels

import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.MedoTrackListResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.SongRepository

@HiltViewModel
class UserProfileSamplesViewModel @Inject constructor(
    val repository: SongRepository
) : PagingViewModel() {

    private var isLoading = false

    fun loadPage(userId: String, isRefresh: Boolean, resultBlock: (MedoTrackListResult?) -> Unit) {
        // A call made while a request is still in flight is dropped, not queued, so the callback
        // runs once for each accepted call.
        if (isLoading) return
        if (isRefresh && !hasMorePage) return

        isLoading = true

        viewModelScope.launch {
            val param = JSONObject()
            param.addPage(isRefresh)
            param.put("userId", userId)
            val result = repository.getOtherUserTrackList(param)
            updatePagesInfoWhenResultReturned(result)
            resultBlock(result)

            isLoading = false
        }
    }
}
