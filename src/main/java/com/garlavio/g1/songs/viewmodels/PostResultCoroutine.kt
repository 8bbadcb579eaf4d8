/*
 * Stores a fetched song on the play view model, runs the shared sheet processor over it, then
 * posts the result to songResult.
 */
package com.garlavio.g1.songs.viewmodels

import app.chord.SheetProcessor
import com.garlavio.data.G1SongResult
import kotlinx.coroutines.CoroutineScope

class PostResultCoroutine(
    private val model: G1SongPlayViewModel,
    private val result: G1SongResult,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the fetched song and prepares its sheet data before the result is published.
        val cacheSong: suspend () -> Unit = {
            model.song = result.data
            if (model.song != null) {
                // These steps run only when the result holds a song; with null data the cached
                // song is cleared but the result is still posted.
                SheetProcessor.INSTANCE.splitLyricNotes(model.song!!)
                SheetProcessor.INSTANCE.countChords(model.song!!)
                SheetProcessor.INSTANCE.computeTimings(model.song!!)
                SheetProcessor.INSTANCE.fillChordKeys(model.song!!)
            }
        }
        cacheSong()
        // Observers of songResult always find the song already cached and processed.
        model.songResult.postValue(result)
    }
}
