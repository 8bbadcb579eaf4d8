package app.core;

public interface SessionListener {
    void onSessionExpired();

    void onSignOut();
}
