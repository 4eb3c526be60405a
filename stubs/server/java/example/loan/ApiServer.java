package example.loan;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API server (www.loan.example), run by the start and the tests on
 * 127.0.0.1: answers the paths that ApiUrls names from its data (api-data.json beside it), and
 * serves the images the data names. Each path in the data ("/img/...", "/app32/...") goes out as
 * a URL of this server. Sign-in is a plain stand-in: the data's "signedIn" is the answer.
 */
public class ApiServer {
    private static final String PLATFORM_STRATEGY = "/api/platform/strategy/";

    /** Each request's path and query, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private HttpServer server;
    private String baseUrl;

    public ApiServer(JsonObject data) {
        this.data = data;
    }

    public static JsonObject load() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-data.json")) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /** Starts on a free port and returns this server's base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        requests.add(query == null ? path : path + "?" + query);
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/img/")) {
            try (InputStream in = ApiServer.class.getResourceAsStream(path)) {
                body = in == null ? null : in.readAllBytes();
            }
            type = "image/png";
        } else {
            JsonElement answer = answer(path, query == null || !query.startsWith("tagId=") ? null : query.substring(6));
            if (answer != null) {
                body = answer.toString().replace("\":\"/", "\":\"" + baseUrl + "/").getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private JsonElement answer(String path, String tagId) {
        switch (path) {
            case "/api/banner/page/1":
                return items(data.getAsJsonArray("banners"));
            case "/api/user/islogined":
                JsonObject status = new JsonObject();
                status.add("flag", data.get("signedIn"));
                JsonObject loggedIn = new JsonObject();
                loggedIn.add("status", status);
                return loggedIn;
            case "/api/tag/tags":
                return items(data.getAsJsonArray("tags"));
            case "/api/platform/page/1":
                JsonArray platforms = new JsonArray();
                for (JsonElement platform : data.getAsJsonArray("platforms")) {
                    if (tagId == null || platform.getAsJsonObject().getAsJsonArray("tagIds").toString().contains("\"" + tagId + "\"")) {
                        platforms.add(platform);
                    }
                }
                return items(platforms);
            case "/api/loan/record/daily/applynum":
                int applicants = 0;
                for (JsonElement platform : data.getAsJsonArray("platforms")) {
                    applicants += platform.getAsJsonObject().get("applicantsToday").getAsInt();
                }
                JsonObject count = new JsonObject();
                count.addProperty("version", String.valueOf(applicants));
                return count;
            case "/api/push/msg/page/1":
                return items(data.getAsJsonArray("messages"));
            default:
                return path.startsWith(PLATFORM_STRATEGY) ? strategy(path.substring(PLATFORM_STRATEGY.length())) : null;
        }
    }

    /** The platform's strategy link under header.text, empty when it has none; null for an unknown id. */
    private JsonElement strategy(String platformId) {
        for (JsonElement platform : data.getAsJsonArray("platforms")) {
            if (platform.getAsJsonObject().get("id").getAsString().equals(platformId)) {
                JsonObject text = new JsonObject();
                text.add("text", platform.getAsJsonObject().get("strategyUrl"));
                JsonObject header = new JsonObject();
                header.add("header", text);
                return header;
            }
        }
        return null;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject page = new JsonObject();
        page.add("items", items);
        return page;
    }
}
