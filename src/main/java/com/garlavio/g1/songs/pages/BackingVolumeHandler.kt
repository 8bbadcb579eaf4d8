package com.garlavio.g1.songs.pages

import com.garlavio.g1.data.G1Volume

/** Updates backing track volume on the connected server. */
internal class BackingVolumeHandler(
    private val activity: G1SongPlay4Activity2
) : (G1Volume) -> Unit {
    /**
     * Does nothing while no device is connected, so the change is dropped rather than queued.
     */
    override fun invoke(volume: G1Volume) {
        activity.connectedServer?.run {
            setVolume(volume)

        }
    }
}
