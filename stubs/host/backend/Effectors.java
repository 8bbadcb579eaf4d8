package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The effector cloud of the backend replacement, seeded from data/effectors.json: the uploaded
 * effectors ("cloud", as the app's Effector; type USER for a user's upload, OFFICIAL for the
 * official ones, "userId" the uploader, whose name and avatar come from the accounts), and the
 * positions an effector can be saved to ("positions"). A download report raises the effector's
 * downloadCount; an update saves an effector under a title at one of the positions for the caller.
 * Lists are paged by the request's currentPage and pageSize. The caller's effector saved at a
 * position can be uploaded to the cloud (as a USER upload) and deleted from its position; a detail
 * is asked by cloudId (an upload) or effectorId (one of the caller's saved effectors).
 */
public final class Effectors {
    public static final int EFFECTOR_NOT_FOUND = -1601;
    public static final int NO_SUCH_POSITION = -1602;

    private final BackendServer server;
    private final JsonArray cloud;
    private final JsonArray positions;
    /** userId -> position -> the effector saved there. */
    private final Map<String, Map<String, JsonObject>> saved = new ConcurrentHashMap<>();
    private long nextEffectorId = 1;

    Effectors(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("effectors.json").getAsJsonObject();
        cloud = seed.getAsJsonArray("cloud");
        positions = seed.getAsJsonArray("positions");
        for (JsonElement e : cloud) {
            nextEffectorId = Math.max(nextEffectorId, e.getAsJsonObject().get("effectorId").getAsLong() + 1);
        }
    }

    void register() {
        server.route("/api/course/auth/effector/cloud/list", this::cloudList);
        server.route("/api/course/auth/effector/cloud/downloadReport", this::downloadReport);
        server.route("/api/course/auth/effector/positionList", this::positionList);
        server.route("/api/course/auth/effector/update", this::update);
        server.route("/api/course/auth/effector/cloud/zallario", this::upload);
        server.route("/api/course/auth/effector/deleteByPosition", this::deleteByPosition);
        server.route("/api/course/auth/effector/detail", this::detail);
    }

    /** Uploads the caller's effector saved at the position, under its title or the one sent. */
    private Reply upload(Call c) throws Reply {
        JsonObject own = savedAt(c);
        JsonObject o = new JsonObject();
        synchronized (cloud) {
            long cloudId = 1;
            for (JsonElement e : cloud) {
                cloudId = Math.max(cloudId, e.getAsJsonObject().get("cloudId").getAsLong() + 1);
            }
            o.addProperty("cloudId", cloudId);
            o.addProperty("effectorId", own.get("effectorId").getAsLong());
            o.addProperty("type", "USER");
            o.addProperty("userId", c.user.userId);
            o.addProperty("title", c.has("title") ? c.str("title") : text(own, "title"));
            o.addProperty("uploadTime", System.currentTimeMillis());
            o.addProperty("downloadCount", 0);
            o.add("effectorsJson", own.getAsJsonArray("effectorsJson").deepCopy());
            cloud.add(o);
        }
        BackendServer.log("user " + c.user.userId + " uploaded effector \"" + text(o, "title") + "\" as " + text(o, "cloudId"));
        return Reply.ok(effector(o));
    }

    private Reply deleteByPosition(Call c) throws Reply {
        savedAt(c);
        Map<String, JsonObject> mine = saved.get(c.user.userId);
        synchronized (mine) {
            mine.remove(c.str("position"));
        }
        BackendServer.log("user " + c.user.userId + " deleted the effector at " + c.str("position"));
        return Reply.ok(new JsonObject());
    }

    private Reply detail(Call c) throws Reply {
        if (c.has("cloudId")) {
            return Reply.ok(effector(upload(c.str("cloudId"))));
        }
        String id = c.str("effectorId");
        for (JsonObject o : saved.getOrDefault(c.user.userId, new LinkedHashMap<>()).values()) {
            if (id.equals(text(o, "effectorId"))) {
                return Reply.ok(o.deepCopy());
            }
        }
        throw Reply.fail(EFFECTOR_NOT_FOUND, "effector does not exist");
    }

    /** The caller's effector saved at the sent position. */
    private JsonObject savedAt(Call c) throws Reply {
        String position = c.str("position");
        if (position.isEmpty()) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "position is required");
        }
        JsonObject o = saved.getOrDefault(c.user.userId, new LinkedHashMap<>()).get(position);
        if (o == null) {
            throw Reply.fail(EFFECTOR_NOT_FOUND, "no effector saved at " + position);
        }
        return o;
    }

    /** The uploads of the asked type (USER or OFFICIAL; every one when none is asked), newest first. */
    private Reply cloudList(Call c) {
        String type = c.str("type");
        List<JsonObject> list = new ArrayList<>();
        synchronized (cloud) {
            for (JsonElement e : cloud) {
                JsonObject o = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(text(o, "type"))) {
                    list.add(o);
                }
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("uploadTime").getAsLong()).reversed());
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray page = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(list.size(), currentPage * pageSize); i++) {
            page.add(effector(list.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        return Reply.ok(data, Reply.page(currentPage, pageSize, list.size()));
    }

    /** Counts one download of the effector of the asked cloudId. */
    private Reply downloadReport(Call c) throws Reply {
        JsonObject o = upload(c.str("cloudId"));
        synchronized (o) {
            o.addProperty("downloadCount", o.get("downloadCount").getAsInt() + 1);
        }
        BackendServer.log("effector " + text(o, "cloudId") + " downloaded by " + c.user.userId
                + ", " + o.get("downloadCount").getAsInt() + " downloads");
        return Reply.ok(new JsonObject());
    }

    /** The positions an effector can be saved to. */
    private Reply positionList(Call c) {
        JsonObject data = new JsonObject();
        data.add("positionList", positions.deepCopy());
        return Reply.ok(data);
    }

    /**
     * Saves the sent effector chain (effectorsJson, percent-encoded JSON) under the title at the
     * position for the caller, replacing what was there, and answers the saved effector.
     */
    private Reply update(Call c) throws Reply {
        String position = c.str("position");
        String title = c.str("title");
        if (title.isEmpty()) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "title is required");
        }
        if (!positions.contains(new com.google.gson.JsonPrimitive(position))) {
            throw Reply.fail(NO_SUCH_POSITION, "no such position: " + position);
        }
        JsonElement chains;
        try {
            chains = JsonParser.parseString(URLDecoder.decode(c.str("effectorsJson"), StandardCharsets.UTF_8.name()));
        } catch (Exception e) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "effectorsJson is unreadable");
        }
        Map<String, JsonObject> mine = saved.computeIfAbsent(c.user.userId, k -> new LinkedHashMap<>());
        JsonObject o = new JsonObject();
        synchronized (mine) {
            JsonObject old = mine.get(position);
            o.addProperty("effectorId", old != null ? old.get("effectorId").getAsLong() : newEffectorId());
            o.addProperty("uid", c.user.userId);
            o.addProperty("title", title);
            o.addProperty("position", position);
            o.addProperty("serialNumberSort", indexOf(position));
            o.add("effectorsJson", chains.isJsonArray() ? chains : new JsonArray());
            mine.put(position, o);
        }
        BackendServer.log("user " + c.user.userId + " saved effector \"" + title + "\" at " + position);
        return Reply.ok(o.deepCopy());
    }

    private synchronized long newEffectorId() {
        return nextEffectorId++;
    }

    private int indexOf(String position) {
        for (int i = 0; i < positions.size(); i++) {
            if (position.equals(positions.get(i).getAsString())) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject upload(String cloudId) throws Reply {
        for (JsonElement e : cloud) {
            if (cloudId.equals(text(e.getAsJsonObject(), "cloudId"))) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.fail(EFFECTOR_NOT_FOUND, "effector does not exist");
    }

    /** An upload as the app's Effector, its uploader from the accounts. */
    private JsonObject effector(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("cloudId", e.get("cloudId").getAsLong());
        o.addProperty("effectorId", e.get("effectorId").getAsLong());
        o.addProperty("type", text(e, "type"));
        String userId = text(e, "userId");
        Accounts.Account a = server.accounts.account(userId);
        o.addProperty("uid", userId);
        o.addProperty("userNickName", a == null ? "" : a.nickName);
        o.addProperty("userAvatarUrl", a == null ? "" : a.avatarUrl);
        o.addProperty("title", text(e, "title"));
        o.addProperty("uploadTime", e.get("uploadTime").getAsLong());
        synchronized (e) {
            o.addProperty("downloadCount", e.get("downloadCount").getAsInt());
        }
        o.add("effectorsJson", e.getAsJsonArray("effectorsJson").deepCopy());
        return o;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
