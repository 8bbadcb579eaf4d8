package com.garlavio.medo.studio.viewmodels

import com.garlavio.data.SongTrack
import com.garlavio.medo.data.PresetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.config.UserSession

/**
 * Loads the preset for a sample wav on the IO dispatcher, builds a sample track
 * from it and hands the track to the callback.
 */
class SampleTrackBuilder(
    private val wavPath: String,
    private val onBuilt: (SongTrack) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The preset is loaded on the IO dispatcher, so the caller's thread is never blocked by
        // the read.
        val presetInfo: PresetInfo = withContext(Dispatchers.IO, PresetBuilder(wavPath))
        val track = SongTrack().apply {
            this.presetInfo = presetInfo
            filePath = presetInfo.path
            // The qualified name is needed because SongTrack also has a wavPath, which would
            // otherwise shadow the constructor value.
            this.wavPath = this@SampleTrackBuilder.wavPath
            category = "SAMPLE"
            musicFileDecode = "MIDI"
            musicFileUuid = presetInfo.uuid
        }
        val u = UserSession.getUser()
        // With no signed-in user, the track keeps no user id, avatar or nickname.
        if (u != null) {
            track.userId = u.userId
            track.userAvatarUrl = u.avatarUrl
            track.userNickName = u.nickName
        }
        // The callback runs on the caller's context, after the IO work.
        onBuilt(track)
    }
}
