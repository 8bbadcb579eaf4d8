/*
 * Shared holder for a playback start time and a first-note flag. The fields are static, so every
 * PlaybackClock reference, including instance, reads and writes the same two values.
 */
package midiplayer;

public final class PlaybackClock {
    public static final PlaybackClock instance = new PlaybackClock();
    public static long startTime;
    public static boolean firstNotePlayed;


    public final long getStartTime() {
        return startTime;
    }

    public final boolean isFirstNotePlayed() {
        return firstNotePlayed;
    }

    public final void setFirstNotePlayed(boolean z) {
        firstNotePlayed = z;
    }

    public final void setStartTime(long j) {
        startTime = j;
    }
}
