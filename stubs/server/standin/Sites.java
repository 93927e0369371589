/*
 * Answers the smaller hosts by routing on the host name, with pages, news, events, places and
 * videos all read from the seed. The `box` host walks a nested JSON tree, one path segment at a
 * time. SMS texts and request-service posts are appended to the package-visible `sms` and `noonic`
 * fields, where callers can read them back.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInServer.Req;
import standin.StandInServer.Res;

import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.StandInServer.esc;
import static standin.StandInServer.find;

/**
 * The smaller parties: vendor web pages (EULA, privacy, terms, news, events, e-shop), advertising,
 * the online-resources box, geocoding, the YouTube Data API, the SMS gateway and the Noonic service.
 */
final class Sites implements StandInServer.Party {

    final Map<String, List<String>> sms = new LinkedHashMap<>();
    final List<JSONObject> noonic = new ArrayList<>();
    private final String server;
    private final JSONObject pages;
    private final JSONArray news;
    private final JSONArray events;
    private final JSONObject box;
    private final JSONArray places;
    private final JSONArray playlists;
    private final JSONArray videos;
    private final JSONArray models;

    Sites(JSONObject seed, String server) throws JSONException {
        this.server = server;
        pages = seed.getJSONObject("pages");
        news = seed.getJSONArray("news");
        events = seed.getJSONArray("events");
        box = seed.getJSONObject("box");
        places = seed.getJSONArray("places");
        playlists = seed.getJSONObject("youtube").getJSONArray("playlists");
        videos = seed.getJSONObject("youtube").getJSONArray("videos");
        models = seed.getJSONObject("kct").getJSONArray("toolModels");
    }

