package adapters;

import snap.SnapType;

/**
 * An adapter of a SnapRecyclerView that tells the list where its items start and end, how each
 * item snaps, and the offset a snapped item keeps from the list's start.
 */
public interface SnapAdapter {
    int getFirstPosition();

    int getLastPosition();

    SnapType getSnapTypeAt(int position);

    int getSnapOffset();
}
