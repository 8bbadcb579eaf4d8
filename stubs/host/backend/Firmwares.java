package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import devices.Firmware;

/**
 * Firmware service of the backend replacement (the app's device service, network/ApiConfig, whose
 * address the start command points at this server's /api/): GET firmwareVersion/last?sku=…[&
 * queryVersion=…] answers the latest firmware of a SKU (seeded from data/firmware.json) in the
 * app's FirmwareVersionResult shape, with the address of its image; GET /firmware/&lt;sku&gt;-&lt;version&gt;.bin
 * serves that image (devices.Firmware: the header the app's firmware reader expects, then data).
 * An unknown SKU answers success false with a message, which the pages show.
 */
final class Firmwares {
    private final BackendServer server;
    /** sku -> latest firmware entry. */
    private final Map<String, JsonObject> latest = new LinkedHashMap<>();

    Firmwares(BackendServer server) {
        this.server = server;
        for (JsonElement e : Data.read("firmware.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            latest.put(o.get("sku").getAsString(), o);
        }
    }

    void register() {
        server.plainGet("/api/firmwareVersion/last", this::last);
        server.plainGet("/firmware/", this::image);
    }

    private void last(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        String sku = query.getOrDefault("sku", "");
        JsonObject entry = latest.get(sku);
        JsonObject answer = new JsonObject();
        if (entry == null) {
            answer.addProperty("success", false);
            answer.addProperty("msg", sku.isEmpty() ? "sku missing" : "no firmware for " + sku);
        } else {
            String version = entry.get("version").getAsString();
            JsonObject file = new JsonObject();
            file.addProperty("name", fileName(sku, version));
            file.addProperty("url", server.baseUrl() + "firmware/" + fileName(sku, version));
            JsonArray files = new JsonArray();
            files.add(file);
            JsonObject data = new JsonObject();
            data.addProperty("id", entry.get("id").getAsInt());
            data.addProperty("code", sku);
            data.addProperty("firmwareCode", sku);
            data.addProperty("name", entry.get("name").getAsString());
            data.addProperty("version", "V" + version);
            data.addProperty("description", entry.get("description").getAsString());
            data.addProperty("lockVersion", 0);
            data.addProperty("status", 1);
            data.addProperty("forcedUpgrade", false);
            data.add("fileUrl", files);
            answer.addProperty("success", true);
            answer.addProperty("msg", "ok");
            answer.add("data", data);
        }
        BackendServer.log("GET " + ex.getRequestURI() + " -> " + answer.get("success"));
        send(ex, 200, "application/json;charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/firmware/".length());
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            String version = e.getValue().get("version").getAsString();
            if (name.equals(fileName(e.getKey(), version))) {
                BackendServer.log("GET " + path + " -> firmware image");
                send(ex, 200, "application/octet-stream", Firmware.image(e.getKey(), e.getValue().get("name").getAsString(), version));
                return;
            }
        }
        send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
    }

    private static String fileName(String sku, String version) {
        return sku + "-" + version + ".bin";
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
