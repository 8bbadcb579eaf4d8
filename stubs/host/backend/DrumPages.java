package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * What the drum pages open one level below their tabs, over the drum library's seed
 * (data/songs.json, which Songs lists): the songs of one genre (the style cards of the songs
 * library, as the app's SongsListResult, a page at a time) and one basic practice of the
 * classroom's practice list (as the app's BasicPracticeResult).
 */
public final class DrumPages {
    public static final int PRACTICE_NOT_FOUND = -1402;

    private final BackendServer server;
    private final JsonArray songs;
    private final JsonArray practices;

    DrumPages(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("songs.json").getAsJsonObject();
        songs = seed.getAsJsonArray("songs");
        practices = seed.getAsJsonArray("practices");
    }

    void register() {
        server.route("/api/course/auth/song/genresDetailList", this::genresDetailList);
        server.route("/api/course/resource/drum/practice/detail", this::practiceDetail);
    }

    /**
     * The songs of the asked genresCode, in the order of the data file, a page at a time; the app
     * asks by the genre's code or, from a style card, by its name, so either matches.
     */
    private Reply genresDetailList(Call c) {
        String genre = c.str("genresCode");
        JsonArray all = new JsonArray();
        for (JsonElement e : songs) {
            JsonObject s = e.getAsJsonObject();
            if (genre.equals(text(s, "genresCode")) || genre.equals(text(s, "genresName"))) {
                JsonObject o = s.deepCopy();
                o.remove("featured");
                all.add(o);
            }
        }
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    /** The practice of the asked practiceId. */
    private Reply practiceDetail(Call c) throws Reply {
        String id = c.str("practiceId");
        for (JsonElement e : practices) {
            if (id.equals(text(e.getAsJsonObject(), "practiceId"))) {
                return Reply.ok(e.deepCopy());
            }
        }
        throw Reply.fail(PRACTICE_NOT_FOUND, "practice does not exist");
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
