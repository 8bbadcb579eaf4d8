package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the main screen asks at start: the activity popups (seeded from data/popups.json, each
 * with the "type" it is shown for, e.g. "APP"; answered as the app's ActivityPopup with the
 * server's systemTime) and the version update info (the replacement ships no other build, so the
 * caller's own version is the newest one: no update).
 */
public final class AppInfo {
    private final BackendServer server;
    private final JsonArray popups;

    AppInfo(BackendServer server) {
        this.server = server;
        popups = Data.read("popups.json").getAsJsonArray();
    }

    void register() {
        server.route("/api/course/popup/detail", this::popups);
        server.route("/api/user/version/updateInfo", this::versionInfo);
    }

    /** The popups of the asked type ("APP" when none is given). */
    private Reply popups(Call c) {
        String type = c.has("type") ? c.str("type") : "APP";
        long now = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        for (JsonElement e : popups) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("type") && !type.equals(p.get("type").getAsString())) {
                continue;
            }
            JsonObject o = p.deepCopy();
            o.remove("type");
            o.addProperty("systemTime", now);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private Reply versionInfo(Call c) {
        String version = c.body.has("version") ? c.body.get("version").getAsString() : "";
        JsonObject data = new JsonObject();
        data.addProperty("isUpdate", false);
        data.addProperty("forceUpdate", false);
        data.addProperty("newVersion", version);
        data.addProperty("minVersion", version);
        return Reply.ok(data);
    }
}
