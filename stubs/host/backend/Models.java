package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Device models of the backend replacement: the models a user can pick (seeded from
 * data/models.json, as the app's InstrumentOption) and each account's chosen model, kept per user,
 * for the /api/user/auth/model/choose endpoints of the device-select screen and the main screen.
 * An answer about a chosen model is DeviceModeSelectedResult data: its code, plus the MIDI code
 * lists (gameOriginalCodeList …) when its seed entry has them.
 */
public final class Models {
    public static final int MODEL_NOT_FOUND = -1101;

    private static final String[] CODE_LISTS = {
            "gameOriginalCodeList", "gameSimulateCodeList", "procOriginalCodeList", "procSimulateCodeList"};

    private final BackendServer server;
    /** code -> seed entry, in the order of the data file. */
    private final Map<String, JsonObject> models = new LinkedHashMap<>();
    /** userId -> code of the chosen model. */
    private final Map<String, String> chosen = new HashMap<>();
    /** A product's model code (a seed entry's "modelCodes") -> the code of its model. */
    private final Map<String, String> modelCodes = new HashMap<>();

    Models(BackendServer server) {
        this.server = server;
        for (JsonElement e : Data.read("models.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            models.put(o.get("code").getAsString(), o);
            for (JsonElement alias : array(o, "modelCodes")) {
                modelCodes.put(alias.getAsString(), o.get("code").getAsString());
            }
        }
    }

    void register() {
        server.route("/api/user/auth/model/choose/list", this::list);
        server.route("/api/user/auth/model/choose/select", this::select);
        server.route("/api/user/auth/model/choose/result", this::result);
    }

    /** Every model as an InstrumentOption; the caller's chosen one is checked. */
    private synchronized Reply list(Call c) {
        String mine = chosen.get(c.user.userId);
        JsonArray list = new JsonArray();
        for (JsonObject m : models.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("modelId", text(m, "modelId"));
            o.addProperty("code", text(m, "code"));
            o.addProperty("isAccessible", !m.has("isAccessible") || m.get("isAccessible").getAsBoolean());
            o.addProperty("title", text(m, "title"));
            o.addProperty("imageUrl", text(m, "imageUrl"));
            o.addProperty("intro", text(m, "intro"));
            o.add("extraInfoList", array(m, "extraInfoList"));
            o.addProperty("isChecked", text(m, "code").equals(mine));
            o.add("skuList", array(m, "skuList"));
            o.add("firmwareSkuList", array(m, "firmwareSkuList"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** Stores the caller's pick (by code, or by a product's model code) and answers the picked model. */
    private synchronized Reply select(Call c) throws Reply {
        String code = modelCodes.getOrDefault(c.str("code"), c.str("code"));
        if (!models.containsKey(code)) {
            throw Reply.fail(MODEL_NOT_FOUND, "no such model: " + code);
        }
        chosen.put(c.user.userId, code);
        BackendServer.log("user " + c.user.userId + " chose model " + code);
        return Reply.ok(modeInfo(code));
    }

    /** The caller's chosen model; no data while the caller has chosen none. */
    private synchronized Reply result(Call c) {
        String code = chosen.get(c.user.userId);
        return Reply.ok(code == null ? null : modeInfo(code));
    }

    /** The code of the model the user has chosen, or null. */
    synchronized String chosenCode(String userId) {
        return chosen.get(userId);
    }

    private JsonObject modeInfo(String code) {
        JsonObject m = models.get(code);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        for (String key : CODE_LISTS) {
            if (m.has(key)) {
                data.add(key, m.get(key).deepCopy());
            }
        }
        return data;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
