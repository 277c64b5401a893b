// Stand-in for the merchant app's REST backend: small JSON building helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class J {
    private J() {
    }

    /** obj("k1", v1, "k2", v2, ...) with values String, Number, Boolean, JsonElement or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    static JsonArray arr(Object... vs) {
        JsonArray a = new JsonArray();
        for (Object v : vs) {
            if (v instanceof JsonElement) a.add((JsonElement) v);
            else if (v instanceof Number) a.add((Number) v);
            else if (v instanceof Boolean) a.add((Boolean) v);
            else if (v != null) a.add(v.toString());
        }
        return a;
    }

    static JsonArray list(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The paged shape the new API uses: currentPageNum, currentPageSize, totalElements, totalPages, elementList. */
    static JsonObject page(List<? extends JsonElement> all, int page, int pageSize) {
        if (page < 1) page = 1;
        if (pageSize < 1) pageSize = 10;
        JsonArray slice = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) slice.add(all.get(i));
        return obj("currentPageNum", page, "currentPageSize", pageSize, "totalElements", all.size(),
                "totalPages", (all.size() + pageSize - 1) / pageSize, "elementList", slice);
    }

    static JsonArray slice(List<? extends JsonElement> all, int page, int pageSize) {
        return page(all, page, pageSize).getAsJsonArray("elementList");
    }
}
