/*
 * Stand-in for the merchant app's backend, used by the tests and the start command because the real
 * backend can't be had. It serves every path of api/LoginApi and api/MshApi (plus
 * msh/updateOrderMessageCorp and organization/queryAppUpdate) on 127.0.0.1 with the JDK's HTTP
 * server, and computes every answer from a JSON data file and the requests made so far.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP plumbing: routing, the {"code","msg","data"} envelope, the token header, and the static
 * files (images, QR codes, the update package). The handlers live in Accounts, Orders and Shop.
 */
public class StubServer {

    /** A handler turns a request into the envelope's data (a JsonElement) or throws Fail. */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** A refused request: code other than "0" and the message the app shows. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One POSTed request: its JSON body and, on token-checked paths, the merchant it belongs to. */
    static final class Req {
        final JsonObject body;
        final String token;
        JsonObject user;

        Req(JsonObject body, String token) {
            this.body = body;
            this.token = token;
        }

        /** The value as a trimmed string; null, missing and "" all give "". */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key, String msg) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new Fail("1", msg);
            }
            return v;
        }
    }

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(String dataJson) {
        store = new Store(dataJson);
        Accounts.register(this);
        Orders.register(this);
        Shop.register(this);
    }

    /** Adds a path; a path marked open is served without a live token. */
    void route(String path, boolean needsToken, Handler h) {
        routes.put(path, h);
        if (!needsToken) {
            open.add(path);
        }
    }

    /** Binds 127.0.0.1 on the port (0 = any free one) and returns the port it listens on. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        int bound = http.getAddress().getPort();
        store.baseUrl = "http://127.0.0.1:" + bound + "/";
        return bound;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** The SMS code last sent to the phone (also printed to the log), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            String[] c = store.smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("img/") || path.startsWith("qrcode/")) {
                send(ex, HttpURLConnection.HTTP_OK, "image/png", Store.png(path));
            } else if (path.equals("download/app.apk")) {
                send(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", Store.apk());
            } else if (path.equals("organization/queryAppUpdate")) {
                // Read directly as AppUpdateBean by the app, so no envelope here.
                JsonElement update;
                synchronized (store) {
                    update = Accounts.appUpdate(store, new Req(parseBody(raw), null));
                }
                sendJson(ex, HttpURLConnection.HTTP_OK, update);
            } else {
                sendJson(ex, HttpURLConnection.HTTP_OK, call(path, raw, ex.getRequestHeaders().getFirst("token")));
            }
        } catch (RuntimeException e) {
            JsonObject env = new JsonObject();
            env.addProperty("code", "500");
            env.addProperty("msg", "服务器异常");
            e.printStackTrace();
            sendJson(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, env);
        } finally {
            ex.close();
        }
    }

    /** Runs one API path and wraps its result or refusal in the envelope. */
    private JsonObject call(String path, byte[] raw, String token) {
        JsonObject env = new JsonObject();
        Handler h = routes.get(path);
        if (h == null) {
            env.addProperty("code", "404");
            env.addProperty("msg", "接口不存在");
            return env;
        }
        try {
            Req r = new Req(parseBody(raw), token == null ? "" : token.trim());
            JsonElement data;
            synchronized (store) {
                r.user = store.userOfToken(r.token);
                if (r.user == null && !open.contains(path)) {
                    throw new Fail("401", "登录已失效，请重新登录");
                }
                data = h.handle(r);
            }
            env.addProperty("code", "0");
            env.addProperty("msg", "成功");
            env.add("data", data == null ? new JsonObject() : data);
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("msg", f.getMessage());
        }
        return env;
    }

    private static JsonObject parseBody(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: treated as an empty body
        }
        return new JsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** args[0]: data file, args[1]: port (0 or absent = a free port). Prints the port. */
    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        StubServer server = new StubServer(json);
        int port = server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(port);
        System.out.flush();
    }
}
