package zbbserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Routes of the stand-in: the customers of a store and the construction sites / delivery
 * addresses ("houses"), filtered by the store (and worker) the call sends, with the region names
 * filled from the area table.
 */
final class CustomerRoutes extends Routes {

    static void register() {
        // ---- customers ----
        on("GET", "jcdGys/comCustom/page", r -> {
            String store = r.str("store", storeOf(r));
            String worker = r.str("worker");
            String mobile = r.str("mobile");
            String name = r.str("realName");
            List<JsonObject> rows = filter(db().where("customers", "storeId", store), c -> (worker == null || text(c, "workerId").equals(worker))
                    && contains(c, "mobile", mobile) && contains(c, "realName", name));
            return ok(page(newestFirst(rows), r));
        });
        on("POST", "jcdGys/comCustom/save", r -> {
            r.needUser();
            JsonObject c = customer(new JsonObject(), r);
            db().insert("customers", c);
            return ok(c.deepCopy());
        });
        on("PUT", "jcdGys/comCustom/update", r -> {
            JsonObject c = must(db().byId("customers", r.need("id")), "客户");
            customer(c, r);
            return ok(c.deepCopy());
        });
        on("DELETE", "jcdGys/comCustom/deleteByIds", r -> {
            for (String id : r.need("ids").split(",")) {
                db().delete("customers", id.trim());
            }
            return ok();
        });

        // ---- houses (sites and delivery addresses) ----
        on("GET", "jcdGys/house/page", r -> {
            String store = r.str("storeId", storeOf(r));
            String worker = r.str("workerId");
            return ok(page(newestFirst(filter(db().where("houses", "storeId", store),
                    h -> worker == null || text(h, "workerId").equals(worker))), r));
        });
        on("POST", "jcdGys/house/save", r -> {
            JsonObject u = r.needUser();
            JsonObject h = house(new JsonObject(), r, "", u);
            db().insert("houses", h);
            return ok(h.deepCopy());
        });
        on("PUT", "jcdGys/house/update", r -> {
            JsonObject h = must(db().byId("houses", r.need("id")), "工地");
            house(h, r, "", r.needUser());
            return ok(h.deepCopy());
        });
        on("DELETE", "jcdGys/house/delete/{id}", r -> db().delete("houses", r.path("id")) ? ok() : fail(1, "工地不存在"));
        on("POST", "jcdGys/comCustom/createCusAndHouse", r -> {
            JsonObject u = r.needUser();
            JsonObject c = r.str("id") == null ? null : db().byId("customers", r.str("id"));
            if (c == null) {
                c = db().insert("customers", customer(new JsonObject(), r));
            } else {
                customer(c, r);
            }
            String hid = r.str("house.id");
            JsonObject h = hid == null ? null : db().byId("houses", hid);
            if (h == null) {
                h = db().insert("houses", new JsonObject());
            }
            house(h, r, "house.", u);
            h.addProperty("customId", text(c, "id"));
            h.addProperty("customName", text(c, "realName"));
            h.addProperty("customMobile", text(c, "mobile"));
            h.addProperty("customSex", text(c, "sex"));
            h.addProperty("customHeadUrl", text(c, "headUrl"));
            JsonObject d = c.deepCopy();
            d.add("house", h.deepCopy());
            return ok(d);
        });
        on("PUT", "jcdGys/comCustom/updateCusAndHouse", r -> {
            JsonObject h = must(db().byId("houses", r.need("id")), "工地");
            if (r.str("spec") != null) {
                h.addProperty("space", r.str("spec"));
            }
            house(h, r, "", r.needUser());
            JsonObject c = db().byId("customers", text(h, "customId"));
            JsonObject d = c == null ? new JsonObject() : c.deepCopy();
            d.add("house", h.deepCopy());
            return ok(d);
        });
        on("GET", "jcdGys/house/communityList", r -> {
            List<String> names = new ArrayList<>();
            for (JsonObject c : db().table("houseCases")) {
                if (!names.contains(text(c, "communityName"))) {
                    names.add(text(c, "communityName"));
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (String n : names) {
                rows.add(obj("communityName", n, "name", n));
            }
            return ok(rows);
        });
    }

    private static String storeOf(Req r) {
        return text(r.needUser().getAsJsonObject("store"), "id");
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject customer(JsonObject c, Req r) {
        for (String f : new String[]{"storeId", "workerId", "mobile", "headUrl", "realName", "qq", "intro", "sex", "birthday"}) {
            if (r.params.containsKey(f)) {
                c.addProperty(f, r.params.get(f));
            }
        }
        if (!c.has("storeId")) {
            c.addProperty("storeId", storeOf(r));
        }
        c.addProperty("updateDate", Store.now());
        return c;
    }

    /** Copies the house fields (with the given key prefix) and fills the region names. */
    private static JsonObject house(JsonObject h, Req r, String prefix, JsonObject u) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith(prefix) && !e.getKey().equals(prefix + "id") && (prefix.isEmpty() ? !e.getKey().contains(".") : true)) {
                h.addProperty(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        if (!h.has("storeId") || text(h, "storeId").isEmpty()) {
            h.addProperty("storeId", text(u.getAsJsonObject("store"), "id"));
        }
        if (!h.has("workerId") || text(h, "workerId").isEmpty()) {
            h.addProperty("workerId", text(u.getAsJsonObject("worker"), "id"));
        }
        for (String[] f : new String[][]{{"provinceId", "provinceName"}, {"cityId", "cityName"}, {"areaId", "areaName"}}) {
            JsonObject a = db().byId("areas", text(h, f[0]));
            h.addProperty(f[1], a == null ? "" : text(a, "name"));
        }
        // the delivery address: region names and the consignee's detailed address (none without one)
        h.addProperty("shippingAddress", text(h, "expressAdd").isEmpty() ? ""
                : text(h, "provinceName") + text(h, "cityName") + text(h, "areaName") + text(h, "expressAdd"));
        h.addProperty("space", text(h, "space").isEmpty() ? "0" : text(h, "space"));
        h.addProperty("updateDate", Store.now());
        return h;
    }
}
