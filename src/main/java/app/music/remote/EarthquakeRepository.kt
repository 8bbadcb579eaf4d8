/*
 * Fetches the earthquake list through NetService on the IO dispatcher; any thrown error is logged
 * and replaced by an empty result.
 */
package app.music.remote

import com.garlavio.data.G1EQListResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

class EarthquakeRepository(private val service: NetService) {
    suspend fun getEarthquakeList(params: JSONObject): G1EQListResult =
        withContext(Dispatchers.IO) {
            try {
                return@withContext service.g1EQList(params)
            } catch (e: Throwable) {
                Logger.error(e, "devtag...getList error")
            }
            // Reached only after a caught error, so callers get an empty result, never an
            // exception.
            return@withContext G1EQListResult()
        }
}
