package zbbserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes of the stand-in: subsidy policies (seeded), subsidy orders computed from the
 * buyer's paid purchase orders with subsidised lines (status 1 to apply, 2 applied / in review),
 * and rights-protection complaints (dealState 0 pending until the platform handles them).
 */
final class SubsidyRoutes extends Routes {

    static void register() {
        // The documents' values are the full addresses the app downloads (object storage).
        on("GET", "jcdSys/dict/type/subsidy_policy", r -> {
            JsonArray a = Store.copy(db().table("subsidyPolicies"));
            for (JsonElement e : a) {
                e.getAsJsonObject().addProperty("value", ZbbServer.root + "oss/" + text(e.getAsJsonObject(), "value"));
            }
            return ok(a);
        });
        on("GET", "jcd-order/subsidyOrder/app/page", r -> {
            String st = r.str("status");
            return ok(page(filter(subsidyOrders(r.needUser()), o -> st == null || text(o, "status").equals(st)), r));
        });
        on("GET", "jcd-order/subsidyOrder/getInfo", r -> {
            JsonObject u = r.needUser();
            for (JsonObject o : subsidyOrders(u)) {
                if (text(o, "orderId").equals(r.need("id")) || text(o, "id").equals(r.str("id"))) {
                    // With the application filled in so far (SubsidyApplyInfo's fields), if any.
                    JsonObject app = db().find("subsidyApplications", "orderId", text(o, "orderId"));
                    if (app != null) {
                        for (String f : app.keySet()) {
                            if (!f.equals("id")) {
                                o.add(f, app.get(f));
                            }
                        }
                    }
                    return ok(o);
                }
            }
            return fail(1, "补贴订单不存在");
        });
        on("PUT", "jcd-order/subsidyOrder/completion", r -> {
            JsonObject u = r.needUser();
            String id = r.need("id");
            boolean mine = false;
            for (JsonObject o : subsidyOrders(u)) {
                mine |= text(o, "orderId").equals(id);
            }
            if (!mine) {
                return fail(1, "补贴订单不存在");
            }
            JsonObject app = db().find("subsidyApplications", "orderId", id);
            if (app == null) {
                app = db().insert("subsidyApplications", obj("orderId", id, "userId", text(u, "id")));
            }
            fill(app, r, "id");
            return ok();
        });

        // ---- rights protection ----
        on("GET", "jcd-sys/zbbDecorationRightsProtection/appList", r -> {
            JsonObject u = r.needUser();
            String st = r.str("dealState");
            return ok(page(CustomerRoutes.newestFirst(filter(db().where("complaints", "userId", text(u, "id")),
                    c -> st == null || text(c, "dealState").equals(st))), r));
        });
        on("POST", "jcd-sys/zbbDecorationRightsProtection/add", r -> {
            JsonObject u = r.needUser();
            JsonObject c = fill(new JsonObject(), r);
            c.addProperty("userId", text(u, "id"));
            c.addProperty("dealState", 0);
            c.addProperty("dealResult", "");
            c.addProperty("dealPicUrl", "");
            String pics = text(c, "problemPicUrl");
            c.addProperty("imageUrl", pics.contains(",") ? pics.substring(0, pics.indexOf(',')) : pics);
            c.addProperty("updateDate", Store.now());
            c.addProperty("createDate", Store.now());
            db().insert("complaints", c);
            return ok();
        });
    }

    /** One subsidy order per paid purchase order of the user that holds subsidised lines. */
    private static List<JsonObject> subsidyOrders(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db().where("purchaseOrders", "userId", text(u, "id"))) {
            if (!"1".equals(text(o, "payStatus"))) {
                continue;
            }
            JsonArray lines = new JsonArray();
            double amount = 0;
            double subsidy = 0;
            for (JsonElement e : o.getAsJsonArray("orderData")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject[] ms = CartOrderRoutes.sku(text(d, "skuId"));
                if (ms == null || number(ms[0], "subsidy") != 1) {
                    continue;
                }
                amount += number(d, "moneyMaterials");
                subsidy += Math.min(number(d, "moneyMaterials") * number(ms[0], "subsidyRatio"), number(ms[0], "maxSubsidyAmount"));
                JsonObject l = d.deepCopy();
                l.addProperty("categoryName", text(ms[0], "categoryaName"));
                lines.add(l);
            }
            if (lines.size() == 0) {
                continue;
            }
            JsonObject first = lines.get(0).getAsJsonObject();
            boolean applied = db().find("subsidyApplications", "orderId", text(o, "id")) != null;
            out.add(obj("id", text(o, "id"), "orderId", text(o, "id"), "orderNo", text(o, "orderNo"), "createDate", text(o, "createDate"),
                    "merchantName", text(o, "merchantName"), "orderAmount", Math.round(amount * 100) / 100.0,
                    "subsidyAmount", Math.round(subsidy * 100) / 100.0, "status", applied ? 2 : 1,
                    "materialsName", text(first, "materialsName"), "materialsCount", number(first, "materialsCount"),
                    "categoryName", text(first, "categoryName"), "orderDataList", lines));
        }
        return out;
    }
}
