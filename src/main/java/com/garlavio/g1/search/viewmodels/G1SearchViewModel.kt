/*
 * Holds the current search keyword and a search history that is kept as JSON in app preferences.
 * loadHistory must deliver first: on the IO dispatcher it reads and parses the stored JSON, drops
 * entries with empty keys, and posts the list. addToHistory then edits that list in place by key,
 * trims it to the 20 newest entries and saves it. saveHistory sorts newest first before writing.
 * clearHistory empties the stored value and the live list.
 */
package com.garlavio.g1.search.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.config.AppPreferences
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.SearchHistory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 搜索list
 */

private const val KEY_SEARCH_HISTORY = "search_history"

/**
 * When an add makes 21 entries, the oldest one is dropped.
 */
private const val MAX_HISTORY_RECORDS = 20

class G1SearchViewModel : PagingViewModel() {

    val results = MutableLiveData<Any>()
    val keyword = MutableLiveData<String>()

    //存储搜索历史的列表
    val history = MutableLiveData<MutableList<SearchHistory>>()

    fun addToHistory(key: String) {
        // The keyword is posted before the empty check, so an empty query still reaches observers.
        keyword.postValue(key)
        if (TextUtils.isEmpty(key)) {
            return
        }

        AnalyticsTracker.logEvent("SongSearch",
            Bundle().apply {
                putString("search_byword", key)
            })
        
        // A null history means loadHistory has not delivered yet, so nothing is recorded or
        // saved.
        val list = history.value
        if (list != null) {
            var found: Pair<Int, SearchHistory>? = null
            for ((i, record) in list.withIndex()) {
                // Keys are matched exactly; a repeat search refreshes the old record's time
                // instead of adding a duplicate.
                if (key == record.key) {
                    found = i to record
                    break
                }
            }

            if (found == null) {
                list.add(SearchHistory(key, System.currentTimeMillis()))
            } else {
                found.second.time = System.currentTimeMillis()
            }

            // After sorting newest first, the first 20 are kept; the entry just added or refreshed
            // carries the current time, so it stays.
            if (list.size > MAX_HISTORY_RECORDS) {
                if (list.size > 1) {
                    list.sortWith(RecentFirstComparator())
                }

                history.value = list.subList(0, MAX_HISTORY_RECORDS)
            }
        }

        // This saves whatever history now holds, trimmed or not, and saveHistory sorts it again.
        history.value?.let { saveHistory(it) }
    }

    //清除历史
    fun clearHistory() {
        AppPreferences.preferences().putString(KEY_SEARCH_HISTORY, null)
        // The list is cleared in place, and the same object is posted again so that observers are
        // notified.
        history.value?.clear()
        history.postValue(history.value)
    }

    fun loadHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            val h = AppPreferences.preferences().getString(KEY_SEARCH_HISTORY, null)

            // A missing or empty stored string, or JSON that fails to parse, yields an empty list
            // instead of an error.
            val list = if (TextUtils.isEmpty(h)) {
                ArrayList()
            } else {
                try {
                    val list =
                        Gson().fromJson<List<SearchHistory>>(h, SearchHistoryListType().type)
                            .toMutableList()

                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (TextUtils.isEmpty(item.key)) {
                            iterator.remove()
                        }
                    }

                    list
                } catch (e: Exception) {
                    ArrayList()
                }
            }

            history.postValue(list)
        }
    }

    fun saveHistory(list: MutableList<SearchHistory>?) {
        if (list != null && list.size > 1) {
            // Sorting works on the caller's list, so the live history order changes too; for
            // example, times 100, 300, 200 become 300, 200, 100.
            list.sortWith(HistoryRecencyComparator())
        }

        AppPreferences.preferences().putString(KEY_SEARCH_HISTORY, Gson().toJson(list))
    }

    /**
     * 新的历史记录在前面
     */
    private class HistoryRecencyComparator : Comparator<SearchHistory> {
        override fun compare(o1: SearchHistory, o2: SearchHistory): Int {
            return o2.time.compareTo(o1.time)
        }
    }

    private class RecentFirstComparator : Comparator<SearchHistory> {
        override fun compare(lhs: SearchHistory, rhs: SearchHistory): Int {
            return rhs.time.compareTo(lhs.time)
        }
    }

    /**
     * The subclass keeps the generic List<SearchHistory> type, which Gson needs to build
     * SearchHistory items.
     */
    private class SearchHistoryListType : TypeToken<List<SearchHistory>>()
}
