/*
 * Uploads an image in three steps: it asks the server for S3 upload data, compresses the image
 * with CompressSizeConfigurator, then uploads the compressed file. Upload results go to
 * model.bridgeListener. A response without data skips compression and goes straight to
 * model.uploadListener.onFailure.
 */
package com.garlavio.medo.studio.viewmodels

import app.config.FileUtils2
import app.config.S3Uploader
import id.zelory.compressor.Compressor
import com.garlavio.DonnerApplication
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.io.File

suspend fun uploadImageCoroutine(imagePath: String, model: DemoRecordModel) {
    val awsParams = JSONObject()
    awsParams.put("uploadType", "IMAGE")
    awsParams.put("fileSuffix", FileUtils2.getFileExtension(imagePath))
    val resp = model.commonRepository.getAwsS3UploadUrl(awsParams)
    // Without upload data from the server, nothing is compressed or uploaded and the save fails.
    val data = resp.data ?: return model.uploadListener.onFailure("", imagePath, null)
    // Compression runs on Dispatchers.IO, so this call suspends without blocking the caller's
    // thread.
    val compressed = Compressor.compress(DonnerApplication.instance, File(imagePath), Dispatchers.IO, CompressSizeConfigurator)
    S3Uploader.uploadFromPath(compressed.absolutePath, data, model.bridgeListener)
}
