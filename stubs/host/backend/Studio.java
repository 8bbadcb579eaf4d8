package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * What the synthesizer's studio, presets, melody page, reports and follower lists ask for, over the
 * melodies and presets of {@link Community} (so a save shows in the library and a delete leaves
 * it), with the melody tags of data/studio.json:
 * - the caller's melodies (community/auth/melody/save, edit, delete, updatePublishStatus,
 *   collectionList) and presets (community/auth/track/save, edit, delete, updatePublishStatus,
 *   collectionList for samples, synthList for the other categories); blocking a melody
 *   (community/auth/melody/block) or a post (community/auth/block/post/save) hides it from the
 *   caller's lists;
 * - melody lookups: inspirationList (the public ones, the most cited first), queryByFileUuid,
 *   tagList; presets by their music file's uuid (community/track/queryByMusicFileUuid) and the
 *   presets a song's track can take (community/track/selectList: the public ones and the caller's);
 * - the melody page's comments (community/melody/comment/*, community/auth/melody/comment/*), kept
 *   with the posts' comments by {@link PostPages};
 * - reports of a post or of a melody or preset (community/auth/report/reportPost, reportContent;
 *   a reason is required and the reported item must exist);
 * - a user's followers and those they follow (user/userFollow/followerList, followingList);
 * - each seeded preset's own file (/files/track/ID.preset, made from its category) and each seeded
 *   melody's song file (/files/melody/ID.song, its tracks the first seeded preset of each
 *   category): what the app downloads to load them into the device. (What the studio uploads goes
 *   to {@link Uploads}.)
 */
public final class Studio {
    public static final int MELODY_NOT_FOUND = Melodies.MELODY_NOT_FOUND;
    public static final int TRACK_NOT_FOUND = Community.TRACK_NOT_FOUND;
    public static final int FIELD_MISSING = -1601;
    public static final int NOT_OWNER = -1503;

    private static final String FILES = "/files/";

    private final BackendServer server;
    private final JsonArray tags;
    private final List<JsonObject> reports = new ArrayList<>();
    /** userId -> the melodyIds (or postIds) they blocked. */
    private final Map<String, Set<String>> blockedMelodies = new LinkedHashMap<>();
    private final Map<String, Set<String>> blockedPosts = new LinkedHashMap<>();
    private long lastId = System.currentTimeMillis() / 1000;

