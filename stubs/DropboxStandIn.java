import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;

/**
 * STAND-IN for the Dropbox API server, for tests and the example: no machine here reaches Dropbox.
 * It serves HTTPS on 127.0.0.1:443 with the self-signed certificate in stubs/dropbox.p12 and keeps
 * the files in a local folder. Only the routes that com.valdetra.clouding.DropBox uses:
 * list_folder, create_folder, upload and upload_session start / append_v2 / finish. Paths are
 * case-insensitive, "" is the root. Run from the project's root:
 * java -cp CLASSPATH stubs/DropboxStandIn.java FOLDER
 */
public class DropboxStandIn {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final File root;

    private final Map<String, ByteArrayOutputStream> sessions = new ConcurrentHashMap<>();

    private DropboxStandIn(File root) {
        this.root = root;
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]));
    }

    public static HttpsServer start(File folder) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/dropbox.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/2/files/", new DropboxStandIn(folder)::handle);
        server.start();
        return server;
    }

    /**
     * A 409 answer: Dropbox's error_summary and the route's error union.
     */
    private static class ApiError extends Exception {

        final Map<String, Object> error;

        ApiError(String summary, Map<String, Object> error) {
            super(summary);
            this.error = error;
        }
    }

    private void handle(HttpExchange exchange) {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Content routes take their argument in a header, RPC routes as the body.
            String arg = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
            JSONObject json = (JSONObject) new JSONParser().parse(arg != null ? arg : new String(body, StandardCharsets.UTF_8));
            String route = exchange.getRequestURI().getPath().substring("/2/files/".length());
            // Nothing here checks the Authorization header, whereas Dropbox answers 401 to a
            // request without a valid token.
            send(exchange, 200, JSONValue.toJSONString(route(route, json, body)));
        } catch (ApiError e) {
            send(exchange, 409, JSONValue.toJSONString(json("error_summary", e.getMessage(), "error", e.error)));
        } catch (Exception e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int code, String text) {
        try {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private Object route(String route, JSONObject arg, byte[] body) throws Exception {
        switch (route) {
            case "list_folder": {
                File dir = resolve(arg.get("path"));
                if (!dir.isDirectory()) {
                    throw new ApiError("path/not_found/", union("path", "not_found"));
                }
                List<Object> entries = new ArrayList<>();
                for (File f : dir.listFiles()) {
                    entries.add(metadata(f));
                }
                // Every entry comes back in one answer with has_more false, whereas Dropbox pages
                // long listings and expects list_folder/continue for the rest.
                return json("entries", entries, "cursor", UUID.randomUUID().toString(), "has_more", false);
            }
            case "create_folder": {
                File dir = resolve(arg.get("path"));
                if (dir.exists()) {
                    String kind = dir.isDirectory() ? "folder" : "file";
                    throw new ApiError("path/conflict/" + kind + "/", union("path", "conflict", kind));
                }
                dir.mkdirs();
                return metadata(dir);
            }
            case "upload": {
                Map<String, Object> stored = store(arg, body);
                if (stored == null) {
                    throw new ApiError("path/conflict/file/",
                            json(".tag", "path", "reason", union("conflict", "file"), "upload_session_id", ""));
                }
                return stored;
            }
            case "upload_session/start": {
                String id = UUID.randomUUID().toString();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                data.writeBytes(body);
                sessions.put(id, data);
                return json("session_id", id);
            }
            case "upload_session/append_v2":
                session((JSONObject) arg.get("cursor"), null).writeBytes(body);
                return null;
            case "upload_session/finish": {
                JSONObject cursor = (JSONObject) arg.get("cursor");
                ByteArrayOutputStream data = session(cursor, "lookup_failed");
                data.writeBytes(body);
                Map<String, Object> stored = store((JSONObject) arg.get("commit"), data.toByteArray());
                if (stored == null) {
                    throw new ApiError("path/conflict/file/", union("path", "conflict", "file"));
                }
                sessions.remove(cursor.get("session_id"));
                return stored;
            }
            default:
                throw new IllegalArgumentException("unknown route " + route);
        }
    }

    /**
     * The cursor's session once its offset is the count of bytes kept; errors go under wrap
     * where the route's error union nests the lookup error.
     */
    private ByteArrayOutputStream session(JSONObject cursor, String wrap) throws ApiError {
        ByteArrayOutputStream data = sessions.get(cursor.get("session_id"));
        if (data != null && ((Number) cursor.get("offset")).longValue() == data.size()) {
            return data;
        }
        Map<String, Object> error = data == null ? union("not_found")
                : json(".tag", "incorrect_offset", "correct_offset", (long) data.size());
        String summary = error.get(".tag") + "/";
        if (wrap != null) {
            error = union(wrap, error);
            summary = wrap + "/" + summary;
        }
        throw new ApiError(summary, error);
    }

    /**
     * Writes the bytes at the commit's path by its mode: overwrite replaces, any other mode finds
     * an existing file in conflict and gives null.
     */
    private Map<String, Object> store(JSONObject commit, byte[] bytes) throws Exception {
        File f = resolve(commit.get("path"));
        // Only the mode is read here, so a clash always fails. Dropbox with autorename set stores
        // the file under a new name instead, and its update mode overwrites when the given rev
        // matches.
        if (f.exists() && !"overwrite".equals(commit.get("mode"))) {
            return null;
        }
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), bytes);
        if (commit.get("client_modified") != null) {
            f.setLastModified(Instant.parse((String) commit.get("client_modified")).toEpochMilli());
        }
        return metadata(f);
    }

    /**
     * The local file of a Dropbox path: each segment matches an existing name without regard to
     * case, and a new one keeps the case it was given.
     */
    private File resolve(Object path) {
        File f = root;
        for (String segment : ((String) path).split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            File match = new File(f, segment);
            String[] names = f.list();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].equalsIgnoreCase(segment)) {
                    match = new File(f, names[i]);
                }
            }
            f = match;
        }
        return f;
    }

    private Map<String, Object> metadata(File f) {
        String display = "/" + root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        String lower = display.toLowerCase(Locale.ROOT);
        Map<String, Object> m = json(".tag", f.isDirectory() ? "folder" : "file", "name", f.getName(),
                "id", "id:" + Integer.toHexString(lower.hashCode()), "path_lower", lower, "path_display", display);
        if (f.isFile()) {
            String modified = Instant.ofEpochMilli(f.lastModified()).truncatedTo(ChronoUnit.SECONDS).toString();
            m.put("client_modified", modified);
            m.put("server_modified", modified);
            m.put("rev", String.format("%016x", f.lastModified()));
            m.put("size", f.length());
        }
        return m;
    }

    /**
     * A JSON object from name, value pairs, in their order: the SDK reads ".tag" first.
     */
    private static Map<String, Object> json(Object... pairs) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /**
     * Dropbox's nested union: union("path", "conflict", "file") is
     * {".tag":"path","path":{".tag":"conflict","conflict":{".tag":"file"}}}; a last argument that
     * is a map is the value of the tag before it.
     */
    private static Map<String, Object> union(Object... tags) {
        if (tags.length == 1) {
            return json(".tag", tags[0]);
        }
        Object[] rest = Arrays.copyOfRange(tags, 1, tags.length);
        return json(".tag", tags[0], (String) tags[0], rest[0] instanceof Map ? rest[0] : union(rest));
    }
}