    @Override
    public Res handle(Req r) throws Exception {
        List<String> s = r.segs;
        switch (r.host) {
            case "vendor.example":
                if (s.size() >= 2 && s.get(1).equals("news")) {
                    return list(news, s, "news", "news-content-list", "news-content-new");
                }
                JSONObject lang = s.size() == 2 ? pages.optJSONObject(s.get(0)) : null;
                JSONArray page = lang == null ? null : lang.optJSONArray(s.get(1));
                if (page == null) {
                    return Res.html(404, "Not found", "<h1>Not found</h1>");
                }
                StringBuilder b = new StringBuilder("<div class=\"page-content\"><p><strong><span>")
                        .append(esc(page.getString(0))).append("</span></strong></p>");
                for (int i = 1; i < page.length(); i++) {
                    b.append("<p>").append(esc(page.getString(i))).append("</p>");
                }
                return Res.html(200, s.get(1), "<header><a href=\"/\">Vendor</a></header>" + b.append("</div>"));
            case "www.vendor.example":
                return s.size() >= 2 && (s.get(1).equals("events") || s.get(1).equals("eventi"))
                        ? list(events, s, s.get(1), "events-content-list", "events-content-event")
                        : Res.html(404, "Not found", "<h1>Not found</h1>");
            case "app.vendor.example":
                String tool = r.q("tool");
                if (!r.path.equals("/advertising/index.php") || find(models, "code", tool) == null) {
                    return Res.text(404, "");
                }
                // an offer of a tool asks for information about it; an offer of a feature is an image only
                String feature = r.q("feature");
                String image = tool + (feature == null || feature.isEmpty() ? "_adv_request" : "_adv_" + r.q("lang"));
                return Res.text(200, server + "/app.vendor.example/advertising/images/" + image + ".png");
            case "box.vendor.example":
                Object node = box;
                for (String seg : s) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(seg) : null;
                }
                if (node instanceof String) {
                    String name = s.get(s.size() - 1);
                    String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".html") ? "text/html" : "text/plain";
                    return Res.bytes(type + "; charset=UTF-8", ((String) node).getBytes(UTF_8));
                }
                return node == null ? Res.json(404, new JSONObject().put("error", "not found")) : Res.json(200, listing((JSONObject) node));
            case "shop.vendor.example":
                StringBuilder shop = new StringBuilder("<h1>E-shop ").append(esc(r.path)).append("</h1><ul>");
                for (int i = 0; i < models.length(); i++) {
                    shop.append("<li>").append(esc(models.getJSONObject(i).getString("name"))).append("</li>");
                }
                return Res.html(200, "E-shop", shop.append("</ul>").toString());
            case "nominatim.openstreetmap.org":
                return Res.json(200, geocode(r));
            case "youtube.googleapis.com":
                return youtube(r);
            case "sms.gateway.example":
                JSONObject msg = r.json();
                if (!r.path.equals("/send") || msg.optString("to").isEmpty() || msg.optString("text").isEmpty()) {
                    return Res.json(400, new JSONObject().put("status", "ERROR"));
                }
                sms.computeIfAbsent(msg.getString("to"), k -> new ArrayList<>()).add(msg.getString("text"));
                return Res.json(200, new JSONObject().put("status", "OK"));
            case "requests.noonic.example":
                JSONObject req = r.json();
                if (!r.path.equals("/send") || req.optString("email").isEmpty()) {
                    return Res.json(400, new JSONObject().put("result", "ERROR"));
                }
                noonic.add(req);
                return Res.json(200, new JSONObject().put("result", "SEND_RESPONSE_OK"));
            default:
                return Res.text(404, "unknown host " + r.host);
        }
    }

    /** A news or events page (path lang/name) or one item of it (lang/name/id), in the markup the grabbers read. */
    private Res list(JSONArray items, List<String> s, String name, String listId, String prefix) throws JSONException {
        String base = server + "/" + (prefix.startsWith("news") ? "vendor.example/" : "www.vendor.example/") + s.get(0) + "/" + name + "/";
        StringBuilder b = new StringBuilder("<div id=\"").append(listId).append("\">");
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject n = items.getJSONObject(i);
            if (!n.getString("lang").equals(s.get(0)) || (s.size() == 3 && !s.get(2).equals(n.optString("id")))) {
                continue;
            }
            count++;
            b.append("<div class=\"").append(prefix).append("-container\"><a href=\"").append(base).append(n.getInt("id"))
                    .append("\"><div class=\"").append(prefix).append("-image\"><img src=\"").append(esc(n.getString("image")))
                    .append("\"></div><div class=\"").append(prefix).append("-description\"><div class=\"date\">")
                    .append(esc(n.getString("year"))).append(" | ").append(esc(n.getString("date")))
                    .append("</div><div class=\"title\">").append(esc(n.getString("title"))).append("</div><div class=\"content\">")
                    .append(esc(n.getString("content"))).append("</div></div></a></div>");
        }
        return count == 0 ? Res.html(404, "Not found", "<h1>Not found</h1>") : Res.html(200, name, b.append("</div>").toString());
    }

    private static JSONObject listing(JSONObject dir) throws JSONException {
        JSONArray dirs = new JSONArray();
        JSONArray files = new JSONArray();
        for (java.util.Iterator<String> it = dir.keys(); it.hasNext(); ) {
            String name = it.next();
            Object child = dir.get(name);
            if (child instanceof JSONObject) {
                dirs.put(new JSONObject().put("name", name).put("type", "dir").put("count_files", count((JSONObject) child)));
            } else {
                files.put(new JSONObject().put("name", name).put("type", "file"));
            }
        }
        return new JSONObject().put("dirs", dirs).put("files", files);
    }

    private static int count(JSONObject dir) throws JSONException {
        int n = 0;
        for (java.util.Iterator<String> it = dir.keys(); it.hasNext(); ) {
            Object child = dir.get(it.next());
            n += child instanceof JSONObject ? count((JSONObject) child) : 1;
        }
        return n;
    }

    /** "lat,lon" gives the nearest place; otherwise the places whose text holds every given term. */
    private JSONArray geocode(Req r) throws JSONException {
        String q = r.q("q");
        JSONArray out = new JSONArray();
        if (q != null && q.matches("\\s*-?[0-9.]+\\s*,\\s*-?[0-9.]+\\s*")) {
            String[] ll = q.split(",");
            JSONObject best = null;
            double bestDistance = Double.MAX_VALUE;
            for (int i = 0; i < places.length(); i++) {
                JSONObject p = places.getJSONObject(i);
                double d = Math.pow(p.getDouble("lat") - Double.parseDouble(ll[0].trim()), 2)
                        + Math.pow(p.getDouble("lon") - Double.parseDouble(ll[1].trim()), 2);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = p;
                }
            }
            return best == null ? out : out.put(best);
        }
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.getJSONObject(i);
            StringBuilder text = new StringBuilder(p.getString("display_name").toLowerCase());
            for (java.util.Iterator<String> it = p.getJSONObject("address").keys(); it.hasNext(); ) {
                text.append(' ').append(p.getJSONObject("address").getString(it.next()).toLowerCase());
            }
            // As the real service, a country is found by its English name too.
            text.append(' ').append(new java.util.Locale("", p.getJSONObject("address").optString("country_code"))
                    .getDisplayCountry(java.util.Locale.ENGLISH).toLowerCase());
            boolean match = true;
            // All given terms must match here, and every matching place is returned, whereas the
            // real Nominatim refuses `q` together with structured fields and caps results at ten
            // by default.
            for (String k : new String[]{"q", "street", "city", "country", "state", "postalcode"}) {
                for (String term : r.q(k) == null ? new String[0] : r.q(k).toLowerCase().split("[\\s,]+")) {
                    match &= text.indexOf(term) >= 0;
                }
            }
            if (match) {
                out.put(p);
            }
        }
        return out;
    }

    private Res youtube(Req r) throws JSONException {
        JSONArray items = new JSONArray();
        if (r.path.equals("/youtube/v3/playlists") || r.path.equals("/youtube/v3/videos")) {
            boolean lists = r.path.endsWith("playlists");
            // The `part` and `key` parameters are ignored, so every video always gets its snippet,
            // contentDetails and statistics, unlike the real YouTube Data API, which needs a key
            // or OAuth and returns only the requested parts.
            for (String id : String.valueOf(r.q("id")).split(",")) {
                JSONObject o = find(lists ? playlists : videos, "id", id);
                if (o == null) {
                    continue;
                }
                JSONObject snippet = new JSONObject().put("title", o.getString("title"));
                JSONObject item = new JSONObject().put("kind", lists ? "youtube#playlist" : "youtube#video").put("id", id).put("snippet", snippet);
                if (!lists) {
                    snippet.put("description", o.getString("description")).put("thumbnails", new JSONObject().put("high",
                            new JSONObject().put("url", server + "/youtube.googleapis.com/vi/" + id + "/hqdefault.png")));
                    item.put("contentDetails", new JSONObject().put("duration", o.getString("duration")))
                            .put("statistics", new JSONObject().put("viewCount", String.valueOf(o.getInt("views"))));
                }
                items.put(item);
            }
            return Res.json(200, new JSONObject().put("kind", "youtube#" + (lists ? "playlist" : "video") + "ListResponse").put("items", items));
        }
        JSONObject list = find(playlists, "id", r.q("playlistId"));
        if (!r.path.equals("/youtube/v3/playlistItems") || list == null) {
            return Res.json(404, new JSONObject().put("error", new JSONObject().put("code", 404).put("message", "playlistNotFound")));
        }
        JSONArray ids = list.getJSONArray("videos");
        // A missing `maxResults` defaults to 5, as in the real API, but values above 50 are not
        // refused here the way the real API refuses them.
        int size = r.q("maxResults") == null ? 5 : Integer.parseInt(r.q("maxResults"));
        // Page tokens here are plain decimal offsets, for example "5" after a first page of five,
        // whereas the real API issues opaque strings.
        int from = r.q("pageToken") == null ? 0 : Integer.parseInt(r.q("pageToken"));
        for (int i = from; i < Math.min(ids.length(), from + size); i++) {
            items.put(new JSONObject().put("id", list.getString("id") + "_" + i).put("snippet", new JSONObject()
                    .put("resourceId", new JSONObject().put("kind", "youtube#video").put("videoId", ids.getString(i)))));
        }
        JSONObject out = new JSONObject().put("kind", "youtube#playlistItemListResponse").put("items", items)
                .put("pageInfo", new JSONObject().put("totalResults", ids.length()).put("resultsPerPage", size));
        if (from + size < ids.length()) {
            out.put("nextPageToken", String.valueOf(from + size));
        }
        if (from > 0) {
            out.put("prevPageToken", String.valueOf(Math.max(0, from - size)));
        }
        return Res.json(200, out);
    }
}
