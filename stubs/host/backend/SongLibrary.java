package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The song library of the backend replacement beside the drum song lists, seeded from
 * data/library.json over the songs of data/songs.json: a song's sections; each caller's played
 * songs (the history, newest first; a song's detail adds it) and best records (stars, score,
 * correct rate, combo, merged into the songs answered); song sets; contests (the ongoing list,
 * the past ones, a contest's detail with its ranking and the caller's best score, the reward of an
 * ended contest the caller took part in and receiving it once, with an address and a contact);
 * the history and ranking icons' badges; guitar tabs (their pages' images served from data/media); scores and score processes; the chord
 * library (categories, chords by category, chord processes, the common ones); and the practice
 * challenges (recommended, by chord, all of a type a page at a time).
 */
public final class SongLibrary {
    public static final int SECTION_SONG_NOT_FOUND = Songs.SONG_NOT_FOUND;
    public static final int SONG_SET_NOT_FOUND = -1402;
    public static final int CONTEST_NOT_FOUND = -1601;
    public static final int REWARD_NOT_AVAILABLE = -1602;
    public static final int REWARD_CONTACT_MISSING = -1603;
    public static final int TAB_NOT_FOUND = -1701;

    private final BackendServer server;
    private final JsonObject seed;
    private final JsonArray songs;
    /** userId -> songIds played, newest first. */
    private final Map<String, List<Long>> history = new HashMap<>();
    /** userIds that received each reward. */
    private final Map<Long, Set<String>> received = new HashMap<>();
    /** userIds that saw the contest reward tip. */
    private final Set<String> tipShown = new HashSet<>();

