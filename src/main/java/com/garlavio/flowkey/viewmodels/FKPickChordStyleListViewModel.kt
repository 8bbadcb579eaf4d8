/*
 * Supplies chord-style timbre resources for a picker list, and sends favor and unfavor requests.
 * Resources come either as one page built from the apply history stored in shared preferences, or
 * as pages fetched from the repository. Callers set instrumentType, styleCode, beFavor and
 * useLocalHistory before calling loadPage, which reads them on each call. Every result is posted
 * to a LiveData rather than returned.
 */
package com.garlavio.flowkey.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.remote.MusicRepository
import app.config.AppPreferences.SharedPrefsHolder
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.Page
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.json.JSONObject

class FKPickChordStyleListViewModel(val repository: MusicRepository) : PagingViewModel() {
    /**
     * True while a load runs; loadPage returns at once while it is set.
     */
    var isLoading = false

    val timbreResLiveData = MutableLiveData<G1TimbreResListResult>()

    /**
     * Each result is paired with the resource id it was sent for, so observers can match it to a
     * list item.
     */
    val favorResultLiveData = MutableLiveData<Pair<Int, BaseResult>>()

    val unfavorResultLiveData = MutableLiveData<Pair<Int, BaseResult>>()

    var position = 0

    var instrumentType: String? = null
    /**
     * On the history path, an empty value means no style filter. On the remote path, the value is
     * sent as is and stamped onto each returned item.
     */
    var styleCode: String = ""

    /**
     * The key is sent only when this is true; false leaves it out of the request.
     */
    var beFavor = false

    var useLocalHistory = false

    fun favorRes(id: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply { put("resId", id) }
            favorResultLiveData.postValue(Pair(id, repository.fetchResFavor(body)))
        }
    }

    fun unfavorRes(id: Int) {
        viewModelScope.launch {
            val body = JSONObject().apply { put("resId", id) }
            unfavorResultLiveData.postValue(Pair(id, repository.fetchResUnFavor(body)))
        }
    }

    fun loadPage(loadMore: Boolean) {
        if (isLoading) return
        if (loadMore && !hasMorePage) return
        isLoading = true

        viewModelScope.launch {
            if (useLocalHistory) {
                var mHistories = mutableListOf<G1TimbreRes>()
                val applyHistoryStr = SharedPrefsHolder.get().getString(
                    "fk_drum_style_apply_history", ""
                )
                if (!TextUtils.isEmpty(applyHistoryStr)) {
                    // A missing or empty string, a parse failure, or a null parse result all give
                    // an empty history instead of an error.
                    mHistories = try {
                        val gson = Gson()
                        gson.fromJson<MutableList<G1TimbreRes>>(applyHistoryStr,
                            object : TypeToken<MutableList<G1TimbreRes>>() {}.type) ?: mutableListOf()
                    } catch (ignored: Throwable) {
                        mutableListOf()
                    }
                }
                val listResult = G1TimbreResListResult().apply {
                    rc = 1
                    data = G1TimbreResListResult.Data().apply {
                        list = mutableListOf<G1TimbreRes>().apply {
                            mHistories.forEach { item ->
                                if (styleCode.isEmpty() || styleCode == item.genreStyleType) {
                                    add(item)
                                }
                            }
                        }
                    }
                }.apply {
                    page = Page(currentPage = 1, totalPage = 1)
                }

                timbreResLiveData.postValue(listResult)
                // The history is a single page, so later load-more calls stop at the hasMorePage
                // check.
                hasMorePage = false
                currentPage = 1
                isLoading = false
                return@launch
            }

            val body = JSONObject().apply {
                this.addPage(loadMore)
                put("resType", "CHORD")
                // When instrumentType is null, JSONObject.put removes the key, so the request
                // leaves it out.
                put("instrumentType", instrumentType)
                put(
                    "styleCode", styleCode
                )
                if (beFavor) {
                    put("beFavor", beFavor)
                }
            }
            val result: G1TimbreResListResult = repository.fetchGenreStyleTimbreResList(body)
            if (result.isSucceed()) {
                // Tags each item with the requested style, so it carries the genreStyleType value
                // that the history filter compares against.
                result.data?.list?.forEach {
                    it.genreStyleType = styleCode
                }
            }

            updatePagesInfoWhenResultReturned(result)
            timbreResLiveData.postValue(result)
            isLoading = false
        }
    }
}
