// Stand-in for the app's back-end server, for running and testing the app here: quizzes. An
// attempt (data.attempts) is started, answered question by question, graded against the correct
// answers the seed holds, closed when every question is answered or its time is over, and counted
// against the quiz's attempt limit.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.BackendStub.Access.ACCOUNT;
import static stubs.server.BackendStub.Fail;
import static stubs.server.BackendStub.bool;
import static stubs.server.BackendStub.byId;
import static stubs.server.BackendStub.json;
import static stubs.server.BackendStub.list;
import static stubs.server.BackendStub.now;
import static stubs.server.BackendStub.num;
import static stubs.server.BackendStub.obj;
import static stubs.server.BackendStub.pick;
import static stubs.server.BackendStub.str;

final class QuizApi {
    /** The app shows this exact text when no attempt is left. */
    static final String NO_ATTEMPTS = "Закончились попытки прохождения теста";

    private final BackendStub s;

    QuizApi(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.route("GET", "course_sessions/{x}/quizzes/{x}", ACCOUNT, this::quiz);
        s.route("POST", "course_sessions/{x}/quizzes/{x}/start", ACCOUNT, this::start);
        s.route("GET", "course_sessions/{x}/quizzes/{x}/results", ACCOUNT, this::results);
        s.route("GET", "course_sessions/{x}/questions/{x}", ACCOUNT, this::question);
        s.route("POST", "course_sessions/{x}/questions/{x}/submit", ACCOUNT, this::submit);
        s.route("POST", "course_sessions/{x}/questions/{x}/track", ACCOUNT, this::track);
        s.route("POST", "course_sessions/{x}/quiz_stats/{x}/check", ACCOUNT, this::check);
    }

    // ---- attempts ----

