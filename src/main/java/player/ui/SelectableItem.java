package player.ui;

import com.google.android.exoplayer2.Tracks;

/**
 * One entry of a track picker: track index of the group at groupIndex of the player's tracks, with
 * its shown name. Index -1 (and group -1) marks the "automatic" entry, which has no group.
 * It starts checked when the player has that track selected.
 */
public final class SelectableItem {
    public final Tracks tracks;
    public final int groupIndex;
    public final int index;
    public final String title;
    public final Tracks.Group musicKeys;
    public boolean selected;

    public SelectableItem(Tracks tracks, int groupIndex, int index, String title) {
        this.tracks = tracks;
        this.groupIndex = groupIndex;
        this.index = index;
        this.title = title;
        this.musicKeys = tracks != null && groupIndex >= 0 ? tracks.getGroups().get(groupIndex) : null;
        this.selected = isAuto();
    }

    /** Whether the player has this track selected at present. */
    public boolean isAuto() {
        return this.musicKeys != null && this.musicKeys.isTrackSelected(this.index);
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isChecked() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
