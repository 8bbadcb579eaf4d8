package app.core;

public interface SessionListener {
    void onSessionExpired();

    void onSignOut();

    /** The refresh token is no longer valid (rc -8888): the session has ended. */
    default void pause() {
        onSessionExpired();
    }

    /** The server lets the session go on again (rc -81006). */
    default void resume() {
    }
}
