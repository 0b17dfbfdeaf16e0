// Stand-in for the two HTTP backends the app talks to (the app server behind UserApi and the robot platform behind com.minonix.sdk), which can't be had here.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plain HTTP server on this machine. Keeps all state in memory ({@link State}) and computes each
 * answer from the requests. Paths under {@code /minonix/} are the robot platform
 * ({@link Platform}), {@code /upload} is the picture storage upload, {@code /store/} and
 * {@code /web/} serve stored files and pages; everything else is the app server ({@link AppApi}).
 * Replies use the envelope {@code {result, msg, data}}, result 0 = success, always HTTP 200.
 */
public final class StandInServer {

    static final Gson GSON = new Gson();

    private final HttpServer http;
    public final State state = new State();
    private final AppApi appApi;
    private final Platform platform;
    private final AtomicInteger open = new AtomicInteger();
    private volatile long lastSeen = System.currentTimeMillis();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        appApi = new AppApi(this);
        platform = new Platform(this);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8089/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Whether no request has come or been open for the given time, so that a run can wait for its replies. */
    public boolean quietFor(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastSeen >= millis;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        System.out.println("stand-in server at " + server.url() + " (app server), "
                + server.url() + "minonix/ (platform)");
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        open.incrementAndGet();
        lastSeen = System.currentTimeMillis();
        try {
            String path = ex.getRequestURI().getPath();
            Request req = new Request(ex);
            if (path.startsWith("/minonix/")) {
                send(ex, "application/json", GSON.toJson(platform.handle(path.substring(9), req)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/upload")) {
                send(ex, "application/json", GSON.toJson(state.storeUpload(req)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/store/") || path.startsWith("/web/") || path.startsWith("/download/")) {
                byte[] body = state.file(path);
                if (body == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", body);
                }
            } else {
                send(ex, "application/json", GSON.toJson(appApi.handle(path.substring(1), req)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, "application/json", GSON.toJson(error(-1, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            lastSeen = System.currentTimeMillis();
            open.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", 0);
        reply.addProperty("msg", "");
        reply.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        return reply;
    }

    static JsonObject error(int result, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("msg", msg);
        reply.add("data", new JsonObject());
        return reply;
    }

    /** One request: method, headers, query and form or JSON fields, multipart parts. */
    static final class Request {
        final String method;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final String token;
        JsonObject json;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), params, files, fileNames);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (text.trim().startsWith("{")) {
                    json = GSON.fromJson(text, JsonObject.class);
                } else {
                    parseForm(text, params);
                }
            }
            if (json == null && params.containsKey("json")) {
                json = GSON.fromJson(params.get("json"), JsonObject.class);
            }
            String auth = ex.getRequestHeaders().getFirst("X-Auth-Token");
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            if ((auth == null || auth.isEmpty()) && cookies != null) {
                for (String cookie : cookies) {
                    for (String part : cookie.split(";")) {
                        String[] kv = part.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals("token")) {
                            auth = kv[1];
                        }
                    }
                }
            }
            token = auth;
        }

        String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            return json != null && json.has(name) && !json.get(name).isJsonNull()
                    ? (json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : json.get(name).toString())
                    : "";
        }

        int getInt(String name) {
            String value = get(name);
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        }
    }

    static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
