/*
 * A result carrying a single SongTrack as data, with a getter and a setter; it is null until set.
 */
package com.garlavio.data;

public final class SongTrackResult extends BaseResult {
    public static final int $stable = 8;
    private SongTrack data;

    public final SongTrack getData() {
        return this.data;
    }

    public final void setData(SongTrack songTrack) {
        this.data = songTrack;
    }
}
