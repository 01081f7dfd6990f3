/*
 * Stand-in for the driver app's backend (the company's HTTP server, which can't be had here).
 * Core: one JDK HttpServer, a routing table of exact paths, the two envelopes the app reads
 * ({"state","message","data"} and, for oitTrade/*, {"code","msg","data"}), the token check, parsing of
 * query / form / JSON / multipart bodies into one parameter view, file upload storage and serving, and
 * a request log on stdout (SMS codes are written there too).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final boolean AUTH = true, OPEN = false;
    static final String EXPIRED = "服务器会话过期";

    /** A route's work: returns the envelope's data (or a Resp), or throws Fail with the message. */
    public interface Handler { Object handle(Req r) throws Exception; }

    /** A refusal: its message goes into the envelope with a non-zero state (or code). */
    public static class Fail extends RuntimeException {
        public Fail(String message) { super(message); }
    }

    /** A reply other than plain data: a custom success message, a whole body, or bytes. */
    public static final class Resp {
        String message; Object data; JsonObject body; byte[] bytes; String type;
        static Resp msg(String message, Object data) { Resp r = new Resp(); r.message = message; r.data = data; return r; }
        static Resp body(JsonObject body) { Resp r = new Resp(); r.body = body; return r; }
        static Resp bytes(byte[] b, String type) { Resp r = new Resp(); r.bytes = b; r.type = type; return r; }
    }

    /** One uploaded file part. */
    public static final class Part {
        public final String field, fileName; public final byte[] bytes;
        Part(String field, String fileName, byte[] bytes) { this.field = field; this.fileName = fileName; this.bytes = bytes; }
    }

    /** A request: path, merged parameters (query + form + JSON + multipart fields), files, user. */
    public static final class Req {
        public String method, path, host;
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonObject json;
        public JsonObject user;

        public String p(String k) { List<String> v = params.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        public String p(String k, String def) { String v = p(k); return v == null || v.isEmpty() ? def : v; }
        public List<String> all(String k) { List<String> v = params.get(k); return v == null ? new ArrayList<>() : v; }
        public String need(String k) { String v = p(k); if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + k); return v.trim(); }
        public int i(String k, int def) { try { return (int) Double.parseDouble(p(k)); } catch (Exception e) { return def; } }
        public double d(String k) {
            try { return Double.parseDouble(need(k)); } catch (NumberFormatException e) { throw new Fail("参数" + k + "格式错误"); }
        }
        public int uid() { return user.get("id").getAsInt(); }
        void add(String k, String v) { if (!k.isEmpty()) params.computeIfAbsent(k, x -> new ArrayList<>()).add(v); }
    }

    static final class Route { final boolean auth; final Handler h; Route(boolean auth, Handler h) { this.auth = auth; this.h = h; } }

    final Map<String, Route> routes = new LinkedHashMap<>();
    final Path dir, uploads;
    private final Store store;
    private final int requestedPort;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    /** port 0 takes any free port. The seed is read from stubs/server (or -Dbackend.dir). */
    public BackendServer(int port) {
        this.requestedPort = port;
        this.dir = Paths.get(System.getProperty("backend.dir", "stubs/server"));
        try { this.uploads = Files.createTempDirectory("backend-uploads"); } catch (IOException e) { throw new RuntimeException(e); }
        this.store = new Store(this);
        AccountRoutes.register(this);
        OrderRoutes.register(this);
        WalletRoutes.register(this);
        MineRoutes.register(this);
        MuniuRoutes.register(this);
        BgRoutes.register(this);
    }

    public Store store() { return store; }

    public int port() { return http.getAddress().getPort(); }

    /** The number of routes the table serves. */
    public int routeCount() { return routes.size(); }

    public synchronized void start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) { throw new RuntimeException(e); }
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("backend listening on http://127.0.0.1:" + port() + " (" + routes.size() + " routes)");
    }

    public synchronized void stop() {
        if (http != null) { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); http = null; }
    }

    /** Lines written to the log so far (also printed to stdout). */
    public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }

    /** The last SMS code the log shows for a phone, read from the log as a user reads it; null if none. */
    public String lastSmsCode(String phone) {
        Pattern p = Pattern.compile("短信 " + Pattern.quote(phone) + " 验证码 (\\d+)");
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Matcher m = p.matcher(lines.get(i));
            if (m.find()) return m.group(1);
        }
        return null;
    }

    void log(String line) {
        String s = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line;
        log.add(s);
        System.out.println("[backend] " + s);
    }

    void on(String path, boolean auth, Handler h) {
        if (routes.put(path, new Route(auth, h)) != null) throw new IllegalStateException("route twice: " + path);
    }

    public static void main(String[] args) {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ---------------------------------------------------------------- exchange

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("oitFile/")) { serveFile(ex, path); return; }
            Route route = routes.get(path);
            if (route == null) {
                log(ex.getRequestMethod() + " /" + path + " -> 404");
                send(ex, 404, "text/plain; charset=utf-8", ("no route /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex, path);
            boolean muniu = path.startsWith("oitTrade/");
            JsonObject body;
            Object out = null;
            synchronized (store) {
                String token = ex.getRequestHeaders().getFirst("token");
                r.user = store.userByToken(token);
                if (route.auth && r.user == null) {
                    body = envelope(muniu, false, EXPIRED, null);
                } else {
                    try {
                        out = route.h.handle(r);
                        body = null;
                    } catch (Fail f) {
                        body = envelope(muniu, false, f.getMessage(), null);
                    }
                }
            }
            if (out instanceof Resp && ((Resp) out).bytes != null) {
                log(r.method + " /" + path + " -> " + ((Resp) out).bytes.length + " bytes");
                send(ex, 200, ((Resp) out).type, ((Resp) out).bytes);
                return;
            }
            if (body == null) {
                if (out instanceof Resp && ((Resp) out).body != null) body = ((Resp) out).body;
                else if (out instanceof Resp) body = envelope(muniu, true, ((Resp) out).message, ((Resp) out).data);
                else body = envelope(muniu, true, "成功", out);
            }
            String text = GSON.toJson(body).replace("{host}", r.host);
            log(r.method + " /" + path + " " + r.params.keySet() + " -> " + abbreviate(text));
            send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error on /" + path + ": " + e);
            e.printStackTrace();
            JsonObject b = envelope(path.startsWith("oitTrade/"), false, "服务器内部错误", null);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(b).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject envelope(boolean muniu, boolean ok, String message, Object data) {
        JsonObject b = new JsonObject();
        if (muniu) {
            b.addProperty("code", ok ? 200 : 500);
            b.addProperty("msg", message);
            // HttpHelper callers of the muniu host only see failures through a non-zero state.
            if (!ok) { b.addProperty("state", 1); b.addProperty("message", message); }
        } else {
            b.addProperty("state", ok ? 0 : 1);
            b.addProperty("message", message);
        }
        if (ok) b.add("data", data == null ? new JsonObject() : tree(data));
        return b;
    }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    private static String abbreviate(String s) { return s.length() > 300 ? s.substring(0, 300) + "…" : s; }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    // ---------------------------------------------------------------- parsing

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = path;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host != null ? host : "127.0.0.1:" + port();
        parseQuery(r, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return r;
        if (type.contains("multipart/form-data")) {
            parseMultipart(r, body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.contains("json") || (body[0] == '{' && !type.contains("urlencoded"))) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                r.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> en : r.json.entrySet()) {
                    JsonElement v = en.getValue();
                    if (v.isJsonPrimitive()) r.add(en.getKey(), v.getAsString());
                    else if (!v.isJsonNull()) r.add(en.getKey(), v.toString());
                }
            }
        } else {
            parseQuery(r, new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static void parseQuery(Req r, String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.add(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void parseMultipart(Req r, byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);   // one char per byte
        for (String chunk : all.split("--" + Pattern.quote(m.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String field = utf8(name.group(1));
            if (file.find()) r.files.add(new Part(field, utf8(file.group(1)), bytes));
            else r.add(field, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String utf8(String latin1) { return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8); }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload under the upload folder and answers its record (with an absolute url). */
    JsonObject saveUpload(Req r, String label) throws IOException {
        Part part = null;
        for (Part p : r.files) if (p.field.equals(label)) part = p;
        if (part == null && !r.files.isEmpty()) part = r.files.get(0);
        if (part == null || part.bytes.length == 0) throw new Fail("上传文件不能为空");
        String ext = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.')).toLowerCase() : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
        JsonObject rec = store.addFile(part.fileName, part.bytes);
        String name = rec.get("id").getAsInt() + ext;
        Files.write(uploads.resolve(name), part.bytes);
        rec.addProperty("path", uploads.resolve(name).toString());
        rec.addProperty("url", "http://" + r.host + "/oitFile/upload/" + name);
        log("stored upload " + part.fileName + " (" + part.bytes.length + " bytes) at " + rec.get("url").getAsString());
        return rec;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Path base = path.startsWith("oitFile/upload/") ? uploads : dir.resolve("files");
        String name = path.substring(path.lastIndexOf('/') + 1);
        Path f = base.resolve(name).normalize();
        if (name.isEmpty() || !f.startsWith(base) || !Files.isRegularFile(f)) {
            log("GET /" + path + " -> 404");
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log("GET /" + path + " -> file " + Files.size(f) + " bytes");
        send(ex, 200, contentType(name), Files.readAllBytes(f));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- helpers for the route groups

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(tree(x));
        return a;
    }

    /** {"list":[...]} */
    static JsonObject list(Collection<?> items) { return o("list", arr(items)); }

    /** One page of rows; first is the index the screen starts at (0 or 1). */
    static <T> List<T> page(List<T> rows, Req r, String indexKey, String sizeKey, int first) {
        int size = Math.max(1, r.i(sizeKey, 10));
        int index = Math.max(0, r.i(indexKey, first) - first);
        int from = Math.min(rows.size(), index * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static <T> List<T> page(List<T> rows, Req r, int first) { return page(rows, r, "pageIndex", "pageSize", first); }

    /** {"total":n,"list":[page]} */
    static JsonObject paged(List<JsonObject> rows, Req r, int first) {
        JsonObject d = list(page(rows, r, first));
        d.addProperty("total", rows.size());
        return d;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try { String s = str(o, k); return s == null || s.isEmpty() ? 0 : Double.parseDouble(s); } catch (NumberFormatException e) { return 0; }
    }

    static int integer(JsonObject o, String k) { return (int) num(o, k); }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) { JsonObject n = new JsonObject(); o.add(k, n); return n; }
        return e.getAsJsonObject();
    }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    /** Copies the named request parameters (those present) into a row. */
    static JsonObject copy(Req r, JsonObject into, String... keys) {
        for (String k : keys) if (r.p(k) != null) into.addProperty(k, r.p(k));
        return into;
    }

    /** Copies the given keys of one row into a new object (only keys present). */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from != null && from.has(k)) o.add(k, from.get(k));
        return o;
    }

    /** Image-list strings as the progress screens send them: {"file":["url",...]}; other text is a plain URL list. */
    static List<String> imageUrls(String s) {
        List<String> out = new ArrayList<>();
        if (s == null || s.trim().isEmpty()) return out;
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject() && e.getAsJsonObject().has("file")) {
                for (JsonElement x : e.getAsJsonObject().getAsJsonArray("file")) out.add(x.getAsString());
                return out;
            }
        } catch (Exception ignored) { }
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
