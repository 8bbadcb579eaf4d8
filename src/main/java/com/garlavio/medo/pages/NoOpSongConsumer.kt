/*
 * A song callback that does nothing, for slots that require a handler.
 */
package com.garlavio.medo.pages

import com.garlavio.data.MedoSong

object NoOpSongConsumer : (MedoSong) -> Unit {
    override fun invoke(it: MedoSong) = Unit
}
