package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The G1 part of the backend replacement (and the sheet writes FlowKey's creation shares):
 * creations (course/auth/sheet/save, delete, status, saveVolume), the resources a preset is made
 * of (course/sheet/lower/res, instRes, resStyle, resFileUrl; favoured ones and GM sounds under
 * course/auth/sheet/lower/*), presets and EQs (course/auth/sheetPreset/*) and rankings
 * (course/auth/sheetRanking/*), seeded from data/sheets.json: "play" (per seeded sheet: its
 * lyrics with chords, as the app's G1LineContentData, sent base64 as the app stores it; its preset
 * and lead MIDI file), "extraSheets" (sheets other users created), "presets" (the official ones),
 * "resources", "gm", "eqs" (official), "coverUrls" and "rankings". Created sheets join the sheet
 * lists of {@link SheetSongs}. The files named by the resources, presets and sheets are served under
 * /files/g1/: a lead MIDI file is a small MIDI file made from the sheet's chords, a cover a solid
 * square, any other file the device's own data that it stands for (its name and some bytes).
 */
public final class Sheets {
    public static final int SHEET_NOT_YOURS = -1703;
    public static final int SHEET_INVALID = -1704;
    public static final int PRESET_NOT_FOUND = -1705;
    public static final int EQ_NOT_FOUND = -1706;
    public static final int SCORE_INVALID = -1707;
    public static final String FILES = "/files/g1/";

    private final BackendServer server;
    private final JsonObject play;
    private final JsonArray resources;
    private final JsonArray gm;
    private final JsonArray coverUrls;
    /** Official presets, then the users' own ("ownerId"). */
    private final List<JsonObject> presets = new ArrayList<>();
    /** Official EQs, then the users' own ("ownerId"). */
    private final List<JsonObject> eqs = new ArrayList<>();
    /** sheetId -> userId -> best score, with the seeded players' names. */
    private final Map<Integer, Map<String, Integer>> scores = new ConcurrentHashMap<>();
    private final Map<String, String> names = new ConcurrentHashMap<>();
    /** userId -> favoured resIds; userId -> favoured GM sounds ("bank:program") with the time. */
    private final Map<String, Set<Integer>> resFavors = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> gmFavors = new ConcurrentHashMap<>();
    /** userId -> sheetId -> the volumes saved; userId -> presetIds applied, latest last; sheet -> preset. */
    private final Map<String, Map<Integer, JsonObject>> volumes = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> applied = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, Integer>> sheetPresets = new ConcurrentHashMap<>();
    private int nextSheetId = 1001;
    private int nextPresetId = 101;
    private int nextEqId = 101;

    Sheets(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("sheets.json").getAsJsonObject();
        play = seed.getAsJsonObject("play");
        resources = seed.getAsJsonArray("resources");
        gm = seed.getAsJsonArray("gm");
        coverUrls = seed.getAsJsonArray("coverUrls");
        for (JsonElement e : seed.getAsJsonArray("presets")) {
            presets.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("eqs")) {
            eqs.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("rankings").entrySet()) {
            Map<String, Integer> board = new ConcurrentHashMap<>();
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                JsonObject o = p.getAsJsonObject();
                board.put(o.get("userId").getAsString(), o.get("score").getAsInt());
                names.put(o.get("userId").getAsString(), o.get("nickName").getAsString());
            }
            scores.put(Integer.parseInt(e.getKey()), board);
        }
        for (JsonElement e : seed.getAsJsonArray("extraSheets")) {
            server.sheetSongs.sheets.add(e);
        }
    }

    void register() {
        server.route("/api/course/auth/sheet/save", this::save);
        server.route("/api/course/auth/sheet/delete", this::delete);
        server.route("/api/course/auth/sheet/status", this::status);
        server.route("/api/course/auth/sheet/saveVolume", this::saveVolume);
        server.route("/api/course/auth/sheet/lower/favor", c -> favorRes(c, true));
        server.route("/api/course/auth/sheet/lower/unFavor", c -> favorRes(c, false));
        server.route("/api/course/auth/sheet/lower/gmFavorList", this::gmFavorList);
        server.route("/api/course/sheet/lower/res", this::res);
        server.route("/api/course/sheet/lower/instRes", this::res);
        server.route("/api/course/sheet/lower/resStyle", this::resStyle);
        server.route("/api/course/sheet/lower/resFileUrl", this::resFileUrl);
        server.route("/api/course/auth/sheetPreset/generalList", this::presetList);
        server.route("/api/course/auth/sheetPreset/coverUrlList", this::coverUrlList);
        server.route("/api/course/auth/sheetPreset/save", this::presetSave);
        server.route("/api/course/auth/sheetPreset/update", this::presetSave);
        server.route("/api/course/auth/sheetPreset/delete", this::presetDelete);
        server.route("/api/course/auth/sheetPreset/apply", this::presetApply);
        server.route("/api/course/auth/sheetPreset/eqList", this::eqList);
        server.route("/api/course/auth/sheetPreset/eqSave", this::eqSave);
        server.route("/api/course/auth/sheetPreset/eqDelete", this::eqDelete);
        server.route("/api/course/auth/sheetRanking/queryList", this::rankingList);
        server.route("/api/course/auth/sheetRanking/saveScore", this::saveScore);
        server.download(FILES, name -> file(URLDecoder.decode(name, StandardCharsets.UTF_8)));
    }

    // ---- the sheet as the app reads it (called by SheetSongs for every sheet it answers) -----------

    /** Whether [s] is the caller's own creation. */
    boolean isMine(Call c, JsonObject s) {
        return c.user != null && s.has("ownerId") && s.get("ownerId").getAsString().equals(c.user.userId);
    }

    /** Whether [s] shows in the caller's lists: seeded, public, or the caller's own. */
    boolean visible(Call c, JsonObject s) {
        return !s.has("ownerId") || isMine(c, s) || "PUBLIC".equals(text(s, "status"));
    }

    /** Fills the song answer [o] of sheet [s]: content, presets, volumes, creator flag. */
    void dress(Call c, JsonObject s, JsonObject o) {
        int id = s.get("sheetId").getAsInt();
        o.remove("ownerId");
        o.addProperty("beCreator", isMine(c, s));
        JsonObject p = play.getAsJsonObject(String.valueOf(id));
        if (p != null) {
            o.addProperty("content", Base64.getEncoder().encodeToString(p.get("content").toString().getBytes(StandardCharsets.UTF_8)));
            for (String key : new String[]{"leadMidiFileName", "originalMidiFileName"}) {
                if (p.has(key)) {
                    o.add(key, p.get(key));
                }
            }
            JsonObject preset = preset(p.get("presetId").getAsInt());
            if (preset != null && !o.has("defaultPreset")) {
                o.add("defaultPreset", preset.deepCopy());
            }
        }
        if (!o.has("targetBpm")) {
            o.add("targetBpm", o.get("bpm"));
        }
        if (!o.has("targetKeyName") && o.has("keyName")) {
            o.add("targetKeyName", o.get("keyName"));
        }
        Integer chosen = c.user == null ? null : sheetPresets.getOrDefault(c.user.userId, Map.of()).get(id);
        JsonObject recent = chosen == null ? null : preset(chosen);
        if (recent != null) {
            o.add("recentPreset", out(recent));
        }
        JsonElement preset = recent != null ? out(recent) : o.get("defaultPreset");
        if (preset != null) {
            o.add("preset", preset.deepCopy());
        }
        JsonObject volume = c.user == null ? null : volumes.getOrDefault(c.user.userId, Map.of()).get(id);
        if (volume != null) {
            o.add("userVolume", volume.deepCopy());
        }
    }

    // ---- creations -------------------------------------------------------------------------

    /**
     * Saves a creation: a new one without sheetId, else the caller's own of that id. The lyrics and
     * chords come base64 (content), the default preset URL-encoded; a title and content are needed.
     */
    private synchronized Reply save(Call c) throws Reply {
        if (!c.has("sheetTitle") || !c.has("content")) {
            throw Reply.fail(SHEET_INVALID, "a creation needs a title and content");
        }
        JsonObject s;
        if (c.has("sheetId")) {
            s = own(c);
        } else {
            s = new JsonObject();
            s.addProperty("sheetId", nextSheetId++);
            s.addProperty("ownerId", c.user.userId);
            s.addProperty("sheetType", "USER");
            s.addProperty("original", true);
            s.addProperty("coverUrl", "");
            s.addProperty("creatorName", c.user.nickName);
            s.addProperty("creatorAvatarUrl", c.user.avatarUrl);
            s.addProperty("beNew", true);
            s.addProperty("playCount", 0);
            String model = server.models.chosenCode(c.user.userId);
            if (model != null) {
                s.add("models", new JsonArray());
                s.getAsJsonArray("models").add(model);
            }
            s.add("lists", new JsonArray());
            s.addProperty("publishTime", System.currentTimeMillis());
            server.sheetSongs.sheets.add(s);
        }
        for (String key : new String[]{"sheetTitle", "coverUrl", "timeSignature", "content", "keyName", "genre"}) {
            if (c.has(key)) {
                s.addProperty(key, c.str(key));
            }
        }
        s.addProperty("bpm", c.has("bpm") ? Integer.parseInt(c.str("bpm")) : 90);
        s.addProperty("difficultyLevel", c.has("difficultyLevel") ? Integer.parseInt(c.str("difficultyLevel")) : 2);
        s.addProperty("defaultBeat", c.has("defaultBeat") ? Integer.parseInt(c.str("defaultBeat")) : 4);
        s.addProperty("original", !c.has("original") || Boolean.parseBoolean(c.str("original")));
        setStatus(s, c.has("status") ? c.str("status") : s.has("status") ? text(s, "status") : "DRAFT");
        if (c.has("defaultPreset")) {
            JsonObject preset = decodePreset(c.str("defaultPreset"));
            preset.addProperty("presetType", "OFFICIAL");
            s.add("defaultPreset", preset);
        }
        s.addProperty("updateTime", System.currentTimeMillis());
        return Reply.ok(song(c, s));
    }

    private synchronized Reply delete(Call c) throws Reply {
        JsonObject s = own(c);
        server.sheetSongs.sheets.remove(s);
        return Reply.ok(null);
    }

    /** Moves the caller's creation to DRAFT, PUBLIC or PRIVATE. */
    private synchronized Reply status(Call c) throws Reply {
        JsonObject s = own(c);
        String status = c.str("status");
        if (!status.equals("DRAFT") && !status.equals("PUBLIC") && !status.equals("PRIVATE")) {
            throw Reply.fail(SHEET_INVALID, "no such status: " + status);
        }
        setStatus(s, status);
        return Reply.ok(null);
    }

    private static void setStatus(JsonObject s, String status) {
        s.addProperty("status", status);
        s.addProperty("publish", status.equals("PUBLIC"));
        JsonArray lists = s.getAsJsonArray("lists");
        lists.remove(new com.google.gson.JsonPrimitive("USER_CREATED"));
        if (status.equals("PUBLIC")) {
            lists.add("USER_CREATED");
        }
    }

    /** Keeps the caller's backing and pick volumes of a sheet; they come back as its userVolume. */
    private Reply saveVolume(Call c) throws Reply {
        JsonObject s = sheet(c);
        JsonObject v = new JsonObject();
        v.addProperty("accompVolume", c.pageInt("accompVolume", 50));
        v.addProperty("aPickVolume", c.pageInt("aPickVolume", 75));
        v.addProperty("bPickVolume", c.pageInt("bPickVolume", 75));
        volumes.computeIfAbsent(c.user.userId, k -> new ConcurrentHashMap<>()).put(s.get("sheetId").getAsInt(), v);
        return Reply.ok(null);
    }

    // ---- resources -------------------------------------------------------------------------

    /** Favours (or not) a resource by resId, or a GM sound by bank and program. */
    private Reply favorRes(Call c, boolean on) throws Reply {
        if (c.has("resId")) {
            int resId = c.pageInt("resId", -1);
            if (resource(resId) == null) {
                throw Reply.fail(SHEET_INVALID, "no such resource: " + resId);
            }
            Set<Integer> set = resFavors.computeIfAbsent(c.user.userId, k -> ConcurrentHashMap.newKeySet());
            if (on) {
                set.add(resId);
            } else {
                set.remove(resId);
            }
            return Reply.ok(null);
        }
        if (!c.has("program")) {
            throw Reply.fail(SHEET_INVALID, "resId or program missing");
        }
        String key = c.pageInt("bank", 0) + ":" + c.pageInt("program", 0);
        Map<String, Long> set = gmFavors.computeIfAbsent(c.user.userId, k -> new LinkedHashMap<>());
        synchronized (set) {
            set.remove(key);
            if (on) {
                set.put(key, System.currentTimeMillis());
            }
        }
        return Reply.ok(null);
    }

    private Reply gmFavorList(Call c) {
        JsonArray list = new JsonArray();
        Map<String, Long> set = gmFavors.getOrDefault(c.user.userId, Map.of());
        synchronized (set) {
            for (Map.Entry<String, Long> e : set.entrySet()) {
                String[] bp = e.getKey().split(":");
                JsonObject o = new JsonObject();
                o.addProperty("bank", Integer.parseInt(bp[0]));
                o.addProperty("program", Integer.parseInt(bp[1]));
                o.addProperty("favorTime", String.valueOf(e.getValue()));
                o.addProperty("isLiked", true);
                for (JsonElement g : gm) {
                    JsonObject sound = g.getAsJsonObject();
                    if (sound.get("bank").getAsInt() == o.get("bank").getAsInt()
                            && sound.get("program").getAsInt() == o.get("program").getAsInt()) {
                        o.add("resName", sound.get("resName"));
                    }
                }
                o.addProperty("resId", o.get("bank").getAsInt() * 128 + o.get("program").getAsInt());
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The resources of a resType, narrowed by instrumentType, styleCode and (beFavor) the caller's favourites. */
    private Reply res(Call c) throws Reply {
        String type = c.str("resType");
        if (type.isEmpty()) {
            throw Reply.fail(SHEET_INVALID, "resType missing");
        }
        boolean favorOnly = Boolean.parseBoolean(c.str("beFavor"));
        Set<Integer> mine = c.user == null ? Set.of() : resFavors.getOrDefault(c.user.userId, Set.of());
        JsonArray list = new JsonArray();
        for (JsonElement e : resources) {
            JsonObject r = e.getAsJsonObject();
            if (!type.equals(text(r, "resType"))
                    || c.has("instrumentType") && !c.str("instrumentType").equals(text(r, "instrumentType"))
                    || c.has("styleCode") && !c.str("styleCode").equals(text(r, "styleCode"))
                    || favorOnly && !mine.contains(r.get("resId").getAsInt())) {
                continue;
            }
            JsonObject o = r.deepCopy();
            o.addProperty("beFavor", mine.contains(r.get("resId").getAsInt()));
            o.addProperty("fileUrl", url(text(r, "resFileName")));
            o.addProperty("genreStyleType", text(r, "styleCode"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("resType", type);
        return Reply.ok(data);
    }

    /** The styles of a resType, by instrument: instList [{instrumentType, styleList}]. */
    private Reply resStyle(Call c) throws Reply {
        String type = c.str("resType");
        if (type.isEmpty()) {
            throw Reply.fail(SHEET_INVALID, "resType missing");
        }
        Map<String, Map<String, JsonObject>> byInstrument = new LinkedHashMap<>();
        for (JsonElement e : resources) {
            JsonObject r = e.getAsJsonObject();
            if (type.equals(text(r, "resType")) && !text(r, "styleCode").isEmpty()) {
                JsonObject style = new JsonObject();
                style.add("styleName", r.get("styleName"));
                style.add("styleCode", r.get("styleCode"));
                style.add("instrumentType", r.get("instrumentType"));
                style.addProperty("iconUrl", "");
                byInstrument.computeIfAbsent(text(r, "instrumentType"), k -> new LinkedHashMap<>()).putIfAbsent(text(r, "styleCode"), style);
            }
        }
        JsonArray instList = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> e : byInstrument.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("instrumentType", e.getKey());
            JsonArray styles = new JsonArray();
            e.getValue().values().forEach(styles::add);
            o.add("styleList", styles);
            instList.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("instList", instList);
        return Reply.ok(data);
    }

    /** The download addresses of the asked files ("a|b"), in order; "" for a file there is none of. */
    private Reply resFileUrl(Call c) throws Reply {
        if (!c.has("resFileNames")) {
            throw Reply.fail(SHEET_INVALID, "resFileNames missing");
        }
        JsonArray urls = new JsonArray();
        JsonArray list = new JsonArray();
        for (String name : c.str("resFileNames").split("\\|", -1)) {
            urls.add(file(name) == null ? "" : url(name));
            JsonObject r = resourceByFile(name);
            if (r != null) {
                list.add(r.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("fileUrlList", urls);
        data.add("list", list);
        return Reply.ok(data);
    }

    // ---- presets and EQs --------------------------------------------------------------------

    /** OFFICIAL: the official presets; USER: the caller's own; RECENT: the ones the caller applied, latest first. */
    private Reply presetList(Call c) {
        String type = c.str("listType");
        List<JsonObject> list = new ArrayList<>();
        if (type.equals("RECENT")) {
            List<Integer> ids = new ArrayList<>(applied.getOrDefault(c.user.userId, Set.of()));
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject p = preset(ids.get(i));
                if (p != null && (!p.has("ownerId") || text(p, "ownerId").equals(c.user.userId))) {
                    list.add(p);
                }
            }
        } else {
            synchronized (presets) {
                for (JsonObject p : presets) {
                    boolean own = text(p, "ownerId").equals(c.user.userId);
                    if (type.equals("USER") ? own : !p.has("ownerId")) {
                        list.add(p);
                    }
                }
            }
        }
        JsonArray all = new JsonArray();
        list.forEach(p -> all.add(out(p)));
        return page(c, all);
    }

    private Reply coverUrlList(Call c) {
        JsonArray urls = new JsonArray();
        for (JsonElement e : coverUrls) {
            urls.add(url(e.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("urlList", urls);
        return Reply.ok(data);
    }

    /**
     * Saves a preset of the caller (presetUrlEncoded: name, cover, content; with presetId, the
     * caller's preset of that id is replaced). A sheetId makes it the sheet's preset for the caller.
     */
    private Reply presetSave(Call c) throws Reply {
        if (!c.has("presetUrlEncoded")) {
            throw Reply.fail(SHEET_INVALID, "presetUrlEncoded missing");
        }
        JsonObject in = decodePreset(c.str("presetUrlEncoded"));
        if (text(in, "presetName").isEmpty() || !in.has("presetContent")) {
            throw Reply.fail(SHEET_INVALID, "a preset needs a name and content");
        }
        JsonObject p;
        synchronized (presets) {
            if (in.has("presetId")) {
                p = preset(in.get("presetId").getAsInt());
                if (p == null || !text(p, "ownerId").equals(c.user.userId)) {
                    throw Reply.fail(PRESET_NOT_FOUND, "no such preset of yours: " + in.get("presetId"));
                }
            } else {
                p = new JsonObject();
                p.addProperty("presetId", nextPresetId++);
                p.addProperty("ownerId", c.user.userId);
                p.addProperty("presetType", "USER");
                presets.add(p);
            }
            p.add("presetName", in.get("presetName"));
            p.addProperty("coverUrl", text(in, "coverUrl"));
            p.add("presetContent", in.get("presetContent"));
        }
        if (c.has("sheetId")) {
            sheetPresets.computeIfAbsent(c.user.userId, k -> new ConcurrentHashMap<>())
                    .put(c.pageInt("sheetId", 0), p.get("presetId").getAsInt());
        }
        return Reply.ok(out(p));
    }

    private Reply presetDelete(Call c) throws Reply {
        synchronized (presets) {
            JsonObject p = preset(c.pageInt("presetId", -1));
            if (p == null || !text(p, "ownerId").equals(c.user.userId)) {
                throw Reply.fail(PRESET_NOT_FOUND, "no such preset of yours: " + c.str("presetId"));
            }
            presets.remove(p);
        }
        return Reply.ok(null);
    }

    /** A preset was applied: it becomes the latest of the caller's RECENT list, and the sheet's preset. */
    private Reply presetApply(Call c) throws Reply {
        int id = c.pageInt("presetId", -1);
        if (preset(id) == null) {
            throw Reply.fail(PRESET_NOT_FOUND, "no such preset: " + c.str("presetId"));
        }
        Set<Integer> set = applied.computeIfAbsent(c.user.userId, k -> new LinkedHashSet<>());
        synchronized (set) {
            set.remove(id);
            set.add(id);
        }
        if (c.has("sheetId")) {
            sheetPresets.computeIfAbsent(c.user.userId, k -> new ConcurrentHashMap<>()).put(c.pageInt("sheetId", 0), id);
        }
        return Reply.ok(null);
    }

    /** The official EQs and the caller's own, a page at a time. */
    private Reply eqList(Call c) {
        JsonArray all = new JsonArray();
        synchronized (eqs) {
            for (JsonObject e : eqs) {
                if (!e.has("ownerId") || text(e, "ownerId").equals(c.user.userId)) {
                    JsonObject o = e.deepCopy();
                    o.remove("ownerId");
                    all.add(o);
                }
            }
        }
        return page(c, all);
    }

    /** Saves an EQ of the caller (eqName and five bands in "list"); with eqId, replaces that one of the caller's. */
    private Reply eqSave(Call c) throws Reply {
        if (!c.has("eqName") || !c.data.has("list") || c.data.get("list").isJsonNull()) {
            throw Reply.fail(SHEET_INVALID, "an EQ needs a name and its bands");
        }
        JsonElement list = c.data.get("list");
        if (list.isJsonPrimitive()) {
            list = JsonParser.parseString(list.getAsString());
        }
        JsonObject e;
        synchronized (eqs) {
            e = c.has("eqId") ? eq(c.str("eqId")) : null;
            if (c.has("eqId") && (e == null || !text(e, "ownerId").equals(c.user.userId))) {
                throw Reply.fail(EQ_NOT_FOUND, "no such EQ of yours: " + c.str("eqId"));
            }
            if (e == null) {
                e = new JsonObject();
                e.addProperty("eqId", String.valueOf(nextEqId++));
                e.addProperty("ownerId", c.user.userId);
                e.addProperty("eqType", "USER");
                eqs.add(e);
            }
            e.addProperty("eqName", c.str("eqName"));
            e.add("list", list);
        }
        JsonObject o = e.deepCopy();
        o.remove("ownerId");
        return Reply.ok(o);
    }

    private Reply eqDelete(Call c) throws Reply {
        synchronized (eqs) {
            JsonObject e = eq(c.str("eqId"));
            if (e == null || !text(e, "ownerId").equals(c.user.userId)) {
                throw Reply.fail(EQ_NOT_FOUND, "no such EQ of yours: " + c.str("eqId"));
            }
            eqs.remove(e);
        }
        return Reply.ok(null);
    }

    // ---- rankings -------------------------------------------------------------------------

    /** A sheet's players by best score, highest first, a page at a time. */
    private Reply rankingList(Call c) throws Reply {
        int id = sheet(c).get("sheetId").getAsInt();
        List<Map.Entry<String, Integer>> board = new ArrayList<>(scores.getOrDefault(id, Map.of()).entrySet());
        board.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray all = new JsonArray();
        for (int i = 0; i < board.size(); i++) {
            String userId = board.get(i).getKey();
            Accounts.Account account = server.accounts.account(userId);
            JsonObject o = new JsonObject();
            o.addProperty("ranking", i + 1);
            o.addProperty("userId", userId);
            o.addProperty("nickName", account != null ? account.nickName : names.getOrDefault(userId, ""));
            o.addProperty("avatarUrl", account != null ? account.avatarUrl : "");
            o.addProperty("score", board.get(i).getValue());
            all.add(o);
        }
        return page(c, all);
    }

    /** A score (0..100) of the caller on a sheet; the best one counts. */
    private Reply saveScore(Call c) throws Reply {
        int id = sheet(c).get("sheetId").getAsInt();
        int score = c.pageInt("score", -1);
        if (score < 0 || score > 100) {
            throw Reply.fail(SCORE_INVALID, "score out of range: " + c.str("score"));
        }
        scores.computeIfAbsent(id, k -> new ConcurrentHashMap<>()).merge(c.user.userId, score, Math::max);
        return Reply.ok(null);
    }

    // ---- files -------------------------------------------------------------------------------

    /**
     * The bytes of a file the resources, presets or sheets name, or null. A user's preset names the
     * files its instrument reported, such as FlowKey's styles ("Pop A"): spaces are taken.
     */
    byte[] file(String name) {
        if (name.isEmpty() || !name.matches("[A-Za-z0-9_. -]+")) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : play.entrySet()) {
            JsonObject p = e.getValue().getAsJsonObject();
            if (name.equals(text(p, "leadMidiFileName")) || name.equals(text(p, "originalMidiFileName"))) {
                return Midi.fromContent(p.getAsJsonObject("content"));
            }
        }
        for (JsonElement e : coverUrls) {
            if (name.equals(e.getAsString())) {
                return cover(name);
            }
        }
        boolean known = resourceByFile(name) != null;
        synchronized (presets) {
            for (JsonObject p : presets) {
                known |= p.get("presetContent").toString().contains("\"" + name + "\"");
            }
        }
        if (!known) {
            return null;
        }
        // The device's own data that the file stands for: its name, then a counting pattern.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("G1RES " + name + "\n").getBytes(StandardCharsets.UTF_8);
        out.write(head, 0, head.length);
        for (int i = 0; i < 1500; i++) {
            out.write(i * 7 + name.length());
        }
        return out.toByteArray();
    }

    /** A cover placeholder: one solid square, its colour from the name. */
    private static byte[] cover(String name) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    private String url(String name) {
        return server.baseUrl() + FILES.substring(1) + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- helpers -----------------------------------------------------------------------------

    private JsonObject sheet(Call c) throws Reply {
        int id = c.pageInt("sheetId", -1);
        for (JsonElement e : server.sheetSongs.sheets) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("sheetId").getAsInt() == id && visible(c, s)) {
                return s;
            }
        }
        throw Reply.fail(SheetSongs.SHEET_NOT_FOUND, "no such sheet: " + c.str("sheetId"));
    }

    private JsonObject own(Call c) throws Reply {
        JsonObject s = sheet(c);
        if (!isMine(c, s)) {
            throw Reply.fail(SHEET_NOT_YOURS, "not your creation: " + c.str("sheetId"));
        }
        return s;
    }

    private JsonObject song(Call c, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("models");
        o.remove("lists");
        o.remove("playCount");
        dress(c, s, o);
        return o;
    }

    private JsonObject preset(int id) {
        synchronized (presets) {
            for (JsonObject p : presets) {
                if (p.get("presetId").getAsInt() == id) {
                    return p;
                }
            }
        }
        return null;
    }

    private JsonObject eq(String id) {
        for (JsonObject e : eqs) {
            if (text(e, "eqId").equals(id)) {
                return e;
            }
        }
        return null;
    }

    private JsonObject resource(int resId) {
        for (JsonElement e : resources) {
            if (e.getAsJsonObject().get("resId").getAsInt() == resId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject resourceByFile(String name) {
        for (JsonElement e : resources) {
            if (name.equals(text(e.getAsJsonObject(), "resFileName"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject out(JsonObject preset) {
        JsonObject o = preset.deepCopy();
        o.remove("ownerId");
        return o;
    }

    /** A preset the app sends URL-encoded (PresetCodec.buildPresetJson). */
    private static JsonObject decodePreset(String encoded) throws Reply {
        try {
            String json = encoded.trim().startsWith("{") ? encoded : URLDecoder.decode(encoded, "UTF-8");
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            throw Reply.fail(SHEET_INVALID, "preset unreadable");
        }
    }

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

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A small MIDI file (format 0, 96 ticks a beat) playing the root of each chord of the lyrics. */
    static final class Midi {
        private static final String[] NOTES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

        static byte[] fromContent(JsonObject content) {
            ByteArrayOutputStream track = new ByteArrayOutputStream();
            // tempo: 500000 us a beat
            write(track, 0, 0xFF, 0x51, 0x03, 0x07, 0xA1, 0x20);
            for (JsonElement l : content.getAsJsonArray("list")) {
                for (JsonElement ch : l.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject o = ch.getAsJsonObject();
                    if (!o.has("chord")) {
                        continue;
                    }
                    int beats = Math.max(1, o.get("beat").getAsInt());
                    int note = 60 + Math.max(0, java.util.Arrays.asList(NOTES).indexOf(o.getAsJsonObject("chord").get("note").getAsString()));
                    write(track, 0, 0x90, note, 96);
                    writeDelta(track, beats * 96);
                    write(track, 0x80, note, 0);
                }
            }
            write(track, 0, 0xFF, 0x2F, 0x00);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            write(out, 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96);
            byte[] t = track.toByteArray();
            write(out, 'M', 'T', 'r', 'k', t.length >> 24, t.length >> 16, t.length >> 8, t.length);
            out.write(t, 0, t.length);
            return out.toByteArray();
        }

        private static void writeDelta(ByteArrayOutputStream out, int value) {
            int buffer = value & 0x7F;
            while ((value >>= 7) > 0) {
                buffer <<= 8;
                buffer |= (value & 0x7F) | 0x80;
            }
            while (true) {
                out.write(buffer & 0xFF);
                if ((buffer & 0x80) == 0) {
                    break;
                }
                buffer >>= 8;
            }
        }

        private static void write(ByteArrayOutputStream out, int... bytes) {
            for (int b : bytes) {
                out.write(b);
            }
        }
    }
}
