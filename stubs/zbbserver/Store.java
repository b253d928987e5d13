package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory state: named tables of JSON records (each with an "id"), singletons,
 * tokens and SMS codes. It starts from seed.json (the catalogue no request creates: categories,
 * brands, materials, areas, member levels, adverts, merchants, cases, users...). The seed is read
 * from the system property zbb.seed, else stubs/zbbserver/seed.json under the working directory,
 * else from the class path. Requests run one at a time (callers lock the store).
 */
public final class Store {
    private static Store instance;

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, JsonObject> singletons = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 50000;

    public static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
            instance.load();
        }
        return instance;
    }

    private void load() {
        JsonObject seed;
        try (Reader in = open()) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                singletons.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        for (JsonObject u : table("users")) {
            u.addProperty("password", passWord(u.get("password").getAsString()));
        }
    }

    private static Reader open() throws Exception {
        String p = System.getProperty("zbb.seed");
        File f = new File(p != null ? p : "stubs/zbbserver/seed.json");
        if (f.isFile()) {
            return Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8);
        }
        return new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8);
    }

    // ---- tables ----

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject single(String name) {
        return singletons.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The record of the table whose field equals value (compared as text), or null. */
    public JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (Routes.text(o, field).equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    public JsonObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    /** All records whose field equals value. */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (Routes.text(o, field).equals(String.valueOf(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds the record with a new numeric id and createTime (unless it has them). */
    public JsonObject insert(String table, JsonObject rec) {
        if (!rec.has("id")) {
            rec.addProperty("id", String.valueOf(newId()));
        }
        if (!rec.has("createTime")) {
            rec.addProperty("createTime", now());
        }
        table(table).add(rec);
        return rec;
    }

    public boolean delete(String table, Object id) {
        return table(table).removeIf(o -> Routes.text(o, "id").equals(String.valueOf(id)));
    }

    public long newId() {
        return ++nextId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The password hash the app sends: CreateSignUtils.passWord. */
    static String passWord(String plain) {
        String salt = md5("YOUR_PASSWORD_SALT");
        return md5(salt + plain + salt);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) {
            a.add(o.deepCopy());
        }
        return a;
    }
}
