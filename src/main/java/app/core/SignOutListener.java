/*
 * Ends the session by clearing the stored user and posting to the "signout" channel: 2 for expiry,
 * 1 for an explicit sign-out.
 */
package app.core;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.UserSession;

public final class SignOutListener implements SessionListener {
    @Override
    public void onSessionExpired() {
        UserSession.INSTANCE.clearUser();
        LiveEventBus.get("signout").post(2);
    }

    @Override
    public void onSignOut() {
        UserSession.INSTANCE.clearUser();
        LiveEventBus.get("signout").post(1);
    }
}
