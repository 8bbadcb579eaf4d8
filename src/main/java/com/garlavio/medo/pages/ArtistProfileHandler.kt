/*
 * Opens the user profile page of the song's artist, passing the song's artistId as the user id.
 */
package com.garlavio.medo.pages

import com.garlavio.data.MedoSong

class ArtistProfileHandler(
    val activity: MedoSongDetailActivity,
) : (MedoSong) -> Unit {
    override fun invoke(song: MedoSong) {
        UserProfileActivity.createLauncher(activity)
            .setUserId(song.artistId)
            .start()
    }
}
