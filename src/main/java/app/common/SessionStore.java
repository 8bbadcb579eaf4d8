package app.common;

/**
 * Values that last one session of the app: the H5 host picked in the host switch (the token the
 * host list ticks), cleared when the last activity is destroyed.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private volatile String token;

    private SessionStore() {
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void clear() {
        token = null;
    }
}
