package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterCore (com.twitter.sdk.android:twitter-core, no longer served):
 * only the session manager, which the app clears on sign-out. No Twitter session is ever made here.
 */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<Session> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<Session> getSessionManager() {
        return sessionManager;
    }
}
