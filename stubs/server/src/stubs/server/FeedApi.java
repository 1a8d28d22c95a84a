// Stand-in for the app's back-end server, for running and testing the app here: news with likes
// and views, the documents library, offline events and webinars (meetbase meetings).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubs.server.BackendStub.Access.ACCOUNT;
import static stubs.server.BackendStub.Fail;
import static stubs.server.BackendStub.arr;
import static stubs.server.BackendStub.bool;
import static stubs.server.BackendStub.byId;
import static stubs.server.BackendStub.contains;
import static stubs.server.BackendStub.json;
import static stubs.server.BackendStub.list;
import static stubs.server.BackendStub.matches;
import static stubs.server.BackendStub.now;
import static stubs.server.BackendStub.num;
import static stubs.server.BackendStub.pick;
import static stubs.server.BackendStub.str;

final class FeedApi {
    private final BackendStub s;

    FeedApi(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.route("GET", "news", ACCOUNT, this::news);
        s.route("GET", "news/{x}", ACCOUNT, this::newsItem);
        s.route("POST", "news/{x}/like", ACCOUNT, r -> like(r, true));
        s.route("DELETE", "news/{x}/like", ACCOUNT, r -> like(r, false));
        s.route("GET", "documents", ACCOUNT, this::documents);
        s.route("GET", "offline_events", ACCOUNT, this::events);
        s.route("GET", "offline_events/{x}", ACCOUNT, this::event);
        s.route("GET", "meetbase/meetings", ACCOUNT, this::meetings);
    }

    // ---- news ----

    private JsonObject newsOf(Req r, long id) {
        JsonObject n = byId(s.table("news"), id);
        if (n == null || num(n, "account_id") != num(r.account, "id")) throw new Fail(404, "Новость не найдена");
        return n;
    }

    private JsonObject newsJson(JsonObject n, JsonObject user) {
        JsonObject o = pick(n, "id", "title", "description", "imgCover", "publishedAt", "isPinned");
        o.addProperty("isPinned", bool(n, "isPinned"));
        o.addProperty("likesCount", list(n, "liked_by").size());
        o.addProperty("viewsCount", list(n, "viewed_by").size());
        o.addProperty("isLiked", contains(list(n, "liked_by"), num(user, "id")));
        return o;
    }

    /** Published news of the account, pinned first, then newest first. */
    private Object news(Req r) {
        if (!bool(BackendStub.obj(r.account, "features"), "news")) throw new Fail(404, "Новости отключены");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.table("news")) {
            JsonObject n = e.getAsJsonObject();
            if (num(n, "account_id") == num(r.account, "id") && num(n, "publishedAt") <= now()) all.add(n);
        }
        all.sort(Comparator.comparing((JsonObject n) -> !bool(n, "isPinned"))
                .thenComparing(Comparator.comparingLong((JsonObject n) -> num(n, "publishedAt")).reversed()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : all) out.add(newsJson(n, r.user));
        return BackendStub.page(out, r, 25);
    }

    /** One article with its editor.js content; reading it counts a view. */
    private Object newsItem(Req r) {
        JsonObject n = newsOf(r, r.pathId(0));
        JsonArray viewed = arr(n, "viewed_by");
        if (!contains(viewed, num(r.user, "id"))) viewed.add(num(r.user, "id"));
        JsonObject o = newsJson(n, r.user);
        o.add("content", n.has("content") ? n.get("content").deepCopy() : json("blocks", new JsonArray()));
        return o;
    }

    private Object like(Req r, boolean on) {
        JsonObject n = newsOf(r, r.pathId(0));
        JsonArray liked = arr(n, "liked_by");
        long me = num(r.user, "id");
        for (int i = liked.size() - 1; i >= 0; i--) if (liked.get(i).getAsLong() == me) liked.remove(i);
        if (on) liked.add(me);
        return json("id", num(n, "id"), "isLiked", on, "likesCount", liked.size());
    }

    // ---- documents ----

    private Object documents(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("documents")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "account_id") != num(r.account, "id")) continue;
            JsonObject o = pick(d, "id", "name", "type", "folder_id", "created_at");
            boolean folder = bool(d, "is_folder");
            o.addProperty("is_folder", folder);
            if (!o.has("folder_id")) o.add("folder_id", null);
            if (!o.has("type")) o.addProperty("type", folder ? "none" : "document");
            String file = str(d, "file");
            o.addProperty("file_name", file);
            o.addProperty("url", file == null ? null : "{base}/files/" + file);
            o.addProperty("file_size", file == null ? 0 : s.fileSize(file));
            out.add(o);
        }
        return out;
    }

    // ---- offline events ----

    private JsonObject eventJson(JsonObject ev) {
        JsonObject o = pick(ev, "id", "name", "description", "link", "address", "started_at", "finished_at");
        o.addProperty("participants_count", list(ev, "participant_ids").size());
        JsonObject owner = byId(s.table("authors"), num(ev, "owner_id"));
        o.add("owner", owner == null ? null : json("id", num(owner, "id"), "fullname", str(owner, "fullname"),
                "signature", str(owner, "signature"), "avatar_url", str(owner, "avaUrl")));
        return o;
    }

    /** Scheduled ("active": not yet over) or past ("archived") events, searched by q, 20 a page. */
    private Object events(Req r) {
        String filter = r.param("filter") == null ? "active" : r.param("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("offline_events")) {
            JsonObject ev = e.getAsJsonObject();
            if (num(ev, "account_id") != num(r.account, "id") || !matches(str(ev, "name"), r.param("q"))) continue;
            long end = num(ev, "finished_at") > 0 ? num(ev, "finished_at") : num(ev, "started_at");
            if (("archived".equals(filter)) == (end < now())) out.add(ev);
        }
        out.sort(Comparator.comparingLong((JsonObject ev) -> num(ev, "started_at")));
        if ("archived".equals(filter)) Collections.reverse(out);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject ev : out) shown.add(eventJson(ev));
        return BackendStub.page(shown, r, 20);
    }

    private Object event(Req r) {
        JsonObject ev = byId(s.table("offline_events"), r.pathId(0));
        if (ev == null || num(ev, "account_id") != num(r.account, "id")) throw new Fail(404, "Мероприятие не найдено");
        return eventJson(ev);
    }

    // ---- webinars ----

    /** Webinars not yet over ("active") or past ("archived"). */
    private Object meetings(Req r) {
        String filter = r.param("filter") == null ? "active" : r.param("filter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("meetings")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "account_id") != num(r.account, "id")) continue;
            long end = num(m, "started_at") + num(m, "duration");
            if (("archived".equals(filter)) == (end < now())) {
                out.add(pick(m, "id", "name", "icon_url", "provider", "started_at", "join_url"));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> num(m, "started_at")));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }
}
