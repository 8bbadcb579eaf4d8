/*
 * Loads a list of drum and bass timbre resources and posts it on resultLiveData, either from a
 * JSON history kept in AppPreferences or from the remote repository. useLocalHistory decides which
 * branch runs. The loading flag drops calls made while a load is running, and loadMore is refused
 * once hasMorePage is false. The local branch builds a one-page success result itself and filters
 * it by genreStyleType. The remote branch sends styleCode and beFavor, then stamps each returned
 * item with genreStyleType. Both lateinit strings must be set before loadData reads them.
 */
package com.garlavio.g1.preset.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppPreferences
import app.config.DownloadManager
import app.music.remote.MusicRepository
import com.garlavio.data.G1TimbreRes
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.Page
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject

class G1DrumStylesViewModel(val repository: MusicRepository) : DownloadingViewModel() {
    //当前结果
    val resultLiveData = MutableLiveData<G1TimbreResListResult>()
    /**
     * Set before the coroutine starts and cleared at the end of whichever branch runs, so
     * overlapping calls return at once.
     */
    var loading = false
    lateinit var genreStyleType: String
    lateinit var styleCode: String

    var pageIndex = 0
    var beFavor = false

    // true: list the locally saved apply history instead of querying the server
    var useLocalHistory = false

    fun loadData(loadMore: Boolean) {
        if (loading) {
            return
        }
        if (loadMore && !hasMorePage) {
            return
        }
        loading = true
        viewModelScope.launch {

            if (useLocalHistory) {
                val json =
                    AppPreferences.prefs().getString("g1_drum_style_apply_history", "")
                // Nullable because Gson's fromJson returns null for a JSON "null" input; the null
                // check below covers that case.
                var genres: List<G1TimbreRes>? = ArrayList()
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // GenreListToken supplies the generic List<G1TimbreRes> type, so Gson
                        // builds G1TimbreRes elements rather than plain maps.
                        genres = Gson().fromJson(json, GenreListToken().type)
                    } catch (e: Throwable) {
                        // unreadable history is treated as empty
                    }
                }
                val list = ArrayList<G1TimbreRes>()
                if (null != genres) {
                    // An empty genreStyleType keeps every entry; otherwise a value such as "X"
                    // keeps only entries whose genreStyleType is "X".
                    list.addAll(genres.filter { TextUtils.isEmpty(genreStyleType) || genreStyleType == it.genreStyleType })
                }
                val result = G1TimbreResListResult()
                result.rc = 1
                val data = G1TimbreResListResult.Data()
                data.list = list
                result.data = data
                result.page = Page(1, currentPage = 1)
                resultLiveData.postValue(result)
                // History is always a single page, so any later loadMore call returns early until
                // a fresh load runs.
                hasMorePage = false
                currentPage = 1
                loading = false
            } else {
                val json = JSONObject()
                json.addPage(loadMore)
                json.put("resType", "DRUM_BASS")
                json.put("instrumentType", "DRUM_BASS")
                json.put("styleCode", styleCode)
                json.put("beFavor", beFavor)
                val result = repository.fetchGenreStyleTimbreResList(json)
                if (result.isSucceed) {
                    // Tags each server item with the current genreStyleType, the same field the
                    // local branch filters on.
                    result.data?.list?.forEach { it.genreStyleType = genreStyleType }
                }
                updatePagesInfoWhenResultReturned(result)
                resultLiveData.postValue(result)
                loading = false
            }
        }
    }

    override fun onStatusChanged(status: DownloadManager.DownloadStatus) {

    }

    override fun onCleared() {
        super.onCleared()
    }
}
