/*
 * Builds a TranscodeFile for each picked URI on an IO coroutine. Each entry holds the
 * DocumentFile, a transliterated name, the URI and the display name. The whole list is then posted
 * to results in one update.
 */
package com.garlavio.lanrino.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.audio.picker.ImportRepository
import project.model.TranscodeFile
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config.TextNormalizer
import app.config.FileUtils2
import app.config.UriDecoder
import livedata.UnsupportedFilesLiveData
import androidx.documentfile.provider.DocumentFile

class LTUnSupportFileNameViewModel : PagingViewModel() {
    val results = UnsupportedFilesLiveData()

    fun resolveFileNames(context: Context, uris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) {
            val transList = uris.map { uri ->

                val file = DocumentFile.fromSingleUri(context, uri)!!
                // The name comes from the first non-null source in turn: the DocumentFile name,
                // the repository lookup, the file name parsed from the decoded URI, and finally an
                // empty string.
                var displayName: String = file.name ?: ImportRepository.getDisplayName(
                    context, uri
                ) ?: FileUtils2.getFileName(
                    UriDecoder.decodeUri(uri)
                ) ?: ""

                // Spaces become underscores, so "my song.mp3" is stored as "my_song.mp3".
                displayName = displayName.replace(" ", "_")


                val name = TextNormalizer.separateChineseChars(displayName)
                // Spaces in the toPinyin output are replaced again, so the transliterated name has
                // no spaces either.
                val transName = TextNormalizer.toPinyin(name).replace(" ","_")
                TranscodeFile(
                    file, transName, uri, displayName
                )
            }
            // postValue is used because this runs on an IO thread, not the main thread.
            results.postValue(transList.toList())
        }
    }

}
