/*
 * Fetches through the repository either one batch share's detail by its code or the currently
 * active share, each delivered to the caller's callback from a coroutine in viewModelScope.
 */
package com.garlavio.invite.viewmodels

import repository.InviteRepository
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.InviteShareActiveResult
import com.garlavio.data.ShareInBatchListResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class SharedInBatchDetailViewModel(
  private val repository: InviteRepository
) : PagingViewModel() {
  /**
   * The code is sent as inviteShareCode in the request JSON; no check is made here for an empty
   * value.
   */
  fun loadDetail(inviteShareCode: String, callback: (ShareInBatchListResult) -> Unit) {
    viewModelScope.launch {
      val requestData = JSONObject()
      requestData.put("inviteShareCode", inviteShareCode)

      callback(repository.getShareInBatchDetail(requestData))
    }
  }

   fun loadActiveInviteShare(callback: (InviteShareActiveResult) -> Unit) {
    viewModelScope.launch {
      callback(repository.getInviteShareActive())
    }
  }
}
