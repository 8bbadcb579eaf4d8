/*
 * Loads drum and bass style resources into styleListLiveData, either from the remote repository or
 * from the apply history saved in preferences. Remote pages are filtered by styleCode and the
 * favourite flag. Local history comes back as one page filtered by genreStyleType. The loading
 * flag and the inherited paging state decide whether a call runs at all. genreStyleType and
 * styleCode must be assigned before loadStyles reaches code that reads them.
 */
package com.garlavio.flowkey.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppPreferences
import app.config.DownloadManager
import app.music.remote.MusicRepository
import com.google.gson.Gson
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.Page
import com.garlavio.g1.preset.viewmodels.DownloadingViewModel
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.json.JSONObject

class FKDrumStylesViewModel(val repository: MusicRepository) : DownloadingViewModel() {

    val styleListLiveData: MutableLiveData<G1TimbreResListResult> = MutableLiveData()
    /**
     * Set while a load runs; further loadStyles calls return at once.
     */
    var loading: Boolean = false
    lateinit var genreStyleType: String

    var pageIndex: Int = 0
    lateinit var styleCode: String
    var isFavor: Boolean = false
    var isLocalHistory: Boolean = false

    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {
    }

    /**
     * Returns without loading when a load is running, or when more pages are requested but none
     * remain.
     */
    fun loadStyles(loadMore: Boolean) {
        if (loading) return
        if (loadMore && !hasMorePage) return
        loading = true
        viewModelScope.launch {
            // History is shown as a single complete page built locally with rc set to 1.
            if (isLocalHistory) {
                var appliedRes: List<G1TimbreRes>? = null
                val json =
                    AppPreferences.get()
                        .getString("fk_drum_style_apply_history", "")
                if (!TextUtils.isEmpty(json)) {
                    try {
                        appliedRes = Gson().fromJson(
                            json, object : TypeToken<MutableList<G1TimbreRes>>() {}.type
                        )
                    } catch (e: Throwable) {
                        // unreadable history shows as empty
                    }
                }
                if (appliedRes == null) {
                    appliedRes = ArrayList()
                }
                val result = G1TimbreResListResult()
                result.rc = 1
                result.data = G1TimbreResListResult.Data()
                val styles = arrayListOf<G1TimbreRes>()
                appliedRes.forEach {
                    // An empty genreStyleType keeps every entry; a value such as "X" keeps only
                    // entries tagged "X".
                    if (TextUtils.isEmpty(genreStyleType) || genreStyleType == it.genreStyleType) {
                        styles.add(it)
                    }
                }
                result.data!!.list = styles
                result.page = Page(currentPage = 1, totalPage = 1)
                styleListLiveData.postValue(result)
                // Marks paging finished so load-more calls on history return early.
                hasMorePage = false
                currentPage = 1
                loading = false
            } else {
                val json = JSONObject()
                json.addPage(loadMore)
                json.put("resType", "DRUM_BASS")
                json.put("instrumentType", "DRUM_BASS")
                json.put("styleCode", styleCode)
                json.put("beFavor", isFavor)
                val result = repository.fetchGenreStyleTimbreResList(json)
                if (result.isSucceed()) {
                    // Tags each fetched item with the page's type so it carries the value the
                    // history filter compares.
                    result.data?.list?.forEach {
                        it.genreStyleType = genreStyleType
                    }
                }
                updatePagesInfoWhenResultReturned(result)
                styleListLiveData.postValue(result)
                loading = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
