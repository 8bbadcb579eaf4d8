/*
 * Runs the verify-or-bind request on the IO dispatcher. Any thrown failure is logged and replaced
 * by a default-constructed BaseResult, so callers never receive the exception.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class BindRepository (private val service: NetService){
    suspend fun verifyOrBind(map: JSONObject): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.verifyOrBind(map)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...verifyOrBind error")
            BaseResult()
        }
    }
}
