package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's content server, which cannot be reached here: the Retrofit paths of
 * request/ColorApi.java (under /v1/coloring/, answers wrapped in ResultData), the banner path of
 * BannersRemoteSource (/v1/coloring/getColoringBannersByCateKey), the report path of
 * ReportEventApi (/v1/event/report), the feedback path of FeedbackActivity (/v1/coloring/feedback)
 * and the content files that the task briefs point to
 * (/files/...). Every answer is computed from the request over stubs/server/data (catalog.json and
 * files/), which the build puts on the test class path under /stubs-server-data/. "{base}" in the
 * catalog becomes this server's root URL.
 *
 * The app reads its base URLs from the system properties {@link #API_PROPERTY} and
 * {@link #BANNER_PROPERTY}; {@link #startForApp()} sets both to the URL that {@link #start()} returns.
 */
public final class ContentServer {
    public static final String API_PROPERTY = "art.api.baseUrl";
    public static final String BANNER_PROPERTY = "art.banner.baseUrl";

    private static final String DATA = "/stubs-server-data/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static JsonObject catalog;
    private static String root;

    /** Per task id, the view, click, show, finish and share counts posted to eventReport. */
    private static final Map<String, int[]> taskCounts = new HashMap<>();
    /** Events posted to /v1/event/report, name and data, in arrival order. */
    private static final List<String[]> reportedEvents = new ArrayList<>();
    /** Feedback posted to /v1/coloring/feedback, e-mail address and message, in arrival order. */
    private static final List<String[]> feedback = new ArrayList<>();

    private ContentServer() {
    }

    /** Starts the server on a free port of 127.0.0.1 and returns its API base URL (ending in /v1/). */
    public static synchronized String start() throws IOException {
        if (server == null) {
            try (InputStream in = resource("catalog.json")) {
                if (in == null) {
                    throw new IOException("stubs/server/data is not on the class path");
                }
                catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            created.createContext("/v1/coloring/", ContentServer::api);
            created.createContext("/v1/event/report", ContentServer::report);
            created.createContext("/files/", ContentServer::file);
            executor = Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "content-server");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.start();
            server = created;
            root = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
        }
        return root + "v1/";
    }

    /** Starts the server and points the app's API and banner base URLs at it. */
    public static void startForApp() throws IOException {
        String base = start();
        System.setProperty(API_PROPERTY, base);
        System.setProperty(BANNER_PROPERTY, base);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Starts the server, prints the API base URL and the properties that point the app at it. */
    public static void main(String[] args) throws Exception {
        String base = start();
        System.out.println("Content server: " + base);
        System.out.println("-D" + API_PROPERTY + "=" + base + " -D" + BANNER_PROPERTY + "=" + base);
        Thread.currentThread().join();
    }

    private static InputStream resource(String path) {
        return ContentServer.class.getResourceAsStream(DATA + path);
    }

    // ---- the API ----

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject body = null;
        if (post) {
            try {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                body = null;
            }
        }
        boolean postPath = name.equals("searchResource") || name.equals("eventReport") || name.equals("feedback");
        if (post != postPath) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonElement data;
        try {
            switch (name) {
                case "getResourceListByDailyCateKey":
                    data = taskList(required(query, "cateKey"), true, 1, Integer.MAX_VALUE);
                    break;
                case "getResourceListByCateKey":
                    data = taskList(required(query, "cateKey"), false, number(query, "pageNum"), number(query, "pageSize"));
                    break;
                case "getDailyVersion1List":
                    data = dailyList(query.get("beforeDay"), number(query, "pageNum"), number(query, "pageSize"));
                    break;
                case "getFBEventList":
                    data = object("fb_event_list", catalog.getAsJsonArray("events"));
                    break;
                case "getHotTags":
                    data = object("hotTags", catalog.getAsJsonArray("hot_words"));
                    break;
                case "getGroupResourceListByThemeKey":
                    data = themeGroups(required(query, "themeKey"));
                    break;
                case "getModuleItems":
                    data = object("items", page(moduleItems(required(query, "moduleKey")), number(query, "pageNum"), number(query, "pageSize")));
                    break;
                case "getModules":
                    data = modules(required(query, "layoutKey"));
                    break;
                case "getDelResource":
                    data = object("color_list", catalog.getAsJsonArray("blocked"));
                    break;
                case "getUserNum":
                    JsonObject num = new JsonObject();
                    num.add("num", catalog.get("user_num"));
                    data = num;
                    break;
                case "searchResource":
                    if (body == null) {
                        throw new IllegalArgumentException("bad search query");
                    }
                    data = search(body);
                    break;
                case "eventReport":
                    // Answered unwrapped: errorCode 0 tells the app that its counts were taken.
                    JsonObject result = new JsonObject();
                    boolean taken = body != null && eventReport(body);
                    result.addProperty("errorCode", taken ? 0 : 1);
                    result.addProperty("errorMsg", taken ? "ok" : "bad report");
                    sendJson(exchange, result);
                    return;
                case "feedback":
                    // Answered with an empty object when the message was taken; 400 otherwise.
                    if (body == null || !feedback(body)) {
                        send(exchange, 400, "text/plain", "bad feedback".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    sendJson(exchange, new JsonObject());
                    return;
                case "getColoringBannersByCateKey":
                    // The gallery asks with an empty cateKey: that is every banner.
                    data = object("banner_list", banners(query.getOrDefault("cateKey", "")));
                    break;
                default:
                    send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
        } catch (IllegalArgumentException e) {
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", 1);
            error.addProperty("errorMsg", e.getMessage());
            sendJson(exchange, error);
            return;
        }
        JsonObject resultData = new JsonObject();
        resultData.add("data", data);
        resultData.addProperty("errorCode", 0);
        resultData.addProperty("errorMsg", "ok");
        sendJson(exchange, resultData);
    }

    /** The briefs of a category: all of them in catalog order, or only those due by today, newest first. */
    private static JsonObject taskList(String cateKey, boolean dueOnly, int pageNum, int pageSize) {
        JsonObject category = null;
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            if (cateKey.equals(element.getAsJsonObject().get("key").getAsString())) {
                category = element.getAsJsonObject();
            }
        }
        List<JsonObject> briefs = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonElement element : catalog.getAsJsonArray("pictures")) {
            JsonObject picture = element.getAsJsonObject();
            JsonObject brief = picture.getAsJsonObject("brief");
            if (contains(picture.getAsJsonArray("categories"), cateKey)
                    && (!dueOnly || brief.get("date").getAsString().compareTo(today) <= 0)) {
                briefs.add(brief);
            }
        }
        if (dueOnly) {
            briefs.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        }
        JsonObject list = object("color_list", page(briefs, pageNum, pageSize));
        list.addProperty("ori_layout", category != null ? category.get("ori_layout").getAsInt() : 0);
        return list;
    }

    /** Daily items dated on or before beforeDay (yyyy-MM-dd or yyyyMMdd; all when absent), newest first. */
    private static JsonObject dailyList(String beforeDay, int pageNum, int pageSize) {
        String limit = beforeDay == null || beforeDay.isEmpty() ? null : beforeDay.replace("-", "");
        if (limit != null && !limit.matches("\\d{8}")) {
            throw new IllegalArgumentException("bad beforeDay: " + beforeDay);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("daily")) {
            JsonObject item = element.getAsJsonObject();
            if (limit == null || item.get("date_info").getAsString().replace("-", "").compareTo(limit) <= 0) {
                items.add(item);
            }
        }
        items.sort((a, b) -> b.get("date_info").getAsString().compareTo(a.get("date_info").getAsString()));
        JsonArray dailyList = new JsonArray();
        for (JsonElement element : page(items, pageNum, pageSize)) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonArray briefs = briefs(item.remove("items").getAsJsonArray());
            item.addProperty("itemTotal", briefs.size());
            item.add("items", briefs);
            dailyList.add(item);
        }
        return object("daily_list", dailyList);
    }

    private static JsonObject themeGroups(String themeKey) {
        JsonArray groups = new JsonArray();
        JsonElement theme = catalog.getAsJsonObject("themes").get(themeKey);
        if (theme != null) {
            for (JsonElement element : theme.getAsJsonArray()) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                group.add("color_list", briefs(group.remove("items").getAsJsonArray()));
                groups.add(group);
            }
        }
        return object("group_list", groups);
    }

    private static List<JsonObject> moduleItems(String moduleKey) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject();
            if (moduleKey.equals(module.get("id").getAsString())) {
                for (JsonElement brief : briefs(module.getAsJsonArray("items"))) {
                    items.add(brief.getAsJsonObject());
                }
            }
        }
        return items;
    }

    private static JsonObject modules(String layoutKey) {
        JsonArray modules = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("modules")) {
            JsonObject module = element.getAsJsonObject().deepCopy();
            if (layoutKey.equals(module.remove("layout").getAsString())) {
                module.add("items", briefs(module.remove("items").getAsJsonArray()));
                modules.add(module);
            }
        }
        return object("module_list", modules);
    }

    /**
     * Pictures whose title words or tags hold every search word (a hot word's alias counts as its
     * name), and as recommendations the most downloaded others that are not among the user's works.
     */
    private static JsonObject search(JsonObject query) {
        String keywords = query.has("keywords") && !query.get("keywords").isJsonNull() ? query.get("keywords").getAsString() : "";
        Set<String> myWork = new HashSet<>();
        if (query.has("myWork") && query.get("myWork").isJsonArray()) {
            for (JsonElement id : query.getAsJsonArray("myWork")) {
                myWork.add(id.getAsString());
            }
        }
        Map<String, String> aliases = new HashMap<>();
        for (JsonElement element : catalog.getAsJsonArray("hot_words")) {
            JsonObject word = element.getAsJsonObject();
            aliases.put(word.get("tagAlias").getAsString().toLowerCase(Locale.ROOT), word.get("tagName").getAsString().toLowerCase(Locale.ROOT));
        }
        List<String> words = new ArrayList<>();
        for (String word : keywords.toLowerCase(Locale.ROOT).trim().split("[\\s_,]+")) {
            if (!word.isEmpty()) {
                words.add(aliases.getOrDefault(word, word));
            }
        }
        JsonArray found = new JsonArray();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("pictures")) {
            JsonObject picture = element.getAsJsonObject();
            JsonObject brief = picture.getAsJsonObject("brief");
            Set<String> terms = new HashSet<>();
            for (String part : brief.get("title").getAsString().toLowerCase(Locale.ROOT).split("_")) {
                terms.add(part);
            }
            for (JsonElement tag : picture.getAsJsonArray("tags")) {
                terms.add(tag.getAsString().toLowerCase(Locale.ROOT));
            }
            if (!words.isEmpty() && terms.containsAll(words)) {
                found.add(brief);
            } else if (!myWork.contains(brief.get("id").getAsString())) {
                others.add(brief);
            }
        }
        others.sort((a, b) -> b.get("download_num").getAsInt() - a.get("download_num").getAsInt());
        JsonObject result = new JsonObject();
        result.addProperty("keywords", keywords);
        result.add("color_list", found);
        result.add("rec_list", page(others, 1, 10));
        return result;
    }

    /** Adds the posted counts (map "l" of task id to v, c, s, f, sh) to the totals; false if malformed. */
    private static boolean eventReport(JsonObject report) {
        if (!report.has("l") || !report.get("l").isJsonObject()) {
            return false;
        }
        Map<String, int[]> posted = new LinkedHashMap<>();
        String[] keys = {"v", "c", "s", "f", "sh"};
        try {
            for (Map.Entry<String, JsonElement> entry : report.getAsJsonObject("l").entrySet()) {
                int[] counts = new int[keys.length];
                if (entry.getValue().isJsonObject()) {
                    JsonObject item = entry.getValue().getAsJsonObject();
                    for (int i = 0; i < keys.length; i++) {
                        counts[i] = item.has(keys[i]) ? item.get(keys[i]).getAsInt() : 0;
                    }
                }
                posted.put(entry.getKey(), counts);
            }
        } catch (RuntimeException e) {
            return false;
        }
        synchronized (taskCounts) {
            for (Map.Entry<String, int[]> entry : posted.entrySet()) {
                int[] total = taskCounts.computeIfAbsent(entry.getKey(), k -> new int[keys.length]);
                for (int i = 0; i < keys.length; i++) {
                    total[i] += entry.getValue()[i];
                }
            }
        }
        return true;
    }

    /** Keeps the posted message (field "content", with "email" when given); false if it has none. */
    private static boolean feedback(JsonObject posted) {
        JsonElement content = posted.get("content");
        if (content == null || !content.isJsonPrimitive() || content.getAsString().trim().isEmpty()) {
            return false;
        }
        JsonElement email = posted.get("email");
        synchronized (feedback) {
            feedback.add(new String[]{email != null && email.isJsonPrimitive() ? email.getAsString() : "", content.getAsString()});
        }
        return true;
    }

    /** The feedback taken so far, e-mail address and message each, oldest first. */
    public static List<String[]> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    private static JsonArray banners(String cateKey) {
        List<JsonObject> banners = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("banners")) {
            JsonObject entry = element.getAsJsonObject();
            if (cateKey.isEmpty() || contains(entry.getAsJsonArray("categories"), cateKey)) {
                banners.add(entry.getAsJsonObject("banner"));
            }
        }
        banners.sort((a, b) -> b.get("priority").getAsInt() - a.get("priority").getAsInt());
        return page(banners, 1, Integer.MAX_VALUE);
    }

    // ---- the report server ----

    private static void report(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject event;
        try {
            event = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "bad event".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!event.has("n")) {
            send(exchange, 400, "text/plain", "bad event".getBytes(StandardCharsets.UTF_8));
            return;
        }
        synchronized (reportedEvents) {
            reportedEvents.add(new String[]{event.get("n").getAsString(), event.has("d") ? event.get("d").getAsString() : ""});
        }
        send(exchange, 200, "text/plain", new byte[0]);
    }

    // ---- the content files ----

    private static void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (!head && !"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = null;
        if (!path.contains("..") && !path.endsWith("/")) {
            try (InputStream in = resource(path)) {
                if (in != null) {
                    bytes = in.readAllBytes();
                }
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".zip") ? "application/zip" : path.endsWith(".jpg") ? "image/jpeg"
                : path.endsWith(".png") ? "image/png" : "application/octet-stream";
        if (head) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, type, bytes);
    }

    // ---- helpers ----

    /** Briefs of the given picture ids, in that order; unknown ids are left out. */
    private static JsonArray briefs(JsonArray ids) {
        JsonArray briefs = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement element : catalog.getAsJsonArray("pictures")) {
                JsonObject brief = element.getAsJsonObject().getAsJsonObject("brief");
                if (id.getAsString().equals(brief.get("id").getAsString())) {
                    briefs.add(brief);
                }
            }
        }
        return briefs;
    }

    /** Page pageNum (from 1) of pageSize entries; a page past the end is empty. */
    private static JsonArray page(Iterable<? extends JsonElement> all, int pageNum, int pageSize) {
        long from = (long) (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 0);
        long to = from + Math.max(pageSize, 0);
        JsonArray page = new JsonArray();
        long index = 0;
        for (JsonElement element : all) {
            if (index >= from && index < to) {
                page.add(element);
            }
            index++;
        }
        return page;
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (value.equals(element.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }

    private static int number(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(required(query, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad " + name + ": " + query.get(name));
        }
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        String text = GSON.toJson(json).replace("{base}", root);
        send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
