package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Courses, lessons and study of the backend replacement, seeded from data/lessons.json over
 * the courses and their videos of data/courses.json: a video's playable detail (its file at
 * data/media, which the replacement serves; one that is not free is visible only to a caller with
 * the invitation right, Invites), each caller's progress on each video (reported
 * positions, marked complete, finished; the course lists show it) and the videos watched (the
 * history, newest first), the minutes learnt each day from the positions reported, and from those
 * the daily tasks, the week's and month's learning and the week's achievement against the
 * caller's goal; the first-run questions (answered one after another, or skipped); the
 * instruments and the caller's choice, which the library shows; the song lessons and base skills
 * with their parts and the caller's finished sections; the learning detail and progress; and the
 * instructors with their courses.
 */
public final class Courses {
    public static final int VIDEO_NOT_FOUND = -1302;
    public static final int MENTOR_NOT_FOUND = -1801;
    public static final int INSTRUMENT_NOT_FOUND = -1802;
    public static final int LESSON_NOT_FOUND = -1803;
    public static final int ANSWER_MISSING = -1804;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    /** One caller's progress on one video. */
    private static final class Progress {
        long millisecond;
        boolean completed;
        long lastUpdateTime;
    }

    private final BackendServer server;
    private final JsonObject seed;
    private final JsonArray groups;
    /** userId -> videoId -> progress, in the order watched. */
    private final Map<String, LinkedHashMap<String, Progress>> progress = new HashMap<>();
    /** userId -> day -> milliseconds learnt. */
    private final Map<String, Map<LocalDate, Long>> learnt = new HashMap<>();
    private final Map<String, List<String>> answers = new HashMap<>();
    private final Set<String> guideDone = new HashSet<>();
    private final Map<String, String> chosenInstrument = new HashMap<>();

    Courses(BackendServer server) {
        this.server = server;
        seed = Data.read("lessons.json").getAsJsonObject();
        groups = Data.read("courses.json").getAsJsonArray();
    }

    void register() {
        server.route("/api/course/auth/courseVideo/vod", this::vod);
        server.route("/api/course/auth/courseVideo/process", this::process);
        server.route("/api/course/auth/courseVideo/completed", c -> complete(c, false));
        server.route("/api/course/auth/courseVideo/finish", c -> complete(c, true));
        server.route("/api/course/auth/courseVideo/history", this::history);
        server.route("/api/course/auth/dailyTask/query", this::dailyTasks);
        server.route("/api/course/auth/guide/question/list", c -> question(c, 0));
        server.route("/api/user/auth/guide/answerAndNextQuestion", this::answerAndNext);
        server.route("/api/course/auth/guide/question/answer", this::answer);
        server.route("/api/course/auth/guide/disable", this::skipGuide);
        server.route("/api/course/instrument/list", c -> list(seed.getAsJsonArray("instruments").deepCopy()));
        server.route("/api/course/auth/instrument/choose", this::chooseInstrument);
        server.route("/api/course/auth/instrument/libraryShow", this::libraryShow);
        server.route("/api/course/auth/learn/queryMonthLearn", this::monthLearn);
        server.route("/api/course/auth/learn/weekLearnProgress", this::weekProgress);
        server.route("/api/course/auth/learn/userAchievement", this::achievement);
        server.route("/api/course/auth/learningDetail", this::learningDetail);
        server.route("/api/course/auth/learningProgress", this::courseProgress);
        server.route("/api/course/auth/lesson/songLessonList", c -> lessons(c, "SONG"));
        server.route("/api/course/auth/lesson/baseSkillsList", c -> lessons(c, "SKILL"));
        server.route("/api/course/auth/lesson/queryProcessList", this::lessonProcesses);
        server.route("/api/course/auth/lesson/learningProgress", this::lessonProgress);
        server.route("/api/course/mentor/list", c -> list(mentors(null)));
        server.route("/api/course/mentor/detail", this::mentor);
    }

    // ---- videos ----

    /** The video of the asked id with its course and instrument group, or a refusal. */
    private JsonObject[] find(String videoId) throws Reply {
        for (JsonElement g : groups) {
            for (JsonElement ce : g.getAsJsonObject().getAsJsonArray("courseList")) {
                JsonObject course = ce.getAsJsonObject();
                if (!course.has("videos")) {
                    continue;
                }
                for (JsonElement v : course.getAsJsonArray("videos")) {
                    if (videoId.equals(text(v.getAsJsonObject(), "videoId"))) {
                        return new JsonObject[]{v.getAsJsonObject(), course, g.getAsJsonObject()};
                    }
                }
            }
        }
        throw Reply.fail(VIDEO_NOT_FOUND, "video does not exist");
    }

