package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/**
 * Helpers the area route classes share: the envelope {"code","msg","data"}, pages in the shape
 * the beans read ({"records":[...],"total","size","current","pages"}, paged by current/size or
 * pageNo/pageSize), and small JSON builders.
 */
abstract class Routes {
    /** Thrown by a handler to answer {"code":code,"msg":message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Store db() {
        return Store.get();
    }

    static void on(String method, String path, ZbbServer.Handler h) {
        ZbbServer.on(method, path, h);
    }

    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "成功");
        o.add("data", json(data));
        return o;
    }

    static JsonObject ok() {
        return ok(null);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    /** The page of rows the request asks for (current/size, pageNo/pageSize; 1 and 10 by default). */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int current = Math.max(1, r.num("current", r.num("pageNo", r.num("page", 1))));
        int size = Math.max(1, r.num("size", r.num("pageSize", 10)));
        JsonArray recs = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            recs.add(rows.get(i).deepCopy());
        }
        JsonObject p = new JsonObject();
        p.add("records", recs);
        p.addProperty("total", rows.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (rows.size() + size - 1) / size);
        return p;
    }

    static JsonElement json(Object o) {
        if (o == null) {
            return JsonNull.INSTANCE;
        }
        if (o instanceof JsonElement) {
            return (JsonElement) o;
        }
        if (o instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) o) {
                a.add(json(x));
            }
            return a;
        }
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        if (o instanceof Boolean) {
            return new JsonPrimitive((Boolean) o);
        }
        return new JsonPrimitive(String.valueOf(o));
    }

    /** obj("a", 1, "b", "x") -> {"a":1,"b":"x"}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    /** Field as text ("" when absent or null). */
    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Copies the request's fields into the record (as text), skipping the listed names. */
    static JsonObject fill(JsonObject rec, Req r, String... skip) {
        outer:
        for (java.util.Map.Entry<String, String> e : r.params.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            rec.addProperty(e.getKey(), e.getValue());
        }
        return rec;
    }

    /** The record or a "不存在" failure (code 1). */
    static JsonObject must(JsonObject rec, String what) {
        if (rec == null) {
            throw new Fail(1, what + "不存在");
        }
        return rec;
    }

    static boolean contains(JsonObject o, String field, String q) {
        return q == null || text(o, field).contains(q);
    }
}
