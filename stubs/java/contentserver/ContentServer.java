/*
 * Serves JSON and files over HTTP for local runs, keeping its state in static fields. start reads
 * content.json into content, sets base from the port and binds the loopback address; calling it
 * again does nothing until stop clears server. Each request goes to handle, which decodes the
 * query and picks the config object or a list by path. Lists go through page, which works on deep
 * copies, so the loaded data keeps its relative paths while replies carry URLs under base.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the app's remote content server, which is not part of this project: a small HTTP
 * server on 127.0.0.1 that answers every call of app.api.ApiService from stubs/data/content.json
 * and serves the files in stubs/data/files. Lists come in pages of PAGE_SIZE, page 0 first; isLast
 * is true only on the last item of the last page, and a page past the end is an empty list.
 * Settings (system properties): content.port (8089), content.data (stubs/data).
 */
public final class ContentServer {
    public static final int PAGE_SIZE = 6;
    /** The served data, as read from content.json at start. */
    public static JsonObject content;
    private static HttpServer server;
    public static String base;
    private static File data;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content server on " + base);
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        data = new File(System.getProperty("content.data", "stubs/data"));
        int port = Integer.getInteger("content.port", 8089);
        base = "http://127.0.0.1:" + port + "/";
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(data, "content.json")), StandardCharsets.UTF_8)) {
            content = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 0;
        JsonElement json;
        switch (path) {
            case "/config":
                json = content.get("config");
                break;
            case "/categories/all":
                json = page(content.getAsJsonArray("categories"), 0, Integer.MAX_VALUE);
                break;
            case "/categories":
                json = page(content.getAsJsonArray("categories"), page, PAGE_SIZE);
                break;
            case "/live":
                json = page(content.getAsJsonArray("live"), page, PAGE_SIZE);
                break;
            case "/top":
                json = page(content.getAsJsonArray("top"), page, PAGE_SIZE);
                break;
            case "/wallpapers":
                JsonArray list = content.getAsJsonObject("wallpapers").getAsJsonArray(query.get("url"));
                json = page(list != null ? list : new JsonArray(), page, PAGE_SIZE);
                break;
            default:
                File file = new File(data, path);
                if (path.startsWith("/files/") && !path.contains("..") && file.isFile()) {
                    send(exchange, 200, path.endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
        }
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** One page of the list, item file paths made into URLs on this server. */
    private static JsonArray page(JsonArray list, int page, int size) {
        JsonArray out = new JsonArray();
        long end = Math.min(list.size(), (long) (page + 1) * size);
        for (int i = page * size; i < end; i++) {
            JsonObject item = list.get(i).getAsJsonObject().deepCopy();
            for (String key : new String[]{"image", "image_m", "thumb"}) {
                if (item.has(key) && !item.get(key).getAsString().startsWith("http")) {
                    item.addProperty(key, base + item.get(key).getAsString());
                }
            }
            item.addProperty("isLast", i == list.size() - 1);
            out.add(item);
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
