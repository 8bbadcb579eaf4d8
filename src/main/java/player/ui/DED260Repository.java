package player.ui;

import com.google.android.exoplayer2.Tracks;

/**
 * A player view that exposes the track information of its current media.
 */
public interface DED260Repository {
    Tracks getTracksInfo();
}
