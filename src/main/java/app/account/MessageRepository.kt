/*
 * Fetches the message list through the network service on the IO dispatcher. The caller's JSON is
 * passed unchanged, and any thrown failure is logged and replaced by an empty
 * NotificationListResult.
 */
package app.account

import com.garlavio.data.NotificationListResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class MessageRepository (private val service: NetService){
    suspend fun getMessageList(map: JSONObject): NotificationListResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.messageList(map)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...getMessageList error")
            NotificationListResult()
        }
    }
}
