package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The notification centre of the backend replacement, seeded from data/notifications.json: each
 * message ("userId" its recipient) as the app's NotificationMsg. A SYSTEM message names its sender
 * ("sourceName", "sourceImageUrl"); any other has a user as its source ("sourceId"), whose name and
 * avatar come from the accounts. The caller gets its own messages, newest first, paged by the
 * request's currentPage and pageSize.
 */
public final class Notifications {
    private final BackendServer server;
    private final JsonArray messages;

    Notifications(BackendServer server) {
        this.server = server;
        messages = Data.read("notifications.json").getAsJsonArray();
    }

    void register() {
        server.route("/api/user/auth/notification/list", this::list);
    }

    /** The caller's messages, newest first. */
    private Reply list(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : messages) {
            if (c.user.userId.equals(text(e.getAsJsonObject(), "userId"))) {
                mine.add(e.getAsJsonObject());
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("sendTime").getAsLong()).reversed());
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(mine.size(), currentPage * pageSize); i++) {
            list.add(message(mine.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, mine.size()));
    }

    /** A message as the app's NotificationMsg; a user source's name and avatar from the accounts. */
    private JsonObject message(JsonObject m) {
        JsonObject o = m.deepCopy();
        o.remove("userId");
        if (!"SYSTEM".equals(text(m, "type"))) {
            Accounts.Account a = server.accounts.account(text(m, "sourceId"));
            o.addProperty("sourceName", a == null ? "" : a.nickName);
            o.addProperty("sourceImageUrl", a == null ? "" : a.avatarUrl);
        }
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
