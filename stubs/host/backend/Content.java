package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * What the device-mode pages' tabs list, seeded from the data files: the device cards of the
 * connect pages (data/devices.json, as the app's SmartDeviceInfo; "type" is the model code they
 * belong to, the caller's chosen model picks them; one is queried by its sku or model), the banners (data/banners.json, as
 * Banners.Banner; "place" names the endpoint: course, song or community, and an optional "type"
 * the course banners are asked by) and the courses of the classroom (data/courses.json, as
 * CourseRecommend groups; "models" names the model codes a group is for, each course's
 * "courseType" the COURSE or GUIDE list it is in).
 */
public final class Content {
    public static final int DEVICE_NOT_FOUND = -1201;
    public static final int COURSE_NOT_FOUND = -1301;

    private final BackendServer server;
    private final JsonArray devices;
    private final JsonArray banners;
    private final JsonArray courses;

    Content(BackendServer server) {
        this.server = server;
        devices = Data.read("devices.json").getAsJsonArray();
        banners = Data.read("banners.json").getAsJsonArray();
        courses = Data.read("courses.json").getAsJsonArray();
    }

    void register() {
        server.route("/api/course/auth/device/list", c -> devices(c, false));
        server.route("/api/course/auth/device/showList", c -> devices(c, true));
        server.route("/api/course/auth/device/query", this::device);
        server.route("/api/course/banner/list", c -> banners(c, "course"));
        server.route("/api/course/song/banner/list", c -> banners(c, "song"));
        server.route("/api/community/banner/list", c -> banners(c, "community"));
        server.route("/api/course/course/listAll", this::courses);
        server.route("/api/course/courseVideo/list", this::courseVideos);
    }

    /** The device cards of the caller's chosen model; the shown list leaves out those marked "shown": false. */
    private Reply devices(Call c, boolean shownOnly) {
        String code = server.models.chosenCode(c.user.userId);
        JsonArray list = new JsonArray();
        for (JsonElement e : devices) {
            JsonObject d = e.getAsJsonObject();
            if (code == null || !code.equals(text(d, "type"))) {
                continue;
            }
            if (shownOnly && d.has("shown") && !d.get("shown").getAsBoolean()) {
                continue;
            }
            JsonObject o = d.deepCopy();
            o.remove("shown");
            o.remove("moduleSkus");
            list.add(o);
        }
        return list(list);
    }

    /**
     * The device card of the asked sku (the first card of that sku, or whose instrument has a module
     * of that sku), or, without a sku, of the asked model (a card whose model or name it is).
     */
    private Reply device(Call c) throws Reply {
        String sku = c.str("sku");
        String model = c.str("model");
        for (JsonElement e : devices) {
            JsonObject d = e.getAsJsonObject();
            boolean module = d.has("moduleSkus") && d.getAsJsonArray("moduleSkus").contains(new com.google.gson.JsonPrimitive(sku));
            if (!sku.isEmpty() ? sku.equals(text(d, "sku")) || module
                    : !model.isEmpty() && (model.equals(text(d, "model")) || model.equals(text(d, "name")))) {
                JsonObject o = d.deepCopy();
                o.remove("shown");
                o.remove("moduleSkus");
                return Reply.ok(o);
            }
        }
        throw Reply.fail(DEVICE_NOT_FOUND, "no such device: " + (sku.isEmpty() ? model : sku));
    }

    /** The banners of one place, of the asked type when the call names one. */
    private Reply banners(Call c, String place) {
        String type = c.str("type");
        JsonArray list = new JsonArray();
        for (JsonElement e : banners) {
            JsonObject b = e.getAsJsonObject();
            if (!place.equals(text(b, "place"))) {
                continue;
            }
            if (!type.isEmpty() && b.has("type") && !type.equals(text(b, "type"))) {
                continue;
            }
            JsonObject o = b.deepCopy();
            o.remove("place");
            o.remove("type");
            list.add(o);
        }
        return list(list);
    }

    /**
     * The course groups for the caller's chosen model (every group when no one is signed in or no
     * model is chosen), each with its courses of the asked courseType; groups left empty are dropped.
     */
    private Reply courses(Call c) {
        String code = c.user == null ? null : server.models.chosenCode(c.user.userId);
        String courseType = c.str("courseType");
        JsonArray list = new JsonArray();
        for (JsonElement e : courses) {
            JsonObject g = e.getAsJsonObject();
            if (code != null && g.has("models") && !g.getAsJsonArray("models").contains(new JsonPrimitive(code))) {
                continue;
            }
            JsonArray courseList = new JsonArray();
            for (JsonElement ce : g.getAsJsonArray("courseList")) {
                JsonObject course = ce.getAsJsonObject();
                if (!courseType.isEmpty() && course.has("courseType") && !courseType.equals(text(course, "courseType"))) {
                    continue;
                }
                JsonObject o = course.deepCopy();
                o.remove("courseType");
                courseList.add(o);
            }
            if (courseList.size() == 0) {
                continue;
            }
            JsonObject o = g.deepCopy();
            o.remove("models");
            o.add("courseList", courseList);
            list.add(o);
        }
        return list(list);
    }

    /**
     * The course of the asked courseId as a CourseDetail, with its group's instrument and its
     * videos as the list (the seed's "videos"; none when it has none).
     */
    private Reply courseVideos(Call c) throws Reply {
        String courseId = c.str("courseId");
        for (JsonElement e : courses) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement ce : g.getAsJsonArray("courseList")) {
                JsonObject course = ce.getAsJsonObject();
                if (!courseId.equals(text(course, "courseId"))) {
                    continue;
                }
                JsonObject o = course.deepCopy();
                o.remove("courseType");
                o.remove("videos");
                o.addProperty("instrumentId", text(g, "instrumentId"));
                o.addProperty("instrumentName", text(g, "instrumentName"));
                o.add("list", course.has("videos") ? server.courses.withProgress(c.user, course.getAsJsonArray("videos")) : new JsonArray());
                return Reply.ok(o);
            }
        }
        throw Reply.fail(COURSE_NOT_FOUND, "course does not exist");
    }

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
