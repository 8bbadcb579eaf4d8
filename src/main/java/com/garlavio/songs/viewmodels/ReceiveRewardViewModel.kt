/*
 * Claims contest rewards through the repository inside viewModelScope. claimByContestId fetches
 * the reward details and keeps their data in rewardData. claimWithContact submits the reward id,
 * the address and one contact method. Both methods hand the repository result to their callback
 * once the request returns.
 */
package com.garlavio.songs.viewmodels

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.account.DataRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.RewardResult
import kotlinx.coroutines.launch
import org.json.JSONObject

class ReceiveRewardViewModel(private val repository: DataRepository): PagingViewModel() {
    var rewardData : RewardResult.Data? = null
    /**
     * fetch data
     */
    fun claimByContestId(contestId: Long, callBack:(RewardResult) -> Unit) {
        viewModelScope.launch {
            val requestDataJO = JSONObject().apply {
                put("contestId", contestId)
            }
            val rewardResult = repository.fetchRewardDetail(requestDataJO)
            // Stored before the callback runs, so the callback can already read rewardData.
            rewardData = rewardResult.data
            callBack.invoke(rewardResult)
        }
    }

    fun claimWithContact(rewardId: Long, contactEmail : String?, contactPhone : String?, address : String, callBack:(Any?) -> Unit) {
        viewModelScope.launch {
            val requestDataJO = JSONObject().apply {
                put("rewardId", rewardId)
                put("address", address)
                // Only one contact is sent and the other goes blank. If both are given, the phone
                // block runs second, so the email is sent as "" and the phone as given.
                if(!TextUtils.isEmpty(contactEmail)) {
                    put("contactEmail", contactEmail)
                    put("contactPhone", "")
                }
                if(!TextUtils.isEmpty(contactPhone)) {
                    put("contactPhone", contactPhone)
                    put("contactEmail", "")
                }
                put("rewardId", rewardId)
            }
            val result = repository.receiveReward(requestDataJO)
            callBack.invoke(result)
        }
    }
}
