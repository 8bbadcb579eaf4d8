package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sheet songs of the G1 and FlowKey song pages and the learning state of the main shell,
 * seeded from data/sheetsongs.json: "sheets" (as the app's G1Song; "models" names the model codes a
 * sheet is for, the caller's chosen model picks them; "lists" the list types it is on: SELECTED,
 * HOT_TOP, USER_CREATED; "playCount" how often it was played before), "collections" (as
 * G1SongCollection; "sheetIds" its songs in order, an optional "code" the easy-play set it is
 * asked by) and "learnGoal" (the LearnGoalInfo of a user who has set none). NEW and TOP_NEW list
 * every sheet, newest published first; LIBRARY every sheet in the asked order (orderBy NEW: newest
 * first, POPULAR: most played first, else as seeded); MY_FAVOR and MY_HISTORY the caller's
 * favoured and played ones, latest first; SEARCH those (sheets or collections) whose title holds
 * the searchWord. A list is narrowed by genre and difficultyLevel when asked. The guide's status
 * JSON and the learning goal are kept per user as they are saved.
 */
public final class SheetSongs {
    public static final int SHEET_NOT_FOUND = -1701;
    public static final int COLLECTION_NOT_FOUND = -1702;

    private final BackendServer server;
    /** The seeded sheets and those users created (see Sheets). */
    final JsonArray sheets;
    private final JsonArray collections;
    private final JsonObject learnGoal;
    /** userId -> favoured sheetIds, in the order favoured. */
    private final Map<String, Set<Integer>> favors = new ConcurrentHashMap<>();
    /** userId -> played sheetIds, in the order last played. */
    private final Map<String, Set<Integer>> played = new ConcurrentHashMap<>();
    /** userId -> the guide's status JSON it saved. */
    private final Map<String, String> guideStatus = new ConcurrentHashMap<>();
    /** userId -> its learning goal. */
    private final Map<String, JsonObject> goals = new ConcurrentHashMap<>();

    SheetSongs(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("sheetsongs.json").getAsJsonObject();
        sheets = seed.getAsJsonArray("sheets");
        collections = seed.getAsJsonArray("collections");
        learnGoal = seed.getAsJsonObject("learnGoal");
    }

    void register() {
        server.route("/api/course/sheet/list", this::sheetList);
        server.route("/api/course/sheet/detail", this::sheetDetail);
        server.route("/api/course/sheet/collection/list", this::collectionList);
        server.route("/api/course/sheet/collection/detail", this::collectionDetail);
        server.route("/api/course/auth/sheet/favor", c -> mark(c, favors, true));
        server.route("/api/course/auth/sheet/unFavor", c -> mark(c, favors, false));
        server.route("/api/course/auth/sheet/startPlay", c -> mark(c, played, true));
        server.route("/api/course/auth/guide/queryStatusJson", this::guideQuery);
        server.route("/api/course/auth/guide/saveStatusJson", this::guideSave);
        server.route("/api/course/auth/learn/userLearnInfo", this::learnInfo);
        server.route("/api/course/auth/learn/editUserLearn", this::learnEdit);
    }

