/*
 * Loads pages of invitation codes with status UNUSED into a LiveData and marks single codes as
 * used. loadPages refuses to start while an earlier request is in flight, records paging info
 * through the base class after each response and then publishes the page. markCodeUsed passes the
 * repository's raw result to its callback.
 */
package com.garlavio.invite.viewmodels

import repository.InviteRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.GetInvitationCodeListResult
import com.garlavio.data.InvitationCode
import paging.LoadState
import kotlinx.coroutines.launch
import org.json.JSONObject

class UnusedInvitationCodeViewModel(
  private val repository: InviteRepository
) : PagingViewModel() {
  /**
   * Each value is the single page from the latest response, not a running list.
   */
  val pages = MutableLiveData<GetInvitationCodeListResult>()

   private var isLoading = false


  fun loadPages(refresh: Boolean = false, onStateChange: ((LoadState)->Unit)? = null) {
    if (isLoading) {
      onStateChange?.invoke(LoadState.ALREADY_LOADING)
      return
    }

    if (!hasMorePage && refresh) {
      onStateChange?.invoke(LoadState.NO_MORE_DATA)
      return
    }

    isLoading = true
    viewModelScope.launch {
      val p = JSONObject()
      p.put("status", "UNUSED")
      p.addPage(refresh)

      val newPages = repository.getInvitationCodeList(p)
      updatePagesInfoWhenResultReturned(newPages)
      pages.value = newPages
      isLoading = false
    }
  }

  fun markCodeUsed(code: InvitationCode, callback: (Any?) -> Unit) {
    viewModelScope.launch {
      val p = JSONObject()
      // The request needs only the code's codeId.
      p.put("codeId", code.codeId)
      val res = repository.markCodeUsed(p)

      callback.invoke(res)
    }
  }
}
