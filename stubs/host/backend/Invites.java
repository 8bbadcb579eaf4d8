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
 * Invitation codes of the backend replacement (user/auth/inviteCode/*, user/auth/right/check),
 * seeded from data/invites.json: each user owns codes; a code used by another user (verifyOrBind,
 * bindKey) gives that user the right that locked lessons check and shows as used in its owner's
 * list with the user who took it. A user may share one code (singleShare) or a batch of unused
 * codes until a time, or for good without one (share); the batch, while it lasts, is the active
 * share (inviteShareActive) and lists its codes (inviteShareCodeList).
 */
public final class Invites {
    /** The app's INVITE_CODE_KEY_INVALID and INVITE_CODE_INVALID. */
    public static final int KEY_INVALID = -81014;
    public static final int CODE_INVALID = -81017;

    private static final class Code {
        final String codeId;
        final String code;
        final String ownerId;
        String usedBy;

        Code(String codeId, String code, String ownerId) {
            this.codeId = codeId;
            this.code = code;
            this.ownerId = ownerId;
        }
    }

    private static final class Batch {
        final String shareCode;
        final String ownerId;
        final long endTime;
        final List<Code> codes = new ArrayList<>();

        Batch(String shareCode, String ownerId, long endTime) {
            this.shareCode = shareCode;
            this.ownerId = ownerId;
            this.endTime = endTime;
        }

        /** An end time of 0 (none picked) never ends. */
        boolean running() {
            return endTime == 0 || endTime > System.currentTimeMillis();
        }
    }

    private final BackendServer server;
    private final Map<String, Code> codes = new LinkedHashMap<>();
    private final Set<String> rights = new LinkedHashSet<>();
    private final Map<String, Batch> batches = new LinkedHashMap<>();
    /** single share code -> the code it shares. */
    private final Map<String, Code> singleShares = new LinkedHashMap<>();

    Invites(BackendServer server) {
        this.server = server;
        JsonObject seed = Data.read("invites.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("codes")) {
            JsonObject o = e.getAsJsonObject();
            Code code = new Code(o.get("codeId").getAsString(), o.get("code").getAsString(), o.get("ownerId").getAsString());
            code.usedBy = o.has("usedBy") ? o.get("usedBy").getAsString() : null;
            codes.put(code.codeId, code);
            if (code.usedBy != null) {
                rights.add(code.usedBy);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("rights")) {
            rights.add(e.getAsString());
        }
    }

    void register() {
        server.route("/api/user/auth/inviteCode/verify", c -> use(c, false));
        server.route("/api/user/auth/inviteCode/verifyOrBind", c -> use(c, true));
        server.route("/api/user/auth/inviteCode/bindKey", this::bindKey);
        server.route("/api/user/auth/inviteCode/list", this::list);
        server.route("/api/user/auth/inviteCode/singleShare", this::singleShare);
        server.route("/api/user/auth/inviteCode/share", this::share);
        server.route("/api/user/auth/inviteCode/inviteShareActive", this::active);
        server.route("/api/user/auth/inviteCode/inviteShareCodeList", this::batchCodes);
        server.route("/api/user/auth/right/check", this::rightCheck);
    }

    /** Checks a code typed by the caller (another user's, unused); binding it uses it up and gives the right. */
    private synchronized Reply use(Call c, boolean bind) throws Reply {
        String typed = c.first("codeKey", "code", "inviteCode").toUpperCase();
        Code code = null;
        for (Code k : codes.values()) {
            if (k.code.equals(typed)) {
                code = k;
            }
        }
        if (code == null || code.usedBy != null || code.ownerId.equals(c.user.userId)) {
            throw Reply.fail(CODE_INVALID, "the invitation code is invalid or already used");
        }
        if (bind) {
            take(code, c.user.userId);
        }
        return Reply.ok(new JsonObject());
    }

    /** Binds the code a share link carries (a single share code, or a batch's code with its codeId). */
    private synchronized Reply bindKey(Call c) throws Reply {
        String key = c.first("inviteKey", "codeKey", "key", "inviteShareCode");
        Code code = singleShares.get(key);
        Batch batch = batches.get(key);
        if (code == null && batch != null) {
            for (Code k : batch.codes) {
                if (k.usedBy == null && (!c.has("codeId") || k.codeId.equals(c.str("codeId")))) {
                    code = k;
                    break;
                }
            }
            if (!batch.running()) {
                code = null;
            }
        }
        if (code == null || code.usedBy != null || code.ownerId.equals(c.user.userId)) {
            throw Reply.fail(KEY_INVALID, "the invitation link is invalid or expired");
        }
        take(code, c.user.userId);
        return Reply.ok(new JsonObject());
    }

    private void take(Code code, String userId) {
        code.usedBy = userId;
        rights.add(userId);
        BackendServer.log("invitation code " + code.code + " of " + code.ownerId + " used by " + userId);
    }

    /** The caller's codes of the asked status (UNUSED or USED), a page at a time, with both counts. */
    private synchronized Reply list(Call c) {
        boolean used = "USED".equalsIgnoreCase(c.str("status"));
        List<JsonObject> all = new ArrayList<>();
        int usedCount = 0;
        int unusedCount = 0;
        for (Code k : codes.values()) {
            if (!k.ownerId.equals(c.user.userId)) {
                continue;
            }
            if (k.usedBy != null) {
                usedCount++;
            } else {
                unusedCount++;
            }
            if ((k.usedBy != null) == used) {
                all.add(show(k));
            }
        }
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("usedCount", usedCount);
        data.addProperty("unusedCount", unusedCount);
        data.addProperty("hasRight", rights.contains(c.user.userId));
        data.addProperty("hasBatchShare", activeBatch(c.user.userId) != null);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    /** A link code for one of the caller's unused codes. */
    private synchronized Reply singleShare(Call c) throws Reply {
        Code code = codes.get(c.str("codeId"));
        if (code == null || !code.ownerId.equals(c.user.userId) || code.usedBy != null) {
            throw Reply.fail(CODE_INVALID, "no such unused invitation code");
        }
        String shareCode = "S" + code.codeId + server.randomText(6);
        singleShares.put(shareCode, code);
        JsonObject data = new JsonObject();
        data.addProperty("inviteShareCode", shareCode);
        return Reply.ok(data);
    }

    /** Shares shareCount of the caller's unused codes until endTime (one batch at a time). */
    private synchronized Reply share(Call c) throws Reply {
        int count = c.pageInt("shareCount", 0);
        long endTime = c.has("endTime") ? Long.parseLong(c.str("endTime")) : 0;
        if (activeBatch(c.user.userId) != null) {
            throw Reply.fail(CODE_INVALID, "a batch share is still active");
        }
        Batch batch = new Batch("B" + server.randomText(8), c.user.userId, endTime);
        for (Code k : codes.values()) {
            if (batch.codes.size() < count && k.ownerId.equals(c.user.userId) && k.usedBy == null) {
                batch.codes.add(k);
            }
        }
        if (count < 1 || batch.codes.size() < count || !batch.running()) {
            throw Reply.fail(CODE_INVALID, "not enough unused codes, or the end time has passed");
        }
        batches.put(batch.shareCode, batch);
        JsonObject data = new JsonObject();
        data.addProperty("inviteShareCode", batch.shareCode);
        return Reply.ok(data);
    }

    /** The caller's batch that is still running, or no data. */
    private synchronized Reply active(Call c) {
        Batch batch = activeBatch(c.user.userId);
        if (batch == null) {
            return Reply.ok(null);
        }
        int used = 0;
        for (Code k : batch.codes) {
            used += k.usedBy != null ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("shareCode", batch.shareCode);
        data.addProperty("totalCount", batch.codes.size());
        data.addProperty("usedCount", used);
        data.addProperty("unusedCount", batch.codes.size() - used);
        data.addProperty("endTime", batch.endTime);
        data.addProperty("currentTime", System.currentTimeMillis());
        return Reply.ok(data);
    }

    /** The codes of a batch, with who used each. */
    private synchronized Reply batchCodes(Call c) throws Reply {
        Batch batch = batches.get(c.str("inviteShareCode"));
        if (batch == null) {
            throw Reply.fail(KEY_INVALID, "no such batch share");
        }
        JsonArray list = new JsonArray();
        for (Code k : batch.codes) {
            JsonObject o = show(k);
            o.addProperty("nickName", o.get("codeUserNickName").getAsString());
            o.addProperty("avatarUrl", o.get("codeUserAvatarUrl").getAsString());
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private synchronized Reply rightCheck(Call c) {
        JsonObject data = new JsonObject();
        data.addProperty("hasRight", hasRight(c.user));
        return Reply.ok(data);
    }

    /** Whether the user (null: no one signed in) has the right that locked lessons need. */
    synchronized boolean hasRight(Accounts.Account user) {
        return user != null && rights.contains(user.userId);
    }

    private Batch activeBatch(String userId) {
        for (Batch b : batches.values()) {
            if (b.ownerId.equals(userId) && b.running()) {
                return b;
            }
        }
        return null;
    }

    /** A code as the app's InvitationCode; a used one names its user. */
    private JsonObject show(Code k) {
        JsonObject o = new JsonObject();
        o.addProperty("codeId", k.codeId);
        o.addProperty("code", k.code);
        o.addProperty("codeStatus", k.usedBy != null ? "USED" : "UNUSED");
        Accounts.Account user = k.usedBy == null ? null : server.accounts.account(k.usedBy);
        o.addProperty("codeUserId", k.usedBy == null ? "" : k.usedBy);
        o.addProperty("codeUserUid", k.usedBy == null ? "" : k.usedBy);
        o.addProperty("codeUserNickName", user == null ? "" : user.nickName);
        o.addProperty("codeUserAvatarUrl", user == null ? "" : user.avatarUrl);
        return o;
    }
}
