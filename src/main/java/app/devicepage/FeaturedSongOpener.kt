/*
 * Opens a tapped song from a song list and tags the launch with a source and the list type's
 * title.
 */
package app.devicepage

import com.garlavio.data.G1Song
import app.chord.SongLauncher
import config.songs.SongListConfig
import kotlin.Function1
import kotlin.Unit

class FeaturedSongOpener(
    private val songType: String,
    private val fragment: FeaturedSongsFragment
) : Function1<G1Song, Unit> {

    override fun invoke(song: G1Song) {
        // The four listed types share one source tag; any other type gets an empty source.
        val source = when (songType) {
            "TOP_NEW",
            "USER_CREATED",
            "HOT_TOP",
            "SELECTED" -> "song_featured"
            else -> ""
        }

        val sourceName = SongListConfig.INSTANCE.getSongTypeTitle(songType)
        // If the fragment has no context, no song is launched.
        SongLauncher.INSTANCE.launchSong(fragment.context ?: return, song, source, sourceName)
    }
}