    /** The sheets of the asked listType for the caller's chosen model, narrowed and a page at a time. */
    private Reply sheetList(Call c) {
        String listType = c.str("listType");
        String genre = c.str("genre");
        String level = c.str("difficultyLevel");
        String word = c.str("searchWord").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        if (listType.equals("MY_FAVOR") || listType.equals("MY_HISTORY")) {
            List<Integer> ids = new ArrayList<>(mine(c, listType.equals("MY_FAVOR") ? favors : played));
            for (int i = ids.size() - 1; i >= 0; i--) {
                JsonObject s = sheet(ids.get(i));
                if (s != null) {
                    list.add(s);
                }
            }
        } else {
            for (JsonElement e : sheets) {
                JsonObject s = e.getAsJsonObject();
                if (!forModel(c, s) || !server.sheets.visible(c, s)) {
                    continue;
                }
                boolean on;
                switch (listType) {
                    case "NEW":
                    case "TOP_NEW":
                    case "LIBRARY":
                        on = true;
                        break;
                    case "MY_SONG":
                        on = server.sheets.isMine(c, s);
                        break;
                    case "MY_CREATION":
                        on = s.has("ownerId");
                        break;
                    case "SEARCH":
                        on = !word.isEmpty() && text(s, "sheetTitle").toLowerCase().contains(word);
                        break;
                    default:
                        on = listType.isEmpty() || s.getAsJsonArray("lists").contains(new JsonPrimitive(listType));
                }
                if (on) {
                    list.add(s);
                }
            }
            String orderBy = c.str("orderBy");
            if (listType.equals("NEW") || listType.equals("TOP_NEW") || orderBy.equals("NEW")) {
                list.sort(Comparator.comparingLong((JsonObject s) -> s.get("publishTime").getAsLong()).reversed());
            } else if (orderBy.equals("POPULAR")) {
                list.sort(Comparator.comparingLong(this::plays).reversed());
            }
        }
        JsonArray all = new JsonArray();
        for (JsonObject s : list) {
            if ((genre.isEmpty() || genre.equals(text(s, "genre")))
                    && (level.isEmpty() || level.equals(text(s, "difficultyLevel")))) {
                all.add(song(c, s));
            }
        }
        return page(c, all, new JsonObject());
    }

    /** The asked sheet as the app's G1Song. */
    private Reply sheetDetail(Call c) throws Reply {
        JsonObject s = sheet(c.pageInt("sheetId", -1));
        if (s == null) {
            throw Reply.fail(SHEET_NOT_FOUND, "no such sheet: " + c.str("sheetId"));
        }
        return Reply.ok(song(c, s));
    }

