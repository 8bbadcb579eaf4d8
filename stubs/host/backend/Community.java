package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The synthesizer community of the backend replacement, seeded from data/community.json: the
 * melodies of the library ("melodies", as the app's MedoSong; type OFFICIAL marks the templates,
 * "publishTime" orders the latest, only PUBLIC ones are listed to others), the posts about them
 * ("posts", as the app's Post, with the melody as its melodyInfo), the presets of the library
 * ("tracks", as the app's SongTrack, by "category") and who follows whom ("follows": userId ->
 * followed userIds). Authors' names and avatars come from the accounts.
 * Lists are paged by the request's currentPage and pageSize.
 */
public final class Community {
    /** The app's code for a post that is gone (its post page shows the message and closes). */
    public static final int POST_NOT_FOUND = -83001;
    public static final int TRACK_NOT_FOUND = -1501;

    private final BackendServer server;
    private final JsonObject follows;
    final JsonArray melodies;
    final JsonArray posts;
    final JsonArray tracks;

    Community(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("community.json").getAsJsonObject();
        follows = seed.getAsJsonObject("follows");
        melodies = seed.getAsJsonArray("melodies");
        posts = seed.getAsJsonArray("posts");
        tracks = seed.getAsJsonArray("tracks");
    }

    void register() {
        server.route("/api/community/post/groupList", this::trending);
        server.route("/api/community/auth/post/followingPostList", this::following);
        server.route("/api/community/post/detail", this::postDetail);
        server.route("/api/community/melody/libraryList", this::library);
        server.route("/api/community/track/libraryList", this::presets);
        server.route("/api/community/track/detail", this::trackDetail);
    }

    /** Every post, the most liked first (orderCode POPULAR) or the newest first (LATEST). */
    private Reply trending(Call c) {
        Comparator<JsonObject> order = "LATEST".equals(c.str("orderCode"))
                ? newestFirst("postTime") : mostFirst("likeCount");
        return page(c, select(posts, p -> !server.studio.postBlocked(c.user, p), order), p -> shown(p, c));
    }

    /** The posts of the users the caller follows, newest first. */
    private Reply following(Call c) {
        JsonArray followed = follows.has(c.user.userId) ? follows.getAsJsonArray(c.user.userId) : new JsonArray();
        return page(c, select(posts, p -> followed.contains(p.get("userId")), newestFirst("postTime")), p -> shown(p, c));
    }

    /** The post of this postId, or null (Studio's reports and blocks). */
    JsonObject post(String postId) {
        for (JsonElement e : posts) {
            if (postId.equals(text(e.getAsJsonObject(), "postId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The post of the asked postId. */
    private Reply postDetail(Call c) throws Reply {
        String postId = c.str("postId");
        for (JsonElement e : posts) {
            if (postId.equals(text(e.getAsJsonObject(), "postId"))) {
                return Reply.ok(shown(e.getAsJsonObject(), c));
            }
        }
        throw Reply.fail(POST_NOT_FOUND, "post does not exist");
    }

    /**
     * The library's melodies by filterSort: POPULAR (public, the most liked first), LATEST (public,
     * the newest first), TEMPLATES (the official ones) or MADE_BY_YOU (the caller's own, private
     * ones too; none when no one is signed in).
     */
    private Reply library(Call c) {
        String filter = c.str("filterSort");
        String me = c.user == null ? null : c.user.userId;
        List<JsonObject> list;
        switch (filter) {
            case "LATEST":
                list = select(melodies, Community::isPublic, newestFirst("publishTime"));
                break;
            case "TEMPLATES":
                list = select(melodies, m -> isPublic(m) && isOfficial(m), newestFirst("publishTime"));
                break;
            case "MADE_BY_YOU":
                list = select(melodies, m -> text(m, "userId").equals(me), newestFirst("publishTime"));
                break;
            default:
                list = select(melodies, Community::isPublic, mostFirst("likeCount"));
        }
        list.removeIf(m -> server.studio.blocked(c.user, m));
        return page(c, list, this::song);
    }

    /**
     * The public presets of the asked category by filterSort: POPULAR (the most cited first),
     * LATEST (the newest first) or TEMPLATES (the official ones).
     */
    private Reply presets(Call c) {
        String category = c.str("category");
        Predicate<JsonObject> inCategory = t -> isPublic(t) && category.equals(text(t, "category"));
        List<JsonObject> list;
        switch (c.str("filterSort")) {
            case "LATEST":
                list = select(tracks, inCategory, newestFirst("publishTime"));
                break;
            case "TEMPLATES":
                list = select(tracks, inCategory.and(Community::isOfficial), newestFirst("publishTime"));
                break;
            default:
                list = select(tracks, inCategory, mostFirst("citationCount"));
        }
        return page(c, list, this::track);
    }

    /** The preset of the asked trackId, with whether the caller follows its author. */
    private Reply trackDetail(Call c) throws Reply {
        String trackId = c.str("trackId");
        for (JsonElement e : tracks) {
            JsonObject t = e.getAsJsonObject();
            if (trackId.equals(text(t, "trackId"))) {
                JsonObject o = track(t);
                o.addProperty("hasFollow", c.user != null && follows.has(c.user.userId)
                        && follows.getAsJsonArray(c.user.userId).contains(t.get("userId")));
                return Reply.ok(o);
            }
        }
        throw Reply.fail(TRACK_NOT_FOUND, "preset does not exist");
    }

    /** Whether follower follows userId. */
    boolean follows(String follower, String userId) {
        return follows.has(follower) && follows.getAsJsonArray(follower).contains(new JsonPrimitive(userId));
    }

    /** follower starts or stops following userId (PostPages's follow endpoints). */
    void follow(String follower, String userId, boolean on) {
        if (!follows.has(follower)) {
            follows.add(follower, new JsonArray());
        }
        JsonArray list = follows.getAsJsonArray(follower);
        list.remove(new JsonPrimitive(userId));
        if (on) {
            list.add(userId);
        }
    }

    /** How many users follow userId. */
    int followerCount(String userId) {
        int n = 0;
        for (String follower : follows.keySet()) {
            n += follows(follower, userId) ? 1 : 0;
        }
        return n;
    }

    /** The users who follow userId (Studio's follower list). */
    List<String> followersOf(String userId) {
        List<String> list = new ArrayList<>();
        for (String follower : follows.keySet()) {
            if (follows(follower, userId)) {
                list.add(follower);
            }
        }
        return list;
    }

    /** The users userId follows (Studio's following list). */
    List<String> followingOf(String userId) {
        List<String> list = new ArrayList<>();
        if (follows.has(userId)) {
            for (JsonElement e : follows.getAsJsonArray(userId)) {
                list.add(e.getAsString());
            }
        }
        return list;
    }

    /** How many users userId follows. */
    int followingCount(String userId) {
        return follows.has(userId) ? follows.getAsJsonArray(userId).size() : 0;
    }

    /** The public presets of userId's collection, the newest first, as the app's SongTrack (PostPages). */
    List<JsonObject> presetsOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : select(tracks, t -> isPublic(t) && userId.equals(text(t, "userId")), newestFirst("publishTime"))) {
            list.add(track(t));
        }
        return list;
    }

    /** The posts of userId, the newest first, as the caller sees them (PostPages). */
    List<JsonObject> postsOf(String userId, Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : select(posts, p -> userId.equals(text(p, "userId")), newestFirst("postTime"))) {
            list.add(shown(p, c));
        }
        return list;
    }

    /** A post as the caller sees it: with its likes and comments (PostPages). */
    JsonObject shown(JsonObject p, Call c) {
        JsonObject o = post(p);
        server.postPages.decoratePost(o, c.user);
        return o;
    }

    /** A post as the app's Post: its author from the accounts, its melody as melodyInfo. */
    private JsonObject post(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("postId", text(p, "postId"));
        author(o, text(p, "userId"));
        o.addProperty("contentOutline", text(p, "contentOutline"));
        o.addProperty("postTime", p.get("postTime").getAsLong());
        o.addProperty("likeCount", p.get("likeCount").getAsInt());
        o.addProperty("shareCount", p.get("shareCount").getAsInt());
        JsonObject m = melody(text(p, "melodyId"));
        if (m != null) {
            JsonObject info = new JsonObject();
            info.addProperty("melodyId", text(m, "melodyId"));
            info.addProperty("melodyTitle", text(m, "title"));
            info.addProperty("artist", text(m, "artist"));
            info.addProperty("melodyImageUrl", text(m, "imageUrl"));
            info.addProperty("citationCount", m.get("citationCount").getAsInt());
            JsonArray tags = new JsonArray();
            for (JsonElement t : m.getAsJsonArray("tagList")) {
                tags.add(t.getAsJsonObject().get("tagName").getAsString());
            }
            info.add("tagList", tags);
            o.add("melodyInfo", info);
        }
        return o;
    }

    /** A melody as the app's MedoSong. */
    JsonObject song(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("melodyId", text(m, "melodyId"));
        o.addProperty("melodySid", text(m, "melodySid"));
        o.addProperty("title", text(m, "title"));
        o.addProperty("artist", text(m, "artist"));
        o.addProperty("imageUrl", text(m, "imageUrl"));
        o.addProperty("type", text(m, "type"));
        author(o, text(m, "userId"));
        o.add("tagList", m.getAsJsonArray("tagList").deepCopy());
        return o;
    }

    /** A preset as the app's SongTrack, with the file the app downloads to load it into the device (Studio). */
    JsonObject track(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("trackId", t.get("trackId").getAsLong());
        o.addProperty("type", text(t, "type"));
        o.addProperty("category", text(t, "category"));
        o.addProperty("title", text(t, "title"));
        o.addProperty("imageUrl", text(t, "imageUrl"));
        o.addProperty("citationCount", t.get("citationCount").getAsInt());
        o.addProperty("publishStatus", text(t, "publishStatus"));
        o.addProperty("musicFileUuid", text(t, "musicFileUuid"));
        o.addProperty("musicFileUrl", server.studio.musicFileUrl(t));
        o.addProperty("beVisitable", true);
        author(o, text(t, "userId"));
        return o;
    }

    private void author(JsonObject o, String userId) {
        Accounts.Account a = server.accounts.account(userId);
        o.addProperty("userId", userId);
        o.addProperty("userNickName", a == null ? "" : a.nickName);
        o.addProperty("userAvatarUrl", a == null ? "" : a.avatarUrl);
    }

    JsonObject melody(String melodyId) {
        for (JsonElement e : melodies) {
            if (melodyId.equals(text(e.getAsJsonObject(), "melodyId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean isOfficial(JsonObject o) {
        return "OFFICIAL".equals(text(o, "type"));
    }

    private static boolean isPublic(JsonObject m) {
        return "PUBLIC".equals(text(m, "publishStatus"));
    }

    private static List<JsonObject> select(JsonArray all, Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(order);
        return list;
    }

    private static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparingLong((JsonObject o) -> o.get(key).getAsLong()).reversed();
    }

    private static Comparator<JsonObject> mostFirst(String key) {
        return Comparator.comparingInt((JsonObject o) -> o.get(key).getAsInt()).reversed();
    }

    /** The asked page of the list, each entry shown by the given function. */
    private static Reply page(Call c, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> show) {
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(show.apply(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
