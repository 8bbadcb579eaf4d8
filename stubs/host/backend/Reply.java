package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A BaseResult-shaped answer of the backend replacement: rc, msg, data and page. */
public final class Reply extends Exception {
    private static final long serialVersionUID = 1L;

    public final int rc;
    public final JsonElement data;
    public final JsonObject page;

    private Reply(int rc, String msg, JsonElement data, JsonObject page) {
        super(msg, null, false, false);
        this.rc = rc;
        this.data = data;
        this.page = page;
    }

    public static Reply ok(JsonElement data) {
        return new Reply(1, "success", data, null);
    }

    public static Reply ok(JsonElement data, JsonObject page) {
        return new Reply(1, "success", data, page);
    }

    /** A refusal; thrown by a route or returned. */
    public static Reply fail(int rc, String msg) {
        return new Reply(rc, msg, null, null);
    }

    /** Paging answer for a list: page members as BaseResult's Page reads them. */
    public static JsonObject page(int currentPage, int pageSize, int total) {
        JsonObject p = new JsonObject();
        int totalPage = pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
        p.addProperty("currentPage", currentPage);
        p.addProperty("pageSize", pageSize);
        p.addProperty("totalRecord", total);
        p.addProperty("totalPage", totalPage);
        p.addProperty("hasNextPage", currentPage < totalPage);
        p.addProperty("hasPreviousPage", currentPage > 1);
        return p;
    }

    JsonObject toJson(String requestId) {
        JsonObject o = new JsonObject();
        o.addProperty("rc", rc);
        o.addProperty("msg", getMessage());
        if (requestId != null) {
            o.addProperty("requestId", requestId);
        }
        if (page != null) {
            o.add("page", page);
        }
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
