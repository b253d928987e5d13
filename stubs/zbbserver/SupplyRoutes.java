package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Routes of the stand-in: the supply-and-demand workbench, clearance sales, weekly promotions
 * and new arrivals (seeded per SKU), group-buy invitations that users publish and their
 * sign-ups, and a user's own releases.
 */
final class SupplyRoutes extends Routes {

    static void register() {
        on("GET", "jcdGys/jcdWorkbench/gxIndex", r -> {
            JsonObject u = r.needUser();
            List<JsonObject> promo = view("promotions");
            return ok(obj("clearanceActivities", Store.copy(top(view("clearances"), 2)),
                    "newProductsMaterials", Store.copy(top(view("newProducts"), 3)),
                    "promotion", obj("promotionTime", weekEnd(), "promotionMaterials", Store.copy(promo)),
                    "orderCount", db().where("purchaseOrders", "userId", text(u, "id")).stream().filter(o -> number(o, "orderType") == 3).count(),
                    "publishCount", db().where("groupInvites", "userId", text(u, "id")).size()));
        });
        on("GET", "jcdGys/clearanceActivities/page", r -> {
            String brand = r.str("brandName");
            String cat = r.str("categoryaId");
            String name = r.str("materialsName");
            List<JsonObject> rows = filter(view("clearances"), c -> (brand == null || brand.contains(text(c, "brandName")))
                    && (cat == null || text(c, "categoryaId").equals(cat)) && contains(c, "materialsName", name));
            if (r.str("priceSort") != null) {
                rows = new ArrayList<>(rows);
                Comparator<JsonObject> byPrice = Comparator.comparingDouble(c -> number(c, "price"));
                rows.sort("desc".equals(r.str("priceSort")) ? byPrice.reversed() : byPrice); // the screen toggles asc / desc
            }
            return ok(page(rows, r));
        });
        on("GET", "jcdGys/clearanceActivities/getClearanceBrandAndCategory", r -> {
            JsonObject bc = brandsAndCategories(view("clearances"));
            return ok(obj("brandName", names(bc), "category", bc.get("category")));
        });
        on("GET", "jcdGys/clearanceActivities/getActivitiesMaterials", r -> ok(Store.copy(view("clearances"))));
        on("GET", "jcdGys/clearanceActivities/myPublishMaterials", r -> {
            JsonObject u = r.needUser();
            String merchant = u.has("merchant") ? text(u.getAsJsonObject("merchant"), "id") : "-";
            String table = "2".equals(r.str("entranceType")) ? "promotions" : "clearances";
            return ok(page(filter(view(table), c -> text(c, "merchantId").equals(merchant)), r));
        });
        on("DELETE", "jcdGys/clearanceActivities/delete", r -> db().delete("clearances", r.need("id")) ? ok() : fail(1, "活动不存在"));
        on("GET", "jcdGys/jcdPromotionalMaterials/getMaterials", r -> {
            String brand = r.str("brandName");
            String cat = r.str("categoryaId");
            return ok(page(filter(view("promotions"), c -> (brand == null || brand.contains(text(c, "brandName")))
                    && (cat == null || text(c, "categoryaId").equals(cat))), r));
        });
        on("GET", "jcdGys/jcdPromotionalMaterials/getBrand", r -> ok(names(brandsAndCategories(view("promotions")))));
        on("GET", "jcdGys/jcdPromotionalMaterials/getCategory", r -> ok(brandsAndCategories(view("promotions")).get("category")));
        on("DELETE", "jcdGys/jcdPromotionalMaterials/delMaterials", r -> db().delete("promotions", r.need("id")) ? ok() : fail(1, "活动不存在"));
        on("GET", "jcdGys/newProductsMaterials/page", r -> {
            String check = r.str("isCheck");
            String merchant = r.str("merchantId");
            return ok(page(filter(view("newProducts"), n -> (check == null || text(n, "isCheck").equals(check))
                    && (merchant == null || text(n, "merchantId").equals(merchant))), r));
        });
        on("DELETE", "jcdGys/newProductsMaterials/delete/{id}", r -> db().delete("newProducts", r.path("id")) ? ok() : fail(1, "新品不存在"));

        // ---- group-buy invitations ----
        on("POST", "jcdGys/groupPurchaseInvites/save", r -> {
            JsonObject u = r.needUser();
            if (CartOrderRoutes.sku(r.need("skuId")) == null) {
                return fail(1, "规格不存在");
            }
            if (r.num("groupNum", 0) < 2) {
                return fail(1, "成团人数至少2人");
            }
            JsonObject g = fill(new JsonObject(), r);
            g.addProperty("userId", text(u, "id"));
            g.addProperty("status", 0);
            g.addProperty("alreadyGroupNum", 1);
            db().insert("groupInvites", g);
            db().insert("groupSignUps", obj("inviteId", text(g, "id"), "userId", text(u, "id"),
                    "name", text(u.getAsJsonObject("worker"), "realName"), "mobile", text(u, "mobile"), "purchaseNum", 1));
            return ok(text(g, "id")); // the new invitation's id, which the share link carries
        });
        on("GET", "jcdGys/groupPurchaseInvites/page", r -> {
            JsonObject u = r.user;
            String cat = r.str("categoryaId");
            String brands = r.str("brandIds");
            boolean mine = "0".equals(r.str("type")); // "my releases" asks with type 0: what I started or joined
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : CustomerRoutes.newestFirst(db().table("groupInvites"))) {
                JsonObject v = skuView(g);
                // isMe as the screens read it: 0 I started it, 1 I joined it, 2 neither
                boolean joined = u != null && db().where("groupSignUps", "inviteId", text(g, "id")).stream()
                        .anyMatch(s -> text(s, "userId").equals(text(u, "id")));
                v.addProperty("isMe", u != null && text(g, "userId").equals(text(u, "id")) ? 0 : joined ? 1 : 2);
                if ((cat == null || text(v, "categoryaId").equals(cat)) && (brands == null || brands.contains(text(v, "brandName"))
                        || brands.contains(text(v, "brandId"))) && (!mine || number(v, "isMe") < 2)) {
                    rows.add(v);
                }
            }
            return ok(page(rows, r));
        });
        on("GET", "jcdGys/groupPurchaseInvites/getBrands", r -> ok(brandsAndCategories(view("groupInvites")).get("brandName")));
        on("GET", "jcdGys/groupPurchaseSignUp/page", r -> ok(page(db().where("groupSignUps", "inviteId", r.str("id", r.str("inviteId"))), r)));
    }

    /** The end of this week's promotion (next Monday 00:00) in ms; the workbench counts down to it. */
    private static long weekEnd() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        do {
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (c.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.MONDAY);
        return c.getTimeInMillis();
    }

    /** The brand names of brandsAndCategories, as the brand filters read them (a list of strings). */
    private static JsonArray names(JsonObject bc) {
        JsonArray a = new JsonArray();
        for (com.google.gson.JsonElement e : bc.getAsJsonArray("brandName")) {
            a.add(text(e.getAsJsonObject(), "brandName"));
        }
        return a;
    }

    private static List<JsonObject> top(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    /** The table's records, each filled with its SKU's material fields. */
    private static List<JsonObject> view(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db().table(table)) {
            if (CartOrderRoutes.sku(text(c, "skuId")) != null) {
                out.add(skuView(c));
            }
        }
        return out;
    }

    private static JsonObject skuView(JsonObject c) {
        JsonObject[] ms = CartOrderRoutes.sku(text(c, "skuId"));
        JsonObject v = c.deepCopy();
        JsonObject mat = ms[0].deepCopy();
        mat.remove("materialsSkuList");
        mat.remove("content");
        for (String[] f : new String[][]{{"materialsId", "id"}, {"materialsName", "name"}, {"brandName", "brandName"},
                {"brandId", "brandId"}, {"merchantId", "merchantId"}, {"merchantName", "merchantName"}, {"categoryaId", "categoryaId"},
                {"imageUrl", "imageUrl"}, {"name", "name"}}) {
            if (!v.has(f[0])) {
                v.add(f[0], ms[0].get(f[1]));
            }
        }
        v.addProperty("skuAttr", text(ms[1], "skuAttr"));
        v.addProperty("priceSupply", number(ms[1], "price"));
        if (!v.has("price")) {
            v.addProperty("price", number(ms[1], "priceSell"));
        }
        v.addProperty("saleNum", number(ms[1], "saleNum"));
        JsonObject b = db().byId("brands", text(ms[0], "brandId"));
        v.addProperty("brandImg", b == null ? "" : text(b, "logoUrl"));
        mat.addProperty("priceSupplyMin2", number(ms[0], "priceSupplyMin"));
        v.add("materials", mat);
        v.addProperty("activityId", text(c, "id"));
        return v;
    }

    private static JsonObject brandsAndCategories(List<JsonObject> rows) {
        JsonArray brands = new JsonArray();
        JsonArray cats = new JsonArray();
        List<String> seenB = new ArrayList<>();
        List<String> seenC = new ArrayList<>();
        for (JsonObject v : rows) {
            if (!seenB.contains(text(v, "brandName"))) {
                seenB.add(text(v, "brandName"));
                brands.add(obj("id", text(v, "brandId"), "name", text(v, "brandName"), "brandName", text(v, "brandName"), "selected", false));
            }
            if (!seenC.contains(text(v, "categoryaId"))) {
                seenC.add(text(v, "categoryaId"));
                JsonObject c = db().byId("categories", text(v, "categoryaId"));
                cats.add(obj("id", text(v, "categoryaId"), "name", c == null ? "" : text(c, "name")));
            }
        }
        return obj("brandName", brands, "category", cats);
    }
}
