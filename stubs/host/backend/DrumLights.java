package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The smart drum's light schemes (ObneLio) of the backend replacement, seeded from
 * data/drumlights.json: the presets every user sees (type DEFAULT or PRESET, not editable) and each
 * user's own schemes (type USER, editable). A scheme's lightColors are one palette index per drum
 * slot ("slots" indices from 0 to palette - 1, comma separated). Adding gives a scheme a new id
 * and a numbered title; editing and deleting reach only the caller's own schemes.
 */
public final class DrumLights {
    public static final int LIGHT_NOT_FOUND = -2301;
    public static final int LIGHT_NOT_EDITABLE = -2302;
    public static final int BAD_COLORS = -2303;

    private final List<JsonObject> presets = new ArrayList<>();
    private final int palette;
    private final int slots;
    /** userId -> drumId -> the user's scheme. */
    private final Map<String, Map<String, JsonObject>> mine = new ConcurrentHashMap<>();
    private long nextId = 1;

    DrumLights(BackendServer server) {
        JsonObject seed = Data.read("drumlights.json").getAsJsonObject();
        palette = seed.get("palette").getAsInt();
        slots = seed.get("slots").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("presets")) {
            presets.add(e.getAsJsonObject());
        }
        server.route("/api/course/auth/drum/lightList", this::list);
        server.route("/api/course/auth/drum/lightDetail", this::detail);
        server.route("/api/course/auth/drum/lightAdd", this::add);
        server.route("/api/course/auth/drum/lightEdit", this::edit);
        server.route("/api/course/auth/drum/lightDel", this::delete);
    }

    /** The presets, then the caller's own schemes in the order they were added. */
    private Reply list(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject p : presets) {
            list.add(light(p, false));
        }
        Map<String, JsonObject> own = own(c);
        synchronized (own) {
            for (JsonObject o : own.values()) {
                list.add(light(o, true));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private Reply detail(Call c) throws Reply {
        String id = c.str("drumId");
        for (JsonObject p : presets) {
            if (id.equals(p.get("drumId").getAsString())) {
                return Reply.ok(light(p, false));
            }
        }
        return Reply.ok(light(ownLight(c, id), true));
    }

    private Reply add(Call c) throws Reply {
        String colors = colors(c);
        Map<String, JsonObject> own = own(c);
        JsonObject o = new JsonObject();
        synchronized (own) {
            o.addProperty("drumId", "U" + newId());
            o.addProperty("title", "Light " + (own.size() + 1));
            o.addProperty("type", "USER");
            o.addProperty("lightColors", colors);
            own.put(o.get("drumId").getAsString(), o);
        }
        BackendServer.log("user " + c.user.userId + " added drum light " + o.get("drumId").getAsString() + ": " + colors);
        return Reply.ok(light(o, true));
    }

    private Reply edit(Call c) throws Reply {
        JsonObject o = ownLight(c, c.str("drumId"));
        String colors = colors(c);
        synchronized (o) {
            o.addProperty("lightColors", colors);
        }
        BackendServer.log("user " + c.user.userId + " edited drum light " + c.str("drumId") + ": " + colors);
        return Reply.ok(light(o, true));
    }

    private Reply delete(Call c) throws Reply {
        ownLight(c, c.str("drumId"));
        own(c).remove(c.str("drumId"));
        BackendServer.log("user " + c.user.userId + " deleted drum light " + c.str("drumId"));
        return Reply.ok(new JsonObject());
    }

    /** The sent lightColors, checked: one palette index for each slot. */
    private String colors(Call c) throws Reply {
        String text = c.str("lightColors");
        if (text.isEmpty()) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "lightColors is required");
        }
        String[] parts = text.split(",");
        if (parts.length != slots) {
            throw Reply.fail(BAD_COLORS, "lightColors needs " + slots + " colours");
        }
        for (String part : parts) {
            int index;
            try {
                index = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                throw Reply.fail(BAD_COLORS, "not a colour: " + part);
            }
            if (index < 0 || index >= palette) {
                throw Reply.fail(BAD_COLORS, "no such colour: " + index);
            }
        }
        return text.replace(" ", "");
    }

    private JsonObject ownLight(Call c, String id) throws Reply {
        JsonObject o = own(c).get(id);
        if (o != null) {
            return o;
        }
        for (JsonObject p : presets) {
            if (id.equals(p.get("drumId").getAsString())) {
                throw Reply.fail(LIGHT_NOT_EDITABLE, "a preset light can't be changed");
            }
        }
        throw Reply.fail(LIGHT_NOT_FOUND, "no such light: " + id);
    }

    private Map<String, JsonObject> own(Call c) {
        return mine.computeIfAbsent(c.user.userId, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private synchronized long newId() {
        return nextId++;
    }

    private static JsonObject light(JsonObject o, boolean editable) {
        JsonObject copy;
        synchronized (o) {
            copy = o.deepCopy();
        }
        copy.addProperty("editable", editable);
        return copy;
    }
}