    SongLibrary(BackendServer server) {
        this.server = server;
        seed = Data.read("library.json").getAsJsonObject();
        songs = Data.read("songs.json").getAsJsonObject().getAsJsonArray("songs");
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("history").entrySet()) {
            List<Long> ids = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsLong()));
            history.put(e.getKey(), ids);
        }
    }

    void register() {
        server.route("/api/course/auth/song/sectionList", this::sectionList);
        server.route("/api/course/auth/song/historyList", this::historyList);
        server.route("/api/course/song/songCollectList", this::songSet);
        server.route("/api/course/auth/song/contest/list", c -> contests(c, false));
        server.route("/api/course/auth/song/contest/historyList", c -> contests(c, true));
        server.route("/api/course/auth/song/contest/contestDetail", this::contestDetail);
        server.route("/api/course/auth/song/contest/receiveRewardDetail", this::rewardDetail);
        server.route("/api/course/auth/reward/receiveReward", this::receiveReward);
        server.route("/api/course/auth/song/contest/iconAction", this::contestIcon);
        server.route("/api/course/auth/ranking/iconAction", this::rankingIcon);
        server.route("/api/course/tabs/list", c -> page(c, tabs(all("tabs", null, null))));
        server.route("/api/course/tabs/single", this::tab);
        server.route("/api/course/resource/score/queryList", c -> page(c, all("scores", "scoreProcessType", c.str("type"))));
        server.route("/api/course/auth/resource/scoreProcess/queryList", c -> page(c, all("scores", null, null)));
        server.route("/api/course/auth/resource/scoreProcess/featureList", c -> list(all("scores", "featured", "true")));
        server.route("/api/course/resource/chord/categoryList", c -> Reply.ok(seed.getAsJsonObject("chordCategories").deepCopy()));
        server.route("/api/course/resource/chord/queryList", this::chords);
        server.route("/api/course/auth/resource/chordProcess/queryList",
                c -> page(c, all("chords", "chordProcessId", c.str("chordProcessId"))));
        server.route("/api/course/auth/resource/chordProcess/commonList", c -> list(all("chords", "common", "true")));
        server.route("/api/course/practiceChallenge/recommendList", c -> list(all("practiceChallenges", "recommended", "true")));
        server.route("/api/course/practiceChallenge/queryChordList", c -> list(all("practiceChallenges", "chordId", c.str("chordId"))));
        server.route("/api/course/practiceChallenge/seeMore", c -> page(c, all("practiceChallenges", "type", c.str("type"))));
    }

    /** A song's detail was opened: it heads the caller's history. */
    synchronized void played(Accounts.Account user, long songId) {
        if (user == null) {
            return;
        }
        List<Long> ids = history.computeIfAbsent(user.userId, k -> new ArrayList<>());
        ids.remove(songId);
        ids.add(0, songId);
    }

    /** The caller's best record of the song, merged into its answer. */
    JsonObject withRecord(Accounts.Account user, JsonObject song) {
        JsonObject records = seed.getAsJsonObject("records");
        if (user != null && records.has(user.userId)) {
            JsonObject mine = records.getAsJsonObject(user.userId);
            String id = text(song, "songId");
            if (mine.has(id)) {
                mine.getAsJsonObject(id).entrySet().forEach(e -> song.add(e.getKey(), e.getValue().deepCopy()));
            }
        }
        return song;
    }

    private JsonObject song(long songId) {
        for (JsonElement e : songs) {
            if (e.getAsJsonObject().get("songId").getAsLong() == songId) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("featured");
                return o;
            }
        }
        return null;
    }

    private Reply sectionList(Call c) throws Reply {
        JsonObject song = c.has("songId") ? song(Long.parseLong(c.str("songId"))) : null;
        if (song == null) {
            throw Reply.fail(SECTION_SONG_NOT_FOUND, "song does not exist");
        }
        JsonObject sections = seed.getAsJsonObject("sections");
        JsonArray list = sections.has(c.str("songId")) ? sections.getAsJsonArray(c.str("songId")).deepCopy() : new JsonArray();
        JsonObject data = new JsonObject();
        data.addProperty("songName", text(song, "name"));
        data.addProperty("sectionTotal", list.size());
        data.add("list", list);
        return Reply.ok(data);
    }

    private synchronized Reply historyList(Call c) {
        JsonArray all = new JsonArray();
        for (long id : history.getOrDefault(c.user.userId, new ArrayList<>())) {
            JsonObject song = song(id);
            if (song != null) {
                all.add(withRecord(c.user, song));
            }
        }
        return page(c, all);
    }

    private Reply songSet(Call c) throws Reply {
        for (JsonElement e : seed.getAsJsonArray("songSets")) {
            JsonObject set = e.getAsJsonObject();
            if (c.str("collectId").equals(text(set, "collectId"))) {
                JsonArray all = new JsonArray();
                set.getAsJsonArray("songIds").forEach(id -> {
                    JsonObject song = song(id.getAsLong());
                    if (song != null) {
                        all.add(withRecord(c.user, song));
                    }
                });
                Reply page = page(c, all);
                ((JsonObject) page.data).addProperty("collectImageUrl", text(set, "collectImageUrl"));
                return page;
            }
        }
        throw Reply.fail(SONG_SET_NOT_FOUND, "song set does not exist");
    }

    private static boolean ended(JsonObject contest) {
        return contest.get("endTime").getAsLong() < System.currentTimeMillis();
    }

    private JsonObject contest(Call c) throws Reply {
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            if (c.str("contestId").equals(text(e.getAsJsonObject(), "contestId"))) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.fail(CONTEST_NOT_FOUND, "contest does not exist");
    }

    private static boolean tookPart(JsonObject contest, String userId) {
        for (JsonElement s : contest.getAsJsonArray("scores")) {
            if (userId.equals(text(s.getAsJsonObject(), "userId"))) {
                return true;
            }
        }
        return false;
    }

    /** An ended contest the user took part in whose reward the user has not received. */
    private boolean rewardWaiting(JsonObject contest, String userId) {
        long rewardId = contest.getAsJsonObject("reward").get("rewardId").getAsLong();
        return ended(contest) && tookPart(contest, userId) && !received.getOrDefault(rewardId, new HashSet<>()).contains(userId);
    }

    /** The ongoing contests, or the past ones a page at a time. */
    private synchronized Reply contests(Call c, boolean past) {
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            JsonObject contest = e.getAsJsonObject();
            if (ended(contest) != past) {
                continue;
            }
            JsonObject o = new JsonObject();
            for (String key : new String[]{"contestId", "title", "type", "imageUrl", "startTime", "endTime"}) {
                o.add(key, contest.get(key));
            }
            o.addProperty("involveUserCount", contest.getAsJsonArray("scores").size());
            o.addProperty("hasExpired", ended(contest));
            o.addProperty("hasUnReceiveReward", rewardWaiting(contest, c.user.userId));
            all.add(o);
        }
        return past ? page(c, all) : list(all);
    }

    /** A contest with its song, sections and ranking (best first) and the caller's best score. */
    private synchronized Reply contestDetail(Call c) throws Reply {
        JsonObject contest = contest(c);
        long songId = contest.get("songId").getAsLong();
        JsonObject song = song(songId);
        JsonObject o = new JsonObject();
        o.addProperty("contestId", contest.get("contestId").getAsLong());
        for (String key : new String[]{"title", "imageUrl", "startTime", "endTime", "contestExtraList"}) {
            o.add(key, contest.get(key).deepCopy());
        }
        o.addProperty("contestStatus", ended(contest) ? "END" : "ONGOING");
        o.addProperty("songId", songId);
        o.addProperty("songName", text(song, "name"));
        o.addProperty("songAuthor", text(song, "author"));
        o.addProperty("songImageUrl", text(song, "imageUrl"));
        o.addProperty("songLevel", text(song, "level"));
        o.addProperty("songGenresCode", text(song, "genresCode"));
        o.addProperty("songGenresName", text(song, "genresName"));
        o.add("audioUrlList", song.get("audioUrlList").deepCopy());
        JsonObject sections = seed.getAsJsonObject("sections");
        o.add("songPracticeList", sections.has(String.valueOf(songId)) ? sections.get(String.valueOf(songId)).deepCopy() : new JsonArray());
        List<JsonObject> scores = new ArrayList<>();
        contest.getAsJsonArray("scores").forEach(s -> scores.add(s.getAsJsonObject().deepCopy()));
        scores.sort((a, b) -> Integer.compare(b.get("validScore").getAsInt(), a.get("validScore").getAsInt()));
        JsonArray ranking = new JsonArray();
        int mine = 0;
        for (JsonObject s : scores) {
            Accounts.Account a = server.accounts.account(text(s, "userId"));
            s.addProperty("userNickName", a == null ? "" : a.nickName);
            s.addProperty("userAvatarUrl", a == null ? "" : a.avatarUrl);
            if (c.user.userId.equals(text(s, "userId"))) {
                mine = s.get("validScore").getAsInt();
            }
            ranking.add(s);
        }
        o.add("userScoreList", ranking);
        o.addProperty("involveUserCount", scores.size());
        o.addProperty("maxScore", scores.isEmpty() ? 0 : scores.get(0).get("validScore").getAsInt());
        o.addProperty("myScore", mine);
        return Reply.ok(o);
    }

    /** The reward of an ended contest the caller took part in, and whether it was received. */
    private synchronized Reply rewardDetail(Call c) throws Reply {
        JsonObject contest = contest(c);
        if (!ended(contest) || !tookPart(contest, c.user.userId)) {
            throw Reply.fail(REWARD_NOT_AVAILABLE, "no reward for this contest");
        }
        JsonObject o = contest.getAsJsonObject("reward").deepCopy();
        boolean got = received.getOrDefault(o.get("rewardId").getAsLong(), new HashSet<>()).contains(c.user.userId);
        o.addProperty("receiveStatus", got ? "RECEIVED" : "UNRECEIVED");
        return Reply.ok(o);
    }

    /** The caller receives a waiting reward: an address and an email or phone are needed. */
    private synchronized Reply receiveReward(Call c) throws Reply {
        if (!c.has("address") || !(c.has("contactEmail") || c.has("contactPhone"))) {
            throw Reply.fail(REWARD_CONTACT_MISSING, "an address and a contact are needed");
        }
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            JsonObject contest = e.getAsJsonObject();
            long rewardId = contest.getAsJsonObject("reward").get("rewardId").getAsLong();
            if (c.str("rewardId").equals(String.valueOf(rewardId)) && rewardWaiting(contest, c.user.userId)) {
                received.computeIfAbsent(rewardId, k -> new HashSet<>()).add(c.user.userId);
                return Reply.ok(new JsonObject());
            }
        }
        throw Reply.fail(REWARD_NOT_AVAILABLE, "no reward waiting");
    }

    /** The contests icon shows its badge while a reward waits, and its tip once. */
    private synchronized Reply contestIcon(Call c) {
        boolean waiting = false;
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            waiting |= rewardWaiting(e.getAsJsonObject(), c.user.userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("needShowRemark", waiting);
        o.addProperty("needPopup", waiting && tipShown.add(c.user.userId));
        return Reply.ok(o);
    }

    private synchronized Reply rankingIcon(Call c) {
        boolean board = false;
        boolean reward = false;
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            board |= tookPart(e.getAsJsonObject(), c.user.userId);
            reward |= rewardWaiting(e.getAsJsonObject(), c.user.userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("shouldEnterBoard", board);
        o.addProperty("shouldEnterReward", reward);
        o.addProperty("showTip", reward);
        return Reply.ok(o);
    }

    private Reply tab(Call c) throws Reply {
        JsonArray found = all("tabs", "tabsId", c.str("tabsId"));
        if (c.str("tabsId").isEmpty() || found.size() == 0) {
            throw Reply.fail(TAB_NOT_FOUND, "tab does not exist");
        }
        return Reply.ok(tabs(found).get(0));
    }

    /** The tabs with their images' addresses on this server (the seed names them under media/). */
    private JsonArray tabs(JsonArray tabs) {
        for (JsonElement t : tabs) {
            JsonArray urls = new JsonArray();
            t.getAsJsonObject().getAsJsonArray("tabsImageUrlList").forEach(u -> urls.add(server.baseUrl() + u.getAsString()));
            t.getAsJsonObject().add("tabsImageUrlList", urls);
        }
        return tabs;
    }

    /** The chords of the asked first category (and second one, when asked), a page at a time. */
    private Reply chords(Call c) {
        return page(c, all("chords", o -> matches(o, "firstCategory", c.str("firstCategory"))
                && matches(o, "secondCategory", c.str("secondCategory"))));
    }

    /** Whether the item's key has the value; an empty value matches every item. */
    private static boolean matches(JsonObject o, String key, String value) {
        return value.isEmpty() || value.equals(text(o, key));
    }

    /** The items of a seed list whose key has the value (see matches). */
    private JsonArray all(String name, String key, String value) {
        return all(name, o -> key == null || matches(o, key, value));
    }

    /** The items of a seed list that pass the filter: copies, without the seed's own marks. */
    private JsonArray all(String name, java.util.function.Predicate<JsonObject> filter) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject o = e.getAsJsonObject();
            if (!filter.test(o)) {
                continue;
            }
            JsonObject copy = o.deepCopy();
            for (String mark : new String[]{"featured", "common", "recommended", "firstCategory", "secondCategory"}) {
                copy.remove(mark);
            }
            out.add(copy);
        }
        return out;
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

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
