/*
 * Fetches an upload URL, shrinks the chosen image, then uploads it, with progress going to
 * uploadListener().
 */
package com.garlavio.user.viewmodels

import android.content.Context
import android.net.Uri
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.ResolutionConstraint
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import app.config.S3Uploader
import app.config.UriUtil

fun ProfileViewModel.uploadAvatar(context: Context, path: String) {
    execute {
        val resultImage=apiRepository.getAwsS3UploadUrl(JSONObject().apply {
            put("uploadType","IMAGE")
            // The suffix field carries the file name resolved from the path as a Uri.
            put("fileSuffix",UriUtil.getFileName(context,Uri.parse(path)))
        })
        // Compression suspends on Dispatchers.IO and scales the image down to about 512 by 512.
        val file= Compressor.compress(context,File(path),Dispatchers.IO){
            constraint(ResolutionConstraint(512,512))
        }
        // With no URL in the reply, nothing is uploaded.
        resultImage.data?.let { url->
                S3Uploader.uploadFromUri(context, file.absolutePath,url, uploadListener())
        }

    }
}
