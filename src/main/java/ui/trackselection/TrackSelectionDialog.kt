/*
 * Builds track choice lists from the player's track info, shows them in one of two kinds of
 * dialog, and turns the confirmed choice into ExoPlayer track selection parameters. Only one
 * dialog is kept in the dialog field: each show call cancels the previous one before assigning the
 * new one, and dismiss cancels whatever is current. Both show methods put an automatic entry with
 * index -1 at the front, and the selection methods treat that index as the automatic choice. For
 * video, the automatic choice sets an override across the listed tracks; for audio, it disables
 * track type 3. Lists come from FullscreenHelper.buildTrackList with type 2 for video and 3 for
 * audio.
 */
package ui.trackselection

import android.app.Dialog
import android.content.Context
import app.dialog4.BottomSelectionDialog
import app.dialog4.SelectionDialog
import com.garlavio.doriff.R
import player.ui.DED260Repository
import player.ui.SelectableItem
import player.ui.FullscreenHelper
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableSet
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.Player

class TrackSelectionDialog() {

    private var dialog: Dialog? = null

    fun dismiss() {
        dialog?.cancel()
    }

    fun showVideoTrackDialog(
        context: Context,
        dmPlayer: DED260Repository,
        player: Player,
        selectionType: Boolean
    ) {
        // Returns when there is no track info; fewer than two items leaves nothing to choose
        // between, so no dialog appears.
        val tracks = getVideoTracks(context, dmPlayer) ?: return
        if (tracks.size < 2) {
            return
        }

        val data = ArrayList<SelectableItem>()
        data.addAll(tracks)
        // Counts entries that report isAuto, and the automatic row is preselected only when more
        // than one does. For example, three tracks with two auto entries give selectCount 2 and a
        // preselected automatic row, while a single auto entry gives 1 and leaves the row
        // unselected.
        var selectCount = 0
        for (item in data) {
            if (item.isAuto()) {
                selectCount++
            }
        }
        // Index -1 marks the automatic entry
        val autoItem = SelectableItem(
            dmPlayer.getTracksInfo(),
            -1,
            -1,
            context.getResources().getString(R.string.song_select_auto)
        )
        autoItem.selected = selectCount > 1

        // Inserted at position 0 so the automatic row comes first; tracks is copied into data and
        // is not itself changed.
        data.add(0, autoItem)

        // Only one dialog exists at a time, so the previous one is cancelled before the field is
        // replaced.
        dialog?.cancel()
        // Track type 2: video
        if (selectionType) {
            // selectionType picks SelectionDialog when true and BottomSelectionDialog otherwise.
            // Both receive the full list and report confirm, the chosen item and a list, and the
            // player changes only when confirm is true.
            dialog = SelectionDialog(context, data, 2) { confirm, item, tracks ->
                if (confirm) {
                    selectTrackGroups(context, item, tracks, player, dmPlayer)
                }
            }
        } else {
            dialog = BottomSelectionDialog(
                context, data, 2
            ) { confirm, item, tracks ->
                if (confirm) {
                    selectTrackGroups(context, item, tracks, player, dmPlayer)
                }
            }
        }
        dialog?.show()
    }

    fun showAudioTrackDialog(
        context: Context,
        dmPlayer: DED260Repository,
        player: Player,
        selectionType: Boolean
    ) {
        val tracks = getAudioTracks(context, dmPlayer)
        if (tracks == null || tracks.isEmpty()) {
            return
        }
        // A single audio item is applied directly without a dialog. An auto item maps to
        // selectTrack(null), which disables type 3, and any other item gets an override for its
        // own index.
        if (tracks.size == 1) {
            if (tracks[0].isAuto()) {
                selectTrack(null, player)
            } else {
                selectTrack(tracks[0], player)
            }
            return
        }
        val data = ArrayList<SelectableItem>()
        data.addAll(tracks)
        // Here the automatic row is preselected only when no item reports isAuto. For example, two
        // tracks with neither auto give hasSelect false, so the automatic row is selected.
        var hasSelect = false
        for (item in data) {
            if (item.isAuto()) {
                hasSelect = true
            }
        }
        val autoItem = SelectableItem(
            dmPlayer.getTracksInfo(),
            -1,
            -1,
            context.getResources().getString(R.string.song_select_audio_auto)
        )
        autoItem.selected = !hasSelect

        data.add(0, autoItem)

        dialog?.cancel()
        // Track type 3
        if (selectionType) {
            // The list passed back by the dialog is not used for audio; only the chosen item
            // reaches selectTrack.
            dialog = SelectionDialog(context, data, 3) { confirm, item, tracks ->
                if (confirm) {
                    selectTrack(item, player)
                }
            }
        } else {
            dialog = BottomSelectionDialog(
                context, data, 3
            ) { confirm, item, _ ->
                if (confirm) {
                    selectTrack(item, player)
                }
            }
        }
        dialog?.show()
    }

