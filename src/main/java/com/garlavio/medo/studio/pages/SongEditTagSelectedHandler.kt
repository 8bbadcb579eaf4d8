package com.garlavio.medo.studio.pages

import com.garlavio.data.MedoSongTag

/**
 * Handles tag selection for song editing operations.
 *
 *
 * This handler processes tag selections and updates the current song model
 *
 * @property activity The activity instance managing the song editing operations
 */
internal class SongEditTagSelectedHandler(
    private val activity: SongEditInfoActivity
) : Function1<List<MedoSongTag>, Unit> {
    override fun invoke(selectedTagList: List<MedoSongTag>) {
        selectTags(selectedTagList)
    }

    /**
     * Processes the selected tags and updates the song model.
     *
     * This method updates the song's tag list and notifies the activity that the tags changed.
     *
     * @param selectedTagList The list of selected tag strings
     */
    private fun selectTags(selectedTagList: List<MedoSongTag>) {
        // With no current song the tags are dropped, but the change notice below still fires.
        val model = activity.song
        if (model != null) {
            // Copied into a new mutable list so later edits to the model do not touch the caller's
            // list.
            model.tagList = selectedTagList.toMutableList()
        }
        SongEditInfoActivity.Companion.onTagsChanged(activity)
    }
}
