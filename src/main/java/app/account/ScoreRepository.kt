/*
 * Fetches score lists and library data from the network service, always on the IO dispatcher.
 * getScoreList suspends and takes the caller's query. The three load methods take no query: each
 * sends an empty JSONObject and hands its result to a callback, from a coroutine launched in the
 * caller's scope. All three loaders share the private call helper, which supplies the fallback
 * value and one log message.
 */
package app.account

import com.garlavio.data.ChordsResult
import com.garlavio.data.LibraryInstrumentResult
import com.garlavio.data.ScoresResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import logging.Logger

class ScoreRepository(private val service: NetService) {

    suspend fun getScoreList(map: JSONObject): ScoresResult = withContext(Dispatchers.IO) {
        return@withContext try {
            service.getScoreList(map)
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...getScoreList error")
            ScoresResult()
        }
    }

    /** The library's instrument (its name, image and code), in the caller's scope. */
    fun loadLibraryInstrument(scope: CoroutineScope, done: (LibraryInstrumentResult) -> Unit) {
        scope.launch { done(call(LibraryInstrumentResult()) { service.getLibraryInstrument(JSONObject()) }) }
    }

    /** The common chords of the library, in the caller's scope. */
    fun loadCommonChords(scope: CoroutineScope, done: (ChordsResult) -> Unit) {
        scope.launch { done(call(ChordsResult()) { service.getCommonChords(JSONObject()) }) }
    }

    /** The featured scores of the library, in the caller's scope. */
    fun loadFeaturedScores(scope: CoroutineScope, done: (ScoresResult) -> Unit) {
        scope.launch { done(call(ScoresResult()) { service.getCommonScoreList(JSONObject()) }) }
    }

    /**
     * The empty value is built by each loader before the request starts. It is returned as it is
     * when block throws, so every failed load yields its own default instance.
     */
    private suspend fun <T> call(empty: T, block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (throwable: Throwable) {
            Logger.e(throwable, "boltbolt...library error")
            empty
        }
    }
}
