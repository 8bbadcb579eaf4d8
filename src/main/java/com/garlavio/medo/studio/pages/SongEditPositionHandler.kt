package com.garlavio.medo.studio.pages

/**
 * Handles position selection for song editing operations.
 *
 *
 * This handler processes position selections and triggers the corresponding method in the activity
 *
 * @property activity The activity instance managing the song editing operations
 */
internal class SongEditPositionHandler(
    private val activity: SongEditInfoActivity
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        selectPosition(position)
    }

    /**
     * Processes the selected position; negative positions are ignored.
     *
     * @param position The selected position index
     */
    private fun selectPosition(position: Int) {
        // Negative positions, such as a "nothing selected" index, never reach the activity; zero
        // is valid.
        if (position >= 0) {
            SongEditInfoActivity.Companion.onPositionSelected(activity, position)
        }
    }
}
