package backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the comment rows of a post ask beyond listing and adding (which PostPages answers, over the
 * comments it keeps): liking and taking back a like (the count and the caller's flag change),
 * editing and deleting one's own comment (a delete takes its replies along), and a comment with
 * all its replies (moreReply).
 */
public final class Comments {
    private final BackendServer server;

    Comments(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/community/auth/comment/like", c -> like(c, true));
        server.route("/api/community/auth/comment/dislike", c -> like(c, false));
        server.route("/api/community/auth/comment/edit", this::edit);
        server.route("/api/community/auth/comment/delete", this::delete);
        server.route("/api/community/comment/moreReply", this::moreReply);
    }

    private Reply like(Call c, boolean on) throws Reply {
        synchronized (server.postPages) {
            JsonObject o = existing(c);
            Set<String> users = server.postPages.commentLikes.computeIfAbsent(o.get("commentId").getAsString(), k -> new LinkedHashSet<>());
            if (on) {
                users.add(c.user.userId);
            } else {
                users.remove(c.user.userId);
            }
            return Reply.ok(new JsonObject());
        }
    }

    private Reply edit(Call c) throws Reply {
        synchronized (server.postPages) {
            JsonObject o = own(c);
            if (!c.has("commentContent")) {
                throw Reply.fail(PostPages.COMMENT_INVALID, "comment is empty");
            }
            o.addProperty("commentContent", c.str("commentContent"));
            return Reply.ok(server.postPages.comment(o, c.user));
        }
    }

    private Reply delete(Call c) throws Reply {
        synchronized (server.postPages) {
            JsonObject o = own(c);
            String id = o.get("commentId").getAsString();
            server.postPages.comments.removeIf(x -> x == o || x.has("parentId") && id.equals(x.get("parentId").getAsString()));
            server.postPages.commentLikes.remove(id);
            return Reply.ok(new JsonObject());
        }
    }

    private Reply moreReply(Call c) throws Reply {
        synchronized (server.postPages) {
            return Reply.ok(server.postPages.comment(existing(c), c.user));
        }
    }

    private JsonObject existing(Call c) throws Reply {
        JsonObject o = server.postPages.find(c.first("commentId", "replyId"));
        if (o == null) {
            throw Reply.fail(PostPages.COMMENT_INVALID, "comment does not exist");
        }
        return o;
    }

    /** The caller's own comment, or a refusal. */
    private JsonObject own(Call c) throws Reply {
        JsonObject o = existing(c);
        if (!c.user.userId.equals(o.get("userId").getAsString())) {
            throw Reply.fail(PostPages.COMMENT_INVALID, "only its author can change a comment");
        }
        return o;
    }
}
