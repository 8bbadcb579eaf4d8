package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The rest of what the account pages ask the backend replacement, seeded from data/accountpages.json:
 * the regions sign-up and account info offer, the SN code query of the anti-counterfeiting scan
 * (a known code names its product), whether a notice is still to be shown to the user (once per
 * type), the avatar a profile names (uploadAvatar), and the files a user publishes
 * (course/auth/customUpload: submitted with their uploaded address, listed newest first).
 */
public final class AccountPages {
    public static final int SN_CODE_UNKNOWN = -1201;
    public static final int UPLOAD_INVALID = -1501;

    private final BackendServer server;
    private final JsonArray regions;
    private final JsonArray snCodes;
    private final Set<String> notified = new HashSet<>();
    private final List<JsonObject> published = new ArrayList<>();
    private long lastUploadId = 7000;

    AccountPages(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("accountpages.json").getAsJsonObject();
        regions = seed.getAsJsonArray("regions");
        snCodes = seed.getAsJsonArray("snCodes");
    }

    void register() {
        server.route("/api/user/countryRegion/list", c -> {
            JsonObject data = new JsonObject();
            data.add("list", regions);
            return Reply.ok(data);
        });
        server.route("/api/user/marking/sncode/query", this::snCode);
        server.route("/api/user/auth/notification/needNotify", this::needNotify);
        server.route("/api/user/auth/userInfo/uploadAvatar", this::uploadAvatar);
        server.route("/api/course/auth/customUpload/submit", this::submit);
        server.route("/api/course/auth/customUpload/list", this::list);
    }

    private Reply snCode(Call c) throws Reply {
        String sn = c.str("snCode").toUpperCase();
        for (JsonElement e : snCodes) {
            if (e.getAsJsonObject().get("snCode").getAsString().equals(sn)) {
                JsonObject data = e.getAsJsonObject().deepCopy();
                data.addProperty("snCodeExists", true);
                return Reply.ok(data);
            }
        }
        throw Reply.fail(SN_CODE_UNKNOWN, sn.isEmpty() ? "snCode is required" : "this SN code is not a genuine product's");
    }

    /** True the first time a notice type is asked for a user, false after. */
    private synchronized Reply needNotify(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("needNotify", notified.add(c.user.userId + ":" + c.str("type")));
        return Reply.ok(data);
    }

    private Reply uploadAvatar(Call c) throws Reply {
        String url = c.first("avatarUrl", "fileUrl", "url");
        if (url.isEmpty()) {
            throw Reply.fail(Accounts.MISSING_PARAMETER, "avatarUrl is required");
        }
        JsonObject data = new JsonObject();
        synchronized (server.accounts) {
            c.user.avatarUrl = url;
            data.add("userInfo", c.user.info());
        }
        return Reply.ok(data);
    }

    private synchronized Reply submit(Call c) throws Reply {
        if (!c.has("name") || !c.has("fileUrl")) {
            throw Reply.fail(UPLOAD_INVALID, "name and fileUrl are required");
        }
        String name = c.str("name");
        JsonObject o = new JsonObject();
        o.addProperty("customUploadId", String.valueOf(++lastUploadId));
        o.addProperty("name", name);
        o.addProperty("fileUrl", c.str("fileUrl"));
        o.addProperty("fileType", c.has("fileType") ? c.str("fileType") : name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toUpperCase() : "");
        o.addProperty("fileLabel", c.str("fileLabel"));
        o.addProperty("uploadTime", System.currentTimeMillis());
        o.addProperty("userId", c.user.userId);
        published.add(0, o);
        return Reply.ok(new JsonObject());
    }

    /** The caller's published files, newest first, a page at a time. */
    private synchronized Reply list(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : published) {
            if (o.get("userId").getAsString().equals(c.user.userId)) {
                JsonObject shown = o.deepCopy();
                shown.addProperty("userNickName", c.user.nickName);
                shown.addProperty("userAvatarUrl", c.user.avatarUrl);
                mine.add(shown);
            }
        }
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(mine.size(), currentPage * pageSize); i++) {
            list.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, mine.size()));
    }
}
