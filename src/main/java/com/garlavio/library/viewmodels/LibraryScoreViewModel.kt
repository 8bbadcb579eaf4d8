/*
 * Loads score list pages of 20 items and publishes each result in scores, with paging state kept
 * by the base class.
 */
package com.garlavio.library.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.ScoresResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.account.ScoreRepository

class LibraryScoreViewModel(private val repository: ScoreRepository) : PagingViewModel() {

    val scores = MutableLiveData<ScoresResult>()

    /**
     * Set true before the request starts and false once its result is published.
     */
    var loading = false

    init {
        pageSize = 20
    }

    fun loadScores(refresh: Boolean) {
        viewModelScope.launch {
            loading = true
            val json = JSONObject()
            json.addPage(refresh)
            val result = repository.getScoreList(json)
            scores.value = result
            // This runs after scores is set, so observers handling the new value still see the
            // paging state from before this result.
            updatePagesInfoWhenResultReturned(result)
            loading = false
        }
    }

}
