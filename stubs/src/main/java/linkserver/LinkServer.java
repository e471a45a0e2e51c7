/*
 * LinkServer: a stand-in for the apps' PHP links back end (not the real one). It keeps all data
 * in memory and listens on loopback (127.0.0.1) only. There is one store per app path:
 *   tellinkdoni/fatellink.php, tellinkdoni/up.php                       (telegramlinks)
 *   instalinks/fainstalink.php, instalinks/up.php, instalinks/image/<name> (faapp)
 * Form POSTs (application/x-www-form-urlencoded, UTF-8) pick the action by the field "ac":
 *   8 link known? "1"/"0" | 9 add link "1" (or "0" if known) | 10 id of the link, or "none"
 *   7 search (word, limitfrom, limitto) as a JSON array, newest first | 6 report "1"/"0"
 * up.php takes a multipart/form-data POST and keeps the part "uploaded_file" under its filename;
 * image/<name> serves those bytes as image/jpeg. Tests start it on port 0 (a free port).
 * Run by hand: java linkserver.LinkServer [port]   (default 8080)
 */
package linkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkServer {
    private static final Map<String, String> FORMS = Map.of("tellinkdoni", "fatellink.php", "instalinks", "fainstalink.php");

    private static final class Store {
        final List<Map<String, String>> links = new ArrayList<>();
        final List<Map<String, String>> reports = new ArrayList<>();
        final Map<String, byte[]> uploads = new HashMap<>();
    }

    private final Map<String, Store> stores = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private LinkServer(int port) throws IOException {
        for (String app : FORMS.keySet()) stores.put(app, new Store());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "LinkServer"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving. */
    public static LinkServer start(int port) throws IOException {
        LinkServer s = new LinkServer(port);
        s.server.start();
        return s;
    }

    public int getPort() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    public void stop() { server.stop(0); pool.shutdownNow(); }
    /** The live link rows of an app (id, name, subject, description, link, id_user, tf); lock this server to iterate while requests run. */
    public synchronized List<Map<String, String>> links(String app) { return store(app).links; }
    /** The live report rows of an app (reason, name, email, massage, id_links, id_user). */
    public synchronized List<Map<String, String>> reports(String app) { return store(app).reports; }
    /** The bytes uploaded under fileName, or null. */
    public synchronized byte[] upload(String app, String fileName) { return store(app).uploads.get(fileName); }

    private Store store(String app) { return Objects.requireNonNull(stores.get(app), () -> "unknown app: " + app); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The raw target: a URI parse would read "//app/x" as host "app".
            String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "").replaceAll("/+", "/").replaceFirst("^/", "");
            String[] seg = path.split("/", 2);
            Store st = stores.get(seg[0]);
            String rest = seg.length > 1 ? seg[1] : "";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (st == null) { reply(ex, 404, "not found"); return; }
            if (rest.equals(FORMS.get(seg[0]))) {
                reply(ex, 200, form(st, parseForm(new String(body, StandardCharsets.UTF_8))));
            } else if (rest.equals("up.php")) {
                reply(ex, 200, upload(st, ex.getRequestHeaders().getFirst("Content-Type"), body));
            } else if (rest.startsWith("image/") && ex.getRequestMethod().equalsIgnoreCase("GET")) {
                byte[] img;
                synchronized (this) { img = st.uploads.get(rest.substring(6)); }
                if (img == null) { reply(ex, 404, "not found"); return; }
                ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                send(ex, 200, img);
            } else reply(ex, 404, "not found");
        } catch (RuntimeException e) { reply(ex, 500, "error: " + e);
        } finally { ex.close(); }
    }

    private synchronized String form(Store st, Map<String, String> f) {
        String ac = f.getOrDefault("ac", "").trim(), link = f.getOrDefault("link", "");
        Map<String, String> row = null;
        for (Map<String, String> r : st.links) if (link.equals(r.get("link"))) { row = r; break; }
        switch (ac) {
            case "8": return row != null ? "1" : "0";
            case "9": {
                if (row != null) return "0";
                long next = 1;
                for (Map<String, String> r : st.links) next = Math.max(next, toLong(r.get("id"), 0) + 1);
                Map<String, String> n = new LinkedHashMap<>(Map.of("id", String.valueOf(next)));
                for (String k : new String[]{"name", "subject", "description", "link", "id_user"}) n.put(k, f.getOrDefault(k, ""));
                n.put("tf", "1");
                st.links.add(n);
                return "1";
            }
            case "10": return row != null ? row.getOrDefault("id", "none") : "none";
            case "7": {
                String w = f.getOrDefault("word", "");
                List<Map<String, String>> hits = new ArrayList<>();
                for (Map<String, String> r : st.links)
                    if (has(r, "name", w) || has(r, "description", w) || has(r, "subject", w)) hits.add(r);
                hits.sort((a, b) -> Long.compare(toLong(b.get("id"), 0), toLong(a.get("id"), 0)));
                int from = (int) Math.max(0, toLong(f.get("limitfrom"), 0));
                int to = (int) Math.min(hits.size(), toLong(f.get("limitto"), hits.size()));
                StringBuilder sb = new StringBuilder("[");
                for (int i = from; i < to; i++) {
                    Map<String, String> r = hits.get(i);
                    sb.append(i > from ? ",{" : "{");
                    String[] keys = {"id", "name", "description", "subject", "link", "tf"};
                    for (int k = 0; k < keys.length; k++)
                        sb.append(k > 0 ? "," : "").append(json(keys[k])).append(':').append(json(r.get(keys[k])));
                    sb.append('}');
                }
                return sb.append(']').toString();
            }
            case "6": {
                String id = f.getOrDefault("id_links", "").trim();
                boolean known = false;
                for (Map<String, String> r : st.links) known |= id.equals(r.get("id"));
                if (!known) return "0";
                Map<String, String> rep = new LinkedHashMap<>();
                for (String k : new String[]{"reason", "name", "email", "massage", "id_links", "id_user"}) rep.put(k, f.getOrDefault(k, ""));
                st.reports.add(rep);
                return "1";
            }
            default: return "0";
        }
    }

    private String upload(Store st, String contentType, byte[] body) {
        Matcher bm = Pattern.compile("(?i)boundary=(\"([^\"]*)\"|[^;\\s]+)").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return "no file";
        byte[] delim = ("\r\n--" + (bm.group(2) != null ? bm.group(2) : bm.group(1))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] hdrEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // Look for "\r\n--boundary" with a CRLF put in front, so the first delimiter matches too.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r'; data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int he = indexOf(data, hdrEnd, start);
            int next = he < 0 ? -1 : indexOf(data, delim, he + 4);
            if (next < 0) break;
            String headers = new String(data, start, he - start, StandardCharsets.UTF_8);
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if ("uploaded_file".equals(name) && file != null && !file.isEmpty()) {
                file = file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1);
                byte[] bytes = Arrays.copyOfRange(data, he + 4, next);
                synchronized (this) { st.uploads.put(file, bytes); }
                return "file " + file + " uploaded";
            }
            pos = next;
        }
        return "no file";
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(\"([^\"]*)\"|[^;\\s]*)").matcher(headers);
        return m.find() ? (m.group(2) != null ? m.group(2) : m.group(1)) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static boolean has(Map<String, String> r, String key, String word) { String v = r.get(key); return v != null && v.contains(word); }

    private static long toLong(String s, long dflt) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    static String json(String s) {
        if (s == null) s = "";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static void reply(HttpExchange ex, int status, String text) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(ex, status, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    public static void main(String[] args) throws Exception {
        LinkServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
