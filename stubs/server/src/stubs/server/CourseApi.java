// Stand-in for the app's back-end server, for running and testing the app here: course sessions
// (lists, filters, session, progress, offline content), registration and application surveys,
// completion, materials and SCORM with time tracking, tasks with answers and comments, polls and
// programs. A user's state in a course lives in data.enrollments (one row per user and course).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.BackendStub.Access.ACCOUNT;
import static stubs.server.BackendStub.Fail;
import static stubs.server.BackendStub.bool;
import static stubs.server.BackendStub.byId;
import static stubs.server.BackendStub.contains;
import static stubs.server.BackendStub.json;
import static stubs.server.BackendStub.list;
import static stubs.server.BackendStub.matches;
import static stubs.server.BackendStub.now;
import static stubs.server.BackendStub.num;
import static stubs.server.BackendStub.obj;
import static stubs.server.BackendStub.pick;
import static stubs.server.BackendStub.str;

final class CourseApi {
    /** Lists of a section that count for progress, and the key each has in the progress reply. */
    static final String[] KINDS = {"materials", "scorms", "quizzes", "tasks", "polls"};
    static final String[] PROGRESS_KEYS = {"materials", "scorm_packages", "quizzes", "tasks", "polls"};

    private final BackendStub s;

    CourseApi(BackendStub s) {
        this.s = s;
    }

    void register() {
        // Fixed segments first: "open" and "filters" would otherwise match {x}.
        s.route("GET", "course_sessions/filters", ACCOUNT, this::filters);
        s.route("GET", "course_sessions/open", ACCOUNT, r -> courseList(r, "open"));
        s.route("GET", "course_sessions/open/{x}", ACCOUNT, r -> session(r, true));
        s.route("GET", "course_sessions/open/{x}/progress", ACCOUNT, r -> progress(r, true));
        s.route("POST", "course_sessions/open/{x}/registration", ACCOUNT, this::registration);
        s.route("GET", "course_sessions", ACCOUNT, r -> courseList(r, r.param("filter")));
        s.route("GET", "course_sessions/{x}", ACCOUNT, r -> session(r, false));
        s.route("GET", "course_sessions/{x}/progress", ACCOUNT, r -> progress(r, false));
        s.route("GET", "course_sessions/{x}/content", ACCOUNT, this::offlineContent);
        s.route("POST", "course_sessions/{x}/complete", ACCOUNT, this::complete);
        s.route("GET", "course_sessions/{x}/materials/{x}", ACCOUNT, this::material);
        s.route("GET", "course_sessions/{x}/scorm_packages/{x}", ACCOUNT, this::scorm);
        s.route("POST", "course_sessions/{x}/materials/{x}/track", ACCOUNT, this::track);
        s.route("GET", "course_sessions/{x}/tasks/{x}", ACCOUNT, this::task);
        s.route("POST", "course_sessions/{x}/tasks/{x}/task_answers", ACCOUNT, this::taskAnswer);
        s.route("POST", "task_answers/{x}/comments", ACCOUNT, this::comment);
        s.route("GET", "course_sessions/{x}/polls/{x}", ACCOUNT, this::poll);
        s.route("GET", "course_sessions/{x}/polls/{x}/questions", ACCOUNT, this::pollQuestions);
        s.route("POST", "course_sessions/{x}/polls/{x}/submit", ACCOUNT, this::pollSubmit);
        s.route("GET", "surveys/{x}", ACCOUNT, this::survey);
        s.route("POST", "surveys/{x}/applications", ACCOUNT, this::application);
        s.route("GET", "programs", ACCOUNT, this::programs);
        s.route("GET", "programs/{x}", ACCOUNT, r -> program(r, false));
        s.route("GET", "programs/{x}/content", ACCOUNT, r -> program(r, true));
    }

    // ---- state ----

    JsonObject course(long accountId, long id) {
        JsonObject c = byId(s.table("courses"), id);
        return c != null && num(c, "account_id") == accountId ? c : null;
    }

    JsonObject enrollment(JsonObject user, long courseId) {
        for (JsonElement e : s.table("enrollments")) {
            JsonObject en = e.getAsJsonObject();
            if (num(en, "user_id") == num(user, "id") && num(en, "course_id") == courseId) return en;
        }
        return null;
    }

