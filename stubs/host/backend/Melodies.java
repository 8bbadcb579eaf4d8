package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the synthesizer's song page asks for, seeded from data/community.json's "melodies": a
 * melody's detail by its melodyId or melodySid (as the app's MedoSong, with its author's name and
 * avatar from the accounts, its like count and whether the caller likes it), and liking or
 * unliking a melody (kept per melody: who liked it, added to the seeded likeCount).
 */
public final class Melodies {
    /** The app's answer for a melody that does not exist. */
    public static final int MELODY_NOT_FOUND = -1502;

    private final BackendServer server;
    private final JsonArray melodies;
    private final Map<String, Set<String>> melodyLikes = new LinkedHashMap<>();

    Melodies(BackendServer server) {
        this.server = server;
        // the same melodies as the library's, so a melody saved in the studio has its page
        melodies = server.community.melodies;
    }

    void register() {
        server.route("/api/community/melody/detail", this::melodyDetail);
        server.route("/api/community/auth/melody/like", c -> likeMelody(c, true));
        server.route("/api/community/auth/melody/dislike", c -> likeMelody(c, false));
    }

    /** The melody of the asked melodyId, or else of the asked melodySid. */
    private synchronized Reply melodyDetail(Call c) throws Reply {
        JsonObject m = melody(c);
        String me = c.user == null ? null : c.user.userId;
        JsonObject o = new JsonObject();
        for (String key : new String[]{"melodyId", "melodySid", "title", "artist", "imageUrl", "type", "publishStatus"}) {
            o.addProperty(key, text(m, key));
        }
        o.addProperty("citationCount", m.get("citationCount").getAsInt());
        String userId = text(m, "userId");
        Accounts.Account a = server.accounts.account(userId);
        o.addProperty("userId", userId);
        o.addProperty("userNickName", a == null ? "" : a.nickName);
        o.addProperty("userAvatarUrl", a == null ? "" : a.avatarUrl);
        o.addProperty("isBelongCurrentUser", userId.equals(me));
        o.add("tagList", m.getAsJsonArray("tagList").deepCopy());
        Set<String> likes = likes(text(m, "melodyId"));
        o.addProperty("likeCount", m.get("likeCount").getAsInt() + likes.size());
        o.addProperty("isMelodyLike", me != null && likes.contains(me));
        for (String key : new String[]{"description", "fileUrl", "fileUuid", "bpmSet", "tonalityKey"}) {
            if (m.has(key)) {
                o.add(key, m.get(key).deepCopy());
            }
        }
        // its tracks, comment count and whether the caller follows its author (Studio)
        server.studio.decorateMelody(o, m, c.user);
        return Reply.ok(o);
    }

    /** The caller likes or stops liking the melody of the asked melodyId. */
    private synchronized Reply likeMelody(Call c, boolean like) throws Reply {
        Set<String> likes = likes(text(melody(c), "melodyId"));
        if (like) {
            likes.add(c.user.userId);
        } else {
            likes.remove(c.user.userId);
        }
        return Reply.ok(new JsonObject());
    }

    /** The seeded likes of the melody and those kept here (Studio). */
    synchronized int likeCount(JsonObject m) {
        return m.get("likeCount").getAsInt() + likes(text(m, "melodyId")).size();
    }

    /** Whether the caller likes the melody (Studio). */
    synchronized boolean likes(JsonObject m, Accounts.Account caller) {
        return caller != null && likes(text(m, "melodyId")).contains(caller.userId);
    }

    private Set<String> likes(String melodyId) {
        return melodyLikes.computeIfAbsent(melodyId, k -> new LinkedHashSet<>());
    }

    private JsonObject melody(Call c) throws Reply {
        for (JsonElement e : melodies) {
            JsonObject m = e.getAsJsonObject();
            if (c.has("melodyId") ? c.str("melodyId").equals(text(m, "melodyId"))
                    : c.has("melodySid") && c.str("melodySid").equals(text(m, "melodySid"))) {
                return m;
            }
        }
        throw Reply.fail(MELODY_NOT_FOUND, "melody does not exist");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
