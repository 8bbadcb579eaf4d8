/*
 * Downloads a URL to a local file on a background coroutine and reports Start, Progress, Success
 * and Failure events to listeners. download picks the target file, either the given path or a
 * cache file derived from the url. If an event for that url is already pending, it only attaches
 * the listener and does not start a second transfer. The flow writes to a temp file and then
 * renames it. Its collector records each event in pendingEvents and forwards it through
 * notifyListeners, which clears the url's entry after Success or Failure.
 */
package app.config

import app.config.DownloadCache
import com.garlavio.DonnerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class DownloadManager2 {

    /**
     * One timestamp is shared by all downloads on this instance, so the 100 ms progress throttle
     * applies across urls together rather than per url.
     */
    private var lastEmitTime = 0L

    /**
     * Every registered listener receives events for every url handled by this instance, so
     * listeners have to check event.url themselves.
     */
    private val listeners: MutableList<DownloadListener> = Collections.synchronizedList(ArrayList())
    /**
     * Holds the latest event per url; an entry here marks that url's download as in progress until
     * Success or Failure removes it.
     */
    private val pendingEvents = ConcurrentHashMap<String, DownloadEvent>()

    private val client =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .build()

    fun download(listener: DownloadListener, url: String, path: String?) {
        val file =
            if (path != null) {
                File(path)
            } else {
                DownloadCache.normalizeCachedFile(url, FileUtils2.getCacheDirectory(DonnerApplication.getContext()))
            }

        // A url with a pending event is already being downloaded; the new listener is answered
        // at once if the file is already on disk, and is otherwise registered for later events.
        if (pendingEvents[url] != null) {
            if (file.exists()) {
                listener.onEvent(Success(url, file.absolutePath, 1F, file.length()))
                pendingEvents.remove(url)
            } else if (!listeners.contains(listener)) {
                listeners.add(listener)
            }

            return
        }

        // The listener is registered before launching, so it also receives the Start event.
        listeners.add(listener)

        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                flow {
                    // An existing file counts as already downloaded, and its size on disk is
                    // reported as total.
                    if (file.exists()) {
                        emit(Success(url, file.absolutePath, 1F, file.length()))
                        return@flow
                    }

                    emit(Start(url, file.absolutePath))

                    file.parentFile?.mkdirs()

                    // Bytes go to a temp file so that a partial download never sits at the target
                    // path, which download's existence checks would treat as complete.
                    val tempFile = DownloadCache.getTempFile(file)

                    val request = Request.Builder().url(if (url.startsWith("http")) url else "http://$url").build()

                    val response =
                        try {
                            client.newCall(request).execute()
                        } catch (e: Throwable) {
                            emit(Failure(url, file.absolutePath, 0F, 0L))
                            return@flow
                        }

                    if (!response.isSuccessful) {
                        emit(Failure(url, file.absolutePath, 0F, 0L))
                        return@flow
                    }

                    try {
                        val body = response.body
                        // total is the response's declared content length, or 0 when there is no
                        // body.
                        val total = body?.contentLength() ?: 0L

                        var read: Int
                        var sum = 0L
                        val buffer = ByteArray(1024)

                        val inputStream = body?.byteStream()
                        val outputStream = FileOutputStream(tempFile)

                        if (inputStream == null) {
                            emit(Failure(url, file.absolutePath, 0F, 0L))
                            return@flow
                        }

                        emit(Progress(url, file.absolutePath, 0F, total))

                        read = inputStream.read(buffer)
                        while (read >= 0) {
                            outputStream.write(buffer, 0, read)
                            sum += read
                            read = inputStream.read(buffer)
                            // Progress is emitted after each read as a fraction, e.g. 512 of 2048
                            // bytes gives 0.25. The emit after the final read, which returns -1,
                            // reports the full sum.
                            emit(Progress(url, file.absolutePath, sum.toFloat() / total.toFloat(), total))
                        }

                        inputStream.close()
                        outputStream.close()

                        // A failed rename still counts as success if the target file exists by
                        // then.
                        if (!tempFile.renameTo(file) && !file.exists()) {
                            Logger.d("download file rename failed: ${file.absolutePath}")

                            emit(Failure(url, file.absolutePath, 0F, 0L))
                            return@flow
                        }

                        emit(Success(url, file.absolutePath, 1F, total))
                    } catch (e: Throwable) {
                        Logger.e(e)

                        emit(Failure(url, file.absolutePath, 0F, 0L))
                    }
                }.flowOn(Dispatchers.IO).collect {
                    // The event is stored before throttling, so pendingEvents keeps the latest
                    // state even when a Progress event is not delivered.
                    pendingEvents[it.url] = it

                    // Progress events reach the listeners at most once per 100 ms
                    if (it is Progress) {
                        // Only Progress events are throttled; Start, Success and Failure always go
                        // straight to the listeners.
                        if (System.currentTimeMillis() - lastEmitTime > 100) {
                            lastEmitTime = System.currentTimeMillis()

                            notifyListeners(it)
                        }
                    } else {
                        notifyListeners(it)
                    }
                }
            }
        }
    }

    /**
     * Serializes deliveries from concurrent downloads on this instance, so listeners receive one
     * event at a time.
     */
    @Synchronized
    private fun notifyListeners(event: DownloadEvent) {
        listeners.forEach {
            it.onEvent(event)
        }

        when (event) {
            is Success, is Failure -> {
                // Clearing the entry lets the next download call for this url start a fresh
                // transfer instead of just attaching its listener.
                pendingEvents.remove(event.url)
            }
        }
    }

    interface DownloadListener {
        fun onEvent(event: DownloadEvent)
    }

    class Failure(url: String, path: String, progress: Float, total: Long) : DownloadEvent(url, path, progress, total)
    class Success(url: String, path: String, progress: Float, total: Long) : DownloadEvent(url, path, progress, total)
    class Progress(url: String, path: String, progress: Float, total: Long) : DownloadEvent(url, path, progress, total)
    /**
     * Start always carries progress 0 and total 1.
     */
    class Start(url: String, path: String) : DownloadEvent(url, path, 0F, 1L)

    abstract class DownloadEvent(
        val url: String,
        val path: String,
        val progress: Float,
        val total: Long,
    )
}
