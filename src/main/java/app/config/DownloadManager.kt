/*
 * Downloads a URL to a local file on the IO dispatcher and reports one combined status, covering
 * every URL this manager has seen, to the listener. download builds a flow that emits a finished
 * status at once if the target file exists. Otherwise it emits start, progress and then finished
 * or error statuses while streaming into a temp file that is renamed into place. The collector
 * stores each status by URL in statusMap and calls updateTotalProgress, which sums the stored
 * statuses.
 */
package app.config

import app.config.DownloadCache
import com.garlavio.DonnerApplication
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadManager(val listener: DownloadListener) {
    /**
     * Holds the latest status per URL; nothing here removes entries, so earlier downloads stay in
     * every total.
     */
    private val statusMap = HashMap<String, DownloadStatus>()
    /**
     * Shared by all downloads, so the 100 ms throttle applies across URLs, not per URL.
     */
    private var lastUpdateTime: Long = 0

    interface DownloadListener {
        fun onStatus(status: DownloadStatus)
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(100, TimeUnit.SECONDS)
        .writeTimeout(100, TimeUnit.SECONDS)
        .build()

    suspend fun download(url: String, path: String? = null) {
        // Kept outside the flow so the catch handler can report the path resolved before an
        // exception.
        var localPath = path.orEmpty()
        flow {
            val rootFile = FileUtils2.getCacheDirectory(DonnerApplication.instance)
            // With no explicit path, the file location is derived from the URL under the cache
            // directory.
            val localFile = if (path == null) DownloadCache.normalizeCachedFile(url, rootFile) else File(path)
            localPath = localFile.absolutePath
            // An existing file counts as finished without any request, using its length on disk as
            // the total size.
            if (localFile.exists()) {
                emit(FinishedStatus(url, localPath, 1f, localFile.length()))
                return@flow
            }

            emit(StartStatus(url, localPath))

            localFile.parentFile?.mkdirs()
            // Bytes go to a temp file first, so localFile only appears after the rename at the
            // end.
            val tmpFile = DownloadCache.getTempFile(localFile)

            // URLs starting with "https" also pass unchanged, since they start with "http".
            val requestUrl = if (url.startsWith("http")) url else "http://$url"
            val requestBuilder = Request.Builder()
                .url(requestUrl)
            val call = client.newCall(requestBuilder.build())

            val response = try {
                call.execute()
            } catch (e: Throwable) {
                emit(ErrorStatus(url, localPath, 0f, 0))
                return@flow
            }

            if (!response.isSuccessful) {
                emit(ErrorStatus(url, localPath, 0f, 0))
                return@flow
            }

            val body = response.body
            val length = body?.contentLength() ?: 0
            val inputStream = body?.byteStream()
            val outputStream = tmpFile.outputStream()
            if (inputStream == null) {
                emit(ErrorStatus(url, localPath, 0f, 0))
                return@flow
            }

            emit(ProgressStatus(url, localPath, 0f, length))

            var loadSize: Long = 0
            val buffer = ByteArray(1024)
            var len = inputStream.read(buffer)
            while (len >= 0) {
                outputStream.write(buffer, 0, len)
                loadSize += len
                len = inputStream.read(buffer)
                // Progress is bytes loaded over content length, e.g. 512 of 2048 gives 0.25; the
                // last emit follows the read that returns -1.
                emit(ProgressStatus(url, localPath, loadSize.toFloat() / length, length))
            }
            inputStream.close()
            outputStream.close()

            // A failed rename still counts as finished if the target file exists anyway.
            if (tmpFile.renameTo(localFile) || localFile.exists()) {
                emit(FinishedStatus(url, localPath, 1f, length))
            } else {
                Logger.writer.debug("download file rename failed: ${localFile.absolutePath}")
                emit(ErrorStatus(url, localPath, 0f, 0))
            }

        }.catch {
            // Any exception thrown upstream becomes an error status with the path resolved so far.
            emit(ErrorStatus(url, localPath, 0f, 0))
        }.flowOn(Dispatchers.IO)
            .collect {
                // Stored before throttling, so a skipped progress update still counts in the next
                // total.
                statusMap[it.url] = it
                if (it is ProgressStatus) {
                    // Progress updates are throttled to one every 100 ms
                    if (System.currentTimeMillis() - lastUpdateTime > 100) {
                        lastUpdateTime = System.currentTimeMillis()
                        updateTotalProgress(it.url, it.path)
                    }
                } else {
                    updateTotalProgress(it.url, it.path)
                }
            }
    }

    /**
     * The combined result is reported under the URL and path of the status that triggered it.
     */
    private fun updateTotalProgress(url: String, path: String) {
        var totalLoadSize: Long = 0
        var totalSize: Long = 0

        statusMap.entries.forEach {
            val status = it.value
            // The first start or error entry reached ends the method with that state, and HashMap
            // iteration order is unspecified.
            when (status) {
                is ErrorStatus -> {
                    listener.onStatus(ErrorStatus(url, path, 0f, 0))
                    return
                }
                is StartStatus -> {
                    listener.onStatus(StartStatus(url, path))
                    return
                }
                else -> {
                    // Rebuilds loaded bytes from the fraction, e.g. 0.5 of 4000 gives 2000.
                    totalLoadSize += (status.progress * status.totalSize).toLong()
                    totalSize += status.totalSize
                }
            }
        }
        Logger.writer.info("updateTotalProgress:DownloadFinishStatus totalLoadSize:${totalLoadSize}----totalSize:${totalSize}")
        // E.g. 2000 of 4000 plus a finished 1000 of 1000 gives 3000/5000 = 0.6, so a progress
        // status is sent.
        val progress = totalLoadSize.toFloat() / totalSize
        val result = when {
            progress >= 1 -> {
                FinishedStatus(url, path, 1f, totalSize).also {
                    Logger.writer.info("updateTotalProgress:DownloadFinishStatus :${it.progress}")
                }
            }
            else -> {
                ProgressStatus(url, path, progress, totalSize).also {
                    Logger.writer.info("updateTotalProgress:DownloadProgressStatus :${it.progress}")
                }
            }
        }
        listener.onStatus(result)
    }

    abstract class DownloadStatus(val url: String, val path: String, val progress: Float, val totalSize: Long)

    class FinishedStatus(url: String, path: String, progress: Float, totalSize: Long) :
        DownloadStatus(url, path, progress, totalSize)

    class StartStatus(url: String, path: String) :
        DownloadStatus(url, path, 0f, 1)

    class ErrorStatus(url: String, path: String, progress: Float, totalSize: Long) :
        DownloadStatus(url, path, progress, totalSize)

    class ProgressStatus(url: String, path: String, progress: Float, totalSize: Long) :
        DownloadStatus(url, path, progress, totalSize)
}
