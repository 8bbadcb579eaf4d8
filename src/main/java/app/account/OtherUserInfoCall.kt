/*
 * Fetches another user's profile by passing its userId as JSON to otherUserInfo on the service.
 */
package app.account

import com.garlavio.data.User
import com.garlavio.net.NetService
import com.garlavio.net.*
import org.json.JSONObject
import logging.Logger
class OtherUserInfoCall(private val service: NetService, private val userId: String) {
    suspend fun call(): User {
        try {
            val params = JSONObject()
            params.put("userId", userId)
            return service.run { otherUserInfo(params) }
        } catch (e: Throwable) {
            Logger.f(e, "boltbolt...getOtherUserInfo error")
            return User()
        }
    }
}
