/*
 * Backs the cloud effector list screen: it loads effectors from the local cache, deletes them,
 * records downloads and fetches the cloud list for a type. Results reach the UI through
 * localEffectors and effectorsResult, or through the callback given to downloadEffector. Each
 * deletion first removes entries from the cache and then posts every removed effector's cloudId on
 * "effector_local_delete", once per effector.
 */
package com.garlavio.musician.viewmodles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlavio.protocol.EffectorCache
import com.garlavio.data.BaseResult
import com.garlavio.data.Effector
import com.garlavio.data.EffectorsResult
import com.jeremyliao.liveeventbus.LiveEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import app.account.EffectorApi

@HiltViewModel
class CloudEffectorsModel @Inject constructor(
    val repository: EffectorApi,
) : ViewModel() {

    val localEffectors = MutableLiveData<List<Effector>>()
    val effectorsResult = MutableLiveData<EffectorsResult>()


    fun loadLocalEffectors() {
        viewModelScope.launch {
            val effectors = EffectorCache.instance.loadEffectors()
            // Clears selection on every load, so a reloaded list starts with nothing selected.
            effectors.forEach { it.isSelected = false }
            localEffectors.value = effectors
        }
    }

    fun deleteEffector(effector: Effector) {
        viewModelScope.launch {
            EffectorCache.instance.removeEffector(effector)
            LiveEventBus.get<Long>("effector_local_delete").post(effector.cloudId)
        }
    }

    fun deleteEffectors(effectors: List<Effector>) {
        viewModelScope.launch {
            EffectorCache.instance.removeEffectors(effectors)
            effectors.forEach { effector ->
                LiveEventBus.get<Long>("effector_local_delete").post(effector.cloudId)
            }
        }
    }

    fun downloadEffector(effector: Effector, callback: (BaseResult) -> Unit) {
        viewModelScope.launch {
            // The caller's own object is changed before saving, so any view holding it sees the
            // new count and flag at once.
            effector.downloadCount += 1
            effector.isDownloaded = true
            EffectorCache.instance.saveEffector(effector)
            LiveEventBus.get<Effector>("effector_downloaded").post(effector)

            //update download status
            val data =
                JSONObject().apply { this.put("cloudId", effector.cloudId) }
            // The save and bus event above happen whatever the server report returns; only that
            // report's result goes to the callback.
            callback(repository.downloadEffectorReport(data))
        }
    }

    fun loadEffectorsByType(type: String) {
        Logger.d("getDeviceInfo")
        viewModelScope.launch {
            val params = JSONObject()
            // type is sent unchanged as the request's only field.
            params.put("type", type)
            this@CloudEffectorsModel.effectorsResult.value =
                repository.getCloudEffectors(params)
        }
    }
}
