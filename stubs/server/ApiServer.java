/*
 * Stand-in for the app's web API (not part of this repository): a plain JDK HTTP server on
 * localhost, its data in the JSON files and bytes under stubs/server/data/.
 *   java stubs/server/ApiServer.java [port]      (from the project root)
 * Tests: ApiServer.start(0) (0 = a free port), port(), stop().
 * Settings (system properties, env in brackets): port = argument, app.serverPort [APP_SERVER_PORT],
 * default 8080; data folder app.serverData [APP_SERVER_DATA], default stubs/server/data;
 * auth header app.secretKeyName (X-Api-Key) with value "Bearer " + app.secretKeyValue
 * (local-dev-key), as the app sends it (the bare value is taken too).
 *
 * Routes (GET; api/ ones need the auth header, else 401 {"message": "..."}):
 *   api/config                    {"data": {"isActiveMaps", "isActiveSkins", "isActiveAddOns", "isActiveTextures"}}
 *   api/ads                       {"data": [{"id", "name" (an AdType), "app_open", "banner", "native", "interstitial", "rewarded"}]}
 *   api/ad-rules                  {"data": {"id", "interval", "one_signal", "max_click", "interstitial_backup",
 *                                            "banner_backup", "native_backup", "reward_backup"}}
 *   api/apk                       {"data": {"id", "name", "app_id"}}
 *   api/resources?type=T&page=N   {"data": {"currentPage": N, "data": [resource...]}}  (category equals T, any case)
 *   api/resources/search?q=Q&page=N  {"data": [resource...]}  (name contains Q, any case)
 *   storage/upload/images/<name>, storage/upload/files/<name>: the bytes (no auth)
 * POST events?name=N: a tracking event of the mediation SDK (any body, no auth), printed; 200, no body.
 * A resource: {"id", "name", "desc", "category" (Maps, Skins, AddOns, Textures), "version", "images" [names],
 *   "files" [names], "rewarded", "userId", "apkId", "createdAt", "updatedAt", "deletedAt"}.
 * Pages hold PAGE_SIZE rows (search answers SEARCH_PAGE_SIZE); when a further page exists the Link header carries
 * <http://host/api/...&page=N+1>; rel="next". A page past the end has an empty list.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /**
     * With only three rows a page, a few rows in resources.json already give several pages and a
     * Link header.
     */
    static final int PAGE_SIZE = 3;
    static final int SEARCH_PAGE_SIZE = 20;

    private final HttpServer http;
    private final Path data;
    private final String keyName;
    private final String keyValue;

    private ApiServer(int port, Path data) throws IOException {
        this.data = data;
        keyName = System.getProperty("app.secretKeyName", "X-Api-Key");
        keyValue = System.getProperty("app.secretKeyValue", "local-dev-key");
        // Bound to the loopback address only, so other machines cannot reach it. A backlog of 0
        // means the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context for "/" sends every path to handle, which does all the routing.
        http.createContext("/", this::handle);
        http.start();
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port, Paths.get(setting("app.serverData", "APP_SERVER_DATA", "stubs/server/data")));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.parseInt(args.length > 0 ? args[0] : setting("app.serverPort", "APP_SERVER_PORT", "8080")));
        System.out.println("API stand-in on http://localhost:" + server.port() + "/ (data " + server.data.toAbsolutePath() + ")");
    }

    private static String setting(String property, String env, String fallback) {
        // The system property wins over the environment variable, and an empty value counts as
        // unset.
        String value = System.getProperty(property, System.getenv(env));
        return value == null || value.isEmpty() ? fallback : value;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/events") && ex.getRequestMethod().equals("POST")) {
                int size = ex.getRequestBody().readAllBytes().length;
                System.out.println("stubs/server: tracking event " + ex.getRequestURI().getQuery() + " (" + size + " bytes)");
                // A length of -1 tells the JDK server there is no response body.
                ex.sendResponseHeaders(200, -1);
                return;
            }
            if (path.startsWith("/storage/upload/images/") || path.startsWith("/storage/upload/files/")) {
                // For "/storage/upload/images/a.png" this gives ["", "storage", "upload",
                // "images", "a.png"]: five parts, the folder at index 3.
                String[] parts = path.split("/");
                Path file = data.resolve(parts[3]).resolve(parts[parts.length - 1]).normalize();
                // Deeper paths fail the length check. A name that normalizes to somewhere outside
                // the data folder also gets 404.
                if (parts.length != 5 || !file.startsWith(data.normalize()) || !Files.isRegularFile(file)) {
                    send(ex, 404, null, "{\"message\": \"Not found\"}");
                } else {
                    byte[] bytes = Files.readAllBytes(file);
                    ex.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/octet-stream");
                    ex.sendResponseHeaders(200, bytes.length);
                    ex.getResponseBody().write(bytes);
                }
                return;
            }
            // Unknown non-api paths answer 404 before auth is looked at, so they never give 401.
            String auth = ex.getRequestHeaders().getFirst(keyName);
            if (!path.startsWith("/api/")) {
                send(ex, 404, null, "{\"message\": \"Not found\"}");
            } else if (auth == null || !auth.replaceFirst("^Bearer ", "").equals(keyValue)) {
                send(ex, 401, null, "{\"message\": \"Unauthorized\"}");
            } else {
                // Values are URL-decoded, keys are not.
                Map<String, String> query = query(ex.getRequestURI().getRawQuery());
                switch (path) {
                    case "/api/config": send(ex, 200, null, wrap(read("config.json"))); break;
                    case "/api/ads": send(ex, 200, null, wrap(read("ads.json"))); break;
                    case "/api/ad-rules": send(ex, 200, null, wrap(read("ad-rule.json"))); break;
                    case "/api/apk": send(ex, 200, null, wrap(read("apk.json"))); break;
                    case "/api/resources": list(ex, "category", query.get("type"), query, true); break;
                    case "/api/resources/search": list(ex, "name", query.get("q"), query, false); break;
                    default: send(ex, 404, null, "{\"message\": \"Not found\"}");
                }
            }
        } catch (Exception e) {
            // The body names only the exception class.
            send(ex, 500, null, "{\"message\": \"" + e.getClass().getSimpleName() + "\"}");
        } finally {
            // This closes every exchange, including the file branch, which never closes the body
            // itself.
            ex.close();
        }
    }

    /** One page of the resources whose category equals, or whose name contains, the value. */
    private void list(HttpExchange ex, String field, String value, Map<String, String> query, boolean paged) throws IOException {
        // A missing search term becomes "", which every name contains. A missing type matches no
        // category, because equalsIgnoreCase(null) is false.
        String wanted = value == null ? "" : value.toLowerCase(Locale.ROOT);
        List<String> rows = new ArrayList<>();
        for (String row : objects(read("resources.json"))) {
            // Rows whose field is absent or not a JSON string give null here and are left out.
            String text = field(row, field);
            if (text != null && (paged ? text.equalsIgnoreCase(value) : text.toLowerCase(Locale.ROOT).contains(wanted))) rows.add(row);
        }
        int page = 1;
        try {
            // A page below 1 becomes 1, and a page that is not a number stays 1.
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
        }
        int size = paged ? PAGE_SIZE : SEARCH_PAGE_SIZE;
        // With 7 rows and 3 a page: page 3 gives 6..7, and page 4 gives 7..7, an empty list.
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        String link = null;
        // The link is sent only when rows remain after this page. For example, page 2 of 7 rows
        // ends at 6, so the link names page=3.
        if (to < rows.size()) {
            // Every page parameter is dropped and the other parameters are kept raw, still
            // encoded.
            String rest = ex.getRequestURI().getRawQuery().replaceAll("(^|&)page=[^&]*", "").replaceFirst("^&", "");
            // The Host header is echoed back, so the link uses the host and port the client
            // called.
            link = "<http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath() + "?"
                    + (rest.isEmpty() ? "" : rest + "&") + "page=" + (page + 1) + ">; rel=\"next\"";
        }
        String list = "[" + String.join(",", rows.subList(from, to)) + "]";
        // Search answers a bare list, with no currentPage.
        send(ex, 200, link, wrap(paged ? "{\"currentPage\": " + page + ", \"data\": " + list + "}" : list));
    }

    private String read(String name) throws IOException {
        // Trimmed, so wrap embeds the file's JSON without its trailing newline.
        return Files.readString(data.resolve(name)).trim();
    }

    private static String wrap(String json) {
        return "{\"data\": " + json + "}";
    }

    /** The top-level objects of a JSON array, as text. */
    private static List<String> objects(String array) {
        List<String> out = new ArrayList<>();
        // Only braces at depth 0 start or end an object, so nested objects stay inside their
        // parent's text.
        int depth = 0, start = 0;
        boolean inString = false;
        for (int i = 0; i < array.length(); i++) {
            char c = array.charAt(i);
            if (inString) {
                // Skips the escaped character, so \" does not end the string. Braces inside
                // strings are never counted.
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' && depth++ == 0) {
                start = i;
            } else if (c == '}' && --depth == 0) {
                out.add(array.substring(start, i + 1));
            }
        }
        return out;
    }

    /** A string field of a flat JSON object, escapes kept, or null. */
    private static String field(String object, String name) {
        // The first match anywhere wins, even one inside a nested object. Numbers and nulls do not
        // match.
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(object);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' or an empty key is dropped. For a repeated key the last value
                // wins.
                if (eq > 0) out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String link, String json) throws IOException {
        // The length is counted in UTF-8 bytes, not characters, because Content-Length needs
        // bytes.
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (link != null) ex.getResponseHeaders().set("Link", link);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
