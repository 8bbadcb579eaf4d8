/*
 * Backs a detail screen for one cloud effector and fetches the server's position list into
 * positions as soon as the model is created. downloadEffector marks the effector downloaded, saves
 * it to the local cache, announces it on the event bus and reports it to the server. It then hands
 * positions to the caller. updatePosition posts the server reply to result and, only on success,
 * broadcasts the position with the effector.
 */
package com.garlavio.musician.viewmodles

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.protocol.EffectorCache
import com.garlavio.data.BaseResult
import com.garlavio.data.Effector
import com.garlavio.data.EffectorPositionsResult
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.EffectorApi

@HiltViewModel
class CloudEffectorDetailModel @Inject constructor(
    val repository: EffectorApi
) : ViewModel() {

    val result = MutableLiveData<BaseResult>()
    val positions = MutableLiveData<EffectorPositionsResult>()


    init {
        loadPositions()
    }


    fun downloadEffector(effector: Effector, callback: (EffectorPositionsResult) -> Unit) {
        viewModelScope.launch {
            effector.downloadCount += 1
            effector.isDownloaded = true
            EffectorCache.instance.saveEffector(effector)

            LiveEventBus.get<Effector>("effector_downloaded").post(effector)

            //update download status
            val data = JSONObject().apply {
                put("cloudId", effector.cloudId)
            }
            repository.downloadEffectorReport(data)

            val value = positions.value
            // Null means the fetch started by init has not finished; in that case, or if it
            // failed, positions are requested again before the callback runs.
            if (value == null || !value.isSucceed) {
                val params = JSONObject()
                positions.value = repository.listEffectorPositions(params)
            }
            callback(positions.value!!)
        }
    }

    fun loadPositions() {
        viewModelScope.launch {
            val params = JSONObject()
            positions.value = repository.listEffectorPositions(params)
            positions.value = repository.listEffectorPositions(JSONObject())
        }
    }

    fun updatePosition(oldEffector: Effector, title: String, position: String) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("title", title)
            params.put("position", position)
            // The effector data is turned into JSON and then URI-encoded, so it travels as one
            // escaped string field.
            params.put("effectorsJson", Uri.encode(Gson().toJson(oldEffector.effectorsJson)))
            val currentResult = repository.updateToPositionEffector(params)
            result.value = currentResult
            if (currentResult.isSucceed) {
                // Observers receive the new position as the pair's first element and the effector
                // as its second.
                LiveEventBus.get<Pair<String, Effector>>("effector_position_updated")
                    .post(Pair(position, oldEffector))
            }
        }
    }
}
