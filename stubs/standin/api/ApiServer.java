/*
 * Stand-in for the app's HTTP API server, which can't be had: a small working server on loopback
 * that keeps real state in memory. Each part of the app registers the endpoints it calls in its own
 * *Routes class. Start it with `main` (README) or from a test with ApiServer.start(0).
 */
package standin.api;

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
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ApiServer {

    /** One endpoint: returns a JsonElement, a String (sent as is), a byte[] (sent as a file) or a bean (sent as JSON). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request, with its query, form, multipart and JSON parameters merged in {@link #params}. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, List<String>> headers;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The last file of each part name; {@link #allFiles} keeps every one, in order. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, List<byte[]>> allFiles = new LinkedHashMap<>();
        public JsonObject json;

        Call(String method, String path, Map<String, List<String>> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> parts = new ConcurrentHashMap<>();
    private final HttpServer http;

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        for (Object part : new Object[] {new UserRoutes(this), new DetectionRoutes(this), new DscRoutes(this),
                new HrRoutes(this), new MeRoutes(this), new RfRoutes(this), new StartRoutes(this)}) {
            parts.put(part.getClass(), part);
        }
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value the app's key_base_url setting takes to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/mirror/";
    }

    public void stop() {
        http.stop(0);
    }

    /** One part's routes, so that a part can read the state another part keeps (e.g. Me's "my posts" from the community's posts). */
    <T> T part(Class<T> type) {
        return type.cast(parts.get(type));
    }

    /** Registers an endpoint by its path under the base URL, e.g. "regist/getMessageCode". */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** {"status":200,"body":body} */
    public static JsonObject ok(Object body) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        o.add("body", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        return o;
    }

    /** {"status":status,"msg":msg} */
    public static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("mirror/")) p = p.substring("mirror/".length());
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Call call = new Call(ex.getRequestMethod(), normalize(ex.getRequestURI().getPath()), ex.getRequestHeaders());
            parseQuery(ex.getRequestURI().getRawQuery(), call.params);
            parseBody(ex, call);
            Handler handler = routes.get(call.path);
            if (handler == null) {
                System.out.println("[api] no endpoint " + call.method + " " + call.path);
                send(ex, 404, "application/json", GSON.toJson(fail(404, "no endpoint " + call.path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result = handler.handle(call);
            System.out.println("[api] " + call.method + " " + call.path + " " + call.params.keySet());
            if (result instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) result);
            } else {
                String text = result instanceof String ? (String) result : GSON.toJson(result);
                send(ex, 200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseBody(HttpExchange ex, Call call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = call.header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type, call);
        } else if (type.contains("json") || body[0] == '{') {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                call.json = e.getAsJsonObject();
                for (Map.Entry<String, JsonElement> f : call.json.entrySet()) {
                    JsonElement v = f.getValue();
                    call.params.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void parseMultipart(byte[] body, String type, Call call) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2);
                byte[] data = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, data, 0, data.length);
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        call.files.put(name, data);
                        call.allFiles.computeIfAbsent(name, k -> new ArrayList<>()).add(data);
                        call.params.put(name, filename);
                    } else {
                        call.params.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server until killed: `ApiServer [port]` (default 8080). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[api] stand-in API server at " + server.baseUrl());
    }
}
