// Stand-in for the merchant app's REST backend: one parsed request. Parameters are read from the
// query string, a form body or a JSON body, with names matched without regard to case (the app
// spells the same key as PayOrderId, payOrderID, payOrderId...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one HttpExchange and reads everything up front, because the request body stream can be
 * read only once. The constructor strips leading slashes from the path, collapses doubled ones and
 * URL-decodes it. It parses the query, then keeps a multipart body as raw bytes and reads any
 * other body either as URL-encoded pairs or as JSON, chosen by content type and by a leading brace
 * or bracket. The lookups p, need, intP and list then match names without regard to case, trying
 * the query first, then the form, then the JSON body's top-level keys.
 */
public class Req {
    public final String method;
    /** Path without the leading slash and without the query, e.g. "Identity/Login". */
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public JsonElement json;
    public final String rawBody;
    /** A multipart body as sent (the picture uploads), else null. */
    final byte[] multipart;
    final HttpExchange ex;
    Store.Session session;
    final List<String> setCookies = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        String p = ex.getRequestURI().getRawPath();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.contains("//")) p = p.replace("//", "/");
        this.path = decode(p);
        parsePairs(ex.getRequestURI().getRawQuery(), query);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase();
        if (ct.startsWith("multipart/")) {
            rawBody = "";
            multipart = body;
        } else {
            rawBody = new String(body, StandardCharsets.UTF_8);
            multipart = null;
        }
        String t = rawBody.trim();
        if (ct.contains("x-www-form-urlencoded")) {
            parsePairs(rawBody, form);
        } else if (t.startsWith("{") || t.startsWith("[")) {
            try {
                json = JsonParser.parseString(t);
            } catch (RuntimeException e) {
                json = null;
            }
        } else if (!t.isEmpty() && t.contains("=") && !ct.startsWith("multipart/")) {
            parsePairs(rawBody, form);
        }
    }

    public boolean isMultipart() {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        return ct != null && ct.toLowerCase().startsWith("multipart/");
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public String cookie(String name) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        for (String line : all) {
            for (String part : line.split(";")) {
                int i = part.indexOf('=');
                if (i > 0 && part.substring(0, i).trim().equals(name)) return part.substring(i + 1).trim();
            }
        }
        return null;
    }

    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A parameter from the query, the form or the JSON body's top level; null when absent. */
    public String p(String... names) {
        for (String name : names) {
            String v = find(query, name);
            if (v == null) v = find(form, name);
            if (v == null && json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                        JsonElement el = e.getValue();
                        v = el.isJsonPrimitive() ? el.getAsString() : el.toString();
                        break;
                    }
                }
            }
            if (v != null) return v;
        }
        return null;
    }

    public String p(String name, String def) {
        String v = p(name);
        return v == null ? def : v;
    }

    /** A required, non-empty parameter; an empty one is refused in the app's error shape. */
    public String need(String label, String... names) {
        String v = p(names);
        if (v == null || v.trim().isEmpty()) throw ApiError.bad(label + "不能为空");
        return v.trim();
    }

    public int intP(String name, int def) {
        String v = p(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A JSON array from the body (by name) or from a comma list in any parameter. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonArray()) {
                    for (JsonElement el : e.getValue().getAsJsonArray()) {
                        if (el.isJsonPrimitive()) out.add(el.getAsString());
                        else if (el.isJsonObject()) {
                            JsonObject o = el.getAsJsonObject();
                            for (String k : new String[]{"orderId", "id", "legacyOrderId", "payOrderId"}) {
                                if (o.has(k) && !o.get(k).isJsonNull()) {
                                    out.add(o.get(k).getAsString());
                                    break;
                                }
                            }
                        }
                    }
                    return out;
                }
            }
        }
        String v = p(name);
        if (v != null) {
            if (v.trim().startsWith("[")) {
                try {
                    JsonArray a = JsonParser.parseString(v).getAsJsonArray();
                    for (JsonElement el : a) out.add(el.isJsonPrimitive() ? el.getAsString() : el.toString());
                    return out;
                } catch (RuntimeException ignored) {
                }
            }
            for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    private static String find(Map<String, String> m, String name) {
        for (Map.Entry<String, String> e : m.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
