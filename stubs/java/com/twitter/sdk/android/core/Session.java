package com.twitter.sdk.android.core;

/** Stand-in for Twitter Kit's Session: a signed-in user's id. */
public class Session {
    private final long id;

    public Session(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
