/*
 * Runs the work behind a sample list screen. Each public method starts a coroutine on the IO
 * dispatcher in viewModelScope and does its file work through one shared ProjectFileManager. It
 * reports back either by posting to a LiveData field or by running the caller's callback on the
 * Main dispatcher. Imports from a picker selection or from TranscodeFile entries are paired with
 * the Uri or entry they came from, so observers can match each result to its input.
 * loadSamplesList rebuilds the whole list from the root items and is re-run after importFile and
 * deleteChecked.
 */
package com.garlavio.lanrino.viewmodels

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import audio.AudioUtils
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import project.model.AudioFile
import project.model.SampleImportSelection
import project.model.TranscodeFile
import app.audio.ProjectFileManager
import app.audio.WavFileNames

open class LTSamplesViewModel : PagingViewModel() {
    /**
     * Only this class can replace the manager, so every coroutine below works against the same
     * instance.
     */
    var projectFileManager = ProjectFileManager()
        private set
    val audioFiles = MutableLiveData<List<AudioFile>?>()
    val importResult = MutableLiveData<Any?>()
    val fileSamples = MutableLiveData<List<Pair<TranscodeFile, AudioFile?>>?>()
    val selectionSamples = MutableLiveData<List<Pair<Uri?, AudioFile>>?>()

    fun importFile(file: AudioFile, callback: Function1<Boolean, Unit>) {
        viewModelScope.launch(Dispatchers.IO) {
            val sel: Boolean = projectFileManager.isFileValid(file)
            // The callback is launched on Main while loadSamplesList starts its own IO coroutine,
            // so the caller may hear the result before the refreshed list reaches audioFiles.
            viewModelScope.launch(Dispatchers.Main) {
                callback(sel)
            }
            loadSamplesList()
        }
    }

    fun deleteChecked(checkedList: List<AudioFile>, callback: Function0<Unit>) {
        viewModelScope.launch(Dispatchers.IO) {
            for (file in checkedList) {
                projectFileManager.isFileValid(file)
            }
            // Runs once after the loop, even for an empty checkedList, and may fire before the
            // refreshed list is posted.
            viewModelScope.launch(Dispatchers.Main) {
                callback()
            }
            loadSamplesList()
        }
    }

    fun loadSelectionSamples(context: Context, selection: SampleImportSelection) {
        viewModelScope.launch(Dispatchers.IO) {
            val samples = mutableListOf<Pair<Uri?, AudioFile>>()
            (selection.directImportUris as List<Uri>).forEach { uri ->
                val file = projectFileManager.importSampleFile(
                    context,
                    projectFileManager.getRootItems(),
                    uri,
                    null
                )
                // Index 0 and duration 0L are set without measuring the file. A null result from
                // importSampleFile still yields a pair, with a null name.
                samples += uri to AudioFile(0, file, file?.name, 0L, false)
            }
            (selection.renameRequiredFiles as List<TranscodeFile>).forEach { transcodeFile ->
                val file = projectFileManager.importSampleFile(
                    context,
                    projectFileManager.getRootItems(),
                    transcodeFile.uri,
                    transcodeFile.tranName
                )
                samples += transcodeFile.uri to AudioFile(0, file, file?.name, 0L, false)
            }
            selectionSamples.postValue(samples)
        }
    }

    fun loadFileSamples(context: Context, files: List<TranscodeFile>) {
        viewModelScope.launch(Dispatchers.IO) {
            val samples = mutableListOf<Pair<TranscodeFile, AudioFile?>>()
            files.forEach { transcodeFile ->
                val uri = transcodeFile.file?.uri
                // An entry without a file Uri is kept with a null AudioFile rather than dropped,
                // so the posted list has one pair per input entry.
                if (uri == null) {
                    samples += transcodeFile to null
                    return@forEach
                }
                val file: DocumentFile? = projectFileManager.importSampleFile(
                    context,
                    projectFileManager.getRootItems(),
                    uri,
                    transcodeFile.tranName
                )
                samples += transcodeFile to AudioFile(0, file, file?.name, 0L, false)
            }
            fileSamples.postValue(samples)
        }
    }

    fun loadSamplesList() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no root items an empty list is posted, not null.
            val items = if (projectFileManager.getRootItems().isEmpty()) {
                emptyList<AudioFile>()
            } else {
                val sampleFiles = projectFileManager.findSampleFiles(projectFileManager.getRootItems()) as List<DocumentFile>?
                if (!sampleFiles.isNullOrEmpty()) {
                    // Each index is the file's position in the findSampleFiles result; for
                    // example, the third file gets index 2. Duration is read separately for every
                    // file.
                    sampleFiles.mapIndexed { index, file ->
                        AudioFile(
                            index,
                            file,
                            file.name,
                            AudioUtils.INSTANCE.getAudioDuration(DonnerApplication.getInstance(), file.uri),
                            false
                        )
                    }
                } else {
                    emptyList<AudioFile>()
                }
            }
            audioFiles.postValue(items)
        }
    }

    fun renameFile(file: AudioFile, newName: String, callback: Function1<DocumentFile?, Unit>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Surrounding spaces in the user's input are trimmed before the file's own extension
            // is applied.
            val fileName = WavFileNames.instance.withExtension(
                newName.trim(),
                file.fileExtension
            )
            // A name over the limit skips the rename and passes null, so the callback cannot tell
            // it apart from a null returned by renameProjectFile.
            val renamed = if (WavFileNames.instance.isNameWithinLimit(fileName)) projectFileManager.renameProjectFile(file, fileName) else null
            viewModelScope.launch(Dispatchers.Main) {
                callback(renamed)
            }
        }
    }
}
