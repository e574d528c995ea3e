package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server (the real one can't be had): a small HTTP server on 127.0.0.1 with an in-memory
 * {@link Store}, started by the program's start and by tests.
 *
 * <p>Setting: the system property {@code app.server} (e.g. {@code -Dapp.server=http://127.0.0.1:PORT/}). Every base
 * URL the code names reads it first and keeps its own host otherwise
 * ({@code System.getProperty("app.server", "https://upstream.example/")}). {@link #start(int)} sets it to the address
 * it listens on when it is not set yet. Run alone: {@code java server.StubServer [port]}.
 *
 * <p>Replies: one envelope fits every kind the code reads (NetRequestInfo, ApiResponse, BaseAppEntity, ApiResponse2,
 * DataErrCodeRespEntity, BaseErrCodeEntity): {"head":{"code":"200","msg":"ok"},"errcode":"ok","errmsg":"","code":200,
 * "errorCode":0,"status":true,"msg":"ok","data":…}; see {@link Reply}.
 *
 * <p>Adding a path: {@code server.route("some/path", call -> data)} (or {@code -> Reply.error(...)}) in a class
 * like {@link StartPaths} and call its {@code register(server)} from {@link #start(int)}. Paths are matched without
 * leading/trailing slashes and without the query; GET query, form and multipart fields all land in
 * {@link Call#params}.
 */
public class StubServer {

    public interface Handler {
        /** Returns the reply's data (any Gson-able value), or a {@link Reply} for a full answer. */
        Object handle(Call call) throws Exception;
    }

    /** One request: method, path, params (query + form/multipart fields), headers (lower-case names). */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        /** The bytes of each file part of a multipart post, by field name. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Store store;
        public String body = "";
        public byte[] bytes = new byte[0]; // the body as sent (an uploaded file)

        Call(String method, String path, Store store) {
            this.method = method;
            this.path = path;
            this.store = store;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }

        /** The signed-in member from the token/singletoken/uid headers or params, or null. */
        public Map<String, Object> member() {
            for (String key : new String[]{"singletoken", "token"}) {
                String t = header(key).isEmpty() ? param(key) : header(key);
                Map<String, Object> m = store.findOne("member", "token", t);
                if (!t.isEmpty() && m != null) return m;
            }
            String uid = header("uid").isEmpty() ? param("uid") : header("uid");
            return uid.isEmpty() ? null : store.findOne("member", "uid", uid);
        }
    }

    /** A full answer: the envelope with its errcode/msg set for success or failure, plus extra top-level fields. */
    public static class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        byte[] raw; // a file or page sent as is (download_excel, helper), with its content type
        String type = "application/json;charset=utf-8";

        public static Reply raw(String type, byte[] bytes) {
            Reply r = ok(null);
            r.raw = bytes;
            r.type = type;
            return r;
        }

        public static Reply ok(Object data) {
            return of("ok", "ok", true, data);
        }

        /** A refusal the app shows: errcode (e.g. "code_error", "login_over_time") and its message. */
        public static Reply error(String errcode, String msg) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("errcode", errcode);
            data.put("errmsg", msg);
            return of(errcode, msg, false, data);
        }

        /** Envelope with a given errcode that is not an error for the caller (e.g. "exist"/"no"). */
        public static Reply of(String errcode, String msg, boolean ok, Object data) {
            Reply r = new Reply();
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("code", ok ? "200" : errcode);
            head.put("msg", msg);
            r.body.put("head", head);
            r.body.put("errcode", errcode);
            r.body.put("errmsg", ok ? "" : msg);
            r.body.put("code", ok ? 200 : 500);
            r.body.put("errorCode", ok ? 0 : 1);
            r.body.put("status", ok);
            r.body.put("msg", msg);
            r.body.put("message", msg);
            r.body.put("data", data);
            return r;
        }

        /** Adds a top-level field (e.g. "result" for entities that read it instead of "data"). */
        public Reply put(String key, Object value) {
            body.put(key, value);
            return this;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Store store = new Store();
    private HttpServer http;

    public Store store() {
        return store;
    }

    public StubServer route(String path, Handler handler) {
        routes.put(normalize(path), handler);
        return this;
    }

    /** Starts on 127.0.0.1 (port 0 = any free one) with every part's paths (a path routed before stays its caller's); returns the base URL. */
    public String start(int port) throws IOException {
        // a path a caller routed before start keeps its own handler
        Map<String, Handler> own = new java.util.HashMap<>(routes);
        StartPaths.register(this);
        TabPaths.register(this);
        MyPostPaths.register(this);
        FindWorkerPaths.register(this);
        WorkPostPaths.register(this);
        UcPaths.register(this);
        RecordPaths.register(this);
        CardPaths.register(this);
        BasePaths.register(this);
        WaaPaths.register(this);
        ContactPaths.register(this);
        UcmacPaths.register(this);
        WorkcardPaths.register(this);
        Workcard2Paths.register(this);
        MacloginPaths.register(this);
        FastIssuePaths.register(this);
        WorknewPaths.register(this);
        NewsPaths.register(this);
        CommonPaths.register(this);
        routes.putAll(own);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        if (System.getProperty("app.server") == null) System.setProperty("app.server", url);
        return url;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().toString().split("\\?", 2)[0];
            Call call = new Call(ex.getRequestMethod(), normalize(URLDecoder.decode(raw, StandardCharsets.UTF_8)), store);
            ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), call.params);
            byte[] body = readAll(ex.getRequestBody());
            call.bytes = body;
            String type = call.header("content-type");
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, call.params, call.files);
            } else {
                call.body = new String(body, StandardCharsets.UTF_8);
                if (type.startsWith("application/x-www-form-urlencoded")) parseForm(call.body, call.params);
            }
            Handler h = routes.get(call.path);
            if (h == null) h = routes.get(call.path.replaceAll("/[^/]+$", "/*")); // a path ending in an id
            // a route ending in "/*" answers every path that holds its prefix (uploads to a bucket path)
            for (Map.Entry<String, Handler> r : routes.entrySet())
                if (h == null && r.getKey().endsWith("/*") && call.path.contains(r.getKey().substring(0, r.getKey().length() - 1))) h = r.getValue();
            if (h == null) {
                reply = Reply.error("not_found", "no such path: " + call.path);
                reply.status = 404;
            } else {
                Object out = h.handle(call);
                reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            }
            System.out.println("[stub-server] " + call.method + " /" + call.path + " " + call.params + " -> "
                    + reply.body.get("errcode"));
        } catch (Exception e) {
            reply = Reply.error("server_error", String.valueOf(e));
            reply.status = 500;
        }
        byte[] out = reply.raw != null ? reply.raw : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params; a file part becomes "<filename> (<n> bytes)". */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into, Map<String, byte[]> files) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                into.put(name, file + " (" + value.length() + " bytes)");
                files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                into.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        String url = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server at " + url + " (set -Dapp.server=" + url + ")");
        Thread.currentThread().join();
    }
}
