package backend;

import com.google.gson.JsonObject;

/**
 * Binding a third-party account to the signed-in account (user/auth/connect/third/*): the token the
 * provider's sign-in handed the app (idToken, token, authToken or code …) is tied to the caller, as
 * sign-in with that provider then finds it, and the binding page lists it (connect/list). A token
 * already tied to another account is refused; an empty one unbinds.
 */
public final class Third {
    private static final String[] PROVIDERS = {"google", "facebook", "twitter", "reddit", "wechat"};

    private final BackendServer server;

    Third(BackendServer server) {
        this.server = server;
    }

    void register() {
        for (String provider : PROVIDERS) {
            server.route("/api/user/auth/connect/third/" + provider, c -> bind(c, provider));
        }
    }

    private Reply bind(Call c, String provider) throws Reply {
        String id = Accounts.thirdId(c.first("idToken", "token", "authToken", "accessToken", "code", "openId", "identifier"));
        synchronized (server.accounts) {
            if (id.isEmpty()) {
                c.user.third.remove(provider);
            } else {
                Accounts.Account owner = server.accounts.byThird(provider, id);
                if (owner != null && owner != c.user) {
                    throw Reply.fail(Accounts.ACCOUNT_EXISTS, "this " + provider + " account is bound to another account");
                }
                c.user.third.put(provider, id);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty(provider + "Identifier", id);
        return Reply.ok(data);
    }
}