    /**
     * The collections for the caller's chosen model that no easy-play code names, each with its song
     * count; a SEARCH list those whose title holds the searchWord.
     */
    private Reply collectionList(Call c) {
        boolean search = c.str("listType").equals("SEARCH");
        String word = c.str("searchWord").toLowerCase();
        JsonArray all = new JsonArray();
        for (JsonElement e : collections) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("code") && forModel(c, g)
                    && (!search || !word.isEmpty() && text(g, "title").toLowerCase().contains(word))) {
                JsonObject o = collection(g);
                o.addProperty("listTotal", g.getAsJsonArray("sheetIds").size());
                all.add(o);
            }
        }
        return page(c, all, new JsonObject());
    }

    /** The collection of the asked collectionId or collectionCode, with a page of its songs. */
    private Reply collectionDetail(Call c) throws Reply {
        String id = c.str("collectionId");
        String code = c.str("collectionCode");
        for (JsonElement e : collections) {
            JsonObject g = e.getAsJsonObject();
            boolean match = !id.isEmpty() ? id.equals(text(g, "collectionId"))
                    : !code.isEmpty() && code.equals(text(g, "code")) && forModel(c, g);
            if (!match) {
                continue;
            }
            JsonArray songs = new JsonArray();
            for (JsonElement sid : g.getAsJsonArray("sheetIds")) {
                JsonObject s = sheet(sid.getAsInt());
                if (s != null) {
                    songs.add(song(c, s));
                }
            }
            JsonObject o = collection(g);
            o.addProperty("listTotal", songs.size());
            return page(c, songs, o);
        }
        throw Reply.fail(COLLECTION_NOT_FOUND, "no such collection: " + (id.isEmpty() ? code : id));
    }

    /** Adds (or, when on is false, removes) the asked sheet to one of the caller's sets, as the latest. */
    private Reply mark(Call c, Map<String, Set<Integer>> sets, boolean on) throws Reply {
        int sheetId = c.pageInt("sheetId", -1);
        if (sheet(sheetId) == null) {
            throw Reply.fail(SHEET_NOT_FOUND, "no such sheet: " + c.str("sheetId"));
        }
        Set<Integer> set = mine(c, sets);
        synchronized (set) {
            set.remove(sheetId);
            if (on) {
                set.add(sheetId);
            }
        }
        return Reply.ok(null);
    }

    /** The guide status JSON the caller saved last (null when none). */
    private Reply guideQuery(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("statusJson", guideStatus.get(c.user.userId));
        return Reply.ok(data);
    }

    private Reply guideSave(Call c) {
        guideStatus.put(c.user.userId, c.str("statusJson"));
        return Reply.ok(null);
    }

    /** The learning goal a user saved, or null. */
    JsonObject goalOf(String userId) {
        return goals.get(userId);
    }

    /** The caller's learning goal: the seed's unset one until it saves one. */
    private Reply learnInfo(Call c) {
        JsonObject goal = goals.get(c.user.userId);
        return Reply.ok(goal == null ? learnGoal.deepCopy() : goal.deepCopy());
    }

    /** Saves the caller's goal and reminder from the request; the weekdays come joined by "|". */
    private Reply learnEdit(Call c) {
        JsonObject goal = goals.computeIfAbsent(c.user.userId, k -> learnGoal.deepCopy());
        synchronized (goal) {
            goal.addProperty("userGoalSet", true);
            goal.addProperty("learnGoalId", c.has("learnGoalId") ? c.str("learnGoalId") : "goal-" + c.user.userId);
            goal.addProperty("goalWeeklyLearnDayCount", c.pageInt("goalWeeklyLearnDayCount", 0));
            goal.addProperty("goalDailyLearnMinCount", c.pageInt("goalDailyLearnMinCount", 0));
            goal.addProperty("achievementGoalDayCount", c.pageInt("goalWeeklyLearnDayCount", 0));
            goal.addProperty("userReminderSet", Boolean.parseBoolean(c.str("userReminderSet")));
            goal.addProperty("learnReminderId", c.has("learnReminderId") ? c.str("learnReminderId") : "reminder-" + c.user.userId);
            goal.addProperty("reminderStatus", c.str("reminderStatus"));
            if (c.data.has("reminderWeeklyDays")) {
                JsonArray days = new JsonArray();
                for (String d : c.str("reminderWeeklyDays").split("\\|")) {
                    if (!d.isEmpty()) {
                        days.add(d);
                    }
                }
                goal.add("reminderWeeklyDays", days);
            }
            if (c.has("reminderReminderTime")) {
                goal.addProperty("reminderReminderTime", c.str("reminderReminderTime"));
            }
        }
        return Reply.ok(null);
    }

    /** How often a sheet was played: the seed's playCount and the plays reported since. */
    private long plays(JsonObject s) {
        int id = s.get("sheetId").getAsInt();
        long n = s.get("playCount").getAsLong();
        for (Set<Integer> set : played.values()) {
            n += set.contains(id) ? 1 : 0;
        }
        return n;
    }

    private Set<Integer> mine(Call c, Map<String, Set<Integer>> sets) {
        return sets.computeIfAbsent(c.user == null ? "" : c.user.userId, k -> new LinkedHashSet<>());
    }

    /** Whether a seeded entry is for the caller's chosen model (every one when none is chosen). */
    private boolean forModel(Call c, JsonObject o) {
        String code = c.user == null ? null : server.models.chosenCode(c.user.userId);
        return code == null || !o.has("models") || o.getAsJsonArray("models").contains(new JsonPrimitive(code));
    }

    private JsonObject sheet(int sheetId) {
        for (JsonElement e : sheets) {
            if (e.getAsJsonObject().get("sheetId").getAsInt() == sheetId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A seeded sheet as the app's G1Song, with the caller's favour and latest-play state. */
    private JsonObject song(Call c, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.remove("models");
        o.remove("lists");
        o.remove("playCount");
        int id = s.get("sheetId").getAsInt();
        o.addProperty("beFavor", c.user != null && mine(c, favors).contains(id));
        server.sheets.dress(c, s, o);
        return o;
    }

    private static JsonObject collection(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("models");
        o.remove("sheetIds");
        o.remove("code");
        return o;
    }

    /** The asked page (currentPage, pageSize) of a list, under "list" of the given data object. */
    private static Reply page(Call c, JsonArray all, JsonObject data) {
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(all.get(i));
        }
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
