/*
 * Loads a chord sheet by id for step play and can move it back to draft status, each in a
 * viewModelScope coroutine. The loaded song is stored in the inherited song field before the
 * result is posted, so observers can read song when notified.
 */
package com.garlavio.g1.creation.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.music.remote.MusicRepository
import app.music.remote.SongRepository
import app.teldadex.SongViewModel2

class G1ChordStepPlayViewModel(repository: SongRepository, resRepository: MusicRepository) :
    SongViewModel2(repository, resRepository) {
    private var handler: Handler? = Handler(Looper.getMainLooper())

    fun loadSheet(sheetId: Int) {
        viewModelScope.launch {
            val p = JSONObject()
            p.put("sheetId", sheetId)
            val r = repository.getSongDetail(p)
            song = r.data
            liveData.postValue(r)
        }
    }

    fun saveDraft(sheetId: Int, callback: (Any?) -> Unit) {
        viewModelScope.launch {
            val p = JSONObject()
            p.put("sheetId", sheetId)
            p.put("status", "DRAFT")
            val r = repository.changeSongStatus(p)
            callback(r)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops pending main-thread callbacks so none run after the ViewModel is cleared.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onUploadFinished() {
    }
}
