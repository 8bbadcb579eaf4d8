package router

import android.app.Activity
import app.navigation.PracticeChallengeTypes
import com.garlavio.base.page.WebViewActivity
import com.garlavio.drum.pages.DrumSongActivity
import com.garlavio.songs.pages.ContestActivity
import com.garlavio.songs.pages.SongActivity

/**
 * Where a history entry opens: a song's page, its record in the song player, one of its sections
 * to practise, or a contest; DrumRouter holds the drums' routes, and the links they follow.
 */
object SongRouter {

    fun openSong(activity: Activity, songId: Long) = SongActivity.start(activity, songId)

    fun openSongRecord(activity: Activity, songId: Long) = DrumSongActivity.start(activity, songId)

    fun openSection(activity: Activity, songId: String, sectionId: String) =
        DrumSongActivity.start(activity, songId.toLong(), PracticeChallengeTypes.practiceType, sectionId)

    /** The contest; value is the entry's ranking value, which the contest page reads from its detail. */
    fun openContest(activity: Activity, contestId: Long, value: String) =
        ContestActivity.start(activity, contestId.toString())

    object DrumRouter {
        fun openSong(activity: Activity, songId: Long) = SongActivity.start(activity, songId)

        fun openSongRecord(activity: Activity, songId: Long) = DrumSongActivity.start(activity, songId)

        fun openLink(activity: Activity, link: String) = WebViewActivity.Companion.builder(activity).url(link).start()
    }
}
