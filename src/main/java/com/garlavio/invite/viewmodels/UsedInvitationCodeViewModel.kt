/*
 * Loads pages of invitation codes with status USED into a LiveData: refuse while a request is in
 * flight, build a status query, update the base class's paging info, then publish the page.
 */
package com.garlavio.invite.viewmodels

import repository.InviteRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.GetInvitationCodeListResult
import paging.LoadState
import kotlinx.coroutines.launch
import org.json.JSONObject

class UsedInvitationCodeViewModel(
  private val repository: InviteRepository
) : PagingViewModel() {
  val pages = MutableLiveData<GetInvitationCodeListResult>()

   private var isLoading = false


  /**
   * onStateChange is only invoked when a load is refused, with ALREADY_LOADING or NO_MORE_DATA; a
   * load that runs reports through pages instead.
   */
  fun loadPages(refresh: Boolean = false, onStateChange: ((LoadState)->Unit)? = null) {
    if (isLoading) {
      onStateChange?.invoke(LoadState.ALREADY_LOADING)
      return
    }

    if (!hasMorePage && refresh) {
      onStateChange?.invoke(LoadState.NO_MORE_DATA)
      return
    }

    // Set before launching, so a second call made before the coroutine finishes is refused.
    isLoading = true
    viewModelScope.launch {
      val p = JSONObject()
      p.put("status", "USED")
      p.addPage(refresh)

      val newPages = repository.getInvitationCodeList(p)
      updatePagesInfoWhenResultReturned(newPages)
      pages.value = newPages
      isLoading = false
    }
  }
}
