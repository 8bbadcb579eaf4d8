/*
 * Fetches preset cover URLs with an empty request body, refreshes PresetCache from the returned
 * URL list only when the call succeeds, and posts the result to coverUrls whether or not it
 * succeeded.
 */
package com.garlavio.g1.preset.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.G1PresetCoverUrlsResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import preset.PresetCache
import app.music.remote.PresetRepository

class G1PresetImagesViewModel(val repository: PresetRepository) : PagingViewModel() {

    val coverUrls = MutableLiveData<G1PresetCoverUrlsResult>()

    fun fetchCoverUrls() {
        viewModelScope.launch {
            val result = repository.getPresetCoverUrls(JSONObject())
            if (result.isSucceed) {
                PresetCache.instance.replacePresets(result.data?.urlList)
            }
            coverUrls.postValue(result)
        }
    }

}
