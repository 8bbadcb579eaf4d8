/*
 * Fetches drum score details through NetService on the IO dispatcher, passes any failure to
 * Logger.f, and returns a default-constructed DrumScoreDetailResult instead of throwing, following
 * the same pattern as CourseApi.
 */
package app.account

import com.garlavio.data.DrumScoreDetailResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
class ScoreApi(val service: NetService) {

    suspend fun scoreDetail(params: JSONObject): DrumScoreDetailResult {
        return withContext(Dispatchers.IO) {
            return@withContext runCatching {
                service.scoreDetail(params)
            }.onFailure {
                Logger.f(it, "boltbolt...scoreDetail error")
            }.getOrElse { DrumScoreDetailResult() }
        }
    }
}
