package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Backend replacement (host stand-in, not part of the app): a small server on 127.0.0.1 speaking
 * the app's REST format (NetService). /api/gateway/appKey is plain JSON and hands out an appKey,
 * appSecret and RSA public key; every other call comes as {"content": …} encrypted with the
 * appSecret and signed (see Wire), is decrypted and its sign checked (refused with rc -9997, the
 * app's APPKEY_INVALID, which makes the app fetch a new key), and is answered as plain JSON in
 * BaseResult shape {rc, msg, requestId, page, data}. Paths with "/auth/" need a valid accessToken
 * (missing: rc 0, invalid or expired: rc -9999, after which the app refreshes it). State is kept in
 * memory, seeded from the data files in stubs/host/backend/data. A GET of a path for which
 * data/pages holds a page (e.g. /agreement/privacy from data/pages/agreement/privacy.html) is
 * answered with that HTML: the H5 pages the app's WebView opens on the same host.
 */
public final class BackendServer {
    /** An endpoint: computes the answer from the call, or throws a refusal. */
    public interface Route {
        Reply handle(Call call) throws Reply;
    }

    /** A plain GET (no encrypted body): answers the exchange itself. */
    public interface PlainRoute {
        void handle(HttpExchange ex, String path) throws IOException;
    }

    public static final int APPKEY_INVALID = -9997;
    public static final int ACCESS_TOKEN_INVALID = -9999;
    public static final int ACCESS_TOKEN_MISSING = 0;
    public static final int REFRESH_TOKEN_INVALID = -8888;
    /** An endpoint the replacement does not have (sent with HTTP 404). */
    public static final int NOT_FOUND = -404;

    private static final String APP_KEY_PATH = "/api/gateway/appKey";
    private static final String ALPHANUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    final SecureRandom random = new SecureRandom();
    final KeyPair rsa;
    final JsonObject config;
    final Accounts accounts;
    final Models models;
    final AppInfo appInfo;
    final Content content;
    final Songs songs;
    final Community community;
    final Effectors effectors;
    final Notifications notifications;
    final DrumPages drumPages;
    final SheetSongs sheetSongs;
    final PostPages postPages;
    final Melodies melodies;
    final Uploads uploads;
    final SongLibrary songLibrary;
    final Courses courses;
    final Invites invites;
    public final Studio studio;
    /** appKey -> appSecret, for every key handed out. */
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, PlainRoute> plainRoutes = new ConcurrentHashMap<>();
    final Sheets sheets;
    /** Path prefix -> the bytes of the file named by the rest of a GET's path (null: none). */
    private final Map<String, java.util.function.Function<String, byte[]>> downloads = new ConcurrentHashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws Exception {
        rsa = Wire.newRsaKeyPair();
        config = Data.read("server.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        accounts = new Accounts(this);
        route("/api/gateway/siteRegion", this::siteRegion);
        accounts.register();
        models = new Models(this);
        models.register();
        appInfo = new AppInfo(this);
        appInfo.register();
        content = new Content(this);
        content.register();
        songs = new Songs(this);
        songs.register();
        community = new Community(this);
        community.register();
        effectors = new Effectors(this);
        effectors.register();
        notifications = new Notifications(this);
        notifications.register();
        drumPages = new DrumPages(this);
        drumPages.register();
        sheetSongs = new SheetSongs(this);
        sheetSongs.register();
        postPages = new PostPages(this);
        postPages.register();
        melodies = new Melodies(this);
        melodies.register();
        new Firmwares(this).register();
        // ---- account
        invites = new Invites(this);
        invites.register();
        new Third(this).register();
        new AccountPages(this).register();
        new Comments(this).register();
        new Posts(this).register();
        uploads = new Uploads(this);
        uploads.register();
        sheets = new Sheets(this);
        sheets.register();
        songLibrary = new SongLibrary(this);
        songLibrary.register();
        courses = new Courses(this);
        courses.register();
        // ---- synthesizer
        studio = new Studio(this);
        studio.register();
        // drum lights and scores, fretboard light patterns
        new DrumLights(this);
        new DrumScores(this);
        new Fretboards(this);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            log("listening on " + server.baseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a plain GET endpoint for every path under [prefix]. */
    public void plainGet(String prefix, PlainRoute route) {
        plainRoutes.put(prefix, route);
    }

    /** Serves the files under a path prefix to GETs (the CDN the app downloads from). */
    public void download(String prefix, java.util.function.Function<String, byte[]> files) {
        downloads.put(prefix, files);
    }

    /** Adds an endpoint (one line per part's routes). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    String randomText(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUM.charAt(random.nextInt(ALPHANUM.length())));
        }
        return sb.toString();
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = pathOf(ex.getRequestURI());
        if (uploads.exchange(ex, path)) {
            return;
        }
        if ("GET".equals(ex.getRequestMethod()) && (page(ex, path) || file(ex, path))) {
            return;
        }
        for (Map.Entry<String, PlainRoute> plain : plainRoutes.entrySet()) {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(plain.getKey())) {
                plain.getValue().handle(ex, path);
                return;
            }
        }
        String text = readBody(ex.getRequestBody());
        String requestId = null;
        JsonObject answer;
        try {
            JsonObject body = parse(text);
            if (path.equals(APP_KEY_PATH)) {
                answer = appKey().toJson(body.has("requestId") ? body.get("requestId").getAsString() : null);
            } else {
                JsonObject plain = open(ex, path, body);
                requestId = plain.has("requestId") ? plain.get("requestId").getAsString() : null;
                answer = dispatch(path, plain).toJson(requestId);
            }
        } catch (Reply refusal) {
            answer = refusal.toJson(requestId);
        } catch (RuntimeException e) {
            log("error on " + path + ": " + e);
            answer = Reply.fail(-1, "bad request: " + e.getMessage()).toJson(requestId);
        }
        int status = answer.get("rc").getAsInt() == NOT_FOUND ? 404 : 200;
        log(path + " -> rc " + answer.get("rc").getAsInt() + " " + answer.get("msg").getAsString());
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * Answers a GET of an H5 page the replacement ships (data/pages), or of a media file
     * (data/media, e.g. a course video); false when it has none.
     */
    private static boolean page(HttpExchange ex, String path) throws IOException {
        byte[] html = Data.page(path);
        byte[] media = html == null ? Data.media(path) : null;
        if (html == null && media == null) {
            return false;
        }
        log("GET " + ex.getRequestURI() + " -> " + (media != null ? "media " : "page ") + path);
        if (media != null) {
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
            ex.sendResponseHeaders(200, media.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(media);
            }
            return true;
        }
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(200, html.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(html);
        }
        return true;
    }

    /** Answers a GET of a file under a download prefix with its bytes, or 404; false when no prefix fits. */
    private boolean file(HttpExchange ex, String path) throws IOException {
        for (Map.Entry<String, java.util.function.Function<String, byte[]>> e : downloads.entrySet()) {
            if (path.startsWith(e.getKey())) {
                byte[] bytes = e.getValue().apply(path.substring(e.getKey().length()));
                log("GET " + path + " -> " + (bytes == null ? "404" : bytes.length + " bytes"));
                ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    if (bytes != null) {
                        os.write(bytes);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** Decrypts the body with the secret of the key it was sent under and checks its sign. */
    private JsonObject open(HttpExchange ex, String path, JsonObject body) throws Reply {
        if (!body.has("content")) {
            throw Reply.fail(APPKEY_INVALID, "appKey invalid: body not encrypted");
        }
        String content;
        try {
            content = URLDecoder.decode(body.get("content").getAsString(), "UTF-8");
        } catch (Exception e) {
            throw Reply.fail(APPKEY_INVALID, "appKey invalid: content unreadable");
        }
        String headerKey = ex.getRequestHeaders().getFirst("appKey");
        String secret = headerKey == null ? null : apps.get(headerKey);
        String json = secret == null ? null : Wire.decryptAES(secret, content);
        if (json == null) {
            // the header may be missing: try every key handed out
            for (String s : apps.values()) {
                json = Wire.decryptAES(s, content);
                if (json != null && json.startsWith("{")) {
                    secret = s;
                    break;
                }
                json = null;
            }
        }
        if (json == null) {
            throw Reply.fail(APPKEY_INVALID, "appKey invalid");
        }
        JsonObject plain = parse(json);
        String sign = plain.has("sign") ? plain.get("sign").getAsString() : "";
        String target = ex.getRequestURI().toString();
        if (!signMatches(secret, sign, plain, path) && !signMatches(secret, sign, plain, target)) {
            throw Reply.fail(APPKEY_INVALID, "sign invalid");
        }
        return plain;
    }

    private static boolean signMatches(String secret, String sign, JsonObject plain, String uri) {
        try {
            return !sign.isEmpty() && (sign.equals(Wire.sign(secret, uri, plain, false))
                    || sign.equals(Wire.sign(secret, uri, plain, true)));
        } catch (Exception e) {
            return false;
        }
    }

    private Reply dispatch(String path, JsonObject body) throws Reply {
        Route route = routes.get(path);
        if (route == null) {
            throw Reply.fail(NOT_FOUND, "no such endpoint in the backend replacement: " + path);
        }
        String token = body.has("accessToken") ? body.get("accessToken").getAsString() : "";
        Accounts.Account user = accounts.userOfToken(token);
        if (path.contains("/auth/")) {
            if (token.isEmpty()) {
                throw Reply.fail(ACCESS_TOKEN_MISSING, "access token missing");
            }
            if (user == null) {
                throw Reply.fail(ACCESS_TOKEN_INVALID, "access token invalid");
            }
        }
        return route.handle(new Call(path, body, user));
    }

    private Reply appKey() throws Reply {
        String key = randomText(16);
        String secret = randomText(32);
        apps.put(key, secret);
        JsonObject data = new JsonObject();
        data.addProperty("appKey", key);
        data.addProperty("appSecret", secret);
        try {
            data.addProperty("publicKey", Wire.publicKeyField(rsa));
        } catch (Exception e) {
            throw Reply.fail(-1, "no public key");
        }
        return Reply.ok(data);
    }

    /** The site region of the caller's time zone (server.json siteRegion), else the default. */
    private Reply siteRegion(Call call) {
        JsonObject regions = config.getAsJsonObject("siteRegion");
        String zone = call.body.has("timezone") ? call.body.get("timezone").getAsString() : "";
        JsonElement byZone = regions.getAsJsonObject("byTimezone").get(zone);
        JsonObject data = new JsonObject();
        data.addProperty("siteRegion", byZone != null ? byZone.getAsString() : regions.get("default").getAsString());
        return Reply.ok(data);
    }

    /** The path with doubled slashes collapsed ("//api/x" is what baseUrl + "/api/x" gives). */
    private static String pathOf(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            path = "/" + uri.getRawAuthority() + path;
        }
        return path.replaceAll("/{2,}", "/");
    }

    private static JsonObject parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        if (!e.isJsonObject()) {
            throw new IllegalArgumentException("body is not a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
