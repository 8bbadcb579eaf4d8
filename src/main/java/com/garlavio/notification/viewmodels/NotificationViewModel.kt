/*
 * Loads notification messages page by page from the repository on the view model's coroutine scope
 * and posts each result to notificationResult. The paging helpers inherited from PagingViewModel
 * build each page request and are updated from each result before it is published.
 */
package com.garlavio.notification.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.NotificationListResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.MessageRepository

class NotificationViewModel(val repository: MessageRepository) :
    PagingViewModel() {

    val notificationResult = MutableLiveData<NotificationListResult>()

    private var loading = false

    fun loadNextPage(isLoadMore: Boolean) {
        // Only load-more calls are dropped while a load is running or when hasMorePage is false; a
        // refresh (false) always goes ahead.
        if (isLoadMore && (loading || !hasMorePage)) {
            return
        }
        loading = true
        viewModelScope.launch {
            val page = JSONObject()
            page.addPage(isLoadMore)
            val listResult = repository.getMessageList(page)
            updatePagesInfoWhenResultReturned(listResult)
            // The flag is cleared before observers see the result, so they can request the next
            // page right away.
            loading = false
            notificationResult.value = listResult
        }
    }
}