    /**
     * Returns null when the player has no track info and an empty list when buildTrackList returns
     * null, so callers can tell the two cases apart.
     */
    fun getVideoTracks(context: Context, dmPlayer: DED260Repository): List<SelectableItem>? {
        return dmPlayer.getTracksInfo()?.let {
            FullscreenHelper.INSTANCE.buildTrackList(
                context,
                it,
                2
            ) ?: emptyList()
        }
    }

    fun getAudioTracks(context: Context, dmPlayer: DED260Repository): List<SelectableItem>? {
        return dmPlayer.getTracksInfo()?.let {
            FullscreenHelper.INSTANCE.buildTrackList(
                context,
                it,
                3
            ) ?: emptyList()
        }
    }

    /**
     * Returns without change when track info is gone. Items with index -1 are filtered out of the
     * automatic branch, and every other item used here must have non-null musicKeys, or !! throws
     * NullPointerException.
     */
    private fun selectTrackGroups(context: Context, currentItem: SelectableItem, selectItems: MutableList<SelectableItem>, player: Player, dmPlayer: DED260Repository) {
        val tracksInfo = dmPlayer.getTracksInfo() ?: return
        if (currentItem.index == -1) {
            // For the automatic choice, each real item gets an override on its group that lists
            // the indices of a freshly built video list, and its track type is re-enabled.
            // Parameters are read again on each pass, and setOverrideForType replaces an existing
            // override of the same type, so when all items share one type, the last item's group
            // is what remains.
            selectItems.filter { it.index != -1 }.toMutableList().forEach { data ->
                val group = data.musicKeys!!.getMediaTrackGroup()
                var parameters = player.getTrackSelectionParameters()
                val items = FullscreenHelper.INSTANCE.buildTrackList(context, tracksInfo, 2)
                val override = HashSet(parameters.disabledTrackTypes)
                override.remove(data.musicKeys!!.getType())
                Assertions.checkNotNull(player).setTrackSelectionParameters(
                    parameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group, items?.map { it.index }?.toMutableList() ?: ArrayList()))
                        .setDisabledTrackTypes(override)
                        .build()
                )
            }
        } else {
            // A concrete choice pins the group to the single track at currentItem.index. It also
            // removes that type from the disabled set so the override can take effect.
            val group = currentItem.musicKeys!!.getMediaTrackGroup()
            var parameters = player.getTrackSelectionParameters()
            val override = HashSet(parameters.disabledTrackTypes)
            override.remove(currentItem.musicKeys!!.getType())
            Assertions.checkNotNull(player).setTrackSelectionParameters(
                parameters.buildUpon()
                    .setOverrideForType(TrackSelectionOverride(group, ImmutableList.of(currentItem.index)))
                    .setDisabledTrackTypes(override).build()
            )
        }
    }

    private fun selectTrack(item: SelectableItem?, player: Player) {
        // Null and index -1 both mean automatic; the types that were already disabled are kept,
        // and the set absorbs a duplicate 3.
        if (item == null || item.index == -1) {
            val prevParams = player.getTrackSelectionParameters()
            // Adds track type 3 to the disabled track types
            player.setTrackSelectionParameters(
                prevParams.buildUpon()
                    .setDisabledTrackTypes(ImmutableSet.Builder<Int>().addAll(prevParams.disabledTrackTypes).add(3)
                        .build())
                    .build()
            )
        } else {
            // Uses the same pattern as a concrete video choice: one index in the item's group,
            // with its type re-enabled and any earlier override of that type replaced.
            val group = item.musicKeys!!.getMediaTrackGroup()
            var parameters = player.getTrackSelectionParameters()
            val override = HashSet(parameters.disabledTrackTypes)
            override.remove(item.musicKeys!!.getType())
            Assertions.checkNotNull(player).setTrackSelectionParameters(
                parameters.buildUpon()
                    .setOverrideForType(TrackSelectionOverride(group, ImmutableList.of(item.index)))
                    .setDisabledTrackTypes(override).build()
            )
        }
    }

}
