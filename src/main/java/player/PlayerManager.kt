package player

import com.garlavio.dmplayer.DMPlayerStandardView

/**
 * Holds the one course-video player view that the video page hands to the full-screen page, so
 * that playback goes on where it was; release stops it and forgets it.
 */
class PlayerManager private constructor() {

    var playerView: DMPlayerStandardView? = null

    fun release() {
        playerView?.release()
        playerView = null
    }

    companion object {
        private val instance = PlayerManager()

        fun getInstance(): PlayerManager = instance
    }
}