    List<JsonObject> enrollments(JsonObject user, JsonObject account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("enrollments")) {
            JsonObject en = e.getAsJsonObject();
            if (num(en, "user_id") == num(user, "id") && course(num(account, "id"), num(en, "course_id")) != null) out.add(en);
        }
        return out;
    }

    static boolean accepted(JsonObject en) {
        return en != null && !"pending".equals(str(en, "application_status")) && !"declined".equals(str(en, "application_status"));
    }

    /** The course of an account call, where the user is enrolled and accepted; 404 otherwise. */
    JsonObject myCourse(Req r, long id) {
        JsonObject c = course(num(r.account, "id"), id);
        if (c == null || !accepted(enrollment(r.user, id))) throw new Fail(404, "Курс не найден");
        return c;
    }

    /** The item (material, quiz...) with this id in one of the listed kinds of the course, and its section. */
    static JsonObject[] item(JsonObject course, long id, String... kinds) {
        for (JsonElement sec : list(course, "sections")) {
            for (String kind : kinds) {
                JsonObject it = byId(list(sec.getAsJsonObject(), kind), id);
                if (it != null) return new JsonObject[]{sec.getAsJsonObject(), it};
            }
        }
        return null;
    }

    String status(JsonObject user, JsonObject course, String kind, JsonObject it) {
        long id = num(it, "id");
        switch (kind) {
            case "quizzes":
                return s.quizzes.status(user, num(course, "id"), it);
            case "tasks": {
                JsonObject last = null;
                for (JsonObject a : taskAnswers(user, num(course, "id"), id)) last = a;
                return last == null ? "new" : str(last, "status");
            }
            case "polls":
                return pollAnswer(user, num(course, "id"), id) != null ? "completed" : "new";
            default: {
                JsonObject en = enrollment(user, num(course, "id"));
                JsonElement state = en == null ? null : obj(en, "items").get(String.valueOf(id));
                String st = state != null && state.isJsonObject() ? str(state.getAsJsonObject(), "status") : null;
                return st == null ? "new" : st;
            }
        }
    }

    static boolean done(String status) {
        return "completed".equals(status) || "passed".equals(status) || "accepted".equals(status);
    }

    /** Percent of the course's materials, SCORM packages, quizzes, tasks and polls that are done. */
    int progressPercent(JsonObject user, JsonObject course) {
        int total = 0, finished = 0;
        for (JsonElement sec : list(course, "sections")) {
            if (sec.getAsJsonObject().has("is_publish") && !bool(sec.getAsJsonObject(), "is_publish")) continue;
            for (String kind : KINDS) {
                for (JsonElement it : list(sec.getAsJsonObject(), kind)) {
                    total++;
                    if (done(status(user, course, kind, it.getAsJsonObject()))) finished++;
                }
            }
        }
        return total == 0 ? 0 : finished * 100 / total;
    }

    /**
     * Whether a section can be opened: published, its date reached, and with sequential navigation
     * every item of the earlier published sections done.
     */
    boolean sectionAvailable(JsonObject user, JsonObject course, JsonObject section) {
        if (section.has("is_publish") && !bool(section, "is_publish")) return false;
        if (num(section, "opened_at") > now() || num(course, "started_at") > now()) return false;
        if (!"sequential".equals(str(course, "navigation"))) return true;
        for (JsonElement sec : list(course, "sections")) {
            if (sec.getAsJsonObject() == section) return true;
            if (sec.getAsJsonObject().has("is_publish") && !bool(sec.getAsJsonObject(), "is_publish")) continue;
            for (String kind : KINDS) {
                for (JsonElement it : list(sec.getAsJsonObject(), kind)) {
                    if (!done(status(user, course, kind, it.getAsJsonObject()))) return false;
                }
            }
        }
        return true;
    }

    /** The course item of an account call, with 404 when absent and 423 while its section is closed. */
    JsonObject[] openItem(Req r, JsonObject course, long id, String... kinds) {
        JsonObject[] found = item(course, id, kinds);
        if (found == null) throw new Fail(404, "Материал не найден");
        if (!sectionAvailable(r.user, course, found[0])) throw new Fail(423, "Раздел пока недоступен");
        return found;
    }

    // ---- JSON of courses ----

    JsonArray competenceTree(long accountId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("competences")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "account_id") != accountId) continue;
            JsonArray children = new JsonArray();
            for (JsonElement ch : list(c, "children")) children.add(pick(ch.getAsJsonObject(), "id", "name"));
            out.add(json("id", num(c, "id"), "name", str(c, "name"), "checked", false, "childCompetences", children));
        }
        return out;
    }

    /** Sub-competences with these ids, as {id, name}. */
    JsonArray competences(JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("competences")) {
            for (JsonElement ch : list(e.getAsJsonObject(), "children")) {
                if (contains(ids, num(ch.getAsJsonObject(), "id"))) out.add(pick(ch.getAsJsonObject(), "id", "name"));
            }
        }
        return out;
    }

    JsonArray named(String table, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = byId(s.table(table), id.getAsLong());
            if (o == null) continue;
            JsonObject copy = o.deepCopy();
            copy.remove("account_id");
            out.add(copy);
        }
        return out;
    }

    JsonObject courseJson(JsonObject c, JsonObject user, boolean detail) {
        JsonObject en = enrollment(user, num(c, "id"));
        JsonObject o = pick(c, "id", "name", "description", "bg_url", "icon_url", "started_at", "end_date",
                "duration", "deadline", "can_download", "navigation", "has_certificate", "full_access", "survey_id",
                "updated_at", "editor_js", "custom_author_names");
        o.addProperty("course_session_id", num(c, "id"));
        o.addProperty("course_name", str(c, "name"));
        o.addProperty("finished_at", en != null ? num(en, "finished_at") : 0);
        o.addProperty("success", en != null && bool(en, "success"));
        o.addProperty("application_status", en == null ? null : str(en, "application_status"));
        o.addProperty("progress", accepted(en) ? progressPercent(user, c) : 0);
        int listeners = 0;
        for (JsonElement e : s.table("enrollments")) {
            if (num(e.getAsJsonObject(), "course_id") == num(c, "id") && accepted(e.getAsJsonObject())) listeners++;
        }
        o.addProperty("listeners_count", listeners);
        o.add("authors", named("authors", list(c, "author_ids")));
        o.add("competences", competences(list(c, "competence_ids")));
        o.add("course_types", named("course_types", list(c, "course_type_ids")));
        if (detail) {
            if (bool(c, "editor_js") && c.has("content")) o.add("content", c.get("content").deepCopy());
            JsonArray sections = new JsonArray();
            for (JsonElement sec : list(c, "sections")) sections.add(sectionJson(c, sec.getAsJsonObject(), user));
            o.add("sections", sections);
        }
        return o;
    }

    /** A section as the course session lists it: only keys the app's Realm models take as plain values. */
    private JsonObject sectionJson(JsonObject course, JsonObject sec, JsonObject user) {
        JsonObject o = json("id", num(sec, "id"), "name", str(sec, "name"),
                "is_publish", !sec.has("is_publish") || bool(sec, "is_publish"),
                "is_available", sectionAvailable(user, course, sec), "opened_at", num(sec, "opened_at"));
        for (String kind : new String[]{"materials", "scorms", "quizzes", "tasks", "polls", "links"}) {
            JsonArray items = new JsonArray();
            for (JsonElement e : list(sec, kind)) {
                JsonObject it = e.getAsJsonObject();
                JsonObject row = pick(it, "id", "name", "type", "category", "position", "markdown", "editor_js");
                if (!row.has("name") && it.has("title")) row.add("name", it.get("title"));
                row.add("title", row.get("name"));
                if ("links".equals(kind)) row.add("source", it.get("source"));
                else row.addProperty("status", status(user, course, kind, it));
                items.add(row);
            }
            o.add(kind, items);
        }
        return o;
    }

    // ---- lists and filters ----

    /** The courses of one list: "active" and "archived" are the user's own, "open" the catalogue. */
    private List<JsonObject> listed(Req r, String filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "account_id") != num(r.account, "id")) continue;
            JsonObject en = enrollment(r.user, num(c, "id"));
            boolean in;
            if ("open".equals(filter)) in = bool(c, "open") && !accepted(en);
            else if ("archived".equals(filter)) in = accepted(en) && "archived".equals(str(en, "state"));
            else in = accepted(en) && !"archived".equals(str(en, "state"));
            if (in) out.add(c);
        }
        return out;
    }

    private Object courseList(Req r, String filter) {
        if (filter == null) filter = "active";
        if (!filter.equals("active") && !filter.equals("archived") && !filter.equals("open")) {
            throw new Fail(422, "Неизвестный фильтр: " + filter);
        }
        Set<Long> types = ids(r.params("course_types[]"));
        Set<Long> programs = ids(r.params("programs_ids[]"));
        Set<Long> comps = ids(r.params("competences[]"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : listed(r, filter)) {
            if (!matches(str(c, "name"), r.param("q"))) continue;
            if (!types.isEmpty() && !anyOf(list(c, "course_type_ids"), types)) continue;
            if (!comps.isEmpty() && !anyOf(list(c, "competence_ids"), comps)) continue;
            if (!programs.isEmpty() && !inPrograms(num(c, "id"), programs)) continue;
            out.add(courseJson(c, r.user, false));
        }
        sort(out, r.param("order_by"));
        return BackendStub.page(out, r, 100);
    }

    static void sort(List<JsonObject> list, String orderBy) {
        if (orderBy == null || orderBy.isEmpty()) return;
        Comparator<JsonObject> cmp;
        switch (orderBy) {
            case "name":
                cmp = Comparator.comparing(o -> String.valueOf(str(o, "name")).toLowerCase());
                break;
            case "deadline":
            case "started_at":
            case "end_date":
                // earliest first; courses without the date go last
                cmp = Comparator.comparingLong(o -> num(o, orderBy) == 0 ? Long.MAX_VALUE : num(o, orderBy));
                break;
            default:
                // updated_at, listeners_count, finished_at, progress...: largest first
                cmp = Comparator.comparingLong((JsonObject o) -> num(o, orderBy)).reversed();
        }
        list.sort(cmp);
    }

    private static Set<Long> ids(List<String> values) {
        Set<Long> out = new HashSet<>();
        for (String v : values) {
            try {
                out.add(Long.parseLong(v.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    private static boolean anyOf(JsonArray values, Set<Long> wanted) {
        for (JsonElement e : values) if (wanted.contains(e.getAsLong())) return true;
        return false;
    }

    private boolean inPrograms(long courseId, Set<Long> programIds) {
        for (long id : programIds) {
            JsonObject p = byId(s.table("programs"), id);
            if (p != null && contains(list(p, "course_ids"), courseId)) return true;
        }
        return false;
    }

    /** The filter choices of one list, taken from the courses in it. */
    private Object filters(Req r) {
        String filter = r.param("filter") == null ? "active" : r.param("filter");
        Map<Long, JsonObject> types = new LinkedHashMap<>();
        Map<Long, JsonObject> programs = new LinkedHashMap<>();
        Set<Long> comps = new HashSet<>();
        for (JsonObject c : listed(r, filter)) {
            for (JsonElement t : list(c, "course_type_ids")) {
                JsonObject type = byId(s.table("course_types"), t.getAsLong());
                if (type != null) types.put(t.getAsLong(), json("id", num(type, "id"), "name", str(type, "name"), "checked", false));
            }
            for (JsonElement comp : list(c, "competence_ids")) comps.add(comp.getAsLong());
            for (JsonElement p : s.table("programs")) {
                JsonObject prog = p.getAsJsonObject();
                if (num(prog, "account_id") == num(r.account, "id") && contains(list(prog, "course_ids"), num(c, "id"))) {
                    programs.put(num(prog, "id"), json("id", num(prog, "id"), "name", str(prog, "name"), "checked", false));
                }
            }
        }
        JsonArray competences = new JsonArray();
        for (JsonElement e : competenceTree(num(r.account, "id"))) {
            JsonObject top = e.getAsJsonObject();
            JsonArray subs = new JsonArray();
            for (JsonElement ch : list(top, "childCompetences")) {
                JsonObject sub = ch.getAsJsonObject();
                if (comps.contains(num(sub, "id"))) {
                    sub.addProperty("checked", false);
                    subs.add(sub);
                }
            }
            if (subs.size() > 0) competences.add(json("id", num(top, "id"), "name", str(top, "name"), "checked", false, "subCompetences", subs));
        }
        JsonArray t = new JsonArray();
        types.values().forEach(t::add);
        JsonArray p = new JsonArray();
        programs.values().forEach(p::add);
        return json("filters", json("course_types", t, "programs", p, "competences", competences));
    }

    // ---- one course ----

    private Object session(Req r, boolean open) {
        long id = r.pathId(0);
        JsonObject c = course(num(r.account, "id"), id);
        JsonObject en = c == null ? null : enrollment(r.user, id);
        boolean visible = open ? c != null && (bool(c, "open") || en != null) : accepted(en);
        if (!visible) throw new Fail(404, "Курс не найден");
        return courseJson(c, r.user, true);
    }

    private Object progress(Req r, boolean open) {
        long id = r.pathId(0);
        JsonObject c = open ? course(num(r.account, "id"), id) : myCourse(r, id);
        if (c == null || (!bool(c, "open") && enrollment(r.user, id) == null)) throw new Fail(404, "Курс не найден");
        JsonObject en = enrollment(r.user, id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        int percent = accepted(en) ? progressPercent(r.user, c) : 0;
        o.addProperty("progress", percent);
        o.addProperty("status", en == null ? "new" : "archived".equals(str(en, "state")) ? "completed" : "active");
        o.addProperty("can_complete", accepted(en) && percent == 100 && !"archived".equals(str(en, "state")));
        for (int k = 0; k < KINDS.length; k++) {
            JsonArray rows = new JsonArray();
            for (JsonElement sec : list(c, "sections")) {
                for (JsonElement it : list(sec.getAsJsonObject(), KINDS[k])) {
                    rows.add(json("id", num(it.getAsJsonObject(), "id"),
                            "status", accepted(en) ? status(r.user, c, KINDS[k], it.getAsJsonObject()) : "new"));
                }
            }
            o.add(PROGRESS_KEYS[k], rows);
        }
        return o;
    }

    /** A material as materials/{id} and the offline content give it. */
    private JsonObject materialJson(JsonObject user, JsonObject course, JsonObject m) {
        JsonObject o = pick(m, "id", "name", "position", "type", "source");
        if (!o.has("name") && m.has("title")) o.add("name", m.get("title"));
        if (!o.has("source")) o.addProperty("source", "");
        o.addProperty("markdown", bool(m, "markdown"));
        o.addProperty("editor_js", bool(m, "editor_js"));
        if (bool(m, "editor_js") && m.has("content")) o.add("content", m.get("content").deepCopy());
        o.addProperty("status", status(user, course, "materials", m));
        return o;
    }

    private Object material(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject m = openItem(r, c, r.pathId(1), "materials")[1];
        return materialJson(r.user, c, m);
    }

    private Object scorm(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject m = openItem(r, c, r.pathId(1), "scorms")[1];
        JsonObject o = pick(m, "id", "name", "source");
        o.addProperty("status", status(r.user, c, "scorms", m));
        return o;
    }

    /** Offline content: the published, open sections with their materials in full. */
    private Object offlineContent(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonArray sections = new JsonArray();
        for (JsonElement e : list(c, "sections")) {
            JsonObject sec = e.getAsJsonObject();
            if (!sectionAvailable(r.user, c, sec)) continue;
            JsonArray materials = new JsonArray();
            for (JsonElement m : list(sec, "materials")) {
                String type = str(m.getAsJsonObject(), "type");
                if ("youtube".equals(type) || "vimeo".equals(type)) continue; // streamed only
                materials.add(materialJson(r.user, c, m.getAsJsonObject()));
            }
            sections.add(json("id", num(sec, "id"), "name", str(sec, "name"), "materials", materials));
        }
        return json("sections", sections);
    }

    /** Counts time on a material or SCORM package; it is completed once the time reaches its min_time (20 s by default). */
    private Object track(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject m = openItem(r, c, r.pathId(1), "materials", "scorms")[1];
        int spent = r.intParam("time_spent", -1);
        if (spent < 0) throw new Fail(422, "Не указано time_spent");
        JsonObject items = obj(enrollment(r.user, num(c, "id")), "items");
        JsonObject state = obj(items, String.valueOf(num(m, "id")));
        long total = num(state, "time_spent") + spent;
        state.addProperty("time_spent", total);
        long min = m.has("min_time") ? num(m, "min_time") : 20;
        if (total >= min) state.addProperty("status", "completed");
        else if (!state.has("status")) state.addProperty("status", "new");
        return json("id", num(m, "id"), "status", str(state, "status"), "time_spent", total);
    }

    private Object registration(Req r) {
        long id = r.pathId(0);
        JsonObject c = course(num(r.account, "id"), id);
        if (c == null || !bool(c, "open")) throw new Fail(404, "Курс не найден");
        if (num(c, "survey_id") != 0) throw new Fail(422, "Для записи заполните анкету");
        if (enrollment(r.user, id) != null) throw new Fail(422, "Вы уже записаны на курс");
        enroll(r.user, c, bool(c, "auto_accept"));
        return new JsonPrimitive("ok");
    }

    private JsonObject enroll(JsonObject user, JsonObject c, boolean acceptedNow) {
        JsonObject en = enrollment(user, num(c, "id"));
        if (en == null) {
            en = json("user_id", num(user, "id"), "course_id", num(c, "id"), "state", "active",
                    "started_at", now(), "finished_at", 0, "success", false, "items", new JsonObject());
            s.table("enrollments").add(en);
        }
        en.addProperty("application_status", acceptedNow ? "accepted" : "pending");
        return en;
    }

    private Object complete(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject en = enrollment(r.user, num(c, "id"));
        if ("archived".equals(str(en, "state"))) throw new Fail(422, "Курс уже завершён");
        if (progressPercent(r.user, c) < 100) throw new Fail(422, "Курс ещё не пройден");
        boolean success = true;
        for (JsonElement sec : list(c, "sections")) {
            for (JsonElement q : list(sec.getAsJsonObject(), "quizzes")) {
                if (!"passed".equals(status(r.user, c, "quizzes", q.getAsJsonObject()))) success = false;
            }
        }
        en.addProperty("state", "archived");
        en.addProperty("finished_at", now());
        en.addProperty("success", success);
        return new JsonPrimitive("ok");
    }

    // ---- application surveys ----

    private JsonObject surveyOf(Req r, long id) {
        JsonObject sv = byId(s.table("surveys"), id);
        if (sv == null || num(sv, "account_id") != num(r.account, "id")) throw new Fail(404, "Анкета не найдена");
        return sv;
    }

    private Object survey(Req r) {
        JsonObject sv = surveyOf(r, r.pathId(0));
        return pick(sv, "id", "name", "description", "fields", "labels");
    }

    private Object application(Req r) {
        JsonObject sv = surveyOf(r, r.pathId(0));
        JsonObject course = null;
        for (JsonElement e : s.table("courses")) {
            if (num(e.getAsJsonObject(), "survey_id") == num(sv, "id")
                    && num(e.getAsJsonObject(), "account_id") == num(r.account, "id")) course = e.getAsJsonObject();
        }
        if (course == null) throw new Fail(404, "Курс не найден");
        if (accepted(enrollment(r.user, num(course, "id")))) throw new Fail(422, "Заявка уже принята");
        JsonObject b = r.body();
        Map<Long, JsonElement> answers = new LinkedHashMap<>();
        for (JsonElement e : list(b, "answers")) answers.put(num(e.getAsJsonObject(), "field_id"), e.getAsJsonObject().get("input"));
        for (JsonElement e : list(sv, "fields")) {
            JsonObject f = e.getAsJsonObject();
            JsonElement in = answers.get(num(f, "id"));
            boolean empty = in == null || in.isJsonNull() || (in.isJsonArray() ? in.getAsJsonArray().size() == 0
                    : in.isJsonPrimitive() && in.getAsString().trim().isEmpty());
            if (empty) {
                if (bool(f, "required")) throw new Fail(422, "Заполните поле «" + str(f, "name") + "»");
                continue;
            }
            if (!"text".equals(str(f, "type"))) {
                JsonArray chosen = in.isJsonArray() ? in.getAsJsonArray() : new JsonArray();
                if (!in.isJsonArray()) chosen.add(in);
                for (JsonElement v : chosen) {
                    if (!hasVariant(f, v.getAsString())) throw new Fail(422, "Неверный ответ в поле «" + str(f, "name") + "»");
                }
            }
        }
        for (JsonElement e : list(b, "labels")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject group = byId(list(sv, "labels"), num(l, "group_id"));
            if (group == null) throw new Fail(422, "Неизвестная группа меток");
            if (l.has("id") && byId(list(group, "variants"), num(l, "id")) == null && !bool(group, "editable")) {
                throw new Fail(422, "Неверная метка в группе «" + str(group, "name") + "»");
            }
        }
        boolean ok = bool(sv, "auto_accept");
        s.table("applications").add(json("id", s.nextId("application"), "user_id", num(r.user, "id"),
                "survey_id", num(sv, "id"), "course_id", num(course, "id"), "answers", list(b, "answers").deepCopy(),
                "labels", list(b, "labels").deepCopy(), "is_accepted", ok, "created_at", now()));
        enroll(r.user, course, ok);
        return json("is_accepted", ok);
    }

    private static boolean hasVariant(JsonObject field, String name) {
        for (JsonElement v : list(field, "variants")) if (name.equals(str(v.getAsJsonObject(), "name"))) return true;
        return false;
    }

    // ---- tasks ----

    List<JsonObject> taskAnswers(JsonObject user, long courseId, long taskId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("task_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") == num(user, "id") && num(a, "course_id") == courseId && num(a, "task_id") == taskId) out.add(a);
        }
        out.sort(Comparator.comparingLong(a -> num(a, "attempt")));
        return out;
    }

    private static JsonObject answerJson(JsonObject a) {
        return pick(a, "id", "text", "attempt", "status", "attachments", "comments");
    }

    private Object task(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject t = openItem(r, c, r.pathId(1), "tasks")[1];
        JsonObject o = pick(t, "id", "title", "description", "attachments");
        if (!o.has("title")) o.add("title", t.get("name"));
        if (!o.has("attachments")) o.add("attachments", new JsonArray());
        o.addProperty("editor_js", bool(t, "editor_js"));
        if (bool(t, "editor_js") && t.has("content")) o.add("content", t.get("content").deepCopy());
        JsonArray answers = new JsonArray();
        for (JsonObject a : taskAnswers(r.user, num(c, "id"), num(t, "id"))) answers.add(answerJson(a));
        o.add("answers", answers);
        return o;
    }

    private Object taskAnswer(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject t = openItem(r, c, r.pathId(1), "tasks")[1];
        String text = r.param("text") == null ? "" : r.param("text");
        if (text.trim().isEmpty() && r.files.isEmpty()) throw new Fail(422, "Ответ пуст");
        List<JsonObject> before = taskAnswers(r.user, num(c, "id"), num(t, "id"));
        String last = before.isEmpty() ? null : str(before.get(before.size() - 1), "status");
        if ("checking".equals(last)) throw new Fail(422, "Предыдущий ответ ещё на проверке");
        if ("accepted".equals(last)) throw new Fail(422, "Задание уже принято");
        JsonArray files = new JsonArray();
        for (Req.Part p : r.files) {
            String url = s.storeUpload(p);
            String name = p.filename == null ? "file" : p.filename;
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
            String type = BackendStub.contentType(name);
            String category = type == null ? "document" : type.startsWith("video") ? "video"
                    : type.startsWith("audio") ? "audio" : type.startsWith("image") ? "image" : "document";
            files.add(json("name", name, "url", url, "category", category, "file_type", ext, "source", url));
        }
        JsonObject a = json("id", s.nextId("task_answer"), "user_id", num(r.user, "id"), "course_id", num(c, "id"),
                "task_id", num(t, "id"), "text", text, "attempt", before.size() + 1, "status", "checking",
                "created_at", now(), "attachments", files, "comments", new JsonArray());
        s.table("task_answers").add(a);
        return answerJson(a);
    }

    private Object comment(Req r) {
        JsonObject a = byId(s.table("task_answers"), r.pathId(0));
        if (a == null || num(a, "user_id") != num(r.user, "id") || course(num(r.account, "id"), num(a, "course_id")) == null) {
            throw new Fail(404, "Ответ не найден");
        }
        String text = r.param("text");
        if (text == null || text.trim().isEmpty()) throw new Fail(422, "Комментарий пуст");
        String name = (str(r.user, "name") + " " + (str(r.user, "last_name") == null ? "" : str(r.user, "last_name"))).trim();
        BackendStub.arr(a, "comments").add(json("user_id", num(r.user, "id"), "user_name", name, "text", text,
                "created_at", now(), "avatar_url", str(r.user, "avatar_url"), "attachments", new JsonArray()));
        return json("id", num(a, "id"), "comments", list(a, "comments").deepCopy());
    }

    // ---- polls ----

    JsonObject pollAnswer(JsonObject user, long courseId, long pollId) {
        for (JsonElement e : s.table("poll_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") == num(user, "id") && num(a, "course_id") == courseId && num(a, "poll_id") == pollId) return a;
        }
        return null;
    }

    private Object poll(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject p = openItem(r, c, r.pathId(1), "polls")[1];
        JsonObject o = pick(p, "id", "introduction", "final_message", "show_introduction", "show_final_message");
        o.addProperty("status", status(r.user, c, "polls", p));
        o.addProperty("questions_count", list(p, "questions").size());
        return o;
    }

    private Object pollQuestions(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject p = openItem(r, c, r.pathId(1), "polls")[1];
        JsonArray out = new JsonArray();
        int pos = 0;
        for (JsonElement e : list(p, "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject o = pick(q, "id", "title", "question_type", "data");
            o.addProperty("type", str(q, "question_type"));
            o.addProperty("position", q.has("position") ? num(q, "position") : ++pos);
            o.addProperty("required", bool(q, "required"));
            o.addProperty("allow_own_answer", bool(q, "allow_own_answer"));
            o.addProperty("editor_js", false);
            o.addProperty("allow_attachment", false);
            o.addProperty("score", 0);
            o.add("attachments", new JsonArray());
            if (!o.has("data")) o.add("data", new JsonArray());
            out.add(o);
        }
        return out;
    }

    private Object pollSubmit(Req r) {
        JsonObject c = myCourse(r, r.pathId(0));
        JsonObject p = openItem(r, c, r.pathId(1), "polls")[1];
        if (pollAnswer(r.user, num(c, "id"), num(p, "id")) != null) throw new Fail(422, "Опрос уже пройден");
        Map<Long, JsonElement> given = new LinkedHashMap<>();
        for (JsonElement e : list(r.body(), "answers")) {
            JsonObject a = e.getAsJsonObject();
            if (byId(list(p, "questions"), num(a, "question_id")) == null) throw new Fail(422, "Неизвестный вопрос");
            given.put(num(a, "question_id"), a.get("answer"));
        }
        for (JsonElement e : list(p, "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement a = given.get(num(q, "id"));
            if (bool(q, "required") && !"without_answer".equals(str(q, "question_type")) && (a == null || a.isJsonNull())) {
                throw new Fail(422, "Ответьте на обязательный вопрос «" + str(q, "title") + "»");
            }
        }
        s.table("poll_answers").add(json("user_id", num(r.user, "id"), "course_id", num(c, "id"), "poll_id", num(p, "id"),
                "answers", list(r.body(), "answers").deepCopy(), "created_at", now()));
        return json("id", num(p, "id"), "status", "completed");
    }

    // ---- programs ----

    private JsonObject programJson(JsonObject p) {
        JsonObject o = pick(p, "id", "name", "description", "coverUrl", "thumbUrl", "started_at", "finished_at",
                "updated_at", "navigation", "editor_js", "canDownload");
        o.add("authors", named("authors", list(p, "author_ids")));
        o.add("competences", competences(list(p, "competence_ids")));
        o.add("course_types", named("course_types", list(p, "course_type_ids")));
        return o;
    }

    private String memberState(JsonObject p, JsonObject user) {
        return str(obj(p, "members"), String.valueOf(num(user, "id")));
    }

    private Object programs(Req r) {
        String filter = r.param("filter") == null ? "active" : r.param("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("programs")) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "account_id") == num(r.account, "id") && filter.equals(memberState(p, r.user))
                    && matches(str(p, "name"), r.param("q"))) {
                out.add(programJson(p));
            }
        }
        return BackendStub.page(out, r, 100);
    }

    private Object program(Req r, boolean content) {
        JsonObject p = byId(s.table("programs"), r.pathId(0));
        if (p == null || num(p, "account_id") != num(r.account, "id") || memberState(p, r.user) == null) {
            throw new Fail(404, "Программа не найдена");
        }
        JsonObject o = programJson(p);
        if (bool(p, "editor_js") && p.has("content")) o.add("content", p.get("content").deepCopy());
        if (content) {
            JsonArray courses = new JsonArray();
            for (JsonElement id : list(p, "course_ids")) {
                JsonObject c = course(num(r.account, "id"), id.getAsLong());
                if (c != null) courses.add(courseJson(c, r.user, true));
            }
            o.add("courses", courses);
        }
        return o;
    }
}
