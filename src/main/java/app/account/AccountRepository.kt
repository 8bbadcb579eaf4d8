package app.account

import com.garlavio.data.ChordCategoryListResult
import com.garlavio.data.ChordsResult
import com.garlavio.net.NetService
import com.garlavio.net.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject

/**
 * The chord library's calls: the chord categories, the chords of a category, and the chord
 * processes (a chord's practice entry). Each runs in the caller's scope and hands its result back
 * on the main thread; a failed call hands back an empty result.
 */
class AccountRepository(private val service: NetService) {

    fun loadChordCategories(scope: CoroutineScope, done: (ChordCategoryListResult) -> Unit) {
        scope.launch { done(call(ChordCategoryListResult()) { service.getChordCategoryList(JSONObject()) }) }
    }

    fun loadChords(scope: CoroutineScope, params: JSONObject, done: (ChordsResult) -> Unit) {
        scope.launch { done(call(ChordsResult()) { service.getChordsByType(params) }) }
    }

    fun loadChordProcesses(scope: CoroutineScope, params: JSONObject, done: (ChordsResult) -> Unit) {
        scope.launch { done(call(ChordsResult()) { service.getChords(params) }) }
    }

    private suspend fun <T> call(empty: T, block: suspend () -> T): T = withContext(Dispatchers.IO) {
        try {
            block()
        } catch (e: Throwable) {
            Logger.e(e, "boltbolt...chord library error")
            empty
        }
    }
}
