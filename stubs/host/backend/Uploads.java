package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The storage the app uploads files to (course/auth/credential/awsS3UploadUrl): an upload address
 * on the replacement itself, /uploads/&lt;id&gt;.&lt;suffix&gt;, that takes one PUT of the file while
 * the signed address is valid and then serves it to a GET at its public address (httpUrl). Serves
 * any caller (avatar, studio, published files).
 */
public final class Uploads {
    public static final int UPLOAD_INVALID = -1501;
    private static final long VALID_MILLIS = 15 * 60 * 1000L;

    private final BackendServer server;
    /** name -> expiry of its signed PUT. */
    private final Map<String, Long> signed = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Uploads(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/course/auth/credential/awsS3UploadUrl", this::uploadUrl);
    }

    /** A signed PUT address for a file of the asked type and suffix. */
    private Reply uploadUrl(Call c) throws Reply {
        String type = c.str("uploadType");
        String name = c.str("fileSuffix");
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : name;
        if (type.isEmpty() || !suffix.matches("[A-Za-z0-9]{1,8}")) {
            throw Reply.fail(UPLOAD_INVALID, "uploadType and fileSuffix are required");
        }
        String file = type.toLowerCase() + "-" + server.randomText(12) + "." + suffix.toLowerCase();
        long expires = System.currentTimeMillis() + VALID_MILLIS;
        signed.put(file, expires);
        JsonObject data = new JsonObject();
        data.addProperty("signedUploadUrl", server.baseUrl() + "uploads/" + file + "?signature=" + server.randomText(16));
        data.addProperty("signedMethod", "PUT");
        data.addProperty("httpUrl", server.baseUrl() + "uploads/" + file);
        data.addProperty("expiredTime", expires);
        JsonObject header = new JsonObject();
        header.addProperty("headerKey", "Content-Type");
        JsonArray values = new JsonArray();
        values.add("application/octet-stream");
        header.add("headerValues", values);
        JsonArray headers = new JsonArray();
        headers.add(header);
        data.add("signedHeaderList", headers);
        return Reply.ok(data);
    }

    /** Takes a signed PUT, or serves an uploaded file; false for any other request. */
    boolean exchange(HttpExchange ex, String path) throws IOException {
        if (!path.startsWith("/uploads/")) {
            return false;
        }
        String file = path.substring("/uploads/".length());
        int status;
        byte[] out = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            Long expires = signed.remove(file);
            byte[] body = ex.getRequestBody().readAllBytes();
            status = expires == null || expires < System.currentTimeMillis() ? 403 : 200;
            if (status == 200) {
                files.put(file, body);
            }
        } else {
            byte[] stored = files.get(file);
            status = stored == null ? 404 : 200;
            out = stored == null ? out : stored;
        }
        BackendServer.log(ex.getRequestMethod() + " /uploads/" + file + " -> " + status);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
}
