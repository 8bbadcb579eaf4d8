/*
 * Holds one G1Song in a static field shared process-wide. INSTANCE's getter and setter read and
 * replace that field.
 */
package app.g1vm;

import com.garlavio.data.G1Song;

public final class G1SongHolder {

    public static final int maxSize = 8;

    public static G1Song song = null;

    public static final G1SongHolder INSTANCE = new G1SongHolder();

    public final G1Song getSong() {
        return song;
    }

    public final void setSong(G1Song song) {
        G1SongHolder.song = song;
    }
}
