/*
 * Exposes five NetService fretboard calls as suspend functions: deleting, listing, saving and
 * updating customized fretboards, and listing preset ones. Each body JSONObject goes straight to
 * the matching NetService method, and its result comes back unchanged. Both list methods return
 * FretboardListResult, and save and update both return FretboardResult. On failure, a caller
 * therefore gets the same empty default from either call of a pair. Only the log message says
 * which call failed.
 */
package app.account

import com.garlavio.data.BaseResult
import com.garlavio.data.FretboardListResult
import com.garlavio.data.FretboardResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger
/**
 * Same contract as EffectorApi for fretboard calls: IO dispatcher, errors logged through Logger.f,
 * and a default-constructed result in place of any exception.
 */
class FretboardApi(private val netService: NetService) {

    /**
     * Deletion reports only through a BaseResult, and a fresh BaseResult() stands in for any
     * thrown error.
     */
    suspend fun deleteCustomizedFretboard(body: JSONObject): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.deleteCustomizedFretboard(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...deleteCustomizedFretboard error")
                BaseResult()
            }
        }
    }

    suspend fun getCustomizedFretboardList(body: JSONObject): FretboardListResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.getCustomizedFretboardList(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...getCustomizedFretboardList error")
                FretboardListResult()
            }
        }
    }

    suspend fun getPresetFretboardList(body: JSONObject): FretboardListResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.getPresetFretboardList(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...getPresetFretboardList error")
                FretboardListResult()
            }
        }
    }

    /**
     * The body is neither checked nor extended here, so any required fields must be set by the
     * caller before saving or updating.
     */
    suspend fun saveCustomizedFretboard(body: JSONObject): FretboardResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.saveCustomizedFretboard(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...saveCustomizedFretboard error")
                FretboardResult()
            }
        }
    }

    suspend fun updateCustomizedFretboard(body: JSONObject): FretboardResult {
        return withContext(Dispatchers.IO) {
            try {
                netService.updateCustomizedFretboard(body)
            } catch (thr: Throwable) {
                Logger.f(thr, "boltbolt...updateCustomizedFretboard error")
                FretboardResult()
            }
        }
    }
}
