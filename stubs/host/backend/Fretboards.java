package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The smart guitar's fretboard light patterns (Lordazo) of the backend replacement, seeded from
 * data/fretboards.json: the preset patterns and each user's customised ones. A pattern's
 * lightsColor holds one colour for each of the fretboard's "notes" slots (0 for dark), comma
 * separated; saving gives a new id, updating and deleting reach only the caller's own patterns.
 * Lists are paged by pageSize and currentPage.
 */
public final class Fretboards {
    public static final int FRETBOARD_NOT_FOUND = -2501;
    public static final int BAD_LIGHTS = -2502;

    private final List<JsonObject> presets = new ArrayList<>();
    private final int notes;
    /** userId -> id -> the user's pattern. */
    private final Map<String, Map<Long, JsonObject>> mine = new ConcurrentHashMap<>();
    private long nextId = 1000;

    Fretboards(BackendServer server) {
        JsonObject seed = Data.read("fretboards.json").getAsJsonObject();
        notes = seed.get("notes").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("presets")) {
            presets.add(e.getAsJsonObject());
        }
        server.route("/api/course/auth/fretboard/presetList", c -> page(c, presets));
        server.route("/api/course/auth/fretboard/customizeList", c -> {
            Map<Long, JsonObject> own = own(c);
            synchronized (own) {
                return page(c, new ArrayList<>(own.values()));
            }
        });
        server.route("/api/course/auth/fretboard/save", this::save);
        server.route("/api/course/auth/fretboard/update", this::update);
        server.route("/api/course/auth/fretboard/delete", this::delete);
    }

    private Reply save(Call c) throws Reply {
        JsonObject o = new JsonObject();
        o.addProperty("name", name(c));
        o.addProperty("lightsColor", lights(c));
        synchronized (this) {
            o.addProperty("id", nextId++);
        }
        own(c).put(o.get("id").getAsLong(), o);
        BackendServer.log("user " + c.user.userId + " saved fretboard " + o.get("id").getAsLong() + " \"" + o.get("name").getAsString() + "\"");
        return Reply.ok(o.deepCopy());
    }

    private Reply update(Call c) throws Reply {
        JsonObject o = ownPattern(c);
        String name = name(c);
        String lights = lights(c);
        synchronized (o) {
            o.addProperty("name", name);
            o.addProperty("lightsColor", lights);
        }
        BackendServer.log("user " + c.user.userId + " updated fretboard " + c.str("id") + " \"" + name + "\"");
        return Reply.ok(o.deepCopy());
    }

    private Reply delete(Call c) throws Reply {
        ownPattern(c);
        own(c).remove(Long.parseLong(c.str("id")));
        BackendServer.log("user " + c.user.userId + " deleted fretboard " + c.str("id"));
        return Reply.ok(new JsonObject());
    }

    private Reply page(Call c, List<JsonObject> all) {
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    private JsonObject ownPattern(Call c) throws Reply {
        JsonObject o;
        try {
            o = own(c).get(Long.parseLong(c.str("id")));
        } catch (NumberFormatException e) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "id is required");
        }
        if (o == null) {
            throw Reply.fail(FRETBOARD_NOT_FOUND, "no such fretboard of yours: " + c.str("id"));
        }
        return o;
    }

    private static String name(Call c) throws Reply {
        if (!c.has("name")) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "name is required");
        }
        return c.str("name");
    }

    /** The sent lightsColor, checked: one colour (a number) for each slot. */
    private String lights(Call c) throws Reply {
        String[] parts = c.str("lightsColor").split(",");
        if (parts.length != notes) {
            throw Reply.fail(BAD_LIGHTS, "lightsColor needs " + notes + " colours");
        }
        for (String part : parts) {
            try {
                Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(BAD_LIGHTS, "not a colour: " + part);
            }
        }
        return c.str("lightsColor").replace(" ", "");
    }

    private Map<Long, JsonObject> own(Call c) {
        return mine.computeIfAbsent(c.user.userId, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }
}
