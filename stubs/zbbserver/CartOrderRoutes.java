package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Area F of the stand-in: the cart (lines per user and SKU, grouped by merchant as
 * NewCarListResult / PurchaseOrderListResult read them), orders and their payment. Payment
 * requests leave orders unpaid; only {@link ZbbServer#markPaid} (test code) marks one paid.
 */
final class CartOrderRoutes extends Routes {

    static void register() {
        on("POST", "jcdGys/shoppingCart/save", r -> {
            JsonObject u = r.needUser();
            String skuId = r.need("skuId");
            JsonObject[] found = sku(skuId);
            if (found == null) {
                return fail(1, "规格不存在");
            }
            int num = r.num("num", 1);
            JsonObject line = line(u, skuId);
            if (line == null) {
                line = db().insert("cartLines", obj("userId", text(u, "id"), "skuId", skuId, "count", 0));
            }
            int count = r.num("operType", 2) == 1 ? num : line.get("count").getAsInt() + num;
            if (count <= 0) {
                db().delete("cartLines", text(line, "id"));
            } else {
                line.addProperty("count", count);
            }
            return ok();
        });
        on("GET", "jcdGys/shoppingCart/get", r -> ok(cart(r.needUser())));
        on("DELETE", "jcdGys/shoppingCart/deletePartOfSku", r -> {
            JsonObject u = r.needUser();
            for (String skuId : r.need("skuIds").split(",")) {
                JsonObject line = line(u, skuId.trim());
                if (line != null) {
                    db().delete("cartLines", text(line, "id"));
                }
            }
            return ok();
        });
    }

    /** Test hook body: marks the order paid. */
    static void markPaid(String orderId) {
        JsonObject o = db().byId("orders", orderId);
        if (o != null) {
            o.addProperty("payStatus", 1);
            o.addProperty("payTime", Store.now());
        }
    }

    /** {material, sku} for a SKU id, or null. */
    static JsonObject[] sku(String skuId) {
        for (JsonObject m : db().table("materials")) {
            for (com.google.gson.JsonElement s : m.getAsJsonArray("materialsSkuList")) {
                if (text(s.getAsJsonObject(), "id").equals(skuId)) {
                    return new JsonObject[]{m, s.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject line(JsonObject u, String skuId) {
        for (JsonObject l : db().where("cartLines", "userId", text(u, "id"))) {
            if (text(l, "skuId").equals(skuId)) {
                return l;
            }
        }
        return null;
    }

    /** A cart or order line: the SKU's fields, the count, and the material (with num = count). */
    static JsonObject lineView(String skuId, int count) {
        JsonObject[] ms = sku(skuId);
        JsonObject m = ms[0];
        JsonObject v = ms[1].deepCopy();
        v.addProperty("count", count);
        for (String f : new String[]{"merchantId", "merchantName", "brandName", "unitTypeName", "isSelfSupport", "subsidy",
                "categoryaId"}) {
            v.add(f, m.get(f));
        }
        v.addProperty("categoryAid", text(m, "categoryaId"));
        v.addProperty("productTypeIdentification", 1);
        v.addProperty("title", text(m, "name"));
        JsonObject mat = m.deepCopy();
        mat.remove("materialsSkuList");
        mat.remove("content");
        mat.addProperty("num", count);
        mat.addProperty("choice", false);
        mat.addProperty("remarks", "");
        v.add("materials", mat);
        return v;
    }

    private static JsonArray cart(JsonObject u) {
        Map<String, JsonArray> byMerchant = new LinkedHashMap<>();
        List<JsonObject> lines = db().where("cartLines", "userId", text(u, "id"));
        for (JsonObject l : lines) {
            if (sku(text(l, "skuId")) == null) {
                continue;
            }
            JsonObject v = lineView(text(l, "skuId"), l.get("count").getAsInt());
            byMerchant.computeIfAbsent(text(v, "merchantId"), k -> new JsonArray()).add(v);
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byMerchant.entrySet()) {
            JsonObject first = e.getValue().get(0).getAsJsonObject();
            groups.add(obj("merchantId", e.getKey(), "merchantName", text(first, "merchantName"),
                    "merchantProductList", e.getValue()));
        }
        return groups;
    }
}
