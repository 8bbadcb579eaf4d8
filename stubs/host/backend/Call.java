package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One decrypted, sign-checked request of the app to the backend replacement: its path, the "data"
 * members (the endpoint's parameters), the "page" members, the whole body and the signed-in account
 * its accessToken names (null when none).
 */
public final class Call {
    public final String path;
    public final JsonObject body;
    public final JsonObject data;
    public final JsonObject page;
    public final Accounts.Account user;

    Call(String path, JsonObject body, Accounts.Account user) {
        this.path = path;
        this.body = body;
        this.data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        this.page = body.has("page") && body.get("page").isJsonObject() ? body.getAsJsonObject("page") : new JsonObject();
        this.user = user;
    }

    /** A parameter as text; "" when absent or null. */
    public String str(String key) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString()).trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** The first of the keys that has a value, or "". */
    public String first(String... keys) {
        for (String k : keys) {
            if (has(k)) {
                return str(k);
            }
        }
        return "";
    }

    public int pageInt(String key, int fallback) {
        JsonElement e = page.get(key);
        if (e == null || e.isJsonNull()) {
            e = data.get(key);
        }
        try {
            return e == null || e.isJsonNull() ? fallback : e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }
}
