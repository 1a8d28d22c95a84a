// Stand-in for the app's back-end server, for running and testing the app here: tokens and
// sign-in, accounts, profile, password reset, push token, notifications and their settings,
// access codes and the support e-mail.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static stubs.server.BackendStub.Access.ACCOUNT;
import static stubs.server.BackendStub.Access.OPEN;
import static stubs.server.BackendStub.Access.USER;
import static stubs.server.BackendStub.bool;
import static stubs.server.BackendStub.byId;
import static stubs.server.BackendStub.first;
import static stubs.server.BackendStub.json;
import static stubs.server.BackendStub.list;
import static stubs.server.BackendStub.now;
import static stubs.server.BackendStub.num;
import static stubs.server.BackendStub.obj;
import static stubs.server.BackendStub.pick;
import static stubs.server.BackendStub.str;

/**
 * Serves the account side of the back-end from the JSON tables in the BackendStub's data, reading
 * and changing those tables in place. register binds each path and method to a handler and an
 * access level, and the handlers take the signed-in user and account from Req. Token grants,
 * social and partner sign-in all end in issue, which stores a token row that a refresh may use
 * once; a completed password update revokes every token of that user. A password reset runs
 * resetPassword, then smsVerification for SMS users (who get a reset_token there), then
 * updatePassword, and messages go to the outbox table instead of being sent. Notifications and
 * their settings are kept per user and account; a settings row is made on first read, and a type
 * with no stored value reads as true.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final BackendStub s;

    AccountApi(BackendStub s) {
        this.s = s;
    }

    void register() {
        s.route("POST", "tokens", OPEN, this::tokens);
        s.route("POST", "tokens/revoke", OPEN, this::revoke);
        s.route("POST", "oauth", OPEN, this::social);
        s.route("POST", "accounts/oauth", OPEN, this::partner);
        s.route("POST", "oauth/access_grant_code", ACCOUNT, this::accessCode);
        s.route("GET", "user_accounts", USER, this::userAccounts);
        s.route("GET", "profile", ACCOUNT, this::profile);
        s.route("GET", "fields", ACCOUNT, r -> list(r.user, "fields").deepCopy());
        s.route("POST", "password_resets", OPEN, this::resetPassword);
        s.route("POST", "password_resets/{x}/sms_verification", OPEN, this::smsVerification);
        s.route("PATCH", "password_resets/{x}/update_password", OPEN, this::updatePassword);
        s.route("POST", "users/push_token", ACCOUNT, this::pushToken);
        s.route("GET", "users/notifications", ACCOUNT, this::notifications);
        s.route("GET", "users/notifications/count", ACCOUNT, this::notificationCount);
        s.route("PATCH", "users/notifications/{x}/read", ACCOUNT, this::readNotification);
        s.route("DELETE", "users/notifications", ACCOUNT, this::deleteNotifications);
        s.route("GET", "profile/notification_settings", ACCOUNT, this::settings);
        s.route("PATCH", "profile/notification_settings", ACCOUNT, this::updateSettings);
        s.route("POST", "support/emails", ACCOUNT, this::supportEmail);
    }

    // ---- tokens ----

    private void checkClient(Req r, boolean withSecret) {
        JsonObject client = obj(s.data(), "client");
        String id = r.bodyOrParam("client_id");
        String secret = r.bodyOrParam("client_secret");
        if (id == null || !id.equals(str(client, "client_id"))
                || (withSecret && (secret == null || !secret.equals(str(client, "client_secret"))))) {
            throw new BackendStub.Fail(401, "Неизвестное приложение");
        }
    }

    private Object tokens(Req r) {
        checkClient(r, true);
        String grant = r.param("grant_type");
        if ("password".equals(grant)) {
            JsonObject user = userByLogin(r.param("username"));
            String password = r.param("password");
            if (user == null || password == null || !password.equals(str(user, "password"))) {
                throw new BackendStub.Fail(401, "Неверный логин или пароль");
            }
            return issue(user, r.param("device_uuid"));
        }
        if ("refresh_token".equals(grant)) {
            String refresh = r.param("refresh_token");
            JsonObject old = refresh == null ? null : first(s.table("tokens"), "refresh_token", refresh);
            if (old == null || bool(old, "revoked") || bool(old, "refreshed")) {
                throw new BackendStub.Fail(401, "Сессия истекла, войдите снова");
            }
            old.addProperty("refreshed", true);
            JsonObject user = byId(s.table("users"), num(old, "user_id"));
            if (user == null) throw new BackendStub.Fail(401, "Сессия истекла, войдите снова");
            return issue(user, str(old, "device_uuid"));
        }
        throw new BackendStub.Fail(400, "Неподдерживаемый grant_type");
    }

    /** Stores a new token pair and answers with every key the app's OAuthModel may read. */
    private JsonObject issue(JsonObject user, String deviceUuid) {
        long ttl = num(obj(s.data(), "client"), "token_ttl");
        if (ttl <= 0) ttl = 7200;
        String access = randomToken();
        String refresh = randomToken();
        s.table("tokens").add(json("access_token", access, "refresh_token", refresh, "user_id", num(user, "id"),
                "device_uuid", deviceUuid, "created_at", now(), "expires_at", now() + ttl, "revoked", false));
        return json("access_token", access, "token", access, "social_token", access,
                "refresh_token", refresh, "refreshToken", refresh,
                "token_type", "bearer", "expires_in", ttl, "created_at", now());
    }

    private Object revoke(Req r) {
        checkClient(r, true);
        String token = r.bodyOrParam("token");
        if (token != null) {
            for (JsonElement e : s.table("tokens")) {
                JsonObject t = e.getAsJsonObject();
                if (token.equals(str(t, "access_token")) || token.equals(str(t, "refresh_token"))) {
                    t.addProperty("revoked", true);
                }
            }
        }
        return new JsonObject();
    }

    /** Social sign-in: the provider's token must belong to one of the identities a user holds in the data. */
    private Object social(Req r) {
        checkClient(r, false);
        JsonObject user = userByIdentity(r.param("provider"), r.param("access_token"));
        if (user == null) throw new BackendStub.Fail(401, "Пользователь не найден");
        return issue(user, r.param("device_uuid"));
    }

    /** Partner single sign-on (accounts/oauth): the token must match a user's "partner" identity. */
    private Object partner(Req r) {
        checkClient(r, false);
        JsonObject user = userByIdentity("partner", r.param("access_token"));
        if (user == null) throw new BackendStub.Fail(401, "Пользователь не найден");
        return issue(user, r.param("device_uuid"));
    }

    private Object accessCode(Req r) {
        checkClient(r, false);
        String code = randomToken();
        s.table("access_codes").add(json("code", code, "user_id", num(r.user, "id"),
                "account_id", num(r.account, "id"), "expires_at", now() + 600));
        return json("code", code, "expires_in", 600);
    }

    // ---- user and accounts ----

    JsonObject accountJson(JsonObject account) {
        JsonObject a = pick(account, "id", "name", "logo_url", "logo_large_url", "status",
                "primaryColor", "titleColor", "btnColor");
        a.add("features", account.has("features") ? account.get("features").deepCopy() : json("news", false));
        return a;
    }

    private Object userAccounts(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement id : list(r.user, "accounts")) {
            JsonObject a = byId(s.table("accounts"), id.getAsLong());
            if (a != null) out.add(accountJson(a));
        }
        return out;
    }

    private Object profile(Req r) {
        JsonObject u = r.user;
        JsonObject p = pick(u, "id", "name", "last_name", "email", "phone", "avatar_url", "avatar_large_url",
                "signature", "lang", "can_download", "connected_with", "competences_score");
        p.addProperty("notice_email", str(u, "email"));
        p.addProperty("email_verified", true);
        if (!p.has("connected_with")) p.add("connected_with", new JsonArray());
        if (!p.has("competences_score")) p.add("competences_score", new JsonArray());
        List<JsonObject> mine = s.courses.enrollments(r.user, r.account);
        int active = 0, archived = 0;
        long time = 0;
        for (JsonObject e : mine) {
            if ("archived".equals(str(e, "state"))) archived++;
            else if (!"pending".equals(str(e, "application_status"))) active++;
            for (Map.Entry<String, JsonElement> item : obj(e, "items").entrySet()) {
                time += num(item.getValue().getAsJsonObject(), "time_spent");
            }
        }
        p.addProperty("active_courses_count", active);
        p.addProperty("archived_courses_count", archived);
        p.addProperty("total_time_spent", time + s.quizzes.timeSpent(r.user));
        p.addProperty("average_score_percent", s.quizzes.averagePercent(r.user));
        p.add("competences", s.courses.competenceTree(num(r.account, "id")));
        // No "accounts": GetProfileController stores the whole User, and accounts in it would
        // overwrite the rows LoginController keeps (userId, searchName), emptying the account list.
        p.add("links", new JsonArray());
        return p;
    }

    private JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) return null;
        String l = login.trim();
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (l.equalsIgnoreCase(str(u, "login")) || l.equalsIgnoreCase(str(u, "email"))
                    || digits(l).length() > 0 && digits(l).equals(digits(str(u, "phone")))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject userByIdentity(String provider, String token) {
        if (provider == null || token == null) return null;
        for (JsonElement e : s.table("users")) {
            for (JsonElement i : list(e.getAsJsonObject(), "identities")) {
                JsonObject id = i.getAsJsonObject();
                if (provider.equals(str(id, "provider")) && token.equals(str(id, "token"))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    // ---- password reset: by e-mail link or by SMS code; what would be sent lands in data.outbox ----

    private Object resetPassword(Req r) {
        JsonObject user = userByLogin(r.param("user[login]"));
        if (user == null) throw new BackendStub.Fail(404, "Пользователь не найден");
        String userId = String.valueOf(num(user, "id"));
        JsonObject row = json("user_id", num(user, "id"), "created_at", now(), "used", false);
        if (bool(user, "sms_reset") && str(user, "phone") != null) {
            String code = String.format("%04d", RANDOM.nextInt(10000));
            row.addProperty("kind", "sms");
            row.addProperty("code", code);
            s.table("outbox").add(json("kind", "sms", "to", str(user, "phone"), "user_id", num(user, "id"),
                    "code", code, "text", "Код для смены пароля: " + code, "created_at", now()));
        } else {
            String token = randomToken();
            row.addProperty("kind", "email");
            row.addProperty("reset_token", token);
            s.table("outbox").add(json("kind", "email", "to", str(user, "email"), "user_id", num(user, "id"),
                    "reset_token", token, "text", "Смена пароля: reset_token=" + token, "created_at", now()));
        }
        s.table("password_resets").add(row);
        return json("type", str(row, "kind"), "phone", "sms".equals(str(row, "kind")) ? str(user, "phone") : null,
                "user_id", userId, "userId", userId);
    }

    private Object smsVerification(Req r) {
        long userId = r.pathId(0);
        String code = r.param("user[code]");
        JsonObject found = null;
        for (JsonElement e : s.table("password_resets")) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, "user_id") == userId && "sms".equals(str(row, "kind")) && !bool(row, "used")) found = row;
        }
        if (found == null || code == null || !code.trim().equals(str(found, "code"))) {
            throw new BackendStub.Fail(422, "Неверный код");
        }
        String token = randomToken();
        found.addProperty("reset_token", token);
        return json("reset_token", token);
    }

    private Object updatePassword(Req r) {
        long userId = r.pathId(0);
        String token = r.param("reset_token");
        JsonObject found = null;
        for (JsonElement e : s.table("password_resets")) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, "user_id") == userId && token != null && token.equals(str(row, "reset_token"))
                    && !bool(row, "used")) {
                found = row;
            }
        }
        if (found == null) throw new BackendStub.Fail(422, "Ссылка для смены пароля недействительна");
        String password = r.param("password");
        if (password == null || password.isEmpty()) throw new BackendStub.Fail(422, "Пароль не может быть пустым");
        if (!password.equals(r.param("password_confirmation"))) throw new BackendStub.Fail(422, "Пароль не совпадает");
        JsonObject user = byId(s.table("users"), userId);
        user.addProperty("password", password);
        found.addProperty("used", true);
        for (JsonElement e : s.table("tokens")) {
            if (num(e.getAsJsonObject(), "user_id") == userId) e.getAsJsonObject().addProperty("revoked", true);
        }
        return json("message", "Пароль успешно изменён");
    }

    // ---- push token ----

    private Object pushToken(Req r) {
        JsonObject b = r.body();
        String token = str(b, "push_token");
        if (token == null || token.isEmpty()) throw new BackendStub.Fail(422, "Пустой push_token");
        String uuid = str(b, "uuid") != null ? str(b, "uuid") : r.param("uuid");
        JsonArray table = s.table("push_tokens");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (num(row, "user_id") == num(r.user, "id") && uuid != null && uuid.equals(str(row, "uuid"))) table.remove(i);
        }
        table.add(json("user_id", num(r.user, "id"), "account_id", num(r.account, "id"), "uuid", uuid,
                "type", str(b, "type"), "push_token", token, "created_at", now()));
        return new JsonPrimitive("ok");
    }

    // ---- notifications ----

    private List<JsonObject> myNotifications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (num(n, "user_id") == num(r.user, "id") && num(n, "account_id") == num(r.account, "id")) out.add(n);
        }
        out.sort((a, b) -> Long.compare(num(b, "created_at"), num(a, "created_at")));
        return out;
    }

    private Object notifications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : myNotifications(r)) {
            out.add(pick(n, "id", "title", "body", "created_at", "status", "icon_type", "meta"));
        }
        return BackendStub.page(out, r, 25);
    }

    private Object notificationCount(Req r) {
        int unread = 0;
        for (JsonObject n : myNotifications(r)) if (!"read".equals(str(n, "status"))) unread++;
        return json("count", unread);
    }

    private Object readNotification(Req r) {
        long id = r.pathId(0);
        for (JsonObject n : myNotifications(r)) {
            if (num(n, "id") == id) {
                n.addProperty("status", "read");
                return json("is_accepted", true, "id", id, "status", "read");
            }
        }
        throw new BackendStub.Fail(404, "Уведомление не найдено");
    }

    private Object deleteNotifications(Req r) {
        Set<Long> ids = new HashSet<>();
        for (String v : r.params("ids[]")) {
            try {
                ids.add(Long.parseLong(v.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        JsonArray table = s.table("notifications");
        int deleted = 0;
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject n = table.get(i).getAsJsonObject();
            if (ids.contains(num(n, "id")) && num(n, "user_id") == num(r.user, "id")
                    && num(n, "account_id") == num(r.account, "id")) {
                table.remove(i);
                deleted++;
            }
        }
        return json("is_accepted", true, "deleted", deleted);
    }

    // ---- notification settings ----

    private JsonObject settingValues(Req r) {
        for (JsonElement e : s.table("notification_settings")) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, "user_id") == num(r.user, "id") && num(row, "account_id") == num(r.account, "id")) {
                return obj(row, "values");
            }
        }
        JsonObject row = json("user_id", num(r.user, "id"), "account_id", num(r.account, "id"), "values", new JsonObject());
        s.table("notification_settings").add(row);
        return obj(row, "values");
    }

    private Object settings(Req r) {
        JsonObject values = settingValues(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("notification_types")) {
            JsonObject t = e.getAsJsonObject();
            String type = str(t, "type");
            out.add(json("name", str(t, "name"), "type", type, "value", !values.has(type) || values.get(type).getAsBoolean()));
        }
        return json("settings", out);
    }

    private Object updateSettings(Req r) {
        JsonObject values = settingValues(r);
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) {
            if (first(s.table("notification_types"), "type", e.getKey()) == null
                    || !e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isBoolean()) {
                throw new BackendStub.Fail(422, "Неизвестная настройка: " + e.getKey());
            }
        }
        for (Map.Entry<String, JsonElement> e : r.body().entrySet()) values.add(e.getKey(), e.getValue());
        return settings(r);
    }

    // ---- support e-mail (SendEmailController): multipart or form fields name, email, reason, files attachments[] ----

    private Object supportEmail(Req r) {
        String name = r.param("name");
        String email = r.param("email");
        String reason = r.param("reason");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new BackendStub.Fail(422, "Неверный e-mail");
        if (reason == null || reason.trim().isEmpty()) throw new BackendStub.Fail(422, "Опишите проблему");
        JsonArray files = new JsonArray();
        for (Req.Part p : r.files) files.add(json("name", p.filename, "url", s.storeUpload(p), "size", p.bytes.length));
        long id = s.nextId("support_email");
        s.table("support_emails").add(json("id", id, "user_id", num(r.user, "id"), "account_id", num(r.account, "id"),
                "name", name, "email", email, "reason", reason, "attachments", files, "created_at", now()));
        return new BackendStub.Reply(201, json("id", id, "status", "sent"));
    }

    static String randomToken() {
        return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong());
    }
}
