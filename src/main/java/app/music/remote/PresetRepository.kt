/*
 * Wraps each preset call of NetService in a suspend function that switches to the IO dispatcher,
 * so callers may invoke it from any coroutine context. Each method catches any Throwable and logs
 * it. All but the report call then return a newly built empty result of their type instead of
 * rethrowing, so callers detect failure only by inspecting that result.
 */
package app.music.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.G1PresetCoverUrlsResult
import com.garlavio.data.G1PresetListResult
import com.garlavio.data.G1PresetWrapperResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

class PresetRepository(private val service: NetService) {
    suspend fun getPresetCoverUrls(params: JSONObject): G1PresetCoverUrlsResult =
        withContext(Dispatchers.IO) {
            try {
                return@withContext service.g1PresetCoverUrls(params)
            } catch (e: Throwable) {
                Logger.error(e, "devtag...g1PresetCoverUrls error")
            }
            return@withContext G1PresetCoverUrlsResult()
        }

    suspend fun deletePreset(params: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        // The try is an expression, so either the service's result or the catch's empty BaseResult
        // becomes the block's value.
        return@withContext try {
            service.g1PresetDelete(params)
        } catch (e: Throwable) {
            Logger.error(e, "devtag...g1SongDelete error")
            BaseResult()
        }
    }

    suspend fun savePreset(params: JSONObject): G1PresetWrapperResult =
        withContext(Dispatchers.IO) {
            try {
                return@withContext service.g1PresetSave(params)
            } catch (e: Throwable) {
                Logger.error(e, "devtag...g1PresetSave error")
            }
            return@withContext G1PresetWrapperResult()
        }

    suspend fun getPresetList(params: JSONObject): G1PresetListResult =
        withContext(Dispatchers.IO) {
            try {
                val result = service.g1PresetList(params)
                if (result.isSucceed) {
                    // Walks the returned presets without changing them
                    result.data?.list?.forEach { item ->
                    }
                }
                // Returned whether or not isSucceed is true; only a thrown error leads to the
                // empty G1PresetListResult below.
                return@withContext result
            } catch (e: Throwable) {
                Logger.error(e, "devtag...getPresetList error")
            }
            return@withContext G1PresetListResult()
        }

    /**
     * Returns Unit, so a failed report is only logged and callers cannot tell whether it reached
     * the service.
     */
    suspend fun reportApplyPreset(params: JSONObject) {
        withContext(Dispatchers.IO) {
            try {
                service.reportApplyPreset(params)
            } catch (e: Throwable) {
                Logger.error(e, "devtag...reportApplyPreset error")
                BaseResult()
            }
        }
    }
}
