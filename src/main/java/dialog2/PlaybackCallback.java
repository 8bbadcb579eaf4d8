/*
 * Listener that reports each change of the current beat index during playback and signals when
 * playback finishes.
 */
package dialog2;

public interface PlaybackCallback {
    public abstract void onFinished();

    public abstract void onPositionChanged(int beatIndex);
}
