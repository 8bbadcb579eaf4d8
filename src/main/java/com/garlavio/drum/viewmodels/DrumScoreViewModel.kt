/*
 * Loads one score by scoreId in viewModelScope and posts the repository's result into score.
 * Because score is typed Any, observers must cast the value themselves.
 */
package com.garlavio.drum.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.ScoreApi
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject

class DrumScoreViewModel(private val repository: ScoreApi) : PagingViewModel() {

    val score = MutableLiveData<Any>()

    fun loadScore(id: String) {
        viewModelScope.launch {
            val params = JSONObject()
            params.put("scoreId", id)
            score.value = repository.scoreDetail(params)
        }
    }

}
