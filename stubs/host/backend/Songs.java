package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The drum songs library of the backend replacement, seeded from data/songs.json: "genres" (as the
 * app's GenresListResult.Genres, their songCount counted from the songs), "songs" (as the app's
 * Song; "featured" marks those on the featured list), and the practice resources: "practiceTypes"
 * (as PracticeType) and "practices" (as BasicPractice, each of one typeCode).
 */
public final class Songs {
    public static final int SONG_NOT_FOUND = -1401;

    private final BackendServer server;
    private final JsonArray genres;
    private final JsonArray songs;
    private final JsonArray practiceTypes;
    private final JsonArray practices;

    Songs(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("songs.json").getAsJsonObject();
        genres = seed.getAsJsonArray("genres");
        songs = seed.getAsJsonArray("songs");
        practiceTypes = seed.getAsJsonArray("practiceTypes");
        practices = seed.getAsJsonArray("practices");
    }

    void register() {
        server.route("/api/course/auth/song/featuredList", this::featured);
        server.route("/api/course/auth/song/genresList", this::genresList);
        server.route("/api/course/auth/song/songList", this::songList);
        server.route("/api/course/auth/song/songDetail", this::songDetail);
        server.route("/api/course/resource/drum/practice/typeList", this::practiceTypes);
        server.route("/api/course/resource/drum/practice/list", this::practiceList);
    }

    /** The featured songs, in the order of the data file. */
    private Reply featured(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : songs) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("featured") && s.get("featured").getAsBoolean()) {
                JsonObject o = s.deepCopy();
                o.remove("featured");
                list.add(o);
            }
        }
        return list(list);
    }

    /** Every genre with the number of songs of that genre. */
    private Reply genresList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : genres) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            String name = g.get("genresName").getAsString();
            int count = 0;
            for (JsonElement s : songs) {
                JsonObject song = s.getAsJsonObject();
                if (song.has("genresName") && name.equals(song.get("genresName").getAsString())) {
                    count++;
                }
            }
            g.addProperty("songCount", String.valueOf(count));
            list.add(g);
        }
        return list(list);
    }

    /** Every song, in the order of the data file, a page at a time. */
    private Reply songList(Call c) {
        JsonArray all = new JsonArray();
        for (JsonElement e : songs) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("featured");
            all.add(o);
        }
        return page(c, all);
    }

    /** The song of the asked songId. */
    private Reply songDetail(Call c) throws Reply {
        String id = c.str("songId");
        for (JsonElement e : songs) {
            JsonObject s = e.getAsJsonObject();
            if (id.equals(s.get("songId").getAsString())) {
                JsonObject o = s.deepCopy();
                o.remove("featured");
                // the caller's best record, and the song heads the caller's history
                server.songLibrary.played(c.user, s.get("songId").getAsLong());
                return Reply.ok(server.songLibrary.withRecord(c.user, o));
            }
        }
        throw Reply.fail(SONG_NOT_FOUND, "song does not exist");
    }

    /** The practice types. */
    private Reply practiceTypes(Call c) {
        JsonObject data = new JsonObject();
        data.add("typeList", practiceTypes.deepCopy());
        return Reply.ok(data);
    }

    /** The practices of the asked typeCode, a page at a time. */
    private Reply practiceList(Call c) {
        String typeCode = c.str("typeCode");
        JsonArray all = new JsonArray();
        for (JsonElement e : practices) {
            if (typeCode.equals(e.getAsJsonObject().get("typeCode").getAsString())) {
                all.add(e.deepCopy());
            }
        }
        return page(c, all);
    }

    /** The asked page (currentPage, pageSize) of a list. */
    private static Reply page(Call c, JsonArray all) {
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

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
