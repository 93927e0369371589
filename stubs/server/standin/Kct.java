/*
 * Serves the KCT account, wallet, tool and key-comparative routes from a seed JSON object and
 * keeps all changes in memory. `handle` routes on the path. Registration, sign-in, confirmation,
 * resend, password recovery and the webapp pages come first and need no header. Every other route
 * needs a `Bearer` token that sign-in put in `tokens`; logout and password recovery remove tokens.
 * A key-comparative search debits its cost once per key, through `credit`, and only when the
 * `X-Confirmed` header is true. Tools link to an account by serial and afterwards are reached by
 * id under `/tools`.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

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
import static standin.StandInServer.select;

/** The KCT REST API: accounts, profiles, wallets, tools, key comparatives, util URLs and web pages. */
final class Kct implements StandInServer.Party {

    private static final String API = "/api/my/v1";
    private static final List<String> PROFILE_KEYS = List.of("lastName", "firstName", "company", "province", "state",
            "phone", "fax", "lang", "privacy", "whoAmI", "interestCategories", "hasKeylineTools",
            "hasOtherManufacturersTools", "otherManufacturersTools", "newsletter", "address", "zipcode", "mobile",
            "city", "latitude", "longitude", "vat_number", "eula", "mobile_verified");
    private static final List<String> TOOL_USER_KEYS = List.of("address", "zipcode", "label", "state", "province",
            "city", "eula", "latitude", "longitude", "tool_id", "link_mobile_number");

    static final class Account {
        JSONObject profile;
        String password;
        int balance;
        final JSONArray transactions = new JSONArray();
        final Set<String> bought = new HashSet<>();
        final List<String> cart = new ArrayList<>();
        final List<String> chat = new ArrayList<>();

        long id() {
            return profile.optLong("id");
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final JSONArray models;
    private final JSONArray tools;
    private final JSONArray groups;
    private final JSONArray wholesalers;
    private final JSONArray market;
    private final JSONArray keys;
    private final JSONArray utilUrls;
    private final int minPassword;
    private final Random random = new Random();
    private long nextUserId = 1001;

    Kct(JSONObject seed) throws JSONException {
        JSONObject kct = seed.getJSONObject("kct");
        models = kct.getJSONArray("toolModels");
        tools = kct.getJSONArray("tools");
        groups = kct.getJSONArray("featureGroups");
        wholesalers = kct.getJSONArray("wholesalers");
        market = kct.getJSONArray("marketProducts");
        keys = kct.getJSONArray("keyComparatives");
        utilUrls = kct.getJSONArray("utilUrls");
        minPassword = kct.getInt("passwordMinLength");
        JSONArray seeded = kct.getJSONArray("accounts");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject s = seeded.getJSONObject(i);
            Account a = add(s.getJSONObject("profile"), s.getString("password"));
            if (s.optBoolean("confirmed")) {
                confirm(a.profile.getString("email"));
            }
            credit(a, s.optInt("tokens"), "CREDIT", "Welcome keycoins");
        }
    }

