/*
 * Builds a JSON save request from a MedoSong, sends it through the model's repository, and on
 * success copies server-assigned ids, the current user and the server's SAMPLE track back into the
 * song. Owned songs with a melodyId are updated, others created. It then posts an edit or add
 * event, invokes the callback and clears the model's saving and loading flags.
 */
package com.garlavio.medo.studio.viewmodels

import android.text.TextUtils
import com.garlavio.data.MedoSong
import com.garlavio.data.MedoSongResult
import com.garlavio.data.SongTrack
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.UserSession
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.cylarix.SampleTrackHelper

class SaveSongSuspend(
    private val song: MedoSong,
    private val model: DemoRecordModel,
    private val callback: ((MedoSongResult?) -> Unit)?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A song that already exists and belongs to the current user is updated, otherwise a new one is created
        val hasMelodyId = !TextUtils.isEmpty(song.melodyId) && UserSession.isCurrentUser(song.userId)
        val body = JSONObject()
        // Same test as hasMelodyId, so melodyId is only sent on the update path.
        if (!TextUtils.isEmpty(song.melodyId) && UserSession.isCurrentUser(song.userId)) {
            body.put("melodyId", song.melodyId)
        }
        // A null publishStatus is sent as PRIVATE and a null description as an empty string.
        body.put("publishStatus", song.publishStatus ?: "PRIVATE")
        body.put("title", song.title)
        body.put("description", song.description ?: "")
        body.put("imageUrl", song.imageUrl)
        body.put("midiUrl", song.midiUrl)
        body.put("mp3Url", song.mp3Url)
        body.put("fileUrl", song.fileUrl)
        body.put("fileUuid", song.fileUuid)
        body.put("tonalityKey", song.tonalityKey)
        body.put("musicMode", song.musicMode)
        body.put("tempoStatus", song.tempoStatus)
        body.put("bpmSet", song.bpmSet)

        // Each category takes the first matching track; a missing track, a trackId of 0 or less,
        // or an inaccessible track leaves that key out.
        var track: SongTrack?
        track = song.trackList?.find { it.category == "BASS" }
        if (track != null && track.trackId > 0 && model.isTrackAccessible(track)) {
            body.put("bassTrackId", track.trackId)
        }
        track = song.trackList?.find { it.category == "DRUM" }
        if (track != null && track.trackId > 0 && model.isTrackAccessible(track)) {
            body.put("drumTrackId", track.trackId)
        }
        track = song.trackList?.find { it.category == "LEAD" }
        if (track != null && track.trackId > 0 && model.isTrackAccessible(track)) {
            body.put("leadTrackId", track.trackId)
        }
        track = song.trackList?.find { it.category == "CHORD" }
        if (track != null && track.trackId > 0 && model.isTrackAccessible(track)) {
            body.put("chordTrackId", track.trackId)
        }
        track = song.trackList?.find { it.category == "SAMPLE" }
        if (track != null && track.trackId > 0 && model.isTrackAccessible(SampleTrackHelper.INSTANCE.getSample())) {
            body.put("sampleTrackId", song.trackList?.find { it.category == "SAMPLE" }?.trackId ?: 0L)
        }

        if (!song.fromMelodySid.isNullOrEmpty()) {
            body.put("fromMelodySid", song.fromMelodySid)
        }
        if (!song.fromMelodyId.isNullOrEmpty()) {
            body.put("fromMelodyId", song.fromMelodyId)
        }


        // Tag ids are joined with | and the trailing separator dropped, e.g. tags 3 and 7 give
        // "3|7"; an empty or null tag list omits the key.
        val sb = StringBuffer()
        song.tagList?.forEach { t -> sb.append(t.tagId).append("|") }
        if (sb.isNotEmpty()) {
            body.put("tagIds", sb.substring(0, sb.length - 1))
        }
        val r = if (hasMelodyId) {
            model.repository.saveSong(body)
        } else {
            model.repository.saveNewSong(body)
        }
        // The result is published before the success check, so observers also receive failed
        // results.
        model.resultLiveData.value = r
        if (r.isSucceed) {
            // Null result data sets these local fields to null.
            song.melodyId = r.data?.melodyId
            song.melodySid = r.data?.melodySid
            song.fileUrl = r.data?.fileUrl
            song.fileUuid = r.data?.fileUuid

            val user = UserSession.getUser()
            if (user != null) {
                song.userId = user.userId
                song.userNickName = user.nickName
                song.userAvatarUrl = user.avatarUrl
            }
            // The server's SAMPLE track is appended if the local list has none, otherwise its
            // fields are copied into the local one, which takes the current user as owner; a null
            // local list or no server SAMPLE track skips this.
            track = r.data?.trackList?.find { it.category == "SAMPLE" }
            song.trackList?.let { list ->
                var localTrack = list.find { it.category == "SAMPLE" }
                if (track != null) {
                    if (localTrack == null) {
                        list.add(track)
                    } else {
                        localTrack.trackId = track.trackId
                        localTrack.trackSid = track.trackSid
                        localTrack.musicFileUuid = track.musicFileUuid
                        localTrack.type = track.type
                        localTrack.category = track.category
                        localTrack.imageUrl = track.imageUrl
                        localTrack.title = track.title

                        val user1 = UserSession.getUser()
                        if (user1 != null) {
                            localTrack.userId = user1.userId
                            localTrack.userNickName = user1.nickName
                            localTrack.userAvatarUrl = user1.avatarUrl
                        }
                    }
                }
            }
            // hasMelodyId was computed before the save, so it still separates update from create
            // now that melodyId is set.
            model.reportSongSave(hasMelodyId)
            model.setModified(false)
            if (hasMelodyId) {
                LiveEventBus.get<Any>("song_demo_edit").post(song)
            } else {
                LiveEventBus.get<Any>("song_demo_add").post(song)
                // New songs also go to the collection event unless demoFlag is set.
                if (!model.demoFlag) {
                    LiveEventBus.get<Any>("song_demo_add_2_collection").post(song)
                }
            }
        }
        // The callback and flag resets run whether or not the save succeeded.
        callback?.invoke(r)
        model.setSaving(false)
        model.setLoading(false)
    }
}
