package com.garlavio.user.viewmodels

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.config.FileUtils2
import app.config.S3Uploader
import app.config.UriUtil
import com.garlavio.data.BaseResult
import com.garlavio.data.PublishedFileResult
import com.garlavio.net.customUpload
import com.garlavio.net.getCustomUploadList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

/**
 * Requests one page of the user's published files: page 1 without nextPage, else the page after
 * currentPage. The reply is posted to publishedFiles.
 */
fun PublishedXmlViewModel.loadFiles(nextPage: Boolean) {
    if (!nextPage) resetData()
    viewModelScope.launch {
        val params = JSONObject().apply { addPage(nextPage) }
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.service.getCustomUploadList(params)
            }.onFailure {
                Logger.error(it, "boltbolt...getCustomUploadList error")
            }.getOrElse { PublishedFileResult() }
        }
        if (result.isSucceed) updatePagesInfoWhenResultReturned(result)
        publishedFiles.value = result
    }
}

/**
 * Gets an upload URL for the picked file and uploads it; progress and the end state arrive through
 * fileListener. Without a URL the upload is reported as failed (-1).
 */
fun PublishedXmlViewModel.uploadPickedFile(context: Context, uri: Uri) {
    viewModelScope.launch {
        val result = commonRepository.getAwsS3UploadUrl(JSONObject().apply {
            put("uploadType", "STORAGE")
            put("fileSuffix", FileUtils2.getFileExtension(UriUtil.getFileName(context, uri)))
        })
        val data = result.data
        if (data == null) {
            uploadState.value = kotlin.Pair(uri.toString(), -1)
            return@launch
        }
        S3Uploader.uploadFromUri(context, uri.toString(), data, fileListener)
    }
}

/**
 * Submits an uploaded file (remote path in filePath) as a published resource; the reply is posted
 * to resultState.
 */
fun PublishedXmlViewModel.submitUploadedFile(path: String) {
    viewModelScope.launch {
        val params = JSONObject().apply {
            put("name", FileUtils2.getFileName(path))
            put("fileUrl", filePath)
        }
        val result = withContext(Dispatchers.IO) {
            runCatching {
                repository.service.customUpload(params)
            }.onFailure {
                Logger.error(it, "boltbolt...customUpload error")
            }.getOrElse { BaseResult() }
        }
        resultState.value = result
    }
}
