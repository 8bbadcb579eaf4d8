/*
 * Wraps a network service and an HTTP client so that callers can suspend while requests, disk
 * walks and cache clearing run on the IO dispatcher. Each service call catches any Throwable, logs
 * it, and returns an empty result object instead of throwing. Callers therefore cannot tell a
 * failed request from an empty reply by the type alone. The cache size is computed by walking the
 * image cache directory recursively.
 */
package app.account

import android.os.Build
import app.config.ImageLoader
import com.garlavio.data.ActivityPopupListResult
import com.garlavio.data.BaseResult
import com.garlavio.data.CheckVersionResult
import com.garlavio.data.ExceptionBaseResult
import com.garlavio.data.GetAwsS3UploadUrlResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class ApiRepository(private val service: NetService, private val client: OkHttpClient) {

    /**
     * Runs the GET synchronously on an IO thread and reads the whole body as text. It returns null
     * when there is no body or when any error is thrown.
     */
    suspend fun fetchUrl(url: String): String? {
        return withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).build()
            val call = client.newCall(request)
            try {
                call.execute().body?.string()
            } catch (e: Throwable) {
                Logger.error(e, "fetchUrl error")
                null
            }
        }
    }

    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            ImageLoader.clearCache()
        }
    }

    /**
     * A missing cache directory counts as 0 bytes. A plain file counts as its own length.
     */
    suspend fun getCacheSize(): Long {
        return withContext(Dispatchers.IO) {
            val file = ImageLoader.cacheDir()
            if (file != null) {
                Logger.debug("cache file root path is ${file.absolutePath}")
                if (file.isFile) file.length() else addDirSize(file)
            } else 0L
        }
    }

    /**
     * Sums file lengths at every depth, so a file at a/b/c.png is counted once through two
     * recursive calls. When listFiles returns null, that entry adds 0.
     */
    private fun addDirSize(file: File): Long {
        var size = 0L
        val files = file.listFiles()
        if (files != null) {
            for (item in files) {
                size += if (item.isFile) item.length() else addDirSize(item)
            }
        }
        return size
    }

    suspend fun uploadPushToken(args: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                service.pushToken(args)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...uploadPushToken error")
                ExceptionBaseResult()
            }
        }
    }

    /**
     * Changes the caller's object by setting "type" to "APP", which overwrites any existing value.
     * The default argument builds a fresh object on each call.
     */
    suspend fun getActivityPopup(args: JSONObject = JSONObject()): ActivityPopupListResult {
        return withContext(Dispatchers.IO) {
            try {
                args.put("type", "APP")
                service.activityPopup(args)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...activityPopup error")
                ActivityPopupListResult()
            }
        }
    }

    suspend fun checkVersion(): CheckVersionResult {
        return withContext(Dispatchers.IO) {
            try {
                val args = JSONObject().apply {
                    // The device brand is the only field sent in the version check.
                    put("phoneBrand", Build.BRAND)
                }
                service.checkVersion(args)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...checkVersionUpdate error")
                CheckVersionResult()
            }
        }
    }

    suspend fun getAwsS3UploadUrl(args: JSONObject): GetAwsS3UploadUrlResult {
        return withContext(Dispatchers.IO) {
            try {
                service.getAwsS3UploadUrl(args)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getAwsS3UploadUrl error")
                GetAwsS3UploadUrlResult()
            }
        }
    }

    /**
     * On failure this returns a bare Any(), so callers must type-check the result before they use
     * it.
     */
    suspend fun commonRequest(path: String, data: JSONObject): Any {
        return withContext(Dispatchers.IO) {
            try {
                service.commonRequest(path, data)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...commonRequest error")
                Any()
            }
        }
    }

}