    private Progress progressOf(Accounts.Account user, String videoId) {
        Map<String, Progress> mine = user == null ? null : progress.get(user.userId);
        return mine == null ? null : mine.get(videoId);
    }

    /** The caller's progress written into a copy of a video. */
    synchronized JsonObject withProgress(Accounts.Account user, JsonObject video) {
        JsonObject o = video.deepCopy();
        Progress p = progressOf(user, text(video, "videoId"));
        long duration = video.get("videoDuration").getAsLong() * 1000;
        o.addProperty("videoProcessMillisecond", p == null ? 0 : p.millisecond);
        o.addProperty("videoProcessPercentage", p == null ? 0 : percent(p, duration));
        o.addProperty("videoIsCompleted", p != null && p.completed);
        o.addProperty("lastUpdateTime", p == null ? 0 : p.lastUpdateTime);
        if (!video.get("videoIsFree").getAsBoolean()) {
            // a video that is not free shows to a caller with the right that invitation codes give
            o.addProperty("videoVisible", server.invites.hasRight(user));
        }
        return o;
    }

    /** The caller's progress written into copies of a course's videos. */
    JsonArray withProgress(Accounts.Account user, JsonArray videos) {
        JsonArray out = new JsonArray();
        videos.forEach(v -> out.add(withProgress(user, v.getAsJsonObject())));
        return out;
    }

    private static int percent(Progress p, long duration) {
        return p.completed ? 100 : duration <= 0 ? 0 : (int) Math.min(100, p.millisecond * 100 / duration);
    }

    /** A video's playable detail: its file on this server and where the caller left off. */
    private synchronized Reply vod(Call c) throws Reply {
        JsonObject[] found = find(c.str("videoId"));
        JsonObject o = withProgress(c.user, found[0]);
        JsonObject extra = seed.getAsJsonObject("videoDetails");
        if (extra.has(c.str("videoId"))) {
            extra.getAsJsonObject(c.str("videoId")).entrySet().forEach(e -> o.add(e.getKey(), e.getValue().deepCopy()));
        }
        o.addProperty("courseId", text(found[1], "courseId"));
        o.addProperty("instrumentId", text(found[2], "instrumentId"));
        o.addProperty("instrumentName", text(found[2], "instrumentName"));
        o.addProperty("instrumentCode", text(found[1], "instrumentCode"));
        o.addProperty("playable", true);
        o.addProperty("courseLearnedPercentage", learnedPercentage(c.user, found[1]));
        JsonObject player = new JsonObject();
        player.addProperty("videoVodUrl", server.baseUrl() + text(seed, "videoUrl"));
        player.addProperty("seekTo", o.get("videoProcessMillisecond").getAsLong());
        o.add("superPlayerInfo", player);
        return Reply.ok(o);
    }

    private Progress track(Accounts.Account user, String videoId) {
        Progress p = progress.computeIfAbsent(user.userId, k -> new LinkedHashMap<>()).remove(videoId);
        p = p == null ? new Progress() : p;
        p.lastUpdateTime = System.currentTimeMillis();
        progress.get(user.userId).put(videoId, p);
        return p;
    }

    /** The caller reports the position reached; the time watched since counts as learnt. */
    private synchronized Reply process(Call c) throws Reply {
        JsonObject video = find(c.str("videoId"))[0];
        long duration = video.get("videoDuration").getAsLong() * 1000;
        long at = Math.max(0, Math.min(duration, c.has("videoProcessMillisecond") ? Long.parseLong(c.str("videoProcessMillisecond")) : 0));
        Progress p = track(c.user, c.str("videoId"));
        if (at > p.millisecond) {
            learnt.computeIfAbsent(c.user.userId, k -> new HashMap<>()).merge(LocalDate.now(ZONE), at - p.millisecond, Long::sum);
        }
        p.millisecond = at;
        p.completed |= at >= duration;
        JsonObject o = new JsonObject();
        o.addProperty("videoProcessMillisecond", p.millisecond);
        o.addProperty("videoPlayMillisecond", p.millisecond);
        o.addProperty("videoProcessPercentage", percent(p, duration));
        o.addProperty("videoIsCompleted", p.completed);
        return Reply.ok(o);
    }

