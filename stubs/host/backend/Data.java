package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Reads the data files the backend replacement ships (stubs/host/backend/data): from the folder
 * named by the system property "backend.data", else stubs/host/backend/data under the working
 * directory or one of its parents (the repo root), else from the class path (backend/data/).
 */
final class Data {
    private Data() {
    }

    static JsonElement read(String name) {
        try {
            Path file = find(name);
            if (file != null) {
                try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r);
                }
            }
            InputStream in = Data.class.getResourceAsStream("/backend/data/" + name);
            if (in == null) {
                throw new IllegalStateException("backend data file not found: " + name);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend data file " + name, e);
        }
    }

    /**
     * The H5 page shipped for a request path (data/pages/&lt;path&gt;.html, e.g. /agreement/privacy),
     * or null when there is none.
     */
    static byte[] page(String path) {
        if (!path.matches("(/[A-Za-z0-9_-]+)+")) {
            return null;
        }
        String name = "pages" + path + ".html";
        try {
            Path file = find(name);
            if (file != null) {
                return Files.readAllBytes(file);
            }
            try (InputStream in = Data.class.getResourceAsStream("/backend/data/" + name)) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend page " + name, e);
        }
    }

    /** A media file shipped for a request path under /media/ (data/media/...), or null. */
    static byte[] media(String path) {
        if (!path.matches("/media/[A-Za-z0-9_-]+\\.[a-z0-9]+")) {
            return null;
        }
        try {
            Path file = find(path.substring(1));
            if (file != null) {
                return Files.readAllBytes(file);
            }
            try (InputStream in = Data.class.getResourceAsStream("/backend/data" + path)) {
                return in == null ? null : in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend media " + path, e);
        }
    }

    private static Path find(String name) {
        String dir = System.getProperty("backend.data");
        if (dir != null && Files.isRegularFile(Paths.get(dir, name))) {
            return Paths.get(dir, name);
        }
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path f = p.resolve("stubs/host/backend/data").resolve(name);
            if (Files.isRegularFile(f)) {
                return f;
            }
        }
        return null;
    }
}
