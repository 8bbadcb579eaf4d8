/*
 * Each method runs one NetService call on the IO dispatcher and returns that call's result, so
 * callers can invoke them from the main thread without blocking it. If the call throws, the error
 * is logged and a newly constructed result of the same type is returned instead, so callers never
 * see an exception and must inspect the result itself to detect failure. The only shared state is
 * the injected service, and calls may come in any order.
 */
package app.music.remote

import com.garlavio.data.BaseResult
import com.garlavio.data.FileUrlListResult
import com.garlavio.data.G1TimbreResListResult
import com.garlavio.data.GMListResult
import com.garlavio.data.InstrumentGenreListResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

/**
 * 音乐列表仓储
 */
class MusicRepository(private val service: NetService) {

    suspend fun fetchGenreStyleTimbreResList(body: JSONObject) : G1TimbreResListResult {
        // withContext suspends the caller until the block finishes and returns the try/catch
        // expression's value, which is either the service result or the fallback.
        return withContext(Dispatchers.IO) {
            try {
                service.g1GenreStyleTimbreResList(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1GenreStyleTimbreResList error")
                // The fallback is built with the no-argument constructor rather than returned as
                // null, which keeps the return type non-nullable.
                G1TimbreResListResult()
            }
        }
    }

    suspend fun fetchResFavor(body: JSONObject) : BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // The request body is forwarded unchanged, so the caller builds all of its fields.
                service.g1ResFavor(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1ResFavor error")
                BaseResult()
            }
        }
    }

    suspend fun fetchResUnFavor(body: JSONObject) : BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                service.g1ResUnFavor(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1ResUnFavor error")
                BaseResult()
            }
        }
    }

    suspend fun fetchGenreStyleList(body: JSONObject) : InstrumentGenreListResult {
        return withContext(Dispatchers.IO) {
            try {
                service.g1GenreStyleList(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...g1GenreStyleList error")
                InstrumentGenreListResult()
            }
        }
    }

    suspend fun fetchTimbreResList(body: JSONObject) : G1TimbreResListResult {
        return withContext(Dispatchers.IO) {
            try {
                service.g1TimbreResList(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...getResList error")
                G1TimbreResListResult()
            }
        }
    }

    suspend fun fetchGmFavorList(body: JSONObject) : GMListResult {
        return withContext(Dispatchers.IO) {
            try {
                service.gmFavorList(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...gmFavorList error")
                GMListResult()
            }
        }
    }

    suspend fun fetchResFileUrls(body: JSONObject) : FileUrlListResult {
        return withContext(Dispatchers.IO) {
            try {
                // Any failure here also yields an empty-constructed FileUrlListResult rather than
                // a partial list.
                service.resFileUrls(body)
            } catch (e: Throwable) {
                Logger.error(e, "boltbolt...resFileUrls error")
                FileUrlListResult()
            }
        }
    }
}
