package app.account

import com.garlavio.data.BaseResult
import com.garlavio.net.NetService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import qz.Logger

/**
 * Both calls build the request body from the id alone, as {"melodyId": id}, and return a default
 * BaseResult on any failure.
 */
class SongRepository(private val service: NetService) {
    suspend fun likeSong(melodyId: String): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val json = JSONObject()
            json.put("melodyId", melodyId)
            service.likeSong(json)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...likePost error")
            BaseResult()
        }
    }
    /**
     * This sends the same body as likeSong and differs only in the service endpoint called.
     */
    suspend fun dislikeSong(melodyId: String): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val json = JSONObject()
            json.put("melodyId", melodyId)
            service.dislikeSong(json)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...likePost error")
            BaseResult()
        }
    }

}
