/*
 * Runs two tab requests, detail and list, with caller-built JSON parameters on the IO dispatcher.
 * Each catches any throwable, logs it and returns a default-constructed result, so errors reach
 * callers as empty results.
 */
package app.account

import com.garlavio.data.TabDetailResult
import com.garlavio.data.TabsResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
class TabRepository(private val service: NetService) {
    suspend fun getTabDetail(params: JSONObject): TabDetailResult {
        // The service call runs on Dispatchers.IO. return@withContext ends only the lambda, and
        // its value becomes the method's result.
        return withContext(Dispatchers.IO) {
            try {
                return@withContext service.run { getTabDetail(params) }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...getTabDetail error")
                return@withContext TabDetailResult()
            }
        }
    }

    suspend fun getTabs(params: JSONObject): TabsResult {
        // Same pattern as getTabDetail: IO dispatcher, with an empty TabsResult on failure.
        return withContext(Dispatchers.IO) {
            try {
                return@withContext service.run { getTabs(params) }
            } catch (e: Throwable) {
                Logger.f(e, "boltbolt...getTabs error")
                return@withContext TabsResult()
            }
        }
    }
}
