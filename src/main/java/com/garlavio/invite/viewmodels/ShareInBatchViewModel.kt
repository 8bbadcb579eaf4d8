/*
 * Sends a batch-share request to the repository and hands the result to the caller's callback.
 */
package com.garlavio.invite.viewmodels

import repository.InviteRepository
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.ShareInBatchResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class ShareInBatchViewModel(
  private val repository: InviteRepository
) : PagingViewModel() {
  var shareCount : Int = 0

  /**
   * Builds a JSON body with shareCount and endTime, then calls the repository in viewModelScope,
   * so the callback runs on the main thread and is skipped if the view model is cleared first.
   */
  fun shareInBatch(count: Int, endAt: Long, callback: (ShareInBatchResult) -> Unit) {
    viewModelScope.launch {
      val requestData = JSONObject()
      requestData.put("shareCount", count)
      requestData.put("endTime", endAt)

      callback(repository.shareInBatch(requestData))
    }
  }
}
