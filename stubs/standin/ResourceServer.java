// Stand-in for the app's resource server (not served): a local HTTP server over resources.json.
//   GET /api/tag/getChildTagList/{tag}                 the child tags of {tag}
//   GET /api/tag/getTagResourceList/{tag}?page=&pageSize=&keyword=
//       the resources of {tag} and of its child tags; paged when page/pageSize are given (first
//       page 1); keyword keeps those whose name or description contains it (ignoring case)
//   GET /page/{id}, /thumb/{id}.png                    an item's web page and its placeholder image
//       (an opaque solid 64x64 picture); their URLs use the address the server was reached at
// Tags: xODBFJojC7h = the movie categories, yF347yaK8UY = featured (banner), and for the tools tab
// tO0lS4bXe8M = the tools: StkResApiUtil.getStkResMovieComment(owner,
// "http://api.resource.example/api/tag/getTagResourceList/tO0lS4bXe8M", params, false, callback).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each start() reads resources.json into a new instance, and one root context sends every request
 * to handle, which picks a route by the number and names of the path segments. Tag rows are read
 * as id, name and parent id; item rows are read by position as name, description, score total,
 * score count, space-separated tags, year and area. A resource list matches an item when one of
 * its tags is the requested tag or a direct child of it. It then filters by keyword and cuts out
 * the page, where a page below 1 counts as page 1 and a page past the end gives an empty list. Any
 * RuntimeException while handling, such as a bad number or a missing field, becomes a 400 reply
 * that carries its message.
 */
public final class ResourceServer {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAT0lEQVR42u3PQQkAAAgEsCtmMZMZzwi+hcEKLNXzWgQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQEBAQELgvuKvFLBuT8DgAAAABJRU5ErkJggg==");
    /** API requests answered so far. */
    public static final AtomicInteger apiRequests = new AtomicInteger();

    private final JsonArray tags;
    private final JsonArray items;

    private ResourceServer() {
        JsonObject data = new Gson().fromJson(new InputStreamReader(
                ResourceServer.class.getResourceAsStream("resources.json"), StandardCharsets.UTF_8), JsonObject.class);
        tags = data.getAsJsonArray("tags");
        items = data.getAsJsonArray("items");
    }

    /** Starts the server on a free loopback port and returns the port. */
    static int start() throws IOException {
        ResourceServer server = new ResourceServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", server::handle);
        http.start();
        return http.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String last = path[path.length - 1];
        try {
            if (path.length == 5 && path[1].equals("api") && path[3].equals("getChildTagList")) {
                apiRequests.incrementAndGet();
                JsonArray out = new JsonArray();
                for (JsonElement t : tags) {
                    JsonArray tag = t.getAsJsonArray();
                    if (tag.get(2).getAsString().equals(last)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("hashid", tag.get(0).getAsString());
                        o.addProperty("name", tag.get(1).getAsString());
                        out.add(o);
                    }
                }
                send(ex, 200, "application/json", ok(out));
            } else if (path.length == 5 && path[1].equals("api") && path[3].equals("getTagResourceList")) {
                apiRequests.incrementAndGet();
                send(ex, 200, "application/json", ok(resources(last, q, "http://" + ex.getRequestHeaders().getFirst("Host"))));
            } else if (path.length == 3 && path[1].equals("page") && index(last) >= 0) {
                JsonArray item = items.get(index(last)).getAsJsonArray();
                String html = "<html><head><title>" + esc(item.get(0).getAsString()) + "</title></head><body><h1>"
                        + esc(item.get(0).getAsString()) + "</h1><p>" + esc(item.get(1).getAsString()) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 3 && path[1].equals("thumb") && last.endsWith(".png")) {
                send(ex, 200, "image/png", PNG);
            } else {
                send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", ("{\"code\":400,\"msg\":" + new Gson().toJson(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray resources(String tag, Map<String, String> q, String host) {
        List<String> wanted = new ArrayList<>();
        wanted.add(tag);
        for (JsonElement t : tags) {
            if (t.getAsJsonArray().get(2).getAsString().equals(tag)) wanted.add(t.getAsJsonArray().get(0).getAsString());
        }
        String keyword = q.containsKey("keyword") ? q.get("keyword").toLowerCase(Locale.ROOT) : null;
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonArray item = items.get(i).getAsJsonArray();
            boolean inTag = false;
            for (String t : item.get(4).getAsString().split(" ")) inTag |= wanted.contains(t);
            String text = (item.get(0).getAsString() + "\n" + item.get(1).getAsString()).toLowerCase(Locale.ROOT);
            if (inTag && (keyword == null || text.contains(keyword))) found.add(bean(i, item, host));
        }
        int from = 0, to = found.size();
        if (q.containsKey("page") && q.containsKey("pageSize")) {
            int size = Integer.parseInt(q.get("pageSize"));
            from = Math.min(found.size(), Math.max(0, Integer.parseInt(q.get("page")) - 1) * size);
            to = Math.min(found.size(), from + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : found.subList(from, to)) out.add(o);
        return out;
    }

    private static JsonObject bean(int index, JsonArray item, String host) {
        JsonObject o = new JsonObject();
        o.addProperty("hashid", "r" + index);
        o.addProperty("name", item.get(0).getAsString());
        o.addProperty("desc", item.get(1).getAsString());
        o.addProperty("url", host + "/page/r" + index);
        o.addProperty("thumbUrl", host + "/thumb/r" + index + ".png");
        o.addProperty("score_total", item.get(2).getAsInt());
        o.addProperty("score_count", item.get(3).getAsInt());
        JsonObject extra = new JsonObject();
        extra.addProperty("year", item.get(5).getAsString());
        extra.addProperty("area", item.get(6).getAsString());
        o.add("extraData", extra);
        return o;
    }

    private int index(String id) {
        String n = id.endsWith(".png") ? id.substring(0, id.length() - 4) : id;
        if (!n.matches("r\\d{1,4}")) return -1;
        int i = Integer.parseInt(n.substring(1));
        return i < items.size() ? i : -1;
    }

    private static byte[] ok(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", data);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
