/*
 * Serves the ticket API from in-memory JSON built from the seed's "desk" object, and answers 401
 * unless a request carries the seeded Authorization and orgId headers. The path segments after the
 * first two pick the resource: products, contacts (create, search by e-mail, get by id) and
 * tickets (create, search by e-mail, read or patch by id or number, comments, sendReply,
 * attachments, threads). create gives each ticket an id from the shared counter and a number from
 * 1001 on, unless the ticket already has them. It also gives the ticket empty comment and
 * attachment lists and a first thread made from its description. Seeded replies are added after
 * that first thread, and threads are listed newest first. tickets and setStatus read and change
 * the same state without a request. A path that matches nothing, or an unknown ticket, gets 404
 * with RESOURCE_NOT_FOUND.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInServer.Part;
import standin.StandInServer.Req;
import standin.StandInServer.Res;

import static standin.StandInServer.copy;
import static standin.StandInServer.esc;
import static standin.StandInServer.find;
import static standin.StandInServer.now;

/** The support-ticket API: products, contacts, and tickets with their comments, threads and attachments. */
final class Desk implements StandInServer.Party {

    /** The id under which the app's own comments, threads and attachments are written. */
    private static final String APP_USER = "17475000003520001";

    private final String base;
    private final String token;
    private final String orgId;
    private final JSONArray products;
    private final JSONArray contacts = new JSONArray();
    private final JSONArray tickets = new JSONArray();
    private final Map<String, JSONArray> comments = new HashMap<>();
    private final Map<String, JSONArray> threads = new HashMap<>();
    private final Map<String, JSONArray> attachments = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 17475000004000001L;
    private int nextNumber = 1001;

    Desk(JSONObject seed, String server) throws JSONException {
        JSONObject desk = seed.getJSONObject("desk");
        base = server + "/support.ticketdesk.example/api/v1";
        token = desk.getString("authorization");
        orgId = desk.getString("orgId");
        products = desk.getJSONArray("products");
        JSONArray seeded = desk.optJSONArray("tickets");
        for (int i = 0; seeded != null && i < seeded.length(); i++) {
            JSONArray replies = (JSONArray) seeded.getJSONObject(i).remove("threads");
            String id = create(seeded.getJSONObject(i)).getString("id");
            for (int c = 0; replies != null && c < replies.length(); c++) {
                threads.get(id).put(replies.getJSONObject(c));
            }
        }
    }

