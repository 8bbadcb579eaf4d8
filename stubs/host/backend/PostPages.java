package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the profile's help pages and the synthesizer feed's post and user pages send or ask for,
 * seeded from data/postpages.json: feedback (kept as sent, with the caller; "feedbackTypes" are the
 * types the app sends), the comments on posts ("comments", as the app's Comment, a reply naming
 * its parent's commentId) and who liked which post ("postLikes": postId -> userIds). Authors'
 * names and avatars come from the accounts. The post page shows a post's comments, comment count,
 * like count and whether the caller liked it through {@link #decoratePost}. Following a user
 * changes Community's follows; a user's profile shows the counts and whether the caller follows
 * them through {@link #decorateUser}; their posts and presets come from Community's.
 */
public final class PostPages {
    public static final int FEEDBACK_INVALID = -1601;
    public static final int COMMENT_INVALID = -83002;

    private final BackendServer server;
    private final JsonArray feedbackTypes;
    private final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** commentId -> the users who like it (Comments changes it). */
    final Map<String, Set<String>> commentLikes = new LinkedHashMap<>();
    private final Map<String, Set<String>> postLikes = new LinkedHashMap<>();
    private long lastCommentId;

    PostPages(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("postpages.json").getAsJsonObject();
        feedbackTypes = seed.getAsJsonArray("feedbackTypes");
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            comments.add(c);
            lastCommentId = Math.max(lastCommentId, c.get("commentId").getAsLong());
        }
        JsonObject likes = seed.getAsJsonObject("postLikes");
        for (String postId : likes.keySet()) {
            Set<String> users = new LinkedHashSet<>();
            for (JsonElement u : likes.getAsJsonArray(postId)) {
                users.add(u.getAsString());
            }
            postLikes.put(postId, users);
        }
    }

    void register() {
        server.route("/api/user/auth/feedback/submit", this::submitFeedback);
        server.route("/api/community/comment/list", this::commentList);
        server.route("/api/community/auth/comment/add", this::addComment);
        server.route("/api/community/auth/post/like", c -> likePost(c, true));
        server.route("/api/community/auth/post/dislike", c -> likePost(c, false));
        server.route("/api/user/auth/userFollow/following", c -> follow(c, true));
        server.route("/api/user/auth/userFollow/cancelFollowing", c -> follow(c, false));
        server.route("/api/user/auth/userFollow/hasFollowing", this::hasFollowing);
        server.route("/api/community/track/otherCollectionList", this::userPresets);
        server.route("/api/community/post/userList", this::userPosts);
    }

    /**
     * Keeps the feedback of a known type with some content; email or phone is who to answer. A
     * DELETE_ACCOUNT request deletes the caller's account.
     */
    private synchronized Reply submitFeedback(Call c) throws Reply {
        String type = c.str("type");
        if (!feedbackTypes.contains(new com.google.gson.JsonPrimitive(type)) || !c.has("feedbackContent")) {
            throw Reply.fail(FEEDBACK_INVALID, "feedback type or content missing");
        }
        JsonObject f = c.data.deepCopy();
        f.addProperty("userId", c.user.userId);
        f.addProperty("time", System.currentTimeMillis());
        feedback.add(f);
        BackendServer.log("feedback " + feedback.size() + " from " + c.user.userId + " (" + type + "): "
                + c.str("feedbackContent"));
        if ("DELETE_ACCOUNT".equals(type)) {
            server.accounts.delete(c.user);
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * The comments on the asked post (or melody, by melodyId: Studio), newest first, each with its
     * replies, a page at a time.
     */
    synchronized Reply commentList(Call c) {
        String key = c.has("postId") ? "postId" : "melodyId";
        String postId = c.str(key);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject o : comments) {
            if (postId.equals(text(o, key)) && !o.has("parentId")) {
                top.add(0, comment(o, c.user));
            }
        }
        return page(c, top);
    }

    /**
     * A comment on the post of postId, or a reply to the comment of parentId (on that comment's
     * post), by the caller; answered as the app's Comment.
     */
    synchronized Reply addComment(Call c) throws Reply {
        String content = c.str("commentContent");
        if (content.isEmpty()) {
            throw Reply.fail(COMMENT_INVALID, "comment is empty");
        }
        JsonObject o = new JsonObject();
        o.addProperty("commentId", String.valueOf(++lastCommentId));
        if (c.has("parentId")) {
            JsonObject parent = find(c.str("parentId"));
            if (parent == null) {
                throw Reply.fail(COMMENT_INVALID, "comment does not exist");
            }
            o.addProperty("parentId", text(parent, "commentId"));
            o.addProperty(parent.has("melodyId") ? "melodyId" : "postId", text(parent, parent.has("melodyId") ? "melodyId" : "postId"));
        } else if (c.has("postId")) {
            o.addProperty("postId", c.str("postId"));
        } else if (c.has("melodyId")) {
            o.addProperty("melodyId", c.str("melodyId"));
        } else {
            throw Reply.fail(COMMENT_INVALID, "postId or parentId missing");
        }
        o.addProperty("userId", c.user.userId);
        o.addProperty("commentContent", content);
        o.addProperty("commentTime", System.currentTimeMillis());
        comments.add(o);
        return Reply.ok(comment(o, c.user));
    }

    /** How many comments and replies the post or melody (key postId or melodyId) has. */
    synchronized int commentCount(String key, String id) {
        int n = 0;
        for (JsonObject o : comments) {
            n += id.equals(text(o, key)) ? 1 : 0;
        }
        return n;
    }

    /** Adds or takes back the caller's like of a post. */
    private synchronized Reply likePost(Call c, boolean like) {
        Set<String> users = postLikes.computeIfAbsent(c.str("postId"), k -> new LinkedHashSet<>());
        if (like) {
            users.add(c.user.userId);
        } else {
            users.remove(c.user.userId);
        }
        return Reply.ok(new JsonObject());
    }

    /** The caller starts or stops following the asked userId (one that exists, not the caller). */
    private Reply follow(Call c, boolean on) throws Reply {
        String userId = c.str("userId");
        if (server.accounts.account(userId) == null || userId.equals(c.user.userId)) {
            throw Reply.fail(Accounts.ACCOUNT_NOT_FOUND, "no such user to follow");
        }
        synchronized (server.community) {
            server.community.follow(c.user.userId, userId, on);
        }
        return Reply.ok(new JsonObject());
    }

    /** Whether the caller follows the asked userId. */
    private Reply hasFollowing(Call c) {
        JsonObject data = new JsonObject();
        synchronized (server.community) {
            data.addProperty("hasFollow", server.community.follows(c.user.userId, c.str("userId")));
        }
        return Reply.ok(data);
    }

    /** The posts of the asked userId, a page at a time. */
    private Reply userPosts(Call c) {
        List<JsonObject> all;
        synchronized (server.community) {
            all = server.community.postsOf(c.str("userId"), c);
        }
        return page(c, all);
    }

    /** The public presets of the asked userId, a page at a time. */
    private Reply userPresets(Call c) {
        List<JsonObject> all;
        synchronized (server.community) {
            all = server.community.presetsOf(c.str("userId"));
        }
        return page(c, all);
    }

    /** The asked page (currentPage, pageSize) of a list. */
    private static Reply page(Call c, List<JsonObject> all) {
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

    /** Adds to a user's info (as Accounts shows it) the follower and following counts and whether the caller follows them. */
    void decorateUser(JsonObject info, Accounts.Account caller) {
        String userId = text(info, "userId");
        synchronized (server.community) {
            info.addProperty("followerNum", server.community.followerCount(userId));
            info.addProperty("followingNum", server.community.followingCount(userId));
            info.addProperty("hasFollow", caller != null && server.community.follows(caller.userId, userId));
        }
    }

    /**
     * Adds to a post (as Community shows it) its likes (the seed's likeCount plus those kept here,
     * and whether the caller is one), its comment count and its comments, newest first.
     */
    synchronized void decoratePost(JsonObject post, Accounts.Account caller) {
        String postId = text(post, "postId");
        Set<String> users = postLikes.getOrDefault(postId, new LinkedHashSet<>());
        post.addProperty("likeCount", post.get("likeCount").getAsInt() + users.size());
        post.addProperty("isPostLike", caller != null && users.contains(caller.userId));
        JsonArray list = new JsonArray();
        int count = 0;
        for (JsonObject o : comments) {
            if (postId.equals(text(o, "postId"))) {
                count++;
                if (!o.has("parentId")) {
                    list.add(comment(o, caller));
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            newestFirst.add(list.get(i));
        }
        post.addProperty("commentCount", count);
        post.add("commentList", newestFirst);
    }

    /**
     * A comment as the app's Comment: its author from the accounts, its replies oldest first, the
     * latest of them also in the comment's reply fields.
     */
    JsonObject comment(JsonObject o, Accounts.Account caller) {
        JsonObject out = new JsonObject();
        out.addProperty("commentId", text(o, "commentId"));
        out.addProperty(o.has("melodyId") ? "melodyId" : "postId", text(o, o.has("melodyId") ? "melodyId" : "postId"));
        Accounts.Account a = server.accounts.account(text(o, "userId"));
        out.addProperty("commentUserId", text(o, "userId"));
        out.addProperty("commentUserNickName", a == null ? "" : a.nickName);
        out.addProperty("commentUserAvatarUrl", a == null ? "" : a.avatarUrl);
        out.addProperty("commentContent", text(o, "commentContent"));
        out.addProperty("commentTime", o.get("commentTime").getAsLong());
        Set<String> likes = commentLikes.getOrDefault(text(o, "commentId"), new LinkedHashSet<>());
        out.addProperty("commentLikeCount", likes.size());
        out.addProperty("isCommentLike", caller != null && likes.contains(caller.userId));
        JsonArray replies = new JsonArray();
        for (JsonObject r : comments) {
            if (text(o, "commentId").equals(text(r, "parentId"))) {
                Accounts.Account ra = server.accounts.account(text(r, "userId"));
                JsonObject reply = new JsonObject();
                reply.addProperty("replyId", text(r, "commentId"));
                reply.addProperty("replyUserId", text(r, "userId"));
                reply.addProperty("replyUserNickName", ra == null ? "" : ra.nickName);
                reply.addProperty("replyUserAvatarUrl", ra == null ? "" : ra.avatarUrl);
                reply.addProperty("replyContent", text(r, "commentContent"));
                reply.addProperty("replyTime", r.get("commentTime").getAsLong());
                replies.add(reply);
            }
        }
        out.add("replyList", replies);
        if (replies.size() > 0) {
            // the latest reply shows under the comment; the others are behind "view more"
            JsonObject latest = replies.get(replies.size() - 1).getAsJsonObject();
            for (String key : latest.keySet()) {
                out.add(key, latest.get(key));
            }
        }
        out.addProperty("moreReplyCount", Math.max(0, replies.size() - 1));
        return out;
    }

    JsonObject find(String commentId) {
        for (JsonObject o : comments) {
            if (commentId.equals(text(o, "commentId"))) {
                return o;
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
