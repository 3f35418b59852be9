// Stand-in for the game platform's back-end server and Oneway's ad server: a plain HTTP server on 127.0.0.1 serving stubs/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * One server per JVM on a free loopback port. start() points the clients' settings
 * "minigame.api.url" and "oneway.api.url" at it. Every answer is computed from the request and the
 * data folder (system property "stubserver.data", else "stubs/data" under the working directory
 * or one of its parents).
 */
public final class StubServer {

    private static StubServer instance;

    private final HttpServer server;
    private final File dataDir;
    private final String baseUrl;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final AtomicInteger sessions = new AtomicInteger();
    private volatile boolean failing;

    private StubServer() throws IOException {
        dataDir = findDataDir();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server once per JVM and points both settings at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                StubServer stub = new StubServer();
                // The dispatcher thread takes its daemon flag from the thread that starts it, so
                // start it from a daemon thread: the server must not keep the JVM alive.
                Thread starter = new Thread(stub.server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                instance = stub;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty("minigame.api.url", instance.baseUrl);
        System.setProperty("oneway.api.url", instance.baseUrl);
        return instance;
    }

    /** The running server (started if it is not yet). */
    public static StubServer get() {
        return start();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Path and query (decoded) of each request received so far, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Headers and body of each /track/ request received so far, in order. */
    public List<String> bodies() {
        return new ArrayList<>(bodies);
    }

    public void clearRequests() {
        requests.clear();
        bodies.clear();
    }

    /** While true, every request is answered with HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        requests.add(uri.getQuery() == null ? path : path + "?" + uri.getQuery());
        try {
            if (failing) {
                send(exchange, 500, "text/plain", "failing on purpose".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> query = parseQuery(uri.getRawQuery());
            Catalogue catalogue = new Catalogue(dataDir, baseUrl);
            if (path.startsWith("/download/")) {
                download(exchange, catalogue, path.substring("/download/".length()));
            } else if (path.startsWith("/track/")) {
                bodies.add(exchange.getRequestHeaders().entrySet() + "\n" + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (path.equals("/getCampaign") && "POST".equals(exchange.getRequestMethod())) {
                sendJson(exchange, campaign(catalogue, exchange, query));
            } else {
                JsonElement answer = api(catalogue, exchange, path, query);
                if (answer == null) {
                    send(exchange, 404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(exchange, answer);
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The platform's JSON paths, each answered in the envelope {code, message, redirect, value}. */
    private JsonElement api(Catalogue catalogue, HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        switch (path) {
            case "/api/gamecenter/home":
                return envelope(catalogue.home(), "no home");
            case "/api/gamecenter/tab":
                return envelope(catalogue.tab(query.get("tabId"), number(query, "start", 0),
                        number(query, "len", Catalogue.BLOCK_PAGE)), "no such tab");
            case "/api/gamecenter/content":
                return envelope(catalogue.content(query.get("tabId"), query.get("blockId"), number(query, "start", 0),
                        number(query, "len", Integer.MAX_VALUE)), "no such block");
            case "/api/gamecenter/search":
                return envelope(catalogue.search(query.get("keyword"), number(query, "len", Integer.MAX_VALUE)), null);
            case "/api/game/detail":
                return envelope(catalogue.detail(query.get("packageName")), null);
            case "/api/game/shortcut/config": {
                JsonObject value = catalogue.read("shortcut.json", query.get("gameId")).getAsJsonObject();
                value.add("gameShowVos", catalogue.recommendations(query.get("gameId")));
                return envelope(value, null);
            }
            case "/api/game/menu/config":
                return envelope(catalogue.read("menu.json", query.get("gameId")), null);
            case "/api/publish/config/getFile": {
                JsonObject engine = catalogue.read("engine.json", null).getAsJsonObject();
                String fileName = query.get("fileName");
                JsonObject value = null;
                if (listed(engine.getAsJsonArray("files"), fileName)) {
                    value = new JsonObject();
                    value.add("versionCode", engine.get("versionCode"));
                    value.addProperty("downloadUrl", baseUrl + "download/engine/" + fileName);
                }
                return envelope(value, "no such file " + fileName);
            }
            case "/api/publish/game/ad/get": {
                JsonObject value = catalogue.read("ads.json", query.get("gamePn")).getAsJsonObject();
                if (!catalogue.contains(query.get("gamePn"))) {
                    value.add("gameAdDetailVos", new JsonArray());
                }
                value.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                return envelope(value, null);
            }
            case "/api/public/game/jump/validateGameJump": {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 200);
                answer.addProperty("message", "success");
                answer.addProperty("value", catalogue.contains(query.get("packageName")));
                return answer;
            }
            default:
                return null;
        }
    }

    /** OnewayNativeDataBean for the placement named in the request body, with tracking URLs here. */
    private JsonObject campaign(Catalogue catalogue, HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject request = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String placementId = request.has("placementId") ? request.get("placementId").getAsString() : null;
        JsonObject oneway = catalogue.read("oneway.json", null).getAsJsonObject();
        JsonObject placement = placementId == null ? null : oneway.getAsJsonObject("placements").getAsJsonObject(placementId);
        JsonObject answer = new JsonObject();
        long timestamp = query.containsKey("timestamp") ? Long.parseLong(query.get("timestamp")) : System.currentTimeMillis();
        answer.addProperty("timeLag", (int) Math.min(Math.abs(System.currentTimeMillis() - timestamp), Integer.MAX_VALUE));
        if (placement == null) {
            answer.addProperty("success", false);
            answer.addProperty("errorCode", 404);
            answer.addProperty("message", "no campaign for placement " + placementId);
            return answer;
        }
        String sessionId = placementId + "-" + sessions.incrementAndGet();
        JsonObject data = placement.deepCopy();
        data.addProperty("sessionId", sessionId);
        JsonObject trackingEvents = new JsonObject();
        for (JsonElement event : oneway.getAsJsonArray("trackingEvents")) {
            JsonArray urls = new JsonArray();
            urls.add(baseUrl + "track/" + event.getAsString() + "?sessionId=" + sessionId);
            trackingEvents.add(event.getAsString(), urls);
        }
        data.add("trackingEvents", trackingEvents);
        answer.addProperty("success", true);
        answer.addProperty("errorCode", 200);
        answer.addProperty("message", "success");
        answer.add("data", data);
        return answer;
    }

    /**
     * download/rpk/<pkg>.rpk, download/engine/<fileName>, download/image/<name>.png (also as
     * <name>.png/auto, the form the game's loading screen asks for).
     */
    private void download(HttpExchange exchange, Catalogue catalogue, String name) throws IOException {
        byte[] bytes = null;
        String type = "application/octet-stream";
        String image = name.replaceFirst("/auto$", "");
        if (name.startsWith("rpk/") && name.endsWith(".rpk")) {
            bytes = catalogue.rpk(name.substring("rpk/".length(), name.length() - ".rpk".length()));
        } else if (name.startsWith("engine/")) {
            JsonObject engine = catalogue.read("engine.json", null).getAsJsonObject();
            String fileName = name.substring("engine/".length());
            if (listed(engine.getAsJsonArray("files"), fileName)) {
                // Where the platform's server would send the engine library file itself, this
                // sends only one line of text naming the requested file and the versionCode from
                // engine.json.
                bytes = ("stand-in engine library " + fileName + " version " + engine.get("versionCode").getAsInt() + "\n")
                        .getBytes(StandardCharsets.UTF_8);
            }
        } else if (image.startsWith("image/") && image.endsWith(".png")) {
            bytes = png(image);
            type = "image/png";
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("nothing at " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private static boolean listed(JsonArray names, String name) {
        for (JsonElement element : names) {
            if (element.getAsString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject envelope(JsonElement value, String missing) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", value == null ? 404 : 200);
        answer.addProperty("message", value == null ? missing : "success");
        answer.addProperty("redirect", "");
        answer.add("value", value == null ? JsonNull.INSTANCE : value);
        return answer;
    }

    /** A small PNG of one colour, chosen by the name. */
    static byte[] png(String name) throws IOException {
        int size = 48;
        int rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            pixels.write(0);
            for (int x = 0; x < size; x++) {
                pixels.write(rgb >> 16);
                pixels.write(rgb >> 8);
                pixels.write(rgb);
            }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(pixels.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(png, data.length);
        png.write(typeBytes);
        png.write(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** A non-negative int parameter, or the fallback when it is missing or not a number. */
    private static int number(Map<String, String> query, String key, int fallback) {
        try {
            return Math.max(Integer.parseInt(query.get(key)), 0);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static File findDataDir() {
        String configured = System.getProperty("stubserver.data");
        if (configured != null) {
            return new File(configured);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/data");
            if (data.isDirectory()) {
                return data;
            }
        }
        return new File("stubs/data");
    }
}