    @Override
    public Res handle(Req r) throws Exception {
        String p = r.path;
        boolean get = r.method.equals("GET");
        if (p.equals("/auth/local/register")) {
            return register(r.json());
        }
        if (p.equals("/auth/local")) {
            return signin(r.parts());
        }
        if (p.equals("/auth/confirm")) {
            Account a = confirm(r.q("email"));
            return Res.html(a == null ? 404 : 200, "Confirmation", a == null ? "<h1>No such account</h1>"
                    : "<h1>Account " + esc(a.profile.getString("email")) + " confirmed</h1>");
        }
        if (p.equals("/users/resend_confirmation")) {
            return resend(r.parts());
        }
        if (p.equals("/password_recovery")) {
            return recovery(r);
        }
        if (p.startsWith("/webapp/")) {
            return webapp(r);
        }
        String auth = String.valueOf(r.header("Authorization"));
        String token = auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Account a = token == null ? null : tokens.get(token);
        if (a == null) {
            return err(401, "USER_NOT_AUTORIZED", "missing or invalid token");
        }
        if (p.equals("/logout")) {
            tokens.remove(token);
            return Res.json(200, new JSONObject().put("ok", true));
        }
        if (p.equals("/users/myprofile")) {
            return changePassword(a, r.json());
        }
        if (p.equals(API + "/user")) {
            if (r.method.equals("PATCH")) {
                JSONObject body = r.json();
                for (String k : PROFILE_KEYS) {
                    if (body.has(k)) {
                        a.profile.put(k, body.get(k));
                    }
                }
                a.profile.put("updatedAt", now());
            }
            return Res.json(200, a.profile);
        }
        if (p.equals(API + "/wallet")) {
            return Res.json(200, new JSONObject().put("available_balance", a.balance).put("account_balance", a.balance));
        }
        if (p.equals("/wallet/details")) {
            return Res.json(200, new JSONObject().put("token_available_balance", a.balance)
                    .put("token_account_balance", a.balance).put("token_transactions", a.transactions));
        }
        if (p.equals("/tool_models") && get) {
            JSONArray out = new JSONArray();
            for (int i = 0; i < models.length(); i++) {
                out.put(copy(models.getJSONObject(i), "features"));
            }
            return Res.json(200, out);
        }
        if (p.equals(API + "/market_products")) {
            return Res.json(200, select(market, r.query));
        }
        if (p.equals(API + "/key_comparative/autocomplete")) {
            String code = String.valueOf(r.q("code")).trim().toLowerCase();
            if (r.q("code") == null || code.isEmpty()) {
                return err(400, "E_VALIDATION", "code required");
            }
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < keys.length(); i++) {
                JSONObject k = keys.getJSONObject(i);
                if (k.getString("code").toLowerCase().contains(code)) {
                    // weight 0 marks the exact match, listed first; the others by weight, highest first
                    boolean exact = k.getString("code").equalsIgnoreCase(code);
                    found.add(new JSONObject().put("weight", exact ? 0 : k.getInt("weight")).put("code", k.getString("code")));
                }
            }
            found.sort((x, y) -> x.optInt("weight") == 0 || y.optInt("weight") == 0
                    ? Integer.compare(x.optInt("weight"), y.optInt("weight")) : Integer.compare(y.optInt("weight"), x.optInt("weight")));
            return Res.json(200, new JSONArray(found));
        }
        if (p.equals(API + "/key_comparative/search")) {
            return search(a, r.q("code"), "true".equalsIgnoreCase(r.header("X-Confirmed")));
        }
        if (p.equals(API + "/util_urls")) {
            return Res.json(200, select(utilUrls, r.query));
        }
        if (p.startsWith(API + "/util_url/") && r.segs.size() == 7) {
            for (int i = 0; i < utilUrls.length(); i++) {
                JSONObject u = utilUrls.getJSONObject(i);
                if (u.optString("lang").equalsIgnoreCase(r.segs.get(4)) && u.optString("group").equalsIgnoreCase(r.segs.get(5))
                        && u.optString("code").equalsIgnoreCase(r.segs.get(6))) {
                    return Res.json(200, u);
                }
            }
            return Res.json(200, new JSONObject());
        }
        if (p.startsWith(API + "/tools")) {
            return tools(a, r);
        }
        return err(404, "NOT_FOUND", "no resource " + p);
    }

    /** The keycoin balance of an account, -1 when there is no such account. */
    int balance(String email) {
        Account a = accounts.get(String.valueOf(email).trim().toLowerCase());
        return a == null ? -1 : a.balance;
    }

