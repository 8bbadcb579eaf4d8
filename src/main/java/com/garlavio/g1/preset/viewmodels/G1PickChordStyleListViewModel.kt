/*
 * Loads a list of chord style resources, either from a JSON history saved in app preferences or
 * from the remote genre-style resource endpoint, and posts it through LiveData. Callers set
 * instrumentType, styleCode, favorOnly and applyHistory before calling loadList. A loading flag
 * drops calls that overlap a load already running. fetchDetail and fetchInfo each send one
 * resource id to the repository and post that id paired with the reply, so observers can match
 * each answer to its item.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppPreferences
import app.music.remote.MusicRepository
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.Page
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1PickChordStyleListViewModel(
    val repository: MusicRepository,
) : PagingViewModel() {

    var currentPage2 = 0
    var instrumentType: String? = null
    var favorOnly: Boolean = false
    var applyHistory: Boolean = false

    val resultLiveData = MutableLiveData<G1TimbreResListResult>()

    var styleCode: String = ""
    /**
     * Each pair holds the requested resId next to the repository reply, so replies to several
     * outstanding requests can be told apart.
     */
    val detailLiveData = MutableLiveData<Pair<Int, BaseResult>>()
    val infoLiveData = MutableLiveData<Pair<Int, BaseResult>>()

    fun fetchDetail(resId: Int) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("resId", resId)
            val result = repository.fetchResFavor(params)
            detailLiveData.postValue(Pair(resId, result))
        }
    }

    /**
     * Set before the coroutine starts and cleared when either branch finishes, so a second
     * loadList while one is in flight returns at once instead of queuing.
     */
    private var loading = false
    fun loadList(isLoadMore: Boolean) {
        if (loading) {
            return
        }

        // A load-more stops here once the paging state shows the last page, while a fresh load
        // (isLoadMore false) always goes ahead.
        if (isLoadMore && !hasMorePage) {
            return
        }

        loading = true

        viewModelScope.launch {
            // The locally stored apply history is served as a single page without a remote request.
            if (applyHistory) {
                // A missing key, an empty string, unparsable JSON and a null parse all give an
                // empty list instead of an error.
                val list: List<G1TimbreRes> = AppPreferences.preferences()
                    .getString("g1_drum_style_apply_history", "")?.let {
                        if (TextUtils.isEmpty(it)) {
                            mutableListOf()
                        } else {
                            runCatching {
                                Gson().fromJson<List<G1TimbreRes>>(
                                    it,
                                    HistoryListTypeToken().type
                                ) ?: mutableListOf()
                            }.getOrElse {
                                mutableListOf()
                            }
                        }
                    } ?: mutableListOf()

                val listResult = G1TimbreResListResult().apply {
                    rc = 1
                    data = G1TimbreResListResult.Data().apply {
                        this.list =
                            list.filter { TextUtils.isEmpty(styleCode) || styleCode == it.genreStyleType }
                    }
                    page = Page(currentPage = 1, totalPage = 1)
                }
                resultLiveData.postValue(listResult)
                // The history is reported as page 1 of 1, so the paging state is set to match and
                // a later load-more returns early.
                hasMorePage = false
                currentPage = 1
                loading = false
                return@launch
            }

            val params = JSONObject()
            params.addPage(isLoadMore)
            params.put("resType", "CHORD")
            params.put("instrumentType", instrumentType)
            params.put("styleCode", styleCode)
            // beFavor is sent only when true; otherwise the field is left out of the request.
            if (favorOnly) {
                params.put("beFavor", favorOnly)
            }
            val result = repository.fetchGenreStyleTimbreResList(params)

            if (result.isSucceed) {
                // Tags each returned item with the styleCode used in the request, which is the
                // field the history branch filters on.
                result.data?.list?.forEach { res ->
                    res.genreStyleType = styleCode
                }
            }

            // Paging state is updated from the result before it is posted, whether or not the
            // request succeeded.
            updatePagesInfoWhenResultReturned(result)
            resultLiveData.postValue(result)
            loading = false
        }
    }

    fun fetchInfo(resId: Int) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("resId", resId)
            val result = repository.fetchResUnFavor(params)
            infoLiveData.postValue(Pair(resId, result))
        }
    }


    /**
     * The named subclass keeps the generic List<G1TimbreRes> type, so Gson builds typed elements
     * instead of plain maps.
     */
    private class HistoryListTypeToken : TypeToken<List<G1TimbreRes>>()
}
