/*
 * Every outside service is answered from one process, using in-memory data built from seed.json,
 * where each {server} is replaced by this server's own URL. Kct, Desk and Sites each serve their
 * own hosts. Each request is handled while holding this server's lock, and so are the read-back
 * methods, so the parties' state changes one request at a time.
 */
package standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * One loopback server standing in for every outside party the app calls. A request for
 * https://HOST/path arrives as /HOST/path; the first path segment picks the party.
 */
public final class StandInServer {

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mMwaDgARwzEcQBNUhcBK9VImgAAAABJRU5ErkJggg==");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    interface Party {
        Res handle(Req r) throws Exception;
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Kct kct;
    private final Desk desk;
    private final Sites sites;

    private StandInServer(int port) throws IOException, JSONException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        JSONObject seed = new JSONObject(readSeed().replace("{server}", url()));
        kct = new Kct(seed);
        desk = new Desk(seed, url());
        sites = new Sites(seed, url());
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the data of seed.json. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stand-in server not started", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.url());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Texts the SMS gateway was asked to send to this phone number, oldest first. */
    public synchronized List<String> smsSentTo(String phone) {
        return new ArrayList<>(sites.sms.getOrDefault(phone, List.of()));
    }

    /** Bodies of the requests the Noonic service received, oldest first. */
    public synchronized List<JSONObject> noonicRequests() {
        return new ArrayList<>(sites.noonic);
    }

    /** Confirms a signed-up account, as its e-mail link would; false when there is no such account. */
    public synchronized boolean confirmAccount(String email) {
        return kct.confirm(email) != null;
    }

    /** The keycoins an account has left, -1 when there is no such account. */
    public synchronized int keycoins(String email) {
        return kct.balance(email);
    }

    /**
     * Support-side change of a ticket's status (by id or number), e.g. "on hold", which the app
     * shows as an unread ticket notification; false when there is no such ticket.
     */
    public synchronized boolean setTicketStatus(String ticket, String status) {
        return desk.setStatus(ticket, status);
    }

    /**
     * The support tickets opened with this e-mail, or the one ticket with this id or number, each
     * with its "comments" and "attachments".
     */
    public synchronized List<JSONObject> tickets(String emailOrTicket) {
        try {
            return desk.tickets(emailOrTicket);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), UTF_8);
            }
        }
        return Files.readString(new File("stubs/server/seed.json").toPath());
    }

    private void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                // Any GET whose path ends in .png gets the same small PNG, whatever its host, so
                // no real image is ever returned.
                if (r.method.equals("GET") && r.path.endsWith(".png")) {
                    res = Res.bytes("image/png", PNG);
                } else if (r.host.equals("api.server.example") || r.host.equals("staging.server.example")) {
                    res = kct.handle(r);
                } else if (r.host.equals("support.ticketdesk.example")) {
                    res = desk.handle(r);
                } else {
                    res = sites.handle(r);
                }
            }
        } catch (Exception e) {
            // Any exception from a party becomes a 500 with an ok:false JSON body, whichever host
            // was asked.
            e.printStackTrace();
            res = Res.json(500, "{\"ok\":false,\"error\":" + JSONObject.quote(String.valueOf(e)) + "}");
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        // HttpServer reads a length of -1 as no body; 0 would instead mean a chunked body of
        // unknown length.
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static JSONObject copy(JSONObject o, String... without) throws JSONException {
        JSONObject c = new JSONObject(o.toString());
        for (String k : without) {
            c.remove(k);
        }
        return c;
    }

    static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; value != null && i < items.length(); i++) {
            if (value.equalsIgnoreCase(items.getJSONObject(i).optString(key, null))) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** The items whose fields equal every query parameter except the paging ones, sorted and limited. */
    static JSONArray select(JSONArray items, Map<String, String> query) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            boolean match = true;
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (!Arrays.asList("sort", "limit", "with_content", "version", "with_versions").contains(e.getKey())) {
                    match &= e.getValue().equalsIgnoreCase(item.optString(e.getKey(), null));
                }
            }
            if (match) {
                out.add(item);
            }
        }
        String sort = query.get("sort");
        if (sort != null) {
            String key = sort.split(" ")[0];
            Comparator<JSONObject> c = Comparator.comparing((JSONObject o) -> o.optDouble(key, Double.NaN))
                    .thenComparing(o -> o.optString(key));
            out.sort(sort.toUpperCase().endsWith(" DESC") ? c.reversed() : c);
        }
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : out.size();
        return new JSONArray(out.subList(0, Math.min(limit, out.size())));
    }

    /** A request split into host, path after the host, query and body. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final List<String> segs = new ArrayList<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            // The first segment is the host the app asked for. For example, /HOST/a//b/ gives host
            // HOST and path /a/b, because empty segments are dropped.
            String[] parts = ex.getRequestURI().getRawPath().split("/");
            host = parts.length > 1 ? decode(parts[1]) : "";
            for (int i = 2; i < parts.length; i++) {
                if (!parts[i].isEmpty()) {
                    segs.add(decode(parts[i]));
                }
            }
            path = "/" + String.join("/", segs);
            parse(ex.getRequestURI().getRawQuery(), query);
            // Form fields go into the same map as the query, so a field that repeats a query
            // parameter is joined after it with a comma.
            if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, UTF_8), query);
            }
        }

        /** A repeated parameter (a client's list, as id=a&id=b) keeps its values joined by commas. */
        private static void parse(String raw, Map<String, String> into) {
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    into.merge(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)), (a, b) -> a + "," + b);
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, UTF_8);
        }

        String q(String key) {
            return query.get(key);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JSONObject json() throws JSONException {
            String text = new String(body, UTF_8);
            return text.isBlank() ? new JSONObject() : new JSONObject(text);
        }

        /** The parts of a multipart/form-data body by name. */
        Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            String type = String.valueOf(header("Content-Type"));
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, ISO_8859_1);
            for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
                int end = chunk.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = chunk.substring(0, end);
                String data = chunk.substring(end + 4);
                data = data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data;
                Part p = new Part();
                p.data = data.getBytes(ISO_8859_1);
                p.filename = attr(head, "filename");
                parts.put(attr(head, "name"), p);
            }
            return parts;
        }

        private static String attr(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }

    static final class Part {
        String filename;
        byte[] data;

        String text() {
            return new String(data, UTF_8);
        }
    }

    static final class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object json) {
            return new Res(status, "application/json; charset=UTF-8", json.toString().getBytes(UTF_8));
        }

        static Res html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                    + "</title></head><body>" + body + "</body></html>";
            return new Res(status, "text/html; charset=UTF-8", page.getBytes(UTF_8));
        }

        static Res text(int status, String text) {
            return new Res(status, "text/plain; charset=UTF-8", text.getBytes(UTF_8));
        }

        static Res bytes(String type, byte[] body) {
            return new Res(200, type, body);
        }
    }
}