    Studio(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("studio.json").getAsJsonObject();
        tags = seed.getAsJsonArray("tags");
        // each seeded melody's song file, which the app downloads to load it into the device
        for (JsonElement e : server.community.melodies) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("fileUrl", server.baseUrl() + FILES.substring(1) + "melody/" + text(m, "melodyId") + ".song");
            m.addProperty("fileUuid", String.format("%032x", Long.parseLong(text(m, "melodyId"))));
        }
    }

    void register() {
        server.route("/api/community/auth/melody/save", c -> saveMelody(c, true));
        server.route("/api/community/auth/melody/edit", c -> saveMelody(c, false));
        server.route("/api/community/auth/melody/delete", this::deleteMelody);
        server.route("/api/community/auth/melody/updatePublishStatus", c -> publish(c, "melodyId"));
        server.route("/api/community/auth/melody/collectionList", this::melodyCollection);
        server.route("/api/community/auth/melody/block", this::blockMelody);
        server.route("/api/community/melody/inspirationList", this::inspirations);
        server.route("/api/community/melody/queryByFileUuid", this::melodiesByFileUuid);
        server.route("/api/community/melody/tagList", this::tagList);
        server.route("/api/community/melody/comment/list", c -> server.postPages.commentList(c));
        server.route("/api/community/melody/comment/moreReply", c -> server.postPages.commentList(c));
        server.route("/api/community/auth/melody/comment/add", c -> server.postPages.addComment(c));
        server.route("/api/community/auth/melody/comment/edit", this::editComment);
        server.route("/api/community/auth/melody/comment/delete", this::deleteComment);
        server.route("/api/community/auth/melody/comment/like", c -> likeComment(c, true));
        server.route("/api/community/auth/melody/comment/dislike", c -> likeComment(c, false));
        server.route("/api/community/auth/track/save", c -> saveTrack(c, true));
        server.route("/api/community/auth/track/edit", c -> saveTrack(c, false));
        server.route("/api/community/auth/track/delete", this::deleteTrack);
        server.route("/api/community/auth/track/updatePublishStatus", c -> publish(c, "trackId"));
        server.route("/api/community/auth/track/collectionList", c -> trackCollection(c, t -> "SAMPLE".equals(text(t, "category"))));
        server.route("/api/community/auth/track/synthList", c -> trackCollection(c,
                t -> !"SAMPLE".equals(text(t, "category")) && (!c.has("category") || c.str("category").equals(text(t, "category")))));
        server.route("/api/community/track/queryByMusicFileUuid", this::tracksByFileUuid);
        server.route("/api/community/track/selectList", this::selectList);
        server.route("/api/community/auth/report/reportPost", this::reportPost);
        server.route("/api/community/auth/report/reportContent", this::reportContent);
        server.route("/api/community/auth/block/post/save", this::blockPost);
        server.route("/api/user/userFollow/followerList", c -> followList(c, true));
        server.route("/api/user/userFollow/followingList", c -> followList(c, false));
        server.download(FILES + "track/", name -> presetFile(name.replaceAll("\\..*$", "")));
        server.download(FILES + "melody/", name -> songFile(name.replaceAll("\\..*$", "")));
    }

    // ---- melodies -------------------------------------------------------------------------------

    /** A new melody of the caller (save) or a change of one of theirs (edit, by melodyId). */
    private Reply saveMelody(Call c, boolean isNew) throws Reply {
        if (c.str("title").isEmpty()) {
            throw Reply.fail(FIELD_MISSING, "a title is required");
        }
        synchronized (server.community) {
            JsonObject m;
            if (isNew) {
                m = new JsonObject();
                String id = String.valueOf(++lastId);
                m.addProperty("melodyId", id);
                m.addProperty("melodySid", "m" + id);
                m.addProperty("userId", c.user.userId);
                m.addProperty("artist", c.user.nickName);
                m.addProperty("type", "USER");
                m.addProperty("citationCount", 0);
                m.addProperty("likeCount", 0);
                m.addProperty("publishStatus", c.has("publishStatus") ? c.str("publishStatus") : "PRIVATE");
                m.addProperty("publishTime", System.currentTimeMillis());
                server.community.melodies.add(m);
            } else {
                m = ownMelody(c);
                if (c.has("publishStatus")) {
                    m.addProperty("publishStatus", c.str("publishStatus"));
                }
            }
            for (String key : new String[]{"title", "description", "imageUrl", "midiUrl", "fileUrl", "fileUuid",
                    "tonalityKey", "musicMode", "tempoStatus", "bpmSet", "fromMelodyId", "fromMelodySid"}) {
                if (c.data.has(key) && !c.data.get(key).isJsonNull()) {
                    m.add(key, c.data.get(key).deepCopy());
                }
            }
            JsonObject trackIds = new JsonObject();
            for (String key : new String[]{"leadTrackId", "chordTrackId", "bassTrackId", "drumTrackId", "sampleTrackId"}) {
                if (c.has(key) && !"0".equals(c.str(key))) {
                    trackIds.addProperty(key, c.str(key));
                }
            }
            if (trackIds.size() > 0 || isNew) {
                m.add("trackIds", trackIds);
            }
            if (c.has("tagIds") || isNew) {
                JsonArray list = new JsonArray();
                for (String tagId : c.str("tagIds").split(",")) {
                    for (JsonElement t : tags) {
                        if (t.getAsJsonObject().get("tagId").getAsString().equals(tagId.trim())) {
                            list.add(t.deepCopy());
                        }
                    }
                }
                m.add("tagList", list);
            }
            return Reply.ok(melody(m, c.user));
        }
    }

    private Reply deleteMelody(Call c) throws Reply {
        synchronized (server.community) {
            server.community.melodies.remove(ownMelody(c));
        }
        return Reply.ok(new JsonObject());
    }

    /** Sets the publishStatus (PUBLIC or PRIVATE) of one of the caller's melodies or presets. */
    private Reply publish(Call c, String idKey) throws Reply {
        String status = c.str("publishStatus");
        if (!"PUBLIC".equals(status) && !"PRIVATE".equals(status)) {
            throw Reply.fail(FIELD_MISSING, "publishStatus must be PUBLIC or PRIVATE");
        }
        synchronized (server.community) {
            JsonObject o = "melodyId".equals(idKey) ? ownMelody(c) : ownTrack(c);
            o.addProperty("publishStatus", status);
            o.addProperty("publishTime", System.currentTimeMillis());
        }
        return Reply.ok(new JsonObject());
    }

    /** The caller's melodies, private ones too, the newest first. */
    private Reply melodyCollection(Call c) {
        synchronized (server.community) {
            return page(c, select(server.community.melodies, m -> c.user.userId.equals(text(m, "userId")), newest()), m -> melody(m, c.user));
        }
    }

    private Reply blockMelody(Call c) throws Reply {
        synchronized (server.community) {
            blockedMelodies.computeIfAbsent(c.user.userId, k -> new LinkedHashSet<>()).add(text(melodyOf(c), "melodyId"));
        }
        return Reply.ok(new JsonObject());
    }

    private Reply inspirations(Call c) {
        synchronized (server.community) {
            return page(c, select(server.community.melodies, m -> isPublic(m) && !blocked(c.user, m),
                    Comparator.comparingInt((JsonObject m) -> m.get("citationCount").getAsInt()).reversed()), m -> melody(m, c.user));
        }
    }

    private Reply melodiesByFileUuid(Call c) {
        List<String> uuids = List.of(c.first("fileUuids", "fileUuid").split("[,|]"));
        synchronized (server.community) {
            return page(c, select(server.community.melodies, m -> uuids.contains(text(m, "fileUuid")), newest()), m -> melody(m, c.user));
        }
    }

    private Reply tagList(Call c) {
        JsonObject data = new JsonObject();
        data.add("list", tags.deepCopy());
        return Reply.ok(data);
    }

    /** Whether the caller blocked this melody (library lists leave it out). */
    boolean blocked(Accounts.Account caller, JsonObject melody) {
        return caller != null && blockedMelodies.getOrDefault(caller.userId, Set.of()).contains(text(melody, "melodyId"));
    }

    /** Whether the caller blocked this post (the feed leaves it out). */
    boolean postBlocked(Accounts.Account caller, JsonObject post) {
        return caller != null && blockedPosts.getOrDefault(caller.userId, Set.of()).contains(text(post, "postId"));
    }

    /**
     * A melody as the app's MedoSong, as the caller sees it: its tracks (the presets it names), its
     * likes and comments (Melodies, PostPages), whether it is the caller's and whether they follow its
     * author.
     */
    JsonObject melody(JsonObject m, Accounts.Account caller) {
        JsonObject o = server.community.song(m);
        for (String key : new String[]{"publishStatus", "description", "fileUrl", "fileUuid", "tonalityKey", "musicMode",
                "tempoStatus", "bpmSet", "fromMelodyId", "fromMelodySid"}) {
            if (m.has(key)) {
                o.add(key, m.get(key).deepCopy());
            }
        }
        decorateMelody(o, m, caller);
        return o;
    }

    /** Adds to a melody's answer what the melody page shows beside its own fields (Melodies too). */
    void decorateMelody(JsonObject o, JsonObject m, Accounts.Account caller) {
        String userId = text(m, "userId");
        o.addProperty("artistId", userId);
        o.addProperty("isBelongCurrentUser", caller != null && userId.equals(caller.userId));
        o.addProperty("hasFollow", caller != null && server.community.follows(caller.userId, userId));
        o.addProperty("commentCount", server.postPages.commentCount("melodyId", text(m, "melodyId")));
        o.addProperty("likeCount", server.melodies.likeCount(m));
        o.addProperty("isMelodyLike", server.melodies.likes(m, caller));
        JsonArray list = new JsonArray();
        JsonObject ids = m.has("trackIds") ? m.getAsJsonObject("trackIds") : new JsonObject();
        for (String key : ids.keySet()) {
            JsonObject t = track(ids.get(key).getAsString());
            if (t != null) {
                list.add(server.community.track(t));
            }
        }
        o.add("trackList", list);
    }

    // ---- presets --------------------------------------------------------------------------------

    /** A new preset of the caller (save) or a change of one of theirs (edit, by trackId). */
    private Reply saveTrack(Call c, boolean isNew) throws Reply {
        if (c.str("title").isEmpty() || (isNew && c.str("category").isEmpty())) {
            throw Reply.fail(FIELD_MISSING, "a title and a category are required");
        }
        synchronized (server.community) {
            JsonObject t;
            if (isNew) {
                t = new JsonObject();
                long id = ++lastId;
                t.addProperty("trackId", id);
                t.addProperty("trackSid", id);
                t.addProperty("userId", c.user.userId);
                t.addProperty("type", "USER");
                t.addProperty("publishStatus", "PRIVATE");
                t.addProperty("citationCount", 0);
                t.addProperty("publishTime", System.currentTimeMillis());
                server.community.tracks.add(t);
            } else {
                t = ownTrack(c);
            }
            for (String key : new String[]{"category", "title", "imageUrl", "musicFileDecode", "musicFileUrl", "musicFileUuid"}) {
                if (c.has(key)) {
                    t.addProperty(key, c.str(key));
                }
            }
            return Reply.ok(server.community.track(t));
        }
    }

    private Reply deleteTrack(Call c) throws Reply {
        synchronized (server.community) {
            server.community.tracks.remove(ownTrack(c));
        }
        return Reply.ok(new JsonObject());
    }

    private Reply trackCollection(Call c, Predicate<JsonObject> keep) {
        synchronized (server.community) {
            return page(c, select(server.community.tracks, t -> c.user.userId.equals(text(t, "userId")) && keep.test(t), newest()),
                    server.community::track);
        }
    }

    private Reply tracksByFileUuid(Call c) {
        List<String> uuids = List.of(c.first("musicFileUuids", "musicFileUuid").split("[,|]"));
        synchronized (server.community) {
            return page(c, select(server.community.tracks, t -> uuids.contains(text(t, "musicFileUuid")), newest()),
                    server.community::track);
        }
    }

    /** The presets of the asked category a song's track can take: the public ones and the caller's. */
    private Reply selectList(Call c) {
        String me = c.user == null ? "" : c.user.userId;
        synchronized (server.community) {
            return page(c, select(server.community.tracks, t -> c.str("category").equals(text(t, "category"))
                    && (isPublic(t) || me.equals(text(t, "userId"))), newest()), server.community::track);
        }
    }

    // ---- comments on melodies ---------------------------------------------------------------------

    /** Changes the content of one of the caller's comments on a melody. */
    private Reply editComment(Call c) throws Reply {
        if (c.str("commentContent").isEmpty()) {
            throw Reply.fail(PostPages.COMMENT_INVALID, "comment is empty");
        }
        synchronized (server.postPages) {
            ownComment(c).addProperty("commentContent", c.str("commentContent"));
        }
        return Reply.ok(new JsonObject());
    }

    /** Removes one of the caller's comments on a melody, with its replies. */
    private Reply deleteComment(Call c) throws Reply {
        synchronized (server.postPages) {
            JsonObject o = ownComment(c);
            String id = text(o, "commentId");
            server.postPages.comments.removeIf(r -> r == o || id.equals(text(r, "parentId")));
        }
        return Reply.ok(new JsonObject());
    }

    /** The caller likes or stops liking a comment. */
    private Reply likeComment(Call c, boolean like) throws Reply {
        synchronized (server.postPages) {
            JsonObject o = comment(c.str("commentId"));
            Set<String> users = server.postPages.commentLikes.computeIfAbsent(text(o, "commentId"), k -> new LinkedHashSet<>());
            if (like) {
                users.add(c.user.userId);
            } else {
                users.remove(c.user.userId);
            }
        }
        return Reply.ok(new JsonObject());
    }

    private JsonObject comment(String commentId) throws Reply {
        for (JsonObject o : server.postPages.comments) {
            if (commentId.equals(text(o, "commentId"))) {
                return o;
            }
        }
        throw Reply.fail(PostPages.COMMENT_INVALID, "comment does not exist");
    }

    private JsonObject ownComment(Call c) throws Reply {
        JsonObject o = comment(c.str("commentId"));
        if (!c.user.userId.equals(text(o, "userId"))) {
            throw Reply.fail(NOT_OWNER, "the comment is not yours");
        }
        return o;
    }

    // ---- reports and blocks -----------------------------------------------------------------------

    /** A report of a post: the post must exist and a known reason be given. */
    private Reply reportPost(Call c) throws Reply {
        // The report page sends the post as postId, or as contentId when it was opened with the
        // type POST.
        String id = c.str("postId").isEmpty() ? c.str("contentId") : c.str("postId");
        synchronized (server.community) {
            if (server.community.post(id) == null) {
                throw Reply.fail(Community.POST_NOT_FOUND, "post does not exist");
            }
        }
        return report(c, "POST", id);
    }

    /** A report of a melody or a preset (contentType MELODY or TRACK). */
    private Reply reportContent(Call c) throws Reply {
        String type = c.str("contentType");
        String id = c.str("contentId");
        synchronized (server.community) {
            if ("TRACK".equals(type) ? track(id) == null : server.community.melody(id) == null) {
                throw Reply.fail("TRACK".equals(type) ? TRACK_NOT_FOUND : MELODY_NOT_FOUND, "the reported content does not exist");
            }
        }
        return report(c, type, id);
    }

    private synchronized Reply report(Call c, String type, String id) throws Reply {
        String reason = c.str("reportReason");
        if (reason.isEmpty()) {
            throw Reply.fail(FIELD_MISSING, "a report reason is required");
        }
        JsonObject r = new JsonObject();
        r.addProperty("userId", c.user.userId);
        r.addProperty("contentType", type);
        r.addProperty("contentId", id);
        r.addProperty("reportReason", reason);
        r.addProperty("reportDetail", c.str("reportDetail"));
        reports.add(r);
        BackendServer.log("report " + reports.size() + ": " + r);
        return Reply.ok(new JsonObject());
    }

    /** The reports kept so far. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    /** The stored melody (a copy), or null: what a test checks after the app changed it. */
    public JsonObject storedMelody(String melodyId) {
        synchronized (server.community) {
            JsonObject m = server.community.melody(melodyId);
            return m == null ? null : m.deepCopy();
        }
    }

    /** The stored melody (a copy) of this title, or null. */
    public JsonObject storedMelodyTitled(String title) {
        synchronized (server.community) {
            for (JsonElement e : server.community.melodies) {
                if (title.equals(text(e.getAsJsonObject(), "title"))) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** How many comments [melodyId] has. */
    public int melodyCommentCount(String melodyId) {
        return server.postPages.commentCount("melodyId", melodyId);
    }

    /** The posts [userId] has blocked. */
    public Set<String> blockedPosts(String userId) {
        synchronized (server.community) {
            return new LinkedHashSet<>(blockedPosts.getOrDefault(userId, Set.of()));
        }
    }

    private Reply blockPost(Call c) throws Reply {
        synchronized (server.community) {
            if (server.community.post(c.str("postId")) == null) {
                throw Reply.fail(Community.POST_NOT_FOUND, "post does not exist");
            }
            blockedPosts.computeIfAbsent(c.user.userId, k -> new LinkedHashSet<>()).add(c.str("postId"));
        }
        return Reply.ok(new JsonObject());
    }

    // ---- followers --------------------------------------------------------------------------------

    /** Who follows the asked userId (followers) or whom they follow, with whether the caller follows each. */
    private Reply followList(Call c, boolean followers) throws Reply {
        String userId = c.str("userId");
        if (server.accounts.account(userId) == null) {
            throw Reply.fail(Accounts.ACCOUNT_NOT_FOUND, "no such user");
        }
        JsonArray list = new JsonArray();
        synchronized (server.community) {
            for (String other : followers ? server.community.followersOf(userId) : server.community.followingOf(userId)) {
                Accounts.Account a = server.accounts.account(other);
                if (a != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("userId", a.userId);
                    info.addProperty("nickName", a.nickName);
                    info.addProperty("avatarUrl", a.avatarUrl);
                    info.addProperty("followerNum", server.community.followerCount(a.userId));
                    info.addProperty("followingNum", server.community.followingCount(a.userId));
                    info.addProperty("hasFollow", c.user != null && server.community.follows(c.user.userId, a.userId));
                    list.add(info);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add(followers ? "followerList" : "followingList", list);
        data.add("recommendList", new JsonArray());
        return Reply.ok(data);
    }

    // ---- preset files -----------------------------------------------------------------------------

    /** The file a seeded preset's musicFileUrl names: its stored address, else the one made for it. */
    String musicFileUrl(JsonObject t) {
        if (t.has("musicFileUrl")) {
            return text(t, "musicFileUrl");
        }
        return server.baseUrl().replaceAll("/$", "") + FILES + "track/" + text(t, "trackId") + ".preset";
    }

    /**
     * A preset file in the format the app's preset parser reads: MD5 (32), head size (4), file
     * type (1), item count (1, none here), uuid (32), file name and NUL, the track parameters (20:
     * track type, volume, reverb, delay, quantization, envelope, tuning, version 1, play range),
     * then the items' total size (4). Numbers are big-endian.
     */
    private byte[] presetFile(String trackId) {
        JsonObject t;
        synchronized (server.community) {
            t = track(trackId);
        }
        if (t == null) {
            return null;
        }
        int trackType = trackTypeOf(text(t, "category"));
        String uuid = text(t, "musicFileUuid");
        if (uuid.length() != 32) {
            uuid = String.format("%032x", Long.parseLong(trackId));
        }
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        head.write(trackType == 5 ? 5 : trackType == 4 ? 3 : 4);
        head.write(0);
        head.writeBytes(uuid.getBytes(StandardCharsets.US_ASCII));
        head.writeBytes((text(t, "title").replaceAll("[^A-Za-z0-9]", "") + ".preset").getBytes(StandardCharsets.US_ASCII));
        head.write(0);
        head.writeBytes(new byte[]{(byte) trackType, 100, 0, 0, 2, 0, 5, 100, 10, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0x13, (byte) 0x88});
        head.writeBytes(new byte[]{0, 0, 0, 0});
        byte[] rest = head.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(md5(rest).getBytes(StandardCharsets.US_ASCII));
        int size = 36 + rest.length;
        out.writeBytes(new byte[]{(byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size});
        out.writeBytes(rest);
        return out.toByteArray();
    }

    /**
     * A seeded melody's song file, in the device's song format (devices.SynthStudioAnswers): its
     * tracks hold the first seeded preset of each category.
     */
    private byte[] songFile(String melodyId) {
        String[] uuids = new String[5];
        synchronized (server.community) {
            JsonObject m = server.community.melody(melodyId);
            if (m == null) {
                return null;
            }
            String[] categories = {"LEAD", "CHORD", "BASS", "DRUM", "SAMPLE"};
            for (int i = 0; i < categories.length; i++) {
                for (JsonElement t : server.community.tracks) {
                    if (uuids[i] == null && categories[i].equals(text(t.getAsJsonObject(), "category"))) {
                        uuids[i] = text(t.getAsJsonObject(), "musicFileUuid");
                    }
                }
            }
            String name = text(m, "title").replaceAll("[^A-Za-z0-9]", "") + ".song";
            return devices.SynthStudioAnswers.song(text(m, "fileUuid"), name, uuids, m.has("bpmSet") ? m.get("bpmSet").getAsInt() : 100);
        }
    }

    private static int trackTypeOf(String category) {
        switch (category) {
            case "LEAD": return 1;
            case "CHORD": return 2;
            case "BASS": return 3;
            case "DRUM": return 4;
            case "SAMPLE": return 5;
            default: return 0;
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- lookups ----------------------------------------------------------------------------------

    private JsonObject melodyOf(Call c) throws Reply {
        JsonObject m = server.community.melody(c.str("melodyId"));
        if (m == null) {
            throw Reply.fail(MELODY_NOT_FOUND, "melody does not exist");
        }
        return m;
    }

    private JsonObject ownMelody(Call c) throws Reply {
        JsonObject m = melodyOf(c);
        if (!c.user.userId.equals(text(m, "userId"))) {
            throw Reply.fail(NOT_OWNER, "the melody is not yours");
        }
        return m;
    }

    private JsonObject track(String trackId) {
        for (JsonElement e : server.community.tracks) {
            if (trackId.equals(text(e.getAsJsonObject(), "trackId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ownTrack(Call c) throws Reply {
        JsonObject t = track(c.str("trackId"));
        if (t == null) {
            throw Reply.fail(TRACK_NOT_FOUND, "preset does not exist");
        }
        if (!c.user.userId.equals(text(t, "userId"))) {
            throw Reply.fail(NOT_OWNER, "the preset is not yours");
        }
        return t;
    }

    private static boolean isPublic(JsonObject o) {
        return "PUBLIC".equals(text(o, "publishStatus"));
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject o) -> o.has("publishTime") ? o.get("publishTime").getAsLong() : 0L).reversed();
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