    List<JsonObject> attempts(JsonObject user, long courseId, long quizId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("attempts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") == num(user, "id") && num(a, "course_id") == courseId && num(a, "quiz_id") == quizId) {
                closeIfExpired(a);
                out.add(a);
            }
        }
        return out;
    }

    private void closeIfExpired(JsonObject a) {
        if (!bool(a, "complete") && num(a, "deadline") > 0 && now() >= num(a, "deadline")) finish(a);
    }

    private JsonObject openAttempt(JsonObject user, long courseId, long quizId) {
        for (JsonObject a : attempts(user, courseId, quizId)) if (!bool(a, "complete")) return a;
        return null;
    }

    private static JsonObject answerOf(JsonObject attempt, long questionId) {
        return obj(obj(attempt, "answers"), String.valueOf(questionId));
    }

    /** Closes an attempt: unanswered questions score 0; it is checked once no open answer waits for a reviewer. */
    private void finish(JsonObject a) {
        JsonObject quiz = quizOf(a);
        int score = 0, total = 0;
        boolean checked = true;
        for (JsonElement q : list(quiz, "questions")) {
            JsonObject question = q.getAsJsonObject();
            total += num(question, "score");
            JsonObject ans = answerOf(a, num(question, "id"));
            if (!bool(ans, "complete")) {
                ans.addProperty("score", 0);
                ans.addProperty("success", false);
                ans.addProperty("checked", true);
                if (!ans.has("data")) ans.addProperty("data", "");
            }
            score += num(ans, "score");
            if (!bool(ans, "checked")) checked = false;
        }
        a.addProperty("complete", true);
        a.addProperty("finished_at", now());
        a.addProperty("score", score);
        a.addProperty("score_percent", total == 0 ? 0 : score * 100 / total);
        a.addProperty("checked", checked);
        a.addProperty("success", checked && score >= num(quiz, "passing_grade"));
    }

    private JsonObject quizOf(JsonObject attempt) {
        JsonObject course = byId(s.table("courses"), num(attempt, "course_id"));
        return CourseApi.item(course, num(attempt, "quiz_id"), "quizzes")[1];
    }

    /** new, checking (waiting for a reviewer), passed or failed, from the user's closed attempts. */
    String status(JsonObject user, long courseId, JsonObject quiz) {
        String st = "new";
        for (JsonObject a : attempts(user, courseId, num(quiz, "id"))) {
            if (!bool(a, "complete")) continue;
            if (!bool(a, "checked")) return "checking";
            if (bool(a, "success")) st = "passed";
            else if (!"passed".equals(st)) st = "failed";
        }
        return st;
    }

    private static JsonObject best(List<JsonObject> attempts) {
        JsonObject best = null;
        for (JsonObject a : attempts) {
            if (bool(a, "complete") && (best == null || num(a, "score") > num(best, "score"))) best = a;
        }
        return best;
    }

    /** Seconds the user spent on quiz questions, for the profile. */
    long timeSpent(JsonObject user) {
        long total = 0;
        for (JsonElement e : s.table("attempts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") != num(user, "id")) continue;
            for (Map.Entry<String, JsonElement> ans : obj(a, "answers").entrySet()) {
                total += num(ans.getValue().getAsJsonObject(), "time_spent");
            }
        }
        return total;
    }

    /** Mean of the best closed and checked attempt's percent over the quizzes the user has taken. */
    int averagePercent(JsonObject user) {
        Map<String, Long> bestByQuiz = new HashMap<>();
        for (JsonElement e : s.table("attempts")) {
            JsonObject a = e.getAsJsonObject();
            if (num(a, "user_id") != num(user, "id") || !bool(a, "complete") || !bool(a, "checked")) continue;
            bestByQuiz.merge(num(a, "course_id") + "/" + num(a, "quiz_id"), num(a, "score_percent"), Math::max);
        }
        if (bestByQuiz.isEmpty()) return 0;
        long sum = 0;
        for (long v : bestByQuiz.values()) sum += v;
        return (int) (sum / bestByQuiz.size());
    }

    // ---- handlers ----

    private JsonObject[] quizOf(Req r, JsonObject course, long quizId) {
        return s.courses.openItem(r, course, quizId, "quizzes");
    }

    /** The quiz holding a question, for a question id in the path. */
    private JsonObject quizOfQuestion(Req r, JsonObject course, long questionId) {
        for (JsonElement sec : list(course, "sections")) {
            for (JsonElement q : list(sec.getAsJsonObject(), "quizzes")) {
                if (byId(list(q.getAsJsonObject(), "questions"), questionId) != null) {
                    return quizOf(r, course, num(q.getAsJsonObject(), "id"))[1];
                }
            }
        }
        throw new Fail(404, "Вопрос не найден");
    }

    private Object quiz(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        JsonObject quiz = quizOf(r, c, r.pathId(1))[1];
        List<JsonObject> all = attempts(r.user, num(c, "id"), num(quiz, "id"));
        JsonObject best = best(all);
        boolean completed = best != null, checked = true, success = false;
        for (JsonObject a : all) {
            if (!bool(a, "complete")) continue;
            if (!bool(a, "checked")) checked = false;
            if (bool(a, "success")) success = true;
        }
        int total = 0;
        for (JsonElement q : list(quiz, "questions")) total += num(q.getAsJsonObject(), "score");
        int successAnswers = 0;
        if (best != null) {
            for (Map.Entry<String, JsonElement> ans : obj(best, "answers").entrySet()) {
                if (bool(ans.getValue().getAsJsonObject(), "success")) successAnswers++;
            }
        }
        long limit = num(quiz, "attempts");
        return json("id", num(quiz, "id"), "title", str(quiz, "name"), "navigation", str(quiz, "navigation"),
                "time_limit", num(quiz, "time_limit"), "questions_count", list(quiz, "questions").size(),
                "attempts", limit, "available_attempts", Math.max(0, limit - all.size()),
                "total_score", total, "passing_grade", num(quiz, "passing_grade"),
                "completed", completed, "checked", completed && checked, "success", success,
                "results_available", !quiz.has("results_available") || bool(quiz, "results_available"),
                "success_answers", successAnswers, "attempt_score", best == null ? 0 : num(best, "score"));
    }

    private Object start(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        JsonObject quiz = quizOf(r, c, r.pathId(1))[1];
        JsonObject a = openAttempt(r.user, num(c, "id"), num(quiz, "id"));
        if (a == null) {
            List<JsonObject> all = attempts(r.user, num(c, "id"), num(quiz, "id"));
            if (all.size() >= num(quiz, "attempts")) throw new Fail(422, NO_ATTEMPTS);
            List<Long> ids = new ArrayList<>();
            for (JsonElement q : list(quiz, "questions")) ids.add(num(q.getAsJsonObject(), "id"));
            if ("random".equals(str(quiz, "navigation"))) Collections.shuffle(ids);
            JsonArray qids = new JsonArray();
            ids.forEach(qids::add);
            long limit = num(quiz, "time_limit");
            a = json("id", s.nextId("attempt"), "user_id", num(r.user, "id"), "course_id", num(c, "id"),
                    "quiz_id", num(quiz, "id"), "attempt", all.size() + 1, "started_at", now(),
                    "deadline", limit > 0 ? now() + limit : 0, "finished_at", 0, "complete", false,
                    "question_ids", qids, "answers", new JsonObject());
            s.table("attempts").add(a);
        }
        JsonArray remaining = new JsonArray();
        for (JsonElement q : list(a, "question_ids")) {
            if (!bool(answerOf(a, q.getAsLong()), "complete")) remaining.add(q.getAsLong());
        }
        return json("id", num(a, "id"), "started_at", num(a, "started_at"), "finished_at", num(a, "deadline"),
                "question_ids", remaining);
    }

    /** A question as the quiz screen reads it: without its correct answer. */
    private Object question(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        long id = r.pathId(1);
        JsonObject q = byId(list(quizOfQuestion(r, c, id), "questions"), id);
        JsonObject o = pick(q, "id", "title", "question_type", "score");
        o.addProperty("editor_js", bool(q, "editor_js"));
        if (bool(q, "editor_js") && q.has("content")) o.add("content", q.get("content").deepCopy());
        o.addProperty("allow_attachment", bool(q, "allow_attachment"));
        o.add("attachments", list(q, "attachments").deepCopy());
        o.add("data", data(q));
        return o;
    }

    private static JsonArray data(JsonObject q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(q, "data")) {
            JsonObject d = e.getAsJsonObject();
            out.add(json("name", str(d, "name"), "key", str(d, "key"), "side", str(d, "side") == null ? "" : str(d, "side")));
        }
        return out;
    }

    private Object submit(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        long qid = r.pathId(1);
        JsonObject quiz = quizOfQuestion(r, c, qid);
        JsonObject q = byId(list(quiz, "questions"), qid);
        JsonObject a = openAttempt(r.user, num(c, "id"), num(quiz, "id"));
        if (a == null) throw new Fail(422, "Попытка не начата или время вышло");
        JsonObject ans = answerOf(a, qid);
        if (bool(ans, "complete")) throw new Fail(422, "Ответ на этот вопрос уже дан");
        JsonElement given = given(r, str(q, "question_type"));
        int spent = r.json != null ? (int) num(r.body(), "time_spent") : r.intParam("time_spent", 0);
        grade(q, given, ans);
        ans.add("answer", given);
        ans.addProperty("question_id", qid);
        ans.addProperty("time_spent", spent); // the question's whole time: it includes what the tracks counted
        ans.addProperty("complete", true);
        boolean all = true;
        for (JsonElement id : list(a, "question_ids")) if (!bool(answerOf(a, id.getAsLong()), "complete")) all = false;
        if (all) finish(a);
        return new JsonPrimitive("ok");
    }

    /** The answer as sent: form answer / answer[] for the choice types, a JSON body for the others. */
    private static JsonElement given(Req r, String type) {
        if (r.json != null) {
            JsonElement v = r.body().get("answer");
            if (v == null || v.isJsonNull()) throw new Fail(422, "Нет ответа");
            return v;
        }
        if ("multiple_choice".equals(type)) {
            JsonArray keys = new JsonArray();
            for (String k : r.params("answer[]")) keys.add(k);
            if (keys.size() == 0) throw new Fail(422, "Нет ответа");
            return keys;
        }
        String v = r.param("answer");
        if (v == null) throw new Fail(422, "Нет ответа");
        return new JsonPrimitive(v);
    }

    /** Grades one answer against the question's "correct"; open answers wait for a reviewer. */
    private static void grade(JsonObject q, JsonElement given, JsonObject ans) {
        String type = String.valueOf(str(q, "question_type"));
        JsonElement correct = q.get("correct");
        boolean ok;
        String shown;
        switch (type) {
            case "open_answer": {
                String text = given.isJsonObject() ? str(given.getAsJsonObject(), "text") : given.getAsString();
                ans.addProperty("data", text == null ? "" : text);
                ans.addProperty("score", 0);
                ans.addProperty("success", false);
                ans.addProperty("checked", false);
                return;
            }
            case "multiple_choice": {
                Set<String> chosen = strings(given), right = strings(correct);
                ok = chosen.equals(right);
                shown = names(q, given);
                break;
            }
            case "numeric_question": {
                double v;
                try {
                    v = given.getAsDouble();
                } catch (RuntimeException e) {
                    throw new Fail(422, "Ответ должен быть числом");
                }
                JsonObject range = correct.getAsJsonObject();
                ok = v >= num(range, "min") && v <= num(range, "max");
                shown = v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
                break;
            }
            case "match_question": {
                Set<String> pairs = new HashSet<>(), right = new HashSet<>();
                StringBuilder sb = new StringBuilder();
                for (JsonElement e : asArray(given)) {
                    JsonObject p = e.getAsJsonObject();
                    pairs.add(str(p, "left") + "=" + str(p, "right"));
                    if (sb.length() > 0) sb.append("; ");
                    sb.append(name(q, str(p, "left"))).append(" — ").append(name(q, str(p, "right")));
                }
                for (JsonElement e : correct.getAsJsonArray()) {
                    right.add(str(e.getAsJsonObject(), "left") + "=" + str(e.getAsJsonObject(), "right"));
                }
                ok = pairs.equals(right);
                shown = sb.toString();
                break;
            }
            case "position_question":
                ok = asArray(given).equals(correct.getAsJsonArray());
                shown = names(q, given);
                break;
            case "short_answer": {
                String text = given.getAsString().trim();
                ok = false;
                for (String right : correct.isJsonArray() ? strings(correct) : Collections.singleton(correct.getAsString())) {
                    if (right.trim().equalsIgnoreCase(text)) ok = true;
                }
                shown = text;
                break;
            }
            case "true_false_question":
                ok = correct.getAsString().equals(given.getAsString());
                shown = given.getAsString();
                break;
            default: // single_choice
                ok = correct.getAsString().equals(given.getAsString());
                shown = names(q, given);
        }
        ans.addProperty("data", shown);
        ans.addProperty("score", ok ? num(q, "score") : 0);
        ans.addProperty("success", ok);
        ans.addProperty("checked", true);
    }

    private static JsonArray asArray(JsonElement e) {
        if (!e.isJsonArray()) throw new Fail(422, "Ожидался список");
        return e.getAsJsonArray();
    }

    private static Set<String> strings(JsonElement e) {
        Set<String> out = new HashSet<>();
        if (e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) out.add(v.getAsString());
        else out.add(e.getAsString());
        return out;
    }

    private static String name(JsonObject q, String key) {
        for (JsonElement d : list(q, "data")) {
            if (String.valueOf(key).equals(str(d.getAsJsonObject(), "key"))) return str(d.getAsJsonObject(), "name");
        }
        return key;
    }

    private static String names(JsonObject q, JsonElement keys) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement k : keys.isJsonArray() ? keys.getAsJsonArray() : singleton(keys)) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(name(q, k.getAsString()));
        }
        return sb.toString();
    }

    private static JsonArray singleton(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Counts the running time on the current question of the open attempt; its submit then gives the whole. */
    private Object track(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        long qid = r.pathId(1);
        JsonObject quiz = quizOfQuestion(r, c, qid);
        JsonObject a = openAttempt(r.user, num(c, "id"), num(quiz, "id"));
        if (a == null) throw new Fail(422, "Попытка не начата или время вышло");
        int spent = r.json != null ? (int) num(r.body(), "time_spent") : r.intParam("time_spent", 0);
        JsonObject ans = answerOf(a, qid);
        ans.addProperty("question_id", qid);
        ans.addProperty("time_spent", num(ans, "time_spent") + spent);
        return json("question_id", qid, "time_spent", num(ans, "time_spent"));
    }

    /** Called when the app's timer runs out: closes the attempt once its deadline has passed. */
    private Object check(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        JsonObject a = byId(s.table("attempts"), r.pathId(1));
        if (a == null || num(a, "user_id") != num(r.user, "id") || num(a, "course_id") != num(c, "id")) {
            throw new Fail(404, "Попытка не найдена");
        }
        closeIfExpired(a);
        return json("id", num(a, "id"), "complete", bool(a, "complete"), "finished_at", num(a, "finished_at"));
    }

    private Object results(Req r) {
        JsonObject c = s.courses.myCourse(r, r.pathId(0));
        JsonObject quiz = quizOf(r, c, r.pathId(1))[1];
        if (quiz.has("results_available") && !bool(quiz, "results_available")) throw new Fail(422, "Результаты недоступны");
        JsonArray questions = new JsonArray();
        for (JsonElement e : list(quiz, "questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject o = pick(q, "id", "title", "question_type", "score");
            o.addProperty("editor_js", bool(q, "editor_js"));
            if (bool(q, "editor_js")) o.add("content", q.has("content") ? q.get("content").deepCopy() : new JsonObject());
            o.addProperty("allow_attachment", bool(q, "allow_attachment"));
            JsonArray atts = new JsonArray();
            for (JsonElement at : list(q, "attachments")) {
                JsonObject att = at.getAsJsonObject().deepCopy();
                JsonElement src = att.get("source");
                if (src == null || !src.isJsonObject()) {
                    att.add("source", json("mp4", src == null ? "" : src.getAsString(), "webm", ""));
                }
                atts.add(att);
            }
            o.add("attachments", atts);
            o.add("data", data(q));
            o.add("correct_data", correctData(q));
            questions.add(o);
        }
        JsonArray attempts = new JsonArray();
        for (JsonObject a : attempts(r.user, num(c, "id"), num(quiz, "id"))) {
            if (!bool(a, "complete")) continue;
            JsonArray answers = new JsonArray();
            long time = 0;
            for (JsonElement id : list(a, "question_ids")) {
                JsonObject ans = answerOf(a, id.getAsLong());
                time += num(ans, "time_spent");
                answers.add(json("question_id", id.getAsLong(), "time_spent", num(ans, "time_spent"),
                        "success", bool(ans, "success"), "complete", bool(ans, "complete"), "checked", bool(ans, "checked"),
                        "score", num(ans, "score"), "answer", json("data", str(ans, "data") == null ? "" : str(ans, "data"))));
            }
            attempts.add(json("id", num(a, "id"), "attempt", num(a, "attempt"), "complete", true,
                    "success", bool(a, "success"), "checked", bool(a, "checked"), "score", num(a, "score"),
                    "score_percent", num(a, "score_percent"), "time_spent", time, "started_at", num(a, "started_at"),
                    "finished_at", num(a, "finished_at"), "answers", answers));
        }
        return json("questions", questions, "attempts", attempts);
    }

    /** The correct answer in the form the results screen reads. */
    private static JsonElement correctData(JsonObject q) {
        String type = String.valueOf(str(q, "question_type"));
        JsonElement correct = q.get("correct");
        switch (type) {
            case "match_question": {
                JsonArray out = new JsonArray();
                for (JsonElement e : correct.getAsJsonArray()) {
                    String l = str(e.getAsJsonObject(), "left"), rt = str(e.getAsJsonObject(), "right");
                    out.add(json("left", name(q, l), "right", name(q, rt), "left_key", l, "right_key", rt));
                }
                return out;
            }
            case "position_question": {
                JsonArray out = new JsonArray();
                int i = 0;
                for (JsonElement k : correct.getAsJsonArray()) {
                    i++;
                    out.add(json("left", String.valueOf(i), "right", name(q, k.getAsString()),
                            "left_key", String.valueOf(i), "right_key", k.getAsString()));
                }
                return out;
            }
            case "numeric_question":
                return pick(correct.getAsJsonObject(), "min", "max");
            case "true_false_question":
            case "open_answer":
                return json("correct", correct == null ? "" : correct.getAsString());
            case "short_answer":
                return json("correct", correct.isJsonArray() ? correct.getAsJsonArray().get(0).getAsString() : correct.getAsString());
            default:
                return json("correct", names(q, correct));
        }
    }
}
