package com.garlavio.invite.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseListResult
import com.garlavio.data.BaseResult
import com.garlavio.data.BindCode
import com.garlavio.data.GetInvitationCodeListResult
import com.garlavio.data.InviteShareActiveResult
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.BindRepository
import repository.InviteRepository

class MyCodesViewModel(
    private val repository: BindRepository,
    private val inviteRepository: InviteRepository
) : PagingViewModel() {

    private val codeList = MutableLiveData<BaseListResult<BindCode>>()
    val verifyResult = MutableLiveData<BaseResult>()

    private val verifyState = MutableLiveData<BaseResult>()
    private val codeState = MutableLiveData<String>()

    private val codeError = MutableLiveData<BaseListResult<BindCode>>()
    private val codeLoading = MutableLiveData<Boolean>()

    private val codeMessage = MutableLiveData<String>()

    /**
     * An empty code returns before any request, so neither the bus event nor verifyResult fires
     * for it.
     */
    fun verifyCode(code: String) {
        if (TextUtils.isEmpty(code)) {
            return
        }
        viewModelScope.launch {
            val json = JSONObject().apply {
                put("codeKey", code)
            }
            val result = repository.verifyOrBind(json)
            // The bus event goes out before verifyResult is set, so bus listeners run ahead of
            // LiveData observers and see only the success flag.
            LiveEventBus.get<Boolean>("code_verified").post(result.isSucceed)
            verifyResult.value = result
        }
    }

    /** The unused codes of the user, as its code pages last loaded them. */
    val availableCodesCount = MutableLiveData<Int>()
    private val usedCodesCount = MutableLiveData<Int>()
    private val shareVisible = MutableLiveData<Boolean>()
    private val actionState = MutableLiveData<BaseResult>()

    fun verifyResult(): LiveData<BaseResult> = verifyResult

    /** The result of an action on one of the codes (a share), posted by the code pages. */
    fun actionResult(): LiveData<BaseResult> = actionState

    /** Whether the user holds the invitation right once the codes loaded; null when they did not load. */
    fun loading(): LiveData<Boolean> = codeLoading

    /** Whether there is something to share in batch: unused codes, or a batch still running. */
    fun emptyVisible(): LiveData<Boolean> = shareVisible

    fun availableCount(): LiveData<Int> = availableCodesCount

    fun usedCount(): LiveData<Int> = usedCodesCount

    /** A code typed in the code dialog or on the code page: verified and bound as verifyCode does. */
    fun submitCode(code: String) = verifyCode(code)

    fun shareActive(callback: (InviteShareActiveResult) -> Unit) {
        viewModelScope.launch {
            callback(inviteRepository.getInviteShareActive())
        }
    }

    /** A code page's list answer carries both counts and the user's right. */
    fun onCodesLoaded(result: GetInvitationCodeListResult) {
        val data = result.data
        if (!result.isSucceed || data == null) {
            codeLoading.value = null
            return
        }
        availableCodesCount.value = data.unusedCount ?: 0
        usedCodesCount.value = data.usedCount ?: 0
        shareVisible.value = (data.unusedCount ?: 0) > 0 || data.hasBatchShare
        codeLoading.value = data.hasRight
    }

    fun onCodeAction(result: BaseResult) {
        actionState.value = result
    }
}
