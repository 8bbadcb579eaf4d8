package task;

/** Told when TaskManager's pool refuses work; gets the tag the task was submitted under. */
public interface TaskRejectListener {
    void onRejected(String tag);

    default void onReject(String tag) {
        onRejected(tag);
    }
}
