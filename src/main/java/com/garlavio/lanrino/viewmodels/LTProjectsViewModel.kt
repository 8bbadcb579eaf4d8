/*
 * Keeps the list of project entries for the screen, imports picked audio into a project's
 * recording, renames projects and copies a project's recording out to media storage. Slow work
 * runs on the IO dispatcher. Results come back through the two LiveData fields or through
 * callbacks launched on the main dispatcher. The chosen project config and the loaded item list
 * are also written to AudioSessionHolder, so other code reads the same project and tracks.
 */
package com.garlavio.lanrino.viewmodels

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.picker.ImportRepository
import com.garlavio.DonnerApplication
import com.garlavio.base.viewmodel.PagingViewModel
import app.audio.AudioSessionHolder
import app.audio.WavFileNames
import app.audio.ProjectFileManager
import app.audio.WavConverter
import app.config.FileUtils2
import app.flowkey.control.MediaFileHelper
import app.storage.SafFileUtils
import audio.AudioUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import project.model.AudioFile
import project.model.ProjectFileWrapper
import project.model.ProjectsConfig
import project.model.SimpleFile
import project.model.UriInfo
import logging.Logger
import java.io.File

open class LTProjectsViewModel: PagingViewModel() {

    /**
     * Set and cleared only inside loadData's coroutine, which runs on the main dispatcher by
     * default, so overlapping calls see each other's flag.
     */
    var loading = false
    var projectRepository = ProjectFileManager()
        private set

    /**
     * Starts from the session already held at construction; queryProjects may replace it and
     * writes it back to the session.
     */
    var currentProject: ProjectsConfig? = AudioSessionHolder.session

    val loadingState = MutableLiveData<List<ProjectFileWrapper>>()

    val importResult = MutableLiveData<Pair<ProjectFileWrapper, AudioFile?>?>()

    fun loadData() {
        Logger.writer.log("loadData")
        viewModelScope.launch {
            // The check is made inside the coroutine, so a call arriving while an earlier load is
            // suspended in queryProjects returns without querying again.
            if(loading) {
                return@launch
            }
            loading = true
            val result = queryProjects()
            loadingState.postValue(result)
            loading = false
        }
    }

    fun importFromFiles(context: Context, uris: List<Uri>, projectFiles: ProjectFileWrapper) {
        viewModelScope.launch {
            val result = importInBackground(context, uris, projectFiles)
            Logger.writer.log("importFromFiles result:${result.first}---${result.second}")
            importResult.postValue(result)
        }
    }

    /**
     * When the repository has no configFile, the config is always re-read from projectConfig.
     * Otherwise it is read only if no project is held yet. The items returned for that project are
     * also stored as AudioSessionHolder.tracks.
     */
    suspend fun queryProjects(): List<ProjectFileWrapper> {
        return withContext(Dispatchers.IO) {
            if (projectRepository.configFile == null) {
                currentProject = projectRepository.projectConfig
                AudioSessionHolder.session = currentProject
            } else {
                if (currentProject == null) {
                    currentProject = projectRepository.projectConfig
                    AudioSessionHolder.session = currentProject
                }
            }
            (projectRepository.getProjectItems(currentProject) as List<ProjectFileWrapper>).apply {
                AudioSessionHolder.tracks = this
            }
        }
    }

