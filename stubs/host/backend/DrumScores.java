package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The drum scores ("hive") of the backend replacement, seeded from data/drumscores.json: the list
 * (newest first, of one scoreProcessType when one is asked, paged), a score's detail, which a
 * signed-in caller's history records (latest first, once each), that history, and a score's MIDI
 * score code.
 */
public final class DrumScores {
    public static final int SCORE_NOT_FOUND = -2401;

    private final BackendServer server;
    private final List<JsonObject> scores = new ArrayList<>();
    /** userId -> the scores the user opened, latest first. */
    private final Map<String, LinkedList<String>> history = new ConcurrentHashMap<>();

    DrumScores(BackendServer server) {
        this.server = server;
        for (JsonElement e : Data.read("drumscores.json").getAsJsonArray()) {
            scores.add(e.getAsJsonObject());
        }
        scores.sort(Comparator.comparingLong((JsonObject o) -> o.get("uploadTime").getAsLong()).reversed());
        server.route("/api/course/resource/drum/hive/list", this::list);
        server.route("/api/course/resource/drum/hive/detail", this::detail);
        server.route("/api/course/resource/drum/hive/historyList", this::historyList);
        server.route("/api/course/midi/drumScoreCode", this::midiCode);
    }

    private Reply list(Call c) {
        String type = c.str("scoreProcessType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : scores) {
            if (type.isEmpty() || type.equalsIgnoreCase(o.get("scoreProcessType").getAsString())) {
                found.add(o);
            }
        }
        return page(c, found);
    }

    private Reply detail(Call c) throws Reply {
        JsonObject o = score(c);
        if (c.user != null) {
            LinkedList<String> mine = history.computeIfAbsent(c.user.userId, k -> new LinkedList<>());
            String id = o.get("scoreProcessId").getAsString();
            synchronized (mine) {
                mine.remove(id);
                mine.addFirst(id);
            }
        }
        return Reply.ok(score(o));
    }

    private Reply historyList(Call c) throws Reply {
        if (c.user == null) {
            throw Reply.fail(BackendServer.ACCESS_TOKEN_MISSING, "access token missing");
        }
        List<JsonObject> found = new ArrayList<>();
        LinkedList<String> mine = history.getOrDefault(c.user.userId, new LinkedList<>());
        synchronized (mine) {
            for (String id : mine) {
                found.add(find(id));
            }
        }
        return page(c, found);
    }

    private Reply midiCode(Call c) throws Reply {
        JsonObject data = new JsonObject();
        data.addProperty("scoreId", c.str("scoreId"));
        data.addProperty("code", score(c).get("midiCode").getAsString());
        return Reply.ok(data);
    }

    private Reply page(Call c, List<JsonObject> found) {
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(found.size(), currentPage * pageSize); i++) {
            list.add(score(found.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, found.size()));
    }

    private JsonObject score(Call c) throws Reply {
        String id = c.first("scoreId", "id");
        if (id.isEmpty()) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "scoreId is required");
        }
        JsonObject o = find(id);
        if (o == null) {
            throw Reply.fail(SCORE_NOT_FOUND, "no such score: " + id);
        }
        return o;
    }

    private JsonObject find(String id) {
        for (JsonObject o : scores) {
            if (id.equals(o.get("scoreProcessId").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** A score as the app's Score, its uploader from the accounts. */
    private JsonObject score(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("midiCode");
        Accounts.Account a = server.accounts.account(o.get("uploaderId").getAsString());
        copy.addProperty("uploaderNickName", a == null ? "" : a.nickName);
        copy.addProperty("uploaderAvatarUrl", a == null ? "" : a.avatarUrl);
        return copy;
    }
}
