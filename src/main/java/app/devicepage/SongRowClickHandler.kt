package app.devicepage

import app.chord.SongLauncher
import com.garlavio.data.G1Song
import config.songs.SongListConfig

/**
 * Opens a song tapped in one of the featured rows; the row's list type gives the collection
 * title. Nothing is launched while the fragment has no context.
 */
class SongRowClickHandler(
    private val type: String,
    private val fragment: FeaturedSongsFragment
) : (G1Song) -> Unit {

    override fun invoke(song: G1Song) {
        val title = SongListConfig.INSTANCE.getSongTypeTitle(type)
        val context = fragment.context ?: return
        SongLauncher.INSTANCE.launchSong(context, song, "song_featured", title)
    }
}