    Account confirm(String email) {
        Account a = accounts.get(String.valueOf(email).trim().toLowerCase());
        if (a != null && !a.profile.has("confirmedAt")) {
            try {
                a.profile.put("confirmedAt", now());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return a;
    }

    private static Res err(int status, String code, String message) throws JSONException {
        return Res.json(status, errBody(code, message));
    }

    private static JSONObject errBody(String code, String message) throws JSONException {
        return new JSONObject().put("ok", false).put("errorCode", code).put("error", message);
    }

    private static String field(Map<String, Part> form, String name) {
        return form.containsKey(name) ? form.get(name).text() : "";
    }

    private Account add(JSONObject given, String password) throws JSONException {
        String t = now();
        JSONObject p = new JSONObject().put("id", nextUserId).put("lang", "en").put("whoAmI", "")
                .put("interestCategories", new JSONArray()).put("otherManufacturersTools", new JSONArray())
                .put("privacy", false).put("newsletter", false).put("eula", false).put("mobile_verified", false)
                .put("hasKeylineTools", false).put("hasOtherManufacturersTools", false).put("profile_code", "user")
                .put("profile_id", 0).put("profile_name", "User").put("registeredAt", t).put("createdAt", t).put("updatedAt", t);
        for (java.util.Iterator<String> it = given.keys(); it.hasNext(); ) {
            String k = it.next();
            p.put(k, given.get(k));
        }
        p.put("email", p.getString("email").trim().toLowerCase());
        nextUserId = Math.max(nextUserId, p.getLong("id")) + 1;
        Account a = new Account();
        a.profile = p;
        a.password = password;
        accounts.put(p.getString("email"), a);
        return a;
    }

    private static void credit(Account a, int amount, String action, String description) throws JSONException {
        if (amount != 0) {
            a.balance += amount;
            a.transactions.put(new JSONObject().put("created_at", now()).put("amount", amount).put("action", action)
                    .put("accounted_at", now()).put("description", description));
        }
    }

    private Res register(JSONObject body) throws JSONException {
        String email = body.optString("email").trim().toLowerCase();
        String password = body.optString("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return err(400, "EMAIL_NOT_VALID", "email not valid");
        }
        if (password.length() < minPassword) {
            return err(400, "PASSWORD_NOT_VALID", "password shorter than " + minPassword);
        }
        if (accounts.containsKey(email)) {
            return err(400, "AUTH_USER_EXISTS", "an account with this email exists");
        }
        body.remove("password");
        body.remove("id");
        add(body, password);
        return Res.json(200, new JSONObject().put("ok", true).put("email", email));
    }

    private Res signin(Map<String, Part> form) throws JSONException {
        String email = field(form, "identifier").trim().toLowerCase();
        Account a = accounts.get(email);
        if (a == null) {
            return err(404, "AUTH_USER_NOTFOUND", "no account for " + email);
        }
        if (!a.password.equals(field(form, "password"))) {
            return err(401, "AUTH_PASSWORD_WRONG", "wrong password");
        }
        if (!a.profile.has("confirmedAt")) {
            return Res.json(403, new JSONObject().put("ok", false).put("errorCode", "AUTH_USER_NOT_CONFIRMED")
                    .put("error", "email not confirmed").put("email", email));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, a);
        a.profile.put("lastLogInAt", now());
        return Res.json(200, new JSONObject().put("ok", true).put("accessToken", token).put("email", email));
    }

    private Res resend(Map<String, Part> form) throws JSONException {
        String email = field(form, "email").trim().toLowerCase();
        Account a = accounts.get(email);
        if (a == null) {
            return err(404, "AUTH_USER_NOTFOUND", "no account for " + email);
        }
        if (a.profile.has("confirmedAt")) {
            return err(400, "AUTH_USER_ALREADY_CONFIRMED", "already confirmed");
        }
        return Res.json(200, new JSONObject().put("ok", true).put("email", email));
    }

    private Res changePassword(Account a, JSONObject body) throws JSONException {
        if (!a.password.equals(body.optString("oldPassword"))) {
            return Res.json(400, new JSONObject().put("error", "OldPassword not match").put("errorCode", "GENERIC_ERROR")
                    .put("invalidAttributes", "{}"));
        }
        if (body.optString("password").length() < minPassword) {
            return Res.json(400, new JSONObject().put("error", "E_VALIDATION").put("errorCode", "E_VALIDATION")
                    .put("invalidAttributes", "{\"password\":[{\"rule\":\"minLength\"}]}"));
        }
        a.password = body.getString("password");
        a.profile.put("updatedAt", now());
        return Res.json(200, a.profile);
    }

    private Res recovery(Req r) throws JSONException {
        String form = "<form method=\"post\"><input name=\"email\" placeholder=\"E-mail\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"New password\"><button>Reset</button></form>";
        if (!r.method.equals("POST")) {
            return Res.html(200, "Password recovery", "<h1>Password recovery</h1>" + form);
        }
        Account a = accounts.get(String.valueOf(r.q("email")).trim().toLowerCase());
        String pw = String.valueOf(r.q("password"));
        if (a == null || pw.length() < minPassword) {
            return Res.html(400, "Password recovery", "<h1>" + (a == null ? "No such account" : "Password too short") + "</h1>" + form);
        }
        a.password = pw;
        tokens.values().removeIf(a::equals);
        return Res.html(200, "Password recovery", "<h1>Password changed</h1>");
    }

    private Res search(Account a, String code, boolean confirmed) throws JSONException {
        JSONObject k = find(keys, "code", code);
        if (k == null) {
            return Res.json(200, new JSONArray());
        }
        String key = k.getString("code");
        int cost = k.getInt("cost");
        if (!a.bought.contains(key)) {
            String error = !confirmed ? "TOKEN_CONFIRM" : a.balance < cost ? "TOKEN_INSUFFICIENT_BALANCE" : null;
            if (error != null) {
                return Res.json(422, new JSONObject().put("ok", false).put("errorCode", error)
                        .put("message", "The search for " + key + " costs " + cost + " keycoins")
                        .put("action", "KEY_COMPARATIVE").put("actionDescription", "Key comparative " + key)
                        .put("tokenAmount", cost).put("tokenAvailableBalance", a.balance));
            }
            credit(a, -cost, "DEBIT", "Key comparative " + key);
            a.bought.add(key);
        }
        return Res.json(200, k.getJSONArray("details"));
    }

    private Res tools(Account a, Req r) throws Exception {
        List<String> s = r.segs.subList(3, r.segs.size());
        if (s.size() == 1) {
            JSONArray mine = new JSONArray();
            for (int i = 0; i < tools.length(); i++) {
                if (tools.getJSONObject(i).optLong("userId", -1) == a.id()) {
                    mine.put(copy(tools.getJSONObject(i), "stats"));
                }
            }
            return Res.json(200, select(mine, r.query));
        }
        boolean content = "true".equals(r.q("with_content"));
        if (s.size() == 3 && s.get(2).equals("link_by_serial")) {
            JSONObject t = find(tools, "serial", s.get(1));
            // A refused link names the serial it refused.
            JSONArray serials = new JSONArray().put(s.get(1));
            if (t == null) {
                return Res.json(404, errBody("TOOL_NOT_FOUND", "no tool with serial " + s.get(1)).put("serials", serials));
            }
            if (t.has("userId")) {
                return Res.json(403, errBody("TOOL_ALREADY_LINKED", "tool already linked").put("serials", serials));
            }
            if (!t.optBoolean("enabled", true)) {
                return Res.json(403, errBody("TOOL_NOT_AVAILABLE", "tool not available").put("serials", serials));
            }
            t.put("userId", a.id()).put("updatedAt", now());
            JSONObject model = find(models, "code", t.getString("model"));
            if (model != null && model.optBoolean("activable_by_pin")) {
                t.put("activation_pin", String.format("%06d", random.nextInt(1000000)));
            }
            a.profile.put("hasKeylineTools", true);
            return Res.json(200, content ? copy(t, "stats") : new JSONObject().put("ok", true));
        }
        JSONObject t = find(tools, "id", s.get(1));
        if (t == null || t.optLong("userId", -1) != a.id()) {
            return err(404, "TOOL_NOT_FOUND", "no tool " + s.get(1));
        }
        if (s.size() == 2) {
            if (r.method.equals("PATCH")) {
                JSONObject body = r.json();
                for (String k : TOOL_USER_KEYS) {
                    if (body.has(k)) {
                        t.put(k, body.get(k));
                    }
                }
                t.put("updatedAt", now());
                if (!content) {
                    return Res.json(200, new JSONObject().put("ok", true));
                }
            }
            return Res.json(200, copy(t, "stats"));
        }
        JSONObject model = find(models, "code", t.getString("model"));
        JSONArray features = new JSONArray();
        // a tool's own features (bought or expired for it) stand before its model's
        JSONArray modelFeatures = t.has("features") ? t.getJSONArray("features") : model == null ? new JSONArray() : model.optJSONArray("features");
        for (int i = 0; modelFeatures != null && i < modelFeatures.length(); i++) {
            features.put(copy(modelFeatures.getJSONObject(i)).put("tool_feature_id", t.getLong("id") * 100 + i));
        }
        switch (s.get(2)) {
            case "unlink":
                t.remove("userId");
                t.remove("activation_pin");
                for (String k : TOOL_USER_KEYS) {
                    t.remove(k);
                }
                t.put("updatedAt", now());
                return Res.json(200, new JSONObject().put("ok", true));
            case "accessories":
                return Res.json(200, t.has("accessories") ? t.getJSONArray("accessories") : new JSONArray());
            case "features":
                return Res.json(200, select(features, r.query));
            case "feature_groups":
                JSONArray used = new JSONArray();
                for (int i = 0; i < groups.length(); i++) {
                    if (find(features, "group_code", groups.getJSONObject(i).getString("code")) != null) {
                        used.put(groups.getJSONObject(i));
                    }
                }
                return Res.json(200, select(used, r.query));
            case "stats":
                return Res.json(200, t.has("stats") ? t.getJSONObject("stats")
                        : new JSONObject().put("kol_stats", new JSONArray()).put("cracks", new JSONArray()).put("precoding", new JSONArray()));
            case "wholesaler":
                JSONObject w = find(wholesalers, "code", t.optString("wholesaler_code", null));
                return w == null ? err(404, "NOT_FOUND", "no wholesaler") : Res.json(200, w);
            default:
                return err(404, "NOT_FOUND", "no resource " + r.path);
        }
    }

    private Res webapp(Req r) throws JSONException {
        Account a = tokens.get(r.q("authorization_token"));
        if (a == null) {
            return Res.html(401, "Not authorized", "<h1>Not authorized</h1>");
        }
        String hidden = "<input type=\"hidden\" name=\"authorization_token\" value=\"" + esc(r.q("authorization_token"))
                + "\"><input type=\"hidden\" name=\"lang\" value=\"" + esc(r.q("lang")) + "\">";
        StringBuilder b = new StringBuilder();
        if (r.path.startsWith("/webapp/android/v5/support/chat")) {
            if (r.q("message") != null && !r.q("message").isBlank()) {
                a.chat.add(r.q("message"));
            }
            b.append("<h1>Support chat</h1><ul id=\"messages\">");
            for (String m : a.chat) {
                b.append("<li>").append(esc(m)).append("</li>");
            }
            b.append("</ul><form method=\"get\">").append(hidden).append("<input name=\"message\"><button>Send</button></form>");
            return Res.html(200, "Chat", b.toString());
        }
        // the app reads the cart's quantity from the page's script: the value of its first statement
        b.append("<script type=\"text/javascript\">var cart_quantity=");
        if (r.path.contains("/cart/")) {
            if (r.q("add") != null && find(market, "id", r.q("add")) != null) {
                a.cart.add(r.q("add"));
            }
            b.append(a.cart.size()).append(";</script><h1>Cart</h1><ul id=\"cart\">");
            for (String id : a.cart) {
                JSONObject m = find(market, "id", id);
                b.append("<li>").append(esc(m.optString("name"))).append(" - ").append(esc(m.optString("price"))).append("</li>");
            }
            return Res.html(200, "Cart", b.append("</ul>").toString());
        }
        // an id of 0 names no tool or feature: the whole market
        JSONObject tool = find(tools, "id", r.q("tool_id"));
        String feature = "0".equals(r.q("feature_id")) ? null : r.q("feature_id");
        b.append(a.cart.size()).append(";</script><h1>Market</h1><ul id=\"products\">");
        for (int i = 0; i < market.length(); i++) {
            JSONObject m = market.getJSONObject(i);
            if ((tool == null || m.optLong("tool_model_id") == tool.optLong("tool_model_id"))
                    && (feature == null || feature.equals(m.optString("feature_id")))) {
                b.append("<li>").append(esc(m.optString("name"))).append(" - ").append(esc(m.optString("price")))
                        .append(" <a href=\"../cart/show?authorization_token=").append(esc(r.q("authorization_token")))
                        .append("&amp;lang=").append(esc(r.q("lang"))).append("&amp;add=").append(m.getLong("id"))
                        .append("\">Add to cart</a></li>");
            }
        }
        return Res.html(200, "Market", b.append("</ul>").toString());
    }
}