    @Override
    public Res handle(Req r) throws Exception {
        if (!token.equals(r.header("Authorization")) || !orgId.equals(r.header("orgId"))) {
            return Res.json(401, new JSONObject().put("errorCode", "INVALID_OAUTH").put("message", "bad Authorization or orgId"));
        }
        List<String> s = r.segs.size() > 2 ? r.segs.subList(2, r.segs.size()) : List.of();
        String m = r.method;
        if (s.equals(List.of("products"))) {
            return data(products);
        }
        if (s.equals(List.of("contacts")) && m.equals("POST")) {
            JSONObject c = r.json();
            if (find(contacts, "email", c.optString("email", null)) != null) {
                return Res.json(409, new JSONObject().put("errorCode", "DUPLICATE_VALUE").put("message", "email exists"));
            }
            JSONObject cf = c.optJSONObject("customFields") == null ? new JSONObject() : c.getJSONObject("customFields");
            c.put("customFields", cf.put("Company Name", cf.optString("Company Name")).put("VAT ID", cf.optString("VAT ID")));
            c.put("cf", c.optJSONObject("cf") == null ? new JSONObject() : c.getJSONObject("cf"));
            contacts.put(c.put("id", id()).put("createdTime", now()));
            return Res.json(200, c);
        }
        if (s.equals(List.of("contacts", "search"))) {
            JSONArray found = new JSONArray();
            JSONObject c = find(contacts, "email", r.q("email"));
            return c == null ? new Res(204, "application/json", new byte[0]) : data(found.put(c));
        }
        if (s.size() == 2 && s.get(0).equals("contacts")) {
            JSONObject c = find(contacts, "id", s.get(1));
            return c == null ? new Res(204, "application/json", new byte[0]) : Res.json(200, c);
        }
        if (s.equals(List.of("tickets")) && m.equals("POST")) {
            return Res.json(200, create(r.json()));
        }
        if (s.equals(List.of("tickets", "search"))) {
            JSONArray found = new JSONArray();
            for (int i = 0; i < tickets.length(); i++) {
                if (tickets.getJSONObject(i).optString("email").equalsIgnoreCase(r.q("email"))) {
                    found.put(tickets.getJSONObject(i));
                }
            }
            return Res.json(200, new JSONObject().put("count", found.length()).put("data", found));
        }
        JSONObject t = s.size() >= 2 && s.get(0).equals("tickets") ? ticket(s.get(1)) : null;
        if (t == null) {
            return Res.json(404, new JSONObject().put("errorCode", "RESOURCE_NOT_FOUND").put("message", "no resource " + r.path));
        }
        String id = t.getString("id");
        String sub = s.size() > 2 ? s.get(2) : "";
        if (sub.isEmpty()) {
            if (m.equals("PATCH")) {
                JSONObject body = r.json();
                for (java.util.Iterator<String> it = body.keys(); it.hasNext(); ) {
                    String k = it.next();
                    t.put(k, body.get(k));
                }
                t.put("modifiedTime", now());
            }
            return Res.json(200, t);
        }
        if (sub.equals("comments")) {
            if (m.equals("POST")) {
                JSONObject body = r.json();
                JSONObject contact = find(contacts, "id", t.optString("contactId", null));
                JSONObject c = new JSONObject().put("id", id()).put("content", body.optString("content"))
                        .put("contentType", body.optString("contentType", "plainText")).put("isPublic", body.optBoolean("isPublic", true))
                        .put("commenterId", APP_USER).put("commentedTime", now())
                        .put("commenter", new JSONObject().put("firstName", contact == null ? "App" : contact.optString("firstName"))
                                .put("lastName", contact == null ? "User" : contact.optString("lastName")));
                comments.get(id).put(c);
                t.put("modifiedTime", now());
                return Res.json(200, c);
            }
            return data(comments.get(id));
        }
        if (sub.equals("sendReply")) {
            t.put("modifiedTime", now());
            return Res.json(200, new JSONObject().put("ticketId", id).put("status", "SUCCESS"));
        }
        if (sub.equals("attachments")) {
            if (s.size() == 5) {
                byte[] bytes = files.get(s.get(3));
                return bytes == null ? Res.json(404, new JSONObject().put("errorCode", "RESOURCE_NOT_FOUND"))
                        : Res.bytes("application/octet-stream", bytes);
            }
            if (m.equals("POST")) {
                Part file = r.parts().get("file");
                if (file == null) {
                    return Res.json(422, new JSONObject().put("errorCode", "INVALID_DATA").put("message", "no file part"));
                }
                String attId = id();
                files.put(attId, file.data);
                JSONObject contact = find(contacts, "id", t.optString("contactId", null));
                JSONObject a = new JSONObject().put("id", attId).put("name", file.filename == null ? "attachment" : file.filename)
                        .put("size", String.valueOf(file.data.length)).put("isPublic", true).put("createdTime", now())
                        .put("href", base + "/tickets/" + id + "/attachments/" + attId + "/content").put("creatorId", APP_USER)
                        .put("creator", contact == null ? new JSONObject() : new JSONObject().put("firstName", contact.optString("firstName"))
                                .put("lastName", contact.optString("lastName")).put("email", contact.optString("email")));
                attachments.get(id).put(a);
                t.put("attachmentCount", String.valueOf(attachments.get(id).length())).put("modifiedTime", now());
                return Res.json(200, a);
            }
            return data(attachments.get(id));
        }
        if (sub.equals("threads")) {
            JSONObject th = s.size() == 4 ? find(threads.get(id), "id", s.get(3)) : null;
            if (s.size() == 4) {
                return th == null ? Res.json(404, new JSONObject().put("errorCode", "RESOURCE_NOT_FOUND")) : Res.json(200, th);
            }
            JSONArray list = new JSONArray();
            // newest first, as the desk lists them: the ticket's own first message comes last
            for (int i = threads.get(id).length() - 1; i >= 0; i--) {
                list.put(copy(threads.get(id).getJSONObject(i), "content", "attachments"));
            }
            return data(list);
        }
        return Res.json(404, new JSONObject().put("errorCode", "RESOURCE_NOT_FOUND").put("message", "no resource " + r.path));
    }

    /** The tickets opened with this e-mail, or the one with this id or number, each with its comments and attachments. */
    List<JSONObject> tickets(String key) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < tickets.length(); i++) {
            JSONObject t = tickets.getJSONObject(i);
            if (key.equalsIgnoreCase(t.optString("email")) || key.equals(t.getString("id")) || key.equals(t.getString("ticketNumber"))) {
                found.add(copy(t).put("comments", comments.get(t.getString("id"))).put("attachments", attachments.get(t.getString("id"))));
            }
        }
        return found;
    }

    boolean setStatus(String ticket, String status) {
        try {
            JSONObject t = ticket(ticket);
            if (t == null) {
                return false;
            }
            t.put("status", status).put("statusType", status).put("modifiedTime", now());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private JSONObject ticket(String idOrNumber) throws JSONException {
        JSONObject t = find(tickets, "id", idOrNumber);
        return t != null ? t : find(tickets, "ticketNumber", idOrNumber);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static Res data(JSONArray items) throws JSONException {
        return Res.json(200, new JSONObject().put("data", items));
    }

    private JSONObject create(JSONObject t) throws JSONException {
        String id = t.has("id") ? t.getString("id") : id();
        String time = now();
        t.put("id", id).put("ticketNumber", t.has("ticketNumber") ? t.getString("ticketNumber") : String.valueOf(nextNumber++)).put("createdTime", time).put("modifiedTime", time)
                .put("status", t.optString("status", "Open")).put("statusType", "Open").put("attachmentCount", "0");
        tickets.put(t);
        comments.put(id, new JSONArray());
        attachments.put(id, new JSONArray());
        JSONObject first = new JSONObject().put("id", id()).put("status", "SUCCESS").put("attachmentCount", "0")
                .put("canReply", true).put("content", "<div>" + esc(t.optString("description")) + "</div>")
                .put("createdTime", time).put("fromEmailAddress", t.optString("email")).put("channel", t.optString("channel"))
                .put("author", new JSONObject().put("id", APP_USER).put("email", t.optString("email")))
                .put("attachments", new JSONArray());
        threads.put(id, new JSONArray().put(first));
        return t;
    }
}
