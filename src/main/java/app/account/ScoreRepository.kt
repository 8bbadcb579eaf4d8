package app.account

import com.garlavio.data.ScoresResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class ScoreRepository(private val service: NetService) {

    /**
     * Errors are swallowed here: the caller gets an empty ScoresResult, which looks the same as
     * having no scores.
     */
    suspend fun getScoreList(map: JSONObject): ScoresResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.getScoreList(map)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...getScoreList error")
            ScoresResult()
        }
    }
}
