// Stand-in for the app's back-end server (the REST API under /mobile/v2/), for running and testing
// the app here. It serves HTTPS on 127.0.0.1 only and works on in-memory data loaded from
// data/seed.json; every reply is computed from that data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The back-end stand-in. Start it with {@link #start}, point the app's base URL at
 * "127.0.0.1:" + port(), and read or change the live data through {@link #data()}.
 */
public final class BackendStub {
    static final String API = "/mobile/v2/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Who may call a route: anyone, a user with a valid access_token, or such a user inside one of his accounts. */
    enum Access { OPEN, USER, ACCOUNT }

    interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Access access;
        final Handler handler;

        Route(String method, Pattern pattern, Access access, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.access = access;
            this.handler = handler;
        }
    }

    /** A reply with a status other than 200, or with no body (204). */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by handlers to answer with an error status and {"title": ...}, as ErrorHandler reads it. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String title) {
            super(title);
            this.status = status;
        }
    }

    private final JsonObject data;
    private final File dataDir;
    /** Course and quiz state, which the profile and other handlers also read. */
    final CourseApi courses;
    final QuizApi quizzes;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    /** Files sent by the app (task answers, support mail), served back under /uploads/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();

    private BackendStub(HttpsServer server, File dataDir, JsonObject data) {
        this.server = server;
        this.dataDir = dataDir;
        this.data = data;
        this.courses = new CourseApi(this);
        this.quizzes = new QuizApi(this);
        new AccountApi(this).register();
        courses.register();
        quizzes.register();
        new FeedApi(this).register();
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Loads dataDir/seed.json and listens on 127.0.0.1:port over HTTPS with the key in the PKCS12
     * keystore. Port 0 takes a free port.
     */
    public static BackendStub start(int port, File dataDir, File keystoreP12, char[] password) throws IOException {
        JsonObject seed = JsonParser.parseString(
                new String(Files.readAllBytes(new File(dataDir, "seed.json").toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        resolveTimes(seed, System.currentTimeMillis() / 1000);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystoreP12, password)));
        return new BackendStub(server, dataDir, seed);
    }

    private static SSLContext sslContext(File keystore, char[] password) throws IOException {
        try (InputStream in = new FileInputStream(keystore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot load keystore " + keystore, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The live in-memory data; changes made here are seen by the next request. Lock on it while changing it. */
    public JsonObject data() {
        return data;
    }

    /** Runs the stand-in alone. Arguments: port dataDir keystore.p12 password. */
    public static void main(String[] args) throws IOException {
        if (args.length < 4) {
            System.err.println("usage: BackendStub <port> <dataDir> <keystore.p12> <password>");
            System.exit(2);
        }
        BackendStub stub = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]), args[3].toCharArray());
        System.out.println("Back-end stand-in listening on https://127.0.0.1:" + stub.port() + "/");
    }

    /** The address the app uses for files this server serves; "{base}" in the data stands for it. */
    String base() {
        return "https://127.0.0.1:" + port();
    }

    /** Adds a route; the path is relative to /mobile/v2/ and {x} matches one path segment. */
    void route(String method, String path, Access access, Handler handler) {
        String regex = Pattern.quote(API + path).replace("{x}", "\\E([^/]+)\\Q");
        routes.add(new Route(method, Pattern.compile(regex + "/?"), access, handler));
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") || path.startsWith("/uploads/")) {
                serveFile(ex, path);
                return;
            }
            Reply reply;
            try {
                Req r = new Req(ex);
                synchronized (data) {
                    reply = dispatch(r, path);
                }
            } catch (Fail f) {
                JsonObject err = new JsonObject();
                err.addProperty("title", f.getMessage());
                err.addProperty("error_description", f.getMessage());
                reply = new Reply(f.status, err);
            }
            send(ex, reply);
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                JsonObject err = new JsonObject();
                err.addProperty("title", "Internal error: " + t);
                send(ex, new Reply(500, err));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Req r, String path) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) r.groups[i] = Req.decode(m.group(i + 1));
            if (route.access != Access.OPEN) authenticate(r, route.access == Access.ACCOUNT);
            Object out = route.handler.handle(r);
            if (out instanceof Reply) return (Reply) out;
            return new Reply(200, out == null ? new JsonObject() : (JsonElement) out);
        }
        throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
    }

    /** Checks access_token (401 when unknown, revoked or expired) and, for account calls, X-Account-Id (403). */
    private void authenticate(Req r, boolean needAccount) {
        String token = r.param("access_token");
        JsonObject t = token == null ? null : first(arr(data, "tokens"), "access_token", token);
        if (t == null || bool(t, "revoked") || num(t, "expires_at") < now()) throw new Fail(401, "Необходима авторизация");
        r.token = t;
        r.user = byId(arr(data, "users"), num(t, "user_id"));
        if (r.user == null) throw new Fail(401, "Необходима авторизация");
        if (!needAccount) return;
        String header = r.header("X-Account-Id");
        long accountId;
        try {
            accountId = Long.parseLong(header == null ? "" : header.trim());
        } catch (NumberFormatException e) {
            throw new Fail(403, "Аккаунт не выбран");
        }
        if (!contains(arr(r.user, "accounts"), accountId)) throw new Fail(403, "Нет доступа к аккаунту");
        r.account = byId(arr(data, "accounts"), accountId);
        if (r.account == null) throw new Fail(403, "Нет доступа к аккаунту");
        if ("disabled".equals(str(r.account, "status"))) throw new Fail(403, "Аккаунт заблокирован");
    }

    private void send(HttpExchange ex, Reply reply) throws IOException {
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
            return;
        }
        byte[] bytes = GSON.toJson(reply.body).replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves data/files/... and uploaded files; no token is needed, as the app's downloaders send none. */
    private void serveFile(HttpExchange ex, String rawPath) throws IOException {
        String path = Req.decode(rawPath);
        byte[] bytes = null;
        String type = null;
        if (path.startsWith("/uploads/")) {
            synchronized (data) {
                bytes = uploads.get(path);
                type = uploadTypes.get(path);
            }
        } else {
            File root = new File(dataDir, "files").getCanonicalFile();
            File f = new File(root, path.substring("/files/".length())).getCanonicalFile();
            if (f.toPath().startsWith(root.toPath()) && f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
                type = contentType(f.getName());
            }
        }
        if (bytes == null || !"GET".equals(ex.getRequestMethod())) {
            send(ex, new Reply(404, json("title", "Not found")));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return null;
    }

    /** Size in bytes of a file under data/files, or 0. */
    long fileSize(String name) {
        File f = new File(new File(dataDir, "files"), name);
        return f.isFile() ? f.length() : 0;
    }

    /** Stores an uploaded file and returns the URL the app can fetch it from. */
    String storeUpload(Req.Part part) {
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename.replaceAll("[/\\\\]", "_");
        String path = "/uploads/" + nextId("upload") + "/" + name;
        uploads.put(path, part.bytes);
        String type = part.contentType == null || part.contentType.startsWith("multipart/") ? contentType(name) : part.contentType;
        uploadTypes.put(path, type);
        return "{base}" + path;
    }

    // ---- seed times: "now", "now+7d", "now-2h" become epoch seconds when the data is loaded ----

    private static final Pattern TIME = Pattern.compile("now(?:([+-])(\\d+)([smhd]))?");

    private static void resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                Long t = time(en.getValue(), now);
                if (t != null) en.setValue(new JsonPrimitive(t));
                else resolveTimes(en.getValue(), now);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                Long t = time(a.get(i), now);
                if (t != null) a.set(i, new JsonPrimitive(t));
                else resolveTimes(a.get(i), now);
            }
        }
    }

    private static Long time(JsonElement v, long now) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = TIME.matcher(v.getAsString());
        if (!m.matches()) return null;
        if (m.group(1) == null) return now;
        long unit = "s".equals(m.group(3)) ? 1 : "m".equals(m.group(3)) ? 60 : "h".equals(m.group(3)) ? 3600 : 86400;
        long delta = Long.parseLong(m.group(2)) * unit;
        return "+".equals(m.group(1)) ? now + delta : now - delta;
    }

    // ---- small helpers over the Gson tree, shared by the handlers ----

    JsonArray table(String name) {
        return arr(data, name);
    }

    /** A new id for runtime rows, counted in data.seq. */
    long nextId(String kind) {
        JsonObject seq = data.has("seq") ? data.getAsJsonObject("seq") : new JsonObject();
        data.add("seq", seq);
        long next = (seq.has(kind) ? seq.get(kind).getAsLong() : 9000) + 1;
        seq.addProperty(kind, next);
        return next;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** A JSON array of the given key, or an empty one; does not change o. */
    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            o.add(k, n);
            return n;
        }
        return e.getAsJsonObject();
    }

    static long num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static JsonObject byId(JsonArray a, long id) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject first(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    static boolean contains(JsonArray a, long value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() && e.getAsLong() == value) return true;
        }
        return false;
    }

    static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Copies the listed keys that o holds into a new object. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    /** One page of a list: page 0 and 1 are both the first page. */
    static JsonArray page(List<JsonObject> all, Req r, int defaultPerPage) {
        int perPage = r.intParam("per_page", defaultPerPage);
        if (perPage <= 0) perPage = defaultPerPage;
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < all.size() && i < page * perPage; i++) out.add(all.get(i));
        return out;
    }

    /** True when q is blank or the text holds it, ignoring case. */
    static boolean matches(String text, String q) {
        return q == null || q.trim().isEmpty() || (text != null && text.toLowerCase().contains(q.trim().toLowerCase()));
    }
}