    /** Marks the caller's video complete; finishing it also moves the position to its end. */
    private synchronized Reply complete(Call c, boolean finished) throws Reply {
        JsonObject video = find(c.str("videoId"))[0];
        Progress p = track(c.user, c.str("videoId"));
        p.completed = true;
        if (finished) {
            p.millisecond = video.get("videoDuration").getAsLong() * 1000;
        }
        return Reply.ok(new JsonObject());
    }

    /** The videos the caller watched, newest first, a page at a time. */
    private synchronized Reply history(Call c) throws Reply {
        List<String> ids = new ArrayList<>(progress.getOrDefault(c.user.userId, new LinkedHashMap<>()).keySet());
        JsonArray all = new JsonArray();
        for (int i = ids.size() - 1; i >= 0; i--) {
            all.add(withProgress(c.user, find(ids.get(i))[0]));
        }
        int pageSize = Math.max(1, c.pageInt("pageSize", 20));
        int currentPage = Math.max(1, c.pageInt("currentPage", 1));
        JsonArray list = new JsonArray();
        for (int i = (currentPage - 1) * pageSize; i < Math.min(all.size(), currentPage * pageSize); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data, Reply.page(currentPage, pageSize, all.size()));
    }

    private synchronized int learnedPercentage(Accounts.Account user, JsonObject course) {
        JsonArray videos = course.has("videos") ? course.getAsJsonArray("videos") : new JsonArray();
        int done = 0;
        for (JsonElement v : videos) {
            Progress p = progressOf(user, text(v.getAsJsonObject(), "videoId"));
            done += p != null && p.completed ? 1 : 0;
        }
        return videos.size() == 0 ? 0 : done * 100 / videos.size();
    }

    // ---- study: minutes learnt, tasks, goal ----

    private synchronized int minutes(String userId, LocalDate day) {
        return (int) (learnt.getOrDefault(userId, new HashMap<>()).getOrDefault(day, 0L) / 60000);
    }

    private synchronized int videosCompletedToday(String userId) {
        int n = 0;
        for (Progress p : progress.getOrDefault(userId, new LinkedHashMap<>()).values()) {
            n += p.completed && LocalDate.ofInstant(java.time.Instant.ofEpochMilli(p.lastUpdateTime), ZONE).equals(LocalDate.now(ZONE)) ? 1 : 0;
        }
        return n;
    }

    /** Today's tasks and how far the caller is: lessons finished, minutes practised. */
    private Reply dailyTasks(Call c) {
        JsonArray list = new JsonArray();
        long today = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant().toEpochMilli();
        for (JsonElement e : seed.getAsJsonArray("dailyTasks")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            int current = "VIDEO".equals(text(t, "configType")) ? videosCompletedToday(c.user.userId) : minutes(c.user.userId, LocalDate.now(ZONE));
            int target = t.get("targetCount").getAsInt();
            t.addProperty("userTaskId", text(t, "configId") + "-" + c.user.userId);
            t.addProperty("currentCount", Math.min(current, target));
            t.addProperty("finishStatus", current >= target ? "FINISHED" : "UNFINISHED");
            t.addProperty("generationTime", today);
            list.add(t);
        }
        return list(list);
    }

    private int goalMinutes(Call c) {
        JsonObject goal = server.sheetSongs.goalOf(c.user.userId);
        return goal == null || !goal.has("goalDailyLearnMinCount") ? 0 : goal.get("goalDailyLearnMinCount").getAsInt();
    }

    /** One day's learning record against the daily goal. */
    private JsonObject record(Call c, LocalDate day, int goal) {
        int min = minutes(c.user.userId, day);
        JsonObject r = new JsonObject();
        r.addProperty("learnTime", day.atStartOfDay(ZONE).toInstant().toEpochMilli());
        r.addProperty("monthDay", day.getDayOfMonth());
        r.addProperty("weekDay", day.getDayOfWeek().getValue());
        r.addProperty("isToday", day.equals(LocalDate.now(ZONE)));
        r.addProperty("learnMinCount", min);
        r.addProperty("learnGoalMinCount", goal);
        r.addProperty("isCompleteGoal", goal > 0 && min >= goal);
        return r;
    }

