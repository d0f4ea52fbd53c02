// Stand-in for the app's backend server (miniapp + promisus APIs), which can't be had: a plain in-memory HTTP server on 127.0.0.1.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's server: start() once, then point the app at it with -Dapp.host=<the returned URL>.
 * Paths are the app's own (miniapp/..., promisus/..., behaviors.../...), answered from a path -> handler table
 * with the JSON shapes the app's beans parse, seeded from backend-seed.json, state kept in memory per user.
 */
public final class Backend {

    interface Handler {
        Object handle(Req r);
    }

    /** One request: its params (query, form or JSON body, flattened to strings), the caller's user, the path's tail. */
    static final class Req {
        final Map<String, String> params;
        final User user;
        final String tail;

        Req(Map<String, String> params, User user, String tail) {
            this.params = params;
            this.user = user;
            this.tail = tail;
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return (int) Math.round(Double.parseDouble(s(key)));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    static final List<User> USERS = new ArrayList<>();
    static JsonObject seed;
    static String base;
    private static HttpServer server;
    private static int nextId = 1000;

    private Backend() {
    }

    /** Starts the server once (later calls return the same URL): http://127.0.0.1:PORT */
    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = Backend.class.getResourceAsStream("/standin/backend-seed.json")) {
            String text = new String(readAll(in), StandardCharsets.UTF_8).replace("{host}", base);
            seed = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AppApi.register();
        QueueApi.register();
        GameApi.register();
        server.createContext("/", Backend::serve);
        // started from a daemon thread so that the server's own thread is one too and never keeps the JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return base;
    }

    /** The user with this uid, userId or token (null if none): its fields are the server's state for that user. */
    public static synchronized User user(String uidOrToken) {
        for (User u : USERS) {
            if (u.uid.equals(uidOrToken) || uidOrToken.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    static User byToken(String token) {
        for (User u : USERS) {
            if (token != null && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** Every user the server knows, in order of first login. */
    public static synchronized List<User> users() {
        return new ArrayList<>(USERS);
    }

    static void route(String path, boolean auth, Handler handler) {
        ROUTES.put(path, new Route(auth, handler));
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("static/")) {
            out = path.endsWith(".png") ? PNG : "<html><body>stand-in page</body></html>".getBytes(StandardCharsets.UTF_8);
            type = path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all (the activation report sends an encrypted body)
                }
            } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, params);
            }
            String answer = dispatch(path, params, ex.getRequestHeaders().getFirst("token"));
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            out = answer.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static synchronized String dispatch(String path, Map<String, String> params, String token) {
        if (path.startsWith("miniapp/")) {
            path = path.substring(8);
        } else if (path.startsWith("promisus/")) {
            path = path.substring(9);
        }
        Route route = ROUTES.get(path);
        String tail = "";
        if (route == null) {
            for (Map.Entry<String, Route> e : ROUTES.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    route = e.getValue();
                    tail = path.substring(e.getKey().length());
                }
            }
        }
        if (route == null) {
            return null;
        }
        User user = byToken(token);
        if (route.auth && user == null) {
            return GSON.toJson(m("resultCode", -1, "resultMsg", "token失效，请重新登录", "code", -1, "message", "token失效，请重新登录"));
        }
        return GSON.toJson(route.handler.handle(new Req(params, user, tail)));
    }

    // ---- answers ----

    /** Result {resultCode 1, resultMsg, resultBody}. */
    static Map<String, Object> ok(Object body) {
        return m("resultCode", 1, "resultMsg", "success", "resultBody", body);
    }

    /** Result with code 1 and a message the caller reads. */
    static Map<String, Object> okMsg(String msg, Object body) {
        return m("resultCode", 1, "resultMsg", msg, "resultBody", body);
    }

    /** Result refused: resultCode 0 and the reason. */
    static Map<String, Object> fail(String msg) {
        return m("resultCode", 0, "resultMsg", msg, "code", 0, "message", msg);
    }

    /** Result2 {code 1, message, data}. */
    static Map<String, Object> r2(Object data) {
        return m("code", 1, "message", "success", "data", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static Map<String, Object> list(Object list) {
        return m("list", list);
    }

    // ---- shared helpers ----

    static synchronized int id() {
        return ++nextId;
    }

    /** The server's one clock (the app's too): every time and date the server answers comes from it. */
    static long now() {
        return System.currentTimeMillis();
    }

    static java.time.LocalDate today() {
        return java.time.Instant.ofEpochMilli(now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** The seed's list under this name, as plain maps/lists/numbers (ints where whole). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> seedList(String name) {
        return (List<Map<String, Object>>) plain(seed.get(name));
    }

    static int seedInt(String name) {
        return seed.get(name).getAsInt();
    }

    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(plain(x)));
            return list;
        }
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> map.put(x.getKey(), plain(x.getValue())));
            return map;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) ? (Object) (int) d : (Object) d;
        }
        return e.getAsJsonPrimitive().isBoolean() ? (Object) e.getAsBoolean() : e.getAsString();
    }

    /** The seed product with this pid, or null. */
    static Map<String, Object> product(int pid) {
        for (Map<String, Object> p : seedList("products")) {
            if (((Integer) p.get("pid")) == pid) {
                return p;
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Every image the seed names under {host}/static/ is this 1x1 PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
}
