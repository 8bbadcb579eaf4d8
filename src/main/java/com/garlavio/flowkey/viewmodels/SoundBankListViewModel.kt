/*
 * Builds tone lists from the shared catalog, marks favorites fetched from the repository and
 * publishes the results through LiveData. It also sends favor or unfavor requests for a single
 * tone. Each operation runs in viewModelScope and uses postValue, so observers receive results on
 * the main thread. What filterInstruments returns depends on onlineMode, which is read when the
 * coroutine runs.
 */
package com.garlavio.flowkey.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.cloneParcelable
import app.flowkey.control.CommonToneStore
import app.music.remote.MusicRepository
import chords.FKToneCatalog
import com.garlavio.base.viewmodel.PagingViewModel
import com.garlavio.data.BaseResult
import com.garlavio.flowkey.configs.FKTone
import kotlinx.coroutines.launch
import org.json.JSONObject

class SoundBankListViewModel(
    val g1ResRepository: MusicRepository
) : PagingViewModel() {

    fun updateToneState(tone: FKTone, liked: Boolean) {
        viewModelScope.launch {
            val json = JSONObject().apply {
                // Favor requests send the tone's bank, since the favorites list is matched on both
                // program and bank.
                put("bank", tone.bank)
                put("program", tone.index)
            }

            val result = if (liked) {
                g1ResRepository.fetchResFavor(json)
            } else {
                g1ResRepository.fetchResUnFavor(json)
            }

            // isLiked is set to the requested state regardless of the result, and observers
            // receive the tone paired with the result.
            tone.isLiked = liked
            selectedTones.postValue(tone to result)
        }
    }

    fun filterInstruments(filterInstruments: Set<String>) {
        viewModelScope.launch {
            val tones: MutableList<FKTone> = arrayListOf()
            // Work on copies so the shared catalog tones are not modified
            val defaultTones = FKToneCatalog.INSTANCE.tones.map {
                it.cloneParcelable()
            }
            tones.addAll(defaultTones)
            // Favorites are fetched in both modes because each branch marks liked tones.
            val result = g1ResRepository.fetchGmFavorList(JSONObject())

            // Online mode posts only the liked tones and ignores filterInstruments. If the fetch
            // fails, an empty list is posted.
            if (onlineMode) {
                val likedTones = arrayListOf<FKTone>()
                if (result.isSucceed) {
                    result.data?.list?.forEach { data ->
                        val tone = tones.find { it.index == data.program && it.bank == data.bank }
                        // Favorites with no catalog tone matching both program and bank are
                        // skipped.
                        tone?.let {
                            tone.isLiked = true
                            likedTones.add(tone)
                        }
                    }
                    likedTones
                } else {
                    arrayListOf()
                }.apply {
                    filteredTones.postValue(this)
                }
            } else {
                // Common tones are matched on index alone, not bank, and only the first match is
                // flagged. The cast throws if a stored tone is not an FKTone.
                CommonToneStore.tones.forEach { commonTone ->
                    tones.firstOrNull { it.index == (commonTone as FKTone).index }?.apply {
                        isCommonUse = true
                    }
                }
                if (result.isSucceed) {
                    result.data?.list?.forEach { data ->
                        val tone = tones.find { it.index == data.program && it.bank == data.bank }
                        tone?.isLiked = true
                    }
                }

                // An empty set means no filtering. With {"Piano"}, only tones whose instrumentType
                // is "Piano" remain.
                if (filterInstruments.isNotEmpty()) {
                    tones.removeIf {
                        !filterInstruments.contains(it.instrumentType)
                    }
                }
                filteredTones.postValue(tones)
            }
        }
    }

    val selectedTones = MutableLiveData<Pair<FKTone, BaseResult>>()
    val filteredTones = MutableLiveData<List<FKTone>>()
    var onlineMode: Boolean = false
}
