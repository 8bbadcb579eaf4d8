/*
 * Wraps a response whose data is a single MedoSong, which is null until set.
 */
package com.garlavio.data;

public final class MedoSongResult extends BaseResult {
    public static final int $stable = 8;
    private MedoSong data;

    public final MedoSong getData() {
        return this.data;
    }

    public final void setData(MedoSong medoSong) {
        this.data = medoSong;
    }
}