    /**
     * Each URI is copied into the cache first, and any failed copy ends the whole import with a
     * null AudioFile. The copies are then merged into one cached rec.wav for the project's
     * indexId, copied into the project root and timed. The pair tells the observer which project
     * the result belongs to.
     */
    private suspend fun importInBackground(
        context: Context,
        uris: List<Uri>,
        projectFile: ProjectFileWrapper
    ): Pair<ProjectFileWrapper, AudioFile?> {
        return withContext(Dispatchers.IO) {
            Logger.writer.log("import")
            val filePaths = ArrayList<String>()
            for (uri in uris) {
                val path = FileUtils2.copyUriToCache(context, uri)
                if (path == null || !File(path).exists()) {
                    return@withContext (projectFile to null)
                }
                filePaths.add(path)
            }
            Logger.writer.log("copyFiles")
            var audioFile: AudioFile?
            val cacheDirectory = FileUtils2.getCacheDirectory(context)
            val resultPath = File(cacheDirectory, "rec.wav")
            // An old rec.wav is removed first, so the existence check below cannot pick up output
            // left by an earlier import.
            if (resultPath.exists()) {
                resultPath.delete()
            }
            val opResult: String? =
                WavConverter.instance.convertToProjectWav(filePaths, resultPath.absolutePath, projectFile.projectInfo.indexId)
            Logger.writer.log("convertToProjectWav")
            if (!TextUtils.isEmpty(opResult) && File(opResult!!).exists()) {
                try {
                    val sourceFile = DocumentFile.fromFile(File(opResult))
                    val appContext = DonnerApplication.instance
                    val targetFile = SafFileUtils.INSTANCE.copyDocument(
                        appContext, sourceFile.uri,
                        projectFile.projectRootFile.uri,
                        "rec.wav"
                    )
                    // If copyDocument returns null, the !! throws, and the catch below turns that
                    // into a null AudioFile.
                    val duration = AudioUtils.INSTANCE.getAudioDuration(DonnerApplication.instance, targetFile!!.uri)
                    Logger.writer.log("convertToProjectWav")
                    audioFile = AudioFile(projectFile.projectInfo.indexId, targetFile, targetFile.name, duration, false)
                } catch (e: Exception) {
                    Logger.writer.error(e)
                    Logger.writer.log("import failed")
                    audioFile = null
                }

            } else {
                audioFile = null
                Logger.writer.log("import failed")
            }
            projectFile to audioFile
        }
    }

    /**
     * The name check runs on IO. Its result is handed to a block launched on the main dispatcher,
     * which reports to the callback.
     */
    fun renameProject(
        wrapper: ProjectFileWrapper,
        newName: String,
        callback: (ProjectFileWrapper?, Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ValidateNameSuspend(newName, wrapper, this@LTProjectsViewModel).invoke()
            viewModelScope.launch(Dispatchers.Main, block = ReportResultSuspend(callback, wrapper, result))
        }
    }

    fun importUris(
        context: Context,
        uris: List<Uri>,
        callback: (List<UriInfo>) -> Unit
    ) {
        // Runs on the main dispatcher, so the callback is invoked there.
        viewModelScope.launch {
            val project = ImportRepository.checkAudioFiles(context, uris)
            callback(project)
        }
    }

    /**
     * With no projectFile the callback gets true at once, on the caller's thread. Otherwise a
     * default project file is created for the file's currentId and copied into the project root as
     * rec.wav. Success means the copy returned a file.
     */
    fun prepareProjectFile(wrapper: ProjectFileWrapper, callback: (ProjectFileWrapper, Boolean) -> Unit) {
        val audioFile = wrapper.projectFile
        if (audioFile == null) {
            callback(wrapper, true)
            return
        }
        viewModelScope.launch (Dispatchers.IO) {
            val targetPath = projectRepository.createDefaultProjectFile(audioFile.currentId)
            val targetFile = SafFileUtils.INSTANCE.copyFile(
                com.garlavio.DonnerApplication.instance, targetPath,
                wrapper.projectRootFile,
                "rec.wav"
            )
            // The result is delivered through a second hop on the main dispatcher
            viewModelScope.launch(Dispatchers.Main) {
                viewModelScope.launch(Dispatchers.Main) { callback(wrapper, targetFile != null) }
            }
        }
    }

    fun exportToMedia(wrapper: ProjectFileWrapper, callback: (ProjectFileWrapper, Uri?) -> Unit) {
        val audioFile = wrapper.projectFile
        if (audioFile == null) {
            callback(wrapper, null)
            return
        }
        viewModelScope.launch (Dispatchers.IO) {
            // If the audio has no file URI, the coroutine ends here and the callback is never
            // invoked.
            val sourceUri = audioFile.file?.uri ?: return@launch
            // The copy goes under the "LanriNo" name, using a WAV file name built from the project
            // name. A null result reaches the callback as it is.
            val targetPath = MediaFileHelper.instance.copyFromUri(
                DonnerApplication.instance,
                "LanriNo",
                sourceUri,
                WavFileNames.instance.toWavFileName(wrapper.projectInfo.name)
            )
            viewModelScope.launch (Dispatchers.Main) {
                callback(wrapper, targetPath)
            }
        }
    }
}
