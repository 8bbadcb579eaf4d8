/*
 * Flips following of the song's user by passing the inverse of hasFollow.
 */
package com.garlavio.medo.pages

import com.garlavio.data.MedoSong

class FollowToggleHandler(
    val activity: MedoSongDetailActivity,
) : (MedoSong) -> Unit {
    override fun invoke(song: MedoSong) {
        activity.toggleFollow(song.userId, !song.hasFollow)
    }
}
