package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The drum songs library of the backend replacement, seeded from data/songs.json: "genres" (as the
 * app's GenresListResult.Genres, their songCount counted from the songs) and "songs" (as the app's
 * Song; "featured" marks those on the featured list).
 */
public final class Songs {
    private final BackendServer server;
    private final JsonArray genres;
    private final JsonArray songs;

    Songs(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("songs.json").getAsJsonObject();
        genres = seed.getAsJsonArray("genres");
        songs = seed.getAsJsonArray("songs");
    }

    void register() {
        server.route("/api/course/auth/song/featuredList", this::featured);
        server.route("/api/course/auth/song/genresList", this::genresList);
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

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
