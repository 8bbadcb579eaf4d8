package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts the caller writes and takes back (community/auth/post/add, delete), over Community's posts,
 * and the posts that cite a melody (community/post/citationList), newest first.
 */
public final class Posts {
    private final BackendServer server;
    private long lastPostId = 7900;

    Posts(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/community/auth/post/add", this::add);
        server.route("/api/community/auth/post/delete", this::delete);
        server.route("/api/community/post/citationList", this::citations);
    }

    /** A post by the caller, with its text and the melody it shares. */
    private Reply add(Call c) throws Reply {
        String text = c.first("contentText", "contentOutline");
        if (text.isEmpty() && !c.has("melodyId")) {
            throw Reply.fail(PostPages.COMMENT_INVALID, "a post needs a text or a melody");
        }
        JsonObject p = new JsonObject();
        synchronized (server.community) {
            p.addProperty("postId", String.valueOf(++lastPostId));
            p.addProperty("userId", c.user.userId);
            if (c.has("melodyId")) {
                p.addProperty("melodyId", c.str("melodyId"));
            }
            p.addProperty("contentOutline", text);
            p.addProperty("postTime", System.currentTimeMillis());
            p.addProperty("likeCount", 0);
            p.addProperty("shareCount", 0);
            server.community.posts.add(p);
            return Reply.ok(server.community.shown(p, c));
        }
    }

    /** The caller's own post goes. */
    private Reply delete(Call c) throws Reply {
        synchronized (server.community) {
            for (int i = 0; i < server.community.posts.size(); i++) {
                JsonObject p = server.community.posts.get(i).getAsJsonObject();
                if (c.str("postId").equals(p.get("postId").getAsString())) {
                    if (!c.user.userId.equals(p.get("userId").getAsString())) {
                        throw Reply.fail(Community.POST_NOT_FOUND, "only its author can delete a post");
                    }
                    server.community.posts.remove(i);
                    return Reply.ok(new JsonObject());
                }
            }
        }
        throw Reply.fail(Community.POST_NOT_FOUND, "post does not exist");
    }

    /** The posts sharing the asked melody, newest first, a page at a time. */
    private Reply citations(Call c) {
        List<JsonObject> cited = new ArrayList<>();
        synchronized (server.community) {
            for (JsonElement e : server.community.posts) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("melodyId") && p.get("melodyId").getAsString().equals(c.str("melodyId"))) {
                    cited.add(server.community.shown(p, c));
                }
            }
        }
        cited.sort((a, b) -> Long.compare(b.get("postTime").getAsLong(), a.get("postTime").getAsLong()));
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(cited.size(), currentPage * pageSize); i++) {
            list.add(cited.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, cited.size()));
    }
}
