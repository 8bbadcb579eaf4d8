/*
 * Wraps four NetService effector calls (report download, position list, cloud effector list,
 * position update) as suspend functions. Each one runs its call on Dispatchers.IO through
 * withContext, passes the caller's JSONObject through unchanged, and returns NetService's result
 * as is. Any Throwable is logged through Logger.f and replaced by a default-constructed result of
 * the same type, so callers must inspect the result to spot a failure. The injected NetService is
 * the only state, so calls need no set order.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.data.EffectorPositionsResult
import com.garlavio.data.EffectorResult
import com.garlavio.data.EffectorsResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
class EffectorApi(private val netService: NetService) {

    /**
     * A failed download comes back as a fresh BaseResult() rather than an exception, so callers
     * cannot tell it from an empty reply by catching errors.
     */
    suspend fun downloadEffectorReport(body: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.effectorDownloadReport(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...effectorDownloadReport error")
                BaseResult()
            }
        }
    }

    suspend fun listEffectorPositions(body: JSONObject): EffectorPositionsResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.effectorPositionList(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...effectorPositionList error")
                EffectorPositionsResult()
            }
        }
    }

    suspend fun getCloudEffectors(body: JSONObject): EffectorsResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.getCloudEffectors(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...getCloudEffects error")
                EffectorsResult()
            }
        }
    }

    suspend fun updateToPositionEffector(body: JSONObject): EffectorResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.updateToPositionEffector(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...updateToPositionEffector error")
                EffectorResult()
            }
        }
    }
}
