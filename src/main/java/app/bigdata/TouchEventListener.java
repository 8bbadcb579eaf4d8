/*
 * Receives the drag-start, move and idle events that SwipeTouchCallback forwards.
 */
package app.bigdata;

public interface TouchEventListener {
    void onIdle();

    boolean onItemMove(int from, int to);

    void onSwipeStart();
}
