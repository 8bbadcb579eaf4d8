/*
 * Sorts picked URIs into three groups in one coroutine: those returned by checkAudioFiles, then
 * those returned by buildAudioItems from the rest, then the remainder paired with a name; it posts
 * all three together.
 */
package com.garlavio.lanrino.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.picker.ImportRepository
import com.garlavio.base.viewmodel.PagingViewModel
import app.audio.ProjectFileManager
import kotlinx.coroutines.launch
import app.config.FileUtils2

class LTFilesSelectedViewModel : PagingViewModel() {
    var fileStore = ProjectFileManager()
    val filesLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Triple<List<Pair<Uri, String>>, List<Any?>, List<Any?>>>()

    fun loadFiles(context: Context, list: List<Uri>) {
        viewModelScope.launch {
            // Copied into a mutable list so matched URIs can be removed without changing the
            // caller's list.
            val allUri = arrayListOf<Uri>().apply { addAll(list) }
            val progenyFile = ImportRepository.checkAudioFiles(context, allUri)
            // Removing matched URIs first means buildAudioItems only sees URIs that
            // checkAudioFiles did not return.
            allUri.removeAll(progenyFile.map { it.uri })
            val transcodeFiles = ImportRepository.buildAudioItems(context, allUri)
            allUri.removeAll(transcodeFiles.map { it.uri })
            // Whatever is left gets a display name, falling back to one taken from the URI string.
            val audioFiles = allUri.map {
                val name = ImportRepository.getDisplayName(context, it)
                    ?: FileUtils2.getFileName(it.toString())
                    ?: ""
                Pair(it, name)
            }
            // The Triple holds the named leftover pairs, then the buildAudioItems results, then
            // the checkAudioFiles results.
            resultLiveData.postValue(Triple(audioFiles, transcodeFiles, progenyFile))
        }
    }
}