    private Reply monthLearn(Call c) {
        int goal = goalMinutes(c);
        LocalDate first = LocalDate.now(ZONE).withDayOfMonth(1);
        JsonArray days = new JsonArray();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            days.add(record(c, d, goal));
        }
        JsonObject o = new JsonObject();
        JsonObject set = server.sheetSongs.goalOf(c.user.userId);
        o.addProperty("goalId", set == null ? "" : text(set, "learnGoalId"));
        o.addProperty("goalMinCount", goal);
        o.addProperty("reminderId", set == null ? "" : text(set, "learnReminderId"));
        o.addProperty("reminderStatus", set == null ? "" : text(set, "reminderStatus"));
        o.addProperty("reminderRemindTime", set == null ? "" : text(set, "reminderReminderTime"));
        o.add("learnRecordList", days);
        return Reply.ok(o);
    }

    private JsonArray week(Call c, int goal) {
        LocalDate monday = LocalDate.now(ZONE).minusDays(LocalDate.now(ZONE).getDayOfWeek().getValue() - 1);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            days.add(record(c, monday.plusDays(i), goal));
        }
        return days;
    }

    private synchronized Reply weekProgress(Call c) throws Reply {
        int goal = goalMinutes(c);
        JsonObject o = new JsonObject();
        o.addProperty("todayLearnMinCount", minutes(c.user.userId, LocalDate.now(ZONE)));
        o.addProperty("goalLearnMinCount", goal);
        List<String> watched = new ArrayList<>(progress.getOrDefault(c.user.userId, new LinkedHashMap<>()).keySet());
        if (!watched.isEmpty()) {
            o.addProperty("latestProgressType", "VIDEO");
            o.addProperty("latestProgressName", text(find(watched.get(watched.size() - 1))[0], "videoTitle"));
        }
        o.add("list", week(c, goal));
        return Reply.ok(o);
    }

    private Reply achievement(Call c) {
        JsonObject set = server.sheetSongs.goalOf(c.user.userId);
        int achieved = 0;
        boolean today = false;
        for (JsonElement d : week(c, goalMinutes(c))) {
            boolean done = d.getAsJsonObject().get("isCompleteGoal").getAsBoolean();
            achieved += done ? 1 : 0;
            today |= done && d.getAsJsonObject().get("isToday").getAsBoolean();
        }
        JsonObject o = new JsonObject();
        o.addProperty("achieveLearnDayCount", achieved);
        o.addProperty("currentDayAchieve", today);
        o.addProperty("goalLearnDayCount", set == null || !set.has("goalWeeklyLearnDayCount") ? 0 : set.get("goalWeeklyLearnDayCount").getAsInt());
        o.addProperty("learnGoalSet", set != null && set.has("userGoalSet") && set.get("userGoalSet").getAsBoolean());
        return Reply.ok(o);
    }

    // ---- first-run questions ----

    /** The question at the index, or completed when there are no more (or the guide was skipped). */
    private synchronized Reply question(Call c, int index) {
        JsonArray questions = seed.getAsJsonArray("questions");
        JsonObject o;
        if (guideDone.contains(c.user.userId) || index >= questions.size()) {
            guideDone.add(c.user.userId);
            o = new JsonObject();
            o.addProperty("isCompleted", true);
        } else {
            o = questions.get(index).getAsJsonObject().deepCopy();
            o.addProperty("isCompleted", false);
            o.addProperty("sortOrder", index + 1);
        }
        o.addProperty("totalCount", questions.size());
        return Reply.ok(o);
    }

    private int questionOf(String answerId) {
        JsonArray questions = seed.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            for (JsonElement a : questions.get(i).getAsJsonObject().getAsJsonArray("questionAnswerOptionList")) {
                if (answerId.equals(text(a.getAsJsonObject(), "answerId"))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The first question without answers; with answers, they are kept and the next one follows. */
    private synchronized Reply answerAndNext(Call c) throws Reply {
        if (!c.has("answerIds")) {
            return question(c, 0);
        }
        int index = -1;
        for (String id : c.str("answerIds").split(",")) {
            index = Math.max(index, questionOf(id.trim()));
        }
        if (index < 0) {
            throw Reply.fail(ANSWER_MISSING, "no such answer");
        }
        answers.computeIfAbsent(c.user.userId, k -> new ArrayList<>()).add(c.str("answerIds"));
        return question(c, index + 1);
    }

    private synchronized Reply answer(Call c) throws Reply {
        if (!c.has("answerIds") || questionOf(c.str("answerIds").split(",")[0].trim()) < 0) {
            throw Reply.fail(ANSWER_MISSING, "an answer is needed");
        }
        answers.computeIfAbsent(c.user.userId, k -> new ArrayList<>()).add(c.str("answerIds"));
        return Reply.ok(new JsonObject());
    }

    private synchronized Reply skipGuide(Call c) {
        guideDone.add(c.user.userId);
        return Reply.ok(new JsonObject());
    }

    // ---- instruments ----

    private JsonObject instrument(String id) {
        for (JsonElement e : seed.getAsJsonArray("instruments")) {
            if (id.equals(text(e.getAsJsonObject(), "instrumentId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized Reply chooseInstrument(Call c) throws Reply {
        if (instrument(c.str("instrumentId")) == null) {
            throw Reply.fail(INSTRUMENT_NOT_FOUND, "instrument does not exist");
        }
        chosenInstrument.put(c.user.userId, c.str("instrumentId"));
        return Reply.ok(new JsonObject());
    }

    /** The caller's instrument (the first one until one is chosen) as the library shows it. */
    private synchronized Reply libraryShow(Call c) {
        JsonObject i = instrument(chosenInstrument.getOrDefault(c.user.userId, ""));
        i = i == null ? seed.getAsJsonArray("instruments").get(0).getAsJsonObject() : i;
        JsonObject o = new JsonObject();
        o.addProperty("instrumentCode", text(i, "instrumentCode"));
        o.addProperty("name", text(i, "instrumentName"));
        o.addProperty("libraryImageUrl", text(i, "instrumentIdImageUrl"));
        return Reply.ok(o);
    }

    private synchronized Reply learningDetail(Call c) {
        JsonObject i = instrument(chosenInstrument.getOrDefault(c.user.userId, ""));
        long total = 0;
        for (long ms : learnt.getOrDefault(c.user.userId, new HashMap<>()).values()) {
            total += ms;
        }
        JsonObject o = new JsonObject();
        o.addProperty("instrumentId", i == null ? "" : text(i, "instrumentId"));
        o.addProperty("instrumentName", i == null ? "" : text(i, "instrumentName"));
        o.addProperty("isGuided", guideDone.contains(c.user.userId));
        o.addProperty("learnedDuration", (int) (total / 60000));
        return Reply.ok(o);
    }

    /** The courses the caller started, with their videos and how much is done. */
    private synchronized Reply courseProgress(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement g : groups) {
            for (JsonElement ce : g.getAsJsonObject().getAsJsonArray("courseList")) {
                JsonObject course = ce.getAsJsonObject();
                JsonArray videos = course.has("videos") ? course.getAsJsonArray("videos") : new JsonArray();
                boolean started = false;
                for (JsonElement v : videos) {
                    started |= progressOf(c.user, text(v.getAsJsonObject(), "videoId")) != null;
                }
                if (!started) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String key : new String[]{"courseId", "courseTitle", "instrumentName", "lessonType"}) {
                    o.addProperty(key, text(course, key));
                }
                o.addProperty("courseLearnedPercentage", learnedPercentage(c.user, course));
                o.addProperty("learnedPercetage", learnedPercentage(c.user, course));
                o.add("subList", withProgress(c.user, videos));
                list.add(o);
            }
        }
        return list(list);
    }

    // ---- lessons ----

    private Set<String> finished(String userId) {
        Set<String> ids = new HashSet<>();
        JsonObject seeded = seed.getAsJsonObject("finishedSections");
        if (seeded.has(userId)) {
            seeded.getAsJsonArray(userId).forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    /** A lesson's parts counted as finished when all their sections are. */
    private int[] counts(JsonObject lesson, Set<String> done) {
        int total = 0;
        int finished = 0;
        for (JsonElement p : lesson.getAsJsonArray("processes")) {
            total++;
            boolean all = true;
            for (JsonElement s : p.getAsJsonObject().getAsJsonArray("sectionList")) {
                all &= done.contains(text(s.getAsJsonObject(), "lessonSectionId"));
            }
            finished += all ? 1 : 0;
        }
        return new int[]{finished, total};
    }

    private Reply lessons(Call c, String type) {
        Set<String> done = finished(c.user.userId);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            if (!type.equals(text(l, "type"))) {
                continue;
            }
            int[] n = counts(l, done);
            JsonObject o = new JsonObject();
            for (String key : new String[]{"lessonInfoId", "lessonInfoName", "lessonInfoImageUrl", "songAuthor", "genresCode"}) {
                o.addProperty(key, text(l, key));
            }
            o.addProperty("lessonProcessFinishCount", n[0]);
            o.addProperty("lessonProcessTotalCount", n[1]);
            o.addProperty("isFinished", n[0] == n[1]);
            list.add(o);
        }
        return list(list);
    }

    private JsonObject lesson(Call c) throws Reply {
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            if (c.str("lessonInfoId").equals(text(e.getAsJsonObject(), "lessonInfoId"))) {
                return e.getAsJsonObject();
            }
        }
        throw Reply.fail(LESSON_NOT_FOUND, "lesson does not exist");
    }

    /** A lesson's parts and sections: finished ones, and the first open one allowed next. */
    private Reply lessonProcesses(Call c) throws Reply {
        JsonObject l = lesson(c);
        Set<String> done = finished(c.user.userId);
        JsonArray list = new JsonArray();
        JsonObject o = new JsonObject();
        boolean open = true;
        for (JsonElement pe : l.getAsJsonArray("processes")) {
            JsonObject p = pe.getAsJsonObject().deepCopy();
            boolean all = true;
            for (JsonElement se : p.getAsJsonArray("sectionList")) {
                JsonObject s = se.getAsJsonObject();
                boolean fin = done.contains(text(s, "lessonSectionId"));
                s.addProperty("isFinish", fin);
                s.addProperty("gotStarCount", fin ? 3 : 0);
                s.addProperty("isOperationAllowed", fin || open);
                if (!fin && open) {
                    o.addProperty("currentLessonProcessId", text(p, "lessonProcessId"));
                    o.addProperty("currentLessonSectionId", text(s, "lessonSectionId"));
                    open = false;
                }
                all &= fin;
            }
            p.addProperty("isFinished", all);
            p.addProperty("isOperationAllowed", all || o.has("currentLessonProcessId") && text(o, "currentLessonProcessId").equals(text(p, "lessonProcessId")));
            list.add(p);
        }
        o.addProperty("lessonInfoId", text(l, "lessonInfoId"));
        o.addProperty("lessonInfoName", text(l, "lessonInfoName"));
        o.addProperty("currentLessonInfoId", text(l, "lessonInfoId"));
        o.add("list", list);
        return Reply.ok(o);
    }

    /** Where the caller is in the first lesson not yet finished. */
    private Reply lessonProgress(Call c) {
        Set<String> done = finished(c.user.userId);
        JsonObject o = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("lessons")) {
            JsonObject l = e.getAsJsonObject();
            int[] n = counts(l, done);
            if (n[0] < n[1] || !o.has("lessonName")) {
                o.addProperty("lessonName", text(l, "lessonInfoName"));
                o.addProperty("lessonNumber", Math.min(n[0] + 1, n[1]));
                o.addProperty("lessonTotal", n[1]);
                if (n[0] < n[1]) {
                    break;
                }
            }
        }
        return Reply.ok(o);
    }

    // ---- instructors ----

    /** The instructors (or the one of the asked id) with their courses and the caller's progress. */
    private JsonArray mentors(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("mentors")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            if (c != null && !c.str("mentorId").equals(text(m, "mentorId"))) {
                continue;
            }
            JsonArray courses = new JsonArray();
            for (JsonElement id : m.getAsJsonArray("courseIds")) {
                for (JsonElement g : groups) {
                    for (JsonElement ce : g.getAsJsonObject().getAsJsonArray("courseList")) {
                        JsonObject course = ce.getAsJsonObject();
                        if (!id.getAsString().equals(text(course, "courseId"))) {
                            continue;
                        }
                        JsonObject mc = new JsonObject();
                        mc.addProperty("mentorCourseId", text(course, "courseId"));
                        mc.addProperty("mentorCourseTitle", text(course, "courseTitle"));
                        mc.addProperty("mentorCourseIntro", text(course, "courseIntro"));
                        mc.addProperty("mentorCourseImageUrl", text(course, "courseImageUrl"));
                        mc.addProperty("mentorCourseLessonType", text(course, "lessonType"));
                        mc.addProperty("mentorCourseInstrument", text(course, "instrumentName"));
                        mc.addProperty("mentorCoursePayLevel", text(course, "coursePayLevel"));
                        mc.addProperty("mentorCourseVideoCount", course.has("videos") ? course.getAsJsonArray("videos").size() : 0);
                        mc.addProperty("mentorCourseLearnedPercentage", c == null ? 0 : learnedPercentage(c.user, course));
                        courses.add(mc);
                    }
                }
            }
            m.remove("courseIds");
            m.add("mentorCourseList", courses);
            out.add(m);
        }
        return out;
    }

    private Reply mentor(Call c) throws Reply {
        JsonArray found = mentors(c);
        if (found.size() == 0) {
            throw Reply.fail(MENTOR_NOT_FOUND, "instructor does not exist");
        }
        return Reply.ok(found.get(0));
    }

    private static Reply list(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
